/*
 * Serves a question-list screen with seven requests to one QuestionListActivityModel: information
 * lists, subjects, years for a subject, test papers, sections, the entries of one section, and
 * topic types filtered by isVip. Eight onM2P callbacks hand back results: seven carry lists and
 * one is a no-more-data signal. Each callback is skipped after onDestroy clears the listener. The
 * presenter keeps no paging or selection state of its own.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.ExaminationPaperListBean;
import com.belnetia.question_jszg.bean.InformationBean;
import com.belnetia.question_jszg.bean.SectionBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.TypeListBean;
import com.belnetia.question_jszg.iview.IQuestionListActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IQuestionListActivityModel;
import com.belnetia.question_jszg.model.QuestionListActivityModel;

import java.util.List;

/**
 * Presenter
 */
public class QuestionListActivityPresenter implements
        IQuestionListActivityV2P, IQuestionListActivityM2P {

    private IQuestionListActivityModel mModel;
    /**
     * Nulled by onDestroy, and checked by every callback before use.
     */
    private IQuestionListActivityDataCallBackListener mListener;

    public QuestionListActivityPresenter(IQuestionListActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new QuestionListActivityModel();
    }

    /**
     * subjectId, page and year go to the model unchanged, so paging state lives with the caller.
     */
    @Override
    public void onRequestData(String subjectId, int page, int year, Context context) {
        mModel.onRequestData(this, subjectId, page, year, context);
    }

    @Override
    public void onGetSubjectData(Context context) {
        // Only the Context goes along, so the subject list has no filter.
        mModel.onGetSubjectData(this, context);
    }

    @Override
    public void onGetYearData(int subjectId, Context context) {
        // subjectId is an int here but a String in onRequestData, onTestPaperData and
        // onSectionData, so callers must convert between the two forms.
        mModel.onGetYearData(this, subjectId, context);
    }

    /**
     * All five values go to the model unchanged, with typeId and subjectId as Strings and page and
     * year as ints.
     */
    @Override
    public void onTestPaperData(int page, int year, String typeId, String subjectId, Context context) {
        mModel.onTestPaperData(this, page, year, typeId, subjectId, context);
    }

    @Override
    public void onSectionData(String subjectId, int page, Context context) {
        // The argument order is subjectId then page, the reverse of onTestPaperData, which takes
        // page first.
        mModel.onSectionData(this, subjectId, page, context);
    }

    @Override
    public void onSectionListData(int sectionId, Context context) {
        // sectionId is an int, unlike the String subjectId used by onSectionData.
        mModel.onSectionListData(this, sectionId, context);
    }

    @Override
    public void onGetTopicType(int isVip, Context context) {
        // isVip is an int passed as given, and this class does not map it.
        mModel.onGetTopicType(this, isVip, context);
    }

    @Override
    public void onDestroy() {
        // Only the listener is cleared, and the model reference stays.
        this.mListener = null;
    }

    @Override
    public void onM2PDataCallBack(List<InformationBean.DataBean.ListBean> list) {
        if (mListener != null) {
            mListener.onDataCallBack(list);
        }
    }

    @Override
    public void onM2PonTestPaperDataCallBack(List<ExaminationPaperListBean> list) {
        if (mListener != null) {
            // The papers list is passed on as the same reference.
            mListener.onTestPaperDataCallBack(list);
        }
    }

    @Override
    public void onM2PSectionDataCallBack(List<SectionBean.DataBean.ListBean> list) {
        if (mListener != null) {
            mListener.onSectionDataCallBack(list);
        }
    }

    @Override
    public void onM2PSectionListDataCallBack(List<SectionBean.DataBean.ListBean.ListDataBean> list) {
        if (mListener != null) {
            // The list type is nested one level below the one in onM2PSectionDataCallBack, so the
            // two results are delivered as different list types.
            mListener.onSectionListDataCallBack(list);
        }
    }

    @Override
    public void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> list) {
        if (mListener != null) {
            mListener.onGetSubjectDataCallBack(list);
        }
    }

    @Override
    public void onM2PYearDataCallBack(List<String> list) {
        // Years arrive as Strings, while onRequestData and onTestPaperData take year as an int, so
        // a value from this list needs parsing before it is passed back.
        if (mListener != null) {
            mListener.onYearDataCallBack(list);
        }
    }

    @Override
    public void onM2PGetTopicTypeDataCallBack(List<TypeListBean.DataBean> list) {
        if (mListener != null) {
            mListener.onGetTopicTypeDataCallBack(list);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        // This one signal has no arguments, so the listener cannot tell from it which paged
        // request ran out.
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }
}
