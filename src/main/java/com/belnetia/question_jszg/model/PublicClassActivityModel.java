/*
 * Loads the subject list and paged public audition courses for the public-class screen through
 * OkGo GETs tagged with the caller's class simple name. Results go to IPublicClassActivityM2P
 * asynchronously. The course request also tells the presenter when the last page has been reached,
 * judged from the pagination in the response.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.belnetia.question_jszg.bean.AuditionCourseBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IPublicClassActivityM2P;

public class PublicClassActivityModel implements IPublicClassActivityModel{
    @Override
    public void onGetSubjectData(IPublicClassActivityM2P m2P, Context context) {
        GetRequest request = OkGo.<String>get("https://api.question-bank.example/mv1/subject")
                .tag(context.getClass().getSimpleName());
        request.execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String mData) {
                Gson gson = new Gson();
                try {
                    SubjectBean bean = gson.fromJson(mData, SubjectBean.class);
                    m2P.onM2PGetSubjectDataCallBack(bean.getData());
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String mMsg) {

            }
        });
    }

    @Override
    public void onGetPublicClassData(IPublicClassActivityM2P m2P, int page, String subjectId, Context context) {
        GetRequest request = OkGo.<String>get("https://api.question-bank.example/mv1/class-room/audition")
                .tag(context.getClass().getSimpleName());
        // is_public is fixed at 1 for every call, while page and subject_id come from the caller.
        request.params("page", page).params("subject_id", subjectId).params("is_public", 1)
                .execute(new JsonDataCallBack(context) {
            @Override
            public void onDataSuccess(String mData) {
                Gson gson = new Gson();
                try {
                    AuditionCourseBean bean = gson.fromJson(mData, AuditionCourseBean.class);
                    m2P.onM2PGetPublicClassData(bean.getData().getList());
                    // The page's list is delivered first, then the end signal. With page 3 and
                    // pageCount 3, or page 1 and pageCount 0, onM2PNotMoreData follows the list.
                    // With page 2 and pageCount 3 it does not.
                    if (page >= bean.getData().getPagination().getPageCount()) {
                        m2P.onM2PNotMoreData();
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onDataError(String mMsg) {

            }
        });
    }
}
