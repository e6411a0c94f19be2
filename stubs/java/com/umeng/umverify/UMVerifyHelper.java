/* Stand-in for Umeng U-Verify one-tap login (not served by any reachable registry): only the members this app calls. */
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One-tap login is not available in this build: the environment check and the token request
 * both answer onTokenFailed with UMResultCode.CODE_ERROR_ENV_UNAVAILABLE, so the app falls back
 * to its own login. The login page is never shown.
 */
public class UMVerifyHelper {

    public static final int SERVICE_TYPE_LOGIN = 2;

    private static UMVerifyHelper instance;

    private UMTokenResultListener tokenResultListener;

    private UMVerifyHelper() {
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper();
        }
        instance.tokenResultListener = listener;
        return instance;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.tokenResultListener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    /** The account key; unused here. */
    public void setAuthSDKInfo(String info) {
    }

    public void checkEnvAvailable(int serviceType) {
        reportUnavailable();
    }

    public void getLoginToken(Context context, int timeout) {
        reportUnavailable();
    }

    public void quitLoginPage() {
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    private void reportUnavailable() {
        final UMTokenResultListener listener = tokenResultListener;
        if (listener == null) {
            return;
        }
        final String ret;
        try {
            ret = new JSONObject()
                    .put("code", UMResultCode.CODE_ERROR_ENV_UNAVAILABLE)
                    .put("msg", "本机号码一键登录不可用")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onTokenFailed(ret);
            }
        });
    }
}
