/*
 * Lists course videos that have finished downloading. refreshData reads the finished tasks from
 * the download database, keeps those whose extra1 is a course-section bean and whose file still
 * exists, and replaces the list. isEdit decides what a row tap does: in manage mode it toggles
 * selection, otherwise it plays the video offline. isEdit also shows or hides the bottom bar.
 * mAdapter is null whenever no view exists, and then refreshData and setEditType do no view work.
 * One shared instance lets other screens call refreshData, as the downloading list does when a
 * download completes.
 */
package com.belnetia.question_jszg.ui.fragment;

import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseFragment;
import com.belnetia.question_jszg.bean.CourseDetailsBean;
import com.belnetia.question_jszg.ui.activity.MyVideoPlayActivity;
import com.belnetia.question_jszg.ui.adapter.OffLineVideoListDownloadAdapter;
import com.belnetia.question_jszg.utils.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 离线视频-已下载。列表来自下载数据库里已完成的课程视频，点击用 MyVideoPlayActivity 离线播放；
 * 管理模式下点击行选择，底部可全选、删除。
 */
public class OffLineVideoListDownloadFragment extends BaseFragment {

    /**
     * Shared instance from getInstance. OffLineVideoListDownloadingFragment.onDownComplete reaches
     * it to reload this list.
     */
    private static OffLineVideoListDownloadFragment fragment;

    private RecyclerView rvVideoList;
    private LinearLayout llEdit;
    private OffLineVideoListDownloadAdapter mAdapter;
    /**
     * Kept on the fragment rather than the view, so a value set by setEditType before the view
     * exists is applied later in initView.
     */
    private boolean isEdit;

    public static OffLineVideoListDownloadFragment getInstance() {
        if (fragment == null) {
            fragment = new OffLineVideoListDownloadFragment();
        }
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_off_line_video_list_download;
    }

    @Override
    protected void initView() {
        View view = getView();
        rvVideoList = view.findViewById(R.id.rv_Video_List);
        llEdit = view.findViewById(R.id.ll_Edit);
        TextView tvSelectAll = view.findViewById(R.id.tv_Select_All);
        TextView tvDelete = view.findViewById(R.id.tv_Delete);

        // The adapter starts empty; refreshData at the end of initView fills it.
        mAdapter = new OffLineVideoListDownloadAdapter(R.layout.off_line_video_list_download_item, null);
        rvVideoList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter.setEmptyView(R.layout.default_layout, rvVideoList);
        rvVideoList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onClickItem(position);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the status icon acts the same as a tap on the row.
                if (view.getId() == R.id.img_Download_Status_Icon) {
                    onClickItem(position);
                }
            }
        });
        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks every row, then redraws the whole list.
                for (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item : mAdapter.getData()) {
                    item.setSelect(true);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteSelect();
            }
        });
        // Applies any mode that setEditType stored before the view was built.
        llEdit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        refreshData();
    }

    /**
     * 管理模式下切换选中，否则离线播放
     */
    private void onClickItem(int position) {
        CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item = mAdapter.getData().get(position);
        if (isEdit) {
            // Toggles one row and redraws only that row.
            item.setSelect(!item.isSelect());
            mAdapter.notifyItemChanged(position);
        } else {
            Intent intent = new Intent(getActivity(), MyVideoPlayActivity.class);
            intent.putExtra("classroom_id", item.getClassroom_id());
            intent.putExtra("tag", "离线视频");
            // The bean passed to the player already holds its local file path and size, set by
            // refreshData.
            intent.putExtra("localVideoBean", item);
            startActivity(intent);
        }
    }

    /**
     * 重新读取已下载的课程视频，文件已不存在的不显示
     */
    public void refreshData() {
        // Null before initView and after onDestroyView, so a call from another screen while no
        // view exists does nothing.
        if (mAdapter == null) {
            return;
        }
        List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> list = new ArrayList<>();
        // restore builds task objects from the finished records, so each record's progress, file
        // path and extra1 can be read.
        List<DownloadTask> tasks = OkDownload.restore(DownloadManager.getInstance().getFinished());
        for (DownloadTask task : tasks) {
            // 资料下载的任务也在同一个数据库里，只取课程视频
            if (task.progress.extra1 instanceof CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) {
                File file = new File(task.progress.filePath);
                // A record whose file is gone is skipped. It stays in the database and is skipped
                // again on every reload.
                if (file.exists()) {
                    CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item = (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean) task.progress.extra1;
                    item.setLocalVideo(task.progress.filePath);
                    // Formats the file length as a readable size for the current locale.
                    item.setVideoSize(Formatter.formatFileSize(getActivity(), file.length()));
                    // Selection is reset on every reload, so marks from before a delete do not
                    // carry over.
                    item.setSelect(false);
                    list.add(item);
                }
            }
        }
        // setNewData replaces the whole list rather than appending to it.
        mAdapter.setNewData(list);
    }

    /**
     * 管理模式：显示或隐藏底部操作栏，退出时清除选中
     */
    public void setEditType(boolean isEdit) {
        this.isEdit = isEdit;
        if (mAdapter == null) {
            return;
        }
        // The field is set before this point, so only the view updates are skipped when the view
        // is missing.
        llEdit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        if (!isEdit) {
            for (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item : mAdapter.getData()) {
                item.setSelect(false);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 删除选中的视频：移除下载任务并删除文件，清除该文件的加密记录
     */
    private void deleteSelect() {
        for (CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item : mAdapter.getData()) {
            if (item.isSelect()) {
                // The task key joins classroom id, section id and name as one string, for example
                // "12" + 5 + "Intro" gives "125Intro". A row whose key finds no task is left
                // alone.
                DownloadTask task = OkDownload.getInstance().getTaskMap().get(item.getClassroom_id() + item.getId() + item.getName());
                if (task != null) {
                    Tools.SPUtilsSave(task.progress.filePath, "");
                    // remove(true) deletes the task's record and its downloaded file.
                    task.remove(true);
                }
            }
        }
        // The list is rebuilt from the database rather than edited row by row, so deleted rows and
        // their selections disappear together.
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on, calls from other screens to refreshData or setEditType find no adapter and
        // return.
        mAdapter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared field only while it still points at this instance.
        if (fragment == this) {
            fragment = null;
        }
    }
}
