/*
 * Reads screen density and size from the application context's display metrics on each call. dp2px
 * rounds to the nearest pixel: 1.5 dp at density 3 gives 4.5 + 0.5, truncated to 5 px.
 */
package com.belnetia.question_jszg.utils;

import android.util.DisplayMetrics;

import com.belnetia.question_jszg.base.MainApplication;

/**
 * 尺寸换算与屏幕尺寸
 */
public class UIUtils {

    private static DisplayMetrics getDisplayMetrics() {
        return MainApplication.getContext().getResources().getDisplayMetrics();
    }

    public static int dp2px(double dp) {
        return (int) (dp * getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }
}
