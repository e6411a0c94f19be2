/*
 * Declares the same seven callbacks, with the same parameter types, as the search result list
 * fragment listener, but as a separate interface.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.GoodsBean;
import com.belnetia.question_jszg.bean.SearchArticleListBean;
import com.belnetia.question_jszg.bean.SearchCourseListBean;
import com.belnetia.question_jszg.bean.SearchExamBean;
import com.belnetia.question_jszg.bean.SearchTeacherBean;

import java.util.List;

public interface ISingleSearchResultActivityDataCallBackListener {

    void onNotMoreData();

    /**
     * Separate from onNotMoreData, so an implementer must handle each of the two signals on its
     * own.
     */
    void onNotData();

    void onCourseDataCallBack(List<SearchCourseListBean.DataBean.CourseListBean.ListBean> courseList);

    void onExamDataCallBack(List<SearchExamBean.DataBean.ExamListBean.ListBean> examList);

    void onTeacherDataCallBack(List<SearchTeacherBean.DataBean.TeacherListBean.ListBean> teacherList);

    void onArticleDataCallBack(List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> articleList);

    void onGoodsDataCallBack(List<GoodsBean.DataBean.ListBean> goodsList);
}
