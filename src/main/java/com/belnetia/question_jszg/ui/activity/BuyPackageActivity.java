/*
 * Lists the user's purchased question banks for one subject at a time, one page per request.
 * initView asks the presenter for subjects first, and onGetSubjectDataCallBack picks the first
 * subject and requests page 1. onDataCallBack appends each page that comes back, and onNotMoreData
 * closes paging. The dropdown built in showSubjectList swaps subject_id, resets page and the list,
 * and reloads, so page and subject_id are the state every request reads.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.CourseSubjectBean;
import com.belnetia.question_jszg.bean.MyQuestionBankBean;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.iview.IBuyPackageActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.BuyPackageActivityPresenter;
import com.belnetia.question_jszg.presenter.IBuyPackageActivityV2P;
import com.belnetia.question_jszg.ui.adapter.BuyPackageAdapter;
import com.belnetia.question_jszg.ui.adapter.showSubjectListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 已购题库：按科目列出用户购买的题库，点"做题"进入题库详情。
 */
public class BuyPackageActivity extends BaseActivity implements IBuyPackageActivityDataCallBackListener {

    private TextView tvSubjectName;
    private RecyclerView rvBuyPackage;
    private IBuyPackageActivityV2P mV2P;
    private BuyPackageAdapter mAdapter;
    /**
     * Current page number: starts at 1, grows by one per load-more and returns to 1 when the
     * subject changes.
     */
    private int page = 1;
    /**
     * Null until a subject list arrives, and stays null if that list is empty, since no subject is
     * chosen then.
     */
    private String subject_id;
    private List<CourseSubjectBean> mCourseSubjectBeans = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.activity_buy_package;
    }

    @Override
    public void initView() {
        tvSubjectName = findViewById(R.id.tv_Subject_Name);
        rvBuyPackage = findViewById(R.id.rv_Buy_Package);
        findViewById(R.id.img_Back).setOnClickListener(v -> finish());
        tvSubjectName.setOnClickListener(v -> showSubjectList(mCourseSubjectBeans));

        mV2P = new BuyPackageActivityPresenter(this);
        // Subjects come first because every book request needs a subject_id.
        mV2P.onGetSubjectData(this);

        // Starts with no data; rows arrive only through addData in onDataCallBack.
        mAdapter = new BuyPackageAdapter(R.layout.buy_package_item, null);
        rvBuyPackage.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setEmptyView(R.layout.default_layout, rvBuyPackage);
        rvBuyPackage.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> {
            // The page is bumped before the request, so after page 1 the next call asks for page
            // 2.
            page++;
            mAdapter.setEnableLoadMore(true);
            mV2P.onRequestData(page, subject_id, BuyPackageActivity.this);
        }, rvBuyPackage);
        //做题：进入题库详情
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_Topic) {
                MyQuestionBankBean.DataBean.ListBean item = mAdapter.getData().get(position);
                Intent intent = new Intent(mContext, QuestionBankDetailsActivity.class);
                intent.putExtra("classroom_id", item.getClassroom_id());
                intent.putExtra("subject_id", item.getSubject_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onGetSubjectDataCallBack(List<SubjectBean.DataBean> list) {
        // Cleared first so a repeated callback replaces the subjects instead of duplicating them.
        mCourseSubjectBeans.clear();
        for (int i = 0; i < list.size(); i++) {
            CourseSubjectBean bean = new CourseSubjectBean();
            bean.setId(list.get(i).getId());
            bean.setName(list.get(i).getName());
            mCourseSubjectBeans.add(bean);
        }
        // With no subjects nothing is requested and the list shows only its empty view.
        if (mCourseSubjectBeans.size() == 0) {
            return;
        }
        // Defaults to the first subject, then fetches the first page.
        subject_id = String.valueOf(mCourseSubjectBeans.get(0).getId());
        tvSubjectName.setText(mCourseSubjectBeans.get(0).getName());
        mV2P.onRequestData(page, subject_id, this);
    }

    @Override
    public void onDataCallBack(List<MyQuestionBankBean.DataBean.ListBean> list) {
        // Ends the load-more spinner only when a load-more caused this result; the first page
        // arrives with none in progress.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(list);
    }

    @Override
    public void onNotMoreData() {
        // Marks the list as fully loaded, so scrolling to the bottom stops requesting further
        // pages.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    private void showSubjectList(List<CourseSubjectBean> subjectBeanList) {
        View showAllView = getLayoutInflater().inflate(R.layout.layout_dropdown_list, null);
        // The popup is as wide as the subject label so the dropdown lines up under it; a new popup
        // and adapter are built on every tap.
        PopupWindow mSubjectPopupWindow = new PopupWindow(showAllView, tvSubjectName.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mSubjectPopupWindow.setFocusable(true);
        mSubjectPopupWindow.showAsDropDown(tvSubjectName, 0, 0);

        RecyclerView recyclerView = showAllView.findViewById(R.id.recycle_droplist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        showSubjectListAdapter adapter = new showSubjectListAdapter(R.layout.item_dropdown_list, subjectBeanList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            // Switch subject, reset paging, clear the list, then reload from page 1.
            tvSubjectName.setText(subjectBeanList.get(position).getName());
            subject_id = String.valueOf(subjectBeanList.get(position).getId());
            page = 1;
            // Clearing before the request keeps rows of the old subject from mixing with the new
            // page 1 that onDataCallBack appends.
            mAdapter.setNewData(null);
            mV2P.onRequestData(page, subject_id, BuyPackageActivity.this);
            mSubjectPopupWindow.dismiss();
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity's own teardown.
        mV2P.onDestroy();
        super.onDestroy();
    }
}
