/*
 * Supplies the profile screen: user info, sign-in status, the sign-in action itself, recent
 * learning records and learning totals. Each is fetched with OkGo, parsed with Gson and passed to
 * its own IMineFragmentM2P callback. The methods share no state, so they can run in any order. A
 * body that fails to parse or lacks a field is swallowed silently and that callback is not made,
 * and the error callbacks do nothing.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.LearningRecordBean;
import com.belnetia.question_jszg.bean.LearningTotalBean;
import com.belnetia.question_jszg.bean.SignBean;
import com.belnetia.question_jszg.bean.SignStatusBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IMineFragmentM2P;

/**
 * 我的页面
 */

public class MineFragmentModel implements IMineFragmentModel {
    @Override
    public void onRequestData(final IMineFragmentM2P m2P, Context context) {
        // This is the same user/info GET as MainActivityModel.onGetUserInfoData, but nothing is
        // saved locally here.
        OkGo.<String>get("https://api.learning-app.example/mv1/user/info")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            UserBean userBean = gson.fromJson(json, UserBean.class);
                            // Unlike MainActivityModel, the whole UserBean wrapper is passed on,
                            // not getData().
                            m2P.onM2PDataCallBack(userBean);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                    }
                });
    }

    /**
     * 获取签到的状态
     *
     * @param m2P
     * @param context
     */
    @Override
    public void onGetSignInStatusData(final IMineFragmentM2P m2P, Context context) {
        // This only reads the status; onSignInData below performs the sign-in.
        OkGo.<String>get("https://api.learning-app.example/mv1/user-sign/status")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            SignStatusBean signStatusBean = new Gson().fromJson(json, SignStatusBean.class);
                            // Only sign_status is forwarded; what its values mean is left to the
                            // presenter.
                            m2P.onM2PGetSignInStatusDataCallBack(signStatusBean.getData().getSign_status());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                    }
                });
    }

    /**
     * 签到
     *
     * @param m2P
     * @param context
     */
    @Override
    public void onSignInData(final IMineFragmentM2P m2P, Context context) {
        // A POST with no parameters of its own; coin_num from the response is the only value
        // forwarded.
        OkGo.<String>post("https://api.learning-app.example/mv1/user-sign")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            // A missing data object throws and is caught, so the presenter never
                            // hears the sign-in result even though the request completed.
                            SignBean signBean = new Gson().fromJson(json, SignBean.class);
                            m2P.onM2PSignInDataCallBack(signBean.getData().getCoin_num());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                    }
                });
    }

    /**
     * 获取学习记录信息
     *
     * @param m2P
     * @param context
     */
    @Override
    public void onLearningRecordData(final IMineFragmentM2P m2P, Context context) {
        OkGo.<String>get("https://api.learning-app.example/mv1/user/course-log")
                .tag(context.getClass().getSimpleName())
                .params("page", 1)
                .params("limit", 10)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            LearningRecordBean learningRecordBean = new Gson().fromJson(json, LearningRecordBean.class);
                            // Only data.list is forwarded to the presenter.
                            m2P.onM2PLearningRecordDataCallBack(learningRecordBean.getData().getList());
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onDataError(String msg) {
                    }
                });

    }

    /**
     * 获取学习统计
     *
     * @param m2P
     * @param context
     */
    @Override
    public void onLearningTotalData(final IMineFragmentM2P m2P, Context context) {
        OkGo.<String>get("https://api.learning-app.example/mv1/user/learn-total")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            LearningTotalBean learningTotalBean = new Gson().fromJson(json, LearningTotalBean.class);
                            // The whole data object goes to the presenter unchanged.
                            m2P.onM2PLearningTotalDataCallBack(learningTotalBean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String msg) {
                    }
                });

    }

}
