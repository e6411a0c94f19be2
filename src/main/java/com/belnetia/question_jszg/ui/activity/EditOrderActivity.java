/*
 * Shows the user's cart as a paged list, lets rows be deleted, and submits all rows to
 * OrderPayActivity. initView asks the presenter for page 1 and sets up the list. Each scroll to
 * the end increments page and asks again; onDataCallBack appends the results, and onNotMoreData
 * stops further loading. Delete taps are queued in pendingDeletes and matched to the presenter's
 * success callbacks, and the add button opens CourseListActivity.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.CartListBean;
import com.belnetia.question_jszg.bean.GoodListBean;
import com.belnetia.question_jszg.iview.IEditOrderActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.EditOrderActivityPresenter;
import com.belnetia.question_jszg.presenter.IEditOrderActivityV2P;
import com.belnetia.question_jszg.ui.adapter.MineCourseAdapter;
import com.belnetia.question_jszg.utils.StartActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class EditOrderActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, IEditOrderActivityDataCallBackListener {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_title)
    Button btnTitle;
    @BindView(R.id.toolbar_edit)
    TextView toolbarEdit;
    @BindView(R.id.txt_share)
    TextView txtShare;
    @BindView(R.id.title_toolbar)
    RelativeLayout titleToolbar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.txt_add)
    RelativeLayout txtAdd;
    @BindView(R.id.txt_button)
    TextView txtButton;
    private MineCourseAdapter adapter;
    /**
     * The last page requested; it starts at 1 and only grows. The adapter is never cleared, so
     * pages accumulate.
     */
    private int page = 1;
    private IEditOrderActivityV2P mV2P;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_edit_order;
    }

    @Override
    public void initView() {
        mV2P = new EditOrderActivityPresenter(this);
        mV2P.onRequestData(page, this);
        initRecycleView();
    }

    private void initRecycleView() {
        // Starts with no data; rows arrive through onDataCallBack.
        adapter = new MineCourseAdapter(R.layout.item_rlv_edit_order, null);
        recycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycleView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Increments before the request, so the first load-more asks for page 2.
                page++;
                adapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, EditOrderActivity.this);
            }
        }, recycleView);
    }

    @OnClick({R.id.txt_add, R.id.txt_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_add:
                StartActivityUtil.start(this, CourseListActivity.class);
                break;
            // Submit refuses an empty cart, and refuses the whole cart if any row's class room is
            // disabled; otherwise it sends every row.
            case R.id.txt_button:
                if (adapter.getData().size() > 0) {
                    boolean isExpire = false;
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).getClassRoom().isDisabled()) {
                            isExpire = true;
                            break;
                        }
                    }
                    if (isExpire) {
                        ToastUtils.show("存在过期商品");
                        return;

                    }
                    // Each entry carries only the cart id, in list order. Rows with cart ids 7 and
                    // 9 give a two-entry goods list (7, 9), passed as JSON in the goods_list
                    // extra.
                    GoodListBean goodListBean = new GoodListBean();
                    List<GoodListBean.GoodsListBean> goodList = new ArrayList<>();
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        GoodListBean.GoodsListBean goodsListBean = new GoodListBean.GoodsListBean();
                        goodsListBean.setCart_id(adapter.getData().get(i).getCart_id());
                        goodList.add(goodsListBean);
                    }
                    goodListBean.setGoods_list(goodList);
                    Intent intent1 = new Intent(this, OrderPayActivity.class);
                    intent1.putExtra("goods_list", new Gson().toJson(goodListBean));
                    startActivity(intent1);
                } else {
                    ToastUtils.show("请先添加商品再提交");
                }

                break;
        }
    }

    /**
     * Rows with a delete request in flight, oldest first. The oldest is removed when
     * onDeleteDataCallBack arrives.
     */
    private final List<CartListBean.DataBean.ListBean> pendingDeletes = new ArrayList<>();

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the delete child view of a row is handled; other child clicks fall through.
        switch (view.getId()) {
            case R.id.tv_Delete:
                // The row is queued before the request so that the success callback can find it.
                pendingDeletes.add((CartListBean.DataBean.ListBean) adapter.getData().get(position));
                mV2P.onDeleteData(((CartListBean.DataBean.ListBean) adapter.getData().get(position)).getCart_id(), this);
                break;
        }
    }

    @Override
    public void onDataCallBack(List<CartListBean.DataBean.ListBean> list) {
        // Ends the load-more spinner only when one is active, since the first page is not a
        // load-more.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        // Appends to the list and never replaces it.
        adapter.addData(list);
    }

    @Override
    public void onDeleteDataCallBack() {
        if (!pendingDeletes.isEmpty()) {
            // Takes the oldest queued row, so successes are matched to taps in the order the taps
            // were made. If that row is no longer in the list, indexOf gives -1 and nothing is
            // removed.
            int index = adapter.getData().indexOf(pendingDeletes.remove(0));
            if (index >= 0) {
                adapter.remove(index);
            }
        }
    }

    @Override
    public void onNotMoreData() {
        // Marks the end of data only while load-more is enabled.
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity's own teardown.
        mV2P.onDestroy();
        super.onDestroy();
    }
}
