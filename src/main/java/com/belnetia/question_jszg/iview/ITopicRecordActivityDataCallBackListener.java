/*
 * Declares callbacks for three lists (take-notes items, subject entries and topic type entries),
 * plus one signal that carries no data.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.TakeNotesBean;
import com.belnetia.question_jszg.bean.TypeListBean;

import java.util.List;

public interface ITopicRecordActivityDataCallBackListener {
    void onNotMoreData();

    void onDataCallBack(List<TakeNotesBean.DataBean.ListBean> takeNotesList);

    void onGetSubjectDataCallBack(List<SubjectBean.DataBean> subjectList);

    void onGetTopicTypeDataCallBack(List<TypeListBean.DataBean> typeList);
}
