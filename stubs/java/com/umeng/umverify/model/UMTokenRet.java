/* Stand-in for Umeng U-Verify one-tap login (not served by any reachable registry): only the members this app calls. */
package com.umeng.umverify.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A result passed to UMTokenResultListener.
 */
public class UMTokenRet {

    private String code;
    private String token;

    /** null when ret is not a result. */
    public static UMTokenRet fromJson(String ret) {
        try {
            JSONObject json = new JSONObject(ret);
            UMTokenRet tokenRet = new UMTokenRet();
            tokenRet.code = json.optString("code");
            tokenRet.token = json.optString("token", null);
            return tokenRet;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
