/*
 * Lists the courses in a package by name, one row each, and passes taps on each row's button to
 * the base adapter's child click listener.
 */
package com.belnetia.question_jszg.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.CourseDetailsBean;

import java.util.List;

public class CourseSetmealAdapter extends BaseQuickAdapter<CourseDetailsBean.DataBean.CourseBean,BaseViewHolder> {

        public CourseSetmealAdapter(int layoutResId, List data) {
                super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, CourseDetailsBean.DataBean.CourseBean item) {
                // Registering this id makes the base adapter deliver clicks on txt_button to its
                // item-child click listener, whose handler is set by whoever uses this adapter.
                helper.addOnClickListener(R.id.txt_button);
                helper.setText(R.id.txt_name,item.getName());
        }
}
