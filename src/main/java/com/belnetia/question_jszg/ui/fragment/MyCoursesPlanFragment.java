/*
 * Lets the user pick one of their still-valid courses for a study plan. It loads the courses page
 * by page through the presenter and, when a row's child view is tapped, sends that course's id and
 * name back to AddPlanActivity. One instance is shared through a static field. onDestroy clears
 * that field only when it points at this instance, so the next getMyCoursesPlanFragment call then
 * creates a new one.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.bean.MyCurriculumBean;
import com.belnetia.question_jszg.iview.IMyCoursesPlanFragmentDataCallBackListener;
import com.belnetia.question_jszg.presenter.IMyCoursesPlanFragmentV2P;
import com.belnetia.question_jszg.presenter.MyCoursesPlanFragmentPresenter;
import com.belnetia.question_jszg.ui.activity.AddPlanActivity;
import com.belnetia.question_jszg.ui.adapter.MyCoursesPlanAdapter;

import java.util.List;

/**
 * 关联计划：我的课程。勾选一门课程后把它带回添加计划页面。
 */
public class MyCoursesPlanFragment extends BaseFragment implements IMyCoursesPlanFragmentDataCallBackListener {

    /**
     * Holds the shared instance between calls until that instance is destroyed.
     */
    private static MyCoursesPlanFragment mMyCoursesPlanFragment = null;
    private RecyclerView rvPlan;
    private MyCoursesPlanAdapter mAdapter;
    private IMyCoursesPlanFragmentV2P mV2P;
    /**
     * Shared by the first request and every load-more; it is raised before each later request.
     */
    private int page = 1;

    /**
     * Returns one shared instance held in a static field, created when none is held.
     */
    public static MyCoursesPlanFragment getMyCoursesPlanFragment() {
        if (mMyCoursesPlanFragment == null) {
            mMyCoursesPlanFragment = new MyCoursesPlanFragment();
        }
        return mMyCoursesPlanFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.plan;
    }

    @Override
    protected void initView() {
        rvPlan = getView().findViewById(R.id.rv_Plan);
        mV2P = new MyCoursesPlanFragmentPresenter(this);
        mAdapter = new MyCoursesPlanAdapter(R.layout.my_courses_plan_item, null);
        rvPlan.setLayoutManager(new LinearLayoutManager(getActivity()));
        // default_layout shows while there are no courses to pick.
        mAdapter.setEmptyView(R.layout.default_layout, rvPlan);
        rvPlan.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                mAdapter.setEnableLoadMore(true);
                // Load-more uses the same "effective" filter as the first page.
                mV2P.onRequestData(page, "effective", getActivity());
            }
        }, rvPlan);
        // A course is picked through a child-view click, so only the views the adapter registers
        // for child clicks react, not the whole row.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The picked course goes back to the AddPlanActivity below in the stack; CLEAR_TOP
                // closes this picker and delivers the extras through onNewIntent.
                Intent intent = new Intent(getActivity(), AddPlanActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // TYPE_COURSE tells AddPlanActivity which kind of item the id and name belong to.
                intent.putExtra("extra_type", AddPlanActivity.TYPE_COURSE);
                intent.putExtra("extra_id", mAdapter.getData().get(position).getClassroom_id());
                intent.putExtra("extra_name", mAdapter.getData().get(position).getClassroom_name());
                startActivity(intent);
            }
        });
        // Only courses still in their validity period can be planned.
        page = 1;
        // page was just reset so that a new view on the same shared instance starts again from
        // page 1.
        mV2P.onRequestData(page, "effective", getActivity());
    }

    @Override
    public void onDataCallBack(List<MyCurriculumBean.DataBean.ListBean> list) {
        // The first page comes with no load in progress, so completion is signalled only for later
        // pages.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        mAdapter.addData(list);
    }

    @Override
    public void onNotMoreData() {
        // Marks the list finished only while load-more is still enabled.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroy() {
        mV2P.onDestroy();
        // A fragment that is not held in the static field, such as one the system recreated,
        // leaves the shared instance in place.
        if (mMyCoursesPlanFragment == this) {
            mMyCoursesPlanFragment = null;
        }
        super.onDestroy();
    }
}
