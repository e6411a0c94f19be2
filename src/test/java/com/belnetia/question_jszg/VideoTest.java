/*
 * Robolectric tests of lesson play and downloads through the ui.activity course screens, with
 * their purchase gate, OkDownload downloads and offline player, and through the update.ui player,
 * with its handout, questions, Polyv downloads and study materials. Each test makes its purchases
 * with paidOrder before opening any screen, then builds every screen from the intent the previous
 * one started and waits for asynchronous data before asserting. Downloaded files are compared byte
 * for byte with served(), which fetches the same path from the test server directly. Tests whose
 * downloads go through FileDownloader call bindDownloadService first, since its service must be
 * reachable in the test process.
 */
package com.belnetia.question_jszg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belnetia.question_jszg.ui.activity.ComboDetailActivity;
import com.belnetia.question_jszg.ui.activity.CurriculumVideoPlaying;
import com.belnetia.question_jszg.ui.activity.LessonCatalogueActivity;
import com.belnetia.question_jszg.ui.activity.LessonPlayVideoActivity;
import com.belnetia.question_jszg.ui.activity.LessonSheetActivity;
import com.belnetia.question_jszg.ui.activity.MineCourseActivity;
import com.belnetia.question_jszg.ui.activity.MyVideoPlayActivity;
import com.belnetia.question_jszg.ui.activity.OffLineVideoActivity;
import com.belnetia.question_jszg.ui.fragment.CurriculumFragment;
import com.belnetia.question_jszg.ui.fragment.LessonCatalogueFragment;
import com.belnetia.question_jszg.ui.fragment.OffLineVideoListDownloadFragment;
import com.belnetia.question_jszg.ui.fragment.QuestionMineFragment;
import com.belnetia.question_jszg.update.fragment.LearnDownFragment;
import com.belnetia.question_jszg.update.fragment.LearnFragment;
import com.belnetia.question_jszg.update.fragment.PlayCatalogFragment;
import com.belnetia.question_jszg.update.ui.CheckDownloadActivity;
import com.belnetia.question_jszg.update.ui.CourseDetailsActivity;
import com.belnetia.question_jszg.update.ui.DownloadActivity;
import com.belnetia.question_jszg.update.ui.DownloadVideoActivity;
import com.belnetia.question_jszg.update.ui.DownloadVideoPlayActivity;
import com.belnetia.question_jszg.update.ui.LearnSeeActivity;
import com.belnetia.question_jszg.update.ui.MyLearnActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.JsonObject;
import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;
import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Lesson play with the purchase gate, my courses, downloads and offline play, the
 * newer my-courses player with its Polyv downloads, and study materials.
 */
public class VideoTest extends AppTest {

    /** The Mine tab of a later run. */
    private static View mineTab(int userId) {
        // Opens the main screen on the Mine tab for the given user and returns that tab's view,
        // from which the tests click their entries.
        launch(userId, R.id.rb_My);
        return QuestionMineFragment.getInstance().getView();
    }

    /**
     * The lessons of the first chapter of 教育基础知识, the course of the first combo's second
     * classroom (202), reached from the course tab.
     */
    private static RecyclerView lessonsOfClassroom202(int userId) {
        launch(userId, R.id.rb_Curriculum);
        RecyclerView combos = CurriculumFragment.getInstance().getView().findViewById(R.id.rv_Curriculum);
        // The combo list fills asynchronously, so the first row is tapped only once the adapter
        // holds data.
        waitFor(() -> combos.getAdapter() != null && !((BaseQuickAdapter<?, ?>) combos.getAdapter()).getData().isEmpty());
        row(combos, 0).itemView.performClick();
        ComboDetailActivity combo = layOut(ComboDetailActivity.class, nextStarted(ComboDetailActivity.class));
        // The combo's price text being filled shows its details have loaded; only then is the
        // second tab, the catalogue, tapped to start LessonCatalogueActivity.
        waitFor(() -> text(combo.getWindow().getDecorView(), R.id.tv_count_price_detail).length() > 0);
        tapTab(combo.findViewById(R.id.tablayout), 1);

        LessonCatalogueActivity catalogue = Robolectric.buildActivity(LessonCatalogueActivity.class,
                nextStarted(LessonCatalogueActivity.class)).setup().get();
        SlidingTabLayout tabs = catalogue.findViewById(R.id.tablayout);
        waitFor(() -> tabs.getTabCount() == 2);
        tapTab(tabs, 1);
        // Both tabs host a LessonCatalogueFragment; skip(1) takes the second, relying on
        // getFragments listing them in the order they were added.
        Fragment page = catalogue.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LessonCatalogueFragment).skip(1).findFirst().get();
        RecyclerView courses = page.getView().findViewById(R.id.rv_lesson_catague);
        // This tab lists exactly one course, the one whose row is tapped next.
        waitFor(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 1);
        row(courses, 0).itemView.performClick();

        LessonSheetActivity sheet = Robolectric.buildActivity(LessonSheetActivity.class,
                nextStarted(LessonSheetActivity.class)).setup().get();
        RecyclerView chapters = sheet.findViewById(R.id.rv_lesson_chapter);
        waitFor(() -> chapters.getAdapter() != null && chapters.getAdapter().getItemCount() > 0);
        // Expanding the first chapter's header fills its nested lesson list, which is then read
        // from the same row.
        row(chapters, 0).itemView.findViewById(R.id.ll_expand_head).performClick();
        return row(chapters, 0).itemView.findViewById(R.id.rv_recyclerview);
    }

    @Test
    public void freeLessonPlaysAndAPaidOneOnlyOnceBought() {
        RecyclerView lessons = lessonsOfClassroom202(1);
        // The first lesson row is the free one, and tapping it opens the player.
        assertEquals("教育的本质", text(row(lessons, 0).itemView, R.id.tv_lesson_video_name));
        row(lessons, 0).itemView.performClick();
        LessonPlayVideoActivity player = Robolectric.buildActivity(LessonPlayVideoActivity.class,
                nextStarted(LessonPlayVideoActivity.class)).setup().get();
        // The free lesson plays straight away as video v805.
        waitFor(() -> "v805".equals(video(player).getCurrentVid()) && video(player).isPlaying());
        assertEquals("教育的本质", text(player.getWindow().getDecorView(), R.id.tv_VideoTitle));

        row(lessons, 1).itemView.performClick();
        // The paid lesson only shows the not-bought toast and starts no screen.
        waitFor(() -> ShadowToast.showedToast("未购买，请先购买"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // Once an order for classroom 202 is paid, a tap on the same row opens the player with the
        // paid lesson's video, v806.
        paidOrder(1, 202);
        row(lessons, 1).itemView.performClick();
        LessonPlayVideoActivity paid = Robolectric.buildActivity(LessonPlayVideoActivity.class,
                nextStarted(LessonPlayVideoActivity.class)).setup().get();
        waitFor(() -> "v806".equals(video(paid).getCurrentVid()));
    }

    @Test
    public void myCourseOpensItsDetailsWhoseCatalogueOpensTheLesson() {
        paidOrder(1, 201);
        // Course 201 is bought first so it appears under My Classes.
        click(mineTab(1).findViewById(R.id.tv_My_Classes));
        MineCourseActivity mine = Robolectric.buildActivity(MineCourseActivity.class, nextStarted(MineCourseActivity.class)).setup().get();
        RecyclerView list = mine.findViewById(R.id.recycle_view);
        waitFor(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        assertEquals("小学综合素质精讲", text(row(list, 0).itemView, R.id.tv_Title));
        row(list, 0).itemView.performClick();

        com.belnetia.question_jszg.ui.activity.CourseDetailsActivity details = Robolectric.buildActivity(
                com.belnetia.question_jszg.ui.activity.CourseDetailsActivity.class,
                nextStarted(com.belnetia.question_jszg.ui.activity.CourseDetailsActivity.class)).setup().get();
        // Bought: no add-to-cart, and 开始学习 turns to the catalogue.
        waitFor(() -> "开始学习".equals(text(details.getWindow().getDecorView(), R.id.tv_Pay))
                && "小学综合素质精讲".equals(text(details.getWindow().getDecorView(), R.id.tv_Title)));
        // Once bought, the add-to-cart button is hidden and the pay button reads start learning,
        // so pressing it shows the catalogue instead of a purchase.
        assertEquals(View.GONE, details.findViewById(R.id.tv_Add_Cart).getVisibility());
        details.findViewById(R.id.tv_Pay).performClick();
        RecyclerView courses = details.findViewById(R.id.rv_Catalogue);
        // The catalogue nests three lists, course, chapter and lesson, and each title tap expands
        // the next level.
        row(courses, 0).itemView.findViewById(R.id.tv_Title).performClick();
        RecyclerView chapters = row(courses, 0).itemView.findViewById(R.id.rv_Course_Catalogue);
        row(chapters, 0).itemView.findViewById(R.id.tv_Title).performClick();
        // The chapter list is read again after the tap, so the lessons come from the list as it
        // now stands.
        chapters = row(courses, 0).itemView.findViewById(R.id.rv_Course_Catalogue);
        RecyclerView lessons = row(chapters, 0).itemView.findViewById(R.id.rv_Play_Video);
        // The second lesson's button reads play, and tapping it opens the player on video v802.
        assertEquals("播放", text(row(lessons, 1).itemView, R.id.tv_Play));
        row(lessons, 1).itemView.findViewById(R.id.tv_Play).performClick();

        LessonPlayVideoActivity player = Robolectric.buildActivity(LessonPlayVideoActivity.class,
                nextStarted(LessonPlayVideoActivity.class)).setup().get();
        waitFor(() -> "v802".equals(video(player).getCurrentVid()));
    }

    @Test
    public void myCourseGoesOnWithTheLastWatchedLessonOnTheCatalogueTab() {
        paidOrder(1, 201);
        // The user last watched 教师职业道德规范 (lesson 803) of this course.
        JsonObject record = new JsonObject();
        // User, classroom, lesson, course and chapter ids tie the record to lesson 803 of this
        // user's course 201.
        record.addProperty("user_id", "1");
        record.addProperty("classroom_id", "201");
        record.addProperty("item_id", "803");
        record.addProperty("course_id", "401");
        record.addProperty("chapter_id", "502");
        record.addProperty("duration", 30.0);
        record.addProperty("updated_at", "2025-03-01 20:00:00");
        // The record goes straight into the server's lesson_records table, where the app's own
        // progress posts also land.
        server.store.insert("lesson_records", record);

        click(mineTab(1).findViewById(R.id.tv_My_Classes));
        MineCourseActivity mine = Robolectric.buildActivity(MineCourseActivity.class, nextStarted(MineCourseActivity.class)).setup().get();
        RecyclerView list = mine.findViewById(R.id.recycle_view);
        waitFor(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        // tv_Start on a course row goes to the course player, not to the details screen.
        click(row(list, 0).itemView.findViewById(R.id.tv_Start));
        CurriculumVideoPlaying course = layOut(CurriculumVideoPlaying.class, nextStarted(CurriculumVideoPlaying.class));
        // The player opens on the recorded lesson 803 rather than the first lesson.
        waitFor(() -> "v803".equals(video(course).getCurrentVid()));
        // The catalogue (课纲目录), the first of the two tabs, stays shown.
        assertEquals(0, ((ViewPager) course.findViewById(R.id.vp_Course_Details)).getCurrentItem());
    }

    @Test
    public void boughtCourseDownloadsALessonThatPlaysOffline() throws IOException {
        paidOrder(1, 201);
        grantStorage();
        View mineTab = mineTab(1);
        click(mineTab.findViewById(R.id.tv_My_Classes));
        MineCourseActivity mine = Robolectric.buildActivity(MineCourseActivity.class, nextStarted(MineCourseActivity.class)).setup().get();
        RecyclerView list = mine.findViewById(R.id.recycle_view);
        waitFor(() -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty());
        click(row(list, 0).itemView.findViewById(R.id.tv_Start));
        CurriculumVideoPlaying course = layOut(CurriculumVideoPlaying.class, nextStarted(CurriculumVideoPlaying.class));

        // Bought: 下载 opens the download screen once the buy status is in (until then it refuses) ...
        Intent[] download = new Intent[1];
        // Early taps can come before the buy status is in and start nothing, so the click is
        // repeated inside the wait until a screen has started.
        waitFor(() -> {
            click(course, R.id.tv_Download);
            return (download[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        });
        // The started screen must be the ui.activity DownloadVideoActivity, not the update.ui
        // class of the same name.
        assertEquals(com.belnetia.question_jszg.ui.activity.DownloadVideoActivity.class.getName(), download[0].getComponent().getClassName());
        // ... and 购买 builds no second order.
        click(course, R.id.tv_Pay);
        // For a bought course the pay button starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        com.belnetia.question_jszg.ui.activity.DownloadVideoActivity lessons = Robolectric.buildActivity(
                com.belnetia.question_jszg.ui.activity.DownloadVideoActivity.class, download[0]).setup().get();
        RecyclerView courses = lessons.findViewById(R.id.rv_Download_Catalogue);
        row(courses, 0).itemView.findViewById(R.id.tv_Title).performClick();
        RecyclerView chapters = row(courses, 0).itemView.findViewById(R.id.rv_Course_Catalogue);
        row(chapters, 0).itemView.findViewById(R.id.tv_Title).performClick();
        chapters = row(courses, 0).itemView.findViewById(R.id.rv_Course_Catalogue);
        RecyclerView videos = row(chapters, 0).itemView.findViewById(R.id.rv_Play_Video);
        assertEquals("教育观", text(row(videos, 0).itemView, R.id.tv_Title));
        // Tapping the lesson queues an OkDownload task, found in the task map by the key below and
        // awaited until its status is FINISH.
        row(videos, 0).itemView.performClick();
        DownloadTask[] task = new DownloadTask[1];
        waitFor(() -> (task[0] = OkDownload.getInstance().getTaskMap().get("201801教育观")) != null
                && task[0].progress.status == Progress.FINISH);
        // The downloaded file must equal the served video byte for byte.
        assertArrayEquals(served("/video/v801.mp4"), Files.readAllBytes(new File(task[0].progress.filePath).toPath()));

        click(mineTab.findViewById(R.id.tv_Off_Line_Video));
        OffLineVideoActivity offline = Robolectric.buildActivity(OffLineVideoActivity.class,
                nextStarted(OffLineVideoActivity.class)).setup().get();
        // The second tab of the offline screen lists finished downloads, and it must hold only
        // this one.
        tapTab(offline.findViewById(R.id.tablayout), 1);
        RecyclerView downloaded = OffLineVideoListDownloadFragment.getInstance().getView().findViewById(R.id.rv_Video_List);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) downloaded.getAdapter()).getData().size() == 1);
        row(downloaded, 0).itemView.performClick();
        MyVideoPlayActivity player = Robolectric.buildActivity(MyVideoPlayActivity.class,
                nextStarted(MyVideoPlayActivity.class)).setup().get();
        // The offline player plays the downloaded lesson as video v801 under its lesson title.
        waitFor(() -> "v801".equals(video(player).getCurrentVid()));
        assertEquals("教育观", text(player.getWindow().getDecorView(), R.id.tv_VideoTitle));
    }

    /**
     * Robolectric connects no service by itself; this binds FileDownloader's service in-process, as
     * the system would. FileDownloader is process-wide, so two things an earlier test left are
     * undone: its connection to that test's service is told the service is gone, and the message
     * flow the service takes over (which in one process is also the app's) is handed back to the
     * app's receiver, which FileDownloader sets only once.
     */
    private static void bindDownloadService() throws ReflectiveOperationException {
        // Only a connection left by an earlier test is torn down; the proxy's private handler
        // field is read by reflection and used as the ServiceConnection.
        if (FileDownloadServiceProxy.getImpl().isConnected()) {
            Field handler = FileDownloadServiceProxy.class.getDeclaredField("handler");
            handler.setAccessible(true);
            ((ServiceConnection) handler.get(FileDownloadServiceProxy.getImpl())).onServiceDisconnected(null);
        }
        Application app = RuntimeEnvironment.getApplication();
        FileDownloadService.SeparateProcessService service = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        // Any bindService for this component now gets the binder of the service just set up, in
        // the same process.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                service.onBind(new Intent(app, FileDownloadService.SeparateProcessService.class)));
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    @Test
    public void newerPlayerShowsAHandoutOnceAndTakesAQuestion() throws Exception {
        signIn(1);
        paidOrder(1, 201);
        bindDownloadService();
        // The controller is kept so the activity can later be recreated, paused and stopped as the
        // system would.
        ActivityController<CourseDetailsActivity> controller = openPlayer(0, 1);
        CourseDetailsActivity player = controller.get();
        waitFor(() -> "v801".equals(video(player).getCurrentVid()));

        // 目录: a lesson not yet started reads 开始学习.
        RecyclerView catalogue = player.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlayCatalogFragment).findFirst().get().getView().findViewById(R.id.rv_play);
        assertEquals("开始学习", text(row(catalogue, 2).itemView, R.id.tv_stay_progress));

        // 讲义: downloaded from the server into public storage and shown.
        tapTab(player.findViewById(R.id.tablayout), 1);
        // The handout is saved in the public shikeweilai directory, named after lesson 801.
        File handout = new File(Environment.getExternalStoragePublicDirectory("shikeweilai"), "801.pdf");
        waitFor(() -> handout.isFile() && "801.pdf".equals(readerText(player)));
        // These bytes are kept to show at the end that opening the player again does not fetch the
        // handout anew.
        byte[] first = Files.readAllBytes(handout.toPath());
        assertArrayEquals(served("/files/handout/801.pdf"), first);

        // 提问: posted, then listed.
        tapTab(player.findViewById(R.id.tablayout), 2);
        ((EditText) player.findViewById(R.id.et_question)).setText("教育观和学生观怎么区分？");
        // Sending posts the typed question, which then appears as the list's only row.
        click(player, R.id.tv_send);
        RecyclerView questions = player.findViewById(R.id.rv_course_question);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) questions.getAdapter()).getData().size() == 1
                && "教育观和学生观怎么区分？".equals(text(row(questions, 0).itemView, R.id.tv_answer_content)));
        // The row shows the poster's name from user 1's profile.
        assertEquals("小明", text(row(questions, 0).itemView, R.id.tv_name));
        // Made anew by the system, the tab still lists this course's questions.
        controller.recreate();
        // Recreating makes a new activity instance, so its list is looked up again through
        // controller.get().
        RecyclerView restored = controller.get().findViewById(R.id.rv_course_question);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) restored.getAdapter()).getData().size() == 1);

        // Leaving the player posts the position reached.
        controller.pause().stop();
        // The wait filters lesson_records for user 1 and lesson 801; a row appears once leaving
        // the player has posted the position.
        waitFor(() -> !server.store.rows("lesson_records", r -> r.get("user_id").getAsString().equals("1")
                && r.get("item_id").getAsString().equals("801")).isEmpty());

        // Opened again, the handout is not fetched a second time.
        server.store.putFile("/files/handout/801.pdf", "%PDF-1.4 修订版".getBytes(StandardCharsets.UTF_8));
        // The server now serves different bytes for the same handout, so an unchanged file proves
        // the saved copy was reused.
        CourseDetailsActivity again = openPlayer(0, 1).get();
        tapTab(again.findViewById(R.id.tablayout), 1);
        waitFor(() -> "801.pdf".equals(readerText(again)));
        assertArrayEquals(first, Files.readAllBytes(handout.toPath()));
    }

    /** A file as the server serves it. */
    private static byte[] served(String path) throws IOException {
        // A fresh OkHttpClient fetches the path straight from the server, so comparisons use what
        // the server sends, not what the app saved; try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).build()).execute()) {
            return response.body().bytes();
        }
    }

    private static String readerText(Activity screen) {
        View reader = screen.findViewById(R.id.documentReaderView);
        // The reader's first child is read as its text; a missing reader gives an empty string, so
        // waits on the text keep polling instead of throwing.
        return reader == null ? "" : ((TextView) ((ViewGroup) reader).getChildAt(0)).getText().toString();
    }

    @Test
    public void polyvDownloadIsListedOfflineAndPlaysFromItsFile() throws Exception {
        signIn(1);
        paidOrder(1, 201);
        // Lesson 803 (chapter two) has no handout.
        CourseDetailsActivity player = openPlayer(1, 2).get();
        waitFor(() -> "v803".equals(video(player).getCurrentVid()));

        // The download button opens the screen for choosing lessons to download.
        click(player, R.id.tv_down_off);
        CheckDownloadActivity check = Robolectric.buildActivity(CheckDownloadActivity.class,
                nextStarted(CheckDownloadActivity.class)).setup().get();
        RecyclerView chapters = check.findViewById(R.id.rv_table);
        // The first row's tap and then the second row's item select what is downloaded; the record
        // checked below shows it is video v801.
        row(chapters, 0).itemView.performClick();
        row(chapters, 1).itemView.findViewById(R.id.ll_item2).performClick();
        click(check, R.id.tv_start_down);

        PolyvDownloadSQLiteHelper records = PolyvDownloadSQLiteHelper.getInstance(check);
        // Done means exactly one record whose downloaded amount equals a total above zero.
        waitFor(() -> {
            List<PolyvDownloadInfo> all = records.getAll();
            return all.size() == 1 && all.get(0).getTotal() > 0 && all.get(0).getPercent() == all.get(0).getTotal();
        });
        assertEquals("v801", records.getAll().get(0).getVid());
        // The Polyv client finds the saved file by vid and by the bitrate the record holds, and
        // its bytes must equal the served video.
        File file = PolyvSDKClient.getInstance().getVideoFile("v801", records.getAll().get(0).getBitrate());
        assertArrayEquals(served("/video/v801.mp4"), Files.readAllBytes(file.toPath()));

        click(check, R.id.tv_cache);
        DownloadActivity offline = Robolectric.buildActivity(DownloadActivity.class, nextStarted(DownloadActivity.class)).setup().get();
        RecyclerView courses = offline.findViewById(R.id.lv_download);
        // The cache screen lists the downloaded course by its chapter title, and tapping that row
        // opens its lessons.
        assertEquals("职业理念与职业道德", text(row(courses, 0).itemView, R.id.tv_down_success_title));
        row(courses, 0).itemView.findViewById(R.id.ll_down_suc).performClick();

        DownloadVideoActivity lessons = Robolectric.buildActivity(DownloadVideoActivity.class,
                nextStarted(DownloadVideoActivity.class)).setup().get();
        RecyclerView list = lessons.findViewById(R.id.rv_downvideo);
        // The lesson sits in the second row, and its play icon opens the offline player.
        assertEquals("教育观", text(row(list, 1).itemView, R.id.tv_item2));
        row(list, 1).itemView.findViewById(R.id.iv_play).performClick();

        // Offline: with no video address the player can only play the saved file.
        String base = System.getProperty("polyv.base");
        System.clearProperty("polyv.base");
        try {
            DownloadVideoPlayActivity offlinePlayer = Robolectric.buildActivity(DownloadVideoPlayActivity.class,
                    nextStarted(DownloadVideoPlayActivity.class)).setup().get();
            waitFor(() -> "v801".equals(video(offlinePlayer).getCurrentVid()) && video(offlinePlayer).isPlaying());
        } finally {
            // The property is put back in finally, so later tests keep their video address even if
            // the wait fails.
            System.setProperty("polyv.base", base);
        }
        // Offline play leaves the saved file in place.
        assertTrue(file.isFile());
    }

    @Test
    public void studyMaterialsDownloadIntoMyDownloadsAndOpen() throws ReflectiveOperationException {
        paidOrder(1, 201);
        grantStorage();
        bindDownloadService();
        click(mineTab(1).findViewById(R.id.tv_My_Learn));
        MyLearnActivity learn = Robolectric.buildActivity(MyLearnActivity.class, nextStarted(MyLearnActivity.class)).setup().get();
        RecyclerView materials = LearnDownFragment.getInstance().getView().findViewById(R.id.rv_learn);
        waitFor(() -> !((BaseQuickAdapter<?, ?>) materials.getAdapter()).getData().isEmpty());
        // The materials list shows one group per bought course, here course 201.
        assertEquals("小学综合素质精讲", text(row(materials, 0).itemView, R.id.tv_title));
        // The group's button downloads its two handouts.
        click(row(materials, 0).itemView.findViewById(R.id.iv_btn));
        // Each handout is saved as classroom id and lesson id joined by an underscore, so lessons
        // 801 and 802 of classroom 201 give two files.
        File handout = new File(Environment.getExternalStoragePublicDirectory("shikeweilai"), "201_802.pdf");
        waitFor(() -> handout.isFile() && new File(handout.getParent(), "201_801.pdf").isFile());

        // The second tab lists the downloaded group; tapping its row expands its lessons.
        tapTab(learn.findViewById(R.id.tablayout), 1);
        RecyclerView mine = LearnFragment.getInstance().getView().findViewById(R.id.rv_learn);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) mine.getAdapter()).getData().size() == 1);
        row(mine, 0).itemView.performClick();
        waitFor(() -> rowWith(mine, "学生观") != null);
        // The lesson's view button opens LearnSeeActivity, whose reader shows the matching file
        // name.
        click(rowWith(mine, "学生观").findViewById(R.id.tv_btn_seek));
        LearnSeeActivity see = Robolectric.buildActivity(LearnSeeActivity.class, nextStarted(LearnSeeActivity.class)).setup().get();
        assertEquals("201_802.pdf", readerText(see));
    }
}
