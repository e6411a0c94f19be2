/*
 * Draws an answer-sheet grid in which each cell shows its question number and is colored by
 * whether that topic has any recorded answer.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.AllPaperTitleBean;
import com.belnetia.question_jszg.utils.ResUtils;

import java.util.List;

/**
 * 答题卡表
 */
public class SheetChoiceAdapter extends BaseQuickAdapter<AllPaperTitleBean.Topic, BaseViewHolder> {
    public SheetChoiceAdapter(int layoutResId, @Nullable List<AllPaperTitleBean.Topic> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@Nullable BaseViewHolder helper, AllPaperTitleBean.Topic item) {
        // The number is the layout position plus one, so the first cell reads 1; the integer
        // addition runs before the string concatenation.
        helper.setText(R.id.tv_Answer_Sheet, helper.getLayoutPosition() + 1 + "");
        // A topic counts as unanswered only when both the single answer and the answer list are
        // null; an empty list still paints the cell as answered.
        if (item.getSelectAnswer() == null && item.getSelectAnswerList() == null) {
            helper.setTextColor(R.id.tv_Answer_Sheet, ResUtils.getColor(R.color.color_6));
            helper.setBackgroundRes(R.id.tv_Answer_Sheet, R.drawable.shape_radius_6dp_bg_color_10_999999);
        } else {
            helper.setTextColor(R.id.tv_Answer_Sheet, Color.WHITE);
            helper.setBackgroundRes(R.id.tv_Answer_Sheet, R.drawable.shape_radius_6dp_bg_color_528afd);
        }
    }
}
