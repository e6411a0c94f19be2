/*
 * Keeps one app-wide progress dialog in a static field: showLoading dismisses any existing one
 * before showing a new one, and stopLoading dismisses it and clears the reference.
 */
package com.belnetia.question_jszg.ui.loader;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中弹窗。One at a time: showLoading replaces a loader that is still showing.
 */
public class SkwlLoader {

    /**
     * Holds the dialog and, through it, the Context passed to showLoading until stopLoading runs.
     */
    private static Dialog mDialog;

    public static void showLoading(Context context) {
        stopLoading();
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(new ProgressBar(context));
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back and outside taps cannot close it, so every showLoading needs a later stopLoading.
        mDialog.setCancelable(false);
        mDialog.show();
    }

    public static void stopLoading() {
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            // Cleared even when the dialog is not showing, so the next stopLoading does nothing.
            mDialog = null;
        }
    }
}
