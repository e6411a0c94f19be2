/*
 * Binds each course to a title row with a nested chapter list run by MyVideoPlay2Adapter. It
 * registers itself as that list's listener and relays chapter events to its own listener. Tapping
 * a chapter title flips that chapter's unfold flag and refreshes this whole outer adapter. After
 * each chapter list lays out, the row computes an offset for the chapter flagged last played. The
 * offset field is shared by all rows, and its value is added to the in-chapter offset the chapter
 * adapter reports.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;

public class MyVideoPlayAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean, BaseViewHolder>
        implements MyVideoPlay2Adapter.OnClickSelectVideoListener {
    /**
     * Starts at 0, so if no course finds a flagged chapter the inner offset passes up unchanged.
     * Each matching course row overwrites the value, so the last posted match wins.
     */
    private int offset;//自定义距离

    public interface OnClickSelectVideoListener {
        void onClickSelectVideoListener(int classId, int courseId, int listId);

        void onPlayVideoOffset(int offset);

        void onPlayLocalVideo(String videoName, String videoPath, int classId, int courseId, int listId);
    }

    private OnClickSelectVideoListener mListener;

    public void setListener(OnClickSelectVideoListener listener) {
        this.mListener = listener;
    }

    public MyVideoPlayAdapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final CourseDetailsBean.DataBean.CourseBean item) {
        helper.addOnClickListener(R.id.tv_Title);

        helper.setText(R.id.tv_Title, item.getName());

        final RecyclerView rv_Course_Catalogue = helper.getView(R.id.rv_Course_Catalogue);
        rv_Course_Catalogue.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) rv_Course_Catalogue.getItemAnimator()).setSupportsChangeAnimations(false);

        final MyVideoPlay2Adapter mCatalogue2Adapter = new MyVideoPlay2Adapter(R.layout.course_my_video_item2, item.getChapter());

        rv_Course_Catalogue.setLayoutManager(new LinearLayoutManager(mContext));
        rv_Course_Catalogue.setAdapter(mCatalogue2Adapter);
        // Every chapter event now passes through the overrides below before it reaches mListener.
        mCatalogue2Adapter.setListener(this);

        if (item.isUnfold()) {
            rv_Course_Catalogue.setVisibility(View.VISIBLE);

            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);

        } else {
            rv_Course_Catalogue.setVisibility(View.GONE);

            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);
        }

        mCatalogue2Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_Title:
                        // Flips the tapped chapter's flag in the shared data list, so the change
                        // survives the rebuild below.
                        if (mCatalogue2Adapter.getData().get(position).isUnfold()) {
                            mCatalogue2Adapter.getData().get(position).setUnfold(false);
                        } else {
                            mCatalogue2Adapter.getData().get(position).setUnfold(true);
                        }
                        // The outer adapter is notified, not the chapter adapter. Every course row
                        // rebinds and builds a new chapter adapter that reads the flipped flag.
                        notifyDataSetChanged();
                        break;
                }
            }
        });

        rv_Course_Catalogue.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < item.getChapter().size(); i++) {
                    if (item.getChapter().get(i).isLastPlayVideo() && rv_Course_Catalogue.getChildAt(i) != null) {
                        // For a child top of 300 px, where Tools.dip2px(25) returns 75, the offset
                        // is -300 - 116 - 75 = -491.
                        offset = -rv_Course_Catalogue.getChildAt(i).getTop() - 116 - Tools.dip2px(25);
                        break;
                    }
                }
            }
        });
    }

    /**
     * @desc 选择视频
     */
    @Override
    public void onClickSelectVideoListener(int classId, int courseId, int listId) {
        // Passes the ids through unchanged. mListener must be set before any chapter is tapped.
        mListener.onClickSelectVideoListener(classId, courseId, listId);
    }

    /**
     * @desc 播放本地视频
     */
    @Override
    public void onPlayLocalVideo(String videoName, String videoPath, int classId, int courseId, int listId) {
        // Forwards local playback details unchanged to the outer listener.
        mListener.onPlayLocalVideo(videoName, videoPath, classId, courseId, listId);
    }

    @Override
    public void onPlayVideoOffset(int offsets) {
        // Adds the stored chapter offset to the video offset inside that chapter. With -491 stored
        // and -240 reported, the listener gets -731. The sum uses whatever value offset holds when
        // the call arrives.
        mListener.onPlayVideoOffset(offset + offsets);
    }
}
