/* Stand-in for the Polyv Android SDK (not served by any reachable registry): only the members this app calls. */
package com.easefun.polyvsdk.video.listener;

/**
 * Called on the main thread when playback reaches the end of the video.
 */
public interface IPolyvOnCompletionListener2 {

    void onCompletion();
}
