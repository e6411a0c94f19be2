/*
 * Lists downloaded courses, each showing its name and a line with the number of downloaded videos
 * and their total size formatted by FileUtils. Edit mode, read from the item's isEdit flag, swaps
 * the delete icon for a checkbox whose tick comes from isChecked. The checkbox, the delete icon
 * and the ll_down_suc view are reported as child clicks for the host to handle.
 */
package com.belnetia.question_jszg.update.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.update.entity.CourseEntity;
import com.belnetia.question_jszg.utils.FileUtils;

import java.util.List;

public class PolyvDownloadListViewAdapter extends BaseQuickAdapter<CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean, BaseViewHolder> {


    public PolyvDownloadListViewAdapter(@Nullable List<CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean> data) {
        super(R.layout.polyv_down_success_list,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CourseEntity.DataBean.ListBeanX.ClassroomCourseTypeBean.ClassroomCourseBean.CourseBean item) {

        helper.setText(R.id.tv_down_success_title,item.getName());
        // getVideoNum and getTotalSize are read as stored on the item; this adapter does not
        // compute them.
        helper.setText(R.id.tv_polyv_down_size, "已下载" + item.getVideoNum() + "节"  + "  共"+ FileUtils.formatSize(item.getTotalSize()));
        CheckBox  cb = helper.getView(R.id.polyv_down_cb);
        cb.setChecked(item.isChecked());
        helper.getView(R.id.polyv_down_cb).setVisibility(item.isEdit() ? View.VISIBLE : View.GONE);
        helper.getView(R.id.iv_delete_polyv_video).setVisibility(item.isEdit() ? View.GONE : View.VISIBLE);
        helper.addOnClickListener(R.id.polyv_down_cb);
        helper.addOnClickListener(R.id.iv_delete_polyv_video);
        helper.addOnClickListener(R.id.ll_down_suc);
    }
}
