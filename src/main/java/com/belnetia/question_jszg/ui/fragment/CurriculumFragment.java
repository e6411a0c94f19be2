/*
 * Shows a paged list of course packages for the subject chosen in MainActivity, with a banner
 * above it and an optional discount countdown. initPage builds a fresh presenter and adapter and
 * requests page 1. The presenter answers through the listener callbacks, which append rows, end
 * the refresh or load-more spinner, or step the page back on error. Pull-to-refresh, load-more and
 * setSubjectId all share the page counter and mSubject_id, and each resets or advances page before
 * it calls onRequestData. For the countdown, startRun splits the remaining time into day, hour,
 * minute and second fields, and a Timer pings timeHandler every second to decrement and display
 * them.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseDelegate;
import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.bean.ComboPackageBean;
import com.belnetia.question_jszg.bean.CurriculumBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.iview.ICurriculumFragmentDataCallBackListener;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.CurriculumFragmentPresenter;
import com.belnetia.question_jszg.presenter.ICurriculumFragmentV2P;
import com.belnetia.question_jszg.ui.activity.ComboDetailActivity;
import com.belnetia.question_jszg.ui.activity.CurriculumVideoPlaying;
import com.belnetia.question_jszg.ui.activity.WebActivity;
import com.belnetia.question_jszg.ui.adapter.CurriculumAdapter;
import com.belnetia.question_jszg.ui.custom_view.CustomLoadMoreView;
import com.belnetia.question_jszg.ui.custom_view.PullDownRefreshLayout;
import com.belnetia.question_jszg.update.entity.DiscoutEntity;
import com.belnetia.question_jszg.utils.SingleClickListener;
import com.belnetia.question_jszg.utils.StringUtils;
import com.belnetia.question_jszg.utils.UIUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CurriculumFragment extends BaseDelegate implements ICurriculumFragmentDataCallBackListener {


    @BindView(R.id.rv_Curriculum)
    RecyclerView rvCurriculum;
    @BindView(R.id.n_ScrollView)
    NestedScrollView nScrollView;
    @BindView(R.id.pull_Down_RefreshLayout)
    PullDownRefreshLayout pullDownRefreshLayout;
    private CurriculumAdapter mAdapter;
    private ICurriculumFragmentV2P mV2P;
    private String mSubject_id;
    /**
     * Page number of the most recent list request. Load-more increments it before the request and
     * onDataError decrements it if that request fails, so a retry asks for the same page again.
     */
    private int page = 1;
    @BindView(R.id.img_Banner)
    ImageView imgBanner;
    @BindView(R.id.layout_dz)
    LinearLayout layouDz;
    @BindView(R.id.iv_dz_bg)
    ImageView ivDzBg;
    @BindView(R.id.tv_zk)
    TextView tvZk;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_minute)
    TextView tvMin;

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View mView) {

    }


    /**
     * Shared with getCurriculumFragment. onDestroy clears it only while it still refers to the
     * instance being destroyed.
     */
    private static CurriculumFragment curriculumFragment;

    /**
     * Returns one instance kept in a static field until it is destroyed, so later calls get the
     * same fragment, and its page, adapter and subject carry over.
     */
    public static CurriculumFragment getInstance() {
        if (curriculumFragment == null) {
            curriculumFragment = new CurriculumFragment();
        }
        return curriculumFragment;
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads only when the activity's subject object differs by reference from the one last
        // loaded, so returning to this tab with the same subject keeps the loaded rows. A null
        // subject from the activity is stored but triggers no load.
        if (mSubjectData == null || mSubjectData != ((MainActivity) _mActivity).getSubjectData()) {
            mSubjectData = ((MainActivity) _mActivity).getSubjectData();
            if (mSubjectData != null) {
                initPage();
            }
        }


    }

    /**
     * Unlike onSupportVisible, this reloads even when the same subject object is passed again.
     */
    public void setSubjectData(UserBean.DataBean dataBean) {
        mSubjectData = dataBean;
        initPage();
    }

    /**
     * Subject last loaded. onSupportVisible compares it to the activity's subject by reference.
     */
    private UserBean.DataBean mSubjectData;

    /**
     * Needs the bound views, since it configures rvCurriculum and pullDownRefreshLayout. Each call
     * replaces the presenter and adapter, so rows loaded earlier are dropped.
     */
    private void initPage() {
        mSubject_id = mSubjectData.getSubject_id();
        mV2P = new CurriculumFragmentPresenter(this);
        // The banner reply comes back separately through onSingleBannerDataCallBack, independent
        // of the list request.
        mV2P.onSingleBannerData(43, getActivity());
        mAdapter = new CurriculumAdapter(R.layout.recommended_item, null);

        ((SimpleItemAnimator) rvCurriculum.getItemAnimator()).setSupportsChangeAnimations(false);
        rvCurriculum.setLayoutManager(new LinearLayoutManager(getActivity()));

        View emptyView = getLayoutInflater().inflate(R.layout.new_default_layout, null);
        ImageView imgDefault = emptyView.findViewById(R.id.iv_default_img);
        TextView tvTips_1 = emptyView.findViewById(R.id.tv_default_tips_1);
        TextView tvTips_2 = emptyView.findViewById(R.id.tv_default_tips_2);
        tvTips_2.setVisibility(View.GONE);
        imgDefault.setImageResource(R.mipmap.curriculum_default_icon);
        imgDefault.setPadding(0, UIUtils.dp2px(20), 0, 0);
        tvTips_1.setText("暂无课程信息");
        mAdapter.setEmptyView(emptyView);
        // The placeholder stays hidden while the first request is in flight, so an empty list does
        // not flash "no courses" during loading. onDataPackCallBack switches it on once a reply
        // arrives.
        mAdapter.isUseEmpty(false);
        rvCurriculum.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CurriculumVideoPlaying.class);
                // Opens the package detail for the tapped row using its combo id. position indexes
                // mAdapter's data list directly.
                startActivity(ComboDetailActivity.getCallingIntent(getActivity(), mAdapter.getData().get(position).getCombo_id()));
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request. For example, after page 1 has loaded,
                // reaching the list end requests page 2, and a failure sets page back to 1.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, 2, mSubject_id, getActivity());
            }
        }, rvCurriculum);

        pullDownRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clears the rows and hides the placeholder before reloading the banner and page
                // 1, so the reply is appended to an empty list rather than duplicating old rows.
                page = 1;
                mAdapter.setNewData(null);
                mAdapter.isUseEmpty(false);
                mV2P.onSingleBannerData(43, getActivity());
                mV2P.onRequestData(page, 2, mSubject_id, getActivity());

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                //以NestedScrollView判断能否下拉刷新
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, nScrollView, header);
            }
        });
        // The first load starts from page 1.
        page = 1;
        mV2P.onRequestData(page, 2, mSubject_id, getActivity());
    }

    @Override
    public Object setLayout() {
        return R.layout.curriculum;
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown before the views go away. Without this, the timer thread would keep
        // posting ticks whose handler writes to the day, hour, minute and second TextViews.
        if (mTimer2 != null) {
            mTimer2.cancel();
            mTimer2 = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        if (mV2P != null) {
            mV2P.onDestroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps the destruction of an older instance from dropping a newer
        // singleton.
        if (curriculumFragment == this) {
            curriculumFragment = null;
        }
    }

    @Override
    public void onDataCallBack(List<CurriculumBean.DataBean.ListBean> data) {

    }

    /**
     * Serves both the first page and later pages. It ends whichever spinner is active, appends to
     * the rows already shown, and then enables the placeholder so that an empty first page
     * displays it.
     */
    @Override
    public void onDataPackCallBack(List<ComboPackageBean.DataBean.ListBean> data) {
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(data);
        mAdapter.isUseEmpty(true);
    }

    @Override
    public void onSingleBannerDataCallBack(String imgUrl, String url) {
        // RoundedCorners(9) gives the banner corners a radius of 9 pixels.
        Glide.with(this).load(imgUrl).transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new RoundedCorners(9)))
                .into(imgBanner);
        // The listener is replaced on every banner reply, so it opens the latest url. A url that
        // StringUtils.isNull rejects does nothing.
        imgBanner.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (!StringUtils.isNull(url)) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onNotMoreData() {
        // loadMoreEnd shows the end-of-list footer and stops further load-more requests. It is
        // only called while load-more is enabled.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDataError() {
        // On error the pull-to-refresh spinner is ended. A failed load-more shows its failure
        // footer and steps the page counter back.
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
        if (mAdapter != null && mAdapter.isLoading()) {
            mAdapter.loadMoreFail();
            page--;
        }
    }

    /**
     * Uses the same static as getInstance. The subject_id argument is stored only when this call
     * creates the fragment; an existing instance is returned with its earlier arguments.
     */
    public static CurriculumFragment getCurriculumFragment(String subject_id) {

        if (curriculumFragment == null) {
            curriculumFragment = new CurriculumFragment();
            Bundle bundle = new Bundle();
            bundle.putString("subject_id", subject_id);
            curriculumFragment.setArguments(bundle);
        }
        return curriculumFragment;
    }

    /**
     * Needs initPage to have run first, since it uses mAdapter and mV2P. It resets to page 1 and
     * clears the rows the way a refresh does, but shows no spinner.
     */
    public void setSubjectId(String mSubject_id) {
        this.mSubject_id = mSubject_id;
        page = 1;
        mAdapter.setNewData(null);
        mAdapter.isUseEmpty(false);
        mV2P.onRequestData(page, 2, mSubject_id, getActivity());
        mV2P.onSingleBannerData(43, getActivity());
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {

            default:
                break;
        }

    }


    /**
     * If the reply parses and has a data block, shows its image and discount text, starts the
     * countdown to its end_time and reveals the panel. A missing data block, or any exception
     * while parsing or binding, hides the panel. A failed request leaves the panel as it was.
     */
    private void getDisCount(String subject_id) {
        OkGo.<String>get("https://api.app.example/mv1/combo/discount")
                .tag(this.getClass().getSimpleName())
                .params("subject_id", subject_id)
                .execute(new JsonDataCallBack(getActivity()) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            DiscoutEntity mEntity = new Gson().fromJson(s, DiscoutEntity.class);

                            if (mEntity != null && mEntity.getData() != null) {

                                if (!TextUtils.isEmpty(mEntity.getData().getImg())) {
                                    Glide.with(getActivity()).load(mEntity.getData().getImg()).into(ivDzBg);
                                }
                                tvZk.setText(mEntity.getData().getDiscount());
                                startRun(mEntity.getData().getEnd_time());
                                layouDz.setVisibility(View.VISIBLE);
                            } else {
                                layouDz.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            layouDz.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onDataError(String errorMsg) {

                    }

                });

    }


    /**
     * Remaining time split into units. startRun overwrites these values and computeTime lowers
     * them once per second.
     */
    private long mDay = 28;
    private long mHour = 11;
    private long mMin = 56;
    private long mSecond = 32;//天，小时，分钟，秒


    /**
     * The Timer runs its task on a background thread, and the task only posts a message. All field
     * changes and view writes therefore happen in timeHandler, on the thread whose looper created
     * it.
     */
    private Timer mTimer2;
    TimerTask mTimerTask;

    private void startRun(String end_time) {
        Date begin;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            begin = new Date(System.currentTimeMillis());
            // The end time is parsed in the device's default time zone. If parsing fails, the four
            // fields keep their previous values and the timer still starts.
            Date end = df.parse(end_time);// 获取结束时间
            // For example, between = 90,061,000 ms gives 90,061 s, 1,501 min and 25 h. That yields
            // mDay 1, mHour 25 − 24 = 1, mMin 1501 − 1440 − 60 = 1 and mSecond 90061 − 86400 −
            // 3600 − 60 = 1.
            long between = (end.getTime() - begin.getTime());

            // 毫秒级
            // between / 1000 表示秒级
            mDay = between / 24 / 60 / 60 / 1000;
            mHour = between / 60 / 60 / 1000 - mDay * 24;
            mMin = between / 60 / 1000 - mDay * 24 * 60 - mHour * 60;
            mSecond = between / 1000 - mDay * 24 * 60 * 60 - mHour * 60 * 60 - mMin * 60;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Cancels any previous timer first, so a repeated discount reply does not run two
        // countdowns that together tick twice per second.
        if (mTimer2 != null) {
            mTimer2.cancel();
            mTimer2 = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }

        mTimer2 = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 1;
                timeHandler.sendMessage(message);
            }
        };
        // The first tick fires at once. Because the handler decrements before displaying, the
        // first value shown is already one second below what startRun computed.
        mTimer2.schedule(mTimerTask, 0, 1000);


    }

    /**
     * Values below 10 get a leading zero, so 5 gives "05" and 12 gives "12".
     */
    private String padToTwoDigits(long value) {
        String str;
        if (value >= 10) {
            str = value + "";
        } else {
            str = "0" + value;
        }
        return str;
    }


    @SuppressLint("HandlerLeak")
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                computeTime();
                tvDay.setText(mDay + "");
                tvHour.setText(padToTwoDigits(mHour));
                tvSecond.setText(padToTwoDigits(mSecond));
                tvMin.setText(padToTwoDigits(mMin));
                // Cancels the timer when all four fields reach zero, whether they counted down
                // normally or were clamped by computeTime.
                if (mSecond == 0 && mDay == 0 && mHour == 0 && mMin == 0) {
                    mTimer2.cancel();
                }
            }

        }
    };

    // 变量自减中
    private void computeTime() {
        // Borrows the way written subtraction does. For example, 1d 0h 0m 0s becomes 0d 23h 59m
        // 59s. From 0d 0h 0m 0s, every field is clamped to zero instead of going negative.
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                // 分钟重置为59
                mMin = 59;
                // 小时自减
                mHour = mHour - 1;
                if (mHour < 0) {
                    // 天数自减
                    mHour = 23;
                    mDay = mDay - 1;
                    if (mDay < 0) {
                        // 倒计时结束
                        mDay = mHour = mMin = mSecond = 0;
                    }
                }
            }
        }
    }
}
