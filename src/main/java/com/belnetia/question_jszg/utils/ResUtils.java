/*
 * Static shortcuts that fetch strings, integers, colors, drawables, dimensions and asset images
 * through the application context's Resources, so callers need no Context of their own. getDp and
 * loadImageFromAsserts catch their failures and return 0 or null instead of throwing.
 */
package com.belnetia.question_jszg.utils;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.StringRes;

import com.belnetia.question_jszg.base.MainApplication;

import java.io.InputStream;

public class ResUtils {

    private static Resources getResources() {
        return MainApplication.getContext().getResources();
    }

    public static String getString(@StringRes int id) {
        return getResources().getString(id);
    }

    public static int getInt(@IntegerRes int id) {
        return getResources().getInteger(id);
    }

    @ColorInt
    public static int getColor(@ColorRes int id) {
        return getResources().getColor(id);
    }


    public static Drawable getDrawable(@DrawableRes int id) {
        return getResources().getDrawable(id);
    }

    public static int getDp(int age_width) {
        int px = 0;
        try {
            // getDimension returns pixels for the given dimen id, and the int cast truncates, e.g.
            // 10.75 px becomes 10. Any lookup failure leaves px at 0.
            px = (int) getResources().getDimension(age_width);
        } catch (Exception e) {

        }
        return px;
    }

    /**
     * 从asset路径下读取对应文件转化为drawable
     *
     * @param fileName
     * @return
     */
    public static Drawable loadImageFromAsserts(String fileName) {
        try {
            AssetManager am = getResources().getAssets();
            // try-with-resources closes the asset stream whether decoding succeeds or throws. A
            // missing file or a failed decode ends in the outer catch, and the method returns
            // null.
            try (InputStream in = am.open(fileName)) {
                Drawable drawable = Drawable.createFromStream(in, null);
                return drawable;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
