package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ILoginActivityV2P extends IBaseV2P {
    /**
     * source and code are sent in the same call as phone and pwd.
     */
    void onRequestData(String phone, String pwd,int source,String code,Context context);

    void onSendCode(String phone, String type, Context context);

    void onAuthSign(String phone, String code, Context context);
}
