/*
 * Shows the lessons whose offline video download is still in progress, each with a live icon and
 * percent. updateData restores OkDownload's unfinished tasks into the shared values list. It drops
 * any task whose file is gone, and turns the lesson beans kept in each task's progress.extra1 into
 * the rows. On bind, a DownloadVideoViewHolder finds the task whose lesson matches its row by
 * classroom id and id. It then registers a ListDownloadListener under a tag built by createTag, so
 * progress callbacks redraw that holder. Tapping the icon starts or pauses the matched task, or
 * asks mListener to begin a new download; unRegister detaches the tagged listeners.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.utils.LogDownloadListener;
import com.belnetia.question_jszg.utils.SingleClickListener;
import com.belnetia.question_jszg.utils.Tools;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 下载中的视频
 */
public class OffLineVideoListDownloadingAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean, OffLineVideoListDownloadingAdapter.DownloadVideoViewHolder> {

    /**
     * Percent format with two fraction digits: a fraction of 0.4567 is shown as 45.67%.
     */
    private NumberFormat numberFormat;
    /**
     * Tasks restored by the last updateData call; replaced on each call and searched by every
     * holder's bind.
     */
    private List<DownloadTask> values;

    /**
     * Called directly on an unmatched icon tap and on every finished download, so it must be set
     * before either can happen.
     */
    private OnClickSelectVideoListener mListener;
    public void setListener(OnClickSelectVideoListener listener) {
        mListener = listener;
    }


    public OffLineVideoListDownloadingAdapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> data) {
        super(layoutResId, data);

        // Fills values and the rows before numberFormat is set. This works only because rows are
        // bound later, during layout, and never inside the constructor.
        updateData();


        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
    }

    @Override
    protected void convert(DownloadVideoViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {
        if (item == null) {
            return;
        }
        helper.addOnClickListener(R.id.img_Download_Status_Icon);

        // Resets the row so a recycled view shows no name, progress or percent left over from
        // another lesson until bind fills them in.
        helper.setText(R.id.tv_Title, item.getName());
        helper.setText(R.id.tv_Name, "");
        helper.setProgress(R.id.pb_Video, 0);
        helper.setText(R.id.tv_Progress, "");

        if (item.isSelect()) {
            helper.setVisible(R.id.img_Select_Icon, true);

        } else {
            helper.setVisible(R.id.img_Select_Icon, false);
        }

        // With no restored tasks there is nothing to match, so the row keeps the cleared state set
        // above.
        if (values != null && values.size() > 0) {
            helper.bind(item);
        }

        helper.getView(R.id.img_Download_Status_Icon).setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // A task on the holder is acted on only when its lesson matches this row by both
                // classroom id and id.
                if (helper.task != null) {
                    Progress progress = helper.task.progress;
//                    用来判断当前缓存的是不是该试题
                    CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean dataBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
                    if (dataBean != null) {
                        if (dataBean.getClassroom_id().equals(item.getClassroom_id()) && dataBean.getId().equals(item.getId())) {
                            // LOADING pauses the task; PAUSE and ERROR start it again.
                            switch (progress.status) {
                                // NONE starts the task. WAITING and FINISH trigger no action,
                                // but the icon is still refreshed.
                                case Progress.NONE:
                                    helper.task.start();
                                    break;
                                case Progress.LOADING:
                                    helper.task.pause();
                                    break;
                                case Progress.PAUSE:
                                    helper.task.start();
                                    break;
                                case Progress.ERROR:
                                    helper.task.start();
                                    break;
                            }
                            // Redraws the icon and percent from the task's own progress object.
                            helper.refresh(progress);
                        }
                    }else {
//                        没有缓存
                        mListener.onClickSelectVideoListener(Integer.parseInt(item.getCourse_id()), Integer.parseInt(item.getParent_id()),Integer.parseInt(item.getId()),item);
                    }
                } else {
//                    没有缓存
                    mListener.onClickSelectVideoListener(Integer.parseInt(item.getCourse_id()), Integer.parseInt(item.getParent_id()),Integer.parseInt(item.getId()),item);
                }
            }
        });
    }

    /**
     * create a tag for the task from its lesson and download tag
     */
    private String createTag(DownloadTask task) {
        // The lesson bean stored with the download is cast here, so extra1 must hold one.
        CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean dataBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) task.progress.extra1;
        // Joins classroom id, lesson id and download tag into one string: "3", "12" and "abc" give
        // "312abc". bind and unRegister both build the tag here, so unRegister removes exactly the
        // listener bind added.
        return dataBean.getClassroom_id() + dataBean.getId()  + task.progress.tag;
    }

    public void updateData() {
        List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> downList = new ArrayList<>();
        // OkDownload.restore turns the stored unfinished download records into task objects.
        values = OkDownload.restore(DownloadManager.getInstance().getDownloading());
//        重新处理一下values
        for (int i = 0; i < values.size(); i++) {
            DownloadTask downloadTask = values.get(i);
            Progress progress = downloadTask.progress;
            // The task's file no longer exists. The task is removed with its file flag set, and
            // its preference entry, keyed by file path, is reset from the "1" that refresh writes
            // after encrypting.
            if (!new File(progress.filePath).exists()) {
                downloadTask.remove(true);
                Tools.SPUtilsSave(progress.filePath, "");
            } else {
                // Only tasks whose file still exists become rows, each shown as the lesson bean
                // kept in extra1.
                downList.add((CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1);
            }
        }
        // Replaces all rows with the rebuilt list and redraws them.
        setNewData(downList);
    }

    public void unRegister() {
        // Walks every task OkDownload holds, not just the bound ones; tasks with no lesson bean in
        // extra1 are skipped, as bind() never registers a listener on them.
        Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();
        for (DownloadTask task : taskMap.values()) {
            if (task.progress.extra1 instanceof CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) {
                task.unRegister(createTag(task));
            }
        }
    }

    public class DownloadVideoViewHolder extends BaseViewHolder {
        /**
         * Tag of the task this holder is bound to. ListDownloadListener compares its own tag
         * against it before redrawing.
         */
        private String tag;

        public DownloadVideoViewHolder(View view) {
            super(view);
        }

        /**
         * Task matched by the last bind and used by the icon click. It stays unset if no task
         * matched.
         */
        private DownloadTask task;

        private void setTask(DownloadTask task) {
            this.task = task;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Scans every restored task for one whose lesson has the same classroom id and id. For
         * each match it registers the tagged list listener and a logging listener, stores the tag
         * and task, and draws the current state. If several match, the last one stays on the
         * holder.
         */
        public void bind(CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean) {
            for (int i = 0; i < values.size(); i++) {
                DownloadTask downloadTask = values.get(i);
                Progress progress = downloadTask.progress;
                CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean dataBean = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) progress.extra1;
                if(dataBean != null) {
                    if (dataBean.getClassroom_id().equals(listBean.getClassroom_id()) && dataBean.getId().equals(listBean.getId())) {
                        String tag = createTag(downloadTask);
                        downloadTask.register(new ListDownloadListener(tag, this)).register(new LogDownloadListener());
                        setTag(tag);
                        setTask(downloadTask);
                        refresh(progress);
                    }
                }
            }
        }

        private void refresh(Progress progress) {
            // NONE, PAUSE and ERROR show the start icon, WAITING and LOADING the pause icon, and
            // FINISH the complete icon.
            switch (progress.status) {
                case Progress.NONE:
                    this.setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_start);
                    break;
                case Progress.PAUSE:
                    this.setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_start);
                    break;
                case Progress.ERROR:
                    this.setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_start);
                    break;
                case Progress.WAITING:
                    this.setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_pause);
                    break;
                case Progress.LOADING:
                    this.setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_pause);
                    break;
                case Progress.FINISH:
                    this.setVisible(R.id.img_Download_Status_Icon, true);
                    setImageResource(R.id.img_Download_Status_Icon, R.mipmap.download_complete);
//                    如果是加密视频就加密一下
                    if (Tools.isEncryptVideo(progress.filePath)){
                        Tools.encryptVideo(progress.filePath);
//                    加密完成写入一下缓存
                        Tools.SPUtilsSave(progress.filePath, "1");
                    }
                    break;
            }
            // The bar takes whole percents by truncation: a fraction of 0.4567 sets the bar to 45
            // and the text to 45.67%.
            setText(R.id.tv_Progress, numberFormat.format(progress.fraction));
            ((ProgressBar) getView(R.id.pb_Video)).setProgress((int) (progress.fraction * 100));
        }
    }

    /**
     * Download callbacks for one task, carrying the tag made by createTag and the holder it was
     * registered from.
     */
    private class ListDownloadListener extends DownloadListener {
        private DownloadVideoViewHolder holder;

        ListDownloadListener(Object tag, DownloadVideoViewHolder holder) {
            super(tag);
            this.holder = holder;
        }

        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // A holder recycled for another lesson now holds a different tag. The check keeps this
            // task's progress from being drawn over that row.
            if (tag.equals(holder.getTag())) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only printed. The icon changes when a later progress callback reports the
            // new status.
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Rebuilds the rows from OkDownload's unfinished tasks, then tells the host to refresh
            // its video lists.
            updateData();
//            调用一下下载完成，刷新一下视频列表
            mListener.onDownComplete();
        }

        @Override
        public void onRemove(Progress progress) {

        }
    }

    public interface OnClickSelectVideoListener {
        /**
         * Receives the row's course, parent and lesson ids parsed as ints, so they must be numeric
         * strings, plus the lesson bean itself.
         */
        void onClickSelectVideoListener(int course_id, int parent_id, int id, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean listBean);
        void onDownComplete();
    }

}
