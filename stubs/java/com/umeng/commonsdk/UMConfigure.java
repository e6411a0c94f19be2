/* Stand-in for the Umeng common SDK's UMConfigure (kept with the U-Share and U-Verify stand-ins; no statistics are sent): only the members this app calls. */
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Umeng start-up. Nothing is collected or sent in this build.
 */
public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    /** After the user agrees to the privacy policy. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
