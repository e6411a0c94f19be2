/*
 * Robolectric tests of what happens from the app's start: the consent dialogs of a first run,
 * refusing them, the guide's tourist entry, a later run with a stored token, signing in again
 * after a token runs out, and the version check with its download and forced update. Screens are
 * built one after another from the intent each one starts, and dialogs are taken from ShadowDialog
 * as the latest one shown. The update tests raise the server's version record, and
 * currentVersionAgain puts it back after each test so later launches do not meet the update
 * dialog.
 */
package com.belnetia.question_jszg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.base.MainApplication;
import com.belnetia.question_jszg.ui.activity.GuideActivity;
import com.belnetia.question_jszg.ui.activity.LaunchActivity;
import com.belnetia.question_jszg.ui.activity.LoGoSignInActivity;
import com.belnetia.question_jszg.ui.activity.LoginActivity;
import com.belnetia.question_jszg.ui.activity.PersonaInfoActivity;
import com.belnetia.question_jszg.ui.activity.ServiceAgreementActivity;
import com.belnetia.question_jszg.ui.fragment.QuestionHomeFragment;
import com.belnetia.question_jszg.ui.fragment.QuestionMineFragment;
import com.belnetia.question_jszg.utils.Tools;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The first run, a later run with a stored token, an expired token, the update check. */
public class StartTest extends AppTest {

    /** LaunchActivity as the launcher starts it. */
    private static LaunchActivity start() {
        // ACTION_MAIN with CATEGORY_LAUNCHER is the intent the home screen sends, so
        // LaunchActivity sees the same start a user's tap would give.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
    }

    @After
    public void currentVersionAgain() {
        // Runs after every test and resets both fields, because the update tests change the
        // version record that every later launch checks.
        server.store.object("version").addProperty("last_version", "1.0");
        server.store.object("version").addProperty("forced_update", "0");
    }

    @Test
    public void firstRunShowsTheTermsAndStoresTheConsent() {
        start();
        // A fresh start shows the privacy dialog first, holding the agreement link and the accept
        // and refuse buttons.
        Dialog privacy = ShadowDialog.getLatestDialog();
        click(privacy.findViewById(R.id.tv_user_agreement));
        ServiceAgreementActivity terms = Robolectric.buildActivity(ServiceAgreementActivity.class,
                nextStarted(ServiceAgreementActivity.class)).setup().get();
        WebView page = terms.findViewById(R.id.wv_service_agreement);
        assertEquals("https://www.app-site.example/h5agree/useragree-ztk.html", shadowOf(page).getLastLoadedUrl());

        // Accepting swaps the privacy dialog for a permission dialog; assertNotSame shows a new
        // dialog came up rather than the old one staying.
        click(privacy.findViewById(R.id.tv_Understand));
        Dialog permission = ShadowDialog.getLatestDialog();
        assertNotSame(privacy, permission);
        click(permission.findViewById(R.id.tv_permission_open));
        nextStarted(GuideActivity.class);
        // The isFirst flag is read with true as its default, so it passes only if the consent
        // really wrote false.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("isFirst", Context.MODE_PRIVATE).getBoolean("isFirst", true));
    }

    @Test
    public void refusingTheTermsEndsTheStartAndAsksAgain() {
        LaunchActivity launch = start();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_Refuse));
        // Refusing finishes the launch screen without storing consent, so the second start shows
        // the privacy dialog again, recognised by its accept button.
        assertTrue(launch.isFinishing());
        start();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_Understand));
    }

    @Test
    public void guideEntersAsTouristAndIsSentToSignIn() {
        start();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_Understand));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_permission_open));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, nextStarted(GuideActivity.class)).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        // The enter button sits on the third guide page, index 2.
        pager.setCurrentItem(2);
        // The pager creates pages as it moves to them, so the wait covers both the fragment and
        // its view before the button is tapped.
        waitFor(() -> page(guide, 2) != null && page(guide, 2).getView() != null);
        page(guide, 2).getView().findViewById(R.id.img_Guide).performClick();
        // Entering from the guide makes the user a tourist.
        assertTrue(Tools.isTourist);

        // As a tourist the main screen sends the user to sign-in with logOut set, and the sign-in
        // screen goes on to the login screen.
        Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup();
        Intent signIn = nextStarted(LoGoSignInActivity.class);
        assertTrue(signIn.getBooleanExtra("logOut", false));
        Robolectric.buildActivity(LoGoSignInActivity.class, signIn).setup();
        nextStarted(LoginActivity.class);
    }

    /**
     * Finds a guide page by the tag FragmentPagerAdapter gives its fragments,
     * android:switcher:<pager id>:<position>; it is null until the pager has made that page.
     */
    private static Fragment page(GuideActivity guide, int index) {
        return guide.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_guide + ":" + index);
    }

    @Test
    public void laterRunWithStoredTokenShowsTheUsersSubject() {
        launch(1);
        // With a stored token the home header shows the user's subject once loaded, and the user
        // is not a tourist.
        waitFor(() -> "小学教师资格".equals(text(QuestionHomeFragment.getInstance().getView(), R.id.tv_question_home_subject_name)));
        assertFalse(Tools.isTourist);
    }

    /** The token runs out while the app is in use: sign in again, and the app goes on where it was. */
    @Test
    public void expiredTokenSignsInAgainAndGoesBack() {
        // A later start sets up the SDKs the login screen uses (the test's app was made before laterRun).
        ((MainApplication) RuntimeEnvironment.getApplication()).initSDK();
        launch(1, R.id.rb_My);
        // The server forgets the current token, so the profile screen's first request is refused.
        server.store.dropToken(Tools.getToken());
        click(QuestionMineFragment.getInstance().getView().findViewById(R.id.tv_Name));
        PersonaInfoActivity profile = Robolectric.buildActivity(PersonaInfoActivity.class,
                nextStarted(PersonaInfoActivity.class)).setup().get();
        // The refusal leads to sign-in with tokenExpire set, and the profile screen that met it is
        // finished.
        Intent signIn = nextStarted(LoGoSignInActivity.class);
        assertTrue(signIn.getBooleanExtra("tokenExpire", false));
        assertTrue(profile.isFinishing());
        Robolectric.buildActivity(LoGoSignInActivity.class, signIn).setup();

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.edt_user)).setText("13800000001");
        ((EditText) login.findViewById(R.id.edt_password)).setText("abc12345");
        // The agreement box is ticked before the login button, in that order.
        click(login, R.id.ll_login_agreement);
        click(login, R.id.txt_button);
        waitFor(login::isFinishing);
        // The new token belongs to user 1, the account whose phone number and password were typed.
        assertEquals(1, server.store.userByToken(Tools.getToken()).get("id").getAsInt());
        // Login only finishes its screen: no other screen starts, so the app is back where it was.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        // A server version above the app's own makes the launch show the update dialog.
        server.store.object("version").addProperty("last_version", "9.0");
        MainActivity main = launch(1);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题", ((TextView) update.findViewById(R.id.tv_Content)).getText().toString());
        // Storage permission is granted before the confirm tap.
        grantStorage();
        click(update.findViewById(R.id.tv_Confirm));

        // The installer is asked for with the package-archive type and a FileProvider content
        // address for the saved file.
        Intent install = nextInstall();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.belnetia.question_jszg.fileprovider/update/skwl.apk", install.getData().toString());
        // The saved file holds exactly the bytes the server returned for the update.
        File apk = new File(main.getExternalFilesDir("update"), "skwl.apk");
        assertEquals("stand-in APK", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        // Then the app ends, for the installer to replace it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Half a second of main-looper time lets the delayed end run; ShadowProcess records the
        // kill instead of stopping the test.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void cancellingAForcedUpdateEndsTheApp() {
        server.store.object("version").addProperty("last_version", "9.0");
        server.store.object("version").addProperty("forced_update", "1");
        launch(1);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The process is alive before the tap, so the kill checked next comes from cancelling the
        // forced update.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_Cancel));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** The install screen the app asked Android for. */
    static Intent nextInstall() {
        // A one-element array carries the match out of the lambda, which can only capture
        // effectively final locals.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Each pass drains the started intents until an ACTION_VIEW one turns up; intents for
            // other screens started before it are taken and dropped.
            for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
