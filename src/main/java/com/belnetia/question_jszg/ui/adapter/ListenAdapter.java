/*
 * Binds audition lesson rows with a title, and marks the audition button so taps on it reach the
 * host's child-click listener instead of the row click.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.AuditionCourseBean;

import java.util.List;

public class ListenAdapter extends BaseQuickAdapter<AuditionCourseBean.DataBean.ListBeanX.CourseBean.ChapterBean.ListBean, BaseViewHolder> {

    public ListenAdapter(int layoutResId, @Nullable List<AuditionCourseBean.DataBean.ListBeanX.CourseBean.ChapterBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuditionCourseBean.DataBean.ListBeanX.CourseBean.ChapterBean.ListBean item) {
        // Registering the child click on every bind keeps recycled rows wired to the current
        // position.
        helper.addOnClickListener(R.id.tv_Audition);
        helper.setText(R.id.tv_Title,item.getName());
    }
}
