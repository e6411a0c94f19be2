/*
 * Forwards two requests from a public-class screen to a PublicClassActivityModel: one for the
 * subject list and one for a page of class data filtered by subject. Results return through three
 * callbacks: the subject list, a page of classes, and a no-more-data signal. Every callback is
 * skipped once onDestroy has cleared the listener.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.AuditionCourseBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.iview.IPublicClassActivityDataCallBackListener;
import com.belnetia.question_jszg.model.IPublicClassActivityModel;
import com.belnetia.question_jszg.model.PublicClassActivityModel;

import java.util.List;

/**
 * Presenter
 */
public class PublicClassActivityPresenter implements
        IPublicClassActivityV2P, IPublicClassActivityM2P {

    private IPublicClassActivityModel mModel;
    private IPublicClassActivityDataCallBackListener mListener;

    public PublicClassActivityPresenter(IPublicClassActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new PublicClassActivityModel();
    }

    @Override
    public void onGetSubjectData(Context context) {
        // Only the Context and this presenter are passed, so the subject list is requested without
        // any filter.
        mModel.onGetSubjectData(this, context);
    }

    /**
     * page, subjectId and context are passed unchanged, and this presenter does not check or convert
     * them.
     */
    @Override
    public void onGetPublicClassData(int page, String subjectId, Context context) {
        mModel.onGetPublicClassData(this, page, subjectId, context);
    }

    @Override
    public void onDestroy() {
        // Clearing the listener is the only teardown. The model keeps its reference to this
        // presenter through the calls already made.
        this.mListener = null;
    }

    @Override
    public void onM2PGetSubjectDataCallBack(List<SubjectBean.DataBean> list) {
        if (mListener != null) {
            mListener.onGetSubjectDataCallBack(list);
        }
    }

    @Override
    public void onM2PGetPublicClassData(List<AuditionCourseBean.DataBean.ListBeanX> list) {
        if (mListener != null) {
            // The page's list is passed on as the same reference, without copying or filtering.
            mListener.onGetPublicClassData(list);
        }
    }

    @Override
    public void onM2PNotMoreData() {
        // End of paging arrives as its own signal rather than as a list, so the view must handle
        // it apart from onGetPublicClassData.
        if (mListener != null) {
            mListener.onNotMoreData();
        }
    }
}
