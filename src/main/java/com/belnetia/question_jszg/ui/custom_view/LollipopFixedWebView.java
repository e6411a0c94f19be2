/*
 * A WebView whose every constructor passes the given context through getFixedContext before
 * reaching the WebView superclass. On API levels 21 and 22 that swaps in a context built from a
 * fresh, empty Configuration; on every other level the caller's context goes through unchanged.
 */
package com.belnetia.question_jszg.ui.custom_view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

class LollipopFixedWebView extends WebView {
    public static Context getFixedContext(Context context) {
        // The range is 21 inclusive to 23 exclusive, so only API 21 and 22 take the first branch;
        // for example API 23 returns the caller's context as is.
        return (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23)
                //Android 5.x 上使用新的配置创建 Context
                ? context.createConfigurationContext(new Configuration())
                : context;
    }
    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
    }

}
