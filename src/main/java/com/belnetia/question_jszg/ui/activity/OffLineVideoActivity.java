/*
 * Hosts two fragment pages, the downloading and downloaded offline video lists, in a ViewPager
 * tied to a SlidingTabLayout, and restyles the tab titles whenever the selected page changes. Tab
 * taps and page swipes both lead into selectType, so the highlighted title follows either kind of
 * navigation. A manage/done toggle flips the isEdit flag and pushes the new value to both list
 * fragments through their getInstance() accessors, so both pages enter or leave edit mode
 * together.
 */
package com.belnetia.question_jszg.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.ui.fragment.OffLineVideoListDownloadFragment;
import com.belnetia.question_jszg.ui.fragment.OffLineVideoListDownloadingFragment;

import java.util.ArrayList;

/**
 * 离线视频Activity
 */
public class OffLineVideoActivity extends BaseActivity {
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_Video_List)
    ViewPager vpVideoList;

    @BindView(R.id.tv_Manage)
    TextView tvManage;
    /**
     * Tab labels ("downloading", "downloaded"); their order must match the fragment order in
     * mFragments, because index i of one is paired with index i of the other in setViewPager and
     * in selectType.
     */
    private String[] titles = {"下载中", "已下载"};
    /**
     * Edit-mode flag passed to both pages through setEditType; it starts false, so the first tap
     * on tv_Manage turns edit mode on and shows 完成.
     */
    public boolean isEdit;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.off_line_video;
    }

    @Override
    public void initView() {
        // Index 0 is the downloading list and index 1 the downloaded list, matching titles.
        mFragments.add(OffLineVideoListDownloadingFragment.getInstance());
        mFragments.add(OffLineVideoListDownloadFragment.getInstance());
        tablayout.setViewPager(vpVideoList, titles, this, mFragments);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Handles taps on a tab title, while swipes are handled by the page listener
                // below, so both paths end in the same styling.
                selectType(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        vpVideoList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                //滑动过程
            }

            @Override
            public void onPageSelected(int i) {
                //滑动结束
                selectType(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                //i=1:拖动中
                //i=2:自动滑向目标页，i=0:静止
            }
        });
        // Styles page 0 once at start, because the ViewPager starts on page 0 without reporting it
        // through onPageSelected.
        selectType(0);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Manage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Manage:
                // Leaving edit mode restores the 管理 (manage) label and entering it shows 完成
                // (done); both branches send the same new value to both fragments so the two pages
                // stay in step.
                if (isEdit) {
                    isEdit = false;
                    tvManage.setText("管理");
                    OffLineVideoListDownloadFragment.getInstance().setEditType(isEdit);
                    OffLineVideoListDownloadingFragment.getInstance().setEditType(isEdit);
                } else {
                    isEdit = true;
                    tvManage.setText("完成");
                    OffLineVideoListDownloadFragment.getInstance().setEditType(isEdit);
                    OffLineVideoListDownloadingFragment.getInstance().setEditType(isEdit);
                }
                break;
        }
    }


    /**
     * 选择更改文字类型
     *
     * @param position 0:下载中
     *                 1：已下载
     */
    private void selectType(int position) {
        // Walks every tab index: the selected one becomes 18sp bold in subjectColor and all others
        // 16sp normal black, e.g. position 1 leaves tab 0 normal and makes tab 1 bold. A position
        // outside 0..titles.length-1 matches no index and leaves every tab unhighlighted.
        for (int i = 0; i < titles.length; i++) {
            if (position == i) {
                tablayout.getTitleView(position).setTextSize(18);
                tablayout.getTitleView(position).setTextColor(ContextCompat.getColor(this, R.color.subjectColor));
                tablayout.getTitleView(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tablayout.getTitleView(i).setTextSize(16);
                tablayout.getTitleView(i).setTextColor(ContextCompat.getColor(this, R.color.black));
                tablayout.getTitleView(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }
}
