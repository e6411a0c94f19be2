/*
 * A ViewPager that records where each touch goes down. On every move whose vertical distance from
 * that point exceeds the horizontal one, it tells its parent it may intercept again. Every event
 * then goes on to the normal ViewPager dispatch.
 */
package com.belnetia.question_jszg.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * 纵向滑动为主时允许父控件拦截事件的ViewPager
 */

public class MyViewPager extends ViewPager {

    private float downX;
    private float downY;

    public MyViewPager(@NonNull Context context) {
        super(context);
    }

    public MyViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                //计算x和y滑动的距离
                float moveX = ev.getX() - downX;
                float moveY = ev.getY() - downY;
                // Example: down at (100,100) and move to (110,140) give moveX 10 and moveY 40, so
                // the parent may intercept; equal distances do not.
                if(Math.abs(moveX)<Math.abs(moveY)){
                    //允许父控件拦截事件
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
        }
        return super.dispatchTouchEvent(ev);
    }
}
