/*
 * Robolectric tests of the live list, a live course's detail, buying or watching a live with its
 * chat, and public classes. Before the class runs, the chat.base system property points the app at
 * the test server's chat endpoint (LiveApi). After the class, the chat is stopped first and the
 * property cleared second. Before each test, the cached chat and announcement fragments are nulled
 * by reflection, the signed-in user bean is replaced and every order is removed. This matters
 * because the server and these statics outlive a single test. find searches the view tree for
 * shown text, and tap sends real touch events, so a disabled button really ignores a tap.
 */
package com.belnetia.question_jszg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belnetia.question_jszg.ui.activity.CurriculumVideoPlaying;
import com.belnetia.question_jszg.ui.activity.LiveActivity;
import com.belnetia.question_jszg.ui.activity.LiveListActivity;
import com.belnetia.question_jszg.ui.activity.LivePlayActivity;
import com.belnetia.question_jszg.ui.activity.MyLiveActivity;
import com.belnetia.question_jszg.ui.activity.OrderPayActivity;
import com.belnetia.question_jszg.ui.activity.PublicClassActivity;
import com.belnetia.question_jszg.ui.fragment.LiveAnncFragment;
import com.belnetia.question_jszg.ui.fragment.LiveChatFragment;
import com.belnetia.question_jszg.ui.fragment.QuestionMineFragment;
import com.belnetia.question_jszg.utils.Tools;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import server.LiveApi;

/** The live list and a live course's detail, buying or watching a live with its chat, public classes. */
public class LiveTest extends AppTest {

    @BeforeClass
    public static void pointChatAtServer() {
        // Set before any test builds a screen, so the chat client reads the test server's address.
        System.setProperty("chat.base", LiveApi.chatBase(server));
    }

    @AfterClass
    public static void stopChat() throws InterruptedException {
        // The chat is stopped before the property is cleared.
        LiveApi.stopChat(server);
        System.clearProperty("chat.base");
    }

    @Before
    public void resetLiveSingletons() throws IllegalAccessException {
        // The chat and announcement pages are shared instances, cleared only when their view goes.
        for (Class<?> type : new Class<?>[]{LiveChatFragment.class, LiveAnncFragment.class}) {
            // Nulls every static field whose type is the class itself, which is the cached
            // instance. The next getter then builds a fresh fragment instead of one whose view
            // belonged to an earlier test.
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
        // A blank user bean means a wait on getUid() below only passes once this test's sign-in to
        // the chat has filled it.
        Tools.userBean = new Tools.UserBean();
        // The server lives through the class; the orders paid in an earlier test go.
        while (server.store.table("orders").size() > 0) {
            server.store.table("orders").remove(0);
        }
    }

    /** The Mine tab of a later run, its row with this id tapped. */
    private static void tapMineRow(int userId, int row) {
        // Launches the main screen for the user on the Mine tab, then taps the row.
        launch(userId, R.id.rb_My);
        click(QuestionMineFragment.getInstance().getView().findViewById(row));
    }

    @Test
    public void liveListShowsTheSubjectsLivesAndAnUnboughtLessonLeadsToOrderPay() {
        tapMineRow(1, R.id.tv_Live_List);
        LiveListActivity list = Robolectric.buildActivity(LiveListActivity.class, nextStarted(LiveListActivity.class)).setup().get();
        waitFor(() -> find(list.findViewById(R.id.rv_Live_List), "教育教学知识公开课") != null
                && find(list.findViewById(R.id.rv_Live_List), "小学综合素质直播冲刺班") != null);
        // Only lives of the user's own subject are listed.
        assertNull(find(list.findViewById(R.id.rv_Live_List), "中学综合素质直播班"));
        assertEquals("小学教师资格", ((TextView) list.findViewById(R.id.tv_Subject_Item_Name)).getText().toString());

        click(row(find(list.findViewById(R.id.rv_Live_List), "小学综合素质直播冲刺班")).findViewById(R.id.tv_Study));
        LiveActivity detail = openDetail();
        assertEquals("小学综合素质直播冲刺班", ((TextView) detail.findViewById(R.id.tv_Title)).getText().toString());
        assertNotNull(find(detail.findViewById(R.id.vp_Course_Details), "第2讲 教育法律法规"));
        // The lesson is not bought, so tapping it opens order pay; the goods list is JSON holding
        // the classroom id 401.
        click(row(find(detail.findViewById(R.id.vp_Course_Details), "第1讲 职业理念")));
        String goods = nextStarted(OrderPayActivity.class).getStringExtra("goods_list");
        assertTrue(goods, goods.contains("\"classroom_id\":401"));
    }

    @Test
    public void boughtLiveFromMyLivesPlaysAndItsChatReachesTheRoom() throws InterruptedException {
        // The payment service has marked an order for the classroom paid.
        paidOrder(1, 401);
        tapMineRow(1, R.id.tv_My_Live);
        MyLiveActivity mine = Robolectric.buildActivity(MyLiveActivity.class, nextStarted(MyLiveActivity.class)).setup().get();
        waitFor(() -> find(mine.findViewById(R.id.rv_Live), "小学综合素质直播冲刺班") != null);
        click(row(find(mine.findViewById(R.id.rv_Live), "小学综合素质直播冲刺班")).findViewById(R.id.tv_Study));
        LiveActivity detail = openDetail();
        click(row(find(detail.findViewById(R.id.vp_Course_Details), "第1讲 职业理念")));
        Intent play = nextStarted(LivePlayActivity.class);
        assertEquals("https://live.edu-live.example/room-4/4011.flv", play.getStringExtra("play_url"));

        // layOut builds and lays the player out, so its pager pages and their views exist for
        // find.
        LivePlayActivity player = layOut(LivePlayActivity.class, play);
        // Signed in to the teacher's room, the announcement kept there arrives.
        waitFor(() -> "1".equals(Tools.userBean.getUid()) && find(player.findViewById(R.id.vp_Chat), "课前请准备好笔记本，课后有练习题。") != null);
        View chat = LiveChatFragment.getLiveChatFragment().getView();
        EditText input = chat.findViewById(R.id.et_Chat);
        TextView send = chat.findViewById(R.id.tv_Send);
        // The box is empty, so the code keeps the button off and a tap sends nothing.
        assertFalse(send.isEnabled());
        tap(send);
        input.setText("老师好");
        // With text in the box, the same tap sends it.
        tap(send);
        waitFor(() -> find(chat.findViewById(R.id.rv_Chat), "老师好") != null);
        assertEquals("小明", ((TextView) row(find(chat.findViewById(R.id.rv_Chat), "老师好")).findViewById(R.id.tv_Chat_Name)).getText().toString());
        // Exactly one stored message shows the earlier tap on the disabled button sent nothing.
        List<JsonObject> kept = server.store.rows("live_chat", r -> true);
        assertEquals(1, kept.size());
        // The message is stored under the room's channel, the room that the play URL also names.
        assertEquals("room-4", kept.get(0).get("channel").getAsString());
        assertEquals("老师好", kept.get(0).getAsJsonArray("values").get(0).getAsString());

        // A message of spaces only is refused and stays in the box.
        Thread.sleep(1100);   // the button takes one tap a second
        input.setText("   ");
        // The box holds only spaces, so the code refuses the message and shows a toast.
        tap(send);
        assertEquals("不能发纯空格", latestToast());
        assertEquals("   ", input.getText().toString());
    }

    @Test
    public void publicClassListOpensTheClassInThePlayerOnItsFirstLesson() {
        grantStorage();
        tapMineRow(1, R.id.tv_Public_Class);
        PublicClassActivity list = Robolectric.buildActivity(PublicClassActivity.class, nextStarted(PublicClassActivity.class)).setup().get();
        waitFor(() -> find(list.findViewById(R.id.rv_Public_Class), "教育教学知识试听课") != null
                && find(list.findViewById(R.id.rv_Public_Class), "综合素质试听课") != null);
        // A class in the store that is not in this list must not be shown.
        assertNull(find(list.findViewById(R.id.rv_Public_Class), "李老师的综合素质精讲试听"));

        click(row(find(list.findViewById(R.id.rv_Public_Class), "综合素质试听课")).findViewById(R.id.tv_Entrance));
        CurriculumVideoPlaying player = layOut(CurriculumVideoPlaying.class, nextStarted(CurriculumVideoPlaying.class));
        // The player shows the class title and loads its first lesson's video id.
        waitFor(() -> "综合素质试听课".equals(((TextView) player.findViewById(R.id.tv_Title)).getText().toString())
                && "v45111".equals(video(player).getCurrentVid()));
    }

    /** The live detail the list started, once its outline is shown. */
    private static LiveActivity openDetail() {
        LiveActivity detail = layOut(LiveActivity.class, nextStarted(LiveActivity.class));
        waitFor(() -> find(detail.findViewById(R.id.vp_Course_Details), "第1讲 职业理念") != null);
        return detail;
    }

    /** The shown TextView under root with exactly this text, or null. */
    private static TextView find(View root, String text) {
        // Depth first, so the first match in child order wins. isShown skips views that are hidden
        // or on pages not shown. A null root matches neither instanceof check and gives null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger's tap, which an enabled view turns into a click. */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same time and point. A View posts its click on ACTION_UP only when it
        // is enabled and clickable, so a disabled view ignores the tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        // Runs the click that the up event posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
