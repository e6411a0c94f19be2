/*
 * Fetches one page of a keyword search within a subject and hands the results to the fragment's
 * presenter, choosing how to parse the JSON by the type string. Each of the five types (article,
 * course, exam, teacher, goods) maps to its own bean and its own presenter callback. Each branch
 * also compares the requested page with the server's pageCount to signal the last page. Parse
 * failures become onM2PNotData, and onDataError does nothing.
 */
package com.belnetia.question_jszg.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.bean.GoodsBean;
import com.belnetia.question_jszg.bean.SearchArticleListBean;
import com.belnetia.question_jszg.bean.SearchCourseListBean;
import com.belnetia.question_jszg.bean.SearchExamBean;
import com.belnetia.question_jszg.bean.SearchTeacherBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ISearchResultListFragmentM2P;

public class SearchResultListFragmentModel implements ISearchResultListFragmentModel {
    @Override
    public void onRequestData(final ISearchResultListFragmentM2P m2P, final String subjectId, final String type, final int page, final String keyword, Context context) {
        // subject_id, page, type and keyword are sent as query parameters; the same type string
        // also selects the parser below, so both sides read the reply the same way.
        OkGo.<String>get("https://api.questionbank.example/mv1/default/search").tag(context.getClass().getSimpleName()).params("subject_id",subjectId)
                .params("page",page).params("type",type).params("keyword",keyword)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String result) {
                        Gson gson=new Gson();
                        try {
                            // A String switch matches with equals: a type outside these five cases
                            // takes no branch, so nothing is parsed and no callback fires, while a
                            // null type throws NullPointerException, which the catch turns into
                            // onM2PNotData.
                            switch (type){
                                case "article":
                                    SearchArticleListBean articleListBean=gson.fromJson(result,SearchArticleListBean.class);
                                    m2P.onM2PArticleDataCallBack(articleListBean.getData().getArticle_list().getList());
                                    // Last-page test: with page 3 and pageCount 3, or a pageCount
                                    // of 0 for an empty result, the list is still delivered and
                                    // onM2PNotMoreData follows, so the list callback always comes
                                    // first.
                                    if(page>=articleListBean.getData().getArticle_list().getPagination().getPageCount()){
                                        m2P.onM2PNotMoreData();
                                    }
                                    break;
                                case "course":
                                    SearchCourseListBean courseListBean=gson.fromJson(result,SearchCourseListBean.class);
                                    m2P.onM2PCourseDataCallBack(courseListBean.getData().getCourse_list().getList());
                                    if(page>=courseListBean.getData().getCourse_list().getPagination().getPageCount()){
                                        m2P.onM2PNotMoreData();
                                    }
                                    break;
                                case "exam":
                                    SearchExamBean examBean=gson.fromJson(result,SearchExamBean.class);
                                    m2P.onM2PExamDataCallBack(examBean.getData().getExam_list().getList());
                                    if(page>=examBean.getData().getExam_list().getPagination().getPageCount()){
                                        m2P.onM2PNotMoreData();
                                    }
                                    break;
                                case "teacher":
                                    SearchTeacherBean teacherBean=gson.fromJson(result,SearchTeacherBean.class);
                                    m2P.onM2PTeacherDataCallBack(teacherBean.getData().getTeacher_list().getList());
                                    if(page>=teacherBean.getData().getTeacher_list().getPagination().getPageCount()){
                                        m2P.onM2PNotMoreData();
                                    }
                                    break;
                                // Goods results sit directly under data.list and data.pagination,
                                // not inside a named *_list object as the other four types do.
                                case "goods":
                                    GoodsBean goodsBean=new Gson().fromJson(result, GoodsBean.class);
                                    m2P.onM2PGoodsDataCallBack(goodsBean.getData().getList());
                                    if(page>=goodsBean.getData().getPagination().getPageCount()){
                                        m2P.onM2PNotMoreData();
                                    }
                                    break;
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            m2P.onM2PNotData();
                        }
                    }

                    @Override
                    public void onDataError(String msg) {

                    }


                });
    }
}
