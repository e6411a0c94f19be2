/*
 * Shows a paged list of exam papers for one classroom and type. A presenter supplies the data and
 * calls back with each page or with a no-more-data signal. onBindView reads the arguments, hooks
 * the adapter's load-more to advance the page, and requests the first page. onDataCallBack appends
 * each page and onNotMoreData ends paging, while setSubject_id restarts the list for a new
 * subject. Tapping a row's start button opens ExamTopicsActivity, but only after the host
 * activity's purchase status is checked.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseDelegate;
import com.belnetia.question_jszg.bean.ExaminationPaperListBean;
import com.belnetia.question_jszg.iview.IQuestionBankDetailsFragmentDataCallBackListener;
import com.belnetia.question_jszg.presenter.IQuestionBankDetailsFragmentV2P;
import com.belnetia.question_jszg.presenter.QuestionBankDetailsFragmentPresenter;
import com.belnetia.question_jszg.ui.activity.ExamTopicsActivity;
import com.belnetia.question_jszg.ui.activity.QuestionBankDetailsActivity;
import com.belnetia.question_jszg.ui.adapter.QuestionBankDetailsAdapter;
import com.belnetia.question_jszg.ui.custom_view.CustomLoadMoreView;
import com.belnetia.question_jszg.utils.ShowToast;

import java.util.List;

public class QuestionBankDetailsFragment extends BaseDelegate implements IQuestionBankDetailsFragmentDataCallBackListener {

    @BindView(R.id.rv_QuestionBankDetails)
    RecyclerView rvQuestionBankDetails;
    private QuestionBankDetailsAdapter mAdapter;
    private IQuestionBankDetailsFragmentV2P mV2P;
    private String mTitle;
    /**
     * Page number sent with the next request; it starts at 1, goes up on each load-more and is
     * reset by setSubject_id.
     */
    private int page = 1;
    /**
     * subject_id is not read from the arguments, so it stays null until setSubject_id assigns it.
     */
    private String subject_id, classroom_id, type_id;

    @Override
    public Object setLayout() {
        return R.layout.question_bank_details_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View view) {
        // The creator must supply an arguments bundle; getString returns null for any key it
        // lacks.
        Bundle bundle = this.getArguments();
        mTitle = bundle.getString("title");
        classroom_id = bundle.getString("classroom_id");
        type_id = bundle.getString("type_id");
        mV2P = new QuestionBankDetailsFragmentPresenter(this);
        // The adapter starts with no rows, and rows come only from addData in onDataCallBack.
        mAdapter = new QuestionBankDetailsAdapter(R.layout.question_bank_details_item, null);
        rvQuestionBankDetails.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The empty layout shows whenever the adapter holds no rows, such as before the first page
        // arrives or right after setSubject_id clears the list.
        mAdapter.setEmptyView(R.layout.default_layout, rvQuestionBankDetails);
        rvQuestionBankDetails.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(() -> {
            // Advances the page before asking the presenter for it, so after page 1 is shown the
            // next request asks for page 2.
            page++;
            mAdapter.setEnableLoadMore(true);
            mV2P.onRequestData(page, subject_id, classroom_id, type_id, getActivity());
        }, rvQuestionBankDetails);
        //绑定item点击事件
        mAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.tv_Begin:
                    // The purchase check applies only when the host is
                    // QuestionBankDetailsActivity; any other host goes straight to opening the
                    // exam.
                    if (getActivity() instanceof QuestionBankDetailsActivity) {
                        QuestionBankDetailsActivity mActivity;
                        mActivity = (QuestionBankDetailsActivity) getActivity();
                        if (mActivity == null) return;
                        // A buy status of 0 shows an error toast and stops, so no exam is opened.
                        if (mActivity.getBuyStatus() == 0) {
                            ShowToast.showError("未购买，请先购买");
                            return;
                        }
                    }
                    Intent intent = new Intent(getActivity(), ExamTopicsActivity.class);
                    // Sends the tapped row's paper id together with the stored title and classroom
                    // id.
                    intent.putExtra("exam_id", mAdapter.getData().get(position).getId());
                    intent.putExtra("title", mTitle);
                    intent.putExtra("classroom_id", classroom_id);
                    startActivity(intent);
                    break;
            }
        });
        // The first request asks for page 1 with whatever subject_id holds at this point.
        mV2P.onRequestData(page, subject_id, classroom_id, type_id, getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tells the presenter through onDestroy that the view is gone.
        mV2P.onDestroy();
    }

    //当前页面数据回调
    @Override
    public void onDataCallBack(List<ExaminationPaperListBean> data) {
        // Completes the load-more state only when a load-more was in flight; for the first page or
        // after setSubject_id nothing is loading.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        // Appends instead of replacing, so pages pile up until setSubject_id clears the list with
        // setNewData(null).
        mAdapter.addData(data);
    }

    //没有更多数据
    @Override
    public void onNotMoreData() {
        // Ending load-more shows the no-more state; this is skipped when load-more is already
        // disabled.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * Needs mAdapter and mV2P, so this must not be called before onBindView. It clears the list
     * and re-requests starting again from page 1.
     */
    public void setSubject_id(String subjectId) {
        this.subject_id = subjectId;
        page = 1;
        mAdapter.setNewData(null);
        mV2P.onRequestData(page, subject_id, classroom_id, type_id, getActivity());
    }
}
