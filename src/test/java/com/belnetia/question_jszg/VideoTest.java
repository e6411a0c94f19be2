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
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnetia.question_jszg.ui.activity.LessonPlayVideoActivity;
import com.belnetia.question_jszg.ui.activity.LessonSheetActivity;
import com.belnetia.question_jszg.update.ui.CheckDownloadActivity;
import com.belnetia.question_jszg.update.ui.CourseDetailsActivity;
import com.belnetia.question_jszg.update.ui.DownloadActivity;
import com.belnetia.question_jszg.update.ui.DownloadVideoActivity;
import com.belnetia.question_jszg.update.ui.DownloadVideoPlayActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.player.bean.PolyvDownloadInfo;
import com.easefun.polyvsdk.player.database.PolyvDownloadSQLiteHelper;
import com.liulishuo.filedownloader.services.FileDownloadService;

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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** Jobs 41, 43, 45: lesson play with the purchase gate, downloads and offline play, the newer my-courses player. */
public class VideoTest extends AppTest {

    /** The lesson outline of a course, as the catalogue opens it, with its first chapter unfolded. */
    private static RecyclerView lessonsOfFirstChapter(String classroomId, String courseId) {
        LessonSheetActivity sheet = Robolectric.buildActivity(LessonSheetActivity.class, LessonSheetActivity.getCallingIntent(
                RuntimeEnvironment.getApplication(), classroomId, courseId, "0", null)).setup().get();
        RecyclerView chapters = sheet.findViewById(R.id.rv_lesson_chapter);
        waitFor(() -> chapters.getAdapter() != null && chapters.getAdapter().getItemCount() > 0);
        row(chapters, 0).itemView.findViewById(R.id.ll_expand_head).performClick();
        return row(chapters, 0).itemView.findViewById(R.id.rv_recyclerview);
    }

    @Test
    public void freeLessonOpensThePlayerWithItsVid() {
        signIn(1);
        RecyclerView lessons = lessonsOfFirstChapter("201", "401");
        assertEquals("教育观", text(row(lessons, 0).itemView, R.id.tv_lesson_video_name));
        row(lessons, 0).itemView.performClick();

        Intent intent = nextStarted(LessonPlayVideoActivity.class);
        assertEquals("801", intent.getStringExtra("itemId"));
        LessonPlayVideoActivity player = Robolectric.buildActivity(LessonPlayVideoActivity.class, intent).setup().get();
        waitFor(() -> "v801".equals(video(player).getCurrentVid()) && video(player).isPlaying());
        assertEquals("教育观", text(player.getWindow().getDecorView(), R.id.tv_VideoTitle));
    }

    @Test
    public void paidLessonIsRefusedUntilBought() {
        signIn(2);
        RecyclerView lessons = lessonsOfFirstChapter("201", "401");
        row(lessons, 1).itemView.performClick();
        waitFor(() -> "未购买，请先购买".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        paidOrder(2, 201);
        row(lessons, 1).itemView.performClick();
        LessonPlayVideoActivity player = Robolectric.buildActivity(LessonPlayVideoActivity.class,
                nextStarted(LessonPlayVideoActivity.class)).setup().get();
        waitFor(() -> "v802".equals(video(player).getCurrentVid()));
    }

    /** Robolectric connects no service by itself; this binds FileDownloader's service in-process, as the system would. */
    private static void bindDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        FileDownloadService.SeparateProcessService service = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                service.onBind(new Intent(app, FileDownloadService.SeparateProcessService.class)));
    }

    @Test
    public void newerPlayerListsMyCoursesShowsAHandoutOnceAndTakesAQuestion() throws Exception {
        signIn(1);
        paidOrder(1, 201);
        bindDownloadService();
        ActivityController<CourseDetailsActivity> controller = openPlayer(0, 1);
        CourseDetailsActivity player = controller.get();
        waitFor(() -> "v801".equals(video(player).getCurrentVid()));

        // 讲义: downloaded from the server into public storage and shown.
        tapTab(player.findViewById(R.id.tablayout), 1);
        File handout = new File(Environment.getExternalStoragePublicDirectory("shikeweilai"), "801.pdf");
        waitFor(() -> handout.isFile() && "801.pdf".equals(readerText(player)));
        byte[] first = Files.readAllBytes(handout.toPath());
        assertArrayEquals(served("/files/handout/801.pdf"), first);

        // 提问: posted, then listed.
        tapTab(player.findViewById(R.id.tablayout), 2);
        ((EditText) player.findViewById(R.id.et_question)).setText("教育观和学生观怎么区分？");
        player.findViewById(R.id.tv_send).performClick();
        RecyclerView questions = player.findViewById(R.id.rv_course_question);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) questions.getAdapter()).getData().size() == 1
                && "教育观和学生观怎么区分？".equals(text(row(questions, 0).itemView, R.id.tv_answer_content)));
        assertEquals("小明", text(row(questions, 0).itemView, R.id.tv_name));

        // Leaving the player posts the position reached.
        controller.pause().stop();
        waitFor(() -> !server.store.rows("lesson_records", r -> r.get("user_id").getAsString().equals("1")
                && r.get("item_id").getAsString().equals("801")).isEmpty());

        // Opened again, the handout is not fetched a second time.
        server.store.putFile("/files/handout/801.pdf", "%PDF-1.4 修订版".getBytes(StandardCharsets.UTF_8));
        CourseDetailsActivity again = openPlayer(0, 1).get();
        tapTab(again.findViewById(R.id.tablayout), 1);
        waitFor(() -> "801.pdf".equals(readerText(again)));
        assertArrayEquals(first, Files.readAllBytes(handout.toPath()));
    }

    /** A file as the server serves it. */
    private static byte[] served(String path) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).build()).execute()) {
            return response.body().bytes();
        }
    }

    private static String readerText(Activity player) {
        View reader = player.findViewById(R.id.documentReaderView);
        return reader == null ? "" : ((TextView) ((ViewGroup) reader).getChildAt(0)).getText().toString();
    }

    @Test
    public void downloadedLessonIsListedOfflineAndPlaysFromItsFile() throws Exception {
        signIn(1);
        paidOrder(1, 201);
        // Lesson 803 (chapter two) has no handout.
        CourseDetailsActivity player = openPlayer(1, 2).get();
        waitFor(() -> "v803".equals(video(player).getCurrentVid()));

        player.findViewById(R.id.tv_down_off).performClick();
        CheckDownloadActivity check = Robolectric.buildActivity(CheckDownloadActivity.class,
                nextStarted(CheckDownloadActivity.class)).setup().get();
        RecyclerView chapters = check.findViewById(R.id.rv_table);
        row(chapters, 0).itemView.performClick();
        row(chapters, 1).itemView.findViewById(R.id.ll_item2).performClick();
        check.findViewById(R.id.tv_start_down).performClick();

        PolyvDownloadSQLiteHelper records = PolyvDownloadSQLiteHelper.getInstance(check);
        waitFor(() -> {
            List<PolyvDownloadInfo> all = records.getAll();
            return all.size() == 1 && all.get(0).getTotal() > 0 && all.get(0).getPercent() == all.get(0).getTotal();
        });
        assertEquals("v801", records.getAll().get(0).getVid());
        File file = PolyvSDKClient.getInstance().getVideoFile("v801", records.getAll().get(0).getBitrate());
        assertArrayEquals(served("/video/v801.mp4"), Files.readAllBytes(file.toPath()));

        check.findViewById(R.id.tv_cache).performClick();
        DownloadActivity offline = Robolectric.buildActivity(DownloadActivity.class, nextStarted(DownloadActivity.class)).setup().get();
        RecyclerView courses = offline.findViewById(R.id.lv_download);
        assertEquals("职业理念与职业道德", text(row(courses, 0).itemView, R.id.tv_down_success_title));
        row(courses, 0).itemView.findViewById(R.id.ll_down_suc).performClick();

        DownloadVideoActivity lessons = Robolectric.buildActivity(DownloadVideoActivity.class,
                nextStarted(DownloadVideoActivity.class)).setup().get();
        RecyclerView list = lessons.findViewById(R.id.rv_downvideo);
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
            System.setProperty("polyv.base", base);
        }
        assertTrue(file.isFile());
    }
}
