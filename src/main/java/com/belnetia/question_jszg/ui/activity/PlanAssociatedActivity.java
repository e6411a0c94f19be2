/*
 * Hosts three tabbed pages (我的课程, 我的题库 and 我的关注) in a ViewPager driven by a SlidingTabLayout, with
 * a back image that finishes the activity. getLayoutResID and initView override BaseActivity. In
 * initView the fragments are added in the same order as titles, so each tab label matches its
 * page.
 */
package com.belnetia.question_jszg.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.ui.fragment.MyConcernPlanFragment;
import com.belnetia.question_jszg.ui.fragment.MyCoursesPlanFragment;
import com.belnetia.question_jszg.ui.fragment.MyInformationPlanFragment;

import java.util.ArrayList;

/**
 * Description: 选择关联收藏计划
 */
public class PlanAssociatedActivity extends BaseActivity {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_Plan)
    ViewPager vpPlan;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Order must match the fragments added in initView: the tab at index i shows titles[i].
     */
    private String[] titles = {"我的课程", "我的题库", "我的关注"};

    @Override
    public int getLayoutResID() {
        return R.layout.plan_associated;
    }

    @Override
    public void initView() {
        mFragments.add(MyCoursesPlanFragment.getMyCoursesPlanFragment());
        mFragments.add(MyInformationPlanFragment.getMyInformationPlanFragment());
        mFragments.add(MyConcernPlanFragment.getMyConcernPlanFragment());
        tablayout.setViewPager(vpPlan, titles, this, mFragments);
        // The limit equals the page count (3), so every page stays alive when switching tabs.
        vpPlan.setOffscreenPageLimit(titles.length);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.img_Back)
    public void onViewClicked() {
        finish();
    }

}
