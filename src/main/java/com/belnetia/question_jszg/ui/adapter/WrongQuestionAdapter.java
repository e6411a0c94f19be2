package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.WrongTopicBean;

import java.util.List;

/**
 * Wrong-question rows of the old "my questions" screen; same row as the collected list
 * (CollectingAdapter), with the wrong count in place of the collected count.
 */
public class WrongQuestionAdapter extends BaseQuickAdapter<WrongTopicBean.DataBean.ListBean, BaseViewHolder> {

    public WrongQuestionAdapter(int layoutResId, @Nullable List<WrongTopicBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WrongTopicBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_Type, "【" + item.getType_name() + "】");
        helper.setText(R.id.tv_Name, item.getExam_name());
        helper.setText(R.id.tv_Time, "做题时间：" + item.getCreated_at());
        helper.setText(R.id.tv_Number, "错题数量：" + item.getWrong_total() + "题");
    }
}
