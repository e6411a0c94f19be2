/*
 * Connects the my-courses screen to its model for two jobs. One loads a page of courses filtered
 * by a status string; the other loads the chapters of one course within one classroom. Each
 * request passes this presenter to a model built in the constructor. Results come back through M2P
 * callbacks, together with a separate no-more-data signal, and go to the view listener only while
 * it is set.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.bean.MyCurriculumBean;
import com.belnetia.question_jszg.iview.IMineCourseActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IMineCourseActivityModel;
import com.belnetia.question_jszg.model.MineCourseActivityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的课程 Presenter
 */
public class MineCourseActivityPresenter implements IMineCourseActivityV2P, IMineCourseActivityM2P {
    private IMineCourseActivityModel mModel;
    private IMineCourseActivityDataCallBackListener mListener;

    public MineCourseActivityPresenter(IMineCourseActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new MineCourseActivityModel();
    }

    @Override
    public void onRequestData(int page, String status, Context context) {
        mModel.onRequestData(this, page, status, context);
    }

    /**
     * courseId and classroomId are ints here, while other presenters in this package pass ids as
     * Strings.
     */
    @Override
    public void onChapterData(int courseId, int classroomId, Context context) {
        mModel.onChapterData(this, courseId, classroomId, context);
    }

    @Override
    public void onM2PDataCallBack(List<MyCurriculumBean.DataBean.ListBean> list) {
        if (mListener != null) {
            mListener.onDataCallBack(list);
        }
    }

    @Override
    public void onM2PChapterDataCallBack(ArrayList<CourseDetailsBean.DataBean.CourseBean.ChapterBean> list) {
        if (mListener != null) {
            mListener.onChapterDataCallBack(list);
        }
    }

    /**
     * Carries no data; it is forwarded on its own so the view can tell an end signal apart from an
     * empty list.
     */
    @Override
    public void onM2PNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }
}
