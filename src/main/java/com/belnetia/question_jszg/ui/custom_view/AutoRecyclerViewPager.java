/*
 * A RecyclerViewPager that advances one page at a time on a timer and wraps from the last item
 * back to the first. A Handler message loop does the paging; setPlaying starts or stops it.
 * Attach/detach and touch events call setPlaying, but nothing plays until setAutoPlaying(true)
 * turns on the master switch.
 */
package com.belnetia.question_jszg.ui.custom_view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

/**
 * 可自动轮播的ViewPager
 */
public class AutoRecyclerViewPager extends RecyclerViewPager {
    /**
     * Delay in milliseconds between page advances.
     */
    private int autoPlayDuration = 2000;
    private int WHAT_AUTO_PLAY = 1000;
    /**
     * True while a WHAT_AUTO_PLAY message is queued or about to be re-queued.
     */
    private boolean isPlaying = false;
    /**
     * Master switch, false by default; while false, every setPlaying call cancels playback.
     */
    private boolean isAutoPlaying = false;

    public AutoRecyclerViewPager(Context context) {
        this(context, null);
    }

    public AutoRecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoRecyclerViewPager(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each message pages forward once and queues the next one, so the loop runs until
     * removeMessages cancels it.
     */
    protected Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == WHAT_AUTO_PLAY) {
                int nextPos = getCurrentPosition() + 1;
                // Wraps around: with 5 items, from position 4 nextPos is 5, which equals the
                // count, so it becomes 0.
                if (nextPos == getAdapter().getItemCount()) {
                    nextPos = 0;
                }
                smoothScrollToPosition(nextPos);
                mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY,
                        autoPlayDuration);
            }
            return false;
        }
    });

    /**
     * State changes only on a real transition, so repeated ACTION_UP events queue a single message
     * rather than several.
     */
    protected synchronized void setPlaying(boolean isPlaying) {
        if (!isAutoPlaying) {
            mHandler.removeMessages(WHAT_AUTO_PLAY);
            this.isPlaying = false;
            return;
        }
        if (!this.isPlaying && isPlaying) {
            mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, autoPlayDuration);
            this.isPlaying = true;
        } else if (this.isPlaying && !isPlaying) {
            mHandler.removeMessages(WHAT_AUTO_PLAY);
            this.isPlaying = false;
        }
    }

    /**
     * Enabling this starts the timer at once, even if the view is not yet attached.
     */
    public void setAutoPlaying(boolean isAutoPlaying) {
        this.isAutoPlaying = isAutoPlaying;
        setPlaying(this.isAutoPlaying);
    }

    /**
     * 设置自动播放时长
     *
     * @param autoPlayDuration time of duration in ms
     */
    public void setAutoPlayDuration(int autoPlayDuration) {
        // Applies from the next scheduled message; a message already queued keeps its old delay.
        this.autoPlayDuration = autoPlayDuration;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setPlaying(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        setPlaying(false);
        super.onDetachedFromWindow();
    }

    /**
     * Pauses while a finger is down and restarts after lift or cancel, so the next advance comes a
     * full duration after the touch ends.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPlaying(false);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPlaying(true);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
