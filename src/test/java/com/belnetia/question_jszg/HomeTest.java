/*
 * Robolectric tests of subject choice, the home and VIP tabs, search, the study plan code and
 * study groups, run against a test server whose store is seeded, changed and then read back. Each
 * test launches the main screen for a user and follows every screen the app starts: it takes the
 * intent from nextStarted, builds that activity from it, and hands results back by hand with
 * receiveResult. The private helpers only read views or the store. shows and pager give false or
 * null instead of throwing while a page is still filling, so the waits can poll them.
 */
package com.belnetia.question_jszg;

import static com.belnetia.question_jszg.PracticeTest.homePage;
import static com.belnetia.question_jszg.PracticeTest.readServed;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.ui.activity.ElectiveExamActivity;
import com.belnetia.question_jszg.ui.activity.ExamCalendarActivity;
import com.belnetia.question_jszg.ui.activity.HomeQRCodeActivity;
import com.belnetia.question_jszg.ui.activity.PDFActivity;
import com.belnetia.question_jszg.ui.activity.QuestionBankDetailsActivity;
import com.belnetia.question_jszg.ui.activity.QuestionSearchActivity;
import com.belnetia.question_jszg.ui.activity.QuestionSearchResultActivity;
import com.belnetia.question_jszg.ui.activity.SelectSubjectActivity;
import com.belnetia.question_jszg.ui.activity.TopicGroupActivity;
import com.belnetia.question_jszg.ui.activity.TopicGroupFileActivity;
import com.belnetia.question_jszg.ui.fragment.QuestionHomeFragment;
import com.belnetia.question_jszg.ui.fragment.VIPQuestionBankFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;

/** Subject choice, the home and VIP tabs, search, study plan, study groups and PDFs. */
public class HomeTest extends AppTest {

    /**
     * False when the view has no TextView of this id. A wait can then call it before the page is
     * laid out and get no NullPointerException.
     */
    private static boolean shows(View view, int id, String text) {
        TextView textView = view.findViewById(id);
        return textView != null && text.equals(textView.getText().toString());
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Reads the live "count" of the subject's learning_plans row. A test that expects a change
     * reads it again after the change.
     */
    private static int planCount(String subjectId) {
        return server.store.find("learning_plans", "subject_id", subjectId).get("count").getAsInt();
    }

    /**
     * Null until an adapter is set, so a wait on pager(...) != null lasts until the pages exist.
     * The tab must contain the id: a missing pager throws here.
     */
    private static ViewPager pager(View tab, int id) {
        ViewPager pager = tab.findViewById(id);
        return pager.getAdapter() == null ? null : pager;
    }

    /** Taps the subject of this name on the subject screen, which closes once it is saved; its result code. */
    private static int pick(SelectSubjectActivity select, String name) {
        // The subject row may not be shown yet when the screen opens, so the click waits for it.
        waitFor(() -> withText(root(select), name) != null);
        withText(root(select), name).performClick();
        // The result code is read only after the screen finishes, which it does once the choice is
        // saved; reading it earlier could give the default code.
        waitFor(select::isFinishing);
        return shadowOf(select).getResultCode();
    }

    @Test
    public void userWithoutASubjectChoosesOneAndHomeShowsAPagePerThirdSubject() {
        // Two answers the user gave earlier to a paper of 综合素质 (121), one of them right.
        for (boolean right : new boolean[]{true, false}) {
            // Two answers by user 2 to exam 1001, one right and one wrong. The home page should
            // count 2 answers and show an accuracy of 1 of 2, that is 50%.
            JsonObject answer = new JsonObject();
            answer.addProperty("user_id", 2);
            answer.addProperty("exam_id", "1001");
            answer.addProperty("right", right);
            server.store.insert("log_answers", answer);
        }

        // User 2 has no subject, so the main screen starts the subject screen at once, and
        // nextStarted picks it up.
        MainActivity main = launch(2);
        Intent choice = nextStarted(SelectSubjectActivity.class);
        SelectSubjectActivity select = Robolectric.buildActivity(SelectSubjectActivity.class, choice).setup().get();
        int result = pick(select, "小学教师资格");
        assertEquals(Activity.RESULT_OK, result);
        // The choice is saved on the server as subject "12" before the screen closes.
        assertEquals("12", server.store.find("users", "id", "2").get("subject_id").getAsString());

        // Passing the same intent back lets Robolectric match the request code the main screen
        // used.
        shadowOf(main).receiveResult(choice, result, null);
        View home = QuestionHomeFragment.getInstance().getView();
        waitFor(() -> shows(home, R.id.tv_question_home_subject_name, "小学教师资格")
                && pager(home, R.id.vp_question_home_pager) != null);
        ViewPager pages = pager(home, R.id.vp_question_home_pager);
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals("综合素质", pages.getAdapter().getPageTitle(0));
        assertEquals("教育教学知识与能力", pages.getAdapter().getPageTitle(1));
        // homePage comes from PracticeTest and is the view of the home pager's first page.
        View first = homePage(0);
        // The expected "people who got it" count is read from the store when the check runs, so it
        // matches whatever count the seed holds.
        waitFor(() -> shows(first, R.id.tv_question_home_detail_topic_number, "做题数：2")
                && shows(first, R.id.tv_question_home_detail_topic_accuracy, "正确率：50%")
                && shows(first, R.id.tv_question_home_detail_date_num, planCount("12") + "人已获取")
                && withText(first, "综合素质考点速记资料包") != null
                && first.findViewById(R.id.b_question_home_detail_banner).getVisibility() == View.VISIBLE);
    }

    @Test
    public void subjectIconsOfTheHomeAndVipTabsSwitchTheSubject() {
        int user = newUser();
        MainActivity main = launch(user);
        View home = QuestionHomeFragment.getInstance().getView();
        click(home.findViewById(R.id.iv_subject_select));
        Intent choice = nextStarted(SelectSubjectActivity.class);
        SelectSubjectActivity select = Robolectric.buildActivity(SelectSubjectActivity.class, choice).setup().get();

        // 更多考试: the exam categories, whose entry opens the subject screen on it to confirm.
        click(withText(root(select), "更多考试"));
        Intent categories = nextStarted(ElectiveExamActivity.class);
        ElectiveExamActivity elective = Robolectric.buildActivity(ElectiveExamActivity.class, categories).setup().get();
        RecyclerView entries = elective.findViewById(R.id.rv_elective_exam_list);
        waitFor(() -> rowWith(entries, "中学教师资格") != null);
        rowWith(entries, "中学教师资格").performClick();
        Intent confirm = nextStarted(SelectSubjectActivity.class);
        // The confirming subject screen finishes with its own result, which is handed up the chain
        // below.
        int confirmed = pick(Robolectric.buildActivity(SelectSubjectActivity.class, confirm).setup().get(), "中学教师资格");
        // Each screen hands RESULT_OK back to the one that opened it, and the main screen reloads.
        shadowOf(elective).receiveResult(confirm, confirmed, null);
        assertTrue(elective.isFinishing());
        shadowOf(select).receiveResult(categories, shadowOf(elective).getResultCode(), null);
        assertTrue(select.isFinishing());
        // (Robolectric keeps one request code per intent, and the confirming screen's took the
        // place of the main screen's, so that one is handed in by its code.)
        shadowOf(main).callOnActivityResult(Constant.SUBJECT_REQ, shadowOf(select).getResultCode(), null);
        // A page count of 3 for this subject, against 2 in the first test, shows the pager was
        // rebuilt for the new subject.
        waitFor(() -> shows(home, R.id.tv_question_home_subject_name, "中学教师资格")
                && pager(home, R.id.vp_question_home_pager) != null
                && pager(home, R.id.vp_question_home_pager).getAdapter().getCount() == 3);

        // The rb_Information radio button switches the main screen to the VIP fragment, whose view
        // exists only after the switch.
        click(main, R.id.rb_Information);
        waitFor(() -> VIPQuestionBankFragment.getInstance().getView() != null);
        View vip = VIPQuestionBankFragment.getInstance().getView();
        waitFor(() -> shows(vip, R.id.tv_vip_question_bank_subject_name, "中学教师资格"));
        click(vip.findViewById(R.id.iv_subject_select));
        Intent vipChoice = nextStarted(SelectSubjectActivity.class);
        // The VIP tab's choice was started through the main activity, so the result goes back to
        // main.
        shadowOf(main).receiveResult(vipChoice, pick(Robolectric.buildActivity(SelectSubjectActivity.class, vipChoice).setup().get(), "幼儿教师资格"), null);
        waitFor(() -> shows(vip, R.id.tv_vip_question_bank_subject_name, "幼儿教师资格"));
        // The last choice wins on the server: the user's subject is now "11".
        assertEquals("11", server.store.find("users", "id", String.valueOf(user)).get("subject_id").getAsString());
    }

    @Test
    public void vipTabListsTheSubjectsPackagesAndExamDate() {
        // Opens straight on the VIP tab for user 1, whose subject is the primary school one.
        launch(1, R.id.rb_Information);
        waitFor(() -> VIPQuestionBankFragment.getInstance().getView() != null
                && pager(VIPQuestionBankFragment.getInstance().getView(), R.id.vp_vip_question_bank_pager) != null);
        View vip = VIPQuestionBankFragment.getInstance().getView();
        assertTrue(shows(vip, R.id.tv_vip_question_bank_subject_name, "小学教师资格"));
        // Takes the first page's fragment from the adapter to reach its package list and exam
        // date.
        View first = ((FragmentStatePagerAdapter) pager(vip, R.id.vp_vip_question_bank_pager).getAdapter()).getItem(0).getView();
        RecyclerView list = first.findViewById(R.id.rv_Question_Bank);
        waitFor(() -> list.getAdapter().getItemCount() >= 2
                && shows(first, R.id.tv_vip_question_bank_exam_time, "考试时间 2025年3月8日"));
        for (String name : new String[]{"小学综合素质考前密押题库", "小学教育教学知识与能力密押题库"}) {
            assertNotNull(name, withText(list, name));
        }
        // The kindergarten package is left out, so the list holds only the user's subject.
        assertNull(withText(list, "幼儿综合素质考前密押题库"));

        // The calendar entry opens the exam calendar, which must show the same exam date.
        click(first.findViewById(R.id.ll_vip_question_bank_calendar));
        ExamCalendarActivity calendar = Robolectric.buildActivity(ExamCalendarActivity.class,
                nextStarted(ExamCalendarActivity.class)).setup().get();
        waitFor(() -> withText(root(calendar), "2025年3月8日") != null);
    }

    @Test
    public void searchFindsAPackageOfTheSubjectByAWordOfItsName() {
        launch(1);
        click(QuestionHomeFragment.getInstance().getView().findViewById(R.id.tv_question_home_search));
        QuestionSearchActivity search = Robolectric.buildActivity(QuestionSearchActivity.class,
                nextStarted(QuestionSearchActivity.class)).setup().get();
        EditText content = search.findViewById(R.id.et_question_search_content);
        // Only the package of the user's subject matches, not the kindergarten one of the same words.
        content.setText("综合素质");
        // The keyboard's search action starts the search; no button is pressed.
        content.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        QuestionSearchResultActivity result = Robolectric.buildActivity(QuestionSearchResultActivity.class,
                nextStarted(QuestionSearchResultActivity.class)).setup().get();
        RecyclerView list = result.findViewById(R.id.rv_question_search_result_list);
        waitFor(() -> withText(list, "小学综合素质考前密押题库") != null);
        // Exactly one row, although another package has the same words in its name.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        list.getChildAt(0).performClick();
        // The row hands its classroom id to the details screen as a string extra.
        assertEquals("101", nextStarted(QuestionBankDetailsActivity.class).getStringExtra("classroom_id"));
    }

    @Test
    public void studyPlanShowsTheCodeAndCountsASave() {
        // Read before launch, so the page's count and the later +1 both start from this value.
        int before = planCount("12");
        launch(1);
        View first = homePage(0);
        waitFor(() -> shows(first, R.id.tv_question_home_detail_date_num, before + "人已获取"));
        click(first.findViewById(R.id.tv_question_home_detail_get_data));
        HomeQRCodeActivity qr = Robolectric.buildActivity(HomeQRCodeActivity.class, nextStarted(HomeQRCodeActivity.class)).setup().get();
        waitFor(() -> shows(root(qr), R.id.tv_home_qr_code_wx, "微信号：skwl_jiaozi"));
        assertTrue(shows(root(qr), R.id.tv_home_qr_code_number, before + "人"));

        // Saving the code needs storage permission, so the grant comes before the tap.
        grantStorage();
        click(qr, R.id.tv_home_qr_code_save);
        waitFor(() -> shows(root(qr), R.id.tv_home_qr_code_number, (before + 1) + "人"));
        // The save is counted on the server too, not just in the label.
        assertEquals(before + 1, planCount("12"));
    }

    @Test
    public void groupAddedAfterStartUnlocksItsFileOnceCompleteWhichDownloadsAndOpensAsPdf() throws Exception {
        // A group the server got after it started, with the file of the seeded group 1.
        JsonObject added = server.store.find("topic_groups", "id", "1").deepCopy();
        added.addProperty("name", "综合素质高频考点资料包");
        added.getAsJsonArray("files").get(0).getAsJsonObject().addProperty("name", "高频考点.pdf");
        // The id the store assigns links the team row and the join request below to this group.
        String groupId = server.store.insert("topic_groups", added).get("id").getAsString();

        launch(1);
        RecyclerView groups = homePage(0).findViewById(R.id.rv_question_home_group);
        waitFor(() -> rowWith(groups, "综合素质高频考点资料包") != null);
        rowWith(groups, "综合素质高频考点资料包").performClick();
        TopicGroupActivity group = Robolectric.buildActivity(TopicGroupActivity.class, nextStarted(TopicGroupActivity.class)).setup().get();
        waitFor(() -> group.findViewById(R.id.ll_topic_group_ready).getVisibility() == View.VISIBLE);
        group.findViewById(R.id.tv_topic_group_start).performClick();
        // After start the group is in progress and not yet successful.
        waitFor(() -> group.findViewById(R.id.ll_topic_group_progress).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, group.findViewById(R.id.ll_topic_group_success).getVisibility());

        // A friend joins through the invitation page, which sends the team's key.
        JsonObject team = server.store.rows("topic_teams", t -> t.get("topic_id").getAsString().equals(groupId)).get(0);
        // A token for user 2 makes the join come from a second user.
        String friend = server.store.newToken(server.store.find("users", "id", "2"));
        // The status code the server answers for this join.
        assertEquals(20200, post("/mv1/topic-group/join", friend, "topic_id=" + groupId + "&team_key=" + team.get("team_key").getAsString()));

        // Back on the home page, the group opened again shows it complete.
        group.finish();
        rowWith(groups, "综合素质高频考点资料包").performClick();
        TopicGroupActivity done = Robolectric.buildActivity(TopicGroupActivity.class, nextStarted(TopicGroupActivity.class)).setup().get();
        waitFor(() -> done.findViewById(R.id.ll_topic_group_success).getVisibility() == View.VISIBLE);
        done.findViewById(R.id.tv_topic_group_download).performClick();
        TopicGroupFileActivity files = Robolectric.buildActivity(TopicGroupFileActivity.class,
                nextStarted(TopicGroupFileActivity.class)).setup().get();
        RecyclerView list = files.findViewById(R.id.rv_topic_group_file_list);
        waitFor(() -> list.getChildCount() > 0);
        grantStorage();
        list.getChildAt(0).findViewById(R.id.tv_question_group_file_download_state).performClick();
        waitFor(() -> "打开".equals(text(list.getChildAt(0), R.id.tv_question_group_file_download_state)));
        Thread.sleep(1100);   // the row takes one tap a second
        list.getChildAt(0).findViewById(R.id.tv_question_group_file_download_state).performClick();
        Intent pdf = nextStarted(PDFActivity.class);
        File file = new File(pdf.getStringExtra("pdf_path"));
        // The file is saved under the name given to the copied group's file, not the name of the
        // file it was served from.
        assertTrue(file.getPath().endsWith("/skwl_question_bank_data/高频考点.pdf"));
        // The bytes equal group 1's served file, because the copy kept that file's path.
        assertArrayEquals(readServed("/files/topic-group/1/kaodian.pdf"), Files.readAllBytes(file.toPath()));
        // Builds the viewer on the intent, so the PDF screen can start with this path.
        Robolectric.buildActivity(PDFActivity.class, pdf).setup();
    }
}
