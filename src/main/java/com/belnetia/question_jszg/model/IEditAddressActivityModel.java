package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IEditAddressActivityM2P;

public interface IEditAddressActivityModel {

    void onGetAddressData(IEditAddressActivityM2P iEditAddressM2P,Context context);

    /**
     * province is passed only as an int, while city and district go as both a name and an id.
     * isDefault is an int, not a boolean.
     */
    void onRequestData(IEditAddressActivityM2P iEditAddressM2P,int id,String name, String phone, String address, int province,
                       String city, int cityId,String dis_name,int dis_id, String detail,int isDefault, Context context);

    void onDeleteAddress(IEditAddressActivityM2P iEditAddressM2P,int id, Context context);
}
