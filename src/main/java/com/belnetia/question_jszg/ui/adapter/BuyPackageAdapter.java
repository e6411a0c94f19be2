/*
 * Lists purchased question-bank packages by classroom name, with a topic button in each row whose
 * taps go to the host's child-click listener.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.MyQuestionBankBean;

import java.util.List;

public class BuyPackageAdapter extends BaseQuickAdapter<MyQuestionBankBean.DataBean.ListBean, BaseViewHolder> {
    public BuyPackageAdapter(int layoutResId, @Nullable List<MyQuestionBankBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyQuestionBankBean.DataBean.ListBean item) {
        // This registration lets the host tell a tap on the topic button apart from a tap on the
        // whole row.
        helper.addOnClickListener(R.id.tv_Topic);
        helper.setText(R.id.tv_Title, item.getClassroom_name());
    }
}
