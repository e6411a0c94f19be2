/*
 * Binds each of the user's courses to a selectable row: checkbox state from isSelect, cover image,
 * course name, class hours and remaining validity. Taps on cb_Select go to the adapter's
 * child-click listener.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.MyCurriculumBean;

import java.util.List;

public class MyCoursesPlanAdapter extends BaseQuickAdapter<MyCurriculumBean.DataBean.ListBean, BaseViewHolder> {

    public MyCoursesPlanAdapter(int layoutResId, @Nullable List<MyCurriculumBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCurriculumBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.cb_Select);
        // The checkbox is set in both branches because a recycled row keeps the previous item's
        // check state. The item's isSelect value decides what is shown, so changing the selection
        // means updating the bean and rebinding the row.
        if (item.isSelect()){
            ((CheckBox)helper.getView(R.id.cb_Select)).setChecked(true);
        } else {
            ((CheckBox)helper.getView(R.id.cb_Select)).setChecked(false);
        }

        Glide.with(mContext).load(item.getImg()).
                transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) helper.getView(R.id.img_Icon));

        helper.setText(R.id.tv_Title, item.getClassroom_name());

        helper.setText(R.id.tv_Class_Hour, "课时：" + item.getClass_hour());

        // The remaining-days value is shown exactly as the bean returns it, after the validity
        // label, with no unit appended.
        helper.setText(R.id.tv_InDate, "有效期：" + item.getRemaining_days());

    }
}
