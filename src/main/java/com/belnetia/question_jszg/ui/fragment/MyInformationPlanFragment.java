/*
 * Shows the user's question banks as a paged list and hands a chosen bank back to AddPlanActivity.
 * initView builds the list and asks the presenter for page 1. The presenter answers through
 * onDataCallBack, which appends rows, or through onNotMoreData, which ends paging. Scrolling to
 * the end raises page and requests that page, so page always holds the last page asked for. One
 * shared instance is kept in a static field, and onDestroy clears that field only while it still
 * points at this fragment.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.bean.MyQuestionBankBean;
import com.belnetia.question_jszg.iview.IMyInformationPlanFragmentDataCallBackListener;
import com.belnetia.question_jszg.presenter.IMyInformationPlanFragmentV2P;
import com.belnetia.question_jszg.presenter.MyInformationPlanFragmentPresenter;
import com.belnetia.question_jszg.ui.activity.AddPlanActivity;
import com.belnetia.question_jszg.ui.adapter.MyInformationPlanAdapter;

import java.util.List;

/**
 * 关联计划：我的题库。勾选一个题库后把它带回添加计划页面。
 */
public class MyInformationPlanFragment extends BaseFragment implements IMyInformationPlanFragmentDataCallBackListener {

    /**
     * Shared instance returned by getMyInformationPlanFragment; it stays set until that same
     * instance is destroyed.
     */
    private static MyInformationPlanFragment mMyInformationPlanFragment = null;
    private RecyclerView rvPlan;
    private MyInformationPlanAdapter mAdapter;
    private IMyInformationPlanFragmentV2P mV2P;
    /**
     * Page number of the latest request, starting at 1.
     */
    private int page = 1;

    /**
     * Returns one shared instance held in a static field, created when none is held.
     */
    public static MyInformationPlanFragment getMyInformationPlanFragment() {
        if (mMyInformationPlanFragment == null) {
            mMyInformationPlanFragment = new MyInformationPlanFragment();
        }
        return mMyInformationPlanFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.plan;
    }

    @Override
    protected void initView() {
        rvPlan = getView().findViewById(R.id.rv_Plan);
        // Reset here as well, so a rebuilt view starts again from the first page rather than
        // continuing the old count.
        page = 1;
        mV2P = new MyInformationPlanFragmentPresenter(this);
        // The adapter starts empty; rows arrive only through onDataCallBack.
        mAdapter = new MyInformationPlanAdapter(R.layout.my_information_plan_item, null);
        rvPlan.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setEmptyView(R.layout.default_layout, rvPlan);
        rvPlan.setAdapter(mAdapter);
        // Bound to rvPlan, this fires when the list reaches its end. page is raised before the
        // request, so after page 1 has loaded the next call asks for page 2.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, getActivity());
            }
        }, rvPlan);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same hand-back as MyCoursesPlanFragment, with the question-bank type.
                Intent intent = new Intent(getActivity(), AddPlanActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an AddPlanActivity already on the back stack is
                // brought forward and receives these extras in onNewIntent, and activities above
                // it are closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("extra_type", AddPlanActivity.TYPE_QUESTION_BANK);
                // Both extras read the row at the tapped position from the adapter's current data.
                intent.putExtra("extra_id", mAdapter.getData().get(position).getClassroom_id());
                intent.putExtra("extra_name", mAdapter.getData().get(position).getClassroom_name());
                startActivity(intent);
            }
        });
        mV2P.onRequestData(page, getActivity());
    }

    @Override
    public void onDataCallBack(List<MyQuestionBankBean.DataBean.ListBean> infoList) {
        // Only a page fetched by load-more leaves the adapter loading, so the first page from
        // initView leaves the load-more state unchanged.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        // addData appends, so each page follows the pages before it.
        mAdapter.addData(infoList);
    }

    @Override
    public void onNotMoreData() {
        // Tells the adapter that no more pages exist, which stops further load-more requests.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the fragment itself is torn down.
        mV2P.onDestroy();
        // The identity check keeps a newer shared instance from being cleared by an older one's
        // destroy.
        if (mMyInformationPlanFragment == this) {
            mMyInformationPlanFragment = null;
        }
        super.onDestroy();
    }
}
