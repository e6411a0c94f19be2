/*
 * Model-layer implementation for binding a phone number. One request asks the server to send an
 * SMS code; the other posts the phone, the code and the binding info to bind the account. A
 * successful bind stores the returned token in Tools.TOKEN and through Tools.saveToken before
 * notifying IBindPhoneActivityM2P. Error code 20114 from the bind call is reported to the
 * presenter; any other error produces no callback.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.AuthSignBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IBindPhoneActivityM2P;
import com.belnetia.question_jszg.utils.Tools;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 功能描述  绑定手机号码页面中Model层的接口实现类
 */

public class BindPhoneActivityModel implements IBindPhoneActivityModel {

    @Override
    public void sendCodeData(final IBindPhoneActivityM2P m2P, String phone, String type, Context context) {
        OkGo.<String>post("https://api.app.example/mv1/sms/send")
                .tag(context.getClass().getSimpleName())
                .params("phone", phone)
                .params("type", type)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            // The SMS response body is not read; success alone triggers the
                            // callback.
                            m2P.onM2PSendCodeDataCallBack();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }

    /**
     * Binds a phone to the account using the SMS code. bindType and bindFlag go out as bind_type
     * and bind_flag.
     */
    @Override
    public void onBindPhoneData(final IBindPhoneActivityM2P m2P, String bindType, int bindFlag, String phone
            , String code, Context context) {
        OkGo.<String>post("https://api.app.example/mv1/authorize/bind-user")
                .tag(context.getClass().getSimpleName())
                .params("bind_type", bindType)
                .params("bind_flag", bindFlag)
                .params("phone", phone)
                .params("code", code)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        final Gson gson = new Gson();
                        try {
                            AuthSignBean authSignBean = gson.fromJson(data, AuthSignBean.class);
                            // The token is set on the static field, then saved, then the presenter
                            // is told, so code run from the callback already sees the new token.
                            // If the response has no data object, the exception is caught and none
                            // of the three steps runs.
                            Tools.TOKEN = authSignBean.getData().getTk();
                            Tools.saveToken(Tools.TOKEN);
                            m2P.onM2PBindPhoneDataDataCallBack();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // onDataError gets the raw response text. optInt yields 0 when code is
                            // absent, so a body without a code is ignored, and a body that is not
                            // JSON is only logged by printStackTrace.
                            int code = jsonObject.optInt("code");
                            if (code == 20114) {
                                m2P.onM2PErrorDataDataCallBack();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
