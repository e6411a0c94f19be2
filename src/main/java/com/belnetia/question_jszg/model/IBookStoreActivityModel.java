package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IBookStoreActivityM2P;

//图书超市
public interface IBookStoreActivityModel {
    /**
     * @param m2P      回调接口
     * @param subjectId
     * @param context
     */
    void onGoodsPackageData(IBookStoreActivityM2P m2P, String subjectId, int page, Context context);     //获取商品包

    /**
     * Loads the subject list. It is separate from onGoodsPackageData, which takes subjectId as a
     * String plus a page number.
     */
    void onGetSubjectData(IBookStoreActivityM2P m2P, Context context);
}
