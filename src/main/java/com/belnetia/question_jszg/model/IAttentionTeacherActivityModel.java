/*
 * Declares the single request for the followed teacher list, with results going back through the
 * given IAttentionTeacherActivityM2P.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IAttentionTeacherActivityM2P;

public interface IAttentionTeacherActivityModel {
    /**
     * @param m2P      回调接口
     * @param context
     */
    void onRequestData(IAttentionTeacherActivityM2P m2P, Context context);
}
