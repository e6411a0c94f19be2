/*
 * Lists one teacher's courses page by page and opens the course player on a tapped row.
 * newInstance stores the teacher id in the arguments; initView reads it, builds the presenter and
 * adapter, and requests page 1. Each page arrives in onDataCallBack and is appended, scrolling to
 * the end bumps page and requests the next one, and onNotMoreData closes paging. page and
 * teacher_id are shared between initView's listeners and the callbacks.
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
import com.belnetia.question_jszg.bean.CurriculumBean;
import com.belnetia.question_jszg.iview.ITeacherIntroduceCurriculumFragmentDataCallBackListener;
import com.belnetia.question_jszg.presenter.ITeacherIntroduceCurriculumFragmentV2P;
import com.belnetia.question_jszg.presenter.TeacherIntroduceCurriculumFragmentPresenter;
import com.belnetia.question_jszg.ui.activity.CurriculumVideoPlaying;
import com.belnetia.question_jszg.ui.adapter.TeacherIntroduceCurriculumAdapter;
import com.belnetia.question_jszg.ui.custom_view.CustomLoadMoreView;

import java.util.List;

/**
 * 老师介绍页 课程：the teacher's courses, one page at a time. A tap opens the course player.
 */
public class TeacherIntroduceCurriculumFragment extends BaseFragment implements ITeacherIntroduceCurriculumFragmentDataCallBackListener {

    private RecyclerView recycleView;
    private TeacherIntroduceCurriculumAdapter mAdapter;
    private ITeacherIntroduceCurriculumFragmentV2P mV2P;
    /**
     * The next page to request. It starts at 1 and is incremented just before each load-more
     * request, so the second request asks for page 2.
     */
    private int page = 1;
    private String teacher_id;

    /**
     * The id goes into the arguments rather than a field so that it is restored when the system
     * recreates the fragment.
     */
    public static TeacherIntroduceCurriculumFragment newInstance(String teacher_id) {
        TeacherIntroduceCurriculumFragment fragment = new TeacherIntroduceCurriculumFragment();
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
        // Looked up from the view inflated by the base class so that initView can attach the
        // adapter to it.
        recycleView = view.findViewById(R.id.recycle_view);
        return view;
    }

    @Override
    protected void initView() {
        teacher_id = getArguments().getString("teacher_id");
        mV2P = new TeacherIntroduceCurriculumFragmentPresenter(this);
        // Starts with no data. Pages are appended with addData, so the list grows across requests.
        mAdapter = new TeacherIntroduceCurriculumAdapter(R.layout.teacher_introduce_curriculum_item, null);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // default_layout is shown while the adapter holds no items, for example when the teacher
        // has no courses.
        mAdapter.setEmptyView(R.layout.default_layout, recycleView);
        recycleView.setAdapter(mAdapter);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CurriculumVideoPlaying.class);
                // CLEAR_TOP with SINGLE_TOP reuses a player already in the task: activities above
                // it are finished and it receives the new intent instead of a second copy
                // starting.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // position indexes the adapter's data list, so the id sent is the tapped course's
                // own id.
                intent.putExtra("classroom_id", mAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so after the first page has loaded, reaching the
                // end asks for page 2, then page 3, and so on.
                page++;
                mAdapter.setEnableLoadMore(true);
                mV2P.onRequestData(page, 0, teacher_id, getActivity());
            }
        }, recycleView);
        // The type argument is not sent by the model, so 0 is passed.
        mV2P.onRequestData(page, 0, teacher_id, getActivity());
    }

    @Override
    public void onDataCallBack(List<CurriculumBean.DataBean.ListBean> curriculumList) {
        // loadMoreComplete is needed only when this result answers a load-more. The first page
        // arrives while no load-more is running.
        if (mAdapter.isLoading()) {
            mAdapter.loadMoreComplete();
        }
        // Appends rather than replaces: a first page of 10 courses followed by a second of 10
        // leaves 20 rows.
        mAdapter.addData(curriculumList);
    }

    @Override
    public void onNotMoreData() {
        // loadMoreEnd shows the end footer and stops further load-more requests. The check skips
        // it when load-more is already switched off.
        if (mAdapter.isLoadMoreEnable()) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the presenter created in initView before the base class tears down.
        mV2P.onDestroy();
        super.onDestroy();
    }
}
