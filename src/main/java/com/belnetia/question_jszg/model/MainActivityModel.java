/*
 * Fetches the main screen's data from the REST API with OkGo and hands each result to the
 * presenter through IMainActivityM2P: the subject list, version info, a customer service phone
 * number, the user's info, and the result of changing the user's subject. Every JSON request is
 * tagged with the caller's simple class name and parsed with Gson inside a try block. A body that
 * fails to parse or lacks an expected field is printed and produces no presenter callback, and the
 * JSON error callbacks do nothing. onDownloadAPK streams a file into the app's external update
 * folder, reports whole-percent progress, then starts the install and ends the process.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.belnetia.question_jszg.bean.PhoneBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.bean.VersionBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IMainActivityM2P;
import com.belnetia.question_jszg.utils.Tools;

import java.io.File;

/**
 * 主界面
 */

public class MainActivityModel implements IMainActivityModel {
    @Override
    public void onRequestData(final IMainActivityM2P m2P, Context context) {
        // Tagging with the caller's simple class name lets OkGo cancel all of that screen's
        // requests together by that tag.
        OkGo.<String>get("https://api.learning-app.example/mv1/subject")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            // Any failure from here on, including a null body that gives a null
                            // bean, lands in the catch below and skips the callback.
                            SubjectBean bean = gson.fromJson(json, SubjectBean.class);
                            m2P.onM2PDataCallBack(bean.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                    }
                });
    }

    @Override
    public void onUpdateVersionData(final IMainActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.learning-app.example/mv1/default/topic-android")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            VersionBean bean = gson.fromJson(json, VersionBean.class);
                            m2P.onM2PVersionDataCallBack(bean.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                    }
                });
    }

    @Override
    public void onGetPhoneData(final IMainActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.learning-app.example/mv1/default/system")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            PhoneBean bean = gson.fromJson(json, PhoneBean.class);
                            // Hyphens are stripped so the presenter gets digits only; for example
                            // 400-123-4567 becomes 4001234567. A missing data object or phone
                            // field throws and is caught.
                            m2P.onM2PGetPhoneDataCallBack(bean.getData().getCustomer_service_phone().replace("-", ""));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                    }
                });
    }

    @Override
    public void onGetUserInfoData(final IMainActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.learning-app.example/mv1/user/info")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            UserBean bean = new Gson().fromJson(json, UserBean.class);
                            // The presenter is notified before the phone is stored under the key
                            // userPhone, so if the callback throws, the phone is not saved.
                            m2P.onM2PSubjectDataCallBack(bean.getData());
                            Tools.SPUtilsSave("userPhone",bean.getData().getPhone());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                    }

                });
    }

    /**
     * 更新科目信息
     *
     * @param m2P
     * @param id
     * @param context
     */
    @Override
    public void onUpdateUserInfoData(final IMainActivityM2P m2P, String subjectId, Context context) {
        // A POST to the same user/info path as the GET above, with subject_id as the only
        // parameter. The parsed user data comes back through the update callback rather than the
        // one onGetUserInfoData uses.
        OkGo.<String>post("https://api.learning-app.example/mv1/user/info")
                .tag(context.getClass().getSimpleName())
                .params("subject_id", subjectId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            UserBean bean = new Gson().fromJson(json, UserBean.class);
                            m2P.onM2PUpdateSubjectDataCallBack(bean.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                    }

                });
    }

    /**
     * 下载APK
     *
     * @param m2P
     * @param url
     * @param desFileName
     * @param context
     */
    @Override
    public void onDownloadAPK(final IMainActivityM2P m2P, String url, String versionNo, final Context context) {
        // Downloads go to the app-specific external folder named update, which is created here if
        // it is absent, before the file callback writes into it.
        File file = context.getExternalFilesDir("update");
        if (!file.exists()) {
            file.mkdirs();
        }
        OkGo.<File>get(url)
                .tag(context.getClass().getSimpleName())
                .execute(new FileCallback(file.getAbsolutePath(), "skwl.apk") {
                    @Override
                    public void downloadProgress(Progress progress) {
                        // progress.fraction runs from 0 to 1 and the cast truncates, so 0.457
                        // becomes 45; the presenter gets whole percents.
                        int fraction = (int) (progress.fraction * 100);
                        m2P.onM2PDownloadAPKProgressDataCallBack(fraction);
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        Tools.installApk(context, response.body());
                        // new Handler() binds to the looper of the thread running onSuccess. The
                        // process is killed 500 ms after the install call instead of at once, so
                        // the install request has already been issued when the app exits.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                android.os.Process.killProcess(android.os.Process.myPid());
                            }
                        }, 500);
                    }
                });
    }
}
