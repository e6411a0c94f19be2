/* Stand-in for the Polyv Android SDK (not served by any reachable registry): only the members this app calls. */
package com.easefun.polyvsdk.video.listener;

/**
 * Called on the main thread once a video set with setVid is ready.
 */
public interface IPolyvOnPreparedListener2 {

    void onPrepared();
}
