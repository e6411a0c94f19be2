/*
 * Draws a pie chart from a list of parts. initData normalises each part's share by the sum of all
 * shares, converts it to a sweep angle, and lays the slices end to end clockwise from 12 o'clock,
 * storing them in mParts. onDraw fills every slice, using a diagonal linear gradient when a start
 * or end colour is set and a flat colour otherwise. A second pass then draws a bent leader line
 * and a one-decimal percentage label for each non-empty slice, so labels sit above all slices.
 */
package com.belnetia.question_jszg.ui.custom_view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 饼图：每一块按占比画扇形（有渐变色时画渐变），并从扇形中点引线标出百分比。
 */
public class PieChartView extends View {
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final List<PiePartBean> mParts = new ArrayList<>();
    private final float mDensity;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = getResources().getDisplayMetrics().density;
        mArcPaint.setStyle(Paint.Style.FILL);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(mDensity);
        mTextPaint.setColor(Color.parseColor("#666666"));
        mTextPaint.setTextSize(12 * mDensity);
    }

    /**
     * 设置各部分。part 是占比，总和不为 1 时按总和折算；从 12 点方向顺时针排列。
     */
    public void initData(List<PartBean> partBeans) {
        mParts.clear();
        double total = 0;
        for (PartBean bean : partBeans) {
            total += bean.part;
        }
        float startArc = -90;
        for (PartBean bean : partBeans) {
            PiePartBean pie = new PiePartBean();
            // Shares are relative: parts 1, 1 and 2 give 0.25, 0.25 and 0.5, that is 90, 90 and
            // 180 degrees starting at -90, 0 and 90. A zero or negative total gives every part
            // zero sweep and no label.
            pie.percent = total > 0 ? bean.part / total : 0;
            pie.startColor = bean.startColor;
            pie.endColor = bean.endColor;
            pie.color = bean.color;
            pie.startArc = startArc;
            pie.moveArc = (float) (pie.percent * 360);
            pie.drawLine = pie.moveArc > 0;
            startArc += pie.moveArc;
            mParts.add(pie);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mParts.isEmpty()) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // 四周留出引线和文字的位置
        float radius = Math.min(getWidth(), getHeight()) / 2f - 40 * mDensity;
        if (radius <= 0) {
            return;
        }
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        for (PiePartBean part : mParts) {
            part.radius = (int) radius;
            // A colour value of 0 counts as unset; a part whose start and end colours are both 0
            // uses its flat color.
            if (part.startColor != 0 || part.endColor != 0) {
                mArcPaint.setShader(new LinearGradient(mOval.left, mOval.top, mOval.right, mOval.bottom,
                        part.startColor, part.endColor, Shader.TileMode.CLAMP));
            } else {
                mArcPaint.setShader(null);
                mArcPaint.setColor(part.color);
            }
            canvas.drawArc(mOval, part.startArc, part.moveArc, true, mArcPaint);
        }
        for (PiePartBean part : mParts) {
            if (part.drawLine) {
                drawLabel(canvas, part, cx, cy, radius);
            }
        }
    }

    private void drawLabel(Canvas canvas, PiePartBean part, float cx, float cy, float radius) {
        double middle = Math.toRadians(part.startArc + part.moveArc / 2);
        float startX = (float) (cx + radius * Math.cos(middle));
        float startY = (float) (cy + radius * Math.sin(middle));
        float bendX = (float) (cx + (radius + 12 * mDensity) * Math.cos(middle));
        float bendY = (float) (cy + (radius + 12 * mDensity) * Math.sin(middle));
        // Slices whose midpoint lies in the right half get a tail and text extending to the right;
        // the others extend to the left, with the text ending at the tail's tip.
        boolean right = bendX >= cx;
        part.endPointX = (int) (right ? bendX + 16 * mDensity : bendX - 16 * mDensity);
        part.endPointY = (int) bendY;
        int lineColor = part.endColor != 0 ? part.endColor : part.color;
        mLinePaint.setColor(lineColor);
        canvas.drawLine(startX, startY, bendX, bendY, mLinePaint);
        canvas.drawLine(bendX, bendY, part.endPointX, part.endPointY, mLinePaint);
        String text = String.format(Locale.CHINA, "%.1f%%", part.percent * 100);
        float textWidth = mTextPaint.measureText(text);
        float textX = right ? part.endPointX + 2 * mDensity : part.endPointX - 2 * mDensity - textWidth;
        // Text is drawn from its baseline, so adding a third of the text size roughly centres it
        // vertically on the tail.
        float textY = part.endPointY + mTextPaint.getTextSize() / 3;
        canvas.drawText(text, textX, textY, mTextPaint);
    }
}
