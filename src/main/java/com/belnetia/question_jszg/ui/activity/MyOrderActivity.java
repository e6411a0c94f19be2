/*
 * Shows the user's orders in four swipeable tabs. Each tab is a MyOrderListFragment whose status
 * argument comes from the tab title. Fragments ask for a deletion through onDeleteOrder. The
 * presenter then runs it and calls onDataCallBack, which refreshes every tab. onNewIntent
 * refreshes the tabs the same way when the activity is brought back. A "tag" extra equal to "待支付"
 * opens on the pending-payment tab.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.iview.IMyOrderActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.IMyOrderActivityV2P;
import com.belnetia.question_jszg.presenter.MyOrderActivityPresenter;
import com.belnetia.question_jszg.ui.fragment.MyOrderListFragment;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity  implements IMyOrderActivityDataCallBackListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.img_Find)
    ImageView imgFind;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_Order)
    ViewPager vpOrder;
    /**
     * The order matters: index 2 must stay "待支付" for setCurrentItem(2) in initView, and each title
     * needs a matching case in the switch there.
     */
    private String[] titles={"全部", "已支付", "待支付", "已取消"};
    private ArrayList<Fragment> mFragments=new ArrayList<>();
    private IMyOrderActivityV2P mV2P;

    @OnClick({R.id.img_Back, R.id.img_Find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.img_Find:
                break;
        }
    }

    //接收其他页面返回栈的回调
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Every entry in mFragments is a MyOrderListFragment, so the cast holds. All tabs are
        // reloaded, since an order may have changed status.
        for(int i=0;i<mFragments.size();i++){//刷新所有的fragment
            MyOrderListFragment controlFragment = ((MyOrderListFragment)mFragments.get(i));
            controlFragment.refreshData();
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.my_order;
    }

    @Override
    public void initView() {
        mV2P=new MyOrderActivityPresenter(this);
        String tag=getIntent().getStringExtra("tag");
        //初始化数据
        for (String title : titles) {
            MyOrderListFragment fragment = new MyOrderListFragment();
            Bundle bundle = new Bundle();
            switch (title){
                // Maps each title to the status value the fragment filters by. A title with no
                // case would get an empty bundle.
                case "全部":
                    bundle.putString("status","all");
                    break;
                case "已支付":
                    bundle.putString("status","paid");
                    break;
                case "待支付":
                    bundle.putString("status","waitpay");
                    break;
                case "已取消":
                    bundle.putString("status","cancelled");
                    break;
            }
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        // Pairs the ViewPager with the tab strip, which uses titles as labels and this activity's
        // fragment manager to host mFragments.
        tablayout.setViewPager(vpOrder,titles,this,mFragments);
        //预加载所有页面
        vpOrder.setOffscreenPageLimit(titles.length);

        //对待支付做一个处理
        if(tag != null && tag.equals("待支付")){
            // Index 2 is the "待支付" tab in titles.
            vpOrder.setCurrentItem(2);
        }
    }

    //监听删除订单的回调
    public void onDeleteOrder(String order_id){
        // Passes this activity as the listener, so success comes back through onDataCallBack.
        mV2P.onDeleteOrderData(order_id,this);
    }

    /**
     * 删除订单成功的回调
     */
    @Override
    public void onDataCallBack() {
        for(int i=0;i<mFragments.size();i++){//刷新所有的fragment
            MyOrderListFragment controlFragment = ((MyOrderListFragment)mFragments.get(i));
            controlFragment.refreshData();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        mV2P.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
