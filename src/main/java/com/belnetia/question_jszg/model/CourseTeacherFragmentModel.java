/*
 * Serves the teacher tab of a classroom: it loads the classroom's teachers, reads whether the user
 * follows a given teacher, and posts follow actions, reporting each result to
 * ICourseTeacherFragmentM2P. All three are asynchronous OkGo requests tagged with the caller's
 * class name and handled by JsonDataCallBack. The two reads parse their bodies with Gson, while
 * the follow post only signals completion. Because the follow callback carries no status, a caller
 * that needs the new follow state must request it again through onFollowStatusData.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.CourseTeacherBean;
import com.belnetia.question_jszg.bean.FollowStatusBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ICourseTeacherFragmentM2P;

/**
 * Describe:名师讲解界面的Model类
 */

public class CourseTeacherFragmentModel implements ICourseTeacherFragmentModel {
    /**
     * 请求数据
     *
     * @param m2P     回调接口
     * @param context 上下文
     * @param classroomId   教室id
     */
    @Override
    public void onRequestData(final ICourseTeacherFragmentM2P m2P, String classroomId, final Context context) {
        // The classroom id is sent as classroom_id. The parsed teacher data goes to
        // onM2PDataCallBack, and parse failures are swallowed.
        OkGo.<String>get("https://api.course-app.example/mv1/class-room/teachers")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroomId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            CourseTeacherBean courseTeacherBean = gson.fromJson(s, CourseTeacherBean.class);
                            m2P.onM2PDataCallBack(courseTeacherBean.getData());

                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

    /**
     * 老师关注状态数据的方法
     *
     * @param m2P       回调接口
     * @param teacherId 教师 id
     * @param context   上下文
     */
    @Override
    public void onFollowStatusData(final ICourseTeacherFragmentM2P m2P, String teacherId, final Context context) {
        // The teacher's id is sent as followed_id, the same key the follow POST uses.
        OkGo.<String>get("https://api.course-app.example/mv1/teacher/follow-status")
                .tag(context.getClass().getSimpleName())
                .params("followed_id", teacherId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            FollowStatusBean followStatusBean = gson.fromJson(s, FollowStatusBean.class);
                            // The data object is passed on as parsed. A body Gson cannot parse
                            // ends silently, with no callback.
                            m2P.onM2PFollowStatusDataCallBack(followStatusBean.getData());

                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

    /**
     * 关注老师的方法
     *
     * @param m2P        回调接口
     * @param followedId 教师 id
     * @param handle     操作类型
     * @param context    上下文
     */
    @Override
    public void onFollowTeacherData(final ICourseTeacherFragmentM2P m2P, String followedId, int handle, final Context context) {
        // handle is forwarded as given; this code does not check or interpret its value.
        OkGo.<String>post("https://api.course-app.example/mv1/teacher/follow")
                .tag(context.getClass().getSimpleName())
                .params("followed_id", followedId)
                .params("handle", handle)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                            // Success carries no payload: the body is not parsed, and error
                            // responses are ignored.
                            m2P.onM2PFollowTeacherDataCallBack();
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }
}
