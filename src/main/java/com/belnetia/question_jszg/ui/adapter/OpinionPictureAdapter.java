/*
 * Shows the picked feedback images, each loaded by Glide from its path or URL into one row with a
 * delete button.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;

import java.util.List;

public class OpinionPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OpinionPictureAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

        // Reports taps on the delete icon through the adapter's item-child click callback, along
        // with the row's position.
        helper.addOnClickListener(R.id.img_Delete);

        Glide.with(mContext)
                .load(item)
                .into((ImageView) helper.getView(R.id.img_Opinion));

    }
}
