/*
 * Relays a personal-info screen's requests to a model and hands results back to a view listener.
 * Each view-side method forwards its arguments to a PersonaInfoActivityModel built in the
 * constructor and passes this presenter along as the callback target. The onM2P methods pass data
 * on only while the listener is set. After onDestroy clears the listener, any result that reaches
 * this presenter is dropped.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.iview.IPersonaInfoActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IPersonaInfoActivityModel;
import com.belnetia.question_jszg.model.PersonaInfoActivityModel;

import java.io.File;
import java.util.List;

/**
 * Presenter
 */
public class PersonaInfoActivityPresenter implements
        IPersonaInfoActivityV2P, IPersonaInfoActivityM2P {

    /**
     * Assigned only in the constructor, so every request from one presenter goes through the same
     * model instance.
     */
    private IPersonaInfoActivityModel mModel;
    /**
     * Set in the constructor and nulled by onDestroy. Every callback below checks it for null
     * before use.
     */
    private IPersonaInfoActivityDataCallBackListener mListener;

    public PersonaInfoActivityPresenter(IPersonaInfoActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new PersonaInfoActivityModel();
    }

    @Override
    public void onGetUserInfoData(Context context) {
        mModel.onGetUserInfoData(this, context);
    }

    @Override
    public void onRequestData(String nickname, String sex, String avatar, Context context) {
        // nickname, sex and avatar are all Strings and are passed in that order, so swapping two
        // of them would still compile.
        mModel.onRequestData(this, nickname, sex, avatar, context);
    }

    @Override
    public void onUpLoadingHeadImg(File file, Context context) {
        // The File is handed over as is, and this class does not check whether it exists.
        mModel.onUpLoadingHeadImg(this, file, context);
    }

    @Override
    public void onGetSubjectList(Context context) {
        mModel.onGetSubjectList(this, context);
    }

    @Override
    public void onBindCancelData(String bindType, Context context) {
        mModel.onBindCancelData(this, bindType, context);
    }

    @Override
    public void onDestroy() {
        // Only the listener is cleared. The model reference stays, so a later request would still
        // be forwarded, but its result would reach no one.
        this.mListener = null;
    }

    @Override
    public void onM2PDataCallBack(UserBean userBean) {
        if (mListener != null) {
            mListener.onDataCallBack(userBean);
        }
    }

    @Override
    public void onM2PUserInfoDataCallBack(UserBean.DataBean bean) {
        if (mListener != null) {
            mListener.onUserInfoDataCallBack(bean);
        }
    }

    @Override
    public void onM2PHeadData(String head) {
        if (mListener != null) {
            mListener.onHeadData(head);
        }
    }

    @Override
    public void onM2PSubjectDataCallBack(List<SubjectBean.DataBean> list) {
        if (mListener != null) {
            mListener.onSubjectDataCallBack(list);
        }
    }

    @Override
    public void onM2PonBindCancelDataCallBack() {
        // Unlike the other callbacks this one carries no data, so the listener gets only the
        // signal.
        if (mListener != null) {
            mListener.onBindCancelDataCallBack();
        }
    }
}
