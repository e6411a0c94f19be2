/*
 * Robolectric tests that drive the practice screens end to end against the test server, seeding
 * its store before launch and reading its tables afterwards. Most tests follow one path: homePage
 * finds a subject page, bankPage opens a paper list from one of its icons, chapterExercise or a
 * list row starts ExamTopicsActivity, and openPaper builds it and waits until it is ready. choose
 * then answers questions one at a time. Each opened screen is built from the intent the previous
 * screen started, so each step depends on the click before it. launch has to run before any home
 * page is looked up.
 */
package com.belnetia.question_jszg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belnetia.question_jszg.bean.AllPaperTitleBean;
import com.belnetia.question_jszg.bean.SectionBean;
import com.belnetia.question_jszg.ui.activity.DailyPracticeReadyActivity;
import com.belnetia.question_jszg.ui.activity.ErrorCorrectionActivity;
import com.belnetia.question_jszg.ui.activity.ExamTopicsActivity;
import com.belnetia.question_jszg.ui.activity.PracticeReportActivity;
import com.belnetia.question_jszg.ui.activity.PracticeTestActivity;
import com.belnetia.question_jszg.ui.activity.QuestionBankPageActivity;
import com.belnetia.question_jszg.ui.activity.SheetActivity;
import com.belnetia.question_jszg.ui.activity.StudyChartActivity;
import com.belnetia.question_jszg.ui.activity.TestResultActivity;
import com.belnetia.question_jszg.ui.adapter.ExamTopicsAdapter;
import com.belnetia.question_jszg.ui.adapter.SectionTitleAdapter;
import com.belnetia.question_jszg.ui.custom_view.SingleChoiceLayout;
import com.belnetia.question_jszg.ui.fragment.QuestionHomeFragment;
import com.belnetia.question_jszg.ui.fragment.QuestionMineFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

/**
 * The home tab's practice and the Mine tab's practice mock: chapters, mock papers, daily practice, answering,
 * the answer sheet, the report, study time, error reports. The screens measure time by the wall
 * clock; here that clock is the test's.
 */
@Config(instrumentedPackages = "com.belnetia.question_jszg.ui.activity")
public class PracticeTest extends AppTest {

    /** The home tab's page of the third subject at this index (0: 综合素质), once it is built. */
    static View homePage(int index) {
        // Because && short-circuits, homePager is only called once the fragment's view exists, so
        // it never reads a null view. The adapter must be set before getItem can be cast and
        // called. The page's own view is then awaited separately, since it can be built later than
        // the pager.
        waitFor(() -> QuestionHomeFragment.getInstance().getView() != null && homePager().getAdapter() != null);
        Fragment page = ((FragmentStatePagerAdapter) homePager().getAdapter()).getItem(index);
        waitFor(() -> page.getView() != null);
        return page.getView();
    }

    /**
     * Assumes the home fragment already has a view; homePage waits for that before calling this.
     */
    private static ViewPager homePager() {
        return QuestionHomeFragment.getInstance().getView().findViewById(R.id.vp_question_home_pager);
    }

    /** The list of the paper-type page (QuestionBankPageActivity) the home page's icon opens. */
    static RecyclerView bankPage(View home, int icon) {
        // The screen is built from the intent the icon click started, and setup runs it through
        // create, start and resume. Waiting for the row at position 0 lets callers click the first
        // paper or chapter at once.
        click(home.findViewById(icon));
        QuestionBankPageActivity page = Robolectric.buildActivity(QuestionBankPageActivity.class,
                nextStarted(QuestionBankPageActivity.class)).setup().get();
        waitFor(() -> page.findViewById(R.id.rv_question_bank_list) != null);
        RecyclerView list = page.findViewById(R.id.rv_question_bank_list);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    /** From the home page's 章节练习: the chapter at sectionRow unfolded and its exercise at exerciseRow opened. */
    static ActivityController<ExamTopicsActivity> chapterExercise(View home, int sectionRow, int exerciseRow) {
        RecyclerView sections = bankPage(home, R.id.ll_question_home_chapter);
        // Clicking a chapter row unfolds its nested exercise list, which binds later. The exercise
        // is therefore polled through exercise() until it exists before its start button is
        // clicked.
        sections.findViewHolderForAdapterPosition(sectionRow).itemView.performClick();
        waitFor(() -> exercise(sections, sectionRow, exerciseRow) != null);
        exercise(sections, sectionRow, exerciseRow).findViewById(R.id.tv_Begin).performClick();
        return openPaper(nextStarted(ExamTopicsActivity.class));
    }

    /**
     * Two-level lookup: the chapter's holder in the outer list, then the exercise's holder in that
     * chapter's rv_Section list. Either level returns null while it is not laid out, so this works
     * as a waitFor condition.
     */
    private static View exercise(RecyclerView sections, int sectionRow, int exerciseRow) {
        RecyclerView.ViewHolder section = sections.findViewHolderForAdapterPosition(sectionRow);
        RecyclerView.ViewHolder exercise = section == null ? null
                : ((RecyclerView) section.itemView.findViewById(R.id.rv_Section)).findViewHolderForAdapterPosition(exerciseRow);
        return exercise == null ? null : exercise.itemView;
    }

    /** Opens the answering screen the app started and waits for the paper. */
    static ActivityController<ExamTopicsActivity> openPaper(Intent intent) {
        // Waits until the adapter holds questions and the page at the current position is bound.
        // page(), choose() and the tests rely on both.
        ActivityController<ExamTopicsActivity> controller = Robolectric.buildActivity(ExamTopicsActivity.class, intent).setup();
        ExamTopicsActivity exam = controller.get();
        waitFor(() -> !topics(exam).isEmpty() && page(exam, current(exam)) != null);
        return controller;
    }

    static RecyclerView pager(ExamTopicsActivity exam) {
        return exam.findViewById(R.id.rv_ViewPager);
    }

    /**
     * Null whenever the holder at that position is not laid out, for example far from the shown
     * page or before the first layout.
     */
    static View page(ExamTopicsActivity exam, int position) {
        RecyclerView.ViewHolder holder = pager(exam).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static List<AllPaperTitleBean.Topic> topics(ExamTopicsActivity exam) {
        // Assumes the pager's adapter is an ExamTopicsAdapter; its data list is the paper's
        // questions in page order.
        return ((ExamTopicsAdapter) pager(exam).getAdapter()).getData();
    }

    static int current(ExamTopicsActivity exam) {
        // The pager view is a RecyclerViewPager, which tracks the shown page index.
        return ((RecyclerViewPager) pager(exam)).getCurrentPosition();
    }

    static String title(Activity activity) {
        return text(activity.getWindow().getDecorView(), R.id.tv_HeadName);
    }

    /** Picks an option of the shown choice question; the screen then moves on by itself. */
    static void choose(ExamTopicsActivity exam, int option) {
        // The index is captured before the click so the wait below can compare against the page
        // that was answered.
        int position = current(exam);
        waitFor(() -> page(exam, position) != null);
        LinearLayout choices = page(exam, position).findViewById(R.id.ll_Choice);
        ((SingleChoiceLayout) choices.getChildAt(option)).getTopic().performClick();
        // The last question has no next page to move to, so only earlier questions wait. The wait
        // requires the index to advance, the next page to be bound and the scroll to stop, so the
        // next choose starts on a settled page.
        if (position + 1 < topics(exam).size()) {
            waitFor(() -> current(exam) == position + 1 && page(exam, position + 1) != null
                    && pager(exam).getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        }
        settle();
    }

    /**
     * Filters answer log rows by both user and question. Tests count the matches to see whether an
     * answer was sent once or again.
     */
    private static List<JsonObject> answers(String userId, String questionId) {
        return server.store.rows("log_answers", a -> userId.equals(a.get("user_id").getAsString())
                && questionId.equals(a.get("question_id").getAsString()));
    }

    /**
     * Parses an h:m:s label into seconds, e.g. "01:59:55" gives 3600 + 59*60 + 55 = 7195. A label
     * without three colon-separated numbers throws.
     */
    private static int seconds(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
    }

    private static String report(Activity report, int id) {
        return text(report.getWindow().getDecorView(), id);
    }

    /**
     * The first exercise of the first chapter holds three questions: two single choice questions
     * and one judgement question, the latter at row 0 of rv_Judge. Two are answered and the third
     * is left open.
     */
    @Test
    public void chapterExerciseHandedInFromTheSheetReportsOneRightOneWrongOneOpen() {
        launch(1);
        ExamTopicsActivity exam = chapterExercise(homePage(0), 0, 0).get();
        assertEquals("第一节 教育观", title(exam));
        choose(exam, 1);   // B, right
        choose(exam, 1);   // B, wrong: A is right
        click(exam, R.id.tv_Sheet);

        SheetActivity sheet = Robolectric.buildActivity(SheetActivity.class, nextStarted(SheetActivity.class)).setup().get();
        RecyclerView single = sheet.findViewById(R.id.recycle_single_choice);
        RecyclerView judge = sheet.findViewById(R.id.rv_Judge);
        waitFor(() -> single.findViewHolderForAdapterPosition(1) != null && judge.findViewHolderForAdapterPosition(0) != null);
        TextView answered = single.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_Answer_Sheet);
        TextView open = judge.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_Answer_Sheet);
        // A white number marks an answered cell on the sheet; the open judgement cell must have
        // another colour.
        assertEquals(Color.WHITE, answered.getCurrentTextColor());
        assertTrue(open.getCurrentTextColor() != Color.WHITE);

        click(sheet, R.id.tv_Submit);
        PracticeReportActivity report = Robolectric.buildActivity(PracticeReportActivity.class,
                nextStarted(PracticeReportActivity.class)).setup().get();
        // The report fills in after loading, so the first label is polled. The rest are read
        // directly once it has appeared.
        waitFor(() -> report(report, R.id.tv_Correct_Answer).equals("答对：1题"));
        assertEquals("答错：1题", report(report, R.id.tv_Error_Answer));
        assertEquals("未答：1题", report(report, R.id.tv_Not_Answer));
        assertEquals("考试得分：2分", report(report, R.id.tv_Grade));

        // Back in the chapter list, the exercise counts the two answered questions.
        RecyclerView sections = bankPage(homePage(0), R.id.ll_question_home_chapter);
        sections.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> exercise(sections, 0, 0) != null);
        // Two of three answered gives 66%, so the percentage is expected to be truncated rather
        // than rounded to 67.
        assertEquals("66%", text(exercise(sections, 0, 0), R.id.tv_progress));
        assertEquals("2/3", text(exercise(sections, 0, 0), R.id.tv_total));
    }

    @Test
    public void mockPaperLeftHalfDoneResumesAtTheSavedPlaceAndTime() {
        // Answers the first of seven questions with option index 2 (C), lets the countdown run,
        // leaves through the back dialog, then reopens the same paper to check that both the
        // answer and the remaining time were kept.
        launch(1);
        RecyclerView papers = bankPage(homePage(0), R.id.ll_question_home_simulation);
        papers.findViewHolderForAdapterPosition(0).itemView.performClick();
        ActivityController<ExamTopicsActivity> first = openPaper(nextStarted(ExamTopicsActivity.class));
        ExamTopicsActivity exam = first.get();
        assertEquals(7, topics(exam).size());
        choose(exam, 2);
        // idleFor advances the main looper's clock, so the countdown's ticks run without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int left = seconds(text(exam.getWindow().getDecorView(), R.id.tv_AnswerSheetTime));
        assertTrue(left < 120 * 60);
        exam.onBackPressed();
        // Tapping cancel on the dialog shown by back press is expected to close the screen. The
        // full lifecycle down to destroy then lets it save its state.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_Cancel));
        assertTrue(exam.isFinishing());
        first.pause().stop().destroy();

        papers.findViewHolderForAdapterPosition(0).itemView.performClick();
        ExamTopicsActivity again = openPaper(nextStarted(ExamTopicsActivity.class)).get();
        // The answered first question makes the resumed paper open at index 1.
        waitFor(() -> current(again) == 1);
        assertEquals("C", topics(again).get(0).getSelectAnswer());
        int resumed = seconds(text(again.getWindow().getDecorView(), R.id.tv_AnswerSheetTime));
        // Allows up to 2 seconds below the time left at exit, since resuming may tick once or
        // twice. A larger remaining time would mean the clock restarted.
        assertTrue("resumed at " + resumed + ", left at " + left, resumed <= left && resumed >= left - 2);
    }

    @Test
    public void mockPaperStillOpenOnTheServerGoesOnWithTheTimeLeft() {
        // Half an hour (1800 s) of the paper's 120 minutes went on an attempt still open on the server.
        JsonObject attempt = new JsonObject();
        // The attempt row belongs to user 1 and paper 301, which the test then opens as the first
        // paper in the list. cost_time counts seconds already used.
        attempt.addProperty("user_id", "1");
        attempt.addProperty("exam_id", "301");
        attempt.addProperty("classroom_id", "");
        attempt.addProperty("status", "0");
        attempt.addProperty("start_time", "2024-05-06 09:00:00");
        attempt.addProperty("cost_time", 1800);
        attempt.addProperty("day", "2024-05-06");
        server.store.insert("log_exams", attempt);

        launch(1);
        RecyclerView papers = bankPage(homePage(0), R.id.ll_question_home_simulation);
        papers.findViewHolderForAdapterPosition(0).itemView.performClick();
        ExamTopicsActivity exam = openPaper(nextStarted(ExamTopicsActivity.class)).get();
        waitFor(() -> !text(exam.getWindow().getDecorView(), R.id.tv_AnswerSheetTime).isEmpty());
        int left = seconds(text(exam.getWindow().getDecorView(), R.id.tv_AnswerSheetTime));
        // 7200 - 1800 = 5400 s, which is 90 minutes. A slack of 5 s covers ticks between loading
        // and reading the label.
        assertTrue("left " + left, left <= 90 * 60 && left >= 90 * 60 - 5);
    }

    @Test
    public void chaptersTappedOneRightAfterTheOtherEachListTheirOwnExercises() {
        launch(1);
        RecyclerView sections = bankPage(homePage(0), R.id.ll_question_home_chapter);
        // Waits for the second chapter row so both rows can be clicked back to back without
        // waiting in between.
        waitFor(() -> sections.findViewHolderForAdapterPosition(1) != null);
        // The second chapter is tapped before the first one's exercises have come back.
        sections.findViewHolderForAdapterPosition(0).itemView.performClick();
        sections.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        List<SectionBean.DataBean.ListBean> chapters = ((SectionTitleAdapter) sections.getAdapter()).getData();
        // Each chapter's exercise list must end up on its own row. The second exercise of the
        // first chapter and the first exercise of the second chapter are checked by name.
        assertNotNull(chapters.get(0).getData());
        assertEquals("第二节 学生观", chapters.get(0).getData().get(1).getName());
        assertEquals("第一节 教育法", chapters.get(1).getData().get(0).getName());
    }

    @Test
    public void aChapterExerciseWithoutQuestionsYetIsListedAtNoProgress() {
        // A paper of type 4 in section 2 of subject 121 with no question rows; it appears as the
        // second exercise (index 1) of the second chapter.
        JsonObject paper = new JsonObject();
        paper.addProperty("name", "第二节 教师法");
        paper.addProperty("subject_id", "121");
        paper.addProperty("type_id", "4");
        paper.addProperty("section_id", "2");
        paper.addProperty("time", 20);
        server.store.insert("papers", paper);
        launch(1);
        RecyclerView sections = bankPage(homePage(0), R.id.ll_question_home_chapter);
        waitFor(() -> sections.findViewHolderForAdapterPosition(1) != null);
        sections.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> exercise(sections, 1, 1) != null);
        // With no questions, progress reads 0% and the button keeps its start label.
        assertEquals("0%", text(exercise(sections, 1, 1), R.id.tv_progress));
        assertEquals("开始做题", text(exercise(sections, 1, 1), R.id.tv_Begin));
    }

    @Test
    public void dailyPracticeGivesTheChosenCountAndASecondTryTheSameDaySendsNoAnswers() throws InterruptedException {
        launch(1);
        View home = homePage(0);
        home.findViewById(R.id.tv_question_home_detail_daily_practice).performClick();
        DailyPracticeReadyActivity ready = Robolectric.buildActivity(DailyPracticeReadyActivity.class,
                nextStarted(DailyPracticeReadyActivity.class)).setup().get();
        ((EditText) ready.findViewById(R.id.rnet_daily_practice_ready_number)).setText("3");
        click(ready, R.id.tv_daily_practice_ready_start);

        ExamTopicsActivity exam = openPaper(nextStarted(ExamTopicsActivity.class)).get();
        assertEquals(3, topics(exam).size());
        // Daily practice hides the hand-in button, so answering all three is done through choose
        // alone.
        assertEquals(View.GONE, exam.findViewById(R.id.tv_SubmitAnswer).getVisibility());
        for (int i = 0; i < 3; i++) {
            choose(exam, 0);
        }
        // The first question's id is 60101; option 0 is stored as A.
        assertEquals("A", answers("1", "60101").get(0).get("user_answer").getAsString());

        // Real time is slept rather than looper time, since the tap limit is measured by the wall
        // clock.
        Thread.sleep(1100);   // the button takes one tap a second
        home.findViewById(R.id.tv_question_home_detail_daily_practice).performClick();
        ExamTopicsActivity again = openPaper(nextStarted(ExamTopicsActivity.class)).get();
        assertEquals(3, topics(again).size());
        // A second opening on the same day shows the earlier answers.
        assertEquals("A", topics(again).get(0).getSelectAnswer());
        ((RecyclerViewPager) pager(again)).scrollToPosition(0);
        choose(again, 1);
        assertEquals(1, answers("1", "60101").size());
        assertEquals("A", answers("1", "60101").get(0).get("user_answer").getAsString());
    }

    @Test
    public void studyChartShowsTheTimeSpentAnswering() {
        // A new user starts with no study time, so the chart's last point comes from this session
        // alone.
        launch(newUser());
        View home = homePage(0);
        ActivityController<ExamTopicsActivity> exam = chapterExercise(home, 0, 1);
        // Three minutes of looper time pass on the answering screen; pause then ends the session
        // so the time is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        exam.pause();
        settle();

        click(home.findViewById(R.id.ll_study_record));
        StudyChartActivity chart = Robolectric.buildActivity(StudyChartActivity.class,
                nextStarted(StudyChartActivity.class)).setup().get();
        LineChart line = chart.findViewById(R.id.ll_chart);
        waitFor(() -> line.getData() != null);
        List<Entry> days = ((LineDataSet) line.getData().getDataSetByIndex(0)).getValues();
        // The chart's last entry, in minutes, must be 3 within 0.01.
        assertEquals(3f, days.get(days.size() - 1).getY(), 0.01f);
    }

    @Test
    public void errorReportNeedsAReasonAndStoresItsTwoUploadedPictures() throws Exception {
        // Points picture uploads at the test server. The finally block clears the property so
        // later tests run without it.
        System.setProperty("qiniu.upload", server.baseUrl());
        try {
            launch(1);
            ExamTopicsActivity exam = chapterExercise(homePage(0), 1, 0).get();
            click(page(exam, 0).findViewById(R.id.tv_Feedback));
            ErrorCorrectionActivity report = Robolectric.buildActivity(ErrorCorrectionActivity.class,
                    nextStarted(ErrorCorrectionActivity.class)).setup().get();
            LinearLayout reasons = report.findViewById(R.id.ll_Exam_Type);
            // The four reason choices arrive after loading; reasons.getChildAt(1) below relies on
            // them.
            waitFor(() -> reasons.getChildCount() == 4);

            // Two pictures from the gallery, each uploaded as it is picked.
            byte[][] pictures = {{1, 2, 3, 4}, {5, 6, 7, 8, 9}};
            RecyclerView pictureList = report.findViewById(R.id.rv_Pic);
            BaseQuickAdapter<?, ?> shown = (BaseQuickAdapter<?, ?>) pictureList.getAdapter();
            for (int i = 0; i < pictures.length; i++) {
                // Each picture is a small cache file whose bytes are later compared with what the
                // server stored.
                File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot" + i + ".png");
                Files.write(picture.toPath(), pictures[i]);
                Thread.sleep(1100);   // the add button takes one tap a second
                // The add button sits in the list's last row, which only has a holder once it has
                // been scrolled into view.
                pictureList.scrollToPosition(shown.getItemCount() - 1);
                View footer = row(pictureList, shown.getItemCount() - 1).itemView;
                // The click goes to the parent of the label, which is assumed to be the clickable
                // view.
                click((View) withText(footer, "添加图片").getParent());
                Intent gallery = shadowOf(report).getNextStartedActivityForResult().intent;
                assertEquals(Intent.ACTION_PICK, gallery.getAction());
                // The result is delivered with a file URI as if picked from the gallery. The wait
                // then checks the shown list grew by one, so each upload finishes before the next
                // pick.
                shadowOf(report).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
                int count = i + 1;
                waitFor(() -> shown.getData().size() == count);
            }

            // Submitting without a reason must show a toast and store nothing.
            click(report, R.id.tv_Submit);
            settle();
            assertEquals("请选择反馈原因", latestToast());
            assertEquals(0, server.store.table("feedbacks").size());

            reasons.getChildAt(1).performClick();
            ((EditText) report.findViewById(R.id.et_Opinion)).setText("答案应为B");
            click(report, R.id.tv_Submit);
            // Success is detected by the screen finishing. Only then is the stored row read.
            waitFor(report::isFinishing);
            JsonObject stored = server.store.table("feedbacks").get(0).getAsJsonObject();
            // The second reason choice is expected to be stored as a one-element array holding
            // "2".
            assertEquals("[\"2\"]", stored.get("feedback_type").toString());
            assertEquals("20301", stored.get("question_id").getAsString());
            assertEquals("答案应为B", stored.get("feedback_content").getAsString());
            JsonArray images = stored.getAsJsonArray("feedback_img_url");
            assertEquals(2, images.size());
            for (int i = 0; i < pictures.length; i++) {
                String key = images.get(i).getAsJsonObject().get("img").getAsString();
                // Upload keys start with feedback/1/ for user 1. The served bytes must match each
                // picture in pick order.
                assertTrue(key, key.startsWith("feedback/1/"));
                assertArrayEquals(pictures[i], readServed("/" + key));
            }
        } finally {
            System.clearProperty("qiniu.upload");
        }
    }

    @Test
    public void practiceMockPagesThroughToItsResult() {
        // Launches with the Mine tab selected so its practice button can be reached.
        launch(1, R.id.rb_My);
        click(QuestionMineFragment.getInstance().getView().findViewById(R.id.tv_Practice_Test));
        PracticeTestActivity mock = Robolectric.buildActivity(PracticeTestActivity.class,
                nextStarted(PracticeTestActivity.class)).setup().get();
        ViewPager pages = mock.findViewById(R.id.viewpager);
        // Five taps on next reach the sixth page, index 5, where the hand-in button must be
        // visible.
        for (int i = 0; i < 5; i++) {
            click(shownPage(pages).findViewById(R.id.txt_next));
        }
        assertEquals(5, pages.getCurrentItem());
        assertEquals(View.VISIBLE, shownPage(pages).findViewById(R.id.btn_submit_paper).getVisibility());
        click(shownPage(pages).findViewById(R.id.btn_submit_paper));
        TestResultActivity result = Robolectric.buildActivity(TestResultActivity.class,
                nextStarted(TestResultActivity.class)).setup().get();
        assertTrue(withText(result.getWindow().getDecorView(), "考试结果") != null);
    }

    private static View shownPage(ViewPager pages) {
        // Assumes the pager uses a FragmentPagerAdapter and waits until the current page's view
        // exists before it is used.
        Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem());
        waitFor(() -> page.getView() != null);
        return page.getView();
    }

    /** What the server serves at path. */
    static byte[] readServed(String path) throws Exception {
        // Fetches the path from the test server and returns the whole body.
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read gives -1 at end of stream. With a 4096-byte buffer it never returns 0, so the
            // loop stops only at the end.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
