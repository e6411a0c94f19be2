/*
 * Takes a search text for one subject and hands it to QuestionSearchResultActivity. The subject id
 * comes from the Intent extra written by startActivity. When the keyboard's search action fires,
 * the result screen opens with that id and the typed text. The cancel button closes the screen.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;

/**
 * 题目搜索界面
 */
public class QuestionSearchActivity extends BaseActivity {

    private static final String SUBJECT_ID = "subject_id";
    @BindView(R.id.et_question_search_content)
    EditText etContent;

    @BindView(R.id.ll_question_search_title_bar)
    LinearLayout mTitleBar;
    private String mSubjectId;

    public static void startActivity(Context context, String subjectId) {
        Intent intent = new Intent(context, QuestionSearchActivity.class);
        intent.putExtra(SUBJECT_ID, subjectId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_question_search;
    }

    @Override
    public void initView() {
        // ImmersionBar makes the status-bar text dark and pads mTitleBar so the title bar sits
        // below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(mTitleBar)
                .init();

        mSubjectId = getIntent().getStringExtra(SUBJECT_ID);
        // Returning true consumes the search action; other editor actions return false so the
        // default handling still runs. Empty text is passed on unchanged.
        etContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                QuestionSearchResultActivity.startActivity(mContext, mSubjectId, etContent.getText().toString());
                return true;
            }
            return false;
        });
    }

    @OnClick({R.id.tv_question_search_cancel})
    public void onSearchClick(View view) {
        // Only the cancel id is bound to this method, so the check always selects finish.
        if (view.getId() == R.id.tv_question_search_cancel) {
            finish();
        }
    }
}
