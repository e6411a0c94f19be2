/*
 * Pairs a course fragment view's listener with a new CourseFragmentModel; it declares no request
 * or callback methods, so nothing here passes data between them.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.iview.ICourseFragmentDataCallBackListener;
import com.belnetia.question_jszg.model.CourseFragmentModel;
import com.belnetia.question_jszg.model.ICourseFragmentModel;

/*
    CourseFragment界面
 */
public class CourseFragmentPresenter implements ICourseFragmentV2P,ICourseFragmentM2P {

    private ICourseFragmentDataCallBackListener mListener;
    private ICourseFragmentModel mModel;

    //构造方法
    public CourseFragmentPresenter(ICourseFragmentDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new CourseFragmentModel();
    }

}
