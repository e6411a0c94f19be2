/*
 * Edits one text value of the user profile, with the kind of value named by the "tag" extra shown
 * in the title and tip. On confirm the input must be non-empty, and an email format check applies
 * only when the tag is "邮箱". A valid value is handed back to PersonaInfoActivity in the "data" and
 * "tag" extras, and this screen then finishes.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.Tools;

/**
 * 修改用户信息
 */
public class ChangeUserInfoActivity extends BaseActivity {
    //Title_bar
    @BindView(R.id.tb_change_user_info_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.et_Info)
    EditText etInfo;
    @BindView(R.id.tv_change_user_info_tips)
    TextView tvTips;

    private String mTag;
    @Override
    public int getLayoutResID() {
        return R.layout.change_user_info;
    }

    @Override
    public void initView() {
        // Callers must supply "tag"; without it mTag is null and the comparison on confirm throws.
        mTag = getIntent().getStringExtra("tag");
        setTitleInfo(mTitleBar,"修改" + mTag);
        tvTips.setText("请设置" + mTag);
    }

    @OnClick(R.id.tv_Confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_Confirm:
                //点击确定
                if (TextUtils.isEmpty(etInfo.getText().toString())) {
                    ShowToast.showError("请输入需要修改的内容");
                } else if (mTag.equals("邮箱") && !Tools.checkEmail(etInfo.getText().toString())) {
                    //如果是修改邮箱，判断邮箱格式
                    ShowToast.showError("邮箱格式错误");
                } else {
                    // For any tag other than "邮箱", any non-empty text is accepted.
                    Intent intent = new Intent(ChangeUserInfoActivity.this, PersonaInfoActivity.class);
                    intent.putExtra("data", etInfo.getText().toString());
                    intent.putExtra("tag", mTag);
                    // With these flags, an existing PersonaInfoActivity below this screen is
                    // brought back and gets the extras as a new intent, rather than a second copy
                    // being created.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                }

                break;
        }
    }
}
