/*
 * Fetches one page of the user's virtual-coin records, hands the list to an IIntegralActivityM2P,
 * and calls onNotMoreData when page reaches pageCount.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.IntegralBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IIntegralActivityM2P;

public class IntegralActivityModel implements IIntegralActivityModel {
    @Override
    public void onRequestData(final IIntegralActivityM2P iIntegralActivityM2P,final int page, Context context) {
        OkGo.<String>get("https://api.exam-app.example/mv1/user/virtual-coin")
                .tag(context.getClass().getSimpleName())
                .params("page" , page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            Gson gson = new Gson();
                            IntegralBean bean = gson.fromJson(data, IntegralBean.class);
                            iIntegralActivityM2P.onM2PDataCallBack(bean.getData().getList());
                            //总页数
                            if(page >= bean.getData().getPagination().getPageCount()){
                                iIntegralActivityM2P.onNotMoreData();
                            }
                        }catch (Exception e){
                            // Unlike the sibling models, a parse or callback exception here also
                            // calls onNotMoreData, so a bad response stops further page loads
                            // instead of leaving paging open.
                            iIntegralActivityM2P.onNotMoreData();
                        }
                    }

                    // Transport errors arrive here and are ignored, so they do not stop paging.
                    @Override
                    public void onDataError(String error) {

                    }
                });
    }
}
