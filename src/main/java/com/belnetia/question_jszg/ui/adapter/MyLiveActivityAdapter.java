/*
 * Binds each live-class entry to a row: the cover image with a cross-fade, the class name, the
 * time text and a reservation count.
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
import com.belnetia.question_jszg.bean.MyLiveBean;

import java.util.List;

public class MyLiveActivityAdapter extends BaseQuickAdapter<MyLiveBean.DataBean.ListBean, BaseViewHolder> {
    public MyLiveActivityAdapter(int layoutResId, @Nullable List<MyLiveBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, MyLiveBean.DataBean.ListBean listBean) {
        // The study button's clicks go to the adapter's child-click listener. Which entry was
        // tapped is found from the row position.
        baseViewHolder.addOnClickListener(R.id.tv_Study);
        Glide.with(mContext)
                .load(listBean.getImg())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) baseViewHolder.getView(R.id.img_Icon));
        baseViewHolder.setText(R.id.tv_Name, listBean.getClassroom_name());
        baseViewHolder.setText(R.id.tv_Time, listBean.getMin_time());
        // The count shown is getVirtual_buy_count, concatenated with the reservation suffix.
        baseViewHolder.setText(R.id.tv_Number_Of_People, listBean.getVirtual_buy_count() + "人已预约");
    }
}
