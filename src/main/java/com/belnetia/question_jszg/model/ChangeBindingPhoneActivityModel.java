/*
 * Model-layer implementation for changing the bound phone number. It requests an SMS code for a
 * phone, and posts the new phone with its code to change the binding, telling
 * IChangeBindingPhoneActivityM2P when each call succeeds. Both requests go through OkGo, tagged
 * with the caller's class simple name. Neither reads the response body, and error responses reach
 * empty onDataError handlers, so the presenter hears only about success.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IChangeBindingPhoneActivityM2P;

/**
 * 功能描述  更换绑定手机号码页面中Model层的接口实现类
 */

public class ChangeBindingPhoneActivityModel implements IChangeBindingPhoneActivityModel {

    @Override
    public void sendCodeData(final IChangeBindingPhoneActivityM2P m2P, String phone, String type, Context context) {
        // This is the same SMS request as in BindPhoneActivityModel and
        // ChangePasswordActivityModel; type is sent exactly as given.
        OkGo.<String>post("https://api.app.example/mv1/sms/send")
                .tag(context.getClass().getSimpleName())
                .params("phone", phone)
                .params("type", type)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            m2P.onM2PSendCodeDataCallBack();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }

    @Override
    public void onChangePhoneData(final IChangeBindingPhoneActivityM2P m2P, String phone, String code, Context context) {
        OkGo.<String>post("https://api.app.example/mv1/user/change-phone")
                .tag(context.getClass().getSimpleName())
                .params("phone", phone)
                .params("code", code)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        // An exception thrown by the presenter callback is caught here and stops
                        // at this handler.
                        try {
                            m2P.onM2PChangePhoneDataCallBack();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }
}
