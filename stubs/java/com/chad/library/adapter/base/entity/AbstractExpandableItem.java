/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any reachable registry): only the members this app calls. */
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * Keeps the expanded flag and the sub item list of an expandable item. Both fields are
 * transient, so Gson and Java serialization of a subclass skip them.
 */
public abstract class AbstractExpandableItem<T> implements IExpandable<T> {

    protected transient boolean mExpandable = false;
    protected transient List<T> mSubItems;

    @Override
    public boolean isExpanded() {
        return mExpandable;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    @Override
    public List<T> getSubItems() {
        return mSubItems;
    }
}
