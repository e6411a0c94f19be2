package com.belnetia.question_jszg.model;

import android.content.Context;

import com.belnetia.question_jszg.presenter.IEditAddressActivityM2P;

public interface IEditAddressActivityModel {

    void onGetAddressData(IEditAddressActivityM2P iEditAddressM2P,Context context);

    /**
     * Province, city and region each go as both an id and a name.
     * isDefault is an int, not a boolean.
     */
    void onRequestData(IEditAddressActivityM2P iEditAddressM2P,int id,String name, String mobile, String receiver, int provinceId,
                       String provinceName, int cityId,String cityName,int regionId, String regionName,int isDefault, Context context);

    void onDeleteAddress(IEditAddressActivityM2P iEditAddressM2P,int id, Context context);
}
