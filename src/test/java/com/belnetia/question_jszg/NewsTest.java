package com.belnetia.question_jszg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belnetia.question_jszg.bean.ArticleStatusBean;
import com.belnetia.question_jszg.bean.NewsDetailsBean;
import com.belnetia.question_jszg.iview.INewDetailsActivityDataCallBackListener;
import com.belnetia.question_jszg.presenter.NewDetailsActivityPresenter;
import com.belnetia.question_jszg.ui.activity.ApplyTeacherActivity;
import com.belnetia.question_jszg.ui.activity.AttentionTeacherActivity;
import com.belnetia.question_jszg.ui.activity.NewDetailsActivity;
import com.belnetia.question_jszg.ui.activity.TeacherIntroduceActivity;
import com.belnetia.question_jszg.ui.activity.TopRankingTeacherActivity;
import com.belnetia.question_jszg.ui.fragment.NewsFragment;
import com.belnetia.question_jszg.ui.fragment.NewsTypeFragment;
import com.belnetia.question_jszg.ui.fragment.TeacherIntroduceCurriculumFragment;
import com.belnetia.question_jszg.ui.fragment.TeacherIntroduceListenFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 48 and 49: news by category and an article's like; teachers, their page, following, applying. */
public class NewsTest extends AppTest {

    /** The text of a view and of the views in it. */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private static List<JsonObject> votes(String articleId, String type) {
        return server.store.rows("article_votes", v -> v.get("article_id").getAsString().equals(articleId)
                && v.get("type").getAsString().equals(type));
    }

    @Test
    public void newsCategoriesListTheirArticlesAndALikeCountsOnce() {
        signIn(1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, NewsFragment.newInstance("12", "小学教师资格")).commitNow();
        ViewPager pager = host.findViewById(R.id.vp_News);
        // 推荐 and the subject's two categories.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("备考指导", pager.getAdapter().getPageTitle(2).toString());
        pager.setCurrentItem(2);
        waitFor(() -> page(host, 2) != null && page(host, 2).getView() != null);
        RecyclerView list = page(host, 2).getView().findViewById(R.id.news_type_recycle);
        waitFor(() -> rowWith(list, "综合素质作文高分写作思路") != null && rowWith(list, "简答题答题模板") != null);
        assertNull(rowWith(list, "报名通知"));

        rowWith(list, "作文").performClick();
        Intent open = nextStarted(NewDetailsActivity.class);
        assertEquals("503", open.getStringExtra("article_id"));
        NewDetailsActivity details = Robolectric.buildActivity(NewDetailsActivity.class, open).setup().get();
        TextView title = details.findViewById(R.id.tv_Title);
        waitFor(() -> "综合素质作文高分写作思路".equals(title.getText().toString()));

        // The screen's presenter likes the article twice; the user's like is counted once.
        int[] changes = {0};
        NewDetailsActivityPresenter presenter = new NewDetailsActivityPresenter(new INewDetailsActivityDataCallBackListener() {
            @Override
            public void onArticleDetailsDataCallBack(NewsDetailsBean.DataBean dataBean) {
            }

            @Override
            public void onArticleStatusDataCallBack() {
                changes[0]++;
            }

            @Override
            public void onArticleLikeDataCallBack(ArticleStatusBean.DataBean dataBean) {
            }
        });
        presenter.onArticleLikeData("503", "1", details);
        waitFor(() -> changes[0] == 1);
        presenter.onArticleLikeData("503", "1", details);
        waitFor(() -> changes[0] == 2);
        assertEquals(1, votes("503", "up").size());
        // A dislike takes the like's place.
        presenter.onArticleTreadData("503", "1", details);
        waitFor(() -> changes[0] == 3);
        assertEquals(0, votes("503", "up").size());
        assertEquals(1, votes("503", "down").size());
    }

    /** The news tab's page of one article category. */
    private static Fragment page(FragmentActivity host, int categoryId) {
        Fragment news = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        for (Fragment child : news.getChildFragmentManager().getFragments()) {
            if (child instanceof NewsTypeFragment && child.getArguments().getInt("category_id") == categoryId) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void rankingOpensATeachersPageWithCoursesAndTrialVideos() {
        signIn(1);
        TopRankingTeacherActivity ranking = Robolectric.buildActivity(TopRankingTeacherActivity.class).setup().get();
        waitFor(() -> ranking.findViewById(R.id.rv_Teacher) != null
                && rowWith(ranking.findViewById(R.id.rv_Teacher), "张老师") != null);
        rowWith(ranking.findViewById(R.id.rv_Teacher), "张老师").performClick();
        Intent open = nextStarted(TeacherIntroduceActivity.class);
        assertEquals("6", open.getStringExtra("teacher_id"));

        TeacherIntroduceActivity teacher = Robolectric.buildActivity(TeacherIntroduceActivity.class, open).setup().get();
        TextView name = teacher.findViewById(R.id.tv_Name);
        waitFor(() -> "张老师".equals(name.getText().toString()));
        RecyclerView courses = tab(teacher, TeacherIntroduceCurriculumFragment.class).findViewById(R.id.recycle_view);
        waitFor(() -> rowWith(courses, "小学综合素质精讲班") != null && rowWith(courses, "通关班") != null);
        assertNull(rowWith(courses, "语文班"));
        RecyclerView trials = tab(teacher, TeacherIntroduceListenFragment.class).findViewById(R.id.recycle_view);
        waitFor(() -> rowWith(trials, "小学综合素质精讲班 试听") != null);
    }

    private static View tab(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void followingATeacherPutsThemUnderFollowedTeachers() {
        signIn(1);
        Intent open = new Intent().putExtra("teacher_id", "6");
        TeacherIntroduceActivity teacher = Robolectric.buildActivity(TeacherIntroduceActivity.class, open).setup().get();
        TextView follow = teacher.findViewById(R.id.tv_Follow);
        waitFor(() -> "+ 关注".equals(follow.getText().toString()));
        follow.performClick();
        waitFor(() -> "已关注".equals(follow.getText().toString()));

        AttentionTeacherActivity followed = Robolectric.buildActivity(AttentionTeacherActivity.class).setup().get();
        waitFor(() -> followed.findViewById(R.id.rv_Teacher) != null
                && rowWith(followed.findViewById(R.id.rv_Teacher), "张老师") != null);
    }

    private static ApplyTeacherActivity fillApplication(String name) {
        ApplyTeacherActivity apply = Robolectric.buildActivity(ApplyTeacherActivity.class).setup().get();
        ((EditText) apply.findViewById(R.id.et_Name)).setText(name);
        ((EditText) apply.findViewById(R.id.et_Phone)).setText("13800000009");
        ((EditText) apply.findViewById(R.id.et_Education)).setText("本科");
        ((EditText) apply.findViewById(R.id.et_School_Of_Graduation)).setText("师范大学");
        ((EditText) apply.findViewById(R.id.et_Specialty)).setText("小学教育");
        ((EditText) apply.findViewById(R.id.et_Company)).setText("实验小学");
        apply.findViewById(R.id.tv_Subject_Name).performClick();
        TextView subject = apply.findViewById(R.id.tv_Subject_Name);
        waitFor(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup == null || popup.getContentView() == null) {
                return false;
            }
            View choice = withText(popup.getContentView(), "小学教师资格");
            if (choice != null) {
                choice.performClick();
            }
            return "小学教师资格".equals(subject.getText().toString());
        });
        return apply;
    }

    @Test
    public void anApplicationWithEveryFieldIsStored() {
        signIn(1);
        ApplyTeacherActivity apply = fillApplication("孙小红");
        apply.findViewById(R.id.tv_Save).performClick();
        waitFor(apply::isFinishing);
        List<JsonObject> stored = server.store.rows("teacher_applications", a -> a.get("name").getAsString().equals("孙小红"));
        assertEquals(1, stored.size());
        assertEquals("12", stored.get(0).get("subject_id").getAsString());
        assertEquals("实验小学", stored.get(0).get("work_unit").getAsString());
    }

    @Test
    public void anApplicationWithoutANameIsRefusedByTheScreen() {
        signIn(1);
        int before = server.store.table("teacher_applications").size();
        ApplyTeacherActivity apply = fillApplication("");
        apply.findViewById(R.id.tv_Save).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        String toast = text(ShadowToast.getLatestToast().getView());
        assertTrue(toast, toast.contains("请输入姓名"));
        assertTrue(!apply.isFinishing());
        assertEquals(before, server.store.table("teacher_applications").size());
    }
}
