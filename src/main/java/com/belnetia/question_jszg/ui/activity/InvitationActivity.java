/*
 * Shows the user's invitations as a paged list of invited entries, plus totals for points earned
 * and sign-ups. initView creates the presenter, asks it for page 1 of the list and for the totals,
 * and sets up the list adapter. The presenter answers through the callback methods, which append
 * rows, fill in the totals or end paging. The page counter is shared between the first request and
 * the load-more listener, and the presenter is released in onDestroy.
 */
package com.belnetia.question_jszg.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.InvitationBean;
import com.belnetia.question_jszg.bean.InviteTotalBean;
import com.belnetia.question_jszg.iview.IInvitationActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.IInvitationActivityV2P;
import com.belnetia.question_jszg.presenter.InvitationActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.InvitationAdapter;

import java.util.List;

public class InvitationActivity extends BaseActivity implements IInvitationActivityDataCallBackListener {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Enrollment)
    TextView tvEnrollment;
    @BindView(R.id.rv_Enrollment)
    RecyclerView rvEnrollment;
    @BindView(R.id.tv_Invitation)
    TextView tvInvitation;
    @BindView(R.id.tv_Integral_Number)
    TextView tvIntegralNumber;

    private IInvitationActivityV2P mV2P;
    private InvitationAdapter mAdapter;
    /**
     * Next page number to request; starts at 1 and only grows, by one per load-more event.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.invitation;
    }

    @Override
    public void initView() {
        mV2P = new InvitationActivityPresenter(this);
        mV2P.onRequestData(page,this);
        mV2P.onGetInviteTotalData(this);
        mAdapter = new InvitationAdapter(R.layout.invitation_item, null);
        rvEnrollment.setLayoutManager(new LinearLayoutManager(this));
        rvEnrollment.setAdapter(mAdapter);
        // Fires when the list scrolls near its end: on the first event page goes from 1 to 2, and
        // that new number is sent to the presenter.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page,InvitationActivity.this);
            }
        }, rvEnrollment);

    }

    /**
     * Only the back image has a case here; a click on the invitation text reaches this method but
     * matches no case, so nothing happens.
     */
    @OnClick({R.id.img_Back, R.id.tv_Invitation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
        }
    }

    @Override
    public void onDataCallBack(List<InvitationBean.DataBean.ListBean> datas) {
        // Ending the loading state first lets the adapter fire the next load-more event once the
        // new rows are in; addData appends, so earlier pages stay in place.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(datas);
    }

    @Override
    public void onInviteTotalDataCallBack(InviteTotalBean.DataBean datas) {
        // Concatenation turns the numeric total into a String for setText, and the sign-up count
        // gets a unit character appended after the number.
        tvIntegralNumber.setText(datas.getCoin_total() + "");
        tvEnrollment.setText(datas.getInvite_sign_total() + "人");
    }

    @Override
    public void onNotMoreData() {
        // loadMoreEnd stops further load-more events, so page is no longer incremented after the
        // last page.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter the screen is gone, after the base class has done its own teardown.
        mV2P.onDestroy();
    }
}
