/*
 * Holds a feedback screen with a feedback text box, a contact box and a submit button. initView
 * only creates the presenter, which onDestroy releases.
 */
package com.belnetia.question_jszg.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.iview.IMineFeedBackActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.IMineFeedBackActivityV2P;
import com.belnetia.question_jszg.presenter.MineFeedBackActivityPresenter;

/**
 * 我的意见反馈
 */
public class MineFeedBackActivity extends BaseActivity implements IMineFeedBackActivityDataCallBackListener {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_edit)
    TextView toolbarEdit;
    @BindView(R.id.title_toolbar)
    RelativeLayout titleToolbar;
    @BindView(R.id.edt_feedback)
    EditText edtFeedback;
    @BindView(R.id.edt_contact)
    EditText edtContact;
    @BindView(R.id.txt_button)
    TextView txtButton;


    private IMineFeedBackActivityV2P mV2P;

    @Override
    public void initView() {
        // The presenter receives this activity as its callback listener.
        mV2P = new MineFeedBackActivityPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate because the lookups need the layout's views to exist
        // already.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_feedback;
    }

    @Override
    public void onDataCallBack() {

    }

    @Override
    protected void onDestroy() {
        // Presenter release comes before super.onDestroy. mV2P is set only in initView.
        mV2P.onDestroy();
        super.onDestroy();
    }

    /**
     * Called for taps on the submit button through the click listener attached when the views are
     * bound.
     */
    @OnClick(R.id.txt_button)
    public void onViewClicked() {
    }
}
