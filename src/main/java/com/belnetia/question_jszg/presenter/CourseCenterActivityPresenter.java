/*
 * Serves the course center screen. Subject lists, paged curriculum, paged combo packages and
 * available years are each requested from a CourseCenterActivityModel with this presenter as the
 * callback. Replies are relayed to the view listener until onDestroy clears it. Combo packages go
 * through a second model instance, and the rest go through the first.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.ComboPackageBean;
import com.belnetia.question_jszg.bean.CurriculumBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.iview.ICourseCenterActivityDataCallBackListener;
import com.belnetia.question_jszg.model.CourseCenterActivityModel;
import com.belnetia.question_jszg.model.ICourseCenterActivityModel;

import java.util.List;

public class CourseCenterActivityPresenter implements ICourseCenterActivityV2P, ICourseCenterActivityM2P {
    private ICourseCenterActivityDataCallBackListener mListener;
    private ICourseCenterActivityModel mModel;
    /**
     * A second, separate CourseCenterActivityModel, declared with the concrete class type; only
     * getComboPackge uses it.
     */
    private CourseCenterActivityModel mModelNew;
    public CourseCenterActivityPresenter(ICourseCenterActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new CourseCenterActivityModel();
        mModelNew = new CourseCenterActivityModel();
    }

    @Override
    public void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> data) {
        if (mListener != null) {
            mListener.onGetSubjectDataCallBack(data);
        }
    }

    @Override
    public void renderCombopackge(List<ComboPackageBean.DataBean.ListBean> data) {
        if (mListener != null){
            mListener.renderComboPackge(data);
        }
    }

    @Override
    public void onM2PCurriculumDataCallBack(List<CurriculumBean.DataBean.ListBean> data) {
        if (mListener != null) {
            mListener.onCurriculumDataCallBack(data);
        }
    }

    @Override
    public void onM2PYearDataCallBack(List<String> data) {
        if (mListener != null) {
            mListener.onYearDataCallBack(data);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onGetSubjectData(Context mContext) {
        mModel.onGetSubjectData(this, mContext);
    }

    @Override
    public void onCurriculumData(int page, int classroomType, String subjectId, int year, Context mContext) {
        mModel.onCurriculumData(this, page, classroomType, subjectId, year, mContext);
    }

    @Override
    public void getComboPackge(int page, int classroomType, String subjectId, int year, Context mContext) {
        // The year argument is not forwarded; 0 is passed in its place, so the caller's year has
        // no effect. Example: getComboPackge(1, 2, "5", 3, ctx) reaches the model as (this, 1, 2,
        // "5", 0, ctx).
        mModelNew.onComboPackgeData(this, page, classroomType, subjectId, 0, mContext);
    }

    @Override
    public void onGetYearData(int subjectId, Context mContext) {
        // Here subjectId is an int, while the curriculum and combo calls take it as a String.
        mModel.onGetYearData(this, subjectId, mContext);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
