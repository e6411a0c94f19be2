/*
 * Lets the user pick lessons from one course and queue them as video downloads. initView reads the
 * course from the Intent, marks each lesson's download state from the rows in the download
 * database, and then builds a two-level list of chapters and lessons. Ticking rows or the
 * select-all box sets each lesson's checked flag. The start button asks for storage permission,
 * then fetches video details in the background for each checked lesson that is not yet downloaded,
 * saves a database row and starts a downloader. The download listener writes progress back through
 * the same static database helper.
 */
package com.belnetia.question_jszg.update.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;
import com.easefun.polyvsdk.player.utils.PolyvErrorMessageUtils;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.update.adapter.CheckDownloadAdapter;
import com.belnetia.question_jszg.update.entity.CourseEntity;
import com.belnetia.question_jszg.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The download state on each lesson drives both the list display and which lessons get queued: 0
 * means it may be queued, 1 is set while a download is being set up or running, and 2 is set when
 * saved progress has reached 100 percent.
 */
public class CheckDownloadActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.tv_start_down)
    TextView tvStart;

    @BindView(R.id.cb_check_all_item)
    CheckBox checkBox;

    @BindView(R.id.rv_table)
    RecyclerView recyclerView;


    /**
     * This is the course passed in through the Intent. Its chapter and lesson objects are the same
     * ones shown by the adapter, so setting flags on them here changes the list once the adapter
     * is notified.
     */
    private CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean courseBean;
    private List<MultiItemEntity> itemEntities;
    private CheckDownloadAdapter mAdapter;

    /**
     * It is static so that the static MyDownloadListener can update download rows without holding
     * a reference to the activity. It is set in initDown.
     */
    private static PolyvDownloadSQLiteHelper downloadSQLiteHelper;

    public static void startActivity(Context mContext, CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean courseBean) {
        Intent intent = new Intent(mContext, CheckDownloadActivity.class);
        intent.putExtra("COURSE_BEAN", courseBean);
        mContext.startActivity(intent);
    }

    @Override
    public void initView() {
        // The course is read before initDown and initAdapter, because both of them walk its
        // chapters.
        courseBean = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean) getIntent().getSerializableExtra("COURSE_BEAN");
        if (courseBean != null) {
            title.setText(courseBean.getName());
        }
        // Download states must be set from the database before the adapter is built, so the first
        // drawing of the list already shows them.
        initDown();
        initAdapter();
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The label toggles between the texts for "cancel select all" and "select all",
                // and every lesson's checked flag follows the box.
                checkBox.setText(isChecked ? "取消全选" : "全选");
                checkAll(isChecked);
            }
        });
    }

    private void initDown() {
        // 实例化下载数据库
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(mContext);
        // 拿到全部下载视频对象集合
        LinkedList<PolyvDownloadInfo> polyvDownloadInfoList = downloadSQLiteHelper.getAll();
        // Chapters with no lesson list are skipped. Each lesson is matched by vid against every
        // saved download row.
        for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapterBean : courseBean.getChapter()) {
            if (chapterBean.getList() == null)
                continue;
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean : chapterBean.getList()) {
                setTaskStatus(polyvDownloadInfoList, listBean);
            }
        }
    }

    private void initAdapter() {
        itemEntities = new ArrayList<>();
        if (courseBean != null && courseBean.getChapter() != null) {
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapter : courseBean.getChapter()) {
                // Chapters with a null or empty lesson list are still added as rows, but their
                // item type is left unset.
                if (chapter.getList() != null && chapter.getList().size() > 0) {
                    for (int j = 0; j < chapter.getList().size(); j++) {
                        // The first and last lessons of a chapter are flagged for the adapter. A
                        // chapter with a single lesson gets both flags. Lessons are type 1 and
                        // chapters are type 0.
                        if (j == chapter.getList().size() - 1) {
                            chapter.getList().get(j).setEnd(true);
                        }
                        if (j == 0) {
                            chapter.getList().get(j).setFirst(true);
                        }
                        chapter.getList().get(j).setItemType(1);
                    }
                    chapter.setItemType(0);
                    chapter.setList(chapter.getList());
                }
                itemEntities.add(chapter);
            }
        }
        mAdapter = new CheckDownloadAdapter(itemEntities);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean downItem =
                        (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) adapter.getItem(position);
                // Tapping a lesson row flips only that lesson's checked flag and redraws that one
                // row. The item at the tapped position is cast to a lesson.
                switch (view.getId()) {
                    case R.id.ll_item2:
                        downItem.setChecked(!downItem.isChecked());
                        mAdapter.notifyItemChanged(position);
                        break;
                }
            }

        });
        // Any chapter that is expanded at this point is collapsed without animation, so the list
        // opens with chapter headers only. Each data entry is cast to a chapter.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (((CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean) mAdapter.getData().get(i)).isExpanded()) {
                mAdapter.collapse(i, false);
            }
        }
    }


    @OnClick({R.id.img_Back, R.id.tv_cache, R.id.tv_start_down})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_cache:
                // 跳转到缓存列表
                startActivity(new Intent(this, DownloadActivity.class));
                break;
            case R.id.tv_start_down:
                // 开始下载
                requestPermission(list -> startCheckedDown(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
        }
    }

    private void startCheckedDown() {
        for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapterBean : courseBean.getChapter()) {
            if (chapterBean.getList() == null)
                continue;
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean : chapterBean.getList()) {
                // Lessons whose state is 1 or 2 are not queued again, even if they are ticked.
                if (listBean.getDownloadState() == 0 && listBean.isChecked()) {
                    // 没有下载，并且选中的视频加入下载列表
                    if (listBean.getVid() != null) {
                        // The course and chapter names are stored on the lesson before queueing,
                        // because loadVideoTask saves the lesson as JSON in the download row.
                        listBean.setCourse_name(courseBean.getName());
                        listBean.setParent_name(chapterBean.getName());
                        loadVideoTask(listBean);
                    }
                }
            }
        }
        // The list is redrawn once after the loop, which shows the state 1 that loadVideoTask set
        // on each queued lesson.
        mAdapter.notifyDataSetChanged();
    }


    // 获取视频数据
    @SuppressLint("WrongConstant")
    public void loadVideoTask(final CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean) {
        // AsyncTask runs onPostExecute, and so this callback, on the main thread. That is why it
        // can update the adapter directly.
        LoadVideoInfoTask loadVideoInfoTask = new LoadVideoInfoTask(new ILoadVideoInfoListener() {
            @Override
            public void onloaded(final PolyvVideoVO videoVO) {
                // When the fetch returns nothing, the lesson goes back to state 0 so it can be
                // queued again.
                if (videoVO == null) {
                    ToastUtils.show("获取下载信息失败，请重试", 0);
                    listBean.setDownloadState(0);
                    mAdapter.notifyDataSetChanged();
                    return;
                }
                // A null or "0" player error code means the video details are usable.
                if (videoVO.getPlayerErrorCode() == null || videoVO.getPlayerErrorCode().equals("0")) {
                    // 码率
                    String[] bitRateList = PolyvBitRate.getBitRateNameArray(videoVO.getDfNum());
                    // The bitrate is the number of bitrate names for the video's definition count.
                    // For example, three names give bitrate 3, and no array gives 0.
                    int bitrate = bitRateList != null ? bitRateList.length : 0;
                    // 字节大小
                    long fileSize = videoVO.getFileSizeMatchVideoType(bitrate, 0);
                    // 下载进读对象（数据库对象）
                    final PolyvDownloadInfo info = new PolyvDownloadInfo(listBean.getVid(), videoVO.getDuration(), fileSize, bitrate, listBean.getName());
                    info.setFileType(0);
                    info.setClassesCourse(new Gson().toJson(listBean));
                    // isAdd decides whether a row for this download already exists. Only a new row
                    // is inserted and started. Otherwise the user is only told the task is already
                    // in the queue.
                    if (downloadSQLiteHelper != null && !downloadSQLiteHelper.isAdd(info)) {
                        // 没有下载过，添加到数据库
                        downloadSQLiteHelper.insert(info);
                        PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(listBean.getVid(), bitrate, info.getFileType());
                        // 设置下载监听并开始下载
                        downloader.setPolyvDownloadProressListener2(new MyDownloadListener(mContext, info));
                        downloader.start(mContext);
                    } else {
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(mContext, "下载任务已经增加到队列", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    String code = videoVO.getPlayerErrorCode();
                    String errorZhCn = videoVO.getPlayerErrorTipsZhCn();
                    String errorEn = videoVO.getPlayerErrorTipsEn();
                    LogUtils.e("视频错误状态码: " + code);
                    LogUtils.e("视频错误提示: " + errorZhCn);
                    ToastUtils.show(TextUtils.isEmpty(errorZhCn) ? errorEn : errorZhCn, Toast.LENGTH_LONG);
                    // On a player error, the Chinese tip is shown if there is one, otherwise the
                    // English tip, and the lesson goes back to state 0.
                    listBean.setDownloadState(0);
                    mAdapter.notifyDataSetChanged();
                }

            }
        });
        // The state is set to 1 before the task starts, so a second tap on the start button skips
        // this lesson while its details are loading.
        listBean.setDownloadState(1);
        loadVideoInfoTask.execute(listBean.getVid());
    }

    private interface ILoadVideoInfoListener {
        // 加载视频数据完成
        void onloaded(PolyvVideoVO videoVO);
    }

    // 获取视频数据的异步任务
    public static class LoadVideoInfoTask extends AsyncTask<String, Void, PolyvVideoVO> {// < 参数 ，没用 ，返回 >

        private final ILoadVideoInfoListener l;

        LoadVideoInfoTask(ILoadVideoInfoListener l) {
            this.l = l;
        }

        @Override
        protected PolyvVideoVO doInBackground(String... strings) {
            try {
                return PolyvSDKUtil.loadVideoJSON2Video(strings[0]);
            } catch (Exception e) {
                LogUtils.e(PolyvSDKUtil.getExceptionFullMessage(e, -1));
            }
            return null;
        }

        @Override
        protected void onPostExecute(PolyvVideoVO polyvVideoVO) {
            super.onPostExecute(polyvVideoVO);
            l.onloaded(polyvVideoVO);
        }
    }

    public static class MyDownloadListener implements IPolyvDownloaderProgressListener2 {

        /**
         * total holds the last total reported by onDownload and is used when the download
         * finishes.
         */
        private long total;
        /**
         * The context is held only weakly, so a running download does not keep the activity alive.
         * A failure toast is skipped once the context is gone.
         */
        private WeakReference<Context> contextWeakReference;
        private PolyvDownloadInfo downloadInfo;

        MyDownloadListener(Context context, PolyvDownloadInfo downloadInfo) {
            this.contextWeakReference = new WeakReference<>(context);
            this.downloadInfo = downloadInfo;
        }

        @Override
        public void onDownloadSuccess(int bitrate) {
            // If no progress arrived before success, total is still 0. It is raised to 1 so the
            // row is written as 1 of 1, which setTaskStatus reads as 100 percent and therefore
            // state 2.
            if (total == 0L) {
                total = 1L;
            }
            downloadInfo.setBitrate(bitrate);
            // The row is saved with percent equal to total, marking the download as complete.
            downloadSQLiteHelper.update(downloadInfo, total, total);
        }

        @Override
        public void onDownloadFail(@NonNull PolyvDownloaderErrorReason polyvDownloaderErrorReason) {
            String msg = PolyvErrorMessageUtils.getDownloaderErrorMessage(polyvDownloaderErrorReason.getType(), downloadInfo.getFileType()) +
                    "(error code " + polyvDownloaderErrorReason.getType().getCode() + ")";
            LogUtils.e(msg);
            if (contextWeakReference.get() != null) {
                Toast.makeText(contextWeakReference.get(), msg, Toast.LENGTH_LONG).show();
            }
        }


        @Override
        public void onDownload(long percent, long total) {
            this.total = total;
        }
    }

    public void checkAll(boolean isChecking) {
        // With no course or no chapters, nothing changes and the adapter is not notified.
        if (courseBean == null || courseBean.getChapter() == null)
            return;
        for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapter : courseBean.getChapter()) {
            if (chapter.getList() == null)
                continue;
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean : chapter.getList()) {
                listBean.setChecked(isChecking);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    // 设置任务状态
    private void setTaskStatus(List<PolyvDownloadInfo> downloadingList, CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean item) {
        if (downloadingList != null) {
            for (PolyvDownloadInfo downloadInfo : downloadingList) {
                // The lesson takes its state from a saved row with the same vid. If several rows
                // match, the last one decides.
                if (downloadInfo.getVid().equals(item.getVid())) {
                    // 判断下载进度
                    long current = downloadInfo.getPercent();
                    long total = downloadInfo.getTotal();
                    int progress = 0;
                    if (total != 0) {
                        // Integer division rounds down. For example, current 512 and total 1024
                        // give 50, so state 1. Current 1023 and total 1024 give 99, still state 1.
                        // Only current equal to total gives 100 and state 2. A total of 0 leaves
                        // progress at 0.
                        progress = (int) (current * 100 / total);
                    }
                    if (progress == 100) {
                        item.setDownloadState(2);
                    } else {
                        item.setDownloadState(1);
                    }
                }

            }
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_check_down;
    }

}
