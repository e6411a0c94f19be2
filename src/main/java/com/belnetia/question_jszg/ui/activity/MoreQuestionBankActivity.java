/*
 * Shows the question banks of one subject in a pull-to-refresh list with paging. startActivity
 * packs the subject and title into the intent. initView unpacks them, sets up the adapter through
 * RecyclerViewUtils and loads the first page. getQuestionBankData fetches a page for the subject
 * and parses it with Gson. It then either appends rows (marking the last page) or shows an empty
 * view. Refresh reloads page 1 and load-more asks for curPage + 1. Tapping a row opens the bank's
 * details with its id and subject id.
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
import com.belnetia.question_jszg.bean.InformationBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.ui.adapter.QuestionBankAdapter;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.LogUtils;
import com.belnetia.question_jszg.utils.RecyclerViewUtils;

public class MoreQuestionBankActivity extends BaseActivity {

    @BindView(R.id.tb_more_question_bank_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_more_question_bank_list)
    RecyclerView rvQuestionBank;
    private QuestionBankAdapter mQuestionBankAdapter;
    private String mTitle;
    private UserBean.DataBean.SubjectBean mSubjectData;
    /**
     * Page number taken from the last non-empty successful response. Load-more requests the page
     * after it.
     */
    private int curPage = 1;
    private RecyclerViewUtils  mRecyclerViewUtils;

    private static final String SUBJECT_DATA = "subject_data";
    private static final String TITLE = "title";

    /**
     * initView reads the subject back with getSerializableExtra and casts it, so it travels as a
     * Serializable extra.
     */
    public static void startActivity(Context context,  UserBean.DataBean.SubjectBean subjectData,String title) {
        Intent mIntent = new Intent(context, MoreQuestionBankActivity.class);
        mIntent.putExtra(SUBJECT_DATA, subjectData);
        mIntent.putExtra(TITLE, title);
        context.startActivity(mIntent);
    }


    @Override
    public void initView() {
        mTitle = getIntent().getStringExtra(TITLE);
        // mSubjectData must be non-null, because every request reads its id.
        mSubjectData = (UserBean.DataBean.SubjectBean) getIntent().getSerializableExtra(SUBJECT_DATA);
        setTitleInfo(mTitleBar,mTitle);
        mQuestionBankAdapter = new QuestionBankAdapter(R.layout.question_bank_item,null);
        mRecyclerViewUtils = new RecyclerViewUtils().initView(rvQuestionBank, mQuestionBankAdapter, mSmartRefreshLayout)
                .setLayoutManager(new LinearLayoutManager(mContext))
                .setEmptyViewTipTxt("-暂无数据-")
                .setAdapter();
        mQuestionBankAdapter.setOnItemClickListener((adapter, view, i) -> {
            Intent mIntent = new Intent(mContext,QuestionBankDetailsActivity.class);
            mIntent.putExtra("classroom_id",mQuestionBankAdapter.getData().get(i).getId());
            mIntent.putExtra("subject_id",mQuestionBankAdapter.getData().get(i).getSubject_id());
            startActivity(mIntent);
        });
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh restarts from page 1 with isRefresh true, which removes the footer
            // and turns load-more back on.
            getQuestionBankData(1, true);
        });
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getQuestionBankData(curPage + 1, false);
        });
        // The first load uses curPage, which is still 1 at this point.
        getQuestionBankData(curPage, true);
    }

    public void getQuestionBankData(int page, boolean isRefresh) {
        // The request is tagged with the activity's simple class name, which OkGo can use to
        // cancel requests by tag.
        OkGo.<String>get("https://api.quizapp.example/mv1/class-room/exam").
                tag(mContext.getClass().getSimpleName()).
                params("subject_id", mSubjectData.getId()).
                params("page", page).
                execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String response) {
                        try {
                            InformationBean mInfoBean = new Gson().fromJson(response, InformationBean.class);
                            // Runs before the data checks, so the refresh or load-more indicator
                            // is reset whatever the response contains.
                            mRecyclerViewUtils.resetRefreshSatus(isRefresh);
                            if (isRefresh) {
                                // A refresh removes any no-more footer left from an earlier last
                                // page and re-enables load-more before new rows are added.
                                mQuestionBankAdapter.removeAllFooterView();
                                mSmartRefreshLayout.setEnableLoadMore(true);
                            }
                            // Rows are added only when the response carries at least one item. A
                            // null bean, null data or an empty list shows the empty layout
                            // instead.
                            if (mInfoBean != null && mInfoBean.getData() != null && mInfoBean.getData().getList().size() > 0) {
                                mQuestionBankAdapter.addData(mInfoBean.getData().getList());
                                // The server's page string becomes curPage. For example, page "3"
                                // with a page count of 3 shows the no-more footer and disables
                                // load-more.
                                curPage = Integer.parseInt(mInfoBean.getData().getPagination().getPage());
                                if (curPage == mInfoBean.getData().getPagination().getPageCount()) {
                                    mRecyclerViewUtils.showFooterViewNoMore();
                                    mSmartRefreshLayout.setEnableLoadMore(false);
                                }
                            } else {
                                mRecyclerViewUtils.showEmptyView(R.layout.view_question_bank_default);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse failures, including a non-numeric page, go through the same
                            // error reset as network errors.
                            mRecyclerViewUtils.resetErrorSatus(isRefresh);
                        }
                    }

                    @Override
                    public void onDataError(String error) {
                        LogUtils.e(error);
                        mRecyclerViewUtils.resetErrorSatus(isRefresh);
                    }
                });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_more_question_bank;
    }
}
