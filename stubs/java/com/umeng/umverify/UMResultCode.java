/* Stand-in for Umeng U-Verify one-tap login (not served by any reachable registry): only the members this app calls. */
package com.umeng.umverify;

/**
 * Result codes in UMTokenRet. This build only ever answers CODE_ERROR_ENV_UNAVAILABLE.
 */
public class UMResultCode {

    /** A login token was obtained. */
    public static final String CODE_GET_TOKEN_SUCCESS = "600000";
    /** The environment check passed: one-tap login can be offered. */
    public static final String CODE_ERROR_ENV_CHECK_SUCCESS = "600024";
    /** One-tap login is not available on this device or build. */
    public static final String CODE_ERROR_ENV_UNAVAILABLE = "600099";
}
