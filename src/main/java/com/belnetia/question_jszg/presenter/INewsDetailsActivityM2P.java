/*
 * One callback hands back the article's NewsDetailsBean data object.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.NewsDetailsBean;

public interface INewsDetailsActivityM2P {
    //加载成功
    void onM2PDataCallBack(NewsDetailsBean.DataBean data);
}
