/* Part of the stand-in server: the Mine area: feedback, invitation, sign-in points, materials, plans, learning records. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MineApi {
    /** Points a daily sign-in gives. */
    static final int SIGN_COIN = 5;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private MineApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        store.load("mine.json");
        // The seeded materials are served as files at their paths.
        for (JsonObject source : store.rows("my_sources", s -> true)) {
            String path = source.get("url").getAsString();
            store.putFile(path, ("%PDF-1.4\n% " + source.get("name").getAsString() + "\n%%EOF\n").getBytes(StandardCharsets.UTF_8));
            source.addProperty("url", server.baseUrl() + path);
        }

        // Help and feedback: the question types, the questions (quick grid or per type), uploads, feedback.
        server.route("GET /mv1/problem/question-type", call -> store.table("problem_types"));
        server.route("GET /mv1/problem/frequently-asked-question", call -> {
            String quick = call.param("is_quick_access");
            String type = call.param("problem_type_id");
            List<JsonObject> rows = store.rows("problems", p -> ("1".equals(quick) ? "1".equals(p.get("is_quick_access").getAsString())
                    : type == null || type.isEmpty() || type.equals(p.get("problem_type_id").getAsString())));
            return Store.page(rows, call.intParam("page", 1), call.intParam("limit", 10));
        });
        server.route("POST /mv1/file/upload", call -> {
            JsonObject user = call.user();
            byte[] file = call.files.get("file");
            if (file == null) {
                throw new StandInServer.ApiError(20101, "缺少参数 file");
            }
            String name = call.param("file");
            String extension = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
            JsonObject upload = new JsonObject();
            upload.addProperty("user_id", user.get("id").getAsInt());
            upload.addProperty("type", call.param("type") == null ? "" : call.param("type").trim());
            upload.addProperty("created_at", now());
            store.insert("uploads", upload);
            String path = store.putFile("/uploads/" + upload.get("type").getAsString() + "/" + upload.get("id").getAsInt() + extension, file);
            upload.addProperty("url", server.baseUrl() + path);
            JsonObject data = new JsonObject();
            data.add("url", upload.get("url"));
            return data;
        });
        server.route("POST /mv1/feed-back/add", call -> {
            JsonObject user = call.user();
            String content = call.require("feedback_content");
            if (content.length() < 5) {
                throw new StandInServer.ApiError(20101, "请输入5个字以上的描述");
            }
            JsonArray images = new JsonArray();
            String urls = call.param("feedback_img_url");
            if (urls != null && !urls.isEmpty()) {
                for (JsonElement image : JsonParser.parseString(urls).getAsJsonArray()) {
                    images.add(image.getAsJsonObject().get("img").getAsString());
                }
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("user_id", user.get("id").getAsInt());
            feedback.addProperty("phone", call.param("phone") == null ? "" : call.param("phone"));
            feedback.addProperty("feedback_content", content);
            feedback.add("feedback_img_url", images);
            feedback.addProperty("created_at", now());
            return store.insert("feedbacks", feedback);
        });

        // Invitation: the users this user invited, and the points the invitations earned.
        server.route("GET /mv1/user/invite-code", call -> {
            String userId = call.user().get("id").getAsString();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject invitation : newestFirst(store.rows("invitations", i -> i.get("inviter_id").getAsString().equals(userId)))) {
                JsonObject invitee = store.find("users", "id", invitation.get("invitee_id").getAsString());
                JsonObject row = new JsonObject();
                row.add("nickname", invitee.get("nickname"));
                row.add("avatar", invitee.get("avatar"));
                row.add("created_at", invitation.get("created_at"));
                list.add(row);
            }
            return Store.page(list, call.intParam("page", 1), call.intParam("limit", 10));
        });
        server.route("GET /mv1/user/invite-total", call -> {
            String userId = call.user().get("id").getAsString();
            int coins = 0;
            for (JsonObject record : store.rows("coin_records", r -> r.get("user_id").getAsString().equals(userId)
                    && r.has("type") && "invite".equals(r.get("type").getAsString()))) {
                coins += record.get("coin_num").getAsInt();
            }
            JsonObject data = new JsonObject();
            data.addProperty("coin_total", String.valueOf(coins));
            data.addProperty("invite_sign_total", String.valueOf(store.rows("invitations", i -> i.get("inviter_id").getAsString().equals(userId)).size()));
            return data;
        });

        // Points: the daily sign-in adds to the balance once a day. The record list, /mv1/user/virtual-coin,
        // is served with the orders (OrderApi), whose points are kept in the same "coin_records".
        server.route("GET /mv1/user-sign/status", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("sign_status", signedToday(store, call.user()) ? 1 : 0);
            return data;
        });
        server.route("POST /mv1/user-sign", call -> {
            JsonObject user = call.user();
            if (signedToday(store, user)) {
                throw new StandInServer.ApiError(20301, "今天已经签到过了");
            }
            JsonObject sign = new JsonObject();
            sign.addProperty("user_id", user.get("id").getAsInt());
            sign.addProperty("sign_date", LocalDate.now().toString());
            store.insert("user_signs", sign);
            addCoins(store, user, SIGN_COIN, "sign", "每日签到");
            JsonObject data = new JsonObject();
            data.addProperty("coin_num", SIGN_COIN);
            return data;
        });

        // My materials: the files the user has got.
        server.route("GET /mv1/default/my-source", call -> {
            String userId = call.user().get("id").getAsString();
            return Store.page(newestFirst(store.rows("my_sources", s -> s.get("user_id").getAsString().equals(userId))),
                    call.intParam("page", 1), call.intParam("limit", 10));
        });

        // Study plans: listed by date, added, viewed one by one, deleted in bulk.
        server.route("GET /mv1/user-plan", call -> {
            String userId = call.user().get("id").getAsString();
            String date = call.param("date");
            List<JsonObject> plans = store.rows("user_plans", p -> p.get("user_id").getAsString().equals(userId)
                    && (date == null || date.isEmpty() || date.equals(p.get("exec_date").getAsString())));
            plans.sort(Comparator.comparing((JsonObject p) -> p.get("exec_date").getAsString()).thenComparing(p -> p.get("exec_time").getAsString()));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject plan : plans) {
                list.add(planReply(store, plan));
            }
            return Store.page(list, call.intParam("page", 1), call.intParam("limit", 10));
        });
        server.route("POST /mv1/user-plan", call -> {
            JsonObject user = call.user();
            JsonObject plan = new JsonObject();
            plan.addProperty("user_id", user.get("id").getAsInt());
            plan.addProperty("exec_date", LocalDate.parse(call.require("exec_date")).toString());
            plan.addProperty("exec_time", call.require("exec_time"));
            plan.addProperty("remark", call.param("remark") == null ? "" : call.param("remark"));
            plan.addProperty("extra_type", call.require("extra_type"));
            plan.addProperty("extra_id", call.require("extra_id"));
            plan.addProperty("created_at", now());
            store.insert("user_plans", plan);
            routePlan(server, plan.get("id").getAsString());
            return planReply(store, plan);
        });
        for (JsonObject plan : store.rows("user_plans", p -> true)) {
            routePlan(server, plan.get("id").getAsString());
        }
        server.route("/mv1/user-plan/batch-delete", call -> {
            String userId = call.user().get("id").getAsString();
            Set<String> ids = new HashSet<>();
            for (String id : call.require("plan_ids").split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
            int deleted = 0;
            for (JsonObject plan : store.rows("user_plans", p -> p.get("user_id").getAsString().equals(userId)
                    && ids.contains(p.get("id").getAsString()))) {
                store.table("user_plans").remove(plan);
                deleted++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("deleted", deleted);
            return data;
        });

        // Learning records, from the watch records that /mv1/course/record writes to "course_records"
        // ({user_id, classroom_id, course_id, learn_time (seconds), created_at}), and the practice time
        // that /mv1/user-study-record writes to "study_records" ({user_id, duration (seconds), day}).
        server.route("GET /mv1/user/course-log", call -> {
            String userId = call.user().get("id").getAsString();
            String date = call.param("learn_date");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject record : newestFirst(store.rows("course_records", r -> r.get("user_id").getAsString().equals(userId)
                    && (date == null || date.isEmpty() || r.get("created_at").getAsString().startsWith(date))))) {
                JsonObject row = new JsonObject();
                row.addProperty("classroom_name", name(store, record, "classroom_name", "course_classrooms", "classroom_id"));
                row.addProperty("course_name", name(store, record, "course_name", "courses", "course_id"));
                row.add("created_at", record.get("created_at"));
                row.addProperty("learn_time", seconds(record, "learn_time"));
                list.add(row);
            }
            return Store.page(list, call.intParam("page", 1), call.intParam("limit", 10));
        });
        server.route("GET /mv1/user/learn-list", call -> {
            String userId = call.user().get("id").getAsString();
            Map<String, Integer> byDay = new LinkedHashMap<>();
            for (JsonObject record : store.rows("course_records", r -> r.get("user_id").getAsString().equals(userId))) {
                byDay.merge(record.get("created_at").getAsString().substring(0, 10), seconds(record, "learn_time"), Integer::sum);
            }
            for (JsonObject record : practiceTime(store, userId)) {
                byDay.merge(record.get("day").getAsString(), seconds(record, "duration"), Integer::sum);
            }
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, Integer> day : byDay.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("learn_date", day.getKey());
                row.addProperty("learn_time", day.getValue());
                list.add(row);
            }
            list.sort(Comparator.comparing((JsonObject r) -> r.get("learn_date").getAsString()).reversed());
            return Store.page(list, call.intParam("page", 1), call.intParam("limit", 10));
        });
        server.route("GET /mv1/user/learn-total", call -> {
            String userId = call.user().get("id").getAsString();
            int course = 0;
            for (JsonObject record : store.rows("course_records", r -> r.get("user_id").getAsString().equals(userId))) {
                course += seconds(record, "learn_time");
            }
            int exam = 0;
            for (JsonObject record : practiceTime(store, userId)) {
                exam += seconds(record, "duration");
            }
            JsonObject data = new JsonObject();
            data.addProperty("course_total", String.valueOf(course));
            data.addProperty("exam_total", String.valueOf(exam));
            return data;
        });
    }

    /** Adds points to the user's balance (users.virtual_coin) with a record of why. */
    static void addCoins(Store store, JsonObject user, int coins, String type, String remark) {
        JsonObject record = new JsonObject();
        record.addProperty("user_id", user.get("id").getAsInt());
        record.addProperty("coin_num", coins);
        record.addProperty("type", type);
        record.addProperty("remark", remark);
        record.addProperty("created_at", now());
        store.insert("coin_records", record);
        int balance = user.has("virtual_coin") && !user.get("virtual_coin").getAsString().isEmpty() ? user.get("virtual_coin").getAsInt() : 0;
        user.addProperty("virtual_coin", String.valueOf(balance + coins));
    }

    /** The user's practice time rows. */
    private static List<JsonObject> practiceTime(Store store, String userId) {
        return store.rows("study_records", r -> r.get("user_id").getAsString().equals(userId));
    }

    private static boolean signedToday(Store store, JsonObject user) {
        String today = LocalDate.now().toString();
        return !store.rows("user_signs", s -> s.get("user_id").getAsString().equals(user.get("id").getAsString())
                && today.equals(s.get("sign_date").getAsString())).isEmpty();
    }

    /** GET /mv1/user-plan/<id>: one of the user's plans. */
    private static void routePlan(StandInServer server, String planId) {
        server.route("GET /mv1/user-plan/" + planId, call -> {
            String userId = call.user().get("id").getAsString();
            JsonObject plan = server.store.find("user_plans", "id", planId);
            if (plan == null || !plan.get("user_id").getAsString().equals(userId)) {
                throw new StandInServer.ApiError(20404, "计划不存在");
            }
            return planReply(server.store, plan);
        });
    }

    /** A plan as the app reads it, with the name of the course or question bank it is about. */
    private static JsonObject planReply(Store store, JsonObject plan) {
        JsonObject reply = plan.deepCopy();
        reply.add("plan_id", plan.get("id"));
        JsonObject classRoom = new JsonObject();
        // extra_type 1 is a course, 2 a question bank (AddPlanActivity.TYPE_COURSE, TYPE_QUESTION_BANK).
        String table = "1".equals(plan.get("extra_type").getAsString()) ? "course_classrooms" : "bank_classrooms";
        classRoom.addProperty("name", name(store, plan, "extra_name", table, "extra_id"));
        reply.add("classRoom", classRoom);
        return reply;
    }

    /** A name kept on the row itself, else the "name" of the row it points to in another table. */
    private static String name(Store store, JsonObject row, String own, String table, String idField) {
        if (row.has(own)) {
            return row.get(own).getAsString();
        }
        JsonObject other = row.has(idField) ? store.find(table, "id", row.get(idField).getAsString()) : null;
        return other == null || !other.has("name") ? "" : other.get("name").getAsString();
    }

    private static int seconds(JsonObject row, String field) {
        return row.has(field) ? (int) row.get(field).getAsDouble() : 0;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparing((JsonObject r) -> r.get("created_at").getAsString()).reversed());
        return rows;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
