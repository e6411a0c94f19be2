/* Stand-in for Umeng U-Verify one-tap login (not served by any reachable registry): only the members this app calls. */
package com.umeng.umverify.listener;

/**
 * Clicks on the login page's own controls.
 */
public interface UMAuthUIControlClickListener {
}
