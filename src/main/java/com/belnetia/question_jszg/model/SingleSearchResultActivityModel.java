/*
 * Fetches one page of search results for a subject, type and keyword and parses the reply
 * according to type, for a result activity that shows a single type. Lists go to the per-type
 * callbacks of ISingleSearchResultActivityM2P, and reaching the last page also raises
 * onM2PNotMoreData. The request parameters, beans and pagination rule match the search fragment's
 * model, but the type is chosen here through an equals chain.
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
import com.belnetia.question_jszg.presenter.ISingleSearchResultActivityM2P;

public class SingleSearchResultActivityModel implements ISingleSearchResultActivityModel {
    @Override
    public void onRequestData(final ISingleSearchResultActivityM2P m2P, String subjectId,final String type,final int page, String keyword, Context context) {
        OkGo.<String>get("https://api.questionbank.example/mv1/default/search").tag(context.getClass().getSimpleName()).params("subject_id",subjectId)
                .params("page",page).params("type",type).params("keyword",keyword)
                .execute(new JsonDataCallBack(context) {
                    @Override
                    public void onDataSuccess(String result) {
                        Gson gson=new Gson();
                        try {
                            // With equals chained on type, an unlisted type takes no branch and no
                            // callback fires; a null type throws inside the try and is reported as
                            // onM2PNotData.
                            if(type.equals("article")){
                                SearchArticleListBean item=gson.fromJson(result,SearchArticleListBean.class);
                                m2P.onM2PArticleDataCallBack(item.getData().getArticle_list().getList());
                                // Worked case: page 1 with pageCount 1 delivers the list and then
                                // signals no more data, while page 1 with pageCount 4 only
                                // delivers the list.
                                if(page>=item.getData().getArticle_list().getPagination().getPageCount()){
                                    m2P.onM2PNotMoreData();
                                }
                            }else if(type.equals("course")){
                                SearchCourseListBean item=gson.fromJson(result,SearchCourseListBean.class);
                                m2P.onM2PCourseDataCallBack(item.getData().getCourse_list().getList());
                                if(page>=item.getData().getCourse_list().getPagination().getPageCount()){
                                    m2P.onM2PNotMoreData();
                                }
                            }else if(type.equals("exam")){
                                SearchExamBean item=gson.fromJson(result,SearchExamBean.class);
                                m2P.onM2PExamDataCallBack(item.getData().getExam_list().getList());
                                if(page>=item.getData().getExam_list().getPagination().getPageCount()){
                                    m2P.onM2PNotMoreData();
                                }
                            }else if(type.equals("teacher")){
                                SearchTeacherBean item=gson.fromJson(result,SearchTeacherBean.class);
                                m2P.onM2PTeacherDataCallBack(item.getData().getTeacher_list().getList());
                                if(page>=item.getData().getTeacher_list().getPagination().getPageCount()){
                                    m2P.onM2PNotMoreData();
                                }
                            }else if(type.equals("goods")){
                                // Goods keep list and pagination directly under data rather than
                                // under a named *_list object.
                                GoodsBean item=new Gson().fromJson(result, GoodsBean.class);
                                m2P.onM2PGoodsDataCallBack(item.getData().getList());
                                if(page>=item.getData().getPagination().getPageCount()){
                                    m2P.onM2PNotMoreData();
                                }
                            }
                        }catch (Exception e){
                            m2P.onM2PNotData();
                        }
                    }

                    @Override
                    public void onDataError(String msg) {

                    }


                });
    }
}
