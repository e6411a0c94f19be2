/*
 * Shows one category of search results in a RecyclerView, choosing the adapter, layout manager,
 * request type and detail screen from the "type" argument. initView wires up only the adapter for
 * that type and requests the first page through the presenter. The presenter answers through the
 * on*DataCallBack methods, which append rows and close any pending load-more; onNotMoreData ends
 * paging and onNotData empties the list. The page and keyword fields are shared by every load-more
 * listener: reaching the end of the list increments page and requests the next page, while
 * setKeyWord clears the rows, resets page to 1 and queries again with the new keyword.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.bean.GoodsBean;
import com.belnetia.question_jszg.bean.SearchArticleListBean;
import com.belnetia.question_jszg.bean.SearchCourseListBean;
import com.belnetia.question_jszg.bean.SearchExamBean;
import com.belnetia.question_jszg.bean.SearchTeacherBean;
import com.belnetia.question_jszg.iview.ISearchResultListFragmentDataCallBackListener;
import com.belnetia.question_jszg.presenter.ISearchResultListFragmentV2P;
import com.belnetia.question_jszg.presenter.SearchResultListFragmentPresenter;
import com.belnetia.question_jszg.ui.activity.CurriculumVideoPlaying;
import com.belnetia.question_jszg.ui.activity.NewDetailsActivity;
import com.belnetia.question_jszg.ui.activity.QuestionBankDetailsActivity;
import com.belnetia.question_jszg.ui.activity.TeacherIntroduceActivity;
import com.belnetia.question_jszg.ui.adapter.SearchCurriculumAdapter;
import com.belnetia.question_jszg.ui.adapter.SearchGoodsAdapter;
import com.belnetia.question_jszg.ui.adapter.SearchInformationAdapter;
import com.belnetia.question_jszg.ui.adapter.SearchNewAdapter;
import com.belnetia.question_jszg.ui.adapter.SearchTeacherAdapter;
import com.belnetia.question_jszg.ui.custom_view.CustomLoadMoreView;
import com.belnetia.question_jszg.utils.LogUtils;

import java.util.List;

public class SearchResultListFragment extends BaseFragment implements ISearchResultListFragmentDataCallBackListener {


    /**
     * Set by ButterKnife.bind in onCreateView and released through unbinder in onDestroyView.
     */
    @BindView(R.id.rv_Result)
    RecyclerView rvResult;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, so it must be set
     * before the view is torn down.
     */
    Unbinder unbinder;


    /**
     * Created in initView with this fragment as its callback listener, so every result arrives
     * through the callback methods below.
     */
    private ISearchResultListFragmentV2P mV2P;
    /**
     * One-based page number shared by all load-more listeners: the first request sends 1, the
     * first scroll to the end sends 2, the next sends 3; setKeyWord puts it back to 1.
     */
    private int page = 1;
    /**
     * Only the adapter matching the "type" argument is created in initView, and the others stay
     * null, which is why the bulk methods further down check each one for null.
     */
    private SearchCurriculumAdapter mSearchCurriculumAdapter;
    private SearchNewAdapter mSearchNewAdapter;
    private SearchInformationAdapter mSearchInformationAdapter;
    private SearchTeacherAdapter mSearchTeacherAdapter;
    private SearchGoodsAdapter mSearchGoodsAdapter;
    /**
     * Both come from the fragment arguments and may be null if absent; setKeyWord later replaces
     * mKeyword.
     */
    private String mSubject_id;
    private String mKeyword;

    @Override
    protected void initView() {
        mV2P = new SearchResultListFragmentPresenter(this);
        Bundle arguments = getArguments();
        // The "" default keeps the string switch below from throwing on a missing type; an empty
        // type matches no case, so nothing is set up and no request is made.
        String type = arguments.getString("type", "");
        mSubject_id = arguments.getString("subject_id");
        mKeyword = arguments.getString("keyword");
        // Empty-state view inflated once with a fixed icon and tip, then handed to whichever
        // branch runs.
        View layout = getLayoutInflater().inflate(R.layout.search_default_layout, null);
        ImageView imgIcon = layout.findViewById(R.id.img_Icon);
        TextView tvTip = layout.findViewById(R.id.tv_Tip);
        imgIcon.setImageResource(R.mipmap.topic_default_icon);
        tvTip.setText("没有找到搜索到您要的结果，换个关键词试试吧~");


        // Maps each label to the presenter's request type: "资讯" to article, "课程" to course, "题库"
        // to exam, "老师" to teacher, "教材" to goods; "直播" and unknown labels create no adapter.
        switch (type) {
            case "资讯":
                mSearchNewAdapter = new SearchNewAdapter(R.layout.item_new_type, null);
                rvResult.setLayoutManager(new LinearLayoutManager(getActivity()));
                // Inflates a placeholder empty view with rvResult as parent; the
                // setEmptyView(layout) call a few lines down replaces it, so the search tip is
                // what shows for an empty result.
                mSearchNewAdapter.setEmptyView(R.layout.default_layout, rvResult);
                rvResult.setAdapter(mSearchNewAdapter);
                mSearchNewAdapter.setLoadMoreView(new CustomLoadMoreView());
                mSearchNewAdapter.setEmptyView(layout);
                // The adapter fires this when the list is scrolled to its end; page is incremented
                // before the request, so each call asks for the page after the last one requested.
                mSearchNewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page = page + 1;
                        mSearchNewAdapter.setEnableLoadMore(true);
                        mV2P.onRequestData(mSubject_id, "article", page, mKeyword, getActivity());
                    }
                }, rvResult);
                mSearchNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), NewDetailsActivity.class);
                        // Rows hold article list beans, so the raw adapter data is cast to that
                        // type and its id is sent as "article_id".
                        intent.putExtra("article_id", ((SearchArticleListBean.DataBean.ArticleListBean.ListBean) adapter.getData().get(position)).getId());
                        startActivity(intent);
                    }
                });
                // Initial request, using page 1 on a freshly created fragment.
                mV2P.onRequestData(mSubject_id, "article", page, mKeyword, getActivity());
                break;
            case "课程":
                mSearchCurriculumAdapter = new SearchCurriculumAdapter(R.layout.recommended_item, null);
                rvResult.setLayoutManager(new LinearLayoutManager(getActivity()));
                mSearchCurriculumAdapter.setEmptyView(R.layout.default_layout, rvResult);
                rvResult.setAdapter(mSearchCurriculumAdapter);
                mSearchCurriculumAdapter.setLoadMoreView(new CustomLoadMoreView());
                mSearchCurriculumAdapter.setEmptyView(layout);
                mSearchCurriculumAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page = page + 1;
                        mSearchCurriculumAdapter.setEnableLoadMore(true);
                        mV2P.onRequestData(mSubject_id, "course", page, mKeyword, getActivity());
                    }
                }, rvResult);
                mSearchCurriculumAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), CurriculumVideoPlaying.class);
                        // If a CurriculumVideoPlaying instance is already in the task, the
                        // activities above it are cleared and that instance is reused and receives
                        // this intent instead of a new copy being stacked.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);//跳入指定活动页面
                        intent.putExtra("classroom_id", mSearchCurriculumAdapter.getData().get(position).getId());
                        startActivity(intent);
                    }
                });
                mV2P.onRequestData(mSubject_id, "course", page, mKeyword, getActivity());
                break;
            case "题库":
                mSearchInformationAdapter = new SearchInformationAdapter(R.layout.information_item, null);
                rvResult.setLayoutManager(new LinearLayoutManager(getActivity()));
                mSearchInformationAdapter.setEmptyView(R.layout.default_layout, rvResult);
                rvResult.setAdapter(mSearchInformationAdapter);
                mSearchInformationAdapter.setLoadMoreView(new CustomLoadMoreView());
                mSearchInformationAdapter.setEmptyView(layout);
                mSearchInformationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page = page + 1;
                        mSearchInformationAdapter.setEnableLoadMore(true);
                        mV2P.onRequestData(mSubject_id, "exam", page, mKeyword, getActivity());
                    }
                }, rvResult);
                mSearchInformationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), QuestionBankDetailsActivity.class);
                        // Passes the row's id under "classroom_id" together with its subject id,
                        // both read from the same adapter row.
                        intent.putExtra("classroom_id", mSearchInformationAdapter.getData().get(position).getId());
                        intent.putExtra("subject_id",  mSearchInformationAdapter.getData().get(position).getSubject_id());
                        startActivity(intent);
                    }
                });
                mV2P.onRequestData(mSubject_id, "exam", page, mKeyword, getActivity());
                break;
            // No adapter and no request for this label, so the callback methods for it never
            // apply.
            case "直播":
                break;
            case "老师":
                mSearchTeacherAdapter = new SearchTeacherAdapter(R.layout.teacher_item, null);
                // Teachers are laid out in two columns instead of the single column used by every
                // other branch.
                rvResult.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                mSearchTeacherAdapter.setEmptyView(R.layout.default_layout, rvResult);
                rvResult.setAdapter(mSearchTeacherAdapter);
                mSearchTeacherAdapter.setLoadMoreView(new CustomLoadMoreView());
                mSearchTeacherAdapter.setEmptyView(layout);
                mSearchTeacherAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page = page + 1;
                        mSearchTeacherAdapter.setEnableLoadMore(true);
                        mV2P.onRequestData(mSubject_id, "teacher", page, mKeyword, getActivity());
                    }
                }, rvResult);
                mSearchTeacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent=new Intent(getActivity(), TeacherIntroduceActivity.class);
                        intent.putExtra("teacher_id",((SearchTeacherBean.DataBean.TeacherListBean.ListBean)adapter.getData().get(position)).getId());
                        startActivity(intent);
                    }
                });
                mV2P.onRequestData(mSubject_id, "teacher", page, mKeyword, getActivity());
                break;
            case "教材":
                mSearchGoodsAdapter = new SearchGoodsAdapter(R.layout.book_store_item, null);
                rvResult.setLayoutManager(new LinearLayoutManager(getActivity()));
                mSearchGoodsAdapter.setEmptyView(R.layout.default_layout, rvResult);
                rvResult.setAdapter(mSearchGoodsAdapter);
                mSearchGoodsAdapter.setLoadMoreView(new CustomLoadMoreView());
                mSearchGoodsAdapter.setEmptyView(layout);
                mSearchGoodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        page = page + 1;
                        mSearchGoodsAdapter.setEnableLoadMore(true);
                        mV2P.onRequestData(mSubject_id, "goods", page, mKeyword, getActivity());
                    }
                }, rvResult);
                mSearchGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    }
                });
                mV2P.onRequestData(mSubject_id, "goods", page, mKeyword, getActivity());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_result_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields against the view the base class returns; the Unbinder is kept
        // for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the view fields first, then releases the presenter; onDestroy releases it again
        // later in the normal lifecycle.
        unbinder.unbind();
        mV2P.onDestroy();
    }

    @Override
    public void onArticleDataCallBack(List<SearchArticleListBean.DataBean.ArticleListBean.ListBean> list) {
        // isLoading is true only when this callback answers a load-more request; loadMoreComplete
        // hides the loading footer so the next scroll to the end can fire again.
        if (mSearchNewAdapter.isLoading()) {
            mSearchNewAdapter.loadMoreComplete();
        }
        // A null or empty page only logs and leaves the rows as they are; the end of the data is
        // signalled separately through onNotMoreData.
        if (list != null && list.size() > 0) {
            mSearchNewAdapter.addData(list);
        } else {
            LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
        }
    }

    @Override
    public void onCourseDataCallBack(List<SearchCourseListBean.DataBean.CourseListBean.ListBean> list) {
        if (mSearchCurriculumAdapter.isLoading()) {
            mSearchCurriculumAdapter.loadMoreComplete();
        }
        if (list != null && list.size() > 0) {
            mSearchCurriculumAdapter.addData(list);
        } else {
            LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
        }
    }

    @Override
    public void onExamDataCallBack(List<SearchExamBean.DataBean.ExamListBean.ListBean> list) {
        if (mSearchInformationAdapter.isLoading()) {
            mSearchInformationAdapter.loadMoreComplete();
        }
        // Unlike the article and course callbacks there is no empty check here, so the list passed
        // to addData must not be null.
        mSearchInformationAdapter.addData(list);
    }

    @Override
    public void onTeacherDataCallBack(List<SearchTeacherBean.DataBean.TeacherListBean.ListBean> list) {
        if (mSearchTeacherAdapter.isLoading()) {
            mSearchTeacherAdapter.loadMoreComplete();
        }
        mSearchTeacherAdapter.addData(list);
    }

    @Override
    public void onGoodsDataCallBack(List<GoodsBean.DataBean.ListBean> List) {
        if (mSearchGoodsAdapter.isLoading()) {
            mSearchGoodsAdapter.loadMoreComplete();
        }
        mSearchGoodsAdapter.addData(List);
    }

    @Override
    public void onNotMoreData() {
        if (mSearchNewAdapter != null) {
            if (mSearchNewAdapter.isLoadMoreEnable()) {
                mSearchNewAdapter.loadMoreEnd();
            }
        }
        if (mSearchCurriculumAdapter != null) {
            if (mSearchCurriculumAdapter.isLoadMoreEnable()) {
                mSearchCurriculumAdapter.loadMoreEnd();
            }
        }
        if (mSearchInformationAdapter != null) {
            if (mSearchInformationAdapter.isLoadMoreEnable()) {
                mSearchInformationAdapter.loadMoreEnd();
            }
        }
        if (mSearchTeacherAdapter != null) {
            if (mSearchTeacherAdapter.isLoadMoreEnable()) {
                mSearchTeacherAdapter.loadMoreEnd();
            }
        }
        if (mSearchGoodsAdapter != null) {
            if (mSearchGoodsAdapter.isLoadMoreEnable()) {
                mSearchGoodsAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onNotData() {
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
    public void onDestroy() {
        super.onDestroy();
        mV2P.onDestroy();
    }

    /**
     * Clears whatever rows the existing adapter holds and sets page back to 1, so a later scroll
     * to the end asks for page 2 of the new search. Storing the keyword in the field matters
     * because the load-more listeners read mKeyword, so later pages follow the new keyword. The
     * type is passed straight through as the presenter's type argument, and the subject id stays
     * the one taken from the arguments.
     */
    public void setKeyWord(String type, String mKeyword) {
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
        page = 1;
        this.mKeyword = mKeyword;
        mV2P.onRequestData(mSubject_id, type, page, mKeyword, getActivity());
    }
}
