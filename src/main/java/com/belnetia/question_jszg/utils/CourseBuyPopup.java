/*
 * A full-width, content-height popup for buying a bundle, inflated in the constructor. Its close
 * icon dismisses it, chained setters change outside-tap behavior and gravity, and showPopupWindow
 * shows it over the activity's decor view.
 */
package com.belnetia.question_jszg.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import android.widget.PopupWindow;

import com.belnetia.question_jszg.R;

/**
 * 套餐购买弹窗。内容（套餐名、班级选择、课程列表、价格和支付按钮）由页面填充。
 */
public class CourseBuyPopup extends PopupWindow {
    private Activity mActivity;
    private int mGravity = Gravity.BOTTOM;

    public CourseBuyPopup(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_course_buy, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mActivity = activity;
        // 背景不能为空，否则点击外部无法关闭
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getContentView().findViewById(R.id.iv_course_buy_close).setOnClickListener(v -> dismiss());
    }

    /**
     * 点击弹窗外部是否关闭
     */
    public CourseBuyPopup setOutSideDismiss(boolean outSideDismiss) {
        setOutsideTouchable(outSideDismiss);
        // Focusable follows the same flag, so a popup that dismisses on outside taps also takes
        // key input and closes on back, while one that does not dismiss leaves back to the
        // activity.
        setFocusable(outSideDismiss);
        return this;
    }

    public CourseBuyPopup setPopupGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public void showPopupWindow() {
        // mGravity is read only here, so setPopupGravity must be called before showPopupWindow.
        // Offsets of 0 place the popup flush against the screen edge on that side.
        showAtLocation(mActivity.getWindow().getDecorView(), mGravity, 0, 0);
    }
}
