/*
 * Reports the activity's current brightness on a 0-255 scale, taken from the window's own setting
 * or, when the window follows the system, from the system setting.
 */
package com.belnetia.question_jszg.video;

import android.app.Activity;
import android.provider.Settings;

/**
 * 亮度：读取当前界面的亮度，范围 0-255，与“更多”面板的亮度进度条一致。
 */
public class BrightnessDialog {

    /**
     * 窗口设置了亮度时换算为 0-255；窗口跟随系统（值小于 0）时读取系统亮度。
     */
    public static int getActivityBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        if (brightness < 0) {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        }
        // The window value is a 0-1 fraction, so 0.5 becomes 127 after truncation.
        return (int) (brightness * 255);
    }
}
