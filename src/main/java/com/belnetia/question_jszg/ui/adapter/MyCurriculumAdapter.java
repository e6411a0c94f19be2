/*
 * Binds each course entry of a list to a row: it loads the cover image with a cross-fade and fills
 * in the title, class hours and learner count. The start button's label depends on the remaining
 * days.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.MyCurriculumBean;

import java.util.List;

public class MyCurriculumAdapter extends BaseQuickAdapter<MyCurriculumBean.DataBean.ListBean, BaseViewHolder> {
    public MyCurriculumAdapter(int layoutResId, @Nullable List<MyCurriculumBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@Nullable BaseViewHolder helper, MyCurriculumBean.DataBean.ListBean item) {
        // Clicks on the start button are passed to the adapter's child-click listener, so the
        // screen that owns the list handles both the expired case and the start case.
        helper.addOnClickListener(R.id.tv_Start);
        Glide.with(mContext)
                .load(item.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.getView(R.id.img_Icon));
        helper.setText(R.id.tv_Title, item.getClassroom_name());
        helper.setText(R.id.tv_Class_Hour, "共："+item.getClass_hour()+"课时");
        helper.setText(R.id.tv_People, item.getNumber()+"人已学习");
        // Only a remaining-days value of exactly 0 shows the expired label; any other value,
        // negative ones included, shows the start label.
        if (item.getRemaining_days() == 0) {
            helper.setText(R.id.tv_Start, "已过期");
        } else {
            helper.setText(R.id.tv_Start, "开始学习");
        }
    }
}
