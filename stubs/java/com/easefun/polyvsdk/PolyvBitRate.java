/* Stand-in for the Polyv Android SDK (not served by any reachable registry): only the members this app calls. */
package com.easefun.polyvsdk;

import java.util.Arrays;

public class PolyvBitRate {

    private static final String[] NAMES = {"流畅", "高清", "超清"};

    /**
     * Names of the bitrates a video with dfNum definitions has, lowest first.
     */
    public static String[] getBitRateNameArray(int dfNum) {
        return Arrays.copyOf(NAMES, Math.max(0, Math.min(dfNum, NAMES.length)));
    }
}
