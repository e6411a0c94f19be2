/*
 * Supplies MagicIndicator with bold, scaling subject tabs and a 30 dp underline, and ties each tab
 * to a ViewPager page. The tab count and labels come from the subject list, and a click on tab i
 * moves the pager to page i. The list order must therefore match the pager's page order.
 */
package com.belnetia.question_jszg.ui.navigator;

import android.content.Context;
import android.graphics.Typeface;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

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

public class QuestionHomeNavigator extends CommonNavigatorAdapter {
    /**
     * This pager is moved on every tab click. Tab i maps to page i with no offset.
     */
    private ViewPager mViewPager;
    private List<UserBean.DataBean.ThirdSubject> mSelectedDataList;

    public QuestionHomeNavigator(ViewPager mViewPager, List<UserBean.DataBean.ThirdSubject> mSelectedDataList) {
        this.mViewPager = mViewPager;
        this.mSelectedDataList = mSelectedDataList;
    }

    @Override
    public int getCount() {
        // A null subject list throws here.
        return mSelectedDataList.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
        // Pads 6 dp on both sides, so neighboring titles sit 12 dp apart.
        scaleTransitionPagerTitleView.setPadding(UIUtil.dip2px(context,6),0,UIUtil.dip2px(context,6),0);
        scaleTransitionPagerTitleView.setText(mSelectedDataList.get(index).getName());
        // The selected title uses color_333333, not the accent that the indicator line uses below.
        scaleTransitionPagerTitleView.setSelectedColor(ResUtils.getColor(R.color.color_333333));
        scaleTransitionPagerTitleView.setNormalColor(ResUtils.getColor(R.color.color_6));
        scaleTransitionPagerTitleView.setTextSize(16);
        // The bold typeface is set on every title, selected or not.
        scaleTransitionPagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The captured index is passed straight to the pager, so the pager needs at least as many
        // pages as there are subjects.
        scaleTransitionPagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
        return scaleTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        // With MODE_EXACTLY the line is always 30 dp wide, whatever the title's length.
        indicator.setLineWidth(UIUtil.dip2px(context, 30));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2f));
        indicator.setColors(ResUtils.getColor(R.color.color_528afd));
        return indicator;
    }
}
