/*
 * Decides how the user signs in. The Umeng verify helper first checks the device; if one-tap login
 * is possible, the auth page is configured and a carrier token is requested. That token is
 * exchanged at Api.oneKeyLogin for the app's own token, which is stored in Tools together with the
 * user's profile. A failed check, a failed token request or a rejected exchange all hand off to
 * LoginActivity and close this screen. mAuthHelper and mUIConfig are set up in initView before
 * checkEnvAvailable starts the callbacks, and mUIConfig is released in onDestroy.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.bean.Loginbean;
import com.belnetia.question_jszg.net.Api;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.ui.config.AuthPageConfig;
import com.belnetia.question_jszg.ui.config.LoginUIConfig;
import com.belnetia.question_jszg.utils.MessageEvent;
import com.belnetia.question_jszg.utils.Tools;
import com.umeng.umverify.UMResultCode;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录入口。Offers the carrier one-tap login page (LoginUIConfig) when the device supports it and
 * otherwise opens LoginActivity. Extras: logOut (reached by logging out; the stored token is
 * cleared) and tokenExpire (a signed-out request; after login the caller's screen resumes). Both
 * are passed on to LoginActivity, whose Back and success handling depend on them.
 */
public class LoGoSignInActivity extends BaseActivity {

    //友盟一键登录密钥
    private static final String UM_VERIFY_SECRET = "UM_VERIFY_SECRET_PLACEHOLDER";
    //获取一键登录token超时时间（毫秒）
    private static final int TOKEN_TIMEOUT = 5000;

    private UMVerifyHelper mAuthHelper;
    private AuthPageConfig mUIConfig;
    /**
     * Read once from the intent in initView, then forwarded to LoginActivity by toLogin; onSign
     * reads tokenExpire to choose where a successful login goes.
     */
    private boolean logOut;
    private boolean tokenExpire;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_logo_sign_in;
    }

    @Override
    public void initView() {
        logOut = getIntent().getBooleanExtra("logOut", false);
        tokenExpire = getIntent().getBooleanExtra("tokenExpire", false);
        //退出登录时清除本地token
        if (logOut) {
            // Both the in-memory Tools.TOKEN and its saved copy are emptied, so neither keeps the
            // old session.
            Tools.TOKEN = "";
            Tools.saveToken(Tools.TOKEN);
        }
        // The listener is a field with an initialiser; these run while the object is constructed,
        // so it is already set by the time initView runs.
        mAuthHelper = UMVerifyHelper.getInstance(this, mTokenResultListener);
        mAuthHelper.setAuthSDKInfo(UM_VERIFY_SECRET);
        // Built on the same helper, so configAuthPage and release both act on the page this helper
        // shows.
        mUIConfig = new LoginUIConfig(this, mAuthHelper);
        // The answer arrives in mTokenResultListener: 600024 in onTokenSuccess when one-tap login
        // is possible, onTokenFailed when it is not.
        mAuthHelper.checkEnvAvailable(UMVerifyHelper.SERVICE_TYPE_LOGIN);
    }

    /**
     * Handles both stages. The code field separates the environment-check result from the carrier
     * token that getLoginToken returns, and any other success code is ignored.
     */
    private final UMTokenResultListener mTokenResultListener = new UMTokenResultListener() {
        @Override
        public void onTokenSuccess(String ret) {
            UMTokenRet tokenRet = UMTokenRet.fromJson(ret);
            // A result that does not parse is ignored, and neither login page is opened for it.
            if (tokenRet == null) {
                return;
            }
            if (UMResultCode.CODE_ERROR_ENV_CHECK_SUCCESS.equals(tokenRet.getCode())) {
                //环境可用，拉起一键登录页
                mUIConfig.configAuthPage();
                // Waits at most TOKEN_TIMEOUT (5000 ms); the token, or a failure, comes back to
                // this same listener.
                mAuthHelper.getLoginToken(LoGoSignInActivity.this, TOKEN_TIMEOUT);
            } else if (UMResultCode.CODE_GET_TOKEN_SUCCESS.equals(tokenRet.getCode())) {
                oneKeyLogin(tokenRet.getToken());
            }
        }

        @Override
        public void onTokenFailed(String ret) {
            //一键登录不可用或已取消，改用账号登录
            mAuthHelper.quitLoginPage();
            // quitLoginPage runs first so the one-tap page does not stay on screen above the
            // account login that replaces this activity.
            toLogin();
        }
    };

    /**
     * 本机号码一键登录：用运营商token换取登录token
     */
    private void oneKeyLogin(String token) {
        OkGo.<String>post(Api.oneKeyLogin)
                .tag(getClass().getSimpleName())
                .params("token", token)
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String data) {
                        // username is stored as the realname. The token is kept in memory and also
                        // saved, so it outlasts the process.
                        Loginbean bean = new Gson().fromJson(data, Loginbean.class);
                        Tools.TOKEN = bean.getData().getTk();
                        Tools.saveToken(Tools.TOKEN);
                        Tools.userBean.setNickname(bean.getData().getNickname());
                        Tools.userBean.setRealname(bean.getData().getUsername());
                        Tools.userBean.setUser_id(String.valueOf(bean.getData().getUser_id()));
                        Tools.userBean.setAvatar(bean.getData().getAvatar());
                        Tools.isTourist = false;
                        // The one-tap page is closed before navigating, on success as well as on
                        // error.
                        mAuthHelper.quitLoginPage();
                        onSign();
                    }

                    @Override
                    public void onDataError(String body) {
                        // The server rejected the carrier token, so the user falls back to account
                        // login.
                        mAuthHelper.quitLoginPage();
                        toLogin();
                    }
                });
    }

    /**
     * 账号登录（密码登录）
     */
    private void toLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("loginState", 0);
        // Passing both flags on lets LoginActivity treat Back and a later success the same way
        // this screen would.
        intent.putExtra("logOut", logOut);
        intent.putExtra("tokenExpire", tokenExpire);
        startActivity(intent);
        // Finishing means Back from LoginActivity does not come back to this routing screen.
        finish();
    }

    /**
     * 登录成功操作，同LoginActivity
     */
    private void onSign() {
        //登录过期时，结束登录继续之前的操作
        if (tokenExpire) {
            finish();
        } else {
            // A sticky event stays posted, so a subscriber that registers later, such as a newly
            // created main screen, still receives MessageEvent(0).
            EventBus.getDefault().postSticky(new MessageEvent(0));
            Intent mainIntent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the task and finishes the
            // activities above it, instead of stacking a new copy.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(mainIntent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        mUIConfig.release();
        super.onDestroy();
    }
}
