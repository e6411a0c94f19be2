/*
 * Keeps the id and name of the last chosen subject as two strings in the private "history"
 * preferences file. Each value is saved with its own asynchronous apply, so the two are written
 * independently of each other.
 */
package com.belnetia.question_jszg.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belnetia.question_jszg.base.MainApplication;

/**
 * 记录最近一次选择的科目
 */
public class HistoryUtils {
    private static final String SP_NAME = "history";
    private static final String KEY_ID = "historyId";
    private static final String KEY_NAME = "historyName";

    private static SharedPreferences getSp() {
        return MainApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void saveHistoryId(String id) {
        getSp().edit().putString(KEY_ID, id).apply();
    }

    public static void saveHistoryName(String name) {
        getSp().edit().putString(KEY_NAME, name).apply();
    }
}
