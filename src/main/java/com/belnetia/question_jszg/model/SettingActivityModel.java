/*
 * Backs a settings screen: loads the user profile, logs out, fetches the latest Android version
 * info, and downloads an update APK before starting its installation. Each request is tagged with
 * the caller's simple class name and answers through ISettingActivityM2P. The three JSON calls use
 * JsonDataCallBack and act only in onDataSuccess, and their onDataError handlers are empty. The
 * download uses OkGo's FileCallback for progress and completion.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.bean.VersionBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ISettingActivityM2P;
import com.belnetia.question_jszg.utils.Tools;

import java.io.File;

public class SettingActivityModel implements ISettingActivityModel {
    @Override
    public void onRequestData(final ISettingActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.questionbank.example/mv1/user/info").tag(context.getClass().getSimpleName()).execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String result) {
                Gson gson=new Gson();
                try {
                    // If the body does not parse as UserBean, the exception is caught and the
                    // presenter receives no profile.
                    UserBean item=gson.fromJson(result,UserBean.class);
                    m2P.onM2PDataCallBack(item);
                }catch (Exception e){

                }
            }

            @Override
            public void onDataError(String msg) {

            }
        });
    }

    @Override
    public void onLogOut(final ISettingActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.questionbank.example/mv1/user/logout").tag(context.getClass().getSimpleName()).execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String result) {
                // The result body is not examined; any success callback counts as logged out.
                m2P.onLogOutDataCallBack();
            }

            @Override
            public void onDataError(String msg) {

            }
        });
    }

    @Override
    public void onUpdateVersionData(final ISettingActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.questionbank.example/mv1/default/topic-android").tag(context.getClass().getSimpleName()).execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String result) {
                Gson gson=new Gson();
                try {
                    VersionBean item=gson.fromJson(result,VersionBean.class);
                    m2P.onM2PVersionDataCallBack(item.getData());
                }catch (Exception e){

                }

            }

            @Override
            public void onDataError(String msg) {

            }

        });
    }

    @Override
    public void onDownloadAPK(final ISettingActivityM2P m2P, String url,final  String version, final Context context) {
        // The update folder sits in the app's external files area, and mkdirs creates it when it
        // is not there yet, before the download writes into it.
        File file=context.getExternalFilesDir("update");
        if(!file.exists()){
            file.mkdirs();
        }
        // The file name is built from the version, so version 2.1 saves as skwl_v2.1.apk inside
        // the update folder.
        OkGo.<File>get(url).tag(context.getClass().getSimpleName()).execute(new FileCallback(file.getAbsolutePath(), "skwl_v"+version+".apk") {
            @Override
            public void downloadProgress(Progress progress) {
                // Progress.fraction runs from 0 to 1, so it is scaled to a whole percent and
                // truncated: 0.456 becomes 45.
                int fraction=(int)(progress.fraction*100);
                m2P.onM2PDownloadAPKProgressDataCallBack(fraction);
            }

            @Override
            public void onSuccess(Response<File> response) {
                // The presenter learns the download finished before the installer is launched with
                // the downloaded File.
                m2P.onM2PDownloadAPKCompleteDataCallBack();
                Tools.installApk(context,response.body());
            }
        });
    }
}
