/*
 * Binds each lecturer in a list from a pair whose first value is the name and whose second is the
 * image address. The image is loaded with Glide, center-cropped then circle-cropped, decoded for a
 * 60dp target and put into the row's ImageView. If the load fails, the bundled default head is
 * shown instead.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;

/**
 * 类的功能描述
 * 讲师列表adapter
 */
public class TeacherheadAdapter extends BaseQuickAdapter<Pair<String, String>, BaseViewHolder> {
    public TeacherheadAdapter(int layoutResId, @Nullable List<Pair<String, String>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@Nullable BaseViewHolder helper, Pair<String, String> item) {
        helper.setText(R.id.tv_teacher_name, item.first);
        ImageView ivTeacherHead = helper.getView(R.id.iv_teacher_head);
        Glide.with(mContext)
                .load(item.second)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                .into(new CustomTarget<Drawable>(Tools.dip2px(60), Tools.dip2px(60)) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // On failure the default head drawable is fetched and given 56dp bounds,
                        // the same bounds a loaded image gets, so both cases are sized alike.
                        Drawable default_teacher_head =
                                ContextCompat.getDrawable(mContext, R.mipmap.default_teacher_head);
                        default_teacher_head.setBounds(0, 0, Tools.dip2px(56), Tools.dip2px(56));
                        ivTeacherHead.setImageDrawable(default_teacher_head);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // getCurrent() returns the frame shown now for drawables with states or
                        // layers; for a plain drawable it is the drawable itself.
                        resource.getCurrent().setBounds(0, 0, Tools.dip2px(56), Tools.dip2px(56));
                        ivTeacherHead.setImageDrawable(resource);
                    }

                    // Clearing the request leaves the ImageView with its last drawable, since
                    // nothing is set here.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }
}
