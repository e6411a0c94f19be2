/*
 * Fetches user info, copies nickname, phone, real name, avatar and user id into the shared static
 * Tools.userBean, tells the ILaunchActivityM2P it succeeded, and then saves the phone under the
 * "userPhone" key.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ILaunchActivityM2P;
import com.belnetia.question_jszg.utils.Tools;

public class LaunchActivityModel implements ILaunchActivityModel {
    @Override
    public void onRequestData(Context context, final ILaunchActivityM2P iLaunchActivityM2P) {
        OkGo.<String>get("https://api.exam-app.example/mv1/user/info")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            Gson gson = new Gson();
                            UserBean userBean = gson.fromJson(data, UserBean.class);
                            // The fields are copied before onM2PDataCallBack so the presenter sees
                            // the updated Tools.userBean; if parsing fails part-way, any fields
                            // already set stay changed.
                            Tools.userBean.setNickname(userBean.getData().getNickname());
                            Tools.userBean.setPhone(userBean.getData().getPhone());
                            Tools.userBean.setRealname(userBean.getData().getRealname());
                            Tools.userBean.setAvatar(userBean.getData().getAvatar());
                            Tools.userBean.setUser_id(userBean.getData().getUser_id());
                            iLaunchActivityM2P.onM2PDataCallBack();
                            // The phone is saved after the success callback, so an exception
                            // thrown by that callback skips the save and falls into the catch,
                            // which then also calls onM2PError.
                            Tools.SPUtilsSave("userPhone",userBean.getData().getPhone());
                        }catch (Exception e){
                            iLaunchActivityM2P.onM2PError();
                        }
                    }

                    @Override
                    public void onDataError(String error) {
                        // onM2PError is also called when a parse failure occurs in
                        // onDataSuccess.
                        iLaunchActivityM2P.onM2PError();
                    }
                });

    }
}
