/*
 * Runs a forgot-password screen where the user enters a phone number, requests an SMS code and
 * types a new password twice. Clicks arrive in onViewClicked, which checks the input locally and
 * passes the send-code and reset requests to a presenter created in initView, with this activity
 * as the callback target. The presenter answers through the listener methods. A successful send
 * starts a 60-second countdown on the get-code button, and onVerifyPhone stores a token that the
 * reset request later carries. A successful reset returns to the login screen, and onDestroy
 * cancels the timer and releases the presenter.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.iview.IResetPasswordActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.IResetPasswordActivityV2P;
import com.belnetia.question_jszg.presenter.ResetPasswordActivityPresenter;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.Tools;

/**
 * 忘记密码
 */
public class ResetPasswordActivity extends BaseActivity implements IResetPasswordActivityDataCallBackListener{

    @BindView(R.id.edt_phone)
    EditText edtPhone;//手机号
    @BindView(R.id.edt_sms)
    EditText edtSms;//验证码
    @BindView(R.id.txt_get_code)
    TextView txtGetCode;//获取验证码
    @BindView(R.id.edt_password_a)
    EditText edtPasswordA;//设置新密码
    @BindView(R.id.edt_password_b)
    EditText edtPasswordB;//确认密码
    @BindView(R.id.txt_button)
    TextView txtButton;

    /**
     * True while the new-password field shows plain text. It starts hidden and flips on each tap
     * of its eye icon.
     */
    private boolean setPasswordIsVisible = false;//密码是否可见
    /**
     * Same as the flag above, for the confirm-password field.
     */
    private boolean AffirmPasswordIsVisible = false;//密码是否可见

    /**
     * Holds at most one live countdown; countDown cancels any earlier timer before replacing it.
     */
    private CountDownTimer mDownTimer;
    private IResetPasswordActivityV2P mV2P;//P层对象
    /**
     * Set only by onVerifyPhone and null until that callback arrives. Whatever value it holds at
     * submit time goes with the reset request.
     */
    private String verify_token;//手机验证码临时令牌
    @Override
    public int getLayoutResID() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initView() {
        // onViewClicked and onDestroy use mV2P without a null check, so it must be set here before
        // either of them runs.
        mV2P=new ResetPasswordActivityPresenter(this);
    }

    /**点击事件***/
    @OnClick({R.id.img_Back,R.id.txt_get_code,R.id.txt_button,R.id.img_Set_IsVisible,R.id.img_Affirm_IsVisible})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.txt_get_code:
                // The request carries the fixed purpose string "forget" along with the phone
                // number.
                if (Tools.isPhone(edtPhone.getText().toString())) {
                    mV2P.onSendCode(edtPhone.getText().toString(), "forget", this);//发送验证码
                } else {
                    ShowToast.showError("请输入正确的手机号码");
                }
                break;
            case R.id.txt_button:
                // The checks run in order and stop at the first failure, so each tap shows at most
                // one error toast. Example: with a valid phone and the code "12345", the
                // six-character check fails and the password fields are never examined.
                if (!Tools.isPhone(edtPhone.getText().toString())) {
                    ShowToast.showError("请输入正确的手机号码");
                    return;
                }
                // This is only a lower bound, so a code longer than six characters passes.
                if (edtSms.getText().length() < 6) {
                    ShowToast.showError("请输入6位数验证码");
                    return;
                }
                if (TextUtils.isEmpty(edtPasswordA.getText().toString()) || edtPasswordA.getText().length() < 6) {
                    ShowToast.showError("请设置不少于6位数的登录密码");
                    return;
                }
                if (TextUtils.isEmpty(edtPasswordB.getText().toString()) || edtPasswordB.getText().length() < 6) {
                    ShowToast.showError("请设置不少于6位数的确认登录密码");
                    return;
                }
                // This is an exact string comparison. When it passes, both passwords go to the
                // presenter together with the stored token.
                if (!edtPasswordA.getText().toString().equals(edtPasswordB.getText().toString())) {
                    ShowToast.showError("两次输入密码不一致");
                    return;
                }
                //重置密码
                mV2P.onForgetPassword(edtPhone.getText().toString(), edtSms.getText().toString(), edtPasswordA.getText().toString(),
                        edtPasswordB.getText().toString(), verify_token, this);
                break;
            case R.id.img_Set_IsVisible:
                // Switches between masked and plain display. HideReturnsTransformationMethod shows
                // the characters while hiding line breaks.
                if(setPasswordIsVisible){
                    setPasswordIsVisible=false;
                    edtPasswordA.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else{
                    setPasswordIsVisible =true;
                    edtPasswordA.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                ((ImageView)view).setImageResource(setPasswordIsVisible ? R.mipmap.ic_show_password : R.mipmap.ic_hidden_password);
                // Changing the transformation method can move the cursor, so it is put back after
                // the last character.
                edtPasswordA.setSelection(edtPasswordA.getText().length());//光标置后
                break;
            case R.id.img_Affirm_IsVisible:
                if(AffirmPasswordIsVisible){
                    AffirmPasswordIsVisible=false;
                    edtPasswordB.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else{
                    AffirmPasswordIsVisible =true;
                    edtPasswordB.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                ((ImageView)view).setImageResource(AffirmPasswordIsVisible ? R.mipmap.ic_show_password : R.mipmap.ic_hidden_password);
                edtPasswordB.setSelection(edtPasswordB.getText().length());//光标置后
                break;
        }
    }

    @Override
    public void onVerifyImgCode(boolean verify) {

    }

    @Override
    public void onDataCallBack() {

    }


    /**P层回调，发送验证码后,开启倒计时***/
    @Override
    public void onCodeDataCallBack(boolean isSend) {
        // A failed send leaves the button untouched, so the user can retry at once.
        if (isSend) {
            countDown();
        }
    }

    /**P层回调，保存手机号校验令牌***/
    @Override
    public void onVerifyPhone(String verify_token) {
        this.verify_token = verify_token;
    }

    /**P层回调，重置密码成功后返回登录页***/
    @Override
    public void onForgetPassword(boolean isForget) {
        if (isForget) {
            // CLEAR_TOP with SINGLE_TOP reuses a login activity already in the task and closes the
            // activities above it. This screen then finishes as well.
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    }



    /**
     * 验证码倒计时
     */
    public void countDown() {
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        // Runs for 60000 ms in total, with a tick every 1000 ms.
        mDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounding instead of truncating keeps the label from skipping a value. A tick at
                // 59980 ms left shows 60s rather than 59s.
                long leaveTime = Math.round((double) millisUntilFinished / 1000);
                txtGetCode.setText(leaveTime + "s");
                // Disabled on every tick, so no new code can be requested until onFinish
                // re-enables the button.
                txtGetCode.setEnabled(false);
                txtGetCode.setBackground(ContextCompat.getDrawable(ResetPasswordActivity.this, R.drawable.not_click_button_style));
            }

            @Override
            public void onFinish() {
                txtGetCode.setText("获取验证码");
                txtGetCode.setEnabled(true);
                txtGetCode.setBackground(ContextCompat.getDrawable(ResetPasswordActivity.this, R.drawable.shape_radius_16dp_bg_color_528afd));
            }
        };
        mDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks that would otherwise update views after the screen is destroyed.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        // Releases the presenter before the base class tears down the activity.
        mV2P.onDestroy();//释放P层
        super.onDestroy();
    }


    /*******************接口回调方法，下面为空***************************************************************************/


    @Override
    public void onImgCodeUrl(String url) {

    }

}
