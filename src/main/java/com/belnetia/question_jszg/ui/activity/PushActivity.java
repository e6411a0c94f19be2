/*
 * Screen that creates its presenter in initView and releases it on destroy; it does nothing when
 * its data callback fires.
 */
package com.belnetia.question_jszg.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.iview.IPushActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.IPushActivityV2P;
import com.belnetia.question_jszg.presenter.PushActivityPresenter;

public class  PushActivity extends BaseActivity implements IPushActivityDataCallBackListener {
    private IPushActivityV2P mV2P;
    @Override
    public void initView() {
        // The presenter receives this activity as its callback listener.
        mV2P = new PushActivityPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_push;
    }

    @Override
    public void onDataCallBack() {


    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base class teardown.
        mV2P.onDestroy();
        super.onDestroy();
    }
}
