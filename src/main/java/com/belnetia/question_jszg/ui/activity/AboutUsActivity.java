/*
 * Shows a titled screen whose only changing text is the app's version name.
 */
package com.belnetia.question_jszg.ui.activity;

import android.widget.TextView;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.Tools;

/**
 * 关于我们：the app logo and its version.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public int getLayoutResID() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        TitleBar titleBar = findViewById(R.id.tb_about_us_title_bar);
        setTitleInfo(titleBar, "关于我们");
        TextView tvVersion = findViewById(R.id.tv_Version);
        // The version name from Tools.getVersionName is appended directly after the label, with no
        // space between them.
        tvVersion.setText("当前版本" + Tools.getVersionName(this));
    }
}
