/*
 * Shows a user's study time: a paged list of study records that loads more rows as the list
 * scrolls, plus two totals shown as hours text and as slices of a pie chart. initView creates the
 * presenter and adapter, then requests page 1 and the totals. The presenter answers through
 * onDataCallBack, onNotMoreData and onLearningTotalDataCallBack. The page counter is the only
 * state shared between the load-more listener and the requests.
 */
package com.belnetia.question_jszg.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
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
import com.belnetia.question_jszg.bean.LearningTimeBean;
import com.belnetia.question_jszg.bean.LearningTotalBean;
import com.belnetia.question_jszg.iview.ILearningTimeActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.ILearningTimeActivityV2P;
import com.belnetia.question_jszg.presenter.LearningTimeActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.LearningTimeAdapter;
import com.belnetia.question_jszg.ui.custom_view.PartBean;
import com.belnetia.question_jszg.ui.custom_view.PieChartView;
import com.belnetia.question_jszg.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class LearningTimeActivity extends BaseActivity implements ILearningTimeActivityDataCallBackListener {

    @BindView(R.id.pv_Learning_Time)
    PieChartView pvLearningTime;
    @BindView(R.id.rv_Study_Record)
    RecyclerView rvStudyRecord;
    @BindView(R.id.tv_Curriculum_Time)
    TextView tvCurriculumTime;
    @BindView(R.id.tv_Information_Time)
    TextView tvInformationTime;
    @BindView(R.id.tv_Live_Time)
    TextView tvLiveTime;
    @BindView(R.id.img_Back)
    ImageView imgBack;

    private ILearningTimeActivityV2P mV2P;

    private LearningTimeAdapter mAdapter;

    /**
     * Next page to request. It starts at 1 for the first load, and each load-more advances it
     * before asking, so the first scroll to the end asks for page 2.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the window's view tree; each lookup is required, so an
        // id missing from the layout makes binding fail.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.img_Back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initView() {
        mV2P = new LearningTimeActivityPresenter(this);
        // A null initial list gives an empty adapter; rows arrive only through onDataCallBack.
        mAdapter = new LearningTimeAdapter(R.layout.learning_time_item,null);
        rvStudyRecord.setLayoutManager(new LinearLayoutManager(this));
        rvStudyRecord.setAdapter(mAdapter);
        // Passing the RecyclerView lets the adapter fire this listener when the user scrolls to
        // the end of the list.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is only ever incremented, so each trigger asks for a page after the last
                // one requested.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page,LearningTimeActivity.this);
            }
        },rvStudyRecord);

        mV2P.onRequestData(page,this);
        // The totals come through their own callback and do not depend on list paging.
        mV2P.onLearningTotalData(this);
    }

    @Override
    public void onDataCallBack(List<LearningTimeBean.DataBean.ListBean> data) {
        // The loading state is closed only when a load-more is in flight, which lets the adapter
        // fire the next one; the first page arrives with no load in progress and is just appended.
        if (mAdapter.isLoading()){
            mAdapter.loadMoreComplete();
        }
        // addData appends, so pages pile up in the order their callbacks arrive.
        mAdapter.addData(data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onLearningTotalDataCallBack(LearningTotalBean.DataBean data) {
        List<PartBean> partBeans = new ArrayList<>();
        /**
         * 总时
         * */
        Double courseTotal = Double.parseDouble(data.getCourse_total());
        // Both totals are parsed from strings and divided by 3600 through Tools.div, and the sum
        // is the base for each slice's share; parseDouble throws on a non-numeric string.
        double total = Tools.div(courseTotal, Double.valueOf("3600")) + Tools.div(Double.parseDouble(data.getExam_total()), Double.valueOf("3600"));
        /**
         * 课程
         * */
        String curriculum = String.valueOf(Tools.div(Double.parseDouble(data.getCourse_total()), Double.valueOf("3600")));
        tvCurriculumTime.setText(curriculum + "小时");
        /**
         * 资讯
         * */
        String information = String.valueOf(Tools.div(Double.parseDouble(data.getExam_total()), Double.valueOf("3600")));
        // The second label shows the exam_total value, divided by 3600 the same way, under the
        // hours unit.
        tvInformationTime.setText(information + "小时");
        //课程
        double percentage = Tools.percentDiv(Tools.div(Double.parseDouble(data.getCourse_total()), Double.valueOf("3600")), total);
        if (percentage > 0) {
            partBeans.add(new PartBean(percentage, Color.parseColor("#4DB18E"), Color.parseColor("#92DEC4")));
        }
        //资讯
        double percentage_Live = Tools.percentDiv(Tools.div(Double.parseDouble(data.getExam_total()), Double.valueOf("3600")), total);
        if (percentage_Live > 0) {
            partBeans.add(new PartBean(percentage_Live, Color.parseColor("#FB9494"), Color.parseColor("#FB4343")));
        }
        // The chart receives zero, one or two parts, with the course part first.
        pvLearningTime.initData(partBeans);
    }

    @Override
    public void onNotMoreData() {
        // loadMoreEnd runs only while load-more is enabled; it marks the list as finished, so
        // scrolling to the end stops requesting pages.
        if (mAdapter.isLoadMoreEnable()){
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes teardown on to the presenter created in initView.
        mV2P.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.learning_time;
    }
}
