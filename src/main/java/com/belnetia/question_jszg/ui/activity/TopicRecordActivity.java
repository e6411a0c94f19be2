/*
 * Lists the user's answered exams page by page, filtered by a subject and an optional question
 * type chosen from two drop-down popups. initView wires the paging adapter and asks the presenter
 * for subject and type lists. The subject callback narrows the subjects to the group that holds
 * the saved default subject and makes the first record request. Records come back through
 * onDataCallBack and are appended, and onNotMoreData ends paging. Every filter change resets page
 * to 1, clears the list and requests again; each row can open ExamTopicsActivity to redo the exam
 * or see its full analysis.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.CourseSubjectBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.TakeNotesBean;
import com.belnetia.question_jszg.bean.TypeListBean;
import com.belnetia.question_jszg.iview.ITopicRecordActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.ITopicRecordActivityV2P;
import com.belnetia.question_jszg.presenter.TopicRecordActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.ShowTopicListAdapter;
import com.belnetia.question_jszg.ui.adapter.TopicRecordAdapter;
import com.belnetia.question_jszg.ui.adapter.showSubjectListAdapter;
import com.belnetia.question_jszg.ui.custom_view.CustomLoadMoreView;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TopicRecordActivity extends BaseActivity implements ITopicRecordActivityDataCallBackListener {
    @BindView(R.id.tv_Subject_Name)
    TextView tvSubjectName;
    @BindView(R.id.tv_Type)
    TextView tvType;
    @BindView(R.id.ll_Title)
    LinearLayout llTitle;

    @BindView(R.id.tb_topic_record_title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.rv_Topic_Record)
    RecyclerView rvTopicRecord;


    private ITopicRecordActivityV2P mV2P;
    private TopicRecordAdapter mAdapter;

    /**
     * Question types from the presenter; null until onGetTopicTypeDataCallBack runs, and handed to
     * the type popup as is.
     */
    private List<TypeListBean.DataBean> dataBeans;

    /**
     * 1-based page sent with every request; load-more increments it and any filter change resets
     * it to 1.
     */
    private int page = 1;

    /**
     * Starts as the saved default subject id and is replaced by the first subject of its group
     * once subjects arrive.
     */
    private String subject_id;
    /**
     * Stays null until the user picks a type, and is passed as is in every request before that.
     */
    private String type_id;

    /**
     * Subjects from the same group as the default subject, filled by onGetSubjectDataCallBack and
     * shown in the subject popup.
     */
    private List<CourseSubjectBean> mCourseSubjectBeans = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.topic_record;
    }

    @Override
    public void initView() {
        setTitleInfo(mTitleBar, "做题记录");

        // Read before any request so onGetSubjectDataCallBack can match it against the subject
        // lists.
        subject_id = Tools.SPUtilsGet("defaultSubjectId");
        mV2P = new TopicRecordActivityPresenter(this);
        mAdapter = new TopicRecordAdapter(R.layout.learning_record_item, null);
        rvTopicRecord.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, so this empty view shows until records arrive.
        mAdapter.setEmptyView(R.layout.view_record_default, rvTopicRecord);
        rvTopicRecord.setAdapter(mAdapter);

        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the next page with the current filters; onDataCallBack ends the loading
                // state when the rows arrive.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, subject_id, type_id, TopicRecordActivity.this);
            }
        }, rvTopicRecord);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both buttons open ExamTopicsActivity for the tapped row's exam. The redo branch
                // also passes the classroom id, and the analysis branch passes a tag and this
                // record's id.
                if (view.getId() == R.id.tv_Anew) {
                    // 重新做题
                    Intent intent = new Intent(TopicRecordActivity.this, ExamTopicsActivity.class);
                    intent.putExtra("exam_id", String.valueOf(mAdapter.getData().get(position).getExam_id()));
                    intent.putExtra("classroom_id", mAdapter.getData().get(position).getClassroom_id());
                    TopicRecordActivity.this.startActivity(intent);

                } else if (view.getId() == R.id.tv_Analysis) {
                    // 全部解析
                    Intent intent = new Intent(TopicRecordActivity.this, ExamTopicsActivity.class);
                    intent.putExtra("tag", "全部解析");
                    intent.putExtra("exam_id", String.valueOf(mAdapter.getData().get(position).getExam_id()));
                    intent.putExtra("log_exam_id", mAdapter.getData().get(position).getId());
                    TopicRecordActivity.this.startActivity(intent);

                }
            }
        });

        // Both lists load asynchronously; the first record request is only sent from the subject
        // callback, so nothing is listed until it returns.
        mV2P.onGetSubjectData(this);
        mV2P.onGetTopicType(0, this);
    }

    @OnClick({R.id.tv_Subject_Name, R.id.tv_Type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Subject_Name:
                showSubjectList(mCourseSubjectBeans);
                break;
            case R.id.tv_Type:
                // dataBeans is still null here if the type list has not arrived yet.
                showTopicList(dataBeans);
                break;
        }
    }

    /**
     * Opens a year-month-day picker; choosing a date clears the list and resets page to 1 but
     * sends no new request.
     */
    public void setDate() {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                new SimpleDateFormat("yyyy-MM-dd");
                mAdapter.setNewData(null);
                page = 1;
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build()
                .show();
    }

    @Override
    public void onDataCallBack(List<TakeNotesBean.DataBean.ListBean> data) {
        // A load-more request leaves the adapter in its loading state; it is closed before
        // appending so a later scroll can trigger the next page.
        if (mAdapter.isLoading())
            mAdapter.loadMoreComplete();

        mAdapter.addData(data);
    }

    @Override
    public void onGetSubjectDataCallBack(List<SubjectBean.DataBean> data) {
        // Walks each subject group. When a subject in the group has an id equal to subject_id,
        // every subject of that group is copied, in order, into mCourseSubjectBeans. Ids are
        // compared as strings because subject_id comes from preferences. Example: with groups {1,
        // 2} and {3, 4} and subject_id "4", the list becomes 3, 4.
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getList().size(); j++) {
                if (String.valueOf(data.get(i).getList().get(j).getId()).equals(subject_id)) {
                    for (int k = 0; k < data.get(i).getList().size(); k++) {
                        CourseSubjectBean bean = new CourseSubjectBean();
                        bean.setId(data.get(i).getList().get(k).getId());
                        bean.setName(data.get(i).getList().get(k).getName());
                        mCourseSubjectBeans.add(bean);
                    }
                }
            }
        }
        // Needs at least one match; with none the record list stays empty.
        if (mCourseSubjectBeans.isEmpty())
            return;
        // The first subject of the matched group becomes the active filter, even when the saved
        // default was a later one; in the example above subject_id changes from "4" to "3".
        tvSubjectName.setText(mCourseSubjectBeans.get(0).getName());
        subject_id = String.valueOf(mCourseSubjectBeans.get(0).getId());
        mV2P.onRequestData(page, subject_id, type_id, TopicRecordActivity.this);
    }

    @Override
    public void onGetTopicTypeDataCallBack(List<TypeListBean.DataBean> data) {
        dataBeans = data;
    }

    @Override
    public void onNotMoreData() {
        // loadMoreEnd marks the list as fully loaded so no more pages are requested.
        if (mAdapter.isLoadMoreEnable())
            mAdapter.loadMoreEnd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mV2P.onDestroy();
    }

    private void showSubjectList(List<CourseSubjectBean> subjectBeanList) {
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // The popup is a third of the window width and as tall as its content; measuring with
        // unspecified specs gives the content its natural size.
        PopupWindow mSubjectPopupWindow = new PopupWindow(view, Tools.getWindowWidth(this) / 3, LinearLayout.LayoutParams.WRAP_CONTENT);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mSubjectPopupWindow.getContentView().measure(widthMeasureSpec, heightMeasureSpec);
        // 设置点击问题外以及返回键时，可消失
        mSubjectPopupWindow.setFocusable(true);
        // The x offset of -26 pixels shifts the popup left of the subject label.
        mSubjectPopupWindow.showAsDropDown(tvSubjectName, -26, 0);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        showSubjectListAdapter adapter = new showSubjectListAdapter(R.layout.item_dropdown_list, subjectBeanList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Picking a subject keeps the current type, restarts from page 1 with an empty
                // list and requests again.
                tvSubjectName.setText(subjectBeanList.get(position).getName());
                subject_id = String.valueOf(subjectBeanList.get(position).getId());
                page = 1;
                mAdapter.setNewData(null);
                mV2P.onRequestData(page, subject_id, type_id, TopicRecordActivity.this);
                mSubjectPopupWindow.dismiss();
            }
        });
    }

    private void showTopicList(List<TypeListBean.DataBean> dataBeanList) {
        View view = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        PopupWindow mTopicPopupWindow = new PopupWindow(view, Tools.getWindowWidth(this) / 3, LinearLayout.LayoutParams.WRAP_CONTENT);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mTopicPopupWindow.getContentView().measure(widthMeasureSpec, heightMeasureSpec);
        // 设置点击问题外以及返回键时，可消失
        mTopicPopupWindow.setFocusable(true);
        mTopicPopupWindow.showAsDropDown(tvType, 0, 0);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ShowTopicListAdapter showTopicListAdapter = new ShowTopicListAdapter(R.layout.item_dropdown_list, dataBeanList);
        recyclerView.setAdapter(showTopicListAdapter);
        showTopicListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a type keeps the current subject and restarts paging from page 1 in the
                // same way.
                tvType.setText(showTopicListAdapter.getData().get(position).getName());
                type_id = showTopicListAdapter.getData().get(position).getId();
                page = 1;
                mAdapter.setNewData(null);
                mV2P.onRequestData(page, subject_id, type_id, TopicRecordActivity.this);
                mTopicPopupWindow.dismiss();
            }
        });
        mTopicPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }
}
