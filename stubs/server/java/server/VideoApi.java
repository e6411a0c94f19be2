/* Part of the stand-in server: lesson play, progress, downloads and the newer my-courses player. */
package server;

import static server.CourseApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/*
 * Works on CourseApi's course tables (course_classrooms, courses, chapters, lessons) and keeps:
 * lesson_records {user_id, classroom_id, course_id, chapter_id, item_id, duration, updated_at} (the
 * position reached in each lesson), course_records as MineApi reads them (see /mv1/course/record),
 * study_again {user_id, classroom_id, status}, classroom_questions {classroom_id, user_id, content,
 * created_at} and question_answers {question_id, user_id, content, created_at}. A classroom is the
 * user's when a paid order grants it (Store.bought). Each lesson's video is served at
 * /video/<vid>.mp4 (where the Polyv stand-in fetches it) and its handout at its "handout" path.
 */
final class VideoApi {
    private VideoApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        for (JsonElement element : store.table("lessons")) {
            JsonObject lesson = element.getAsJsonObject();
            // Each video served here is one line of text naming the vid and the lesson, not
            // playable MP4 data, and a handout is a PDF header line followed by the lesson name,
            // not a readable PDF document.
            store.putFile("/video/" + str(lesson, "vid") + ".mp4",
                    ("video " + str(lesson, "vid") + " " + str(lesson, "name")).getBytes(StandardCharsets.UTF_8));
            if (!str(lesson, "handout").isEmpty()) {
                store.putFile(str(lesson, "handout"), ("%PDF-1.4 讲义 " + str(lesson, "name")).getBytes(StandardCharsets.UTF_8));
            }
        }

        // The vid of a lesson: free lessons for anyone, the others only for a buyer of the classroom.
        server.route("GET /mv1/course/chapter", call -> {
            JsonObject classroom = CourseApi.classroom(store, call.require("classroom_id"));
            JsonObject lesson = lesson(store, classroom, call.require("item_id"));
            if (!"1".equals(str(lesson, "is_free")) && !store.bought(call.user(), str(classroom, "id"))) {
                throw new StandInServer.ApiError(20303, "未购买，请先购买");
            }
            JsonObject data = new JsonObject();
            data.add("vid", lesson.get("vid"));
            data.add("name", lesson.get("name"));
            return data;
        });
        server.route("POST /mv1/course/record", call -> {
            JsonObject user = call.user();
            JsonObject classroom = CourseApi.classroom(store, call.require("classroom_id"));
            JsonObject lesson = lesson(store, classroom, call.require("item_id"));
            double duration = Double.parseDouble(call.require("duration"));
            JsonObject record = record(store, user, str(lesson, "id"));
            if (record == null) {
                record = new JsonObject();
                record.addProperty("user_id", str(user, "id"));
                record.addProperty("classroom_id", str(classroom, "id"));
                record.addProperty("item_id", str(lesson, "id"));
                store.insert("lesson_records", record);
            }
            record.addProperty("course_id", str(chapterOf(store, lesson), "course_id"));
            record.addProperty("chapter_id", str(lesson, "chapter_id"));
            record.addProperty("duration", duration);
            record.addProperty("updated_at", now());
            // The watch also goes into the learning records: one row per lesson and day, its
            // learn_time the furthest point (seconds) reached in the lesson that day.
            String today = now().substring(0, 10);
            List<JsonObject> watches = store.rows("course_records", r -> str(r, "user_id").equals(str(user, "id"))
                    && str(r, "item_id").equals(str(lesson, "id")) && str(r, "created_at").startsWith(today));
            JsonObject watch = watches.isEmpty() ? null : watches.get(0);
            if (watch == null) {
                watch = new JsonObject();
                watch.addProperty("user_id", str(user, "id"));
                watch.addProperty("classroom_id", str(classroom, "id"));
                watch.add("course_id", record.get("course_id"));
                watch.addProperty("item_id", str(lesson, "id"));
                watch.addProperty("learn_time", 0);
                watch.addProperty("created_at", now());
                store.insert("course_records", watch);
            }
            watch.addProperty("learn_time", Math.max(watch.get("learn_time").getAsInt(), (int) duration));
            return new JsonObject();
        });
        server.route("GET /mv1/course/record", call -> {
            JsonObject record = record(store, call.user(), call.require("item_id"));
            if (record == null) {
                throw new StandInServer.ApiError(20404, "暂无观看记录");
            }
            JsonObject data = new JsonObject();
            data.addProperty("chapter_time", str(record, "duration"));
            return data;
        });
        server.route("GET /mv1/course/record-list", call -> {
            String userId = str(call.user(), "id");
            String classroomId = call.require("classroom_id");
            JsonArray list = new JsonArray();
            for (JsonObject record : store.rows("lesson_records", r -> str(r, "user_id").equals(userId)
                    && str(r, "classroom_id").equals(classroomId))) {
                JsonObject row = new JsonObject();
                row.addProperty("item_id", str(record, "item_id"));
                row.addProperty("chapter_time", str(record, "duration"));
                list.add(row);
            }
            return list;
        });
        server.route("GET /mv1/class-room/last-record", call -> {
            String userId = str(call.user(), "id");
            String classroomId = call.require("classroom_id");
            JsonObject last = null;
            for (JsonObject record : store.rows("lesson_records", r -> str(r, "user_id").equals(userId)
                    && str(r, "classroom_id").equals(classroomId))) {
                if (last == null || str(record, "updated_at").compareTo(str(last, "updated_at")) >= 0) {
                    last = record;
                }
            }
            if (last == null) {
                throw new StandInServer.ApiError(20404, "暂无观看记录");
            }
            JsonObject data = new JsonObject();
            for (String field : new String[]{"course_id", "chapter_id", "item_id"}) {
                data.addProperty(field, str(last, field));
            }
            return data;
        });
        server.route("GET /mv1/class-room/view", call -> {
            JsonObject classroom = CourseApi.classroom(store, call.require("id"));
            JsonObject data = classroomInfo(store, classroom);
            data.addProperty("classroom_type", "1");
            data.add("price", classroom.get("price"));
            data.add("now_price", classroom.get("now_price"));
            data.add("discount", classroom.get("discount"));
            data.addProperty("valid_type", "1");
            JsonObject user = store.userByToken(call.token);
            JsonArray courses = new JsonArray();
            for (JsonObject course : CourseApi.courses(store, classroom)) {
                courses.add(courseTree(store, server, user, classroom, course));
            }
            data.add("course", courses);
            return data;
        });
        // The classroom with its courses by course type, as the offline player reads it.
        server.route("GET /mv1/class-room/classroom-info", call -> {
            JsonObject classroom = CourseApi.classroom(store, call.require("id"));
            JsonObject user = store.userByToken(call.token);
            Map<String, JsonArray> types = new LinkedHashMap<>();
            for (JsonObject course : CourseApi.courses(store, classroom)) {
                types.computeIfAbsent(str(course, "type_name"), t -> new JsonArray())
                        .add(courseTree(store, server, user, classroom, course));
            }
            JsonArray courseTypes = new JsonArray();
            for (Map.Entry<String, JsonArray> type : types.entrySet()) {
                JsonObject t = new JsonObject();
                t.addProperty("name", type.getKey());
                t.add("course", type.getValue());
                courseTypes.add(t);
            }
            JsonObject data = classroomInfo(store, classroom);
            data.add("classroomCourseType", courseTypes);
            return data;
        });

        // My classrooms: those the user's paid orders grant.
        server.route("GET /mv1/user/class-room", call -> {
            JsonObject user = call.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject classroom : mine(store, user, null)) {
                JsonObject row = new JsonObject();
                row.add("classroom_id", classroom.get("id"));
                row.add("classroom_name", classroom.get("name"));
                row.add("img", classroom.get("img"));
                row.addProperty("class_hour", String.valueOf(CourseApi.lessons(store, classroom).size()));
                row.addProperty("number", String.valueOf(buyers(store, classroom)));
                row.addProperty("remaining_days", Integer.parseInt(str(classroom, "valid_day")));
                List<JsonObject> courses = CourseApi.courses(store, classroom);
                row.addProperty("first_course_id", courses.isEmpty() ? "" : str(courses.get(0), "id"));
                JsonArray logCourse = new JsonArray();
                for (JsonObject record : store.rows("lesson_records", r -> str(r, "user_id").equals(str(user, "id"))
                        && str(r, "classroom_id").equals(str(classroom, "id")))) {
                    JsonObject log = new JsonObject();
                    log.addProperty("course_id", str(record, "course_id"));
                    logCourse.add(log);
                    row.addProperty("last_time", str(record, "updated_at").compareTo(str(row, "last_time")) > 0 ? str(record, "updated_at") : str(row, "last_time"));
                }
                row.add("logCourse", logCourse);
                // As the lesson record screen reads it: lessons watched of all, and the seconds learned.
                row.addProperty("log_num", logCourse.size());
                row.addProperty("total_num", String.valueOf(CourseApi.lessons(store, classroom).size()));
                int learned = 0;
                for (JsonObject watch : store.rows("course_records", r -> str(r, "user_id").equals(str(user, "id"))
                        && str(r, "classroom_id").equals(str(classroom, "id")))) {
                    learned += watch.get("learn_time").getAsInt();
                }
                row.addProperty("total_time", learned);
                list.add(row);
            }
            return Store.page(list, call.intParam("page", 1), call.intParam("limit", 10));
        });
        server.route("GET /mv1/user/classroom-new", call -> {
            JsonObject user = call.user();
            String subjectId = "0".equals(call.param("subject_id")) ? null : call.param("subject_id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject classroom : mine(store, user, subjectId)) {
                list.add(myClassroom(store, server, user, classroom));
            }
            return Store.page(list, call.intParam("page", 1), call.intParam("limit", 10));
        });
        server.route("GET /mv1/user/classroom-sub", call -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject classroom : mine(store, call.user(), null)) {
                counts.merge(str(classroom, "subject_id"), 1, Integer::sum);
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Integer> entry : counts.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("id", entry.getKey());
                row.addProperty("name", subjectName(store, entry.getKey()));
                row.addProperty("classroom_num", String.valueOf(entry.getValue()));
                list.add(row);
            }
            return list;
        });
        // Asks to study an expired classroom again; the request waits for review (status 1).
        server.route("POST /mv1/user-study-again", call -> {
            JsonObject user = call.user();
            JsonObject classroom = CourseApi.classroom(store, call.require("classroom_id"));
            if (!store.bought(user, str(classroom, "id"))) {
                throw new StandInServer.ApiError(20303, "未购买该课程");
            }
            if (studyAgain(store, user, str(classroom, "id")) != null) {
                throw new StandInServer.ApiError(20105, "已申请重学，请等待审核");
            }
            JsonObject row = new JsonObject();
            row.addProperty("user_id", str(user, "id"));
            row.addProperty("classroom_id", str(classroom, "id"));
            row.addProperty("status", "1");
            return store.insert("study_again", row);
        });

        // Questions of a classroom, newest first; only its buyers ask.
        server.route("GET /mv1/user-class-room-question", call -> {
            String classroomId = CourseApi.classroom(store, call.require("classroom_id")).get("id").getAsString();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject question : store.rows("classroom_questions", q -> str(q, "classroom_id").equals(classroomId))) {
                List<JsonObject> answers = answers(store, str(question, "id"));
                JsonObject row = new JsonObject();
                row.add("id", question.get("id"));
                JsonObject asker = store.find("users", "id", str(question, "user_id"));
                row.add("userName", asker.get("nickname"));
                row.add("avatar", asker.get("avatar"));
                row.add("content", question.get("content"));
                row.add("created_at", question.get("created_at"));
                row.addProperty("answerNum", answers.size());
                if (answers.isEmpty()) {
                    row.add("answer", JsonNull.INSTANCE);
                } else {
                    JsonObject latest = answers.get(answers.size() - 1);
                    JsonObject answer = new JsonObject();
                    answer.add("content", latest.get("content"));
                    answer.add("created_at", latest.get("created_at"));
                    row.add("answer", answer);
                }
                list.add(row);
            }
            Collections.reverse(list);
            return Store.page(list, call.intParam("page", 1), call.intParam("limit", 10));
        });
        server.route("POST /mv1/user-class-room-question", call -> {
            JsonObject user = call.user();
            JsonObject classroom = CourseApi.classroom(store, call.require("classroom_id"));
            if (!store.bought(user, str(classroom, "id"))) {
                throw new StandInServer.ApiError(20303, "购买课程后才能提问");
            }
            JsonObject row = new JsonObject();
            row.addProperty("classroom_id", str(classroom, "id"));
            row.addProperty("user_id", str(user, "id"));
            row.addProperty("content", call.require("content"));
            row.addProperty("created_at", now());
            return store.insert("classroom_questions", row);
        });
        server.route("GET /mv1/user-class-room-question/answer-details", call -> {
            JsonObject question = question(store, call.require("question_id"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject answer : answers(store, str(question, "id"))) {
                JsonObject row = new JsonObject();
                JsonObject author = store.find("users", "id", str(answer, "user_id"));
                row.addProperty("admin_user_id", str(answer, "admin_user_id"));
                row.add("userName", author == null ? answer.get("admin_name") : author.get("nickname"));
                row.add("avatar", author == null ? null : author.get("avatar"));
                row.add("content", answer.get("content"));
                row.add("created_at", answer.get("created_at"));
                list.add(row);
            }
            return Store.page(list, call.intParam("page", 1), call.intParam("limit", 10));
        });
        server.route("POST /mv1/user-class-room-question/answer", call -> {
            JsonObject user = call.user();
            JsonObject question = question(store, call.require("question_id"));
            if (!store.bought(user, str(question, "classroom_id"))) {
                throw new StandInServer.ApiError(20303, "购买课程后才能回答");
            }
            JsonObject row = new JsonObject();
            row.addProperty("question_id", str(question, "id"));
            row.addProperty("user_id", str(user, "id"));
            row.addProperty("content", call.require("content"));
            row.addProperty("created_at", now());
            return store.insert("question_answers", row);
        });

        // Downloadable materials: the handouts of each of my classrooms.
        server.route("/mv1/user/resources", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject classroom : mine(store, call.user(), null)) {
                JsonArray resources = new JsonArray();
                for (JsonObject lesson : CourseApi.lessons(store, classroom)) {
                    if (str(lesson, "handout").isEmpty()) {
                        continue;
                    }
                    JsonObject resource = new JsonObject();
                    resource.add("id", lesson.get("id"));
                    resource.add("name", lesson.get("name"));
                    resource.addProperty("file_url", server.baseUrl() + str(lesson, "handout"));
                    resource.addProperty("size", String.valueOf(store.file(str(lesson, "handout")).length));
                    resources.add(resource);
                }
                JsonObject row = new JsonObject();
                row.addProperty("source_id", str(classroom, "id"));
                row.addProperty("source_type", "classroom");
                row.add("name", classroom.get("name"));
                row.add("resources", resources);
                list.add(row);
            }
            return Store.page(list, call.intParam("page", 1), call.intParam("limit", 10));
        });
    }

    /** One of my classrooms as the newer player lists it: course types, courses, chapters, lessons. */
    private static JsonObject myClassroom(Store store, StandInServer server, JsonObject user, JsonObject classroom) {
        JsonObject row = new JsonObject();
        row.addProperty("classroom_id", str(classroom, "id"));
        row.add("name", classroom.get("name"));
        row.addProperty("class_hour", String.valueOf(CourseApi.lessons(store, classroom).size()));
        row.addProperty("number", String.valueOf(buyers(store, classroom)));
        // 试学 (a trial classroom) is not granted by orders; these are all bought.
        row.addProperty("is_learn", "0");
        row.addProperty("is_valid", "1");
        JsonObject again = studyAgain(store, user, str(classroom, "id"));
        row.addProperty("study_again_status", again == null ? "0" : str(again, "status"));
        row.add("user_study_again_id", again == null ? null : again.get("id"));
        Map<String, JsonArray> types = new LinkedHashMap<>();
        for (JsonObject course : CourseApi.courses(store, classroom)) {
            JsonObject c = new JsonObject();
            c.addProperty("id", str(course, "id"));
            c.addProperty("classroom_id", str(classroom, "id"));
            c.add("name", course.get("name"));
            c.add("teacherName", store.find("teachers", "id", str(course, "teacher_id")).get("name"));
            JsonArray chapters = new JsonArray();
            for (JsonObject chapter : CourseApi.chapters(store, course)) {
                JsonObject ch = new JsonObject();
                ch.addProperty("id", str(chapter, "id"));
                ch.add("name", chapter.get("name"));
                JsonArray list = new JsonArray();
                for (JsonObject lesson : lessons(store, chapter)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", str(lesson, "id"));
                    item.add("name", lesson.get("name"));
                    item.add("vid", lesson.get("vid"));
                    item.add("duration", lesson.get("duration"));
                    JsonObject record = record(store, user, str(lesson, "id"));
                    item.add("finish_time", record == null ? null : record.get("duration"));
                    item.addProperty("file_path", str(lesson, "handout").isEmpty() ? "" : server.baseUrl() + str(lesson, "handout"));
                    item.addProperty("course_id", str(course, "id"));
                    item.add("course_name", course.get("name"));
                    item.addProperty("parent_id", str(chapter, "id"));
                    item.add("parent_name", chapter.get("name"));
                    list.add(item);
                }
                ch.add("list", list);
                chapters.add(ch);
            }
            c.add("chapter", chapters);
            types.computeIfAbsent(str(course, "type_name"), t -> new JsonArray()).add(c);
        }
        JsonArray courseTypes = new JsonArray();
        for (Map.Entry<String, JsonArray> type : types.entrySet()) {
            JsonObject t = new JsonObject();
            t.addProperty("classroom_id", str(classroom, "id"));
            t.addProperty("name", type.getKey());
            JsonObject classroomCourse = new JsonObject();
            classroomCourse.add("course", type.getValue());
            JsonArray classroomCourses = new JsonArray();
            classroomCourses.add(classroomCourse);
            t.add("classroomCourse", classroomCourses);
            courseTypes.add(t);
        }
        row.add("classroomCourseType", courseTypes);
        return row;
    }

    /**
     * A course's chapters and lessons as the classroom screens list them; a lesson's vid and video
     * address only for a free lesson or a buyer of the classroom.
     */
    static JsonObject courseTree(Store store, StandInServer server, JsonObject user, JsonObject classroom, JsonObject course) {
        boolean bought = user != null && store.bought(user, str(classroom, "id"));
        JsonObject c = new JsonObject();
        c.add("id", course.get("id"));
        c.add("name", course.get("name"));
        JsonArray chapters = new JsonArray();
        for (JsonObject chapter : CourseApi.chapters(store, course)) {
            JsonObject ch = new JsonObject();
            ch.add("id", chapter.get("id"));
            ch.add("name", chapter.get("name"));
            ch.addProperty("parent_id", "0");
            ch.add("course_id", course.get("id"));
            ch.add("course_name", course.get("name"));
            JsonArray list = new JsonArray();
            for (JsonObject lesson : lessons(store, chapter)) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"id", "name", "duration", "created_at"}) {
                    item.add(field, lesson.get(field));
                }
                item.add("parent_id", chapter.get("id"));
                item.add("course_id", course.get("id"));
                item.add("course_name", course.get("name"));
                item.add("classroom_id", classroom.get("id"));
                item.addProperty("is_free", str(lesson, "is_free"));
                if (bought || "1".equals(str(lesson, "is_free"))) {
                    item.add("vid", lesson.get("vid"));
                    item.addProperty("url", server.baseUrl() + "/video/" + str(lesson, "vid") + ".mp4");
                }
                list.add(item);
            }
            ch.add("list", list);
            chapters.add(ch);
        }
        c.add("chapter", chapters);
        return c;
    }

    private static JsonObject classroomInfo(Store store, JsonObject classroom) {
        JsonObject data = new JsonObject();
        for (String field : new String[]{"id", "name", "img", "intro", "valid_day"}) {
            data.addProperty(field, str(classroom, field));
        }
        data.addProperty("desc", str(classroom, "intro"));
        data.addProperty("class_hour", String.valueOf(CourseApi.lessons(store, classroom).size()));
        data.addProperty("number", String.valueOf(buyers(store, classroom)));
        data.add("tag", new JsonArray());
        return data;
    }

    /** My classrooms, in the subject or under it when one is given. */
    private static List<JsonObject> mine(Store store, JsonObject user, String subjectId) {
        return store.rows("course_classrooms", c -> store.bought(user, str(c, "id"))
                && CourseApi.inSubject(store, str(c, "subject_id"), subjectId));
    }

    private static int buyers(Store store, JsonObject classroom) {
        int count = 0;
        for (JsonElement user : store.table("users")) {
            if (store.bought(user.getAsJsonObject(), str(classroom, "id"))) {
                count++;
            }
        }
        return count;
    }

    /** The lesson with this id, if it belongs to the classroom. */
    private static JsonObject lesson(Store store, JsonObject classroom, String itemId) {
        for (JsonObject lesson : CourseApi.lessons(store, classroom)) {
            if (str(lesson, "id").equals(itemId)) {
                return lesson;
            }
        }
        throw new StandInServer.ApiError(20404, "课时不存在");
    }

    private static List<JsonObject> lessons(Store store, JsonObject chapter) {
        return store.rows("lessons", l -> str(l, "chapter_id").equals(str(chapter, "id")));
    }

    private static JsonObject chapterOf(Store store, JsonObject lesson) {
        return store.find("chapters", "id", str(lesson, "chapter_id"));
    }

    private static JsonObject record(Store store, JsonObject user, String itemId) {
        List<JsonObject> rows = store.rows("lesson_records", r -> str(r, "user_id").equals(str(user, "id"))
                && str(r, "item_id").equals(itemId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JsonObject studyAgain(Store store, JsonObject user, String classroomId) {
        List<JsonObject> rows = store.rows("study_again", r -> str(r, "user_id").equals(str(user, "id"))
                && str(r, "classroom_id").equals(classroomId));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JsonObject question(Store store, String id) {
        JsonObject question = store.find("classroom_questions", "id", id);
        if (question == null) {
            throw new StandInServer.ApiError(20404, "提问不存在");
        }
        return question;
    }

    private static List<JsonObject> answers(Store store, String questionId) {
        return store.rows("question_answers", a -> str(a, "question_id").equals(questionId));
    }

    private static String subjectName(Store store, String subjectId) {
        for (JsonElement top : store.table("subjects")) {
            for (JsonElement second : top.getAsJsonObject().getAsJsonArray("list")) {
                for (JsonElement third : second.getAsJsonObject().getAsJsonArray("list")) {
                    if (str(third.getAsJsonObject(), "id").equals(subjectId)) {
                        return str(third.getAsJsonObject(), "name");
                    }
                }
            }
        }
        return "";
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
