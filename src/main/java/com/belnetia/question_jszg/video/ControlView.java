/*
 * Builds the player's bottom control bar entirely in code as one horizontal row, and turns every
 * tap or finished drag into a call on the single OnControlClickListener. The owner pushes state
 * back in through setPlayState, setProgress, setScreenMode and the visibility setters. The seeking
 * flag is shared between the seek bar's touch callbacks and setProgress, so playback updates
 * cannot move the thumb while the user is dragging it. The click handlers call the listener
 * without a null check, so setOnControlClickListener has to be called before the bar can be
 * tapped.
 */
package com.belnetia.question_jszg.video;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * 播放器底部控制条：返回、播放/暂停、进度、下一集、选集、更多、全屏切换。
 * 点击只交给 AliyunVodPlayerView（OnControlClickListener），由它决定怎么处理。
 */
public class ControlView extends LinearLayout {

    /**
     * These views are kept as fields so the setters can change their text, icon or visibility
     * later.
     */
    private final TextView tvBack;
    private final ImageView ivPlayState;
    private final TextView tvPosition;
    private final SeekBar seekProgress;
    private final TextView tvDuration;
    private final TextView tvNext;
    private final TextView tvSelect;
    private final TextView tvScreenMode;

    /**
     * This is the one receiver for every control, and it is replaced by each call to
     * setOnControlClickListener.
     */
    private OnControlClickListener onControlClickListener;
    /**
     * 拖动进度条期间不用播放进度刷新它
     */
    private boolean seeking;

    public ControlView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The colour is ARGB with a partial alpha, so the video stays visible behind the bar.
        setBackgroundColor(Color.parseColor("#66000000"));

        tvBack = button("返回");
        tvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onControlClickListener.onBackClick();
            }
        });
        addView(tvBack);

        ivPlayState = new ImageView(context);
        ivPlayState.setImageResource(android.R.drawable.ic_media_play);
        ivPlayState.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onControlClickListener.onPlayStateClick();
            }
        });
        // The icon shows "play" until setPlayState(true) swaps it for "pause".
        addView(ivPlayState, new LayoutParams(dp(40), dp(40)));

        // Position and duration both read 00:00 until the first setProgress call.
        tvPosition = button(formatTime(0));
        addView(tvPosition);

        seekProgress = new SeekBar(context);
        seekProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user update the label here, because programmatic updates go
                // through setProgress, which sets the label itself.
                if (fromUser) {
                    tvPosition.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The flag is cleared before the seek is reported, so the next setProgress
                // refreshes the bar again. The reported progress is in milliseconds because the
                // maximum was set to the duration in milliseconds.
                seeking = false;
                onControlClickListener.onSeek(seekBar.getProgress());
            }
        });
        // A zero width with weight 1 lets the seek bar take all the width the buttons leave.
        addView(seekProgress, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        tvDuration = button(formatTime(0));
        addView(tvDuration);

        tvNext = button("下一集");
        tvNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onControlClickListener.onNextClick();
            }
        });
        addView(tvNext);

        tvSelect = button("选集");
        tvSelect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onControlClickListener.onSelectClick();
            }
        });
        addView(tvSelect);

        // It is a local variable because nothing changes this button after it is built.
        TextView tvMore = button("更多");
        tvMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onControlClickListener.onMoreClick();
            }
        });
        addView(tvMore);

        // The label names the mode a tap will switch to, and setScreenMode keeps it in step.
        tvScreenMode = button("全屏");
        tvScreenMode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onControlClickListener.onScreenModeClick();
            }
        });
        addView(tvScreenMode);
    }

    void setOnControlClickListener(OnControlClickListener listener) {
        this.onControlClickListener = listener;
    }

    void setPlayState(boolean playing) {
        ivPlayState.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    /**
     * 位置和时长都是毫秒；时长未知（0）时进度条不动。
     */
    void setProgress(long position, long duration) {
        // While a drag is in progress the call is dropped entirely, labels included, so the thumb
        // stays under the finger.
        if (seeking) {
            return;
        }
        // The maximum is reset on every call, so the thumb's fraction is position over duration;
        // for example 30000 of 120000 puts it at one quarter. With duration 0 the maximum is 0 and
        // the progress stays 0.
        seekProgress.setMax((int) duration);
        seekProgress.setProgress((int) position);
        tvPosition.setText(formatTime(position));
        tvDuration.setText(formatTime(duration));
    }

    void setScreenMode(AliyunScreenMode mode) {
        // Full shows 小屏, and any other mode shows 全屏.
        tvScreenMode.setText(mode == AliyunScreenMode.Full ? "小屏" : "全屏");
    }

    void setBackVisible(boolean visible) {
        // GONE rather than INVISIBLE lets the remaining controls close the gap.
        tvBack.setVisibility(visible ? VISIBLE : GONE);
    }

    void setNextVisible(boolean visible) {
        tvNext.setVisibility(visible ? VISIBLE : GONE);
    }

    void setSelectVisible(boolean visible) {
        tvSelect.setVisibility(visible ? VISIBLE : GONE);
    }

    void setScreenModeVisible(boolean visible) {
        tvScreenMode.setVisibility(visible ? VISIBLE : GONE);
    }

    private TextView button(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(13);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp(8), dp(10), dp(8), dp(10));
        return textView;
    }

    private int dp(int value) {
        // Adding 0.5 before truncating rounds to the nearest pixel; at density 3, dp(40) gives
        // 120.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 毫秒转成 分:秒，例如 83500 为 01:23
     */
    private static String formatTime(long millis) {
        // Integer division drops the leftover milliseconds, and minutes are not wrapped into
        // hours: 3725000 gives 62:05.
        long seconds = millis / 1000;
        // A fixed locale keeps the output the same whatever locale the device uses.
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 控制条上各按钮的点击，由 AliyunVodPlayerView 实现
     */
    interface OnControlClickListener {
        void onBackClick();

        void onPlayStateClick();

        /**
         * The position is the seek bar's progress, which is in the same milliseconds as
         * setProgress.
         */
        void onSeek(int position);

        void onNextClick();

        void onSelectClick();

        void onMoreClick();

        void onScreenModeClick();
    }

    public interface OnBackClickListener {
        void onClick();
    }

    public interface OnShowMoreClickListener {
        void showMore();
    }

    public interface OnSelectEpisodeClickListener {
        void showSelectEpisode();
    }

    public interface OnPlayNextClickListener {
        void onPlayNext();
    }
}
