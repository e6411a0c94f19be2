/*
 * Builds fragment views on the Fragmentation library: onCreateView takes the root from setLayout,
 * which may return a layout resource id or a ready View, binds it with ButterKnife and passes it
 * to onBindView. The fragment joins the default EventBus, with an empty getMsg receiving
 * MessageEvent on the main thread that subclasses can override, and leaves it in onDestroy.
 * Permission requests with a settings prompt follow the activity bases but take their context from
 * _mActivity.
 */
package com.belnetia.question_jszg.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.utils.MessageEvent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDelegate extends SupportFragment {

    private Unbinder mUnbinder = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //初始化View
        View convertView = null;
        // setLayout is called once per check and again for the cast; an Integer is inflated
        // without attaching to the container, any other object is cast to View and throws
        // ClassCastException if it is not one, and null leaves the root null so binding and
        // onBindView are skipped.
        if (setLayout() instanceof Integer) {
            convertView = inflater.inflate((Integer) setLayout(), container, false);
        } else if (setLayout() instanceof Object) {
            convertView = (View) setLayout();
        }

        if (convertView != null) {
            mUnbinder = ButterKnife.bind(this, convertView);
            onBindView(savedInstanceState, convertView);
        }

        // Registered in onCreateView unless already registered, and unregistered only in
        // onDestroy, not in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return convertView;
    }



    @Override
    public void onDestroy() {
        // Unbind failures are caught and printed so they cannot stop the EventBus unregister and
        // super.onDestroy that follow.
        if (mUnbinder != null) {
            try {
                mUnbinder.unbind();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * 初始化view
     */
    public abstract void onBindView(@Nullable Bundle savedInstanceState, View mRootView);

    /**
     * 是传入layout布局还是view视图
     */
    public abstract Object setLayout();

    /**
     * activity的基础权限申请
     */
    public void requestPermission(Action<List<String>> granted, @NonNull String... permissions) {
        // Starts from the fragment, while the denial check and dialog use _mActivity as their
        // context; as with the activities, granted runs only when all are granted.
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .rationale((context1, permissions1, executor) -> executor.execute())
                .onGranted(granted)
                .onDenied(permissions1 -> {
                    // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
                    if (AndPermission.hasAlwaysDeniedPermission(_mActivity, permissions1)) {
                        // 这里使用一个Dialog展示没有这些权限应用程序无法继续运行，询问用户是否开启。
                        showSettingDialog(_mActivity, permissions1);
                    }
                })
                .start();
    }

    public void showSettingDialog(Context context, final List<String> permissions) {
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
        // Opens the settings page through the permission library with request code 666.
        AndPermission.with(this)
                .runtime()
                .setting()
                .start(666);
    }

    //eventBus回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsg(MessageEvent event) {

    }
}
