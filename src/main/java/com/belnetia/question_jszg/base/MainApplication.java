/*
 * Starts process-wide services when the app process launches and keeps static handles to itself
 * and its context for code that has no Context. A lifecycle callback counts activities between
 * onStart and onStop, so isAppRunningBackground can report when none is visible. Networking goes
 * through one OkHttpClient given to OkGo, whose interceptor can move every request to another
 * scheme, host and port. initSDK configures analytics, sharing, Polyv video and WeChat, and
 * onCreate runs it only when the isFirst preference reads false.
 */
package com.belnetia.question_jszg.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobstat.StatService;
import com.belnetia.question_jszg.ui.loader.engine.GlideImageEngine;
import com.belnetia.question_jszg.utils.Tools;
import com.belnetia.question_jszg.wxapi.WXConstants;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.hjq.toast.ToastUtils;
import com.liulishuo.filedownloader.FileDownloader;
import com.lzy.okgo.OkGo;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Application. Sets up networking, toasts, rich text and downloads at start; third-party SDKs
 * are set up only after the user has agreed to the privacy policy (initSDK).
 */
public class MainApplication extends Application {

    //友盟
    private static final String UMENG_APP_KEY = "UMENG_APP_KEY_PLACEHOLDER";
    //微信
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_APP_SECRET = "WX_APP_SECRET_PLACEHOLDER";
    //微博
    private static final String SINA_APP_KEY = "SINA_APP_KEY_PLACEHOLDER";
    private static final String SINA_APP_SECRET = "SINA_APP_SECRET_PLACEHOLDER";
    private static final String SINA_REDIRECT_URL = "SINA_REDIRECT_URL_PLACEHOLDER";
    //QQ
    private static final String QQ_APP_ID = "QQ_APP_ID_PLACEHOLDER";
    private static final String QQ_APP_KEY = "QQ_APP_KEY_PLACEHOLDER";
    //保利威
    private static final String POLYV_CONFIG = "POLYV_CONFIG_PLACEHOLDER";
    private static final String POLYV_AES_KEY = "POLYV_AES_KEY_PLACEHOLDER";
    private static final String POLYV_IV = "POLYV_IV_PLACEHOLDER";

    /**
     * System property that, when set (e.g. http://127.0.0.1:8080), sends every request to that
     * scheme, host and port instead of the one written in the URL.
     */
    private static final String API_BASE_PROPERTY = "api.base";

    /**
     * Both are set at the start of onCreate and are null before it runs; getContext returns the
     * application context, not an activity.
     */
    private static MainApplication mApplication;
    private static Context mContext;
    //已启动（可见）的页面数，为 0 时应用在后台
    private static int mStartedActivityCount = 0;

    public static Context getContext() {
        return mContext;
    }

    public static MainApplication getApplication() {
        return mApplication;
    }

    /**
     * 应用是否整体退到了后台
     */
    public static boolean isAppRunningBackground() {
        // Example: A starts (1), B starts over it (2), A stops (1) and the app is still in the
        // foreground; B stops (0) and the app is in the background. It is also true before the
        // first activity starts.
        return mStartedActivityCount == 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        mContext = getApplicationContext();
        // Registered before anything else in onCreate, so the first activity's onStart is counted.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                mStartedActivityCount++;
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                mStartedActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
        initOkGo();
        ToastUtils.init(this);
        RichText.initCacheDir(this);
        FileDownloader.setup(this);
        // 用户已同意隐私政策时才初始化第三方 SDK；首次同意时由启动页调用
        SharedPreferences sp = getSharedPreferences("isFirst", MODE_PRIVATE);
        // A missing key reads as true, so a fresh install skips initSDK here; only after the flag
        // has been stored as false do later starts run it.
        if (!sp.getBoolean("isFirst", true)) {
            initSDK();
        }
    }

    private void initOkGo() {
        // Connect, read and write each allow 60 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // Read on every request, so it can be set after start-up.
                    String base = System.getProperty(API_BASE_PROPERTY);
                    // When the property is unset or empty, the request goes out unchanged.
                    if (TextUtils.isEmpty(base)) {
                        return chain.proceed(request);
                    }
                    HttpUrl target = HttpUrl.parse(base);
                    // HttpUrl.parse returns null for text it cannot parse, such as a value without
                    // an http or https scheme; such a value is ignored rather than failing the
                    // call.
                    if (target == null) {
                        return chain.proceed(request);
                    }
                    // Only the scheme, host and port are swapped; the path, query, headers and
                    // body stay, and any path inside the property is dropped. For example, a
                    // request for /mv1/advertise?page=2 keeps that path and query on the new host.
                    // When the property gives no port, OkHttp uses 80 or 443 for the scheme.
                    HttpUrl url = request.url().newBuilder()
                            .scheme(target.scheme())
                            .host(target.host())
                            .port(target.port())
                            .build();
                    return chain.proceed(request.newBuilder().url(url).build());
                })
                .build();
        // Every OkGo request uses this client and its interceptor.
        OkGo.getInstance().init(this).setOkHttpClient(client);
    }

    /**
     * 第三方 SDK 初始化，须在用户同意隐私政策之后调用
     */
    public void initSDK() {
        //友盟统计与分享
        UMConfigure.init(this, UMENG_APP_KEY, Tools.channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(WX_APP_ID, WX_APP_SECRET);
        PlatformConfig.setSinaWeibo(SINA_APP_KEY, SINA_APP_SECRET, SINA_REDIRECT_URL);
        PlatformConfig.setQQZone(QQ_APP_ID, QQ_APP_KEY);
        //保利威视频
        PolyvSDKClient client = PolyvSDKClient.getInstance();
        client.settingsWithConfigString(POLYV_CONFIG, POLYV_AES_KEY, POLYV_IV);
        File root = getExternalFilesDir(null);
        // getExternalFilesDir can return null when external storage is unavailable; the internal
        // files dir is used then, with a polyvdownload subfolder either way.
        client.setDownloadDir(new File(root != null ? root : getFilesDir(), "polyvdownload"));
        //微信登录与支付
        WXConstants.WX_API = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        // The WeChat API object is kept in the static WXConstants.WX_API and registered with the
        // same app id it was created with.
        WXConstants.WX_API.registerApp(WX_APP_ID);
        //百度统计：用户已同意，允许采集
        StatService.setAuthorizedState(this, true);
    }

    /**
     * 大图浏览，从 position 张开始
     */
    public void showImageBrowser(View view, int position, List<String> imageUrls) {
        // The urls are copied into a new ArrayList before being handed over. position is passed
        // through unchecked, and the browser opens from the given view's context.
        MNImageBrowser.with(view.getContext())
                .setCurrentPosition(position)
                .setImageEngine(new GlideImageEngine())
                .setImageList(new ArrayList<>(imageUrls))
                .show(view);
    }
}
