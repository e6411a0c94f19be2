/*
 * Launch screen that decides where the app goes next. On first run (the isFirst preference is
 * missing or true) it stores default WIFIPlay and WIFIDown settings and walks the user through a
 * privacy dialog and then a permissions dialog. Accepting both saves isFirst as false, allows
 * statistics collection, starts the app's SDKs and opens the guide screen, while refusing simply
 * closes this screen. On later runs it waits one second and asks the presenter for data. The
 * presenter's callbacks open MainActivity, after another second on success or at once on error.
 */
package com.belnetia.question_jszg.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.baidu.mobstat.StatService;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.base.MainApplication;
import com.belnetia.question_jszg.iview.ILaunchActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.ILaunchActivityV2P;
import com.belnetia.question_jszg.presenter.LaunchActivityPresenter;
import com.belnetia.question_jszg.utils.MessageEvent;
import com.belnetia.question_jszg.utils.SingleClickListener;
import com.belnetia.question_jszg.utils.Tools;

import org.greenrobot.eventbus.EventBus;

public class LaunchActivity extends AppCompatActivity implements ILaunchActivityDataCallBackListener {

    private ILaunchActivityV2P mV2P;
    private SharedPreferences mSp;
    /**
     * Read once in onCreate; it decides which flow runs and which screen showPermissionsDialog
     * opens.
     */
    private boolean mIsFirst;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the window flags are in place before
        // any content is laid out.
        setStatusBar();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launch);
        //防止返回首页顿顶 启动页再次被实例化
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Returning here leaves mV2P null, which is why onDestroy checks it before use.
            finish();
            return;
        }

        mV2P = new LaunchActivityPresenter(this);
        // true 为第一次登录
        mSp = getSharedPreferences("isFirst", MODE_PRIVATE);
        // A missing key defaults to true, so a fresh install takes the first-run path.
        mIsFirst = mSp.getBoolean("isFirst", true);
        if (mIsFirst) {
            Tools.SPUtilsSave("WIFIPlay","1");
            Tools.SPUtilsSave("WIFIDown","1");
            showPrivacyDialog();
        } else {
            // 不是第一次 直接进入主界面
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mV2P.onRequestData(LaunchActivity.this);
                }
            }, 1000);
        }

    }

    private void setStatusBar() {
        // Removing the translucent flags and drawing the bar background lets the transparent color
        // set below take effect, so the layout shows behind the status bar.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // The light status bar flag exists only from API 23, so older devices keep the default bar
        // icon colors.
        if (android.os.Build.VERSION.SDK_INT>=23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    @Override
    public void onDataCallBack() {
        // Adds a second 1000 ms pause, so on this path the main screen appears about 2 seconds
        // after launch at the earliest.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Marks the user as not a guest before the main screen opens; onError leaves this
                // flag unchanged.
                Tools.isTourist = false;
                // Sticky, so MainActivity still receives the event even if it subscribes after it
                // was posted.
                EventBus.getDefault().postSticky(new MessageEvent(0));
                Intent intent = new Intent(LaunchActivity.this, MainActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity in the task
                // and removes screens above it instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
        }, 1000);
    }

    @Override
    public void onError() {
        // 跳转首页
        EventBus.getDefault().postSticky(new MessageEvent(0));
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mV2P != null) {
            mV2P.onDestroy();
        }
        super.onDestroy();
    }


    public void showPrivacyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.privacy_dialog, null);
        TextView tv_user_agreement, tv_privacy_agreement, tv_understand, tv_refuse;
        tv_user_agreement = view.findViewById(R.id.tv_user_agreement);
        tv_privacy_agreement = view.findViewById(R.id.tv_privacy_agreement);
        tv_understand = view.findViewById(R.id.tv_Understand);
        tv_refuse = view.findViewById(R.id.tv_Refuse);

        builder.setView(view);
        Dialog dialog = builder.create();
        // Not cancelable, so the back key or a tap outside cannot dismiss it; the user must accept
        // or refuse.
        dialog.setCancelable(false);
        // An empty drawable replaces the default dialog background, leaving only the inflated
        // layout's own background visible.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();

        // Opening either agreement leaves the dialog showing, so the user returns to it
        // afterwards.
        tv_user_agreement.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                Intent intent = new Intent(LaunchActivity.this, ServiceAgreementActivity.class);
                intent.putExtra("tag", "用户协议");
                startActivity(intent);
            }
        });

        tv_privacy_agreement.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                Intent intent = new Intent(LaunchActivity.this, ServiceAgreementActivity.class);
                intent.putExtra("tag", "隐私协议");
                startActivity(intent);
            }
        });
        tv_understand.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Only accepting leads on to the permissions dialog; refusing closes this screen
                // without saving anything, so the privacy dialog appears again on the next launch.
                dialog.dismiss();
                showPermissionsDialog();
            }
        });
        tv_refuse.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                dialog.dismiss();
                finish();
            }
        });

    }

    public void showPermissionsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.permission_dialog, null);
        TextView tv_permission_privacy, tv_permission_open;
        tv_permission_privacy = view.findViewById(R.id.tv_permission_privacy);
        tv_permission_open = view.findViewById(R.id.tv_permission_open);
        builder.setView(view);
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();

        tv_permission_privacy.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                Intent intent = new Intent(LaunchActivity.this, ServiceAgreementActivity.class);
                intent.putExtra("tag", "隐私协议");
                startActivity(intent);
            }
        });
        tv_permission_open.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // apply writes asynchronously, so saving the flag does not block the click
                // handler.
                SharedPreferences.Editor editor = mSp.edit();
                editor.putBoolean("isFirst",false);
                editor.apply();
                // Statistics collection is authorized only once the user has accepted both
                // dialogs.
                StatService.setAuthorizedState(LaunchActivity.this, true);
                if (mIsFirst) {
                    // On this path the app's SDKs are started only after consent has been given.
                    MainApplication.getApplication().initSDK();
                    Intent intent = new Intent(LaunchActivity.this, GuideActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(LaunchActivity.this, LoGoSignInActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                dialog.dismiss();
                finish();

            }
        });

    }

    //屏蔽所有按键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
