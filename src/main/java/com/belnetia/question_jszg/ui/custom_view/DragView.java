/*
 * Places a view as a floating square on top of an activity's content frame and lets the user drag
 * it. The Builder collects the activity, view, start position, size and edge-snap flag. build()
 * runs the constructor, which attaches the view at once, so the activity and view must be set
 * before build(). A touch listener tells taps from drags using the system touch slop and keeps the
 * view inside the content area while dragging. On release it either forwards a tap through
 * performClick or, when enabled, slides the view to the nearer side edge.
 */
package com.belnetia.question_jszg.ui.custom_view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 悬浮在页面上、可以拖动的控件。通过 Builder 设置初始位置和大小后加到页面的内容区，
 * 拖动后可自动靠到左右边缘；没有拖动的点击仍交给控件自己的点击事件。
 */
public class DragView {
    private final Activity activity;
    private final View view;
    private final int defaultLeft;
    private final int defaultTop;
    private final boolean needNearEdge;
    private final int size;

    private DragView(Builder builder) {
        activity = builder.activity;
        view = builder.view;
        defaultLeft = builder.defaultLeft;
        defaultTop = builder.defaultTop;
        needNearEdge = builder.needNearEdge;
        size = builder.size;
        attach();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void attach() {
        // The view is added to the activity's content frame with FrameLayout params, then placed
        // absolutely with setX and setY.
        final ViewGroup root = activity.findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        root.addView(view, params);
        view.setX(defaultLeft);
        view.setY(defaultTop);
        final int touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        view.setOnTouchListener(new View.OnTouchListener() {
            private float downRawX;
            private float downRawY;
            private float downX;
            private float downY;
            private boolean dragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Raw coordinates are screen-based, so they stay stable while the view
                        // moves under the finger; view-local coordinates would shift with every
                        // setX or setY.
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        downX = v.getX();
                        downY = v.getY();
                        dragging = false;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downRawX;
                        float dy = event.getRawY() - downRawY;
                        // Until the finger leaves the slop square, the gesture still counts as a
                        // tap. Once dragging is set, it stays set for the rest of the gesture, so
                        // later jitter inside the slop still moves the view.
                        if (!dragging && Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                            return true;
                        }
                        dragging = true;
                        // 限制在内容区内
                        float x = Math.max(0, Math.min(root.getWidth() - v.getWidth(), downX + dx));
                        float y = Math.max(0, Math.min(root.getHeight() - v.getHeight(), downY + dy));
                        v.setX(x);
                        v.setY(y);
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (!dragging) {
                            v.performClick();
                        } else if (needNearEdge) {
                            float center = v.getX() + v.getWidth() / 2f;
                            // The view's centre decides the side. In a 1080px-wide root, a 150px
                            // view at x=400 has centre 475, which is below 540, so it snaps to 0.
                            float targetX = center < root.getWidth() / 2f ? 0 : root.getWidth() - v.getWidth();
                            v.animate().x(targetX).setDuration(200).start();
                        }
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        return true;
                }
                return false;
            }
        });
    }

    public static class Builder {
        private Activity activity;
        private View view;
        private int defaultLeft;
        private int defaultTop;
        private boolean needNearEdge;
        /**
         * If setSize is never called, WRAP_CONTENT is used for both width and height.
         */
        private int size = FrameLayout.LayoutParams.WRAP_CONTENT;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * 初始左上角横坐标（px）
         */
        public Builder setDefaultLeft(int defaultLeft) {
            this.defaultLeft = defaultLeft;
            return this;
        }

        /**
         * 初始左上角纵坐标（px）
         */
        public Builder setDefaultTop(int defaultTop) {
            this.defaultTop = defaultTop;
            return this;
        }

        /**
         * 松手后是否靠到最近的左右边缘
         */
        public Builder setNeedNearEdge(boolean needNearEdge) {
            this.needNearEdge = needNearEdge;
            return this;
        }

        /**
         * 宽高（px），得到一个正方形
         */
        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public DragView build() {
            return new DragView(this);
        }
    }
}
