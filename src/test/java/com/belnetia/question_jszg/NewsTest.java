/*
 * Drives the app under Robolectric through three user journeys against the test server, then
 * checks both the screens and the rows the server stored: browsing news by category and voting on
 * an article, opening a teacher from the ranking and following them, and sending a teacher
 * application. Each test starts from the Mine tab of a later run and reaches each screen with
 * open, which clicks an entry and builds the screen that click started. Replies arrive
 * asynchronously, so views are read inside waitFor polls. Steps depend on the store state that
 * earlier steps left, so their order matters.
 */
package com.belnetia.question_jszg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnetia.question_jszg.ui.activity.ApplyTeacherActivity;
import com.belnetia.question_jszg.ui.activity.AttentionTeacherActivity;
import com.belnetia.question_jszg.ui.activity.CourseCenterActivity;
import com.belnetia.question_jszg.ui.activity.ExamCalendarActivity;
import com.belnetia.question_jszg.ui.activity.NewDetailsActivity;
import com.belnetia.question_jszg.ui.activity.NewsActivity;
import com.belnetia.question_jszg.ui.activity.QuestionListActivity;
import com.belnetia.question_jszg.ui.activity.ReadingRecordActivity;
import com.belnetia.question_jszg.ui.activity.TeacherIntroduceActivity;
import com.belnetia.question_jszg.ui.activity.TopRankingTeacherActivity;
import com.belnetia.question_jszg.ui.fragment.NewsTypeFragment;
import com.belnetia.question_jszg.ui.fragment.QuestionMineFragment;
import com.belnetia.question_jszg.ui.fragment.TeacherIntroduceCurriculumFragment;
import com.belnetia.question_jszg.ui.fragment.TeacherIntroduceListenFragment;
import com.belnetia.question_jszg.ui.fragment.TeacherIntroduceLiveFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** News by category and an article's like; teachers, their page, following, applying. */
public class NewsTest extends AppTest {

    /** The Mine tab's page of a later run. */
    private static View mineTab(int userId) {
        // launch selects the Mine tab, and the page is read from QuestionMineFragment's shared
        // instance, so it belongs to the activity that launch just created.
        launch(userId, R.id.rb_My);
        return QuestionMineFragment.getInstance().getView();
    }

    /** Taps the view and builds the screen of this class that the tap started. */
    private static <T extends Activity> T open(View view, Class<T> screen) {
        // The screen is built from the intent the click started, so it receives the extras the app
        // put on that intent; setup then takes it through create, start and resume.
        click(view);
        return Robolectric.buildActivity(screen, nextStarted(screen)).setup().get();
    }

    /**
     * Both the article id and the vote type are compared as strings, so callers pass "503", not a
     * number.
     */
    private static List<JsonObject> votes(String articleId, String type) {
        return server.store.rows("article_votes", v -> v.get("article_id").getAsString().equals(articleId)
                && v.get("type").getAsString().equals(type));
    }

    @Test
    public void newsCategoriesListTheirArticlesAndAnArticleIsLikedOrDisliked() throws Exception {
        // Each journey below opens from this one Mine page, including the reading record at the
        // end.
        View mine = mineTab(1);
        NewsActivity news = open(mine.findViewById(R.id.tv_News), NewsActivity.class);
        SlidingTabLayout tabs = news.findViewById(R.id.tab_News);
        // 推荐 and the subject's two categories.
        waitFor(() -> tabs.getTabCount() == 3);
        // Index 0 is 推荐, so index 2 is the subject's second category.
        assertEquals("备考指导", tabs.getTitleView(2).getText().toString());
        // 推荐 heads its page with the menu of questions, the exam calendar and the courses.
        waitFor(() -> page(news, 0) != null && page(news, 0).getView().findViewById(R.id.ll_Head_Menu).getVisibility() == View.VISIBLE);
        // The three menu entries below are clicked on this same view, which stays attached because
        // none of the opened screens finishes the news screen.
        View menu = page(news, 0).getView();
        QuestionListActivity questions = open(menu.findViewById(R.id.sl_Test_Questions), QuestionListActivity.class);
        waitFor(() -> rowWith(questions.findViewById(R.id.rv_Question_List), "小学综合素质考前密押题库") != null);
        ExamCalendarActivity calendar = open(menu.findViewById(R.id.sl_Exam_Calendar), ExamCalendarActivity.class);
        waitFor(() -> withText(calendar.findViewById(R.id.rv_calendar), "2025年1月10日-1月13日") != null);
        CourseCenterActivity courses = open(menu.findViewById(R.id.sl_Curriculum_Choiceness), CourseCenterActivity.class);
        waitFor(() -> rowWith(courses.findViewById(R.id.rv_Course_Center), "小学教师资格笔试全程班") != null);

        // The same number, 2, is used as the tab index here and as the category_id that page looks
        // up.
        tapTab(tabs, 2);
        waitFor(() -> page(news, 2) != null && page(news, 2).getView() != null);
        RecyclerView list = page(news, 2).getView().findViewById(R.id.news_type_recycle);
        waitFor(() -> rowWith(list, "综合素质作文高分写作思路") != null && rowWith(list, "简答题答题模板") != null);
        // This category's list must not contain the article 报名通知, which shows the list is filtered
        // by category.
        assertNull(rowWith(list, "报名通知"));
        // The row is picked by the text 作文, and the title check below confirms it is the essay
        // article.
        NewDetailsActivity details = open(rowWith(list, "作文"), NewDetailsActivity.class);
        TextView title = details.findViewById(R.id.tv_Title);
        TextView like = details.findViewById(R.id.tv_Like_Number);
        TextView dislike = details.findViewById(R.id.tv_Tread_Number);
        // The title and the counts arrive in a reply, so both are polled before the counts are
        // asserted.
        waitFor(() -> "综合素质作文高分写作思路".equals(title.getText().toString()) && "赞 0".equals(like.getText().toString()));
        assertEquals("踩 0", dislike.getText().toString());

        click(like);
        waitFor(() -> "赞 1".equals(like.getText().toString()));
        // One tap stores exactly one up vote for article 503.
        assertEquals(1, votes("503", "up").size());
        // Another reader's dislike shows once the screen asks again; the user's own dislike takes
        // the place of the like.
        post("/mv1/article/down", server.store.newToken(server.store.find("users", "id", "2")), "article_id=503&handle=1");
        click(dislike);
        // The count of 2 is user 2's dislike plus user 1's, and user 1's like falls back to 0
        // because the dislike replaces it.
        waitFor(() -> "踩 2".equals(dislike.getText().toString()));
        assertEquals("赞 0", like.getText().toString());

        // The reading record is opened from the Mine page kept from the start of the test, and the
        // test waits until its type text reads 考试动态.
        ReadingRecordActivity record = open(mine.findViewById(R.id.tv_Reading_Record), ReadingRecordActivity.class);
        waitFor(() -> "考试动态".equals(((TextView) record.findViewById(R.id.tv_Type)).getText().toString()));
    }

    /** The news screen's page of one article category. */
    private static Fragment page(NewsActivity news, int categoryId) {
        // The category pages are child fragments of the fragment in fl_News, not fragments of the
        // activity itself.
        Fragment host = news.getSupportFragmentManager().findFragmentById(R.id.fl_News);
        for (Fragment child : host.getChildFragmentManager().getFragments()) {
            // Pages are matched by their category_id argument, not their position; until a page
            // exists this returns null, which the callers' waitFor conditions allow for.
            if (child instanceof NewsTypeFragment && child.getArguments().getInt("category_id") == categoryId) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void rankingOpensATeachersPageWhoseFollowListsThemUnderFollowedTeachers() {
        View mine = mineTab(1);
        TopRankingTeacherActivity ranking = open(mine.findViewById(R.id.tv_Top_Ranking_Teacher), TopRankingTeacherActivity.class);
        // The list view may not exist until the screen has laid out, so it is null-checked inside
        // the poll.
        waitFor(() -> ranking.findViewById(R.id.rv_Teacher) != null
                && rowWith(ranking.findViewById(R.id.rv_Teacher), "张老师") != null);
        TeacherIntroduceActivity teacher = open(rowWith(ranking.findViewById(R.id.rv_Teacher), "张老师"), TeacherIntroduceActivity.class);
        TextView name = teacher.findViewById(R.id.tv_Name);
        waitFor(() -> "张老师".equals(name.getText().toString()));
        // Each tab helper call reads that fragment's own recycle_view, because all three tabs use
        // the same view id.
        RecyclerView courses = tab(teacher, TeacherIntroduceCurriculumFragment.class).findViewById(R.id.recycle_view);
        waitFor(() -> rowWith(courses, "小学综合素质精讲班") != null && rowWith(courses, "通关班") != null);
        // The teacher's course list must not contain 语文班.
        assertNull(rowWith(courses, "语文班"));
        RecyclerView trials = tab(teacher, TeacherIntroduceListenFragment.class).findViewById(R.id.recycle_view);
        waitFor(() -> rowWith(trials, "小学综合素质精讲班 试听") != null);
        RecyclerView lives = tab(teacher, TeacherIntroduceLiveFragment.class).findViewById(R.id.recycle_view);
        waitFor(() -> rowWith(lives, "教育教学知识公开课") != null);
        // The live tab lists 教育教学知识公开课 but not 小学综合素质直播冲刺班.
        assertNull(rowWith(lives, "小学综合素质直播冲刺班"));

        TextView follow = teacher.findViewById(R.id.tv_Follow);
        // The test waits for the not-followed label first, so the click starts from the state the
        // server reported.
        waitFor(() -> "+ 关注".equals(follow.getText().toString()));
        click(follow);
        waitFor(() -> "已关注".equals(follow.getText().toString()));
        AttentionTeacherActivity followed = open(mine.findViewById(R.id.tv_Attention_Teacher), AttentionTeacherActivity.class);
        waitFor(() -> followed.findViewById(R.id.rv_Teacher) != null
                && rowWith(followed.findViewById(R.id.rv_Teacher), "张老师") != null);
        // The followed list must hold exactly one teacher; its adapter is cast to BaseQuickAdapter
        // to read the data list.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) followed.findViewById(R.id.rv_Teacher)).getAdapter()).getData().size());
    }

    /**
     * Only the activity's top-level fragments are searched, and the view of the first one of the
     * given type is returned.
     */
    private static View tab(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // No fragment of that type gives null.
        return null;
    }

    @Test
    public void anApplicationWithoutANameIsRefusedAndWithOneIsStored() {
        View mine = mineTab(1);
        ApplyTeacherActivity apply = open(mine.findViewById(R.id.tv_Apply_Teacher), ApplyTeacherActivity.class);
        ((EditText) apply.findViewById(R.id.et_Phone)).setText("13800000009");
        ((EditText) apply.findViewById(R.id.et_Education)).setText("本科");
        ((EditText) apply.findViewById(R.id.et_School_Of_Graduation)).setText("师范大学");
        ((EditText) apply.findViewById(R.id.et_Specialty)).setText("小学教育");
        ((EditText) apply.findViewById(R.id.et_Company)).setText("实验小学");
        // Tapping the subject name opens a popup of subjects that fills in after a reply.
        click(apply, R.id.tv_Subject_Name);
        TextView subject = apply.findViewById(R.id.tv_Subject_Name);
        // Each poll reads the latest popup and clicks 小学教师资格 once it appears; the poll succeeds
        // when the label shows that choice, so a popup that is still empty just means another
        // round.
        waitFor(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            View choice = popup == null || popup.getContentView() == null ? null : withText(popup.getContentView(), "小学教师资格");
            if (choice != null) {
                choice.performClick();
            }
            return "小学教师资格".equals(subject.getText().toString());
        });

        // Every field except the name is filled, so the refusal comes from the missing name alone.
        click(apply, R.id.tv_Save);
        waitFor(() -> "请输入姓名".equals(latestToast()));
        // After a refusal the screen stays open and the server has stored no application.
        assertFalse(apply.isFinishing());
        assertTrue(server.store.table("teacher_applications").isEmpty());

        ((EditText) apply.findViewById(R.id.et_Name)).setText("孙小红");
        click(apply, R.id.tv_Save);
        // Finishing the screen is the sign that the save went through.
        waitFor(apply::isFinishing);
        List<JsonObject> stored = server.store.rows("teacher_applications", a -> a.get("name").getAsString().equals("孙小红"));
        assertEquals(1, stored.size());
        // Subject id 12 is the one stored for the 小学教师资格 choice made in the popup.
        assertEquals("12", stored.get(0).get("subject_id").getAsString());
        assertEquals("实验小学", stored.get(0).get("work_unit").getAsString());
    }
}
