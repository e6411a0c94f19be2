/*
 * Robolectric tests for the course screens: the course tab's combo list and banner, a combo's
 * description, teachers and catalogue, the buy sheet, coupons, customer chat, the book store and
 * the exam calendar. Most tests start from courseTab and openCombo, which launch user 1 on the
 * course tab and open combo 301's details once its price is shown. Popups such as the buy sheet,
 * coupon list and subject drop lists are reached through the shadow application's latest popup
 * window. Follows and coupon claims are checked both on screen and as rows in the server stub's
 * store.
 */
package com.belnetia.question_jszg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnetia.question_jszg.bean.CourseTeacherBean;
import com.belnetia.question_jszg.bean.GoodsBean;
import com.belnetia.question_jszg.ui.activity.BookStoreActivity;
import com.belnetia.question_jszg.ui.activity.ComboDetailActivity;
import com.belnetia.question_jszg.ui.activity.ExamCalendarActivity;
import com.belnetia.question_jszg.ui.activity.LessonCatalogueActivity;
import com.belnetia.question_jszg.ui.activity.LessonSheetActivity;
import com.belnetia.question_jszg.ui.activity.OrderPayActivity;
import com.belnetia.question_jszg.ui.activity.WebActivity;
import com.belnetia.question_jszg.ui.fragment.CurriculumFragment;
import com.belnetia.question_jszg.ui.fragment.QuestionMineFragment;
import com.belnetia.question_jszg.ui.fragment.VIPQuestionBankFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The course centre, a combo's details, teachers, catalogue, buying, coupons, chat, books, calendar. */
public class CourseTest extends AppTest {

    /** The course tab's combo list of a later run, once the subject's combos are shown. */
    private static RecyclerView courseTab(int userId) {
        // Waits for exactly two combos, the number the user's subject holds, so rows read
        // afterwards belong to the finished list.
        launch(userId, R.id.rb_Curriculum);
        RecyclerView list = CurriculumFragment.getInstance().getView().findViewById(R.id.rv_Curriculum);
        waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        return list;
    }

    /** Taps the combo at this row of the course tab and opens its details once they are shown. */
    private static ComboDetailActivity openCombo(RecyclerView list, int position) {
        row(list, position).itemView.performClick();
        // Details are taken as ready once the total price text is non-empty; callers then read
        // title, tabs and coupons.
        ComboDetailActivity detail = layOut(ComboDetailActivity.class, nextStarted(ComboDetailActivity.class));
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_count_price_detail).length() > 0);
        return detail;
    }

    private static RecyclerView teacherList(ComboDetailActivity detail) {
        // Tab 2 shows the teachers; the wait for two items keeps callers from reading rows before
        // both are bound.
        tapTab(detail.findViewById(R.id.tablayout), 2);
        RecyclerView teachers = detail.findViewById(R.id.rv_Course_Teacher);
        waitFor(() -> teachers.getAdapter() != null && teachers.getAdapter().getItemCount() == 2);
        return teachers;
    }

    @Test
    public void courseTabListsTheSubjectsCombosAndItsBannerOpensThePage() {
        RecyclerView list = courseTab(1);
        // Subject 12 has combos 301 and 302; 303 belongs to subject 13.
        assertEquals("小学教师资格笔试全程班", text(row(list, 0).itemView, R.id.tv_Recommend_Class_Title));
        assertEquals("小学综合素质冲刺班", text(row(list, 1).itemView, R.id.tv_Recommend_Class_Title));
        // The list shows the bare price, while the calendar below shows it with ¥.
        assertEquals("299", text(row(list, 0).itemView, R.id.tv_Price));

        click(CurriculumFragment.getInstance().getView().findViewById(R.id.img_Banner));
        // The banner starts the web screen with the page address in its url extra.
        assertEquals("https://m.edu-app.example/activity/spring", nextStarted(WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void comboShowsItsDescriptionTeachersAndCatalogue() {
        ComboDetailActivity detail = openCombo(courseTab(1), 0);
        assertEquals("小学教师资格笔试全程班", text(detail.getWindow().getDecorView(), R.id.tv_Title));
        WebView description = detail.findViewById(R.id.wv_Course_Description);
        // The description is loaded as HTML data rather than a URL, so the shadow's last data load
        // is polled.
        waitFor(() -> shadowOf(description).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("覆盖小学教师资格笔试两科"));

        RecyclerView teachers = teacherList(detail);
        assertEquals("王老师", text(row(teachers, 0).itemView, R.id.tv_Name));
        assertEquals("李老师", text(row(teachers, 1).itemView, R.id.tv_Name));

        // Tab 1 does not switch in place; it starts the catalogue screen carrying the combo's id.
        tapTab(detail.findViewById(R.id.tablayout), 1);
        assertEquals("301", nextStarted(LessonCatalogueActivity.class).getStringExtra("combo_id"));
    }

    @Test
    public void followingATeacherHoldsAfterReopening() {
        RecyclerView list = courseTab(1);
        RecyclerView teachers = teacherList(openCombo(list, 0));
        View subscribe = row(teachers, 1).itemView.findViewById(R.id.tv_Subscribe);
        // The label carries a leading space, so the comparisons keep it.
        assertEquals(" 关注", ((TextView) subscribe).getText().toString());
        click(subscribe);
        waitFor(() -> " 取消关注".equals(text(row(teachers, 1).itemView, R.id.tv_Subscribe)));
        // The follow is stored as one teacher_follows row for user 1 and teacher 2, so it survives
        // reopening.
        assertEquals(1, server.store.rows("teacher_follows", f -> f.get("user_id").getAsString().equals("1")
                && f.get("teacher_id").getAsString().equals("2")).size());

        // The reopened list reads its follow state from the server; the wait is on the bound
        // data's flag, and only then are both labels checked.
        RecyclerView again = teacherList(openCombo(list, 0));
        waitFor(() -> {
            @SuppressWarnings("unchecked")
            List<CourseTeacherBean.DataBean> shown = ((BaseQuickAdapter<CourseTeacherBean.DataBean, ?>) again.getAdapter()).getData();
            return shown.get(1).isSubscibe();
        });
        assertEquals(" 关注", text(row(again, 0).itemView, R.id.tv_Subscribe));
        assertEquals(" 取消关注", text(row(again, 1).itemView, R.id.tv_Subscribe));
    }

    @Test
    public void catalogueOpensACoursesLessonOutline() {
        ComboDetailActivity detail = openCombo(courseTab(1), 0);
        tapTab(detail.findViewById(R.id.tablayout), 1);
        LessonCatalogueActivity catalogue = Robolectric.buildActivity(LessonCatalogueActivity.class,
                nextStarted(LessonCatalogueActivity.class)).setup().get();
        SlidingTabLayout tabs = catalogue.findViewById(R.id.tablayout);
        // The catalogue's tabs are the combo's two courses, loaded asynchronously.
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("综合素质", tabs.getTitleView(0).getText().toString());
        assertEquals("教育教学知识", tabs.getTitleView(1).getText().toString());

        RecyclerView courses = catalogue.findViewById(R.id.rv_lesson_catague);
        waitFor(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 2);
        assertEquals("职业理念与职业道德", text(row(courses, 0).itemView, R.id.tv_lesson_name));
        row(courses, 0).itemView.performClick();

        // Tapping a course starts the lesson sheet, which lists that course's chapters.
        LessonSheetActivity sheet = Robolectric.buildActivity(LessonSheetActivity.class,
                nextStarted(LessonSheetActivity.class)).setup().get();
        RecyclerView chapters = sheet.findViewById(R.id.rv_lesson_chapter);
        waitFor(() -> chapters.getAdapter() != null && chapters.getAdapter().getItemCount() == 2);
        assertEquals("职业理念与职业道德", text(sheet.getWindow().getDecorView(), R.id.tv_lesson_sheet_title));
        assertEquals("第一章 职业理念", text(row(chapters, 0).itemView, R.id.tv_lesson_name));
        // Chapter one has a free lesson, chapter two none.
        assertEquals(View.VISIBLE, row(chapters, 0).itemView.findViewById(R.id.tv_free_video).getVisibility());
        assertTrue(row(chapters, 1).itemView.findViewById(R.id.tv_free_video).getVisibility() != View.VISIBLE);
    }

    @Test
    public void buySheetSumsTheChosenClassroomsAndReachesPayment() {
        ComboDetailActivity detail = openCombo(courseTab(1), 0);
        click(detail, R.id.tv_show_bottom);
        // The buy sheet is a popup window, so its views come from the shadow application's latest
        // popup.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ViewGroup tags = content.findViewById(R.id.fl_flowlayout);
        assertEquals(2, tags.getChildCount());

        // The first classroom starts chosen; un-choosing it leaves nothing, which is refused.
        tags.getChildAt(0).performClick();
        content.findViewById(R.id.tv_pay_order).performClick();
        // With no classroom chosen the order is refused with a toast, and nothing is started.
        assertEquals("请选择套餐", latestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Choosing both classrooms gives a total of ¥649.5 against the listed ¥898.
        tags.getChildAt(0).performClick();
        tags.getChildAt(1).performClick();
        assertEquals("¥649.5", text(content, R.id.tv_count_price));
        assertEquals("¥898", text(content, R.id.tv_old_price));
        content.findViewById(R.id.tv_pay_order).performClick();

        // The payment screen gets the order as JSON in goods_list: the combo id plus one entry per
        // chosen classroom.
        JsonObject goods = JsonParser.parseString(nextStarted(OrderPayActivity.class).getStringExtra("goods_list")).getAsJsonObject();
        assertEquals(301, goods.get("combo_id").getAsInt());
        List<Integer> classrooms = new ArrayList<>();
        goods.getAsJsonArray("goods_list").forEach(g -> classrooms.add(g.getAsJsonObject().get("classroom_id").getAsInt()));
        // Sorted because the classroom order in the JSON is not part of what is checked.
        classrooms.sort(null);
        assertEquals(Arrays.asList(201, 202), classrooms);
    }

    @Test
    public void claimingACouponIsStoredAndShownAsClaimed() {
        ComboDetailActivity detail = openCombo(courseTab(1), 0);
        // The two coupon summaries on the details are filled in after the combo loads, so the
        // first one is waited for.
        waitFor(() -> "抵现30".equals(text(detail.getWindow().getDecorView(), R.id.tv_coupon1)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_coupon).getVisibility());
        assertEquals("满减200减50", text(detail.getWindow().getDecorView(), R.id.tv_coupon2));

        click(detail, R.id.tv_coupon_btn);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView coupons = popup.findViewById(R.id.rv_coupon);
        // Claims the first coupon in the popup; the received mark shows once the claim is done.
        row(coupons, 0).itemView.findViewById(R.id.tv_btn).performClick();
        waitFor(() -> row(coupons, 0).itemView.findViewById(R.id.iv_received).getVisibility() == View.VISIBLE);
        assertEquals(1, server.store.rows("user_coupons", c -> c.get("user_id").getAsString().equals("1")
                && c.get("coupons_id").getAsString().equals("1")).size());
        // The second coupon was not claimed and keeps its claim button.
        assertEquals(View.VISIBLE, row(coupons, 1).itemView.findViewById(R.id.tv_btn).getVisibility());
    }

    @Test
    public void customerServiceOpensTheChatPage() {
        ComboDetailActivity detail = openCombo(courseTab(1), 0);
        click(detail, R.id.tv_Customer_Service);
        // The chat page is loaded into the web screen's WebView, and its address is read from the
        // shadow.
        WebActivity chat = Robolectric.buildActivity(WebActivity.class, nextStarted(WebActivity.class)).setup().get();
        assertEquals("https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_CHAT_SIGN",
                shadowOf((WebView) chat.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void textbookStoreListsTheChosenSubjectsGoods() {
        launch(1, R.id.rb_My);
        // The book store is opened from the Mine tab.
        click(QuestionMineFragment.getInstance().getView().findViewById(R.id.tv_Book_Store));
        BookStoreActivity store = Robolectric.buildActivity(BookStoreActivity.class, nextStarted(BookStoreActivity.class)).setup().get();
        RecyclerView list = store.findViewById(R.id.rv_Book_Store);
        // The first subject, 教师资格证, takes in the goods of its sub-subjects.
        waitFor(() -> goods(list).size() == 3);
        assertEquals("教师资格证", text(store.getWindow().getDecorView(), R.id.tv_Subject_Name));
        assertEquals("小学综合素质真题解析", text(row(list, 0).itemView, R.id.tv_Title));

        click(store, R.id.tv_Subject_Name);
        RecyclerView subjects = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recycle_droplist);
        // Picks the second subject from the drop list; the goods list reloads to that subject's
        // single item.
        row(subjects, 1).itemView.performClick();
        waitFor(() -> goods(list).size() == 1);
        assertEquals("教师招聘", text(store.getWindow().getDecorView(), R.id.tv_Subject_Name));
        assertEquals("教师招聘教育综合知识题库", goods(list).get(0).getName());
        assertEquals("¥59", text(row(list, 0).itemView, R.id.tv_Price));

        // "All" at the third level keeps the goods of the chosen subject.
        click(store, R.id.tv_Subject_Item2_Name);
        RecyclerView thirds = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recycle_droplist);
        // Row 0 of the third-level list is the "all" choice.
        row(thirds, 0).itemView.performClick();
        waitFor(() -> goods(list).size() == 1);
        assertEquals("教师招聘教育综合知识题库", goods(list).get(0).getName());
    }

    @SuppressWarnings("unchecked")
    private static List<GoodsBean.DataBean.ListBean> goods(RecyclerView list) {
        return ((BaseQuickAdapter<GoodsBean.DataBean.ListBean, ?>) list.getAdapter()).getData();
    }

    @Test
    public void examCalendarShowsTheSubjectsExamDateAndOpensItsPromotedCombo() {
        launch(1, R.id.rb_Information);
        // A one-element array lets the lambda keep the view it found for the click below.
        View[] entry = new View[1];
        waitFor(() -> (entry[0] = VIPQuestionBankFragment.getInstance().getView().findViewById(R.id.ll_vip_question_bank_calendar)) != null);
        click(entry[0]);
        ExamCalendarActivity calendar = Robolectric.buildActivity(ExamCalendarActivity.class,
                nextStarted(ExamCalendarActivity.class)).setup().get();
        RecyclerView list = calendar.findViewById(R.id.rv_calendar);
        // The calendar shows three rows; row 1 holds the exam date.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("考试时间", text(row(list, 1).itemView, R.id.tv_title));
        assertEquals("2025年3月8日", text(row(list, 1).itemView, R.id.tv_content));

        // The calendar also promotes a combo, loaded separately, so its title is waited for before
        // the price is read.
        waitFor(() -> "小学教师资格笔试全程班".equals(text(calendar.getWindow().getDecorView(), R.id.tv_calendar_comment)));
        assertEquals("¥299", text(calendar.getWindow().getDecorView(), R.id.tv_price));
        click(calendar, R.id.ll_calendar);
        ComboDetailActivity combo = layOut(ComboDetailActivity.class, nextStarted(ComboDetailActivity.class));
        waitFor(() -> "小学教师资格笔试全程班".equals(text(combo.getWindow().getDecorView(), R.id.tv_Title)));
    }

    @Test
    public void examCalendarOfASubjectWithoutDatesStopsLoadingAndShowsItsEmptyView() {
        // 中学教师资格 (13) has no exam dates.
        int user = newUser();
        // Changes the user's subject in the store before launch, so the app loads subject 13's
        // calendar.
        server.store.find("users", "id", String.valueOf(user)).addProperty("subject_id", "13");
        launch(user, R.id.rb_Information);
        View[] entry = new View[1];
        waitFor(() -> (entry[0] = VIPQuestionBankFragment.getInstance().getView().findViewById(R.id.ll_vip_question_bank_calendar)) != null);
        click(entry[0]);
        ExamCalendarActivity calendar = Robolectric.buildActivity(ExamCalendarActivity.class,
                nextStarted(ExamCalendarActivity.class)).setup().get();
        // With no dates, the adapter shows its empty view instead of rows.
        View empty = ((BaseQuickAdapter<?, ?>) ((RecyclerView) calendar.findViewById(R.id.rv_calendar)).getAdapter()).getEmptyView();
        // The hidden progress bar shows loading stopped, and the empty layout must then be
        // showing.
        waitFor(() -> empty.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_empty).getVisibility());
    }
}
