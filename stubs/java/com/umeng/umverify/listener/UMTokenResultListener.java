/* Stand-in for Umeng U-Verify one-tap login (not served by any reachable registry): only the members this app calls. */
package com.umeng.umverify.listener;

/**
 * Results of the environment check and the token request, as JSON for UMTokenRet.fromJson.
 * Called on the main thread.
 */
public interface UMTokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
