/*
 * Serves a curriculum screen with two requests: a paged list request and a single banner lookup by
 * advertiseId. Each request hands this presenter to a CurriculumFragmentModel built in the
 * constructor. The model answers through five onM2P callbacks: course items, combo-package items,
 * the banner's name and video URL, a no-more-data signal and an error signal. Every callback
 * forwards to the listener only while it is non-null, and onDestroy clears it so results that
 * arrive afterwards are dropped.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.ComboPackageBean;
import com.belnetia.question_jszg.bean.CurriculumBean;
import com.belnetia.question_jszg.iview.ICurriculumFragmentDataCallBackListener;
import com.belnetia.question_jszg.model.CurriculumFragmentModel;
import com.belnetia.question_jszg.model.ICurriculumFragmentModel;

import java.util.List;

/*
    CurriculumFragment界面
 */
public class CurriculumFragmentPresenter implements ICurriculumFragmentV2P,ICurriculumFragmentM2P {

    private ICurriculumFragmentDataCallBackListener mListener;
    private ICurriculumFragmentModel mModel;

    //构造方法
    public CurriculumFragmentPresenter(ICurriculumFragmentDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new CurriculumFragmentModel();
    }

    //======================================回调方法===========================================
    @Override
    public void onM2PDataCallBack(List<CurriculumBean.DataBean.ListBean> dataList) {
        // onM2PDataCallBack and onM2PDataPackCallBack carry different item types, so the listener
        // receives course items and package items through separate methods.
        if (mListener != null) {
            mListener.onDataCallBack(dataList);
        }
    }

    @Override
    public void onM2PDataPackCallBack(List<ComboPackageBean.DataBean.ListBean> dataBeanList) {
        if (mListener != null) {
            mListener.onDataPackCallBack(dataBeanList);
        }
    }

    @Override
    public void onM2PSingleBannerDataCallBack(String name,String videoUrl) {
        if (mListener != null) {
            mListener.onSingleBannerDataCallBack(name,videoUrl);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onM2PDataError() {
        // The error signal carries no message or code, so the listener cannot tell from it which
        // request it belongs to.
        if (mListener != null) {
            mListener.onDataError();
        }
    }

    //=======================================主动调用==========================================
    @Override
    public void onRequestData(int page, int classroomType, String subjectId,Context context) {
        // subjectId travels as a String and page as an int, both untouched. No page state is kept
        // here.
        mModel.onRequestData(this,page,classroomType,subjectId,context);
    }

    @Override
    public void onSingleBannerData(int advertiseId, Context context) {
        // advertiseId is forwarded as is. onM2PSingleBannerDataCallBack delivers a name and a video URL
        // as two separate strings.
        mModel.onSingleBannerData(this,advertiseId,context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
