/*
 * Sets up the study record screen. initView titles the bar, then builds the question and lesson
 * record fragments and hands them, with the titles, to a SlidingTabLayout that drives the
 * ViewPager. The layout from getLayoutResID must contain the title bar, tab layout and pager ids
 * that initView looks up.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.ui.fragment.LessonRecordFragment;
import com.belnetia.question_jszg.ui.fragment.SubjectRecordFragment;

import java.util.ArrayList;

/**
 * 学习记录：做题记录（SubjectRecordFragment）和课程记录（LessonRecordFragment）两个标签页。
 */
public class StudyRecordActivity extends BaseActivity {

    /**
     * Tab i shows mFragments[i], so the order must match titles.
     */
    private final String[] titles = {"做题记录", "课程记录"};
    /**
     * Filled in initView, in the same order as titles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    /**
     * Builds the launching intent, which carries no extras.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, StudyRecordActivity.class);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.study_record;
    }

    @Override
    public void initView() {
        TitleBar titleBar = findViewById(R.id.tb_study_record_title_bar);
        setTitleInfo(titleBar, "学习记录");
        SlidingTabLayout tablayout = findViewById(R.id.tablayout);
        ViewPager vpRecord = findViewById(R.id.vp_Record);
        mFragments.add(SubjectRecordFragment.newInstance());
        mFragments.add(LessonRecordFragment.newInstance());
        tablayout.setViewPager(vpRecord, titles, this, mFragments);
        // A limit equal to the tab count keeps both fragments created while the user switches
        // tabs, so neither is torn down and rebuilt on a swipe.
        vpRecord.setOffscreenPageLimit(titles.length);
    }
}
