/*
 * Shows the user's question banks as a paged, pull-to-refresh list whose rows expand to reveal
 * that bank's exam papers. initView wires the adapter and listeners and loads the first page;
 * getMyQuestionBankData appends each page and turns load-more off once the server's page equals
 * its page count. Papers are fetched by getMyQuestionBankListData only on a row's first expansion
 * and then cached on the row bean, so later taps just toggle and redraw. Tapping a paper opens
 * ExamTopicsActivity with the paper id and the classroom id of the row that contains it.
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
import com.belnetia.question_jszg.bean.ExaminationPaperBean;
import com.belnetia.question_jszg.bean.ExaminationPaperListBean;
import com.belnetia.question_jszg.bean.MyQuestionBankBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.ui.adapter.MyQuestionBankAdapter;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.LogUtils;
import com.belnetia.question_jszg.utils.RecyclerViewUtils;
import com.belnetia.question_jszg.utils.Tools;

public class MyQuestionBankActivity extends BaseActivity {

    @BindView(R.id.tb_my_question_bank_title_bar) TitleBar mTitleBar;

    @BindView(R.id.srl_my_question_bank_refresh_layout) SmartRefreshLayout mSmartRefreshLayout;

    private MyQuestionBankAdapter mAdapter;

    private RecyclerViewUtils mRecyclerViewUtils;

    @BindView(R.id.rv_my_question_bank_list) RecyclerView rvCollectList;

    /**
     * Page number last reported by the server, not the one requested; load-more asks for curPage +
     * 1, and a refresh overwrites it with the page in its response.
     */
    private int curPage = 1;

    /**
     * Index of the last tapped row. The paper-list response is stored into the row this held
     * when the request started.
     */
    private int mSelectPosition;

    @Override public void initView() {
        setTitleInfo(mTitleBar, "我的题库");
        mAdapter = new MyQuestionBankAdapter();
        mRecyclerViewUtils = new RecyclerViewUtils().initView(rvCollectList, mAdapter, mSmartRefreshLayout)
                .setLayoutManager(new LinearLayoutManager(mContext))
                .setEmptyViewTipTxt("-暂无数据-")
                .setAdapter();

        // Handles taps on papers inside an expanded row: adapter and position refer to the inner
        // paper list, while the clicked view's tag must hold the outer row index as an Integer,
        // otherwise the cast fails.
        mAdapter.setListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, ExamTopicsActivity.class);
            intent.putExtra("exam_id",
                    String.valueOf(((ExaminationPaperListBean) adapter.getItem(position)).getId()));
            intent.putExtra("classroom_id",
                    mAdapter.getData().get((Integer) view.getTag())
                            .getClassroom_id());
            startActivity(intent);
        });

        // Toggles the row's expanded flag. If its papers are already cached the row is only
        // redrawn; otherwise the redraw waits until getMyQuestionBankListData has stored the
        // papers.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mSelectPosition = position;
            MyQuestionBankBean.DataBean.ListBean bean =
                    mAdapter.getData().get(position);
            if (bean.isUnfold()) {
                bean.setUnfold(false);
            } else {
                bean.setUnfold(true);
            }
            if (bean.getExamData() != null) {
                mAdapter.notifyItemChanged(position);
            } else {
                getMyQuestionBankListData(bean.getSubject_id(), bean.getClassroom_id());
            }
        });

        // A pull-to-refresh always requests page 1 with refresh set, so the footer is removed and
        // load-more re-enabled when it succeeds.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getMyQuestionBankData(1, true));

        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getMyQuestionBankData(curPage + 1, false));

        getMyQuestionBankData(curPage, true);
    }

    @Override public int getLayoutResID() {
        return R.layout.activity_my_question_bank;
    }

    /**
     * The refresh flag decides both how the refresh layout's status is reset and whether the
     * end-of-list footer and load-more state are cleared. Any non-empty page is appended to the
     * adapter.
     */
    public void getMyQuestionBankData(int page, boolean refresh) {
        OkGo.<String>get("https://api.quizbank.example/mv1/user/class-room-exam")
                .tag(mContext.getClass().getSimpleName()).params("page", page)
                .execute(new JsonDataCallBack(mContext) {
                    @Override public void onDataSuccess(String data) {
                        try {
                            MyQuestionBankBean response = new Gson().fromJson(data, MyQuestionBankBean.class);
                            // Ends the refresh or load-more state whether or not the page holds
                            // any rows.
                            mRecyclerViewUtils.resetRefreshSatus(refresh);
                            if (refresh) {
                                mAdapter.removeAllFooterView();
                                mSmartRefreshLayout.setEnableLoadMore(true);
                            }
                            // A null list inside data throws here, and the catch below then resets
                            // the error status instead of showing the empty view.
                            if (response != null
                                    && response.getData() != null
                                    && response.getData().getList().size() > 0) {
                                mAdapter.addData(response.getData().getList());
                                // The pagination page arrives as a string and is parsed; a
                                // non-numeric value throws into the catch. Example: page "3" with
                                // pageCount 3 shows the no-more footer and disables load-more, so
                                // no request for page 4 is made.
                                curPage = Integer.parseInt(response.getData().getPagination().getPage());

                                if (curPage == response.getData().getPagination().getPageCount()) {
                                    mRecyclerViewUtils.showFooterViewNoMore();
                                    mSmartRefreshLayout.setEnableLoadMore(false);
                                }
                            } else {
                                // Reached whenever a page comes back empty, on a load-more as well
                                // as on a refresh. The empty layout's button opens the
                                // more-question-bank screen for the subject id stored under
                                // "defaultSubjectId".
                                mRecyclerViewUtils.showEmptyView(R.layout.view_my_question_bank_default);
                                mAdapter.getEmptyView().findViewById(R.id.tv_my_question_bank_go).setOnClickListener(view->{
                                    String SubjectId = Tools.SPUtilsGet("defaultSubjectId");
                                    UserBean.DataBean.SubjectBean subject = new UserBean.DataBean.SubjectBean();
                                    subject.setId(SubjectId);
                                    MoreQuestionBankActivity.startActivity(mContext,subject,"更多题库");
                                });
                            }

                        } catch (Exception e) {
                            // Any parse or null failure above lands here and is reported through
                            // the error status for the same refresh or load-more.
                            e.printStackTrace();
                            mRecyclerViewUtils.resetErrorSatus(refresh);
                        }
                    }

                    @Override public void onDataError(String msg) {
                        LogUtils.e(msg);
                        mRecyclerViewUtils.resetErrorSatus(refresh);
                    }
                });
    }

    /**
     * Fetches up to 100 papers from page 1 only for one subject and classroom. The result is
     * attached to the row at mSelectPosition when the request starts.
     */
    public void getMyQuestionBankListData(String subject_id, String classroom_id) {
        // The row is captured before the request so that a later tap, which changes
        // mSelectPosition, cannot redirect this response to another row.
        final MyQuestionBankBean.DataBean.ListBean bean =
                mAdapter.getItem(mSelectPosition);
        OkGo.<String>get("https://api.quizbank.example/mv1/exam/index-new")
                .tag(mContext.getClass().getSimpleName()).params("page", 1)
                .params("limit", 100)
                .params("subject_id", subject_id)
                .params("classroom_id", classroom_id)
                .execute(new JsonDataCallBack(mContext) {
                    @Override public void onDataSuccess(String data) {
                        Gson gson = new Gson();
                        try {
                            ExaminationPaperBean response = gson.fromJson(data, ExaminationPaperBean.class);
                            bean.setExamData(response.getData().getList());
                            // The row is found again by identity because the list may have changed
                            // while the request ran; -1 means the row is gone, and the papers stay
                            // only on the detached bean.
                            int position = mAdapter.getData().indexOf(bean);
                            if (position >= 0) {
                                mAdapter.notifyItemChanged(position);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // On a malformed response the row is marked collapsed while examData
                            // stays null, so the next tap expands it again and repeats the
                            // request.
                            bean.setUnfold(false);
                        }
                    }

                    @Override public void onDataError(String msg) {
                        LogUtils.e(msg);
                    }
                });
    }
}
