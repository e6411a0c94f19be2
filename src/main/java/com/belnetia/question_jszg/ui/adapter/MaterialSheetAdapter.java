/*
 * Draws one answer-sheet cell per material, numbered from 1 by position. A cell gets a highlighted
 * fill when its material reports isAllSelect and a muted fill otherwise.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.AllPaperTitleBean;
import com.belnetia.question_jszg.utils.ResUtils;

import java.util.List;

public class MaterialSheetAdapter extends BaseQuickAdapter<AllPaperTitleBean.Topic.Material, BaseViewHolder> {

    public MaterialSheetAdapter(int layoutResId, @Nullable List<AllPaperTitleBean.Topic.Material> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AllPaperTitleBean.Topic.Material item) {

        // The number comes from the layout position, not from the data, so position 0 shows 1.
        // After items are inserted or removed, the numbers shift once rows are rebound.
        holder.setText(R.id.tv_Answer_Sheet, (holder.getLayoutPosition() + 1) + "");

        // Both branches set the colour and the background, so a recycled cell never keeps the
        // other state's look.
        if (item.isAllSelect()) {
            holder.setTextColor(R.id.tv_Answer_Sheet, Color.WHITE);
            holder.setBackgroundRes(R.id.tv_Answer_Sheet, R.drawable.shape_radius_6dp_bg_color_528afd);
        } else {
            holder.setTextColor(R.id.tv_Answer_Sheet, ResUtils.getColor(R.color.color_6));
            holder.setBackgroundRes(R.id.tv_Answer_Sheet, R.drawable.shape_radius_6dp_bg_color_10_999999);
        }

    }
}
