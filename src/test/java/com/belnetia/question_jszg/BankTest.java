package com.belnetia.question_jszg;

import static com.belnetia.question_jszg.PracticeTest.app;
import static com.belnetia.question_jszg.PracticeTest.choose;
import static com.belnetia.question_jszg.PracticeTest.openPaper;
import static com.belnetia.question_jszg.PracticeTest.paperIntent;
import static com.belnetia.question_jszg.PracticeTest.topics;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnetia.question_jszg.ui.activity.ExamTopicsActivity;
import com.belnetia.question_jszg.ui.activity.MyQuestionBankActivity;
import com.belnetia.question_jszg.ui.activity.QuestionBankDetailsActivity;
import com.belnetia.question_jszg.ui.activity.QuestionCollectActivity;
import com.belnetia.question_jszg.ui.activity.QuestionRecordActivity;
import com.belnetia.question_jszg.ui.activity.QuestionWrongActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs 27 and 32-35: question-bank packages and their purchase gate, wrong and collected questions, records, my banks. */
public class BankTest extends AppTest {

    private static String title(ExamTopicsActivity exam) {
        return text(exam.getWindow().getDecorView(), R.id.tv_HeadName);
    }

    private static QuestionBankDetailsActivity packageDetails() {
        // As the home list opens it.
        Intent intent = new Intent(app(), QuestionBankDetailsActivity.class).putExtra("classroom_id", "101").putExtra("subject_id", "121");
        QuestionBankDetailsActivity details = Robolectric.buildActivity(QuestionBankDetailsActivity.class, intent).setup().get();
        waitFor(() -> text(details.getWindow().getDecorView(), R.id.tv_Title).equals("小学综合素质考前密押题库")
                && details.findViewById(R.id.rv_QuestionBankDetails) != null);
        row(details.findViewById(R.id.rv_QuestionBankDetails), 1);
        return details;
    }

    @Test
    public void unpaidPackageShowsItsPapersButOpensThemOnlyOncePaid() {
        signIn(1);
        QuestionBankDetailsActivity details = packageDetails();
        assertEquals("共2套试卷", text(details.getWindow().getDecorView(), R.id.tv_Ploidy));
        View paper = row(details.findViewById(R.id.rv_QuestionBankDetails), 0).itemView;
        assertEquals("小学综合素质密押卷（一）", text(paper, R.id.tv_Title));
        paper.findViewById(R.id.tv_Begin).performClick();
        settle();
        assertEquals("未购买，请先购买", latestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        paidOrder(1, 101);
        QuestionBankDetailsActivity bought = packageDetails();
        waitFor(() -> bought.findViewById(R.id.tv_Pay).getVisibility() == View.GONE);
        row(bought.findViewById(R.id.rv_QuestionBankDetails), 0).itemView.findViewById(R.id.tv_Begin).performClick();
        ExamTopicsActivity exam = openPaper(nextStarted(ExamTopicsActivity.class));
        assertEquals("小学综合素质密押卷（一）", title(exam));
    }

    @Test
    public void wrongAnswerIsListedUnderWrongQuestionsAndOpensForRedo() {
        signIn(1);
        ExamTopicsActivity exam = openPaper(paperIntent("203", "章节练习"));
        choose(exam, 0);   // A, wrong: B is right
        choose(exam, 1);   // 错误, right

        // As the home detail page opens it, with the user's subject.
        Intent intent = new Intent(app(), QuestionWrongActivity.class).putExtra("subject_id", "12").putExtra("subject_name", "小学教师资格");
        QuestionWrongActivity wrong = Robolectric.buildActivity(QuestionWrongActivity.class, intent).setup().get();
        RecyclerView list = wrong.findViewById(R.id.rv_question_wrong_list);
        waitFor(() -> row(list, 0) != null);
        assertEquals("第一节 教育法", text(row(list, 0).itemView, R.id.tv_Name));
        assertEquals("错题数量：1题", text(row(list, 0).itemView, R.id.tv_Number));
        row(list, 0).itemView.performClick();

        ExamTopicsActivity redo = openPaper(nextStarted(ExamTopicsActivity.class));
        assertEquals(1, topics(redo).size());
        assertEquals("A", text(PracticeTest.page(redo, 0), R.id.tv_MyAnswer));
        assertEquals("回答错误", text(PracticeTest.page(redo, 0), R.id.tv_Tip));
    }

    @Test
    public void collectedQuestionIsListedUnderCollectedQuestions() {
        signIn(2);
        ExamTopicsActivity exam = openPaper(paperIntent("401", "往年真题"));
        exam.findViewById(R.id.tv_Collect).performClick();
        waitFor(() -> "已收藏".equals(text(exam.getWindow().getDecorView(), R.id.tv_Collect)));

        QuestionCollectActivity collected = Robolectric.buildActivity(QuestionCollectActivity.class).setup().get();
        RecyclerView list = collected.findViewById(R.id.rv_question_collect_list);
        waitFor(() -> row(list, 0) != null);
        assertEquals("2023年下半年小学综合素质真题", text(row(list, 0).itemView, R.id.tv_Title));
        assertEquals("收藏题目：1题", text(row(list, 0).itemView, R.id.tv_Count));
        row(list, 0).itemView.performClick();

        ExamTopicsActivity review = openPaper(nextStarted(ExamTopicsActivity.class));
        assertEquals(1, topics(review).size());
        assertEquals("教师在教育教学中应该（ ）", topics(review).get(0).getTitle());
    }

    @Test
    public void handedInPaperIsListedInTheRecordsWithItsFullAnalysis() {
        signIn(2);
        ExamTopicsActivity exam = openPaper(paperIntent("302", "模拟试题"));
        choose(exam, 0);   // A, right
        exam.findViewById(R.id.tv_SubmitAnswer).performClick();
        waitFor(exam::isFinishing);

        // As QuestionRecordActivity.startActivity(context, subjectId, name) builds it.
        Intent intent = new Intent(app(), QuestionRecordActivity.class).putExtra("subject_id", "12").putExtra("subject_name", "小学教师资格");
        QuestionRecordActivity records = Robolectric.buildActivity(QuestionRecordActivity.class, intent).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_question_record_list);
        waitFor(() -> row(list, 0) != null);
        assertEquals("小学教育教学知识与能力模拟卷（一）", text(row(list, 0).itemView, R.id.tv_Name));
        assertEquals("做题进度：1/2", text(row(list, 0).itemView, R.id.tv_Progress));
        row(list, 0).itemView.findViewById(R.id.tv_Analysis).performClick();

        ExamTopicsActivity analysis = openPaper(nextStarted(ExamTopicsActivity.class));
        waitFor(() -> "A".equals(topics(analysis).get(0).getSelectAnswer()));
        assertEquals(2, topics(analysis).size());
        assertEquals("回答正确", text(PracticeTest.page(analysis, 0), R.id.tv_Tip));
    }

    @Test
    public void boughtPackageIsListedUnderMyQuestionBanks() {
        signIn(2);
        paidOrder(2, 102);
        MyQuestionBankActivity mine = Robolectric.buildActivity(MyQuestionBankActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.rv_my_question_bank_list);
        waitFor(() -> row(list, 0) != null);
        assertEquals("小学教育教学知识与能力密押题库", text(row(list, 0).itemView, R.id.tv_my_question_bank_name));
        row(list, 0).itemView.performClick();
        waitFor(() -> paper(list) != null);
        paper(list).findViewById(R.id.tv_my_question_bank_list_begin).performClick();

        ExamTopicsActivity exam = openPaper(nextStarted(ExamTopicsActivity.class));
        assertEquals("小学教育教学知识与能力密押卷（一）", title(exam));
    }

    private static View paper(RecyclerView banks) {
        RecyclerView.ViewHolder paper = ((RecyclerView) row(banks, 0).itemView.findViewById(R.id.rv_my_question_bank_papers))
                .findViewHolderForAdapterPosition(0);
        return paper == null ? null : paper.itemView;
    }
}
