/*
 * MagicIndicator adapter whose tab titles come straight from a string array of order types. Tab i
 * switches the ViewPager to page i, and an 18 dp accent line marks the selected tab.
 */
package com.belnetia.question_jszg.ui.navigator;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.custom_view.ScaleTransitionPagerTitleView;
import com.belnetia.question_jszg.utils.ResUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class QuestionOrderNavigator extends CommonNavigatorAdapter {
    private ViewPager mViewPager;
    /**
     * Only the array reference is stored, not a copy. Its length is the tab count and each element
     * is the label shown for that index.
     */
    private String[] mOrderTypes;

    public QuestionOrderNavigator(ViewPager mViewPager, String[] mOrderTypes) {
        this.mViewPager = mViewPager;
        this.mOrderTypes = mOrderTypes;
    }

    @Override
    public int getCount() {
        return mOrderTypes.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
        // No padding is set here, so titles keep whatever padding the title view gives itself.
        scaleTransitionPagerTitleView.setText(mOrderTypes[index]);
        scaleTransitionPagerTitleView.setSelectedColor(ResUtils.getColor(R.color.color_528afd));
        scaleTransitionPagerTitleView.setNormalColor(ResUtils.getColor(R.color.color_6));
        scaleTransitionPagerTitleView.setTextSize(16);
        // The click moves the pager to the tab's own index, so the array order has to follow the
        // pager's page order.
        scaleTransitionPagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
        return scaleTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 18));
        // Separate interpolators for the line's leading and trailing edges make it stretch while
        // it slides between tabs and settle at its fixed width.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2f));
        indicator.setColors(ResUtils.getColor(R.color.color_528afd));
        return indicator;
    }
}
