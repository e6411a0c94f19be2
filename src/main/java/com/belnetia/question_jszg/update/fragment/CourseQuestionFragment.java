/*
 * Lists a class's questions in a paged RecyclerView and lets the user post a new one. initView
 * reads the class id, creates the presenter, requests page 1 and wires up the adapter.
 * Pull-to-refresh and a successful send both reset curPage to 1, clear listBeans and reload.
 * Load-more asks for the next page, and the presenter feeds each result back through
 * showQuestionList, which appends the rows or handles an empty page.
 */
package com.belnetia.question_jszg.update.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.update.adapter.CourseQuestionAdapter;
import com.belnetia.question_jszg.update.contract.CourseQuestionFragmentContract;
import com.belnetia.question_jszg.update.entity.QuestionEntity;
import com.belnetia.question_jszg.update.presenter.CourseQuestionFragmentPresenter;
import com.belnetia.question_jszg.update.ui.CommentDetailsActivity;
import com.belnetia.question_jszg.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseQuestionFragment extends BaseFragment implements CourseQuestionFragmentContract.View {

    private View statusView;
    private String classRoomId;
    /**
     * The page last requested; load-more raises it and refresh or send resets it to 1.
     */
    private int curPage = 1;
    /**
     * Backs the adapter directly, so it is changed in place and followed by notifyDataSetChanged.
     */
    private List<QuestionEntity.DataBean.ListBean> listBeans;
    private CourseQuestionAdapter courseQuestionAdapter;
    private CourseQuestionFragmentPresenter mPresenter;

    @BindView(R.id.rv_course_question)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_question)
    EditText editText;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * classRoomId is kept in the arguments, so a fragment the system recreates has it too, and
     * sent with every list and post request.
     */
    public CourseQuestionFragment(String classRoomId) {
        Bundle args = new Bundle();
        args.putString("classRoomId", classRoomId);
        setArguments(args);
    }

    /**
     * A no-argument constructor lets the system recreate the fragment; the arguments are restored
     * separately.
     */
    public CourseQuestionFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_question;
    }

    @Override
    protected void initView() {
        classRoomId = getArguments().getString("classRoomId");
        mPresenter = new CourseQuestionFragmentPresenter(this);
        mPresenter.pGetQuestionList(classRoomId, "1", "20", getActivity());
        initAdapter();
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                // Text that StringUtils.isNull rejects is not sent.
                if (StringUtils.isNull(content)) return;
                mPresenter.pSendQuestion(classRoomId, content, getActivity());
            }
        });
    }

    private void initAdapter() {
        listBeans = new ArrayList<>();
        courseQuestionAdapter = new CourseQuestionAdapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(courseQuestionAdapter);
        // Inflated without a parent; the adapter shows it while the list is empty, and setEmpty
        // switches it from loading to the hint.
        statusView = LayoutInflater.from(getActivity()).inflate(R.layout.status_layout, null);
        courseQuestionAdapter.setEmptyView(statusView);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            curPage = 1;
            listBeans.clear();
            courseQuestionAdapter.notifyDataSetChanged();
            // Re-enables load-more, which an empty later page may have switched off.
            refreshLayout.setEnableLoadMore(true);
            mPresenter.pGetQuestionList(classRoomId, "1", "20", getActivity());
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number rises before the request, so after pages 1 and 2 the next call
                // asks for "3".
                curPage++;
                mPresenter.pGetQuestionList(classRoomId, String.valueOf(curPage), "20", getActivity());
            }
        });

        courseQuestionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on tv_comment open the detail screen, which receives that row's
                // entity.
                if (view.getId() == R.id.tv_comment) {
                    QuestionEntity.DataBean.ListBean itemEntity = (QuestionEntity.DataBean.ListBean) adapter.getItem(position);
                    CommentDetailsActivity.startActivity(getActivity(), itemEntity);
                }
            }
        });
    }

    @Override
    public void showQuestionList(QuestionEntity entity) {
        // Both indicators are stopped because the same callback answers refresh, load-more and the
        // initial request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (entity.getData() == null || entity.getData().getList() == null) {
            // Missing data shows the empty hint only for the first page; on a later page the list
            // is left as it is.
            if (curPage == 1) setEmpty();
            return;
        }
        if (entity.getData().getList().size() == 0) {
            if (curPage == 1) setEmpty();
            else refreshLayout.setEnableLoadMore(false);

            return;
        }
        listBeans.addAll(entity.getData().getList());
        courseQuestionAdapter.notifyDataSetChanged();

    }

    @Override
    public void showSendSuccess(String msg) {
        // After a post, the input is cleared, the keyboard is hidden and the list is rebuilt from
        // page 1 with load-more enabled.
        editText.setText("");
        hideInput();
        curPage = 1;
        listBeans.clear();
        courseQuestionAdapter.notifyDataSetChanged();
        refreshLayout.setEnableLoadMore(true);
        mPresenter.pGetQuestionList(classRoomId, "1", "20", getActivity());
    }

    public void setEmpty() {
        statusView.findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
        statusView.findViewById(R.id.status_loading).setVisibility(View.GONE);
        TextView textView = statusView.findViewById(R.id.tv_status_hint);
        textView.setText("暂无相关提问");
    }

    protected void hideInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor view yet, and the keyboard is
        // hidden only when one exists.
        View v = getActivity().getWindow().peekDecorView();
        if (v != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
