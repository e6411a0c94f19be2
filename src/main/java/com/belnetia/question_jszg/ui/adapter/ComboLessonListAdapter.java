/*
 * Lists the courses of a combo detail and binds only each course's name to its row.
 */
package com.belnetia.question_jszg.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.ComboDetailBean;

import java.util.List;

public class ComboLessonListAdapter extends BaseQuickAdapter<ComboDetailBean.DataBean.ClassRoomBean.CourseBean, BaseViewHolder> {

    /**
     * The raw List is unchecked, so its elements must be ComboDetailBean course objects for
     * convert to bind them.
     */
    public ComboLessonListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ComboDetailBean.DataBean.ClassRoomBean.CourseBean item) {
        helper.setText(R.id.tv_combo_lesson_name,item.getName());
    }
}
