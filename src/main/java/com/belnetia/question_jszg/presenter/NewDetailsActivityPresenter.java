/*
 * Routes four article actions from a details view to a NewDetailsActivityModel: status, like,
 * tread and details. Results return through the onM2P methods, which the model reaches because
 * each call passes this presenter. The results are the status signal, the like outcome and the
 * article body. They reach the listener only until onDestroy clears it.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.ArticleStatusBean;
import com.belnetia.question_jszg.bean.NewsDetailsBean;
import com.belnetia.question_jszg.iview.INewDetailsActivityDataCallBackListener;
import com.belnetia.question_jszg.model.INewDetailsActivityModel;
import com.belnetia.question_jszg.model.NewDetailsActivityModel;

public class NewDetailsActivityPresenter implements INewDetailsActivityV2P, INewDetailsActivityM2P {

    private INewDetailsActivityDataCallBackListener mListener;
    private INewDetailsActivityModel mModel;

    public NewDetailsActivityPresenter(INewDetailsActivityDataCallBackListener listener) {
        mListener = listener;
        mModel = new NewDetailsActivityModel();
    }

    @Override
    public void onArticleStatusData(String articleId, Context context) {
        mModel.onArticleStatusData(this, articleId, context);
    }

    /**
     * handle is passed as an opaque String; its values are interpreted only by the model.
     */
    @Override
    public void onArticleLikeData(String articleId, String handle, Context context) {
        mModel.onArticleLikeData(this, articleId, handle, context);
    }

    /**
     * Takes the same arguments as onArticleLikeData and forwards them unchanged to a separate
     * model method.
     */
    @Override
    public void onArticleTreadData(String articleId, String handle, Context context) {
        mModel.onArticleTreadData(this, articleId, handle, context);
    }

    @Override
    public void onArticleDetailsData(String articleId, Context context) {
        mModel.onArticleDetailsData(this, articleId, context);
    }

    @Override
    public void onDestroy() {
        this.mListener = null;
    }

    /**
     * Carries no data, so the view learns only that the status request finished.
     */
    @Override
    public void onM2PArticleStatusDataCallBack() {
        if (mListener != null) {
            mListener.onArticleStatusDataCallBack();
        }
    }

    @Override
    public void onM2PArticleDetailsDataCallBack(NewsDetailsBean.DataBean data) {
        if (mListener != null) {
            mListener.onArticleDetailsDataCallBack(data);
        }
    }

    /**
     * The like result is delivered as an ArticleStatusBean.DataBean rather than as article
     * content.
     */
    @Override
    public void onM2PArticleLikeDataCallBack(ArticleStatusBean.DataBean data) {
        if (mListener != null) {
            mListener.onArticleLikeDataCallBack(data);
        }
    }
}
