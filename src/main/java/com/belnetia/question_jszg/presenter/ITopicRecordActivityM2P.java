/*
 * Four callbacks: TakeNotesBean list items, a subject list, topic types and onM2PNotMoreData; the
 * last three match IQuestionListActivityM2P's methods in name and type.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.TakeNotesBean;
import com.belnetia.question_jszg.bean.TypeListBean;

import java.util.List;

public interface ITopicRecordActivityM2P {
    void onM2PDataCallBack(List<TakeNotesBean.DataBean.ListBean> data);

    void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> data);

    void onM2PGetTopicTypeDataCallBack(List<TypeListBean.DataBean> data);

    void onM2PNotMoreData();
}
