/* Stand-in for RecyclerViewPager (com.lsjwzh.widget.recyclerviewpager; the served build is android.support-based): only the members this app calls. */
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that settles one page at a time (PagerSnapHelper) and reports page changes when
 * scrolling stops or a position is jumped to.
 */
public class RecyclerViewPager extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnPageChangedListener> onPageChangedListeners = new ArrayList<>();
    /**
     * The page last reported to the listeners.
     */
    private int currentPosition;
    /**
     * Target of a running smoothScrollToPosition, or NO_POSITION.
     */
    private int smoothScrollTarget = NO_POSITION;

    public RecyclerViewPager(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        snapHelper.attachToRecyclerView(this);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        onPageChangedListeners.add(listener);
    }

    /**
     * The shown page; while a smooth scroll runs, the page it is heading to.
     */
    public int getCurrentPosition() {
        return smoothScrollTarget != NO_POSITION ? smoothScrollTarget : currentPosition;
    }

    @Override
    public void scrollToPosition(int position) {
        smoothScrollTarget = NO_POSITION;
        super.scrollToPosition(position);
        changePage(position);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        if (getAdapter() == null || position < 0 || position >= getAdapter().getItemCount()) {
            return;
        }
        smoothScrollTarget = position;
        super.smoothScrollToPosition(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            smoothScrollTarget = NO_POSITION;
            LayoutManager layoutManager = getLayoutManager();
            View snapView = layoutManager == null ? null : snapHelper.findSnapView(layoutManager);
            if (snapView != null) {
                changePage(getChildAdapterPosition(snapView));
            }
        }
    }

    private void changePage(int position) {
        if (position == NO_POSITION || position == currentPosition) {
            return;
        }
        int old = currentPosition;
        currentPosition = position;
        for (OnPageChangedListener listener : new ArrayList<>(onPageChangedListeners)) {
            listener.OnPageChanged(old, position);
        }
    }

    public interface OnPageChangedListener {

        void OnPageChanged(int oldPosition, int newPosition);
    }
}
