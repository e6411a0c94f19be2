/*
 * Lists the lessons of a live course with index, name, teacher, time span and a status badge. The
 * status comes from comparing the current, start and end times with Tools.DateToTimesTamp. It
 * shows not started, live, ended, or has playback, and the chosen text is also written back to the
 * bean.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.LiveDetailBean;
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;

public class OutLineAdapter extends BaseQuickAdapter<LiveDetailBean.DataBean.LiveBean, BaseViewHolder> {
    public OutLineAdapter(int layoutResId, @Nullable List<LiveDetailBean.DataBean.LiveBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, LiveDetailBean.DataBean.LiveBean item) {
        helper.setText(R.id.tv_Index, item.getTeach_num());
        helper.setText(R.id.tv_Name, item.getLive_name());
        helper.setText(R.id.tv_Teacher, item.getTeacher_name());
        // Drops the text up to and including the first dash. Then it turns every remaining dash
        // into 月 and each space into 日, so "MM-dd HH:mm" becomes "MM月dd日HH:mm".
        String startTime = item.getStart_time().substring(item.getStart_time().indexOf("-") + 1).replace("-","月").replace(" ","日");
        String endTime = item.getEnd_time().substring(item.getEnd_time().indexOf("-") + 1).replace("-","月").replace(" ","日");
        helper.setText(R.id.tv_Time, startTime  + "—" + endTime);
        // Before the start time the status is not started. After the end time it is ended or has
        // playback. Anything from start to end, ends included, counts as live.
        if (Tools.DateToTimesTamp(item.getCurrent_time()) < Tools.DateToTimesTamp(item.getStart_time())){
            // The computed status is stored on the bean, so code reading getLiveStatus sees what
            // this row last showed.
            item.setLiveStatus("未开始");
            helper.setText(R.id.tv_Status,"暂未开始");
            helper.setTextColor(R.id.tv_Status,  ContextCompat.getColor(mContext,R.color.subjectColor));
            Drawable drawable = ContextCompat.getDrawable(mContext,R.drawable.subscribe_style);
            helper.getView(R.id.tv_Status).setBackground(drawable);
        }else if (Tools.DateToTimesTamp(item.getCurrent_time()) > Tools.DateToTimesTamp(item.getEnd_time())){
            // is_playback "0" means the ended lesson shows no playback. Any other value shows the
            // has-playback label.
            if (item.getIs_playback().equals("0")){
                item.setLiveStatus("已结束");
                helper.setText(R.id.tv_Status,"已结束");
                helper.setTextColor(R.id.tv_Status,  Color.parseColor("#378EFF"));
                Drawable drawable = ContextCompat.getDrawable(mContext,R.drawable.gray_circular15dp_style);
                helper.getView(R.id.tv_Status).setBackground(drawable);
            }else {
                item.setLiveStatus("有回放");
                helper.setText(R.id.tv_Status,"有回放");
                helper.setTextColor(R.id.tv_Status,  Color.parseColor("#378EFF"));
                Drawable drawable = ContextCompat.getDrawable(mContext,R.drawable.gray_circular15dp_style);
                helper.getView(R.id.tv_Status).setBackground(drawable);
            }
        }else {
            item.setLiveStatus("直播中");
            helper.setText(R.id.tv_Status,"直播中");
            helper.setTextColor(R.id.tv_Status,  ContextCompat.getColor(mContext,R.color.subjectColor));
            Drawable drawable = ContextCompat.getDrawable(mContext,R.drawable.subscribe_style);
            helper.getView(R.id.tv_Status).setBackground(drawable);
        }
    }


}
