/*
 * Fetches the year list for a subject. onGetYearData asks the model, passing this presenter as the
 * callback, and the model answers through onM2PYearDataCallBack, which forwards the strings to the
 * listener. onDestroy nulls the listener so a late answer is dropped.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.iview.ICourseListActivityDataCallBackListener;
import com.belnetia.question_jszg.model.CourseListActivityModel;
import com.belnetia.question_jszg.model.ICourseListActivityModel;

import java.util.List;

/*
    CourseListActivity界面
 */
public class CourseListActivityPresenter implements ICourseListActivityV2P,ICourseListActivityM2P {

    private ICourseListActivityDataCallBackListener mListener;
    private ICourseListActivityModel mModel;

    //构造方法
    public CourseListActivityPresenter(ICourseListActivityDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new CourseListActivityModel();
    }

    //==========================================主动调用==========================================
    @Override
    public void onGetYearData(int subjectId, Context context) {
        mModel.onGetYearData(this,subjectId,context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

    //=======================================M层传递过来的数据========================================
    @Override
    public void onM2PYearDataCallBack(List<String> dataList) {
        // The list is forwarded as received, empty or not; only a cleared listener stops it.
        if (mListener != null) {
            mListener.onYearDataCallBack(dataList);
        }
    }
}
