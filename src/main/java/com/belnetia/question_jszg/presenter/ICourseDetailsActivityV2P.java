/*
 * Declares four requests on top of IBaseV2P, each taking exactly one int id plus a Context.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface ICourseDetailsActivityV2P extends IBaseV2P {
    void onRequestData(int classroomId,Context context);
    void onAddCartData(int id,Context context);
    void onQueryBuyStatus(int id, Context context);
    void onLastWatchVideoData(int classroomId, Context context);
}
