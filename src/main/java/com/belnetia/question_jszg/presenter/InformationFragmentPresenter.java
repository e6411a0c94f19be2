/*
 * Links a fragment view to an InformationFragmentModel that the presenter creates itself, in both
 * directions. Each view request (list data by subject and page, test papers, sections, or one
 * section's contents) goes straight to the model, with this presenter passed as the callback
 * target. Each model callback is forwarded to the listener only while the listener is set. After
 * onDestroy clears the listener, results that arrive late are dropped instead of reaching a view
 * that has finished.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.ExaminationPaperListBean;
import com.belnetia.question_jszg.bean.InformationBean;
import com.belnetia.question_jszg.bean.SectionBean;
import com.belnetia.question_jszg.iview.IInformationFragmentDataCallBackListener;
import com.belnetia.question_jszg.model.IInformationFragmentModel;
import com.belnetia.question_jszg.model.InformationFragmentModel;

import java.util.List;

/**
 * Presenter 用来连接 View  和 Model（IInformationFragmentModel）
 */
public class InformationFragmentPresenter implements IInformationFragmentV2P,IInformationFragmentM2P {

    /**
     * Created once in the constructor and never replaced; every request passes this presenter so
     * the model can answer through the M2P methods.
     */
    private IInformationFragmentModel mModel;
    /**
     * Set to null by onDestroy, and every callback checks it first, so model results after
     * teardown are discarded with no error.
     */
    private IInformationFragmentDataCallBackListener mListener;

    public InformationFragmentPresenter(IInformationFragmentDataCallBackListener listener){
        this.mListener = listener;
        mModel = new InformationFragmentModel();
    }

    @Override
    public void onM2PDataCallBack(List<InformationBean.DataBean.ListBean> datas) {
        if(mListener != null){
            mListener.onDataCallBack(datas);
        }
    }

    @Override
    public void onM2PonTestPaperDataCallBack(List<ExaminationPaperListBean> datas) {
        if(null!=mListener){
            mListener.onTestPaperDataCallBack(datas);
        }
    }

    @Override
    public void onM2PSectionDataCallBack(List<SectionBean.DataBean.ListBean> datas) {
        if(null!=mListener){
            mListener.onSectionDataCallBack(datas);
        }
    }

    @Override
    public void onM2PSectionListDataCallBack(List<SectionBean.DataBean.ListBean.ListDataBean> mDataBeans) {
        if(null!=mListener){
            mListener.onSectionListDataCallBack(mDataBeans);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if(mListener != null){
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onRequestData(String subjectId, int page, Context context) {
        mModel.onRequestData(this,subjectId, page,context);
    }

    @Override
    public void onTestPaperData(int page, String typeId, String subjectId, Context context) {
        mModel.onTestPaperData(this,page, typeId,subjectId,context);
    }

    @Override
    public void onSectionData(String subjectId, int page, Context context) {
        mModel.onSectionData(this,subjectId, page,context);
    }

    /**
     * Unlike the other requests, this one takes an int section id and no page number.
     */
    @Override
    public void onSectionListData(int sectionId, Context context) {
        mModel.onSectionListData(this,sectionId, context);
    }

    @Override
    public void onDestroy(){
        mListener = null;
    }
}
