/*
 * Loads the lists behind a daily-practice screen through OkGo and passes them to the
 * IDailyPracticeActivityM2P presenter: a page of exam papers, the years and subjects usable as
 * filters, a page of sections, one section's contents and the answer record for an exam. Each
 * method sends one GET tagged with the caller's class name. It reports back from its
 * JsonDataCallBack after Gson parses the body. The two paged methods also tell the presenter when
 * the last page has been reached, which is how a caller knows to stop asking for more pages.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.belnetia.question_jszg.bean.AnswerBean;
import com.belnetia.question_jszg.bean.ExaminationPaperBean;
import com.belnetia.question_jszg.bean.SectionBean;
import com.belnetia.question_jszg.bean.SubjectListBean;
import com.belnetia.question_jszg.bean.YearBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IDailyPracticeActivityM2P;

public class DailyPracticeActivityModel implements IDailyPracticeActivityModel{

    /**
     * page is final because the callback compares it with the server's page count after the reply
     * arrives.
     */
    @Override
    public void onRequestData(final IDailyPracticeActivityM2P m2P, final int page, int typeId, int
            subjectId, int year, Context context) {
        // The request is built in steps because the year parameter is optional.
        GetRequest<String> request = OkGo.<String>get("https://api.lesson.example/mv1/exam/index-new")
                .tag(context.getClass().getSimpleName());
        // A year of 0 means no year filter. The parameter is then left out entirely instead of
        // being sent as 0.
        if (year!=0){
            request.params("year",year);
        }
        request.params("page",page)
                .params("type_id",typeId)
                .params("subject_id",subjectId)
                .execute(new JsonDataCallBack(context){
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            ExaminationPaperBean examinationPaperBean = gson.fromJson(data, ExaminationPaperBean.class);
                            // The page's list is delivered before the end check, so the last page
                            // is still shown.
                            m2P.onM2PDataCallBack(examinationPaperBean.getData().getList());
                            // Example: with a pageCount of 3, pages 1 and 2 only deliver their
                            // list, while page 3 or any higher page also triggers
                            // onM2PNotMoreData.
                            if (page>=examinationPaperBean.getData().getPagination().getPageCount()){
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                            // Any parse or callback failure is reported as the end of the list, so
                            // the caller stops paging.
                            m2P.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }

                });
    }

    @Override
    public void onGetYearList(final IDailyPracticeActivityM2P m2P, int subjectId, Context
            context) {
        OkGo.<String>get("https://api.lesson.example/mv1/exam/years")
                .tag(context.getClass().getSimpleName())
                .params("subject_id",subjectId)
                .execute(new JsonDataCallBack(context){
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            YearBean yearBean = gson.fromJson(data, YearBean.class);
                            // On a parse failure the year list is not reported.
                            m2P.onM2PYearDataCallBack(yearBean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    @Override
    public void onGetSubjectsData(final IDailyPracticeActivityM2P m2P, int parentId, Context context) {
        // Fetches subjects whose parent is parentId.
        OkGo.<String>get("https://api.lesson.example/mv1/subject")
                .tag(context.getClass().getSimpleName())
                .params("parent_id",parentId)
                .execute(new JsonDataCallBack(context){
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            SubjectListBean listBean = gson.fromJson(data, SubjectListBean.class);
                            // The subject list goes to the presenter as parsed. A parse failure is
                            // dropped without any callback.
                            m2P.onM2PSubjectListDataCallBack(listBean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    @Override
    public void onSectionData(final IDailyPracticeActivityM2P m2P, int subjectId, final int page, Context context) {
        // Follows the same paging rule as onRequestData: the list is delivered, then
        // onM2PNotMoreData is called once page reaches pageCount, and also on any failure.
        OkGo.<String>get("https://api.lesson.example/mv1/section")
                .tag(context.getClass().getSimpleName())
                .params("subject_id",subjectId)
                .params("page",page)
                .execute(new JsonDataCallBack(context){
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            SectionBean sectionBean = gson.fromJson(data, SectionBean.class);
                            m2P.onM2PSectionDataCallBack(sectionBean.getData().getList());
                            if (page>=sectionBean.getData().getPagination().getPageCount()){
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                            m2P.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    @Override
    public void onSectionListData(final IDailyPracticeActivityM2P m2P, int sectionId, Context
            context) {
        OkGo.<String>get("https://api.lesson.example/mv1/section/view")
                .tag(context.getClass().getSimpleName())
                .params("section_id",sectionId)
                .execute(new JsonDataCallBack(context){
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            // The reply body is parsed straight into
                            // SectionBean.DataBean.ListBean, the element type of a section page,
                            // and only its data part is passed on.
                            SectionBean.DataBean.ListBean listBean = gson.fromJson(data, SectionBean.DataBean.ListBean.class);
                            m2P.onM2PSectionListDataCallBack(listBean.getData());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }

    @Override
    public void onGetAnswerIdData(final IDailyPracticeActivityM2P m2P, int id, Context context) {
        OkGo.<String>get("https://api.lesson.example/mv1/exam/answer")
                .tag(context.getClass().getSimpleName())
                .params("exam_id",id)
                .execute(new JsonDataCallBack(context){
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            AnswerBean answerBean = gson.fromJson(data, AnswerBean.class);
                            // The answer record's own id is passed together with its exam id. A
                            // reply with no data throws inside the try, and nothing is reported.
                            m2P.onM2PAnswerIdDataCallBack(answerBean.getData().getId(),answerBean.getData().getExam_id());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onDataError(String data) {

                    }
                });
    }
}
