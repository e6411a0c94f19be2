/*
 * Lists collected questions page by page. onCollectingData sends the page and a keyword to a
 * CollectQuestionFragmentModel with this presenter as the callback. The model's list or
 * no-more-data reply is forwarded to the fragment's listener unless onDestroy has already cleared
 * it.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.CollectingBean;
import com.belnetia.question_jszg.iview.ICollectQuestionFragmentDataCallBackListener;
import com.belnetia.question_jszg.model.CollectQuestionFragmentModel;
import com.belnetia.question_jszg.model.ICollectQuestionFragmentModel;

import java.util.List;

public class CollectQuestionFragmentPresenter implements ICollectQuestionFragmentV2P, ICollectQuestionFragmentM2P {
    private ICollectQuestionFragmentDataCallBackListener mListener;
    private ICollectQuestionFragmentModel mModel;

    public CollectQuestionFragmentPresenter(ICollectQuestionFragmentDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new CollectQuestionFragmentModel();
    }

    @Override
    public void onM2PCollectingDataCallBack(List<CollectingBean.DataBean.ListBean> data) {
        if (mListener != null){
            mListener.onCollectingDataCallBack(data);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        if (mListener != null){
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onCollectingData(int page, String keyWord,Context mContext) {
        // The keyword is passed as given; how an empty or null keyword is treated is up to the
        // model.
        mModel.onCollectingData(this,page,keyWord,mContext);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
