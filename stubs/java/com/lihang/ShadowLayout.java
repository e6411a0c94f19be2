/* Stand-in for ShadowLayout (com.lihang; not served by any reachable registry): only the members this app uses. */
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * A FrameLayout drawn as a rounded card with a soft shadow around it. Its children sit inside the
 * shadow margin. The app-namespace attributes hl_cornerRadius, hl_shadowLimit, hl_shadowColor and
 * hl_layoutBackground are read by name when present (dimensions, colours or references).
 */
public class ShadowLayout extends FrameLayout {

    private static final String NS = "http://schemas.android.com/apk/res-auto";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float cornerRadius;
    private final float shadowLimit;

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = readDimension(attrs, "hl_cornerRadius", dp(8));
        shadowLimit = readDimension(attrs, "hl_shadowLimit", dp(5));
        int shadowColor = readColor(attrs, "hl_shadowColor", 0x2a333333);
        int background = readColor(attrs, "hl_layoutBackground", Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(background);
        if (shadowLimit > 0) {
            // The shadow here is always centred, with zero offset. The real ShadowLayout also
            // reads offset attributes such as hl_shadowOffsetX and hl_shadowOffsetY, which this
            // stub never reads.
            paint.setShadowLayer(shadowLimit, 0, 0, shadowColor);
        }
        // Shadow layers on shapes need software rendering on older releases.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
        int limit = (int) shadowLimit;
        setPadding(getPaddingLeft() + limit, getPaddingTop() + limit, getPaddingRight() + limit, getPaddingBottom() + limit);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(shadowLimit, shadowLimit, getWidth() - shadowLimit, getHeight() - shadowLimit);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        super.onDraw(canvas);
    }

    private float readDimension(AttributeSet attrs, String name, float defaultValue) {
        if (attrs == null) {
            return defaultValue;
        }
        int resId = attrs.getAttributeResourceValue(NS, name, 0);
        if (resId != 0) {
            return getResources().getDimension(resId);
        }
        String value = attrs.getAttributeValue(NS, name);
        if (value == null) {
            return defaultValue;
        }
        int unitStart = 0;
        while (unitStart < value.length() && (Character.isDigit(value.charAt(unitStart))
                || value.charAt(unitStart) == '.' || value.charAt(unitStart) == '-')) {
            unitStart++;
        }
        float number;
        try {
            number = Float.parseFloat(value.substring(0, unitStart));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        String unit = value.substring(unitStart);
        int type = TypedValue.COMPLEX_UNIT_PX;
        if (unit.equals("dp") || unit.equals("dip")) {
            type = TypedValue.COMPLEX_UNIT_DIP;
        } else if (unit.equals("sp")) {
            type = TypedValue.COMPLEX_UNIT_SP;
        }
        return TypedValue.applyDimension(type, number, getResources().getDisplayMetrics());
    }

    private int readColor(AttributeSet attrs, String name, int defaultValue) {
        if (attrs == null) {
            return defaultValue;
        }
        int resId = attrs.getAttributeResourceValue(NS, name, 0);
        if (resId != 0) {
            return getResources().getColor(resId, getContext().getTheme());
        }
        String value = attrs.getAttributeValue(NS, name);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return defaultValue;
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
