/*
 * Binds a reading list row: it clears the title, date and author texts, loads img_Icon, and loads
 * a round 21 dp image that is set as the left drawable of the author text. The item itself is not
 * read.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;

import java.util.List;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;
import static com.belnetia.question_jszg.utils.Tools.dip2px;

public class ReadAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public ReadAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        helper.setText(R.id.tv_Title, "");
        helper.setText(R.id.tv_Date_Time, "");
        helper.setText(R.id.tv_Author, "");

        // Cross-fades the loaded image into the icon view.
        Glide.with(mContext).load("").transition(withCrossFade()).into((ImageView) helper.getView(R.id.img_Icon));

        // CenterCrop and then CircleCrop give a round image, and the CustomTarget asks for a 21 dp
        // square.
        Glide.with(mContext).load("")
                .transition(withCrossFade())
                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                .into(new CustomTarget<Drawable>(dip2px(21), dip2px(21)) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // setCompoundDrawables draws using the drawable's existing bounds, so the
                        // bounds are set to its size first; otherwise it would draw with no size.
                        resource.getCurrent().setBounds(0, 0, resource.getMinimumWidth(), resource.getMinimumHeight());
                        TextView textView = helper.getView(R.id.tv_Author);
                        textView.setCompoundDrawables(resource, null, null, null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });

    }
}
