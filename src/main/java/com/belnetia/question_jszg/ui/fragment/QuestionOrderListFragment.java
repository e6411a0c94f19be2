/*
 * Shows one paged list of the user's orders, filtered by a status string taken from the fragment
 * arguments. The orders are loaded from the order endpoint with OkGo and parsed with Gson.
 * onBindView wires the adapter, picks the empty-view layout and sets the refresh and load-more
 * listeners; onLazyInitView then issues the first request. Every load goes through getOrderData,
 * whose callback appends rows, records the page the server reported in curPage and turns load-more
 * off once that page equals the page count. Pull-to-refresh restarts from page 1, while load-more
 * asks for curPage + 1, so curPage only moves on a successful response.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseDelegate;
import com.belnetia.question_jszg.bean.OrderListBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.ui.activity.OrderPayActivity;
import com.belnetia.question_jszg.ui.adapter.OrderListAdapter;
import com.belnetia.question_jszg.utils.LogUtils;
import com.belnetia.question_jszg.utils.RecyclerViewUtils;

public class QuestionOrderListFragment extends BaseDelegate {

    /**
     * Argument key under which newInstance stores the status and onBindView reads it back.
     */
    private static final String STATUS = "status";

    @BindView(R.id.srl_question_order_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerViewUtils mRecyclerViewUtils;
    @BindView(R.id.rv_question_order_list)
    RecyclerView rvQuestionOrder;
    private String mStatus;
    private OrderListAdapter mOrderListAdapter;
    private int defaultLayoutId;
    /**
     * Last page the server confirmed; it starts at 1 so the lazy first load asks for page 1.
     */
    private int curPage = 1;

    /**
     * Passes the status through the arguments Bundle, which the framework restores when it
     * re-creates the fragment; onBindView reads it with getArguments().
     */
    public static QuestionOrderListFragment newInstance(String status) {
        Bundle bundle = new Bundle();
        bundle.putString(STATUS, status);
        QuestionOrderListFragment fragment = new QuestionOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.frg_question_order_list;
    }

    @Override
    public void onBindView(@Nullable Bundle bundle, View view) {
        mStatus = getArguments().getString(STATUS);
        // The status must not be null, because a switch on a null String throws
        // NullPointerException; a status other than the three cases leaves defaultLayoutId at 0.
        switch (mStatus) {
            case "all":
                defaultLayoutId = R.layout.view_order_all_default;
                break;
            case "waitpay":
                defaultLayoutId = R.layout.view_order_unpaid_default;
                break;
            case "paid":
                defaultLayoutId = R.layout.view_order_paid_default;
                break;
        }
        mOrderListAdapter = new OrderListAdapter();
        mRecyclerViewUtils = new RecyclerViewUtils()
                .initView(rvQuestionOrder, mOrderListAdapter, mSmartRefreshLayout)
                .setLayoutManager(new LinearLayoutManager(_mActivity))
                .setEmptyViewTipTxt("-暂无数据-")
                .setAdapter();
        // Only orders whose paid_status is "waitpay" open the payment screen; taps on other rows
        // do nothing.
        mOrderListAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if ("waitpay".equals(mOrderListAdapter.getItem(position).getPaid_status())) {
                Intent intent = new Intent(getActivity(), OrderPayActivity.class);
                intent.putExtra("tag", "立即支付");
                intent.putExtra("order_id", mOrderListAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        // A refresh passes isRefresh true, so the callback removes footers and re-enables
        // load-more before the new page-1 rows are added.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getOrderData(1, true));
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: after a response reporting page 2, this requests page 3.
            getOrderData(curPage + 1, false);
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        //初始化加载
        getOrderData(curPage, true);
    }

    public void getOrderData(int page, boolean isRefresh) {
        // Tagging the request with the host activity's simple class name lets OkGo cancel it
        // together with any other request that carries that tag.
        OkGo.<String>get("https://api.app.example/mv1/user/order")
                .tag(_mActivity.getClass().getSimpleName())
                .params("page", page)
                .params("status", mStatus)
                .params("package_type", "0,1")
                .execute(new JsonDataCallBack(_mActivity) {

                    @Override
                    public void onDataSuccess(String message) {
                        try {
                            Gson gson = new Gson();
                            OrderListBean orderListBean = gson.fromJson(message, OrderListBean.class);
                            mRecyclerViewUtils.resetRefreshSatus(isRefresh);
                            if (isRefresh) {
                                mOrderListAdapter.removeAllFooterView();
                                mSmartRefreshLayout.setEnableLoadMore(true);
                            }
                            if (orderListBean != null && orderListBean.getData() != null && orderListBean.getData().getList().size() > 0) {
                                mOrderListAdapter.addData(orderListBean.getData().getList());
                                // The page arrives as text and is parsed here; a non-numeric value
                                // throws and lands in the catch below, as does a null list at the
                                // size check above.
                                curPage = Integer.parseInt(orderListBean.getData().getPagination().getPage());
                                // Example: page "3" with pageCount 3 shows the no-more footer and
                                // disables load-more, while page 2 of 3 leaves load-more on.
                                if (curPage == orderListBean.getData().getPagination().getPageCount()) {
                                    mRecyclerViewUtils.showFooterViewNoMore();
                                    mSmartRefreshLayout.setEnableLoadMore(false);
                                }
                            } else {
                                // An empty or missing list shows the status-specific empty layout,
                                // on a refresh and on a load-more alike.
                                mRecyclerViewUtils.showEmptyView(defaultLayoutId);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse and data errors go through the same error reset as a failed
                            // request in onDataError.
                            mRecyclerViewUtils.resetErrorSatus(isRefresh);
                        }
                    }

                    @Override
                    public void onDataError(String message) {
                        LogUtils.e(message);
                        mRecyclerViewUtils.resetErrorSatus(isRefresh);
                    }
                });
    }
}
