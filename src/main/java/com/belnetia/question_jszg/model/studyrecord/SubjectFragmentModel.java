/*
 * Loads the subject_record list and, for a single row, the statistics of one exam log, and reports
 * each to the presenter through separate callbacks. Both requests go through JsonDataCallBack, so
 * only accepted response codes reach onDataSuccess, and error responses are ignored here. The list
 * path always reports a non-null list. The statistic path reports nothing when parsing throws.
 */
package com.belnetia.question_jszg.model.studyrecord;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.PracticeReportBean;
import com.belnetia.question_jszg.bean.studyrecord.SubjectRecordBean;
import com.belnetia.question_jszg.net.Api;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.studyrecord.ISubjectRecordFragmentM2P;

import java.util.ArrayList;
import java.util.List;

public class SubjectFragmentModel {

    public void onListRequestData(final ISubjectRecordFragmentM2P m2P, Context context) {
        OkGo.<String>get(Api.subject_record)
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String body) {

                        Gson gson = new Gson();
                        List<SubjectRecordBean.DataBean.ListBean> list = null;
                        try {
                            SubjectRecordBean jsonBean = gson.fromJson(body, SubjectRecordBean.class);
                            list = jsonBean.getData().getList();

                        } catch (Exception e) {
                        }
                        // This covers both a parse failure and a response whose list is absent, so
                        // the presenter never receives null from this path.
                        if (list == null) {
                            list = new ArrayList<SubjectRecordBean.DataBean.ListBean>();
                        }
                        m2P.onM2PListDataCallBack(list);
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }

    /**
     * position is captured so the presenter can tell which row an asynchronously returned report
     * belongs to. Replies for different rows may come back in any order.
     */
    public void getSubjectStatistic(final ISubjectRecordFragmentM2P m2P, Context context, String subjectId, final int position) {
        OkGo.<String>get(Api.statistics)
                .tag(context.getClass().getSimpleName())
                .params("log_exam_id", subjectId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String body) {

                        // Any parse failure or presenter exception is swallowed, so that row
                        // simply gets no report and no error callback.
                        try {
                            Gson gson = new Gson();
                            PracticeReportBean jsonBean = gson.fromJson(body, PracticeReportBean.class);

                            m2P.onM2PDetailDataCallBack(jsonBean, position);

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String body) {

                    }
                });
    }
}
