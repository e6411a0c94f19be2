/*
 * Writes error and debug messages under one fixed tag. String.valueOf turns a null message into
 * the text "null".
 */
package com.belnetia.question_jszg.utils;

import android.util.Log;

/**
 * 日志输出，统一使用一个 TAG
 */
public class LogUtils {
    private static final String TAG = "question_jszg";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
