package com.belnetia.question_jszg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.bean.AllPaperTitleBean;
import com.belnetia.question_jszg.bean.UserBean;
import com.belnetia.question_jszg.ui.activity.DailyPracticeReadyActivity;
import com.belnetia.question_jszg.ui.activity.ErrorCorrectionActivity;
import com.belnetia.question_jszg.ui.activity.ExamTopicsActivity;
import com.belnetia.question_jszg.ui.activity.LaunchActivity;
import com.belnetia.question_jszg.ui.activity.PracticeReportActivity;
import com.belnetia.question_jszg.ui.activity.QuestionBankPageActivity;
import com.belnetia.question_jszg.ui.activity.SheetActivity;
import com.belnetia.question_jszg.ui.activity.StudyChartActivity;
import com.belnetia.question_jszg.ui.adapter.ExamTopicsAdapter;
import com.belnetia.question_jszg.ui.custom_view.SingleChoiceLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/**
 * Jobs 20-26: chapters, mock papers, daily practice, answering, the answer sheet, the report, study
 * time, error reports. The screens measure time by the wall clock; here that clock is the test's.
 */
@Config(instrumentedPackages = "com.belnetia.question_jszg.ui.activity")
public class PracticeTest extends AppTest {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** User 1's subject with its third-level subjects, as the home screen hands it on. */
    static UserBean.DataBean subjectData() {
        return new Gson().fromJson("{\"user_id\":\"1\",\"subject_id\":\"12\",\"subject\":{\"id\":\"12\",\"name\":\"小学教师资格\"},"
                + "\"third_subject\":[{\"id\":\"121\",\"name\":\"综合素质\"},{\"id\":\"122\",\"name\":\"教育教学知识与能力\"}]}", UserBean.DataBean.class);
    }

    /** Opens the answering screen from its caller's intent and waits for the paper. */
    static ExamTopicsActivity openPaper(Intent intent) {
        ExamTopicsActivity exam = Robolectric.buildActivity(ExamTopicsActivity.class, intent).setup().get();
        waitFor(() -> !topics(exam).isEmpty() && page(exam, current(exam)) != null);
        return exam;
    }

    /** The home detail page's icons open the bank page of a paper type, here for subject 121. */
    static Intent bankPage(String topicId) {
        return new Intent(app(), QuestionBankPageActivity.class).putExtra("topic_id", topicId)
                .putExtra("subject_data", subjectData()).putExtra("subject_id", "121");
    }

    static Intent paperIntent(String examId, String title) {
        return new Intent(app(), ExamTopicsActivity.class).putExtra("exam_id", examId).putExtra("title", title);
    }

    static RecyclerView pager(ExamTopicsActivity exam) {
        return exam.findViewById(R.id.rv_ViewPager);
    }

    static View page(ExamTopicsActivity exam, int position) {
        RecyclerView.ViewHolder holder = pager(exam).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static List<AllPaperTitleBean.Topic> topics(ExamTopicsActivity exam) {
        return ((ExamTopicsAdapter) pager(exam).getAdapter()).getData();
    }

    static int current(ExamTopicsActivity exam) {
        return ((RecyclerViewPager) pager(exam)).getCurrentPosition();
    }

    /** Picks an option of the shown choice question; the screen then moves on by itself. */
    static void choose(ExamTopicsActivity exam, int option) {
        int position = current(exam);
        waitFor(() -> page(exam, position) != null);
        LinearLayout choices = page(exam, position).findViewById(R.id.ll_Choice);
        ((SingleChoiceLayout) choices.getChildAt(option)).getTopic().performClick();
        if (position + 1 < topics(exam).size()) {
            waitFor(() -> current(exam) == position + 1 && page(exam, position + 1) != null
                    && pager(exam).getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        }
        settle();
    }

    static List<JsonObject> answers(String questionId) {
        return server.store.rows("log_answers", a -> questionId.equals(a.get("question_id").getAsString()));
    }

    private static int seconds(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
    }

    private static View exercise(RecyclerView sections) {
        RecyclerView.ViewHolder section = sections.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder exercise = section == null ? null
                : ((RecyclerView) section.itemView.findViewById(R.id.rv_Section)).findViewHolderForAdapterPosition(0);
        return exercise == null ? null : exercise.itemView;
    }

    @Test
    public void chapterExerciseHandedInReportsOneRightAndOneWrong() {
        signIn(1);
        QuestionBankPageActivity chapters = Robolectric.buildActivity(QuestionBankPageActivity.class,
                bankPage("4")).setup().get();
        waitFor(() -> chapters.findViewById(R.id.rv_question_bank_list) != null);
        RecyclerView sections = chapters.findViewById(R.id.rv_question_bank_list);
        waitFor(() -> sections.findViewHolderForAdapterPosition(0) != null);
        assertEquals("第一章 职业理念", text(sections.findViewHolderForAdapterPosition(0).itemView, R.id.tv_Name));
        sections.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> exercise(sections) != null);
        exercise(sections).findViewById(R.id.tv_Begin).performClick();

        ExamTopicsActivity exam = openPaper(nextStarted(ExamTopicsActivity.class));
        assertEquals("第一节 教育观", text(exam.getWindow().getDecorView(), R.id.tv_HeadName));
        choose(exam, 1);   // B, right
        choose(exam, 1);   // B, wrong: A is right
        exam.findViewById(R.id.tv_SubmitAnswer).performClick();

        PracticeReportActivity report = Robolectric.buildActivity(PracticeReportActivity.class,
                nextStarted(PracticeReportActivity.class)).setup().get();
        waitFor(() -> text(report.getWindow().getDecorView(), R.id.tv_Correct_Answer).equals("答对：1题"));
        assertEquals("答错：1题", text(report.getWindow().getDecorView(), R.id.tv_Error_Answer));
        assertEquals("未答：1题", text(report.getWindow().getDecorView(), R.id.tv_Not_Answer));
        assertEquals("考试得分：2分", text(report.getWindow().getDecorView(), R.id.tv_Grade));
    }

    @Test
    public void mockPaperLeftHalfDoneResumesAtTheSavedPlaceAndTime() {
        signIn(1);
        QuestionBankPageActivity mocks = Robolectric.buildActivity(QuestionBankPageActivity.class,
                bankPage("7")).setup().get();
        waitFor(() -> mocks.findViewById(R.id.rv_question_bank_list) != null);
        RecyclerView papers = mocks.findViewById(R.id.rv_question_bank_list);
        waitFor(() -> papers.findViewHolderForAdapterPosition(0) != null);
        papers.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent paper = nextStarted(ExamTopicsActivity.class);

        ActivityController<ExamTopicsActivity> first = Robolectric.buildActivity(ExamTopicsActivity.class, paper).setup();
        ExamTopicsActivity exam = first.get();
        waitFor(() -> page(exam, 0) != null);
        assertEquals(7, topics(exam).size());
        choose(exam, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int left = seconds(text(exam.getWindow().getDecorView(), R.id.tv_AnswerSheetTime));
        assertTrue(left < 120 * 60);
        exam.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_Cancel).performClick();
        assertTrue(exam.isFinishing());
        first.pause().stop().destroy();

        ExamTopicsActivity again = openPaper(paper);
        waitFor(() -> current(again) == 1);
        assertEquals("C", topics(again).get(0).getSelectAnswer());
        int resumed = seconds(text(again.getWindow().getDecorView(), R.id.tv_AnswerSheetTime));
        assertTrue("resumed at " + resumed + ", left at " + left, resumed <= left && resumed >= left - 2);
    }

    @Test
    public void dailyPracticeGivesTheChosenCountAndASecondTryTheSameDaySendsNoAnswers() {
        laterRun();
        signIn(1);
        Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup().get();
        waitFor(() -> main.findViewById(R.id.tv_question_home_detail_daily_practice) != null);
        main.findViewById(R.id.tv_question_home_detail_daily_practice).performClick();
        DailyPracticeReadyActivity ready = Robolectric.buildActivity(DailyPracticeReadyActivity.class,
                nextStarted(DailyPracticeReadyActivity.class)).setup().get();
        ((EditText) ready.findViewById(R.id.rnet_daily_practice_ready_number)).setText("3");
        ready.findViewById(R.id.tv_daily_practice_ready_start).performClick();

        ExamTopicsActivity exam = openPaper(nextStarted(ExamTopicsActivity.class));
        assertEquals(3, topics(exam).size());
        assertEquals(View.GONE, exam.findViewById(R.id.tv_SubmitAnswer).getVisibility());
        for (int i = 0; i < 3; i++) {
            choose(exam, 0);
        }
        assertEquals("A", answers("60101").get(0).get("user_answer").getAsString());

        try {
            Thread.sleep(1100);   // the button takes one tap a second
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        main.findViewById(R.id.tv_question_home_detail_daily_practice).performClick();
        ExamTopicsActivity again = openPaper(nextStarted(ExamTopicsActivity.class));
        assertEquals(3, topics(again).size());
        assertEquals("A", topics(again).get(0).getSelectAnswer());
        ((RecyclerViewPager) pager(again)).scrollToPosition(0);
        choose(again, 1);
        assertEquals(1, answers("60101").size());
        assertEquals("A", answers("60101").get(0).get("user_answer").getAsString());
    }

    @Test
    public void answerSheetMarksTheAnsweredCellsAndHandsIn() {
        signIn(1);
        ExamTopicsActivity exam = openPaper(paperIntent("202", "章节练习"));
        choose(exam, 0);
        exam.findViewById(R.id.tv_Sheet).performClick();

        SheetActivity sheet = Robolectric.buildActivity(SheetActivity.class, nextStarted(SheetActivity.class)).setup().get();
        RecyclerView single = sheet.findViewById(R.id.recycle_single_choice);
        RecyclerView judge = sheet.findViewById(R.id.rv_Judge);
        waitFor(() -> single.findViewHolderForAdapterPosition(0) != null && judge.findViewHolderForAdapterPosition(0) != null);
        TextView answered = single.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_Answer_Sheet);
        TextView open = judge.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_Answer_Sheet);
        assertEquals(Color.WHITE, answered.getCurrentTextColor());
        assertTrue(open.getCurrentTextColor() != Color.WHITE);

        sheet.findViewById(R.id.tv_Submit).performClick();
        PracticeReportActivity report = Robolectric.buildActivity(PracticeReportActivity.class,
                nextStarted(PracticeReportActivity.class)).setup().get();
        waitFor(() -> text(report.getWindow().getDecorView(), R.id.tv_Not_Answer).equals("未答：1题"));
        assertEquals("第二节 学生观", text(report.getWindow().getDecorView(), R.id.tv_Title));
    }

    @Test
    public void collectedQuestionIsShownCollectedOnReturn() {
        signIn(2);
        Intent paper = paperIntent("301", "模拟试题");
        ActivityController<ExamTopicsActivity> first = Robolectric.buildActivity(ExamTopicsActivity.class, paper).setup();
        waitFor(() -> page(first.get(), 0) != null);
        TextView collect = first.get().findViewById(R.id.tv_Collect);
        assertEquals("收藏", collect.getText().toString());
        collect.performClick();
        waitFor(() -> "已收藏".equals(collect.getText().toString()));
        first.pause().stop().destroy();

        ExamTopicsActivity again = openPaper(paper);
        waitFor(() -> "已收藏".equals(text(again.getWindow().getDecorView(), R.id.tv_Collect)));
        assertEquals(1, topics(again).get(0).getHandle());
    }

    @Test
    public void studyChartShowsTheTimePostedWhileAnswering() {
        signIn(2);
        ActivityController<ExamTopicsActivity> exam = Robolectric.buildActivity(ExamTopicsActivity.class,
                paperIntent("203", "章节练习")).setup();
        waitFor(() -> page(exam.get(), 0) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        exam.pause();
        settle();

        StudyChartActivity chart = Robolectric.buildActivity(StudyChartActivity.class,
                new Intent(app(), StudyChartActivity.class).putExtra("study_record", "3")).setup().get();
        LineChart line = chart.findViewById(R.id.ll_chart);
        waitFor(() -> line.getData() != null);
        List<Entry> days = ((LineDataSet) line.getData().getDataSetByIndex(0)).getValues();
        assertEquals(3f, days.get(days.size() - 1).getY(), 0.01f);
    }

    @Test
    public void errorReportNeedsAReasonAndThenReachesTheServer() {
        signIn(1);
        ExamTopicsActivity exam = openPaper(paperIntent("204", "章节练习"));
        page(exam, 0).findViewById(R.id.tv_Feedback).performClick();
        ErrorCorrectionActivity report = Robolectric.buildActivity(ErrorCorrectionActivity.class,
                nextStarted(ErrorCorrectionActivity.class)).setup().get();
        LinearLayout reasons = report.findViewById(R.id.ll_Exam_Type);
        waitFor(() -> reasons.getChildCount() == 4);

        report.findViewById(R.id.tv_Submit).performClick();
        settle();
        assertEquals("请选择反馈原因", latestToast());
        assertTrue(server.store.table("feedbacks").size() == 0);

        reasons.getChildAt(1).performClick();
        ((EditText) report.findViewById(R.id.et_Opinion)).setText("答案应为B");
        report.findViewById(R.id.tv_Submit).performClick();
        waitFor(() -> server.store.table("feedbacks").size() == 1);
        JsonObject stored = server.store.table("feedbacks").get(0).getAsJsonObject();
        assertEquals("[\"2\"]", stored.get("feedback_type").toString());
        assertEquals("20401", stored.get("question_id").getAsString());
        assertEquals("答案应为B", stored.get("feedback_content").getAsString());
        waitFor(report::isFinishing);
        assertNotNull(stored.get("exam_id"));
    }
}
