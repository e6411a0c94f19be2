/*
 * A lesson sheet screen receives chapter data as an ArrayList and, in a separate call, a
 * VideoBean.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.bean.VideoBean;

import java.util.ArrayList;

public interface ILessonSheetView {
    void renderChapterData(ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean> list);

    void renderVideoInfo(VideoBean data);
}
