package com.belnetia.question_jszg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belnetia.question_jszg.base.MainActivity;
import com.belnetia.question_jszg.ui.activity.LaunchActivity;
import com.belnetia.question_jszg.ui.fragment.CurriculumFragment;
import com.belnetia.question_jszg.ui.fragment.QuestionHomeFragment;
import com.belnetia.question_jszg.ui.fragment.QuestionMineFragment;
import com.belnetia.question_jszg.ui.fragment.VIPQuestionBankFragment;
import com.belnetia.question_jszg.update.ui.BuyToCourseActivity;
import com.belnetia.question_jszg.update.ui.CourseCardActivity;
import com.belnetia.question_jszg.update.ui.CourseCatalogueActivity;
import com.belnetia.question_jszg.update.ui.CourseDetailsActivity;
import com.belnetia.question_jszg.utils.Tools;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import butterknife.internal.DebouncingOnClickListener;

import okhttp3.Dispatcher;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Base of the app's tests: the stand-in server runs on 127.0.0.1 and the app's requests are sent to
 * it through the api.base setting that MainApplication reads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer(0);
        System.setProperty("api.base", server.baseUrl());
        System.setProperty("polyv.base", server.baseUrl());
    }

    @Before
    public void resetSession() throws ReflectiveOperationException {
        Tools.TOKEN = "";
        Tools.isTourist = false;
        // The event bus and the tab fragments are process-wide singletons; each test is a new
        // process start, so activities left by earlier tests neither hear events nor hold tabs.
        for (Class<?> type : new Class<?>[]{EventBus.class, QuestionHomeFragment.class, CurriculumFragment.class,
                VIPQuestionBankFragment.class, QuestionMineFragment.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    try {
                        field.set(null, null);
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
            }
        }
        // Three more: ButterKnife's click listeners ignore taps until a runnable they post has run,
        // and one posted at the end of an earlier test is dropped with that test's looper; Glide
        // and FileProvider keep the earlier test's folders.
        Glide.tearDown();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    private static long phones = 13700000000L;

    /** A new account of subject 12 (小学教师资格) with this phone and password abc12345, nothing done yet. */
    protected static int newUser(String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("password", "abc12345");
        user.addProperty("nickname", "学员");
        user.addProperty("realname", "");
        user.addProperty("avatar", "");
        user.addProperty("sex", "1");
        user.addProperty("subject_id", "12");
        user.addProperty("virtual_coin", "0");
        user.addProperty("todayStudyDuration", "0");
        user.addProperty("totalDuration", "0");
        user.addProperty("percentage", "0");
        return server.store.insert("users", user).get("id").getAsInt();
    }

    /** A new account of subject 12 with a phone of its own. */
    protected static int newUser() {
        return newUser(String.valueOf(phones++));
    }

    /** Signs the seeded user with this id in, as a stored token from an earlier run. */
    protected static String signIn(int userId) {
        String token = server.store.newToken(server.store.find("users", "id", String.valueOf(userId)));
        Tools.saveToken(token);
        return token;
    }

    /**
     * A later run with the user's token stored: LaunchActivity as the launcher starts it, then the
     * main screen it opens, once its first requests are answered.
     */
    protected static MainActivity launch(int userId) {
        laterRun();
        signIn(userId);
        Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup().get();
        settle();
        return main;
    }

    /** The main screen of a later run on the tab with this radio button (rb_My for the Mine tab). */
    protected static MainActivity launch(int userId, int tab) {
        MainActivity main = launch(userId);
        click(main, tab);
        settle();
        return main;
    }

    /** The next activity the app started whose class is the given one, skipping others. */
    protected static Intent nextStarted(Class<?> activity) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper, its clock going on, until the condition holds, as replies arrive from the server. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /**
     * Starts the screen and draws its first frame before the server answers, as a device does
     * (the server waits for the store): the tab pages the replies fill exist only after it.
     */
    protected static <T extends Activity> T layOut(Class<T> type, Intent intent) {
        synchronized (server.store) {
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return activity;
        }
    }

    /** A later start: the privacy terms were agreed to on an earlier run. */
    protected static void laterRun() {
        RuntimeEnvironment.getApplication().getSharedPreferences("isFirst", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirst", false).commit();
    }

    /** Stands in for the payment service: a paid order granting the classroom. */
    protected static void paidOrder(int userId, int classroomId) {
        JsonObject order = new JsonObject();
        order.addProperty("user_id", userId);
        order.addProperty("status", "paid");
        JsonArray classrooms = new JsonArray();
        classrooms.add(classroomId);
        order.add("classroom_ids", classrooms);
        server.store.insert("orders", order);
    }

    protected static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A form POST to the server as another client would send it; returns the reply's code. */
    protected static int post(String path, String token, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Authorization", token);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            String reply = in.useDelimiter("\\A").next();
            return com.google.gson.JsonParser.parseString(reply).getAsJsonObject().get("code").getAsInt();
        }
    }

    /** Waits until no request is under way and the replies have reached the screens. */
    protected static void settle() {
        Dispatcher dispatcher = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A tap, once the screen has handled the one before; then runs what the tap posted (ButterKnife
     * lets the next tap through only then, and taps that come too fast are dropped).
     */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The text of the latest toast, also when it shows a layout of its own (ShowToast.showError). */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView text = toast.getView() == null ? null : firstText(toast.getView());
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    private static TextView firstText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The first view under root whose text is text, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row holding this view. */
    protected static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The row at a position once the list has laid it out. */
    protected static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The first row of the list that shows the text, scrolled into view; null while there is none. */
    protected static View rowWith(RecyclerView list, String text) {
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && rowText(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** The texts of the visible TextViews under view, joined. */
    protected static String rowText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    protected static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            text.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Taps the tab at an index of a flyco tab strip. */
    protected static void tapTab(SlidingTabLayout tabs, int index) {
        ((View) tabs.getTitleView(index).getParent()).performClick();
    }

    protected static PolyvVideoView video(Activity player) {
        return player.findViewById(R.id.polyv_video_view);
    }

    /**
     * The signed-in user's later run (signIn, then the app started with that token): the Mine tab's
     * 已购课程, the first course's catalogue, its lesson card with the given chapter unfolded, then
     * the player on the lesson at that row.
     */
    protected static ActivityController<CourseDetailsActivity> openPlayer(int chapterRow, int lessonRow) {
        grantStorage();
        launch(server.store.userByToken(Tools.getToken()).get("id").getAsInt(), R.id.rb_My);
        click(QuestionMineFragment.getInstance().getView().findViewById(R.id.tv_Buy_To_Course));
        BuyToCourseActivity mine = Robolectric.buildActivity(BuyToCourseActivity.class,
                nextStarted(BuyToCourseActivity.class)).setup().get();
        RecyclerView classrooms = mine.findViewById(R.id.rv_Curriculum);
        waitFor(() -> classrooms.getAdapter() != null && !((BaseQuickAdapter<?, ?>) classrooms.getAdapter()).getData().isEmpty()
                && "小学综合素质精讲".equals(text(row(classrooms, 0).itemView, R.id.tv_title)));
        row(classrooms, 0).itemView.performClick();

        CourseCatalogueActivity catalogue = Robolectric.buildActivity(CourseCatalogueActivity.class,
                nextStarted(CourseCatalogueActivity.class)).setup().get();
        RecyclerView courses = catalogue.findViewById(R.id.rv_class);
        assertEquals("精讲课", text(row(courses, 0).itemView, R.id.tv_title));
        assertEquals("职业理念与职业道德", text(row(courses, 1).itemView, R.id.tv_name));
        row(courses, 1).itemView.findViewById(R.id.iv_arrow).performClick();

        CourseCardActivity card = Robolectric.buildActivity(CourseCardActivity.class,
                nextStarted(CourseCardActivity.class)).setup().get();
        RecyclerView chapters = card.findViewById(R.id.rv_table);
        row(chapters, chapterRow).itemView.performClick();
        row(chapters, lessonRow).itemView.findViewById(R.id.tv_play_item2).performClick();
        return Robolectric.buildActivity(CourseDetailsActivity.class, nextStarted(CourseDetailsActivity.class)).setup();
    }
}
