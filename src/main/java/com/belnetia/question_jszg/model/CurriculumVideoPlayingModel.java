/*
 * Fetches what a classroom video-playing screen needs over HTTP with OkGo and hands it back
 * through the ICurriculumVideoPlayingM2P presenter: a chapter item's video, combo details, the
 * watch record for an item and for a classroom, the classroom's course tree, its purchase status
 * and the last watched item. It also uploads playback progress and adds a classroom to the cart.
 * Each method builds one request and returns at once. The result arrives later in a
 * JsonDataCallBack, whose onDataSuccess parses the body with a new Gson and calls one presenter
 * method. No state is kept between calls, so they can be made in any order, and each reply reaches
 * the presenter on its own.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.belnetia.question_jszg.bean.BuyStatusBean;
import com.belnetia.question_jszg.bean.ClassRoomCourse;
import com.belnetia.question_jszg.bean.ComboDetailBean;
import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.bean.LastWatchVideoBean;
import com.belnetia.question_jszg.bean.PartCourseDetailsBean;
import com.belnetia.question_jszg.bean.VideoBean;
import com.belnetia.question_jszg.bean.VideoProgressBean;
import com.belnetia.question_jszg.bean.VideoRecordBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ICurriculumVideoPlayingM2P;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, so every request names the classroom, course, chapter and item only through the
 * ids its caller passes in.
 */
public class CurriculumVideoPlayingModel implements ICurriculumVideoPlayingModel {
    @Override
    public void onRequestData(final ICurriculumVideoPlayingM2P m2P, int classroomId, int courseId, int chapterId,
                              int id, Context context,final boolean isClickAdapter) {
        // Tagged with the calling context's simple class name, as the other requests here are, so
        // OkGo can group and cancel them by that tag. The four ids together pick one item of one
        // chapter.
        OkGo.<String>get("https://api.lesson.example/mv1/course/chapter")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroomId)
                .params("course_id", courseId)
                .params("chapter_id", chapterId)
                .params("item_id", id)
                .execute(new JsonDataCallBack(context){
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        // Both a Gson failure and an exception thrown by the presenter end here
                        // and are reported through onM2PDataError.
                        try {
                            VideoBean videoBean = gson.fromJson(data, VideoBean.class);
                            // isClickAdapter plays no part in the request. It is handed back
                            // unchanged with the parsed video, so the presenter can tell which
                            // kind of call this reply answers.
                            m2P.onM2PDataCallBack(videoBean,isClickAdapter);
                        } catch (Exception e) {
                            m2P.onM2PDataError(data);
                        }
                    }

                    @Override
                    public void onDataError(String data) {
                        m2P.onM2PDataError(data);
                    }
                });
    }

    public void getComboPackDetail(final ICurriculumVideoPlayingM2P m2P, String id, Context context) {
        // The combo id is sent as the string given. A parse failure or a presenter exception goes
        // to onM2PDataError, the same error route that onRequestData uses.
        OkGo.<String>get("https://api.lesson.example/mv1/combo/view")
                .tag(context.getClass().getSimpleName())
                .params("id", id)
                .execute(new JsonDataCallBack(context){
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            ComboDetailBean bean = gson.fromJson(data, ComboDetailBean.class);
                            m2P.onM2PComboDataCallBack(bean);
                        } catch (Exception e) {
                            m2P.onM2PDataError(data);
                        }
                    }

                    @Override
                    public void onDataError(String data) {
                        m2P.onM2PDataError(data);
                    }
                });

    }


    @Override
    public void onUpLoadingVideoProgressData(final ICurriculumVideoPlayingM2P m2P, final
    int classId, final int courseId, final int chapterId, final int id,double duration,Context context) {
        // Unlike every other request in this class it carries no tag, so cancelling by the
        // caller's tag does not stop it. Duration is posted as a double, and both callbacks ignore
        // the reply, so the presenter never learns the outcome of the upload.
        OkGo.<String>post("https://api.lesson.example/mv1/course/record")
                .params("classroom_id", classId)
                .params("course_id", courseId)
                .params("chapter_id", chapterId)
                .params("item_id", id)
                .params("duration", duration)
                .execute(new JsonDataCallBack(context){
                    @Override
                    public void onDataSuccess(String data) {

                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    @Override
    public void onGetVideoProgressData(final ICurriculumVideoPlayingM2P m2P, int classroomId, int courseId, final int
            chapterId, final int id, Context context) {
        OkGo.<String>get("https://api.lesson.example/mv1/course/record")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classroomId)
                .params("course_id", courseId)
                .params("chapter_id", chapterId)
                .params("item_id", id)
                .execute(new JsonDataCallBack(context){
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            VideoProgressBean videoBean = gson.fromJson(data, VideoProgressBean.class);
                        // Only chapter_time reaches the presenter. If the body fails to parse or
                        // has no data object, the exception is swallowed and the presenter is not
                        // called.
                        m2P.onM2PVideoProgressDataCallBack(videoBean.getData().getChapter_time());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    @Override
    public void onGetVideoRecordData(final ICurriculumVideoPlayingM2P m2P, int classId, Context context) {
        OkGo.<String>get("https://api.lesson.example/mv1/course/record-list")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classId)
                .execute(new JsonDataCallBack(context){
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            VideoRecordBean videoBean = gson.fromJson(data, VideoRecordBean.class);
                            // The whole data part of the record list goes to the presenter. On a
                            // parse failure nothing is reported.
                            m2P.onM2PGetVideoRecordDataCallBack(videoBean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    @Override
    public void onGetCurriculumDetailsData(final ICurriculumVideoPlayingM2P m2P, int classroomId,  Context context) {
        OkGo.<String>get("https://api.lesson.example/mv1/class-room/view")
                .tag(context.getClass().getSimpleName())
                .params("id", classroomId)
                .execute(new JsonDataCallBack(context){
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            // The body is read twice: first with org.json, only to see whether
                            // data.course is empty, then with Gson into the bean that fits that
                            // shape.
                            JSONObject object = new JSONObject(data);
                            JSONObject jsonObject = new JSONObject(object.getString("data"));
                            JSONArray array = new JSONArray(jsonObject.getString("course"));
                            // Example: {"data":{"course":[]}} takes this branch and goes to
                            // onM2PPartDataCallBack. One or more courses take the else branch and
                            // reach the same onM2PDataCallBack that onGetCurriculumDetailsNewData
                            // uses.
                            if (array.length()==0){
                                PartCourseDetailsBean detailsBean = gson.fromJson(data,
                                        PartCourseDetailsBean.class);
                                m2P.onM2PPartDataCallBack(detailsBean.getData());
                            }else{
                                CourseDetailsBean detailsBean = gson.fromJson(data, CourseDetailsBean.class);
                                m2P.onM2PDataCallBack(detailsBean.getData());
                            }
                        } catch (JSONException e) {
                            // A missing data or course key throws JSONException and ends here, so
                            // no presenter method runs.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    @Override
    public void onQueryBuyStatusData(final ICurriculumVideoPlayingM2P m2P, int classId, Context context) {
        OkGo.<String>get("https://api.lesson.example/mv1/class-room/buy-status")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classId)
                .execute(new JsonDataCallBack(context){
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            Gson gson = new Gson();
                            BuyStatusBean buyStatusBean = gson.fromJson(data, BuyStatusBean.class);
                            // If data is absent, the getData call throws and the catch drops it,
                            // so the presenter gets no buy status.
                            m2P.onM2PBuyStatusDataCallBack(buyStatusBean.getData().getBuy_status());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    @Override
    public void onLastWatchVideoData(final ICurriculumVideoPlayingM2P m2P, int classId, Context context) {
        OkGo.<String>get("https://api.lesson.example/mv1/class-room/last-record")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classId)
                .execute(new JsonDataCallBack(context){
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            Gson gson = new Gson();
                            LastWatchVideoBean lastWatchVideoBean = gson.fromJson(data, LastWatchVideoBean.class);
                            m2P.onM2PLastWatchVideoDataCallBack(lastWatchVideoBean.getData());
                        } catch (Exception e) {
                            // Any failure to parse or deliver the last record becomes
                            // onM2PNotVideoProgressData, so the presenter is told there is no
                            // last-watched item instead of being left waiting.
                            m2P.onM2PNotVideoProgressData();
                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    @Override
    public void onAddCartData(final ICurriculumVideoPlayingM2P m2P, int classId, Context context) {
        OkGo.<String>post("https://api.lesson.example/mv1/cart/add-cart")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", classId)
                .execute(new JsonDataCallBack(context){
                    @Override
                    public void onDataSuccess(String data) {
                        // The body is not read. Any reply that JsonDataCallBack treats as a
                        // success counts as the classroom being added.
                        m2P.onM2PAddCartDataCallBack();
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    @Override
    public void onGetCurriculumDetailsNewData(final ICurriculumVideoPlayingM2P m2P, int classroomId,
                                              Context context) {
        OkGo.<String>get("https://api.lesson.example/mv1/class-room/classroom-info")
                .tag(context.getClass().getSimpleName())
                .params("id", classroomId)
                .execute(new JsonDataCallBack(context){
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            // Only data.classroomCourseType is checked here. When it is empty,
                            // nothing at all is sent to the presenter.
                            JSONObject object = new JSONObject(data);
                            JSONObject jsonObject = new JSONObject(object.getString("data"));
                            JSONArray array = new JSONArray(jsonObject.getString("classroomCourseType"));
                            // A CourseDetailsBean.DataBean is built by hand, so the result has the
                            // same type that onGetCurriculumDetailsData sends and the presenter
                            // can handle both endpoints with one callback.
                            CourseDetailsBean.DataBean detailsBean = new CourseDetailsBean.DataBean();
                            ArrayList<CourseDetailsBean.DataBean.CourseBean> list = new ArrayList<>();
                            if (array.length() != 0) {
                                ClassRoomCourse courseBean = gson.fromJson(data, ClassRoomCourse.class);
                                // Flatten the courses of every course type into one list
                                if (courseBean.getData() != null && courseBean.getData().getClassroomCourseType() != null) {
                                    // Example: two course types holding 3 and 2 courses give a
                                    // list of 5, in type order. A type whose course list is null
                                    // adds nothing.
                                    for (ClassRoomCourse.DataBean.ClassroomCourseTypeBean classroomCourseTypeBean :
                                            courseBean.getData().getClassroomCourseType()) {
                                        if (classroomCourseTypeBean.getCourse() != null) {
                                            list.addAll(classroomCourseTypeBean.getCourse());
                                        }
                                    }
                                }
                                // Only the classroom name and the merged course list are copied;
                                // the new bean's other fields keep their defaults.
                                detailsBean.setName(courseBean.getData().getName());
                                detailsBean.setCourse(list);
                                m2P.onM2PDataCallBack(detailsBean);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }
}
