/* Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout; not served by any reachable registry): only the members this app calls. */
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

public interface TabAdapter {

    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    /**
     * Background drawable resource of the tab (a selector with state_checked/state_selected), or 0.
     */
    int getBackground(int position);
}
