package com.belnetia.question_jszg.presenter;

import android.content.Context;

import java.io.File;

public interface IPersonaInfoActivityV2P extends IBaseV2P {
    /**
     * sex and avatar travel as Strings, so this signature fixes no format for them.
     */
    void onRequestData(String nickname, String sex, String avatar, Context context);

    /**
     * The head image goes up as a File, not as a path or bytes.
     */
    void onUpLoadingHeadImg(File file, Context context);

    void onGetUserInfoData(Context context);

    void onGetSubjectList(Context context);

    /**
     * bindType is a free String, and the accepted values are not fixed here.
     */
    void onBindCancelData(String bindType, Context context);
}
