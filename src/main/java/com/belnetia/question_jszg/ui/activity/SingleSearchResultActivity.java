/*
 * Shows search results for one category, picked by the "type" extra, by creating a matching
 * adapter and layout for the single RecyclerView and asking the presenter for page 1. The
 * presenter answers through this activity's callbacks: each category's list callback appends
 * results, onNotMoreData ends paging, and onNotData clears the list so the no-results tip shows.
 * The shared page counter goes up with each load-more request. The keyboard search action sets it
 * back to 1 and empties the list first, so new results are not appended after old ones. Only the
 * adapter for the current type is created, so the other adapter fields stay null.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.GoodsBean;
import com.belnetia.question_jszg.bean.SearchArticleListBean;
import com.belnetia.question_jszg.bean.SearchCourseListBean;
import com.belnetia.question_jszg.bean.SearchExamBean;
import com.belnetia.question_jszg.bean.SearchTeacherBean;
import com.belnetia.question_jszg.iview.ISingleSearchResultActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.ISingleSearchResultActivityV2P;
import com.belnetia.question_jszg.presenter.SingleSearchResultActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.SearchCurriculumAdapter;
import com.belnetia.question_jszg.ui.adapter.SearchGoodsAdapter;
import com.belnetia.question_jszg.ui.adapter.SearchInformationAdapter;
import com.belnetia.question_jszg.ui.adapter.SearchNewAdapter;
import com.belnetia.question_jszg.ui.adapter.SearchTeacherAdapter;
import com.belnetia.question_jszg.ui.custom_view.CustomLoadMoreView;

import java.util.List;

//单个分类的搜索结果
public class SingleSearchResultActivity extends BaseActivity implements ISingleSearchResultActivityDataCallBackListener {

    /**
     * Search box that starts out holding the keyword extra; every request reads its current text
     * again, so editing it changes what later pages ask for.
     */
    @BindView(R.id.et_Search_Content)
    EditText etSearchContent;
    @BindView(R.id.tv_Cancel)
    TextView tvCancel;
    @BindView(R.id.rv_Search_Result)
    RecyclerView rvSearchResult;

    /**
     * Presenter that runs every request and reports back through the callback methods below; it is
     * released in onDestroy.
     */
    private ISingleSearchResultActivityV2P mV2P;
    /**
     * One of these five adapters is created per screen, the one matching type; the rest stay null,
     * which the null checks in onNotMoreData and onNotData depend on.
     */
    private SearchNewAdapter mSearchNewAdapter;
    private SearchGoodsAdapter mSearchGoodsAdapter;
    private SearchCurriculumAdapter mSearchCurriculumAdapter;
    private SearchInformationAdapter mSearchInformationAdapter;
    private SearchTeacherAdapter mSearchTeacherAdapter;
    /**
     * Page number sent with the next request: it starts at 1, grows by one before each load-more
     * request and is reset to 1 by the search key, so requests go 1, 2, 3 until a new search.
     */
    private int page = 1;

    @Override
    public void initView() {
        mV2P = new SingleSearchResultActivityPresenter(this);

        Intent intent = getIntent();
        // type chooses the branch of both switches below; a null value would make the String
        // switch throw NullPointerException.
        String type = intent.getStringExtra("type");
        String keyword = intent.getStringExtra("keyword");
        // subject_id is captured by the listeners below and sent unchanged with every request.
        String subject_id = intent.getStringExtra("subject_id");

        etSearchContent.setText(keyword);
        // Moves the cursor to the end of the keyword, for example after the 4th character of a
        // 4-character keyword, so typing continues from there.
        etSearchContent.setSelection(etSearchContent.getText().length());

        // Shared no-results view with an icon and tip text, inflated once and given to whichever
        // adapter gets created.
        View v = getLayoutInflater().inflate(R.layout.search_default_layout, null);
        ImageView imgIcon = v.findViewById(R.id.img_Icon);
        TextView tvTip = v.findViewById(R.id.tv_Tip);
        imgIcon.setImageResource(R.mipmap.topic_default_icon);
        tvTip.setText("没有找到搜索到您要的结果，换个关键词试试吧~");
        // Each branch maps a label to the request type string ("资讯" to "article", "课程" to
        // "course", "题库" to "exam", "老师" to "teacher", "教材" to "goods") and repeats one setup:
        // layout manager, adapter, footer, empty view, load-more and click listeners, then the
        // first request.
        switch (type) {
            case "资讯":
                mSearchNewAdapter = new SearchNewAdapter(R.layout.item_new_type, null);
                rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
                // The setEmptyView(v) call a few lines down replaces this inflated layout, so the
                // tip view is what shows when the list is empty.
                mSearchNewAdapter.setEmptyView(R.layout.default_layout, rvSearchResult);
                rvSearchResult.setAdapter(mSearchNewAdapter);
                // Footer view shown at the bottom of the list while the next page is loading.
                mSearchNewAdapter.setLoadMoreView(new CustomLoadMoreView());
                mSearchNewAdapter.setEmptyView(v);

                mSearchNewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // page is raised before the request, so the first load-more asks for page
                        // 2.
                        page++;
                        mSearchNewAdapter.setEnableLoadMore(true);
                        // SingleSearchResultActivity.this is required here because inside the
                        // anonymous listener plain this is the listener, not the activity.
                        mV2P.onRequestData(subject_id, "article", page, etSearchContent.getText().toString(), SingleSearchResultActivity.this);
                    }
                }, rvSearchResult);

                mSearchNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(SingleSearchResultActivity.this,NewDetailsActivity.class);
                        // The untyped adapter item is cast to the article list bean to read the id
                        // sent as article_id.
                        intent.putExtra("article_id",((SearchArticleListBean.DataBean.ArticleListBean.ListBean)adapter.getData().get(position)).getId());
                        startActivity(intent);
                    }
                });

                // Request for page 1; its results come back through onArticleDataCallBack.
                mV2P.onRequestData(subject_id, "article", page, etSearchContent.getText().toString(), this);
                break;
            case "课程":
                mSearchCurriculumAdapter = new SearchCurriculumAdapter(R.layout.recommended_item, null);
                rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
                mSearchCurriculumAdapter.setEmptyView(R.layout.default_layout, rvSearchResult);
                rvSearchResult.setAdapter(mSearchCurriculumAdapter);
                mSearchCurriculumAdapter.setLoadMoreView(new CustomLoadMoreView());
                mSearchCurriculumAdapter.setEmptyView(v);

                mSearchCurriculumAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page++;
                        mSearchCurriculumAdapter.setEnableLoadMore(true);
                        mV2P.onRequestData(subject_id, "course", page, etSearchContent.getText().toString(), SingleSearchResultActivity.this);
                    }
                }, rvSearchResult);

                mSearchCurriculumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(SingleSearchResultActivity.this, CurriculumVideoPlaying.class);
                        // CLEAR_TOP with SINGLE_TOP reuses a CurriculumVideoPlaying already on the
                        // back stack, closing the activities above it, instead of stacking a
                        // second copy.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("classroom_id", mSearchCurriculumAdapter.getData().get(position).getId());
                        startActivity(intent);
                    }
                });

                mV2P.onRequestData(subject_id, "course", page, etSearchContent.getText().toString(), this);
                break;
            case "题库":
                mSearchInformationAdapter = new SearchInformationAdapter(R.layout.information_item, null);
                rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
                mSearchInformationAdapter.setEmptyView(R.layout.default_layout, rvSearchResult);
                rvSearchResult.setAdapter(mSearchInformationAdapter);
                mSearchInformationAdapter.setLoadMoreView(new CustomLoadMoreView());
                mSearchInformationAdapter.setEmptyView(v);

                mSearchInformationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page++;
                        mSearchInformationAdapter.setEnableLoadMore(true);
                        mV2P.onRequestData(subject_id, "exam", page, etSearchContent.getText().toString(), SingleSearchResultActivity.this);
                    }
                }, rvSearchResult);

                mSearchInformationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(SingleSearchResultActivity.this, QuestionBankDetailsActivity.class);
                        // Question bank items send their id under the classroom_id key and their
                        // own subject_id, not the subject_id this screen received.
                        intent.putExtra("classroom_id", mSearchInformationAdapter.getData().get(position).getId());
                        intent.putExtra("subject_id", mSearchInformationAdapter.getData().get(position).getSubject_id());
                        startActivity(intent);
                    }
                });

                mV2P.onRequestData(subject_id, "exam", page, etSearchContent.getText().toString(), this);
                break;
            case "老师":
                mSearchTeacherAdapter = new SearchTeacherAdapter(R.layout.teacher_item, null);
                // Teachers are laid out two per row; the other categories use a one-column list.
                rvSearchResult.setLayoutManager(new GridLayoutManager(this, 2));
                mSearchTeacherAdapter.setEmptyView(R.layout.default_layout, rvSearchResult);
                rvSearchResult.setAdapter(mSearchTeacherAdapter);
                mSearchTeacherAdapter.setLoadMoreView(new CustomLoadMoreView());
                mSearchTeacherAdapter.setEmptyView(v);

                mSearchTeacherAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page++;
                        mSearchTeacherAdapter.setEnableLoadMore(true);
                        mV2P.onRequestData(subject_id, "teacher", page, etSearchContent.getText().toString(), SingleSearchResultActivity.this);
                    }
                }, rvSearchResult);

                mSearchTeacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(SingleSearchResultActivity.this, TeacherIntroduceActivity.class);
                        // The item is cast to the teacher list bean to read the id sent as
                        // teacher_id.
                        intent.putExtra("teacher_id", ((SearchTeacherBean.DataBean.TeacherListBean.ListBean) adapter.getData().get(position)).getId());
                        startActivity(intent);
                    }
                });

                mV2P.onRequestData(subject_id, "teacher", page, etSearchContent.getText().toString(), this);
                break;
            case "直播":

                break;
            case "教材":
                mSearchGoodsAdapter = new SearchGoodsAdapter(R.layout.book_store_item, null);
                rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
                mSearchGoodsAdapter.setEmptyView(R.layout.default_layout, rvSearchResult);
                rvSearchResult.setAdapter(mSearchGoodsAdapter);
                mSearchGoodsAdapter.setLoadMoreView(new CustomLoadMoreView());
                mSearchGoodsAdapter.setEmptyView(v);

                mSearchGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page++;
                        mSearchGoodsAdapter.setEnableLoadMore(true);
                        mV2P.onRequestData(subject_id, "goods", page, etSearchContent.getText().toString(), SingleSearchResultActivity.this);
                    }
                }, rvSearchResult);

                mSearchGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                });

                // Request for page 1 of goods; results come back through onGoodsDataCallBack.
                mV2P.onRequestData(subject_id, "goods", page, etSearchContent.getText().toString(), this);
                break;
        }

        // The keyboard's search action starts a new search in the same category with whatever the
        // box now holds.
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Resetting page before the request makes a new search start at page 1 even
                    // after several load-more pages.
                    page = 1;
                    switch (type) {
                        case "资讯":
                            // Clearing first matters because the data callbacks append with
                            // addData; without it the new results would follow the old ones.
                            mSearchNewAdapter.setNewData(null);
                            mV2P.onRequestData(subject_id, "article", page, etSearchContent.getText().toString(), SingleSearchResultActivity.this);
                            break;
                        case "课程":
                            mSearchCurriculumAdapter.setNewData(null);
                            mV2P.onRequestData(subject_id, "course", page, etSearchContent.getText().toString(), SingleSearchResultActivity.this);
                            break;
                        case "题库":
                            mSearchInformationAdapter.setNewData(null);
                            mV2P.onRequestData(subject_id, "exam", page, etSearchContent.getText().toString(), SingleSearchResultActivity.this);
                            break;
                        case "老师":
                            // This empties the adapter's list and notifies it before the new page
                            // arrives.
                            mSearchTeacherAdapter.setNewData(null);
                            mV2P.onRequestData(subject_id, "teacher", page, etSearchContent.getText().toString(), SingleSearchResultActivity.this);
                            break;
                        case "直播":

                            break;
                        case "教材":
                            mSearchGoodsAdapter.setNewData(null);
                            mV2P.onRequestData(subject_id, "goods", page, etSearchContent.getText().toString(), SingleSearchResultActivity.this);
                            break;
                    }
                    // true consumes the search action; other actions fall through to false and are
                    // left to the system.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and the cancel click; initView reads these fields, so they must be
        // bound before it runs.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_Cancel)
    public void onViewClicked() {
        // Closes the screen when the cancel text is tapped.
        finish();
    }

    @Override
    public void onArticleDataCallBack(List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> list) {
        // If the page came from a load-more request, the footer's loading state ends first;
        // addData then appends, so after a reset the list holds page 1 and each later page follows
        // it, e.g. 10 rows plus 10 rows make 20.
        if (mSearchNewAdapter.isLoading()) {
            mSearchNewAdapter.loadMoreComplete();
        }
        mSearchNewAdapter.addData(list);
    }

    @Override
    public void onCourseDataCallBack(List<SearchCourseListBean.DataBean.CourseListBean.ListBean> list) {
        // Same pattern for course results: end any load-more in progress, then append.
        if (mSearchCurriculumAdapter.isLoading()) {
            mSearchCurriculumAdapter.loadMoreComplete();
        }
        mSearchCurriculumAdapter.addData(list);
    }

    @Override
    public void onExamDataCallBack(List<SearchExamBean.DataBean.ExamListBean.ListBean> list) {
        // Same pattern for question bank results.
        if (mSearchInformationAdapter.isLoading()) {
            mSearchInformationAdapter.loadMoreComplete();
        }
        mSearchInformationAdapter.addData(list);
    }

    @Override
    public void onTeacherDataCallBack(List<SearchTeacherBean.DataBean.TeacherListBean.ListBean> list) {
        // Same pattern for teacher results.
        if (mSearchTeacherAdapter.isLoading()) {
            mSearchTeacherAdapter.loadMoreComplete();
        }
        mSearchTeacherAdapter.addData(list);
    }

    @Override
    public void onGoodsDataCallBack(List<GoodsBean.DataBean.ListBean> list) {
        // Same pattern for goods results.
        if (mSearchGoodsAdapter.isLoading()) {
            mSearchGoodsAdapter.loadMoreComplete();
        }
        mSearchGoodsAdapter.addData(list);
    }

    @Override
    public void onNotMoreData() {
        // Only the adapter created in initView is non-null, so in practice one list is told there
        // are no more pages, and that list stops requesting further ones; lists with load-more
        // switched off are skipped.
        if (mSearchNewAdapter != null && mSearchNewAdapter.isLoadMoreEnable()) {
            mSearchNewAdapter.loadMoreEnd();
        }
        if (mSearchCurriculumAdapter != null && mSearchCurriculumAdapter.isLoadMoreEnable()) {
            mSearchCurriculumAdapter.loadMoreEnd();
        }
        if (mSearchInformationAdapter != null && mSearchInformationAdapter.isLoadMoreEnable()) {
            mSearchInformationAdapter.loadMoreEnd();
        }
        if (mSearchTeacherAdapter != null && mSearchTeacherAdapter.isLoadMoreEnable()) {
            mSearchTeacherAdapter.loadMoreEnd();
        }
        if (mSearchGoodsAdapter != null && mSearchGoodsAdapter.isLoadMoreEnable()) {
            mSearchGoodsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onNotData() {
        // Emptying whichever adapter exists leaves its list with no items, so the tip view set in
        // initView shows.
        if (mSearchNewAdapter != null) {
            mSearchNewAdapter.setNewData(null);
        }
        if (mSearchCurriculumAdapter != null) {
            mSearchCurriculumAdapter.setNewData(null);
        }
        if (mSearchInformationAdapter != null) {
            mSearchInformationAdapter.setNewData(null);
        }
        if (mSearchTeacherAdapter != null) {
            mSearchTeacherAdapter.setNewData(null);
        }
        if (mSearchGoodsAdapter != null) {
            mSearchGoodsAdapter.setNewData(null);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown runs.
        mV2P.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.single_search_result;
    }
}
