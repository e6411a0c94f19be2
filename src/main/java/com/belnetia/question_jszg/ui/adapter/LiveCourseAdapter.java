/*
 * Binds live course rows with a cover image, name, start time, booking count and a booking button,
 * and registers that button for child clicks.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.LiveListBean;

import java.util.List;

public class LiveCourseAdapter extends BaseQuickAdapter<LiveListBean.DataBean.ListBean, BaseViewHolder> {

    public LiveCourseAdapter(int layoutResId, @Nullable List<LiveListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveListBean.DataBean.ListBean item) {
        helper.addOnClickListener(R.id.tv_Study);
        Glide.with(mContext).load(item.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.getView(R.id.img_Icon));
        helper.setText(R.id.tv_Name, item.getName());
        // The start time is shown only when both min and max times are non-empty. Otherwise
        // tv_Time is cleared.
        if (!item.getMin_time().equals("") && !item.getMax_time().equals("") ) {
            helper.setText(R.id.tv_Time, item.getMin_time());
        } else {
            helper.setText(R.id.tv_Time, "");
        }
        // The count is joined directly to the suffix text, so a numeric 12 becomes "12" followed
        // by the suffix.
        helper.setText(R.id.tv_Number_Of_People, item.getNumber()+"人已预约");
        helper.setText(R.id.tv_Study,"立即预约");

    }
}
