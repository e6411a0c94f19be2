/*
 * Declares methods receiving lists of CurriculumBean and ComboPackageBean entries, two
 * parameterless methods, and one that receives an image String and a link String.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.ComboPackageBean;
import com.belnetia.question_jszg.bean.CurriculumBean;

import java.util.List;

public interface ICurriculumFragmentM2P {
    void onM2PDataCallBack(List<CurriculumBean.DataBean.ListBean> list);
    void onM2PDataPackCallBack(List<ComboPackageBean.DataBean.ListBean> list);
    void onM2PNotMoreData();
    void onM2PDataError();
    void onM2PSingleBannerDataCallBack(String image,String link);
}
