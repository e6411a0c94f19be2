/*
 * Declares two requests on top of IBaseV2P, each taking an Android Context last.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IBuyPackageActivityV2P extends IBaseV2P {
    void onRequestData(int courseId,String token,Context context);
    void onGetSubjectData(Context context);
}
