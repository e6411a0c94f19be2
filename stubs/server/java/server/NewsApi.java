/* Part of the stand-in server: news and articles, and teachers. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

final class NewsApi {
    private NewsApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        store.load("news.json");

        // 资讯: the article categories of a subject, the articles of a category, one article, its
        // likes and dislikes.
        server.route("GET /mv1/article-category/column", call -> {
            // Without a subject (the reading record asks so) every category is listed.
            String subjectId = call.param("subject_id");
            List<JsonObject> categories = new ArrayList<>();
            for (JsonObject row : store.rows("article_categories", c -> subjectId == null || is(c, "subject_id", subjectId))) {
                JsonObject category = new JsonObject();
                category.add("id", row.get("id"));
                category.add("name", row.get("name"));
                categories.add(category);
            }
            return categories;
        });
        server.route("GET /mv1/article", call -> {
            String subjectId = call.param("subject_id");
            String categoryId = call.param("category_id");
            String status = call.param("status");
            List<JsonObject> rows = store.rows("articles", a -> (subjectId == null || is(a, "subject_id", subjectId))
                    && (categoryId == null || is(a, "category_id", categoryId))
                    && (status == null || is(a, "status", status)));
            // Newest first.
            rows.sort(Comparator.comparing((JsonObject a) -> a.get("created_at").getAsString()).reversed());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject row : rows) {
                JsonObject article = row.deepCopy();
                article.remove("content");
                list.add(article);
            }
            return Store.page(list, call.intParam("page", 1), call.intParam("limit", 10));
        });
        server.route("GET /mv1/article/view", call -> {
            JsonObject article = article(store, call.require("id"));
            // Each opening counts as a reading.
            article.addProperty("view_count", article.get("view_count").getAsInt() + 1);
            return article;
        });
        server.route("GET /mv1/article/status", call -> {
            String articleId = article(store, call.require("article_id")).get("id").getAsString();
            JsonObject status = new JsonObject();
            status.add("up", votes(store, articleId, "up"));
            status.add("down", votes(store, articleId, "down"));
            return status;
        });
        server.route("POST /mv1/article/up", call -> vote(store, call, "up"));
        server.route("POST /mv1/article/down", call -> vote(store, call, "down"));
        // Ad slots by category and type; the news tab's carousel is category 3 of type 1.
        server.route("GET /mv1/advertise", call -> {
            String categoryId = call.require("category_id");
            String type = call.param("advertise_type");
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject row : store.rows("category_advertises", a -> is(a, "category_id", categoryId)
                    && (type == null || is(a, "advertise_type", type)))) {
                list.add(row);
            }
            data.add("list", list);
            return data;
        });

        // 名师: the ranking and the followed teachers of a subject tab, a teacher's page, the
        // teacher's courses, and the application to teach.
        server.route("GET /mv1/teacher/new-list", call -> {
            String subjectId = call.param("subject_id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject teacher : store.rows("teachers", t -> underSubject(store, t, subjectId))) {
                list.add(teacherRow(teacher));
            }
            // The most followed teachers rank first.
            list.sort(Comparator.comparingInt((JsonObject t) -> -followers(store, t.get("id").getAsString()))
                    .thenComparingInt(t -> t.get("id").getAsInt()));
            return Store.page(list, call.intParam("page", 1), call.intParam("limit", 10));
        });
        server.route("GET /mv1/user/favorite-teacher", call -> {
            String userId = call.user().get("id").getAsString();
            String subjectId = call.param("subject_id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject follow : store.rows("teacher_follows", f -> is(f, "user_id", userId))) {
                JsonObject teacher = store.find("teachers", "id", follow.get("teacher_id").getAsString());
                if (teacher != null && underSubject(store, teacher, subjectId)) {
                    list.add(teacherRow(teacher));
                }
            }
            return Store.page(list, call.intParam("page", 1), call.intParam("limit", 10));
        });
        server.route("GET /mv1/teacher/new-view", call -> {
            JsonObject teacher = store.find("teachers", "id", call.require("teacher_id"));
            if (teacher == null) {
                throw new StandInServer.ApiError(20404, "老师不存在");
            }
            JsonObject data = teacher.deepCopy();
            data.addProperty("follow_count", followers(store, teacher.get("id").getAsString()));
            return data;
        });
        // The course classrooms (CourseApi's course_classrooms), with the number of buyers.
        server.route("GET /mv1/class-room", call -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject row : store.rows("course_classrooms", c -> matches(store, c, call))) {
                JsonObject classroom = new JsonObject();
                for (String field : new String[]{"id", "name", "img", "price", "now_price", "subject_id"}) {
                    classroom.add(field, row.get(field));
                }
                classroom.add("tag", row.has("tag") ? row.get("tag") : new JsonArray());
                classroom.addProperty("number", String.valueOf(buyers(store, row.get("id").getAsString())));
                list.add(classroom);
            }
            return Store.page(list, call.intParam("page", 1), call.intParam("limit", 10));
        });
        // /mv1/teacher/follow-status and /mv1/teacher/follow are CourseApi's (same teacher_follows table).
        server.route("POST /mv1/teacher/apply", call -> {
            JsonObject user = call.user();
            JsonObject application = new JsonObject();
            for (String field : new String[]{"phone", "name", "subject_id", "education", "graduate_school", "graduation_major", "work_unit"}) {
                application.addProperty(field, call.require(field));
            }
            if (application.get("name").getAsString().length() < 2) {
                throw new StandInServer.ApiError(20101, "请输入姓名");
            }
            if (!Pattern.matches("^1[3-9]\\d{9}$", application.get("phone").getAsString())) {
                throw new StandInServer.ApiError(20101, "请输入正确的手机号");
            }
            if ("0".equals(application.get("subject_id").getAsString())) {
                throw new StandInServer.ApiError(20101, "请选择科目");
            }
            application.add("user_id", user.get("id"));
            application.addProperty("status", "0");
            return new StandInServer.Done("申请已提交", store.insert("teacher_applications", application));
        });
    }

    private static boolean is(JsonObject row, String field, String value) {
        JsonElement cell = row.get(field);
        return cell != null && !cell.isJsonNull() && cell.getAsString().equals(value);
    }

    private static JsonObject article(Store store, String id) {
        JsonObject article = store.find("articles", "id", id);
        if (article == null) {
            throw new StandInServer.ApiError(20404, "文章不存在");
        }
        return article;
    }

    /** The users who liked ("up") or disliked ("down") the article, one entry each. */
    private static JsonArray votes(Store store, String articleId, String type) {
        JsonArray list = new JsonArray();
        for (JsonObject vote : store.rows("article_votes", v -> is(v, "article_id", articleId) && is(v, "type", type))) {
            JsonObject entry = new JsonObject();
            entry.add("user_id", vote.get("user_id"));
            list.add(entry);
        }
        return list;
    }

    /**
     * A like or dislike of the signed-in user: handle 0 takes it back, any other handle sets it. A
     * user holds at most one vote per article, so a like replaces a dislike and repeating it
     * changes nothing.
     */
    private static Object vote(Store store, StandInServer.Call call, String type) {
        String userId = call.user().get("id").getAsString();
        String articleId = article(store, call.require("article_id")).get("id").getAsString();
        String handle = call.require("handle");
        JsonArray votes = store.table("article_votes");
        for (int i = votes.size() - 1; i >= 0; i--) {
            JsonObject vote = votes.get(i).getAsJsonObject();
            if (is(vote, "article_id", articleId) && is(vote, "user_id", userId)
                    && (!"0".equals(handle) || is(vote, "type", type))) {
                votes.remove(i);
            }
        }
        if (!"0".equals(handle)) {
            JsonObject vote = new JsonObject();
            vote.addProperty("article_id", articleId);
            vote.addProperty("user_id", userId);
            vote.addProperty("type", type);
            store.insert("article_votes", vote);
        }
        JsonObject data = new JsonObject();
        data.add("up", votes(store, articleId, "up"));
        data.add("down", votes(store, articleId, "down"));
        return data;
    }

    private static JsonObject teacherRow(JsonObject teacher) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"id", "name", "desc", "img"}) {
            row.add(field, teacher.get(field));
        }
        return row;
    }

    private static int followers(Store store, String teacherId) {
        return store.rows("teacher_follows", f -> is(f, "teacher_id", teacherId)).size();
    }

    /** Whether the row's subject is the given one or lies under it; no subject asked lists all. */
    private static boolean underSubject(Store store, JsonObject row, String subjectId) {
        if (subjectId == null || subjectId.isEmpty()) {
            return true;
        }
        JsonElement own = row.get("subject_id");
        if (own == null || own.isJsonNull()) {
            return false;
        }
        return subjectPath(store, own.getAsString()).contains(subjectId);
    }

    /** The subject and its parents in the subject tree, e.g. 121 gives {121, 12, 1}. */
    private static Set<String> subjectPath(Store store, String subjectId) {
        Set<String> path = new HashSet<>();
        path.add(subjectId);
        collectPath(store.table("subjects"), subjectId, new ArrayList<>(), path);
        return path;
    }

    private static boolean collectPath(JsonArray level, String subjectId, List<String> parents, Set<String> path) {
        for (JsonElement element : level) {
            JsonObject subject = element.getAsJsonObject();
            String id = subject.get("id").getAsString();
            if (id.equals(subjectId)) {
                path.addAll(parents);
                return true;
            }
            if (subject.has("list")) {
                parents.add(id);
                if (collectPath(subject.getAsJsonArray("list"), subjectId, parents, path)) {
                    return true;
                }
                parents.remove(parents.size() - 1);
            }
        }
        return false;
    }

    /** The course list's filters: teacher, promoted, subject (with the subjects under it), type and year. */
    private static boolean matches(Store store, JsonObject classroom, StandInServer.Call call) {
        for (String field : new String[]{"is_promote", "classroom_type", "year"}) {
            String value = call.param(field);
            if (value != null && !value.isEmpty() && !is(classroom, field, value)) {
                return false;
            }
        }
        String teacherId = call.param("teacher_id");
        if (teacherId != null && !teacherId.isEmpty()) {
            boolean teaches = false;
            if (classroom.has("teacher_ids")) {
                for (JsonElement id : classroom.getAsJsonArray("teacher_ids")) {
                    teaches |= id.getAsString().equals(teacherId);
                }
            }
            if (!teaches) {
                return false;
            }
        }
        return underSubject(store, classroom, call.param("subject_id"));
    }

    /** The users who hold the classroom through a paid order. */
    private static int buyers(Store store, String classroomId) {
        Set<String> users = new HashSet<>();
        for (JsonObject order : store.rows("orders", o -> is(o, "status", "paid") && o.has("classroom_ids"))) {
            for (JsonElement id : order.getAsJsonArray("classroom_ids")) {
                if (id.getAsString().equals(classroomId)) {
                    users.add(order.get("user_id").getAsString());
                }
            }
        }
        return users.size();
    }
}
