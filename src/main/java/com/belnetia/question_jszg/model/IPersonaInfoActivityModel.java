/*
 * Declares five void operations for the personal-info screen, each taking an
 * IPersonaInfoActivityM2P first and a Context last, so results can only come back through that M2P
 * object.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IPersonaInfoActivityM2P;

import java.io.File;

public interface IPersonaInfoActivityModel {
    public void onGetUserInfoData(IPersonaInfoActivityM2P iPersonaInfoActivityM2P, Context context);
    public void onGetSubjectList(IPersonaInfoActivityM2P iPersonaInfoActivityM2P, Context context);
    /**
     * nickname, sex and avatar are three adjacent Strings, so swapping them still compiles.
     */
    public void onRequestData(IPersonaInfoActivityM2P iPersonaInfoActivityM2P, String nickname, String sex, String avatar, Context context);
    public void onUpLoadingHeadImg(IPersonaInfoActivityM2P iPersonaInfoActivityM2P, File file, Context context);
    public void onBindCancelData(IPersonaInfoActivityM2P iPersonaInfoActivityM2P, String bindType, Context context);
}
