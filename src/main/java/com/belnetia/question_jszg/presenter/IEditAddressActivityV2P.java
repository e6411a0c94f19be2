package com.belnetia.question_jszg.presenter;

import android.content.Context;

public interface IEditAddressActivityV2P extends IBaseV2P {
    /**
     * Each region tier is passed as both an int id and its name; isDefault is a bare int.
     */
    void onRequestData(int id, String name,
                       String mobile, String receiver,
                       int provinceId, String provinceName,
                       int cityId, String cityName,
                       int regionId, String regionName,
                       int isDefault,
                       Context context);
    void onGetAddressData(Context context);
    void onDeleteAddress(int id,Context context);
}
