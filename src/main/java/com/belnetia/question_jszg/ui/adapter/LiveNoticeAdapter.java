/*
 * Binds each of today's live sessions to a row. When Tools.isEffectiveDate accepts current_time
 * against min_time and max_time, the row shows a live dot and live text with an icon above it, and
 * the date is hidden. Otherwise it shows a plain dot and the start date and time split out of
 * min_time. In both cases it writes a paid or free tag from is_free, plus the title, teacher and
 * booking count.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.ToDayLiveBean;
import com.belnetia.question_jszg.utils.Tools;

import java.util.List;

public class LiveNoticeAdapter extends BaseQuickAdapter<ToDayLiveBean.DataBean.ListBean, BaseViewHolder> {

    public LiveNoticeAdapter(int layoutResId, @Nullable List<ToDayLiveBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToDayLiveBean.DataBean.ListBean item) {
        if (Tools.isEffectiveDate(item.getCurrent_time(), item.getMin_time(), item.getMax_time())) {
            Drawable shape = ContextCompat.getDrawable(mContext, R.drawable.live_dot_style);
            helper.getView(R.id.v_Dot).setBackground(shape);
            helper.setText(R.id.tv_Time, "直播中");
            helper.setTextColor(R.id.tv_Time, ContextCompat.getColor(mContext, R.color.subjectColor));
            helper.getView(R.id.tv_Date).setVisibility(View.GONE);
            Drawable shape_live = ContextCompat.getDrawable(mContext, R.mipmap.liveing_icon);
            // A drawable passed to setCompoundDrawables is drawn within its bounds, so the icon is
            // sized to its minimum width and height; without bounds it would have no size.
            shape_live.setBounds(0, 0, shape_live.getMinimumWidth(), shape_live.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_Time)).setCompoundDrawables(null, shape_live, null, null);
        } else {
            Drawable shape = ContextCompat.getDrawable(mContext, R.drawable.not_live_dot_style);
            helper.getView(R.id.v_Dot).setBackground(shape);
            // With an empty min_time, tv_Date and tv_Time are cleared.
            if (!item.getMin_time().equals("")) {
                // Takes the text between the first hyphen and the first space as month-day and
                // replaces its hyphen with the month character. The text after the first space
                // becomes the time, so a value shaped like Y-MM-DD hh:mm yields MM月DD and hh:mm.
                String date = item.getMin_time().substring(item.getMin_time().indexOf("-") + 1, item.getMin_time().indexOf(" ")).replace
                        ("-", "月");

                String time = item.getMin_time().substring(item.getMin_time().indexOf(" ") + 1);
                helper.setText(R.id.tv_Date, date + "日");
                helper.setText(R.id.tv_Time, time);
            } else {
                helper.setText(R.id.tv_Date, "");
                helper.setText(R.id.tv_Time, "");
            }
            // The live branch recolours tv_Time, hides tv_Date and adds an icon, so all three are
            // reset here for rows recycled from a live item.
            helper.setTextColor(R.id.tv_Time, Color.parseColor("#378EFF"));
            helper.getView(R.id.tv_Date).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_Time)).setCompoundDrawables(null, null, null, null);
        }

        // An is_free value of "0" selects the paid label; every other value selects the free
        // label.
        if (item.getIs_free().equals("0")) {
            helper.setText(R.id.tv_Live_Tag, "付费");
        } else {
            helper.setText(R.id.tv_Live_Tag, "免费");
        }
        helper.setText(R.id.tv_Title, item.getLive_name());
        helper.setText(R.id.tv_Teacher_Name, "教师：" + item.getTeacher_name());
        helper.setText(R.id.tv_Number_Of_People, item.getNumber() + "人已预约");
    }
}
