/*
 * Shows a paged list of orders for one status, taken from the fragment's "status" argument, inside
 * a MyOrderActivity. initView reads that status, creates the presenter, asks for page 1 and sets
 * up the adapter. The presenter answers through onDataCallBack, which appends rows, and
 * onNotMoreData, which ends paging. Reaching the list end raises page and asks for the next page,
 * and refreshData starts again from page 1 with an empty list. Row taps open either the
 * unpaid-order screen or the details screen. Button taps inside a row either hand deletion to the
 * host activity or open the payment screen.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.bean.OrderListBean;
import com.belnetia.question_jszg.iview.IMyOrderFragmentDataCallBackListener;
import com.belnetia.question_jszg.presenter.IMyOrderFragmentV2P;
import com.belnetia.question_jszg.presenter.MyOrderFragmentPresenter;
import com.belnetia.question_jszg.ui.activity.MyOrderActivity;
import com.belnetia.question_jszg.ui.activity.OrderDetailsActivity;
import com.belnetia.question_jszg.ui.activity.OrderPayActivity;
import com.belnetia.question_jszg.ui.activity.UnpaidOrderActivity;
import com.belnetia.question_jszg.ui.adapter.MyOrderListAdapter;
import com.belnetia.question_jszg.ui.custom_view.CustomLoadMoreView;

import java.util.List;

public class MyOrderListFragment extends BaseFragment implements IMyOrderFragmentDataCallBackListener {

    /**
     * Assigned when onCreateView binds this fragment and cleared when onDestroyView unbinds.
     */
    @BindView(R.id.rv_Order)
    RecyclerView rvOrder;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private MyOrderListAdapter mAdapter;

    private IMyOrderFragmentV2P mV2P;
    /**
     * Sent with every page request, so load-more and refresh pages all use the same status filter.
     */
    private String status;

    /**
     * 1-based number of the page last requested. Load-more raises it, and initView and refreshData
     * set it back to 1.
     */
    private int page = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MyOrderActivity, or this cast throws ClassCastException. The
        // reference is used only to hand off order deletion.
        mActivity = (MyOrderActivity) context;
    }

    private MyOrderActivity mActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.my_order_list;
    }

    @Override
    protected void initView() {
        // Arguments carrying "status" must be set before the view is built. With no arguments,
        // getArguments() returns null and this line throws.
        status = this.getArguments().getString("status");

        page = 1;
        mV2P = new MyOrderFragmentPresenter(this);
        mV2P.onRequestData(page,status, getActivity());
        // A null list makes the adapter start empty, so default_layout stays visible until the
        // first rows arrive.
        mAdapter = new MyOrderListAdapter(R.layout.my_order_item, null);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setEmptyView(R.layout.default_layout,rvOrder);
        rvOrder.setAdapter(mAdapter);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request. For example, after page 1 has loaded,
                // scrolling to the end asks for page 2.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page,status, getActivity());

            }
        }, rvOrder);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                //note 1未支付
                if (mAdapter.getData().get(position).getStatus().equals("0")
                        && mAdapter.getData().get(position).getPaid_status().equals("waitpay")) {
                    Intent intent = new Intent(getActivity(), UnpaidOrderActivity.class);
                    intent.putExtra("order_id", mAdapter.getData().get(position).getId());
                    startActivity(intent);
                } else {//note 2已支付
                    Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                    intent.putExtra("order_id", mAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_Delete_Order) {//删除
                    // Only the row's order id goes to the host activity. This fragment does not
                    // remove the row itself.
                    mActivity.onDeleteOrder(mAdapter.getData().get(position).getId());
                } else if (view.getId() == R.id.tv_Logistics) {//查看物流

                } else if (view.getId() == R.id.tv_Pay_Order) {//立即支付
                    Intent intent = new Intent(getActivity(), OrderPayActivity.class);
                    intent.putExtra("tag", "立即支付");
                    intent.putExtra("order_id", mAdapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills rvOrder from the view that the base class returns, so the list field is set on the
        // inflated layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views first, then the presenter, then the adapter's timers.
        unbinder.unbind();
        mV2P.onDestroy();
        //  用于取消所有的计时器，在视图销毁的时候
        mAdapter.cancelAllTimers();
    }

    @Override
    public void onDataCallBack(List<OrderListBean.DataBean.ListBean> beanList) {
        // loadMoreComplete runs only while a load-more is pending. The first page and refreshed
        // pages arrive while nothing is loading, so they are simply appended.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        // addData appends. This is why refreshData clears the rows first: otherwise a new page 1
        // would stack under the old rows.
        mAdapter.addData(beanList);
    }

    @Override
    public void onNotMoreData() {
        if (mAdapter.isLoadMoreEnable()) {
            // Marks the list as fully loaded, so reaching the end sends no further page requests.
            mAdapter.loadMoreEnd();
        }
    }

    public void refreshData() {
        page = 1;
        // Setting the data to null empties the list before page 1 is requested again.
        mAdapter.setNewData(null);
        mV2P.onRequestData(page,status,getActivity());
    }
}
