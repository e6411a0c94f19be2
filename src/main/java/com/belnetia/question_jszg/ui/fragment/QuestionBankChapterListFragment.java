/*
 * Lists one subject's chapter sections in pages, fetched from the section endpoint on first lazy
 * init, on pull-to-refresh and on load-more. Tapping a section flips its unfold flag and, only the
 * first time, fetches its sub-items from the view endpoint and redraws that row. Tapping a
 * sub-item opens ExamTopicsActivity with that item's id. curPage tracks the last page the server
 * confirmed, and mSelectPosition ties a sub-item reply to its row.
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
import com.belnetia.question_jszg.bean.SectionBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.ui.activity.ExamTopicsActivity;
import com.belnetia.question_jszg.ui.adapter.SectionTitleAdapter;
import com.belnetia.question_jszg.utils.LogUtils;
import com.belnetia.question_jszg.utils.RecyclerViewUtils;

/**
 * 题库列表
 */
public class QuestionBankChapterListFragment extends BaseDelegate {
    private static final String SUBJECT_ID = "subject_id";
    private String mSubjectId;
    /**
     * Position of the last tapped section. getSectionListData stores its reply at the
     * position this held when the request was made.
     */
    private int mSelectPosition;
    private final String mTitle = "章节练习";

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_question_bank_list)
    RecyclerView rvQuestionBank;

    private RecyclerViewUtils mRecyclerViewUtils;
    private SectionTitleAdapter mSectionTitleAdapter;

    /**
     * Page number as last reported by the server. Load-more requests curPage + 1.
     */
    private int curPage = 1;

    /**
     * Stores the subject id in the arguments, where onBindView reads it back.
     */
    public static QuestionBankChapterListFragment newInstance(String subject_id) {
        Bundle args = new Bundle();
        args.putString(SUBJECT_ID,subject_id);
        QuestionBankChapterListFragment fragment = new QuestionBankChapterListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return R.layout.frg_question_bank_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mSubjectId = getArguments().getString(SUBJECT_ID);

        mSectionTitleAdapter = new SectionTitleAdapter(R.layout.section_item, null);
        // Listener for sub-item taps. The tapped data item is cast to ListDataBean and its numeric
        // id is sent as a string extra.
        mSectionTitleAdapter.setListener((adapter, view, position) -> {
            Intent i = new Intent(_mActivity, ExamTopicsActivity.class);
            i.putExtra("exam_id", String.valueOf(((SectionBean.DataBean.ListBean.ListDataBean)(adapter.getData().get(position))).getId()));
            i.putExtra("title",mTitle);
            startActivity(i);
        });
        // Wires the list, adapter and refresh layout together, with a text shown when there is no
        // data.
        mRecyclerViewUtils = new RecyclerViewUtils().initView(
                rvQuestionBank,
                mSectionTitleAdapter,
                mSmartRefreshLayout)
                .setLayoutManager(new LinearLayoutManager(_mActivity))
                .setEmptyViewTipTxt("-暂无数据-")
                .setAdapter();

        // Records the tapped row, then flips its unfold flag. Rows whose sub-items are already
        // loaded are just redrawn, and rows with null sub-items trigger a fetch that redraws the
        // row when it replies.
        mSectionTitleAdapter.setOnItemClickListener((adapter, view, position) -> {
            mSelectPosition=position;
            if (((SectionBean.DataBean.ListBean) adapter.getData().get(position)).isUnfold()){
                ((SectionBean.DataBean.ListBean) adapter.getData().get(position)).setUnfold(false);
            }else{
                ((SectionBean.DataBean.ListBean) adapter.getData().get(position)).setUnfold(true);
            }
            if (((SectionBean.DataBean.ListBean) adapter.getData().get(position)).getData()!=null){
                mSectionTitleAdapter.notifyItemChanged(position);
            }else{
                getSectionListData(((SectionBean.DataBean.ListBean) adapter.getData().get(position)).getId());
            }

        });

        // A refresh restarts from page 1, and load-more asks for the page after the last confirmed
        // one.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getSectionData(1, true));
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getSectionData(curPage + 1, false));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // First load happens only when the fragment is lazily initialised, using curPage, which is
        // still 1 at that point.
        getSectionData(curPage, true);
    }

    public void getSectionData(int i, boolean isRefresh) {
        // The request is tagged with the host activity's simple class name, so OkGo can group
        // requests by that tag.
        OkGo.<String>get("https://api.question-bank.example/mv1/section")
                .tag(_mActivity.getClass().getSimpleName())
                .params("subject_id", mSubjectId)
                .params("page", i)
                .execute(new JsonDataCallBack(_mActivity) {
                    @Override
                    public void onDataSuccess(String result) {
                        try {
                            Gson gson = new Gson();
                            SectionBean bean = gson.fromJson(result, SectionBean.class);
                            mRecyclerViewUtils.resetRefreshSatus(isRefresh);
                            // A refresh clears any no-more footer and turns load-more back on
                            // before new rows arrive.
                            if (isRefresh) {
                                mSectionTitleAdapter.removeAllFooterView();
                                mSmartRefreshLayout.setEnableLoadMore(true);
                            }
                            // Non-empty pages are appended and curPage is taken from the server.
                            // With page "3" and pageCount 3, the no-more footer is shown and
                            // load-more is disabled.
                            if (bean != null && bean.getData() != null && bean.getData().getList().size() > 0) {
                                mSectionTitleAdapter.addData(bean.getData().getList());
                                curPage = Integer.parseInt(bean.getData().getPagination().getPage());
                                if (curPage == bean.getData().getPagination().getPageCount()) {
                                    mRecyclerViewUtils.showFooterViewNoMore();
                                    mSmartRefreshLayout.setEnableLoadMore(false);
                                }
                            } else {
                                // An empty or missing list on any page shows the empty view.
                                mRecyclerViewUtils.showEmptyView(R.layout.view_question_bank_default);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            mRecyclerViewUtils.resetErrorSatus(isRefresh);
                        }
                    }

                    @Override
                    public void onDataError(String result) {
                        LogUtils.e(result);
                        mRecyclerViewUtils.resetErrorSatus(isRefresh);
                    }
                });
    }

    public void getSectionListData(int id) {
        // Copied into a final local so the reply uses the row tapped for this request.
        final int position = mSelectPosition;
        OkGo.<String>get("https://api.question-bank.example/mv1/section/view")
                .tag(_mActivity.getClass().getSimpleName())
                .params("section_id", id)
                .execute(new JsonDataCallBack(_mActivity) {
                    @Override
                    public void onDataSuccess(String result) {
                        Gson gson = new Gson();
                        try {
                            SectionBean.DataBean.ListBean bean = gson.fromJson(result, SectionBean.DataBean.ListBean.class);
                            // The fetched sub-items are stored on the row and the row is redrawn
                            // to show them. Any failure is only printed.
                            mSectionTitleAdapter.getData().get(position).setData(bean.getData());
                            mSectionTitleAdapter.notifyItemChanged(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onDataError(String result) {
                        LogUtils.e(result);
                    }
                });
    }
}
