/*
 * Binds rows made of an icon, a title, a teacher and a date. cb_Select is registered as a
 * clickable child, so the adapter's child-click listener receives checkbox taps.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;

import java.util.List;

public class MyConcernPlanAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public MyConcernPlanAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        helper.addOnClickListener(R.id.cb_Select);
        // Glide replaces whatever image the recycled ImageView held, using a crossfade.
        Glide.with(mContext).load("").
                transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) helper.getView(R.id.img_Icon));

        helper.setText(R.id.tv_Title, "");

        helper.setText(R.id.tv_Teacher, "");

        helper.setText(R.id.tv_Date, "");

    }
}
