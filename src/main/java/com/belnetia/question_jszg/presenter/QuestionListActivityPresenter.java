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
    private IQuestionListActivityDataCallBackListener mListener;

    /**
     * One model serves seven kinds of request. Each result comes back through its own onM2P
     * method, which matches a listener method by name.
     */
    public QuestionListActivityPresenter(IQuestionListActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new QuestionListActivityModel();
    }

    /**
     * key, page and type go to the model unchanged, so paging state lives with the caller.
     */
    @Override
    public void onRequestData(String key, int page, int type, Context context) {
        mModel.onRequestData(this, key, page, type, context);
    }

    @Override
    public void onGetSubjectData(Context context) {
        mModel.onGetSubjectData(this, context);
    }

    @Override
    public void onGetYearData(int type, Context context) {
        mModel.onGetYearData(this, type, context);
    }

    /**
     * All five values go to the model unchanged, with key and year as Strings and page and
     * experionce as ints.
     */
    @Override
    public void onTestPaperData(int page, int experionce, String key, String year, Context context) {
        mModel.onTestPaperData(this, page, experionce, key, year, context);
    }

    @Override
    public void onSectionData(String key, int subject_id, Context context) {
        mModel.onSectionData(this, key, subject_id, context);
    }

    @Override
    public void onSectionListData(int id, Context context) {
        mModel.onSectionListData(this, id, context);
    }

    @Override
    public void onGetTopicType(int id, Context context) {
        mModel.onGetTopicType(this, id, context);
    }

    /**
     * Clearing the listener silences all eight callbacks below. The model itself is left
     * untouched.
     */
    @Override
    public void onDestroy() {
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
            mListener.onTestPaperDataCallBack(list);
        }
    }

    @Override
    public void onM2PSectionDataCallBack(List<SectionBean.DataBean.ListBean> list) {
        if (mListener != null) {
            mListener.onSectionDataCallBack(list);
        }
    }

    /**
     * Receives the entries nested under a section, one level below onM2PSectionDataCallBack.
     */
    @Override
    public void onM2PSectionListDataCallBack(List<SectionBean.DataBean.ListBean.ListDataBean> list) {
        if (mListener != null) {
            mListener.onSectionListDataCallBack(list);
        }
    }

    @Override
    public void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> list) {
        if (mListener != null) {
            mListener.onGetSubjectDataCallBack(list);
        }
    }

    /**
     * Years arrive as plain strings.
     */
    @Override
    public void onM2PYearDataCallBack(List<String> list) {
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

    /**
     * This end-of-data signal is shared and carries no argument, so it does not say which paged
     * request ran out.
     */
    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }
}
