/*
 * Lists the user's wrong answers in pages, filtered by a subject and an optional question type
 * that the user picks from two drop-down popups. initView reads the starting subject from the
 * intent, sets up the list and refresh layout, and requests page 1. It also asks the presenter for
 * subject and type data, which arrive in onGetSubjectDataCallBack and onGetTopicTypeDataCallBack.
 * Picking a subject or a type updates mSubjectId or mTypeId and reloads from page 1 as a refresh.
 * Tapping an entry opens ExamTopicsActivity on that exam record, and the filters, refresh
 * listeners and getQuestionWrongData all share mSubjectId, mTypeId and curPage.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.CourseSubjectBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.TakeNotesBean;
import com.belnetia.question_jszg.bean.TypeListBean;
import com.belnetia.question_jszg.bean.WrongTopicBean;
import com.belnetia.question_jszg.iview.ITopicRecordActivityDataCallBackListener;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ITopicRecordActivityV2P;
import com.belnetia.question_jszg.presenter.TopicRecordActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.ShowTopicListAdapter;
import com.belnetia.question_jszg.ui.adapter.WrongTopicAdapter;
import com.belnetia.question_jszg.ui.adapter.showSubjectListAdapter;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.LogUtils;
import com.belnetia.question_jszg.utils.RecyclerViewUtils;
import com.belnetia.question_jszg.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 我的错题页
 * </pre>
 */
public class QuestionWrongActivity extends BaseActivity implements ITopicRecordActivityDataCallBackListener {
    /**
     * Intent extra keys written by startActivity and read back in initView.
     */
    private static final String SUBJECT_ID = "subject_id";
    private static final String SUBJECT_NAME = "subject_name";
    @BindView(R.id.tb_question_wrong_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_question_wrong_subject_name)
    TextView tvSubjectName;
    @BindView(R.id.tv_question_wrong_type)
    TextView tvType;
    @BindView(R.id.rv_question_wrong_list)
    RecyclerView rvWrongList;
    @BindView(R.id.srl_question_wrong_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private ITopicRecordActivityV2P mV2P;
    private WrongTopicAdapter mAdapter;
    private RecyclerViewUtils mRecyclerViewUtils;
    /**
     * Current filter values sent with every wrong-answer request; mTypeId stays null until a type
     * is chosen in the popup.
     */
    private String mSubjectId, mSubjectName, mTypeId;
    /**
     * Subjects offered in the subject popup; the list stays empty until onGetSubjectDataCallBack
     * fills it.
     */
    private List<CourseSubjectBean> mSubjectList = new ArrayList<>();
    /**
     * Question types offered in the type popup; this is null until onGetTopicTypeDataCallBack sets
     * it.
     */
    private List<TypeListBean.DataBean> mTypeList;
    /**
     * Last page the server confirmed as loaded; load-more asks for the page after it.
     */
    private int curPage = 1;

    public static void startActivity(Context mContext, String pSubjectId, String pSubjectName) {
        Intent intent = new Intent(mContext, QuestionWrongActivity.class);
        intent.putExtra(SUBJECT_ID, pSubjectId);
        intent.putExtra(SUBJECT_NAME, pSubjectName);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_question_wrong;
    }

    @Override
    public void initView() {
        // The presenter is created first because the subject and type requests at the end of this
        // method go through it.
        mV2P = new TopicRecordActivityPresenter(this);
        setTitleInfo(mTitleBar, "我的错题");
        mSubjectId = getIntent().getStringExtra(SUBJECT_ID);
        mSubjectName = getIntent().getStringExtra(SUBJECT_NAME);
        tvSubjectName.setText(mSubjectName);
        //获取和显示错题数据
        mAdapter = new WrongTopicAdapter(R.layout.my_wrong_topic_item, null);
        mRecyclerViewUtils = new RecyclerViewUtils().initView(rvWrongList, mAdapter, mSmartRefreshLayout)
                .setLayoutManager(new LinearLayoutManager(mContext))
                .setEmptyViewTipTxt("-暂无数据-")
                .setAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //点击错题，进入错题解析
            Intent intent = new Intent(mContext, ExamTopicsActivity.class);
            // ExamTopicsActivity gets a page tag, the exam id and the id of this wrong-answer
            // record, both read from the adapter's data at the tapped position.
            intent.putExtra("tag", "错题解析");//tag:页面标识
            intent.putExtra("exam_id", mAdapter.getData().get(position).getExam_id());//exam_id:试卷id；
            intent.putExtra("log_exam_id", mAdapter.getData().get(position).getId());//log_exam_id:试卷记录id；
            startActivity(intent);
        });
        //刷新数据
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getQuestionWrongData(1, true));
        // Load-more asks for curPage + 1, so with curPage at 2 the next load-more requests page 3;
        // refresh always restarts at page 1.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getQuestionWrongData(curPage + 1, false));
        getQuestionWrongData(curPage, true);
        //获取科目数据
        mV2P.onGetSubjectData(this);
        //获取题型数据
        mV2P.onGetTopicType(0, this);
    }

    @Override
    public void onDataCallBack(List<TakeNotesBean.DataBean.ListBean> pListBeans) {

    }

    @Override
    public void onNotMoreData() {

    }

    /**
     * Hands teardown to the presenter after the base class has run its own.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mV2P.onDestroy();
    }

    /**
     * Both filter labels share this handler, and each opens its own popup with whatever list has
     * loaded so far.
     */
    @OnClick({R.id.tv_question_wrong_subject_name, R.id.tv_question_wrong_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_question_wrong_subject_name:
                showSubjectList(mSubjectList);
                break;
            case R.id.tv_question_wrong_type:
                showTopicList(mTypeList);
                break;
            default:
                break;
        }
    }

    /**
     * Searches every group for an entry whose id, turned into a string, equals mSubjectId, then
     * copies that whole group into mSubjectList as id and name pairs. Example: if a group holds
     * ids 4, 5 and 6 and mSubjectId is "5", the list gets 4, 5 and 6, and groups without a match
     * add nothing.
     */
    @Override
    public void onGetSubjectDataCallBack(List<SubjectBean.DataBean> dataBeans) {
        //筛选出当前选中的科目数据
        for (int i = 0; i < dataBeans.size(); i++) {
            for (int j = 0; j < dataBeans.get(i).getList().size(); j++) {
                if (mSubjectId.equals(String.valueOf(dataBeans.get(i).getList().get(j).getId()))) {
                    //该科目
                    //所有科目
                    for (int p = 0; p < dataBeans.get(i).getList().size(); p++) {
                        CourseSubjectBean bean = new CourseSubjectBean();
                        bean.setId(dataBeans.get(i).getList().get(p).getId());
                        bean.setName(dataBeans.get(i).getList().get(p).getName());
                        mSubjectList.add(bean);
                    }
                }
            }
        }
    }

    @Override
    public void onGetTopicTypeDataCallBack(List<TypeListBean.DataBean> dataBeans) {
        mTypeList = dataBeans;
    }

    //显示科目筛选弹窗
    private void showSubjectList(List<CourseSubjectBean> subjectBeanList) {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_dropdown_list, null);
        // The popup width is a third of the value Tools.getWindowWidth returns, using integer
        // division (1080 gives 360), and its height wraps its content.
        PopupWindow mSubjectPopupWindow = new PopupWindow(contentView, Tools.getWindowWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSubjectPopupWindow.getContentView().measure(0, 0);
        mSubjectPopupWindow.setFocusable(true);
        // Anchored under the subject label and shifted 26 pixels to the left.
        mSubjectPopupWindow.showAsDropDown(tvSubjectName, -26, 0);
        RecyclerView recyclerView = contentView.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        showSubjectListAdapter adapter = new showSubjectListAdapter(R.layout.item_dropdown_list, subjectBeanList);
        recyclerView.setAdapter(adapter);
        //item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View itemView, int position) {
                // Choosing a subject replaces the subject filter and label, then reloads from page
                // 1 as a refresh before closing the popup; the type filter is kept.
                mSubjectName = subjectBeanList.get(position).getName();
                mSubjectId = String.valueOf(subjectBeanList.get(position).getId());
                tvSubjectName.setText(mSubjectName);
                getQuestionWrongData(1, true);
                mSubjectPopupWindow.dismiss();
            }
        });
    }

    //显示题型筛选弹窗
    private void showTopicList(List<TypeListBean.DataBean> data) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_dropdown_list, null);
        // Same width rule as the subject popup, anchored under the type label with no offset.
        PopupWindow mPopupWindow = new PopupWindow(contentView, Tools.getWindowWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.getContentView().measure(0, 0);
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAsDropDown(tvType, 0, 0);

        RecyclerView recyclerView = contentView.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ShowTopicListAdapter adapter = new ShowTopicListAdapter(R.layout.item_dropdown_list, data);
        recyclerView.setAdapter(adapter);
        //item点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View itemView, int position) {
                // Choosing a type sets the label and mTypeId from the adapter's row at that
                // position, then reloads from page 1 as a refresh.
                tvType.setText(adapter.getData().get(position).getName());
                mTypeId = adapter.getData().get(position).getId();
                getQuestionWrongData(1, true);
                //消失
                mPopupWindow.dismiss();
            }
        });

        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    //获取我的错题数据
    public void getQuestionWrongData(int page, boolean isRefresh) {
        // Sends the page, subject id and type id as GET parameters, tagged with the context's
        // simple class name.
        OkGo.<String>get("https://api.question-bank.example/mv1/user/wrong-exam")
                .tag(mContext.getClass().getSimpleName())
                .params("page", page)
                .params("subject_id", mSubjectId)
                .params("type_id", mTypeId)
                .execute(new JsonDataCallBack(mContext) {
                    @Override
                    public void onDataSuccess(String response) {
                        try {
                            WrongTopicBean bean = new Gson().fromJson(response, WrongTopicBean.class);
                            // Stops the indicator for this mode; a refresh also clears the no-more
                            // footer and turns load-more back on.
                            mRecyclerViewUtils.resetRefreshSatus(isRefresh);
                            if (isRefresh) {
                                mAdapter.removeAllFooterView();
                                mSmartRefreshLayout.setEnableLoadMore(true);
                            }
                            // An empty or missing list shows the empty view; otherwise rows are
                            // appended and curPage takes the server's page, parsed from a string.
                            // Example: page "3" with a page count of 3 shows the no-more footer
                            // and disables load-more.
                            if (bean != null && bean.getData() != null && bean.getData().getList().size() > 0) {
                                mAdapter.addData(bean.getData().getList());
                                curPage = Integer.parseInt(bean.getData().getPagination().getPage());
                                if (curPage == bean.getData().getPagination().getPageCount()) {
                                    mRecyclerViewUtils.showFooterViewNoMore();
                                    mSmartRefreshLayout.setEnableLoadMore(false);
                                }
                            } else {
                                mRecyclerViewUtils.showEmptyView(R.layout.view_record_default);
                            }
                        } catch (Exception e) {
                            // Parse failures, including a non-numeric page string, end in the same
                            // error state as a failed request.
                            e.printStackTrace();
                            mRecyclerViewUtils.resetErrorSatus(isRefresh);
                        }
                    }

                    @Override
                    public void onDataError(String message) {
                        LogUtils.e(message);
                        // A network or server error is logged, and the indicator for this mode is
                        // put into its error state.
                        mRecyclerViewUtils.resetErrorSatus(isRefresh);

                    }
                });
    }
}
