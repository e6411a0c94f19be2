/* Part of the stand-in server: question-bank packages, wrong and collected questions, practice records. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.PracticeApi.empty;
import static server.PracticeApi.str;

/**
 * Tables: "bank_classrooms" (the question-bank packages 101.., whose papers are the rows of
 * "papers" with their classroom_id) and "exam_types"; the rest is derived from the tables of
 * PracticeApi and from the paid orders.
 */
final class BankApi {
    private BankApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        store.load("bank.json");

        server.route("GET /mv1/class-room/exam-detail", call -> {
            JsonObject classroom = classroom(store, call.require("id"));
            JsonObject data = classroom.deepCopy();
            data.addProperty("exam_num", String.valueOf(store.rows("papers", p -> str(classroom, "id").equals(str(p, "classroom_id"))).size()));
            return data;
        });
        server.route("GET /mv1/class-room/buy-status", call -> {
            JsonObject user = call.user();
            // Course classrooms (CourseApi's course_classrooms, and the public classes the course
            // player also opens) are bought through orders the same way.
            if (store.find("course_classrooms", "id", call.require("classroom_id")) == null
                    && store.find("audition_classrooms", "id", call.require("classroom_id")) == null) {
                classroom(store, call.require("classroom_id"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("buy_status", store.bought(user, call.require("classroom_id")) ? 1 : 0);
            return data;
        });
        server.route("GET /mv1/exam/types", call -> {
            String classroomId = call.param("classroom_id");
            String isVip = call.param("is_vip");
            JsonArray list = new JsonArray();
            for (JsonObject type : store.rows("exam_types", t -> empty(isVip) || isVip.equals(str(t, "is_vip")))) {
                // A package lists only the types its papers have.
                if (empty(classroomId) || !store.rows("papers", p -> classroomId.equals(str(p, "classroom_id"))
                        && str(type, "id").equals(str(p, "type_id"))).isEmpty()) {
                    list.add(type);
                }
            }
            return list;
        });

        server.route("GET /mv1/user/wrong-exam", call -> {
            JsonObject user = call.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject attempt : records(store, user, call.param("subject_id"), call.param("type_id"), call.param("key_word"))) {
                int wrong = PracticeApi.wrongAnswers(store, str(attempt, "id")).size();
                if (wrong > 0) {
                    JsonObject paper = PracticeApi.paper(store, str(attempt, "exam_id"));
                    JsonObject row = new JsonObject();
                    row.addProperty("id", str(attempt, "id"));
                    row.addProperty("exam_id", str(paper, "id"));
                    row.add("exam_name", paper.get("name"));
                    row.addProperty("type_name", PracticeApi.typeName(store, str(paper, "type_id")));
                    row.addProperty("wrong_total", String.valueOf(wrong));
                    row.add("created_at", attempt.get("start_time"));
                    rows.add(row);
                }
            }
            return Store.page(rows, call.intParam("page", 1), call.intParam("limit", 10));
        });
        server.route("GET /mv1/user/wrong-exam-list", call -> {
            JsonObject attempt = PracticeApi.attempt(store, call.user(), call.require("log_exam_id"));
            JsonObject paper = PracticeApi.paper(store, str(attempt, "exam_id"));
            List<String> wrongIds = new ArrayList<>();
            for (JsonObject answer : PracticeApi.wrongAnswers(store, str(attempt, "id"))) {
                wrongIds.add(str(answer, "question_id"));
            }
            List<JsonObject> questions = new ArrayList<>();
            for (JsonObject question : PracticeApi.questions(store, paper)) {
                if (wrongIds.contains(str(question, "id"))) {
                    questions.add(question);
                }
            }
            return PracticeApi.paperOf(paper, questions);
        });

        server.route("GET /mv1/user/favorite-exam", call -> {
            JsonObject user = call.user();
            String keyWord = call.param("key_word");
            // The collected questions grouped by their paper, the latest collected first.
            Map<String, JsonObject> byPaper = new LinkedHashMap<>();
            List<JsonObject> favorites = store.rows("favorites", f -> str(f, "user_id").equals(str(user, "id")) && "1".equals(str(f, "item_type")));
            Collections.reverse(favorites);
            for (JsonObject favorite : favorites) {
                JsonObject question = store.find("questions", "id", str(favorite, "item_id"));
                if (question == null) {
                    continue;
                }
                JsonObject paper = PracticeApi.paper(store, str(question, "exam_id"));
                if (!empty(keyWord) && !str(paper, "name").contains(keyWord)) {
                    continue;
                }
                JsonObject row = byPaper.get(str(paper, "id"));
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("exam_id", str(paper, "id"));
                    row.add("exam_name", paper.get("name"));
                    row.addProperty("type_name", PracticeApi.typeName(store, str(paper, "type_id")));
                    row.addProperty("favorite_total", "0");
                    row.add("created_at", favorite.get("created_at"));
                    byPaper.put(str(paper, "id"), row);
                }
                row.addProperty("favorite_total", String.valueOf(Integer.parseInt(str(row, "favorite_total")) + 1));
            }
            return Store.page(new ArrayList<>(byPaper.values()), call.intParam("page", 1), call.intParam("limit", 10));
        });
        server.route("GET /mv1/user/favorite-exam-list", call -> {
            JsonObject user = call.user();
            JsonObject paper = PracticeApi.paper(store, call.require("exam_id"));
            List<JsonObject> questions = new ArrayList<>();
            for (JsonObject question : PracticeApi.questions(store, paper)) {
                if (PracticeApi.favorite(store, user, str(question, "id"), "1") != null) {
                    questions.add(question);
                }
            }
            return PracticeApi.paperOf(paper, questions);
        });

        server.route("GET /mv1/user/log-exam", call -> {
            JsonObject user = call.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject attempt : records(store, user, call.param("subject_id"), call.param("type_id"), null)) {
                JsonObject paper = PracticeApi.paper(store, str(attempt, "exam_id"));
                JsonObject exam = new JsonObject();
                exam.addProperty("id", str(paper, "id"));
                exam.add("name", paper.get("name"));
                exam.addProperty("type_name", PracticeApi.typeName(store, str(paper, "type_id")));
                exam.addProperty("count_questions", String.valueOf(PracticeApi.questions(store, paper).size()));
                JsonObject row = new JsonObject();
                row.addProperty("id", str(attempt, "id"));
                row.addProperty("exam_id", Integer.parseInt(str(paper, "id")));
                row.addProperty("classroom_id", str(attempt, "classroom_id"));
                row.add("start_time", attempt.get("start_time"));
                // The study record screen's: "0" while unfinished, and the seconds spent.
                row.add("status", attempt.get("status"));
                row.add("cost_time", attempt.get("cost_time"));
                row.addProperty("answered_count", String.valueOf(PracticeApi.answeredCount(store, str(attempt, "id"))));
                row.add("exam", exam);
                rows.add(row);
            }
            return Store.page(rows, call.intParam("page", 1), call.intParam("limit", 10));
        });

        server.route("GET /mv1/user/class-room-exam", call -> {
            JsonObject user = call.user();
            String subjectId = call.param("subject_id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject classroom : store.rows("bank_classrooms", c -> store.bought(user, str(c, "id"))
                    && PracticeApi.subjectMatches(store, str(c, "subject_id"), subjectId))) {
                List<JsonObject> papers = store.rows("papers", p -> str(classroom, "id").equals(str(p, "classroom_id")));
                int questions = 0;
                for (JsonObject paper : papers) {
                    questions += PracticeApi.questions(store, paper).size();
                }
                JsonObject row = new JsonObject();
                row.addProperty("classroom_id", str(classroom, "id"));
                row.add("classroom_name", classroom.get("name"));
                row.addProperty("subject_id", str(classroom, "subject_id"));
                row.addProperty("exam_num", String.valueOf(papers.size()));
                row.addProperty("question_num", String.valueOf(questions));
                row.add("price", classroom.get("now_price"));
                rows.add(row);
            }
            return Store.page(rows, call.intParam("page", 1), call.intParam("limit", 10));
        });
    }

    private static JsonObject classroom(Store store, String id) {
        JsonObject classroom = store.find("bank_classrooms", "id", id);
        if (classroom == null) {
            throw new StandInServer.ApiError(20104, "题库不存在");
        }
        return classroom;
    }

    /** The user's attempts, the latest first, filtered by the paper's subject, type and name. */
    private static List<JsonObject> records(Store store, JsonObject user, String subjectId, String typeId, String keyWord) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : store.table("log_exams")) {
            JsonObject attempt = element.getAsJsonObject();
            if (!str(attempt, "user_id").equals(str(user, "id"))) {
                continue;
            }
            JsonObject paper = PracticeApi.paper(store, str(attempt, "exam_id"));
            if (PracticeApi.subjectMatches(store, str(paper, "subject_id"), subjectId)
                    && (empty(typeId) || typeId.equals(str(paper, "type_id")))
                    && (empty(keyWord) || str(paper, "name").contains(keyWord))) {
                rows.add(0, attempt);
            }
        }
        return rows;
    }
}
