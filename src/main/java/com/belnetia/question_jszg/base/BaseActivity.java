/*
 * Sets up every screen built on this base: onCreate styles the status bar, sets the layout from
 * getLayoutResID, binds views, calls initView then initData, and registers the shared network
 * receiver with this screen as its listener. Subclasses track RxJava work through addDisposable;
 * onDestroy cancels OkGo requests tagged with the class's simple name, disposes that work and
 * unregisters the receiver. It also wraps runtime-permission requests, with a settings prompt
 * after a permanent refusal, and applies a common title-bar style.
 */
package com.belnetia.question_jszg.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.mobstat.StatService;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.activity.LaunchActivity;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.NetBroadcastReceiver;
import com.belnetia.question_jszg.utils.ResUtils;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.Tools;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements NetBroadcastReceiver.NetEvevt {

    public Context mContext;
    private Unbinder mUnbinder;
    /**
     * Created on the first addDisposable call, so it stays null when nothing was added and dispose
     * then does nothing.
     */
    private CompositeDisposable compositeDisposable;

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // When the system recreates this screen from saved state it is not restored:
        // LaunchActivity is started with CLEAR_TOP and SINGLE_TOP, which drops activities above an
        // existing LaunchActivity in the task, and this screen finishes.
        Intent intent = new Intent(this, LaunchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // 结束调用栈的顶部activity
        this.finish();
    }

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Views are bound before initView so subclasses can use bound fields there.
        setStatusBar();
        setContentView(getLayoutResID());
        mUnbinder = ButterKnife.bind(this);
        initView();
        initData();
        //监听网络
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is one shared instance with one listener, so binding makes this screen the
        // target of onNetChange; each screen registers that same instance with its own context.
        NetBroadcastReceiver.getInstanceReceiver().setBinding(this);
        registerReceiver(NetBroadcastReceiver.getInstanceReceiver(), filter);

    }

    public abstract int getLayoutResID();

    public void setStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true) //原理是修改状态栏颜色，需要设置状态栏的颜色
                .init();
    }

    public abstract void initView();

    public void initData() {

    }

    @Override
    protected void onDestroy() {
        // Only requests tagged with getClass().getSimpleName() are cancelled here; the receiver
        // unregistered below was registered in onCreate.
        OkGo.getInstance().cancelTag(this.getClass().getSimpleName());
        dispose();
        //取消监听网络
        unregisterReceiver(NetBroadcastReceiver.getInstanceReceiver());
        super.onDestroy();
        mUnbinder.unbind();
    }

    //网络状态改变回调
    @Override
    public void onNetChange(int netMobile) {
        // Stores the latest network type in the shared Tools.netMobile field; -1 also shows an
        // error toast, other values are only stored.
        Tools.netMobile = netMobile;
        if (netMobile == -1) {
            ShowToast.showError("网络异常，请重试");
        }
    }

    /**
     * 添加订阅
     *
     * @param disposable 任务类
     */
    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    protected void onResume() {
        super.onResume();
        // The visible screen takes over network callbacks, so a destroyed one is no longer bound.
        NetBroadcastReceiver.getInstanceReceiver().setBinding(this);
        //百度统计
        StatService.onResume(this);
    }

    protected void onPause() {
        super.onPause();
        //百度统计
        StatService.onPause(this);
    }

    /**
     * 解除订阅
     */
    public void dispose() {
        // A disposed CompositeDisposable disposes anything added later right away, so
        // addDisposable after this call does not keep work running.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * activity的基础权限申请
     */
    public void requestPermission(Action<List<String>> granted, @NonNull String... permissions) {
        // The rationale step continues at once without showing anything; on denial the settings
        // dialog appears only if a permission was refused with don't-ask-again, otherwise nothing
        // happens and granted is not called.
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale((context1, permissions1, executor) -> executor.execute())
                .onGranted(granted)
                .onDenied(permissions1 -> {
                    // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                    if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions1)) {
                        // 这里使用一个Dialog展示没有这些权限应用程序无法继续运行，询问用户是否开启。
                        showSettingDialog(mContext, permissions1);
                    }
                })
                .start();
    }

    public void showSettingDialog(Context context, final List<String> permissions) {
        // Readable permission labels are joined one per line into the message placeholder; the
        // dialog cannot be cancelled, so the user must press settings or cancel.
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", permissionNames));

        new AlertDialog.Builder(context, R.style.dialogTheme)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setPermission();
                        dialog.dismiss();

                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void setPermission() {
        // Opens the app's settings page through the permission library with request code 666.
        AndPermission.with(this)
                .runtime()
                .setting()
                .start(666);
    }

    /**
     * 标题设置
     *
     * @param title
     */
    public void setTitleInfo(TitleBar titleBar, String title) {
        // Applies one fixed title style: immersive bar, bold black title at size 18, black back
        // icon and white background.
        titleBar.setImmersive(true);
        titleBar.setTitle(title);
        titleBar.setTitleSize(18);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.getCenterText().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleBar.setLeftImageResource(R.mipmap.back_black);
        titleBar.setBackgroundColor(ResUtils.getColor(R.color.white));
    }
}
