/*
 * Shows one subject's news category as a pull-to-refresh, paged list, and for category 0 also a
 * horizontal carousel of featured articles with page dots. Requests go through the presenter,
 * which answers through onDataCallBack, onNotMoreData and onDataError. The flag isAddSift decides
 * which answer fills the carousel and which fills the list. For category 0 every load makes two
 * requests: one with request type 0, whose answer builds the carousel, then one with type 1 for
 * the list. The page counter is shared by the initial load, refresh, load-more, the error rollback
 * and onUpData.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lihang.ShadowLayout;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.bean.ChoicenessNewBean;
import com.belnetia.question_jszg.bean.NewsListBean;
import com.belnetia.question_jszg.iview.INewsTypeFragmentDataCallBackListener;
import com.belnetia.question_jszg.presenter.INewsTypeFragmentV2P;
import com.belnetia.question_jszg.presenter.NewsTypeFragmentPresenter;
import com.belnetia.question_jszg.ui.activity.CourseCenterActivity;
import com.belnetia.question_jszg.ui.activity.ExamCalendarActivity;
import com.belnetia.question_jszg.ui.activity.NewDetailsActivity;
import com.belnetia.question_jszg.ui.activity.QuestionListActivity;
import com.belnetia.question_jszg.ui.adapter.ChoicenessAdapter;
import com.belnetia.question_jszg.ui.adapter.NewsTypeAdapter;
import com.belnetia.question_jszg.ui.custom_view.CustomLoadMoreView;
import com.belnetia.question_jszg.ui.custom_view.PullDownRefreshLayout;
import com.belnetia.question_jszg.utils.MessageEvent;
import com.belnetia.question_jszg.utils.SingleClickListener;
import com.belnetia.question_jszg.utils.Tools;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds its views with ButterKnife in onCreateView and fills them in initView, which the base
 * class calls with getLayoutId's layout.
 */
public class NewsTypeFragment extends BaseFragment implements INewsTypeFragmentDataCallBackListener {

    @BindView(R.id.news_type_recycle)
    RecyclerView newsTypeRecycle;
    @BindView(R.id.pull_Down_RefreshLayout)
    PullDownRefreshLayout pullDownRefreshLayout;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.sl_Test_Questions)
    ShadowLayout slTestQuestions;
    @BindView(R.id.sl_Exam_Calendar)
    ShadowLayout slExamCalendar;
    @BindView(R.id.ll_Choiceness_News)
    LinearLayout llChoicenessNews;
    @BindView(R.id.n_ScrollView)
    NestedScrollView nScrollView;
    /**
     * One-based page for the list request. Refresh and onUpData reset it to 1, load-more raises
     * it, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Page size sent with every request. The carousel switch below handles at most 10 items, the
     * same value.
     */
    private int limint = 10;
    /**
     * Only filled from the arguments when still null, so a subject set earlier through onUpData is
     * not overwritten by the original argument.
     */
    private String mSubject_id;
    private NewsTypeAdapter adapter;
    private INewsTypeFragmentV2P mV2P;
    private ChoicenessAdapter mChoicenessAdapter;
    /**
     * True while the next onDataCallBack answer is meant for the carousel. It is only ever true
     * for category 0. While it is true, the list's layout manager also blocks vertical scrolling.
     */
    private boolean isAddSift;
    @BindView(R.id.rv_Choieness)
    RecyclerViewPager rvChoieness;
    @BindView(R.id.ll_Dot)
    LinearLayout llDot;
    @BindView(R.id.tv_CurrentPage)
    TextView tvCurrentPage;
    @BindView(R.id.tv_SumPage)
    TextView tvSumPage;
    @BindView(R.id.ll_Head_Menu)
    LinearLayout llHeadMenu;
    private String mSubjectName;
    /**
     * Read with a default of -1, so a missing argument counts as an ordinary category: no carousel
     * and request type 1.
     */
    private int category_id;


    /**
     * Stores the three values under the keys initView reads back. A subject name of null is stored
     * as is and later passed to the exam calendar screen.
     */
    public static NewsTypeFragment newInstance(String subject_id, int category_id, String mSubjectName) {
        NewsTypeFragment newsTypeFragment = new NewsTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mSubjectName", mSubjectName);
        bundle.putString("subject_id", subject_id);
        bundle.putInt("category_id", category_id);
        newsTypeFragment.setArguments(bundle);
        return newsTypeFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_news_type;
    }

    /**
     * Creates the presenter before any request. It reads the arguments, sets up both adapters,
     * attaches the refresh handler, and then starts the first load with the same type rule the
     * refresh uses.
     */
    @Override
    protected void initView() {
        mV2P = new NewsTypeFragmentPresenter(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSubjectName = bundle.getString("mSubjectName");
            if (mSubject_id == null) {
                mSubject_id = bundle.getString("subject_id");
            }
            category_id = bundle.getInt("category_id", -1);
            // Category 0 starts in carousel mode, so the first answer builds the carousel instead
            // of list rows.
            if (category_id == 0) {
                isAddSift = true;
            } else {
                isAddSift = false;
            }
        }
        initRecycleView();
        //下拉刷新
        pullDownRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Uses the nested scroll view instead of the content view the library passes in,
                // so a pull starts a refresh only when the whole page, header included, is
                // scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, nScrollView, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Both adapters are cleared and the flag is reset before the request, so the
                // answers rebuild the carousel and list from page 1 and do not append to old rows.
                adapter.setNewData(null);
                mChoicenessAdapter.setNewData(null);
                page = 1;
                isAddSift = category_id == 0;
                if (category_id == 0) {
                    // Type 0 asks for the featured set. Its answer then starts the type 1 list
                    // request from onDataCallBack.
                    mV2P.onRequestData(page, limint, mSubject_id, category_id, 0, getActivity());
                } else {
                    mV2P.onRequestData(page, limint, mSubject_id, category_id, 1, getActivity());
                }
            }
        });
        //第一次默认加载数据
        if (category_id == 0) {
            mV2P.onRequestData(page, limint, mSubject_id, category_id, 0, getActivity());
        } else {
            mV2P.onRequestData(page, limint, mSubject_id, category_id, 1, getActivity());
        }
    }

    /**
     * Sets up the horizontal carousel adapter and the list adapter together with its empty view,
     * item clicks, load-more and the carousel's page indicator updates.
     */
    private void initRecycleView() {
        mChoicenessAdapter = new ChoicenessAdapter(R.layout.choiceness_item, null);
        rvChoieness.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvChoieness.setAdapter(mChoicenessAdapter);
        adapter = new NewsTypeAdapter(R.layout.item_new_type, null);
        // A custom empty view with an icon, a hint and a button. It is kept hidden until the first
        // answer arrives, and onDataCallBack then turns it on.
        View emptyView = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView img_Icon = emptyView.findViewById(R.id.img_Icon);
        TextView tv_Tip = emptyView.findViewById(R.id.tv_Tip);
        TextView tv_Button = emptyView.findViewById(R.id.tv_Button);
        tv_Button.setVisibility(View.VISIBLE);
        img_Icon.setImageResource(R.mipmap.new_default_icon);
        tv_Tip.setText("暂无相关资讯哦~");
        tv_Button.setText("去首页看看");
        tv_Button.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                //防止重复点击
                EventBus.getDefault().postSticky(new MessageEvent(0));
            }
        });
        //设置空布局
        adapter.setEmptyView(emptyView);
        // Turned off so the empty hint does not flash before the first answer. It is also turned
        // off again in onUpData.
        adapter.isUseEmpty(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            //是否允许滚动
            @Override
            public boolean canScrollVertically() {
                // While the carousel answer is still pending, the list refuses vertical scrolling.
                if (isAddSift) {
                    return false;
                }
                return super.canScrollVertically();
            }
        };
        newsTypeRecycle.setLayoutManager(layoutManager);
        newsTypeRecycle.setAdapter(adapter);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), NewDetailsActivity.class);
                // The adapter's rows are NewsListBean list items, so the cast matches what
                // onDataCallBack adds. The article id is sent under the key "article_id".
                intent.putExtra("article_id", ((NewsListBean.DataBean.ListBean) adapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });
        //上拉加载栏监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so the presenter gets the next page. onDataError
                // lowers it again if that page fails, so a retry asks for the same page.
                page++;
                adapter.setEnableLoadMore(true);
                // Load-more always uses type 1, because only the list pages. The carousel comes
                // from the first request alone.
                mV2P.onRequestData(page, limint, mSubject_id, category_id, 1, getActivity());
            }
        }, newsTypeRecycle);

        rvChoieness.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滑动停止后更新页码和指示点
                    int currentItem = rvChoieness.getCurrentPosition() % mChoicenessAdapter.getData().size();
                    tvCurrentPage.setText(currentItem + 1 + "");
                    // The selected dot becomes a 10x5 dp red shape and the others 5x5 dp grey,
                    // each with a 3 dp left margin. These are the same sizes onDataCallBack uses
                    // when it first creates the dots.
                    for (int i = 0; i < llDot.getChildCount(); i++) {
                        if (i == currentItem) {
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    Tools.dip2px(10), Tools.dip2px(5));
                            layoutParams.setMargins(Tools.dip2px(3), 0, 0, 0);
                            llDot.getChildAt(i).setLayoutParams(layoutParams);
                            llDot.getChildAt(i).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_oval_style));
                        } else {
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    Tools.dip2px(5), Tools.dip2px(5));
                            layoutParams.setMargins(Tools.dip2px(3), 0, 0, 0);
                            llDot.getChildAt(i).setLayoutParams(layoutParams);
                            llDot.getChildAt(i).setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.gray_dot_style));
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }


    /**
     * Handles one presenter answer. In carousel mode it turns the items into carousel pages, then
     * requests the list. Otherwise it appends the items to the list and ends any load-more.
     */
    @Override
    public void onDataCallBack(List<NewsListBean.DataBean.ListBean> listBeans) {
        if (category_id == 0 && isAddSift) {
            llHeadMenu.setVisibility(View.VISIBLE);
            // Cleared first, so the type 1 answer requested below goes to the list branch. Old
            // dots are removed before new ones are added for the new pages.
            isAddSift = false;
            llDot.removeAllViews();
            // 精选新闻
            // 1-2条 一页
            // 3-4条 两页
            // 5-10条 三页，每页两条
            List<ChoicenessNewBean> choicenessNewBeanList = new ArrayList<>();

            List<ChoicenessNewBean.ChoicenessNewsBean> choicenessNewsBeans1 = new ArrayList<>();
            ChoicenessNewBean choicenessNewBean1 = new ChoicenessNewBean();

            List<ChoicenessNewBean.ChoicenessNewsBean> choicenessNewsBeans2 = new ArrayList<>();
            ChoicenessNewBean choicenessNewBean2 = new ChoicenessNewBean();

            List<ChoicenessNewBean.ChoicenessNewsBean> choicenessNewsBeans3 = new ArrayList<>();
            ChoicenessNewBean choicenessNewBean3 = new ChoicenessNewBean();


            // Splits the items two per page. 1–2 items give one page; 3–4 give two, with items 0–1
            // and then the rest; 5–10 give three pages with items 0–1, 2–3 and 4–5, and any items
            // from index 6 on are not placed. For example, 5 items give pages of 2, 2 and 1. A
            // count of 0 or above 10 matches no case, so the carousel gets an empty list and the
            // page total text is left as it was.
            switch (listBeans.size()) {
                case 1:
                case 2:
                    tvSumPage.setText("/1");
                    for (int j = 0; j < listBeans.size(); j++) {
                        ChoicenessNewBean.ChoicenessNewsBean choicenessNewsBean = new ChoicenessNewBean.ChoicenessNewsBean();
                        choicenessNewsBean.setId(listBeans.get(j).getId());
                        choicenessNewsBean.setName(listBeans.get(j).getName());
                        choicenessNewsBean.setCategory_id(listBeans.get(j).getCategory_id());
                        choicenessNewsBean.setImg(listBeans.get(j).getImg());
                        choicenessNewsBean.setCreated_at(listBeans.get(j).getCreated_at());
                        choicenessNewsBean.setView_count(listBeans.get(j).getView_count());
                        choicenessNewsBean.setShort_name(listBeans.get(j).getShort_name());
                        choicenessNewsBeans1.add(choicenessNewsBean);
                        // Called on every pass, but it always sets the same list object, so the
                        // page ends up with every item added in the loop.
                        choicenessNewBean1.setChoiceness_news(choicenessNewsBeans1);
                    }
                    choicenessNewBeanList.add(choicenessNewBean1);
                    break;
                case 3:
                case 4:
                    tvSumPage.setText("/2");
                    for (int j = 0; j < listBeans.size(); j++) {
                        if (j < 2) {
                            ChoicenessNewBean.ChoicenessNewsBean choicenessNewsBean = new ChoicenessNewBean.ChoicenessNewsBean();
                            choicenessNewsBean.setId(listBeans.get(j).getId());
                            choicenessNewsBean.setName(listBeans.get(j).getName());
                            choicenessNewsBean.setCategory_id(listBeans.get(j).getCategory_id());
                            choicenessNewsBean.setImg(listBeans.get(j).getImg());
                            choicenessNewsBean.setCreated_at(listBeans.get(j).getCreated_at());
                            choicenessNewsBean.setView_count(listBeans.get(j).getView_count());
                            choicenessNewsBean.setShort_name(listBeans.get(j).getShort_name());
                            choicenessNewsBeans1.add(choicenessNewsBean);
                            choicenessNewBean1.setChoiceness_news(choicenessNewsBeans1);
                        } else {
                            ChoicenessNewBean.ChoicenessNewsBean choicenessNewsBean = new ChoicenessNewBean.ChoicenessNewsBean();
                            choicenessNewsBean.setId(listBeans.get(j).getId());
                            choicenessNewsBean.setName(listBeans.get(j).getName());
                            choicenessNewsBean.setCategory_id(listBeans.get(j).getCategory_id());
                            choicenessNewsBean.setImg(listBeans.get(j).getImg());
                            choicenessNewsBean.setCreated_at(listBeans.get(j).getCreated_at());
                            choicenessNewsBean.setView_count(listBeans.get(j).getView_count());
                            choicenessNewsBean.setShort_name(listBeans.get(j).getShort_name());
                            choicenessNewsBeans2.add(choicenessNewsBean);
                            choicenessNewBean2.setChoiceness_news(choicenessNewsBeans2);
                        }
                    }
                    choicenessNewBeanList.add(choicenessNewBean1);
                    choicenessNewBeanList.add(choicenessNewBean2);
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                    tvSumPage.setText("/3");
                    for (int j = 0; j < listBeans.size(); j++) {
                        if (j < 2) {
                            ChoicenessNewBean.ChoicenessNewsBean choicenessNewsBean = new ChoicenessNewBean.ChoicenessNewsBean();
                            choicenessNewsBean.setId(listBeans.get(j).getId());
                            choicenessNewsBean.setName(listBeans.get(j).getName());
                            choicenessNewsBean.setCategory_id(listBeans.get(j).getCategory_id());
                            choicenessNewsBean.setImg(listBeans.get(j).getImg());
                            choicenessNewsBean.setCreated_at(listBeans.get(j).getCreated_at());
                            choicenessNewsBean.setView_count(listBeans.get(j).getView_count());
                            choicenessNewsBean.setShort_name(listBeans.get(j).getShort_name());
                            choicenessNewsBeans1.add(choicenessNewsBean);
                            choicenessNewBean1.setChoiceness_news(choicenessNewsBeans1);
                        } else if (j >= 2 && j < 4) {
                            ChoicenessNewBean.ChoicenessNewsBean choicenessNewsBean = new ChoicenessNewBean.ChoicenessNewsBean();
                            choicenessNewsBean.setId(listBeans.get(j).getId());
                            choicenessNewsBean.setName(listBeans.get(j).getName());
                            choicenessNewsBean.setCategory_id(listBeans.get(j).getCategory_id());
                            choicenessNewsBean.setImg(listBeans.get(j).getImg());
                            choicenessNewsBean.setCreated_at(listBeans.get(j).getCreated_at());
                            choicenessNewsBean.setView_count(listBeans.get(j).getView_count());
                            choicenessNewsBean.setShort_name(listBeans.get(j).getShort_name());
                            choicenessNewsBeans2.add(choicenessNewsBean);
                            choicenessNewBean2.setChoiceness_news(choicenessNewsBeans2);
                        } else if (j >= 4 && j < 6) {
                            ChoicenessNewBean.ChoicenessNewsBean choicenessNewsBean = new ChoicenessNewBean.ChoicenessNewsBean();
                            choicenessNewsBean.setId(listBeans.get(j).getId());
                            choicenessNewsBean.setName(listBeans.get(j).getName());
                            choicenessNewsBean.setCategory_id(listBeans.get(j).getCategory_id());
                            choicenessNewsBean.setImg(listBeans.get(j).getImg());
                            choicenessNewsBean.setCreated_at(listBeans.get(j).getCreated_at());
                            choicenessNewsBean.setView_count(listBeans.get(j).getView_count());
                            choicenessNewsBean.setShort_name(listBeans.get(j).getShort_name());
                            choicenessNewsBeans3.add(choicenessNewsBean);
                            choicenessNewBean3.setChoiceness_news(choicenessNewsBeans3);
                        }
                    }
                    choicenessNewBeanList.add(choicenessNewBean1);
                    choicenessNewBeanList.add(choicenessNewBean2);
                    choicenessNewBeanList.add(choicenessNewBean3);
                    break;
            }
            mChoicenessAdapter.setNewData(choicenessNewBeanList);

            // Starts the list request right after the carousel is built. It reuses the current
            // page, which is 1 after an initial load, refresh or onUpData.
            mV2P.onRequestData(page, limint, mSubject_id, category_id, 1, getActivity());
            // Creates one dot per carousel page. The first dot is drawn as selected because the
            // pager starts on page 1.
            for (int i = 0; i < mChoicenessAdapter.getData().size(); i++) {
                View dot = new View(getActivity());
                if (i == 0) {
                    LinearLayout.LayoutParams dotLayoutParams = new LinearLayout.LayoutParams(
                            Tools.dip2px(10), Tools.dip2px(5));
                    dotLayoutParams.setMargins(Tools.dip2px(3), 0, 0, 0);
                    dot.setLayoutParams(dotLayoutParams);
                    dot.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.red_oval_style));
                } else {
                    LinearLayout.LayoutParams dotLayoutParams = new LinearLayout.LayoutParams(
                            Tools.dip2px(5), Tools.dip2px(5));
                    dotLayoutParams.setMargins(Tools.dip2px(3), 0, 0, 0);
                    dot.setLayoutParams(dotLayoutParams);
                    dot.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.gray_dot_style));
                }
                llDot.addView(dot);
            }
        } else {
            // Only a load-more answer is in the loading state. An initial or refresh answer just
            // appends to the list that was cleared.
            if (adapter.isLoading()) {
                adapter.loadMoreComplete();
            }
            adapter.addData(listBeans);
        }
        // Ends the pull-to-refresh animation for either branch. For category 0 this happens on the
        // carousel answer, before the list answer arrives.
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
        // From now on the list can show its empty hint if it has no rows.
        adapter.isUseEmpty(true);
    }

    @Override
    public void onNotMoreData() {
        // Tells the adapter that no more pages exist, so it stops asking for load-more.
        adapter.loadMoreEnd();
    }

    @Override
    public void onDataError() {
        // The rollback only happens when a load-more was in progress. A failed initial or refresh
        // request keeps the page as it is.
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
        if (pullDownRefreshLayout.isRefreshing()) {
            pullDownRefreshLayout.refreshComplete();
        }
    }

    /**
     * Switches to another subject and reloads from page 1. It can be called before initView: the
     * null checks skip the adapters and the presenter, and the stored subject id is then used by
     * initView's first load.
     */
    public void onUpData(String subject_id) {
        mSubject_id = subject_id;
        if (adapter != null) {
            adapter.setNewData(null);
            adapter.isUseEmpty(false);
        }
        if (mChoicenessAdapter != null) {
            mChoicenessAdapter.setNewData(null);
        }
        page = 1;
        // For category 0 this re-enters carousel mode, so the reload rebuilds the carousel before
        // the list.
        isAddSift = category_id == 0;
        if (mV2P == null) {
            return;
        }
        if (category_id == 0) {
            // Uses the parameter, which is the value just stored in the field.
            mV2P.onRequestData(page, limint, subject_id, category_id, 0, getActivity());
        } else {
            mV2P.onRequestData(page, limint, subject_id, category_id, 1, getActivity());
        }
    }

    @Override
    public void onDestroy() {
        // Tells the presenter the fragment is going away before the base class is destroyed.
        mV2P.onDestroy();
        super.onDestroy();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout. Binding here fills every view field before initView
        // runs on them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after the base teardown, so the view fields are not used after this point.
        unbinder.unbind();
    }

    /**
     * One handler for the three header tiles. Each one opens a screen for the current subject. The
     * third id has no bound field and is only used here.
     */
    @OnClick({R.id.sl_Test_Questions, R.id.sl_Exam_Calendar, R.id.sl_Curriculum_Choiceness})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sl_Test_Questions:
                Intent intent = new Intent(getActivity(), QuestionListActivity.class);
                intent.putExtra("subject_id", mSubject_id);
                // Sends a fixed topic id literal together with the subject to the question list.
                intent.putExtra("topic_id", "666");
                startActivity(intent);
                break;
            case R.id.sl_Exam_Calendar:
                Intent intent1 = new Intent(getActivity(), ExamCalendarActivity.class);
                intent1.putExtra("subjectName", mSubjectName);
                intent1.putExtra("subject_id", mSubject_id);
                startActivity(intent1);
                break;
            case R.id.sl_Curriculum_Choiceness:
                Intent intent2 = new Intent(getActivity(), CourseCenterActivity.class);
                intent2.putExtra("subject_id", mSubject_id);
                startActivity(intent2);
                break;
        }
    }
}
