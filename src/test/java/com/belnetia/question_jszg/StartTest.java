package com.belnetia.question_jszg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.ui.activity.GuideActivity;
import com.belnetia.question_jszg.ui.activity.LaunchActivity;
import com.belnetia.question_jszg.ui.activity.LoGoSignInActivity;
import com.belnetia.question_jszg.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1-4: the first run, a later run with a stored token, an expired token, the update check. */
public class StartTest extends AppTest {

    private static LaunchActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
    }

    @Test
    public void firstRunPassesTheDialogsAndTheGuideToSignIn() {
        launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.tv_Understand).performClick();
        Dialog permission = ShadowDialog.getLatestDialog();
        assertNotSame(privacy, permission);
        permission.findViewById(R.id.tv_permission_open).performClick();

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, nextStarted(GuideActivity.class)).setup().get();
        androidx.viewpager.widget.ViewPager pager = guide.findViewById(R.id.vp_guide);
        pager.setCurrentItem(2);
        waitFor(() -> page(guide, 2) != null && page(guide, 2).getView() != null);
        page(guide, 2).getView().findViewById(R.id.img_Guide).performClick();

        Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup();
        Intent signIn = nextStarted(LoGoSignInActivity.class);
        assertTrue(signIn.getBooleanExtra("logOut", false));
        Robolectric.buildActivity(LoGoSignInActivity.class, signIn).setup();
        nextStarted(LoginActivity.class);
    }

    private static Fragment page(GuideActivity guide, int index) {
        return guide.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_guide + ":" + index);
    }

    @Test
    public void laterRunWithStoredTokenShowsTheUsersSubject() {
        laterRun();
        signIn(1);
        launch();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup().get();
        waitFor(() -> {
            TextView subject = main.findViewById(R.id.tv_question_home_subject_name);
            return subject != null && "小学教师资格".equals(subject.getText().toString());
        });
    }

    @Test
    public void unknownTokenLeadsToSignIn() {
        laterRun();
        com.belnetia.question_jszg.utils.Tools.saveToken("no-such-token");
        launch();
        assertTrue(nextStarted(LoGoSignInActivity.class).getBooleanExtra("logOut", false));
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() {
        server.store.object("version").addProperty("last_version", "9.0");
        try {
            laterRun();
            signIn(1);
            Robolectric.buildActivity(MainActivity.class).setup();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_Content);
            assertEquals("修复已知问题", content.getText().toString());
        } finally {
            server.store.object("version").addProperty("last_version", "1.0");
        }
    }
}
