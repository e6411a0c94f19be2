/*
 * Rebinds the account to a new phone number after the user proves ownership with an SMS code. The
 * send-code view asks the presenter for a code once the entered number passes Tools.isPhone.
 * onSendCodeDataCallBack then starts a 60-second countdown that disables that view. The confirm
 * view sends the number and code to the presenter, and onChangePhoneDataCallBack writes the number
 * into Tools.userBean, returns RESULT_OK and finishes. mV2P must be created in initView before any
 * click, and onDestroy releases it and cancels the timer.
 */
package com.belnetia.question_jszg.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.iview.IChangeBindingPhoneActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.ChangeBindingPhoneActivityPresenter;
import com.belnetia.question_jszg.presenter.IChangeBindingPhoneActivityV2P;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.Tools;

/**
 * 修改绑定手机号码
 */
public class ChangePhoneActivity extends BaseActivity implements IChangeBindingPhoneActivityDataCallBackListener {
    //Title_bar
    @BindView(R.id.tb_change_phone_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_Phone)
    EditText etPhone;
    @BindView(R.id.tv_Send_Code)
    TextView tvSendCode;
    @BindView(R.id.et_Code)
    EditText etCode;

    private IChangeBindingPhoneActivityV2P mV2P;
    private CountDownTimer mDownTimer;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initView() {
        setTitleInfo(mTitleBar, "更改手机号");
        mV2P = new ChangeBindingPhoneActivityPresenter(this);
    }

    @OnClick({R.id.tv_Send_Code, R.id.tv_Affirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Send_Code:
                //发送短信验证码
                if (!Tools.isPhone(etPhone.getText().toString())) {
                    ShowToast.showError("请输入正确的手机号");
                } else {
                    // The request carries the purpose string "other", unlike the "forget" used on
                    // the password screen.
                    mV2P.onSendCodeData(etPhone.getText().toString(), "other", this);
                }
                break;
            case R.id.tv_Affirm:
                //确定
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ShowToast.showError("请输入短信验证码");
                } else if (!Tools.isPhone(etPhone.getText().toString())) {
                    ShowToast.showError("请输入正确的手机号");
                } else {
                    //修改手机号
                    mV2P.onChangePhoneData(etPhone.getText().toString(), etCode.getText().toString(), this);
                }
                break;
        }
    }

    /**
     * 短信重新发送计时功能
     */
    public void countDown() {
        // An earlier timer is cancelled before the replacement starts, so only one timer writes
        // the label.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        mDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 59,990 ms left rounds to 60s.
                long leaveTime = Math.round((double) millisUntilFinished / 1000);
                tvSendCode.setText(leaveTime + "s");
                tvSendCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                tvSendCode.setText("获取验证码");
                tvSendCode.setEnabled(true);
            }
        };
        mDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        mV2P.onDestroy();
        if (null != mDownTimer) {
            mDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onSendCodeDataCallBack() {
        countDown();
    }

    @Override
    public void onChangePhoneDataCallBack() {
        // Reads the field at callback time, so the stored number is whatever the field holds when
        // the presenter reports success.
        Tools.userBean.setPhone(etPhone.getText().toString());
        ToastUtils.show("修改成功");
        // RESULT_OK tells a caller that started this screen for a result that the number changed.
        setResult(RESULT_OK);
        finish();
    }
}
