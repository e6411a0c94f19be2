/*
 * Shows an account-deletion screen with the signed-in user's phone number and a confirmation
 * dialog. Confirming sends a DELETE request. On success the app opens LoGoSignInActivity with a
 * logOut flag and finishes this screen. The delete flow runs onViewClicked, then showExitDialog,
 * then delete.
 */
package com.belnetia.question_jszg.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.net.JsonDataCallBack;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.Tools;

public class DeleteUserActivity extends BaseActivity {

    @BindView(R.id.tb_delete_user_title_bar)
    TitleBar mTitleBar;

    @BindView(R.id.tv_account)
    TextView tv_account;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_delete_user;
    }

    @Override
    public void initView() {
        setTitleInfo(mTitleBar, "注销账号");
        // Tools.userBean must already be set when this screen opens; if it is null, getPhone()
        // fails during initView.
        tv_account.setText(Tools.userBean.getPhone());
    }

    @OnClick({R.id.tv_Exit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_Exit) {
            showExitDialog();
        }
    }

    /**
     * Builds the confirmation dialog from the dialog_delete_user layout and wires its cancel and
     * confirm buttons.
     */
    public void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //设置布局
        View view = getLayoutInflater().inflate(R.layout.dialog_delete_user, null);
        TextView txt_cancel = view.findViewById(R.id.txt_cancel);
        TextView txt_confirm = view.findViewById(R.id.txt_confirm);
        builder.setView(view);
        // The dialog cannot be dismissed with the back key or by tapping outside, so only the two
        // buttons close it.
        AlertDialog dialog = builder.create();
        //设置点击返回键和空白处时是否能关闭弹窗
        dialog.setCancelable(false);
        //设置背景颜色透明
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        if (!dialog.isShowing()) {
            dialog.show();
        }
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View v) {
                // The dialog closes as soon as the request is sent; it does not wait for the
                // server response.
                delete();
                dialog.dismiss();
            }
        });


    }

    /**
     * Sends the account deletion request; the request itself carries no parameters.
     */
    public void delete() {
        OkGo.<String>delete("https://api.quizapp.example/mv1/user/deleteaccount")
                .tag(getClass().getSimpleName())
                .execute(new JsonDataCallBack(this) {
                    @Override
                    public void onDataSuccess(String s) {
                        Gson gson = new Gson();
                        try {
                            Intent intent = new Intent(DeleteUserActivity.this, LoGoSignInActivity.class);
                            // Passes logOut as true to the sign-in screen, and finish() removes
                            // this screen from the back stack.
                            intent.putExtra("logOut",true);
                            startActivity(intent);
                            DeleteUserActivity.this.finish();
                        } catch (Exception e) {
                        }
                    }

                    // Errors are ignored: the user stays here with no message, and the dialog is
                    // already closed.
                    @Override
                    public void onDataError(String e) {

                    }
                });

    }

}
