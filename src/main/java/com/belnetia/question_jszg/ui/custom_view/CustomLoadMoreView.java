/*
 * Supplies the load-more footer layout and the ids of its three state views: loading, load failed
 * and no more data. The base LoadMoreView switches between them as the list's loading state
 * changes.
 */
package com.belnetia.question_jszg.ui.custom_view;

import com.belnetia.question_jszg.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * 列表页脚：加载中、加载失败、没有更多
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.custom_load_more_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.ll_custom_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.fl_custom_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.fl_custom_load_more_end;
    }
}
