/*
 * Sets up the umverify one-tap phone login page on a shared UMVerifyHelper and tears it down
 * again. configAuthPage first clears earlier registrations, then registers a custom XML layout
 * whose back and switch views either close the page or open LoginActivity. It then applies one UI
 * config covering the privacy links and checkbox, the hidden nav, logo and slogan, the number and
 * button placement, and the animations. release removes those registrations and clears the
 * helper's listeners, so it pairs with configAuthPage when the owning screen finishes.
 */
package com.belnetia.question_jszg.ui.config;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.belnetia.question_jszg.R;
import com.belnetia.question_jszg.ui.activity.LoginActivity;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

/**
 * 授权页UI配置
 */
public class LoginUIConfig implements AuthPageConfig {

    /**
     * Used for colour lookups and as the context that starts LoginActivity from the custom
     * layout's click handlers.
     */
    public Activity mActivity;
    /**
     * The helper is shared with the caller; this class only registers on it and unregisters from
     * it.
     */
    public UMVerifyHelper mAuthHelper;

    public LoginUIConfig(Activity activity, UMVerifyHelper authHelper) {
        mActivity = activity;
        mAuthHelper = authHelper;
    }

    @Override
    public void configAuthPage() {
        // Clearing both kinds of registration first means this method starts from an empty set
        // each time it runs.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        // On API level 26 the page takes its orientation from the activity behind it; on every
        // other level it is locked to sensor portrait.
        int screenOrientation = (Build.VERSION.SDK_INT == 26) ? ActivityInfo.SCREEN_ORIENTATION_BEHIND :
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        //自定义布局
        mAuthHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_login_ui_config, new UMAbstractPnsViewDelegate() {
                    // Runs once the SDK has inflated the custom layout, so findViewById here
                    // searches that layout's views.
                    @Override
                    public void onViewCreated(View view) {
                        // Closes the SDK's login page without starting anything else.
                        findViewById(R.id.btn_back).setOnClickListener(v -> mAuthHelper.quitLoginPage());
                        // Opens LoginActivity with loginState 0; the authorization page is not
                        // closed here.
                        findViewById(R.id.tv_switch_password).setOnClickListener(v -> {
                            Intent intent = new Intent(mActivity, LoginActivity.class);
                            intent.putExtra("loginState", 0);
                            mActivity.startActivity(intent);
                        });
                        // Same as the handler above, but passes loginState 1.
                        findViewById(R.id.tv_switch_phone).setOnClickListener(v -> {
                            Intent intent = new Intent(mActivity, LoginActivity.class);
                            intent.putExtra("loginState", 1);
                            mActivity.startActivity(intent);
                        });
                    }
                })
                .build());

        //UI配置
        mAuthHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                //设置隐私协议名称和URL，现在有两个，协议名称依次对应setAppPrivacyOne和setAppPrivacyTwo
                .setAppPrivacyOne("《用户协议》", "https://www.app-host.example/h5agree/useragree-ztk.html")
                .setAppPrivacyTwo("《隐私政策》", "https://www.app-host.example/h5agree/privacy-ztk.html")
                .setAppPrivacyColor(mActivity.getResources().getColor(R.color.color_9),
                        mActivity.getResources().getColor(R.color.examblue))
                .setPrivacyBefore("使用手机号码一键登录即代表您已经同意")
                .setPrivacyEnd("并使用本机号码登录")
                //隐私协议选择框是否默认选中
                .setPrivacyState(false)
                .setPrivacyTextSize(10)
                //设置隐私协议条款到授权页左右边缘的距离，单位：dp
                .setPrivacyMargin(15)
                //运营商协议前面的
                .setVendorPrivacyPrefix("《")
                //运营商协议后面的
                .setVendorPrivacySuffix("》")
                //开发者设置的协议支持js
                .setWebSupportedJavascript(true)
                .setWebNavReturnImgPath("item_back_black")
                .setWebNavTextColor(mActivity.getResources().getColor(R.color.black))
                //设置勾选框的宽高
                .setCheckBoxWidth(14)
                .setCheckBoxHeight(14)
                //修改勾选时checkbox中图片
                .setCheckedImgPath("selector_check_red_agreement_bg")
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganHidden(true)
                .setSwitchAccHidden(true)
                .setLightColor(true)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setScreenOrientation(screenOrientation)
                .setNumberColor(mActivity.getResources().getColor(R.color.black))
                .setNumberSize(28)
                .setNumFieldOffsetY(160)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextSize(16)
                .setLogBtnWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setLogBtnHeight(44)
                .setLogBtnMarginLeftAndRight(15)
                .setLogBtnOffsetY(230)
                .setLogBtnBackgroundPath("button_circle20dp_style")
                .create());
    }

    /**
     * Nothing needs refreshing when the screen resumes.
     */
    @Override
    public void onResume() {
    }

    /**
     * Undoes configAuthPage and drops any listeners set on the helper, so the helper no longer
     * holds the click handlers that capture mActivity.
     */
    @Override
    public void release() {
        // Setting the listeners to null detaches the callbacks that were registered on the shared
        // helper.
        mAuthHelper.setAuthListener(null);
        mAuthHelper.setUIClickListener(null);
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removeAuthRegisterXmlConfig();
    }
}
