/* Part of the stand-in server: papers, answering, answer sheets, reports, study time and error reports. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;

/**
 * Tables: "sections" (chapters per subject), "papers" (id, name, subject_id, type_id, time in
 * minutes, section_id or classroom_id; a daily set made for a user has source_id and question_ids),
 * "questions" (one row per question of a paper, in the app's topic form, with exam_id and sort),
 * "log_exams" (a user's attempt at a paper), "log_answers" (one answer per question and
 * sub-question of an attempt, judged when stored), "favorites", "study_records", "feedbacks",
 * "feedback_types", "qiniu_tokens" (upload tokens handed out, with the key prefix each allows).
 */
final class PracticeApi {
    /** The paper type of the daily pools, from which each user gets a set of the day. */
    static final String DAILY = "3";

    private PracticeApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        store.load("practice.json");

        server.route("GET /mv1/section", call -> {
            String subjectId = call.param("subject_id");
            List<JsonObject> rows = store.rows("sections", s -> subjectMatches(store, str(s, "subject_id"), subjectId));
            return Store.page(rows, call.intParam("page", 1), call.intParam("limit", 10));
        });
        server.route("GET /mv1/section/view", call -> {
            JsonObject user = store.userByToken(call.token);
            String sectionId = call.require("section_id");
            JsonArray list = new JsonArray();
            for (JsonObject paper : store.rows("papers", p -> sectionId.equals(str(p, "section_id")))) {
                list.add(paperRow(store, paper, user));
            }
            return list;
        });
        server.route("GET /mv1/exam/index-new", call -> {
            JsonObject user = store.userByToken(call.token);
            String subjectId = call.param("subject_id");
            String typeId = call.param("type_id");
            String classroomId = call.param("classroom_id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject paper : store.rows("papers", p -> !p.has("source_id")
                    && subjectMatches(store, str(p, "subject_id"), subjectId)
                    && (empty(typeId) || typeId.equals(str(p, "type_id")))
                    && (empty(classroomId) ? empty(str(p, "classroom_id")) : classroomId.equals(str(p, "classroom_id"))))) {
                rows.add(paperRow(store, paper, user));
            }
            return Store.page(rows, call.intParam("page", 1), call.intParam("limit", 10));
        });

        server.route("GET /mv1/exam/answer", call -> {
            JsonObject user = call.user();
            JsonObject paper = paper(store, call.require("exam_id"));
            checkBought(store, user, paper);
            JsonObject attempt;
            if (DAILY.equals(str(paper, "type_id")) && !paper.has("source_id")) {
                attempt = dailyAttempt(store, user, paper, call.intParam("limit", 5));
            } else {
                attempt = null;
                for (JsonObject row : attempts(store, user, str(paper, "id"))) {
                    if ("0".equals(str(row, "status"))) {
                        attempt = row;
                    }
                }
                if (attempt == null) {
                    attempt = newAttempt(store, user, paper, call.param("classroom_id"));
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", str(attempt, "id"));
            data.addProperty("exam_id", str(attempt, "exam_id"));
            // A day's daily set is done once every question of it has an answer.
            JsonObject attemptPaper = paper(store, str(attempt, "exam_id"));
            boolean done = DAILY.equals(str(attemptPaper, "type_id"))
                    && answeredCount(store, str(attempt, "id")) >= questions(store, attemptPaper).size();
            data.addProperty("status", done ? "1" : "0");
            return data;
        });
        server.route("GET /mv1/question", call -> {
            JsonObject user = call.user();
            JsonObject paper = paper(store, call.require("exam_id"));
            checkBought(store, user, paper);
            return paperOf(paper, questions(store, paper));
        });
        server.route("GET /mv1/exam/log-exam", call -> {
            JsonObject attempt = attempt(store, call.user(), call.require("log_exam_id"));
            JsonObject data = new JsonObject();
            data.add("start_time", attempt.get("start_time"));
            data.add("cost_time", attempt.get("cost_time"));
            return data;
        });
        server.route("POST /mv1/exam/log-exam", call -> {
            JsonObject attempt = attempt(store, call.user(), call.require("log_exam_id"));
            attempt.addProperty("cost_time", call.intParam("cost_time", attempt.get("cost_time").getAsInt()));
            return new JsonObject();
        });
        server.route("POST /mv1/exam/question", call -> {
            JsonObject user = call.user();
            JsonObject attempt = attempt(store, user, call.require("log_exam_id"));
            JsonObject paper = paper(store, str(attempt, "exam_id"));
            String questionId = call.require("question_id");
            String subId = empty(call.param("sub_question_id")) ? "0" : call.param("sub_question_id");
            JsonObject question = null;
            for (JsonObject q : questions(store, paper)) {
                if (str(q, "id").equals(questionId)) {
                    question = q;
                }
            }
            if (question == null) {
                throw new StandInServer.ApiError(20104, "试题不存在");
            }
            JsonObject judged = question;
            if (!"0".equals(subId)) {
                judged = null;
                for (JsonElement sub : question.getAsJsonObject("material").getAsJsonArray("materialTopicBean")) {
                    if (str(sub.getAsJsonObject(), "id").equals(subId)) {
                        judged = sub.getAsJsonObject();
                    }
                }
                if (judged == null) {
                    throw new StandInServer.ApiError(20104, "试题不存在");
                }
            }
            String answer = call.param("answer");
            store.table("log_answers").remove(answerOf(store, str(attempt, "id"), questionId, subId));
            if (!empty(answer)) {
                JsonObject row = new JsonObject();
                row.add("user_id", user.get("id"));
                row.addProperty("log_exam_id", str(attempt, "id"));
                row.addProperty("exam_id", str(paper, "id"));
                row.addProperty("question_id", questionId);
                row.addProperty("sub_question_id", subId);
                row.addProperty("title_type", titleType(question.get("itemType").getAsInt()));
                row.addProperty("sub_title_type", "0".equals(subId) ? "0" : titleType(judged.get("itemType").getAsInt()));
                row.addProperty("user_answer", answer);
                Boolean right = judge(judged, answer);
                if (right != null) {
                    row.addProperty("right", right);
                    row.addProperty("score", right ? number(str(judged, "score")) : 0);
                }
                row.addProperty("created_at", now());
                store.insert("log_answers", row);
            }
            return new JsonObject();
        });
        server.route("GET /mv1/question/history", call -> {
            JsonObject attempt = attempt(store, call.user(), call.require("log_exam_id"));
            JsonArray list = new JsonArray();
            for (JsonObject row : store.rows("log_answers", a -> str(attempt, "id").equals(str(a, "log_exam_id")))) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"question_id", "sub_question_id", "title_type", "sub_title_type", "user_answer"}) {
                    item.add(field, row.get(field));
                }
                list.add(item);
            }
            return list;
        });
        server.route("POST /mv1/exam/submit", call -> {
            JsonObject attempt = attempt(store, call.user(), call.require("log_exam_id"));
            if ("0".equals(str(attempt, "status"))) {
                attempt.addProperty("status", "1");
                attempt.addProperty("end_time", now());
                attempt.addProperty("cost_time", call.intParam("cost_time", attempt.get("cost_time").getAsInt()));
            }
            JsonObject data = new JsonObject();
            data.addProperty("log_exam_id", str(attempt, "id"));
            data.addProperty("final_score", finalScore(store, str(attempt, "id")));
            return data;
        });
        server.route("GET /mv1/exam/total", call -> {
            JsonObject attempt = attempt(store, call.user(), call.require("log_exam_id"));
            JsonObject paper = paper(store, str(attempt, "exam_id"));
            JsonObject data = new JsonObject();
            data.addProperty("exam_id", str(paper, "id"));
            data.addProperty("log_exam_id", str(attempt, "id"));
            data.addProperty("exam_name", str(paper, "name"));
            data.add("cost_time", attempt.get("cost_time"));
            data.add("start_time", attempt.get("start_time"));
            data.addProperty("end_time", attempt.has("end_time") ? str(attempt, "end_time") : now());
            data.addProperty("final_score", finalScore(store, str(attempt, "id")));
            // One row per question type, material sub-questions counted one by one.
            Map<String, int[]> counts = new LinkedHashMap<>();
            for (JsonObject question : questions(store, paper)) {
                String type = titleType(question.get("itemType").getAsInt());
                List<String[]> parts = new ArrayList<>();
                if (question.has("material")) {
                    for (JsonElement sub : question.getAsJsonObject("material").getAsJsonArray("materialTopicBean")) {
                        parts.add(new String[]{str(question, "id"), str(sub.getAsJsonObject(), "id")});
                    }
                } else {
                    parts.add(new String[]{str(question, "id"), "0"});
                }
                int[] count = counts.computeIfAbsent(type, t -> new int[4]);
                for (String[] part : parts) {
                    count[0]++;
                    JsonObject answer = answerOf(store, str(attempt, "id"), part[0], part[1]);
                    if (answer != null) {
                        count[1]++;
                        if (answer.has("right")) {
                            count[answer.get("right").getAsBoolean() ? 2 : 3]++;
                        }
                    }
                }
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, int[]> entry : counts.entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("title_type", entry.getKey());
                row.addProperty("question_count", entry.getValue()[0]);
                row.addProperty("answer_count", entry.getValue()[1]);
                row.addProperty("right_answer_count", entry.getValue()[2]);
                row.addProperty("wrong_answer_count", entry.getValue()[3]);
                list.add(row);
            }
            data.add("list", list);
            return data;
        });

        server.route("GET /mv1/favorite", call -> {
            JsonObject user = call.user();
            List<String> ids = Arrays.asList(call.require("item_ids").split(","));
            String type = call.require("item_type");
            JsonArray list = new JsonArray();
            for (JsonObject row : store.rows("favorites", f -> str(f, "user_id").equals(str(user, "id"))
                    && type.equals(str(f, "item_type")) && ids.contains(str(f, "item_id")))) {
                list.add(row);
            }
            return list;
        });
        server.route("POST /mv1/favorite", call -> {
            JsonObject user = call.user();
            String itemId = call.require("item_id");
            String type = call.require("item_type");
            store.table("favorites").remove(favorite(store, user, itemId, type));
            if ("1".equals(call.param("handle"))) {
                JsonObject row = new JsonObject();
                row.addProperty("user_id", str(user, "id"));
                row.addProperty("item_id", itemId);
                row.addProperty("item_type", type);
                row.addProperty("created_at", now());
                store.insert("favorites", row);
            }
            return new JsonObject();
        });

        server.route("POST /mv1/user-study-record", call -> {
            JsonObject user = call.user();
            JsonObject row = new JsonObject();
            row.addProperty("user_id", str(user, "id"));
            row.addProperty("duration", call.intParam("duration", 0));
            row.addProperty("day", today());
            store.insert("study_records", row);
            return new JsonObject();
        });
        server.route("GET /mv1/user-study-record", call -> {
            JsonObject user = call.user();
            // The last seven days, oldest first, each with the seconds posted on it.
            JsonArray list = new JsonArray();
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            for (int i = 6; i >= 0; i--) {
                String date = day.format(new Date(System.currentTimeMillis() - i * 86400000L));
                int duration = 0;
                for (JsonObject row : store.rows("study_records", r -> str(r, "user_id").equals(str(user, "id"))
                        && date.equals(str(r, "day")))) {
                    duration += row.get("duration").getAsInt();
                }
                JsonObject point = new JsonObject();
                point.addProperty("time", date);
                point.addProperty("duration", duration);
                list.add(point);
            }
            return list;
        });

        server.route("GET /mv1/feed-back/exam-type", call -> store.table("feedback_types"));
        server.route("POST /mv1/feed-back/add-exam", call -> {
            JsonObject user = call.user();
            JsonArray types = empty(call.param("feedback_type")) ? new JsonArray()
                    : JsonParser.parseString(call.param("feedback_type")).getAsJsonArray();
            if (types.size() == 0) {
                throw new StandInServer.ApiError(20101, "请选择反馈原因");
            }
            JsonObject row = new JsonObject();
            row.addProperty("user_id", str(user, "id"));
            row.add("feedback_type", types);
            row.addProperty("feedback_content", call.param("feedback_content"));
            row.addProperty("exam_id", call.param("exam_id"));
            row.addProperty("question_id", call.param("question_id"));
            row.add("feedback_img_url", empty(call.param("feedback_img_url")) ? new JsonArray()
                    : JsonParser.parseString(call.param("feedback_img_url")));
            row.addProperty("created_at", now());
            return store.insert("feedbacks", row);
        });
        // A Qiniu upload token in Qiniu's form (access key, sign, base64 policy with scope and
        // deadline), kept with the key prefix it allows.
        server.route("GET /mv1/default/qiniu-token", call -> {
            JsonObject user = call.user();
            JsonObject policy = new JsonObject();
            policy.addProperty("scope", "feedback");
            policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
            JsonObject token = new JsonObject();
            // A Qiniu upload token is the access key, an HMAC-SHA1 sign of the encoded policy made
            // with the secret key, and the encoded policy. Here the access key is the fixed word
            // standin and the sign is a random UUID, so no sign can be checked, and the upload
            // route accepts a token only by finding it in qiniu_tokens.
            token.addProperty("token", "standin:" + UUID.randomUUID() + ":" + Base64.getUrlEncoder()
                    .encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8)));
            token.addProperty("key", "feedback/" + str(user, "id") + "/" + UUID.randomUUID() + ".");
            token.add("deadline", policy.get("deadline"));
            store.insert("qiniu_tokens", token);
            JsonObject data = new JsonObject();
            data.add("key", token.get("key"));
            data.add("upload_token", token.get("token"));
            return data;
        });
        // Qiniu's form upload (its upload host, which the app reaches through qiniu.upload): token,
        // key and file in; the file kept and served at /<key>; {key, hash} out.
        server.rawRoute("POST /", call -> {
            JsonObject token = store.find("qiniu_tokens", "token", call.param("token"));
            String key = call.param("key");
            byte[] file = call.files.get("file");
            if (token == null || token.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) {
                throw new StandInServer.ApiError(401, "bad token");
            }
            // Qiniu, given a policy whose scope is only a bucket name, as this one is, accepts any
            // key and names an upload sent without a key by its hash. This stub instead requires a
            // key that starts with the prefix stored for the token, and answers 400 when the key
            // is missing or outside that prefix.
            if (key == null || !key.startsWith(str(token, "key")) || file == null) {
                throw new StandInServer.ApiError(400, "key or file not allowed");
            }
            CRC32 crc = new CRC32();
            crc.update(file);
            if (!empty(call.param("crc32")) && Long.parseLong(call.param("crc32")) != crc.getValue()) {
                throw new StandInServer.ApiError(406, "crc32 not match");
            }
            store.putFile("/" + key, file);
            JsonObject data = new JsonObject();
            data.addProperty("key", key);
            data.addProperty("hash", etag(file));
            return data;
        });
    }

    /** Qiniu's hash of a file of up to 4 MB: 0x16 and the SHA-1 of the content, URL-safe base64. */
    private static String etag(byte[] file) {
        try {
            // Qiniu cuts a file over 4 MB into 4 MB blocks, hashes each block, and gives the SHA-1
            // of the joined block hashes behind 0x96. This stub uses the single-block form for
            // every size, so a larger file gets a different hash than Qiniu would give.
            byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(file);
            byte[] hash = new byte[sha1.length + 1];
            hash[0] = 0x16;
            System.arraycopy(sha1, 0, hash, 1, sha1.length);
            return Base64.getUrlEncoder().encodeToString(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- shared with BankApi ----

    static String str(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty() || "null".equals(value);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** Whether a subject is the asked one or lies under it; no asked subject matches all. */
    static boolean subjectMatches(Store store, String subjectId, String asked) {
        if (empty(asked)) {
            return true;
        }
        for (String id = subjectId; id != null; id = parentOf(store, id)) {
            if (id.equals(asked)) {
                return true;
            }
        }
        return false;
    }

    private static String parentOf(Store store, String subjectId) {
        for (JsonElement top : store.table("subjects")) {
            for (JsonElement second : top.getAsJsonObject().getAsJsonArray("list")) {
                if (str(second.getAsJsonObject(), "id").equals(subjectId)) {
                    return str(top.getAsJsonObject(), "id");
                }
                for (JsonElement third : second.getAsJsonObject().getAsJsonArray("list")) {
                    if (str(third.getAsJsonObject(), "id").equals(subjectId)) {
                        return str(second.getAsJsonObject(), "id");
                    }
                }
            }
        }
        return null;
    }

    static JsonObject paper(Store store, String id) {
        JsonObject paper = store.find("papers", "id", id);
        if (paper == null) {
            throw new StandInServer.ApiError(20104, "试卷不存在");
        }
        return paper;
    }

    static String typeName(Store store, String typeId) {
        JsonObject type = store.find("exam_types", "id", typeId);
        return type == null ? "" : str(type, "name");
    }

    /** A paper of a question-bank package opens only for a user whose paid order holds the package. */
    static void checkBought(Store store, JsonObject user, JsonObject paper) {
        String classroomId = str(paper, "classroom_id");
        if (!empty(classroomId) && !store.bought(user, classroomId)) {
            throw new StandInServer.ApiError(20301, "未购买，请先购买");
        }
    }

    /** The paper's questions in the order the app's sheet expects: by type, then as seeded. */
    static List<JsonObject> questions(Store store, JsonObject paper) {
        List<JsonObject> list = new ArrayList<>();
        if (paper.has("question_ids")) {
            for (JsonElement id : paper.getAsJsonArray("question_ids")) {
                list.add(store.find("questions", "id", id.getAsString()));
            }
        } else {
            list.addAll(store.rows("questions", q -> str(paper, "id").equals(str(q, "exam_id"))));
        }
        List<JsonObject> sorted = new ArrayList<>(list);
        Collections.sort(sorted, (a, b) -> a.get("itemType").getAsInt() != b.get("itemType").getAsInt()
                ? a.get("itemType").getAsInt() - b.get("itemType").getAsInt()
                : list.indexOf(a) - list.indexOf(b));
        return sorted;
    }

    /** A paper as /mv1/question gives it: data{name, time, topicBean[...]}. */
    static JsonObject paperOf(JsonObject paper, List<JsonObject> questions) {
        JsonObject data = new JsonObject();
        data.add("name", paper.get("name"));
        data.addProperty("time", paper.get("time").getAsInt());
        JsonArray topics = new JsonArray();
        for (JsonObject question : questions) {
            JsonObject topic = question.deepCopy();
            topic.remove("exam_id");
            topics.add(topic);
        }
        data.add("topicBean", topics);
        return data;
    }

    /** A paper as the paper lists give it, with the user's progress on it. */
    static JsonObject paperRow(Store store, JsonObject paper, JsonObject user) {
        JsonObject row = new JsonObject();
        row.addProperty("id", str(paper, "id"));
        row.add("name", paper.get("name"));
        row.addProperty("time", str(paper, "time"));
        row.addProperty("type_id", str(paper, "type_id"));
        row.addProperty("type_name", typeName(store, str(paper, "type_id")));
        row.addProperty("subject_id", str(paper, "subject_id"));
        row.addProperty("classroom_id", str(paper, "classroom_id"));
        row.addProperty("count_questions", String.valueOf(questions(store, paper).size()));
        int answered = 0;
        int isNew = 1;
        if (user != null) {
            List<JsonObject> attempts = attempts(store, user, str(paper, "id"));
            if (!attempts.isEmpty()) {
                answered = answeredCount(store, str(attempts.get(attempts.size() - 1), "id"));
            }
            if (!store.rows("log_exams", a -> str(a, "user_id").equals(str(user, "id"))
                    && str(paper, "id").equals(str(a, "source_id")) && today().equals(str(a, "day"))).isEmpty()) {
                isNew = 0;
            }
        }
        row.addProperty("answered_count", answered);
        // The daily pool is new to the user until the day's set has been made.
        row.addProperty("is_new", isNew);
        return row;
    }

    static List<JsonObject> attempts(Store store, JsonObject user, String examId) {
        return store.rows("log_exams", a -> str(a, "user_id").equals(str(user, "id")) && examId.equals(str(a, "exam_id")));
    }

    static JsonObject attempt(Store store, JsonObject user, String logExamId) {
        JsonObject attempt = store.find("log_exams", "id", logExamId);
        if (attempt == null || !str(attempt, "user_id").equals(str(user, "id"))) {
            throw new StandInServer.ApiError(20104, "答题记录不存在");
        }
        return attempt;
    }

    private static JsonObject newAttempt(Store store, JsonObject user, JsonObject paper, String classroomId) {
        JsonObject attempt = new JsonObject();
        attempt.addProperty("user_id", str(user, "id"));
        attempt.addProperty("exam_id", str(paper, "id"));
        attempt.addProperty("classroom_id", empty(classroomId) ? str(paper, "classroom_id") : classroomId);
        attempt.addProperty("status", "0");
        attempt.addProperty("start_time", now());
        attempt.addProperty("cost_time", 0);
        attempt.addProperty("day", today());
        return store.insert("log_exams", attempt);
    }

    /** The user's set of the day from a daily pool, made with the asked number of questions the first time. */
    private static JsonObject dailyAttempt(Store store, JsonObject user, JsonObject pool, int limit) {
        for (JsonObject attempt : store.rows("log_exams", a -> str(a, "user_id").equals(str(user, "id"))
                && str(pool, "id").equals(str(a, "source_id")) && today().equals(str(a, "day")))) {
            return attempt;
        }
        JsonObject set = new JsonObject();
        set.add("name", pool.get("name"));
        set.add("subject_id", pool.get("subject_id"));
        set.addProperty("type_id", DAILY);
        set.add("time", pool.get("time"));
        set.addProperty("source_id", str(pool, "id"));
        JsonArray ids = new JsonArray();
        for (JsonObject question : questions(store, pool)) {
            if (ids.size() < limit) {
                ids.add(str(question, "id"));
            }
        }
        set.add("question_ids", ids);
        store.insert("papers", set);
        JsonObject attempt = newAttempt(store, user, set, null);
        attempt.addProperty("source_id", str(pool, "id"));
        return attempt;
    }

    static JsonObject answerOf(Store store, String logExamId, String questionId, String subId) {
        for (JsonObject row : store.rows("log_answers", a -> logExamId.equals(str(a, "log_exam_id"))
                && questionId.equals(str(a, "question_id")) && subId.equals(str(a, "sub_question_id")))) {
            return row;
        }
        return null;
    }

    /** Questions with an answer; a material question counts once. */
    static int answeredCount(Store store, String logExamId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject row : store.rows("log_answers", a -> logExamId.equals(str(a, "log_exam_id")))) {
            if (!ids.contains(str(row, "question_id"))) {
                ids.add(str(row, "question_id"));
            }
        }
        return ids.size();
    }

    static List<JsonObject> wrongAnswers(Store store, String logExamId) {
        return store.rows("log_answers", a -> logExamId.equals(str(a, "log_exam_id"))
                && a.has("right") && !a.get("right").getAsBoolean());
    }

    static JsonObject favorite(Store store, JsonObject user, String itemId, String type) {
        for (JsonObject row : store.rows("favorites", f -> str(f, "user_id").equals(str(user, "id"))
                && itemId.equals(str(f, "item_id")) && type.equals(str(f, "item_type")))) {
            return row;
        }
        return null;
    }

    /** The sum of the scores of the right answers, as "12" or "12.5". */
    private static String finalScore(Store store, String logExamId) {
        BigDecimal score = BigDecimal.ZERO;
        for (JsonObject row : store.rows("log_answers", a -> logExamId.equals(str(a, "log_exam_id")) && a.has("score"))) {
            score = score.add(row.get("score").getAsBigDecimal());
        }
        return score.stripTrailingZeros().toPlainString();
    }

    private static double number(String value) {
        try {
            return empty(value) ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The server's question types: 1 single, 2 multiple, 3 judge, 4 fill, 5 material, 6 short answer. */
    static String titleType(int itemType) {
        return String.valueOf(new int[]{1, 2, 3, 4, 6, 5}[itemType]);
    }

    /** Whether the answer is right; a short answer is not judged. */
    private static Boolean judge(JsonObject question, String answer) {
        String right = str(question, "answer");
        switch (question.get("itemType").getAsInt()) {
            case 1:
                return sortedLetters(right).equals(sortedLetters(answer));
            case 3:
                return right.trim().equals(answer.trim());
            case 4:
                return null;
            default:
                return right.equalsIgnoreCase(answer.trim());
        }
    }

    private static String sortedLetters(String answer) {
        char[] letters = answer.toUpperCase().replaceAll("[^A-Z]", "").toCharArray();
        Arrays.sort(letters);
        return new String(letters);
    }
}
