/*
 * Takes a search keyword and an optional single category, then opens a results screen when the
 * keyboard's search action fires. The six category checkboxes act like a radio group that may also
 * be left empty: checking one clears the others in onViewClicked. On search, the first checked box
 * in a fixed order decides the target. A checked box sends its label text as the type to
 * SingleSearchResultActivity, while no checked box sends only the keyword to SearchResultActivity.
 * The subject_id extra this screen receives is passed on in both cases.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;

/**
 * 搜索页
 */
public class SearchCriteriaActivity extends BaseActivity {

    @BindView(R.id.et_Search_Content)
    EditText etSearchContent;
    @BindView(R.id.cb_News)
    CheckBox cbNews;
    @BindView(R.id.cb_Curriculum)
    CheckBox cbCurriculum;
    @BindView(R.id.cb_Question_Bank)
    CheckBox cbQuestionBank;
    @BindView(R.id.cb_Live)
    CheckBox cbLive;
    @BindView(R.id.cb_Teacher)
    CheckBox cbTeacher;
    @BindView(R.id.cb_TextBook)
    CheckBox cbTextBook;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The annotated fields and click handlers are bound to this activity after super.onCreate
        // has run.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.search_criteria;
    }

    @Override
    public void initView() {
        // Read once here. The listener below captures this value and forwards it unchanged, even
        // when the caller supplied no subject_id and it is null.
        String type = getIntent().getStringExtra("subject_id");
        //编辑框的搜索键//编辑框有回车键
        etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed by returning true. Other editor actions
                // return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The boxes are checked in a fixed order, so if more than one were checked,
                    // the earlier one wins. onViewClicked normally leaves at most one checked.
                    if (cbNews.isChecked()) {
                        // The checkbox's visible label, not its id, becomes the type extra.
                        setSearchContent(cbNews.getText().toString(), type);
                    } else if (cbCurriculum.isChecked()) {
                        setSearchContent(cbCurriculum.getText().toString(), type);
                    } else if (cbQuestionBank.isChecked()) {
                        setSearchContent(cbQuestionBank.getText().toString(), type);
                    } else if (cbLive.isChecked()) {
                        setSearchContent(cbLive.getText().toString(), type);
                    } else if (cbTeacher.isChecked()) {
                        setSearchContent(cbTeacher.getText().toString(), type);
                    } else if (cbTextBook.isChecked()) {
                        setSearchContent(cbTextBook.getText().toString(), type);
                    } else {
                        // No category is chosen, so the search covers everything with just the
                        // keyword and subject.
                        Intent intent = new Intent(SearchCriteriaActivity.this, SearchResultActivity.class);
                        intent.putExtra("keyword", etSearchContent.getText().toString());
                        intent.putExtra("subject_id", type);
                        startActivity(intent);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.tv_Cancel, R.id.cb_News, R.id.cb_Curriculum, R.id.cb_Question_Bank, R.id.cb_Live, R.id.cb_Teacher, R.id.cb_TextBook})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_Cancel:
                finish();
                break;
            //单个资讯搜索
            case R.id.cb_News:
                // By the time of the click the box has already toggled. Only a newly checked box
                // clears the others and re-checks itself, so unchecking leaves all six clear.
                // Example: with News checked, a tap on Live lets clearSelect uncheck both, and
                // then Live is checked again.
                if (cbNews.isChecked()) {
                    clearSelect();
                    cbNews.setChecked(true);
                }
                break;
            //单独课程搜索
            case R.id.cb_Curriculum:
                if (cbCurriculum.isChecked()) {
                    clearSelect();
                    cbCurriculum.setChecked(true);
                }
                break;
            //单独搜索试题
            case R.id.cb_Question_Bank:
                if (cbQuestionBank.isChecked()) {
                    clearSelect();
                    cbQuestionBank.setChecked(true);
                }
                break;
            //单独搜索直播
            case R.id.cb_Live:
                if (cbLive.isChecked()) {
                    clearSelect();
                    cbLive.setChecked(true);
                }
                break;
            //单独搜索老师
            case R.id.cb_Teacher:
                if (cbTeacher.isChecked()) {
                    clearSelect();
                    cbTeacher.setChecked(true);
                }
                break;
            //单独搜索教材
            case R.id.cb_TextBook:
                if (cbTextBook.isChecked()) {
                    clearSelect();
                    cbTextBook.setChecked(true);
                }
                break;
        }
    }

    /**
     * 清除选项
     */

    public void clearSelect() {
        // Unchecks all six boxes; callers re-check the chosen one afterwards.
        cbNews.setChecked(false);
        cbCurriculum.setChecked(false);
        cbQuestionBank.setChecked(false);
        cbLive.setChecked(false);
        cbTeacher.setChecked(false);
        cbTextBook.setChecked(false);
    }

    /**
     * 调转选项页面
     */
    public void setSearchContent(String type, String subject_id) {
        // Opens the single-category results screen with the category label, the subject and the
        // keyword as the editor holds it now, which may be empty.
        Intent intent = new Intent(SearchCriteriaActivity.this, SingleSearchResultActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("subject_id", subject_id);
        intent.putExtra("keyword", etSearchContent.getText().toString());
        startActivity(intent);
    }


}
