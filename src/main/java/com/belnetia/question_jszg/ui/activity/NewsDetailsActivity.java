/*
 * Shows one news item. initView reads article_id from the intent, parses it to an int and asks the
 * presenter for the details. onDataCallBack then fills the title, short name and time, and loads
 * the wrapped content into the WebView. Tapping back finishes the activity, and onDestroy releases
 * the presenter and then the WebView.
 */
package com.belnetia.question_jszg.ui.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.NewsDetailsBean;
import com.belnetia.question_jszg.iview.INewsDetailsActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.INewsDetailsActivityV2P;
import com.belnetia.question_jszg.presenter.NewsDetailsActivityPresenter;

/**
 * @describe :  新闻详情
 */
public class NewsDetailsActivity extends BaseActivity implements INewsDetailsActivityDataCallBackListener {
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Name)
    TextView tvName;
    @BindView(R.id.tv_Time)
    TextView tvTime;
    @BindView(R.id.web_Content)
    WebView webContent;

    private INewsDetailsActivityV2P mV2P;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        final WebSettings settings = webContent.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        String article_id = getIntent().getStringExtra("article_id");
        mV2P = new NewsDetailsActivityPresenter(this);

        if (article_id != null) {
            // The request is made only when the extra exists, and with no extra the page stays
            // empty. A non-numeric id makes Integer.parseInt throw NumberFormatException.
            mV2P.onRequestData(Integer.parseInt(article_id), this);
        }
    }

    @Override
    public void onDataCallBack(NewsDetailsBean.DataBean bean) {
        tvTitle.setText(bean.getName());
        tvName.setText(bean.getShort_name());
        // created_at is shown exactly as received, with no date conversion.
        tvTime.setText(bean.getCreated_at());
        webContent.loadDataWithBaseURL(null, getHtmlData(bean.getContent()), "text/html", "utf-8",null);

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_news_details;
    }

    @OnClick(R.id.img_Back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before super.onDestroy. mV2P must have been created by
        // initView.
        mV2P.onDestroy();
        super.onDestroy();
        if (webContent != null) {
            webContent.removeAllViews();
            try {
                webContent.destroy();
            } catch (Exception e) {
            }
            webContent = null;
        }
    }

    //webview data
    public String getHtmlData(String bodyHTML) {
        // images are capped at the screen width and keep their aspect ratio, and zoom is turned
        // off.
        String head = "<html><head> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}</style> </head><body>";
        return head + bodyHTML + "</body></html>";
    }
}
