/*
 * Robolectric tests of the Mine tab and the screens it opens: profile and hotline, settings cache
 * and update, help and feedback, invitation, daily sign-in points, study plans, materials,
 * learning records and messages. Most tests go in through mineTab, which launches the main screen
 * on the Mine tab and waits until the phone field is filled. They then follow each started intent
 * into the next screen and check its views, toasts and dialogs, and the rows in server.store. The
 * invitation test instead runs the first launch through firstRunSignIn, changes the store's invite
 * source only for that run, and restores it in a finally block. confirmPicker and the text and
 * shows helpers read the latest dialog and views without throwing while pages fill.
 */
package com.belnetia.question_jszg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.ui.activity.AddPlanActivity;
import com.belnetia.question_jszg.ui.activity.GuideActivity;
import com.belnetia.question_jszg.ui.activity.HelpFeedbackActivity;
import com.belnetia.question_jszg.ui.activity.IntegralActivity;
import com.belnetia.question_jszg.ui.activity.InvitationActivity;
import com.belnetia.question_jszg.ui.activity.LaunchActivity;
import com.belnetia.question_jszg.ui.activity.LearningRecordActivity;
import com.belnetia.question_jszg.ui.activity.LearningTimeActivity;
import com.belnetia.question_jszg.ui.activity.LoGoSignInActivity;
import com.belnetia.question_jszg.ui.activity.LoginActivity;
import com.belnetia.question_jszg.ui.activity.MessageActivity;
import com.belnetia.question_jszg.ui.activity.MyDataActivity;
import com.belnetia.question_jszg.ui.activity.OpinionActivity;
import com.belnetia.question_jszg.ui.activity.PDFActivity;
import com.belnetia.question_jszg.ui.activity.PlanAssociatedActivity;
import com.belnetia.question_jszg.ui.activity.RegisteredAccountActivity;
import com.belnetia.question_jszg.ui.activity.SettingActivity;
import com.belnetia.question_jszg.ui.activity.StewardActivity;
import com.belnetia.question_jszg.ui.activity.StudyRecordActivity;
import com.belnetia.question_jszg.ui.activity.WebActivity;
import com.belnetia.question_jszg.ui.fragment.MyInformationPlanFragment;
import com.belnetia.question_jszg.ui.fragment.QuestionMineFragment;
import com.belnetia.question_jszg.update.ui.CourseDetailsActivity;
import com.belnetia.question_jszg.utils.FileUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;

/** The Mine tab and its screens. Every test starts on a later run (or, for registering, the first run). */
public class MineTest extends AppTest {

    /** The Mine tab's page in a later run, once the user's profile has filled it. */
    private static View mineTab(int userId) {
        // The phone field fills only when the profile arrives, so its text is the sign that the
        // tab has loaded.
        launch(userId, R.id.rb_My);
        View mine = QuestionMineFragment.getInstance().getView();
        waitFor(() -> text(mine, R.id.tv_Phone).length() > 0);
        return mine;
    }

    /**
     * An empty string for a missing view, so polled conditions need no null check.
     */
    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** Whether a TextView under root shows exactly this text. */
    private static boolean shows(View root, String text) {
        return withText(root, text) != null;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Confirms the picker dialog that is showing, at its initial value (today, now). */
    private static void confirmPicker() {
        // Takes the most recent dialog, so it must be called right after the tap that opens the
        // picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        withText(picker.getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void mineTabShowsTheUserAndDialsTheHotline() {
        View mine = mineTab(1);
        assertEquals("小明", text(mine, R.id.tv_Name));
        assertEquals("13800000001", text(mine, R.id.tv_Phone));
        // The hotline from the server, dialled.
        assertEquals("4000000000", text(mine, R.id.tv_Customer_Phone));
        click(mine.findViewById(R.id.ll_Customer_Phone));
        // The dial intent is read straight from the application, not through nextStarted.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number shown is the one dialled, as a tel: URI.
        assertEquals("tel:4000000000", dial.getData().toString());
    }

    @Test
    public void settingsShowAndClearTheCache() throws IOException {
        View mine = mineTab(1);
        // A picture in Glide's disk cache, next to what Glide keeps there itself.
        File cache = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "picture.0"))) {
            out.write(new byte[2048]);
        }
        // The expected size adds up every file in the folder, so files that were already there
        // count too, and the check below needs only "at least 2048".
        long size = 0;
        for (File file : cache.listFiles()) {
            size += file.length();
        }
        click(mine.findViewById(R.id.tv_Setting));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, nextStarted(SettingActivity.class)).setup().get();
        assertEquals(FileUtils.formatSize(size), text(settings, R.id.tv_Cache));
        assertTrue(size >= 2048);

        click(settings, R.id.ll_Clear_Cache);
        // The confirm button of the dialog the clear button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_Confirm).performClick();
        // Once cleared, the label reads the formatted zero size "0B".
        waitFor(() -> "0B".equals(text(settings, R.id.tv_Cache)));
        assertEquals("缓存清理成功", latestToast());
        assertFalse(new File(cache, "picture.0").exists());
    }

    @Test
    public void aNewerVersionFromTheSettingsIsFetchedIntoTheAppsOwnFolder() {
        View mine = mineTab(1);
        // The tab is left to settle before the store's version changes, so the settings check is
        // the one that sees the change.
        settle();
        // A version number "9.0" in the store, which the app is expected to offer as an update.
        server.store.object("version").addProperty("last_version", "9.0");
        click(mine.findViewById(R.id.tv_Setting));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, nextStarted(SettingActivity.class)).setup().get();
        click(settings, R.id.ll_Version);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Permission is granted before confirming, so the download can start at once.
        grantStorage();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_Confirm));

        // StartTest.nextInstall returns the install intent the update triggers.
        Intent install = StartTest.nextInstall();
        // The APK is shared through the app's file provider under the "update" path, named from
        // the version: skwl_v9.0.apk.
        assertEquals("content://com.belnetia.question_jszg.fileprovider/update/skwl_v9.0.apk", install.getData().toString());
        // The file itself sits in the app's external files folder "update".
        assertTrue(new File(settings.getExternalFilesDir("update"), "skwl_v9.0.apk").isFile());
    }

    @Test
    public void shortFeedbackIsRefusedAndALongerOneWithAPictureReachesTheServer() throws IOException {
        View mine = mineTab(1);
        click(mine.findViewById(R.id.tv_Help_Feedback));
        HelpFeedbackActivity help = Robolectric.buildActivity(HelpFeedbackActivity.class, nextStarted(HelpFeedbackActivity.class)).setup().get();
        waitFor(() -> shows(root(help), "如何修改密码") && shows(root(help), "题库有效期") && shows(root(help), "账号问题"));
        row(withText(root(help), "如何修改密码")).performClick();
        Intent answer = nextStarted(WebActivity.class);
        assertEquals("问题与反馈", answer.getStringExtra("tag"));
        assertTrue(answer.getStringExtra("content").contains("账号与安全"));
        click(help, R.id.ll_Feedback);
        OpinionActivity opinion = Robolectric.buildActivity(OpinionActivity.class, nextStarted(OpinionActivity.class)).setup().get();

        ((EditText) opinion.findViewById(R.id.et_Describe)).setText("太短了");
        // Three characters is below the five required, so the screen shows the toast and sends
        // nothing.
        click(opinion, R.id.tv_Submit);
        assertEquals("请输入5个字以上的描述", latestToast());
        assertNull(server.store.find("feedbacks", "feedback_content", "太短了"));

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "screen.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        click(opinion, R.id.rl_Add_Picture);
        // The gallery was started for a result, and its intent is taken so the reply matches its
        // request code.
        Intent gallery = shadowOf(opinion).getNextStartedActivityForResult().intent;
        // The picked picture comes back as a file URI in the result data.
        shadowOf(opinion).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // One of at most five pictures is attached: "1/5".
        waitFor(() -> "1/5".equals(text(opinion, R.id.tv_Picture_Number)));

        ((EditText) opinion.findViewById(R.id.et_Describe)).setText("做题页面的字体太小了");
        click(opinion, R.id.tv_Submit);
        // A submit that is accepted closes the screen.
        waitFor(opinion::isFinishing);
        JsonObject feedback = server.store.find("feedbacks", "feedback_content", "做题页面的字体太小了");
        String url = feedback.getAsJsonArray("feedback_img_url").get(0).getAsString();
        // The upload is stored under the server's base URL, so the feedback row holds the uploaded
        // picture and not a local path.
        assertTrue(url.startsWith(server.baseUrl() + "/uploads/feedback/"));
    }

    /**
     * A friend installs the app from user 1's invitation (the install's source, which the server
     * knows, is user 1's) and registers on the first run; user 1's invitation record lists them.
     */
    @Test
    public void aFriendRegisteringFromTheInvitationIsListedInTheInvitationRecord() {
        JsonObject invite = server.store.object("invite");
        // The invite's source is changed for this run only; the finally block sets it back to "1"
        // even when the flow fails.
        invite.addProperty("source_id", "2");
        try {
            LoginActivity login = firstRunSignIn();
            click(login, R.id.tv_Sign_In);
            RegisteredAccountActivity register = Robolectric.buildActivity(RegisteredAccountActivity.class,
                    nextStarted(RegisteredAccountActivity.class)).setup().get();
            ((EditText) register.findViewById(R.id.edt_phone)).setText("13900000031");
            click(register, R.id.txt_get_code);
            // Registering sends an SMS code that the server stores; the test reads it from the
            // store to type it in.
            waitFor(() -> server.store.find("sms_codes", "phone", "13900000031") != null);
            ((EditText) register.findViewById(R.id.edt_sms)).setText(server.store.find("sms_codes", "phone", "13900000031").get("code").getAsString());
            ((EditText) register.findViewById(R.id.edt_password_a)).setText("pass1234");
            ((EditText) register.findViewById(R.id.edt_password_b)).setText("pass1234");
            ((CheckBox) register.findViewById(R.id.cb_registered_check_agreement)).setChecked(true);
            click(register, R.id.tv_Affirm);
            // Registration leads back to the login screen.
            nextStarted(LoginActivity.class);
        } finally {
            invite.addProperty("source_id", "1");
        }

        View mine = mineTab(1);
        click(mine.findViewById(R.id.tv_Invitation));
        InvitationActivity invitation = Robolectric.buildActivity(InvitationActivity.class, nextStarted(InvitationActivity.class)).setup().get();
        // The new phone 13900000031 is shown masked, with the first three and last four digits
        // kept: 139****0031. The enrolled count is 1.
        waitFor(() -> shows(root(invitation), "139****0031") && "1人".equals(text(invitation, R.id.tv_Enrollment)));
    }

    @Test
    public void signingInAddsPointsOnceADayWhichThePointsScreenLists() {
        // A new user has not signed in today, so the button starts enabled.
        View mine = mineTab(newUser());
        TextView signIn = mine.findViewById(R.id.tv_Sign_In);
        waitFor(() -> "签到".equals(signIn.getText().toString()) && signIn.isEnabled());
        click(signIn);
        // One sign-in adds 5 points, and the button shows it is done.
        waitFor(() -> "已签到".equals(signIn.getText().toString()) && "5".equals(text(mine, R.id.tv_Coin)));
        assertFalse(signIn.isEnabled());

        // Back on the tab later the same day, the server's status keeps the button off.
        MainActivity main = (MainActivity) QuestionMineFragment.getInstance().getActivity();
        // Switching away and back makes the tab query the server's sign-in status again.
        click(main, R.id.rb_Home_Page);
        click(main, R.id.rb_My);
        settle();
        assertEquals("已签到", signIn.getText().toString());
        assertFalse(signIn.isEnabled());

        // The points screen shows the same total and a sign-in entry of +5.
        click(mine.findViewById(R.id.ll_Coin));
        IntegralActivity points = Robolectric.buildActivity(IntegralActivity.class, nextStarted(IntegralActivity.class)).setup().get();
        assertEquals("5", text(points, R.id.tv_Integral));
        waitFor(() -> shows(root(points), "每日签到"));
        assertTrue(shows(root(points), "+5"));
    }

    @Test
    public void planAddedForADateIsListedThereAndDeletedInBulk() {
        // The user holds a question bank, which the plan is about.
        paidOrder(1, 101);
        View mine = mineTab(1);
        click(mine.findViewById(R.id.tv_Steward));
        // The controller is kept so the screen can receive a new intent later, when the add screen
        // returns to it.
        ActivityController<StewardActivity> stewardController = Robolectric.buildActivity(StewardActivity.class, nextStarted(StewardActivity.class)).setup();
        StewardActivity steward = stewardController.get();
        // The seeded plan's row shows the date and time on two lines.
        waitFor(() -> shows(root(steward), "2024-01-15\n20:00"));
        row(withText(root(steward), "2024-01-15\n20:00")).performClick();
        AddPlanActivity details = Robolectric.buildActivity(AddPlanActivity.class, nextStarted(AddPlanActivity.class)).setup().get();
        waitFor(() -> "复习综合素质".equals(text(details, R.id.et_Remark)));

        click(steward, R.id.img_Add);
        ActivityController<AddPlanActivity> addController = Robolectric.buildActivity(AddPlanActivity.class, nextStarted(AddPlanActivity.class)).setup();
        AddPlanActivity add = addController.get();
        // Both pickers are confirmed at their initial values, so the new plan is for today.
        click(add, R.id.tv_Date);
        confirmPicker();
        click(add, R.id.tv_Time);
        confirmPicker();
        String today = LocalDate.now().toString();
        assertEquals(today, text(add, R.id.tv_Date));
        click(add, R.id.tv_Associated);
        // The link screen lists the user's banks in a fragment reached through its static getter.
        Robolectric.buildActivity(PlanAssociatedActivity.class, nextStarted(PlanAssociatedActivity.class)).setup();
        View banks = MyInformationPlanFragment.getMyInformationPlanFragment().getView();
        String bank = "小学综合素质考前密押题库";
        waitFor(() -> shows(banks, bank));
        // Ticks the first bank's checkbox, which sends the choice back to the add screen.
        banks.findViewById(R.id.cb_Select).performClick();
        // The add screen is brought back by a new intent on the same instance, so `add` holds the
        // chosen bank.
        addController.newIntent(nextStarted(AddPlanActivity.class));
        assertEquals(bank, text(add, R.id.tv_Associated));
        ((EditText) add.findViewById(R.id.et_Remark)).setText("看完第一章");
        click(add, R.id.tv_Save);
        // Saving returns to the existing plan screen through a new intent as well.
        stewardController.newIntent(nextStarted(StewardActivity.class));
        settle();

        // Choosing today in the date picker lists today's plans, where the new one shows by its
        // bank and the 2024 plan does not.
        click(steward, R.id.tv_Date);
        confirmPicker();
        waitFor(() -> shows(root(steward), bank));
        assertFalse(shows(root(steward), "2024-01-15\n20:00"));

        // Edit mode, select all, delete, then the second Edit tap, all acting on today's list
        // only.
        click(steward, R.id.tv_Edit);
        click(steward, R.id.tv_All_Select);
        click(steward, R.id.tv_Delete);
        click(steward, R.id.tv_Edit);
        waitFor(() -> server.store.rows("user_plans", p -> today.equals(p.get("exec_date").getAsString())).isEmpty());
        // Only today's plans were deleted: user 1 still has one plan, the seeded one.
        assertEquals(1, server.store.rows("user_plans", p -> "1".equals(p.get("user_id").getAsString())).size());
    }

    @Test
    public void materialDownloadsAndOpens() throws IOException {
        grantStorage();
        View mine = mineTab(1);
        click(mine.findViewById(R.id.tv_My_Data));
        MyDataActivity materials = Robolectric.buildActivity(MyDataActivity.class, nextStarted(MyDataActivity.class)).setup().get();
        waitFor(() -> shows(root(materials), "小学综合素质考点精讲.pdf"));
        // The first tap downloads, and the label then reads "打开"; the second tap opens the file.
        click(materials, R.id.tv_question_group_file_download_state);
        waitFor(() -> "打开".equals(text(materials, R.id.tv_question_group_file_download_state)));
        click(materials, R.id.tv_question_group_file_download_state);
        Intent open = nextStarted(PDFActivity.class);
        File file = new File(open.getStringExtra("pdf_path"));
        // A saved PDF starts with the "%PDF" header.
        assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8").startsWith("%PDF"));
        // The screen opens on the file (drawing it needs the viewer's native library, absent here).
        assertFalse(Robolectric.buildActivity(PDFActivity.class, open).setup().get().isFinishing());
    }

    /**
     * Ten minutes of a lesson watched and a paper done: the learning record, the study time and the
     * study file (学习档案) with its practice and course tabs show them.
     */
    @Test
    public void learningRecordsStudyTimeAndTheStudyFileShowWhatWasDone() {
        int user = newUser();
        signIn(user);
        paidOrder(user, 201);
        // A done paper (status "1") for exam 201 on this user's account, which the study file
        // should list with its start time.
        JsonObject paper = new JsonObject();
        paper.addProperty("user_id", String.valueOf(user));
        paper.addProperty("exam_id", "201");
        paper.addProperty("classroom_id", "");
        paper.addProperty("status", "1");
        paper.addProperty("start_time", "2025-03-01 09:00:00");
        paper.addProperty("cost_time", 90);
        paper.addProperty("day", "2025-03-01");
        server.store.insert("log_exams", paper);
        // Leaving the player posts the position reached.
        ActivityController<CourseDetailsActivity> player = openPlayer(1, 2);
        waitFor(() -> video(player.get()).isPlaying());
        // Moves the main looper's clock ahead ten minutes while the video plays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        // Pausing and stopping the player is what posts the record.
        player.pause().stop();
        waitFor(() -> !server.store.rows("course_records", r -> r.get("user_id").getAsString().equals(String.valueOf(user))).isEmpty());
        // The record's creation time is what the learning record must show.
        String watched = server.store.rows("course_records", r -> r.get("user_id").getAsString().equals(String.valueOf(user)))
                .get(0).get("created_at").getAsString();
        View mine = QuestionMineFragment.getInstance().getView();

        click(mine.findViewById(R.id.tv_Learning_Record));
        LearningRecordActivity records = Robolectric.buildActivity(LearningRecordActivity.class, nextStarted(LearningRecordActivity.class)).setup().get();
        waitFor(() -> shows(root(records), "学习时长：10分钟"));
        assertTrue(shows(root(records), "学习时间：" + watched));
        assertTrue(shows(root(records), "【小学综合素质精讲】"));
        assertTrue(shows(root(records), "职业理念与职业道德"));

        click(mine.findViewById(R.id.tv_Learning_Time));
        LearningTimeActivity time = Robolectric.buildActivity(LearningTimeActivity.class, nextStarted(LearningTimeActivity.class)).setup().get();
        // Ten minutes is 10/60 = 0.1667 hours, which shows as 0.17 at two decimals.
        waitFor(() -> shows(root(time), "0.17小时") && shows(root(time), LocalDate.now().toString()));
        assertTrue(shows(root(time), "10分钟"));

        click(mine.findViewById(R.id.tv_Study_Record));
        StudyRecordActivity file = Robolectric.buildActivity(StudyRecordActivity.class, nextStarted(StudyRecordActivity.class)).setup().get();
        RecyclerView papers = file.findViewById(R.id.rv_subject_record);
        waitFor(() -> rowWith(papers, "第一节 教育观") != null);
        View done = rowWith(papers, "第一节 教育观");
        assertTrue(rowText(done).contains("2025-03-01 09:00:00"));
        // Tapping the row opens its statistics section.
        click(done.findViewById(R.id.ll_subject_root));
        waitFor(() -> done.findViewById(R.id.ll_subject_statistic).getVisibility() == View.VISIBLE);
        // None of the paper's three questions was answered.
        assertEquals("3题", text(done, R.id.tv_subject_count_not_finish));

        // The second tab holds the course records.
        tapTab(file.findViewById(R.id.tablayout), 1);
        RecyclerView lessons = file.findViewById(R.id.rv_lessons_record);
        waitFor(() -> rowWith(lessons, "小学综合素质精讲") != null);
        View course = rowWith(lessons, "小学综合素质精讲");
        assertTrue(rowText(course).contains("25.00%"));
    }

    @Test
    public void messagesShowTheirRows() {
        View mine = mineTab(1);
        click(mine.findViewById(R.id.tv_Message));
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, nextStarted(MessageActivity.class)).setup().get();
        RecyclerView list = messages.findViewById(R.id.rlv);
        // The message list has five rows, and the fifth shows only its title.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("消息", rowText(row(list, 4).itemView).trim());
    }

    /** The first run: the terms agreed to, the guide passed as a tourist, to the sign-in hub and its login screen. */
    private static LoginActivity firstRunSignIn() {
        // A launcher intent like the one the home screen sends starts the first run.
        Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // The first run shows a terms dialog and then a permission dialog, each closed in turn.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_Understand));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_permission_open));
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, nextStarted(GuideActivity.class)).setup().get();
        ((ViewPager) guide.findViewById(R.id.vp_guide)).setCurrentItem(2);
        // The tag a FragmentPagerAdapter gives its page fragments: the pager's view id and the
        // page position.
        String tag = "android:switcher:" + R.id.vp_guide + ":2";
        waitFor(() -> guide.getSupportFragmentManager().findFragmentByTag(tag) != null
                && guide.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        guide.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.img_Guide).performClick();
        // Passing the guide starts the main screen, which starts the sign-in hub, which starts the
        // login screen, in that order.
        Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup();
        Robolectric.buildActivity(LoGoSignInActivity.class, nextStarted(LoGoSignInActivity.class)).setup();
        return Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup().get();
    }
}
