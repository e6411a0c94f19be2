package com.belnetia.question_jszg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belnetia.question_jszg.base.MainActivity;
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
import com.belnetia.question_jszg.utils.Tools;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** Jobs 5, 6, 19, 28-31 and 69: subject choice, hotline, home and VIP tabs, search, study plan, study groups and PDFs. */
public class HomeTest extends AppTest {

    private static MainActivity main(int userId) {
        signIn(userId);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The main screen with the home tab chosen and its subject shown. */
    private static MainActivity home(int userId) {
        MainActivity main = main(userId);
        main.findViewById(R.id.rb_Home_Page).performClick();
        waitFor(() -> pages(main, R.id.vp_question_home_pager) != null);
        return main;
    }

    private static ViewPager pages(Activity activity, int pagerId) {
        ViewPager pager = activity.findViewById(pagerId);
        return pager == null || pager.getAdapter() == null ? null : pager;
    }

    /** The view of page index of the tab's subject pager, once it is built. */
    private static View page(Activity activity, int pagerId, int index) {
        Fragment fragment = ((androidx.fragment.app.FragmentStatePagerAdapter) pages(activity, pagerId).getAdapter()).getItem(index);
        waitFor(() -> fragment.getView() != null);
        return fragment.getView();
    }

    private static boolean shows(View view, int id, String text) {
        TextView textView = view.findViewById(id);
        return textView != null && text.equals(textView.getText().toString());
    }

    private static int planCount(String subjectId) {
        return server.store.find("learning_plans", "subject_id", subjectId).get("count").getAsInt();
    }

    @Test
    public void newUserPicksSubjectAndHomeShowsOnePagePerThirdSubject() {
        // Two answers the user gave earlier to a paper of 综合素质 (121), one of them right.
        for (boolean right : new boolean[]{true, false}) {
            JsonObject answer = new JsonObject();
            answer.addProperty("user_id", 2);
            answer.addProperty("exam_id", "1001");
            answer.addProperty("right", right);
            server.store.insert("log_answers", answer);
        }

        MainActivity main = main(2);
        main.findViewById(R.id.rb_Home_Page).performClick();
        Intent pick = nextStarted(SelectSubjectActivity.class);
        SelectSubjectActivity select = Robolectric.buildActivity(SelectSubjectActivity.class, pick).setup().get();
        waitFor(() -> withText(select.getWindow().getDecorView(), "小学教师资格") != null);
        withText(select.getWindow().getDecorView(), "小学教师资格").performClick();
        waitFor(select::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("12", server.store.find("users", "id", "2").get("subject_id").getAsString());

        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, null);
        waitFor(() -> shows(main.getWindow().getDecorView(), R.id.tv_question_home_subject_name, "小学教师资格")
                && pages(main, R.id.vp_question_home_pager) != null);
        ViewPager pager = pages(main, R.id.vp_question_home_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("综合素质", pager.getAdapter().getPageTitle(0));
        assertEquals("教育教学知识与能力", pager.getAdapter().getPageTitle(1));
        View first = page(main, R.id.vp_question_home_pager, 0);
        waitFor(() -> shows(first, R.id.tv_question_home_detail_topic_number, "做题数：2")
                && shows(first, R.id.tv_question_home_detail_topic_accuracy, "正确率：50%")
                && shows(first, R.id.tv_question_home_detail_date_num, planCount("12") + "人已获取")
                && withText(first, "综合素质考点速记资料包") != null
                && first.findViewById(R.id.b_question_home_detail_banner).getVisibility() == View.VISIBLE);
    }

    @Test
    public void mainScreenFetchesTheHotlineNumber() {
        Tools.PHONE = "";
        main(1);
        waitFor(() -> "tel:4000000000".equals(Tools.PHONE));
    }

    @Test
    public void vipTabListsTheSubjectsPackagesAndExamDate() {
        MainActivity main = main(1);
        main.findViewById(R.id.rb_Information).performClick();
        waitFor(() -> VIPQuestionBankFragment.getInstance().getView() != null && pages(main, R.id.vp_vip_question_bank_pager) != null);
        assertTrue(shows(VIPQuestionBankFragment.getInstance().getView(), R.id.tv_vip_question_bank_subject_name, "小学教师资格"));
        View first = page(main, R.id.vp_vip_question_bank_pager, 0);
        RecyclerView list = first.findViewById(R.id.rv_Question_Bank);
        waitFor(() -> list.getAdapter().getItemCount() >= 2
                && shows(first, R.id.tv_vip_question_bank_exam_time, "考试时间 2025年3月8日"));
        for (String name : new String[]{"小学综合素质考前密押题库", "小学教育教学知识与能力密押题库"}) {
            assertNotNull(name, withText(list, name));
        }
        assertEquals(null, withText(list, "幼儿综合素质考前密押题库"));

        first.findViewById(R.id.ll_vip_question_bank_calendar).performClick();
        ExamCalendarActivity calendar = Robolectric.buildActivity(ExamCalendarActivity.class,
                nextStarted(ExamCalendarActivity.class)).setup().get();
        waitFor(() -> withText(calendar.getWindow().getDecorView(), "2025年3月8日") != null);
    }

    @Test
    public void searchFindsAPackageByAWordOfItsName() {
        MainActivity main = home(1);
        QuestionHomeFragment.getInstance().getView().findViewById(R.id.tv_question_home_search).performClick();
        QuestionSearchActivity search = Robolectric.buildActivity(QuestionSearchActivity.class,
                nextStarted(QuestionSearchActivity.class)).setup().get();
        EditText content = search.findViewById(R.id.et_question_search_content);
        // Only the package of the user's subject matches, not the kindergarten one of the same words.
        content.setText("综合素质");
        content.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        QuestionSearchResultActivity result = Robolectric.buildActivity(QuestionSearchResultActivity.class,
                nextStarted(QuestionSearchResultActivity.class)).setup().get();
        RecyclerView list = result.findViewById(R.id.rv_question_search_result_list);
        waitFor(() -> withText(list, "小学综合素质考前密押题库") != null);
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        list.getChildAt(0).performClick();
        assertEquals("101", nextStarted(QuestionBankDetailsActivity.class).getStringExtra("classroom_id"));

        content.setText("物理");
        content.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        QuestionSearchResultActivity none = Robolectric.buildActivity(QuestionSearchResultActivity.class,
                nextStarted(QuestionSearchResultActivity.class)).setup().get();
        RecyclerView empty = none.findViewById(R.id.rv_question_search_result_list);
        waitFor(() -> withText(empty, "暂无数据") != null);
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) empty.getAdapter()).getData().size());
    }

    @Test
    public void studyPlanShowsTheCodeAndCountsASave() {
        int before = planCount("12");
        MainActivity main = home(1);
        View first = page(main, R.id.vp_question_home_pager, 0);
        waitFor(() -> shows(first, R.id.tv_question_home_detail_date_num, before + "人已获取"));
        first.findViewById(R.id.tv_question_home_detail_get_data).performClick();
        HomeQRCodeActivity qr = Robolectric.buildActivity(HomeQRCodeActivity.class, nextStarted(HomeQRCodeActivity.class)).setup().get();
        waitFor(() -> shows(qr.getWindow().getDecorView(), R.id.tv_home_qr_code_wx, "微信号：skwl_jiaozi"));
        assertTrue(shows(qr.getWindow().getDecorView(), R.id.tv_home_qr_code_number, before + "人"));

        grantStorage();
        qr.findViewById(R.id.tv_home_qr_code_save).performClick();
        waitFor(() -> shows(qr.getWindow().getDecorView(), R.id.tv_home_qr_code_number, (before + 1) + "人"));
        assertEquals(before + 1, planCount("12"));
    }

    @Test
    public void completeGroupUnlocksItsFileWhichDownloadsAndOpensAsPdf() throws Exception {
        MainActivity main = home(1);
        View first = page(main, R.id.vp_question_home_pager, 0);
        waitFor(() -> withText(first, "综合素质考点速记资料包") != null);
        RecyclerView groups = first.findViewById(R.id.rv_question_home_group);
        groups.getChildAt(0).performClick();
        Intent open = nextStarted(TopicGroupActivity.class);
        TopicGroupActivity group = Robolectric.buildActivity(TopicGroupActivity.class, open).setup().get();
        waitFor(() -> group.findViewById(R.id.ll_topic_group_ready).getVisibility() == View.VISIBLE);
        group.findViewById(R.id.tv_topic_group_start).performClick();
        waitFor(() -> group.findViewById(R.id.ll_topic_group_progress).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, group.findViewById(R.id.ll_topic_group_success).getVisibility());

        // A friend joins through the invitation page, which sends the team's key.
        JsonObject team = server.store.rows("topic_teams", t -> t.get("topic_id").getAsString().equals("1")).get(0);
        String friend = server.store.newToken(server.store.find("users", "id", "2"));
        assertEquals(20200, post("/mv1/topic-group/join", friend, "topic_id=1&team_key=" + team.get("team_key").getAsString()));

        TopicGroupActivity done = Robolectric.buildActivity(TopicGroupActivity.class, open).setup().get();
        waitFor(() -> done.findViewById(R.id.ll_topic_group_success).getVisibility() == View.VISIBLE);
        done.findViewById(R.id.tv_topic_group_download).performClick();
        TopicGroupFileActivity files = Robolectric.buildActivity(TopicGroupFileActivity.class,
                nextStarted(TopicGroupFileActivity.class)).setup().get();
        RecyclerView list = files.findViewById(R.id.rv_topic_group_file_list);
        waitFor(() -> list.getChildCount() > 0);
        grantStorage();
        TextView state = list.getChildAt(0).findViewById(R.id.tv_question_group_file_download_state);
        state.performClick();
        waitFor(() -> {
            TextView row = list.getChildAt(0).findViewById(R.id.tv_question_group_file_download_state);
            return "打开".equals(row.getText().toString());
        });
        // The row takes one tap a second.
        Thread.sleep(1100);
        list.getChildAt(0).findViewById(R.id.tv_question_group_file_download_state).performClick();
        Intent pdf = nextStarted(PDFActivity.class);
        File file = new File(pdf.getStringExtra("pdf_path"));
        assertTrue(file.getPath().endsWith("/skwl_question_bank_data/综合素质考点速记.pdf"));
        assertArrayEquals(readServed("/files/topic-group/1/kaodian.pdf"), Files.readAllBytes(file.toPath()));
        Robolectric.buildActivity(PDFActivity.class, pdf).setup();
    }

    /** What the server serves at path. */
    private static byte[] readServed(String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
