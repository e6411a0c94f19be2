/*
 * Draws a rounded progress bar. A background pill fills the padded content area, and a foreground
 * pill over it is as wide as the progress percentage of that width. setProgress clamps the value
 * and asks for a redraw, and onDraw reuses one rectangle for both shapes.
 */
package com.belnetia.question_jszg.utils;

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
 * 圆角横向进度条，进度 0 到 100
 */
public class HorizontalProgress extends View {
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused for both shapes on every draw, so onDraw allocates nothing.
     */
    private final RectF mRect = new RectF();
    private int mProgress;

    public HorizontalProgress(Context context) {
        this(context, null);
    }

    public HorizontalProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBgPaint.setColor(ContextCompat.getColor(context, R.color.color_e4));
        mProgressPaint.setColor(ContextCompat.getColor(context, R.color.color_528afd));
    }

    /**
     * 超出 0 到 100 的值按边界处理
     */
    public void setProgress(int progress) {
        // Example: 130 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A radius of half the height gives fully round ends.
        float radius = height / 2;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        mRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
        // At 0 only the background is drawn.
        if (mProgress > 0) {
            // Example: a width of 200 at progress 25 puts the right edge at left + 50.
            mRect.set(left, top, left + width * mProgress / 100f, top + height);
            canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
        }
    }
}
