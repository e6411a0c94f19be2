package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.ui.fragment.SearchResultListFragment;

import java.util.ArrayList;

/**
 * 综合搜索结果：每个分类一页 SearchResultListFragment。Opened by SearchCriteriaActivity with the
 * extras "keyword" and "subject_id" when no single category is checked.
 */
public class SearchResultActivity extends BaseActivity {

    /**
     * Tab labels, as SearchResultListFragment reads them from its "type" argument.
     */
    private final String[] titles = {"资讯", "课程", "题库", "老师", "教材"};
    /**
     * Request types sent for a new keyword, in the same order as titles.
     */
    private final String[] types = {"article", "course", "exam", "teacher", "goods"};
    private EditText etSearchContent;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.search_result;
    }

    @Override
    public void initView() {
        etSearchContent = findViewById(R.id.et_Search_Content);
        TextView tvCancel = findViewById(R.id.tv_Cancel);
        SlidingTabLayout tabSearchResult = findViewById(R.id.tab_Search_Result);
        ViewPager vpSearchResult = findViewById(R.id.vp_Search_Result);

        Intent intent = getIntent();
        String keyword = intent.getStringExtra("keyword");
        String subject_id = intent.getStringExtra("subject_id");
        etSearchContent.setText(keyword);
        etSearchContent.setSelection(etSearchContent.getText().length());

        for (String title : titles) {
            SearchResultListFragment fragment = new SearchResultListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", title);
            bundle.putString("subject_id", subject_id);
            bundle.putString("keyword", keyword);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        // Every page is kept alive, so a new keyword reaches all of them.
        vpSearchResult.setOffscreenPageLimit(titles.length);
        tabSearchResult.setViewPager(vpSearchResult, titles, this, mFragments);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Each page drops its results and starts again from page 1 with the new keyword.
                    for (int i = 0; i < mFragments.size(); i++) {
                        ((SearchResultListFragment) mFragments.get(i)).setKeyWord(types[i], etSearchContent.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }
}
