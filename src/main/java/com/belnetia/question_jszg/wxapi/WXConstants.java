package com.belnetia.question_jszg.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 微信开放平台。WX_API is created and registered by MainApplication.initSDK, which runs once the
 * user has agreed to the privacy terms; callers register the app id again before sendReq.
 */
public class WXConstants {

    public static IWXAPI WX_API;
}
