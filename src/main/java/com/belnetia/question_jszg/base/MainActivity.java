/*
 * Runs the app's main screen, where four bottom radio buttons switch one container among four
 * fragments by hiding and showing them instead of replacing them. At startup the presenter is
 * asked for version, user and phone data. Its answers come back through the callback methods,
 * which store the current subject id and name, pass the subject to visible fragments, open the
 * subject popup or the selection screen, or show an update dialog. Sticky EventBus messages
 * received between onStart and onStop switch tabs by simulating a click. A subject pick stays
 * local for tourists; for logged-in users it goes to the presenter, whose reply arrives in
 * onUpdateSubjectDataCallBack.
 */
package com.belnetia.question_jszg.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.belnetia.question_jszg.Constant;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.bean.VersionBean;
import com.belnetia.question_jszg.iview.IMainActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.IMainActivityV2P;
import com.belnetia.question_jszg.presenter.MainActivityPresenter;
import com.belnetia.question_jszg.ui.activity.LoGoSignInActivity;
import com.belnetia.question_jszg.ui.activity.SelectSubjectActivity;
import com.belnetia.question_jszg.ui.adapter.SubjectAdapter;
import com.belnetia.question_jszg.ui.fragment.CurriculumFragment;
import com.belnetia.question_jszg.ui.fragment.QuestionHomeFragment;
import com.belnetia.question_jszg.ui.fragment.QuestionMineFragment;
import com.belnetia.question_jszg.ui.fragment.VIPQuestionBankFragment;
import com.belnetia.question_jszg.utils.HistoryUtils;
import com.belnetia.question_jszg.utils.MessageEvent;
import com.belnetia.question_jszg.utils.ShowToast;
import com.belnetia.question_jszg.utils.Tools;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;
import com.zzhoujay.richtext.RichText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseSupportActivity implements IMainActivityDataCallBackListener, SubjectAdapter.OnSelectClickListener {

    @BindView(R.id.rb_Information)
    RadioButton rbInformation;
    @BindView(R.id.rb_My)
    RadioButton rbMy;
    @BindView(R.id.rl_Root)
    RelativeLayout rlRoot;
    @BindView(R.id.rb_Home_Page)
    RadioButton rbHomePage;
    @BindView(R.id.rb_Curriculum)
    RadioButton rbcurriculum;
    /**
     * Created in initView before any request is sent. All data requests go through it, results
     * return through this activity's callbacks, and it is released in onDestroy.
     */
    private IMainActivityV2P mV2P;
    private PopupWindow mPopupWindow;
    private LinearLayout mLl_progress;
    private LinearLayout mLl_menu;
    private ProgressBar mProgress;
    private TextView mTv_progress;
    private Dialog mDialog;
    private VIPQuestionBankFragment mVIPFragment;
    private QuestionHomeFragment mHomeFragment;
    /**
     * Static and only assigned in initView, so onViewClicked depends on initView having run first.
     */
    private static FragmentManager mManager;
    private String defaultSubjectName;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast.
     */
    private long exitTime = 0;
    private UserBean.DataBean subjectData;
    /**
     * "0" means no subject is known yet. The popup close button treats it as "not chosen" for
     * tourists, and onDataCallBack parses it with Integer.parseInt, so it must stay numeric.
     */
    private String defaultSubjectId = "0";
    private QuestionMineFragment mineFragment;
    private CurriculumFragment courseFragment;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only logged-in users reload their account data when the activity is brought back with a
        // new intent.
        if (!Tools.isTourist) {
            mV2P.onGetUserInfoData(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the tourist flag is set, every resume sends the user to the sign-in screen.
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of that screen instead of stacking
        // a new one.
        if (Tools.isTourist) {
            Intent intent = new Intent(mContext, LoGoSignInActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("logOut", true);
            mContext.startActivity(intent);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        mV2P = new MainActivityPresenter(this);
        mV2P.onUpdateVersionData(this);
        mV2P.onGetUserInfoData(this);
        mV2P.onGetPhoneData(this);
        mManager = getSupportFragmentManager();
    }

    public void getSubjectList() {
        mV2P.onRequestData(this);
    }

    public void showSubject(List<SubjectBean.DataBean> data) {
        // Three items per row share the window width minus 60 dp of margins. For example, with a
        // 1080 px window and dip2px(60) returning 180, each item is (1080 - 180) / 3 = 300 px.
        int width = (Tools.getWindowWidth(this) - Tools.dip2px(60)) / 3;
        SubjectAdapter mAdapter = new SubjectAdapter(R.layout.subject_item, data);
        mAdapter.setWidth(width);
        mAdapter.setListener(this);
        //通过layoutInflate加载item
        View view = getLayoutInflater().inflate(R.layout.item_title_drop_head, null);
        ImageView mImg_Close = view.findViewById(R.id.img_close);
        // A tourist who has not picked a subject (id still "0") gets an error toast and the popup
        // stays open. Otherwise the popup is dismissed and nulled, so the next showSubject builds
        // a new window.
        mImg_Close.setOnClickListener(v -> {
            // 如果游客还没有选择科目就点击了关闭，则不消失
            if (Tools.isTourist && defaultSubjectId.equals("0")) {
                ShowToast.showError("请选择考试科目");
            } else {
                mPopupWindow.dismiss();
                mPopupWindow = null;
            }
        });
        //RecyclerView
        RecyclerView mRv_Subject = view.findViewById(R.id.rv_Subject);
        mRv_Subject.setLayoutManager(new LinearLayoutManager(this));
        mRv_Subject.setAdapter(mAdapter);
        // A new window is built only when none exists; an existing one is shown again as it is.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mPopupWindow.setClippingEnabled(false);
        //  设置点击PopupWindow区域以外，PopupWindow是否会消失
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(false);
        mPopupWindow.setTouchable(true);
        // Anchored to the top of the root layout at full size. Clipping is turned off so the
        // window may extend past the screen bounds.
        mPopupWindow.showAtLocation(rlRoot, Gravity.TOP, 0, 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here delivers any sticky tab-switch event that was posted before this
        // activity started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloading user info after a successful selection result runs onSubjectDataCallBack again
        // with the newly chosen subject.
        if (requestCode == Constant.SUBJECT_REQ && resultCode == RESULT_OK) {
            mV2P.onGetUserInfoData(mContext);
        }
    }

    /**
     * Called at the start of every tab transaction so that only the fragment shown afterwards
     * stays visible.
     */
    public void hideFragment(FragmentTransaction transaction) {
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (courseFragment != null) {
            transaction.hide(courseFragment);
        }
        if (mVIPFragment != null) {
            transaction.hide(mVIPFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    @OnClick({R.id.rb_Home_Page, R.id.rb_Curriculum, R.id.rb_Information, R.id.rb_My})
    public void onViewClicked(View view) {
        // Each tab's fragment is added with a tag on its first click and only shown on later
        // clicks, so fragment state survives tab switches.
        FragmentTransaction transaction = mManager.beginTransaction();
        hideFragment(transaction);
        switch (view.getId()) {
            case R.id.rb_Home_Page:
                //首页
                if (mHomeFragment == null) {
                    mHomeFragment = QuestionHomeFragment.getInstance();
                    transaction.add(R.id.framelayout, mHomeFragment, "QuestionHomeFragment");
                } else {
                    transaction.show(mHomeFragment);
                }
                break;
            case R.id.rb_Curriculum:
                //课程
                if (courseFragment == null) {
                    courseFragment = CurriculumFragment.getInstance();
                    transaction.add(R.id.framelayout, courseFragment, "CurriculumFragment");
                } else {
                    transaction.show(courseFragment);
                }
                break;
            case R.id.rb_Information:
                //vip题库
                if (mVIPFragment == null) {
                    mVIPFragment = VIPQuestionBankFragment.getInstance();
                    transaction.add(R.id.framelayout, mVIPFragment, "VIPQuestionBankFragment");
                } else {
                    transaction.show(mVIPFragment);
                }
                break;
            case R.id.rb_My:
                //我的
                if (mineFragment == null) {
                    mineFragment = QuestionMineFragment.getInstance();
                    transaction.add(R.id.framelayout, mineFragment, "QuestionMineFragment");
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        // Allowing state loss lets the switch commit even after state was saved, for example when
        // a posted click from an event runs late. The trade-off is that such a change may not be
        // restored.
        transaction.commitAllowingStateLoss();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveStatus(MessageEvent event) {
        // Event types 0, 1, 2 and 4 map to the home, course, VIP and mine tabs; any other type is
        // ignored. post delays the click until the current dispatch ends. performClick checks the
        // button and goes through its click listener into onViewClicked.
        switch (event.getType()) {
            case 0:
                rbHomePage.post(() -> rbHomePage.performClick());
                break;
            case 1:
                rbcurriculum.post(() -> rbcurriculum.performClick());
                break;
            case 2:
                rbInformation.post(() -> rbInformation.performClick());
                break;
            case 4:
                rbMy.post(() -> rbMy.performClick());
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing all sticky events on the default bus before unregistering stops a tab switch
        // from being replayed on the next onStart.
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the framework tears down the activity.
        mV2P.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        // Two presses within 2000 ms exit. For example, a press at 10000 stores exitTime; a second
        // press at 11500 (1500 later) kills the process, while one at 12500 (2500 later) shows the
        // toast again and resets the time. RichText caches are recycled before the process is
        // killed.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtils.show("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            RichText.recycle();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public void onDataCallBack(List<SubjectBean.DataBean> list) {
        //展示选择科目
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getList().size(); j++) {
                if (Integer.parseInt(defaultSubjectId) == list.get(i).getList().get(j).getId()) {
                    list.get(i).getList().get(j).setSelect(true);
                } else {
                    list.get(i).getList().get(j).setSelect(false);
                }
            }
        }
        showSubject(list);
    }

    @Override
    public void onUpdateVersionDataCallBack(VersionBean.DataBean data) {
        // The "-debug" suffix is removed so debug builds compare like release builds. The dialog
        // appears only when Tools.compareVersions returns true for the server's last version
        // against the current one.
        String currentName = Tools.getVersionName(this).replace("-debug", "");
        boolean compareVersions = Tools.compareVersions(data.getLast_version(), currentName);
        if (compareVersions) {
            showVersionDialog(data.getForced_update(), data.getDownload_url(), data.getLast_version(), data.getUpdate_detail());
        }
    }

    @Override
    public void onDownloadAPKCompleteDataCallBack() {
    }

    @Override
    public void onDownloadAPKProgressDataCallBack(int progress) {
        // The progress views exist only after showVersionDialog has run, so progress updates are
        // skipped before that.
        if (mProgress != null) {
            mProgress.setProgress(progress);
        }
        if (mTv_progress != null) {
            mTv_progress.setText(progress + "%");
        }
    }

    @Override
    public void onGetPhoneDataCallBack(String phone) {
        // The "tel:" prefix turns the number into a dial URI string.
        Tools.PHONE = "tel:" + phone;
    }

    @Override
    public void onSubjectDataCallBack(UserBean.DataBean dataBean) {
        // 如果有科目资料进行展示，如果没有进入选择科目页面
        if (dataBean != null) {
            // A usable subject needs both a subject and a non-empty third_subject list. Otherwise
            // the selection screen opens without data. A null bean opens it with the last known
            // subjectData, which is null before any subject has loaded.
            if (dataBean.getSubject() != null && dataBean.getThird_subject() != null && dataBean.getThird_subject().size() != 0) {
                defaultSubjectName = dataBean.getSubject().getName();
                defaultSubjectId = dataBean.getSubject().getId();
                subjectData = dataBean;
                // Fragments receive the new subject first. The id and name are then saved both to
                // history and to shared preferences.
                setSubjectId();
                HistoryUtils.saveHistoryId(defaultSubjectId + "");
                HistoryUtils.saveHistoryName(defaultSubjectName);
                Tools.SPUtilsSave("defaultSubjectId", defaultSubjectId + "");
                Tools.SPUtilsSave("defaultSubjectName", defaultSubjectName);
            } else {
                SelectSubjectActivity.startActivity(this, null, null);
            }
        } else {
            SelectSubjectActivity.startActivity(this, null, subjectData);
        }
    }

    @Override
    public void onUpdateSubjectDataCallBack(UserBean.DataBean data) {
        // Here data and its subject must be non-null, because this path has no null checks.
        defaultSubjectName = data.getSubject().getName();
        defaultSubjectId = data.getSubject().getId();
        subjectData = data;
        setSubjectId();
        HistoryUtils.saveHistoryId(defaultSubjectId + "");
        HistoryUtils.saveHistoryName(defaultSubjectName);
        Tools.SPUtilsSave("defaultSubjectId", data.getSubject().getId());
        Tools.SPUtilsSave("defaultSubjectName", data.getSubject().getName());
        // The popup closes only after the server has confirmed the change.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    @Override
    public void onSelectClick(int id, String name) {
        // The popup closes as soon as any subject is picked. A tourist's choice is stored locally,
        // without a server call or history entry. A logged-in user's choice goes to the presenter,
        // and the result comes back through onUpdateSubjectDataCallBack.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        if (Tools.isTourist) {
            defaultSubjectName = name;
            defaultSubjectId = String.valueOf(id);
            setSubjectId();
            Tools.SPUtilsSave("defaultSubjectId", defaultSubjectId + "");
            Tools.SPUtilsSave("defaultSubjectName", name);
        } else {
            mV2P.onUpdateUserInfoData(String.valueOf(id), this);
        }
    }

    public QuestionHomeFragment getHomeFragment() {
        return mHomeFragment;
    }

    public VIPQuestionBankFragment getVIPFragment() {
        return mVIPFragment;
    }

    /**
     * Passes subjectData to the home, course and VIP instances from getInstance, but only to those
     * currently visible. Hidden ones do not receive it here.
     */
    private void setSubjectId() {
        if (QuestionHomeFragment.getInstance().isVisible()) {
            QuestionHomeFragment.getInstance().setSubjectData(subjectData);
        }
        if (CurriculumFragment.getInstance().isVisible()) {
            CurriculumFragment.getInstance().setSubjectData(subjectData);
        }
        if (VIPQuestionBankFragment.getInstance().isVisible()) {
            VIPQuestionBankFragment.getInstance().setSubjectData(subjectData);
        }
    }

    public UserBean.DataBean getSubjectData() {
        return subjectData;
    }

    public String getDefaultSubjectId() {
        return defaultSubjectId;
    }

    public String getDefaultSubjectName() {
        return defaultSubjectName;
    }

    /**
     * Builds a non-cancelable update dialog in which type "1" marks a forced update. Literal
     * backslash-n sequences become line breaks and <p> tags are removed, so "<p>A\nB</p>" shows as
     * two lines. The progress views are kept in fields for the download callbacks.
     */
    public void showVersionDialog(final String type, final String downloadUrl, final String newVersion, final String updateDetail) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        View view = getLayoutInflater().inflate(R.layout.update_dialog_layout, null);
        TextView mTv_Content = view.findViewById(R.id.tv_Content);
        mTv_Content.setText(updateDetail.replace("\\n", "\n").replaceAll("<p>", "").replaceAll("</p>", ""));
        mLl_menu = view.findViewById(R.id.ll_Menu);
        TextView mTv_Cancel = view.findViewById(R.id.tv_Cancel);
        TextView mTv_Confirm = view.findViewById(R.id.tv_Confirm);
        mTv_Confirm.setText("立即更新");
        mProgress = view.findViewById(R.id.progress);
        mLl_progress = view.findViewById(R.id.ll_Progress);
        mTv_progress = view.findViewById(R.id.tv_Progress);
        builder.setView(view);
        mDialog = builder.create();
        mDialog.setCancelable(false);
        mDialog.getWindow().setBackgroundDrawable(new BitmapDrawable());//设置透明背景
        mDialog.show();
        mTv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果是强制升级点击取消退出软件
                if (type.equals("1")) {
                    mDialog.dismiss();
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else {
                    mDialog.dismiss();
                }
            }
        });
        mTv_Confirm.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("StaticFieldLeak")
            @Override
            public void onClick(View v) {
                // The download starts only after storage permission is granted.
                requestPermission(downloadUrl, newVersion);
            }
        });
    }

    private void requestPermission(String downloadUrl, String newVersion) {
        // Asks for storage read and write permission, and first shows a dialog where the user can
        // continue or cancel. When permission is granted, the buttons give way to the progress bar
        // and the presenter downloads the file, with progress reported through
        // onDownloadAPKProgressDataCallBack. When it is denied, the dialog keeps its buttons.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
                        // 这里使用一个Dialog询问用户是否继续授权。
                        List<String> permissionNames = Permission.transformText(context, permissions);
                        String message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", permissionNames));
                        // 自定义权限弹窗
                        new AlertDialog.Builder(context, R.style.dialogTheme)
                                .setCancelable(false)
                                .setTitle("提示")
                                .setMessage(message)
                                .setPositiveButton("同意", (dialog, which) -> executor.execute())
                                .setNegativeButton("拒绝", (dialog, which) -> executor.cancel())
                                .create()
                                .show();
                    }
                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        mLl_menu.setVisibility(View.GONE);
                        mLl_progress.setVisibility(View.VISIBLE);
                        mV2P.onDownloadAPK(downloadUrl, newVersion, MainActivity.this);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        AndPermission.hasAlwaysDeniedPermission(MainActivity.this, permissions);
                    }
                })
                .start();
    }

}
