/*
 * Requests one subject's calendar details from an ExamCalendarActivityModel, passing itself as the
 * callback target, and forwards the resulting data object to the view listener. onDestroy nulls
 * the listener, and after that a late result is ignored.
 */
package com.belnetia.question_jszg.presenter;

import android.content.Context;

import com.belnetia.question_jszg.bean.CalendarDetailsBean;
import com.belnetia.question_jszg.iview.IExamCalendarActivityDataCallBackListener;
import com.belnetia.question_jszg.model.ExamCalendarActivityModel;
import com.belnetia.question_jszg.model.IExamCalendarActivityModel;

public class ExamCalendarActivityPresenter implements IExamCalendarActivityV2P, IExamCalendarActivityM2P {
    private IExamCalendarActivityDataCallBackListener mListener;
    private IExamCalendarActivityModel mModel;

    public ExamCalendarActivityPresenter(IExamCalendarActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new ExamCalendarActivityModel();
    }

    @Override
    public void onCalendarDetails(String subjectId, Context context) {
        mModel.onCalendarDetails(this, subjectId, context);
    }

    @Override
    public void onDestroy() {
        mListener = null;
    }

    @Override
    public void onM2PCalendarDetailsDataCallBack(CalendarDetailsBean.DataBean data) {
        if (mListener != null) {
            mListener.onCalendarDetailsDataCallBack(data);
        }
    }
}
