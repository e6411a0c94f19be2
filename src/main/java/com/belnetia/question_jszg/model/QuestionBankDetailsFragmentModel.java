/*
 * Loads one page of exam papers for the question bank detail fragment and passes that page's list
 * to the presenter. Papers are filtered by subject and classroom, and optionally by exam type.
 * After delivering the list, it compares the requested page with the page count in the reply. On
 * the last page, or any page beyond it, it also signals that no more data remains.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.belnetia.question_jszg.bean.ExaminationPaperBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IQuestionBankDetailsFragmentM2P;

public class QuestionBankDetailsFragmentModel implements IQuestionBankDetailsFragmentModel {
    @Override
    public void onRequestData(IQuestionBankDetailsFragmentM2P m2P, int page, String subjectId, String classroomId, String typeId, Context context) {
        GetRequest getRequest = OkGo.<String>get("https://api.questionbank.example/mv1/exam/index-new")
                .tag(context.getClass().getSimpleName());
                // The type filter is added only when typeId is non-null and not empty; for null or
                // an empty string the type_id parameter is left out of the request entirely.
                if (typeId!=null && !typeId.equals("")){
                    getRequest.params("type_id", typeId);
                }
                getRequest.params("page", page)
                .params("subject_id", subjectId)
                .params("classroom_id", classroomId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            ExaminationPaperBean examinationPaperBean = gson.fromJson(data, ExaminationPaperBean.class);
                            m2P.onM2PDataCallBack(examinationPaperBean.getData().getList());
                            // For example, page 2 with a page count of 2 delivers the list and
                            // then calls onM2PNotMoreData, while page 1 of 2 delivers the list
                            // only. A missing pagination object throws after the list was
                            // delivered, so the end signal is skipped.
                            if (page>=examinationPaperBean.getData().getPagination().getPageCount()){
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String err) {

                    }
                });
    }
}
