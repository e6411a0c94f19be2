/*
 * Binds each subject of the drop-down to a row that shows its name. The caller supplies the row
 * layout, which must contain tv_Name.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.CourseSubjectBean;

import java.util.List;

/**
 * Subject drop-down list; each row shows only the subject's name in tv_Name.
 */
public class showSubjectListAdapter extends BaseQuickAdapter<CourseSubjectBean, BaseViewHolder> {

    /**
     * The list may be null, as the parameter allows, and is passed unchanged to the base adapter.
     */
    public showSubjectListAdapter(int layoutResId, @Nullable List<CourseSubjectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseSubjectBean item) {
        helper.setText(R.id.tv_Name, item.getName());
    }
}
