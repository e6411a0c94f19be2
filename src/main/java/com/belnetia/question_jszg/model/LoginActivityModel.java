/*
 * Handles sign-in for the login screen: credential login, sending an SMS code, and signing in with
 * an authorization code. The login and SMS requests are POSTs that carry version, platform, time,
 * signature and channel headers and read the raw body through a StringCallback, checking the
 * response code themselves. The authorization sign-in uses JsonDataCallBack and handles a
 * phone-binding reply in its error path. Successful login and authorization sign-in both write the
 * token into the shared Tools.TOKEN and persist it, and login also fills the shared
 * Tools.userBean, before the ILoginActivityM2P presenter is told.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.belnetia.question_jszg.bean.AuthSignBean;
import com.belnetia.question_jszg.bean.CodeBean;
import com.belnetia.question_jszg.bean.Loginbean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ILoginActivityM2P;
import com.belnetia.question_jszg.utils.Tools;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivityModel implements ILoginActivityModel {
    @Override
    public void onRequestData(ILoginActivityM2P m2P, String signName, String signPwd, int signType, String inviteCode, Context context) {
        String url = "https://api.lesson-app.example/mv1/user/login";
        // One timestamp feeds both the Access-Time header and the Sign header, so the two always
        // describe the same moment.
        long time = System.currentTimeMillis();
        // rememberMe is always sent as 1. Sign is the MD5 of two concatenated MD5 digests, one of
        // the timestamp string and one of a fixed string constant, so changing the time format or
        // the order of the parts changes the signature.
        PostRequest<String> post = OkGo.<String>post(url)
                .tag(context.getClass().getSimpleName())
                .params("signName", signName)
                .params("signPwd", signPwd)
                .params("signType", signType)
                .params("rememberMe", 1)
                .params("invite_code", inviteCode)
                .headers("Version", Tools.getVersionName(context))
                .headers("Platform", "Android")
                .headers("Access-Time", "" + time)
                .headers("Sign", Tools.MD5Util(Tools.MD5Util("" + time) + Tools.MD5Util("SIGN_SALT_PLACEHOLDER")))
                .headers("channel", Tools.channel);

            post.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                try {
                    // The body is first read as a plain JSONObject so code and msg can be checked
                    // before mapping it into Loginbean.
                    JSONObject jsonObject = new JSONObject(response.body());
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    // Only code 20200 counts as a successful login. Any other code shows the
                    // server's msg as a toast and reports an error.
                    if (code == 20200) {
                        Loginbean bean = gson.fromJson(response.body(), Loginbean.class);
                        // The token goes into the static Tools.TOKEN and is persisted, so code
                        // elsewhere reading Tools.TOKEN sees it. This happens before the presenter
                        // callback.
                        Tools.TOKEN = bean.getData().getTk();
                        Tools.saveToken(Tools.TOKEN);
                        Tools.userBean.setNickname(bean.getData().getNickname());
                        // The profile's realname is filled from the response's username, and the
                        // user id is converted with String.valueOf before being stored.
                        Tools.userBean.setRealname(bean.getData().getUsername());
                        String userid = String.valueOf(bean.getData().getUser_id());
                        Tools.userBean.setUser_id(userid);
                        Tools.userBean.setAvatar(bean.getData().getAvatar());
                        // The presenter hears of success only after the token and userBean are
                        // fully set.
                        m2P.onM2PDataCallBack(true);
                    } else {
                        ToastUtils.show(msg);
                        m2P.onM2PErrorDataCallBack();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON is reported through the same error callback as
                    // a rejected login.
                    m2P.onM2PErrorDataCallBack();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network or HTTP failures also end in onM2PErrorDataCallBack, after
                // StringCallback's own onError has run.
                m2P.onM2PErrorDataCallBack();
            }
        });
    }

    @Override
    public void onSendCode(ILoginActivityM2P m2P, String phone, String type, Context context) {
        // The SMS request builds the same header set and signature as login, from its own
        // timestamp.
        long time = System.currentTimeMillis();
        PostRequest<String> post = OkGo.<String>post("https://api.lesson-app.example/mv1/sms/send")
                .tag(context.getClass().getSimpleName())
                .params("phone", phone)
                .params("type", type)
                .headers("Version", Tools.getVersionName(context))
                .headers("Platform", "Android")
                .headers("Access-Time", "" + time)
                .headers("Sign", Tools.MD5Util(Tools.MD5Util("" + time) + Tools.MD5Util("SIGN_SALT_PLACEHOLDER")))
                .headers("channel", Tools.channel);

            post
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        try {
                            CodeBean bean = gson.fromJson(response.body(), CodeBean.class);
                            // As with login, 20200 is the only success code. Other codes report
                            // false and toast the server message.
                            if (bean.getCode() == 20200) {
                                m2P.onM2PCodeDataCallBack(true);
                            } else {
                                m2P.onM2PCodeDataCallBack(false);
                                ToastUtils.show(bean.getMsg());
                            }
                        } catch (Exception e) {
                            // Parse failures report false without a toast, and transport errors
                            // below do the same.
                            m2P.onM2PCodeDataCallBack(false);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        m2P.onM2PCodeDataCallBack(false);
                    }
                });
    }

    @Override
    public void onAuthSign(ILoginActivityM2P m2P, String name, String code, Context context) {
        String url = "https://api.lesson-app.example/mv1/authorize/auth-sign";
        // This POST sends none of the version, time or Sign headers and uses JsonDataCallBack, so
        // results arrive in onDataSuccess and onDataError.
        OkGo.<String>post(url)
                .tag(context.getClass().getSimpleName())
                .params("name", name)
                .params("code", code)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String body) {
                        try {
                            Gson gson = new Gson();
                            AuthSignBean bean = gson.fromJson(body, AuthSignBean.class);
                            // The new token replaces Tools.TOKEN and is saved before the presenter
                            // is told sign-in succeeded; if parsing throws, neither happens.
                            Tools.TOKEN = bean.getData().getTk();
                            Tools.saveToken(Tools.TOKEN);
                            m2P.onM2PAuthSignSucceedDataCallBack();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String body) {

                        try {
                            JSONObject jsonobject = new JSONObject(body);
                            // The error body is parsed again to look for the phone-binding code.
                            // Other error codes produce no callback here.
                            int code = jsonobject.optInt("code");
                            // the account still has to be bound to a phone number
                            if (code == 20113) {
                                // data is read with optString and reparsed as an object. If data
                                // is missing or not JSON, the JSONObject constructor throws and
                                // the catch below absorbs it.
                                JSONObject data = new JSONObject(jsonobject.optString("data"));
                                int bindFlag = data.optInt("bind_flag");
                                String bindType = data.optString("bind_type");
                                // bind_flag and bind_type are passed on as read, with optInt's and
                                // optString's defaults standing in for missing keys.
                                m2P.onM2PBindPhoneDataCallBack(bindFlag,bindType);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
