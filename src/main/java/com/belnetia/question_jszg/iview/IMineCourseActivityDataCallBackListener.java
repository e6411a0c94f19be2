/*
 * Callback contract delivering curriculum entries as a List and chapter beans as an ArrayList,
 * plus one payload-free notification.
 */
package com.belnetia.question_jszg.iview;

import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.bean.MyCurriculumBean;

import java.util.ArrayList;
import java.util.List;

public interface IMineCourseActivityDataCallBackListener {
    void onDataCallBack(List<MyCurriculumBean.DataBean.ListBean> list);

    void onNotMoreData();

    /**
     * Requires an ArrayList rather than any List, so callers must supply that concrete type.
     */
    void onChapterDataCallBack(ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean> chapter);
}
