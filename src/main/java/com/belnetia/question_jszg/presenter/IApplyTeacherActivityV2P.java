/*
 * An application request with text fields and an int subject, and a request for the subject list.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IApplyTeacherActivityV2P extends IBaseV2P {
    void onRequestData(String phone, String name, int subject, String education, String school, String major, String unit, Context context);

    void onGetSubjectList(Context context);
}
