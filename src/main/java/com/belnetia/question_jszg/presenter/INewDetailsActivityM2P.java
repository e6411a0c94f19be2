/*
 * Article screen callbacks: the article details, the like result as an ArticleStatusBean data
 * object, and an argument-free status notice.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.ArticleStatusBean;
import com.belnetia.question_jszg.bean.NewsDetailsBean;

public interface INewDetailsActivityM2P {
    //加载文章详情
    void onM2PArticleDetailsDataCallBack(NewsDetailsBean.DataBean data);

    //文章喜欢
    void onM2PArticleLikeDataCallBack(ArticleStatusBean.DataBean data);

    //文章状态
    void onM2PArticleStatusDataCallBack();
}
