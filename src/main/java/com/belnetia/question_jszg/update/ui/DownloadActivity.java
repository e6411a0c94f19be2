/*
 * Shows downloaded and in-progress videos as two swipeable tabs and drives an edit toggle on
 * whichever page is showing. initView wires the edit label, then initPage builds the two fragments
 * in fixed order, hands them to the tab strip and keeps the title styling and the label in step
 * with page changes. The click and page listeners cast by index, so index 0 must stay the
 * PolyvDownloadFragment and index 1 the PolyvDownloadingFragment.
 */
package com.belnetia.question_jszg.update.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.update.fragment.PolyvDownloadFragment;
import com.belnetia.question_jszg.update.fragment.PolyvDownloadingFragment;

import java.util.ArrayList;

public class DownloadActivity extends BaseActivity {
    private PolyvDownloadFragment downloadedFragment;
    private ArrayList<Fragment> mFragmentList;
    /**
     * Tab titles; their count sets the offscreen page limit and bounds the styling loop.
     */
    private final String[] courseTypes = {"已下载", "正在下载"};
    @BindView(R.id.mi_slidingPaneLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_download_content)
    ViewPager viewPager;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_download;
    }

    @Override
    public void initView() {
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is set from the state before toggling: a page not in edit mode shows
                // 取消 and enters edit mode, and a page in edit mode shows 编辑 and leaves it.
                int position = viewPager.getCurrentItem();
                Fragment fragment = mFragmentList.get(position);
                if (position == 0) {
                    PolyvDownloadFragment fragment1 = (PolyvDownloadFragment) fragment;
                    tvEdit.setText(fragment1.isEdit ? "编辑" : "取消");
                    fragment1.setEditStatus(!fragment1.isEdit);
                }
                if (position == 1) {
                    PolyvDownloadingFragment fragment1 = (PolyvDownloadingFragment) fragment;
                    tvEdit.setText(fragment1.isEdit ? "编辑" : "取消");
                    fragment1.setEditStatus(!fragment1.isEdit);
                }
            }
        });
        initPage();
    }

    @OnClick({R.id.img_Back})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.img_Back:
                finish();
                break;
        }
    }

    private void initPage(){
        // Drops any list from an earlier call so the pages are rebuilt from scratch.
        if (mFragmentList != null&&mFragmentList.size() > 0) {
            mFragmentList.clear();
            mFragmentList = null;
        }
        mFragmentList = new ArrayList<>();
        downloadedFragment = new PolyvDownloadFragment();
        Bundle bundle = new Bundle();
        // Only the finished-downloads page gets isFinished set to true.
        bundle.putBoolean("isFinished", true);
        downloadedFragment.setArguments(bundle);
        PolyvDownloadingFragment downloadingFragment = new PolyvDownloadingFragment();
        mFragmentList.add(downloadedFragment);
        mFragmentList.add(downloadingFragment);
        // This tab strip overload builds the pager's adapter from the titles and fragments using
        // this activity, so no adapter is set on the ViewPager here.
        tabLayout.setViewPager(viewPager,courseTypes,this,mFragmentList);
        // Keeps both pages alive so each keeps its own edit state while swiping.
        viewPager.setOffscreenPageLimit(courseTypes.length);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                selectType(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page keeps its own isEdit, so on a page change the label is recomputed from
                // the new page: 取消 while it is editing, 编辑 otherwise.
                selectType(position);
                if (position == 0) {
                    PolyvDownloadFragment fragment1 = (PolyvDownloadFragment) mFragmentList.get(position);
                    tvEdit.setText(fragment1.isEdit ? "取消" : "编辑");
                }
                if (position == 1) {
                    PolyvDownloadingFragment fragment1 = (PolyvDownloadingFragment) mFragmentList.get(position);
                    tvEdit.setText(fragment1.isEdit ? "取消" : "编辑");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        selectType(0);
    }
    private void selectType(int position) {
        // Bold 18 in subjectColor for the selected title, normal 16 black for the rest.
        for (int n = 0; n < courseTypes.length; n++) {
            if (position == n) {
                tabLayout.getTitleView(position).setTextSize(18);
                tabLayout.getTitleView(position).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tabLayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else {
                tabLayout.getTitleView(n).setTextSize(16);
                tabLayout.getTitleView(n).setTextColor(ContextCompat.getColor(this,R.color.black));
                tabLayout.getTitleView(n).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    /**
     * Null until initPage has run.
     */
    public PolyvDownloadFragment getDownloadedFragment(){
        return downloadedFragment;
    }
}
