/*
 * Sends three news-screen requests to a NewsFragmentModel, passing itself as the callback target.
 * The requests are the category list, a single banner, and an advertisement list. Results come
 * back through the onM2P methods and are forwarded to the listener only while it is non-null.
 * onDestroy nulls the listener, which silences every later callback.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.AdvertiseBean;
import com.belnetia.question_jszg.bean.NewTypeBean;
import com.belnetia.question_jszg.iview.INewsFragmentDataCallBackListener;
import com.belnetia.question_jszg.model.INewsFragmentModel;
import com.belnetia.question_jszg.model.NewsFragmentModel;

import java.util.List;

public class NewsFragmentPresenter implements INewsFragmentV2P, INewsFragmentM2P {

    private INewsFragmentDataCallBackListener mListener;
    private INewsFragmentModel mModel;

    public NewsFragmentPresenter(INewsFragmentDataCallBackListener listener) {
        mListener = listener;
        mModel = new NewsFragmentModel();
    }

    @Override
    public void onRequestData(String subjectId, Context context) {
        // subjectId is a String here, while onSingleBannerData takes an int advertiseId. Each value goes to the model
        // in the form that model method takes.
        mModel.onRequestData(this, subjectId, context);
    }

    /**
     * The banner answer comes back split into image and link Strings through
     * onM2PSingleBannerDataCallBack.
     */
    @Override
    public void onSingleBannerData(int advertiseId, Context context) {
        mModel.onSingleBannerData(this, advertiseId, context);
    }

    /**
     * Both categoryId and advertiseType are Strings and are passed in that order.
     */
    @Override
    public void onAdvertiseData(String categoryId, String advertiseType, Context context) {
        mModel.onAdvertiseData(this, categoryId, advertiseType, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }

    @Override
    public void onM2PDataCallBack(List<NewTypeBean.DataBean> data) {
        if (mListener != null) {
            mListener.onDataCallBack(data);
        }
    }

    /**
     * This delivers the list form of advertisement data, which is distinct from the single-banner
     * pair.
     */
    @Override
    public void onM2PAdvertiseDataDataCallBack(List<AdvertiseBean.DataBean.ListBean> data) {
        if (mListener != null) {
            mListener.onAdvertiseDataDataCallBack(data);
        }
    }

    /**
     * bannerImg comes first and bannerUrl second, matching the listener's parameter order.
     */
    @Override
    public void onM2PSingleBannerDataCallBack(String bannerImg, String bannerUrl) {
        if (mListener != null) {
            mListener.onSingleBannerDataCallBack(bannerImg, bannerUrl);
        }
    }
}
