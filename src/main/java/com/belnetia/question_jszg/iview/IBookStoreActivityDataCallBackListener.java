/*
 * Callback contract delivering subject entries and goods entries as separate lists through
 * independent calls, plus one payload-free notification.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.GoodsBean;
import com.belnetia.question_jszg.bean.SubjectBean;

import java.util.List;

public interface IBookStoreActivityDataCallBackListener {
    void onGetSubjectDataCallBack(List<SubjectBean.DataBean> list);

    void onGoodsPackageDataCallBack(List<GoodsBean.DataBean.ListBean> list);

    void onNotMoreData();

}
