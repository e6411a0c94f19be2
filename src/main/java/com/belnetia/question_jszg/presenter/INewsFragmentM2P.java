/*
 * News tab callbacks: the list of news types, one banner as url and link Strings, and a list of
 * advert entries.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.AdvertiseBean;
import com.belnetia.question_jszg.bean.NewTypeBean;

import java.util.List;

public interface INewsFragmentM2P {
    //加载成功
    void onM2PDataCallBack(List<NewTypeBean.DataBean> list);

    //单行广告
    void onM2PSingleBannerDataCallBack(String url, String link);

    //广告位
    void onM2PAdvertiseDataDataCallBack(List<AdvertiseBean.DataBean.ListBean> list);
}
