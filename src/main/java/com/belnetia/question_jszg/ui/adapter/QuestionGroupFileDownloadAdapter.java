/*
 * Shows a list of PDF files, each row with a name, a state label and a progress bar, and links
 * each row to a stored OkDownload task whose extra1 bean has the same name. updateData restores
 * every task from DownloadManager into values and redraws the list. For each row, convert calls
 * the holder's bind, which registers a ListDownloadListener under the createTag key so that
 * progress callbacks refresh that row. A click on the state label starts, pauses or opens the task
 * according to its status, and rows without a usable task go to the OnClickDownloadListener.
 * unRegister removes listeners using the same keys.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding4.view.RxView;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.PDFFileDataBean;
import com.belnetia.question_jszg.ui.activity.PDFActivity;
import com.belnetia.question_jszg.utils.LogDownloadListener;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.StringUtils;
import com.belnetia.question_jszg.utils.Tools;

import java.io.File;
import java.text.NumberFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class QuestionGroupFileDownloadAdapter extends BaseQuickAdapter<PDFFileDataBean, QuestionGroupFileDownloadAdapter.DownloadVideoViewHolder> {

    /**
     * Tasks restored by updateData and replaced on each call; bind scans all of them for every
     * row.
     */
    private List<DownloadTask> values;

    /**
     * Gets rows that have no bound task or no bean on their task; the click handler calls it
     * without a null check, so setListener must run before such a click.
     */
    private OnClickDownloadListener mListener;

    public QuestionGroupFileDownloadAdapter(@Nullable List<PDFFileDataBean> data) {
        super(R.layout.item_question_group_file_download, data);
        // Loads the tasks before any row is bound, so the first convert can already find matches.
        updateData();
        // Percent format with at least two fraction digits, e.g. 0.1234 formats as 12.34%.
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
    }

    @Override
    protected void convert(@NonNull DownloadVideoViewHolder holder, PDFFileDataBean bean) {
        // The holder stores its task and tag, and a registered listener refers back to it, so it
        // is kept out of recycling and not reused for another row.
        holder.setIsRecyclable(false);
        TextView name = holder.getView(R.id.tv_question_group_file_download_name);
        TextView state = holder.getView(R.id.tv_question_group_file_download_state);
        ProgressBar progressBar = holder.getView(R.id.pb_question_group_file_download_progress);

        name.setText(bean.getName());

        // A row with no matching task shows empty progress; bind overwrites this through refresh
        // when a task matches.
        progressBar.setProgress(0);

        if (null != values && values.size() > 0) {
            holder.bind(bean);
        }

        // throttleFirst ignores further taps for 1000 ms after the first, so a double tap cannot
        // start the task and then pause it at once.
        RxView.clicks(state).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(v -> {

            state.setBackgroundResource(0);
            if (null != holder.task) {
                Progress progress = holder.task.progress;

                PDFFileDataBean fileBean = (PDFFileDataBean) progress.extra1;
                if (null != fileBean) {
                    // The click acts only if the holder's task belongs to this row's bean;
                    // otherwise it is ignored.
                    if (!fileBean.getName().equals(bean.getName())) {
                        return;
                    }
                    // NONE, PAUSE and ERROR start the task, unless Tools.netMobile is 0 and the
                    // WIFIDown setting is "1", in which case a toast asks the user to allow
                    // mobile-data download. LOADING pauses the task, and FINISH opens the file
                    // path in PDFActivity. WAITING has no case, so that click only refreshes the
                    // row.
                    switch (progress.status) {
                        case Progress.NONE:
                        case Progress.PAUSE:
                            //未下载与暂停
                            if (Tools.netMobile == 0 && Tools.SPUtilsGet("WIFIDown").equals("1")) {
                                //WiFi状态不下载 并且 移动网络
                                ShowToast.showError("请在设置中允许流量下载");
                            } else {
                                holder.task.start();
                            }
                            break;
                        case Progress.LOADING:
                            //下载中
                            holder.task.pause();
                            break;
                        case Progress.FINISH:
                            //完成
                            PDFActivity.startActivity(mContext, progress.filePath);
                            break;
                        case Progress.ERROR:
                            //下载错误
                            if (Tools.netMobile == 0 && Tools.SPUtilsGet("WIFIDown").equals("1")) {
                                //WiFi状态不下载 并且 移动网络
                                ShowToast.showError("请在设置中允许流量下载");
                            } else {
                                holder.task.start();
                            }
                            break;
                    }
                    // Redraws from the same Progress right after start or pause; later listener
                    // callbacks update it again as the status changes.
                    holder.refresh(progress);
                } else {
                    mListener.setOnClickDownloadListener(bean);
                }
            } else {
                mListener.setOnClickDownloadListener(bean);
            }

        });
    }

    private NumberFormat numberFormat;

    /**
     * Key for the row's listener: the bean name followed by the progress tag, e.g. name "a.pdf"
     * and tag "t7" give "a.pdft7". Returns null when extra1 holds another type or the name is
     * empty, and unRegister skips those tasks.
     */
    private String createTag(DownloadTask task) {
        // Lesson video downloads hold another bean in extra1.
        if (!(task.progress.extra1 instanceof PDFFileDataBean)) {
            return null;
        }
        PDFFileDataBean fileBean = (PDFFileDataBean) task.progress.extra1;
        if (null != fileBean) {
            if (!StringUtils.isNull(fileBean.getName())) {
                return fileBean.getName() + task.progress.tag;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Holds the task matched in bind and its key; the click handler uses the task and
     * ListDownloadListener checks the key.
     */
    public class DownloadVideoViewHolder extends BaseViewHolder {

        private DownloadTask task;
        private String tag;

        public DownloadVideoViewHolder(View view) {
            super(view);
        }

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
         * Every task whose bean name equals the row's gets its own listener, but if several match,
         * the last one decides the holder's task and tag.
         */
        public void bind(PDFFileDataBean data) {
            for (int i = 0; i < values.size(); i++) {
                DownloadTask task = values.get(i);
                Progress progress = task.progress;
                String tag = createTag(task);
                PDFFileDataBean fileBean = (PDFFileDataBean) progress.extra1;
                if (null != fileBean && fileBean.getName().equals(data.getName())) {
                    // Registering under the tag lets a later unRegister(tag) remove this same
                    // listener.
                    task.register(new ListDownloadListener(tag, this)).register(new LogDownloadListener());
                    setTag(tag);
                    setTask(task);
                    refresh(progress);
                }
            }
        }

        /**
         * 更新数据
         *
         * @param progress 进度
         */
        private void refresh(Progress progress) {
            TextView state = getView(R.id.tv_question_group_file_download_state);
            ProgressBar progressBar = getView(R.id.pb_question_group_file_download_progress);
            state.setBackgroundResource(0);
            // Maps the status to the label text; only FINISH adds the blue rounded background and
            // stores the file path as the view tag.
            switch (progress.status) {
                case Progress.NONE:
                    //未下载
                    state.setText("下载");
                    break;
                case Progress.LOADING:
                    //下载中
                    state.setText("下载中");
                    break;
                case Progress.WAITING:
                    //等待中
                    state.setText("等待中");
                    break;
                case Progress.PAUSE:
                    //暂停
                    state.setText("暂停");
                    break;
                case Progress.FINISH:
                    //完成
                    state.setText("打开");
                    state.setBackgroundResource(R.drawable.shape_radius_4dp_bg_color_528afd);
                    state.setTag(progress.filePath);
                    break;
                case Progress.ERROR:
                    //下载错误
                    state.setText("下载出错");
                    break;
            }
            // fraction runs from 0 to 1 and the cast truncates, e.g. 0.456 shows as 45.
            progressBar.setProgress((int) (progress.fraction * 100));

        }
    }

    /**
     * Called from the constructor and on every finished download. It rebuilds values and redraws
     * all rows, so each convert binds again.
     */
    public void updateData() {
        values = OkDownload.restore(DownloadManager.getInstance().getAll());
        notifyDataSetChanged();
    }

    /**
     * Passes the key to DownloadListener so that the task can find and remove it by that tag.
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
            // Refreshes only while the holder still has this key, since bind may have moved the
            // holder to another task.
            if (this.tag.equals(holder.getTag())) {
                holder.refresh(progress);
            }
        }

        @Override
        public void onError(Progress progress) {
            Throwable throwable = progress.exception;
            if (throwable != null) {
                throwable.printStackTrace();
            }
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Reloads on finish so the rows rebuild with FINISH status and the open label.
            updateData();
        }

        @Override
        public void onRemove(Progress progress) {
        }

    }

    /**
     * Goes through every task in OkDownload's map and removes the listener whose key createTag
     * gives, matching what bind registered.
     */
    public void unRegister() {
        Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();
        for (DownloadTask task : taskMap.values()) {
            if (!StringUtils.isNull(createTag(task))) {
                task.unRegister(createTag(task));
            }
        }
    }

    public void setListener(OnClickDownloadListener listener) {
        this.mListener = listener;
    }

    /**
     * Called with the row's bean when the row has no bound task or its task carries no bean.
     */
    public interface OnClickDownloadListener {
        void setOnClickDownloadListener(PDFFileDataBean bean);
    }
}
