/*
 * Loads pages of a course list. onRequestData passes page, classroomType, subjectId and year, plus
 * this presenter, to the model. The model replies through onM2PDataCallBack with a list of items,
 * or through onNotMoreData, which carries no data. Both callbacks forward to the listener only
 * until onDestroy clears it.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.CourseListBean;
import com.belnetia.question_jszg.iview.ICourseListFragmentDataCallBackListener;
import com.belnetia.question_jszg.model.CourseListFragmentModel;
import com.belnetia.question_jszg.model.ICourseListFragmentModel;

import java.util.List;

/*
    CourseListFragment界面
 */
public class CourseListFragmentPresenter implements ICourseListFragmentV2P , ICourseListFragmentM2P {

    /**
     * Nulled by onDestroy; both callbacks check it before forwarding.
     */
    private ICourseListFragmentDataCallBackListener mListener;
    private ICourseListFragmentModel mModel;

    //构造方法
    public CourseListFragmentPresenter(ICourseListFragmentDataCallBackListener mListener) {
        this.mListener = mListener;
        mModel = new CourseListFragmentModel();
    }

    //=====================================主动去请求数据========================================

    @Override
    public void onRequestData(int page, int classroomType, int subjectId, int year,Context context) {
        // No paging state is kept here, so the caller must track the page number and move it
        // forward itself.
        mModel.onRequestData(this,page,classroomType,subjectId,year,context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }



    //=======================================M层传递过来的数据========================================

    @Override
    public void onM2PDataCallBack(List<CourseListBean.DataBean.ListBean> dataList) {
        if (mListener != null) {
            mListener.onDataCallBack(dataList);
        }
    }

    @Override
    public void onNotMoreData() {
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }
}
