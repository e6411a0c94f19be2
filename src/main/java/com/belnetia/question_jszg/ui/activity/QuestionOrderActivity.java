/*
 * Shows the user's orders in three tabs, one per order status. initPage makes one list fragment
 * per status key and gives the fragments to a pager adapter along with the tab labels. It then
 * binds a MagicIndicator navigator to the pager and starts on the first tab.
 */
package com.belnetia.question_jszg.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseSupportActivity;
import com.belnetia.question_jszg.ui.adapter.QuestionOrderPagerAdapter;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.ui.fragment.QuestionOrderListFragment;
import com.belnetia.question_jszg.ui.navigator.QuestionOrderNavigator;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class QuestionOrderActivity extends BaseSupportActivity {

    @BindView(R.id.tb_question_order_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.mi_question_order_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.vp_question_order_pager)
    ViewPager mViewPager;

    /**
     * Labels and status keys are parallel arrays: the label at index i titles the fragment made
     * from the status at index i, so both arrays must keep the same length and order.
     */
    private final String[] orderTypes = {"全部", "待付款", "已付款"};
    private final String[] orderStatus = {"all", "waitpay", "paid"};
    private List<Fragment> mFragmentList;
    private QuestionOrderPagerAdapter mPagerAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_question_order;
    }

    @Override
    public void initView() {
        setTitleInfo(mTitleBar, "我的订单");
        initPage();
    }

    private void initPage() {
        // An earlier list is cleared and dropped before a fresh one is built.
        if (mFragmentList != null && mFragmentList.size() > 0) {
            mFragmentList.clear();
            mFragmentList = null;
        }
        mFragmentList = new ArrayList<>();
        for (String status : orderStatus) {
            QuestionOrderListFragment listFragment = QuestionOrderListFragment.newInstance(status);
            mFragmentList.add(listFragment);
        }

        mPagerAdapter = new QuestionOrderPagerAdapter(getSupportFragmentManager(), mFragmentList, orderTypes);
        // A limit equal to the fragment count keeps all three tabs alive while swiping.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setAdapter(mPagerAdapter);

        QuestionOrderNavigator questionOrderNavigator = new QuestionOrderNavigator(mViewPager, orderTypes);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the tabs across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(questionOrderNavigator);
        mIndicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(mIndicator, mViewPager);
        mViewPager.setCurrentItem(0);
    }
}
