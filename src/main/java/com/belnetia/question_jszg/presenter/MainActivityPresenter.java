/*
 * Relays the main screen's requests to a model created in the constructor, and relays the model's
 * answers back to the view listener. Each of the six request methods passes this presenter, the
 * Context and any other arguments to the model method of the same name. Seven M2P callbacks carry
 * subject lists, user data, version info, download progress, download completion and a phone
 * number to the listener. Some are renamed on the way, for example onM2PVersionDataCallBack
 * becomes onUpdateVersionDataCallBack. The listener is the only state that changes: onDestroy sets
 * it to null and every callback checks it, so results that arrive after that are dropped.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.bean.VersionBean;
import com.belnetia.question_jszg.iview.IMainActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IMainActivityModel;
import com.belnetia.question_jszg.model.MainActivityModel;

import java.util.List;

/**
 * Presenter 用来连接 View  和 Model
 */
public class MainActivityPresenter implements IMainActivityV2P, IMainActivityM2P {

    private IMainActivityModel mModel;
    private IMainActivityDataCallBackListener mListener;

    public MainActivityPresenter(IMainActivityDataCallBackListener listener) {
        this.mListener = listener;
        mModel = new MainActivityModel();
    }

    @Override
    public void onM2PDataCallBack(List<SubjectBean.DataBean> list) {
        if (mListener != null) {
            mListener.onDataCallBack(list);
        }
    }

    /**
     * Both this callback and onM2PUpdateSubjectDataCallBack carry a UserBean.DataBean, but they
     * reach different listener methods, so the view can handle the two results apart.
     */
    @Override
    public void onM2PSubjectDataCallBack(UserBean.DataBean data) {
        if (mListener != null) {
            mListener.onSubjectDataCallBack(data);
        }
    }

    @Override
    public void onM2PVersionDataCallBack(VersionBean.DataBean data) {
        if (mListener != null) {
            mListener.onUpdateVersionDataCallBack(data);
        }
    }

    /**
     * The int is passed on as the model gives it; no range is checked here.
     */
    @Override
    public void onM2PDownloadAPKProgressDataCallBack(int data) {
        if (mListener != null) {
            mListener.onDownloadAPKProgressDataCallBack(data);
        }
    }

    @Override
    public void onM2PDownloadAPKCompleteDataCallBack() {
        if (mListener != null) {
            mListener.onDownloadAPKCompleteDataCallBack();
        }
    }

    @Override
    public void onM2PUpdateSubjectDataCallBack(UserBean.DataBean data) {
        if (mListener != null) {
            mListener.onUpdateSubjectDataCallBack(data);
        }
    }

    @Override
    public void onM2PGetPhoneDataCallBack(String phone) {
        if (mListener != null) {
            mListener.onGetPhoneDataCallBack(phone);
        }
    }

    @Override
    public void onRequestData(Context context) {
        mModel.onRequestData(this, context);
    }

    @Override
    public void onGetUserInfoData(Context context) {
        mModel.onGetUserInfoData(this, context);
    }

    @Override
    public void onUpdateVersionData(Context context) {
        mModel.onUpdateVersionData(this, context);
    }

    /**
     * url and versionNo go to the model unchanged; progress and completion come back through their
     * own two callbacks above.
     */
    @Override
    public void onDownloadAPK(String url, String versionNo, Context context) {
        mModel.onDownloadAPK(this, url, versionNo, context);
    }

    /**
     * subjectId stays a String and is passed through without any check.
     */
    @Override
    public void onUpdateUserInfoData(String subjectId, Context context) {
        mModel.onUpdateUserInfoData(this, subjectId, context);
    }

    @Override
    public void onGetPhoneData(Context context) {
        mModel.onGetPhoneData(this, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

}
