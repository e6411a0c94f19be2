/*
 * Declares one callback that receives a single news details data object.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.NewsDetailsBean;

public interface INewsDetailsActivityDataCallBackListener {
    void onDataCallBack(NewsDetailsBean.DataBean dataBean);
}
