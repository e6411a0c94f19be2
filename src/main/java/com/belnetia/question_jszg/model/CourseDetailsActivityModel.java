/*
 * Loads what the course-details screen needs (the classroom itself, whether the user has bought
 * it, and the last-watched video record) and posts add-to-cart requests, reporting each result to
 * ICourseDetailsActivityM2P. Every call is an independent asynchronous OkGo request tagged with
 * the calling context's class name and handled by a JsonDataCallBack. onRequestData is the only
 * method that inspects the raw JSON before choosing a bean type; the others parse straight into
 * one bean with Gson. Error responses are never forwarded to the presenter.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.BuyStatusBean;
import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.bean.LastWatchVideoBean;
import com.belnetia.question_jszg.bean.PartCourseDetailsBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ICourseDetailsActivityM2P;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:课程详情页面Activity的Model
 */

public class CourseDetailsActivityModel implements ICourseDetailsActivityModel {
    /**
     * 请求数据
     *
     * @param m2P     回调接口
     * @param context 上下文
     */
    @Override
    public void onRequestData(final ICourseDetailsActivityM2P m2P, int classroomId, final Context context) {
        // The shape of the response decides which bean is used, so the body is first examined with
        // org.json and only then handed to Gson.
        OkGo.<String>get("https://api.course-app.example/mv1/class-room/view")
                .tag(context.getClass().getSimpleName())
                .params("id", classroomId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {

                        Gson gson = new Gson();
                        try {
                            //遍历 json 中的 course 数组  判断是否为小课
                            JSONObject jsonObject = new JSONObject(s);
                            JSONObject dataObject;
                            JSONArray jsonArray;
                            // data is read as a string and parsed again into an object, and its
                            // course field is likewise parsed into an array. A missing data or
                            // course key throws JSONException.
                            dataObject = new JSONObject(jsonObject.getString("data"));
                            jsonArray = new JSONArray(dataObject.getString("course"));

                            // An empty course array marks a partial classroom. For example,
                            // course: [] routes to PartCourseDetailsBean and
                            // onM2PPartDataCallBack, while any non-empty array uses
                            // CourseDetailsBean and onM2PDataCallBack. Exactly one of the two
                            // callbacks fires per successful parse.
                            if (jsonArray.length() == 0) {
                                //数据解析 部分小课
                                PartCourseDetailsBean courseDetailsBean = gson.fromJson(s, PartCourseDetailsBean.class);
                                m2P.onM2PPartDataCallBack(courseDetailsBean.getData());
                            } else {
                                //正常显示
                                //数据解析
                                CourseDetailsBean course = gson.fromJson(s, CourseDetailsBean.class);
                                m2P.onM2PDataCallBack(course.getData());
                            }
                        } catch (JSONException e) {
                            // On a JSONException the stack trace is printed and neither data
                            // callback is made.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

    /**
     * 查询学员是否已经购买该课程的方法
     *
     * @param m2P          回调接口
     * @param classroomId  课程的 id
     * @param context      上下文
     */
    @Override
    public void onQueryBuyStatus(final ICourseDetailsActivityM2P m2P, int classroomId, Context context) {
        OkGo.<String>get("https://api.course-app.example/mv1/class-room/buy-status")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroomId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            BuyStatusBean buyStatusBean = gson.fromJson(s, BuyStatusBean.class);
                            // Only the buy_status value is passed on, not the whole bean. A
                            // malformed body or a missing data object throws inside the try, and
                            // the exception is swallowed, so no callback fires.
                            m2P.onM2PBuyStatusDataCallBack(buyStatusBean.getData().getBuy_status());

                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

    /**
     * 添加购物车的方法
     *
     * @param m2P         回调接口
     * @param classroomId 课程的 id
     * @param context     上下文
     */
    @Override
    public void onAddCartData(final ICourseDetailsActivityM2P m2P, int classroomId, Context context) {
        // Adding to the cart is a POST, and its response body is not parsed at all.
        OkGo.<String>post("https://api.course-app.example/mv1/cart/add-cart")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroomId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        // Any success response counts as added, so the presenter is notified with
                        // no payload.
                        m2P.onM2PAddCartDataCallBack();
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

    /**
     * 上次看的到视频的方法
     *
     * @param m2P         回调接口
     * @param classroomId 课程的 id
     * @param context     上下文
     */
    @Override
    public void onLastWatchVideoData(final ICourseDetailsActivityM2P m2P, int classroomId, Context context) {
        OkGo.<String>get("https://api.course-app.example/mv1/class-room/last-record")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroomId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            // The whole data object of the last-record response goes to the
                            // presenter. A body Gson cannot parse is ignored silently.
                            LastWatchVideoBean lastWatchVideoBean = gson.fromJson(s, LastWatchVideoBean.class);
                            m2P.onM2PLastWatchVideoDataCallBack(lastWatchVideoBean.getData());

                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onDataError(String s) {

                    }
                });
    }

}
