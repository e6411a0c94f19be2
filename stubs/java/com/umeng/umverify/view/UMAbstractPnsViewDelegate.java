/* Stand-in for Umeng U-Verify one-tap login (not served by any reachable registry): only the members this app calls. */
package com.umeng.umverify.view;

import android.view.View;

/**
 * Fills in a custom layout on the login page. The page is never shown in this build, so
 * onViewCreated is never called and there is no view to search.
 */
public abstract class UMAbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return null;
    }
}
