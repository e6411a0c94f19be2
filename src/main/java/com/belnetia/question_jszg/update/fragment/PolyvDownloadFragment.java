/*
 * Lists Polyv video downloads, either the completed ones or the unfinished ones, grouped into
 * course, chapter and lesson. It offers an edit mode for selecting and deleting courses. After the
 * activity is created, it reads every download record from the SQLite helper and filters them by
 * the "isFinished" argument in getTask. getClassesCourseBeans then rebuilds the course tree from
 * the JSON stored in each record. downloadInfos (flat records) and classesCourseBeans (the tree
 * shown by the adapter) are two views of one set and are rebuilt together. Deleting a course
 * removes every record whose vid matches one of its lessons, along with its files and database
 * row. cachetotal feeds the storage line.
 */
package com.belnetia.question_jszg.update.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;
import com.google.gson.Gson;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.update.adapter.PolyvDownloadListViewAdapter;
import com.belnetia.question_jszg.update.entity.CourseEntity;
import com.belnetia.question_jszg.update.ui.DownloadVideoActivity;
import com.belnetia.question_jszg.utils.FileUtils;
import com.belnetia.question_jszg.utils.ResUtils;
import com.belnetia.question_jszg.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class PolyvDownloadFragment extends Fragment {
    private View view;
    private RecyclerView lv_download;
    private RelativeLayout ll_edit;
    private LinearLayout ll_deleteall;
    private TextView tv_downloaddel;
    private LinearLayout ll_downloadall;
    public boolean isEdit = false;
    private PolyvDownloadListViewAdapter downloadAdapter;
    private CheckBox checkBoxAll;
    private List<CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean> classesCourseBeans;
    /**
     * 下载完成后总计占用手机内存
     */
    private TextView cacheUse;
    private long cachetotal;

    private List<PolyvDownloadInfo> downloadInfos;
    private PolyvDownloadSQLiteHelper downloadSQLiteHelper;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so a later onCreateView returns the same view with its
        // widgets already set up.
        if (view == null) {
            view = inflater.inflate(R.layout.polyv_fragment_download, null);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        downloadSQLiteHelper = PolyvDownloadSQLiteHelper.getInstance(this.getContext());
        initView();
    }

    private void initView() {
        // Requires the fragment arguments to be set. If the key is missing, getBoolean returns
        // false and the fragment lists unfinished downloads.
        boolean isFinished = getArguments().getBoolean("isFinished");
        lv_download = (RecyclerView) view.findViewById(R.id.lv_download);
        ll_edit = (RelativeLayout) view.findViewById(R.id.ll_edit);
        tv_downloaddel = (TextView) view.findViewById(R.id.tv_download_del_start);
        checkBoxAll = (CheckBox) view.findViewById(R.id.cb_download_del_select_all);
        cacheUse = (TextView) view.findViewById(R.id.use_cache_total);
        downloadInfos = new ArrayList<>();
        classesCourseBeans = new ArrayList<>();
        // Reset before getTask, because getTask adds every record's downloaded amount to this
        // total.
        cachetotal = 0;
        downloadInfos.addAll(getTask(PolyvDownloadSQLiteHelper.getInstance(this.getContext()).getAll(), isFinished));
        classesCourseBeans.addAll(getClassesCourseBeans());
        downloadAdapter = new PolyvDownloadListViewAdapter(classesCourseBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        lv_download.setLayoutManager(linearLayoutManager);
        lv_download.setAdapter(downloadAdapter);
        // Runs after the lists are filled, so the empty view and the storage text match the loaded
        // data.
        setEmptyLayout();
        getCacheUse();
        ((TextView) view.findViewById(R.id.to_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
                // activities above it are finished.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            }
        });
        downloadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.polyv_down_cb) {
                    if (isEdit) {
                        // Checkbox taps update the selection only in edit mode.
                        checkAbleDel(position, ((CheckBox) view).isChecked());
                    }
                } else if (view.getId() == R.id.iv_delete_polyv_video) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setMessage("是否要删除视频?")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The position is captured when the delete icon is tapped. The
                                    // deletion runs only if edit mode is still off when the user
                                    // confirms.
                                    if (!isEdit) {
                                        listDelete(position);
                                    }
                                }
                            })
                            .setNegativeButton("取消", null)
                            .create();
                    alertDialog.show();
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ResUtils.getColor(R.color.black));
                    alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ResUtils.getColor(R.color.black));
                } else {
                    // Any other child click opens that course's downloaded videos, but only
                    // outside edit mode.
                    CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean course = (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean) adapter.getItem(position);
                    if (!isEdit) {
                        DownloadVideoActivity.startActivity(getActivity(), course);
                    }
                }
            }
        });
        checkBoxAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no courses listed, select-all is forced back to unchecked. Setting false
                // again causes no further callback.
                if (classesCourseBeans.size() > 0) {
                    checkAll(isChecked);
                } else {
                    checkBoxAll.setChecked(false);
                }
            }
        });
        tv_downloaddel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEdit && downloadInfos.size() != 0) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                    alert.setMessage("是否要删除已下载的视频?")
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Goes backwards because listDelete removes index i. Walking
                                    // from the end keeps the indices still to be visited valid.
                                    for (int i = classesCourseBeans.size() - 1; i >= 0; i--) {
                                        if (classesCourseBeans.get(i).isChecked()) {
                                            listDelete(i);
                                        }
                                    }
                                }
                            })
                            .setNegativeButton("取消", null);
                    AlertDialog alertDialog = alert.create();
                    alertDialog.show();
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ResUtils.getColor(R.color.black));
                    alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ResUtils.getColor(R.color.black));
                }
            }
        });

        downloadAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void setEmptyLayout() {
        // The empty placeholder shows exactly when no course group exists.
        view.findViewById(R.id.ll_empty).setVisibility(classesCourseBeans.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Appends the record and rebuilds the whole grouping, rather than inserting one row. The
     * record is not run through the isFinished filter here.
     */
    public void addTask(PolyvDownloadInfo polyvDownloadInfo) {
        downloadInfos.add(polyvDownloadInfo);
        classesCourseBeans.clear();
        classesCourseBeans.addAll(getClassesCourseBeans());
        downloadAdapter.notifyDataSetChanged();
        setEmptyLayout();
    }

    /**
     * Keeps records by completion. progress is the integer result of percent*100/total. For
     * example, 512 of 1024 gives 50 and 1023 of 1024 gives 99, so both go to the unfinished list;
     * only exactly 100 counts as finished. A total of 0 gives progress 0. Every record adds to
     * cachetotal, whichever list it lands in.
     */
    private List<PolyvDownloadInfo> getTask(List<PolyvDownloadInfo> result, boolean isFinished) {
        if (result == null) {
            return null;
        }
        List<PolyvDownloadInfo> pltDownloadInfos = new ArrayList<>();
        for (PolyvDownloadInfo polyvDownloadInfo : result) {
            long percent = polyvDownloadInfo.getPercent();
            long total = polyvDownloadInfo.getTotal();
            cachetotal += percent;
            int progress = total == 0 ? 0 : (int) (percent * 100 / total);
            if (progress == 100) {
                if (isFinished) {
                    pltDownloadInfos.add(polyvDownloadInfo);
                }
            } else {
                if (!isFinished) {
                    pltDownloadInfos.add(polyvDownloadInfo);
                }
            }
        }
        return pltDownloadInfos;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sets the checked state for the tapped course, then enables the delete button if any course
     * is checked. The adapter is not notified because the checkbox already shows its new state.
     */
    private void checkAbleDel(int position, boolean issuccess) {
        boolean isChecked = false;
        for (int i = 0; i < classesCourseBeans.size(); i++) {
            if (i == position) {
                classesCourseBeans.get(i).setChecked(issuccess);
            }
            if (classesCourseBeans.get(i).isChecked()) {
                isChecked = true;
            }
        }
        tv_downloaddel.setEnabled(isChecked);
    }

    /**
     * Sets every course to the same checked state, redraws the list, and enables delete only when
     * everything was checked.
     */
    private void checkAll(boolean isChecked) {
        for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean course : classesCourseBeans) {
            course.setChecked(isChecked);
        }
        downloadAdapter.notifyDataSetChanged();
        tv_downloaddel.setEnabled(isChecked);
    }

    /**
     * Entering or leaving edit mode clears every selection and flags each course as editable or
     * not, so the rows can show or hide their checkboxes.
     */
    public void setEditStatus(boolean isEdit) {
        this.isEdit = isEdit;
        ll_edit.setVisibility(this.isEdit ? View.VISIBLE : View.GONE);
        for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean course : classesCourseBeans) {
            course.setChecked(false);
            course.setEdit(isEdit);
        }
        downloadAdapter.notifyDataSetChanged();
    }

    /**
     * Deletes one course row. For each lesson in each non-null chapter, it scans downloadInfos
     * backwards and deletes every record with the same vid. This covers several records for one
     * video, such as different bitrates, and removal does not skip entries. After that the course
     * is removed and the list and empty view are refreshed.
     */
    public void listDelete(int position) {
        List<CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean> part = classesCourseBeans.get(position).getChapter();
        for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean parent : part) {
            if (parent != null) {
                List<CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean> children = parent.getList();
                for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean child : children) {
                    for (int i = downloadInfos.size() - 1; i >= 0; i--) {
                        if (downloadInfos.get(i).getVid().equals(child.getVid())) {
                            deleteTask(i);
                        }
                    }
                }
            }
        }
        classesCourseBeans.remove(position);
        downloadAdapter.notifyDataSetChanged();
        setEmptyLayout();
    }

    //删除指定位置的下载任务
    @SuppressLint("WrongConstant")
    public void deleteTask(int position) {
        // The record leaves the in-memory list first. Then its downloaded files for that vid,
        // bitrate and file type are deleted, and finally its database row.
        PolyvDownloadInfo info = downloadInfos.remove(position);
        //清空已下载的视频片段
        PolyvDownloaderManager.clearPolyvDownload(info.getVid(), info.getBitrate(), info.getFileType()).deleteVideo();
        //删除数据库中该条记录
        downloadSQLiteHelper.delete(info);
    }


    /**
     * Builds the tree from the flat records. Each record's getClassesCourse JSON is parsed into a
     * lesson. The lesson's course is found by course_id, or created with an empty chapter list.
     * The chapter is found by parent_id, or created with an empty lesson list. The lesson is then
     * appended and the course's video count and total size are raised. For example, two records
     * with the same course_id but different parent_ids give one course with two chapters, videoNum
     * 2, and totalSize equal to the sum of both filesizes.
     */
    public List<CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean> getClassesCourseBeans() {
        List<CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean> classesCourse = new ArrayList<>();
        for (PolyvDownloadInfo info : downloadInfos) {
            CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean classBean = new Gson().fromJson(info.getClassesCourse(), CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean.ListBean.class);
            CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean courseBean = null;
            CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean chapterBean = null;
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean course : classesCourse) {
                if (course.getId().equals(classBean.getCourse_id())) {
                    courseBean = course;
                }
            }
            if (courseBean == null) {
                courseBean = new CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean();
                courseBean.setId(classBean.getCourse_id());
                courseBean.setName(classBean.getCourse_name());
                courseBean.setChapter(new ArrayList<>());
                classesCourse.add(courseBean);
            }
            for (CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean part : courseBean.getChapter()) {
                if (part.getId().equals(classBean.getParent_id())) {
                    chapterBean = part;
                }
            }
            if (chapterBean == null) {
                chapterBean = new CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean.ChapterBean();
                chapterBean.setId(classBean.getParent_id());
                chapterBean.setName(classBean.getParent_name());
                chapterBean.setList(new ArrayList<>());
                courseBean.getChapter().add(chapterBean);
            }
            chapterBean.getList().add(classBean);
            courseBean.setVideoNum(courseBean.getVideoNum() + 1);
            courseBean.setTotalSize(info.getFilesize() + courseBean.getTotalSize());
        }
        return classesCourse;
    }

    /**
     * Reloads everything from the database and always keeps completed downloads, whatever the
     * fragment's isFinished argument was.
     */
    public void setDataRestart() {
        downloadInfos.clear();
        classesCourseBeans.clear();
        downloadInfos.addAll(getTask(PolyvDownloadSQLiteHelper.getInstance(this.getContext()).getAll(), true));
        classesCourseBeans.addAll(getClassesCourseBeans());
        downloadAdapter.notifyDataSetChanged();
        setEmptyLayout();
    }

    /**
     * Shows cachetotal, formatted as a size, next to the free external storage reported by Tools.
     */
    public void getCacheUse() {
        String storage = Tools.getAvailableExternalMemorySize(getContext()); //剩余存储空间
        String ysed = FileUtils.formatSize(cachetotal);   //已用存储空间
        cacheUse.setText(String.format("已占内存%s,剩余空间%s", ysed, storage));
    }
}
