/*
 * Shows the user's exam records as a paged, pull-to-refresh list for one subject and one question
 * type, which the user picks from two drop-down popups. initView reads the starting subject from
 * the Intent, sets up the list, loads page 1 and asks the presenter for the subject and type
 * lists. Those lists arrive through callbacks that fill mSubjectList and mTypeList.
 * getQuestionRecordData sends the GET request and, when the reply comes back, appends the items,
 * records the server's current page and turns off load-more on the last page. Choosing a popup
 * entry changes mSubjectId or mTypeId and reloads from page 1.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Context;
import android.content.Intent;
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
import com.lzy.okgo.request.GetRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.CourseSubjectBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.TakeNotesBean;
import com.belnetia.question_jszg.bean.TypeListBean;
import com.belnetia.question_jszg.iview.ITopicRecordActivityDataCallBackListener;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.presenter.ITopicRecordActivityV2P;
import com.belnetia.question_jszg.presenter.TopicRecordActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.ShowTopicListAdapter;
import com.belnetia.question_jszg.ui.adapter.TopicRecordAdapter;
import com.belnetia.question_jszg.ui.adapter.showSubjectListAdapter;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.LogUtils;
import com.belnetia.question_jszg.utils.RecyclerViewUtils;
import com.belnetia.question_jszg.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class QuestionRecordActivity extends BaseActivity implements ITopicRecordActivityDataCallBackListener {
    /**
     * startActivity writes these Intent extra keys and initView reads them, so both sides must use
     * the same strings.
     */
    private static final String SUBJECT_ID = "subject_id";
    private static final String SUBJECT_NAME = "subject_name";
    @BindView(R.id.tb_question_record_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.srl_question_record_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.rv_question_record_list)
    RecyclerView rvRecordList;
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.tv_Type)
    TextView tvType;
    private TopicRecordAdapter mAdapter;
    private RecyclerViewUtils mRecyclerViewUtils;
    private String mSubjectName;
    /**
     * Stays null until a type is chosen in the type popup, and is sent as the type_id parameter
     * either way.
     */
    private String mTypeId;
    private String mSubjectId;
    /**
     * Holds the page number the server last reported. Load-more asks for curPage + 1, so after
     * page 2 arrives the next request is for page 3.
     */
    private int curPage = 1;
    /**
     * Stays null until onGetTopicTypeDataCallBack runs, so it holds whatever the presenter has
     * delivered by the time the type label is tapped.
     */
    private List<TypeListBean.DataBean> mTypeList;
    private List<CourseSubjectBean> mSubjectList = new ArrayList<CourseSubjectBean>();
    private ITopicRecordActivityV2P mV2P;

    /**
     * Callers must pass the subject to show first. Its id later becomes the subject_id request
     * parameter, and its name becomes the subject label.
     */
    public static void startActivity(Context context, String subjectId, String subjectName) {
        Intent intent = new Intent(context, QuestionRecordActivity.class);
        intent.putExtra(SUBJECT_ID, subjectId);
        intent.putExtra(SUBJECT_NAME, subjectName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_question_record;
    }

    @Override
    public void initView() {
        // The presenter is created before anything else because initView calls it at the end and
        // onDestroy releases it.
        mV2P = new TopicRecordActivityPresenter(this);
        setTitleInfo(mTitleBar, "做题记录");
        mSubjectId = getIntent().getStringExtra(SUBJECT_ID);
        mSubjectName = getIntent().getStringExtra(SUBJECT_NAME);
        tvSubjectName.setText(mSubjectName);
        // The adapter starts with no data; rows are added only by getQuestionRecordData.
        mAdapter = new TopicRecordAdapter(R.layout.learning_record_item, null);
        mRecyclerViewUtils = new RecyclerViewUtils()
                .initView(rvRecordList, mAdapter, mSmartRefreshLayout)
                .setLayoutManager(new LinearLayoutManager(mContext))
                .setEmptyViewTipTxt("-暂无数据-")
                .setAdapter();
        // Both row buttons open ExamTopicsActivity for that row's exam. tv_Anew passes exam_id and
        // classroom_id. tv_Analysis passes exam_id, the record's own id as log_exam_id, and a tag
        // extra.
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.tv_Anew) {
                Intent intent = new Intent(mContext, ExamTopicsActivity.class);
                // exam_id is sent as a String, converted with String.valueOf, while the other ids
                // are passed in their bean types.
                intent.putExtra("exam_id", String.valueOf(mAdapter.getData().get(i).getExam_id()));
                intent.putExtra("classroom_id", mAdapter.getData().get(i).getClassroom_id());
                startActivity(intent);
            } else if (view.getId() == R.id.tv_Analysis) {
                Intent intent = new Intent(mContext, ExamTopicsActivity.class);
                intent.putExtra("tag", "全部解析");
                intent.putExtra("exam_id", String.valueOf(mAdapter.getData().get(i).getExam_id()));
                intent.putExtra("log_exam_id", mAdapter.getData().get(i).getId());
                startActivity(intent);
            }
        });

        // Pull-to-refresh always reloads page 1 in refresh mode, whatever page the list has
        // reached.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> getQuestionRecordData(1, true));
        // 上拉加载后，要继续从当前的页码开始加载更多数据
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout ->
                getQuestionRecordData(curPage + 1, false));
        // curPage is still 1 here, so the first load is page 1 in refresh mode.
        getQuestionRecordData(curPage, true);
        // The subject and type lists load asynchronously. Each popup shows whatever its list holds
        // at the moment of the tap.
        mV2P.onGetSubjectData(this);
        mV2P.onGetTopicType(0, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class's own teardown.
        mV2P.onDestroy();
    }

    @Override
    public void onDataCallBack(List<TakeNotesBean.DataBean.ListBean> data) {

    }

    @Override
    public void onNotMoreData() {

    }

    /**
     * One handler serves both filter labels and tells them apart by view id.
     */
    @OnClick({R.id.tv_Subject_Name, R.id.tv_Type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Subject_Name:
                showSubjectList(mSubjectList);
                break;
            case R.id.tv_Type:
                showTopicList(mTypeList);
                break;
        }
    }

    @Override
    public void onGetSubjectDataCallBack(List<SubjectBean.DataBean> subjectBean) {
        // Finds the group whose list contains the current subject id and copies every subject of
        // that group into mSubjectList. For example, with groups {1,2} and {3,4} and mSubjectId
        // "4", the entries 3 and 4 are added.
        for (int i = 0; i < subjectBean.size(); i++) {
            for (int j = 0; j < subjectBean.get(i).getList().size(); j++) {
                // mSubjectId came from the Intent as a String, so each bean id is turned into a
                // String before comparing.
                if (mSubjectId.equals(String.valueOf(subjectBean.get(i).getList().get(j).getId()))) {
                    for (int k = 0; k < subjectBean.get(i).getList().size(); k++) {
                        CourseSubjectBean subject = new CourseSubjectBean();
                        subject.setId(subjectBean.get(i).getList().get(k).getId());
                        subject.setName(subjectBean.get(i).getList().get(k).getName());
                        mSubjectList.add(subject);
                    }
                }
            }
        }
    }

    @Override
    public void onGetTopicTypeDataCallBack(List<TypeListBean.DataBean> typeList) {
        // Only the reference is kept; showTopicList reads this list when the type label is tapped.
        this.mTypeList = typeList;

    }

    /**
     * Shows a popup one third of the window wide under the subject label, shifted 26 px left,
     * listing mSubjectList. Tapping an entry switches the subject filter.
     */
    private void showSubjectList(List<CourseSubjectBean> subjectBeanList) {
        //要为popWindow布局设置一个根布局
        View popupWindow_view = getLayoutInflater()
                .inflate(R.layout.layout_dropdown_list, null, false);
        //创建popWindow并设置宽高
        PopupWindow mSubjectPopupWindow = new PopupWindow(popupWindow_view,
                Tools.getWindowWidth(this) / 3,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //先调用measure方法测量内容宽高
        mSubjectPopupWindow.getContentView().measure(0, 0);
        //获取焦点
        mSubjectPopupWindow.setFocusable(true);
        //设置弹框在父容器显示位置
        mSubjectPopupWindow.showAsDropDown(tvSubjectName, -26, 0);
        //设置弹框中列表信息

        RecyclerView recycle_droplist = (RecyclerView) popupWindow_view.findViewById(R.id.recycle_droplist);
        recycle_droplist.setLayoutManager(new LinearLayoutManager(this));
        showSubjectListAdapter adapter = new showSubjectListAdapter(R.layout.item_dropdown_list,
                subjectBeanList);
        recycle_droplist.setAdapter(adapter);
        //实现点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //点击相应功能后，popWindow消失
                mSubjectName = subjectBeanList.get(position).getName();
                mSubjectId = String.valueOf(subjectBeanList.get(position).getId());
                tvSubjectName.setText(mSubjectName);
                getQuestionRecordData(1, true);
                mSubjectPopupWindow.dismiss();
            }
        });
    }

    /**
     * Works like showSubjectList, but for question types: the popup is anchored at tvType with no
     * offset, and a choice sets mTypeId.
     */
    private void showTopicList(List<TypeListBean.DataBean> typeList) {
        //要为popWindow布局设置一个根布局
        View popupWindow_view = getLayoutInflater()
                .inflate(R.layout.layout_dropdown_list, null, false);
        //创建popWindow并设置宽高
        PopupWindow mTopicPopupWindow = new PopupWindow(popupWindow_view,
                Tools.getWindowWidth(this) / 3,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //先调用measure方法测量内容宽高
        mTopicPopupWindow.getContentView().measure(0, 0);
        //获取焦点
        mTopicPopupWindow.setFocusable(true);
        //设置弹框在父容器显示位置
        mTopicPopupWindow.showAsDropDown(tvType, 0, 0);
        //设置弹框中列表信息

        RecyclerView recycle_droplist = (RecyclerView) popupWindow_view.findViewById(R.id.recycle_droplist);
        recycle_droplist.setLayoutManager(new LinearLayoutManager(this));
        ShowTopicListAdapter showTopicListAdapter = new ShowTopicListAdapter(R.layout.item_dropdown_list, typeList);


        recycle_droplist.setAdapter(showTopicListAdapter);
        //实现点击事件
        showTopicListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //点击相应功能后，popWindow消失
                tvType.setText(showTopicListAdapter.getData().get(position).getName());
                // The id is read from the adapter's data, which is the same typeList passed in, so
                // the position maps to the tapped entry.
                mTypeId = showTopicListAdapter.getData().get(position).getId();
                getQuestionRecordData(1, true);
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
     * Requests one page of records filtered by the current mSubjectId and mTypeId. isRefresh tells
     * the callback whether to reset the footer and load-more state. The request is tagged with the
     * activity's simple class name, the key OkGo uses to find requests by tag.
     */
    public void getQuestionRecordData(int page, final boolean isRefresh) {
        GetRequest<String> getRequest = OkGo.<String>get("https://api.sample.example/mv1/user/log-exam")
                .tag(mContext.getClass().getSimpleName())
                .params("page", page)
                .params("subject_id", mSubjectId)
                .params("type_id", mTypeId);
        getRequest.execute(new JsonDataCallBack(mContext) {
            @Override
            public void onDataSuccess(String data) {

                try {
                    // A Gson parse failure, or any other exception below, drops to the catch
                    // block, which resets the refresh or load-more spinner.
                    TakeNotesBean bean = new Gson().fromJson(data, TakeNotesBean.class);
                    // RecyclerView刷新成功后，要重置SmartRefreshLayout加载更多组件的状态
                    mRecyclerViewUtils.resetRefreshSatus(isRefresh);
                    // On a refresh the no-more footer is removed and load-more turned back on. The
                    // page check below may turn it off again.
                    if (isRefresh) {
                        mAdapter.removeAllFooterView();
                        // 重新打开SmartRefreshLayout加载更多组件，下方会根据网络请求的数据确定是否关闭
                        mSmartRefreshLayout.setEnableLoadMore(true);
                    }
                    // A reply with a data block but an empty list counts as no data and shows the
                    // empty view.
                    if (bean != null && bean.getData() != null &&
                            bean.getData().getList().size() > 0) {
                        mAdapter.addData(bean.getData().getList());
                        // The server's page arrives as a String and is parsed here; a non-numeric
                        // value throws into the catch block. For example, with page "3" and
                        // pageCount 3, the next lines show the no-more footer and stop load-more.
                        curPage = Integer.parseInt(bean.getData().getPagination().getPage());
                        if (curPage == bean.getData().getPagination().getPageCount()) {
                            // 把FooterView刷新到RecyclerView里面，告诉用户没有更多数据
                            mRecyclerViewUtils.showFooterViewNoMore();
                            // SmartRefreshLayout组件里加载更多组件的状态关掉掉（不再监听回调）
                            mSmartRefreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        // 空数据显示默认样式内容
                        mRecyclerViewUtils.showEmptyView(R.layout.view_record_default);
                    }
                } catch (Exception e) {
                    // Whatever the cause, the error branch is the same as for a failed request:
                    // the spinner matching isRefresh is reset.
                    e.printStackTrace();
                    // RecyclerView刷新失败后，要重置SmartRefreshLayout刷新组件的状态
                    mRecyclerViewUtils.resetErrorSatus(isRefresh);
                }

            }

            @Override
            public void onDataError(String data) {
                // On a failed request the error text is logged and the refresh or load-more
                // indicator is stopped, leaving the list as it was.
                LogUtils.e(data);
                // 请求失败后，要重置SmartRefreshLayout刷新和加载组件的状态
                mRecyclerViewUtils.resetErrorSatus(isRefresh);
            }
        });
    }

}
