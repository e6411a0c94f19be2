/*
 * Shows each exam paper of a bank by its name. It registers the begin button as a child click
 * target, so taps reach any item-child listener set on this adapter, such as the one
 * MyQuestionBankAdapter installs.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.ExaminationPaperListBean;

import java.util.List;

/*
 * 我的题库列表
 */
public class MyQuestionBankListAdapter extends BaseQuickAdapter<ExaminationPaperListBean, BaseViewHolder> {

    public MyQuestionBankListAdapter(@Nullable List<ExaminationPaperListBean> data) {
        super(R.layout.item_my_question_bank_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExaminationPaperListBean item) {
        TextView tv_name = helper.getView(R.id.tv_my_question_bank_list_name);
        tv_name.setText(item.getName());

        // Without this registration, taps on the begin button would never reach the item-child
        // click listener.
        helper.addOnClickListener(R.id.tv_my_question_bank_list_begin);
    }
}
