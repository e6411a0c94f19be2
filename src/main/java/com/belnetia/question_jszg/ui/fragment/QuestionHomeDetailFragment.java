/*
 * Shows one subject's home detail screen: a banner, the study-plan count and countdown, exam
 * statistics, topic groups, a four-tab pager of child fragments, and study durations. The
 * arguments built by newInstance carry a subject and a third subject. onBindView reads them back.
 * onLazyInitView then creates the presenter, adapters, pull-to-refresh handler and tabs, and fires
 * several OkGo GET requests whose callbacks write straight into the bound views. The presenter
 * returns featured question bank data through the listener callbacks below. Each onSupportVisible
 * refetches the learning plan count, and click handlers open activities using the two subject
 * beans.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.jakewharton.rxbinding4.view.RxView;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseDelegate;
import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.bean.ExamInfoBean;
import com.belnetia.question_jszg.bean.ExaminationPaperBean;
import com.belnetia.question_jszg.bean.ExaminationPaperListBean;
import com.belnetia.question_jszg.bean.HomeBannerBean;
import com.belnetia.question_jszg.bean.InformationBean;
import com.belnetia.question_jszg.bean.LearningPlanNumberBean;
import com.belnetia.question_jszg.bean.TopicGroupListBean;
import com.belnetia.question_jszg.bean.TypeListBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.iview.IMyQuestionBankFragmentDataCallBackListener;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IMyQuestionBankFragmentV2P;
import com.belnetia.question_jszg.presenter.MyQuestionBankFragmentPresenter;
import com.belnetia.question_jszg.ui.activity.DailyPracticeReadyActivity;
import com.belnetia.question_jszg.ui.activity.ExamTopicsActivity;
import com.belnetia.question_jszg.ui.activity.HomeQRCodeActivity;
import com.belnetia.question_jszg.ui.activity.QuestionBankDetailsActivity;
import com.belnetia.question_jszg.ui.activity.QuestionBankPageActivity;
import com.belnetia.question_jszg.ui.activity.QuestionCollectActivity;
import com.belnetia.question_jszg.ui.activity.QuestionWrongActivity;
import com.belnetia.question_jszg.ui.activity.StudyChartActivity;
import com.belnetia.question_jszg.ui.activity.TopicGroupActivity;
import com.belnetia.question_jszg.ui.activity.WebActivity;
import com.belnetia.question_jszg.ui.adapter.ChildFragmentPageAdapter;
import com.belnetia.question_jszg.ui.adapter.QuestionBankAdapter;
import com.belnetia.question_jszg.ui.adapter.QuestionGroupAdapter;
import com.belnetia.question_jszg.ui.custom_view.DampScrollView;
import com.belnetia.question_jszg.ui.custom_view.MainLoadMoreView;
import com.belnetia.question_jszg.ui.custom_view.PullDownRefreshLayout;
import com.belnetia.question_jszg.ui.custom_view.ScaleTransitionPagerTitleView;
import com.belnetia.question_jszg.utils.LogUtils;
import com.belnetia.question_jszg.utils.RecyclerViewUtils;
import com.belnetia.question_jszg.utils.ResUtils;
import com.belnetia.question_jszg.utils.StringUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.Serializable;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Acts as the presenter's callback listener; mV2P is created with this fragment in onLazyInitView,
 * so the callbacks only arrive after lazy init has run.
 */
public class QuestionHomeDetailFragment extends BaseDelegate implements IMyQuestionBankFragmentDataCallBackListener {

    @BindView(R.id.n_ScrollView)
    DampScrollView nScrollView;
    @BindView(R.id.pull_Down_RefreshLayout)
    PullDownRefreshLayout pullDownRefreshLayout;
    @BindView(R.id.b_question_home_detail_banner)
    Banner mBanner;
    @BindView(R.id.tv_question_home_detail_date_num)
    TextView tvDataNum;//领取定制学习计划人数
    @BindView(R.id.tv_question_home_detail_topic_number)
    TextView tvTopicNumber;//做题数字
    @BindView(R.id.tv_question_home_detail_topic_accuracy)
    TextView tvTopicAccuracy;//正确率数字
    @BindView(R.id.ll_question_home_group)
    LinearLayout llGroup;
    @BindView(R.id.rv_question_home_group)
    RecyclerView rvGroup;
    @BindView(R.id.tv_question_home_detail_daily_practice)
    TextView tvDailyPractice;//每日一练
    @BindView(R.id.tv_question_home_detail_data_title)
    TextView tvDataTitle;//定制学习规划标题
    @BindView(R.id.tv_question_home_detail_data_hour)
    TextView tvDataHour;//剩余时间
    /**
     * Minutes and seconds, filled together with tvDataHour by setCountDown.
     */
    @BindView(R.id.tv_question_home_detail_data_min)
    TextView tvDataMin;
    @BindView(R.id.tv_question_home_detail_data_second)
    TextView tvDataSecond;
    @BindView(R.id.tv_today_dur)
    TextView tvToday;//学习时长
    /**
     * Filled by getUserInfo; its current text is also sent as the "study_record" extra when the
     * study record entry is clicked, so it is empty until that request succeeds.
     */
    @BindView(R.id.tv_totalDuration)
    TextView tvTotalDuration;
    @BindView(R.id.tv_percentage)
    TextView tvPercentage;
    @BindView(R.id.child_question_home_indicator)
    MagicIndicator miIndicator;
    @BindView(R.id.child_question_home_pager)
    ViewPager vpPager;
    private IMyQuestionBankFragmentV2P mV2P;
    /**
     * Last array passed to setCountDown; it must hold at least three entries, read as hours,
     * minutes and seconds.
     */
    private String[] mCountDownStr;
    private UserBean.DataBean.SubjectBean mSubjectData;
    /**
     * Bundle keys written by newInstance and read back in onBindView.
     */
    public static final String SUBJECT_DATA = "subject_data";
    public static final String THIRD_SUBJECT_DATA = "third_subject_data";
    /**
     * Page sent to the presenter; it starts at 1 and is reset to 1 on each pull-to-refresh.
     */
    private int page = 1;
    private QuestionBankAdapter mQuestionBankAdapter;
    private QuestionGroupAdapter mQuestionGroupAdapter;
    /**
     * Count from getLearningPlanNumber; it starts at 0, keeps its old value when the response
     * parses to null, and is passed to HomeQRCodeActivity.
     */
    private int mLearningPlanNumber;
    private UserBean.DataBean.ThirdSubject mThirdSubjectData;
    /**
     * Child fragments for the pager, in the same order as tabList.
     */
    private List<Fragment> fragmentList;
    /**
     * Tab titles; index 0 to 3 maps to type codes "4", "7", "2", "5" in onLazyInitView.
     */
    private String[] tabList = new String[]{"章节练习", "模拟试题", "密押试卷", "往年真题"};

    /**
     * Serializes both beans into the argument bundle. onBindView calls methods on both without a
     * null check, so neither may be null.
     */
    public static QuestionHomeDetailFragment newInstance(UserBean.DataBean.SubjectBean data, UserBean.DataBean.ThirdSubject thirdSubject) {
        Bundle args = new Bundle();
        args.putSerializable(SUBJECT_DATA, data);
        args.putSerializable(THIRD_SUBJECT_DATA, thirdSubject);
        QuestionHomeDetailFragment fragment = new QuestionHomeDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.frg_question_home_detail;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // getArguments is assumed non-null, which holds when the fragment is built through
        // newInstance.
        mSubjectData = (UserBean.DataBean.SubjectBean) getArguments().getSerializable(SUBJECT_DATA);
        mThirdSubjectData = (UserBean.DataBean.ThirdSubject) getArguments().getSerializable(THIRD_SUBJECT_DATA);
        tvDataTitle.setText(String.format("获取%s定制学习规划", mSubjectData.getName()));
        // throttleFirst passes the first click and drops any others in the next 1000 ms, so a
        // quick double tap sends only one daily-practice request.
        RxView.clicks(tvDailyPractice).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(unit -> {
            getDailyPracticeInfo(mThirdSubjectData.getId());
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Refetches the plan count each time the fragment becomes visible; it relies on
        // mSubjectData having been set in onBindView.
        getLearningPlanNumber(mSubjectData.getId());
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The presenter holds this fragment as its listener and reports back through
        // onHandpickQuestionBankDataCallBack, onNotMoreData and onDataError.
        mV2P = new MyQuestionBankFragmentPresenter(this);
        mQuestionGroupAdapter = new QuestionGroupAdapter();
        // Binds the topic group adapter to rvGroup with a vertical list and an empty-view tip
        // shown when no groups are present.
        new RecyclerViewUtils().initView(rvGroup, mQuestionGroupAdapter)
                .setLayoutManager(new LinearLayoutManager(_mActivity))
                .setEmptyViewTipTxt("-暂无数据-")
                .setAdapter();
        mQuestionGroupAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the group's topic screen with the clicked item's id.
            TopicGroupActivity.startActivity(_mActivity, mQuestionGroupAdapter.getItem(position).getId());
        });
        // Starts with null data; rows arrive later through addData in the presenter callback, and
        // clicks pass the row's classroom_id and subject_id extras.
        mQuestionBankAdapter = new QuestionBankAdapter(R.layout.question_bank_item, null);
        mQuestionBankAdapter.setLoadMoreView(new MainLoadMoreView());
        mQuestionBankAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), QuestionBankDetailsActivity.class);
            intent.putExtra("classroom_id", mQuestionBankAdapter.getData().get(position).getId());
            intent.putExtra("subject_id", mQuestionBankAdapter.getData().get(position).getSubject_id());
            startActivity(intent);
        });

        pullDownRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks nScrollView instead of the passed content view, so a pull starts a
                // refresh only when the scroll view is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, nScrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh resets the page, clears the list so the next addData does not append to
                // old rows, and reloads featured data and exam info. Topic groups, tabs and user
                // info are not reloaded.
                page = 1;
                mQuestionBankAdapter.setNewData(null);
                mV2P.onHandpickQuestionBankData(mSubjectData.getId(), page, getActivity());
                getExamInfo(mThirdSubjectData.getId());
            }
        });
        // First load of featured question banks; the result arrives in
        // onHandpickQuestionBankDataCallBack.
        mV2P.onHandpickQuestionBankData(mSubjectData.getId(), page, getActivity());
        // Banner data comes from the host's home fragment; the cast requires the host activity to
        // be MainActivity.
        setBanner(((MainActivity) _mActivity).getHomeFragment().getHomeBannerData());
        getExamInfo(mThirdSubjectData.getId());
        getTopicGroupList(mThirdSubjectData.getId());
        fragmentList = new ArrayList<>();
        // Builds one child fragment per tab. Index 2 gets the VIP variant; the others get
        // QuestionChildFragment. Each receives its type code, the host's subject data and the
        // third subject id.
        for (int i = 0; i < tabList.length; i++) {
            String mType = null;
            // Same codes that onHomeMenuClick uses: chapter is "4", simulation "7", secret volume
            // "2" and true topic "5".
            if (i == 0) mType = "4";
            if (i == 1) mType = "7";
            if (i == 2) mType = "2";
            if (i == 3) mType = "5";
            if (i == 2) {
                fragmentList.add(QuestionVipChildFragment.newInstance(mType, ((MainActivity) _mActivity).getSubjectData(), mThirdSubjectData.getId()));
            } else {
                fragmentList.add(QuestionChildFragment.newInstance(mType, ((MainActivity) _mActivity).getSubjectData(), mThirdSubjectData.getId()));
            }
        }
        ChildFragmentPageAdapter adapter = new ChildFragmentPageAdapter(getChildFragmentManager(), fragmentList, tabList);
        // The limit equals the page count, so all four child fragments stay alive and are not
        // recreated when switching tabs.
        vpPager.setOffscreenPageLimit(fragmentList.size());
        vpPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(_mActivity);
        // Adjust mode spreads the titles across the full indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabList.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setPadding(UIUtil.dip2px(context, 6), 0, UIUtil.dip2px(context, 6), 0);
                simplePagerTitleView.setText(tabList[index]);
                simplePagerTitleView.setSelectedColor(ResUtils.getColor(R.color.color_333333));
                simplePagerTitleView.setNormalColor(ResUtils.getColor(R.color.color_6));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // index is final and captured, so each title jumps to its own page.
                simplePagerTitleView.setOnClickListener(view -> {
                    vpPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set below, not at the title
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ResUtils.getColor(R.color.color_528afd));
                return indicator;
            }

        });
        miIndicator.setNavigator(commonNavigator);
        // Keeps the indicator's selection and line position in step with pager scrolling.
        ViewPagerHelper.bind(miIndicator, vpPager);
        getUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mV2P is only created in onLazyInitView, so it can still be null here if lazy init never
        // ran.
        if (mV2P != null) {
            mV2P.onDestroy();
        }
    }

    /**
     * Intentionally empty; this screen does not use advertise data.
     */
    @Override
    public void onAdvertiseDataDataCallBack(String url, String appId) {
    }

    /**
     * Intentionally empty; type lists are not shown here.
     */
    @Override
    public void onDataCallBack(List<TypeListBean.DataBean> beans) {

    }

    @Override
    public void onHandpickQuestionBankDataCallBack(List<InformationBean.DataBean.ListBean> data) {
        // Stops the refresh header and any load-more state before appending. addData appends, so a
        // refresh depends on the earlier setNewData(null) to avoid duplicate rows.
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
        if (mQuestionBankAdapter.isLoading()) {
            mQuestionBankAdapter.loadMoreComplete();
        }
        mQuestionBankAdapter.addData(data);
    }

    @Override
    public void onNotMoreData() {
        // Marks the end of paging only when load-more is enabled; the null check covers calls that
        // arrive before the adapter exists.
        if (mQuestionBankAdapter != null && mQuestionBankAdapter.isLoadMoreEnable()) {
            mQuestionBankAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDataError() {
        // Only the refresh header is released; the load-more state is left as it is.
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
    }

    /**
     * Stores the array even when the views are not yet bound, and updates only the views that
     * exist. Example: {"01","23","45"} shows 01, 23 and 45 in the hour, minute and second views.
     */
    public void setCountDown(String[] countDownStr) {
        mCountDownStr = countDownStr;
        if (tvDataHour != null) tvDataHour.setText(mCountDownStr[0]);
        if (tvDataMin != null) tvDataMin.setText(mCountDownStr[1]);
        if (tvDataSecond != null) tvDataSecond.setText(mCountDownStr[2]);
    }

    public void setBanner(HomeBannerBean bannerBean) {
        // The banner is shown only for a non-empty list; null data, a null list or an empty list
        // hides it with GONE.
        if (bannerBean != null && bannerBean.getData() != null && bannerBean.getData().size() > 0) {
            mBanner.setVisibility(View.VISIBLE);
            mBanner.setIndicator(new CircleIndicator(_mActivity));
            mBanner.setAdapter(new BannerImageAdapter<HomeBannerBean.DataBean>(bannerBean.getData()) {
                @Override
                public void onBindView(BannerImageHolder holder, HomeBannerBean.DataBean data, int position, int size) {
                    // Each page image is loaded by URL with a cross-fade into the holder's
                    // ImageView.
                    Glide.with(_mActivity)
                            .load(data.getImg())
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(holder.imageView);
                }
            }).setOnBannerListener((data, position) ->
            {
                // The listener gets an Object, so it is cast back to the bean type used by the
                // adapter; a WebActivity opens only when StringUtils.isNull reports the URL as
                // present.
                HomeBannerBean.DataBean dataBean = (HomeBannerBean.DataBean) data;
                if (!StringUtils.isNull(dataBean.getUrl())) {
                    startActivity(WebActivity.actionView(_mActivity, dataBean.getUrl(), dataBean.getName()));
                }
            });
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ll_question_home_wrong_topic, R.id.ll_question_home_collect, R.id.tv_question_home_detail_get_data})
    public void onHomeDetailClick(View view) {
        switch (view.getId()) {
            case R.id.ll_question_home_wrong_topic://错题重做
                QuestionWrongActivity.startActivity(_mActivity, mSubjectData.getId(), mSubjectData.getName());
                break;
            case R.id.ll_question_home_collect://收藏试题
                Intent intent = new Intent(_mActivity, QuestionCollectActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_question_home_detail_get_data://领取学习计划
                // Passes the current count, which is still 0 if getLearningPlanNumber has not
                // succeeded yet.
                HomeQRCodeActivity.startActivity(_mActivity, mSubjectData, mLearningPlanNumber);
                break;
        }
    }

    @OnClick({R.id.ll_question_home_chapter, R.id.ll_question_home_true_topic, R.id.ll_question_home_simulation, R.id.ll_question_home_secret_volume, R.id.ll_study_record})
    public void onHomeMenuClick(View view) {
        if (view.getId() == R.id.ll_study_record) {
            Intent intent = new Intent(_mActivity, StudyChartActivity.class);
            // The chart screen receives whatever text tvTotalDuration shows at click time.
            intent.putExtra("study_record", tvTotalDuration.getText().toString());
            startActivity(intent);
        } else {
            String type = null;
            // Each of the four non-record ids bound by the annotation maps to a code here, so type
            // is set before the activity starts.
            switch (view.getId()) {//4章节 5真题 7模拟 2密押试卷
                case R.id.ll_question_home_chapter:
                    type = "4";
                    break;
                case R.id.ll_question_home_true_topic:
                    type = "5";
                    break;
                case R.id.ll_question_home_simulation:
                    type = "7";
                    break;
                case R.id.ll_question_home_secret_volume:
                    type = "2";
                    break;
            }
            // Opens the same type codes that the pager tabs use, with the host's subject data and
            // the third subject id.
            QuestionBankPageActivity.startActivity(_mActivity, type, ((MainActivity) _mActivity).getSubjectData(), mThirdSubjectData.getId());
        }
    }

    public void getExamInfo(String subjectId) {
        // Requests are tagged with this class's simple name; the result fills the topic count and
        // accuracy views.
        OkGo.<String>get("https://api.question-bank.example/mv1/user/exam-info")
                .tag(getClass().getSimpleName())
                .params("subject_id", subjectId)
                .execute(new JsonDataCallBack(_mActivity) {
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            Gson gson = new Gson();
                            ExamInfoBean exams = gson.fromJson(json, ExamInfoBean.class);

                            ExamInfoBean.DataBean data = exams.getData();
                            // Sets the count first, so it still shows even if the accuracy parsing
                            // below throws.
                            tvTopicNumber.setText("做题数：" + data.getNum());

                            if (!StringUtils.isNull(data.getRight_num())) {
                                // The "0%" pattern multiplies by 100; with up to two fraction
                                // digits and HALF_UP, right_num "7" and num "9" give 7/9 = 0.7777…
                                // and show 77.78%, while 0.5 shows 50%.
                                DecimalFormat df = new DecimalFormat("0%");
                                df.setMaximumFractionDigits(2);
                                df.setRoundingMode(RoundingMode.HALF_UP);

                                // A non-numeric or null count makes parseInt throw; the catch
                                // below then leaves the accuracy text unchanged.
                                int pred = Integer.parseInt(data.getRight_num());
                                int all = Integer.parseInt(data.getNum());
                                // Zero answered questions gives 0 rather than dividing by zero, so
                                // the text reads 0%.
                                double result = all == 0 ? 0 : 1.0 * pred / all * 1.0;

                                tvTopicAccuracy.setText("正确率：" + df.format(result));
                            } else {
                                tvTopicAccuracy.setText("正确率：0%");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String json) {
                        LogUtils.e(json);
                    }
                });
    }

    public void getTopicGroupList(String subjectId) {
        OkGo.<String>get("https://api.question-bank.example/mv1/topic-group")
                .tag(getClass().getSimpleName())
                .params("subject_id", subjectId)
                .execute(new JsonDataCallBack(_mActivity) {
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            Gson gson = new Gson();
                            TopicGroupListBean bean = gson.fromJson(json, TopicGroupListBean.class);
                            // The group section appears only when the list is non-empty. addData
                            // appends, and this request runs once, from onLazyInitView.
                            if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                                llGroup.setVisibility(View.VISIBLE);
                                mQuestionGroupAdapter.addData(bean.getData());
                            } else {
                                llGroup.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String json) {
                        LogUtils.e(json);
                    }
                });
    }

    public void getDailyPracticeInfo(String subjectId) {
        // Asks for page 1 with type_id 3 for the third subject. Unlike the other requests, it is
        // tagged with the host activity's class name.
        OkGo.<String>get("https://api.question-bank.example/mv1/exam/index-new")
                .tag(_mActivity.getClass().getSimpleName())
                .params("page", 1)
                .params("type_id", 3)
                .params("subject_id", subjectId)
                .execute(new JsonDataCallBack(_mActivity) {
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            Gson gson = new Gson();
                            ExaminationPaperBean paper = gson.fromJson(json, ExaminationPaperBean.class);

                            // An empty list makes get(0) throw; the catch swallows it and no
                            // screen opens.
                            List<ExaminationPaperListBean> list = paper.getData().getList();
                            // When the first paper's is_new is 0, that paper opens directly.
                            // Otherwise the loop finds the third subject's index in the host's
                            // list; the last match wins, and it stays 0 when no id matches.
                            if (list.get(0).getIs_new() == 0) {//每日一练第一套可以做
                                Intent intent = new Intent(_mActivity, ExamTopicsActivity.class);
                                intent.putExtra("exam_data", (Serializable) paper.getData().getList().get(0));
                                intent.putExtra("title", "每日一练");
                                startActivity(intent);
                            } else {
                                UserBean.DataBean subjectData = ((MainActivity) _mActivity).getSubjectData();
                                int position = 0;
                                for (int i = 0; i < subjectData.getThird_subject().size(); i++) {
                                    if (mThirdSubjectData.getId().equals(subjectData.getThird_subject().get(i).getId())) {
                                        position = i;
                                    }
                                }
                                DailyPracticeReadyActivity.startActivity(_mActivity, subjectData, position);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String json) {
                        LogUtils.e(json);
                    }
                });
    }

    /**
     * Fetches how many users have taken the study plan for the subject and shows it in tvDataNum.
     */
    public void getLearningPlanNumber(String subjectId) {
        OkGo.<String>get("https://api.question-bank.example/mv1/default/get-click-exam")
                .tag(getClass().getSimpleName())
                .params("subject_id", subjectId)
                .execute(new JsonDataCallBack(_mActivity) {
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            Gson gson = new Gson();
                            LearningPlanNumberBean bean = gson.fromJson(json, LearningPlanNumberBean.class);
                            // A null parse result keeps the previous count, 0 at first, and still
                            // refreshes the label.
                            if (bean != null) {
                                mLearningPlanNumber = bean.getData();
                                tvDataNum.setText(mLearningPlanNumber + "人已获取");
                            } else {
                                tvDataNum.setText(mLearningPlanNumber + "人已获取");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String json) {
                        LogUtils.e(json);
                    }
                });
    }

    /**
     * Fills today's and total study duration and the percentage, with "%" appended. Parse failures
     * and error responses are ignored silently, so the views keep their previous text.
     */
    public void getUserInfo() {
        OkGo.<String>get("https://api.question-bank.example/mv1/user/info")
                .tag(getClass().getSimpleName())
                .execute(new JsonDataCallBack(_mActivity) {
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            UserBean userBean = new Gson().fromJson(json, UserBean.class);
                            tvToday.setText(userBean.getData().getTodayStudyDuration());
                            tvTotalDuration.setText(userBean.getData().getTotalDuration());
                            tvPercentage.setText(userBean.getData().getPercentage() + "%");
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String json) {
                    }
                });
    }
}
