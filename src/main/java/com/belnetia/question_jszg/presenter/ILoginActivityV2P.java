package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ILoginActivityV2P extends IBaseV2P {
    /**
     * signType and inviteCode are sent in the same call as signName and signPwd.
     */
    void onRequestData(String signName, String signPwd,int signType,String inviteCode,Context context);

    void onSendCode(String phone, String type, Context context);

    void onAuthSign(String name, String code, Context context);
}
