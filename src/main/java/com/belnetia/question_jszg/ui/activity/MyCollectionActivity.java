/*
 * Sets the title bar and puts a new CollectQuestionFragment into fl_Collection; replace removes
 * any fragment already in that container.
 */
package com.belnetia.question_jszg.ui.activity;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.ui.fragment.CollectQuestionFragment;

/**
 * 我的收藏：承载 CollectQuestionFragment（收藏的试题）。
 */
public class MyCollectionActivity extends BaseActivity {

    @Override
    public int getLayoutResID() {
        return R.layout.my_collection;
    }

    @Override
    public void initView() {
        TitleBar titleBar = findViewById(R.id.tb_my_collection_title_bar);
        setTitleInfo(titleBar, "我的收藏");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_Collection, CollectQuestionFragment.newInstance())
                .commit();
    }
}
