/*
 * Declares callbacks that deliver a news details data object, an article status data object, or
 * one signal with no payload.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.ArticleStatusBean;
import com.belnetia.question_jszg.bean.NewsDetailsBean;

public interface INewDetailsActivityDataCallBackListener {

    void onArticleDetailsDataCallBack(NewsDetailsBean.DataBean dataBean);

    void onArticleStatusDataCallBack();

    void onArticleLikeDataCallBack(ArticleStatusBean.DataBean dataBean);
}
