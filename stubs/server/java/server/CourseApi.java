/* Part of the stand-in server: the course centre: combos, their details, teachers, catalogue, coupons, goods, calendar. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/*
 * Tables (course.json): combos {id, subject_id, classroom_ids, teacher_ids, ...}, course_classrooms
 * {id, combo_id, subject_id, price, now_price, ...}, courses {id, classroom_id}, chapters {id,
 * course_id}, lessons {id, chapter_id, is_free, vid, handout}, teachers, teacher_follows {user_id,
 * teacher_id}, coupons {id, classroom_id, type, ...}, user_coupons {user_id, coupons_id, status},
 * goods {subject_id, ...}, adverts {position, img, url}.
 */
final class CourseApi {
    private CourseApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        store.load("course.json");

        server.route("GET /mv1/combo", call -> {
            String subjectId = call.param("subject_id");
            boolean promoted = "1".equals(call.param("is_promote"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject combo : store.rows("combos", c -> inSubject(store, str(c, "subject_id"), subjectId)
                    && (!promoted || "1".equals(str(c, "is_promote"))))) {
                list.add(comboRow(store, combo));
            }
            return Store.page(list, call.intParam("page", 1), call.intParam("limit", 10));
        });
        server.route("GET /mv1/advertise/view", call -> {
            Set<String> positions = new HashSet<>();
            for (String id : call.require("advertise_ids").split(",")) {
                positions.add(id.trim());
            }
            JsonArray list = new JsonArray();
            for (JsonObject advert : store.rows("adverts", a -> positions.contains(str(a, "position")))) {
                JsonObject row = new JsonObject();
                row.add("img", advert.get("img"));
                row.add("url", advert.get("url"));
                row.add("content", advert.get("content"));
                list.add(row);
            }
            return list;
        });
        server.route("GET /mv1/combo/view", call -> {
            JsonObject combo = combo(store, call.require("id"));
            JsonObject data = new JsonObject();
            data.add("combo_id", combo.get("id"));
            for (String field : new String[]{"name", "img", "intro", "valid_time", "tag"}) {
                data.add(field, combo.get(field));
            }
            JsonArray teachers = new JsonArray();
            for (JsonElement id : combo.getAsJsonArray("teacher_ids")) {
                teachers.add(teacherRow(store, id.getAsString()));
            }
            data.add("teacher", teachers);
            JsonArray classRooms = new JsonArray();
            for (JsonObject classroom : classrooms(store, combo)) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "name", "sub_name", "price", "now_price", "discount"}) {
                    row.add(field, classroom.get(field));
                }
                row.addProperty("class_hour", String.valueOf(lessons(store, classroom).size()));
                JsonArray courses = new JsonArray();
                for (JsonObject course : courses(store, classroom)) {
                    JsonObject c = new JsonObject();
                    c.add("id", course.get("id"));
                    c.add("name", course.get("name"));
                    c.addProperty("is_free", hasFreeLesson(store, course) ? 1 : 0);
                    courses.add(c);
                }
                row.add("course", courses);
                classRooms.add(row);
            }
            data.add("classRoom", classRooms);
            return data;
        });
        server.route("GET /mv1/combo/new-view", call -> {
            JsonObject combo = combo(store, call.require("id"));
            JsonObject user = store.userByToken(call.token);
            JsonArray classRooms = new JsonArray();
            for (JsonObject classroom : classrooms(store, combo)) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "name", "sub_name", "is_new"}) {
                    row.add(field, classroom.get(field));
                }
                row.addProperty("paid_status", user != null && store.bought(user, str(classroom, "id")) ? "1" : "0");
                JsonArray courses = new JsonArray();
                for (JsonObject course : courses(store, classroom)) {
                    JsonObject c = new JsonObject();
                    c.add("id", course.get("id"));
                    c.add("name", course.get("name"));
                    c.addProperty("is_free", hasFreeLesson(store, course) ? 1 : 0);
                    c.add("course", new JsonArray());
                    courses.add(c);
                }
                row.add("course", courses);
                classRooms.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("classRoom", classRooms);
            return data;
        });
        // The chapter and lesson tree of one course of a classroom.
        server.route("GET /mv1/course", call -> {
            JsonObject course = store.find("courses", "id", call.require("course_id"));
            if (course == null || !str(course, "classroom_id").equals(call.require("classroom_id"))) {
                throw new StandInServer.ApiError(20404, "课程不存在");
            }
            JsonArray chapters = new JsonArray();
            for (JsonObject chapter : store.rows("chapters", c -> str(c, "course_id").equals(str(course, "id")))) {
                JsonObject row = new JsonObject();
                row.add("id", chapter.get("id"));
                row.add("name", chapter.get("name"));
                row.add("course_id", course.get("id"));
                row.add("course_name", course.get("name"));
                row.add("course_img", course.get("img"));
                row.addProperty("parent_id", "0");
                row.add("created_at", chapter.get("created_at"));
                JsonArray list = new JsonArray();
                for (JsonObject lesson : store.rows("lessons", l -> str(l, "chapter_id").equals(str(chapter, "id")))) {
                    JsonObject item = new JsonObject();
                    item.add("id", lesson.get("id"));
                    item.add("name", lesson.get("name"));
                    item.add("course_id", course.get("id"));
                    item.add("course_name", course.get("name"));
                    item.add("course_img", course.get("img"));
                    item.add("parent_id", chapter.get("id"));
                    item.addProperty("is_free", str(lesson, "is_free"));
                    item.add("created_at", lesson.get("created_at"));
                    list.add(item);
                }
                row.add("list", list);
                chapters.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("chapter", chapters);
            return data;
        });
        server.route("GET /mv1/class-room/teachers", call -> {
            JsonObject classroom = classroom(store, call.require("classroom_id"));
            JsonArray list = new JsonArray();
            for (JsonElement id : classroom.getAsJsonArray("teacher_ids")) {
                list.add(teacherRow(store, id.getAsString()));
            }
            return list;
        });
        // Follows are one row per user and teacher in teacher_follows.
        server.route("GET /mv1/teacher/follow-status", call -> {
            String userId = str(call.user(), "id");
            Set<String> asked = new HashSet<>();
            for (String id : call.require("followed_id").split(",")) {
                asked.add(id.trim());
            }
            JsonArray list = new JsonArray();
            for (JsonObject follow : store.rows("teacher_follows", f -> str(f, "user_id").equals(userId)
                    && asked.contains(str(f, "teacher_id")))) {
                JsonObject row = new JsonObject();
                row.addProperty("followed_id", str(follow, "teacher_id"));
                list.add(row);
            }
            return list;
        });
        server.route("POST /mv1/teacher/follow", call -> {
            String userId = str(call.user(), "id");
            String teacherId = call.require("followed_id");
            if (store.find("teachers", "id", teacherId) == null) {
                throw new StandInServer.ApiError(20404, "老师不存在");
            }
            JsonArray follows = store.table("teacher_follows");
            for (int i = follows.size() - 1; i >= 0; i--) {
                JsonObject follow = follows.get(i).getAsJsonObject();
                if (str(follow, "user_id").equals(userId) && str(follow, "teacher_id").equals(teacherId)) {
                    follows.remove(i);
                }
            }
            if ("1".equals(call.require("handle"))) {
                JsonObject follow = new JsonObject();
                follow.addProperty("user_id", userId);
                follow.addProperty("teacher_id", teacherId);
                follows.add(follow);
            }
            return new JsonArray();
        });
        server.route("GET /mv1/coupons/index", call -> {
            JsonObject user = store.userByToken(call.token);
            String classroomId = classroom(store, call.require("classroom_id")).get("id").getAsString();
            JsonArray list = new JsonArray();
            for (JsonObject coupon : store.rows("coupons", c -> str(c, "classroom_id").equals(classroomId))) {
                JsonObject row = coupon.deepCopy();
                row.addProperty("coupons_id", str(coupon, "id"));
                row.addProperty("is_receive", user != null && claimed(store, user, str(coupon, "id")) ? "1" : "0");
                list.add(row);
            }
            return list;
        });
        server.route("POST /mv1/coupons/receive-coupons", call -> {
            JsonObject user = call.user();
            JsonObject coupon = store.find("coupons", "id", call.require("coupons_id"));
            if (coupon == null) {
                throw new StandInServer.ApiError(20404, "优惠券不存在");
            }
            if (claimed(store, user, str(coupon, "id"))) {
                throw new StandInServer.ApiError(20105, "已领取过该优惠券");
            }
            JsonObject row = new JsonObject();
            row.addProperty("user_id", str(user, "id"));
            row.addProperty("coupons_id", str(coupon, "id"));
            row.addProperty("status", "0");
            return store.insert("user_coupons", row);
        });
        server.route("GET /mv1/class-room/goods", call -> {
            String subjectId = call.param("subject_id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject goods : store.rows("goods", g -> inSubject(store, str(g, "subject_id"), subjectId))) {
                list.add(goods);
            }
            return Store.page(list, call.intParam("page", 1), call.intParam("limit", 10));
        });
        // The years in which the subject (or one under it) has classrooms, newest first.
        server.route("GET /mv1/class-room/years", call -> {
            Set<String> years = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
            for (JsonObject classroom : store.rows("course_classrooms", c -> !str(c, "year").isEmpty()
                    && inSubject(store, str(c, "subject_id"), call.param("subject_id")))) {
                years.add(str(classroom, "year"));
            }
            JsonArray list = new JsonArray();
            years.forEach(list::add);
            return list;
        });
    }

    /** A combo as the lists show it: its lowest-priced classroom's prices, its lesson count and buyers. */
    private static JsonObject comboRow(Store store, JsonObject combo) {
        JsonObject row = new JsonObject();
        row.add("combo_id", combo.get("id"));
        row.add("name", combo.get("name"));
        row.add("img", combo.get("img"));
        row.addProperty("subject_name", subjectName(store, str(combo, "subject_id")));
        row.add("tag", combo.get("tag"));
        JsonArray teachers = new JsonArray();
        for (JsonElement id : combo.getAsJsonArray("teacher_ids")) {
            JsonObject teacher = teacherRow(store, id.getAsString());
            JsonObject t = new JsonObject();
            t.add("name", teacher.get("name"));
            t.add("avatar", teacher.get("img"));
            teachers.add(t);
        }
        row.add("teacher", teachers);
        JsonObject cheapest = null;
        int hours = 0;
        for (JsonObject classroom : classrooms(store, combo)) {
            hours += lessons(store, classroom).size();
            if (cheapest == null || Double.parseDouble(str(classroom, "now_price")) < Double.parseDouble(str(cheapest, "now_price"))) {
                cheapest = classroom;
            }
        }
        if (cheapest != null) {
            row.add("price", cheapest.get("price"));
            row.add("now_price", cheapest.get("now_price"));
            row.add("discount", cheapest.get("discount"));
        }
        row.addProperty("class_hour", String.valueOf(hours));
        row.addProperty("number", String.valueOf(buyers(store, combo)));
        return row;
    }

    /** Users with a paid order for any of the combo's classrooms. */
    private static int buyers(Store store, JsonObject combo) {
        Set<String> classroomIds = new HashSet<>();
        for (JsonElement id : combo.getAsJsonArray("classroom_ids")) {
            classroomIds.add(id.getAsString());
        }
        Set<String> users = new HashSet<>();
        for (JsonObject order : store.rows("orders", o -> "paid".equals(str(o, "status")))) {
            for (JsonElement id : order.getAsJsonArray("classroom_ids")) {
                if (classroomIds.contains(id.getAsString())) {
                    users.add(str(order, "user_id"));
                }
            }
        }
        return users.size();
    }

    private static boolean claimed(Store store, JsonObject user, String couponId) {
        return !store.rows("user_coupons", c -> str(c, "user_id").equals(str(user, "id"))
                && str(c, "coupons_id").equals(couponId)).isEmpty();
    }

    /** Whether a row's subject is the asked one or lies under it; no subject asked matches all. */
    static boolean inSubject(Store store, String rowSubject, String asked) {
        if (asked == null || asked.isEmpty() || asked.equals(rowSubject)) {
            return true;
        }
        String parent = parentSubject(store, rowSubject);
        return parent != null && inSubject(store, parent, asked);
    }

    private static String parentSubject(Store store, String subjectId) {
        for (JsonElement top : store.table("subjects")) {
            for (JsonElement second : top.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject subject = second.getAsJsonObject();
                if (str(subject, "id").equals(subjectId)) {
                    return str(top.getAsJsonObject(), "id");
                }
                for (JsonElement third : subject.getAsJsonArray("list")) {
                    if (str(third.getAsJsonObject(), "id").equals(subjectId)) {
                        return str(subject, "id");
                    }
                }
            }
        }
        return null;
    }

    private static String subjectName(Store store, String subjectId) {
        for (JsonElement top : store.table("subjects")) {
            for (JsonElement second : top.getAsJsonObject().getAsJsonArray("list")) {
                if (str(second.getAsJsonObject(), "id").equals(subjectId)) {
                    return str(second.getAsJsonObject(), "name");
                }
            }
        }
        return "";
    }

    private static JsonObject combo(Store store, String id) {
        JsonObject combo = store.find("combos", "id", id);
        if (combo == null) {
            throw new StandInServer.ApiError(20404, "套餐不存在");
        }
        return combo;
    }

    static JsonObject classroom(Store store, String id) {
        JsonObject classroom = store.find("course_classrooms", "id", id);
        if (classroom == null) {
            // Public and trial classes (LiveApi's audition_classrooms) open in the same player.
            classroom = store.find("audition_classrooms", "id", id);
        }
        if (classroom == null) {
            throw new StandInServer.ApiError(20404, "班级不存在");
        }
        return classroom;
    }

    static List<JsonObject> classrooms(Store store, JsonObject combo) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : combo.getAsJsonArray("classroom_ids")) {
            list.add(classroom(store, id.getAsString()));
        }
        return list;
    }

    static List<JsonObject> courses(Store store, JsonObject classroom) {
        return store.rows("courses", c -> str(c, "classroom_id").equals(str(classroom, "id")));
    }

    static List<JsonObject> chapters(Store store, JsonObject course) {
        return store.rows("chapters", c -> str(c, "course_id").equals(str(course, "id")));
    }

    /** All lessons of a classroom, course by course and chapter by chapter. */
    static List<JsonObject> lessons(Store store, JsonObject classroom) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject course : courses(store, classroom)) {
            for (JsonObject chapter : chapters(store, course)) {
                list.addAll(store.rows("lessons", l -> str(l, "chapter_id").equals(str(chapter, "id"))));
            }
        }
        return list;
    }

    private static boolean hasFreeLesson(Store store, JsonObject course) {
        for (JsonObject chapter : chapters(store, course)) {
            if (!store.rows("lessons", l -> str(l, "chapter_id").equals(str(chapter, "id")) && "1".equals(str(l, "is_free"))).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    static JsonObject teacherRow(Store store, String id) {
        JsonObject teacher = store.find("teachers", "id", id);
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        for (String field : new String[]{"name", "img", "desc", "social_title"}) {
            row.add(field, teacher.get(field));
        }
        return row;
    }

    static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
