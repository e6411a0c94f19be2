/*
 * Backs the question list screen with seven independent requests: classroom exams, exam papers,
 * sections, one section's contents, subjects, years and exam types. Each one builds an OkGo GET
 * tagged with the caller's class simple name, parses the reply with Gson and calls the matching
 * IQuestionListActivityM2P method. The three paged requests follow one rule. They deliver the
 * page, then call onM2PNotMoreData when the page number is at or past the reported page count.
 * They also call it when the reply cannot be parsed, so a broken reply stops further paging.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.belnetia.question_jszg.bean.ExaminationPaperBean;
import com.belnetia.question_jszg.bean.InformationBean;
import com.belnetia.question_jszg.bean.SectionBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.TypeListBean;
import com.belnetia.question_jszg.bean.YearBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.IQuestionListActivityM2P;

public class QuestionListActivityModel implements IQuestionListActivityModel {
    /**
     * Loads one page of classroom exam items for a subject and forwards the list to
     * onM2PDataCallBack.
     */
    @Override
    public void onRequestData(IQuestionListActivityM2P m2P, String subjectId, int page, int year, Context context) {
        GetRequest getRequest = OkGo.<String>get("https://api.questionbank.example/mv1/class-room/exam")
                .tag(context.getClass().getSimpleName());
                // A year of 0 means no year filter: the year parameter is added only for non-zero
                // values, so 0 leaves it out and any other number is sent as is.
                if (year!=0){
                    getRequest.params("year", year);
                }
                getRequest.params("subject_id", subjectId)
                .params("page", page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            InformationBean informationBean = new Gson().fromJson(data, InformationBean.class);
                            m2P.onM2PDataCallBack(informationBean.getData().getList());
                            // On a single-page result, page 1 delivers the list and then
                            // immediately ends paging.
                            if (page>=informationBean.getData().getPagination().getPageCount()){
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                            // Any exception, including one from a null data object, also ends
                            // paging. If the list was already delivered, the presenter receives
                            // the list followed by the end signal.
                            m2P.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String err) {

                    }
                });
    }

    /**
     * Loads a page of exam papers for a subject and exam type, using the same optional year rule
     * as onRequestData. Unlike QuestionBankDetailsFragmentModel, this request always sends
     * type_id, whatever typeId holds.
     */
    @Override
    public void onTestPaperData(IQuestionListActivityM2P m2P, int page,int year, String typeId, String subjectId, Context context) {
        GetRequest getRequest = OkGo.<String>get("https://api.questionbank.example/mv1/exam/index-new")
                .tag(context.getClass().getSimpleName());
        if (year!=0){
            getRequest.params("year", year);
        }
        getRequest.params("subject_id", subjectId)
                .params("page", page)
                .params("type_id", typeId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            ExaminationPaperBean examinationPaperBean = gson.fromJson(data, ExaminationPaperBean.class);
                            m2P.onM2PonTestPaperDataCallBack(examinationPaperBean.getData().getList());
                            //判断是否最后一页了
                            if (page>=examinationPaperBean.getData().getPagination().getPageCount()){
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                            m2P.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String err) {

                    }
                });
    }

    /**
     * Loads a page of sections for a subject and hands them to onM2PSectionDataCallBack. Paging
     * ends on the last page or on a parse failure, exactly as in the two list requests above.
     */
    @Override
    public void onSectionData(IQuestionListActivityM2P m2P, String subjectId, int page, Context context) {
        OkGo.<String>get("https://api.questionbank.example/mv1/section")
                .tag(context.getClass().getSimpleName())
                .params("subject_id",subjectId)
                .params("page",page)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            SectionBean sectionBean = gson.fromJson(data, SectionBean.class);
                            m2P.onM2PSectionDataCallBack(sectionBean.getData().getList());
                            //判断是否最后一页了
                            if (page>=sectionBean.getData().getPagination().getPageCount()){
                                m2P.onM2PNotMoreData();
                            }
                        } catch (Exception e) {
                            m2P.onM2PNotMoreData();
                        }
                    }

                    @Override
                    public void onDataError(String err) {

                    }
                });
    }

    /**
     * Loads one section's content by its numeric id. The whole reply is parsed as
     * SectionBean.DataBean.ListBean, the same type used for items of the section list, and its
     * getData result is passed on. No paging is involved.
     */
    @Override
    public void onSectionListData(IQuestionListActivityM2P m2P, int sectionId, Context context) {
        OkGo.<String>get("https://api.questionbank.example/mv1/section/view")
                .tag(context.getClass().getSimpleName())
                .params("section_id",sectionId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            SectionBean.DataBean.ListBean dataBean = gson.fromJson(data, SectionBean.DataBean.ListBean.class);
                            m2P.onM2PSectionListDataCallBack(dataBean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String err) {

                    }
                });
    }

    /**
     * Loads the subject list with no parameters, using the same request and bean as the subject
     * list in QuestionBankDetailsActivityModel.
     */
    @Override
    public void onGetSubjectData(IQuestionListActivityM2P m2P, Context context) {
        OkGo.<String>get("https://api.questionbank.example/mv1/subject")
                .tag(context.getClass().getSimpleName())
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            SubjectBean dataBean = gson.fromJson(data, SubjectBean.class);
                            m2P.onM2PGetSubjectDataCallBack(dataBean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String err) {

                    }
                });
    }

    /**
     * Loads the exam years for a subject id and forwards YearBean's data. Here the subject id is
     * an int, while the other requests in this class take it as a String.
     */
    @Override
    public void onGetYearData(IQuestionListActivityM2P m2P, int subjectId, Context context) {
        OkGo.<String>get("https://api.questionbank.example/mv1/exam/years")
                .tag(context.getClass().getSimpleName())
                .params("subject_id",subjectId)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            YearBean yearBean = gson.fromJson(data, YearBean.class);
                            m2P.onM2PYearDataCallBack(yearBean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String err) {

                    }
                });
    }

    /**
     * Loads exam types filtered by is_vip rather than by classroom and forwards them to
     * onM2PGetTopicTypeDataCallBack.
     */
    @Override
    public void onGetTopicType(IQuestionListActivityM2P m2P, int isVip, Context context) {
        OkGo.<String>get("https://api.questionbank.example/mv1/exam/types")
                .tag(context.getClass().getSimpleName())
                .params("is_vip",isVip)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            TypeListBean typeListBean = gson.fromJson(data, TypeListBean.class);
                            m2P.onM2PGetTopicTypeDataCallBack(typeListBean.getData());
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onDataError(String err) {

                    }
                });
    }
}
