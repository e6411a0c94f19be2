/*
 * Sets up a pull-to-refresh frame with the library's classic header created in code. The header is
 * both installed as the header view and registered as a UI handler, so it follows pull and refresh
 * states. Horizontal drags do not start a pull.
 */
package com.belnetia.question_jszg.ui.custom_view;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新布局：默认头部，横向滑动（轮播图等）时不触发下拉。
 * 布局中只放内容控件，头部在构造时加入。
 */
public class PullDownRefreshLayout extends PtrFrameLayout {

    public PullDownRefreshLayout(Context context) {
        this(context, null);
    }

    public PullDownRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullDownRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        setHeaderView(header);
        addPtrUIHandler(header);
        disableWhenHorizontalMove(true);
    }
}
