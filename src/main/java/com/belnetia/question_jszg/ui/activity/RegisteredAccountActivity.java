/*
 * Runs the phone-number sign-up screen. The code button checks the phone number and asks the
 * presenter to send a code for the "register" purpose. A positive onCodeDataCallBack then starts a
 * 60-second countdown on that button. The confirm button runs a chain of input checks and, when
 * all of them pass, fetches a source id, then an invite code for that id. Only then does it hand
 * the phone, password, SMS code and invite code to the presenter. A positive onDataCallBack
 * returns to LoginActivity and closes this screen, while the two eye icons switch each password
 * field between masked and plain text.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.InviteCodeBean;
import com.belnetia.question_jszg.bean.SourceIdBean;
import com.belnetia.question_jszg.iview.IRegisteredAccountActivityDataCallBackListener;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IRegisteredAccountActivityV2P;
import com.belnetia.question_jszg.presenter.RegisteredAccountActivityPresenter;
import com.belnetia.question_jszg.utils.LogUtils;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.Tools;

public class RegisteredAccountActivity extends BaseActivity implements IRegisteredAccountActivityDataCallBackListener {

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_sms)
    EditText edtSms;
    @BindView(R.id.edt_password_a)
    EditText edtPasswordA;
    @BindView(R.id.edt_password_b)
    EditText edtPasswordB;
    @BindView(R.id.txt_get_code)
    TextView txtGetCode;
    @BindView(R.id.cb_registered_check_agreement)
    CheckBox cbAgreement;
    private boolean setPasswordIsVisible;//密码是否可见
    private boolean AffirmPasswordIsVisible;//密码是否可见
    /**
     * Timer behind the code button's countdown. It is replaced on each new countdown and cancelled
     * in onDestroy.
     */
    private CountDownTimer mDownTimer;

    /**
     * Presenter created in initView with this activity as its listener. It sends the code and
     * sign-up requests and answers through the two callbacks.
     */
    private IRegisteredAccountActivityV2P mV2P;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_registered_account;
    }

    @Override
    public void initView() {
        mV2P = new RegisteredAccountActivityPresenter(this);

    }

    @OnClick({R.id.img_Back, R.id.tv_Affirm, R.id.img_Set_IsVisible, R.id.img_Affirm_IsVisible, R.id.tv_privacy_agreement, R.id.tv_user_agreement, R.id.txt_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only a phone number accepted by Tools.isPhone sends a code request; otherwise a
            // toast is shown and nothing is sent.
            case R.id.txt_get_code:
                //获取验证码
                if (Tools.isPhone(edtPhone.getText().toString())) {
                    mV2P.onGetCode(edtPhone.getText().toString(), "register", this);
                } else {
                    ShowToast.showError("请输入正确的手机号码");
                }
                break;

            case R.id.tv_privacy_agreement:
                //跳转隐私协议
                Intent intent = new Intent(this, ServiceAgreementActivity.class);
                // Both agreement links open the same activity and differ only in the "tag" extra.
                intent.putExtra("tag", "隐私协议");
                startActivity(intent);
                break;

            case R.id.tv_user_agreement:
                //跳转用户协议
                Intent intent1 = new Intent(this, ServiceAgreementActivity.class);
                intent1.putExtra("tag", "用户协议");
                startActivity(intent1);
                break;

            case R.id.tv_Affirm:
                //校验输入后注册
                if (!Tools.isPhone(edtPhone.getText().toString())) {
                    ShowToast.showError("请输入正确的手机号码");
                } else if (TextUtils.isEmpty(edtSms.getText().toString()) || edtSms.getText().length() < 6) {
                    ShowToast.showError("请输入6位数短信验证码");
                } else if (TextUtils.isEmpty(edtPasswordA.getText().toString())) {
                    ShowToast.showError("请设置登录密码");
                } else if (edtPasswordA.getText().length() < 6) {
                    ShowToast.showError("请设置不少于6位数的登录密码");
                } else if (!Tools.checkPassword(edtPasswordA.getText().toString())) {
                    ShowToast.showError("输入的密码至少要包含数字、字母、特殊字符其中2种");
                } else if (TextUtils.isEmpty(edtPasswordB.getText().toString())) {
                    ShowToast.showError("请设置确认登录密码");
                } else if (edtPasswordB.getText().length() < 6) {
                    ShowToast.showError("请设置不少于6位数的确认登录密码");
                } else if (!Tools.checkPassword(edtPasswordB.getText().toString())) {
                    ShowToast.showError("确认登录密码至少要包含数字、字母、特殊字符其中2种");
                } else if (!edtPasswordA.getText().toString().equals(edtPasswordB.getText().toString())) {
                    ShowToast.showError("设置登录密码和确认登录密码不一致");
                } else if (!cbAgreement.isChecked()) {
                    ShowToast.showError("请同意《用户协议》与《隐私政策》");
                } else {
                    // This only starts the request chain; the screen stays open until
                    // onDataCallBack reports success.
                    login();
                }
                break;

            case R.id.img_Back:
                //返回
                finish();
                break;

            case R.id.img_Set_IsVisible://设置密码
                if (setPasswordIsVisible) {
                    setPasswordIsVisible = false;
                    // PasswordTransformationMethod masks the text, while
                    // HideReturnsTransformationMethod in the other branch shows it plainly.
                    edtPasswordA.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    setPasswordIsVisible = true;
                    edtPasswordA.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                ((ImageView) view).setImageResource(setPasswordIsVisible ? R.mipmap.ic_show_password : R.mipmap.ic_hidden_password);
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the text.
                edtPasswordA.setSelection(edtPasswordA.getText().length());
                break;

            case R.id.img_Affirm_IsVisible://确认密码
                if (AffirmPasswordIsVisible) {
                    AffirmPasswordIsVisible = false;
                    edtPasswordB.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    AffirmPasswordIsVisible = true;
                    edtPasswordB.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                ((ImageView) view).setImageResource(AffirmPasswordIsVisible ? R.mipmap.ic_show_password : R.mipmap.ic_hidden_password);
                edtPasswordB.setSelection(edtPasswordB.getText().length());
                break;

        }
    }

    /**
     * 注册回调
     *
     * @param result
     */
    @Override
    public void onDataCallBack(boolean result) {
        if (result) {
            Intent intent = new Intent(RegisteredAccountActivity.this, LoginActivity.class);
            // CLEAR_TOP together with SINGLE_TOP reuses a LoginActivity already in the task and
            // closes everything above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 验证码回调
     *
     * @param result
     */
    @Override
    public void onCodeDataCallBack(boolean result) {
        if (result) {
            // The countdown starts only after the presenter reports the code as sent, so a failed
            // request leaves the button usable.
            countDown();
        }
    }

    public void countDown() {
        // Cancels any running timer so that two countdowns never write to the button at once.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        mDownTimer = new CountDownTimer(60 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds instead of truncating: a tick with 59,990 ms left shows "60s" rather than
                // "59s".
                long leaveTime = Math.round(millisUntilFinished / 1000.0);
                txtGetCode.setText(leaveTime + "s");
                // Disabling on every tick keeps the button locked for the whole minute. onFinish
                // is the only place that re-enables it.
                txtGetCode.setEnabled(false);
                txtGetCode.setBackground(ContextCompat.getDrawable(RegisteredAccountActivity.this, R.drawable.not_click_button_style));
            }

            @Override
            public void onFinish() {
                txtGetCode.setText("获取验证码");
                txtGetCode.setEnabled(true);
                txtGetCode.setBackground(ContextCompat.getDrawable(RegisteredAccountActivity.this, R.drawable.button_circle20dp_style));
            }
        };
        mDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before teardown, so onTick no longer updates the views of a destroyed
        // activity.
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        mV2P.onDestroy();
        super.onDestroy();
    }


    private void login() {
        getInviteId();
    }

    private void getInviteId() {
        // First step of sign-up. The request is tagged with the activity's simple class name, so
        // OkGo can cancel it by that tag.
        GetRequest mRequest = OkGo.get("https://api.quizapp.example/mv1/default/invite-source-id").tag(mContext.getClass().getSimpleName());
        mRequest.execute(new JsonDataCallBack(mContext) {
            @Override
            public void onDataSuccess(String jsonData) {
                try {
                    Gson gson = new Gson();
                    SourceIdBean mBean = gson.fromJson(jsonData, SourceIdBean.class);
                    // A parse failure or a missing data field lands in the catch, which shows a
                    // retry toast and ends the chain there.
                    getInviteCode(mBean.getData().getSource_id());
                } catch (Exception e) {
                    e.printStackTrace();
                    ShowToast.showError("注册失败，请稍后重试");
                }
            }

            @Override
            public void onDataError(String s) {
                // Network errors are only logged, so the user sees no toast on this path.
                LogUtils.e(s);
            }
        });
    }

    private void getInviteCode(String sourceId) {
        GetRequest mRequest = OkGo.get("https://api.quizapp.example/mv1/default/invite-code").tag(mContext.getClass().getSimpleName())
                .params("source_id", sourceId)
                .params("type", 5);
        mRequest.execute(new JsonDataCallBack(mContext) {
            @Override
            public void onDataSuccess(String jsonData) {
                try {
                    Gson gson = new Gson();
                    InviteCodeBean codeBean = gson.fromJson(jsonData, InviteCodeBean.class);
                    // Integer.parseInt turns the SMS code into an int. A code like "12a456", or
                    // one too large for an int, throws NumberFormatException, and the catch
                    // reports it as an SMS code problem. A leading zero is lost, so "012345" is
                    // sent as 12345.
                    mV2P.onRequestData(edtPhone.getText().toString(), edtPasswordA.getText().toString(),
                              Integer.parseInt(edtSms.getText().toString()), codeBean.getData().getInvite_code(), mContext);

                } catch (Exception e) {
                    e.printStackTrace();
                    ShowToast.showError("注册失败，请检查短信验证码后重试");
                }
            }

            @Override
            public void onDataError(String s) {
                LogUtils.e(s);
            }
        });

    }


}
