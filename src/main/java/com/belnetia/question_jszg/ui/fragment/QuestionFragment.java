/*
 * Shows a paged list of question-and-feedback entries for the id passed in the fragment's
 * arguments, and opens an entry's content in WebActivity when it is tapped. initView builds the
 * presenter and adapter, then asks for page 1. Each load-more scroll raises page and asks again
 * with the same id. The presenter answers through onDataCallBack, which appends rows, or through
 * onNotMoreData, which ends loading; onDestroyView releases the view bindings and the presenter.
 */
package com.belnetia.question_jszg.ui.fragment;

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
import com.belnetia.question_jszg.bean.QuestionListBean;
import com.belnetia.question_jszg.iview.IQuestionFragmentDataCallBackListener;
import com.belnetia.question_jszg.presenter.IQuestionFragmentV2P;
import com.belnetia.question_jszg.presenter.QuestionFragmentPresenter;
import com.belnetia.question_jszg.ui.activity.WebActivity;
import com.belnetia.question_jszg.ui.adapter.QuestionAdapter;

import java.util.List;

/**
 * @Description: 问题与反馈列表
 */
public class QuestionFragment extends BaseFragment implements IQuestionFragmentDataCallBackListener {

    @BindView(R.id.rv_Question)
    RecyclerView rvQuestion;

    private QuestionAdapter mAdapter;
    private IQuestionFragmentV2P mV2P;
    private int page = 1;
    Unbinder unbinder;


    @Override
    protected int getLayoutId() {
        return R.layout.question;
    }

    @Override
    protected void initView() {
        mV2P = new QuestionFragmentPresenter(this);
        // The arguments bundle must be set before the view is built; the id read here is captured
        // by the load-more listener below, so every page request uses it.
        String id = getArguments().getString("id");

        // Starts with no rows; all data arrives through addData in onDataCallBack.
        mAdapter = new QuestionAdapter(R.layout.question_item, null);
        rvQuestion.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvQuestion.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("tag", "问题与反馈");
                // position indexes the adapter's own data list, so the content sent is that of the
                // row that was tapped.
                intent.putExtra("content", mAdapter.getData().get(position).getContent());
                startActivity(intent);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request, so the first scroll asks for page 2 after the
                // initial page 1.
                page++;
                mAdapter.setEnableLoadMore(true);

                mV2P.onRequestData(page, id, getActivity());
            }
        }, rvQuestion);

        // Reset here so a rebuilt view starts again from the first page even if the field still
        // holds a later count.
        page = 1;
        mV2P.onRequestData(page, id, getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mV2P.onDestroy();
    }

    @Override
    public void onDataCallBack(List<QuestionListBean.DataBean.ListBean> data) {
        // The loading footer is closed first so the next scroll can trigger another request; the
        // first page arrives while nothing is loading and is simply appended.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(data);
    }

    @Override
    public void onNotMoreData() {
        // 是否还可以加载
        if (mAdapter.isLoadMoreEnable()) {
            // Shows the end-of-list footer; the guard skips this when load-more is already
            // disabled.
            mAdapter.loadMoreEnd();
        }
    }


}
