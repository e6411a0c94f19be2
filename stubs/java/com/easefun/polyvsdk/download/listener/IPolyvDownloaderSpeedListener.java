/* Stand-in for the Polyv Android SDK (not served by any reachable registry): only the members this app calls. */
package com.easefun.polyvsdk.download.listener;

/**
 * Download speed in bytes per second, called on the main thread about once a second.
 */
public interface IPolyvDownloaderSpeedListener {

    void onSpeed(int speed);
}
