/*
 * Binds a shared list of unfinished video download records to swipeable list rows and keeps those
 * rows in step with the download SDK. fillValues works out each row's label from the record's
 * percent-to-total ratio, the downloader's running state and the manager's waiting queue. It then
 * attaches progress, speed, start and waiting listeners to that record's downloader. The listeners
 * hold weak references to the ListView and holder, and they touch views only while the captured
 * position maps to an attached row. Progress is written back through the static database helper.
 * On completion the record is removed from the shared list and passed to the static success
 * listener. The displayed status text doubles as state: the click handler and the bulk relabelling
 * both read it to decide what to do.
 */
package com.belnetia.question_jszg.update.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener2;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderWaitingListener;
import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.player.utils.PolyvErrorMessageUtils;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.utils.FileUtils;
import com.belnetia.question_jszg.utils.ResUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 正在下载的视频列表适配器
 */
public class PolyvDownloadingListViewAdapter extends BaseSwipeAdapter {
    private static final String TAG = "PolyvDownloadingListViewAdapter";
    /**
     * Shared by reference with the caller and with every progress listener, which removes finished
     * records from it; getCount, getItem and all positions index into it.
     */
    private List<PolyvDownloadInfo> lists;
    private Context context;
    /**
     * Static so the static listener classes and showPauseSpeeView can use it without an adapter
     * instance; each new adapter overwrites it.
     */
    private static Context appContext;
    private LayoutInflater inflater;

    /**
     * Holds only the holder most recently created or bound, because generateView and fillValues
     * both overwrite it; it does not store anything per row.
     */
    private ViewHolder viewHolder;
    /**
     * Used to reach on-screen rows directly by turning a list position into a child offset with
     * getFirstVisiblePosition.
     */
    private ListView lv_download;

    /**
     * Static so the static MyDownloadListener can reach it; setDownloadSuccessListener on any
     * instance replaces it for all of them.
     */
    private static DownloadSuccessListener downloadSuccessListener;

    /**
     * Static and reassigned by every constructor; the static progress listener writes progress to
     * the database through it.
     */
    private static PolyvDownloadSQLiteHelper downloadSQLiteHelper;

    /**
     * These labels are compared against the text shown in a row, so changing one string changes
     * the click and bulk-update behaviour as well as the display.
     */
    private static final String DOWNLOADED = "已下载";
    private static final String DOWNLOADING = "正在下载";
    private static final String PAUSEED = "暂停下载";
    private static final String WAITED = "等待下载";

    /**
     * Each row's checkbox change calls this, so it must be set through setBoxChangeListener before
     * any row is bound.
     */
    public onCheckBoxChangeListener boxChangeListener;

    public PolyvDownloadingListViewAdapter(List<PolyvDownloadInfo> lists, Context context, ListView lv_download) {
        this.lists = lists;
        this.context = context;
        this.appContext = context.getApplicationContext();
        this.inflater = LayoutInflater.from(this.context);
        this.lv_download = lv_download;
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(this.context);
        // Runs once, over the list as passed in; records bound later get their downloader from the
        // getPolyvDownloader call in fillValues.
        init();
    }

    @SuppressLint("WrongConstant")
    private void init() {
        for (int i = 0; i < lists.size(); i++) {
            PolyvDownloadInfo polyvDownloadInfo = lists.get(i);
            // The returned downloader is not used here; only what the manager does inside the call
            // matters.
            PolyvDownloaderManager.getPolyvDownloader(polyvDownloadInfo.getVid(), polyvDownloadInfo.getBitrate(), polyvDownloadInfo.getFileType());
        }
    }

    /**
     * 下载所有未完成的队列
     */
    @SuppressLint("WrongConstant")
    public void downloadAll() {
        // Collects the keys of records that are already complete; a record with percent 1024 and
        // total 1024 gives progress 100 and is added, while 512 of 1024 gives 50 and is not.
        List<String> partialList = new ArrayList<>();
        // Reads every stored record from the database rather than the adapter's list, so records
        // not shown in this list are considered too.
        List<PolyvDownloadInfo> all = downloadSQLiteHelper.getAll();
        for (int i = 0; i < all.size(); i++) {
            PolyvDownloadInfo downloadInfo = all.get(i);
            long percent = downloadInfo.getPercent();
            long total = downloadInfo.getTotal();
            int progress = 0; // 初始化进度等于0，避免total=0时出现除以0的情况
            if (total != 0)  // 防止total=0时，出现除以0的情况
                progress = (int) (percent * 100 / total);
            if (progress == 100) // 如果进度等于100，则是下载完成的文件
                partialList.add(PolyvDownloaderManager.getKey(downloadInfo.getVid(), downloadInfo.getBitrate(), downloadInfo.getFileType()));
        }
        // Visible rows are relabelled as waiting before the manager starts; rows showing
        // downloaded or downloading keep their label.
        updateButtonStatus(false);
        PolyvDownloaderManager.startUnfinished(partialList, context);
    }

    /**
     * 暂停所有正在下载的队列
     */
    public void pauseAll() {
        // The SDK is stopped first, then every visible row that is not finished is relabelled as
        // paused.
        PolyvDownloaderManager.stopAll();
        updateButtonStatus(true);
        for (int index = 0; index < lists.size(); index++) {
            // Positions outside the visible window give an out-of-range offset, for which
            // getChildAt returns null, so those rows are skipped.
            View listItemView = lv_download.getChildAt(index - lv_download.getFirstVisiblePosition());
            if (listItemView == null) {
                continue;
            }
            // Only a row whose layout has a tv_speed view gets the paused size text.
            TextView tv_speed = (TextView) listItemView.findViewById(R.id.tv_speed);
            if (tv_speed != null) {
                showPauseSpeeView(lists.get(index), tv_speed);
            }
        }
    }

    /**
     * 删除所有任务
     */
    @SuppressLint("WrongConstant")
    public void deleteAllTask() {
        // For each record, deletes the video files through the downloader returned by
        // clearPolyvDownload, then deletes its database row; the list is cleared only after the
        // loop, so the indexes stay valid while it runs.
        for (int i = 0; i < lists.size(); i++) {
            PolyvDownloadInfo downloadInfo = lists.get(i);
            // 清除缓存文件
            PolyvDownloaderManager.clearPolyvDownload(downloadInfo.getVid(), downloadInfo.getBitrate(), downloadInfo.getFileType())
                    .deleteVideo();
            // 删除下载数据库
            downloadSQLiteHelper.delete(downloadInfo);
        }
        // Cleared in place, so the caller and any listener holding the same list also see it
        // empty.
        lists.clear();
        notifyDataSetChanged();
    }

    /**
     * 删除单个下载任务
     *
     * @param position 要删除的任务位置
     */
    @SuppressLint("WrongConstant")
    public void deleteTask(int position) {
        // Positions already captured by other rows' listeners are not shifted by this removal;
        // removeToDownloadedQueue copes by looking records up by identity.
        PolyvDownloadInfo downloadInfo = lists.remove(position);
        // 清除缓存文件
        PolyvDownloaderManager.clearPolyvDownload(downloadInfo.getVid(), downloadInfo.getBitrate(), downloadInfo.getFileType())
                .deleteVideo();
        // 删除下载数据库
        downloadSQLiteHelper.delete(downloadInfo);
        notifyDataSetChanged();
    }

    /**
     * 更新下载按钮状态
     *
     * @param isPause true 表示全部暂停，false 表示全部进入等待
     */
    private void updateButtonStatus(boolean isPause) {
        // Walks only the attached child views; off-screen rows get their label recomputed from the
        // SDK state when fillValues binds them.
        for (int i = 0; i < lv_download.getChildCount(); i++) {
            TextView mTxtStatus = (TextView) lv_download.getChildAt(i).findViewById(R.id.tv_status);
            ImageView iv_start = (ImageView) lv_download.getChildAt(i).findViewById(R.id.iv_start);
            // 更新下载按钮状态
            if (!mTxtStatus.getText().equals(DOWNLOADED)) {
                if (isPause) {
                    mTxtStatus.setText(PAUSEED);
                    mTxtStatus.setSelected(true);
                    mTxtStatus.setTextColor(ResUtils.getColor(R.color.color_fb4343));
                    iv_start.setImageResource(R.mipmap.ic_download_state_pause);
                } else if (!mTxtStatus.getText().equals(DOWNLOADING)) {
                    mTxtStatus.setText(WAITED);
                    mTxtStatus.setSelected(true);
                    mTxtStatus.setTextColor(ResUtils.getColor(R.color.color_009844));
                    iv_start.setImageResource(R.mipmap.ic_download_state_wait);
                }
            }
        }
    }


    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever a record is removed.
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same id, and BaseSwipeAdapter uses it to find each row's SwipeLayout.
        return R.id.sl_download;
    }

    @Override
    public View generateView(final int position, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_downloading_polyv, null);
        SwipeLayout swipeLayout = (SwipeLayout) view.findViewById(getSwipeLayoutResourceId(position));
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        // Dragging from the right edge reveals the view tagged ll_delete; LayDown keeps it
        // underneath the surface view.
        swipeLayout.addDrag(SwipeLayout.DragEdge.Right, swipeLayout.findViewWithTag("ll_delete"));
        viewHolder = new ViewHolder();
        viewHolder.tv_size = (TextView) view.findViewById(R.id.tv_size);
        viewHolder.tv_status = (TextView) view.findViewById(R.id.tv_status);
        viewHolder.iv_start = (ImageView) view.findViewById(R.id.iv_start);
        viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
        viewHolder.pb_progress = (ProgressBar) view.findViewById(R.id.pb_progress);
        viewHolder.pb_checkbox = (CheckBox) view.findViewById(R.id.polyv_down_cb);
        viewHolder.ll_start_status = (LinearLayout) view.findViewById(R.id.ll_start_status);
        // Stored as the tag so fillValues can recover the holder from a reused view.
        view.setTag(viewHolder);
        return view;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void fillValues(int position, View convertView) {
        // Overwrites the shared field, so everything below works on this row's holder.
        viewHolder = (ViewHolder) convertView.getTag();
        final PolyvDownloadInfo polyvDownloadInfo = lists.get(position);
        String vid = polyvDownloadInfo.getVid();
        int bitrate = polyvDownloadInfo.getBitrate();
        long percent = polyvDownloadInfo.getPercent();
        long total = polyvDownloadInfo.getTotal();
        String title = polyvDownloadInfo.getTitle();
        long filesize = polyvDownloadInfo.getFilesize();
        int fileType = polyvDownloadInfo.getFileType();
        // For example, percent 300 and total 1200 give 30000 / 1200 = 25.
        int progress = 0; // 初始化进度等于0，避免total=0时出现除以0的情况
        if (total != 0) { // 防止total=0时，出现除以0的情况
            progress = (int) (percent * 100 / total);
        }
        PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(vid, bitrate, fileType);
        // Made visible first because a reused view may have hidden the bar for a finished record;
        // only the finished branch hides it again.
        viewHolder.pb_progress.setVisibility(View.VISIBLE);

        // Reset because views are reused; the waiting and paused branches select it again.
        viewHolder.tv_status.setSelected(false);
        // The order of checks matters: completion wins over running, running wins over waiting,
        // and a row is shown as paused only when none of them holds.
        if (progress == 100) { // 如果进度等于100，则是下载完成的文件
            viewHolder.iv_start.setImageResource(R.drawable.polyv_btn_play);
            viewHolder.tv_status.setText(DOWNLOADED);
            viewHolder.pb_progress.setVisibility(View.GONE);
        } else if (polyvDownloader.isDownloading()) {
            viewHolder.iv_start.setImageResource(R.mipmap.ic_download_state_downloading);
            viewHolder.tv_status.setTextColor(ResUtils.getColor(R.color.color_fb4343));
            viewHolder.tv_status.setText(DOWNLOADING);
        } else if (PolyvDownloaderManager.isWaitingDownload(vid, bitrate, fileType)) {
            viewHolder.iv_start.setImageResource(R.mipmap.ic_download_state_wait);
            viewHolder.tv_status.setTextColor(ResUtils.getColor(R.color.color_009844));
            viewHolder.tv_status.setText(WAITED);
            viewHolder.tv_status.setSelected(true);
        } else {
            viewHolder.iv_start.setImageResource(R.mipmap.ic_download_state_pause);
            viewHolder.tv_status.setTextColor(ResUtils.getColor(R.color.color_fb4343));
            viewHolder.tv_status.setText(PAUSEED);
            viewHolder.tv_status.setSelected(true);
        }
        viewHolder.tv_title.setText(title);
        // The bytes received are shown against the file size, not against the total the SDK
        // reported.
        viewHolder.tv_size.setText(FileUtils.formatSize(percent) + "/" + FileUtils.formatSize(filesize));
        viewHolder.pb_progress.setProgress(progress);
        // A new click listener is made on each bind so that it holds this record and this row's
        // views.
        viewHolder.ll_start_status.setOnClickListener(new DownloadOnClickListener(polyvDownloadInfo, viewHolder.iv_start, viewHolder.tv_status));
        // Replaces the downloader's listeners with ones tied to this holder and position, so the
        // downloader reports to whichever row bound it last.
        viewHolder.setDownloadListener(polyvDownloader, polyvDownloadInfo, position, lists);
        // The listener is attached before setChecked below, so restoring the stored checked state
        // can itself fire onCheckBoxChange when the box's state changes.
        viewHolder.pb_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                boxChangeListener.onCheckBoxChange(isChecked, position);
            }
        });
        // 根据模式显示组件
        viewHolder.ll_start_status.setVisibility(polyvDownloadInfo.isEdit() ? View.GONE : View.VISIBLE);
        // In edit mode the start/status area is hidden and the checkbox is shown in its place.
        viewHolder.pb_checkbox.setVisibility(polyvDownloadInfo.isEdit() ? View.VISIBLE : View.GONE);
        viewHolder.pb_checkbox.setChecked(polyvDownloadInfo.isChecked());
    }

    public void setDownloadSuccessListener(DownloadSuccessListener mDownloadSuccessListener) {
        // Writes the static field, so the listener applies to every adapter instance and all of
        // their progress listeners.
        this.downloadSuccessListener = mDownloadSuccessListener;
    }

    /**
     * 暂停时需要显示的网速View
     *
     * @param polyvDownloadInfo
     * @param tv_need_show_speed
     */
    private static void showPauseSpeeView(PolyvDownloadInfo polyvDownloadInfo, TextView tv_need_show_speed) {
        // Shows an estimate of the downloaded size, not a speed: filesize 10,000,000 with percent
        // 3 of total 10 gives progress 30 and size 3,000,000. Progress is truncated to a whole
        // percent, so the estimate rounds down.
        long percent = polyvDownloadInfo.getPercent();
        long total = polyvDownloadInfo.getTotal();
        int progress = 0; // 初始化进度等于0，避免total=0时出现除以0的情况
        if (total != 0) { // 防止total=0时，出现除以0的情况
            progress = (int) (percent * 100 / total);
        }
        long filesize = polyvDownloadInfo.getFilesize();
        long size = filesize * progress / 100;
        // Formatted with the static application context, since this method is static.
        tv_need_show_speed.setText(Formatter.formatFileSize(appContext, size));
    }

    /**
     * An inner class, not static, so setDownloadListener can use the adapter's lv_download and
     * context.
     */
    private class ViewHolder {
        TextView tv_size, tv_status, tv_title;
        ProgressBar pb_progress;
        CheckBox pb_checkbox;
        LinearLayout ll_start_status;
        ImageView iv_start;

        /**
         * Each call replaces all four listeners on the downloader, handing them this holder and
         * the row's current position.
         */
        public void setDownloadListener(final PolyvDownloader polyvDownloader, final PolyvDownloadInfo polyvDownloadInfo,
                                        final int position, final List<PolyvDownloadInfo> lists) {
            // 设置下载网速监听事件
            polyvDownloader.setPolyvDownloadSpeedListener(new MyDownloadSpeedListener(lv_download, this, polyvDownloader, position));
            // 设置下载进度监听事件
            polyvDownloader.setPolyvDownloadProressListener2(new MyDownloadListener(context, lv_download, this, polyvDownloadInfo, position, lists));
            polyvDownloader.setPolyvDownloadStartListener2(new MyDownloaderStartListener(lv_download, this, position));
            polyvDownloader.setPolyvDownloadWaitingListener(new MyDownloaderWaitingListener(lv_download, this, position));
        }
    }

    private class DownloadOnClickListener implements View.OnClickListener {
        private PolyvDownloadInfo downloadInfo;
        private ImageView iv_start;
        private TextView tv_status;

        public DownloadOnClickListener(PolyvDownloadInfo downloadInfo, ImageView mButtonStatus, TextView mTxtStatus) {
            this.downloadInfo = downloadInfo;
            this.iv_start = mButtonStatus;
            this.tv_status = mTxtStatus;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View v) {
            // The action depends on the label currently shown, not on the downloader's own state.
            PolyvDownloader polyvDownloader = PolyvDownloaderManager.getPolyvDownloader(downloadInfo.getVid(), downloadInfo.getBitrate(), downloadInfo.getFileType());
            //当前文件已下载
            if (tv_status.getText().equals(DOWNLOADED)) {
            } else if (tv_status.getText().equals(DOWNLOADING) || tv_status.getText().equals(WAITED)) { //当前正在下载,
                // The label changes before stop is called, so the row shows paused even if no
                // callback follows.
                tv_status.setText(PAUSEED);
                tv_status.setSelected(true);
                tv_status.setTextColor(ResUtils.getColor(R.color.color_fb4343));
                iv_start.setImageResource(R.mipmap.ic_download_state_pause);
                polyvDownloader.stop();
            } else { //当前暂停, 开始下载
                tv_status.setText(DOWNLOADING);
                tv_status.setSelected(false);
                tv_status.setTextColor(ResUtils.getColor(R.color.color_fb4343));
                iv_start.setImageResource(R.mipmap.ic_download_state_downloading);
                // Started with the adapter's context; the start listener relabels the row again
                // when the SDK reports the start.
                polyvDownloader.start(context);
            }
        }
    }

    /**
     * Keeps only weak references to views and context, but holds the record and the shared list
     * strongly so progress can still be saved and the record removed when the row is gone.
     */
    private static class MyDownloadListener implements IPolyvDownloaderProgressListener2 {
        /**
         * The last total size reported by onDownload; onDownloadSuccess writes it as both percent
         * and total.
         */
        private long total;
        private WeakReference<Context> contextWeakReference;
        private WeakReference<ListView> wr_lv_download;
        private WeakReference<ViewHolder> viewHolder;
        private PolyvDownloadInfo downloadInfo;
        private int position;
        private List<PolyvDownloadInfo> lists;

        MyDownloadListener(Context context, ListView lv_download, ViewHolder holder, PolyvDownloadInfo downloadInfo,
                           int position, List<PolyvDownloadInfo> lists) {
            this.contextWeakReference = new WeakReference<>(context);
            this.wr_lv_download = new WeakReference<>(lv_download);
            this.viewHolder = new WeakReference<>(holder);
            this.downloadInfo = downloadInfo;
            this.position = position;
            this.lists = lists;
        }

        /**
         * True only while the list and holder are still reachable and the captured position maps
         * to an attached child. It checks that some child exists at that offset, not that the
         * child is the one this holder belongs to.
         */
        private boolean canUpdateView() {
            ListView lv_download = wr_lv_download.get();
            if (lv_download == null || viewHolder.get() == null) {
                return false;
            }
            View listItemView = lv_download.getChildAt(position - lv_download.getFirstVisiblePosition());
            if (listItemView == null) {
                return false;
            }
            return true;
        }

        /**
         * 下载队列移动到下载后队列
         *
         * @param position
         */
        private void removeToDownloadedQueue(final int position) {
            // Earlier removals shift later indexes, so the item is looked up rather than taken at
            // the position captured at bind time; an item no longer in the list is ignored.
            int index = lists.indexOf(this.downloadInfo);
            if (index < 0)
                return;
            PolyvDownloadInfo downloadInfo = lists.remove(index);
            ListView lv_download = wr_lv_download.get();
            if (lv_download != null)
                ((BaseSwipeAdapter) lv_download.getAdapter()).notifyDataSetChanged();
            if (null != downloadSuccessListener)
                downloadSuccessListener.onDownloadSuccess(downloadInfo);
        }

        @Override
        public void onDownload(long current, long totalSize) {
            total = totalSize; // 记录文件的总大小
            downloadInfo.setPercent(current);
            downloadInfo.setTotal(totalSize);
            // 更新数据库
            downloadSQLiteHelper.update(downloadInfo, current, totalSize);
            if (canUpdateView()) {
                // For example, current 256 of totalSize 1024 gives 25.
                int progress = (int) (current * 100 / totalSize);
                viewHolder.get().pb_progress.setProgress(progress);
                viewHolder.get().tv_size.setText(FileUtils.formatSize(current) + "/" + FileUtils.formatSize(downloadInfo.getFilesize()));
            }
        }

        @Override
        public void onDownloadSuccess(int sectionIndex) {
            // If no onDownload came first, total is still 0; setting it to 1 stores 1 of 1, so
            // later progress calculations give 100 and treat the record as complete.
            if (total == 0) {
                total = 1;
            }

            downloadInfo.setPercent(total);
            downloadInfo.setTotal(total);
            downloadSQLiteHelper.update(downloadInfo, total, total);

            if (canUpdateView()) {
                viewHolder.get().tv_status.setText(DOWNLOADED);
                viewHolder.get().tv_status.setSelected(false);
                viewHolder.get().iv_start.setImageResource(R.drawable.polyv_btn_play);
                viewHolder.get().pb_progress.setVisibility(View.GONE);
            }
            // Removal happens whether or not the row is visible.
            removeToDownloadedQueue(position);
        }

        @Override
        public void onDownloadFail(@NonNull PolyvDownloaderErrorReason error) {
            if (canUpdateView()) {
                // 下载失败后将下载状态更改为：暂停
                viewHolder.get().tv_status.setText(PAUSEED);
                viewHolder.get().tv_status.setSelected(true);
                viewHolder.get().tv_status.setTextColor(ResUtils.getColor(R.color.color_fb4343));
                viewHolder.get().iv_start.setImageResource(R.mipmap.ic_download_state_pause);
                // The task number is the position plus one: position 0 shows as the first task.
                String errMsg = "第" + (position + 1) + "个任务";

                errMsg += PolyvErrorMessageUtils.getDownloaderErrorMessage(error.getType(), downloadInfo.getFileType());
                errMsg += "(error code " + error.getType().getCode() + ")";

                // Built from the weakly held context, and shown only while the row is visible.
                AlertDialog.Builder dialog = new AlertDialog.Builder(contextWeakReference.get());
                dialog.setTitle("错误");
                dialog.setMessage(errMsg);
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }

    }

    /**
     * Registered for every row, but onSpeed leaves the views as they are.
     */
    private static class MyDownloadSpeedListener implements IPolyvDownloaderSpeedListener {
        private WeakReference<ListView> wr_lv_download;
        private WeakReference<ViewHolder> viewHolder;
        private PolyvDownloader downloader;
        private int position;

        MyDownloadSpeedListener(ListView lv_download, ViewHolder holder, PolyvDownloader downloader, int position) {
            this.wr_lv_download = new WeakReference<>(lv_download);
            this.viewHolder = new WeakReference<>(holder);
            this.downloader = downloader;
            this.position = position;
        }

        private boolean canUpdateView() {
            ListView listView = wr_lv_download.get();
            if (listView == null || viewHolder.get() == null) {
                return false;
            }
            View listItemView = listView.getChildAt(position - listView.getFirstVisiblePosition());
            if (listItemView == null) {
                return false;
            }
            return true;
        }

        @Override
        public void onSpeed(int speed) {
        }
    }

    /**
     * Moves a visible row to the downloading label once the SDK reports that the download has
     * started.
     */
    private static class MyDownloaderStartListener implements IPolyvDownloaderStartListener2 {
        private WeakReference<ListView> wr_lv_download;
        private WeakReference<ViewHolder> viewHolder;
        private int position;

        MyDownloaderStartListener(ListView lv_download, ViewHolder holder, int position) {
            this.wr_lv_download = new WeakReference<>(lv_download);
            this.viewHolder = new WeakReference<>(holder);
            this.position = position;
        }

        private boolean canUpdateView() {
            ListView listView = wr_lv_download.get();
            if (listView == null || viewHolder.get() == null) {
                return false;
            }
            View listItemView = listView.getChildAt(position - listView.getFirstVisiblePosition());
            if (listItemView == null) {
                return false;
            }
            return true;
        }

        @Override
        public void onStart() {
            if (canUpdateView()) {
                viewHolder.get().iv_start.setImageResource(R.mipmap.ic_download_state_downloading);
                viewHolder.get().tv_status.setText(DOWNLOADING);
                viewHolder.get().tv_status.setTextColor(ResUtils.getColor(R.color.color_fb4343));
                viewHolder.get().tv_status.setSelected(false);
            }
        }
    }

    /**
     * Moves a visible row to the waiting label when the SDK puts the download in the waiting
     * queue.
     */
    private static class MyDownloaderWaitingListener implements IPolyvDownloaderWaitingListener {
        private WeakReference<ListView> wr_lv_download;
        private WeakReference<ViewHolder> viewHolder;
        private int position;

        MyDownloaderWaitingListener(ListView lv_download, ViewHolder holder, int position) {
            this.wr_lv_download = new WeakReference<>(lv_download);
            this.viewHolder = new WeakReference<>(holder);
            this.position = position;
        }

        private boolean canUpdateView() {
            ListView listView = wr_lv_download.get();
            if (listView == null || viewHolder.get() == null) {
                return false;
            }
            View listItemView = listView.getChildAt(position - listView.getFirstVisiblePosition());
            if (listItemView == null) {
                return false;
            }
            return true;
        }

        @Override
        public void onEnterWaiting() {
            if (canUpdateView()) {
                viewHolder.get().iv_start.setImageResource(R.mipmap.ic_download_state_wait);
                viewHolder.get().tv_status.setText(WAITED);
                viewHolder.get().tv_status.setTextColor(ResUtils.getColor(R.color.color_009844));
                viewHolder.get().tv_status.setSelected(true);
            }
        }
    }

    /**
     * 下载任务成功的接口
     */
    public interface DownloadSuccessListener {
        /**
         * Receives the removed record after it has left the shared list and the adapter has been
         * notified.
         */
        void onDownloadSuccess(PolyvDownloadInfo downloadInfo);
    }

    public interface onCheckBoxChangeListener {
        /**
         * position is the row's index at the time it was bound.
         */
        void onCheckBoxChange(boolean isChecked, int position);
    }

    /**
     * Must be called before rows are bound, because every checkbox change calls this listener.
     */
    public void setBoxChangeListener(onCheckBoxChangeListener boxChangeListener) {
        this.boxChangeListener = boxChangeListener;
    }
}
