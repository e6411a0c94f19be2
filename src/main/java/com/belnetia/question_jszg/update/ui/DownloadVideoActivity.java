/*
 * Shows a course's chapters and lessons as one list, from which the user can play a downloaded
 * lesson or, in edit mode, tick lessons and delete their downloads. startActivity puts the course
 * into the Intent; initView reads it back, loads the download records from the Polyv SQLite
 * helper, and has initAdapter flatten the chapters into itemEntities, the list the adapter
 * displays. The edit button switches isEdit through setEditStatus, while the select-all box and
 * the row checkboxes set checked flags and the delete button's enabled state. Delete asks for
 * confirmation in showTwo, then listDelete removes the checked rows and calls deleteTask for every
 * download record whose vid matches.
 */
package com.belnetia.question_jszg.update.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.update.adapter.DownloadVideoAdapter;
import com.belnetia.question_jszg.update.entity.CourseEntity;
import com.belnetia.question_jszg.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

/*
* 下载视频
* */
public class DownloadVideoActivity extends BaseActivity {
    /**
     * Intent extra key, written by startActivity and read back in initView.
     */
    private static final String COURSE_BEAN = "course_bean";

    @BindView(R.id.rv_downvideo)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_download_del_start)
    TextView downDel;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.cb_download_del_select_all)
    CheckBox checkBox;


    @BindView(R.id.ll_edit)
    RelativeLayout ll_edit;

    //sql管理器
    private PolyvDownloadSQLiteHelper downloadSQLiteHelper;
    //已下载的任务列表
    private List<PolyvDownloadInfo> downloadInfos;

    /**
     * Edit mode flag: row checkbox clicks only count, and listDelete only removes rows, while it
     * is true.
     */
    private boolean isEdit;
    /**
     * Built once in initAdapter on itemEntities, so changes to that list or its beans show after
     * notifyDataSetChanged.
     */
    private DownloadVideoAdapter downloadVideoAdapter;
    /**
     * Flat rows in display order: each chapter bean with item type 0, followed by its lessons with
     * item type 1; for chapters [A(a1,a2), B(b1)] it is [A, a1, a2, B, b1].
     */
    private List<MultiItemEntity> itemEntities;

    /**
     * The rows in itemEntities are these same chapter and lesson objects, which is why
     * setEditStatus and checkAll can walk the course instead of the flat list.
     */
    private CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean courseBean;
    /**
     * Recreated on every showTwo call; the button lambdas dismiss through this field.
     */
    private AlertDialog alertDialog;
    private AlertDialog.Builder builder;

    /**
     * The course is passed as a Serializable extra under COURSE_BEAN, and initView casts it back
     * to the same type.
     */
    public static void startActivity(Context context, CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean courseBean) {

        Intent intent = new Intent(context, DownloadVideoActivity.class);

        intent.putExtra(COURSE_BEAN, courseBean);

        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_download_video;
    }

    @Override
    public void initView() {
        // downloadInfos is read once here and not reloaded, so listDelete matches against this
        // snapshot.
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(this);

        downloadInfos = downloadSQLiteHelper.getAll();

        courseBean = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean) getIntent().getSerializableExtra(COURSE_BEAN);

        // With no course the title keeps its layout text, and initAdapter builds an empty list.
        if (courseBean != null) {
            title.setText(courseBean.getName());
        }

        initAdapter();

        //全选
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            checkBox.setText(isChecked ? "取消全选" : "全选");

            checkAll(isChecked);

        });
    }

    private void initAdapter() {

        itemEntities = new ArrayList<>();

        // A null chapter list or null lesson list is skipped, so such a chapter contributes only
        // its header row, or nothing.
        if (courseBean != null && courseBean.getChapter() != null) {
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapterBean : courseBean.getChapter()) {
                chapterBean.setItemType(0);

                itemEntities.add(chapterBean);

                if (chapterBean.getList() != null) {
                    for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean : chapterBean.getList()) {
                        listBean.setItemType(1);

                        itemEntities.add(listBean);
                    }
                }
            }
        }

        downloadVideoAdapter = new DownloadVideoAdapter(itemEntities);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setAdapter(downloadVideoAdapter);

        // Child clicks come from both row types; only the checkbox and the play icon are handled.
        downloadVideoAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            // The checkbox has already toggled when this runs, so isChecked() is its new state;
            // outside edit mode the click is ignored.
            if (view.getId() == R.id.cb_down_item && isEdit) {
                checkAbleDel(position, ((CheckBox) view).isChecked());
            }
            if (view.getId() == R.id.iv_play) {
                // The cast expects the play icon to exist only on type-1 lesson rows.
                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) adapter.getItem(position);

                DownloadVideoPlayActivity.startActivity(DownloadVideoActivity.this, listBean, courseBean);
            }
        });
    }

    @OnClick({R.id.img_Back, R.id.tv_download_del_start, R.id.tv_edit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            case R.id.tv_download_del_start://删除
                showTwo();
                break;
            case R.id.tv_edit:
                // The label is chosen from the old value before toggling: when isEdit is false it
                // becomes "取消" and edit mode turns on; when true it goes back to "编辑".
                tvEdit.setText(isEdit ? "编辑" : "取消");

                setEditStatus(!isEdit);
                break;
        }
    }

    /**
     * 更改编辑状态
     *
     * @param isEdit isEdit
     */
    public void setEditStatus(boolean isEdit) {
        this.isEdit = isEdit;

        ll_edit.setVisibility(this.isEdit ? View.VISIBLE : View.GONE);

        if (courseBean != null && courseBean.getChapter() != null) {
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapterBean : courseBean.getChapter()) {
                if (chapterBean.getList() != null) {
                    for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean : chapterBean.getList()) {
                        listBean.setChecked(false);

                        listBean.setEdit(this.isEdit);
                    }
                }
            }
        }

        downloadVideoAdapter.notifyDataSetChanged();
    }

    /**
     * position is compared with indices of itemEntities, the list the adapter shows, and delete
     * stays enabled while any lesson is checked. For [A, a1, a2] with a1 checked, unchecking a2 at
     * position 2 still finds a1 and keeps delete enabled.
     */
    private void checkAbleDel(int position, boolean isCheck) {

        boolean isCan = false;

        for (int i = 0; i < itemEntities.size(); i++) {
            if (itemEntities.get(i).getItemType() == 1) {
                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) itemEntities.get(i);
                if (i == position) {
                    listBean.setChecked(isCheck);
                }
                if (listBean.isChecked()) {
                    isCan = true;
                }
            }
        }

        downDel.setEnabled(isCan);
    }

    /**
     * 全选
     *
     * @param check 选中
     */
    private void checkAll(boolean check) {
        if (courseBean != null && courseBean.getChapter() != null) {
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapterBean : courseBean.getChapter()) {
                if (chapterBean.getList() != null) {
                    for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean : chapterBean.getList()) {
                        listBean.setChecked(check);
                    }
                }
            }
        }

        // The delete button follows the check value directly rather than counting checked rows.
        downDel.setEnabled(check);

        downloadVideoAdapter.notifyDataSetChanged();
    }


    /**
     * 删除
     */
    public void listDelete() {

        // Iterates from the end so that removing index i leaves the lower, not yet visited indices
        // unchanged; for [A, a1, a2] with both lessons checked it removes index 2, then index 1,
        // leaving [A]. Chapter header rows are never removed.
        for (int i = itemEntities.size() - 1; i >= 0; i--) {
            if (itemEntities.get(i).getItemType() == 1) {
                CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean listBean = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean) itemEntities.get(i);

                if (isEdit && listBean.isChecked()) {
                    itemEntities.remove(i);

                    // Each record with the same vid is deleted, so a lesson stored under several
                    // records loses all of them.
                    for (PolyvDownloadInfo downloadInfo : downloadInfos) {
                        if (downloadInfo.getVid().equals(listBean.getVid())) {
                            deleteTask(downloadInfo);
                        }
                    }
                }
            }
        }

        downloadVideoAdapter.notifyDataSetChanged();
    }

    /**
     * 删除下载任务
     */
    @SuppressLint("WrongConstant")
    public void deleteTask(PolyvDownloadInfo downloadInfo) {
        // Deletes the downloaded video through the Polyv downloader using vid, bitrate and file
        // type, then removes its database row.
        PolyvDownloaderManager.clearPolyvDownload(
                downloadInfo.getVid(),
                downloadInfo.getBitrate(),
                downloadInfo.getFileType()).deleteVideo();
        downloadSQLiteHelper.delete(downloadInfo);
    }

    /**
     * Builds a confirmation dialog whose positive button runs listDelete and whose negative button
     * only dismisses it.
     */
    private void showTwo() {
        builder = new AlertDialog.Builder(this)
                .setMessage("删除当前选中的视频?")
                .setPositiveButton("确定", (dialog, which) -> {
                    alertDialog.dismiss();

                    listDelete();

                })
                .setNegativeButton("取消", (dialog, which) -> alertDialog.dismiss());

        alertDialog = builder.create();
        alertDialog.show();

        // AlertDialog returns its buttons only once the dialog has been created and shown, so the
        // colours are applied after show().
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ResUtils.getColor(R.color.black));

        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ResUtils.getColor(R.color.black));
    }
}
