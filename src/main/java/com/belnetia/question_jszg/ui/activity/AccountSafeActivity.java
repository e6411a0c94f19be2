/*
 * Shows the stored phone number and opens the change-password or delete-account screens from two
 * rows.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.Tools;

/**
 * 账号与安全：shows the bound phone and leads to changing the password and deleting the account.
 */
public class AccountSafeActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutResID() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initView() {
        TitleBar titleBar = findViewById(R.id.tb_account_safe_title_bar);
        setTitleInfo(titleBar, "账号与安全");
        TextView tvPhone = findViewById(R.id.tv_Phone);
        // The number comes from locally saved data under the key userPhone, not from a server
        // request, so it shows whatever was last stored.
        tvPhone.setText(Tools.SPUtilsGet("userPhone"));
        findViewById(R.id.ll_Change_Password).setOnClickListener(this);
        findViewById(R.id.ll_Delete).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both rows share this handler. Any other view id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_Change_Password:
                //修改密码
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.ll_Delete:
                //注销账号
                startActivity(new Intent(this, DeleteUserActivity.class));
                break;
        }
    }
}
