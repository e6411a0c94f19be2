/*
 * Shows teachers in a two-column grid, page by page, and uses the "tag" argument to choose between
 * the followed-teachers request and the general ranking request. initView reads subject_id and
 * tag, starts the page-1 request through the presenter and sets up the adapter. The adapter's
 * load-more listener repeats the same choice for the next page. Results come back through
 * onDataCallBack, which appends them, and onNotMoreData, which ends paging. The ButterKnife
 * binding is created in onCreateView and released, together with the presenter, in onDestroyView.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.bean.RankingTeacherBean;
import com.belnetia.question_jszg.iview.IRankingTeacherFragmentDataCallBackListener;
import com.belnetia.question_jszg.presenter.IRankingTeacherFragmentV2P;
import com.belnetia.question_jszg.presenter.RankingTeacherFragmentPresenter;
import com.belnetia.question_jszg.ui.activity.TeacherIntroduceActivity;
import com.belnetia.question_jszg.ui.adapter.TeacherAdapter;

import java.util.List;

public class RankingTeacherFragment extends BaseFragment implements IRankingTeacherFragmentDataCallBackListener {

    /**
     * Page to request from the presenter; it is incremented before each load-more request and
     * never reset.
     */
    private int page = 1;

    private IRankingTeacherFragmentV2P mV2P;
    private TeacherAdapter mTeacherAdapter;

    @BindView(R.id.rv_Teacher)
    RecyclerView rvTeacher;

    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.ranking_teacher_list;
    }

    @Override
    protected void initView() {

        mV2P = new RankingTeacherFragmentPresenter(this);
        Bundle bundle = getArguments();
        // getArguments() must be non-null; a missing subject_id reads as 0, and a missing tag
        // falls through to the general ranking request.
        final int subject_id = bundle.getInt("subject_id");
        final String tag = bundle.getString("tag");

        // Only this exact label selects the followed-teachers request; any other tag, or null,
        // uses onRequestData.
        if (tag != null && tag.equals("关注的老师")) {
            mV2P.onAttentionTeacherData(page, subject_id, getActivity());
        } else {
            mV2P.onRequestData(page, subject_id, getActivity());
        }

        mTeacherAdapter = new TeacherAdapter(R.layout.teacher_item, null);
        rvTeacher.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The empty view is set before any data arrives, so the grid shows the default layout
        // until the first rows are added.
        mTeacherAdapter.setEmptyView(R.layout.default_layout, rvTeacher);
        rvTeacher.setAdapter(mTeacherAdapter);
        mTeacherAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: the first load-more after the initial load asks for page 2.
                page++;
                mTeacherAdapter.setEnableLoadMore(true);
                if (tag != null && tag.equals("关注的老师")) {
                    mV2P.onAttentionTeacherData(page, subject_id, getActivity());
                } else {
                    mV2P.onRequestData(page, subject_id, getActivity());
                }
            }
        }, rvTeacher);
        mTeacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), TeacherIntroduceActivity.class);
                // Items are cast to RankingTeacherBean.DataBean.ListBean, so the adapter must hold
                // only that type.
                intent.putExtra("teacher_id", ((RankingTeacherBean.DataBean.ListBean) adapter.getData().get(position)).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class, after it has been inflated.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is destroyed here together with the view binding.
        unbinder.unbind();
        mV2P.onDestroy();
    }

    @Override
    public void onDataCallBack(List<RankingTeacherBean.DataBean.ListBean> mList) {
        // Closes the loading footer of a pending load-more before appending; on the first page no
        // load is in progress, so the rows are simply added.
        if (mTeacherAdapter.isLoading()) {
            mTeacherAdapter.loadMoreComplete();
        }
        mTeacherAdapter.addData(mList);
    }

    @Override
    public void onNotMoreData() {
        // Marks paging as finished only while load-more is enabled.
        if (mTeacherAdapter.isLoadMoreEnable()) {
            mTeacherAdapter.loadMoreEnd();
        }
    }
}
