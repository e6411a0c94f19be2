/*
 * Handles account registration and SMS code requests by posting form data through OkGo's
 * StringCallback rather than JsonDataCallBack. Each request carries version, platform, time,
 * signature and channel headers. Both methods read a numeric code from the reply, where 20200
 * means success, and report a boolean to the IRegisteredAccountActivityM2P presenter. Failure
 * messages from the server are shown with ToastUtils.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.belnetia.question_jszg.bean.CodeBean;
import com.belnetia.question_jszg.presenter.IRegisteredAccountActivityM2P;
import com.belnetia.question_jszg.utils.Tools;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisteredAccountActivityModel implements IRegisteredAccountActivityModel {
    @Override
    public void onRequestData(String phone, String pwd, int code,String invite_code, IRegisteredAccountActivityM2P iRegisteredAccountActivityM2P, Context context) {
        // The timestamp is read once so that the Access-Time and Sign headers are built from the
        // same value; reading the clock twice could make them disagree.
        long time = System.currentTimeMillis();
        OkGo.<String>post("https://api.questionbank.example/mv1/user/register")
                .tag(context.getClass().getSimpleName())
                .params("userPhone", phone)
                .params("userPwd", pwd)
                .params("code", code)
                .params("invite_code", invite_code)
                .headers("Version", Tools.getVersionName(context))
                .headers("Platform", "Android")
                .headers("Access-Time", time + "")
                .headers("Sign", Tools.MD5Util(Tools.MD5Util(time + "") + Tools.MD5Util("SIGN_SALT_PLACEHOLDER")))
                .headers("channel", Tools.channel)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // This local code is the reply's status and shadows the verification
                            // code parameter of the enclosing method. optInt returns 0 when the
                            // key is missing, and 0 counts as failure.
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");
                            // Only 20200 reports success. Any other status shows msg in a toast
                            // and makes no presenter callback, so in that case the presenter is
                            // not told the outcome.
                            if (code==20200){
                                iRegisteredAccountActivityM2P.onM2PDataCallBack(true);
                            }else {
                                ToastUtils.show(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not a JSON object is reported to the presenter as a
                            // failed registration.
                            iRegisteredAccountActivityM2P.onM2PDataCallBack(false);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network and HTTP errors run the default StringCallback handling first
                        // and then report failure.
                        super.onError(response);
                        iRegisteredAccountActivityM2P.onM2PDataCallBack(false);
                    }
                });
    }

    @Override
    public void onGetCode(String phone, String type, IRegisteredAccountActivityM2P iRegisteredAccountActivityM2P, Context context) {
        // Uses the same header scheme as registration, with the time read once and shared by
        // Access-Time and Sign.
        long time = System.currentTimeMillis();
        OkGo.<String>post("https://api.questionbank.example/mv1/sms/send")
                .tag(context.getClass().getSimpleName())
                .params("phone", phone)
                .params("type", type)
                .headers("Version", Tools.getVersionName(context))
                .headers("Platform", "Android")
                .headers("Access-Time", time + "")
                .headers("Sign", Tools.MD5Util(Tools.MD5Util(time + "") + Tools.MD5Util("SIGN_SALT_PLACEHOLDER")))
                .headers("channel", Tools.channel)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        try {
                            CodeBean codeBean = gson.fromJson(response.body(), CodeBean.class);
                            // Status 20200 reports that the code was sent. Any other value reports
                            // false and shows the server's msg in a toast.
                            if (codeBean.getCode() == 20200) {
                                iRegisteredAccountActivityM2P.onM2PCodeDataCallBack(true);
                            } else {
                                iRegisteredAccountActivityM2P.onM2PCodeDataCallBack(false);
                                ToastUtils.show(codeBean.getMsg());
                            }
                        } catch (Exception e) {

                        }
                    }

                    // Network and HTTP errors get only the default StringCallback handling, and
                    // the presenter receives no code callback. A body that Gson cannot parse
                    // likewise produces no callback.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }
}
