/*
 * Callback contract receiving province data with name lists, a saved address data bean, and one
 * payload-free notification.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.ProvincesBean;
import com.belnetia.question_jszg.bean.SaveAddressBean;

import java.util.ArrayList;

public interface IEditAddressActivityDataCallBackListener {
    /**
     * Names come as lists nested one, two and three levels deep, alongside the full ProvincesBean.
     */
    void onAllProvincesDataCallBack(ProvincesBean provincesBean, ArrayList<String> provinceNames, ArrayList<ArrayList<String>> cityNames, ArrayList<ArrayList<ArrayList<String>>> areaNames);

    void onDataCallBack(SaveAddressBean.DataBean dataBean);

    void onDeleteSucceed();
}
