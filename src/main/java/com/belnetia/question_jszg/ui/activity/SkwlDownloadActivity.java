/*
 * Shows a titled screen with one button that opens an app's details page through a market: link;
 * other screens enter it through startActivity(Context).
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

public class SkwlDownloadActivity extends BaseActivity {
    @BindView(R.id.tb_skwl_download_title_bar)
    TitleBar mTitleBar;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_skwl_download;
    }

    /**
     * Static launcher, so a caller needs only a Context and none of the Intent details.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SkwlDownloadActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setTitleInfo(mTitleBar, "星河学堂应用下载");
    }

    @OnClick({R.id.tv_skwl_download_start})
    public void onSkwlClick(View view) {
        // Only tv_skwl_download_start is bound through @OnClick, so the default branch handles no
        // bound view.
        switch (view.getId()) {
            case R.id.tv_skwl_download_start:
                // open the app's page in the installed app store
                Uri uri = Uri.parse("market://details?id=com.example.xinghe");
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                // If no installed app handles market: links, startActivity throws
                // ActivityNotFoundException, which is caught here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // The failure is only logged; the user stays on this screen and sees no
                    // message.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
