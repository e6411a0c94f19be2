/*
 * Binds chapter rows, each with a title and an inner RecyclerView of its videos, and forwards
 * video play taps to a listener. Each bind builds a fresh PlayVideoAdapter over the chapter's list
 * and hands it the current buyStatus, so buyStatus must be set before rows are bound to take
 * effect. The chapter's unfold flag decides whether the video list shows and which arrow ends the
 * title; CourseCatalogueAdapter flips that flag through the tv_Title child click.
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

public class CourseCatalogue2Adapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean, BaseViewHolder> {
    /**
     * Two callbacks for a video tap: one carries only ids, the other also a local file path and
     * the video name.
     */
    public interface OnClickSelectVideoListener {
        /**
         * 选择播放视频
         */
        void onClickSelectVideoListener(int courseId, int chapterId, int videoId);

        /**
         * 播放本地视频
         */
        void onPlayLocalVideo(String name, String path, int courseId, int chapterId, int videoId);
    }

    /**
     * 视频选择回调
     */
    private OnClickSelectVideoListener mListener;

    /**
     * 设置视频选择回调
     */
    public void setListener(OnClickSelectVideoListener listener) {
        this.mListener = listener;
    }

    public CourseCatalogue2Adapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean.ChapterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseDetailsBean.DataBean.CourseBean.ChapterBean item) {
        helper.addOnClickListener(R.id.tv_Title);
        helper.setText(R.id.tv_Title, item.getName());

        final RecyclerView rvPlay_Video = helper.getView(R.id.rv_Play_Video);
        // Nested scrolling is turned off so the inner list does not scroll by itself inside the
        // outer list.
        rvPlay_Video.setNestedScrollingEnabled(false);
        // A new inner adapter per bind means the chapter bean, not the adapter, is what carries
        // state between binds.
        PlayVideoAdapter playVideoAdapter = new PlayVideoAdapter(R.layout.play_video_item, item.getList());
        playVideoAdapter.setBuyStatus(buyStatus);
        rvPlay_Video.setLayoutManager(new LinearLayoutManager(mContext));
        rvPlay_Video.setAdapter(playVideoAdapter);
        if (item.isUnfold()) {
            rvPlay_Video.setVisibility(View.VISIBLE);
            Drawable img_down = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            // setCompoundDrawables draws a drawable only with bounds set, here its minimum width
            // and height.
            img_down.setBounds(0, 0, img_down.getMinimumWidth(), img_down.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, img_down, null);
        } else {
            rvPlay_Video.setVisibility(View.GONE);
            Drawable img_down = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            img_down.setBounds(0, 0, img_down.getMinimumWidth(), img_down.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, img_down, null);
        }
        playVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_Play:
                        // A video with a non-null local path is played from that path with its
                        // name; otherwise only the ids go out. Course, chapter and video ids are
                        // strings parsed with Integer.parseInt, so a non-numeric id throws
                        // NumberFormatException.
                        if (playVideoAdapter.getData().get(position).getLocalVideo() != null) {
                            mListener.onPlayLocalVideo(playVideoAdapter.getData().get(position).getName(), playVideoAdapter.getData().get(position).getLocalVideo(), Integer.parseInt(item.getCourse_id()), Integer.parseInt(item.getId()), Integer.parseInt(playVideoAdapter.getData().get(position).getId()));
                        } else {
                            mListener.onClickSelectVideoListener(Integer.parseInt(item.getCourse_id()), Integer.parseInt(item.getId()), Integer.parseInt(playVideoAdapter.getData().get(position).getId()));
                        }
                        break;
                }
            }
        });
    }

    /**
     * Purchase state handed to each new PlayVideoAdapter at bind time; changing it affects only
     * rows bound afterwards.
     */
    private int buyStatus;

    public void setBuyStatus(int buyStatus) {
        this.buyStatus = buyStatus;
    }
}
