/*
 * Lists the user's favorite exams in a paged, pull-to-refresh list. initView wires the adapter to
 * the list through RecyclerViewUtils and opens the exam screen when an item is tapped. It hooks
 * refresh to page 1 and load-more to the page after curPage, then loads the first page.
 * getQuestionCollectData fetches one page, appends its items and stores in curPage the page number
 * the server reports back. It turns load-more off once the last page has arrived.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.CollectingBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.ui.adapter.CollectQuestionAdapter;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.LogUtils;
import com.belnetia.question_jszg.utils.RecyclerViewUtils;

public class QuestionCollectActivity extends BaseActivity {

    @BindView(R.id.tb_question_collect_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.srl_question_collect_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_question_collect_list)
    RecyclerView rvCollectList;

    private CollectQuestionAdapter mAdapter;
    /**
     * Last page the server confirmed as loaded; load-more asks for curPage + 1.
     */
    private int curPage = 1;
    private RecyclerViewUtils mRecyclerViewUtils;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_question_collect;
    }

    @Override
    public void initView() {
        setTitleInfo(mTitleBar, "收藏题目");

        mAdapter = new CollectQuestionAdapter(R.layout.collect_question_item, null);
        mRecyclerViewUtils = new RecyclerViewUtils().initView(rvCollectList, mAdapter, mSmartRefreshLayout)
                .setLayoutManager(new LinearLayoutManager(mContext))
                .setEmptyViewTipTxt("-暂无数据-")
                .setAdapter();
        // Opens the exam screen for the tapped entry's exam id, in the mode set by the fixed tag
        // extra.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, ExamTopicsActivity.class);
            intent.putExtra("tag", "复习");
            intent.putExtra("exam_id", mAdapter.getData().get(position).getExam_id());
            startActivity(intent);
        });
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getQuestionCollectData(1, true);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getQuestionCollectData(curPage + 1, false);
        });
        getQuestionCollectData(curPage, true);

    }

    public void getQuestionCollectData(int page, boolean isRefresh) {
        // The request is tagged with this activity's simple class name, so pending calls can be
        // found by that tag.
        OkGo.<String>get("https://api.questionbank.example/mv1/user/favorite-exam")
                .tag(mContext.getClass().getSimpleName())
                .params("page", page)
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String s) {
                        try {
                            CollectingBean collectingBean = new Gson().fromJson(s, CollectingBean.class);
                            mRecyclerViewUtils.resetRefreshSatus(isRefresh);
                            // A refresh turns load-more back on and removes the no-more footer
                            // that a finished list may have left behind.
                            if (isRefresh) {
                                mAdapter.removeAllFooterView();
                                mSmartRefreshLayout.setEnableLoadMore(true);
                            }
                            // A null body, null data or an empty list shows the empty view; a null
                            // list throws and lands in the catch.
                            if (collectingBean != null && collectingBean.getData() != null && collectingBean.getData().getList().size() > 0) {
                                mAdapter.addData(collectingBean.getData().getList());
                                // Example: the server reports page 3 with pageCount 3, so curPage
                                // becomes 3, the no-more footer shows and load-more stops.
                                curPage = Integer.parseInt(collectingBean.getData().getPagination().getPage());
                                if (curPage == collectingBean.getData().getPagination().getPageCount()) {
                                    mRecyclerViewUtils.showFooterViewNoMore();
                                    mSmartRefreshLayout.setEnableLoadMore(false);
                                }
                            } else {
                                mRecyclerViewUtils.showEmptyView(R.layout.view_collect_default);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mRecyclerViewUtils.resetErrorSatus(isRefresh);
                        }
                    }

                    @Override
                    public void onDataError(String s) {
                        LogUtils.e(s);
                        mRecyclerViewUtils.resetErrorSatus(isRefresh);
                    }

                });
    }
}
