/*
 * Reads the display width in pixels from the context's resources.
 */
package com.belnetia.question_jszg.video;

import android.content.Context;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtils {

    /**
     * 屏幕宽度（像素），随当前横竖屏变化
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
