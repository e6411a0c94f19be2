/*
 * Relays three separate requests from the topic-notes view to one TopicRecordActivityModel: paged
 * note data, topic types and subjects. Each request passes this presenter to the model, which
 * reports back through the matching onM2P method, and each of those forwards to the listener
 * method with the same purpose. The end of paging has its own callback, onM2PNotMoreData, apart
 * from the data callback. Once onDestroy has run, all four callbacks are dropped.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.TakeNotesBean;
import com.belnetia.question_jszg.bean.TypeListBean;
import com.belnetia.question_jszg.iview.ITopicRecordActivityDataCallBackListener;
import com.belnetia.question_jszg.model.ITopicRecordActivityModel;
import com.belnetia.question_jszg.model.TopicRecordActivityModel;

import java.util.List;

/**
 * Description:题目笔记界面Presenter
 */
public class TopicRecordActivityPresenter implements ITopicRecordActivityV2P, ITopicRecordActivityM2P {
    private ITopicRecordActivityDataCallBackListener mListener;
    private ITopicRecordActivityModel mModel;

    public TopicRecordActivityPresenter(ITopicRecordActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new TopicRecordActivityModel();
    }

    @Override
    public void onM2PDataCallBack(List<TakeNotesBean.DataBean.ListBean> data) {
        // Only the inner ListBean items reach the view, so any paging fields of TakeNotesBean stay
        // with the model.
        if (mListener != null) mListener.onDataCallBack(data);
    }

    @Override
    public void onM2PGetTopicTypeDataCallBack(List<TypeListBean.DataBean> data) {
        if (mListener != null) mListener.onGetTopicTypeDataCallBack(data);
    }

    @Override
    public void onM2PNotMoreData() {
        // Carries no payload; the view's listener decides how to react to the end of the note
        // pages.
        if (mListener != null) mListener.onNotMoreData();
    }

    @Override
    public void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> data) {
        if (mListener != null) mListener.onGetSubjectDataCallBack(data);
    }

    @Override
    public void onRequestData(int page, String subjectId, String typeId, Context context) {
        // page, subjectId and typeId are forwarded unchanged; the presenter keeps no page or
        // filter state.
        mModel.onRequestData(this, page, subjectId, typeId, context);
    }

    @Override
    public void onGetTopicType(int isVip, Context context) {
        // isVip is an int here, while onRequestData takes its ids as Strings.
        mModel.onGetTopicType(this, isVip, context);
    }

    @Override
    public void onGetSubjectData(Context context) {
        // Only the Context goes to the model here, with no page or filter arguments as
        // onRequestData has.
        mModel.onGetSubjectData(this, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
