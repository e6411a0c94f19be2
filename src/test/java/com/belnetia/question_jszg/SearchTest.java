/*
 * Robolectric tests that drive the search and web screens end to end, each screen built from the
 * intent the one before it started, with the helpers inherited from AppTest. search() walks from
 * the Mine tab through the criteria screen and returns the intent of whichever result screen the
 * choice of category leads to; the search tests build that screen and read its lists through
 * rows() and rowWith() once waitFor sees the data. The two web tests build WebActivity from the
 * intent a banner tap or a help row starts, and read through the ShadowWebView what was loaded,
 * what was registered and how the WebViewClient answers links.
 */
package com.belnetia.question_jszg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belnetia.question_jszg.ui.activity.CurriculumVideoPlaying;
import com.belnetia.question_jszg.ui.activity.HelpFeedbackActivity;
import com.belnetia.question_jszg.ui.activity.NewDetailsActivity;
import com.belnetia.question_jszg.ui.activity.QuestionBankDetailsActivity;
import com.belnetia.question_jszg.ui.activity.SearchCriteriaActivity;
import com.belnetia.question_jszg.ui.activity.SearchResultActivity;
import com.belnetia.question_jszg.ui.activity.SingleSearchResultActivity;
import com.belnetia.question_jszg.ui.activity.TeacherIntroduceActivity;
import com.belnetia.question_jszg.ui.activity.WebActivity;
import com.belnetia.question_jszg.utils.JsToAndroid;
import com.belnetia.question_jszg.ui.fragment.QuestionHomeFragment;
import com.belnetia.question_jszg.ui.fragment.QuestionMineFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.Map;

/** The global search, and web pages by address (a banner) and by HTML content (a help answer). */
public class SearchTest extends AppTest {

    /** The search page the Mine tab opens, with the user's subject, searching for the word. */
    private static Intent search(String word, int category) {
        // The Mine tab has to be shown first, because the next line reads the search field from
        // that fragment's view.
        launch(1, R.id.rb_My);
        click(QuestionMineFragment.getInstance().getView().findViewById(R.id.tv_Search));
        // The criteria screen is built from the very intent the click started, so the extras the
        // Mine tab put on it reach the activity as they would on a device.
        SearchCriteriaActivity criteria = Robolectric.buildActivity(SearchCriteriaActivity.class,
                nextStarted(SearchCriteriaActivity.class)).setup().get();
        // A category of 0 means no filter box is ticked and all kinds are searched; any other
        // value is the view id of the filter to tick, such as R.id.cb_Teacher in the empty-result
        // test.
        if (category != 0) {
            click(criteria, category);
        }
        EditText box = criteria.findViewById(R.id.et_Search_Content);
        box.setText(word);
        // The keyboard's search action, not a button, is what submits the query, so the typed text
        // must be set before this call.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // No category leads to the combined result screen and a ticked one leads to the
        // single-category screen; the expected class is chosen the same way, so landing on the
        // wrong screen fails here.
        return nextStarted(category == 0 ? SearchResultActivity.class : SingleSearchResultActivity.class);
    }

    /** The texts of each row a list shows, one line a row. */
    private static String rows(RecyclerView list) {
        // Only rows laid out as children of the list are read, so rows scrolled off screen are
        // missing; the text serves as the failure message of the checks, showing what the list
        // held at that moment.
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), text);
            // One newline per row keeps the texts of neighbouring rows apart in the message.
            text.append('\n');
        }
        return text.toString();
    }

    @Test
    public void aWordFindsTheArticleCourseQuestionBankAndTeacherThatHoldItAndEachOpensItsScreen() {
        // Category 0 runs the all-kinds search, so the returned intent is for SearchResultActivity
        // and carries the word as its keyword extra.
        Intent open = search("综合素质", 0);
        assertEquals("综合素质", open.getStringExtra("keyword"));
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, open).setup().get();
        ViewPager pager = result.findViewById(R.id.vp_Search_Result);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // One list per pager page, in adapter order; the indices 0 to 4 used below rely on that
        // order matching the comment's five kinds.
        RecyclerView[] lists = new RecyclerView[pages.getCount()];
        for (int i = 0; i < lists.length; i++) {
            // Each page's list has the same id, rv_Result, so it is looked up inside that page's
            // own fragment view rather than in the activity.
            lists[i] = pages.getItem(i).getView().findViewById(R.id.rv_Result);
        }
        // 资讯, 课程, 题库, 老师, 教材: only rows of subject 12 that hold the word.
        waitFor(() -> rowWith(lists[0], "综合素质作文高分写作思路") != null);
        // Both matching courses must be present before going on; waiting on one alone could let
        // the checks below run while the other is still loading.
        waitFor(() -> rowWith(lists[1], "小学综合素质精讲") != null && rowWith(lists[1], "小学综合素质冲刺") != null);
        waitFor(() -> rowWith(lists[2], "小学综合素质考前密押题库") != null);
        waitFor(() -> rowWith(lists[3], "张老师") != null && rowWith(lists[3], "王老师") != null);
        waitFor(() -> rowWith(lists[4], "小学综合素质真题解析") != null);
        // The article count is read from the adapter's data rather than from the screen, so
        // exactly one article must have matched; the rows text is printed if it fails.
        assertEquals(rows(lists[0]), 1, ((BaseQuickAdapter<?, ?>) lists[0].getAdapter()).getData().size());
        // Each assertNull checks that a row from outside the rule stated above stays out of its
        // list, again printing the list on failure.
        assertNull(rows(lists[1]), rowWith(lists[1], "教育教学"));
        assertNull(rows(lists[2]), rowWith(lists[2], "幼儿"));
        assertNull(rows(lists[3]), rowWith(lists[3], "陈老师"));

        // A tap on the article row must start the details screen with the article's id as a string
        // extra, and that screen must then load the same title.
        rowWith(lists[0], "作文").performClick();
        Intent article = nextStarted(NewDetailsActivity.class);
        assertEquals("503", article.getStringExtra("article_id"));
        NewDetailsActivity details = Robolectric.buildActivity(NewDetailsActivity.class, article).setup().get();
        waitFor(() -> "综合素质作文高分写作思路".equals(((TextView) details.findViewById(R.id.tv_Title)).getText().toString()));

        rowWith(lists[1], "小学综合素质精讲").performClick();
        Intent course = nextStarted(CurriculumVideoPlaying.class);
        assertEquals("201", course.getStringExtra("classroom_id"));
        // The course result opens the course player with its classroom id, whose title is awaited
        // once it loads.
        CurriculumVideoPlaying lessons = layOut(CurriculumVideoPlaying.class, course);
        waitFor(() -> "小学综合素质精讲".equals(((TextView) lessons.findViewById(R.id.tv_Title)).getText().toString()));

        rowWith(lists[2], "密押题库").performClick();
        Intent bank = nextStarted(QuestionBankDetailsActivity.class);
        assertEquals("101", bank.getStringExtra("classroom_id"));
        // A question bank row carries two ids, classroom and subject, and both are needed by the
        // details screen that shows the bank's title.
        assertEquals("121", bank.getStringExtra("subject_id"));
        QuestionBankDetailsActivity packageScreen = Robolectric.buildActivity(QuestionBankDetailsActivity.class, bank).setup().get();
        waitFor(() -> "小学综合素质考前密押题库".equals(((TextView) packageScreen.findViewById(R.id.tv_Title)).getText().toString()));

        rowWith(lists[3], "张老师").performClick();
        Intent teacher = nextStarted(TeacherIntroduceActivity.class);
        // The teacher row passes the teacher's id, and the introduction screen shows the same name
        // as the result row.
        assertEquals("6", teacher.getStringExtra("teacher_id"));
        TeacherIntroduceActivity teacherScreen = Robolectric.buildActivity(TeacherIntroduceActivity.class, teacher).setup().get();
        waitFor(() -> "张老师".equals(((TextView) teacherScreen.findViewById(R.id.tv_Name)).getText().toString()));
    }

    @Test
    public void aWordFoundNowhereShowsTheEmptyResult() {
        // Ticking the teacher filter sends the search to the single-category screen, with a type
        // extra naming the kind searched.
        Intent open = search("相对论", R.id.cb_Teacher);
        assertEquals("老师", open.getStringExtra("type"));
        SingleSearchResultActivity result = Robolectric.buildActivity(SingleSearchResultActivity.class, open).setup().get();
        RecyclerView list = result.findViewById(R.id.rv_Search_Result);
        settle();
        // The result list shows the not-found message as a row of its own once the empty answer
        // arrives.
        waitFor(() -> rows(list).contains("没有找到搜索到您要的结果"));
        // That message is the only row: no result or leftover row stands beside it.
        assertEquals(rows(list), 1, list.getChildCount());
    }

    @Test
    public void theHomeBannerOpensItsPageAndOnlyWebLinksAreFollowed() {
        launch(1);
        Banner banner = QuestionHomeFragment.getInstance().getView().findViewById(R.id.b_question_home_detail_banner);
        // The banner must be visible and hold exactly one real page before the tap, so the current
        // item is that page.
        waitFor(() -> banner.getVisibility() == View.VISIBLE && banner.getRealCount() == 1);
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, so the shown page
        // is reached as the row at the banner's current item.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        click(row(pages, banner.getCurrentItem()).itemView);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, nextStarted(WebActivity.class)).setup().get();
        // The page title from the banner entry becomes the title bar text of the web screen.
        assertEquals("教资备考指南", ((TextView) web.findViewById(R.id.tv_title_bar_center)).getText().toString());
        WebView view = web.findViewById(R.id.web);
        ShadowWebView shadow = shadowOf(view);
        String page = "https://www.app-site.example/guide.html";
        assertEquals(page, shadow.getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        // The page can call into the app through a JsToAndroid object registered under the name
        // android, which needs JavaScript on as asserted just above.
        assertTrue(shadow.getJavascriptInterface("android") instanceof JsToAndroid);

        // A link with a tel: scheme is reported as handled and loads nothing, so the last loaded
        // URL is still the guide page.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, link("tel:4000000000")));
        assertEquals(page, shadow.getLastLoadedUrl());
        String next = "https://www.app-site.example/next.html";
        // An https link is loaded in the same WebView; only the loaded URL is checked, not the
        // return value.
        shadow.getWebViewClient().shouldOverrideUrlLoading(view, link(next));
        assertEquals(next, shadow.getLastLoadedUrl());
    }

    @Test
    public void aHelpAnswerOpensAsHtmlContent() {
        launch(1, R.id.rb_My);
        // Help and feedback is reached from the Mine tab, and its menu rows are awaited before one
        // is tapped.
        click(QuestionMineFragment.getInstance().getView().findViewById(R.id.tv_Help_Feedback));
        HelpFeedbackActivity help = Robolectric.buildActivity(HelpFeedbackActivity.class, nextStarted(HelpFeedbackActivity.class)).setup().get();
        RecyclerView menu = help.findViewById(R.id.rv_Issue_Menu);
        waitFor(() -> rowWith(menu, "如何修改密码") != null);
        click(rowWith(menu, "如何修改密码"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, nextStarted(WebActivity.class)).setup().get();
        assertEquals("如何修改密码", ((TextView) web.findViewById(R.id.tv_title_bar_center)).getText().toString());
        // A help answer is shown as HTML content, not by address, so the check reads the last
        // loadDataWithBaseURL call instead of the last loaded URL.
        ShadowWebView.LoadDataWithBaseURL shown = shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadDataWithBaseURL();
        assertEquals("text/html", shown.mimeType);
        // The answer text must arrive wrapped in a body element; the whole data is printed if it
        // does not.
        assertTrue(shown.data, shown.data.contains("<body><p>在“我的-设置-账号与安全”中修改密码。</p></body>"));
        // The literal text null must not appear, which is what Java string concatenation yields
        // for a null part.
        assertFalse(shown.data.contains("null"));
    }

    /** A link tapped on the page. */
    private static WebResourceRequest link(String url) {
        // Only getUrl matters to the checks above; the other answers describe a main-frame GET
        // link tapped by the user, with no redirect and no headers.
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse(url);
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
