/* Stand-in for the AliPlayer SDK (not served by any reachable registry): only the members this app calls. */
package com.aliyun.player.nativeclass;

public class PlayerConfig {

    /** Extra request headers, each "name:value". */
    public void setCustomHeaders(String[] customHeaders) {
    }
}
