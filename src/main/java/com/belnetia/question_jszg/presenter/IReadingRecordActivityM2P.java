/*
 * Its single callback delivers a list of NewTypeBean.DataBean entries, with no paging signal.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.NewTypeBean;

import java.util.List;

public interface IReadingRecordActivityM2P {
    void onM2PDataCallBack(List<NewTypeBean.DataBean> data);

}
