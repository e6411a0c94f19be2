/*
 * Network side of a password-reset screen: each method sends one request to the question-bank API
 * through OkGo and reports the result back through the IResetPasswordActivityM2P callbacks, with
 * the request tagged by the calling Context's simple class name. The steps cover fetching an image
 * captcha URL, checking the captcha, sending an SMS code, validating that code to get a
 * verify_token, and posting the new password together with a verify_token. Every POST carries the
 * same headers: app version, platform, channel, the request time and a Sign derived from that
 * time. Only a response code of 20200 counts as success, and most other codes end in a toast of
 * the server's msg.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.belnetia.question_jszg.bean.CodeBean;
import com.belnetia.question_jszg.bean.PhoneVerifyBean;
import com.belnetia.question_jszg.presenter.IResetPasswordActivityM2P;
import com.belnetia.question_jszg.utils.Tools;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of requests; all state travels in the
 * arguments and the anonymous callbacks.
 */
public class ResetPasswordActivityModel implements IResetPasswordActivityModel {
    @Override
    public void onGetImgCode(final IResetPasswordActivityM2P m2P, Context context) {
        // Asks for a fresh captcha with refresh=1 and forwards only the url field of the JSON
        // reply; a body that is not JSON is just logged, and the presenter then hears nothing.
        OkGo.<String>get("https://api.questionbank.example/mv1/user/captcha").tag(context.getClass().getSimpleName()).params("refresh",1).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try{
                    JSONObject jb=new JSONObject(response.body());
                    String url=jb.optString("url");
                    m2P.onM2PImgCodeUrl(url);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onVerifyImgCode(final IResetPasswordActivityM2P m2P, String code, String v, Context context) {
        // The clock is read once so that the Access-Time header and the timestamp hashed into Sign
        // are the same value; two separate reads could differ by a millisecond.
        long accessTime = System.currentTimeMillis();
        OkGo.<String>post("https://api.questionbank.example/mv1/user/captcha-validate").tag(context.getClass().getSimpleName()).params("code",code).params("v",v)
                .headers("Version", Tools.getVersionName(context))
                .headers("Platform", "Android")
                .headers("Access-Time", accessTime + "")
                .headers("Sign", Tools.MD5Util(// md5(md5(时间戳)+md5(key)）
                        Tools.MD5Util(accessTime + "") + Tools.MD5Util("SIGN_SECRET_PLACEHOLDER")))
                .headers("channel",Tools.channel)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jb=new JSONObject(response.body());
                            int code=jb.optInt("code");
                            String msg=jb.optString("msg");
                            // Success reports true; any other code only shows msg as a toast, and
                            // the presenter is not called with false.
                            if(code==20200){
                                m2P.onM2PVerifyImgCode(true);
                            }else{
                                ToastUtils.show(msg);
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onSendCode(final IResetPasswordActivityM2P m2P, String phone, String type, Context context) {
        // Same header and Sign scheme as the captcha check, built from this call's own timestamp.
        long accessTime = System.currentTimeMillis();
        OkGo.<String>post("https://api.questionbank.example/mv1/sms/send").tag(context.getClass().getSimpleName())
                .params("phone",phone)
                .params("type",type)
                .headers("Version", Tools.getVersionName(context))
                .headers("Platform", "Android")
                .headers("Access-Time", accessTime + "")
                .headers("Sign", Tools.MD5Util(// md5(md5(时间戳)+md5(key)）
                        Tools.MD5Util(accessTime + "") + Tools.MD5Util("SIGN_SECRET_PLACEHOLDER")))
                .headers("channel",Tools.channel)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson=new Gson();
                        try {
                            // Parsed with Gson into CodeBean rather than a JSONObject; any
                            // exception here, such as an unexpected body shape, ends the callback
                            // without notifying the presenter.
                            CodeBean item=gson.fromJson(response.body(),CodeBean.class);
                            // Unlike the captcha check, both outcomes reach the presenter: true on
                            // 20200, and false plus a toast of the server msg otherwise.
                            if(item.getCode()==20200){
                                m2P.onM2PCodeDataCallBack(true);
                            }else{
                                m2P.onM2PCodeDataCallBack(false);
                                ToastUtils.show(item.getMsg());
                            }
                        }catch (Exception e){

                        }
                    }

                    // Transport errors go to the default StringCallback handling only; the
                    // presenter gets no callback for them.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }

    @Override
    public void onVerifySmsCode(final IResetPasswordActivityM2P m2P, String phone, String code, Context context) {
        long accessTime = System.currentTimeMillis();
        OkGo.<String>post("https://api.questionbank.example/mv1/user/forget-validate").tag(context.getClass().getSimpleName())
                .params("phone",phone)
                .params("code",code)
                .headers("Version", Tools.getVersionName(context))
                .headers("Platform", "Android")
                .headers("Access-Time", accessTime + "")
                .headers("Sign", Tools.MD5Util(// md5(md5(时间戳)+md5(key)）
                        Tools.MD5Util(accessTime + "") + Tools.MD5Util("SIGN_SECRET_PLACEHOLDER")))
                .headers("channel",Tools.channel)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // The body is read twice: first as a JSONObject to test code and msg,
                            // then, only on success, by Gson into PhoneVerifyBean to reach
                            // data.verify_token.
                            JSONObject jb=new JSONObject(response.body());
                            int code=jb.optInt("code");
                            String msg=jb.optString("msg");
                            if(code==20200){
                                Gson gson=new Gson();
                                PhoneVerifyBean item=gson.fromJson(response.body(),PhoneVerifyBean.class);
                                // The token from the response goes to the presenter;
                                // onForgetPassword takes a verifyToken argument and posts it under
                                // the same verify_token name.
                                m2P.onM2PVerifyPhone(item.getData().getVerify_token());
                            }else{
                                ToastUtils.show(msg);
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                    }
                });
    }

    @Override
    public void onForgetPassword(final IResetPasswordActivityM2P m2P, String phone, String code, String password, String verifyPassword, String verifyToken, Context context) {
        long accessTime =  System.currentTimeMillis();
        // Both password and verifypwd are posted exactly as given; no comparison of the two
        // happens in this method.
        OkGo.<String>post("https://api.questionbank.example/mv1/user/forget-password").tag(context.getClass().getSimpleName())
                .params("phone",phone)
                .params("code",code)
                .params("password",password)
                .params("verifypwd",verifyPassword)
                .params("verify_token",verifyToken)
                .headers("Version", Tools.getVersionName(context))
                .headers("Platform", "Android")
                .headers("Access-Time", accessTime + "")
                .headers("Sign", Tools.MD5Util(// md5(md5(时间戳)+md5(key)）
                        Tools.MD5Util(accessTime + "") + Tools.MD5Util("SIGN_SECRET_PLACEHOLDER")))
                .headers("channel",Tools.channel)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jb=new JSONObject(response.body());
                            int code=jb.optInt("code");
                            String msg=jb.optString("msg");
                            // The server msg is toasted in both branches, but only success
                            // notifies the presenter, with true.
                            if(code==20200){
                                ToastUtils.show(msg);
                                m2P.onM2PForgetPassword(true);
                            }else{
                                ToastUtils.show(msg);
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public void onRequestData(IResetPasswordActivityM2P p) {
    }
}
