/*
 * Hosts two pages in a ViewPager with a sliding tab bar and keeps the tab styling, the edit button
 * and the edit mode in step with the page shown. Position 0 holds LearnDownFragment and position 1
 * holds LearnFragment. The edit button toggles isEdit and passes it to LearnFragment, and
 * selectType runs on every tab or page change. Each fragment is reached through its getInstance()
 * when one page asks the other to reload.
 */
package com.belnetia.question_jszg.update.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.update.fragment.LearnDownFragment;
import com.belnetia.question_jszg.update.fragment.LearnFragment;

import java.util.ArrayList;

/**
 * 我的学习资料：学习资料（可下载）和我的下载（本地已下载，可编辑删除）两页。
 * 两个 Fragment 通过 refreshData / refreshDataDown 让对方刷新。
 */
public class MyLearnActivity extends BaseActivity {

    /**
     * titles[i] labels mFragments.get(i), and selectType loops over titles.length, so a new page
     * needs both a title and a fragment, in the same order.
     */
    private String[] titles = {"学习资料", "我的下载"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private SlidingTabLayout tablayout;
    private ViewPager vpLearn;
    private TextView tvEdit;
    /**
     * 我的下载是否在编辑（删除）状态
     */
    private boolean isEdit;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_my_learn;
    }

    @Override
    public void initView() {
        tablayout = findViewById(R.id.tablayout);
        vpLearn = findViewById(R.id.vp_learn);
        tvEdit = findViewById(R.id.tv_edit);
        findViewById(R.id.img_Back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEdit = !isEdit;
                tvEdit.setText(isEdit ? "取消" : "编辑");
                // Only LearnFragment at page 1 receives the edit flag; the button is hidden on
                // page 0.
                LearnFragment.getInstance().editStatus(isEdit);
            }
        });

        // This order fixes the page positions that selectType checks: index 1 must stay
        // LearnFragment for the edit button to appear on its page.
        mFragments.add(LearnDownFragment.getInstance());
        mFragments.add(LearnFragment.getInstance());
        tablayout.setViewPager(vpLearn, titles, this, mFragments);
        // 两页都保留，互相刷新时对方的列表已创建
        vpLearn.setOffscreenPageLimit(titles.length);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Both this listener and the page listener call selectType, so one tab tap can run
                // it twice. It sets everything from the position alone, so running it again
                // changes nothing.
                selectType(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vpLearn.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectType(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after setViewPager so that the title views exist, and styles the first page, for
        // which ViewPager reports no initial onPageSelected.
        selectType(0);
    }

    /**
     * 选中页标题加粗变色；编辑按钮只在“我的下载”页显示，离开时退出编辑
     */
    private void selectType(int position) {
        for (int i = 0; i < titles.length; i++) {
            if (position == i) {
                tablayout.getTitleView(i).setTextSize(18);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
        tvEdit.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        // Leaving page 1 while in edit mode resets the flag, the button text and the fragment, so
        // returning to page 1 starts outside edit mode.
        if (position != 1 && isEdit) {
            isEdit = false;
            tvEdit.setText("编辑");
            LearnFragment.getInstance().editStatus(false);
        }
    }

    /**
     * 我的下载删除了文件后调用：刷新学习资料页的下载状态
     */
    public void refreshData() {
        LearnDownFragment.getInstance().refreshData();
    }

    /**
     * 学习资料下载完成后调用：重新读取我的下载列表
     */
    public void refreshDataDown() {
        // Posted to the main thread so that a caller on a worker thread can trigger the reload
        // without touching views off the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LearnFragment.getInstance().initData();
            }
        });
    }
}
