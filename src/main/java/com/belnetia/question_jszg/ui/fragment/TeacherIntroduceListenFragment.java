/*
 * Lists one teacher's courses with audition lessons, page by page. newInstance stores the teacher
 * id in the arguments; initView reads it, wires the adapter's listeners and requests page 1. Each
 * page is appended in onDataCallBack, scrolling to the end requests the next page, and
 * onNotMoreData closes paging. A course title click flips that item's unfold flag and redraws the
 * row. The adapter's own video listener opens the player on the chosen course.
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
import com.belnetia.question_jszg.bean.AuditionCourseBean;
import com.belnetia.question_jszg.iview.ITeacherIntroduceListenFragmentDataCallBackListener;
import com.belnetia.question_jszg.presenter.ITeacherIntroduceListenFragmentV2P;
import com.belnetia.question_jszg.presenter.TeacherIntroduceListenFragmentPresenter;
import com.belnetia.question_jszg.ui.activity.CurriculumVideoPlaying;
import com.belnetia.question_jszg.ui.adapter.TeacherIntroduceListenAdapter;
import com.belnetia.question_jszg.ui.custom_view.CustomLoadMoreView;

import java.util.List;

/**
 * 老师介绍页 试听：the teacher's courses that have audition lessons. A course title opens or closes
 * its chapters; a lesson's audition button opens that course in the player.
 */
public class TeacherIntroduceListenFragment extends BaseFragment implements ITeacherIntroduceListenFragmentDataCallBackListener {

    private RecyclerView recycleView;
    private TeacherIntroduceListenAdapter mAdapter;
    private ITeacherIntroduceListenFragmentV2P mV2P;
    /**
     * The next page to request. It starts at 1 and is incremented before each load-more request.
     */
    private int page = 1;
    private String teacher_id;

    /**
     * The id goes into the arguments so that it survives the system recreating the fragment.
     */
    public static TeacherIntroduceListenFragment newInstance(String teacher_id) {
        TeacherIntroduceListenFragment fragment = new TeacherIntroduceListenFragment();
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
        mV2P = new TeacherIntroduceListenFragmentPresenter(this);
        // Starts empty; addData appends each page, so the list grows across requests.
        mAdapter = new TeacherIntroduceListenAdapter(R.layout.teacher_introduce_listen_item, null);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setEmptyView(R.layout.default_layout, recycleView);
        recycleView.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the title view toggles. Clicks on the row's other child views are ignored
                // here.
                if (view.getId() == R.id.tv_Title) {
                    AuditionCourseBean.DataBean.ListBeanX item = mAdapter.getData().get(position);
                    // The open or closed state is kept on the data item itself, so it stays with
                    // the course when rows scroll out of view and are rebound.
                    item.setUnfold(!item.isUnfold());
                    // Rebinds only this row, which lets the adapter draw it with the new unfold
                    // state without refreshing the whole list.
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
        mAdapter.setListener(new TeacherIntroduceListenAdapter.OnClickSelectVideoListener() {
            @Override
            public void onClickSelectVideoListener(String id, String course_id, String chapter_id, String list_id) {
                // The player opens on the course (classroom) the lesson belongs to.
                Intent intent = new Intent(getActivity(), CurriculumVideoPlaying.class);
                // Reuses a player already in the task rather than stacking a second one:
                // activities above it are finished and it receives this intent.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("classroom_id", id);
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
    public void onDataCallBack(List<AuditionCourseBean.DataBean.ListBeanX> auditionCourseList) {
        // loadMoreComplete is needed only when this result answers a load-more, not for the first
        // page.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        // Appends the page, so page 2's courses follow page 1's.
        mAdapter.addData(auditionCourseList);
    }

    @Override
    public void onNotMoreData() {
        // Closes paging with the end footer unless load-more is already off.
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
