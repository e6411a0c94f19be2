/*
 * Lists the sections of one chapter for download and passes row clicks to an outside listener.
 * convert labels each row by looking up OkDownload's shared task map with a key built from the
 * section's classroom id, id and name. The label therefore reflects tasks already created
 * elsewhere under that same key. A click parses the section's course, parent and own ids into ints
 * and passes them, with the item, to the listener set through setListener.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.utils.SingleClickListener;

import java.util.List;

/**
 * 下载课程：一章里的小节列表。每行显示下载状态，点击交给外部监听去下载。
 */
public class DownloadVideoAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean, BaseViewHolder> {

    public interface OnClickSelectVideoListener {
        /**
         * 选择下载的小节
         *
         * @param courseId  课程 id
         * @param chapterId 章 id（小节的 parent_id）
         * @param itemId    小节 id
         */
        void onClickSelectVideoListener(int courseId, int chapterId, int itemId, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item);
    }

    /**
     * Must be set before any row is clicked, since the click handler calls it without a check.
     */
    private OnClickSelectVideoListener mListener;

    public void setListener(OnClickSelectVideoListener listener) {
        this.mListener = listener;
    }

    public DownloadVideoAdapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {
        helper.setText(R.id.tv_Title, item.getName());
        // 下载任务的 tag 与 DownloadVideoActivityModel 里的一致：classroom_id + id + name
        DownloadTask task = OkDownload.getInstance().getTaskMap().get(item.getClassroom_id() + item.getId() + item.getName());
        if (task == null) {
            helper.setText(R.id.tv_Download_Status, "下载");
        } else if (task.progress.status == Progress.FINISH) {
            helper.setText(R.id.tv_Download_Status, "已下载");
        } else {
            helper.setText(R.id.tv_Download_Status, "下载中");
        }
        helper.itemView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // The ids arrive as strings and must be numeric, or parseInt throws
                // NumberFormatException when the row is clicked.
                mListener.onClickSelectVideoListener(Integer.parseInt(item.getCourse_id()), Integer.parseInt(item.getParent_id()), Integer.parseInt(item.getId()), item);
            }
        });
    }
}
