/*
 * Reads and updates the user's profile for the personal-info screen through OkGo requests tagged
 * with the caller's class simple name. Profile edits and the plain profile fetch post to the same
 * user-info endpoint, and the edit adds only the fields that are set. Avatar upload, subject list
 * and unbind use their own endpoints. Each response is parsed with Gson and passed to an
 * IPersonaInfoActivityM2P callback after the method has returned. The profile fetch also stores
 * the phone under the key userPhone via Tools.SPUtilsSave.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.UploadingHeadBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IPersonaInfoActivityM2P;
import com.belnetia.question_jszg.utils.Tools;

import java.io.File;

public class PersonaInfoActivityModel implements IPersonaInfoActivityModel {

    @Override
    public void onRequestData(IPersonaInfoActivityM2P m2P, String nickname, String sex, String avatar, Context context) {
        PostRequest request = OkGo.<String>post("https://api.question-bank.example/mv1/user/info")
                .tag(context.getClass().getSimpleName());
        // Each field is added only when it is non-null and non-empty. For example, nickname "abc",
        // sex "" and avatar null send only nickname=abc. With all three empty, the request carries
        // no parameters, just like onGetUserInfoData.
        if (nickname != null && !nickname.equals("")) request.params("nickname", nickname);
        if (sex != null && !sex.equals("")) request.params("sex", sex);
        if (avatar != null && !avatar.equals("")) request.params("avatar", avatar);
        request.execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String mData) {
                Gson gson = new Gson();
                try {
                    UserBean bean = gson.fromJson(mData, UserBean.class);
                    // The whole UserBean goes to the presenter, not just its data.
                    m2P.onM2PDataCallBack(bean);
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String mMsg) {

            }
        });
    }

    @Override
    public void onUpLoadingHeadImg(IPersonaInfoActivityM2P m2P, File file, Context context) {
        PostRequest request = OkGo.<String>post("https://api.question-bank.example/mv1/user/avatar")
                .tag(context.getClass().getSimpleName());
        // The image file is sent as the multipart part named file, and the response's data.image
        // value is forwarded.
        request.params("file", file).execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String mData) {
                Gson gson = new Gson();
                try {
                    UploadingHeadBean bean = gson.fromJson(mData, UploadingHeadBean.class);
                    m2P.onM2PHeadData(bean.getData().getImage());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String mMsg) {

            }
        });
    }

    @Override
    public void onGetUserInfoData(IPersonaInfoActivityM2P m2P, Context context) {
        PostRequest request = OkGo.<String>post("https://api.question-bank.example/mv1/user/info")
                .tag(context.getClass().getSimpleName());
        request.execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String mData) {
                try {
                    Gson gson = new Gson();
                    UserBean userBean = gson.fromJson(mData, UserBean.class);
                    m2P.onM2PUserInfoDataCallBack(userBean.getData());
                    // The phone is saved only after the presenter callback returns. If that
                    // callback throws, or data is null, nothing is saved.
                    Tools.SPUtilsSave("userPhone", userBean.getData().getPhone());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String mMsg) {

            }
        });
    }

    @Override
    public void onGetSubjectList(IPersonaInfoActivityM2P m2P, Context context) {
        GetRequest request = OkGo.<String>get("https://api.question-bank.example/mv1/subject")
                .tag(context.getClass().getSimpleName());
        // The subject list is requested with no parameters, and its data is passed on as parsed.
        request.execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String mData) {
                Gson gson = new Gson();
                try {
                    SubjectBean bean = gson.fromJson(mData, SubjectBean.class);
                    m2P.onM2PSubjectDataCallBack(bean.getData());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String mMsg) {

            }
        });
    }

    @Override
    public void onBindCancelData(IPersonaInfoActivityM2P m2P, String bindType, Context context) {
        PostRequest request = OkGo.<String>post("https://api.question-bank.example/mv1/authorize/bind-cancel")
                .tag(context.getClass().getSimpleName());
        // bind_type is sent as a form parameter. The response body is not read, and success alone
        // is reported.
        request.params("bind_type", bindType).execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String mData) {
                m2P.onM2PonBindCancelDataCallBack();
            }

            @Override
            public void onDataError(String mMsg) {

            }
        });
    }
}
