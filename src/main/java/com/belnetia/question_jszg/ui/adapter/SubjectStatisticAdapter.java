/*
 * Renders one statistics line per question type in a practice report, showing the type label,
 * answered over total, and the right and wrong counts.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.PracticeReportBean;

public class SubjectStatisticAdapter extends BaseQuickAdapter<PracticeReportBean.DataBean.ListBean, BaseViewHolder> {

    public SubjectStatisticAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PracticeReportBean.DataBean.ListBean item) {
        String typeString = item.getTitle_type();
        // Codes "1", "2" and "3" map to the single-choice, multiple-choice and true/false labels.
        // Any other code gives an empty label, so the row reads just 题. A null code throws,
        // because a switch on a String dereferences it.
        switch (typeString) {
            case "1"://单选
                typeString = "单选";
                break;
            case "2"://多选
                typeString = "多选";
                break;
            case "3"://判断
                typeString = "判断";
                break;
            default:
                typeString = "";
                break;
        }
        int all_count = item.getQuestion_count(), do_count = item.getAnswer_count(),
                true_count = item.getRight_answer_count(), wrong_count = item.getWrong_answer_count();
        helper.setText(R.id.tv_subject_type, typeString + "题");
        // Shows answered over total; for example, 7 answered out of 10 shows 7/10.
        helper.setText(R.id.tv_subject_do_and_all, do_count + "/" + all_count);
        helper.setText(R.id.tv_subject_true, true_count + "");
        helper.setText(R.id.tv_subject_wrong, wrong_count + "");
    }
}
