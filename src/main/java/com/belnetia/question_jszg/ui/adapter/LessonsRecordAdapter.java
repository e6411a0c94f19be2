/*
 * Binds one study-record row: the classroom name, last watch time, formatted total study time, and
 * a percentage of logged lessons out of all lessons, which is shown as text and on a progress bar.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.studyrecord.LessonsRecordBean;
import com.belnetia.question_jszg.utils.Tools;

import java.text.DecimalFormat;

public class LessonsRecordAdapter extends BaseQuickAdapter<LessonsRecordBean.DataBean.ListBean, BaseViewHolder> {
    public LessonsRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonsRecordBean.DataBean.ListBean item) {

        helper.setText(R.id.tv_lesson_name,item.getClassroom_name());
        helper.setText(R.id.tv_last_watch_lessons,item.getLast_time());

        // total_time is multiplied by 1000 as a double and then cast to long before
        // Tools.getCountTimeByLong formats it.
        double total_time = item.getTotal_time()*1000;
        helper.setText(R.id.tv_learned_time_lessons, Tools.getCountTimeByLong((long) total_time));
        ProgressBar pb_learn_time = helper.getView(R.id.pb_learn_time);

        DecimalFormat decimalFormat = new DecimalFormat("0.0000");
        int totalNum = Integer.valueOf(item.getTotal_num());
        // The ratio is rounded to four decimals and then scaled. With log_num 1 and total_num 3,
        // 0.3333 becomes 33.33, giving the text "33.33%" and progress 33. A total of 0 gives 0
        // instead of dividing, and a non-numeric total_num makes Integer.valueOf throw.
        float studyRate = totalNum == 0 ? 0f : Float.parseFloat(decimalFormat.format((float)item.getLog_num()/totalNum)) * 100;
        DecimalFormat decimalFormat2 = new DecimalFormat("0.00");
        helper.setText(R.id.tv_progress_percent,decimalFormat2.format(studyRate) + "%");
        pb_learn_time.setProgress((int) studyRate);
    }

}
