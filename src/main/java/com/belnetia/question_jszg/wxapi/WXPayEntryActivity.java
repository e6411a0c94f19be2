package com.belnetia.question_jszg.wxapi;

import android.content.Intent;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.iview.IWXPayEntryActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.IWXPayEntryActivityV2P;
import com.belnetia.question_jszg.presenter.WXPayEntryActivityPresenter;
import com.belnetia.question_jszg.ui.activity.MyOrderActivity;
import com.belnetia.question_jszg.ui.activity.PayComplete;
import com.belnetia.question_jszg.utils.MessageEvent;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.Tools;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调。WeChat opens this screen by name after the PayReq sent from OrderPayActivity. A
 * paid order is confirmed with the server and then shown in PayComplete; a cancelled or failed
 * one leads to the order list, as the Alipay path of OrderPayActivity does.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler, IWXPayEntryActivityDataCallBackListener {

    private IWXPayEntryActivityV2P mV2P;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_wx_pay_entry;
    }

    @Override
    public void initView() {
        mV2P = new WXPayEntryActivityPresenter(this);
        if (!WXConstants.WX_API.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WXConstants.WX_API.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The prepay id WeChat echoes back and the order being paid (set by
                // OrderPayActivity) are sent to the server, which answers with the trade number
                // and amount.
                mV2P.onRequestData(((PayResp) baseResp).prepayId, Tools.order_id, this);
            } else {
                ShowToast.showError("订单支付取消");
                toOrderList();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onDataCallBack(String orderId, String payResult) {
        Intent intent = new Intent(this, PayComplete.class);
        intent.putExtra("out_trade_no", orderId);
        intent.putExtra("total_amount", payResult);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPayErrorCallBack() {
        toOrderList();
    }

    /**
     * MainActivity is brought back on the mine tab with the order list above it, so Back from the
     * list lands on the main screen.
     */
    private void toOrderList() {
        EventBus.getDefault().postSticky(new MessageEvent(4));
        Intent[] intents = {new Intent(this, MainActivity.class), new Intent(this, MyOrderActivity.class)};
        intents[0].addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivities(intents);
        finish();
    }

    @Override
    protected void onDestroy() {
        mV2P.onDestroy();
        super.onDestroy();
    }
}
