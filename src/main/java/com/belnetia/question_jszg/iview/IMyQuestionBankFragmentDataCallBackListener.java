/*
 * Declares callbacks for a list of types, an image URL with its link, and a list of information
 * items, plus two signals that carry no data.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.InformationBean;
import com.belnetia.question_jszg.bean.TypeListBean;

import java.util.List;

public interface IMyQuestionBankFragmentDataCallBackListener {
    void onNotMoreData();

    void onDataCallBack(List<TypeListBean.DataBean> typeList);

    void onAdvertiseDataDataCallBack(String imageUrl,String link);

    void onHandpickQuestionBankDataCallBack(List<InformationBean.DataBean.ListBean> handpickList);

    void onDataError();
}
