/*
 * Runs the question-bank home screen: a title bar with the subject name, plus a ViewPager holding
 * one QuestionHomeDetailFragment per third-level subject, with a MagicIndicator tab strip bound to
 * it. When the fragment becomes visible, it reads the current subject from MainActivity and
 * rebuilds pages, tabs and the banner request only if the subject object has changed;
 * setSubjectData forces the same rebuild. A CountDownTimer started in onBindView formats the
 * remaining time as hour, minute and second strings every second and pushes them to every page,
 * restarting itself when it ends. onDestroy stops the timer and clears the static instance.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseDelegate;
import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.bean.HomeBannerBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.ui.activity.QuestionSearchActivity;
import com.belnetia.question_jszg.ui.activity.SelectSubjectActivity;
import com.belnetia.question_jszg.ui.adapter.QuestionSubjectPagerAdapter;
import com.belnetia.question_jszg.ui.navigator.QuestionHomeNavigator;
import com.belnetia.question_jszg.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * @description 题库首页
 */
public class QuestionHomeFragment extends BaseDelegate {
    /**
     * getInstance returns this one instance and creates it on the first call or after the previous one is destroyed.
     */
    private static QuestionHomeFragment mHomeFragment;//静态单例

    public static QuestionHomeFragment getInstance() {
        if (mHomeFragment == null) {
            mHomeFragment = new QuestionHomeFragment();
        }
        return mHomeFragment;
    }

    @BindView(R.id.ll_question_home_title_bar)
    LinearLayout mTitleBar;
    @BindView(R.id.tv_question_home_subject_name)
    TextView tvName;//科目名字
    @BindView(R.id.mi_question_home_indicator)
    MagicIndicator miIndicator;//指示器
    @BindView(R.id.vp_question_home_pager)
    ViewPager vpPager;//切换子题库ViewPage

    private UserBean.DataBean mSubjectData;//当前科目的类别
    private List<Fragment> mFragmentList;//三级科目页面列表
    private QuestionSubjectPagerAdapter mPagerAdapter;//切换式三级科目Adapter
    private CountDownTimer mTimer;//倒计时器
    private String[] mCountDownStr = new String[3];//倒计时字符串数组
    /**
     * Last banner data parsed by getHomeBanner; stays null until a request succeeds, and is read
     * back through getHomeBannerData.
     */
    private HomeBannerBean mHomeBannerData;
    @Override
    public Object setLayout() {
        return R.layout.frg_question_home;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Dark status-bar icons, with the title bar padded so it sits below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(mTitleBar)
                .init();
        //初始化倒计时器
        mTimer = initTimer(18000000).start();
        mTimer.start();

    }

    //懒加载
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Compared by reference: pages are rebuilt only when MainActivity now holds a different
        // object, and nothing is built while it holds none.
        if (mSubjectData == null || mSubjectData != ((MainActivity) _mActivity).getSubjectData()) {
            mSubjectData = ((MainActivity) _mActivity).getSubjectData();
            if (mSubjectData != null) {
                initPage();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static field only when it still points at this fragment, so a newer instance
        // created after this one is kept.
        if (mHomeFragment == this) {
            mHomeFragment = null;
        }
        if (mTimer != null) {
            // Cancelling stops further ticks from reaching the detail pages after this fragment is
            // gone.
            mTimer.cancel();
            mTimer = null;
        }
    }

    //更新科目信息
    public void setSubjectData(UserBean.DataBean subjectData) {
        // Rebuilds at once, so the views must already be bound; unlike onSupportVisible, it
        // rebuilds even when given the same subject object.
        mSubjectData = subjectData;
        initPage();
    }

    //初始化子题库 数据,切换指示器,页面
    private void initPage() {
        tvName.setText(mSubjectData.getSubject().getName());
        //如果不是空的则清空
        if (mFragmentList != null && mFragmentList.size() > 0) {
            mFragmentList.clear();
            mFragmentList = null;
        }
        mFragmentList = new ArrayList<>();
        //循环生成子题库页面
        for (UserBean.DataBean.ThirdSubject item : mSubjectData.getThird_subject()) {
            // Pages are created in third-subject order, and the pager adapter and navigator get
            // the same subject list, so tab i matches page i.
            QuestionHomeDetailFragment fragment = QuestionHomeDetailFragment.newInstance(mSubjectData.getSubject(), item);
            mFragmentList.add(fragment);
        }
        //ViewPage适配器
        mPagerAdapter = new QuestionSubjectPagerAdapter(getChildFragmentManager(), mFragmentList, mSubjectData.getThird_subject());
        //预加载
        vpPager.setOffscreenPageLimit(mFragmentList.size());
        // With the offscreen limit set to the page count, every page stays attached once created,
        // so none is rebuilt when the user swipes between tabs.
        vpPager.setAdapter(mPagerAdapter);
        //绑定指示器
        QuestionHomeNavigator navigator = new QuestionHomeNavigator(vpPager, mSubjectData.getThird_subject());
        CommonNavigator commonNavigator = new CommonNavigator(_mActivity);
        commonNavigator.setAdapter(navigator);
        miIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so that swipes move the selected tab and its scroll
        // position.
        ViewPagerHelper.bind(miIndicator, vpPager);
        // Returns to the first page after each rebuild; that is also the page getHomeBanner
        // targets if its answer arrives before the user swipes.
        vpPager.setCurrentItem(0);
        //请求当前子题库Banner图
        getHomeBanner();

    }

    @OnClick({R.id.iv_subject_select, R.id.tv_question_home_search})
    public void onQuestionHomeClick(View view) {
        // Both actions pass the current subject data so the opened screen works within that
        // subject.
        switch (view.getId()) {
            case R.id.iv_subject_select:
                SelectSubjectActivity.startActivity(getActivity(), null, mSubjectData);
                break;
            case R.id.tv_question_home_search:
                QuestionSearchActivity.startActivity(_mActivity, mSubjectData.getSubject_id());
                break;
        }
    }

    //初始化倒计时器 时长以毫秒计,每秒回调一次
    private CountDownTimer initTimer(long days) {
        return new CountDownTimer(days, 1000) {
            @Override
            public void onTick(long l) {
                // Example: l = 3,725,000 ms gives 1 hour (rest 125,000), 2 minutes (rest 5,000)
                // and 5 seconds, so the array becomes 01, 02, 05. With l = 59,500, hours and
                // minutes both come out as 00 and seconds as 59, and the leftover 500 ms is
                // dropped.
                long time = l;//距离结束的时间
                int[] units = {60 * 60 * 1000, 60 * 1000, 1000};//时分秒的单位毫秒
                for (int i = 0; i < units.length; i++) {
                    if (time >= units[i]) {//时间还有
                        long count = time / units[i];
                        time -= count * units[i];
                        //不够10就在前面添0
                        mCountDownStr[i] = count <= 9 ? "0" + count : count + "";
                    } else {
                        //没时间了,填00
                        mCountDownStr[i] = "00";
                    }
                }
                //有页面才给页面发时间字符
                if (mFragmentList != null && mFragmentList.size() > 0) {
                    // The same array object is handed to every page and overwritten on the next
                    // tick, so pages see it change in place; the cast holds because initPage puts
                    // only QuestionHomeDetailFragment pages in the list.
                    for (Fragment fragment : mFragmentList) {
                        QuestionHomeDetailFragment item = (QuestionHomeDetailFragment) fragment;
                        item.setCountDown(mCountDownStr);
                    }
                }
            }

            @Override
            public void onFinish() {
                //取消旧的
                if (mTimer != null) {
                    // Cancels whatever timer mTimer holds and starts a fresh one of the same
                    // length, so the countdown keeps repeating until onDestroy cancels it.
                    mTimer.cancel();
                    mTimer = null;
                }
                //重新生成
                mTimer = initTimer(18000000).start();
            }
        };
    }

    //请求三级科目Banner内容数据
    public void getHomeBanner() {
        // Asynchronous: the callback runs later and writes to whichever page is selected at that
        // moment, not the one selected when the request was sent.
        OkGo.<String>get("https://api.example/mv1/picture/carousel")
                .tag(this.getClass().getSimpleName())
                .execute(new JsonDataCallBack(_mActivity) {
                    @Override
                    public void onDataSuccess(String json) {

                        try {
                            Gson gson = new Gson();
                            mHomeBannerData = gson.fromJson(json, HomeBannerBean.class);
                            // Only the selected page receives the banner; other pages can read it
                            // later through getHomeBannerData. A parse failure or an empty page
                            // list ends in the catch below.
                            QuestionHomeDetailFragment fragment = (QuestionHomeDetailFragment) mFragmentList.get(vpPager.getCurrentItem());
                            fragment.setBanner(mHomeBannerData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String result) {
                        // Errors are only logged, and mHomeBannerData keeps its previous value.
                        LogUtils.e(result);
                    }
                });
    }

    public HomeBannerBean getHomeBannerData() {
        return mHomeBannerData;
    }

}
