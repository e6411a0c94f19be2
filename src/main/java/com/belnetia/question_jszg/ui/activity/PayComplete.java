/*
 * Shows the payment-complete screen. initView fills in the amount and order number from the
 * starting intent's extras. Each of the two buttons posts a sticky MessageEvent carrying a route
 * number, then returns to MainActivity and finishes this screen. A presenter created in initView,
 * with this activity as its callback listener, is released in onDestroy.
 */
package com.belnetia.question_jszg.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.iview.IPayCompleteDataCallBackListener;
import com.belnetia.question_jszg.presenter.IPayCompleteV2P;
import com.belnetia.question_jszg.presenter.PayCompletePresenter;
import com.belnetia.question_jszg.utils.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付完成
 */
public class PayComplete extends BaseActivity implements IPayCompleteDataCallBackListener {

    /**
     * Fields are package-private because PayComplete_ViewBinding, in the same package, assigns
     * them directly.
     */
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_OrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tv_Money)
    TextView tvMoney;
    @BindView(R.id.tv_HomePage)
    TextView tvHomePage;
    @BindView(R.id.tv_PersonalCenter)
    TextView tvPersonalCenter;

    private IPayCompleteV2P mV2P;

    @Override
    public int getLayoutResID() {
        return R.layout.pay_complete;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the matching PayComplete_ViewBinding and fills the fields above, which initView
        // reads, so it depends on this binding being done first.
        ButterKnife.bind(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {

        mV2P = new PayCompletePresenter(this);

        toolbarBack.setVisibility(View.GONE);
        toolbarTitle.setText("支付完成");

        // Both extras are read as Strings; a missing one yields null, which string concatenation
        // prints, so an absent total_amount shows "¥null".
        String orderNumber = getIntent().getStringExtra("out_trade_no");

        String money = getIntent().getStringExtra("total_amount");

        tvMoney.setText("¥" + money);

        tvOrderNumber.setText("订单编号：" + orderNumber);

    }

    @Override
    public void onDataCallBack(String data) {
    }

    @OnClick({R.id.tv_HomePage, R.id.tv_PersonalCenter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_HomePage:     //跳转首页
                // Ids other than these two match no case and do nothing.
                JumpRoute(1);
                break;
            case R.id.tv_PersonalCenter:   //跳转个人中心
                JumpRoute(4);
                break;
        }
    }

    //跳转页面
    public void JumpRoute(int i) {
        MessageEvent eventPay = new MessageEvent(i);
        // A sticky post is kept by EventBus, so a subscriber that registers after this screen has
        // finished still gets the latest MessageEvent; posting before starting the activity means
        // it is already stored.
        EventBus.getDefault().postSticky(eventPay);
        Intent it = new Intent(this, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task has the activities
        // above it removed and is reused through onNewIntent rather than created again.
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(it);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Relies on initView having assigned mV2P before the activity is destroyed.
        mV2P.onDestroy();
        super.onDestroy();
    }

    /**
     * 禁用返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The superclass is never called and every key code, not only back, is reported as
        // unhandled.
        return false;
    }
}
