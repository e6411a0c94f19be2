/*
 * Presenter for the teacher application form. It passes the form fields and a subject-list request
 * to an ApplyTeacherActivityModel, giving itself as the callback, and relays the model's string
 * result and subject list to the view listener. Once onDestroy nulls the listener, results from
 * the model are discarded.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.iview.IApplyTeacherActivityDataCallBackListener;
import com.belnetia.question_jszg.model.ApplyTeacherActivityModel;
import com.belnetia.question_jszg.model.IApplyTeacherActivityModel;

import java.util.List;

public class ApplyTeacherActivityPresenter implements IApplyTeacherActivityV2P, IApplyTeacherActivityM2P {
    /**
     * Null after onDestroy; both relay methods check it first.
     */
    private IApplyTeacherActivityDataCallBackListener mListener;
    private IApplyTeacherActivityModel mModel;

    public ApplyTeacherActivityPresenter(IApplyTeacherActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new ApplyTeacherActivityModel();
    }

    @Override
    public void onM2PDataCallBack(String data) {
        if (mListener != null) {
            mListener.onDataCallBack(data);
        }
    }

    @Override
    public void onM2PSubjectDataCallBack(List<SubjectBean.DataBean> data) {
        if (mListener != null) {
            mListener.onSubjectDataCallBack(data);
        }
    }

    @Override
    public void onRequestData(String phone, String name, int subject, String education, String school, String major, String unit, Context mContext) {
        // All seven form values go to the model as received, with subject as an int id; no
        // validation happens here.
        mModel.onRequestData(this, phone, name, subject, education, school, major, unit, mContext);
    }

    @Override
    public void onGetSubjectList(Context mContext) {
        mModel.onGetSubjectList(this, mContext);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
