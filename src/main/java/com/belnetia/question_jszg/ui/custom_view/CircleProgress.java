/*
 * Draws a ring progress indicator: a grey full circle as the track and, on top, a round-capped arc
 * that starts at 12 o'clock and sweeps clockwise in proportion to a progress value clamped to
 * 0–100. Both paints share one 8dp stroke width set in the constructor. onDraw fits the ring into
 * the largest centred square of the view, inset by half the stroke so the stroke stays inside the
 * bounds.
 */
package com.belnetia.question_jszg.ui.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belnetia.question_jszg.R;

/**
 * 圆环进度：灰色底环上从顶部顺时针画出进度，进度 0 到 100
 */
public class CircleProgress extends View {
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgress;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float strokeWidth = 8 * getResources().getDisplayMetrics().density;
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(strokeWidth);
        mBgPaint.setColor(ContextCompat.getColor(context, R.color.color_e4));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(strokeWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.color_528afd));
    }

    /**
     * 超出 0 到 100 的值按边界处理
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void setProgressColor(int color) {
        mProgressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For an 8dp stroke at density 2 (16px), a 200x300 view gets the square oval from (8,58)
        // to (192,242): size 200, left 0+8, top 50+8, right 8+200-16.
        float half = mBgPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        mOval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(mOval, 0, 360, false, mBgPaint);
        if (mProgress > 0) {
            // -90 degrees is 12 o'clock, so progress 25 sweeps 90 degrees and ends at 3 o'clock.
            canvas.drawArc(mOval, -90, 360f * mProgress / 100, false, mProgressPaint);
        }
    }
}
