/*
 * Shows a course catalogue as rows of courses that fold open to their chapters and lessons, and
 * passes play taps up to the host activity. Both the data and the purchase status can arrive
 * before or after the view exists. setData and setBuyStatus always store the value and push it to
 * the adapter only when one exists. initView builds the adapter from whatever was stored.
 * onDestroyView drops the adapter, so later setter calls only store until the view is built again.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.ui.activity.ComboDetailActivity;
import com.belnetia.question_jszg.ui.activity.CourseDetailsActivity;
import com.belnetia.question_jszg.ui.activity.CurriculumVideoPlaying;
import com.belnetia.question_jszg.ui.adapter.CourseCatalogueAdapter;

import java.util.List;

/**
 * 课纲目录：课程 → 章 → 节三级列表。
 * 点击播放的回调交给所在的 Activity（ComboDetailActivity、CurriculumVideoPlaying、CourseDetailsActivity）；
 * 本地视频只有前两者会标记，所以播放本地视频只转给它们。
 * setData、setBuyStatus 可能在页面创建之前调用，数据先保存，页面创建后再显示。
 */
public class CourseCatalogueFragment extends BaseFragment implements CourseCatalogueAdapter.OnClickSelectVideoListener {

    private RecyclerView rvCatalogue;
    private CourseCatalogueAdapter mAdapter;
    /**
     * Last list passed to setData, kept so that a view created later starts with it.
     */
    private List<CourseDetailsBean.DataBean.CourseBean> mData;
    /**
     * 购买状态，0：未购买
     */
    private int buyStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_catalogue;
    }

    @Override
    protected void initView() {
        rvCatalogue = getView().findViewById(R.id.rv_Catalogue);
        // mData is still null if setData has not run yet, and the adapter then starts empty.
        mAdapter = new CourseCatalogueAdapter(R.layout.course_catalogue_item, mData);
        // Applies a status that was set before the view existed.
        mAdapter.setBuyStatus(buyStatus);
        mAdapter.setListener(this);
        // Change animations are switched off on the next line, so folding a row with
        // notifyItemChanged redraws it in place instead of cross-fading.
        rvCatalogue.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) rvCatalogue.getItemAnimator()).setSupportsChangeAnimations(false);
        rvCatalogue.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_Title) {
                    // 展开或收起该课程的章列表
                    CourseDetailsBean.DataBean.CourseBean courseBean = mAdapter.getData().get(position);
                    // Only the flag on the bean changes. notifyItemChanged then rebinds that one
                    // row, which redraws it open or closed.
                    courseBean.setUnfold(!courseBean.isUnfold());
                    mAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    /**
     * 设置目录数据
     */
    public void setData(List<CourseDetailsBean.DataBean.CourseBean> data) {
        this.mData = data;
        // Before initView, or after onDestroyView, there is no adapter, so the list is only
        // stored.
        if (mAdapter != null) {
            mAdapter.setNewData(data);
        }
    }

    /**
     * 设置购买状态，未购买时只有免费的小节可以试听
     */
    public void setBuyStatus(int buyStatus) {
        this.buyStatus = buyStatus;
        if (mAdapter != null) {
            mAdapter.setBuyStatus(buyStatus);
            // Every row is rebound, because the status decides which lessons in every course may
            // be played.
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClickSelectVideoListener(int courseId, int chapterId, int videoId) {
        // Dispatch depends on the host's runtime type. In any other host the tap does nothing.
        if (getActivity() instanceof ComboDetailActivity) {
            ((ComboDetailActivity) getActivity()).onClickSelectVideoListener(courseId, chapterId, videoId);
        } else if (getActivity() instanceof CurriculumVideoPlaying) {
            ((CurriculumVideoPlaying) getActivity()).onClickSelectVideoListener(courseId, chapterId, videoId);
        } else if (getActivity() instanceof CourseDetailsActivity) {
            ((CourseDetailsActivity) getActivity()).onClickSelectVideoListener(courseId, chapterId, videoId);
        }
    }

    @Override
    public void onPlayLocalVideo(String name, String path, int courseId, int chapterId, int videoId) {
        // Only these two hosts take local playback. In a CourseDetailsActivity, or any other host,
        // the call does nothing.
        if (getActivity() instanceof ComboDetailActivity) {
            ((ComboDetailActivity) getActivity()).onPlayLocalVideo(name, path, courseId, chapterId, videoId);
        } else if (getActivity() instanceof CurriculumVideoPlaying) {
            ((CurriculumVideoPlaying) getActivity()).onPlayLocalVideo(name, path, courseId, chapterId, videoId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With these cleared, the setters fall back to storing only, and the fragment holds no
        // views once its layout is gone.
        rvCatalogue = null;
        mAdapter = null;
    }
}
