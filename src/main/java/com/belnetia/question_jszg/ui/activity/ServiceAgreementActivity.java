/*
 * Shows either the user agreement or the privacy agreement in a WebView, chosen by the "tag"
 * string extra of the launching intent. initView sets the title, turns on JavaScript, DOM storage
 * and image loading, keeps link clicks inside the same WebView, and then loads the matching remote
 * page. getAgreement is a separate path that fetches agreement text as JSON, parses it with Gson
 * and passes the HTML to setAgreementContent, which replaces whatever the WebView shows. Both
 * paths read the same intent extra, so it must be present whichever one runs.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.AgreementBean;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.utils.Tools;

/**
 * 服务协议
 */
public class ServiceAgreementActivity extends BaseActivity {

    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.wv_service_agreement)
    WebView wvAgreement;

    @Override
    public void initView() {
        Intent intent = getIntent();
        String url = "";
        // The caller must supply the "tag" extra, because equals is called on its value directly;
        // only the exact string 用户协议 picks the user page, and any other value, including
        // SettingActivity's 隐私协议, loads the privacy page.
        if (intent.getStringExtra("tag").equals("用户协议")) {
            tvTitle.setText("用户协议");
            url = "https://www.app-site.example/h5agree/useragree-ztk.html";
        } else {
            tvTitle.setText("隐私协议");
            url = "https://www.app-site.example/h5agree/privacy-ztk.html";
        }
        // These settings are applied before loadUrl so that the first page already runs with
        // JavaScript and DOM storage available.
        WebSettings webSettings = wvAgreement.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //加载网络图片
        webSettings.setLoadsImagesAutomatically(true);
        // A default WebChromeClient gives pages the WebView's standard browser-chrome callbacks,
        // such as JavaScript dialogs and progress.
        wvAgreement.setWebChromeClient(new WebChromeClient());
        // Loading the URL here and returning true keeps every link the user taps inside this
        // WebView instead of handing it to another app.
        wvAgreement.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        wvAgreement.loadUrl(url);

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_service_agreement;
    }

    @OnClick(R.id.img_Back)
    public void onViewClicked() {
        finish();
    }

    /**
     * The request carries the simple class name as its OkGo tag, so it can be cancelled by that
     * tag.
     */
    public void getAgreement() {
        //服务协议
        OkGo.<String>get("https://api.app-site.example/mv1/default/agreement")
                .tag(getClass().getSimpleName())
                .execute(new JsonDataCallBack(this) {
                    @Override
                    public void onDataSuccess(String json) {

                        Gson gson = new Gson();
                        try {

                            AgreementBean bean = gson.fromJson(json, AgreementBean.class);
                            Intent intent = getIntent();
                            // The tag must equal 服务协议 to show the user-agreement text; every other
                            // tag shows the privacy text.
                            if (intent.getStringExtra("tag").equals("服务协议")) {
                                setAgreementContent(bean.getData().getUser_agreement());
                            } else {
                                setAgreementContent(bean.getData().getPrivacy_agreement());

                            }


                        } catch (Exception e) {
                            // A parse failure, or a response with no data object, lands here and
                            // leaves the WebView's content unchanged.
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onDataError(String error) {

                    }
                });
    }

    /**
     * A null base URL means relative links in the agreement HTML have no base to resolve against.
     */
    public void setAgreementContent(String agreementContent) {
        agreementContent = Tools.getHtmlData(agreementContent);
        // The "" + prefix turns a null argument into the literal text "null" rather than passing
        // null to the WebView.
        wvAgreement.loadDataWithBaseURL(null, "" + agreementContent, "text/html", "utf-8", null);

    }


}
