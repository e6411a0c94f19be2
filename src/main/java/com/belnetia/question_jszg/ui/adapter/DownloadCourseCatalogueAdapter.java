/*
 * Lists courses, each row holding a nested DownloadCourseCatalogue2Adapter of chapters, which in
 * turn nests video lists, giving three levels. Video selections and newly created video adapters
 * travel up from the video adapter, through the chapter adapter, to this adapter and on to its own
 * listener. Tapping a chapter title flips that chapter's unfold flag and rebinds this whole
 * adapter. The rebind rebuilds the nested adapters from the same chapter objects, so the new flag
 * takes effect.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.CourseDetailsBean;

import java.util.List;

public class DownloadCourseCatalogueAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean, BaseViewHolder> implements DownloadCourseCatalogue2Adapter.OnClickSelectVideoListener {
    /**
     * Must be set before any nested callback fires, because both relay methods call it without a
     * null check.
     */
    private OnClickSelectVideoListener mListener;

    public void setListener(OnClickSelectVideoListener mListener) {
        this.mListener = mListener;
    }

    public DownloadCourseCatalogueAdapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean item) {
        helper.addOnClickListener(R.id.tv_Title);
        helper.setText(R.id.tv_Title, item.getName());
        RecyclerView mRvCourseCatalogue = helper.getView(R.id.rv_Course_Catalogue);
        mRvCourseCatalogue.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator)mRvCourseCatalogue.getItemAnimator()).setSupportsChangeAnimations(false);
        DownloadCourseCatalogue2Adapter mCatalogue2Adapter = new DownloadCourseCatalogue2Adapter(R.layout.course_catalogue_item2, item.getChapter());
        mRvCourseCatalogue.setLayoutManager(new LinearLayoutManager(mContext));
        mRvCourseCatalogue.setAdapter(mCatalogue2Adapter);
        mCatalogue2Adapter.setListener(this);
        // Course-level expand state. Course title taps are only registered through
        // addOnClickListener and reach whatever item-child listener is attached to this adapter.
        if (item.isUnfold()) {
            mRvCourseCatalogue.setVisibility(View.VISIBLE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            TextView textView = helper.getView(R.id.tv_Title);
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            mRvCourseCatalogue.setVisibility(View.GONE);
            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            TextView textView = helper.getView(R.id.tv_Title);
            textView.setCompoundDrawables(null, null, drawable, null);
        }

        // On a chapter title tap, the flag on the chapter object held in the nested adapter's data
        // flips from true to false or from false to true. Notifying this outer adapter rather than
        // the nested one rebinds every course row. Each rebind creates new chapter and video
        // adapters, so onGetDownloadVideoAdapter fires again for every rebound chapter.
        mCatalogue2Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_Title:
                        if (mCatalogue2Adapter.getData().get(position).isUnfold()) {
                            mCatalogue2Adapter.getData().get(position).setUnfold(false);
                        } else {
                            mCatalogue2Adapter.getData().get(position).setUnfold(true);
                        }
                        DownloadCourseCatalogueAdapter.this.notifyDataSetChanged();
                        break;
                }
            }

        });

    }

    @Override
    public void onClickSelectVideoListener(int groupPosition, int chapterPosition, int listPosition, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {
        // The three positions are forwarded in the order the chapter adapter supplied them; only
        // the parameter names differ between the two listener interfaces.
        mListener.onClickSelectVideoListener(groupPosition, chapterPosition, listPosition, item);
    }

    @Override
    public void onGetDownloadVideoAdapter(DownloadVideoAdapter mAdapter) {
        mListener.onGetDownloadVideoAdapter(mAdapter);
    }

    public interface OnClickSelectVideoListener {
        void onClickSelectVideoListener(int groupPosition, int chapterPosition, int listPosition, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item);

        void onGetDownloadVideoAdapter(DownloadVideoAdapter mAdapter);
    }
}
