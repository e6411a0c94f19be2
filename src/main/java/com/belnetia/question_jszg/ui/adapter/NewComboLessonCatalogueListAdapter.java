/*
 * Shows a sectioned lesson catalogue: header sections show a class name, and item sections show a
 * lesson name with an optional label. The label appears for free lessons. When paidStatus is "1"
 * it appears on every lesson and reads 播放.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.NewComboDetailBean;
import com.belnetia.question_jszg.bean.NewComboDetailSection;

import java.util.List;

public class NewComboLessonCatalogueListAdapter extends BaseSectionQuickAdapter<NewComboDetailSection, BaseViewHolder> {

    /**
     * Compared with the string "1". Null or any other value leaves only the free-lesson rule in
     * force.
     */
    private String paidStatus;

    public NewComboLessonCatalogueListAdapter(List<NewComboDetailSection> data, String paidStatus) {
        super(R.layout.item_lesson_catague_list, R.layout.item_lesson_catalogue_head, data);
        this.paidStatus = paidStatus;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, NewComboDetailSection item) {
        helper.setText(R.id.tv_class_name, item.header);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewComboDetailSection item) {
        NewComboDetailBean.DataBean.ClassRoomBean.CourseBean.SubCourseBean t = item.t;
        //名称
        helper.setText(R.id.tv_lesson_name, t.getName());
        helper.setVisible(R.id.tv_try_video, t.getIs_free() == 1);
        // This runs after the free check, so a paid status wins. A lesson with is_free 0 and
        // paidStatus "1" still shows the label, reading 播放.
        if ("1".equals(paidStatus)) {
            helper.setVisible(R.id.tv_try_video, true);
        helper.setText(R.id.tv_try_video, "播放");
        }
    }


}
