/*
 * Lists a chapter's videos for offline download. Each row shows the title, the size and a
 * selection mark, and the download status icon is a child click target.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.CourseDetailsBean;

import java.util.List;

/**
 * @desc 离线视频下载列表
 */
public class OffLineVideoListDownloadAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean, BaseViewHolder> {

    public OffLineVideoListDownloadAdapter(int layoutResId, @Nullable List<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {
        // A null entry returns before any view is touched, so that row keeps whatever a previous
        // bind put in it.
        if (item == null) {
            return;
        }
        helper.addOnClickListener(R.id.img_Download_Status_Icon);

        /**
         * 视频标题
         */
        helper.setText(R.id.tv_Title, item.getName());

        /*
         * 名称留空，显示视频大小
         */
        helper.setText(R.id.tv_Name, "");
        // The size text is shown exactly as the bean returns it.
        helper.setText(R.id.tv_Size, item.getVideoSize());

        // Both branches set the mark's visibility, so a recycled row never carries over the
        // selection state of the entry it showed before.
        if (item.isSelect()) {
            helper.setVisible(R.id.img_Select_Icon, true);
        } else {
            helper.setVisible(R.id.img_Select_Icon, false);
        }
    }
}
