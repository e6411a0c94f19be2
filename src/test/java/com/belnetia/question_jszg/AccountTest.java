/*
 * Drives the app's account flows end to end under Robolectric against the HTTP server that AppTest
 * starts, checking both what the screens show and what the server's store holds afterwards.
 * Screens are brought up by hand in the order the app asks for them: a tap makes the app request a
 * start, nextStarted takes that intent from the application's queue, and Robolectric.buildActivity
 * creates the screen from it. SMS codes are read back from the store's sms_codes rows, and the
 * signed-in account is found by resolving Tools.getToken through the store. The server and its
 * store outlive single tests (AppTest starts them once per class), so phones, codes and accounts
 * made in one test are still there in the next.
 */
package com.belnetia.question_jszg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.base.MainApplication;
import com.belnetia.question_jszg.ui.activity.AccountSafeActivity;
import com.belnetia.question_jszg.ui.activity.BindPhoneActivity;
import com.belnetia.question_jszg.ui.activity.ChangePasswordActivity;
import com.belnetia.question_jszg.ui.activity.ChangePhoneActivity;
import com.belnetia.question_jszg.ui.activity.ChangeUserInfoActivity;
import com.belnetia.question_jszg.ui.activity.CheckPhoneActivity;
import com.belnetia.question_jszg.ui.activity.DeleteUserActivity;
import com.belnetia.question_jszg.ui.activity.LaunchActivity;
import com.belnetia.question_jszg.ui.activity.LoGoSignInActivity;
import com.belnetia.question_jszg.ui.activity.LoginActivity;
import com.belnetia.question_jszg.ui.activity.PersonaInfoActivity;
import com.belnetia.question_jszg.ui.activity.RegisteredAccountActivity;
import com.belnetia.question_jszg.ui.activity.ResetPasswordActivity;
import com.belnetia.question_jszg.ui.activity.SettingActivity;
import com.belnetia.question_jszg.ui.fragment.QuestionMineFragment;
import com.belnetia.question_jszg.utils.Tools;
import com.belnetia.question_jszg.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** Sign-in, register, reset, log out, profile, phone, password, delete, WeChat. */
public class AccountTest extends AppTest {

    /** A later start: the user agreed to the privacy terms on an earlier run, so the app set up the SDKs. */
    @Before
    public void agreedEarlier() {
        // Marking the terms agreed makes the launch flow skip the consent step; initSDK is then
        // called directly because the app would have done it on the earlier run.
        laterRun();
        ((MainApplication) RuntimeEnvironment.getApplication()).initSDK();
    }

    /** A later start with no token kept: the start's user-info call is refused, which leads through the sign-in hub to the login screen. */
    private static ActivityController<LoginActivity> loginScreen() {
        // Each step waits for the start request of the one before: the launch screen asks for the
        // hub, and the hub asks for the login screen.
        Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        Robolectric.buildActivity(LoGoSignInActivity.class, nextStarted(LoGoSignInActivity.class)).setup();
        return Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup();
    }

    /** The Mine tab of a later start with the user's token kept. */
    private static View mineTab(int userId) {
        launch(userId, R.id.rb_My);
        // resetSession cleared this singleton, so the instance returned here is the one this
        // launch created.
        return QuestionMineFragment.getInstance().getView();
    }

    private static ActivityController<PersonaInfoActivity> profile(int userId) {
        click(mineTab(userId).findViewById(R.id.tv_Name));
        return Robolectric.buildActivity(PersonaInfoActivity.class, nextStarted(PersonaInfoActivity.class)).setup();
    }

    private static SettingActivity settings(int userId) {
        click(mineTab(userId).findViewById(R.id.tv_Setting));
        return Robolectric.buildActivity(SettingActivity.class, nextStarted(SettingActivity.class)).setup().get();
    }

    private static AccountSafeActivity accountSafety(int userId) {
        // The same view id opens account safety from the settings screen, and in changeThePassword
        // it opens the password change from the account-safety screen.
        click(settings(userId), R.id.ll_Change_Password);
        return Robolectric.buildActivity(AccountSafeActivity.class, nextStarted(AccountSafeActivity.class)).setup().get();
    }

    private static JsonObject user(int id) {
        // The store's lookup compares string values, so the numeric id is turned into text first.
        return server.store.find("users", "id", String.valueOf(id));
    }

    /** The code the server texted to this phone, read as a person reads the SMS. */
    private static String smsCode(String phone, String type) {
        // A one-element array lets the lambda hand the matched rows back out, since a lambda can
        // capture only effectively final locals.
        List<JsonObject>[] sent = new List[1];
        waitFor(() -> {
            // The server waits on this same store lock (see layOut), so the rows are read while no
            // request is changing them.
            synchronized (server.store) {
                return !(sent[0] = server.store.rows("sms_codes", r -> r.get("phone").getAsString().equals(phone)
                        && r.get("type").getAsString().equals(type))).isEmpty();
            }
        });
        // The first matching row is returned, so each phone and type pair should be asked for only
        // once in the class, because the store keeps rows from earlier tests.
        return sent[0].get(0).get("code").getAsString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static JsonObject tokenUser() {
        // Resolving the stored token through the store shows which account the app actually ended
        // up signed in as.
        return server.store.userByToken(Tools.getToken());
    }

    /** The login button takes one tap a second; a person reads the toast first. */
    private static void pause() {
        try {
            // 1100 ms clears the one-second spacing between taps with a margin.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of being swallowed.
            throw new AssertionError(e);
        }
    }

    @Test
    public void signInHubClearsAStaleTokenAndOpensTheLogin() {
        // A token the server doesn't know, so the launch screen's user-info call is refused.
        Tools.saveToken("no-such-token");
        Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        Intent hub = nextStarted(LoGoSignInActivity.class);
        // The launch screen marks this start of the hub as a log-out.
        assertTrue(hub.getBooleanExtra("logOut", false));
        Robolectric.buildActivity(LoGoSignInActivity.class, hub).setup();
        // One-tap login is unavailable here, so the hub falls back to the password login.
        Intent login = nextStarted(LoginActivity.class);
        // 0 is the password mode; the SMS mode is reached by tapping txt_quick, as smsLogin does.
        assertEquals(0, login.getIntExtra("loginState", -1));
        // The hub cleared the stale token before opening the login screen.
        assertEquals("", Tools.getToken());
    }

    @Test
    public void passwordLogin() {
        LoginActivity login = loginScreen().get();
        type(login, R.id.edt_user, "13800000001");
        type(login, R.id.edt_password, "wrong123");
        // The agreement is required: without it nothing is sent.
        click(login, R.id.txt_button);
        assertEquals("请同意《用户协议》与《隐私政策》", latestToast());
        click(login, R.id.ll_login_agreement);
        // The same login button is tapped again, so the one-second spacing must pass first.
        pause();
        click(login, R.id.txt_button);
        waitFor(() -> "账号或密码错误".equals(latestToast()));
        // The button comes back enabled only once the reply has been handled; a tap before that
        // would be lost.
        waitFor(() -> login.findViewById(R.id.txt_button).isEnabled());
        assertEquals("", Tools.getToken());

        // abc12345 is the right password for the account with this phone.
        type(login, R.id.edt_password, "abc12345");
        pause();
        click(login, R.id.txt_button);
        nextStarted(MainActivity.class);
        assertEquals(1, tokenUser().get("id").getAsInt());
    }

    @Test
    public void smsLogin() {
        LoginActivity login = loginScreen().get();
        // The same screen switches to SMS-code mode, which the title check confirms.
        click(login, R.id.txt_quick);
        assertEquals("验证码登录", ((TextView) login.findViewById(R.id.tv_login_title)).getText().toString());
        type(login, R.id.edt_phone, "13800000002");
        // Requesting a code adds a row to sms_codes, which smsCode then waits for.
        click(login, R.id.txt_get_code);
        type(login, R.id.edt_sms, smsCode("13800000002", "login"));
        click(login, R.id.ll_login_agreement);
        click(login, R.id.txt_button);
        nextStarted(MainActivity.class);
        assertEquals(2, tokenUser().get("id").getAsInt());
    }

    /** WeChat's part: after the user grants the SendAuth request, it opens the app's WXEntryActivity with the code. */
    private static void weChatGrants(ActivityController<LoginActivity> login, String code) {
        // The WeChat app can't be had, so this also shows the "install WeChat" toast; the tap still
        // chooses WeChat as the sign-in type.
        click(login.get(), R.id.img_WeChat);
        // The reply WeChat would send after the user grants access, turned into bundle form for
        // the SDK's message.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "none";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The message is addressed to this app's package so the SDK delivers it here.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        // A context that reports WeChat's package name sends the message, so it arrives as if from
        // WeChat.
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.send(weChat, args);
        // Sending starts WXEntryActivity, which the Robolectric application records as a started
        // activity.
        Intent response = nextStarted(WXEntryActivity.class);
        // This token extra marks the intent as an SDK message that WXEntryActivity handles.
        response.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        Robolectric.buildActivity(WXEntryActivity.class, response).setup();
        // WXEntryActivity passes the result on by starting LoginActivity again; newIntent hands it
        // to the login screen already open, which carries on with the sign-in.
        login.newIntent(nextStarted(LoginActivity.class));
    }

    @Test
    public void weChatLoginBindsAPhoneFirst() {
        // The account already has this phone, so binding attaches the WeChat openid to it rather
        // than making a new one.
        int user = newUser("13900000019");
        ActivityController<LoginActivity> login = loginScreen();
        click(login.get(), R.id.ll_login_agreement);
        weChatGrants(login, "wx-openid-19");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, nextStarted(BindPhoneActivity.class)).setup().get();
        type(bind, R.id.et_Phone, "13900000019");
        click(bind, R.id.tv_Code);
        type(bind, R.id.et_Code, smsCode("13900000019", "other"));
        click(bind, R.id.tv_Affirm);
        nextStarted(MainActivity.class);
        // The token the app now holds belongs to the seeded account.
        assertEquals(user, tokenUser().get("id").getAsInt());

        // Once bound, the same WeChat account signs straight in, on a later start with no token kept.
        Tools.saveToken("");
        Tools.TOKEN = "";
        ActivityController<LoginActivity> again = loginScreen();
        click(again.get(), R.id.ll_login_agreement);
        // The same code carries the same openid, which is now bound, so no bind screen is
        // expected.
        weChatGrants(again, "wx-openid-19");
        nextStarted(MainActivity.class);
        assertEquals(user, tokenUser().get("id").getAsInt());
    }

    @Test
    public void registerAnAccount() {
        LoginActivity login = loginScreen().get();
        click(login, R.id.tv_Sign_In);
        RegisteredAccountActivity register = Robolectric.buildActivity(RegisteredAccountActivity.class,
                nextStarted(RegisteredAccountActivity.class)).setup().get();
        type(register, R.id.edt_phone, "13800000002");
        click(register, R.id.txt_get_code);
        type(register, R.id.edt_sms, smsCode("13800000002", "register"));
        type(register, R.id.edt_password_a, "pass1234");
        type(register, R.id.edt_password_b, "pass1234");
        // The agreement is required: without it nothing is sent.
        click(register, R.id.tv_Affirm);
        assertEquals("请同意《用户协议》与《隐私政策》", latestToast());
        ((CheckBox) register.findViewById(R.id.cb_registered_check_agreement)).setChecked(true);
        // A phone that has an account already is refused with the server's msg.
        click(register, R.id.tv_Affirm);
        // 13800000002 already has an account (smsLogin signs in with it), so the server refuses to
        // register it.
        waitFor(() -> "该手机号已注册".equals(latestToast()));
        assertFalse(register.isFinishing());

        // Another phone, once the code button has counted its minute down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        type(register, R.id.edt_phone, "13900000011");
        click(register, R.id.txt_get_code);
        type(register, R.id.edt_sms, smsCode("13900000011", "register"));
        // The agreement box and both passwords are still filled in from the first attempt.
        click(register, R.id.tv_Affirm);
        nextStarted(LoginActivity.class);
        // The store keeps the password exactly as it was typed.
        assertEquals("pass1234", server.store.find("users", "phone", "13900000011").get("password").getAsString());
    }

    @Test
    public void resetThePassword() {
        int user = newUser("13900000012");
        LoginActivity login = loginScreen().get();
        click(login, R.id.txt_forget);
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                nextStarted(ResetPasswordActivity.class)).setup().get();
        type(reset, R.id.edt_phone, "13900000012");
        click(reset, R.id.txt_get_code);
        type(reset, R.id.edt_sms, smsCode("13900000012", "forget"));
        type(reset, R.id.edt_password_a, "newpass99");
        type(reset, R.id.edt_password_b, "newpass99");
        click(reset, R.id.txt_button);
        nextStarted(LoginActivity.class);
        // The new password was saved on the account that newUser made.
        assertEquals("newpass99", user(user).get("password").getAsString());
    }

    @Test
    public void logOutEndsTheTokenAndLeadsToSignIn() {
        SettingActivity setting = settings(newUser("13900000013"));
        String token = Tools.getToken();
        click(setting, R.id.tv_Exit);
        // Log-out asks for confirmation in a dialog first.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_Confirm));
        Intent signIn = nextStarted(LoGoSignInActivity.class);
        assertTrue(signIn.getBooleanExtra("logOut", false));
        Robolectric.buildActivity(LoGoSignInActivity.class, signIn).setup();
        nextStarted(LoginActivity.class);
        assertEquals("", Tools.getToken());
        // The server no longer accepts the old token.
        assertNull(server.store.userByToken(token));
    }

    @Test
    public void editTheNickname() {
        int user = newUser("13900000014");
        // The controller is kept so that the edited value can be handed back to this same screen
        // later.
        ActivityController<PersonaInfoActivity> controller = profile(user);
        PersonaInfoActivity persona = controller.get();
        TextView nickname = persona.findViewById(R.id.tv_NickName);
        // 学员 is the nickname that newUser gives every account.
        waitFor(() -> "学员".equals(nickname.getText().toString()));
        click(persona, R.id.ll_NickName);
        ChangeUserInfoActivity change = Robolectric.buildActivity(ChangeUserInfoActivity.class,
                nextStarted(ChangeUserInfoActivity.class)).setup().get();
        type(change, R.id.et_Info, "小红");
        click(change, R.id.tv_Confirm);
        // The edit screen returns the value by starting the profile screen again; newIntent
        // delivers it to the open one, which shows it without saving it.
        controller.newIntent(nextStarted(PersonaInfoActivity.class));
        assertEquals("小红", nickname.getText().toString());
        // Only this title-bar action sends the nickname to the server.
        click(persona, R.id.tv_title_bar_right);
        waitFor(() -> "保存成功".equals(latestToast()));
        assertEquals("小红", user(user).get("nickname").getAsString());
    }

    @Test
    public void changeTheBoundPhone() {
        int user = newUser("13900000015");
        PersonaInfoActivity persona = profile(user).get();
        TextView phone = persona.findViewById(R.id.tv_Phone);
        waitFor(() -> "13900000015".equals(phone.getText().toString()));
        click(persona, R.id.ll_Change_Phone);
        // Both intents are kept because the results are passed back by hand further down.
        Intent toCheck = nextStarted(CheckPhoneActivity.class);
        CheckPhoneActivity check = Robolectric.buildActivity(CheckPhoneActivity.class, toCheck).setup().get();
        click(check, R.id.tv_Send_Code);
        // The first code goes to the phone that is bound now; the second goes to the new phone.
        type(check, R.id.et_Code, smsCode("13900000015", "other"));
        click(check, R.id.tv_Affirm);
        Intent toChange = nextStarted(ChangePhoneActivity.class);
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, toChange).setup().get();
        type(change, R.id.et_Phone, "13900000016");
        click(change, R.id.tv_Send_Code);
        type(change, R.id.et_Code, smsCode("13900000016", "other"));
        click(change, R.id.tv_Affirm);
        waitFor(change::isFinishing);
        assertEquals("13900000016", user(user).get("phone").getAsString());

        // Robolectric doesn't deliver activity results by itself, so they are passed back in the
        // order the screens close: the change screen's result goes to the check screen, then the
        // check screen's result goes to the profile.
        shadowOf(check).receiveResult(toChange, shadowOf(change).getResultCode(), null);
        shadowOf(persona).receiveResult(toCheck, shadowOf(check).getResultCode(), null);
        assertEquals("13900000016", phone.getText().toString());
    }

    @Test
    public void changeThePassword() {
        int user = newUser("13900000017");
        click(accountSafety(user), R.id.ll_Change_Password);
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class,
                nextStarted(ChangePasswordActivity.class)).setup().get();
        // The tip masks the middle four digits: 13900000017 is shown as 139****0017.
        assertEquals("为保账号安全，须短信验证139****0017", ((TextView) change.findViewById(R.id.tv_Tip)).getText().toString());
        click(change, R.id.tv_Send_Code);
        // A password change uses the same code type as the reset.
        type(change, R.id.et_Code, smsCode("13900000017", "forget"));
        type(change, R.id.et_edtPasswordA, "changed88");
        type(change, R.id.et_edtPasswordB, "changed88");
        click(change, R.id.tv_Confirm);
        // After the change the app sends the user back to the login screen.
        nextStarted(LoginActivity.class);
        assertEquals("changed88", user(user).get("password").getAsString());
    }

    @Test
    public void deleteTheAccount() {
        int user = newUser("13900000018");
        AccountSafeActivity safe = accountSafety(user);
        String token = Tools.getToken();
        click(safe, R.id.ll_Delete);
        DeleteUserActivity delete = Robolectric.buildActivity(DeleteUserActivity.class,
                nextStarted(DeleteUserActivity.class)).setup().get();
        // The delete screen shows the account's phone.
        assertEquals("13900000018", ((TextView) delete.findViewById(R.id.tv_account)).getText().toString());
        click(delete, R.id.tv_Exit);
        // Deletion asks for confirmation in a dialog first.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm));
        assertTrue(nextStarted(LoGoSignInActivity.class).getBooleanExtra("logOut", false));
        // The server removed both the account row and its token.
        assertNull(user(user));
        assertNull(server.store.userByToken(token));
    }

    @Test
    public void unbindWeChat() {
        int user = newUser("13900000020");
        // A binding row is written straight into the store, as if WeChat had been bound on an
        // earlier run.
        JsonObject binding = new JsonObject();
        binding.addProperty("user_id", user);
        binding.addProperty("bind_type", "wechat");
        binding.addProperty("openid", "wx-openid-20");
        server.store.table("bindings").add(binding);

        PersonaInfoActivity persona = profile(user).get();
        TextView unbind = persona.findViewById(R.id.tv_Unbind_WeChat);
        // The unbind view appears only once the profile reply reports the binding.
        waitFor(() -> unbind.getVisibility() == View.VISIBLE);
        click(unbind);
        waitFor(() -> "已解除微信绑定".equals(unbind.getText().toString()));
        // Unbinding deleted every binding row this user had.
        assertTrue(server.store.rows("bindings", b -> b.get("user_id").getAsInt() == user).isEmpty());
    }
}
