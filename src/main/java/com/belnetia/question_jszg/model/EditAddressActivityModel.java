/*
 * Sends address-book requests for an edit-address screen through OkGo and reports to the
 * IEditAddressActivityM2P presenter: saving an address, loading the province, city and area tree,
 * and deleting an address. onGetAddressData also reshapes the region tree into three nested name
 * lists for a three-column picker. Each call is independent and keeps no state.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.belnetia.question_jszg.bean.ProvincesBean;
import com.belnetia.question_jszg.bean.SaveAddressBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IEditAddressActivityM2P;

import java.util.ArrayList;

public class EditAddressActivityModel implements IEditAddressActivityModel{

    @Override
    public void onRequestData(final IEditAddressActivityM2P m2P, int id, String name, String mobile,
                              String receiver, int provinceId, String provinceName, int cityId,
                              String cityName, int regionId, String regionName, int isDefault,
                              Context context) {
        PostRequest<String> request = OkGo.<String>post("https://api.lesson.example/mv1/user-address")
                .tag(context.getClass().getSimpleName());
        // An id of -1 marks an address without an id, so no id parameter is sent. Any other id is
        // posted along with the fields.
        if (id!=-1){
            request.params("id", id);
        }
        request.params("name",name)
                .params("mobile",mobile)
                .params("receiver",receiver)
                .params("province_id",provinceId)
                .params("province_name",provinceName)
                .params("city_id",cityId)
                .params("city_name",cityName)
                .params("region_id",regionId)
                .params("region_name",regionName)
                .params("is_default",isDefault)
                .execute(new JsonDataCallBack(context){

                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            SaveAddressBean saveAddressBean = gson.fromJson(data, SaveAddressBean.class);
                            // The server's message is shown as a toast before the saved address is
                            // handed to the presenter. A parse failure does neither.
                            ToastUtils.show(saveAddressBean.getMsg());
                            m2P.onM2PDataCallBack(saveAddressBean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String data) {
                    }
                });
    }

    @Override
    public void onGetAddressData(final IEditAddressActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.lesson.example/mv1/user-address/region")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context){
                    @Override
                    public void onDataSuccess(String data) {
                        // The three lists are kept index-aligned: options2Items.get(i) holds the
                        // cities of options1Items.get(i), and options3Items.get(i).get(j) holds
                        // the areas of that province's j-th city.
                        ArrayList<String> options1Items = new ArrayList<>();
                        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
                        ArrayList<ArrayList<ArrayList<String>>> options3Items = new
                                ArrayList<>();
                        Gson gson = new Gson();
                        try {
                            ProvincesBean provincesBean = gson.fromJson(data, ProvincesBean.class);
                            // Walks the three-level tree once, province by city by area, filling
                            // all three lists in the same pass.
                            for (int i=0;i<provincesBean.getData().size();i++){
                                // A province whose city list is null is left out of the picker, as
                                // no city of it can be picked; the rest of the tree still arrives.
                                if (provincesBean.getData().get(i).getList()==null){
                                    continue;
                                }
                                // Skipped provinces are not added, so positions in options1Items
                                // can differ from positions in provincesBean.getData(), which is
                                // also passed to the presenter.
                                options1Items.add(provincesBean.getData().get(i).getName());
                                ArrayList<String> city = new ArrayList<>();
                                ArrayList<ArrayList<String>> area = new ArrayList<>();
                                for (int j=0;j<provincesBean.getData().get(i).getList().size();
                                     j++){
                                    city.add(provincesBean.getData().get(i).getList().get(j).getName());
                                    ArrayList<String> list = new ArrayList<>();
                                    // A city with a null or empty area list gets a single empty
                                    // string, so every city has a non-empty third-column list.
                                    if (provincesBean.getData().get(i).getList().get(j).getList()==null||provincesBean.getData().get(i).getList().get(j).getList().size()==0){
                                        list.add("");
                                    }else {
                                        for (int k=0;k<provincesBean.getData().get(i).getList().get(j).getList().size();k++){
                                            list.add(provincesBean.getData().get(i).getList().get(j).getList().get(k).getName());
                                        }
                                    }
                                    area.add(list);
                                }
                                options2Items.add(city);
                                options3Items.add(area);
                            }
                            // Example: province A with cities X (areas p, q) and Y (no areas)
                            // yields [A], [[X, Y]] and [[[p, q], [""]]]. The raw bean goes along
                            // with the lists. Any exception while building them means the
                            // presenter gets nothing.
                            m2P.onM2PAllProvincesDataCallBack(provincesBean,options1Items,options2Items,options3Items);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String data) {
                    }
                });
    }

    @Override
    public void onDeleteAddress(final IEditAddressActivityM2P m2P, int id, Context context) {
        OkGo.<String>post("https://api.lesson.example/mv1/user-address/del")
                .tag(context.getClass().getSimpleName())
                .params("id", id)
                .execute(new JsonDataCallBack(context){

                    @Override
                    public void onDataSuccess(String data) {
                        // The body is not read. Any reply that JsonDataCallBack treats as a
                        // success counts as a deletion.
                        m2P.onM2PDeleteSucceed();
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }
}
