/*
 * Loads invite records page by page, plus a separate invite total, each through an OkGo GET tagged
 * with the calling Context's class name. Both parse the JSON body with Gson inside
 * JsonDataCallBack.onDataSuccess and forward the result to an IInvitationActivityM2P. Nothing here
 * orders the two requests, so their callbacks are independent. Parse exceptions and onDataError
 * are both dropped without any callback.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.InvitationBean;
import com.belnetia.question_jszg.bean.InviteTotalBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IInvitationActivityM2P;

public class InvitationActivityModel implements IInvitationActivityModel {
    @Override
    public void onRequestData(final IInvitationActivityM2P iInvitationActivityM2P, final int page, Context context) {
        OkGo.<String>get("https://api.exam-app.example/mv1/user/invite-code")
                .tag(context.getClass().getSimpleName())
                .params("page" , page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            Gson gson=new Gson();
                            InvitationBean bean=gson.fromJson(data, InvitationBean.class);
                            iInvitationActivityM2P.onM2PDataCallBack(bean.getData().getList());
                            //总页数
                            if(page >= bean.getData().getPagination().getPageCount()){
                                // Example: with pageCount 5, page 5 or any later page ends paging,
                                // while page 4 does not.
                                iInvitationActivityM2P.onM2PNotMoreData();
                            }
                        }catch (Exception e){
                        }
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }

    @Override
    public void onGetInviteTotalData(final IInvitationActivityM2P iInvitationActivityM2P, Context context) {
        // Sends no parameters and delivers the single getData() object rather than a list, with no
        // paging check.
        OkGo.<String>get("https://api.exam-app.example/mv1/user/invite-total")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            Gson gson = new Gson();
                            InviteTotalBean bean = gson.fromJson(data, InviteTotalBean.class);
                            iInvitationActivityM2P.onM2PInviteTotalDataCallBack(bean.getData());
                        }catch (Exception e){
                        }
                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }
}
