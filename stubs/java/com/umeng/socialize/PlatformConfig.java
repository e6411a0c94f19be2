/* Stand-in for Umeng U-Share (not served by any reachable registry): only the members this app calls. */
package com.umeng.socialize;

/**
 * Platform keys for sharing. Sharing is not available in this build, so the keys are not used.
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
