/*
 * Shows the PDF files of a question group, each with a state button and a progress bar. Each row
 * is linked to a saved OkDownload task whose extra1 bean has the same file name. updateData
 * reloads the tasks into values. bind registers a per-row ListDownloadListener, keyed by
 * createTag, that redraws the row as the download moves. A click on the button starts, pauses or
 * opens the file. When a row has no matching task, the click goes to the OnClickDownloadListener
 * set through setListener. unRegister detaches the per-row listeners by the same tags.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;

public class MyDataAdapter extends BaseQuickAdapter<PDFFileDataBean, MyDataAdapter.DownloadVideoViewHolder> {
    private NumberFormat numberFormat;
    /**
     * Download tasks restored from the download database. bind searches this list for each row, so
     * it has to be loaded before rows are bound.
     */
    private List<DownloadTask> values;
    /**
     * Receives clicks on rows that have no matching task. It must be set before such a click
     * happens, because it is called without a null check.
     */
    private OnClickDownloadListener mListener;

    public MyDataAdapter() {
        super(R.layout.item_question_group_file_download);
        // The constructor loads the saved tasks first, so the very first binding can already match
        // rows to downloads.
        updateData();
        numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMinimumFractionDigits(2);
    }

    @Override
    protected void convert(@NonNull MyDataAdapter.DownloadVideoViewHolder helper, PDFFileDataBean item) {
        // Marking the holder non-recyclable keeps it tied to this row while it is flagged. Without
        // that, a task listener that bind registered on the holder could redraw a different file's
        // row.
        helper.setIsRecyclable(false);
        //绑定数据
        TextView tv_name = helper.getView(R.id.tv_question_group_file_download_name);
        tv_name.setText(item.getName());


        TextView tv_state = helper.getView(R.id.tv_question_group_file_download_state);
        ProgressBar pb_progress = helper.getView(R.id.pb_question_group_file_download_progress);
        // The bar is reset first, so a row with no matching task shows no progress left over from
        // earlier.
        pb_progress.setProgress(0);

        if (values != null && values.size() > 0) {
            helper.bind(item);
        }
        // throttleFirst drops any further clicks within one second of an accepted click, so a
        // quick double tap cannot start and then pause the same task.
        RxView.clicks(tv_state)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit o) throws Throwable {
                        tv_state.setBackgroundResource(0);
                        if (helper.task != null) {
                            Progress progress = helper.task.progress;

                            PDFFileDataBean data = (PDFFileDataBean) progress.extra1;
                            if (data != null) {
                                // The holder's task may belong to another file. In that case the
                                // click does nothing and the button is not redrawn.
                                if (!data.getName().equals(item.getName()))
                                    return;

                                switch (progress.status) {
                                    case Progress.NONE:
                                    case Progress.PAUSE:
                                    case Progress.ERROR:
                                        // When Tools.netMobile is 0 and the stored "WIFIDown"
                                        // setting is "1", the download is refused with a toast.
                                        // Otherwise a new, paused or failed task is started.
                                        if (Tools.netMobile == 0 && (Tools.SPUtilsGet("WIFIDown").equals("1"))) {
                                            ShowToast.showError("请在设置中允许流量下载");
                                        } else {
                                            helper.task.start();
                                        }
                                        break;
                                    case Progress.LOADING:
                                        helper.task.pause();
                                        break;
                                    case Progress.FINISH:
                                        PDFActivity.startActivity(mContext, progress.filePath);
                                        break;
                                    default:
                                        break;
                                }
                                //刷新按钮状态
                                helper.refresh(progress);
                            } else {
                                mListener.setOnClickDownloadListener(item);
                            }
                        } else {
                            mListener.setOnClickDownloadListener(item);
                        }
                    }
                });
    }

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

        public void bind(PDFFileDataBean item) {

            // All tasks are scanned, and each one whose extra1 bean has the row's name is
            // attached. If several share a name, the last one leaves its tag and task on the
            // holder.
            DownloadTask task = null;
            for (int i = 0; i < values.size(); i++) {
                task = values.get(i);
                Progress progress = task.progress;
                PDFFileDataBean data = (PDFFileDataBean) progress.extra1;

                if (data == null || !data.getName().equals(item.getName())) {
                    continue;
                }

                String tag = createTag(task);
                // The row listener is registered under the tag that createTag builds, so
                // unRegister can later remove it by the same tag.
                task.register(new ListDownloadListener(tag, this))
                        .register(new LogDownloadListener());

                setTag(tag);
                setTask(task);

                refresh(progress);
            }
        }

        /**
         * Maps the task status to the button label and sets the bar from progress.fraction. For
         * example, a fraction of 0.456 gives (int) 45.6, which is 45.
         */
        private void refresh(Progress progress) {
            TextView tvstate = getView(R.id.tv_question_group_file_download_state);
            ProgressBar pbprogress = getView(R.id.pb_question_group_file_download_progress);

            tvstate.setBackgroundResource(0);
            String str = null;
            switch (progress.status) {
                case Progress.NONE:
                    str = "下载";
                    break;
                case Progress.PAUSE:
                    str = "暂停";
                    break;
                case Progress.ERROR:
                    str = "下载出错";
                    break;
                case Progress.WAITING:
                    str = "等待中";
                    break;
                case Progress.FINISH:
                    str = "打开";
                    tvstate.setBackgroundResource(R.drawable.shape_radius_4dp_bg_color_528afd);
                    // A finished file gets a highlighted background and carries its path on the
                    // view tag. Every refresh first clears the background, so the other states
                    // drop the highlight.
                    tvstate.setTag(progress.filePath);
                    break;
                case Progress.LOADING:
                    str = "下载中";
                    break;
            }

            // 未知状态保留原有文字
            if (str != null) {
                tvstate.setText(str);
            }
            pbprogress.setProgress((int) (progress.fraction * 100));
        }
    }


    /**
     * Builds the listener tag as the file name joined to the task's own tag: a name "a.pdf" with
     * task tag "t1" gives "a.pdft1". It returns null when extra1 is not a PDFFileDataBean or when
     * StringUtils.isNull reports the name.
     */
    private String createTag(DownloadTask task) {
        // Lesson video downloads hold another bean in extra1.
        if (!(task.progress.extra1 instanceof PDFFileDataBean)) {
            return null;
        }
        PDFFileDataBean fileBean = (PDFFileDataBean) task.progress.extra1;
        if (fileBean == null || StringUtils.isNull(fileBean.getName())) {
            return null;
        }

        return (fileBean.getName() + task.progress.tag);
    }

    /**
     * 刷新数据
     */
    public void updateData() {
        // Restores the tasks from every progress record in DownloadManager and redraws all rows.
        // Each row is then bound again against the new list.
        values = OkDownload.restore(DownloadManager.getInstance().getAll());
        notifyDataSetChanged();
    }

    /**
     * 取消监听
     */
    public void unRegister() {
        // Goes through every task OkDownload currently holds, not only those in values. It removes
        // the row listener from each task that yields a tag.
        Collection<DownloadTask> tasks = OkDownload.getInstance().getTaskMap().values();

        for (DownloadTask task : tasks) {
            if (!StringUtils.isNull(createTag(task))) {
                task.unRegister(createTag(task));
            }
        }
    }

    /**
     * A task listener tied to one holder. Its tag is the value createTag gave when bind attached
     * it.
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
            // Redraws only while the holder still carries this listener's tag. A holder that has
            // since been bound to another task ignores progress from the old one.
            if (tag.equals(holder.getTag())) {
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
            // On completion the whole task list is reloaded and every row is rebound, which shows
            // the finished state.
            updateData();
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

    public interface OnClickDownloadListener {
        void setOnClickDownloadListener(PDFFileDataBean item);
    }

    public void setListener(OnClickDownloadListener listener) {
        this.mListener = listener;
    }
}
