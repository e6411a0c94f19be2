/*
 * Checks that the user controls the stored phone number by SMS code before opening the
 * change-phone screen. initView reads the number from preferences. The send button posts it to the
 * SMS endpoint, and only after success does countDown lock the button for 60 seconds. The confirm
 * button posts the typed code, and on success ChangePhoneActivity is started for a result, which
 * onActivityResult passes back to this screen's caller before closing. mDownTimer is shared by the
 * timer, the send path and onDestroy.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.LogUtils;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.StringUtils;
import com.belnetia.question_jszg.utils.Tools;

public class CheckPhoneActivity extends BaseActivity {
    /**
     * Request code for the ChangePhoneActivity launch; onActivityResult does not compare against
     * it, so any returned result closes this screen.
     */
    private final int CHANGE_PHONE_REQ = 10086;
    @BindView(R.id.tb_check_phone_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_Phone)
    TextView tvPhone;//手机号
    @BindView(R.id.tv_Send_Code)
    TextView tvSendCode;//发送验证码
    @BindView(R.id.et_Code)
    EditText etCode;//验证码

    private CountDownTimer mDownTimer;
    private String mPhone;

    @Override
    public void initView() {
        setTitleInfo(mTitleBar, "更改手机号");
        // The number comes from stored preferences, not user input; an empty value shows an error
        // toast and finishes the activity.
        mPhone = Tools.SPUtilsGet("userPhone");
        if (StringUtils.isNull(mPhone)) {
            ShowToast.showError("账号异常，请稍后再试！");
            finish();
        }
        tvPhone.setText(mPhone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the child screen's result code unchanged to whoever opened this activity, then
        // closes, so the caller sees the outcome of the whole flow.
        setResult(resultCode);
        finish();
    }

    @OnClick({R.id.tv_Send_Code, R.id.tv_Affirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Send_Code://发送验证码
                // The stored number is format-checked before any request, and "other" is sent as
                // the SMS type for this flow.
                if (!Tools.isPhone(mPhone)) {
                    ShowToast.showError("请输入正确的手机号");
                } else {
                    sendCode("other");
                }
                break;
            case R.id.tv_Affirm://确定
                if (TextUtils.isEmpty(etCode.getText().toString()))
                    ShowToast.showError("请输入短信验证码");
                else
                    checkPhone(etCode.getText().toString());
                break;
        }
    }

    /**
     * 倒计时60秒，一次1秒
     */
    public void countDown() {
        // Cancelling any earlier timer keeps only one countdown writing to the button when a code
        // is re-sent.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        mDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //参数millisUntilFinished  剩余时间
                long leaveTime = Math.round(millisUntilFinished / 1000.0);
                // Rounding instead of truncating makes the first tick show 60s: a first callback
                // at 59,987 ms gives 59.987, which rounds to 60.
                tvSendCode.setText(leaveTime + "s");
                // The button stays disabled and grey on every tick, so no new code can be
                // requested until onFinish restores its label, enabled state and background.
                tvSendCode.setEnabled(false);
                tvSendCode.setBackgroundResource(R.drawable.shape_radius_16dp_bg_color_999999);
            }

            @Override
            public void onFinish() {
                tvSendCode.setText("获取验证码");
                tvSendCode.setEnabled(true);
                tvSendCode.setBackgroundResource(R.drawable.shape_radius_16dp_bg_color_528afd);
            }
        };
        mDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so its callbacks no longer update views once the activity is destroyed.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void sendCode(String type) {
        // The countdown starts only after the server reports success; a failure is only logged and
        // leaves the button enabled.
        OkGo.<String>post("https://api.app.example/mv1/sms/send")
                .tag(mContext.getClass().getSimpleName())
                .params("phone", mPhone)
                .params("type", type)
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            countDown();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                        LogUtils.e(msg);
                    }
                });
    }

    public void checkPhone(String code) {
        // On success ChangePhoneActivity opens with CHANGE_PHONE_REQ, and its result returns
        // through onActivityResult; errors are only logged.
        OkGo.<String>post("https://api.app.example/mv1/user/check-code-validate")
                .tag(mContext.getClass().getSimpleName())
                .params("phone", mPhone)
                .params("code", code)
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            Intent intent = new Intent(mContext, ChangePhoneActivity.class);
                            startActivityForResult(intent, CHANGE_PHONE_REQ);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                        LogUtils.e(msg);
                    }
                });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_check_phone;
    }
}
