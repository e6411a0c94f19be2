/*
 * Shows the user's shipping addresses page by page, with edit and delete on each row. What a row
 * tap does depends on the tag extra read once in initView. In order mode it returns the address to
 * OrderPayActivity; otherwise it asks the presenter to make it the default. Presenter callbacks
 * append a page, mark the end of the list, or report a successful delete or default change, which
 * resets paging and loads again from page 1. Back follows the same tag and tells the order screen
 * to refresh before this one closes.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.Constant;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.AddressListBean;
import com.belnetia.question_jszg.iview.IAddressActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.AddressActivityPresenter;
import com.belnetia.question_jszg.presenter.IAddressActivityV2P;
import com.belnetia.question_jszg.ui.adapter.AddressAdapter;

import java.util.List;

/**
 * 收货地址列表。Opened from OrderPayActivity with tag "立即购买", a tap on a row hands that address
 * back to the order; otherwise a tap makes the row the default address. EditAddressActivity comes
 * back here through onNewIntent, and the list is loaded again.
 */
public class AddressActivity extends BaseActivity implements IAddressActivityDataCallBackListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private IAddressActivityV2P mV2P;
    private AddressAdapter mAdapter;
    /**
     * The next page to ask for. It starts at 1, is raised by load-more and is reset to 1 by
     * reload.
     */
    private int page = 1;
    /**
     * Read once from the first intent. EditAddressActivity returns without this extra, so it is
     * not read again in onNewIntent.
     */
    private String mTag;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView field and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        mTag = getIntent().getStringExtra("tag");
        mV2P = new AddressActivityPresenter(this);
        // The adapter starts with no data, so the empty view shows until the first page arrives.
        mAdapter = new AddressAdapter(R.layout.item_address, null);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setEmptyView(R.layout.default_layout, recycleView);
        recycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which holds every page loaded so
                // far.
                AddressListBean.DataBean.ListBean bean = mAdapter.getData().get(position);
                // The literal comes first in equals, so a missing tag (null) simply means
                // default-address mode.
                if ("立即购买".equals(mTag)) {
                    // The picked address goes back to the open OrderPayActivity, which reads it in
                    // onNewIntent.
                    Intent intent = new Intent(AddressActivity.this, OrderPayActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // These extra keys must match the ones OrderPayActivity reads.
                    intent.putExtra("address_id", bean.getId());
                    intent.putExtra("receiver", bean.getReceiver());
                    intent.putExtra("phone", bean.getMobile());
                    intent.putExtra("province", bean.getProvince_name());
                    intent.putExtra("city", bean.getCity_name());
                    intent.putExtra("region", bean.getRegion_name());
                    intent.putExtra("name", bean.getName());
                    startActivity(intent);
                    // finish removes this list even when there is no OrderPayActivity below it for
                    // CLEAR_TOP to reach.
                    finish();
                } else {
                    //设为默认地址
                    mV2P.onSetAddress(bean.getId(), AddressActivity.this);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddressListBean.DataBean.ListBean bean = mAdapter.getData().get(position);
                // Only the edit and delete children are handled; other child ids do nothing.
                switch (view.getId()) {
                    case R.id.tv_Edit:
                        // state 0 opens EditAddressActivity in edit mode with every field filled.
                        Intent intent = new Intent(AddressActivity.this, EditAddressActivity.class);
                        intent.putExtra("state", Constant.EDIT_ADDRESS);
                        intent.putExtra("id", bean.getId());
                        intent.putExtra("receiver", bean.getReceiver());
                        intent.putExtra("phone", bean.getMobile());
                        intent.putExtra("province_name", bean.getProvince_name());
                        intent.putExtra("province_id", bean.getProvince_id());
                        intent.putExtra("city_name", bean.getCity_name());
                        intent.putExtra("city_id", bean.getCity_id());
                        intent.putExtra("region_name", bean.getRegion_name());
                        intent.putExtra("region_id", bean.getRegion_id());
                        intent.putExtra("name", bean.getName());
                        intent.putExtra("is_default", bean.getIs_default());
                        startActivity(intent);
                        break;
                    case R.id.tv_Delete:
                        // A successful delete comes back as onDeleteSucceed, which reloads the
                        // list.
                        mV2P.onDeleteAddress(bean.getId(), AddressActivity.this);
                        break;
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request, so after the first page the first
                // load-more asks for page 2.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, AddressActivity.this);
            }
        }, recycleView);
        mV2P.onRequestData(page, this);
    }

    /**
     * EditAddressActivity returns here after a save or delete. The list starts again from page 1.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        reload();
    }

    private void reload() {
        page = 1;
        // Clearing first matters because onDataCallBack appends; without it, page 1 would be added
        // after the old rows.
        mAdapter.setNewData(null);
        mV2P.onRequestData(page, this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                back();
                break;
            case R.id.tv_Add:
                // state 1 opens EditAddressActivity in create mode.
                Intent intent = new Intent(this, EditAddressActivity.class);
                intent.putExtra("state", Constant.ADD_ADDRESS);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // System back takes the same path, so the order screen also refreshes in that case.
        back();
    }

    /**
     * When opened from the order, going back asks OrderPayActivity to fetch its prices and address
     * again, since the addresses may have been edited or deleted here.
     */
    private void back() {
        if ("立即购买".equals(mTag)) {
            Intent intent = new Intent(this, OrderPayActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings back the existing OrderPayActivity through its
            // onNewIntent instead of stacking a new one. isRefreshAddress tells it to reload.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("isRefreshAddress", true);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onDataCallBack(List<AddressListBean.DataBean.ListBean> list) {
        // loadMoreComplete is called only while a load-more is in progress.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        // addData appends the page to the rows already shown.
        mAdapter.addData(list);
    }

    @Override
    public void onNotMoreData() {
        // Marks the end of the list so that no further load-more is requested, but only when
        // load-more is enabled.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDeleteSucceed() {
        // After a delete or a default change, the whole list is fetched again from page 1 instead
        // of patching the single row.
        reload();
    }

    @Override
    public void onSetSucceed() {
        reload();
    }

    @Override
    protected void onDestroy() {
        // Clears the presenter's listener so that replies arriving after this screen closes are
        // dropped.
        mV2P.onDestroy();
        super.onDestroy();
    }
}
