/*
 * Lists exam papers for one subject and topic type inside a SmartRefreshLayout that provides
 * pull-to-refresh and load-more. newInstance stores both ids as arguments. onBindView reads them,
 * picks a title, builds the list through RecyclerViewUtils, and wires refresh to page 1 and
 * load-more to curPage + 1. The first fetch waits for onLazyInitView. getSectionData parses each
 * response, appends the papers, records the server's current page and turns load-more off once
 * that page reaches the page count.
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
import com.belnetia.question_jszg.bean.ExaminationPaperBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.ui.activity.ExamTopicsActivity;
import com.belnetia.question_jszg.ui.adapter.TestPaperAdapter;
import com.belnetia.question_jszg.utils.LogUtils;
import com.belnetia.question_jszg.utils.RecyclerViewUtils;

import java.io.Serializable;

/***
 * 其他类型 题库列表  用到三种  模拟试题     往年真题  密卷
 */
public class QuestionBankOtherListFragment extends BaseDelegate {

    private static final String TOPIC_ID = "topic_id";
    private static final String SUBJECT_ID = "subject_id";
    private String mTopicId, mSubjectId;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;

    private TestPaperAdapter mTestPaperAdapter;
    private RecyclerViewUtils mRecyclerViewUtils;
    @BindView(R.id.rv_question_bank_list)
    RecyclerView rvQuestionBank;
    private String mTitle;
    /**
     * Last page number the server reported; a load-more asks for the page after it.
     */
    private int curPage = 1;

    public QuestionBankOtherListFragment() {

    }

    /**
     * Factory that packs both ids into the arguments bundle, which the framework keeps when it
     * recreates the fragment.
     */
    public static QuestionBankOtherListFragment newInstance(String topicId, String subjectId) {
        Bundle args = new Bundle();
        args.putString(TOPIC_ID, topicId);
        args.putString(SUBJECT_ID, subjectId);
        QuestionBankOtherListFragment fragment = new QuestionBankOtherListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.frg_question_bank_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View view) {
        mSubjectId = getArguments().getString(SUBJECT_ID);
        mTopicId = getArguments().getString(TOPIC_ID);
        // A topic id other than these three leaves mTitle null, and that null is then passed on as
        // the exam title.
        switch (mTopicId) {
            //模拟试题
            case "7":
                mTitle = "模拟试题";
                break;
            case "2":
                //密卷试题
                mTitle = "密卷试题";
                break;
            case "5":
                //往年真题
                mTitle = "往年真题";
                break;
        }

        mTestPaperAdapter = new TestPaperAdapter(R.layout.questionlist_item, null);
        // The RecyclerViewUtils builder ties the list, adapter and refresh layout together, so the
        // later reset, footer and empty-view calls act on this same set.
        mRecyclerViewUtils = new RecyclerViewUtils()
                        .initView(rvQuestionBank, mTestPaperAdapter, mSmartRefreshLayout)
                        .setLayoutManager(new LinearLayoutManager(_mActivity))
                        .setEmptyViewTipTxt("-暂无数据-")
                        .setAdapter();

        mTestPaperAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Intent intent = new Intent(_mActivity, ExamTopicsActivity.class);
            // The tapped item is sent whole as a Serializable extra, so the cast needs the paper
            // item type to implement Serializable.
            intent.putExtra("exam_data", (Serializable) mTestPaperAdapter.getData().get(position));
            intent.putExtra("title", mTitle);
            startActivity(intent);
        });

        // Refresh always restarts from page 1, and passing true tells the response handler to
        // reset refresh state.
        mSmartRefreshLayout.setOnRefreshListener(refreshlayout -> getSectionData(1, true));
        mSmartRefreshLayout.setOnLoadMoreListener(refreshlayout -> getSectionData(curPage + 1, false));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // curPage is still 1 at first display, so this is the initial load.
        getSectionData(curPage, true);
    }

    public void getSectionData(int page, boolean refresh) {
        // Requests are tagged with the host activity's simple class name, so OkGo can cancel them
        // as a group by that tag.
        OkGo.<String>get("https://api.question-bank.example/mv1/exam/index-new")
                .tag(_mActivity.getClass().getSimpleName())
                .params("subject_id", mSubjectId)
                .params("page", page)
                .params("type_id", mTopicId)
                .execute(new JsonDataCallBack(_mActivity) {
                    @Override
                    public void onDataSuccess(String response) {
                        try {
                            Gson gson = new Gson();
                            ExaminationPaperBean mExaminationPaperBean =
                                    gson.fromJson(response, ExaminationPaperBean.class);
                            // Ends the refresh or load-more animation, whichever the flag names,
                            // before the data is checked.
                            mRecyclerViewUtils.resetRefreshSatus(refresh);
                            // On refresh, the old no-more footer is removed and load-more is
                            // turned back on, so paging can resume after an earlier run reached
                            // the last page.
                            if (refresh) {
                                mTestPaperAdapter.removeAllFooterView();
                                mSmartRefreshLayout.setEnableLoadMore(true);
                            }
                            // A missing data block or an empty list shows the default layout and
                            // adds nothing; if getList returned null, the exception would land in
                            // the catch below.
                            if (mExaminationPaperBean == null || mExaminationPaperBean.getData() == null
                                    || mExaminationPaperBean.getData().getList().size() <= 0) {
                                mRecyclerViewUtils.showEmptyView(R.layout.view_question_bank_default);
                                return;
                            }
                            mTestPaperAdapter.addData(mExaminationPaperBean.getData().getList());
                            // The server sends the page as a string, so "3" becomes 3 and the next
                            // load-more asks for page 4.
                            curPage=Integer.parseInt(mExaminationPaperBean.getData().getPagination().getPage());
                            // When the current page equals the page count, for example page 3 of
                            // 3, the no-more footer is shown and load-more is switched off.
                            if(curPage==mExaminationPaperBean.getData().getPagination().getPageCount()){
                                mRecyclerViewUtils.showFooterViewNoMore();
                                mSmartRefreshLayout.setEnableLoadMore(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any parse or null failure resets the refresh or load-more state to
                            // its error form.
                            mRecyclerViewUtils.resetErrorSatus(refresh);
                        }

                    }

                    @Override
                    public void onDataError(String response) {
                        LogUtils.e(response);
                        mRecyclerViewUtils.resetErrorSatus(refresh);
                    }
                });
    }
}
