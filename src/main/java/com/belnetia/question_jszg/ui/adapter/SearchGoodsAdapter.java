package com.belnetia.question_jszg.ui.adapter;

import androidx.annotation.Nullable;

import com.belnetia.question_jszg.bean.GoodsBean;

import java.util.List;

/**
 * 搜索结果 教材适配器。Textbook results use the same bean and row layout (book_store_item) as the
 * book store, so the rows are bound the same way.
 */
public class SearchGoodsAdapter extends BookStoreAdapter {
    public SearchGoodsAdapter(int layoutResId, @Nullable List<GoodsBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }
}
