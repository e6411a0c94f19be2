/*
 * Marks a chapter header row in the expandable course list: getItemType returns the adapter's
 * level-0 type constant and getLevel returns 0, while the base class keeps the row's child items.
 */
package com.belnetia.question_jszg.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.belnetia.question_jszg.ui.adapter.CourseExpandableItemAdapter;

/** Chapter header row of CourseExpandableItemAdapter. */
public class Level0Item extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {
    @Override
    public int getItemType() {
        return CourseExpandableItemAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
