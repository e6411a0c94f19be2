/*
 * Shows a paged list of exam search results for one subject and keyword, opened through
 * startActivity with both values as intent extras. initView reads the extras, sets up the list
 * with RecyclerViewUtils and the SmartRefreshLayout, and sends the first request. Pull-to-refresh
 * asks for page 1, and load-more asks for curPage + 1. getSearchResultData sends the query; on
 * success it appends the returned items, stores the page the server reports in curPage, and turns
 * load-more off once that page equals the page count. Tapping a result opens
 * QuestionBankDetailsActivity with that item's id and subject id.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.SearchExamBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.ui.adapter.SearchResultAdapter;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.LogUtils;
import com.belnetia.question_jszg.utils.RecyclerViewUtils;

/**
 * <pre>
 *     desc   : 题库搜索结果页
 * </pre>
 */
public class QuestionSearchResultActivity extends BaseActivity {

    /**
     * Intent extra keys shared by startActivity, which writes them, and initView, which reads them
     * back.
     */
    private static final String SUBJECT_ID = "subject_id";
    private static final String KEY_WORD = "key_word";
    @BindView(R.id.tb_question_search_result_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.srl_question_search_result_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_question_search_result_list)
    RecyclerView rvResultList;
    private SearchResultAdapter mAdapter;
    private RecyclerViewUtils mRecyclerViewUtils;
    /**
     * Last page the server confirmed as loaded; load-more requests the page after it, and it
     * changes only on a successful, non-empty response.
     */
    private int curPage = 1;
    private String mSubjectId, mKeyWord;

    /**
     * Static entry point that puts the subject id and keyword under the same keys initView reads.
     */
    public static void startActivity(Context mContext, String pSubjectId, String pKeyWord) {
        Intent intent = new Intent(mContext, QuestionSearchResultActivity.class);
        intent.putExtra(SUBJECT_ID, pSubjectId);
        intent.putExtra(KEY_WORD, pKeyWord);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_question_search_result;
    }

    @Override
    public void initView() {
        setTitleInfo(mTitleBar, "搜索结果");
        mSubjectId = getIntent().getStringExtra(SUBJECT_ID);
        mKeyWord = getIntent().getStringExtra(KEY_WORD);

        mAdapter = new SearchResultAdapter();
        // Builds the list helper around the RecyclerView, adapter and refresh layout, sets the
        // layout manager and empty-view text, then setAdapter attaches the adapter.
        mRecyclerViewUtils = new RecyclerViewUtils().initView(rvResultList, mAdapter, mSmartRefreshLayout)
                .setLayoutManager(new LinearLayoutManager(mContext))
                .setEmptyViewTipTxt("-暂无数据-")
                .setAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击题库
            Intent intent = new Intent(mContext, QuestionBankDetailsActivity.class);
            // The tapped result's id and subject id are passed under the keys classroom_id and
            // subject_id.
            intent.putExtra("classroom_id", mAdapter.getItem(position).getId());
            intent.putExtra("subject_id", mAdapter.getItem(position).getSubject_id());
            startActivity(intent);
        });
        // Refresh always requests page 1 as a refresh, while load-more requests curPage + 1 as an
        // append, so after page 2 has loaded the next swipe asks for page 3.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getSearchResultData(1, true));
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getSearchResultData(curPage + 1, false));
        // First load uses curPage, which is still 1 at this point.
        getSearchResultData(curPage, true);
    }

    //获取搜索数据
    public void getSearchResultData(int page, boolean isRefresh) {
        // GET query with the page, a fixed type of exam, the subject id and the keyword; every
        // request from this screen is tagged with the context's simple class name.
        OkGo.<String>get("https://api.question-bank.example/mv1/default/search")
                .tag(mContext.getClass().getSimpleName())
                .params("page", page)
                .params("type", "exam")
                .params("subject_id", mSubjectId)
                .params("keyword", mKeyWord)
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String data) {
                        try {
                            SearchExamBean bean = new Gson().fromJson(data, SearchExamBean.class);
                            // Ends the refresh or load-more indicator that matches isRefresh
                            // before the list changes.
                            mRecyclerViewUtils.resetRefreshSatus(isRefresh);
                            // A refresh removes the no-more footer and re-enables load-more,
                            // undoing what an earlier last-page response turned off.
                            if (isRefresh) {
                                mAdapter.removeAllFooterView();
                                mSmartRefreshLayout.setEnableLoadMore(true);
                            }
                            // Each level of the parsed response is checked for null before the
                            // list size is read; an empty or missing list shows the empty view and
                            // nothing is appended.
                            if (bean != null && bean.getData() != null && bean.getData().getExam_list() != null && bean.getData().getExam_list().getList().size() > 0) {
                                mAdapter.addData(bean.getData().getExam_list().getList());
                                // The page arrives as a string and is parsed, so a non-numeric
                                // value throws and lands in the catch below. Example: page "2"
                                // with a page count of 2 sets curPage to 2, shows the no-more
                                // footer and stops further load-more.
                                curPage = Integer.parseInt(bean.getData().getExam_list().getPagination().getPage());
                                if (curPage == bean.getData().getExam_list().getPagination().getPageCount()) {
                                    mRecyclerViewUtils.showFooterViewNoMore();
                                    mSmartRefreshLayout.setEnableLoadMore(false);
                                }
                            } else {
                                mRecyclerViewUtils.showEmptyView(R.layout.view_question_bank_default);
                            }
                        } catch (Exception e) {
                            // Any parse or data failure puts the list helper into its error state
                            // for the current mode, the same as a network error.
                            e.printStackTrace();
                            mRecyclerViewUtils.resetErrorSatus(isRefresh);
                        }
                    }

                    @Override
                    public void onDataError(String message) {
                        LogUtils.e(message);
                        // Network or server failure is logged, then the list helper is put into
                        // its error state for refresh or load-more.
                        mRecyclerViewUtils.resetErrorSatus(isRefresh);

                    }
                });
    }

}
