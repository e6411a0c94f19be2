/*
 * Lists one teacher's live classes page by page. newInstance stores the teacher id in the
 * arguments; initView reads it, builds the presenter and adapter, and requests page 1. Pages are
 * appended in onDataCallBack, scrolling to the end requests the next page, and onNotMoreData
 * closes paging. A click on a row's child view opens LiveActivity for that class.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.bean.LiveListBean;
import com.belnetia.question_jszg.iview.ITeacherIntroduceLiveFragmentDataCallBackListener;
import com.belnetia.question_jszg.presenter.ITeacherIntroduceLiveFragmentV2P;
import com.belnetia.question_jszg.presenter.TeacherIntroduceLiveFragmentPresenter;
import com.belnetia.question_jszg.ui.activity.LiveActivity;
import com.belnetia.question_jszg.ui.adapter.TeacherIntroduceLiveAdapter;
import com.belnetia.question_jszg.ui.custom_view.CustomLoadMoreView;

import java.util.List;

/**
 * 老师介绍页 直播：the teacher's live classes. The row button opens the live detail screen, as the
 * live tab does.
 */
public class TeacherIntroduceLiveFragment extends BaseFragment implements ITeacherIntroduceLiveFragmentDataCallBackListener {

    private RecyclerView recycleView;
    private TeacherIntroduceLiveAdapter mAdapter;
    private ITeacherIntroduceLiveFragmentV2P mV2P;
    /**
     * The next page to request. It starts at 1 and is incremented before each load-more request.
     */
    private int page = 1;
    private String teacher_id;

    /**
     * The teacher id travels in the arguments so that it survives the system recreating the
     * fragment.
     */
    public static TeacherIntroduceLiveFragment newInstance(String teacher_id) {
        TeacherIntroduceLiveFragment fragment = new TeacherIntroduceLiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("teacher_id", teacher_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_only_recycleview;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Looked up from the base class's inflated view so that initView can attach the adapter.
        recycleView = view.findViewById(R.id.recycle_view);
        return view;
    }

    @Override
    protected void initView() {
        teacher_id = getArguments().getString("teacher_id");
        mV2P = new TeacherIntroduceLiveFragmentPresenter(this);
        // Starts empty; each page is appended with addData.
        mAdapter = new TeacherIntroduceLiveAdapter(R.layout.teacher_introduce_live_item, null);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setEmptyView(R.layout.default_layout, recycleView);
        recycleView.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), LiveActivity.class);
                // The tapped row's class id, taken from the adapter's data at that position.
                intent.putExtra("classroom_id", mAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                // Keeps load-more switched on while the next page is fetched.
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, teacher_id, getActivity());
            }
        }, recycleView);
        mV2P.onRequestData(page, teacher_id, getActivity());
    }

    @Override
    public void onDataCallBack(List<LiveListBean.DataBean.ListBean> liveList) {
        // loadMoreComplete applies only when this result answers a load-more; the first page
        // arrives with none running.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        // Appends the page: for example, 10 classes on page 1 and 5 on page 2 give 15 rows.
        mAdapter.addData(liveList);
    }

    @Override
    public void onNotMoreData() {
        // Shows the end footer and stops load-more unless it is already off.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the presenter created in initView.
        mV2P.onDestroy();
        super.onDestroy();
    }
}
