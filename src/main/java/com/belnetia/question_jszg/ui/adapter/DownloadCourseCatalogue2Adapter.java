/*
 * Shows the chapters of one course, with each chapter row holding its own nested list of videos
 * built by a DownloadVideoAdapter. The adapter listens to every nested video adapter and relays
 * video selections unchanged to its own listener. It also hands each newly created video adapter
 * to that listener. A chapter's unfold flag decides whether its video list is visible and which
 * arrow sits at the end of the title.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.CourseDetailsBean;

import java.util.List;

public class DownloadCourseCatalogue2Adapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean, BaseViewHolder> implements DownloadVideoAdapter.OnClickSelectVideoListener {

    /**
     * Receives relayed video clicks and each new video adapter. setListener must be called before
     * the first bind, because convert calls this field without a null check.
     */
    private OnClickSelectVideoListener mListener;

    public void setListener(OnClickSelectVideoListener mListener) {
        this.mListener = mListener;
    }

    public DownloadCourseCatalogue2Adapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean.ChapterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean item) {
        helper.addOnClickListener(R.id.tv_Title);
        helper.setText(R.id.tv_Title, item.getName());
        RecyclerView mRvPlayVideo = helper.getView(R.id.rv_Play_Video);
        // Nested scrolling is turned off so the inner video list does not scroll on its own inside
        // the enclosing list.
        mRvPlayVideo.setNestedScrollingEnabled(false);
        // A new video adapter is created on every bind of this row. The listener therefore
        // receives a fresh instance each time the chapter is rebound, for example after the parent
        // adapter calls notifyDataSetChanged.
        DownloadVideoAdapter mAdapter = new DownloadVideoAdapter(R.layout.download_video_item, item.getList());
        mRvPlayVideo.setLayoutManager(new LinearLayoutManager(mContext));
        mRvPlayVideo.setAdapter(mAdapter);
        mAdapter.setListener(this);
        mListener.onGetDownloadVideoAdapter(mAdapter);
        // The expanded state shows the video list with a down arrow; the collapsed state hides it
        // with GONE and shows a right arrow. Both arrows need explicit bounds for
        // setCompoundDrawables.
        if (item.isUnfold()) {
            mRvPlayVideo.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            TextView textView = helper.getView(R.id.tv_Title);
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            mRvPlayVideo.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            TextView textView = helper.getView(R.id.tv_Title);
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    @Override
    public void onClickSelectVideoListener(int chapterPosition, int listPosition, int period_idx, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {
        // Passes the three positions and the item on in the same order they were received.
        mListener.onClickSelectVideoListener(chapterPosition, listPosition, period_idx, item);

    }

    public interface OnClickSelectVideoListener {
        void onClickSelectVideoListener(int chapterPosition, int listPosition, int period_idx, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item);
        void onGetDownloadVideoAdapter(DownloadVideoAdapter mAdapter);
    }


}
