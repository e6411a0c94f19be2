/*
 * Builds a MagicIndicator tab strip from a list of subjects, with one scaling title per subject
 * and an 18 dp accent line under the selected tab. Tab clicks are not tied to any pager here. Each
 * click goes to an optional listener with the tab index, so the caller decides what selecting a
 * tab does.
 */
package com.belnetia.question_jszg.ui.navigator;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.ui.custom_view.ScaleTransitionPagerTitleView;
import com.belnetia.question_jszg.utils.ResUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class DailyPracticeNavigator extends CommonNavigatorAdapter {
    /**
     * Drives both the tab count and the labels and is read directly, so a null list fails in
     * getCount and an index past its end fails in getTitleView.
     */
    private List<UserBean.DataBean.ThirdSubject> mSelectedDataList;

    public DailyPracticeNavigator(List<UserBean.DataBean.ThirdSubject> mSelectedDataList) {
        this.mSelectedDataList = mSelectedDataList;
    }

    @Override
    public int getCount() {
        return mSelectedDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
        // Only right padding of 12 dp is set, which spaces the tabs apart without indenting the
        // first one.
        scaleTransitionPagerTitleView.setPadding(0,0,UIUtil.dip2px(context,12),0);
        scaleTransitionPagerTitleView.setText(mSelectedDataList.get(index).getName());
        scaleTransitionPagerTitleView.setSelectedColor(ResUtils.getColor(R.color.color_528afd));
        scaleTransitionPagerTitleView.setNormalColor(ResUtils.getColor(R.color.color_6));
        scaleTransitionPagerTitleView.setTextSize(16);
        // The lambda captures the tab index and reads the listener field at click time, so a
        // listener set after the titles are built still receives clicks, and clicks are ignored
        // while none is set.
        scaleTransitionPagerTitleView.setOnClickListener(v -> {
            if (null != onItemClickListener){
                onItemClickListener.onItemClick(v,index);
            }
        });
        return scaleTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY makes the line use the fixed width set next instead of following the
        // title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 18));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2f));
        indicator.setColors(ResUtils.getColor(R.color.color_528afd));
        return indicator;
    }


    /**
     * Stays null until setOnItemClickListener is called; passing null again silences tab clicks.
     */
    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
