/*
 * Binds one exam-period row inside a section: name, time limit, question total, an
 * answered-over-total counter and a horizontal progress bar. The Begin button is registered as a
 * child click, so the owning adapter's child-click listener receives taps on it. Its label reads
 * "continue" or "start" depending on whether any progress exists.
 */
package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.SectionBean;
import com.belnetia.question_jszg.utils.HorizontalProgress;

import java.util.List;

public class SectionListAdapter extends BaseQuickAdapter<SectionBean.DataBean.ListBean.ListDataBean, BaseViewHolder> {
    public SectionListAdapter(int layoutResId, @Nullable List<SectionBean.DataBean.ListBean.ListDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SectionBean.DataBean.ListBean.ListDataBean item) {
        // Registering this child id is what routes taps on tv_Begin to the
        // OnItemChildClickListener that SectionTitleAdapter installs; without it the button tap is
        // never reported.
        helper.addOnClickListener(R.id.tv_Begin);
        helper.setText(R.id.tv_Name,item.getName());
        helper.setText(R.id.tv_Time,"考试时限："+item.getTime()+"分钟");
        helper.setText(R.id.tv_Number,"总题数："+item.getCount_questions());
        helper.setText(R.id.tv_total,item.getAnswered_count()+"/"+item.getCount_questions());
        HorizontalProgress progress=helper.getView(R.id.hor_progress);
        // Answered share as a whole percent, truncated: 7 answered of 30 gives 700 / 30 = 23. The
        // question count arrives as a string and is parsed here; a period without questions shows
        // no progress.
        int count=Integer.parseInt(item.getCount_questions());
        int mProgress_Current=count>0?((item.getAnswered_count()*100))/count:0;
        progress.setProgress(mProgress_Current);
        helper.setText(R.id.tv_progress,mProgress_Current+"%");
        // Progress is rounded down, so 1 answered out of 200 gives 0 and the button still reads as
        // start.
        if(mProgress_Current>0)
        {
            helper.setText(R.id.tv_Begin,"继续做题");
        }else
        {
            helper.setText(R.id.tv_Begin,"开始做题");
        }


    }
}
