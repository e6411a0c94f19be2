package com.belnetia.question_jszg.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** One row of a question page list; the item type picks the row layout. */
public class MultipleItem implements MultiItemEntity {
    private int itemType;

    public MultipleItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
