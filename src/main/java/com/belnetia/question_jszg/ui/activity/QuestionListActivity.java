/*
 * Shows a filterable, paged list of question material for one subject. A single RecyclerView
 * switches between three adapters: chapter sections when topic_id is "4", VIP packages when it is
 * "666", and test papers for any other topic. initView builds all three adapters and asks the
 * presenter for subjects, topic types and years. The subject callback then picks the first child
 * subject and sends the first list request, and later list callbacks append pages to the adapter
 * for the current topic. The subject, topic and year dropdowns rewrite the shared subject_id,
 * topic_id, year and page fields, clear the matching adapter and request page 1 again.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.CourseSubjectBean;
import com.belnetia.question_jszg.bean.ExaminationPaperListBean;
import com.belnetia.question_jszg.bean.InformationBean;
import com.belnetia.question_jszg.bean.SectionBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.TypeListBean;
import com.belnetia.question_jszg.iview.IQuestionListActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.IQuestionListActivityV2P;
import com.belnetia.question_jszg.presenter.QuestionListActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.DropDownListAdapter;
import com.belnetia.question_jszg.ui.adapter.PackageListAdapter;
import com.belnetia.question_jszg.ui.adapter.QuestionListAdapter;
import com.belnetia.question_jszg.ui.adapter.SectionTitleAdapter;
import com.belnetia.question_jszg.ui.adapter.ShowTopicListAdapter;
import com.belnetia.question_jszg.ui.adapter.TestPaperAdapter;
import com.belnetia.question_jszg.ui.adapter.showSubjectListAdapter;
import com.belnetia.question_jszg.ui.custom_view.CustomLoadMoreView;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.Tools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 题库列表界面
 */
public class QuestionListActivity extends BaseActivity implements IQuestionListActivityDataCallBackListener, SectionTitleAdapter.setOnItemClickListener {

    @BindView(R.id.tb_question_list_title_bar)
    TitleBar mTitleBar;
    /**
     * Row holding the three filter labels; each dropdown pick starts a delayed transition on it so
     * label and visibility changes animate.
     */
    @BindView(R.id.ll_Title)
    LinearLayout llTitle;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.tv_Topic_Type)
    TextView tvTopicType;
    @BindView(R.id.rv_Question_List)
    RecyclerView rvQuestionList;
    @BindView(R.id.tv_Year)
    TextView tvYear;
    /**
     * Presenter that runs every request; results come back through the
     * IQuestionListActivityDataCallBackListener methods below.
     */
    private IQuestionListActivityV2P mV2P;
    /**
     * One-based page number shared by whichever adapter is showing; load-more increments it and
     * every filter change resets it to 1.
     */
    private int page = 1;
    /**
     * Stays 0 until a year is picked from the dropdown, and goes back to 0 when the subject
     * changes. onYearDataCallBack changes only the label, not this field.
     */
    private int year;
    /**
     * Topic name forwarded as "title" to ExamTopicsActivity; set from the topic type callback or
     * the topic dropdown.
     */
    private String mTitle;
    /**
     * Child subjects of the incoming subject, filled by onGetSubjectDataCallBack and offered in
     * the subject dropdown.
     */
    private List<CourseSubjectBean> mCourseSubjectBeans = new ArrayList<>();
    private PackageListAdapter mPackageListAdapter;
    /**
     * Starts as the intent extra and is replaced by a child subject id once subjects load; must
     * hold an integer string because it is passed to Integer.parseInt.
     */
    private String subject_id;
    /**
     * Topic types for the dropdown, including the "666" package entry that
     * onGetTopicTypeDataCallBack inserts at the front.
     */
    private List<TypeListBean.DataBean> dataBeans;
    /**
     * Chooses the adapter and request in every branch below; it is compared with equals, so the
     * intent must supply it.
     */
    private String topic_id;
    private TestPaperAdapter mTestPaperAdapter;
    /**
     * Year labels as strings; a pick is parsed to int, so entries must be numeric.
     */
    private List<String> yearList;
    private SectionTitleAdapter mSectionTitleAdapter;
    private QuestionListAdapter mAdapter;
    /**
     * Set on each section tap.
     */
    private int selectPosition;
    /**
     * Rows whose chapter children were requested, in request order. Each response is stored on the
     * oldest pending row, if that row is still in the list.
     */
    private List<SectionBean.DataBean.ListBean> mPendingSections = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.question_list;
    }

    @Override
    public void initView() {
        // The presenter is created before the adapters are built, so every load-more listener
        // below has a presenter to call.
        setTitleInfo(mTitleBar, "章节练习");

        Intent intent = getIntent();
        subject_id = intent.getStringExtra("subject_id");
        topic_id = intent.getStringExtra("topic_id");

        mV2P = new QuestionListActivityPresenter(this);
        ((SimpleItemAnimator) rvQuestionList.getItemAnimator()).setSupportsChangeAnimations(false);
        // All three adapters are created up front; which one is attached is only decided once the
        // subject callback knows topic_id.
        initPackageList();
        initSectionList();
        initTestPaperList();
        rvQuestionList.setLayoutManager(new LinearLayoutManager(this));
        //获取科目数据
        mV2P.onGetSubjectData(this);
        // Topic types only set the label and title; they do not start a list load.
        mV2P.onGetTopicType(0,this);
        // The id is parsed when this call is made, so it uses the subject_id held at that moment,
        // which is the intent value here.
        mV2P.onGetYearData(Integer.parseInt(subject_id), this);
    }

    //试卷列表布局和监听
    private void initTestPaperList() {
        // Empty view shown when the test paper list has no rows.
        View view = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView ivIcon = view.findViewById(R.id.img_Icon);
        TextView tvTip = view.findViewById(R.id.tv_Tip);
        ivIcon.setImageResource(R.mipmap.topic_default_icon);
        tvTip.setText("还没有相关题库哦~");
        // Starts with no data; rows arrive through onTestPaperDataCallBack, which appends them.
        mTestPaperAdapter = new TestPaperAdapter(R.layout.questionlist_item, null);
        mTestPaperAdapter.setEmptyView(view);
        mTestPaperAdapter.setLoadMoreView(new CustomLoadMoreView());
        mTestPaperAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(QuestionListActivity.this, ExamTopicsActivity.class);
                // The whole row object is handed over as an extra, so ExamTopicsActivity gets the
                // paper itself and not an id; the cast requires ExaminationPaperListBean to be
                // Serializable.
                intent.putExtra("exam_data", (Serializable) mTestPaperAdapter.getData().get(position));
                intent.putExtra("title", mTitle);
                startActivity(intent);
            }
        });
        mTestPaperAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the request, so the first load-more after page 1
                // asks for page 2 with the current year, topic and subject filters.
                page++;
                mTestPaperAdapter.setEnableLoadMore(true);
                mV2P.onTestPaperData(page, year, topic_id, subject_id, QuestionListActivity.this);
            }
        }, rvQuestionList);
    }

    //分段列表布局和监听
    private void initSectionList() {
        View view = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView ivIcon = view.findViewById(R.id.img_Icon);
        TextView tvTip = view.findViewById(R.id.tv_Tip);
        ivIcon.setImageResource(R.mipmap.topic_default_icon);
        tvTip.setText("还没有相关题库哦~");
        // Section rows can expand in place to show their chapters; chapter taps reach onItemClick
        // below through setListener.
        mSectionTitleAdapter = new SectionTitleAdapter(R.layout.section_item, null);
        mSectionTitleAdapter.setEmptyView(view);
        mSectionTitleAdapter.setLoadMoreView(new CustomLoadMoreView());
        mSectionTitleAdapter.setListener(this);
        mSectionTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectPosition = position;
                // Toggles the row's unfold flag; the adapter reads the flag when it rebinds the
                // row.
                if (((SectionBean.DataBean.ListBean) adapter.getData().get(position)).isUnfold()) {
                    ((SectionBean.DataBean.ListBean) adapter.getData().get(position)).setUnfold(false);
                } else {
                    ((SectionBean.DataBean.ListBean) adapter.getData().get(position)).setUnfold(true);
                }
                // Chapters that are already loaded only need a rebind. Otherwise the row is queued
                // and its chapters are fetched, and onSectionListDataCallBack rebinds it when they
                // arrive.
                if (((SectionBean.DataBean.ListBean) adapter.getData().get(position)).getData() != null) {
                    mSectionTitleAdapter.notifyItemChanged(position);
                } else {
                    // Responses are matched to rows in order. If row A and then row B are tapped
                    // before any reply, the first reply fills A and the second fills B.
                    mPendingSections.add((SectionBean.DataBean.ListBean) adapter.getData().get(position));
                    mV2P.onSectionListData(((SectionBean.DataBean.ListBean) adapter.getData().get(position)).getId(), QuestionListActivity.this);
                }
            }
        });
        mSectionTitleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mSectionTitleAdapter.setEnableLoadMore(true);
                // Sections take no year, so the year filter never affects this list.
                mV2P.onSectionData(subject_id, page, QuestionListActivity.this);
            }
        }, rvQuestionList);
    }

    //套餐列表布局和监听
    private void initPackageList() {
        //设置缺省页面
        View view = getLayoutInflater().inflate(R.layout.default_layout, null);
        ImageView ivIcon = view.findViewById(R.id.img_Icon);
        TextView tvTip = view.findViewById(R.id.tv_Tip);
        ivIcon.setImageResource(R.mipmap.topic_default_icon);
        tvTip.setText("还没有相关题库哦~");
        // Package list used when topic_id is "666"; it is filled by onDataCallBack.
        mPackageListAdapter = new PackageListAdapter(R.layout.information_item, null);
        mPackageListAdapter.setEmptyView(view);
        mPackageListAdapter.setLoadMoreView(new CustomLoadMoreView());
        mPackageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(QuestionListActivity.this, QuestionBankDetailsActivity.class);
                // The package's own id and subject id are passed on, not this screen's subject_id.
                intent.putExtra("classroom_id", mPackageListAdapter.getData().get(position).getId());
                intent.putExtra("subject_id", mPackageListAdapter.getData().get(position).getSubject_id());
                startActivity(intent);
            }
        });
        mPackageListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Same paging as the other lists: the page advances before the request and keeps
                // the current subject and year.
                page++;
                mPackageListAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(subject_id, page, year, QuestionListActivity.this);
            }
        }, rvQuestionList);
    }

    @OnClick({R.id.tv_Subject_Name, R.id.tv_Topic_Type, R.id.tv_Year})
    public void onViewClicked(View view) {
        // Each label opens its dropdown with the list its callback has delivered so far.
        switch (view.getId()) {
            case R.id.tv_Subject_Name:
                showSubjectList(mCourseSubjectBeans);
                break;
            case R.id.tv_Topic_Type:
                showTopicList(dataBeans);
                break;
            case R.id.tv_Year:
                showYear(yearList);
                break;
        }
    }

    /**
     * 打包题目数据回调
     *
     * @param listBeans
     */
    @Override
    public void onDataCallBack(List<InformationBean.DataBean.ListBean> listBeans) {
        // The loading state is only ended when this page came from load-more; a first page after
        // setNewData(null) is just appended to the empty list.
        if (mPackageListAdapter.isLoading()) {
            mPackageListAdapter.loadMoreComplete();
        }
        mPackageListAdapter.addData(listBeans);
    }

    /**
     * 试卷数据回调
     *
     * @param mTestPaperBeans
     */
    @Override
    public void onTestPaperDataCallBack(List<ExaminationPaperListBean> mTestPaperBeans) {
        // Appending keeps earlier pages; a filter change empties the adapter first with
        // setNewData(null), so page 1 starts a fresh list.
        if (mTestPaperAdapter.isLoading()) {
            mTestPaperAdapter.loadMoreComplete();
        }
        mTestPaperAdapter.addData(mTestPaperBeans);
    }

    /**
     * 章节数据回调
     *
     * @param mTestPaperBeans
     */
    @Override
    public void onSectionDataCallBack(List<SectionBean.DataBean.ListBean> mTestPaperBeans) {
        // New section rows arrive without chapters; their children load lazily when a row is
        // tapped.
        if (mSectionTitleAdapter.isLoading()) {
            mSectionTitleAdapter.loadMoreComplete();
        }
        mSectionTitleAdapter.addData(mTestPaperBeans);

    }

    /**
     * 章节列表数据回调
     *
     * @param listBeans
     */
    @Override
    public void onSectionListDataCallBack(List<SectionBean.DataBean.ListBean.ListDataBean> listBeans) {
        // The children belong to the row that started the request; they are dropped if that row
        // is no longer in the list.
        if (mPendingSections.isEmpty()) {
            return;
        }
        // The oldest pending row is taken first, matching the order in which chapter requests were
        // sent.
        SectionBean.DataBean.ListBean section = mPendingSections.remove(0);
        // indexOf finds the row by its position in the current data; when the list was refilled
        // after a filter change, the row is usually gone and the reply is dropped.
        int index = mSectionTitleAdapter.getData().indexOf(section);
        if (index < 0) {
            return;
        }
        // Stored on the row object, so a later tap on the same row finds data present and only
        // rebinds it.
        section.setData(listBeans);
        mSectionTitleAdapter.notifyItemChanged(index);
    }

    /**
     * 获取科目成功回调
     *
     * @param dataBeans
     */
    @Override
    public void onGetSubjectDataCallBack(List<SubjectBean.DataBean> dataBeans) {
        // Walks the three-level subject tree. When a second-level entry's id equals the incoming
        // subject_id, each of that entry's children is copied into mCourseSubjectBeans; entries at
        // other levels are never matched.
        for (int i = 0; i < dataBeans.size(); i++) {
            for (int m = 0; m < dataBeans.get(i).getList().size(); m++) {
                if (String.valueOf(dataBeans.get(i).getList().get(m).getId()).equals(subject_id)) {
                    for (int j = 0; j < dataBeans.get(i).getList().get(m).getList().size(); j++) {
                        CourseSubjectBean mCourseSubjectBean = new CourseSubjectBean();
                        mCourseSubjectBean.setId(dataBeans.get(i).getList().get(m).getList().get(j).getId());
                        mCourseSubjectBean.setName(dataBeans.get(i).getList().get(m).getList().get(j).getName());
                        mCourseSubjectBean.setParent_id(dataBeans.get(i).getList().get(m).getList().get(j).getParent_id());
                        mCourseSubjectBeans.add(mCourseSubjectBean);
                    }
                }
            }
        }
        // Needs at least one child subject; with none nothing is requested. The first child then
        // replaces the incoming subject_id, so every later request uses a child id, not the parent
        // id matched above.
        if (mCourseSubjectBeans.isEmpty())
            return;
        tvSubjectName.setText(mCourseSubjectBeans.get(0).getName());
        subject_id = mCourseSubjectBeans.get(0).getId() + "";
        // The first list request waits for this point, so it always uses the child subject id.
        // Topics "4", "3" and "666" hide the year label, and any other topic leaves it visible.
        if (topic_id.equals("4")) {
            tvYear.setVisibility(View.GONE);
            rvQuestionList.setAdapter(mSectionTitleAdapter);
            mV2P.onSectionData(subject_id, page, QuestionListActivity.this);
        } else if (topic_id.equals("3")) {
            tvYear.setVisibility(View.GONE);
            rvQuestionList.setAdapter(mTestPaperAdapter);
            mV2P.onTestPaperData(page, year, topic_id, subject_id, QuestionListActivity.this);
        } else if (topic_id.equals("666")) {
            tvYear.setVisibility(View.GONE);
            rvQuestionList.setAdapter(mPackageListAdapter);
            mV2P.onRequestData(subject_id, page, year, QuestionListActivity.this);
        } else {
            rvQuestionList.setAdapter(mTestPaperAdapter);
            mV2P.onTestPaperData(page, year, topic_id, subject_id, QuestionListActivity.this);
        }
    }

    /**
     * 获取年份成功回调
     *
     * @param yearList
     */
    @Override
    public void onYearDataCallBack(List<String> yearList) {
        this.yearList = yearList;
        // The label shows the first entry, so the list is expected to hold at least one year; the
        // year filter field itself stays as it was.
        tvYear.setText(yearList.get(0));
    }

    /**
     * 获取题型列表成功回调
     *
     * @param dataBeans
     */
    @Override
    public void onGetTopicTypeDataCallBack(List<TypeListBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        // Adds a synthetic "VIP套餐" topic with id "666" at index 0. Because this.dataBeans and the
        // argument are the same list, the dropdown and the search below both see it.
        TypeListBean.DataBean bean = new TypeListBean.DataBean();
        bean.setId("666");
        bean.setName("VIP套餐");
        this.dataBeans.add(0,bean);
        // Sets the title and label from the first entry whose id equals topic_id; if none match,
        // both keep their previous values.
        for (int i = 0; i < dataBeans.size(); i++) {
            if (topic_id.equals(dataBeans.get(i).getId())) {
                mTitle = dataBeans.get(i).getName();
                tvTopicType.setText(dataBeans.get(i).getName());
                break;
            }
        }
    }

    /**
     * 数据加载完毕
     */
    @Override
    public void onNotMoreData() {
        // Picks the adapter by the current topic_id. "3" falls to the else branch because it
        // shares the test paper adapter.
        if (topic_id.equals("4")) {
            mSectionTitleAdapter.loadMoreEnd();
        } else if (topic_id.equals("666")){
            mPackageListAdapter.loadMoreEnd();
        }else {
            mTestPaperAdapter.loadMoreEnd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also releases the presenter after the activity is destroyed.
        mV2P.onDestroy();
    }

    /**
     * 科目列表下弹窗
     *
     * @param subjectBeanList
     */
    private void showSubjectList(final List<CourseSubjectBean> subjectBeanList) {
        View inflate = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // The popup is a third of the window width, measured with unspecified specs, and made
        // focusable so it takes key input such as back while open.
        PopupWindow mSubjectPopupWindow = new PopupWindow(inflate, Tools.getWindowWidth(QuestionListActivity.this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSubjectPopupWindow.getContentView().measure(0, 0);
        mSubjectPopupWindow.setFocusable(true);
        mSubjectPopupWindow.showAsDropDown(tvSubjectName, 0, 0);
        RecyclerView recyclerView = inflate.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        showSubjectListAdapter adapter = new showSubjectListAdapter(R.layout.item_dropdown_list, subjectBeanList);
        recyclerView.setAdapter(adapter);
        //点击监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View itemView, int i) {
                // Choosing a subject resets page to 1 and year to 0, clears the adapter for the
                // current topic and reloads it. Years are then refetched for the new subject.
                tvSubjectName.setText(subjectBeanList.get(i).getName());
                subject_id = subjectBeanList.get(i).getId() + "";
                page = 1;
                year = 0;
                // Starts the delayed transition before the title row changes so the label update
                // animates.
                TransitionManager.beginDelayedTransition(llTitle, new AutoTransition());
                if (topic_id.equals("4")) {
                    mSectionTitleAdapter.setNewData(null);
                    rvQuestionList.setAdapter(mSectionTitleAdapter);
                    mV2P.onSectionData(subject_id, page, QuestionListActivity.this);
                } else if (topic_id.equals("666")){
                    mPackageListAdapter.setNewData(null);
                    rvQuestionList.setAdapter(mPackageListAdapter);
                    mV2P.onRequestData(subject_id, page, year, QuestionListActivity.this);
                } else {
                    mTestPaperAdapter.setNewData(null);
                    rvQuestionList.setAdapter(mTestPaperAdapter);
                    mV2P.onTestPaperData(page, year, topic_id, subject_id, QuestionListActivity.this);
                }
                // Refetching years only relabels the year view; the year filter stays at 0 until
                // the user picks one.
                mV2P.onGetYearData(Integer.parseInt(subject_id), QuestionListActivity.this);
                mSubjectPopupWindow.dismiss();
            }
        });

    }

    /**
     * 题型列表下弹窗
     *
     * @param typeListBeanList
     */
    private void showTopicList(final List<TypeListBean.DataBean> typeListBeanList) {
        View inflate = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // The popup is sized to the topic label's measured width so it lines up under the label.
        PopupWindow mTopicPopupWindow = new PopupWindow(inflate, tvTopicType.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mTopicPopupWindow.getContentView().measure(0, 0);
        mTopicPopupWindow.setFocusable(true);
        mTopicPopupWindow.showAsDropDown(tvTopicType, 0, 0);
        RecyclerView recyclerView = inflate.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final ShowTopicListAdapter showTopicListAdapter = new ShowTopicListAdapter(R.layout.item_dropdown_list, typeListBeanList);
        recyclerView.setAdapter(showTopicListAdapter);
        //点击监听
        showTopicListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View itemView, int i) {
                // Topic changes reset page but keep the current year, so a later test paper
                // request still carries any year picked earlier.
                mTitle = showTopicListAdapter.getData().get(i).getName();
                tvTopicType.setText(mTitle);
                topic_id = (showTopicListAdapter.getData().get(i)).getId();
                page = 1;
                TransitionManager.beginDelayedTransition(llTitle, new AutoTransition());
                // Only topics other than "4", "3" and "666" show the year label again; those three
                // hide it.
                if (topic_id.equals("4")) {
                    mSectionTitleAdapter.setNewData(null);
                    rvQuestionList.setAdapter(mSectionTitleAdapter);
                    mV2P.onSectionData(subject_id, page, QuestionListActivity.this);
                    tvYear.setVisibility(View.GONE);
                } else if (topic_id.equals("3")) {
                    mTestPaperAdapter.setNewData(null);
                    rvQuestionList.setAdapter(mTestPaperAdapter);
                    mV2P.onTestPaperData(page, year, topic_id, subject_id, QuestionListActivity.this);
                    tvYear.setVisibility(View.GONE);
                } else if (topic_id.equals("666")){
                    mPackageListAdapter.setNewData(null);
                    rvQuestionList.setAdapter(mPackageListAdapter);
                    mV2P.onRequestData(subject_id, page, year, QuestionListActivity.this);
                    tvYear.setVisibility(View.GONE);
                }else {
                    mTestPaperAdapter.setNewData(null);
                    rvQuestionList.setAdapter(mTestPaperAdapter);
                    mV2P.onTestPaperData(page, year, topic_id, subject_id, QuestionListActivity.this);
                    tvYear.setVisibility(View.VISIBLE);
                }
                mTopicPopupWindow.dismiss();
            }
        });
        mTopicPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * 年份弹窗
     *
     * @param years
     */
    private void showYear(final List<String> years) {
        View inflate = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // The year popup matches the year label's width and opens beneath it.
        PopupWindow mYearPopupWindow = new PopupWindow(inflate, tvYear.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mYearPopupWindow.getContentView().measure(0, 0);
        mYearPopupWindow.setFocusable(true);
        mYearPopupWindow.showAsDropDown(tvYear, 0, 0);
        RecyclerView recyclerView = inflate.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DropDownListAdapter adapter = new DropDownListAdapter(R.layout.item_dropdown_list, years);
        recyclerView.setAdapter(adapter);
        //点击监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View itemView, int i) {
                tvYear.setText(years.get(i));
                // The label text is parsed to the int sent with requests, so a picked year of
                // "2020" becomes 2020 in the test paper and package calls.
                year = Integer.parseInt(years.get(i));
                page = 1;
                TransitionManager.beginDelayedTransition(llTitle, new AutoTransition());
                // A year pick reloads the current list from page 1; for sections the reload
                // ignores the year because onSectionData has no year argument.
                if (topic_id.equals("4")) {
                    mSectionTitleAdapter.setNewData(null);
                    rvQuestionList.setAdapter(mSectionTitleAdapter);
                    mV2P.onSectionData(subject_id, page, QuestionListActivity.this);
                } else if (topic_id.equals("666")) {
                    mPackageListAdapter.setNewData(null);
                    rvQuestionList.setAdapter(mPackageListAdapter);
                    mV2P.onRequestData(subject_id, page, year, QuestionListActivity.this);
                } else {
                    mTestPaperAdapter.setNewData(null);
                    rvQuestionList.setAdapter(mTestPaperAdapter);
                    mV2P.onTestPaperData(page, year, topic_id, subject_id, QuestionListActivity.this);
                }
                mYearPopupWindow.dismiss();
            }
        });
        mYearPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Leaves the year label clickable after the popup closes.
                tvYear.setEnabled(true);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(QuestionListActivity.this, ExamTopicsActivity.class);
        // Unlike the test paper list, only the chapter id is passed, as a string under "exam_id",
        // together with the current topic title.
        intent.putExtra("exam_id", String.valueOf(((SectionBean.DataBean.ListBean.ListDataBean) adapter.getData().get(position)).getId()));
        intent.putExtra("title", mTitle);
        startActivity(intent);
    }
}
