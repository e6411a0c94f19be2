/* Stand-in for Umeng U-Verify one-tap login (not served by any reachable registry): only the members this app calls. */
package com.umeng.umverify.listener;

import android.content.Context;

/**
 * Clicks on the login page's own controls.
 */
public interface UMAuthUIControlClickListener {

    void onClick(String code, Context context, String jsonString);
}
