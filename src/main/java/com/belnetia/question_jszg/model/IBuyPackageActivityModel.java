/*
 * Declares a paged, subject-filtered package list request and a separate subject list request,
 * both reporting through IBuyPackageActivityM2P.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IBuyPackageActivityM2P;

public interface IBuyPackageActivityModel {
    /**
     * @param m2P      回调接口
     * @param context
     */
    void onRequestData(IBuyPackageActivityM2P m2P, int page, String subjectId, Context context);

    /**
     * Takes no page, so all subjects arrive in one call.
     */
    void onGetSubjectData(IBuyPackageActivityM2P m2P, Context context);
}
