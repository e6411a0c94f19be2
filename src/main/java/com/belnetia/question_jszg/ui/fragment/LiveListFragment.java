/*
 * Shows a classroom's live sessions in a list hosted by LivePlayActivity and starts playback for
 * the session the user taps. A tap from a signed-in user looks up the tapped teacher's channel
 * number in the activity's teacher list, stores it on Tools.userBean, and asks the presenter for
 * play URLs. onFragmentDataCallback then passes a playback URL or a live stream URL to the
 * activity's setBackData or setLiveData. setData fills the adapter and starts a Timer that adds
 * one minute to each item's current time every minute. Each tick is applied on the main thread.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.LiveDetailBean;
import com.belnetia.question_jszg.bean.LiveUrlBean;
import com.belnetia.question_jszg.presenter.OutLineFragmentPresenter;
import com.belnetia.question_jszg.ui.activity.LivePlayActivity;
import com.belnetia.question_jszg.ui.activity.LoginActivity;
import com.belnetia.question_jszg.ui.adapter.LiveListAdapter;
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LiveListFragment extends OutLineFragment {

    /**
     * Rows are LiveBean items, and click handlers read the tapped item from this adapter's data by
     * position.
     */
    public LiveListAdapter mAdapter;
    /**
     * Set only when the host is a LivePlayActivity, otherwise it stays null; the timer tick checks
     * it before refreshing the adapter.
     */
    private LivePlayActivity mLiveActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LivePlayActivity) {
            mLiveActivity = (LivePlayActivity) context;
        }
    }

    @Override
    protected void initView() {
        // mV2P and rvOutLine are inherited from OutLineFragment; the presenter is given this
        // fragment so it can report results back to it.
        mV2P = new OutLineFragmentPresenter(this);
        // The adapter starts with no data, and rows arrive later through setData.
        mAdapter = new LiveListAdapter(R.layout.item_live_list, null);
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
                // A row tap goes through the same onFragmentItemClick override that handles the
                // request flow below.
                onFragmentItemClick(position);
            }
        });
    }

    @Override
    protected void onFragmentDataCallback(LiveUrlBean.DataBean dataBean) {

        // Any host other than LivePlayActivity makes this callback do nothing.
        FragmentActivity activity = getActivity();
        if (activity instanceof LivePlayActivity) {
            LivePlayActivity liveActivity = (LivePlayActivity) activity;

            // Status 0 with a non-empty playback URL shows playback labelled "回放". Status 0 whose
            // status text is one of the three listed values ("未开始", "已结束", "暂无回放") is ignored. Any
            // other status-0 case, and every non-zero status, plays the FLV live URL with the
            // online count.
            if (dataBean.getLive_status() == 0) {
                //如果有回放
                if (dataBean.getPlay_back_url() != null && !dataBean.getPlay_back_url().equals("")) {
                    liveActivity.setBackData(dataBean.getPlay_back_url(), dataBean.getOnline_num(), "回放");
                } else if (dataBean.getLive_status_str().equals("未开始") || dataBean.getLive_status_str().equals("已结束") || dataBean.getLive_status_str().equals("暂无回放")) {
                    //不处理
                } else {
                    liveActivity.setLiveData(dataBean.getPlay_flv_url(), dataBean.getOnline_num());

                }
            } else {
                liveActivity.setLiveData(dataBean.getPlay_flv_url(), dataBean.getOnline_num());
            }
        }
    }

    @Override
    protected void onFragmentItemClick(int position) {
        // Tourists are not allowed to play and are sent to the login screen instead.
        if (!Tools.isTourist) {
            LiveDetailBean.DataBean.LiveBean item = mAdapter.getData().get(position);
            // mTitle is an inherited field that keeps the tapped session's name.
            mTitle = mAdapter.getData().get(position).getLive_name();
            //在 mDataBean 的 teacherLive 列表中找到和点击项同一个老师ID的记录,取其频道号
            for (int i = 0; i < mLiveActivity.mDataBean.getTeacherLive().size(); i++) {
                if (mAdapter.getData().get(position).getTeacher_id()
                        .equals(mLiveActivity.mDataBean.getTeacherLive().get(i).getId())
                ) {
                    Tools.userBean.setChannelId(mLiveActivity.mDataBean.getTeacherLive().get(i).getFrequency_no());
                    break;
                }
            }
            // The request carries the session id, the activity's classroomId and the item's live
            // status, so the result can be matched to this session.
            mV2P.onGetLivePlayUrlData(mAdapter.getData().get(position).getLive_id(), mLiveActivity.classroomId, getActivity(), item.getLiveStatus());
        } else {
            //未登录
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            // Marks the login launch as caused by an expired token.
            intent.putExtra("tokenExpire", true);
            startActivity(intent);
        }


    }

    @Override
    public void setData(List<LiveDetailBean.DataBean.LiveBean> list) {
        // Shows the list right away; the timer below only refreshes it later.
        mAdapter.setNewData(list);
        // mTimer is inherited, and each call to setData assigns a new Timer to it.
        mTimer = new Timer();
        // The first tick runs after one minute and then again every minute (1 * 60 * 1000 ms for
        // both delay and period).
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The tick runs on the Timer thread, so the list and the adapter are only changed
                // on the UI thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Each item's time string is parsed to milliseconds, 60,000 is added, and
                        // the result is formatted back; a value T ms becomes T + 60000 ms on each
                        // tick.
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setCurrent_time(Tools.DateFormat(Tools.DateToTimesTamp(list.get(i).getCurrent_time()) + 60 * 1000));
                        }
                        // By this point the item times have already been advanced. Only the
                        // adapter refresh is skipped when no LivePlayActivity is held.
                        if (mLiveActivity == null) {
                            return;
                        }
                        // Passing the same list object again makes the adapter redraw the rows
                        // with the updated times.
                        mAdapter.setNewData(list);
                    }
                });

            }
        }, 1 * 60 * 1000, 1 * 60 * 1000);

    }
}
