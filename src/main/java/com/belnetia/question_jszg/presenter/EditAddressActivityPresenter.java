/*
 * Relays an address editor's save, load and delete requests to an EditAddressActivityModel, and
 * the results back to the view listener. Each request passes this presenter as the callback
 * target. The model replies through onM2PDataCallBack with SaveAddressBean data, through
 * onM2PAllProvincesDataCallBack with region lists, or through onM2PDeleteSucceed. Each callback
 * forwards only while the listener is non-null, and onDestroy clears it.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.ProvincesBean;
import com.belnetia.question_jszg.bean.SaveAddressBean;
import com.belnetia.question_jszg.iview.IEditAddressActivityDataCallBackListener;
import com.belnetia.question_jszg.model.EditAddressActivityModel;
import com.belnetia.question_jszg.model.IEditAddressActivityModel;

import java.util.ArrayList;

/*
    EditAddressActivity界面
 */
public class EditAddressActivityPresenter implements IEditAddressActivityV2P,IEditAddressActivityM2P {

    private IEditAddressActivityDataCallBackListener mListener;
    private IEditAddressActivityModel mModel;

    //构造方法
    public EditAddressActivityPresenter(IEditAddressActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new EditAddressActivityModel();
    }

    //==============================回调方法==================================================
    @Override
    public void onM2PDataCallBack(SaveAddressBean.DataBean dataBean) {
        if (mListener != null) {
            mListener.onDataCallBack(dataBean);
        }
    }

    /**
     * Hands over the raw bean plus three parallel lists: provinces, cities per province, and
     * districts per city per province, as the depths of the nested ArrayLists show.
     */
    @Override
    public void onM2PAllProvincesDataCallBack(ProvincesBean provincesBean, ArrayList<String> provincesList, ArrayList<ArrayList<String>> citiesList, ArrayList<ArrayList<ArrayList<String>>> districtsList) {
        if (mListener != null) {
            mListener.onAllProvincesDataCallBack(provincesBean,provincesList,citiesList,districtsList);
        }
    }

    @Override
    public void onM2PDeleteSucceed() {
        if (mListener != null) {
            // Carries no id, so the listener must remember which address it asked to delete.
            mListener.onDeleteSucceed();
        }
    }

    //=============================主动调用==================================================

    @Override
    public void onRequestData(int id, String name, String mobile, String receiver, int provinceId,String provinceName, int cityId,String cityName, int regionId,String regionName, int isDefault, Context context) {
        // Forwards all eleven fields in the order received. The id and name for province, city and
        // region travel side by side, and isDefault is an int.
        mModel.onRequestData(this,id,name,mobile,receiver,provinceId,provinceName,cityId,cityName,regionId,regionName,isDefault,context);
    }

    @Override
    public void onGetAddressData(Context context) {
        mModel.onGetAddressData(this,context);
    }

    @Override
    public void onDeleteAddress(int id, Context context) {
        mModel.onDeleteAddress(this,id,context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
