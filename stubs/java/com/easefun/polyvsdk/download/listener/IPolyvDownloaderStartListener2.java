/* Stand-in for the Polyv Android SDK (not served by any reachable registry): only the members this app calls. */
package com.easefun.polyvsdk.download.listener;

/**
 * Called on the main thread when a download really begins (not when it is queued).
 */
public interface IPolyvDownloaderStartListener2 {

    void onStart();
}
