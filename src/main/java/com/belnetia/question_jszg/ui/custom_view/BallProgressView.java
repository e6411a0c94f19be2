/*
 * Draws a progress fill by clipping a gradient drawable to a fraction of the view. setProgress
 * stores the fraction and invalidates the view; onDraw then renders the clipped drawable into a
 * fresh view-sized bitmap and paints that bitmap at the origin.
 */
package com.belnetia.question_jszg.ui.custom_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.belnetia.question_jszg.R;

public class BallProgressView extends View {

    private Paint mProgressPaint;

    /**
     * Fraction from 0 to 1; getRectangleBitmap scales it to a drawable level, for example 0.35
     * becomes 3500.
     */
    private float mProgress = 0;

    private boolean selected = true;

    public BallProgressView(Context context) {
        super(context);
    }

    public BallProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BallProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true);
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap = getRectangleBitmap();
        // Sets a hardware layer for this view on every draw.
        setLayerType(LAYER_TYPE_HARDWARE, null);
        canvas.drawBitmap(bitmap, 0, 0, mProgressPaint);
    }

    private Bitmap getRectangleBitmap() {
        int width = getWidth();
        int height = getHeight();
        // A new bitmap the size of the view is created on every draw.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        ClipDrawable clipDrawable = null;
        if (selected) {
            clipDrawable = (ClipDrawable) getContext().getResources().getDrawable(R.drawable.bottom_top_clip_gradient_color);
        }
        // Spans the whole view, so the clip level alone decides how much of the gradient shows.
        clipDrawable.setBounds(new Rect(0, 0, width, height));
        //progress * 10000  是因为 setLevel方法的level要在0-10000之间
        clipDrawable.setLevel((int) (mProgress * 10000));

        // Paints the clipped drawable into the off-screen bitmap, which onDraw then copies onto
        // the view.
        clipDrawable.draw(new Canvas(bitmap));

        return bitmap;
    }
}
