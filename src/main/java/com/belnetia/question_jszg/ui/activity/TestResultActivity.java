/*
 * Shows the exam result screen. initView sets the title, creates the presenter and calls
 * onRequestData. The callback that answers is empty, and onDestroy releases the presenter before
 * calling super.
 */
package com.belnetia.question_jszg.ui.activity;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.iview.ITestResultActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.ITestResultActivityV2P;
import com.belnetia.question_jszg.presenter.TestResultActivityPresenter;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

/**
 * 考试结果（练习模拟页 PracticeTestActivity 交卷后进入）；它的 Model 不请求数据，页面只有标题栏。
 */
public class TestResultActivity extends BaseActivity implements ITestResultActivityDataCallBackListener {

    private ITestResultActivityV2P mV2P;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_test_result;
    }

    @Override
    public void initView() {
        TitleBar titleBar = findViewById(R.id.tb_test_result_title_bar);
        setTitleInfo(titleBar, "考试结果");
        mV2P = new TestResultActivityPresenter(this);
        mV2P.onRequestData();
    }

    @Override
    public void onDataCallBack() {

    }

    @Override
    protected void onDestroy() {
        mV2P.onDestroy();
        super.onDestroy();
    }
}
