/*
 * Supplies the my-courses screen with paged combo packages and a single banner image, reporting to
 * ICurriculumFragmentM2P. Both methods issue asynchronous OkGo GETs tagged with the caller's class
 * name and parse successful bodies with Gson. The package list request also forwards error
 * responses to the presenter through onM2PDataError.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.ComboPackageBean;
import com.belnetia.question_jszg.bean.SingleBannerBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ICurriculumFragmentM2P;

/**
 * Describe:我的课程界面的Model
 */

public class CurriculumFragmentModel implements ICurriculumFragmentModel {

    /**
     * 请求数据
     *
     * @param m2P     回调接口
     * @param context 上下文
     * @param page           页数
     * @param classroomType  课程类型
     * @param subjectId      学科 id
     */
    @Override
    public void onRequestData(final ICurriculumFragmentM2P m2P, final int page, int classroomType, String subjectId, final Context context) {
        // A null context ends the call before any request is built, because the tag is taken from
        // it. No presenter callback is made in that case.
        if (context == null){
            return;
        }
        // Only page and subject_id are sent, so the combo list is not filtered by classroom type
        // or year.
        OkGo.<String>get("https://api.course-app.example/mv1/combo")
                .tag(context.getClass().getSimpleName())
                .params("page", page)
                .params("subject_id", subjectId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            ComboPackageBean curriculumBean = gson.fromJson(s, ComboPackageBean.class);
                            m2P.onM2PDataPackCallBack(curriculumBean.getData().getList());

                            final int pageCount = curriculumBean.getData().getPagination().getPageCount();
                            // After the items are delivered, page >= pageCount signals the end.
                            // For example, page 2 with pageCount 2 ends paging.
                            if (page >= pageCount){
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onDataError(String s) {
                        // Parse failures on the success path are swallowed, but a failed request
                        // does reach the presenter, which can then stop loading.
                        m2P.onM2PDataError();
                    }
                });
    }

    /**
     * 请求广告轮播图的数据
     *
     * @param m2P        回调接口
     * @param advertiseId 广告位 id
     * @param context     上下文
     */
    @Override
    public void onSingleBannerData(final ICurriculumFragmentM2P m2P, int advertiseId, final Context context) {
        OkGo.<String>get("https://api.course-app.example/mv1/advertise/view")
                .tag(context.getClass().getSimpleName())
                .params("advertise_ids", advertiseId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String s) {

                        Gson gson = new Gson();
                        try {
                            // Only the first banner is used: its image and link go to the
                            // presenter. An empty list makes get(0) throw, and the exception is
                            // swallowed, so no banner callback fires.
                            SingleBannerBean singleBannerBean = gson.fromJson(s, SingleBannerBean.class);
                            m2P.onM2PSingleBannerDataCallBack(
                                    singleBannerBean.getData().get(0).getImg(),
                                    singleBannerBean.getData().get(0).getUrl()
                            );

                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void onDataError(String s) {
                    }
                });
    }

}
