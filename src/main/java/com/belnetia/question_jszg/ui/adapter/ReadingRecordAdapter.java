/*
 * Binds a reading record row: it sets up the delete button for clicks, clears the name and time
 * texts and loads the icon. The item is not read.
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

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

public class ReadingRecordAdapter extends BaseQuickAdapter<Object,BaseViewHolder> {
    public ReadingRecordAdapter(int layoutResId, @Nullable List<Object> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object itemView) {
        // Taps on ll_Delete go to the adapter's child-click listener with the row position.
        holder.addOnClickListener(R.id.ll_Delete);
        holder.setText(R.id.tv_Name,"");
        holder.setText(R.id.tv_Time,"");
        Glide.with(mContext).load("")
                .transition(withCrossFade())
                .into((ImageView) holder.getView(R.id.img_Icon));
    }
}
