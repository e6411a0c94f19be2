/*
 * Shows web content in a WebView in one of two modes chosen by the launching intent. When the
 * "tag" extra holds one of three fixed values, an HTML fragment from the "content" extra is
 * wrapped by getHtmlData and loaded as a document. When there is no tag, the "url" extra is loaded
 * with JavaScript, zoom and an "android" bridge object enabled. actionView builds an intent for
 * the URL mode, and onDestroy tears down the WebView and clears the field.
 */
package com.belnetia.question_jszg.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.JsToAndroid;

public class WebActivity extends BaseActivity {

     @BindView(R.id.tb_web_title_bar)
     TitleBar mTitleBar;
     @BindView(R.id.web)
     WebView web;


     /**
      * Sets only title and url, never tag, so intents built here always take the URL branch of
      * initView.
      */
     public static Intent actionView(Context context, String link, String title) {
          Intent intent = new Intent(context, WebActivity.class);
          intent.putExtra("title", title);
          intent.putExtra("url", link);
          return intent;
     }


     @SuppressLint("SetJavaScriptEnabled")
     @Override
     public void initView() {

          // Starts with an empty title, which is replaced below only when a title extra is
          // present.
          setTitleInfo(mTitleBar, "");
          Intent intent = getIntent();
          String tag = intent.getStringExtra("tag");
          String title = intent.getStringExtra("title");
          // A non-null tag outside the three listed values loads nothing and leaves the page
          // blank.
          if (tag!=null){
               if (tag.equals("问题与反馈")||tag.equals("报考指南")||tag.equals("广告")){
                    if (title!=null){
                         mTitleBar.setTitle(title);
                    }
                    String content = intent.getStringExtra("content");
                    // A null base URL loads the fragment with no origin. A null content extra
                    // becomes the text "null" inside the body, because getHtmlData joins strings.
                    web.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null);
               }
          }else {
               if (title!=null){
                    mTitleBar.setTitle(title);
               }
               String link = intent.getStringExtra("url");
               WebSettings webseting =web.getSettings();
               webseting.setJavaScriptEnabled(true);
               webseting.setDomStorageEnabled(true);
               //按浏览器兼容方式处理http和https混合内容
               webseting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
               web.loadUrl(link);
               web.setWebViewClient(new WebViewClient() {
                    // Handles each navigation in this WebView. For http and https links, it adds
                    // the "android" bridge when the host matches the start URL's host, ignoring
                    // case, and removes it otherwise; it then loads the link here. Any other
                    // scheme still returns true, so it is not loaded at all.
                    public boolean shouldOverrideUrlLoading(WebView view,
                                                            WebResourceRequest request) {
                         String scheme = request.getUrl().getScheme();
                         if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                              // 只有与打开页面同一域名的网页才能使用 android 接口
                              String host = request.getUrl().getHost();
                              if (host != null && host.equalsIgnoreCase(Uri.parse(link).getHost())) {
                                   view.addJavascriptInterface(new JsToAndroid(WebActivity.this), "android");
                              } else {
                                   view.removeJavascriptInterface("android");
                              }
                              view.loadUrl(request.getUrl().toString());
                         }
                         return true;
                    }
               });
               // Exposes JsToAndroid to the first page under the name "android"; the client above
               // then adds or removes it on later navigations.
               web.addJavascriptInterface(new JsToAndroid(this), "android");
               webseting.setJavaScriptCanOpenWindowsAutomatically(true);
               // 设置适应手机屏幕
               webseting.setUseWideViewPort(true);
               webseting
                       .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
               // 设置是否显示缩放的按钮
               webseting.setDisplayZoomControls(false);
               webseting.setJavaScriptEnabled(true);
               webseting.setAllowFileAccess(false);
               // 设置内置的缩放控件。若为false，则该WebView不可缩放
               webseting.setBuiltInZoomControls(true);
               // 支持缩放
               webseting.setSupportZoom(true);
               this.web.getSettings().setLoadWithOverviewMode(true);

               // Picks a default zoom from the screen's densityDpi. For example, 240, 320 and 213
               // give FAR, 120 gives CLOSE, and 160 or any unlisted value gives MEDIUM.
               DisplayMetrics metrics = new DisplayMetrics();
               this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
               int mDensity = metrics.densityDpi;

               if (mDensity == 240) {
                    webseting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
               } else if (mDensity == 160) {
                    webseting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
               } else if (mDensity == 120) {
                    webseting.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
               } else if (mDensity == 320) {
                    webseting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
               } else if (mDensity == 213) {
                    webseting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
               } else {
                    webseting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
               }
               // Replaces the SINGLE_COLUMN algorithm set earlier, so NARROW_COLUMNS is the one in
               // effect.
               webseting
                       .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
          }
     }


     @Override
     public int getLayoutResID() {
          return R.layout.web_activity;
     }


     @Override
     protected void onDestroy() {

          super.onDestroy();
          // Child views are removed before destroy, and any exception from destroy is swallowed.
          // Nulling the field makes a later pass skip this block.
          if (web != null) {
               web.removeAllViews();
               try {
                    web.destroy();
               } catch (Exception e) {

               }
               web = null;
          }
     }


     /**
      * Wraps a body fragment in a page whose viewport matches the device width with user scaling
      * off. Its style stretches every img to full width and scales the height to match.
      */
     public String getHtmlData(String mContent) {
          String head = "<html><head> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}</style> </head><body>";
          String foot = "</body></html>";
          return head + mContent + foot;
     }

}
