/*
 * Lists the courses of a combo classroom with a trial-video button. The button's label and
 * visibility depend on the course's free flag and on the paid status fixed at construction.
 */
package com.belnetia.question_jszg.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.NewComboDetailBean;

import java.util.List;

public class ComboLessonCatagueListAdapter extends BaseQuickAdapter<NewComboDetailBean.DataBean.ClassRoomBean.CourseBean, BaseViewHolder> {

    /**
     * Only the string "1" counts as paid; it is set once in the constructor and never changed.
     */
    private String paidStatus;

    public ComboLessonCatagueListAdapter(int layoutResId, List data, String paidStatus) {
        super(layoutResId, data);
        this.paidStatus = paidStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewComboDetailBean.DataBean.ClassRoomBean.CourseBean item) {
        helper.setText(R.id.tv_lesson_name, item.getName());
        // Free courses (is_free 1) show the trial button, and the paid check below can then
        // override this for any row.
        helper.setVisible(R.id.tv_try_video, item.getIs_free() == 1 ? true : false);

        // "1".equals also treats a null paidStatus as unpaid. When paid, every row shows the
        // button, relabelled as play.
        if ("1".equals(paidStatus)) {
            helper.setVisible(R.id.tv_try_video, true);
            helper.setText(R.id.tv_try_video, "播放");
        }
    }
}
