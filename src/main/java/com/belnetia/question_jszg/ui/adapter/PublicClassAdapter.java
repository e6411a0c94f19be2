/*
 * Binds an audition course row with the title, the first teacher's name, and that teacher's image.
 * Glide loads the image into a 60dp target and shows it as the left drawable of the name view.
 * Each load's target is kept as a tag on the name view. When the row is reused, the earlier load
 * is cleared before a new one starts. Taps on tv_Entrance go to the adapter's item-child click
 * listener.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.AuditionCourseBean;
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;

public class PublicClassAdapter extends BaseQuickAdapter<AuditionCourseBean.DataBean.ListBeanX, BaseViewHolder> {

    public PublicClassAdapter(int layoutResId, @Nullable List<AuditionCourseBean.DataBean.ListBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, AuditionCourseBean.DataBean.ListBeanX item) {
        helper.addOnClickListener(R.id.tv_Entrance);
        helper.setText(R.id.tv_Title, item.getName());
        // Reads only the first teacher, so each item needs at least one teacher entry.
        helper.setText(R.id.tv_Head, item.getTeacher().get(0).getName());
        TextView headView = helper.getView(R.id.tv_Head);
        // Without clearing, a slower load started for the item this view showed before could
        // finish after the new one. That would put the wrong teacher's picture on the row.
        Object previousTarget = headView.getTag(R.id.tv_Head);
        if (previousTarget instanceof CustomTarget) {
            Glide.with(mContext).clear((CustomTarget<?>) previousTarget);
        }
        CustomTarget<Drawable> headTarget = Glide.with(mContext).load(item.getTeacher().get(0).getImg()).transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().transform(new FitCenter())).into(new CustomTarget<Drawable>(Tools.dip2px(60),Tools.dip2px(60)) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // setCompoundDrawables draws nothing without bounds, so the drawable is sized to
                // its own minimum width and height first.
                resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                TextView textView = helper.getView(R.id.tv_Head);
                textView.setCompoundDrawables(resource,null,null,null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Glide may reuse the bitmap once the target is cleared, so the name view drops
                // the drawable instead of keeping it.
                TextView textView = helper.getView(R.id.tv_Head);
                textView.setCompoundDrawables(null,null,null,null);
            }
        });
        // Stored under the tv_Head id so the next bind of this same view can find and clear it.
        headView.setTag(R.id.tv_Head, headTarget);
    }
}
