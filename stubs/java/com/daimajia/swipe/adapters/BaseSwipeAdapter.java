/* Stand-in for AndroidSwipeLayout (com.daimajia.swipe; the served build is android.support-based): only the members this app calls. */
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SwipeLayout;

/**
 * ListView adapter for rows holding a SwipeLayout: a row is created by generateView, filled by
 * fillValues, and a recycled row is closed before it is filled again.
 */
public abstract class BaseSwipeAdapter extends BaseAdapter {

    /**
     * Id of the SwipeLayout inside the row at position.
     */
    public abstract int getSwipeLayoutResourceId(int position);

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = generateView(position, parent);
        } else {
            View swipe = view.findViewById(getSwipeLayoutResourceId(position));
            if (swipe instanceof SwipeLayout) {
                ((SwipeLayout) swipe).close(false);
            }
        }
        fillValues(position, view);
        return view;
    }
}
