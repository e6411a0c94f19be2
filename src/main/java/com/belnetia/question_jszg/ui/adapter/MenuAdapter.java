/*
 * Binds each menu entry to a text label with a round image drawn above it. Glide loads the image
 * into a 60dp custom target with crop transforms applied, and the result becomes the TextView's
 * top compound drawable.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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

public class MenuAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public MenuAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.tv_Menu_Name, "");

        // A CustomTarget is used instead of an ImageView because the image ends up as a compound
        // drawable; its requested size is 60dp converted to pixels. The transforms run in the
        // order given: CircleCrop first, then CenterCrop.
        Glide.with(mContext).load("").
                transition(DrawableTransitionOptions.withCrossFade()).apply(new RequestOptions().transform(new CircleCrop(), new CenterCrop()))
                .into(new CustomTarget<Drawable>(Tools.dip2px(60), Tools.dip2px(60)) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // setCompoundDrawables draws within a drawable's bounds. Here the bounds
                        // of getCurrent(), the drawable actually being shown, are set to the
                        // resource's minimum size.
                        resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                        ((TextView) helper.getView(R.id.tv_Menu_Name)).setCompoundDrawables(null, resource, null, null);
                    }

                    // Nothing is released here, so the label keeps the last drawable it was given
                    // when the request is cleared.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }
}
