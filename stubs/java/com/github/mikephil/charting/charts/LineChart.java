/* Stand-in for MPAndroidChart 3.1 (not served by any reachable registry): only the members this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;

/**
 * A line chart drawn on a Canvas: axes with labels and optional grid lines, each data set's line
 * (straight, stepped or cubic bezier), its optional fill, circles and values, and a legend. It is
 * display-only; the touch switches are kept but no gestures are handled.
 */
public class LineChart extends View {

    private static final int LABEL_COUNT = 6;
    private static final float CUBIC_INTENSITY = 0.2f;

    /**
     * The library draws the description text, which defaults to "Description Label", in the bottom
     * right corner unless it is disabled; onDraw here never draws it, whether it is enabled or
     * not.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private LineData mData;

    private boolean mDrawGridBackground;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridBackgroundPaint = new Paint();
    private final DecimalFormat mDefaultFormat = new DecimalFormat("###,###,##0.##");
    private final RectF mContent = new RectF();

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mFillPaint.setStyle(Paint.Style.FILL);
        mAxisPaint.setStyle(Paint.Style.STROKE);
        mAxisPaint.setColor(Color.GRAY);
        mAxisPaint.setStrokeWidth(dp(1));
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setColor(Color.rgb(220, 220, 220));
        mGridPaint.setStrokeWidth(dp(1));
        mLabelPaint.setColor(Color.BLACK);
        mLabelPaint.setTextSize(dp(10));
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    /**
     * This and the next three switches have empty bodies here. In the library they turn touch,
     * drag, scaling and pinch-zoom gestures on and off; this view handles no touch input at all.
     */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public LineData getData() {
        return mData;
    }

    public void setData(LineData data) {
        mData = data;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    /**
     * Re-reads the data bounds after the entries changed; call invalidate() to redraw.
     */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mLabelPaint);
            mLabelPaint.setTextAlign(Paint.Align.LEFT);
            return;
        }

        // Data bounds; the x axis may start at its custom minimum.
        float dataXMin = mData.getXMin();
        float dataXMax = mData.getXMax();
        float xMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : dataXMin;
        float xMax = Math.max(dataXMax, xMin);
        float xLabelMax = xMax;
        if (xMax - xMin == 0) {
            xMax = xMin + 1f;
        }
        float yMin = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : mData.getYMin();
        float yMax = Math.max(mData.getYMax(), yMin);
        if (yMax - yMin == 0) {
            yMax = yMin + 1f;
        }
        // 10% space above the highest value, like the usual default.
        yMax += (yMax - yMin) * 0.1f;
        float yInterval = niceInterval((yMax - yMin) / (LABEL_COUNT - 1), mAxisLeft);
        yMax = (float) (Math.ceil(yMax / yInterval) * yInterval);

        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float offset = dp(4);

        // Content rectangle: room for labels of the enabled axes and the legend.
        float left = getPaddingLeft() + offset;
        float right = getWidth() - getPaddingRight() - offset;
        float top = getPaddingTop() + offset;
        float bottom = getHeight() - getPaddingBottom() - offset;
        float leftLabelWidth = 0f;
        if (mAxisLeft.isEnabled()) {
            for (float v = yMin; v <= yMax + yInterval / 2; v += yInterval) {
                leftLabelWidth = Math.max(leftLabelWidth, mLabelPaint.measureText(format(mAxisLeft, v)));
            }
            left += leftLabelWidth + offset;
        }
        if (mAxisRight.isEnabled()) {
            right -= leftLabelWidth + offset;
        }
        String legendLabel = legendLabel();
        boolean drawLegend = mLegend.isEnabled() && legendLabel != null;
        if (drawLegend) {
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                top += textHeight + offset;
            } else {
                bottom -= textHeight + offset;
            }
        }
        if (mXAxis.isEnabled()) {
            XAxis.XAxisPosition position = mXAxis.getPosition();
            if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom -= textHeight + offset;
            }
            if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
                top += textHeight + offset;
            }
        }
        if (right <= left || bottom <= top) {
            return;
        }
        mContent.set(left, top, right, bottom);

        if (mDrawGridBackground) {
            canvas.drawRect(mContent, mGridBackgroundPaint);
        }

        // Y axis: grid lines, labels and axis lines.
        mLabelPaint.setTextAlign(Paint.Align.RIGHT);
        for (float v = yMin; v <= yMax + yInterval / 2; v += yInterval) {
            float py = toY(v, yMin, yMax);
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
                canvas.drawLine(left, py, right, py, mGridPaint);
            }
            if (mAxisLeft.isEnabled()) {
                canvas.drawText(format(mAxisLeft, v), left - offset, py + textHeight / 3, mLabelPaint);
            }
            if (mAxisRight.isEnabled()) {
                mLabelPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(format(mAxisRight, v), right + offset, py + textHeight / 3, mLabelPaint);
                mLabelPaint.setTextAlign(Paint.Align.RIGHT);
            }
        }
        if (mAxisLeft.isEnabled()) {
            canvas.drawLine(left, top, left, bottom, mAxisPaint);
        }
        if (mAxisRight.isEnabled()) {
            canvas.drawLine(right, top, right, bottom, mAxisPaint);
        }

        // X axis: labels only at values within the data range, so a formatter that indexes a
        // list is never asked for a value past the last entry.
        if (mXAxis.isEnabled()) {
            float xInterval = niceInterval((xLabelMax - xMin) / (LABEL_COUNT - 1), mXAxis);
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            XAxis.XAxisPosition position = mXAxis.getPosition();
            double first = Math.ceil(xMin / xInterval) * xInterval;
            for (double v = first; v <= xLabelMax + xInterval / 1000; v += xInterval) {
                float px = toX((float) v, xMin, xMax);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(px, top, px, bottom, mGridPaint);
                }
                String label = format(mXAxis, (float) v);
                if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
                    canvas.drawText(label, px, bottom + offset - fm.ascent, mLabelPaint);
                }
                if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
                    canvas.drawText(label, px, top - offset - fm.descent, mLabelPaint);
                }
                if (position == XAxis.XAxisPosition.BOTTOM_INSIDE) {
                    canvas.drawText(label, px, bottom - offset - fm.descent, mLabelPaint);
                }
                if (position == XAxis.XAxisPosition.TOP_INSIDE) {
                    canvas.drawText(label, px, top + offset - fm.ascent, mLabelPaint);
                }
            }
            if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.TOP_INSIDE
                    || position == XAxis.XAxisPosition.BOTH_SIDED) {
                canvas.drawLine(left, top, right, top, mAxisPaint);
            }
            if (position != XAxis.XAxisPosition.TOP && position != XAxis.XAxisPosition.TOP_INSIDE) {
                canvas.drawLine(left, bottom, right, bottom, mAxisPaint);
            }
        }

        // Data sets, clipped to the content rectangle.
        canvas.save();
        canvas.clipRect(left, top - dp(4), right, bottom);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            drawDataSet(canvas, mData.getDataSetByIndex(i), xMin, xMax, yMin, yMax);
        }
        canvas.restore();

        if (drawLegend) {
            drawLegend(canvas, legendLabel, textHeight, fm, offset);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, float xMin, float xMax, float yMin, float yMax) {
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        PointF[] points = new PointF[count];
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            points[i] = new PointF(toX(e.getX(), xMin, xMax), toY(e.getY(), yMin, yMax));
        }
        Path line = new Path();
        line.moveTo(points[0].x, points[0].y);
        for (int i = 1; i < count; i++) {
            PointF prev = points[i - 1];
            PointF cur = points[i];
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                PointF prevPrev = points[Math.max(i - 2, 0)];
                PointF next = points[Math.min(i + 1, count - 1)];
                float c1x = prev.x + (cur.x - prevPrev.x) * CUBIC_INTENSITY;
                float c1y = prev.y + (cur.y - prevPrev.y) * CUBIC_INTENSITY;
                float c2x = cur.x - (next.x - prev.x) * CUBIC_INTENSITY;
                float c2y = cur.y - (next.y - prev.y) * CUBIC_INTENSITY;
                line.cubicTo(c1x, c1y, c2x, c2y, cur.x, cur.y);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = (prev.x + cur.x) / 2f;
                line.cubicTo(midX, prev.y, midX, cur.y, cur.x, cur.y);
            } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                line.lineTo(cur.x, prev.y);
                line.lineTo(cur.x, cur.y);
            } else {
                line.lineTo(cur.x, cur.y);
            }
        }

        if (set.isDrawFilledEnabled()) {
            float baseY = toY(yMin, yMin, yMax);
            Path fill = new Path(line);
            fill.lineTo(points[count - 1].x, baseY);
            fill.lineTo(points[0].x, baseY);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                mFillPaint.setColor(set.getFillColor());
                mFillPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mFillPaint);
            }
        }

        mLinePaint.setColor(set.getColor());
        mLinePaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(line, mLinePaint);

        if (set.isDrawCirclesEnabled()) {
            mFillPaint.setColor(set.getColor());
            for (PointF p : points) {
                // Circles here are solid dots with a fixed radius of 4 dp. Library data sets have
                // their own circle radius and draw a hole in each circle by default.
                canvas.drawCircle(p.x, p.y, dp(4), mFillPaint);
            }
        }
        if (set.isDrawValuesEnabled()) {
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                canvas.drawText(mDefaultFormat.format(set.getEntryForIndex(i).getY()),
                        points[i].x, points[i].y - dp(6), mLabelPaint);
            }
        }
    }

    private void drawLegend(Canvas canvas, String label, float textHeight, Paint.FontMetrics fm, float offset) {
        Legend.LegendForm form = mLegend.getForm();
        float formSize = form == Legend.LegendForm.NONE || form == Legend.LegendForm.EMPTY ? 0f : dp(8);
        float formSpace = formSize > 0 ? dp(5) : 0f;
        float width = formSize + formSpace + mLabelPaint.measureText(label);
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER:
                x = (getWidth() - width) / 2f;
                break;
            case RIGHT:
                x = getWidth() - getPaddingRight() - offset - width;
                break;
            default:
                x = getPaddingLeft() + offset;
                break;
        }
        float baseline;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                baseline = getPaddingTop() + offset - fm.ascent;
                break;
            case CENTER:
                baseline = getHeight() / 2f + textHeight / 3;
                break;
            default:
                baseline = getHeight() - getPaddingBottom() - offset - fm.descent;
                break;
        }
        // The library legend shows one entry per data set, each in that set's color. This stub
        // draws a single form and a single label: the label is the first non-empty data set label,
        // and the color always comes from data set 0.
        if (formSize > 0 && mData.getDataSetCount() > 0) {
            ILineDataSet first = mData.getDataSetByIndex(0);
            mFillPaint.setColor(first.getColor());
            float cy = baseline - textHeight / 3;
            if (form == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + formSize / 2, cy, formSize / 2, mFillPaint);
            } else if (form == Legend.LegendForm.LINE) {
                mLinePaint.setColor(first.getColor());
                mLinePaint.setStrokeWidth(dp(2));
                canvas.drawLine(x, cy, x + formSize, cy, mLinePaint);
            } else {
                canvas.drawRect(x, cy - formSize / 2, x + formSize, cy + formSize / 2, mFillPaint);
            }
        }
        mLabelPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(label, x + formSize + formSpace, baseline, mLabelPaint);
    }

    /**
     * The first non-empty data set label, or null when there is none to show.
     */
    private String legendLabel() {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            String label = mData.getDataSetByIndex(i).getLabel();
            if (label != null && label.length() > 0) {
                return label;
            }
        }
        return null;
    }

    private float niceInterval(float rough, AxisBase axis) {
        float interval;
        if (rough <= 0 || Float.isNaN(rough) || Float.isInfinite(rough)) {
            interval = 1f;
        } else {
            double magnitude = Math.pow(10, Math.floor(Math.log10(rough)));
            double residual = rough / magnitude;
            double nice = residual > 5 ? 10 : residual > 2 ? 5 : residual > 1 ? 2 : 1;
            interval = (float) (nice * magnitude);
        }
        if (axis.isGranularityEnabled() && interval < axis.getGranularity()) {
            interval = axis.getGranularity();
        }
        return interval;
    }

    private String format(AxisBase axis, float value) {
        ValueFormatter formatter = axis.getValueFormatter();
        if (formatter != null) {
            return formatter.getFormattedValue(value);
        }
        return mDefaultFormat.format(value);
    }

    private float toX(float x, float min, float max) {
        return mContent.left + (x - min) / (max - min) * mContent.width();
    }

    private float toY(float y, float min, float max) {
        return mContent.bottom - (y - min) / (max - min) * mContent.height();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
