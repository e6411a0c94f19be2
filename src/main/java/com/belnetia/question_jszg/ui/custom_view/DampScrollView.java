/*
 * Adds rubber-band overscroll to a NestedScrollView by moving its first child with translationY
 * instead of scrolling it. When a drag continues past the top or bottom, or the child is already
 * displaced, each move shifts the child by 0.4 times the finger delta. On release or cancel the
 * child animates back to zero over 300 ms. mLastY is reset on ACTION_DOWN in both intercept and
 * touch handling, so a delta never spans two gestures.
 */
package com.belnetia.question_jszg.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 带阻尼回弹的滚动视图：滚到顶部或底部后继续拖动，内容按阻尼跟随移动，松手后弹回。
 */
public class DampScrollView extends NestedScrollView {
    //阻尼系数，手指移动距离乘以它得到内容移动距离
    private static final float DAMPING = 0.4f;
    //回弹时长
    private static final long RESET_DURATION = 300;

    private View mInner;
    private float mLastY;

    public DampScrollView(@NonNull Context context) {
        super(context);
    }

    public DampScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DampScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // Only the first child is displaced; with no child, mInner stays null and touch
            // handling falls back to plain scrolling.
            mInner = getChildAt(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mInner == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                float dy = y - mLastY;
                mLastY = y;
                float translation = mInner.getTranslationY();
                // canScrollVertically(-1) being false means the view is already at the top, so a
                // downward drag (dy > 0) there overscrolls; an upward drag at the bottom works the
                // same way.
                boolean atEdge = (dy > 0 && !canScrollVertically(-1)) || (dy < 0 && !canScrollVertically(1));
                if (atEdge || translation != 0) {
                    float target = translation + dy * DAMPING;
                    // 往回拖时停在原位，不越过到另一侧
                    if ((translation > 0 && target < 0) || (translation < 0 && target > 0)) {
                        target = 0;
                    }
                    mInner.setTranslationY(target);
                    if (target != 0) {
                        // Returning early keeps the base class from also scrolling while the child
                        // is displaced; once target is back at 0, the move falls through to normal
                        // scrolling.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mInner.getTranslationY() != 0) {
                    mInner.animate().translationY(0).setDuration(RESET_DURATION).start();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
