/*
 * Issues four independent OkGo requests for a single teacher page: profile details, whether the
 * user follows the teacher, a follow action, and whether the teacher is live. Each method tags its
 * request with the caller's class name, parses the JSON body with Gson in onDataSuccess and hands
 * the result to the presenter through its own m2P callback. The methods share no state, so they
 * can be called in any order, and results arrive asynchronously through the callbacks. Errors
 * passed to onDataError are not forwarded by any of them.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.FollowStatusBean;
import com.belnetia.question_jszg.bean.TeacherDetailsBean;
import com.belnetia.question_jszg.bean.TeacherLiveStatusBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ITeacherIntroduceActivityM2P;

public class TeacherIntroduceActivityModel implements ITeacherIntroduceActivityModel {

    @Override
    public void onRequestData(ITeacherIntroduceActivityM2P m2P, String teacherId, Context context) {

        // The tag is the simple class name of the passed context, so OkGo can cancel every request
        // from that screen with that one tag.
        OkGo.<String>get("https://api.learning-platform.example/mv1/teacher/new-view")
                .tag(context.getClass().getSimpleName())
                .params("teacher_id",teacherId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String stringData) {
                        Gson gson = new Gson();
                        try {
                            TeacherDetailsBean teacherDetailsBean = gson.fromJson(stringData, TeacherDetailsBean.class);
                            // If Gson throws or returns a null bean, for example on an empty body,
                            // the exception is caught and the presenter gets no callback; a null
                            // data field is passed on as null.
                            m2P.onM2PDataCallBack(teacherDetailsBean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String stingMsg) {

                    }
                });
    }

    @Override
    public void onFollowStatusData(ITeacherIntroduceActivityM2P m2P, String teacherId, Context context) {

        OkGo.<String>get("https://api.learning-platform.example/mv1/teacher/follow-status")
                .tag(context.getClass().getSimpleName())
                .params("followed_id",teacherId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String stringData) {
                        Gson gson = new Gson();
                        try {
                            FollowStatusBean followStatusBean = gson.fromJson(stringData, FollowStatusBean.class);
                            // Any non-empty data list counts as followed, so one entry gives true
                            // and an empty list gives false; a missing list throws and reaches the
                            // catch, which also reports false.
                            if(followStatusBean.getData().size()>0){
                                m2P.onM2PFollowStatusDataCallBack(true);
                            }else{
                                m2P.onM2PFollowStatusDataCallBack(false);
                            }
                        } catch (Exception e) {
                            m2P.onM2PFollowStatusDataCallBack(false);
                        }
                    }

                    @Override
                    public void onDataError(String stingMsg) {

                    }
                });
    }

    @Override
    public void onFollowTeacherData(ITeacherIntroduceActivityM2P m2P, String teacherId, int type, Context context) {

        // Sends the type argument as handle; the response body is never read, so any success only
        // triggers the no-argument follow callback.
        OkGo.<String>post("https://api.learning-platform.example/mv1/teacher/follow")
                .tag(context.getClass().getSimpleName())
                .params("followed_id",teacherId)
                .params("handle",type)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String stringData) {
                        m2P.onM2PFollowTeacherDataCallBack();
                    }

                    @Override
                    public void onDataError(String stingMsg) {

                    }
                });
    }

    @Override
    public void onGetTeacherLiveStatusData(ITeacherIntroduceActivityM2P m2P, String teacherId, Context context) {

        // Uses the same endpoint as the live list model but without a page parameter, and passes
        // on only the isLive_status flag of the response data.
        OkGo.<String>get("https://api.learning-platform.example/mv1/class-room/live")
                .tag(context.getClass().getSimpleName())
                .params("teacher_id",teacherId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String stringData) {
                        Gson gson = new Gson();
                        try {
                            TeacherLiveStatusBean teacherLiveStatusBean = gson.fromJson(stringData, TeacherLiveStatusBean.class);
                            // A missing data object throws here and is caught, so the presenter
                            // hears nothing instead of receiving false.
                            m2P.onM2PGetTeacherLiveStatusData(teacherLiveStatusBean.getData().isLive_status());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String stingMsg) {

                    }
                });
    }


}
