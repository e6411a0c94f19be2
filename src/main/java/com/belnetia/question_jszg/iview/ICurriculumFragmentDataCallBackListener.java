/*
 * Callback contract delivering curriculum entries and combo package entries as separate lists, two
 * payload-free notifications, and a banner passed as two strings.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.ComboPackageBean;
import com.belnetia.question_jszg.bean.CurriculumBean;

import java.util.List;

public interface ICurriculumFragmentDataCallBackListener {
    void onDataCallBack(List<CurriculumBean.DataBean.ListBean> list);

    void onNotMoreData();

    void onDataError();

    void onSingleBannerDataCallBack(String string, String bannerUrl);

    void onDataPackCallBack(List<ComboPackageBean.DataBean.ListBean> list);

}
