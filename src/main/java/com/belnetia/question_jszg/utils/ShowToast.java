/*
 * Offers two toast styles: showError(Context, ...) reuses one system Toast across calls, while
 * show and its wrappers display the message through ToastUtils with a centered custom layout.
 */
package com.belnetia.question_jszg.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.hjq.toast.ToastUtils;
import com.belnetia.question_jszg.R;

public class ShowToast {

    private static Toast toast;

    public static void showError(Context context, String message, boolean center) {

        // Only the first call creates the toast and applies center gravity; later calls just
        // replace the text, so their context and center arguments are ignored.
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);

            if (center) {
                toast.setGravity(Gravity.CENTER, 0, 0);
            }
        } else {
            toast.setText(message);

        }
        toast.show();
    }


    public static void show(String message, int res) {
        // The layout is set again before each message, so showError and showSuccess switch styles
        // on every call.
        ToastUtils.setView(res);
        ToastUtils.setGravity(Gravity.CENTER,0,0);
        ToastUtils.show(message);
    }


    public static void showError(String message) {
        show(message, R.layout.toast_error_layout);
    }



    public static void showSuccess(String message) {
        show(message, R.layout.toast_success_layout);
    }
}
