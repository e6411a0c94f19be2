/*
 * Shows a paged list of live classes for one subject, with two dropdowns to switch between parent
 * and child subjects. initView reads the subject and filter, wires the views and asks the
 * presenter for the subject tree. onGetSubjectDataCallBack flattens that tree into parent and
 * child lists, names the current choice and requests the list. Results come back through
 * onDataCallBack, which appends them, and onNotMoreData, which ends load-more. A dropdown pick in
 * showSubjectList changes subject_id, empties the list and starts again from page 1. Tapping an
 * item opens LiveActivity with the item's id as classroom_id.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.CourseSubjectBean;
import com.belnetia.question_jszg.bean.LiveListBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.iview.ILiveListActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.ILiveListActivityV2P;
import com.belnetia.question_jszg.presenter.LiveListActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.LiveListActivityAdapter;
import com.belnetia.question_jszg.ui.adapter.showSubjectListAdapter;
import com.belnetia.question_jszg.ui.custom_view.CustomLoadMoreView;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称 直播课程列表页面
 * Extras: subject_id (String, required) and is_free (int: 1 公开课直播, 0 直播套餐; absent means
 * both). The subject can be changed with the two dropdowns, as in PublicClassActivity.
 */
public class LiveListActivity extends BaseActivity implements ILiveListActivityDataCallBackListener {

    private TextView tvSubjectName;
    private TextView tvSubjectItemName;
    private RecyclerView rvLiveList;

    private LiveListActivityAdapter mAdapter;
    private ILiveListActivityV2P mV2P;
    /**
     * 1-based page number. Load-more adds one before each request; choosing a subject sets it
     * back to 1.
     */
    private int page = 1;
    /**
     * is_free filter; -1 sends no filter
     */
    private int isFree;
    /**
     * subject_id is sent with every list request. mTempSubject_id is the parent of the current
     * subject; it filters the second dropdown and replaces the synthetic "全部" id 0.
     */
    private String subject_id, mTempSubject_id;
    /**
     * Top-level subjects
     */
    private List<CourseSubjectBean> mCourseSubjectBeans = new ArrayList<>();
    /**
     * Child subjects of every parent, each keeping its parent_id
     */
    private List<CourseSubjectBean> mSubjectBeans = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.live_list;
    }

    @Override
    public void initView() {
        // A missing extra leaves subject_id null, so no subject matches it in
        // onGetSubjectDataCallBack and tvSubjectName is not set from the tree.
        subject_id = getIntent().getStringExtra("subject_id");
        mTempSubject_id = subject_id;
        // -1 is the default when is_free is absent, and it selects the generic title below.
        isFree = getIntent().getIntExtra("is_free", -1);

        TitleBar titleBar = findViewById(R.id.tb_live_list_title_bar);
        if (isFree == 1) {
            setTitleInfo(titleBar, "公开课直播");
        } else if (isFree == 0) {
            setTitleInfo(titleBar, "直播套餐");
        } else {
            setTitleInfo(titleBar, "直播课程");
        }
        tvSubjectName = findViewById(R.id.tv_Subject_Name);
        tvSubjectItemName = findViewById(R.id.tv_Subject_Item_Name);
        rvLiveList = findViewById(R.id.rv_Live_List);
        tvSubjectName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSubjectList(tvSubjectName, mCourseSubjectBeans, true);
            }
        });
        tvSubjectItemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "全部" (id 0) first, then the children of the current parent
                List<CourseSubjectBean> beans = new ArrayList<>();
                // A new synthetic entry is made on each open; the picker turns its id 0 back into
                // the parent id.
                CourseSubjectBean allBean = new CourseSubjectBean();
                allBean.setId(0);
                allBean.setName("全部");
                beans.add(allBean);
                for (int i = 0; i < mSubjectBeans.size(); i++) {
                    // Parent ids are compared as strings because mTempSubject_id is a String; e.g.
                    // with mTempSubject_id "5" a child whose parent_id is 5 is kept.
                    if (String.valueOf(mSubjectBeans.get(i).getParent_id()).equals(mTempSubject_id)) {
                        beans.add(mSubjectBeans.get(i));
                    }
                }
                showSubjectList(tvSubjectItemName, beans, false);
            }
        });

        mV2P = new LiveListActivityPresenter(this);
        mAdapter = new LiveListActivityAdapter(R.layout.live_list_item, null);
        rvLiveList.setLayoutManager(new LinearLayoutManager(this));
        View emptyView = getLayoutInflater().inflate(R.layout.default_layout, null);
        TextView tvTip = emptyView.findViewById(R.id.tv_Tip);
        tvTip.setText("暂无直播，敬请关注！");
        mAdapter.setEmptyView(emptyView);
        rvLiveList.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request, so the first load-more asks for page 2; only
                // a subject pick sets it back.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, isFree, subject_id, LiveListActivity.this);
            }
        }, rvLiveList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(LiveListActivity.this, LiveActivity.class);
                // The position indexes the adapter's own data, which is the list as drawn.
                intent.putExtra("classroom_id", mAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

        // The list is requested once the subjects arrive, so both dropdowns can show names.
        mV2P.onGetSubjectData(this);
    }

    @Override
    public void onGetSubjectDataCallBack(List<SubjectBean.DataBean> list) {
        // Both lists are rebuilt from scratch, so a repeated callback does not duplicate entries.
        mCourseSubjectBeans.clear();
        mSubjectBeans.clear();
        // Set to "全部" first; the child loop below overwrites it only when subject_id is a child.
        tvSubjectItemName.setText("全部");
        for (int i = 0; i < list.size(); i++) {
            CourseSubjectBean courseSubjectBean = new CourseSubjectBean();
            courseSubjectBean.setId(list.get(i).getId());
            courseSubjectBean.setName(list.get(i).getName());
            mCourseSubjectBeans.add(courseSubjectBean);
            // When subject_id is a parent, only the first label changes here and mTempSubject_id
            // keeps the value set in initView.
            if (String.valueOf(list.get(i).getId()).equals(subject_id)) {
                tvSubjectName.setText(list.get(i).getName());
            }
            // Example: with subject_id "12" and a parent 3 whose children include 12, the loop
            // sets mTempSubject_id to "3", the first label to the parent's name and the second to
            // the child's.
            for (int j = 0; j < list.get(i).getList().size(); j++) {
                SubjectBean.DataBean.ListBeanX child = list.get(i).getList().get(j);
                CourseSubjectBean subjectBean = new CourseSubjectBean();
                subjectBean.setId(child.getId());
                subjectBean.setName(child.getName());
                subjectBean.setParent_id(child.getParent_id());
                mSubjectBeans.add(subjectBean);
                // The subject from the intent is a child: remember its parent and show both names.
                if (String.valueOf(child.getId()).equals(subject_id)) {
                    mTempSubject_id = String.valueOf(child.getParent_id());
                    tvSubjectName.setText(list.get(i).getName());
                    tvSubjectItemName.setText(child.getName());
                }
            }
        }
        // Sent only after the loop, so both labels and mTempSubject_id are final; on first load
        // page is 1.
        mV2P.onRequestData(page, isFree, subject_id, this);
    }

    @Override
    public void onDataCallBack(List<LiveListBean.DataBean.ListBean> list) {
        // Only a load-more request leaves the adapter loading, so a request made by a subject pick
        // skips this.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        // Always appends: a subject pick has already emptied the list with setNewData(null), so
        // its page 1 starts from nothing.
        mAdapter.addData(list);
    }

    @Override
    public void onNotMoreData() {
        // Checked so loadMoreEnd runs only while load-more is on.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * Dropdown a third of the window wide under anchor. Picking a parent queries that parent and
     * resets the second dropdown to "全部"; picking a child queries the child ("全部" queries the
     * parent). Both reload from page 1.
     */
    private void showSubjectList(final TextView anchor, final List<CourseSubjectBean> subjectBeanList, final boolean isParent) {
        View contentView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // The width is a third of Tools.getWindowWidth(this) by integer division, e.g. 1080 gives
        // 360.
        final PopupWindow popupWindow = new PopupWindow(contentView, Tools.getWindowWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the popup takes key input, which lets Back dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(anchor, 0, 0);
        RecyclerView rv = contentView.findViewById(R.id.recycle_droplist);
        rv.setLayoutManager(new LinearLayoutManager(this));
        showSubjectListAdapter adapter = new showSubjectListAdapter(R.layout.item_dropdown_list, subjectBeanList);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                CourseSubjectBean bean = subjectBeanList.get(position);
                anchor.setText(bean.getName());
                // subject_id takes the picked id first, and the branches below adjust it.
                subject_id = String.valueOf(bean.getId());
                if (isParent) {
                    // A parent pick becomes the filter for the child dropdown, and its label is
                    // reset so a child name from the old parent is not left showing.
                    mTempSubject_id = subject_id;
                    tvSubjectItemName.setText("全部");
                } else if (bean.getId() == 0) {
                    // The "全部" row queries the parent instead of 0, e.g. after picking parent 3 it
                    // sends "3".
                    subject_id = mTempSubject_id;
                }
                // The page is reset and the old items are cleared before the request, so the new
                // subject starts at its first page and addData does not mix two subjects.
                page = 1;
                mAdapter.setNewData(null);
                mV2P.onRequestData(page, isFree, subject_id, LiveListActivity.this);
                popupWindow.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mV2P.onDestroy();
    }
}
