/*
 * Declares a method delivering provinces with three nested lists, one receiving a saved-address
 * DataBean, and a parameterless onM2PDeleteSucceed.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.ProvincesBean;
import com.belnetia.question_jszg.bean.SaveAddressBean;

import java.util.ArrayList;

public interface IEditAddressActivityM2P {
    /**
     * The three lists nest one ArrayList level deeper each, going from provinceSList to cities to
     * areaList.
     */
    void onM2PAllProvincesDataCallBack(ProvincesBean provinces,ArrayList<String> provinceSList,
                                       ArrayList<ArrayList<String>> cities,
                                       ArrayList<ArrayList<ArrayList<String>>> areaList);
    void onM2PDataCallBack(SaveAddressBean.DataBean data);
    void onM2PDeleteSucceed();
}
