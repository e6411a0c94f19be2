/*
 * Base OkGo string callback that stamps each request with auth, version, platform, time and
 * signature headers. It then reads the numeric code field of each response and routes it: success
 * codes go to onDataSuccess, 401 goes to the sign-in screen, and other codes go to onDataError.
 * Subclasses such as the study-record models supply only those two hooks. The held Context serves
 * the 401 redirect and is dropped in onFinish.
 */
package com.belnetia.question_jszg.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.base.MainApplication;
import com.belnetia.question_jszg.ui.activity.LaunchActivity;
import com.belnetia.question_jszg.ui.activity.LoGoSignInActivity;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.Tools;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 对所有的回调信息进行统一处理
 */
public abstract class JsonDataCallBack extends StringCallback {
    private Context mContext;

    public JsonDataCallBack(Context context) {
        mContext = context;
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {

        // This is whole seconds since the epoch, shared by Access-Time and Sign. For example,
        // 1234567 ms gives 1234.
        long time = System.currentTimeMillis() / 1000;


        request.headers("Authorization", Tools.getToken());
        request.headers("Version", Tools.getVersionName(MainApplication.getContext()));
        request.headers("Platform", "Android");
        request.headers("Access-Time", time + "");
        // Sign is the Tools.MD5Util digest of the digest of the time string concatenated with the
        // digest of a fixed string, so it changes every second in step with Access-Time.
        request.headers("Sign", Tools.MD5Util(Tools.MD5Util("" + time) + Tools.MD5Util("SIGN_SALT_PLACEHOLDER")));
        request.headers("channel", Tools.channel);
        super.onStart(request);
    }

    @Override
    public void onSuccess(Response<String> response) {
        try {
            // A body that is not a JSON object is passed to onDataError.
            JSONObject jsonObject = new JSONObject(response.body());
            // A missing code gives 0, which is handled below as success.
            int code = jsonObject.optInt("code");
            switch (code) {
                case 0:
                case 20200:
                    try {
                        onDataSuccess(response.body());
                    } catch (Exception e) {
                        // Exceptions from subclass parsing are only logged, so a failing
                        // onDataSuccess never reaches onDataError.
                        e.printStackTrace();
                    }
                    break;
                case 401:
                    // token expired: send the user back to sign in
                    Intent intent = new Intent(mContext, LoGoSignInActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses a sign-in screen already in the task and
                    // drops the activities above it, instead of stacking another.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                    if (mContext instanceof MainActivity) {
                        intent.putExtra("logOut", true);
                        mContext.startActivity(intent);
                    } else if (mContext instanceof LaunchActivity) {
                        intent.putExtra("logOut", true);
                        mContext.startActivity(intent);
                        ((Activity) mContext).finish();
                    } else {
                        intent.putExtra("tokenExpire", true);
                        mContext.startActivity(intent);
                        ((Activity) mContext).finish();
                    }
                    break;
                // These codes reach onDataError with the raw body and show no toast, unlike the
                // default branch.
                case 20303:
                case 20702:
                    onDataError(response.body());
                    break;
                case 20113:
                    onDataError(response.body());
                    break;
                default:
                    String msg = jsonObject.optString("msg");

                    ShowToast.showError(msg);
                    // Here onDataError receives the msg text rather than the JSON body.
                    onDataError(msg);
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onDataError(response.body());
        }

    }

    public abstract void onDataSuccess(String response);

    public abstract void onDataError(String body);

    @Override
    public void onError(Response<String> response) {
        String msg = "网络异常，请重试";
        ShowToast.showError(msg);
        onDataError(response.body());
        super.onError(response);
    }

    @Override
    public void onFinish() {
        // Dropping the Context lets the screen be collected. Anything that needs mContext must run
        // in onSuccess or onError, before this.
        mContext=null;
        super.onFinish();
    }
}
