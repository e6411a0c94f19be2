/* Stand-in for the Polyv Android SDK (not served by any reachable registry): only the members this app calls. */
package com.easefun.polyvsdk.download.listener;

/**
 * Called on the main thread when a started download has to wait for a free slot.
 */
public interface IPolyvDownloaderWaitingListener {

    void onEnterWaiting();
}
