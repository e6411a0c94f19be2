/*
 * Robolectric tests that drive the question-bank screens through real taps against a server stub
 * whose store the tests seed and read back. Each test makes or picks a user, launches the main
 * activity on a tab, and clicks through the views. Each started activity is built from the intent
 * that queued it, and helpers from PracticeTest open home pages, exercises and papers and choose
 * answers. Since loads are asynchronous, waitFor polls until the expected view or data is there.
 * What one screen writes, such as an answer, a collect, a hand-in or a paid order, is checked on a
 * later screen in the same test, so the order of steps matters.
 */
package com.belnetia.question_jszg;

import static com.belnetia.question_jszg.PracticeTest.bankPage;
import static com.belnetia.question_jszg.PracticeTest.chapterExercise;
import static com.belnetia.question_jszg.PracticeTest.choose;
import static com.belnetia.question_jszg.PracticeTest.homePage;
import static com.belnetia.question_jszg.PracticeTest.openPaper;
import static com.belnetia.question_jszg.PracticeTest.page;
import static com.belnetia.question_jszg.PracticeTest.title;
import static com.belnetia.question_jszg.PracticeTest.topics;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.ui.activity.BuyPackageActivity;
import com.belnetia.question_jszg.ui.activity.ExamTopicsActivity;
import com.belnetia.question_jszg.ui.activity.MyCollectionActivity;
import com.belnetia.question_jszg.ui.activity.MyQuestionActivity;
import com.belnetia.question_jszg.ui.activity.MyQuestionBankActivity;
import com.belnetia.question_jszg.ui.activity.MyQuestionItemActivity;
import com.belnetia.question_jszg.ui.activity.QuestionBankDetailsActivity;
import com.belnetia.question_jszg.ui.activity.QuestionCollectActivity;
import com.belnetia.question_jszg.ui.activity.QuestionRecordActivity;
import com.belnetia.question_jszg.ui.activity.QuestionWrongActivity;
import com.belnetia.question_jszg.ui.activity.TopicRecordActivity;
import com.belnetia.question_jszg.ui.activity.WebActivity;
import com.belnetia.question_jszg.ui.activity.WrongTopicActivity;
import com.belnetia.question_jszg.ui.fragment.QuestionMineFragment;
import com.belnetia.question_jszg.ui.fragment.VIPQuestionBankFragment;
import com.belnetia.question_jszg.utils.Tools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Question-bank packages and their purchase gate, wrong and collected questions, records, my banks, the my-questions hub. */
public class BankTest extends AppTest {

    /** The package of this name on the VIP tab's first page, opened. */
    private static QuestionBankDetailsActivity vipPackage(String name) {
        // Both conditions must hold before the next line, which casts and reads the pager's
        // adapter; a null view or adapter there would throw.
        waitFor(() -> VIPQuestionBankFragment.getInstance().getView() != null && vipPager().getAdapter() != null);
        // Item 0 is the fragment behind the pager's first page, and its view holds the bank list
        // searched below.
        View page = ((FragmentStatePagerAdapter) vipPager().getAdapter()).getItem(0).getView();
        // rowWith returns null until the named row is bound, so the row is looked up again for the
        // click once this wait passes.
        waitFor(() -> rowWith(page.findViewById(R.id.rv_Question_Bank), name) != null);
        rowWith(page.findViewById(R.id.rv_Question_Bank), name).performClick();
        // nextStarted takes the intent the click queued, so the details screen is built with the
        // extras the app chose for this package.
        QuestionBankDetailsActivity details = Robolectric.buildActivity(QuestionBankDetailsActivity.class,
                nextStarted(QuestionBankDetailsActivity.class)).setup().get();
        // Matching the title against the name ensures the details loaded for this package before
        // any paper row is read.
        waitFor(() -> text(details.getWindow().getDecorView(), R.id.tv_Title).equals(name)
                && details.findViewById(R.id.rv_QuestionBankDetails) != null);
        // Reads the second paper row before returning; the packages opened here are listed with
        // two papers.
        row(details.findViewById(R.id.rv_QuestionBankDetails), 1);
        return details;
    }

    /**
     * Only valid once the VIP fragment's view exists, which is why vipPackage waits for that view
     * first.
     */
    private static ViewPager vipPager() {
        return VIPQuestionBankFragment.getInstance().getView().findViewById(R.id.vp_vip_question_bank_pager);
    }

    /** The Mine tab's row with this id, tapped, and the screen it opens. */
    private static <T extends Activity> T mineRow(MainActivity main, int id, Class<T> screen) {
        // Switches to the Mine tab and waits for its fragment view before looking up the row,
        // since the row lives inside that view.
        click(main, R.id.rb_My);
        waitFor(() -> QuestionMineFragment.getInstance().getView() != null);
        click(QuestionMineFragment.getInstance().getView().findViewById(id));
        return Robolectric.buildActivity(screen, nextStarted(screen)).setup().get();
    }

    @Test
    public void unpaidPackageShowsItsPapersButOpensThemOnlyOncePaid() {
        // A fresh user, so no paid order or answer from another test changes what this one sees.
        int user = newUser();
        // The VIP package list lives under the Information tab, so the app is launched there.
        launch(user, R.id.rb_Information);
        QuestionBankDetailsActivity details = vipPackage("小学综合素质考前密押题库");
        assertEquals("共2套试卷", text(details.getWindow().getDecorView(), R.id.tv_Ploidy));
        View paper = row(details.findViewById(R.id.rv_QuestionBankDetails), 0).itemView;
        assertEquals("小学综合素质密押卷（一）", text(paper, R.id.tv_Title));
        // settle runs pending work so the toast and any started activity exist before they are
        // checked.
        paper.findViewById(R.id.tv_Begin).performClick();
        settle();
        assertEquals("未购买，请先购买", latestToast());
        // Nothing was started, so the unpaid tap did not reach the paper.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Records a paid order for package 101 and reopens the package, so the details query the
        // purchase afresh.
        paidOrder(user, 101);
        QuestionBankDetailsActivity bought = vipPackage("小学综合素质考前密押题库");
        // The pay button hides once the details know the package is bought, so waiting on it keeps
        // the tap below from running against the unpaid state.
        waitFor(() -> bought.findViewById(R.id.tv_Pay).getVisibility() == View.GONE);
        row(bought.findViewById(R.id.rv_QuestionBankDetails), 0).itemView.findViewById(R.id.tv_Begin).performClick();
        // openPaper builds the exam screen from the intent the begin button started.
        ExamTopicsActivity exam = openPaper(nextStarted(ExamTopicsActivity.class)).get();
        assertEquals("小学综合素质密押卷（一）", title(exam));
    }

    @Test
    public void wrongAnswerIsListedUnderWrongQuestionsAndOpensForRedo() {
        launch(newUser());
        View home = homePage(0);
        // Opens an exercise from the home page's first bank page, which holds the 第一节 教育法
        // questions used below.
        ExamTopicsActivity exam = chapterExercise(home, 1, 0).get();
        choose(exam, 0);   // A, wrong: B is right
        choose(exam, 1);   // 错误, right

        // The home page's wrong-questions entry; the exam stays open, and the answer already given
        // is what gets listed.
        click(home.findViewById(R.id.ll_question_home_wrong_topic));
        QuestionWrongActivity wrong = Robolectric.buildActivity(QuestionWrongActivity.class,
                nextStarted(QuestionWrongActivity.class)).setup().get();
        RecyclerView list = wrong.findViewById(R.id.rv_question_wrong_list);
        waitFor(() -> row(list, 0) != null);
        assertEquals("第一节 教育法", text(row(list, 0).itemView, R.id.tv_Name));
        // One wrong answer counts here; the second question was answered right and is not counted.
        assertEquals("错题数量：1题", text(row(list, 0).itemView, R.id.tv_Number));
        row(list, 0).itemView.performClick();

        // The redo paper holds only the wrong question, showing the user's earlier answer and the
        // wrong-answer tip.
        ExamTopicsActivity redo = openPaper(nextStarted(ExamTopicsActivity.class)).get();
        assertEquals(1, topics(redo).size());
        assertEquals("A", text(page(redo, 0), R.id.tv_MyAnswer));
        assertEquals("回答错误", text(page(redo, 0), R.id.tv_Tip));
    }

    @Test
    public void collectedQuestionIsListedOnTheHomePageAndUnderMyCollection() {
        MainActivity main = launch(newUser());
        View home = homePage(0);
        // Opens the first real-exam paper listed under the home page's true-topic entry.
        bankPage(home, R.id.ll_question_home_true_topic).findViewHolderForAdapterPosition(0).itemView.performClick();
        ExamTopicsActivity exam = openPaper(nextStarted(ExamTopicsActivity.class)).get();
        click(exam, R.id.tv_Collect);
        // The label turns to 已收藏 only after the collect is handled, so the lists below are read
        // after this wait.
        waitFor(() -> "已收藏".equals(text(exam.getWindow().getDecorView(), R.id.tv_Collect)));

        click(home.findViewById(R.id.ll_question_home_collect));
        QuestionCollectActivity collected = Robolectric.buildActivity(QuestionCollectActivity.class,
                nextStarted(QuestionCollectActivity.class)).setup().get();
        RecyclerView list = collected.findViewById(R.id.rv_question_collect_list);
        waitFor(() -> row(list, 0) != null);
        assertEquals("2023年下半年小学综合素质真题", text(row(list, 0).itemView, R.id.tv_Title));
        assertEquals("收藏题目：1题", text(row(list, 0).itemView, R.id.tv_Count));
        row(list, 0).itemView.performClick();
        ExamTopicsActivity review = openPaper(nextStarted(ExamTopicsActivity.class)).get();
        // The review paper holds just the one collected question, which still shows as collected.
        assertEquals(1, topics(review).size());
        assertEquals("教师在教育教学中应该（ ）", topics(review).get(0).getTitle());
        waitFor(() -> "已收藏".equals(text(review.getWindow().getDecorView(), R.id.tv_Collect)));

        // The same collected paper must also appear under the Mine tab's collection list and open
        // the same question.
        MyCollectionActivity mine = mineRow(main, R.id.tv_My_Collection, MyCollectionActivity.class);
        RecyclerView favourites = mine.findViewById(R.id.rv_Collect);
        waitFor(() -> rowWith(favourites, "2023年下半年小学综合素质真题") != null);
        rowWith(favourites, "2023年下半年小学综合素质真题").performClick();
        assertEquals("教师在教育教学中应该（ ）", topics(openPaper(nextStarted(ExamTopicsActivity.class)).get()).get(0).getTitle());
    }

    @Test
    public void handedInPaperIsListedInTheRecordsAndTheNotes() {
        int user = newUser();
        MainActivity main = launch(user);
        bankPage(homePage(0), R.id.ll_question_home_true_topic).findViewHolderForAdapterPosition(0).itemView.performClick();
        ExamTopicsActivity exam = openPaper(nextStarted(ExamTopicsActivity.class)).get();
        // Answering one question of the two before handing in gives the 1/2 progress checked
        // below.
        choose(exam, 1);   // B, right
        click(exam, R.id.tv_SubmitAnswer);
        // The exam finishes itself once the hand-in is done, so waiting on that makes the record
        // exist before the Mine tab is opened.
        waitFor(exam::isFinishing);

        QuestionRecordActivity records = mineRow(main, R.id.tv_Question_Record, QuestionRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_question_record_list);
        waitFor(() -> row(list, 0) != null);
        assertEquals("2023年下半年小学综合素质真题", text(row(list, 0).itemView, R.id.tv_Name));
        assertEquals("做题进度：1/2", text(row(list, 0).itemView, R.id.tv_Progress));
        row(list, 0).itemView.findViewById(R.id.tv_Analysis).performClick();
        ExamTopicsActivity analysis = openPaper(nextStarted(ExamTopicsActivity.class)).get();
        // The analysis loads the saved answer asynchronously; waiting for B avoids reading the tip
        // before it is set.
        waitFor(() -> "B".equals(topics(analysis).get(0).getSelectAnswer()));
        assertEquals(2, topics(analysis).size());
        assertEquals("回答正确", text(page(analysis, 0), R.id.tv_Tip));

        // The Mine tab's 做题笔记 lists the same paper and opens its question page for the user.
        MyQuestionItemActivity notes = mineRow(main, R.id.tv_My_Question_Item, MyQuestionItemActivity.class);
        RecyclerView noted = notes.findViewById(R.id.recycle_view);
        waitFor(() -> row(noted, 0) != null);
        assertEquals("2023年下半年小学综合素质真题", text(row(noted, 0).itemView, R.id.tv_Name));
        row(noted, 0).itemView.findViewById(R.id.txt_btn_a).performClick();
        Intent page = nextStarted(WebActivity.class);
        // The paper handed in, the page opens on a new attempt at it.
        String attempt = server.store.rows("log_exams", a -> a.get("user_id").getAsString().equals(String.valueOf(user))
                && "0".equals(a.get("status").getAsString())).get(0).get("id").getAsString();
        // The expected link also carries the current token from Tools, so it depends on the
        // logged-in session.
        assertEquals("https://m.quizbank.example/pages/children/question/children/Select?q=401&c=" + attempt
                + "&tk=" + Tools.getToken() + "&device=Android", page.getStringExtra("url"));
    }

    @Test
    public void boughtPackageIsListedUnderMyQuestionBanks() {
        int user = newUser();
        // A paid order for package 102 makes it one of the user's banks before the app starts.
        paidOrder(user, 102);
        MyQuestionBankActivity mine = mineRow(launch(user), R.id.tv_My_Question_Bank, MyQuestionBankActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv_my_question_bank_list);
        waitFor(() -> row(list, 0) != null);
        assertEquals("小学教育教学知识与能力密押题库", text(row(list, 0).itemView, R.id.tv_my_question_bank_name));
        // Tapping a bank row shows its papers in a nested list, read through paper() once it is
        // bound.
        row(list, 0).itemView.performClick();
        waitFor(() -> paper(list) != null);
        paper(list).findViewById(R.id.tv_my_question_bank_list_begin).performClick();

        ExamTopicsActivity exam = openPaper(nextStarted(ExamTopicsActivity.class)).get();
        assertEquals("小学教育教学知识与能力密押卷（一）", title(exam));
    }

    /**
     * Returns the first paper view of the first bank's nested list, or null until that row is
     * bound, so it can be polled by waitFor.
     */
    private static View paper(RecyclerView banks) {
        RecyclerView.ViewHolder paper = ((RecyclerView) row(banks, 0).itemView.findViewById(R.id.rv_my_question_bank_papers))
                .findViewHolderForAdapterPosition(0);
        return paper == null ? null : paper.itemView;
    }

    @Test
    public void myQuestionsHubListsWrongQuestionsRecordsAndBoughtBanks() {
        int user = newUser();
        paidOrder(user, 102);
        MainActivity main = launch(user);
        // One wrong answer in 第一节 教育法 gives the wrong-topic and record lists something to show.
        choose(chapterExercise(homePage(0), 1, 0).get(), 0);   // 第一节 教育法: A, wrong

        MyQuestionActivity hub = mineRow(main, R.id.tv_My_Question, MyQuestionActivity.class);
        // Each hub entry is clicked on the hub itself, which stays open while the screens it
        // starts are checked.
        click(hub, R.id.tv_Wrong_Topic);
        WrongTopicActivity wrong = Robolectric.buildActivity(WrongTopicActivity.class, nextStarted(WrongTopicActivity.class)).setup().get();
        RecyclerView wrongList = wrong.findViewById(R.id.rv_WrongTopic);
        waitFor(() -> rowWith(wrongList, "第一节 教育法") != null);
        rowWith(wrongList, "第一节 教育法").performClick();
        assertEquals("A", text(page(openPaper(nextStarted(ExamTopicsActivity.class)).get(), 0), R.id.tv_MyAnswer));

        // The records open on the first subject of the user's group; the user picks theirs.
        click(hub, R.id.tv_Record);
        TopicRecordActivity records = Robolectric.buildActivity(TopicRecordActivity.class, nextStarted(TopicRecordActivity.class)).setup().get();
        // The records screen first shows 幼儿教师资格, not the user's subject, so the subject has to be
        // picked from its drop list.
        waitFor(() -> "幼儿教师资格".equals(text(records.getWindow().getDecorView(), R.id.tv_Subject_Name)));
        click(records, R.id.tv_Subject_Name);
        RecyclerView subjects = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.recycle_droplist);
        // The row text is trimmed before comparing, since rowText may pad it.
        assertEquals("小学教师资格", rowText(row(subjects, 1).itemView).trim());
        row(subjects, 1).itemView.performClick();
        RecyclerView recordList = records.findViewById(R.id.rv_Topic_Record);
        waitFor(() -> rowWith(recordList, "第一节 教育法") != null);

        // This entry lists the bought packages; the paid package 102 should be among them.
        click(hub, R.id.tv_Off_Line);
        BuyPackageActivity bought = Robolectric.buildActivity(BuyPackageActivity.class, nextStarted(BuyPackageActivity.class)).setup().get();
        RecyclerView banks = bought.findViewById(R.id.rv_Buy_Package);
        waitFor(() -> rowWith(banks, "小学教育教学知识与能力密押题库") != null);
        // The row's tv_Topic view is the one that opens the package's details.
        rowWith(banks, "小学教育教学知识与能力密押题库").findViewById(R.id.tv_Topic).performClick();
        QuestionBankDetailsActivity details = Robolectric.buildActivity(QuestionBankDetailsActivity.class,
                nextStarted(QuestionBankDetailsActivity.class)).setup().get();
        waitFor(() -> "小学教育教学知识与能力密押题库".equals(text(details.getWindow().getDecorView(), R.id.tv_Title)));
    }
}
