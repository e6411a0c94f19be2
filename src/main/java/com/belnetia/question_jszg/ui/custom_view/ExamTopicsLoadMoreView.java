/*
 * Gives the adapter library's load-more footer its layout and the views it toggles for the
 * loading, failed and finished states.
 */
package com.belnetia.question_jszg.ui.custom_view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.belnetia.question_jszg.R;

/**
 * 试题列表 - 页脚控制
 */

public class ExamTopicsLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.exam_topics_loading_view;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.fl_exam_topics_loading;
    }

    /**
     * The failed and finished states share loading_text, so both show the same view.
     */
    @Override
    protected int getLoadFailViewId() {
        return R.id.loading_text;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.loading_text;
    }
}
