/* Stand-in for Umeng U-Share (not served by any reachable registry): only the members this app calls. */
package com.umeng.socialize.shareboard;

/**
 * A platform entry on the share board.
 */
public class SnsPlatform {
}
