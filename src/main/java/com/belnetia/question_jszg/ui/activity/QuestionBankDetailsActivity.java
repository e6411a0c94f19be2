/*
 * Shows one question-bank product with its price, validity and a pay button, plus a fragment
 * listing its papers. initView sends the subject, detail and exam-type requests, and for
 * non-tourists also the collect-status and buy-status requests. The detail callback fills the
 * labels, the exam-type callback adds QuestionBankDetailsFragment to fl_layout, and the buy-status
 * callback stores the status, hides the pay button when it is 1 and decides what a pay tap does.
 * getBuyStatus exposes the last stored status to other code.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseSupportActivity;
import com.belnetia.question_jszg.bean.GoodListBean;
import com.belnetia.question_jszg.bean.QuestionBankDetailsBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.TypeListBean;
import com.belnetia.question_jszg.iview.IQuestionBankDetailsActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.IQuestionBankDetailsActivityV2P;
import com.belnetia.question_jszg.presenter.QuestionBankDetailsActivityPresenter;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.ui.fragment.QuestionBankDetailsFragment;
import com.belnetia.question_jszg.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankDetailsActivity extends BaseSupportActivity implements IQuestionBankDetailsActivityDataCallBackListener {
    @BindView(R.id.tb_question_bank_details_title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Ploidy)
    TextView tvPloidy;


    @BindView(R.id.tv_Original_Price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_Price)
    TextView tvPrice;
    @BindView(R.id.tv_InDate)
    TextView tvInDate;
    @BindView(R.id.tv_Pay)
    TextView tvPay;

    @BindView(R.id.fl_layout)
    FrameLayout fl_layout;

    private IQuestionBankDetailsActivityV2P mV2P;
    private String subject_id, mClassroom_id;
    /**
     * Stays 0 until the buy-status callback arrives; for tourists no request is made, so it stays
     * 0.
     */
    private int buyStatus;

    public int getBuyStatus() {
        return buyStatus;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        subject_id = intent.getStringExtra("subject_id");
        // Must hold a number, because paying parses it with Integer.parseInt.
        mClassroom_id = intent.getStringExtra("classroom_id");
        setTitleInfo(mTitleBar, "题库详情");
        mV2P = new QuestionBankDetailsActivityPresenter(this);
        mV2P.onSubjectListData(this);

        mV2P.onRequestData(mClassroom_id, this);
        mV2P.onGetExamTypeData(mClassroom_id, this);

        // Tools.isTourist is a static flag; when it is set, both status requests are skipped.
        if (!Tools.isTourist) {
            mV2P.onGetCollectStatusData(mClassroom_id, "4", this);
            mV2P.onGetBuyStatusData(mClassroom_id, 1, this);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.question_bank_details;
    }

    @OnClick({R.id.tv_Pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Pay://购买
                // Status 0 builds a goods list with one entry for this classroom, serialises it
                // with Gson and passes it to OrderPayActivity as "goods_list".
                if (buyStatus == 0) {
                    GoodListBean goodListBean = new GoodListBean();
                    List<GoodListBean.GoodsListBean> goodsListBeans = new ArrayList<>();
                    GoodListBean.GoodsListBean goodsListBean = new GoodListBean.GoodsListBean();
                    goodsListBean.setClassroom_id(Integer.parseInt(mClassroom_id));
                    goodsListBeans.add(goodsListBean);
                    goodListBean.setGoods_list(goodsListBeans);
                    Intent intent = new Intent(QuestionBankDetailsActivity.this, OrderPayActivity.class);
                    intent.putExtra("goods_list", new Gson().toJson(goodListBean));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(QuestionBankDetailsActivity.this, LoGoSignInActivity.class);
                    intent.putExtra("tokenExpire", true);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetCollectStatusDataCallBack(boolean isCollect) {

    }

    @Override
    public void onDataCallBack(QuestionBankDetailsBean.DataBean dataBean) {
        tvTitle.setText(dataBean.getName());
        tvPloidy.setText("共" + dataBean.getExam_num() + "套试卷");
        // ORs in the strike-through flag so the existing paint flags are kept.
        tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvOriginalPrice.setText("¥" + dataBean.getPrice());
        tvPrice.setText("¥" + dataBean.getNow_price());
        // A valid_type of "0" shows permanent validity; any other value, including null, shows
        // validity_day as the expiry.
        if ("0".equals(dataBean.getValid_type())) {
            tvInDate.setText("永久有效");
        } else {
            tvInDate.setText("有效期至：" + dataBean.getValidity_day());
        }
    }


    @Override
    public void onGetExamTypeDataCallBack(List<TypeListBean.DataBean> dataBeans) {
        String[] mTitles = new String[dataBeans.size() + 1];
        for (int i = 0; i < mTitles.length; i++) {
            if (i == 0)
                mTitles[0] = "全部";
            else mTitles[i] = dataBeans.get(i - 1).getName();
        }

        // The fragment gets only classroom_id; each call of this callback adds one more fragment
        // to fl_layout.
        QuestionBankDetailsFragment fragment = new QuestionBankDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classroom_id", mClassroom_id);
        fragment.setArguments(bundle);
        addFragment(R.id.fl_layout, fragment);
    }

    @Override
    public void onSubjectListDataCallBack(List<SubjectBean.DataBean> dataBeans) {

    }

    /**
     * Uses add rather than replace, so repeated calls stack fragments in the container; commit
     * applies the transaction asynchronously.
     */
    protected void addFragment(int id, Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(id, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onBuyStatusDataCallBack(int status) {
        buyStatus = status;
        // Only status 1 hides the pay button; any other value leaves it visible and is used on the
        // next pay tap.
        if (status == 1)
            tvPay.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base class teardown.
        mV2P.onDestroy();
    }
}
