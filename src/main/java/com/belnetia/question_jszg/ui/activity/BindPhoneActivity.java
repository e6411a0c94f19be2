/*
 * Lets the user bind a phone number by checking the typed number and code, then asking the
 * presenter either to send a verification code or to submit the binding. The bind type and flag
 * come from the starting intent and go unchanged into the binding request. When a code is sent, a
 * 60-second countdown starts and disables the code button. When the binding succeeds, a sticky
 * event is posted and the app returns to the main screen.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.iview.IBindPhoneActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.BindPhoneActivityPresenter;
import com.belnetia.question_jszg.presenter.IBindPhoneActivityV2P;
import com.belnetia.question_jszg.utils.MessageEvent;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.Tools;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity implements IBindPhoneActivityDataCallBackListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.et_Phone)
    EditText etPhone;

    @BindView(R.id.tv_Affirm)
    TextView tvAffirm;
    @BindView(R.id.et_Code)
    EditText etCode;

    @BindView(R.id.tv_Code)
    TextView tvCode;
    /**
     * Presenter that runs the send-code and bind requests and reports back through this activity's
     * callback methods. It is created in initView and released in onDestroy.
     */
    private IBindPhoneActivityV2P mV2P;
    /**
     * Kept so that a new countdown, or onDestroy, can cancel the one already running.
     */
    private CountDownTimer mDownTimer;
    private String mBind_type;
    private int mBind_flag;

    @Override
    public void initView() {

        Intent intent = getIntent();
        mBind_type = intent.getStringExtra("bind_type");
        // Falls back to -1 when the intent carries no bind_flag extra; mBind_type is then null.
        mBind_flag = intent.getIntExtra("bind_flag", -1);

        mV2P = new BindPhoneActivityPresenter(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the window's decor view (see the generated binding), so it has
        // to run after super.onCreate.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.img_Back, R.id.tv_Affirm, R.id.tv_Code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Affirm:
                // The phone is checked before the code, so when both are wrong only the phone
                // error shows. The request goes out only when both checks pass.
                if (!Tools.isPhone(etPhone.getText().toString())) {
                    ShowToast.showError("请输入正确的手机号");
                } else if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ShowToast.showError("请输入验证码");
                } else {
                    mV2P.onBindPhoneData(mBind_type, mBind_flag, etPhone.getText().toString(), etCode.getText().toString(), this);
                }

                break;
            case R.id.tv_Code:
                if (!Tools.isPhone(etPhone.getText().toString())) {
                    ShowToast.showError("请输入正确的手机号");
                } else {
                    // Only the phone number is checked before a code is requested, and the fixed
                    // value "other" is passed as the second argument.
                    mV2P.onSendCodeData(etPhone.getText().toString(), "other", this);
                }


                break;
        }

    }

    /**
     * Restarts a 60-second countdown with one-second ticks. Any earlier countdown is cancelled
     * first, so two timers never write to tvCode at the same time.
     */
    public void countDown() {

        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        mDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds to the nearest second instead of cutting off the fraction: 59987 ms left
                // gives 59.987, which rounds to 60 and shows as 60s.
                long leaveTime = Math.round((double) millisUntilFinished / 1000);
                tvCode.setText(leaveTime + "s");
                tvCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the label resets and the button can be tapped again for
                // a new code.
                tvCode.setText("获取验证码");
                tvCode.setEnabled(true);
            }
        };
        mDownTimer.start();
    }


    @Override
    public void onBindPhoneDataCallBack() {
        // Posted as sticky, so a subscriber that registers after this activity has finished still
        // receives the event.
        EventBus.getDefault().postSticky(new MessageEvent(0));
        Intent intent = new Intent(BindPhoneActivity.this, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity: the activities above it are
        // cleared and the intent arrives through onNewIntent, so no new instance is stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();

    }

    @Override
    public void onSendCodeDataCallBack() {
        countDown();
    }

    @Override
    public void onErrorDataDataCallBack() {
        ShowToast.showError("此手机号已绑定第三方账号！");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its ticks stop updating the views of a destroyed activity.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        mV2P.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.bind_phone;
    }
}
