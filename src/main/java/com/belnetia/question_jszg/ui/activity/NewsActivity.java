/*
 * Opens the news screen for one subject: getCallingIntent packs the subject's id and name, and
 * initView passes both to a new NewsFragment placed in fl_News.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.ui.fragment.NewsFragment;

/**
 * 资讯：承载 NewsFragment（各分类的文章）, for the given subject.
 */
public class NewsActivity extends BaseActivity {

    /**
     * The two extras set here are the only ones initView reads, so callers should open this screen
     * through this method.
     */
    public static Intent getCallingIntent(Context context, String subjectId, String subjectName) {
        Intent intent = new Intent(context, NewsActivity.class);
        intent.putExtra("subject_id", subjectId);
        intent.putExtra("subject_name", subjectName);
        return intent;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_news;
    }

    @Override
    public void initView() {
        TitleBar titleBar = findViewById(R.id.tb_news_title_bar);
        setTitleInfo(titleBar, "资讯");
        // If an extra is missing from the intent, getStringExtra returns null and
        // NewsFragment.newInstance receives null.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_News, NewsFragment.newInstance(getIntent().getStringExtra("subject_id"),
                        getIntent().getStringExtra("subject_name")))
                .commit();
    }
}
