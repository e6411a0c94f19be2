/*
 * Binds each exam paper row: the title, the time limit in minutes and the total question count. An
 * answered percentage is shown in a progress bar and a label, and it also picks the wording of the
 * start button.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.ExaminationPaperListBean;
import com.belnetia.question_jszg.utils.HorizontalProgress;

import java.util.List;

/**
 * 类的功能描述
 * 试卷列表适配器
 */
public class TestPaperAdapter extends BaseQuickAdapter<ExaminationPaperListBean, BaseViewHolder> {
    public TestPaperAdapter(int layoutResId, @Nullable List<ExaminationPaperListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExaminationPaperListBean item) {
        helper.setText(R.id.tv_Title,item.getName());
        helper.setText(R.id.tv_Time,"考试时限："+item.getTime()+"分钟");
        helper.setText(R.id.tv_Number,"总题数："+item.getCount_questions());
        HorizontalProgress hor_progress=helper.getView(R.id.hor_progress);
        // getCount_questions() must hold a decimal integer string; anything else makes parseInt
        // throw NumberFormatException.
        int count=Integer.parseInt(item.getCount_questions());
        // a paper without questions shows no progress
        int progress=count>0?item.getAnswered_count()*100/count:0;
        // Integer division truncates, so 7 answered of 20 gives 700/20 = 35, and 1 of 3 gives 33.
        hor_progress.setProgress(progress);
        helper.setText(R.id.tv_progress,progress+"%");
        // Any progress above zero switches the button text from start to continue.
        if(progress>0){
            helper.setText(R.id.tv_Begin,"继续做题");
        }else{
            helper.setText(R.id.tv_Begin,"开始做题");
        }
    }
}
