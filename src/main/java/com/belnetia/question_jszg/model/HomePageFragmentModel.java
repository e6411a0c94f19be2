/*
 * Serves the home page: paged course and course package lists, adverts and a single banner, public
 * classes, today's live courses, the user's subjects, a classroom's buy status and a live play
 * URL. Every method fires one OkGo GET tagged with the caller's class name and reports to the
 * passed IHomePageFragmentM2P. The two paged lists share onM2PNotMoreData,
 * onM2PNotCurriculumDataCallBack and onM2PDataError, so a presenter that runs both at once cannot
 * tell from those calls alone which request they came from. No state is kept between calls.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.AdvertiseBean;
import com.belnetia.question_jszg.bean.BuyStatusBean;
import com.belnetia.question_jszg.bean.ComboPackageBean;
import com.belnetia.question_jszg.bean.CurriculumBean;
import com.belnetia.question_jszg.bean.LiveUrlBean;
import com.belnetia.question_jszg.bean.SingleBannerBean;
import com.belnetia.question_jszg.bean.ToDayLiveBean;
import com.belnetia.question_jszg.bean.TrialVideoBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IHomePageFragmentM2P;
import com.belnetia.question_jszg.utils.Tools;

//模块  首页
public class HomePageFragmentModel implements IHomePageFragmentModel {
    @Override
    public void onCurriculumData(IHomePageFragmentM2P m2P, int page, int classroomType, String subjectId, Context context) {     //课程数据
        // is_promote is always 1 here, so only promoted classrooms of the given type and subject
        // are asked for.
        OkGo.<String>get("https://api.app.example/mv1/class-room")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("classroom_type", classroomType)
                .params("subject_id", subjectId)
                .params("is_promote", 1)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            CurriculumBean curriculumBean = gson.fromJson(json, CurriculumBean.class);
                            m2P.onM2PCurriculumDataCallBack(curriculumBean.getData().getList());

                            // Page 2 of pageCount 2 gives 2 >= 2, so the list is delivered and
                            // then onM2PNotMoreData follows.
                            if (page >= curriculumBean.getData().getPagination().getPageCount()) {
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                            // The try also wraps the presenter calls, so an exception thrown
                            // inside onM2PCurriculumDataCallBack lands here too and is reported as
                            // no course data.
                            m2P.onM2PNotCurriculumDataCallBack();
                        }
                    }

                    @Override
                    public void onDataError(String json) {
                        // Unlike most other methods here, a server error is passed on as
                        // onM2PDataError instead of being dropped.
                        m2P.onM2PDataError();
                    }
                });
    }

    @Override
    public void onCurriculumPackData(IHomePageFragmentM2P m2P, int page, int classroomType, String subjectId, Context context) {     //课程包数据
        OkGo.<String>get("https://api.app.example/mv1/combo")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("classroom_type", classroomType)
                .params("subject_id", subjectId)
                .params("is_promote", 1)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            ComboPackageBean comboPackageBean = gson.fromJson(json, ComboPackageBean.class);
                            // Combo packages reuse the course flow: the same page check, the same
                            // no-data call on exception and the same error call, but a separate
                            // list callback.
                            m2P.onM2PCurriculumComboDataCallBack(comboPackageBean.getData().getList());
                            if (page >= comboPackageBean.getData().getPagination().getPageCount()) {
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                            m2P.onM2PNotCurriculumDataCallBack();
                        }
                    }

                    @Override
                    public void onDataError(String json) {
                        m2P.onM2PDataError();
                    }
                });
    }

    @Override
    public void onAdvertiseData(IHomePageFragmentM2P m2P, String subjectId,String advertiseType ,Context context) {      //首页广告
        OkGo.<String>get("https://api.app.example/mv1/advertise")
                .tag(context.getClass().getSimpleName())
                .params("page", 1)
                .params("limit", 10)
                .params("category_id", subjectId)
                .params("advertise_type", advertiseType)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            AdvertiseBean advertiseBean = gson.fromJson(json, AdvertiseBean.class);
                            m2P.onM2PAdvertiseDataDataCallBack(advertiseBean.getData().getList());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String json) {
                    }
                });
    }

    @Override
    public void onPublicClassData(IHomePageFragmentM2P m2P, int page, String subjectId,int isPublic, Context context) {      //公开课数据
        OkGo.<String>get("https://api.app.example/mv1/class-room/audition")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("is_public", isPublic)
                .params("subject_id", subjectId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            TrialVideoBean trialVideoBean = gson.fromJson(json, TrialVideoBean.class);
                            // A non-empty list goes to onM2PPublicClassDataCallBack, and a list of
                            // size 0 goes to onM2PNotPublicClassDataCallBack instead. Since the
                            // list is only checked for size, a null list throws into the catch and
                            // neither is called.
                            if (trialVideoBean.getData().getList().size() > 0) {
                                m2P.onM2PPublicClassDataCallBack(trialVideoBean.getData().getList());
                            } else {
                                m2P.onM2PNotPublicClassDataCallBack();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String json) {
                        m2P.onM2PDataError();
                    }
                });
    }

    @Override
    public void onSingleBannerData(IHomePageFragmentM2P m2P, int bannerId, Context context) {       //通用广告
        OkGo.<String>get("https://api.app.example/mv1/advertise/view")
                .tag(context.getClass().getSimpleName())
                .params("advertise_ids", bannerId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            Gson gson = new Gson();
                            SingleBannerBean singleBannerBean = gson.fromJson(json, SingleBannerBean.class);
                            // Only the first entry's image and content are used, even though the
                            // parameter is named advertise_ids. With an empty data list, get(0)
                            // throws inside the try and no banner callback is made.
                            m2P.onM2PSingleBannerDataCallBack(singleBannerBean.getData().get(0).getImg(),singleBannerBean.getData().get(0).getContent());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String json) {

                    }
                });
    }

    @Override
    public void onGetUserInfoData(IHomePageFragmentM2P m2P, Context context) {       //获取用户信息
        OkGo.<String>get("https://api.app.example/mv1/user/info")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            Gson gson = new Gson();
                            UserBean userBean = gson.fromJson(json, UserBean.class);
                            //订阅者学科
                            m2P.onM2PSubjectDataCallBack(userBean.getData().getSubject());
                            // The phone is stored under "userPhone" only after the subject
                            // callback returns, so an exception in that callback skips the save.
                            Tools.SPUtilsSave("userPhone", userBean.getData().getPhone());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String json) {

                    }
                });
    }

    @Override
    public void onGetLiveListData(IHomePageFragmentM2P m2P, String subjectId, Context context) {      //今日直播
        OkGo.<String>get("https://api.app.example/mv1/live-course")
                .tag(context.getClass().getSimpleName())
                .params("page", 1)
                .params("limit", 5)
                .params("date_type", "today")
                .params("subject_id", subjectId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        // There is no try here, unlike its siblings, so any exception from parsing
                        // or from the presenter call propagates out of onDataSuccess into
                        // JsonDataCallBack.
                        ToDayLiveBean toDayLiveBean = gson.fromJson(json, ToDayLiveBean.class);
                        m2P.onM2PGetLiveListDataCallBack(toDayLiveBean.getData().getList());
                    }

                    @Override
                    public void onDataError(String json) {
                        m2P.onM2PDataError();
                    }
                });
    }



    @Override
    public void onQueryBuyStatus(IHomePageFragmentM2P m2P, int live_id, Context context) {     //获取购买状态
        OkGo.<String>get("https://api.app.example/mv1/class-room/buy-status")
                .tag(context.getClass().getSimpleName())
                .params("classroom_id", live_id)
                .params("package_type","3")
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        Gson gson = new Gson();
                        try {
                            BuyStatusBean buyStatusBean = gson.fromJson(json, BuyStatusBean.class);
                            m2P.onM2PBuyStatusDataCallBack(buyStatusBean.getData().getBuy_status());

                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String json) {

                    }
                });
    }

    @Override
    public void onGetLivePlayUrlData(IHomePageFragmentM2P m2P, String liveId,String classroomId, Context context) {      //获取直播播放url
        OkGo.<String>get("https://api.app.example/mv1/live-course/play-url")
                .tag(context.getClass().getSimpleName())
                .params("live_id",liveId)
                .params("classroom_id", classroomId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String json) {
                        try {
                            Gson gson = new Gson();
                            LiveUrlBean liveUrlBean = gson.fromJson(json, LiveUrlBean.class);
                            // Sets the requested liveId on the parsed data before handing it on,
                            // so the object the presenter gets carries the id it asked with
                            // whatever the response held.
                            liveUrlBean.getData().setLive_id(liveId);
                            m2P.onM2PGetLivePlayUrlDataCallBack(liveUrlBean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String json) {

                    }
                });
    }
}
