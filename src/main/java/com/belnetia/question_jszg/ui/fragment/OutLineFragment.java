/*
 * Shows a host activity's live sessions as a list and turns a tap on one into a play, replay or
 * purchase screen. A tap, or a call to enterLive, records the item's name, copies the matching
 * teacher's channel into Tools.userBean and asks the presenter for play URLs. The presenter
 * answers through onGetLivePlayUrlDataCallBack, and onFragmentDataCallback then picks a target
 * from the host's is_free flag and the reply's purchase state, live status and replay URL. setData
 * fills the list and starts a Timer that moves each item's current_time on by one minute, once a
 * minute, on the main thread. mTitle is written when the request is made and read when the reply
 * comes back, and onDestroyView stops the timer and releases the presenter.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.bean.GoodListBean;
import com.belnetia.question_jszg.bean.LiveDetailBean;
import com.belnetia.question_jszg.bean.LiveUrlBean;
import com.belnetia.question_jszg.iview.IOutLineFragmentDataCallBackListener;
import com.belnetia.question_jszg.presenter.IOutLineFragmentV2P;
import com.belnetia.question_jszg.presenter.OutLineFragmentPresenter;
import com.belnetia.question_jszg.ui.activity.LiveActivity;
import com.belnetia.question_jszg.ui.activity.LivePlayActivity;
import com.belnetia.question_jszg.ui.activity.LoginActivity;
import com.belnetia.question_jszg.ui.activity.OrderPayActivity;
import com.belnetia.question_jszg.ui.adapter.OutLineAdapter;
import com.belnetia.question_jszg.utils.Tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The presenter reports load-more state and play-URL replies back through the listener methods
 * overridden below.
 */
public class OutLineFragment extends BaseFragment implements IOutLineFragmentDataCallBackListener {

    @BindView(R.id.rv_OutLine)
    RecyclerView rvOutLine;
    public IOutLineFragmentV2P mV2P;
    public OutLineAdapter mAdapter;
    /**
     * Set in onAttach only when the host is a LiveActivity. It supplies classroom_id, is_free and
     * the teacher list used by item clicks and the URL callback.
     */
    public LiveActivity mLiveActivity;
    public OutLineFragment outLineFragment;
    /**
     * Created by setData, then cancelled and cleared in onDestroyView.
     */
    public Timer mTimer;
    /**
     * Name of the last item chosen. It is stored before the URL request so the asynchronous reply
     * can pass it to the player as its title.
     */
    public String mTitle;
    Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other host leaves mLiveActivity null.
        if (context instanceof LiveActivity) {
            mLiveActivity = (LiveActivity) context;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.outline;
    }

    @Override
    protected void initView() {
        // The presenter is given this fragment as its callback listener, so replies come back to
        // the overrides below.
        mV2P = new OutLineFragmentPresenter(this);
        // Starts with no rows; setData supplies the list later.
        mAdapter = new OutLineAdapter(R.layout.out_line_item, null);
        rvOutLine.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOutLine.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onFragmentItemClick(position);
            }
        });
    }

    /**
     * Tourists go to the login screen with tokenExpire set. Other users first resolve the channel,
     * then request the play URLs for the tapped item.
     */
    protected void onFragmentItemClick(int position) {
        if (!Tools.isTourist) {
            mTitle = mAdapter.getData().get(position).getLive_name();
            // Linear search for the teacher whose id equals the item's teacher_id. The break keeps
            // the first match, and if none match, the channel id in Tools.userBean is left as it
            // was.
            for (int j = 0; j < mLiveActivity.mDataBean.getTeacherLive().size(); j++) {
                if (mAdapter.getData().get(position).getTeacher_id().equals(mLiveActivity.mDataBean.getTeacherLive().get(j).getId())) {
                    Tools.userBean.setChannelId(mLiveActivity.mDataBean.getTeacherLive().get(j).getFrequency_no());
                    break;
                }
            }
            // The reply arrives later in onGetLivePlayUrlDataCallBack, which is why mTitle was
            // saved first.
            mV2P.onGetLivePlayUrlData(mAdapter.getData().get(position).getLive_id(),
                    mLiveActivity.classroom_id,
                    getActivity(),
                    mAdapter.getData().get(position).getLiveStatus());
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("tokenExpire", true);
            startActivity(intent);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The Unbinder is kept so onDestroyView can clear the bound RecyclerView field.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mV2P.onDestroy();
        // Cancelling stops further minute ticks from posting list updates once the view is gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        outLineFragment = null;
    }

    @Override
    public void onDataCallBack() {
        // Finishes the adapter's load-more spinner only while a load is in progress.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onNotMoreData() {
        // Marks the end of the list only when load-more is enabled on the adapter.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onGetLivePlayUrlDataCallBack(LiveUrlBean.DataBean dataBean) {
        onFragmentDataCallback(dataBean);
    }

    /**
     * When is_free is "1", the purchase check is skipped. Otherwise is_buy 0 opens the order page.
     * In both paths, live_status 0 with a non-empty replay URL opens the replay, and live_status 0
     * without one opens the FLV stream with a cover unless the status text is one of the two
     * listed values. Any other live_status opens the FLV stream. For example, is_free "0", is_buy
     * 1, live_status 0, an empty play_back_url and some other status text open the stream with
     * coverUrl.
     */
    protected void onFragmentDataCallback(LiveUrlBean.DataBean dataBean) {
        Intent intent;
        // Falls back to an empty classroom id when no LiveActivity host is attached.
        String classroom_id = mLiveActivity != null ? mLiveActivity.classroom_id : "";
        if (mLiveActivity.is_free.equals("1")) {
            if (dataBean.getLive_status() == 0) {
                if (dataBean.getPlay_back_url() != null && !dataBean.getPlay_back_url().equals("")) {
                    intent = new Intent(getActivity(), LivePlayActivity.class);
                    intent.putExtra("play_url", dataBean.getPlay_back_url());
                    intent.putExtra("online_num", dataBean.getOnline_num());
                    intent.putExtra("tag", "回放");
                    intent.putExtra("title", mTitle);
                    intent.putExtra("classroom_id", classroom_id);
                    intent.putExtra("live_id", dataBean.getLive_id());
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else {
                    // For these two status texts the method returns without opening anything.
                    if (dataBean.getLive_status_str().equals("未开始") || dataBean.getLive_status_str().equals("已结束"))
                        return;
                    intent = new Intent(getActivity(), LivePlayActivity.class);
                    intent.putExtra("play_url", dataBean.getPlay_flv_url());
                    intent.putExtra("online_num", dataBean.getOnline_num());
                    intent.putExtra("title", mTitle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("classroom_id", classroom_id);
                    intent.putExtra("live_id", dataBean.getLive_id());
                    intent.putExtra("coverUrl", mLiveActivity.mDataBean.getImg());
                    startActivity(intent);
                }
            } else {
                intent = new Intent(getActivity(), LivePlayActivity.class);
                intent.putExtra("play_url", dataBean.getPlay_flv_url());
                intent.putExtra("online_num", dataBean.getOnline_num());
                intent.putExtra("title", mTitle);
                intent.putExtra("classroom_id", classroom_id);
                intent.putExtra("live_id", dataBean.getLive_id());
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        } else {
            // Builds an order holding a single goods entry for this classroom and passes it to
            // OrderPayActivity as JSON under goods_list. Integer.parseInt throws
            // NumberFormatException if classroom_id is not numeric.
            if (dataBean.getIs_buy() == 0) {
                GoodListBean goodListBean = new GoodListBean();
                List<GoodListBean.GoodsListBean> goodsListBeans = new ArrayList<>();
                GoodListBean.GoodsListBean goodsBean = new GoodListBean.GoodsListBean();
                goodsBean.setClassroom_id(Integer.parseInt(mLiveActivity.classroom_id));
                goodsListBeans.add(goodsBean);
                goodListBean.setGoods_list(goodsListBeans);
                intent = new Intent(getActivity(), OrderPayActivity.class);
                Gson gson = new Gson();
                intent.putExtra("goods_list", gson.toJson(goodListBean));
                startActivity(intent);
            } else {
                // After purchase, the same live_status and replay-URL choice applies as in the
                // free branch.
                if (dataBean.getLive_status() == 0) {
                    if (dataBean.getPlay_back_url() != null && !dataBean.getPlay_back_url().equals("")) {
                        intent = new Intent(getActivity(), LivePlayActivity.class);
                        intent.putExtra("play_url", dataBean.getPlay_back_url());
                        intent.putExtra("online_num", dataBean.getOnline_num());
                        intent.putExtra("tag", "回放");
                        intent.putExtra("title", mTitle);
                        intent.putExtra("classroom_id", classroom_id);
                        intent.putExtra("live_id", dataBean.getLive_id());
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } else {
                        if (dataBean.getLive_status_str().equals("未开始") || dataBean.getLive_status_str().equals("已结束"))
                            return;
                        intent = new Intent(getActivity(), LivePlayActivity.class);
                        intent.putExtra("play_url", dataBean.getPlay_flv_url());
                        intent.putExtra("online_num", dataBean.getOnline_num());
                        intent.putExtra("title", mTitle);
                        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("classroom_id", classroom_id);
                        intent.putExtra("live_id", dataBean.getLive_id());
                        intent.putExtra("coverUrl", mLiveActivity.mDataBean.getImg());
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(getActivity(), LivePlayActivity.class);
                    intent.putExtra("play_url", dataBean.getPlay_flv_url());
                    intent.putExtra("online_num", dataBean.getOnline_num());
                    intent.putExtra("title", mTitle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("classroom_id", classroom_id);
                    intent.putExtra("live_id", dataBean.getLive_id());
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Replaces the adapter's rows with liveBeans and schedules a Timer whose first tick comes 60
     * seconds later and repeats every 60 seconds. Each tick edits the same list objects the
     * adapter was given.
     */
    public void setData(List<LiveDetailBean.DataBean.LiveBean> liveBeans) {
        mAdapter.setNewData(liveBeans);
        //开启计时器，改变live_list中的 current_time
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, and list and adapter updates must be
                // posted to the UI thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        String dateFormat;
                        for (int i = 0; i < liveBeans.size(); i++) {
                            // The current time is parsed to milliseconds, advanced one minute and
                            // formatted again. A value that parses to 1,000,000 ms becomes
                            // 1,060,000 ms before formatting.
                            dateFormat = Tools.DateFormat(Tools.DateToTimesTamp(liveBeans.get(i).getCurrent_time()) + 60000L);//每分钟+60000毫秒
                            liveBeans.get(i).setCurrent_time(dateFormat);//改变当前显示时间
                        }
                        // The times still advance without a LiveActivity host, but the adapter is
                        // not refreshed.
                        if (mLiveActivity == null) return;
                        mAdapter.setNewData(liveBeans);
                    }
                });
            }
        }, 60 * 1000, 60 * 1000);
    }

    /**
     * Does the same as a non-tourist item click, but skips the tourist check and does nothing
     * until initView has created the adapter and presenter.
     */
    public void enterLive(int position) {
        if (mAdapter != null && mV2P != null) {
            mTitle = mAdapter.getData().get(position).getLive_name();
            for (int j = 0; j < mLiveActivity.mDataBean.getTeacherLive().size(); j++) {
                if (mAdapter.getData().get(position).getTeacher_id().equals(mLiveActivity.mDataBean.getTeacherLive().get(j).getId())) {
                    Tools.userBean.setChannelId(mLiveActivity.mDataBean.getTeacherLive().get(j).getFrequency_no());
                    break;
                }
            }
            mV2P.onGetLivePlayUrlData(mAdapter.getData().get(position).getLive_id(), mLiveActivity.classroom_id, getActivity(), mAdapter.getData().get(position).getLiveStatus());
        }
    }
}
