/*
 * Shows a two-column grid of courses of one type and pages results from a presenter. initView
 * reads the default subject id from stored settings and the type from the arguments, then requests
 * page 1. The presenter answers through onDataCallBack, which appends items, or onNotMoreData,
 * which ends paging. Load-more increments the page and requests again, and RequestNetworkData
 * restarts at page 1 for a given subject and year. Tapping a card opens the course details with
 * that item's id.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.bean.CourseListBean;
import com.belnetia.question_jszg.iview.ICourseListFragmentDataCallBackListener;
import com.belnetia.question_jszg.presenter.CourseListFragmentPresenter;
import com.belnetia.question_jszg.presenter.ICourseListFragmentV2P;
import com.belnetia.question_jszg.ui.activity.CourseDetailsActivity;
import com.belnetia.question_jszg.ui.adapter.CourseListItemAdapter;
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;

public class CourseListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener, ICourseListFragmentDataCallBackListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private CourseListItemAdapter adapter;
    private ICourseListFragmentV2P mV2P;
    /**
     * One-based page number; raised on each load-more and reset to 1 by RequestNetworkData.
     */
    private int page = 1;
    private int classroom_type;
    private int defaultSubjectId;

    /**
     *
     * 课程类型
     */
    public static CourseListFragment newInstance(int type) {
        CourseListFragment fragment = new CourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_only_recycleview;
    }

    @Override
    protected void initView() {
        // parseInt throws NumberFormatException if the stored value is not an integer string.
        defaultSubjectId = Integer.parseInt(Tools.SPUtilsGet("defaultSubjectId"));
        classroom_type = getArguments().getInt("type");//选择的课程类型
        mV2P = new CourseListFragmentPresenter(this);
        initRecycleView();

        // The last argument is the year, 0 (all years) here and on load-more.
        mV2P.onRequestData(page,classroom_type,defaultSubjectId,0,getActivity());
    }

    private void initRecycleView() {
        // A null list makes the adapter start empty; rows only arrive through addData.
        adapter = new CourseListItemAdapter(R.layout.item_rlv_course_list, null);
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, after page 1 loads, reaching the end of the list requests page 2,
                // then 3, and so on.
                page++;
                adapter.setEnableLoadMore(true);
                mV2P.onRequestData(page,classroom_type,defaultSubjectId,0,getActivity());
            }
        },recycleView);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), CourseDetailsActivity.class);
        // The row is cast to ListBean; its id is a string that is parsed into the int "id" extra.
        CourseListBean.DataBean.ListBean listBean = (CourseListBean.DataBean.ListBean) adapter.getData().get(position);

        intent.putExtra("id", Integer.parseInt(listBean.getId()));
        startActivity(intent);
    }

    @Override
    public void onDataCallBack(List<CourseListBean.DataBean.ListBean> mBeanList) {
        // Closes the loading footer before appending, so the next scroll to the end can trigger
        // another request.
        if (adapter.isLoading()) {
            adapter.loadMoreComplete();
        }
        adapter.addData(mBeanList);

    }

    @Override
    public void onNotMoreData() {
        // loadMoreEnd shows the end footer and stops further load-more requests.
        if (adapter.isLoadMoreEnable()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroy() {
        mV2P.onDestroy();
        super.onDestroy();
    }

    /**
     * Clears the items in place and requests page 1 for the given subject and
     * year. Results append through onDataCallBack.
     */
    public void RequestNetworkData(int subjectId, int year) {
        // The backing list is cleared in place and the adapter notified before page 1 is
        // re-requested; results append to the now-empty list.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        page = 1;
        mV2P.onRequestData(page,classroom_type,subjectId,year,getActivity());
    }
}
