/*
 * Three callbacks: two carry no data, and one carries a LiveUrlBean.DataBean play URL result.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.LiveUrlBean;

public interface IOutLineFragmentM2P {
    void onM2PDataCallBack();
    void onM2PNotMoreData();
    void onM2PGetLivePlayUrlDataCallBack(LiveUrlBean.DataBean data);
}
