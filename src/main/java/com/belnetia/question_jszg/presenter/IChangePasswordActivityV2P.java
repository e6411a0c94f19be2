package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IChangePasswordActivityV2P extends IBaseV2P {
    /**
     * Old and new password, phone and sign all go in one call.
     */
    void onRequestData(String oldPassword, String newPassword, String phone, String sign,Context context);
    void sendCodeData(String phone, String sign,Context context);
}
