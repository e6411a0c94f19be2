/*
 * Requests one page of goods packages for a subject id, or the subject list.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IBookStoreActivityV2P extends IBaseV2P {
    void onGoodsPackageData(String subjectId, int page, Context context);

    void onGetSubjectData(Context context);
}
