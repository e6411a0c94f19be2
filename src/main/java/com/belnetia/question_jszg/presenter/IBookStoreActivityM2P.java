/*
 * Callbacks for the book store: a page of goods package entries, a no-more-data signal, and a list
 * of subjects.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.GoodsBean;
import com.belnetia.question_jszg.bean.SubjectBean;

import java.util.List;

public interface IBookStoreActivityM2P {
    void onM2PGoodsPackageDataCallBack(List<GoodsBean.DataBean.ListBean> listBeans);

    void onM2PNotMoreData();

    void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> listBen);
}
