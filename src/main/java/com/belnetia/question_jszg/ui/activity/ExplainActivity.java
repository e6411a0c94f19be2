/*
 * Inflates the explain layout and sets the title bar text in initView. Nothing else is loaded or
 * handled, so all of the page content comes from the layout.
 */
package com.belnetia.question_jszg.ui.activity;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;

/**
 * 积分规则说明，由积分页的"规则"打开。内容为布局中的固定文字。
 */
public class ExplainActivity extends BaseActivity {

    @Override
    public int getLayoutResID() {
        return R.layout.explain;
    }

    @Override
    public void initView() {
        TitleBar titleBar = findViewById(R.id.tb_explain_title_bar);
        setTitleInfo(titleBar, "积分规则");
    }
}
