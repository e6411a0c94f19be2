/*
 * Shows one article. It reads article_id from the intent, asks the presenter for the article's
 * like and tread status and for its details, and renders each callback into text views, a WebView
 * and a header image. A like or tread tap only sends a request; the presenter then calls
 * onArticleStatusDataCallBack, which fetches the status again, and onArticleLikeDataCallBack
 * redraws the counts. A share tap requests storage permission. If that permission is denied for
 * good, a dialog leads to the app's settings.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.ArticleStatusBean;
import com.belnetia.question_jszg.bean.NewsDetailsBean;
import com.belnetia.question_jszg.iview.INewDetailsActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.INewDetailsActivityV2P;
import com.belnetia.question_jszg.presenter.NewDetailsActivityPresenter;
import com.belnetia.question_jszg.ui.adapter.ReadAdapter;
import com.belnetia.question_jszg.utils.Tools;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * @describe : 文章详情
 */
public class NewDetailsActivity extends BaseActivity implements INewDetailsActivityDataCallBackListener {
    @BindView(R.id.img_Icon)
    ImageView imgIcon;
    @BindView(R.id.tv_Title)
    TextView tvTitle;
    @BindView(R.id.tv_Author)
    TextView tvAuthor;
    @BindView(R.id.tv_Date)
    TextView tvDate;
    @BindView(R.id.web_Content)
    WebView webContent;
    @BindView(R.id.tv_Look_All)
    TextView tvLookAll;
    @BindView(R.id.tv_Comment_Name)
    TextView tvCommentName;
    @BindView(R.id.tv_Comment_Time)
    TextView tvCommentTime;
    @BindView(R.id.tv_Comment)
    TextView tvComment;
    @BindView(R.id.tv_Comment_Number)
    TextView tvCommentNumber;
    @BindView(R.id.tv_Like_Number)
    TextView tvLikeNumber;
    @BindView(R.id.tv_Tread_Number)
    TextView tvTreadNumber;
    @BindView(R.id.rv_Read)
    RecyclerView rvRead;
    @BindView(R.id.img_Back)
    ImageView imgBack;
    @BindView(R.id.img_Share)
    ImageView imgShare;
    /**
     * Created in initView and called without a null check in onDestroy, so initView must run
     * before the activity is destroyed.
     */
    private INewDetailsActivityV2P mV2P;

    /**
     * The intent extra is kept as a string and passed unchanged to every presenter request. It is
     * null if the extra is absent.
     */
    private String article_id;
    private ReadAdapter mAdapter;
    private ArticleStatusBean.DataBean dataBean;//点赞信息
    /**
     * Null until onArticleDetailsDataCallBack runs; the share path checks it.
     */
    private NewsDetailsBean.DataBean mNewsData;
    

    @Override
    public int getLayoutResID() {
        return R.layout.new_details;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white) //状态栏颜色
                .statusBarDarkFont(true)      //深色字体
                .init();
        article_id = getIntent().getStringExtra("article_id");
        mV2P = new NewDetailsActivityPresenter(this);
        // The status and details requests are sent back to back. Their callbacks update separate
        // views, so neither one waits for the other.
        mV2P.onArticleStatusData(article_id,this);
        mV2P.onArticleDetailsData(article_id,this);
        //最热阅读
        mAdapter = new ReadAdapter(R.layout.reading_item, null);

        rvRead.setLayoutManager(new LinearLayoutManager(this));
        rvRead.setAdapter(mAdapter);
        //webview
        final WebSettings settings = webContent.getSettings();
        // A wide viewport plus overview mode lets the page lay out at the width its meta viewport
        // declares and then fit the WebView.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler. This needs the content view
        // to exist, so it comes after super.onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Dispatches by view id. tv_Look_All is routed here but has no case, so a tap on it has no
     * effect.
     */
    @OnClick({R.id.tv_Look_All, R.id.img_Back, R.id.img_Share, R.id.tv_Like_Number, R.id.tv_Tread_Number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Back:
                finish();
                break;
            // 点赞、点踩; the status is asked again once the server has it
            case R.id.tv_Like_Number:
                // Only the request is sent here. The on-screen counts change when the refreshed
                // status arrives, not at the moment of the tap.
                mV2P.onArticleLikeData(article_id, "1", this);
                break;
            case R.id.tv_Tread_Number:
                mV2P.onArticleTreadData(article_id, "1", this);
                break;
            case R.id.img_Share:
                //分享
                requestPermission();
                break;
        }
    }

    /**
     * 状态
     * @param dataBean
     */
    @Override
    public void onArticleLikeDataCallBack(ArticleStatusBean.DataBean dataBean) {
        // The counts are the sizes of the up and down lists: for example, three entries in getUp()
        // display as 赞 3. A null list makes size() throw.
        this.dataBean=dataBean;
        //获取点赞size
        int upSize=dataBean.getUp().size();
        //获取点踩size
        int downSize=dataBean.getDown().size();
        tvLikeNumber.setText("赞 " + upSize);
        tvTreadNumber.setText("踩 " + downSize);

    }

    /**
     * 回调更新
     */
    @Override
    public void onArticleStatusDataCallBack() {
        // Requests the status again for the same article. That result reaches
        // onArticleLikeDataCallBack and closes the loop started by a like or tread tap.
        mV2P.onArticleStatusData(article_id,this);
    }

    //回调
    @Override
    public void onArticleDetailsDataCallBack(NewsDetailsBean.DataBean bean) {
        mNewsData = bean;
        // 作者
        tvAuthor.setText(bean.getCreator_name());
        // 标题
        tvTitle.setText(bean.getName());
        // 日期
        String strTime = Tools.DateToTimesTampZH(bean.getCreated_at());
        tvDate.setText(strTime);

        // With a null base URL the page loads as about:blank, so relative links or image paths in
        // the content do not resolve.
        webContent.loadDataWithBaseURL(null, getHtmlData(bean.getContent()), "text/html", "utf-8",null);

        // The placeholder shows while the image loads. The result is cross-faded into the icon
        // view.
        Glide.with(this)
                .load((bean.getImg()))
                .placeholder(R.drawable.default_news_img)
                .transition(DrawableTransitionOptions.withCrossFade())
                .circleCrop()
                .centerCrop()
                .into(imgIcon);
    }

    //webview data
    public String getHtmlData(String bodyHTML) {
        // The viewport meta and the img rule scale every image to the screen width and keep its
        // aspect ratio, and user-scalable=no turns off pinch zoom. For example, "<p>x</p>" becomes
        // head + "<p>x</p>" + "</body></html>", and a null body is inserted as the text null.
        String head = "<html><head> <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}</style> </head><body>";
        return head + bodyHTML + "</body></html>";
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released first; it must have been set by initView.
        mV2P.onDestroy();
        if (webContent != null) {
            // Child views are removed before destroy(). Any exception from destroy() is swallowed
            // so teardown continues, and the field is nulled so nothing touches the destroyed
            // WebView.
            webContent.removeAllViews();
            try {
                webContent.destroy();
            } catch (Exception e) {
            }
            webContent = null;
        }
    }

    private void requestPermission() {
        // Write-storage permission gates sharing. The rationale callback resumes the request at
        // once without showing anything to the user.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale((context, permissions, executor) -> executor.execute())
                .onGranted(permissions -> {
                    // If the details have not arrived yet, a granted permission leads to nothing.
                    if (mNewsData == null) return;
                    // 分享网页
                    String url = "https://m.app.example//news-details/" + mNewsData.getId();

                    // 分享内容
                    String img = mNewsData.getImg();

                })
                .onDenied(permissions -> {
                    // Only a permission denied with never-ask-again opens the settings dialog. An
                    // ordinary denial is silent.
                    if (AndPermission.hasAlwaysDeniedPermission(this, permissions))
                        showSettingDialog(this, permissions);
                })
                .start();
    }

    @Override
    public void showSettingDialog(Context context, final List<String> permissions) {
        // The readable names of the denied permissions are joined one per line into the
        // message_permission_always_failed text.
        String message = context.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", Permission.transformText(context, permissions)));
        // The dialog cannot be cancelled, so the user must pick one of the two buttons.
        new AlertDialog.Builder(context, R.style.dialogTheme)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NewDetailsActivity.this.setPermission();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void setPermission() {
        // Opens the app's permission settings screen, with 666 as the request code for its result.
        AndPermission.with(this).runtime().setting().start(666);
    }

}
