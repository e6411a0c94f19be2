/* Stand-in for AndroidSwipeLayout (com.daimajia.swipe; the served build is android.support-based): only the members this app calls. */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row whose last child (the surface) can be dragged sideways to reveal the bottom view added for
 * that edge with addDrag. LayDown keeps the bottom view still under the surface; PullOut moves it
 * in with the surface. Released past half its width (or flung), the row stays open, else it closes.
 * Only the Left and Right edges are handled.
 */
public class SwipeLayout extends FrameLayout {

    public enum DragEdge {
        Left, Right
    }

    public enum ShowMode {
        LayDown, PullOut
    }

    private final ViewDragHelper dragHelper;
    private ShowMode showMode = ShowMode.PullOut;
    private View leftView;
    private View rightView;
    /**
     * Horizontal offset of the surface from its closed position: negative reveals the right view,
     * positive the left view.
     */
    private int surfaceOffset;

    public SwipeLayout(Context context, AttributeSet attrs) {
        // This stub passes the attributes only to FrameLayout. The library's SwipeLayout also
        // reads its own XML attributes, such as drag_edge and show_mode, so here the edges and the
        // mode come only from addDrag and setShowMode.
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setShowMode(ShowMode mode) {
        showMode = mode;
        requestLayout();
    }

    public void addDrag(DragEdge dragEdge, View child) {
        if (dragEdge == DragEdge.Left) {
            leftView = child;
        } else if (dragEdge == DragEdge.Right) {
            rightView = child;
        }
        requestLayout();
    }

    public void close(boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        if (smooth && surfaceOffset != 0) {
            dragHelper.smoothSlideViewTo(surface, getPaddingLeft(), surface.getTop());
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            surfaceOffset = 0;
            requestLayout();
        }
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        surface.offsetLeftAndRight(surfaceOffset);
        layoutBottomViews(surface);
    }

    /**
     * Puts the bottom views at their edges (LayDown) or right next to the surface (PullOut).
     */
    private void layoutBottomViews(View surface) {
        if (rightView != null && rightView != surface) {
            int width = rightView.getMeasuredWidth();
            int l = showMode == ShowMode.LayDown ? getWidth() - getPaddingRight() - width : surface.getRight();
            rightView.layout(l, surface.getTop(), l + width, surface.getBottom());
        }
        if (leftView != null && leftView != surface) {
            int width = leftView.getMeasuredWidth();
            int l = showMode == ShowMode.LayDown ? getPaddingLeft() : surface.getLeft() - width;
            leftView.layout(l, surface.getTop(), l + width, surface.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private final class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return child == getSurfaceView() && (leftView != null || rightView != null);
        }

        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            int range = 0;
            if (rightView != null) {
                range = Math.max(range, rightView.getMeasuredWidth());
            }
            if (leftView != null) {
                range = Math.max(range, leftView.getMeasuredWidth());
            }
            return range;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            int min = getPaddingLeft() - (rightView == null ? 0 : rightView.getMeasuredWidth());
            int max = getPaddingLeft() + (leftView == null ? 0 : leftView.getMeasuredWidth());
            return Math.max(min, Math.min(max, left));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            surfaceOffset = left - getPaddingLeft();
            layoutBottomViews(changedView);
            invalidate();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int target = getPaddingLeft();
            float minVelocity = dragHelper.getMinVelocity();
            if (surfaceOffset < 0 && rightView != null) {
                int width = rightView.getMeasuredWidth();
                // Without a fling, this stub opens the row once more than half the bottom view's
                // width is shown. The library instead opens a row that was closed before the drag
                // once more than a quarter is shown, and keeps an open row open only while more
                // than three quarters is shown.
                if (xvel < -minVelocity || (xvel <= minVelocity && -surfaceOffset > width / 2)) {
                    target = getPaddingLeft() - width;
                }
            } else if (surfaceOffset > 0 && leftView != null) {
                int width = leftView.getMeasuredWidth();
                if (xvel > minVelocity || (xvel >= -minVelocity && surfaceOffset > width / 2)) {
                    target = getPaddingLeft() + width;
                }
            }
            dragHelper.settleCapturedViewAt(target, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
        }
    }
}
