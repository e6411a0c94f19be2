/*
 * Callbacks for the package purchase screen: a page of MyQuestionBankBean entries, the subject
 * list, and an argument-free no-more-data signal.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.MyQuestionBankBean;
import com.belnetia.question_jszg.bean.SubjectBean;

import java.util.List;

public interface IBuyPackageActivityM2P {
    void onM2PDataCallBack(List<MyQuestionBankBean.DataBean.ListBean> listBeans);

    void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> listBeans);

    void onM2PNotMoreData();
}
