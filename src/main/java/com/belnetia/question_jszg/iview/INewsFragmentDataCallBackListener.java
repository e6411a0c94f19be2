/*
 * Declares callbacks for a list of news types, a list of adverts, and a single image with its URL
 * passed as plain strings.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.AdvertiseBean;
import com.belnetia.question_jszg.bean.NewTypeBean;

import java.util.List;

public interface INewsFragmentDataCallBackListener {
    void onDataCallBack(List<NewTypeBean.DataBean> typeList);

    void onAdvertiseDataDataCallBack(List<AdvertiseBean.DataBean.ListBean> advertiseList);

    void onSingleBannerDataCallBack(String img, String url);
}
