/* Part of the stand-in server: the global search. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static server.PracticeApi.str;

/**
 * GET /mv1/default/search (subject_id, type, keyword, page): a keyword filter, paged, over the rows
 * the other areas keep: "articles" (news.json), "course_classrooms" and "goods" (course.json),
 * "live_classrooms" (live.json) and "teachers"; the question-bank packages (type exam) are
 * HomeApi's, whose route for the path hands every other type to search() here.
 */
final class SearchApi {
    private SearchApi() {
    }

    static void register(StandInServer server) {
        // The path itself is registered once, by HomeApi, whose handler calls search() below.
    }

    /** The reply for one type: the matching rows of the subject, paged, under the type's list name. */
    static Object search(Store store, StandInServer.Call call) {
        String type = call.require("type");
        String subjectId = call.param("subject_id");
        String keyword = call.param("keyword") == null ? "" : call.param("keyword").trim();
        int page = call.intParam("page", 1);
        int limit = call.intParam("limit", 10);
        List<JsonObject> list = new ArrayList<>();
        String listName;
        switch (type) {
            case "article":
                listName = "article_list";
                for (JsonObject row : matching(store, "articles", subjectId, a -> str(a, "name").contains(keyword))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", str(row, "id"));
                    item.add("name", row.get("name"));
                    item.add("img", row.get("img"));
                    item.add("created_at", row.get("created_at"));
                    list.add(item);
                }
                break;
            case "course":
                listName = "course_list";
                for (JsonObject row : matching(store, "course_classrooms", subjectId, c -> str(c, "name").contains(keyword))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", str(row, "id"));
                    item.add("name", row.get("name"));
                    item.addProperty("subject_name", subjectName(store, str(row, "subject_id")));
                    item.addProperty("number", String.valueOf(buyers(store, str(row, "id"))));
                    item.add("now_price", row.get("now_price"));
                    item.add("price", row.get("price"));
                    list.add(item);
                }
                break;
            case "live":
                listName = "live_list";
                for (JsonObject row : matching(store, "live_classrooms", subjectId, l -> str(l, "name").contains(keyword))) {
                    JsonObject item = row.deepCopy();
                    item.addProperty("id", str(row, "id"));
                    item.addProperty("number", String.valueOf(buyers(store, str(row, "id"))));
                    list.add(item);
                }
                break;
            case "teacher":
                listName = "teacher_list";
                for (JsonObject row : matching(store, "teachers", subjectId,
                        t -> str(t, "name").contains(keyword) || (str(t, "desc") != null && str(t, "desc").contains(keyword)))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", str(row, "id"));
                    item.add("name", row.get("name"));
                    item.add("desc", row.get("desc"));
                    item.add("img", row.get("img"));
                    list.add(item);
                }
                break;
            case "goods":
                // Textbooks come back as the page itself, as /mv1/class-room/goods gives them.
                for (JsonObject row : matching(store, "goods", subjectId, g -> str(g, "name").contains(keyword))) {
                    JsonObject item = row.deepCopy();
                    if (!item.has("tag")) {
                        item.add("tag", new JsonArray());
                    }
                    list.add(item);
                }
                return Store.page(list, page, limit);
            default:
                throw new StandInServer.ApiError(20101, "不支持的搜索类型");
        }
        JsonObject data = new JsonObject();
        data.add(listName, Store.page(list, page, limit));
        return data;
    }

    /** Rows of the table whose subject is subject_id or lies under it, and that the filter keeps. */
    private static List<JsonObject> matching(Store store, String table, String subjectId, Predicate<JsonObject> filter) {
        return store.rows(table, row -> PracticeApi.subjectMatches(store, str(row, "subject_id"), subjectId) && filter.test(row));
    }

    /** Users with a paid order for the classroom. */
    private static int buyers(Store store, String classroomId) {
        Set<String> users = new HashSet<>();
        for (JsonObject order : store.rows("orders", o -> "paid".equals(str(o, "status")))) {
            for (JsonElement id : order.getAsJsonArray("classroom_ids")) {
                if (id.getAsString().equals(classroomId)) {
                    users.add(str(order, "user_id"));
                }
            }
        }
        return users.size();
    }

    /** The name of a subject of any level. */
    private static String subjectName(Store store, String subjectId) {
        for (JsonElement top : store.table("subjects")) {
            for (JsonElement second : top.getAsJsonObject().getAsJsonArray("list")) {
                if (str(second.getAsJsonObject(), "id").equals(subjectId)) {
                    return str(second.getAsJsonObject(), "name");
                }
                for (JsonElement third : second.getAsJsonObject().getAsJsonArray("list")) {
                    if (str(third.getAsJsonObject(), "id").equals(subjectId)) {
                        return str(third.getAsJsonObject(), "name");
                    }
                }
            }
        }
        return "";
    }
}
