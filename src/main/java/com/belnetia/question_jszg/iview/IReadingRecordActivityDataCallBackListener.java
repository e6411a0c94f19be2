/*
 * Declares one callback that receives a list of news type entries.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.NewTypeBean;

import java.util.List;

public interface IReadingRecordActivityDataCallBackListener {
    void onDataCallBack(List<NewTypeBean.DataBean> typeList);
}
