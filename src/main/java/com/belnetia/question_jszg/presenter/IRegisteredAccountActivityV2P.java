/*
 * Declares a registration request and a code request; both take phone and type Strings, and
 * registration passes code as an int.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IRegisteredAccountActivityV2P extends IBaseV2P {
    void onRequestData(String phone, String password, int code, String type, Context context);

    void onGetCode(String phone, String type, Context context);
}
