/*
 * Binds one lesson row: its name, and either a free label or a lock icon chosen by is_free. A
 * paidStatus of "1" hides the lock and shows the label with play text on every lesson.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.CourseDetailsBean;

import java.util.List;

public class LessonSheetChapterAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean, BaseViewHolder> {

    private String paidStatus;

    public LessonSheetChapterAdapter(int layoutResId, @Nullable List data,String paidStatus) {
        super(layoutResId, data);
        this.paidStatus = paidStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean.ChapterBean.ListBean item) {
        helper.setText(R.id.tv_lesson_video_name, item.getName());

        // In this BaseViewHolder, setGone(id, true) makes the view visible and false sets it to
        // GONE, so free lessons show the label and hide the lock. An is_free that is null throws
        // here.
        if (item.getIs_free().equals("1")) {
            helper.setGone(R.id.tv_free_video_chapter, true);
            helper.setGone(R.id.iv_play_video_lock, false);
        } else {
            helper.setGone(R.id.tv_free_video_chapter, false);
            helper.setGone(R.id.iv_play_video_lock, true);
        }

        // Runs after the is_free branch, so paid status wins over both outcomes above.
        if ("1".equals(paidStatus)){
            helper.setGone(R.id.iv_play_video_lock, false);
            helper.setVisible(R.id.tv_free_video_chapter,true);
            helper.setText(R.id.tv_free_video_chapter,"播放");
        }

    }

}
