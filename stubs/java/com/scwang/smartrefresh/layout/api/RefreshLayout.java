/* Stand-in for SmartRefreshLayout 1.x (not served by any reachable registry): only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

/**
 * A layout that can be pulled to refresh and to load more.
 */
public interface RefreshLayout {

    RefreshLayout setEnableLoadMore(boolean enabled);
}
