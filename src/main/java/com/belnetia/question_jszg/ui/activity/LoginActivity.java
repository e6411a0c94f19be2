/*
 * Runs a login screen that switches between a username/password mode and a phone/SMS-code mode,
 * checks the agreement box and the fields, and hands requests to a presenter created in initView.
 * The presenter reports back through the ILoginActivityDataCallBackListener methods. The SMS path
 * first fetches a source id, then an invite code, over HTTP before passing the phone, code and
 * invite code to the presenter. WeChat sign-in sends an auth request, and a later intent with a
 * "code" extra finishes it through onNewIntent. Error paths re-enable the submit button that each
 * submit disables, and on success the intent flags tokenExpire and logOut decide whether the
 * screen just closes or returns to MainActivity.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.bean.InviteCodeBean;
import com.belnetia.question_jszg.bean.SourceIdBean;
import com.belnetia.question_jszg.iview.ILoginActivityDataCallBackListener;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ILoginActivityV2P;
import com.belnetia.question_jszg.presenter.LoginActivityPresenter;
import com.belnetia.question_jszg.utils.LogUtils;
import com.belnetia.question_jszg.utils.MessageEvent;
import com.belnetia.question_jszg.utils.ResUtils;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.SingleClickListener;
import com.belnetia.question_jszg.utils.Tools;
import com.belnetia.question_jszg.wxapi.WXConstants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements ILoginActivityDataCallBackListener {
    @BindView(R.id.tv_login_title)
    TextView tvTitle;
    @BindView(R.id.txt_tologin)
    TextView txtTologin;
    @BindView(R.id.txt_quick)
    TextView txtQuick;
    @BindView(R.id.edt_user)
    EditText edtUser;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_sms)
    EditText edtSms;
    @BindView(R.id.txt_get_code)
    TextView txtGetCode;
    @BindView(R.id.txt_button)
    TextView txtButton;
    @BindView(R.id.txt_forget)
    TextView txtForget;
    @BindView(R.id.ll_Password)
    LinearLayout llPassword;
    @BindView(R.id.ll_Code_Log)
    LinearLayout llCodeLog;
    @BindView(R.id.ll_Login_Root)
    LinearLayout llLoginRoot;
    @BindView(R.id.cb_login_check_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_login_phone_tips)
    TextView tvTips;
    //记录登录方式0：密码，1：短信
    private int loginState = 0;
    /**
     * Whether the password is currently shown in plain text; the eye icon toggles it and it also
     * picks that icon's image.
     */
    private boolean setPasswordIsVisible;
    /**
     * The running SMS-code countdown, kept so a new countdown or onDestroy can cancel it.
     */
    private CountDownTimer mDownTimer;
    /**
     * Created in initView; onNewIntent, the click handlers and the HTTP chain all call through it,
     * so initView has to run before any of them.
     */
    private ILoginActivityV2P mV2P;
    /**
     * Set to "wechat" or "qq" when the matching icon is tapped, and later passed to the presenter
     * with the auth code in onNewIntent.
     */
    private String signType;
    /*
    登录过期标识
     */
    private boolean tokenExpire;
    /*
    退出登录标识
     */
    private boolean logOut;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        mV2P = new LoginActivityPresenter(this);
        //注册微信
        WXConstants.WX_API.registerApp("YOUR_WX_APP_ID");
        // Both flags come from the launching intent and default to false; onBackPressed and onSign
        // read them to decide where the user goes next.
        tokenExpire = getIntent().getBooleanExtra("tokenExpire", false);
        logOut = getIntent().getBooleanExtra("logOut", false);
        //登录状态0.密码登录 1.短信登录 默认密码登录
        loginState = getIntent().getIntExtra("loginState",0);
        // A value other than 0 or 1 matches no case in switchLogin, so no views change and
        // loginState keeps that value, which the submit handler treats as SMS mode.
        switchLogin(loginState);
        // Checks run in a fixed order, agreement first and then the fields of the current mode,
        // and only the first failing check shows a toast.
        txtButton.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (!cbAgreement.isChecked()) {
                    ShowToast.showError("请同意《用户协议》与《隐私政策》");
                    return;
                }
                if (loginState == 0) {
                    if (TextUtils.isEmpty(edtUser.getText().toString())) {
                        ShowToast.showError("请输入用户名");
                    } else if (TextUtils.isEmpty(edtPassword.getText().toString())) {
                        ShowToast.showError("请输入密码");
                    } else if (edtPassword.getText().length() < 6) {
                        ShowToast.showError("请输入不少于6位数的登录密码");
                    } else {
                        // Disabling the button before the request blocks a second submit;
                        // onErrorDataCallBack and the HTTP error handlers turn it back on.
                        txtButton.setEnabled(false);
                        // Type 1 means password login and no invite code is sent, while the SMS
                        // path sends type 2 with an invite code.
                        mV2P.onRequestData(edtUser.getText().toString(),
                                edtPassword.getText().toString(), 1, null, mContext);
                    }
                } else {
                    if (!Tools.isPhone(edtPhone.getText().toString())) {
                        ShowToast.showError("请输入正确的手机号码");
                    } else if (TextUtils.isEmpty(edtSms.getText().toString())
                            || edtSms.getText().length() < 6) {
                        // Reached for an empty code or one shorter than six characters; a longer
                        // code is not rejected here.
                        ShowToast.showError("请输入6位数短信验证码");
                    } else {
                        txtButton.setEnabled(false);
                        // Unlike the password path, this does not call the presenter directly but
                        // starts the invite lookup chain.
                        login();
                    }
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent carrying a "code" extra completes third-party sign-in with the signType chosen
        // earlier; an intent without it does nothing here.
        String code = intent.getStringExtra("code");
        if (code != null) {
            mV2P.onAuthSign(signType, code, LoginActivity.this);
        }
    }

    /**
     * Shows the views of one mode and records that mode in loginState; any state other than 0 or 1
     * changes nothing.
     */
    public void switchLogin(int state) {
        switch (state) {
            case 0:
                // 账户登录
                tvTitle.setText("账号密码登录");
                loginState = state;
                // In mode 0 the link to SMS mode is shown and the link back to password mode
                // hidden; mode 1 does the reverse.
                txtQuick.setVisibility(View.VISIBLE);
                txtTologin.setVisibility(View.GONE);
                llPassword.setVisibility(View.VISIBLE);
                llCodeLog.setVisibility(View.GONE);
                txtForget.setVisibility(View.VISIBLE);
                tvTips.setVisibility(View.GONE);
                break;
            case 1:
                // 验证码登录
                tvTitle.setText("验证码登录");
                loginState = state;
                txtQuick.setVisibility(View.GONE);
                txtTologin.setVisibility(View.VISIBLE);
                llPassword.setVisibility(View.GONE);
                llCodeLog.setVisibility(View.VISIBLE);
                txtForget.setVisibility(View.GONE);
                tvTips.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.img_Set_IsVisible, R.id.tv_Sign_In, R.id.tv_user_agreement,
            R.id.tv_privacy_agreement, R.id.img_WeChat, R.id.img_Qq,
            R.id.img_Close, R.id.txt_tologin, R.id.txt_quick, R.id.txt_forget,
            R.id.txt_get_code, R.id.ll_login_agreement})
    public void onViewClicked(View view) {
        // Every click bound in LoginActivity_ViewBinding arrives here and is routed by view id.
        switch (view.getId()) {
            case R.id.img_Set_IsVisible:
                // Switches between masked and plain-text display, then moves the cursor to the end
                // because changing the transformation resets it.
                if (setPasswordIsVisible) {
                    setPasswordIsVisible = false;
                    edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    setPasswordIsVisible = true;
                    edtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                ((ImageView) view).setImageResource(setPasswordIsVisible ? R.mipmap.ic_show_password : R.mipmap.ic_hidden_password);
                // 密码光标重置
                edtPassword.setSelection(edtPassword.getText().length());
                break;
            case R.id.tv_Sign_In://注册账号
                startActivity(new Intent(this, RegisteredAccountActivity.class));
                break;
            case R.id.tv_user_agreement://用户协议
                Intent userIntent = new Intent(this, ServiceAgreementActivity.class);
                userIntent.putExtra("tag", "用户协议");
                startActivity(userIntent);
                break;
            case R.id.tv_privacy_agreement://隐私协议
                Intent privacyIntent = new Intent(this, ServiceAgreementActivity.class);
                privacyIntent.putExtra("tag", "隐私协议");
                startActivity(privacyIntent);
                break;
            case R.id.img_WeChat://微信
                signType = "wechat";
                // signType is already set when the agreement check runs, so it changes even if the
                // request is refused.
                if (!cbAgreement.isChecked()){
                    ShowToast.showError("请同意《用户协议》与《隐私政策》");
                }else{
                    // 微信客户端支持的最低 API 版本
                    if (WXConstants.WX_API.getWXAppSupportAPI() < 570425345) {
                        ShowToast.showError("您未安装最新版本微信，不支持微信登录，请安装或升级微信版本");
                    } else {
                        // Nothing comes back from this call; sign-in goes on only if a later
                        // intent delivers a "code" extra to onNewIntent.
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "none";
                        WXConstants.WX_API.sendReq(req);
                    }
                }
                break;
            case R.id.img_Qq://QQ
                signType = "qq";
                break;
            case R.id.img_Close://关闭
                onBackPressed();
                break;
            case R.id.txt_tologin://密码登录
                switchLogin(0);
                break;
            case R.id.txt_quick://验证码登录
                switchLogin(1);
                break;
            case R.id.txt_get_code://获取验证码
                // Uses the same phone check as the SMS submit; if it passes, the presenter sends a
                // code for "login", and onCodeDataCallBack starts the countdown on success.
                if (!Tools.isPhone(edtPhone.getText().toString())) {
                    ShowToast.showError("请输入正确的手机号码");
                } else {
                    mV2P.onSendCode(edtPhone.getText().toString(), "login", LoginActivity.this);
                }
                break;
            case R.id.txt_forget://忘记密码
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;
            case R.id.ll_login_agreement:
                // Tapping anywhere on the agreement row flips the checkbox, so the whole row acts
                // as its toggle.
                cbAgreement.setChecked(!cbAgreement.isChecked());
                break;
            default:
                break;
        }
    }

    /**
     * 放回按键处理事件
     */
    @Override
    public void onBackPressed() {
        // When the screen was opened for an expired token or a logout, leaving goes to
        // MainActivity instead. It posts a sticky MessageEvent(0) and brings MainActivity to the
        // top, clearing the activities above it.
        if (tokenExpire || logOut) {
            EventBus.getDefault().postSticky(new MessageEvent(0));
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(mainIntent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * 登录回调
     *
     * @param isSucceed 是否登录成功，true成功，false失败
     */
    @Override
    public void onDataCallBack(boolean isSucceed) {
        // Only a true result acts; a false one changes nothing here, so the submit button stays
        // disabled unless onErrorDataCallBack is also called.
        if (isSucceed) {
            Tools.isTourist = false;
            onSign();
        }
    }

    @Override
    public void onCodeDataCallBack(boolean isSucceed) {
        // The 60-second countdown starts only after the presenter reports the code as sent.
        if (isSucceed) {
            countDown();
        }
    }

    @Override
    public void onAuthSignSucceedDataCallBack() {
        Tools.isTourist = false;
        onSign();
    }

    @Override
    public void onBindPhoneDataCallBack(int bindFlag,String bindType) {
        // bindFlag and bindType are passed on unchanged as extras, and this screen stays open
        // underneath.
        Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
        intent.putExtra("bind_type",bindType);
        intent.putExtra("bind_flag",bindFlag);
        startActivity(intent);
    }

    @Override
    public void onErrorDataCallBack() {
        txtButton.setEnabled(true);
    }

    /**
     * 登录成功操作
     */
    private void onSign() {
        //登录过期时，结束登录继续之前的操作
        if (tokenExpire) {
            // With an expired token, finishing returns to whatever opened this screen; otherwise,
            // including after a logout, the user goes to MainActivity the same way onBackPressed
            // does.
            finish();
        } else {
            EventBus.getDefault().postSticky(new MessageEvent(0));
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(mainIntent);
            finish();
        }
    }

    public void countDown() {
        /*
         *获取验证码倒计时
         */
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        // 60000 ms in total, with one tick every 1000 ms.
        mDownTimer = new CountDownTimer(60 * 1000, 1000) {
            //betweenTime为剩余的毫秒数
            @Override
            public void onTick(long betweenTime) {
                // Rounds instead of truncating, so a tick with 59,987 ms left shows "60s" rather
                // than "59s".
                long time = Math.round((double) betweenTime / 1000);
                txtGetCode.setText(time + "s");
                // The button is disabled on every tick, so no new code can be requested until
                // onFinish.
                txtGetCode.setEnabled(false);
                txtGetCode.setBackground(ResUtils.getDrawable(R.drawable.not_click_button_style));
            }

            @Override
            public void onFinish() {
                //设置倒计时结束之后的按钮样式
                txtGetCode.setText("获取验证码");
                txtGetCode.setEnabled(true);
                txtGetCode.setBackground(ResUtils.getDrawable(R.drawable.shape_radius_16dp_bg_color_528afd));
            }
        };
        mDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released, then the timer is cancelled so it stops updating views after
        // the activity is gone.
        mV2P.onDestroy();
        if (mDownTimer != null) {
            mDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * The SMS login is a chain of two GETs, first the source id and then the invite code, that
     * ends in the presenter request.
     */
    private void login() {
        getInviteId();
    }

    /**
     * 获取邀请ID
     */
    private void getInviteId(){
        // Tagged with the context's class name so OkGo can cancel the request by that tag.
        OkGo.<String>get("https://api.question-bank.example/mv1/default/invite-source-id")
                .tag(mContext.getClass().getSimpleName())
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            SourceIdBean sourceIdBean = new Gson().fromJson(data, SourceIdBean.class);
                            // A malformed body or missing data throws here. The exception is
                            // printed, the submit button is enabled again and no login request is sent.
                            getInviteCode(sourceIdBean.getData().getSource_id());
                        }catch (Exception e){
                            e.printStackTrace();
                            txtButton.setEnabled(true);
                        }
                    }

                    @Override
                    public void onDataError(String errorInfo) {
                        // A failed call logs the error and re-enables submit, which ends the
                        // chain.
                        LogUtils.e(errorInfo);
                        txtButton.setEnabled(true);
                    }
                });
    }

    /**
     * Requests an invite code for the given source id with type 5, and the returned code is sent
     * as the invite code of an SMS login (type 2).
     */
    private void getInviteCode(String sourceId){
        OkGo.<String>get("https://api.question-bank.example/mv1/default/invite-code")
                .tag(mContext.getClass().getSimpleName())
                .params("source_id",sourceId)
                .params("type",5)
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            InviteCodeBean inviteCodeBean = new Gson().fromJson(data, InviteCodeBean.class);
                            // The phone and code are read from the fields only now, after two
                            // round trips, so any edits made in between are what gets sent.
                            mV2P.onRequestData(edtPhone.getText().toString(),edtSms.getText().toString(),
                                    2,inviteCodeBean.getData().getInvite_code(), mContext);
                        }catch (Exception e){
                            // A parse failure or missing data leaves the presenter uncalled and
                            // re-enables submit.
                            e.printStackTrace();
                            txtButton.setEnabled(true);
                        }
                    }

                    @Override
                    public void onDataError(String errorInfo) {
                        LogUtils.e(errorInfo);
                        txtButton.setEnabled(true);
                    }
                });
    }
}
