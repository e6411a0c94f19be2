/*
 * Settings screen that shows the Glide cache size and the app version, and sends each row click to
 * navigation, a confirm dialog or the presenter. Logout, the version check and the APK download go
 * through mV2P, which reports back through the ISettingActivityDataCallBackListener methods. For
 * an update, onVersionDataCallBack opens showVersionDialog, which stores its views in fields;
 * confirming asks for storage permissions, switches the dialog to a progress row and starts the
 * download. The progress and completion callbacks then update and dismiss that stored dialog.
 * showDialog is shared by logout and cache clearing, and its id string picks which of the two
 * actions runs.
 */
package com.belnetia.question_jszg.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.base.BaseActivity;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.bean.VersionBean;
import com.belnetia.question_jszg.iview.ISettingActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.ISettingActivityV2P;
import com.belnetia.question_jszg.presenter.SettingActivityPresenter;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.utils.GlideCacheUtil;
import com.belnetia.question_jszg.utils.Tools;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

/**
 * 设置
 */
public class SettingActivity extends BaseActivity implements ISettingActivityDataCallBackListener {

    @BindView(R.id.tb_setting_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_Cache)
    TextView tvCache;
    @BindView(R.id.ll_Clear_Cache)
    LinearLayout llClearCache;
    @BindView(R.id.ll_User_Agreement)
    LinearLayout llUserAgreement;
    @BindView(R.id.ll_Privacy_Agreement)
    LinearLayout llPrivacyAgreement;
    @BindView(R.id.tv_Version)
    TextView tvVersion;
    @BindView(R.id.ll_Version)
    LinearLayout llVersion;
    @BindView(R.id.ll_About_Us)
    LinearLayout llAboutUs;
    @BindView(R.id.tv_Exit)
    TextView tvExit;

    /**
     * Created in initView and released in onDestroy, so initView must have run before the activity
     * is destroyed.
     */
    private ISettingActivityV2P mV2P;
    /**
     * These dialog fields stay null until showVersionDialog runs, and each later call replaces
     * them with the newest dialog's views.
     */
    private Dialog mDialog;
    private ProgressBar mProgress;
    private TextView mTv_progress;
    private LinearLayout mLl_menu;
    private LinearLayout mLl_progress;


    @Override
    public void initView() {
        setTitleInfo(mTitleBar, "设置");
        mV2P = new SettingActivityPresenter(this);
        String cacheSize = GlideCacheUtil.getInstance().getCacheSize(this);
        tvCache.setText(cacheSize);
        String versionName = Tools.getVersionName(this);
        // For version name 1.2.0 and version code 12 the label reads 当前版本1.2.0(12).
        tvVersion.setText("当前版本" + versionName + "(" + Tools.getVersionCode(this) + ")");
    }

    @Override
    protected void onDestroy() {
        mV2P.onDestroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_setting;
    }

    /**
     * Eight ids share this handler; ll_Change_Password and ll_privacy_setting have no bound field
     * and are matched only here by id.
     */
    @OnClick({R.id.ll_Clear_Cache, R.id.ll_User_Agreement, R.id.ll_Privacy_Agreement, R.id.ll_Version, R.id.ll_About_Us,  R.id.tv_Exit ,R.id.ll_Change_Password ,R.id.ll_privacy_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_Change_Password:
                //账号与安全
                startActivity(new Intent(this,AccountSafeActivity.class));
                break;
            case R.id.ll_Clear_Cache:
                //清理缓存
                String cacheSize = GlideCacheUtil.getInstance().getCacheSize(this);

                // The size is read again at click time, so the prompt shows the current cache
                // rather than the value shown when the screen opened.
                showDialog("缓存", "确认清理当前缓存"+cacheSize);

                break;
            case R.id.ll_User_Agreement: {
                //用户协议
                Intent intent = new Intent(this, ServiceAgreementActivity.class);
                // This string must match the check in ServiceAgreementActivity.initView for the
                // user page to open.
                intent.putExtra("tag", "用户协议");
                startActivity(intent);

            }

            break;
            case R.id.ll_Privacy_Agreement: {
                //隐私协议
                Intent intent = new Intent(this, ServiceAgreementActivity.class);
                intent.putExtra("tag", "隐私协议");
                startActivity(intent);
            }

            break;
            case R.id.ll_Version:
                //版本更新
                mV2P.onUpdateVersionData(this);

                break;

            case R.id.ll_privacy_setting:
                //隐私设置
                Intent intents = new Intent(this, PrivacySettingActivity.class);

                startActivity(intents);
                break;
            case R.id.ll_About_Us:
                //关于我们
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.tv_Exit:
                //退出登录
                showDialog("退出", "确认退出当前账号");


                break;


        }
    }

    @Override
    public void onLogOutDataCallBack() {
        //退出回调

        Intent intent = new Intent(SettingActivity.this, LoGoSignInActivity.class);
        // The logOut flag tells the sign-in screen it was opened by a logout, and finishing this
        // activity keeps Back from returning to settings.
        intent.putExtra("logOut", true);
        startActivity(intent);
        SettingActivity.this.finish();
    }

    @Override
    public void onVersionDataCallBack(VersionBean.DataBean versionBean) {
        //版本回调

        boolean versionCodeStr = Tools.compareVersions(versionBean.getLast_version(), Tools.getVersionName(this).replace("-debug", ""));
        if (versionCodeStr) {

            showVersionDialog(versionBean.getForced_update(), versionBean.getDownload_url(), versionBean.getLast_version(), versionBean.getUpdate_detail());

        } else {

            ToastUtils.show("暂无可更新版本");

        }
    }

    @Override
    public void onDownloadAPKProgressDataCallBack(int progress) {
        //下载进度回调
        if (mProgress != null) {
            mProgress.setProgress(progress);
        }
        if (mTv_progress != null) {
            mTv_progress.setText(progress + "%");

        }


    }

    @Override
    public void onDownloadAPKCompleteDataCallBack() {
        //下载完成回调

        if (mDialog != null) {
            // Only the dialog is dismissed; the fields keep pointing at its views until another
            // version dialog replaces them.
            mDialog.dismiss();
        }

    }

    /**
     * id is compared with "1" on Cancel; in that case the whole process is killed, so declining
     * leaves the user no way to keep using the app.
     */
    public void showVersionDialog(final String id, final String url, final String version, String content) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_layout , null);
        TextView tv_content = view.findViewById(R.id.tv_Content);
        tv_content.setText(content);
        mLl_menu = (LinearLayout) view.findViewById(R.id.ll_Menu);
        TextView tv_Cancel = (TextView) view.findViewById(R.id.tv_Cancel);
        TextView tv_Confirm = (TextView) view.findViewById(R.id.tv_Confirm);
        mProgress = (ProgressBar) view.findViewById(R.id.progress);
        mLl_progress = (LinearLayout)view.findViewById(R.id.ll_Progress);
        mTv_progress=(TextView)view.findViewById(R.id.tv_Progress);
        builder.setView(view);
        mDialog = builder.create();
        // Not cancelable, so Back and outside taps are ignored and only the two buttons close it.
        mDialog.setCancelable(false);
        // An empty BitmapDrawable draws nothing, so the window background is transparent and only
        // dialog_layout's own background shows.
        mDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        mDialog.show();
        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (id.equals("1")){
                    mDialog.dismiss();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }else {

                    mDialog.dismiss();
                }

            }

        });

        tv_Confirm.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View v) {

                // The download starts only from the permission-granted callback in
                // requestPermission.
                requestPermission(url, version);

            }

        });
    }

    /**
    * 描述：Dialog对话框
    *
    */
    public void showDialog(final String id, String content){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_layout , null);
        TextView tv_content = view.findViewById(R.id.tv_Content);
        tv_content.setText(content);
        TextView tv_Cancel = (TextView)view.findViewById(R.id.tv_Cancel);
        TextView tv_Confirm = (TextView)view.findViewById(R.id.tv_Confirm);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_Confirm.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View v) {

                // Only the id 退出 triggers logout; any other id, such as 缓存, clears the image
                // cache.
                if (id.equals("退出")){
                    mV2P.onLogOut(SettingActivity.this);
                }else {

                    // The disk-cache clear runs in doInBackground off the main thread, and
                    // onPostExecute runs on the UI thread, where it can safely update tvCache.
                    new AsyncTask<Void, Void, Void>() {
                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();


                        }

                        @Override
                        protected Void doInBackground(Void... params) {
                            //清除图片缓存
                            GlideCacheUtil.getInstance().clearImageDiskCache(SettingActivity.this);

                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {

                            String cacheSize = GlideCacheUtil.getInstance().getCacheSize(SettingActivity.this);

                            tvCache.setText(cacheSize);


                            ToastUtils.show("缓存清理成功");


                            super.onPostExecute(aVoid);
                        }
                    }.execute();
                }

                // The dialog closes at once, before the background clear finishes, so the toast
                // and the new size appear later.
                dialog.dismiss();
            }
        });


    }


    /**
     * The rationale dialog lets the user either continue the request with execute or drop it with
     * cancel.
     */
    private void requestPermission(String downloadUrl, String version) {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
                        String message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", Permission.transformText(context, permissions)));
                        new AlertDialog.Builder(context, R.style.dialogTheme)
                                .setCancelable(false)
                                .setTitle("提示")
                                .setMessage(message)
                                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        executor.execute();
                                    }
                                })
                                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        executor.cancel();
                                    }
                                })
                                .create()
                                .show();
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The button row is hidden and the progress row shown first, so the
                        // presenter's progress callbacks have a visible bar to update.
                        mLl_menu.setVisibility(View.GONE);
                        mLl_progress.setVisibility(View.VISIBLE);
                        mV2P.onDownloadAPK(downloadUrl, version, SettingActivity.this);

                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        AndPermission.hasAlwaysDeniedPermission(SettingActivity.this, permissions);
                    }
                })
                .start();
    }

    @Override
    public void onDataCallBack(UserBean data) {
        // 个人信息回调
    }


}
