/*
 * Seven callbacks: five deliver one result list each, for goods, courses, articles, exams and
 * teachers, and two pass no data, onM2PNotMoreData and onM2PNotData. The signatures match
 * ISingleSearchResultActivityM2P one for one, so a change to a result bean touches both.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.GoodsBean;
import com.belnetia.question_jszg.bean.SearchArticleListBean;
import com.belnetia.question_jszg.bean.SearchCourseListBean;
import com.belnetia.question_jszg.bean.SearchExamBean;
import com.belnetia.question_jszg.bean.SearchTeacherBean;

import java.util.List;

public interface ISearchResultListFragmentM2P {
    void onM2PGoodsDataCallBack(List<GoodsBean.DataBean.ListBean> data);

    void onM2PNotMoreData();

    void onM2PNotData();

    /**
     * Course, article, exam and teacher items sit two levels deep in their beans, such as
     * SearchCourseListBean.DataBean.CourseListBean.ListBean, while goods items sit one level
     * shallower.
     */
    void onM2PCourseDataCallBack(List<SearchCourseListBean.DataBean.CourseListBean.ListBean> listBeans);

    void onM2PArticleDataCallBack(List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> listBeans);

    void onM2PExamDataCallBack(List<SearchExamBean.DataBean.ExamListBean.ListBean> listBeans);

    void onM2PTeacherDataCallBack(List<SearchTeacherBean.DataBean.TeacherListBean.ListBean> listBeans);
}
