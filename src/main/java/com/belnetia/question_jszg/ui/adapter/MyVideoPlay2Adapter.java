/*
 * Binds each chapter to a title row with a nested list of its videos, built on each bind with
 * PlayVideoAdapter. The chapter's unfold flag decides whether that list is visible, which arrow
 * the title shows, and whether the divider is drawn. The title is a child click target, so an
 * enclosing adapter can toggle the flag. Play taps in the nested list become listener calls that
 * carry ids parsed from strings, and choose local playback when the video has a local path. After
 * layout, the row reports how far the last-played video sits from the top of the list.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.CourseDetailsBean;

import java.util.List;

public class MyVideoPlay2Adapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean, BaseViewHolder> {
    /**
     * Receives play requests and offsets. It is called without a null check, including from the
     * posted runnable, so setListener must run before rows bind.
     */
    private OnClickSelectVideoListener mListener;

    public interface OnClickSelectVideoListener {
        void onClickSelectVideoListener(int classId, int courseId, int listId);

        void onPlayVideoOffset(int offset);

        void onPlayLocalVideo(String videoName, String videoPath, int classId, int courseId, int listId);
    }

    public void setListener(OnClickSelectVideoListener listener) {
        this.mListener = listener;
    }

    public MyVideoPlay2Adapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean.ChapterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final CourseDetailsBean.DataBean.CourseBean.ChapterBean item) {
        helper.addOnClickListener(R.id.tv_Title);

        helper.setText(R.id.tv_Title, item.getName());

        final RecyclerView rv_Play_Video = helper.getView(R.id.rv_Play_Video);
        rv_Play_Video.setNestedScrollingEnabled(false);

        final PlayVideoAdapter mPlayVideoAdapter = new PlayVideoAdapter(R.layout.play_my_video_item, item.getList());

        mPlayVideoAdapter.setBuyStatus(1);
        rv_Play_Video.setLayoutManager(new LinearLayoutManager(mContext));
        rv_Play_Video.setAdapter(mPlayVideoAdapter);

        if (item.isUnfold()) {
            rv_Play_Video.setVisibility(View.VISIBLE);
            // When the chapter is expanded the divider is hidden, and the video list takes its
            // place below the title.
            helper.setVisible(R.id.v_Line, false);

            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_down);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // first or the arrow would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);

        } else {
            helper.setVisible(R.id.v_Line, true);
            rv_Play_Video.setVisibility(View.GONE);

            Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.arrow_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Title)).setCompoundDrawables(null, null, drawable, null);
        }

        // The last row hides its divider whatever its unfold state, so with 3 chapters the row at
        // position 2 has none.
        if (helper.getLayoutPosition() + 1 == getData().size()) {
            helper.setVisible(R.id.v_Line, false);
        }

        mPlayVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_Play:
                        // A non-null local path selects offline playback. Otherwise only the ids
                        // are passed on. The arguments go in as course id, chapter id, video id.
                        // Integer.parseInt throws NumberFormatException if any of these strings is
                        // not numeric.
                        if (mPlayVideoAdapter.getData().get(position).getLocalVideo() != null) {
                            mListener.onPlayLocalVideo(mPlayVideoAdapter.getData().get(position).getName(),
                                    mPlayVideoAdapter.getData().get(position).getLocalVideo(),
                                    Integer.parseInt(item.getCourse_id()),
                                    Integer.parseInt(item.getId()),
                                    Integer.parseInt(mPlayVideoAdapter.getData().get(position).getId()));
                        } else {
                            mListener.onClickSelectVideoListener(Integer.parseInt(item.getCourse_id()),
                                    Integer.parseInt(item.getId()),
                                    Integer.parseInt(mPlayVideoAdapter.getData().get(position).getId()));
                        }
                        break;
                }
            }
        });


        // Posting defers the search until the nested list has laid out its children. The first
        // video flagged as last played, with an attached child at the same index, is reported as
        // the negative of that child's top; a top of 240 px gives -240. Indexes with no attached
        // child are passed over.
        rv_Play_Video.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < item.getList().size(); i++) {
                    if (item.getList().get(i).isLastPlayVideo() && rv_Play_Video.getChildAt(i) != null) {
                        mListener.onPlayVideoOffset(-rv_Play_Video.getChildAt(i).getTop());
                        break;
                    }
                }
            }
        });
    }
}
