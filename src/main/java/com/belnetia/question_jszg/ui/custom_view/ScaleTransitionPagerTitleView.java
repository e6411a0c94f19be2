/*
 * Adds size scaling to the colour-fading pager title. The enter and leave callbacks interpolate
 * the scale between 0.8 and 1 by the swipe fraction, while the selected and deselected callbacks
 * jump straight to the end state.
 */
package com.belnetia.question_jszg.ui.custom_view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 切换时颜色渐变并缩放的标题：选中时原大小，未选中时缩小到 MIN_SCALE。
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private static final float MIN_SCALE = 0.8f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        // The title starts at the unselected size until a selection callback arrives.
        setScale(MIN_SCALE);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // enterPercent 0.5 gives 0.8 + 0.2 × 0.5 = 0.9; leaving mirrors this, from 1 at 0 to 0.8
        // at 1.
        setScale(MIN_SCALE + (1.0f - MIN_SCALE) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        setScale(1.0f + (MIN_SCALE - 1.0f) * leavePercent);
    }

    /**
     * 没有滑动过程直接选中时，颜色和大小一步到位
     */
    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(getSelectedColor());
        setScale(1.0f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(getNormalColor());
        setScale(MIN_SCALE);
    }

    private void setScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
