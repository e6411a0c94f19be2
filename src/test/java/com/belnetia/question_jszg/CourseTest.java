package com.belnetia.question_jszg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.bean.ComboPackageBean;
import com.belnetia.question_jszg.bean.CourseTeacherBean;
import com.belnetia.question_jszg.bean.GoodsBean;
import com.belnetia.question_jszg.ui.activity.BookStoreActivity;
import com.belnetia.question_jszg.ui.activity.ComboDetailActivity;
import com.belnetia.question_jszg.ui.activity.ExamCalendarActivity;
import com.belnetia.question_jszg.ui.activity.LessonCatalogueActivity;
import com.belnetia.question_jszg.ui.activity.LessonSheetActivity;
import com.belnetia.question_jszg.ui.activity.OrderPayActivity;
import com.belnetia.question_jszg.bean.ShareBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 37-40, 42, 44, 70, 71: the course centre, a combo's details, teachers, catalogue, buying, coupons, books, calendar. */
public class CourseTest extends AppTest {

    /**
     * Sets a screen up while the server holds its replies, as on a device where the first layout
     * comes before the network answers (the combo screen hands its reply to tab pages made at layout).
     */
    static <T extends Activity> T setUpBeforeReplies(Class<T> type, Intent intent) {
        synchronized (server.store) {
            return Robolectric.buildActivity(type, intent).setup().get();
        }
    }

    private static ComboDetailActivity openCombo(String comboId) {
        ComboDetailActivity detail = setUpBeforeReplies(ComboDetailActivity.class,
                ComboDetailActivity.getCallingIntent(RuntimeEnvironment.getApplication(), comboId));
        waitFor(() -> text(detail.getWindow().getDecorView(), R.id.tv_count_price_detail).length() > 0);
        return detail;
    }

    private static RecyclerView teacherList(ComboDetailActivity detail) {
        tapTab(detail.findViewById(R.id.tablayout), 2);
        RecyclerView teachers = detail.findViewById(R.id.rv_Course_Teacher);
        waitFor(() -> teachers.getAdapter() != null && teachers.getAdapter().getItemCount() == 2);
        return teachers;
    }

    @Test
    public void courseTabListsTheSubjectsCombosAndOpensOneWithItsThreeTabs() {
        laterRun();
        signIn(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.getSubjectData() != null);
        main.findViewById(R.id.rb_Curriculum).performClick();
        waitFor(() -> main.findViewById(R.id.rv_Curriculum) != null);
        RecyclerView list = main.findViewById(R.id.rv_Curriculum);
        waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 2);
        // Subject 12 has combos 301 and 302; 303 belongs to subject 13.
        @SuppressWarnings("unchecked")
        List<ComboPackageBean.DataBean.ListBean> combos = ((BaseQuickAdapter<ComboPackageBean.DataBean.ListBean, ?>) list.getAdapter()).getData();
        assertEquals("小学教师资格笔试全程班", combos.get(0).getName());
        assertEquals("小学综合素质冲刺班", combos.get(1).getName());
        assertEquals("299", text(row(list, 0).itemView, R.id.tv_Price));

        row(list, 0).itemView.performClick();
        Intent intent = nextStarted(ComboDetailActivity.class);
        ComboDetailActivity detail = setUpBeforeReplies(ComboDetailActivity.class, intent);
        waitFor(() -> "小学教师资格笔试全程班".equals(text(detail.getWindow().getDecorView(), R.id.tv_Title)));

        WebView description = detail.findViewById(R.id.wv_Course_Description);
        waitFor(() -> shadowOf(description).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("覆盖小学教师资格笔试两科"));

        RecyclerView teachers = teacherList(detail);
        assertEquals("王老师", text(row(teachers, 0).itemView, R.id.tv_Name));
        assertEquals("李老师", text(row(teachers, 1).itemView, R.id.tv_Name));

        tapTab(detail.findViewById(R.id.tablayout), 1);
        assertEquals("301", nextStarted(LessonCatalogueActivity.class).getStringExtra("combo_id"));
    }

    @Test
    public void followingATeacherHoldsAfterReopening() {
        signIn(1);
        RecyclerView teachers = teacherList(openCombo("301"));
        View subscribe = row(teachers, 1).itemView.findViewById(R.id.tv_Subscribe);
        assertEquals(" 关注", ((TextView) subscribe).getText().toString());
        subscribe.performClick();
        waitFor(() -> " 取消关注".equals(text(row(teachers, 1).itemView, R.id.tv_Subscribe)));
        assertEquals(1, server.store.rows("teacher_follows", f -> f.get("user_id").getAsString().equals("1")
                && f.get("teacher_id").getAsString().equals("2")).size());

        RecyclerView again = teacherList(openCombo("301"));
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
        signIn(1);
        Context context = RuntimeEnvironment.getApplication();
        LessonCatalogueActivity catalogue = Robolectric.buildActivity(LessonCatalogueActivity.class,
                LessonCatalogueActivity.getCallingIntent(context, "301", new ShareBean())).setup().get();
        SlidingTabLayout tabs = catalogue.findViewById(R.id.tablayout);
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("综合素质", tabs.getTitleView(0).getText().toString());
        assertEquals("教育教学知识", tabs.getTitleView(1).getText().toString());

        RecyclerView courses = catalogue.findViewById(R.id.rv_lesson_catague);
        waitFor(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 2);
        assertEquals("职业理念与职业道德", text(row(courses, 0).itemView, R.id.tv_lesson_name));
        row(courses, 0).itemView.performClick();

        Intent intent = nextStarted(LessonSheetActivity.class);
        assertEquals("201", intent.getStringExtra("classroomId"));
        assertEquals("401", intent.getStringExtra("courseId"));
        LessonSheetActivity sheet = Robolectric.buildActivity(LessonSheetActivity.class, intent).setup().get();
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
        signIn(1);
        ComboDetailActivity detail = openCombo("301");
        detail.findViewById(R.id.tv_show_bottom).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = sheet.getContentView();
        ViewGroup tags = content.findViewById(R.id.fl_flowlayout);
        assertEquals(2, tags.getChildCount());

        // The first classroom starts chosen; un-choosing it leaves nothing, which is refused.
        tags.getChildAt(0).performClick();
        content.findViewById(R.id.tv_pay_order).performClick();
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        tags.getChildAt(0).performClick();
        tags.getChildAt(1).performClick();
        assertEquals("¥649.5", text(content, R.id.tv_count_price));
        assertEquals("¥898", text(content, R.id.tv_old_price));
        content.findViewById(R.id.tv_pay_order).performClick();

        JsonObject goods = JsonParser.parseString(nextStarted(OrderPayActivity.class).getStringExtra("goods_list")).getAsJsonObject();
        assertEquals(301, goods.get("combo_id").getAsInt());
        List<Integer> classrooms = new ArrayList<>();
        goods.getAsJsonArray("goods_list").forEach(g -> classrooms.add(g.getAsJsonObject().get("classroom_id").getAsInt()));
        classrooms.sort(null);
        assertEquals(java.util.Arrays.asList(201, 202), classrooms);
    }

    @Test
    public void claimingACouponIsStoredAndShownAsClaimed() {
        signIn(1);
        ComboDetailActivity detail = openCombo("301");
        waitFor(() -> "抵现30".equals(text(detail.getWindow().getDecorView(), R.id.tv_coupon1)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_coupon).getVisibility());
        assertEquals("满减200减50", text(detail.getWindow().getDecorView(), R.id.tv_coupon2));

        detail.findViewById(R.id.tv_coupon_btn).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView coupons = popup.findViewById(R.id.rv_coupon);
        row(coupons, 0).itemView.findViewById(R.id.tv_btn).performClick();
        waitFor(() -> row(coupons, 0).itemView.findViewById(R.id.iv_received).getVisibility() == View.VISIBLE);
        assertEquals(1, server.store.rows("user_coupons", c -> c.get("user_id").getAsString().equals("1")
                && c.get("coupons_id").getAsString().equals("1")).size());
        assertTrue(row(coupons, 1).itemView.findViewById(R.id.tv_btn).getVisibility() == View.VISIBLE);
    }

    @Test
    public void textbookStoreListsTheChosenSubjectsGoods() {
        signIn(1);
        BookStoreActivity store = Robolectric.buildActivity(BookStoreActivity.class).setup().get();
        RecyclerView list = store.findViewById(R.id.rv_Book_Store);
        // The first subject, 教师资格证, takes in the goods of its sub-subjects.
        waitFor(() -> goods(list).size() == 3);
        assertEquals("教师资格证", text(store.getWindow().getDecorView(), R.id.tv_Subject_Name));
        assertEquals("小学综合素质真题解析", text(row(list, 0).itemView, R.id.tv_Title));

        store.findViewById(R.id.tv_Subject_Name).performClick();
        RecyclerView subjects = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.recycle_droplist);
        row(subjects, 1).itemView.performClick();
        waitFor(() -> goods(list).size() == 1);
        assertEquals("教师招聘", text(store.getWindow().getDecorView(), R.id.tv_Subject_Name));
        assertEquals("教师招聘教育综合知识题库", goods(list).get(0).getName());
        assertEquals("¥59", text(row(list, 0).itemView, R.id.tv_Price));
    }

    @SuppressWarnings("unchecked")
    private static List<GoodsBean.DataBean.ListBean> goods(RecyclerView list) {
        return ((BaseQuickAdapter<GoodsBean.DataBean.ListBean, ?>) list.getAdapter()).getData();
    }

    @Test
    public void examCalendarShowsTheSubjectsExamDateAndItsPromotedCombo() {
        signIn(1);
        // As the question-bank tab opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExamCalendarActivity.class)
                .putExtra("subjectName", "小学教师资格").putExtra("subject_id", "12");
        ExamCalendarActivity calendar = Robolectric.buildActivity(ExamCalendarActivity.class, intent).setup().get();
        RecyclerView list = calendar.findViewById(R.id.rv_calendar);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("考试时间", text(row(list, 1).itemView, R.id.tv_title));
        assertEquals("2025年3月8日", text(row(list, 1).itemView, R.id.tv_content));

        waitFor(() -> "小学教师资格笔试全程班".equals(text(calendar.getWindow().getDecorView(), R.id.tv_calendar_comment)));
        assertEquals("¥299", text(calendar.getWindow().getDecorView(), R.id.tv_price));
        calendar.findViewById(R.id.ll_calendar).performClick();
        assertEquals("301", nextStarted(ComboDetailActivity.class).getStringExtra("combo_id"));
    }
}
