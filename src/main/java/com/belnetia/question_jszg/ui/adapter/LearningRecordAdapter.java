/*
 * Binds listening records to the shared row layout. On every bind it hides the two buttons, then
 * fills in the classroom name in brackets, the course name, the study time and the study length
 * cut down to whole minutes.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.LearningRecordBean;

import java.util.List;

/**
 * 听课记录。行布局与做题记录共用 learning_record_item，重做和解析两个按钮在这里隐藏。
 */
public class LearningRecordAdapter extends BaseQuickAdapter<LearningRecordBean.DataBean.ListBean, BaseViewHolder> {

    public LearningRecordAdapter(int layoutResId, @Nullable List<LearningRecordBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LearningRecordBean.DataBean.ListBean item) {
        // setGone with false makes the view GONE; this runs on every bind because recycled rows
        // must never show the buttons.
        helper.setGone(R.id.tv_Anew, false);
        helper.setGone(R.id.tv_Analysis, false);
        helper.setText(R.id.tv_Type, "【" + item.getClassroom_name() + "】");
        helper.setText(R.id.tv_Name, item.getCourse_name());
        helper.setText(R.id.tv_Time, "学习时间：" + item.getCreated_at());
        // learn_time is in seconds and is shown in whole minutes, so 150 reads "2分钟".
        helper.setText(R.id.tv_Progress, "学习时长：" + item.getLearn_time() / 60 + "分钟");
    }
}
