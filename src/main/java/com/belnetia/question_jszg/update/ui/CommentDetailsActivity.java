/*
 * Shows one question with its comments, loaded in pages of 10 through the presenter, and lets the
 * user post a reply. The question goes in a header row above the comments. Each load-more request
 * asks for the next page number. showList appends the results and turns load-more off when a page
 * comes back empty. After a reply is sent successfully, sendSuc clears the list and reloads from
 * page 1, so the new reply is shown in context.
 */
package com.belnetia.question_jszg.update.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.update.adapter.CommentDetailsAdapter;
import com.belnetia.question_jszg.update.contract.CommentDetailsActivityContract;
import com.belnetia.question_jszg.update.entity.CommentEntity;
import com.belnetia.question_jszg.update.entity.QuestionEntity;
import com.belnetia.question_jszg.update.presenter.CommentDetailsActivityPresenter;
import com.belnetia.question_jszg.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailsActivity extends BaseActivity implements CommentDetailsActivityContract.View {

    /**
     * This is the Intent extra key. startActivity and initView must use the same key.
     */
    private static final String LIST_BEAN = "list_bean";
    private QuestionEntity.DataBean.ListBean listBean;
    @BindView(R.id.rv_course_question)
    RecyclerView recyclerView;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_question)
    EditText editText;

    private CommentDetailsActivityPresenter presenter;

    private String questionId;
    /**
     * curPage is the next page to request, starting at 1. Load-more increases it, and sendSuc
     * resets it.
     */
    private int curPage = 1;

    private CommentDetailsAdapter commentDetailsAdapter;
    private List<CommentEntity.DataBean.ListBean> commentList;

    public static void startActivity(Context mContext, QuestionEntity.DataBean.ListBean listBean) {
        Intent intent = new Intent(mContext, CommentDetailsActivity.class);
        intent.putExtra(LIST_BEAN, listBean);
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        presenter = new CommentDetailsActivityPresenter(this);
        listBean = (QuestionEntity.DataBean.ListBean) getIntent().getSerializableExtra(LIST_BEAN);
        // The activity expects the question in its Intent. Its id is used for every page request
        // and every reply.
        questionId = listBean.getId();
        // The first page is requested before initAdapter runs. showList depends on the list and
        // adapter that initAdapter creates.
        presenter.pGetDetailsList(questionId, String.valueOf(curPage), "10", this);
        initAdapter();
        // Pull-to-refresh is off, so new pages come only from load-more at the bottom.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number goes up before the request, so the first load-more asks for page
                // 2.
                curPage++;
                presenter.pGetDetailsList(questionId, String.valueOf(curPage), "10", CommentDetailsActivity.this);
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                // Content that StringUtils.isNull rejects is not sent.
                if (!StringUtils.isNull(content)) {
                    presenter.pSendAnswer(questionId, content, CommentDetailsActivity.this);
                }
            }
        });
    }

    private void initAdapter() {
        commentList = new ArrayList<>();
        commentDetailsAdapter = new CommentDetailsAdapter(commentList);
        // The header shows the question itself: the avatar cropped to a circle, the name, the
        // content and the date, all taken from the Intent's list bean.
        View header = LayoutInflater.from(this).inflate(R.layout.adapter_header_comment, null);
        commentDetailsAdapter.addHeaderView(header);
        Glide.with(mContext)
                .load(listBean.getAvatar())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                .into((ImageView) header.findViewById(R.id.iv_header));
        ((TextView) header.findViewById(R.id.tv_name)).setText(listBean.getUserName());
        ((TextView) header.findViewById(R.id.tv_answer_content)).setText(listBean.getContent());
        ((TextView) header.findViewById(R.id.tv_date)).setText(listBean.getCreated_at());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commentDetailsAdapter);
    }

    @OnClick({R.id.img_Back,})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_comment_details;
    }

    @Override
    public void showList(CommentEntity entity) {
        // The load-more spinner is stopped on every response, whether or not it brought comments.
        refreshLayout.finishLoadMore();
        if (entity.getData() != null && entity.getData().getList() != null && entity.getData().getList().size() > 0) {
            commentList.addAll(entity.getData().getList());
            commentDetailsAdapter.notifyDataSetChanged();
        } else {
            // An empty or missing page is taken as the end of the comments, so load-more is turned
            // off. sendSuc turns it back on.
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void sendSuc(String msg) {
        editText.setText("");
        hideInput();
        // The list is reset to page 1 and emptied before the reload, so earlier pages are not
        // shown twice alongside the fresh ones.
        curPage = 1;
        commentList.clear();
        commentDetailsAdapter.notifyDataSetChanged();
        refreshLayout.setEnableLoadMore(true);
        presenter.pGetDetailsList(questionId, String.valueOf(curPage), "10", this);
    }

    protected void hideInput() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor view yet, so the keyboard is
        // hidden only when there is a window token to use.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
