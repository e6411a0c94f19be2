/*
 * Fills an answer-sheet grid for a practice report, with one numbered cell per topic coloured by
 * the result. Types 0 and 2 compare the single selected answer with the correct answer. Type 1
 * joins the selected answer list and compares the joined string. A topic with no selection or no
 * correct answer gets grey text on the 999999 background. A match gets the 528afd background and a
 * mismatch the e60012 background. Other types get only the number and white text.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.AllPaperTitleBean;
import com.belnetia.question_jszg.utils.ResUtils;
import com.belnetia.question_jszg.utils.StringUtils;

import java.util.List;

public class PracticeReportChoiceAdapter extends BaseQuickAdapter<AllPaperTitleBean.Topic, BaseViewHolder> {

    public PracticeReportChoiceAdapter(int layoutResId, @Nullable List<AllPaperTitleBean.Topic> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@Nullable BaseViewHolder helper, AllPaperTitleBean.Topic item) {
        // Cells are numbered from 1, so position 0 shows "1".
        helper.setText(R.id.tv_Answer_Sheet, (helper.getLayoutPosition() + 1) + "");
        // White is the default for answered cells; the grey branches below override it.
        helper.setTextColor(R.id.tv_Answer_Sheet, Color.WHITE);
        switch (item.getItemType()) {
            case 0:
            case 2:
                if (StringUtils.isNull(item.getSelectAnswer()) || StringUtils.isNull(item.getAnswer())) {
                    helper.setTextColor(R.id.tv_Answer_Sheet, ResUtils.getColor(R.color.color_6));
                    helper.setBackgroundRes(R.id.tv_Answer_Sheet, R.drawable.shape_radius_6dp_bg_color_10_999999);
                } else {
                    if (item.getSelectAnswer().equals(item.getAnswer())) {
                        helper.setBackgroundRes(R.id.tv_Answer_Sheet, R.drawable.shape_radius_6dp_bg_color_528afd);
                    } else {
                        helper.setBackgroundRes(R.id.tv_Answer_Sheet, R.drawable.shape_radius_6dp_bg_color_e60012);
                    }
                }
                break;
            case 1:
                if (StringUtils.isNull(item.getAnswer()) || StringUtils.isNull(item.getSelectAnswerList())) {
                    helper.setTextColor(R.id.tv_Answer_Sheet, ResUtils.getColor(R.color.color_6));
                    helper.setBackgroundRes(R.id.tv_Answer_Sheet, R.drawable.shape_radius_6dp_bg_color_10_999999);
                } else {
                    // The join has no separators, so order matters. Selected ["A","C"] gives "AC"
                    // and matches an answer of "AC", while ["C","A"] gives "CA" and counts as
                    // wrong.
                    if (listToString(item.getSelectAnswerList()).equals(item.getAnswer())) {
                        helper.setBackgroundRes(R.id.tv_Answer_Sheet, R.drawable.shape_radius_6dp_bg_color_528afd);
                    } else {
                        helper.setBackgroundRes(R.id.tv_Answer_Sheet, R.drawable.shape_radius_6dp_bg_color_e60012);
                    }
                }
                break;
        }
    }

    /**
     * List转化String
     */
    private String listToString(List<String> selectAnswerList) {
        // Concatenates the entries in list order with nothing between them; an empty list yields
        // an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < selectAnswerList.size(); i++) {
            stringBuilder.append(selectAnswerList.get(i));
        }
        return stringBuilder.toString();
    }
}
