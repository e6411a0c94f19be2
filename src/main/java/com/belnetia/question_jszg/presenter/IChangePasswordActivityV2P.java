package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IChangePasswordActivityV2P extends IBaseV2P {
    /**
     * Phone, code, password and verifyPassword all go in one call.
     */
    void onRequestData(String phone, String code, String password, String verifyPassword,Context context);
    void sendCodeData(String phone, String type,Context context);
}
