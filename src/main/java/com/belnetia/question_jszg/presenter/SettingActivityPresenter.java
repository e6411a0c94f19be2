/*
 * Forwards the settings screen's requests to a model built in the constructor: loading the user,
 * checking the version, downloading the package and logging out. Each result is relayed to the
 * view. Download progress and completion come back through separate callbacks. All relays are
 * skipped once onDestroy has cleared the listener.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.bean.VersionBean;
import com.belnetia.question_jszg.iview.ISettingActivityDataCallBackListener;
import com.belnetia.question_jszg.model.ISettingActivityModel;
import com.belnetia.question_jszg.model.SettingActivityModel;

/**
 * Presenter 用来连接 View  和 Model
 */
public class SettingActivityPresenter implements ISettingActivityV2P, ISettingActivityM2P {

    private ISettingActivityModel mModel;
    private ISettingActivityDataCallBackListener mListener;

    public SettingActivityPresenter(ISettingActivityDataCallBackListener listener) {
        this.mListener = listener;
        mModel = new SettingActivityModel();
    }

    @Override
    public void onM2PDataCallBack(UserBean data) {
        if (mListener != null) {
            mListener.onDataCallBack(data);
        }
    }

    @Override
    public void onM2PVersionDataCallBack(VersionBean.DataBean data) {
        if (mListener != null) {
            mListener.onVersionDataCallBack(data);
        }
    }

    @Override
    public void onM2PDownloadAPKProgressDataCallBack(int progress) {
        if (mListener != null) {
            // The progress value goes to the view unchanged; its range is whatever the model
            // reports.
            mListener.onDownloadAPKProgressDataCallBack(progress);
        }
    }

    @Override
    public void onM2PDownloadAPKCompleteDataCallBack() {
        if (mListener != null) {
            mListener.onDownloadAPKCompleteDataCallBack();
        }
    }

    @Override
    public void onLogOutDataCallBack() {
        // Forwards the model's logout result to the view with no data attached.
        if (mListener != null) {
            mListener.onLogOutDataCallBack();
        }
    }

    @Override
    public void onRequestData(Context context) {
        mModel.onRequestData(this, context);
    }

    @Override
    public void onUpdateVersionData(Context context) {
        mModel.onUpdateVersionData(this, context);
    }

    @Override
    public void onDownloadAPK(String url, String version, Context context) {
        // The url and version are passed through untouched, together with this presenter as the
        // reply target.
        mModel.onDownloadAPK(this, url, version, context);
    }

    @Override
    public void onLogOut(Context context) {
        mModel.onLogOut(this, context);
    }

    @Override
    public void onDestroy() {
        // Only the view reference is dropped; a download already started in the model is not
        // touched here.
        mListener = null;
    }

}
