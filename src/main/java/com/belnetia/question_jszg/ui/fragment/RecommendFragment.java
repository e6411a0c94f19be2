/*
 * Shows a paged list of curriculum items for one teacher id and opens the video player for a
 * tapped item. getInstance hands out a single shared instance, and onDestroy clears it. initView
 * builds the presenter and the adapter, but nothing loads until setData supplies the id and
 * requests page 1. After that, the load-more listener asks for the following pages with the same
 * id, and onNotMoreData ends paging.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.bean.ComboPackageBean;
import com.belnetia.question_jszg.bean.CurriculumBean;
import com.belnetia.question_jszg.iview.IRecommendFragmentDataCallBackListener;
import com.belnetia.question_jszg.presenter.IRecommendFragmentV2P;
import com.belnetia.question_jszg.presenter.RecommendFragmentPresenter;
import com.belnetia.question_jszg.ui.activity.CurriculumVideoPlaying;
import com.belnetia.question_jszg.ui.adapter.CurriculumAdapter;
import com.belnetia.question_jszg.ui.custom_view.CustomLoadMoreView;

import java.util.List;

public class RecommendFragment extends BaseFragment implements IRecommendFragmentDataCallBackListener{
    private IRecommendFragmentV2P mV2P;
    private CurriculumAdapter mAdapter;
    /**
     * Shared by every caller of getInstance until it is destroyed.
     */
    private static RecommendFragment recommendFragment;
    /**
     * Next page to request; setData resets it to 1, and each load-more increments it first.
     */
    private int  page=1;
    /**
     * Id kept from setData so that load-more requests reuse it.
     */
    private String teacher_id;

    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;

    Unbinder unbinder;


    @Override
    protected int getLayoutId() {
        return R.layout.recommend;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views onto this fragment after the base class inflates the layout; the
        // unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Creates the shared instance on the first call or after the previous one is destroyed; later
     * calls return that same object.
     */
    public static RecommendFragment getInstance()
    {
        if (recommendFragment==null)
        {
            recommendFragment=new RecommendFragment();
        }
        return recommendFragment;
    }

    @Override
    protected void initView()
    {
        mV2P=new RecommendFragmentPresenter(this);

        mAdapter=new CurriculumAdapter(R.layout.recommended_item,null);
        rvRecommend.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRecommend.setAdapter(mAdapter);

        // Replaces the adapter's default load-more footer with CustomLoadMoreView.
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), CurriculumVideoPlaying.class);
                // With these flags, an existing CurriculumVideoPlaying in the task has the
                // activities above it cleared and receives this intent in onNewIntent, instead of
                // a new instance being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Items are ComboPackageBean.DataBean.ListBean, and combo_id is sent as
                // "classroom_id".
                intent.putExtra("classroom_id",mAdapter.getData().get(position).getCombo_id());
                startActivity(intent);
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                page++;
                mAdapter.setEnableLoadMore(true);
                // Example: after setData loads page 1, the first load-more asks for page 2 with
                // the same teacher_id and the same value 2.
                mV2P.onRequestData(page, 2, teacher_id,getActivity());
            }
        }, rvRecommend);

    }

    @Override
    public void onNotMoreData() {
        // Ends paging only while load-more is enabled.
        if (mAdapter.isLoadMoreEnable()){
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        mV2P.onDestroy();
        // Clears the static reference only if it still points to this instance, so a newer
        // instance created by getInstance is kept.
        if (recommendFragment == this) {
            recommendFragment = null;
        }

    }

    /**
     * Must run after initView, because mV2P is created there. It resets the page to 1 and requests
     * it.
     */
    public void setData(String subject_id){
        // The argument named subject_id is stored in teacher_id, which load-more reuses.
        this.teacher_id = subject_id;
        page = 1;
        mV2P.onRequestData(page, 2, subject_id,getActivity());
    }


    @Override
    public void onDataCallBack(List<CurriculumBean.DataBean.ListBean> mList) {

    }
}
