/*
 * Drives the curriculum screen through a model created in the constructor. One request loads a
 * page of courses for a subject and status; another loads the subject list. Both pass this
 * presenter, so results return through three M2P callbacks, for courses, subjects and the end of
 * paging. Each callback is forwarded only while the listener is set.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.MyCurriculumBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.iview.IMyCurriculumActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IMyCurriculumActivityModel;
import com.belnetia.question_jszg.model.MyCurriculumActivityModel;

import java.util.List;

/**
 * 我的课程 Presenter：按科目分页加载已购课程，以及科目列表
 */
public class MyCurriculumActivityPresenter implements IMyCurriculumActivityV2P, IMyCurriculumActivityM2P {
    private IMyCurriculumActivityModel mModel;
    private IMyCurriculumActivityDataCallBackListener mListener;

    public MyCurriculumActivityPresenter(IMyCurriculumActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new MyCurriculumActivityModel();
    }

    /**
     * The model sends subjectId as "subject_id" (skipped when null) and status as "status".
     */
    @Override
    public void onMyCurriculumData(int page, String subjectId, String status, Context context) {
        mModel.onMyCurriculumData(this, page, subjectId, status, context);
    }

    /**
     * Needs only the Context; the subject list arrives in onM2PGetSubjectDataCallBack.
     */
    @Override
    public void onGetSubjectData(Context context) {
        mModel.onGetSubjectData(this, context);
    }

    /**
     * This presenter does not merge pages; it forwards each list exactly as it receives it.
     */
    @Override
    public void onM2PMyCurriculumDataCallBack(List<MyCurriculumBean.DataBean.ListBean> list) {
        if (mListener != null) {
            mListener.onMyCurriculumDataCallBack(list);
        }
    }

    @Override
    public void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> list) {
        if (mListener != null) {
            mListener.onGetSubjectDataCallBack(list);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
