/*
 * Delivers pages of the user's courses, an end-of-paging signal, and the chapter list of one
 * course.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.bean.MyCurriculumBean;

import java.util.ArrayList;
import java.util.List;

public interface IMineCourseActivityM2P {
    //加载成功
    void onM2PDataCallBack(List<MyCurriculumBean.DataBean.ListBean> list);
    /**
     * Chapters come as an ArrayList, the same type that ILessonSheetView renders.
     */
    void onM2PChapterDataCallBack(ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean> list);
    //暂无更多数据了
    void onM2PNotMoreData();
}
