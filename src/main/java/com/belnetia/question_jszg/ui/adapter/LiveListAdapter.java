/*
 * Binds each lesson of a live course to a row and picks the row's state by comparing the device
 * clock with the lesson's start and end times: not started, finished with or without a replay, or
 * live. For lessons starting within three days, a per-row CountDownTimer writes a
 * day/hour/minute/second countdown and, when it ends, asks the adapter to rebind that row. Timers
 * are held both on the view holder and in countDownMap keyed by live_id, so a rebind cancels the
 * earlier timer for the same row or lesson. cancelAllTimers stops every timer still held in the
 * map.
 */
package com.belnetia.question_jszg.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.LiveDetailBean;
import com.belnetia.question_jszg.utils.Tools;

import java.util.HashMap;
import java.util.List;

public class LiveListAdapter extends BaseQuickAdapter<LiveDetailBean.DataBean.LiveBean, LiveListAdapter.OutLineholderViewHolder> {
    /**
     * Holds the most recent timer per lesson, keyed by getLive_id(). Putting a new timer under the
     * same id replaces the old one, and the caller cancels the old one.
     */
    private HashMap<String, CountDownTimer> countDownMap;

    public LiveListAdapter(int layoutResId, @Nullable List<LiveDetailBean.DataBean.LiveBean> data) {
        super(layoutResId, data);
        countDownMap = new HashMap<>();
    }

    @Override
    protected void convert(@NonNull OutLineholderViewHolder helper, LiveDetailBean.DataBean.LiveBean item) {
        // Marks the holder as non-recyclable, so RecyclerView does not hand it to another position
        // while its countdown timer is still writing into its views.
        helper.setIsRecyclable(false);

        helper.setText(R.id.tv_Index, item.getTeach_num());
        helper.setText(R.id.tv_Name, item.getLive_name());
        helper.setText(R.id.tv_Teacher, "教师：" + item.getTeacher_name());
        helper.setText(R.id.tv_Time, Tools.DateToMonthDayTampZH(item.getStart_time()) + "-" + Tools.DateToHMTampZH(item.getEnd_time()));
        Log.e("yansu", "noti_" + item.getLive_name());

        // Selects the state. Before the start the lesson is not started; after the end it is
        // finished; otherwise, including exactly at the start or end instant, it is live. Each
        // comparison reads the clock separately.
        if (System.currentTimeMillis() < Tools.DateToTimesTamp(item.getStart_time())) {   //未开始
            item.setLiveStatus("未开始");
            Log.e("yansu", "未开始");
            // In the not-started state the finished icon, finish button and live badge are hidden
            // before choosing between the countdown and the not-started tag.
            helper.setGone(R.id.iv_finish_icon, false);
            helper.setGone(R.id.tv_live_finish, false);
            helper.setGone(R.id.tv_live_ing, false);
            String startTime = item.getStart_time();
            String currentTime = item.getCurrent_time();

            // The countdown path needs both start_time and current_time to be non-empty, although
            // only start_time enters the computation below. If either is empty, the not-started
            // tag is shown.
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(currentTime)) {
                long start = Tools.DateToTimesTamp(startTime);
                long end = Tools.DateToTimesTamp(item.getEnd_time());
                // Milliseconds left until the start; a lesson starting in 2 hours gives 7,200,000.
                long time = start - System.currentTimeMillis();
                Log.e("yansu", "time" + time);
                // 259200000 ms is 3 × 24 × 3600 × 1000, that is three days. A start 2 hours away
                // (7,200,000) shows the countdown. A start 4 days away (345,600,000), or a time of
                // exactly 0, falls to the last branch and shows the not-started tag.
                if (time > 0 && time < 259200000) { //三天开始倒计时 显示
                    Log.e("yansu", "显示倒计时");
                    helper.setGone(R.id.tv_count_time, true);
                    // Cancels the timer this holder ran for its previous binding, so that two
                    // timers never write to the same tv_count_time.
                    if (helper.countDownTimer != null) {
                        helper.countDownTimer.cancel();
                    }
                    CountDownTimer countDownTimer = getTimer(helper, time);
                    helper.countDownTimer = countDownTimer;
                    // Registers the timer under the lesson id and cancels any timer stored earlier
                    // for that lesson, so only the newest one keeps ticking.
                    CountDownTimer previous = countDownMap.put(item.getLive_id(), countDownTimer);
                    if (previous != null) {
                        previous.cancel();
                    }
                    countDownTimer.start();

                    helper.setGone(R.id.tv_live_not_start, false);
                } else if (time < 0) {
                    Log.e("yansu", "倒计时 tag 都不显示");
                    helper.setGone(R.id.tv_count_time, false);
                    helper.setGone(R.id.tv_live_not_start, false);
                } else {
                    helper.setGone(R.id.tv_count_time, false);
                    helper.setGone(R.id.tv_live_not_start, true);
                    Log.e("yansu", "显示未开始tag");
                }
            } else {
                helper.setGone(R.id.tv_count_time, false);
                helper.setGone(R.id.tv_live_not_start, true);
                Log.e("yansu", "显示未开始tag");
            }
        } else if (System.currentTimeMillis() > Tools.DateToTimesTamp(item.getEnd_time())) {
            // Finished lessons show the finish icon. An is_playback value of "0" selects the
            // no-replay branch, and any other value takes the replay branch.
            helper.setVisible(R.id.iv_finish_icon, true);
            helper.setGone(R.id.tv_live_ing, false);
            helper.setGone(R.id.tv_live_not_start, false);
            Log.e("yansu", "已结束");
            if (item.getIs_playback().equals("0")) { //暂无回放
                item.setLiveStatus("暂无回放");

                // tv_live_finish serves both finished cases; only its text and background differ
                // between them.
                helper.setGone(R.id.tv_live_finish, true);
                helper.setText(R.id.tv_live_finish, "暂无回放");
                helper.setBackgroundRes(R.id.tv_live_finish, R.drawable.bg_grey3_radius_shape_2);
            } else { //有回放
                item.setLiveStatus("有回放");
                helper.setText(R.id.tv_Status, "有回放");
                helper.setTextColor(R.id.tv_Status, Color.parseColor("#378EFF"));
                Drawable shape = ContextCompat.getDrawable(mContext, R.drawable.gray_circular15dp_style);
                helper.getView(R.id.tv_Status).setBackground(shape);

                helper.setVisible(R.id.tv_live_finish, true);
                helper.setText(R.id.tv_live_finish, "观看回放");
                helper.setBackgroundRes(R.id.tv_live_finish, R.drawable.bg_blue_radius_shape_4);
            }
        } else {
            Log.e("yansu", "直播中");
            // Live rows restyle tv_Status and show the live badge, while the finished and
            // not-started views are hidden.
            item.setLiveStatus("直播中");
            helper.setText(R.id.tv_Status, "直播中");
            helper.setTextColor(R.id.tv_Status, ContextCompat.getColor(mContext, R.color.subjectColor));
            Drawable shape = ContextCompat.getDrawable(mContext, R.drawable.subscribe_style);
            helper.getView(R.id.tv_Status).setBackground(shape);
            helper.setGone(R.id.iv_finish_icon, false);
            helper.setGone(R.id.tv_live_finish, false);
            helper.setVisible(R.id.tv_live_ing, true);
            helper.setGone(R.id.tv_live_not_start, false);
        }
    }


    /**
     * Builds, but does not start, a timer that ticks once per second for millisInFuture ms and
     * writes into the given holder's views.
     */
    @NonNull
    private CountDownTimer getTimer(@NonNull OutLineholderViewHolder helper, long millisInFuture) {
        return new CountDownTimer(millisInFuture, 1000) {
            /**
             * 计时过程显示
             */
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into whole days, hours, minutes and seconds, each
                // zero-padded to two digits. For example, 90,061,000 ms gives 1 day, 1 hour, 1
                // minute and 1 second, shown as 01天01小时01分01秒.
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hour = (millisUntilFinished % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                long minute = (millisUntilFinished % (60 * 60 * 1000)) / (60 * 1000);
                long second = (millisUntilFinished % (60 * 1000)) / 1000;
                // 设置TextView显示：XX天XX小时XX分XX秒

                String timeText = (day < 10 ? "0" + day : "" + day) + "天"
                        + (hour < 10 ? "0" + hour : "" + hour) + "小时" +
                        (minute < 10 ? "0" + minute : "" + minute) + "分"
                        + (second < 10 ? "0" + second : "" + second) + "秒";
                helper.setText(R.id.tv_count_time, timeText);
            }

            /**
             * 计时完毕时触发
             */
            @Override
            public void onFinish() {
                // At zero the row switches straight to the live look. notifyItemChanged then
                // rebinds it, so convert recomputes the state from the clock.
                helper.setGone(R.id.tv_count_time, false);
                helper.setVisible(R.id.tv_live_ing, true);
                helper.setGone(R.id.tv_live_not_start, false);
                LiveListAdapter.this.notifyItemChanged(helper.getPosition());
                Log.e("yansu", "onFinish");
            }
        };
    }

    static class OutLineholderViewHolder extends BaseViewHolder {

        public OutLineholderViewHolder(View view) {
            super(view);
        }

        /**
         * Timer currently driving this holder's countdown; it stays null until the first countdown
         * binding.
         */
        public CountDownTimer countDownTimer;
    }

    /**
     * Cancels every timer in countDownMap and empties the map. References kept on view holders are
     * left in place. A cancelled CountDownTimer does not call onFinish.
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        for (String key : countDownMap.keySet()) {
            CountDownTimer countDownTimer = countDownMap.get(key);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        countDownMap.clear();
    }
}
