/*
 * Forwards a test-result view's data request to a TestResultActivityModel it creates itself. It
 * relays the model's payload-free completion signal back to the view's listener, and the model
 * receives this presenter as its callback, so replies arrive through onM2PDataCallBack.
 */
package com.belnetia.question_jszg.presenter;

import com.belnetia.question_jszg.iview.ITestResultActivityDataCallBackListener;
import com.belnetia.question_jszg.model.ITestResultActivityModel;
import com.belnetia.question_jszg.model.TestResultActivityModel;

/**
 * Description:考试结果界面Presenter
 */
public class TestResultActivityPresenter implements ITestResultActivityV2P, ITestResultActivityM2P {
    private ITestResultActivityDataCallBackListener mListener;
    private ITestResultActivityModel mModel;

    public TestResultActivityPresenter(ITestResultActivityDataCallBackListener listener) {
        this.mListener = listener;
        this.mModel = new TestResultActivityModel();
    }

    @Override
    public void onM2PDataCallBack() {
        if (mListener != null) mListener.onDataCallBack();
    }

    @Override
    public void onRequestData() {
        mModel.onRequestData(this);
    }

    @Override
    public void onDestroy() {
        // With the listener gone, a model callback that arrives later does nothing instead of
        // reaching a destroyed view.
        mListener = null;
    }
}
