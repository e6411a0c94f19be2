/* Stand-in for the Polyv Android SDK (not served by any reachable registry): only the members this app calls. */
package com.easefun.polyvsdk.video.listener;

/**
 * Called on the main thread when a video cannot be played; errorReason is one of the
 * PolyvVideoView.ERROR_* constants. Return true when handled.
 */
public interface IPolyvOnErrorListener2 {

    boolean onError(int errorReason);
}
