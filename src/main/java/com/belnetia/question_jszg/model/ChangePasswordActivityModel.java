/*
 * Model-layer implementation for resetting a password. It sends an SMS code to a phone, then posts
 * the phone, the code, the new password and its confirmation, notifying IChangePasswordActivityM2P
 * on success. Requests go through OkGo, tagged with the caller's class simple name. Response
 * bodies are not read, and error responses produce no callback.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IChangePasswordActivityM2P;

/**
 * 功能描述  修改密码页面中Model层的接口实现类
 */

public class ChangePasswordActivityModel implements IChangePasswordActivityModel {

    @Override
    public void sendCodeData(final IChangePasswordActivityM2P m2P, String phone, String type, Context context) {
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
    public void onRequestData(final IChangePasswordActivityM2P m2P, String phone, String code, String password,
                              String verifyPassword, Context context) {
        // verifyPassword goes out as verifypwd; this method does not compare it with password
        // before sending.
        OkGo.<String>post("https://api.app.example/mv1/user/forget-password")
                .tag(context.getClass().getSimpleName())
                .params("phone", phone)
                .params("code", code)
                .params("password", password)
                .params("verifypwd", verifyPassword)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        // Unlike sendCodeData, this call is not wrapped in try/catch, so an
                        // exception from the presenter propagates out of onDataSuccess.
                        m2P.onM2PForgetPassword();
                    }

                    @Override
                    public void onDataError(String response) {

                    }
                });
    }
}
