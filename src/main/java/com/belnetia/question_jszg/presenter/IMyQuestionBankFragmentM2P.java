/*
 * Question bank tab callbacks: the type list or its failure, one advert as url and link Strings, a
 * page of handpicked banks, and the end of paging.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.InformationBean;
import com.belnetia.question_jszg.bean.TypeListBean;

import java.util.List;

public interface IMyQuestionBankFragmentM2P {
    //加载成功
    void onM2PDataCallBack(List<TypeListBean.DataBean> list);
    //加载失败
    void onM2PDataError();
    //广告图
    void onM2PAdvertiseDataDataCallBack(String url,String link);
    //精选题库
    void onM2PHandpickQuestionBankDataCallBack(List<InformationBean.DataBean.ListBean> list);
    //暂无更多数据了
    void onM2PNotMoreData();
}
