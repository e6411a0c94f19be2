/*
 * Relays the daily practice screen's requests to a DailyPracticeActivityModel, and the model's
 * answers back to the view. Six requests cover paper lists by page, type, subject and year; the
 * year list for a subject; subjects under a parent id; paged sections of a subject; the entries of
 * one section; and an answer lookup by id. Each request hands this presenter to the model. The
 * model replies through the onM2P methods, and each forwards to the listener only until onDestroy
 * clears it.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.ExaminationPaperListBean;
import com.belnetia.question_jszg.bean.SectionBean;
import com.belnetia.question_jszg.bean.SubjectListBean;
import com.belnetia.question_jszg.iview.IDailyPracticeActivityDataCallBackListener;
import com.belnetia.question_jszg.model.DailyPracticeActivityModel;
import com.belnetia.question_jszg.model.IDailyPracticeActivityModel;

import java.util.List;

/*
    DailyPracticeActivity界面
 */
public class DailyPracticeActivityPresenter implements IDailyPracticeActivityV2P,IDailyPracticeActivityM2P {

    private IDailyPracticeActivityDataCallBackListener mListener;
    private IDailyPracticeActivityModel mModel;

    //构造方法
    public DailyPracticeActivityPresenter(IDailyPracticeActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new DailyPracticeActivityModel();
    }

    //==========================================回调方法===========================================

    @Override
    public void onM2PDataCallBack(List<ExaminationPaperListBean> dataList) {
        // This list holds ExaminationPaperListBean itself, not a nested DataBean as the other list
        // callbacks do.
        if (mListener != null) {
            mListener.onDataCallBack(dataList);
        }
    }

    @Override
    public void onM2PYearDataCallBack(List<String> dataList) {
        if (mListener != null) {
            mListener.onYearDataCallBack(dataList);
        }
    }

    @Override
    public void onM2PSubjectListDataCallBack(List<SubjectListBean.DataBean> dataBeanList) {
        if (mListener != null) {
            mListener.onSubjectListDataCallBack(dataBeanList);
        }
    }

    @Override
    public void onM2PSectionDataCallBack(List<SectionBean.DataBean.ListBean> dataList) {
        if (mListener != null) {
            mListener.onSectionDataCallBack(dataList);
        }
    }

    /**
     * Carries entries nested one level below those of onM2PSectionDataCallBack, matching the split
     * between onSectionData and onSectionListData.
     */
    @Override
    public void onM2PSectionListDataCallBack(List<SectionBean.DataBean.ListBean.ListDataBean> dataList) {
        if (mListener != null) {
            mListener.onSectionListDataCallBack(dataList);
        }
    }

    @Override
    public void onM2PAnswerIdDataCallBack(String dataUrl, String title) {
        if (mListener != null) {
            // Delivers a URL and a title as two separate strings rather than as a bean.
            mListener.onAnswerIdDataCallBack(dataUrl, title);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    //=========================================主动调用===============================================

    @Override
    public void onRequestData(int page, int typeId, int subjectId,int year ,Context context) {
        // page, typeId, subjectId and year go to the model unchanged. This class
        // keeps no page state.
        mModel.onRequestData(this,page,typeId, subjectId, year,context);
    }

    @Override
    public void onGetYearList(int subjectId, Context context) {
        // Takes the same subjectId as onRequestData. The year list arrives through
        // onM2PYearDataCallBack as plain strings.
        mModel.onGetYearList(this,subjectId,context);
    }

    @Override
    public void onGetSubjectsData(int parentId, Context context) {
        // parentId is forwarded as given; the subject callback in this class takes
        // SubjectListBean.DataBean items.
        mModel.onGetSubjectsData(this,parentId,context);
    }

    @Override
    public void onSectionData(int subjectId, int page, Context context) {
        // The argument order differs from onRequestData: subjectId comes before page here.
        mModel.onSectionData(this,subjectId,page,context);
    }

    @Override
    public void onSectionListData(int sectionId, Context context) {
        mModel.onSectionListData(this, sectionId,context);
    }

    @Override
    public void onGetAnswerIdData(int id, Context context) {
        mModel.onGetAnswerIdData(this, id,context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
