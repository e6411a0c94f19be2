/*
 * Shows the user's points, a price derived from them and a paged list of point records. The point
 * count arrives as the "coin" intent extra. The records come from the presenter one page per
 * request, starting with page 1 in initView and continuing each time the list's load-more trigger
 * fires. onDataCallBack appends each page and closes the loading state, and onNotMoreData ends
 * paging. While the list has no records, an empty-state view with a tip is shown.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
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
import com.belnetia.question_jszg.bean.IntegralBean;
import com.belnetia.question_jszg.iview.IIntegralActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.IIntegralActivityV2P;
import com.belnetia.question_jszg.presenter.IntegralActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.IntegralAdapter;
import com.belnetia.question_jszg.ui.custom_view.CustomLoadMoreView;
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;

public class IntegralActivity extends BaseActivity implements IIntegralActivityDataCallBackListener {

    private IIntegralActivityV2P mV2P;


    @BindView(R.id.img_Back)
    ImageView imgBack;

    @BindView(R.id.tv_Rule)
    TextView tvRule;

    @BindView(R.id.tv_Integral)
    TextView tvIntegral;

    @BindView(R.id.tv_Store)
    TextView tvStore;

    @BindView(R.id.rv_Record)
    RecyclerView rvRecord;

    @BindView(R.id.tv_Price)
    TextView tvPrice;

    @BindView(R.id.tv_Buy)
    TextView tvBuy;

    private IntegralAdapter mAdapter;

    /**
     * The next page to request. It starts at 1 and is raised before each load-more request, so
     * after two load-more triggers it is 3.
     */
    private int page = 1;

    @Override
    public int getLayoutResID() {
        return R.layout.integral;
    }

    @Override
    public void initView() {
        mV2P = new IntegralActivityPresenter(this);
        mV2P.onRequestData(page, this);
        String coin = getIntent().getStringExtra("coin");
        tvIntegral.setText(coin);
        // The price is "¥" followed by Tools.div applied to the parsed coin value and 10. The coin
        // extra must parse as a number, or Double.parseDouble throws.
        tvPrice.setText("¥" + Tools.div(Double.parseDouble(coin), 10d));
        tvBuy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mAdapter = new IntegralAdapter(R.layout.integral_item, null);
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        // Inflated without a parent and handed to the adapter, which shows it in place of rows
        // while there is no data.
        View empty_layout=getLayoutInflater().inflate(R.layout.default_layout,null);
        ImageView img_Icon = empty_layout.findViewById(R.id.img_Icon);
        TextView tv_Tip = empty_layout.findViewById(R.id.tv_Tip);
        img_Icon.setImageResource(R.mipmap.coin_default_icon);
        tv_Tip.setText("您还没有积分哦，快去学习吧~");
        mAdapter.setEmptyView(empty_layout);
        rvRecord.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, IntegralActivity.this);
            }
        }, rvRecord);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back, R.id.tv_Store, R.id.tv_Buy, R.id.tv_Rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_Rule:
                startActivity(new Intent(this, ExplainActivity.class));
                break;
        }
    }

    @Override
    public void onDataCallBack(List<IntegralBean.DataBean.ListBean> list) {
        // The load-more state is closed only if a load-more request is pending; the first page
        // arrives without one.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(list);
    }

    @Override
    public void onNotMoreData() {
        // loadMoreEnd marks the list as finished, so no further load-more requests fire.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is told first, before the base class's teardown runs.
        mV2P.onDestroy();
        super.onDestroy();
    }
}
