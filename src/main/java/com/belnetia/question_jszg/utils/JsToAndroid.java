/*
 * Bridge object exposed to page JavaScript. back finishes the held activity on the UI thread,
 * because bridge calls arrive on a different thread.
 */
package com.belnetia.question_jszg.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * 网页通过 window.android 调用的方法
 */
public class JsToAndroid {
    private Activity mActivity;

    public JsToAndroid(Activity activity) {
        mActivity = activity;
    }

    /**
     * 网页内的返回：关闭当前页面
     */
    @JavascriptInterface
    public void back() {
        mActivity.runOnUiThread(() -> mActivity.finish());
    }
}
