/*
 * Lets a signed-in user change the password after SMS verification, using the phone number stored
 * under "userPhone". Clicks on the send-code and confirm views go through onViewClicked to the
 * presenter created in initView, which reports back through the callback methods.
 * onSendCodeDataCallBack starts the 60-second resend countdown, onDataCallBack closes the screen,
 * and onForgetPassword returns to LoginActivity. Two flags track whether each password field
 * currently shows plain text, and mDownTimer is shared by countDown and onDestroy. initView must
 * run before any click, since mV2P and mPhone are only set there.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.iview.IChangePasswordActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.ChangePasswordActivityPresenter;
import com.belnetia.question_jszg.presenter.IChangePasswordActivityV2P;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.Tools;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity implements IChangePasswordActivityDataCallBackListener {
    //Title_bar
    @BindView(R.id.tb_change_password_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_Code)
    EditText etCode;
    @BindView(R.id.tv_Send_Code)
    TextView tvSendCode;
    @BindView(R.id.img_Password_Visible)
    ImageView imgPasswordVisible;
    @BindView(R.id.img_Password2_Visible)
    ImageView imgPassword2Visible;
    @BindView(R.id.tv_Confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_Tip)
    TextView tvTip;
    @BindView(R.id.et_edtPasswordA)
    EditText etEdtPasswordA;
    @BindView(R.id.et_edtPasswordB)
    EditText etEdtPasswordB;

    /**
     * Presenter that handles the send-code and change-password requests and calls back into this
     * activity; it is released in onDestroy.
     */
    private IChangePasswordActivityV2P mV2P;

    /**
     * Read once in initView; used both for the masked tip and as the account for both requests.
     */
    private String mPhone;
    /**
     * True while the new-password field shows plain text; starts false, matching a masked field.
     */
    private boolean setPasswordIsVisible;
    private boolean AffirmPasswordIsVisible;
    /**
     * Null until the first code is sent; each call to countDown replaces it.
     */
    private CountDownTimer mDownTimer;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initView() {
        setTitleInfo(mTitleBar, "修改密码");
        mV2P = new ChangePasswordActivityPresenter(this);
        mPhone = Tools.SPUtilsGet("userPhone");
        // Assumes the stored phone has at least four characters, or substring throws; an
        // 11-character value abcdefghijk makes the tip end with abc****hijk.
        tvTip.setText("为保账号安全，须短信验证" + mPhone.substring(0, 3) + "****" + mPhone.substring(mPhone.length() - 4));

    }


    @Override
    public void onSendCodeDataCallBack() {
        countDown();
    }

    @Override
    public void onForgetPassword() {
        Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
        //清空返回栈的上面所有Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDataCallBack() {
        //修改密码成功
        ToastUtils.show("修改成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer here means no tick can update tvSendCode after the screen is gone.
        mV2P.onDestroy();
        if (null != mDownTimer) {
            mDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.img_Password2_Visible, R.id.img_Password_Visible, R.id.tv_Confirm, R.id.tv_Send_Code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Password2_Visible:
                //改变密码可见
                if (AffirmPasswordIsVisible) {
                    //隐藏密码
                    AffirmPasswordIsVisible = false;
                    // Masks the confirmation field again.
                    etEdtPasswordB.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    //显示密码
                    AffirmPasswordIsVisible = true;
                    // HideReturnsTransformationMethod shows the characters as typed.
                    etEdtPasswordB.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                ((ImageView) view).setImageResource(AffirmPasswordIsVisible ? R.mipmap.ic_show_password : R.mipmap.ic_hidden_password);
                // Swapping the transformation method can move the cursor, so it is put back at the
                // end of the text.
                etEdtPasswordB.setSelection(etEdtPasswordB.getText().length());
                break;
            case R.id.img_Password_Visible:
                //改变密码可见
                if (setPasswordIsVisible) {
                    //隐藏密码
                    setPasswordIsVisible = false;
                    etEdtPasswordA.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    //显示密码
                    setPasswordIsVisible = true;
                    etEdtPasswordA.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                ((ImageView) view).setImageResource(setPasswordIsVisible ? R.mipmap.ic_show_password : R.mipmap.ic_hidden_password);
                etEdtPasswordA.setSelection(etEdtPasswordA.getText().length());
                break;
            case R.id.tv_Confirm:
                // Any code of six or more characters passes, and there is no upper limit; the
                // isEmpty test is already covered by the length test.
                if (TextUtils.isEmpty(etCode.getText().toString()) || etCode.getText().length() < 6 ){
                    ShowToast.showError("请输入6位数的验证码");
                    return;
                }
                // The checks run in order and stop at the first failure, so each click shows at
                // most one error toast.
                if (etEdtPasswordA.getText().length() < 6) {
                    ShowToast.showError("请输入不少于6位数的新密码");
                    return;
                }
                if (!Tools.checkPassword(etEdtPasswordA.getText().toString())) {
                    ShowToast.showError("输入的新密码至少要包含数字、字母、特殊字符其中2种");
                    return;
                }
                if (etEdtPasswordB.getText().length() < 6) {
                    ShowToast.showError("请输入不少于6位数的确认新密码");
                    return;
                }

                // Because the equality test follows, the checks on the confirmation field only
                // decide which message appears when the two fields differ.
                if (!Tools.checkPassword(etEdtPasswordB.getText().toString())) {
                    ShowToast.showError("输入的确认新密码至少要包含数字、字母、特殊字符其中2种");
                    return;
                }
                // Compared as exact strings, so case and trailing spaces count.
                if (!etEdtPasswordA.getText().toString().equals(etEdtPasswordB.getText().toString())) {
                    ShowToast.showError("两次输入的密码不一致");
                    return;
                }

                // Both fields go to the presenter even though they are known to be equal at this
                // point.
                mV2P.onRequestData(mPhone, etCode.getText().toString(), etEdtPasswordA.getText().toString(), etEdtPasswordB.getText().toString(), this);
                break;
            case R.id.tv_Send_Code:
                //获取验证码
                mV2P.sendCodeData(mPhone, "forget", this);
                break;
        }
    }



    /**
     * 短信重新发送计时功能
     */
    public void countDown() {
        // Cancelling the old timer before replacing it stops two timers from writing to tvSendCode
        // at once when another code is sent.
        if (null != mDownTimer) {
            mDownTimer.cancel();
        }
        mDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds rather than truncates, so a first tick at 59,990 ms shows 60s instead of
                // 59s.
                long leaveTime = Math.round((double) millisUntilFinished / 1000);
                tvSendCode.setText(leaveTime + "s");
                // Disabling on every tick keeps the view blocked for the whole minute; onFinish
                // re-enables it.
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

}
