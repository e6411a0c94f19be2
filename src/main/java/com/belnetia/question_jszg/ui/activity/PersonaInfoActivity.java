/*
 * Shows and edits the signed-in user's profile. On creation the presenter is asked for user info,
 * and onUserInfoDataCallBack fills the portrait, nickname, phone, sex buttons and WeChat-unbind
 * row, and also copies the fields into the shared Tools.userBean. The portrait is replaced from a
 * bottom dialog that starts a gallery or camera pick with a square crop; takeSuccess uploads the
 * compressed file, and onHeadData stores the returned value in avatar. The title bar's 保存 action
 * sends the nickname, a sex code and avatar to the presenter, whose reply arrives in
 * onDataCallBack. Nickname changes come in through onNewIntent and phone changes through
 * onActivityResult.
 */
package com.belnetia.question_jszg.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.bean.SubjectBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.iview.IPersonaInfoActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.IPersonaInfoActivityV2P;
import com.belnetia.question_jszg.presenter.PersonaInfoActivityPresenter;
import com.belnetia.question_jszg.ui.custom_view.TitleBar;
import com.belnetia.question_jszg.ui.loader.GlideImageLoader;
import com.belnetia.question_jszg.utils.ResUtils;
import com.belnetia.question_jszg.utils.Tools;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

public class PersonaInfoActivity extends TakePhotoActivity implements IPersonaInfoActivityDataCallBackListener {
    private Unbinder mUnbinder;
    @BindView(R.id.tb_personal_info_title_bar)
    TitleBar mTitleBar;
    @BindView(R.id.civ_personal_info_portrait)
    CircleImageView civPortrait;
    @BindView(R.id.tv_Head)
    TextView tvHead;
    @BindView(R.id.tv_NickName)
    TextView tvNickName;
    @BindView(R.id.rg_personal_info_sex)
    RadioGroup rgSex;
    @BindView(R.id.rb_personal_info_boy)
    RadioButton rbBoy;
    @BindView(R.id.rb_personal_info_girl)
    RadioButton rbGirl;
    @BindView(R.id.tv_Phone)
    TextView tvPhone;
    private TextView tvUnbindWeChat;

    private AlertDialog mHeadDialog;

    private IPersonaInfoActivityV2P mV2P;
    /**
     * Avatar value that 保存 sends. It stays null until onUserInfoDataCallBack or onHeadData assigns
     * it.
     */
    private String avatar;
    /**
     * Request code that links the CheckPhoneActivity launch in onViewClicked to the check in
     * onActivityResult.
     */
    private final int CHECK_PHONE_REQ=10010;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        // Binding must come before init(), which uses mTitleBar and the other bound views straight
        // away.
        mUnbinder = ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String tag = intent.getStringExtra("tag");
        // Only tag 昵称 is handled. Its data extra becomes the nickname label, which 保存 later reads.
        switch (tag) {
            case "昵称":
                tvNickName.setText(intent.getStringExtra("data"));
                break;
        }
    }

    private void init() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        mTitleBar.setImmersive(true);
        mTitleBar.setTitle("个人资料");
        mTitleBar.setTitleSize(18);
        mTitleBar.setTitleColor(getResources().getColor(R.color.black));
        mTitleBar.getCenterText().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTitleBar.setLeftImageResource(R.mipmap.back_black);
        TitleBar.TextAction send = new TitleBar.TextAction("保存") {
            @Override
            public void performAction(View view) {
                // Sex is sent as "1" when the boy button is checked and "0" otherwise. The
                // nickname is read from the label, not from Tools.userBean.
                mV2P.onRequestData(tvNickName.getText().toString(),rbBoy.isChecked()?"1":"0",avatar,PersonaInfoActivity.this);
            }
        };
        mTitleBar.setAction(send);
        mTitleBar.setBackgroundColor(ResUtils.getColor(R.color.white));

        // The 保存 action reads mV2P only when it is tapped, so the presenter can be created after
        // the action is set. It must exist before the unbind listener and the info request below.
        mV2P = new PersonaInfoActivityPresenter(this);
        // 解除微信绑定：shown only for a user whose WeChat login is bound.
        tvUnbindWeChat = findViewById(R.id.tv_Unbind_WeChat);
        tvUnbindWeChat.setOnClickListener(v -> mV2P.onBindCancelData("wechat", this));
        // Starts the load whose result arrives in onUserInfoDataCallBack.
        mV2P.onGetUserInfoData(this);
    }

    /**
     * Builds a new dialog on every call and overwrites mHeadDialog, so onRestoreInstanceState can
     * only dismiss the latest one.
     */
    public void BottomHeadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.bottom_dialog, null);
        TextView tvMenu01 = (TextView) view.findViewById(R.id.tv_Menu01);
        TextView tvMenu02 = (TextView) view.findViewById(R.id.tv_Menu02);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_Cancel);
        builder.setView(view);
        mHeadDialog = builder.create();
        Window window = mHeadDialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty BitmapDrawable replaces the default window background, so only the inflated
        // layout is visible.
        window.setBackgroundDrawable(new BitmapDrawable());
        mHeadDialog.show();
        //图片配置
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "/sswl_temp/" + System.currentTimeMillis() + ".jpg");
        // The timestamp gives each dialog its own target file, such as sswl_temp/<millis>.jpg
        // under the app's Pictures folder. The folder is created the first time it is missing.
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imgUri = Uri.fromFile(file);
        //图片压缩配置
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(1024 * 10)
                .enableReserveRaw(false)
                .setMaxPixel(300)
                .create();
        //启用图片压缩
        getTakePhoto().onEnableCompress(config, false);
        // Gallery and camera both crop into the same imgUri with getCropOptions. Compression is
        // enabled above before either choice can start.
        tvMenu01.setOnClickListener(v -> {
            getTakePhoto().onPickFromGalleryWithCrop(imgUri, getCropOptions());
            mHeadDialog.dismiss();
        });
        tvMenu02.setOnClickListener(v -> {
            getTakePhoto().onPickFromCaptureWithCrop(imgUri, getCropOptions());
            mHeadDialog.dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            mHeadDialog.dismiss();
        });
    }

    /**
     * 1:1 aspect ratio using the library's own crop screen. Both pick paths use these options.
     */
    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(1).setAspectY(1);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Uploads the compressed path rather than the raw image. runOnUiThread keeps the presenter
        // call on the main thread, and the presenter answers through onHeadData.
        runOnUiThread(() -> {
            mV2P.onUpLoadingHeadImg(new File(result.getImage().getCompressPath()), this);
        });
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Closes a portrait dialog that is still showing when state is restored.
        if (mHeadDialog != null && mHeadDialog.isShowing())
            mHeadDialog.dismiss();
    }

    @Override
    public void onDataCallBack(UserBean data) {
        // Copies the saved profile into the shared Tools.userBean: avatar, id, nickname, phone and
        // real name.
        Tools.userBean.setAvatar(data.getData().getAvatar());
        Tools.userBean.setUser_id(data.getData().getUser_id());
        Tools.userBean.setNickname(data.getData().getNickname());
        Tools.userBean.setPhone(data.getData().getPhone());
        Tools.userBean.setRealname(data.getData().getRealname());
        ToastUtils.show("保存成功");
    }

    @Override
    public void onSubjectDataCallBack(List<SubjectBean.DataBean> data) {

    }

    @Override
    public void onBindCancelDataCallBack() {
        // Disables the row after a successful unbind, so it cannot be tapped again.
        tvUnbindWeChat.setText("已解除微信绑定");
        tvUnbindWeChat.setEnabled(false);
    }

    @Override
    public void onUserInfoDataCallBack(UserBean.DataBean data) {
        // avatar keeps the server value, so saving without a new upload sends the current
        // portrait.
        avatar = data.getAvatar();
        Tools.userBean.setAvatar(avatar);
        Tools.userBean.setUser_id(data.getUser_id());
        Tools.userBean.setNickname(data.getNickname());
        Tools.userBean.setPhone(data.getPhone());
        Tools.userBean.setRealname(data.getRealname());

        GlideImageLoader.loadImage(civPortrait, avatar);
        tvNickName.setText(data.getNickname());
        tvPhone.setText(data.getPhone());
        // The unbind row shows only when is_bind_wechat is exactly "1". Sex "0" checks the girl
        // button, and any other value checks the boy button.
        tvUnbindWeChat.setVisibility("1".equals(data.getIs_bind_wechat()) ? View.VISIBLE : View.GONE);
        if (data.getSex().equals("0")) rbGirl.setChecked(true);
        else
            rbBoy.setChecked(true);
    }

    @Override
    public void onHeadData(String data) {
        // Replaces avatar with the upload result so the next 保存 sends it, and shows it in the
        // portrait.
        avatar = data;
        GlideImageLoader.loadImage(civPortrait, avatar);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter and clears the ButterKnife bindings before the framework
        // teardown.
        mV2P.onDestroy();
        mUnbinder.unbind();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only on the phone-check request with RESULT_OK. The label is read from
        // Tools.userBean, not from the returned intent.
        if (requestCode == CHECK_PHONE_REQ && resultCode == RESULT_OK){
            tvPhone.setText(Tools.userBean.getPhone());
        }
    }

    @OnClick({R.id.civ_personal_info_portrait, R.id.tv_Head,R.id.ll_Change_Phone,R.id.ll_NickName, R.id.ll_Sex})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_NickName:
                // The tag matches the one case that onNewIntent handles.
                Intent intent = new Intent(this, ChangeUserInfoActivity.class);
                intent.putExtra("tag", "昵称");
                startActivity(intent);
                break;
            // The portrait image and its 更换头像 label fall through to the same dialog.
            case R.id.civ_personal_info_portrait:
                // 头像
            case R.id.tv_Head://更换头像
                BottomHeadDialog();
                break;
            case R.id.ll_Change_Phone:
               startActivityForResult(new Intent(this,CheckPhoneActivity.class),CHECK_PHONE_REQ);
                break;
        }
    }
}
