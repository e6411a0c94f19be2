/* Part of the stand-in server: the question-bank home, VIP tab, subject search, QR code and study groups. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static server.PracticeApi.str;

/**
 * Tables of home.json: more question-bank packages for BankApi's "bank_classrooms" (rows {id,
 * subject_id, name, price, now_price, valid_type, validity_day, tag}; their papers are the "papers"
 * rows with their classroom_id), "carousel", "advertises", "qrcodes", "learning_plans" (the study-plan counter per subject),
 * "exam_calendar", "topic_groups" (with their files) and "topic_teams" (the groups users have
 * opened: {id, topic_id, team_key, user_ids, valid_time}). Images and group files are served by
 * the server itself. Questions done are PracticeApi's "log_answers" of papers of the subject.
 */
final class HomeApi {
    private HomeApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        store.load("home.json");
        String base = server.baseUrl();
        for (String table : new String[]{"carousel", "advertises", "qrcodes"}) {
            for (JsonElement row : store.table(table)) {
                store.putFile(row.getAsJsonObject().get("img").getAsString(), png(21));
            }
        }
        for (JsonElement group : store.table("topic_groups")) {
            for (JsonElement file : group.getAsJsonObject().getAsJsonArray("files")) {
                JsonObject f = file.getAsJsonObject();
                store.putFile(f.get("path").getAsString(), pdf(f.get("title").getAsString()));
            }
        }
        // A group's detail, for any group, also one added after start.
        server.route("GET /mv1/topic-group/*", call -> groupDetail(store, base, call.user(),
                call.path.substring(call.path.lastIndexOf('/') + 1)));

        server.route("/mv1/picture/carousel", call -> withImages(store.table("carousel"), base));
        server.route("/mv1/picture/advertise", call -> withImage(find(store, "advertises", call.require("id")), base));
        server.route("/mv1/picture/qrcode", call -> withImage(find(store, "qrcodes", call.require("id")), base));

        server.route("GET /mv1/default/get-click-exam", call -> planCount(store, call.require("subject_id")));
        server.route("POST /mv1/default/click-exam", call -> {
            call.user();
            String subjectId = call.require("subject_id");
            JsonObject plan = store.find("learning_plans", "subject_id", subjectId);
            if (plan == null) {
                plan = new JsonObject();
                plan.addProperty("subject_id", subjectId);
                plan.addProperty("count", 0);
                store.insert("learning_plans", plan);
            }
            plan.addProperty("count", plan.get("count").getAsInt() + 1);
            return plan.get("count").getAsInt();
        });

        server.route("GET /mv1/user/exam-info", call -> {
            JsonObject user = call.user();
            String subjectId = call.require("subject_id");
            List<JsonObject> answers = store.rows("log_answers", a -> str(a, "user_id").equals(str(user, "id"))
                    && store.find("papers", "id", str(a, "exam_id")) != null
                    && PracticeApi.subjectMatches(store, str(store.find("papers", "id", str(a, "exam_id")), "subject_id"), subjectId));
            int right = 0;
            for (JsonObject answer : answers) {
                if (answer.has("right") && answer.get("right").getAsBoolean()) {
                    right++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("num", String.valueOf(answers.size()));
            // Nothing answered yet has no accuracy.
            data.addProperty("right_num", answers.isEmpty() ? "" : String.valueOf(right));
            return data;
        });

        server.route("GET /mv1/class-room/exam", call -> {
            String subjectId = call.param("subject_id");
            List<JsonObject> rows = store.rows("bank_classrooms", p -> PracticeApi.subjectMatches(store, str(p, "subject_id"), subjectId));
            return Store.page(packageRows(store, call, rows), call.intParam("page", 1), call.intParam("limit", 10));
        });

        // The search: type exam (the question-bank search) is a keyword filter over the packages of
        // the subject; the global search's other types are SearchApi's.
        server.route("/mv1/default/search", call -> {
            if (!"exam".equals(call.param("type"))) {
                return SearchApi.search(store, call);
            }
            JsonObject data = new JsonObject();
            data.add("exam_list", searchPackages(store, call));
            return data;
        });

        server.route("GET /mv1/calendar-ex", call -> {
            String subjectId = call.require("subject_id");
            JsonObject data = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject row : store.rows("exam_calendar", c -> c.get("subject_id").getAsString().equals(subjectId))) {
                list.add(row);
            }
            data.add("list", list);
            return data;
        });

        server.route("GET /mv1/topic-group", call -> {
            String subjectId = call.require("subject_id");
            JsonArray list = new JsonArray();
            for (JsonObject group : store.rows("topic_groups", g -> g.get("subject_id").getAsString().equals(subjectId))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", group.get("id").getAsString());
                row.add("name", group.get("name"));
                row.add("img", group.get("img"));
                row.addProperty("virtual_num", String.valueOf(joinedCount(store, group)));
                list.add(row);
            }
            return list;
        });

        // Opens a team for the topic, or with team_key (the invitation page) joins that team.
        server.route("POST /mv1/topic-group/join", call -> {
            JsonObject user = call.user();
            String topicId = call.require("topic_id");
            JsonObject group = store.find("topic_groups", "id", topicId);
            if (group == null) {
                throw new StandInServer.ApiError(20104, "拼团不存在");
            }
            if (teamOf(store, user, topicId) != null) {
                throw new StandInServer.ApiError(20105, "已在拼团中");
            }
            String teamKey = call.param("team_key");
            JsonObject team;
            if (teamKey == null || teamKey.isEmpty()) {
                team = new JsonObject();
                team.addProperty("topic_id", topicId);
                team.addProperty("team_key", Long.toHexString(Double.doubleToLongBits(Math.random())));
                team.add("user_ids", new JsonArray());
                team.addProperty("valid_time", System.currentTimeMillis() / 1000 + group.get("limit_time").getAsLong() * 3600);
                store.insert("topic_teams", team);
            } else {
                team = store.find("topic_teams", "team_key", teamKey);
                if (team == null || !team.get("topic_id").getAsString().equals(topicId)) {
                    throw new StandInServer.ApiError(20104, "拼团不存在");
                }
                if (team.getAsJsonArray("user_ids").size() >= group.get("target_num").getAsInt()) {
                    throw new StandInServer.ApiError(20106, "拼团已满");
                }
                if (expired(team)) {
                    throw new StandInServer.ApiError(20107, "拼团已过期");
                }
            }
            team.getAsJsonArray("user_ids").add(user.get("id").getAsInt());
            return team.get("team_key").getAsString();
        });

        // Drops the user's team that ran out before it was complete.
        server.route("GET /mv1/topic-group/del-team", call -> {
            JsonObject user = call.user();
            JsonObject team = store.find("topic_teams", "team_key", call.require("team_key"));
            if (team == null || !member(team, user)) {
                throw new StandInServer.ApiError(20104, "拼团不存在");
            }
            store.table("topic_teams").remove(team);
            return null;
        });
    }

    /** The exam_list of /mv1/default/search type=exam: packages of subject_id whose name holds the keyword, paged. */
    static JsonObject searchPackages(Store store, StandInServer.Call call) {
        String subjectId = call.param("subject_id");
        String keyword = call.param("keyword") == null ? "" : call.param("keyword").trim();
        List<JsonObject> rows = store.rows("bank_classrooms", p -> PracticeApi.subjectMatches(store, str(p, "subject_id"), subjectId)
                && str(p, "name").contains(keyword));
        return Store.page(packageRows(store, call, rows), call.intParam("page", 1), call.intParam("limit", 10));
    }

    /**
     * Packages as the lists give them: exam_num and question_num counted from their papers, is_buy
     * from the caller's paid orders.
     */
    private static List<JsonObject> packageRows(Store store, StandInServer.Call call, List<JsonObject> packages) {
        JsonObject user = store.userByToken(call.token);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : packages) {
            String id = str(p, "id");
            List<JsonObject> papers = store.rows("papers", paper -> id.equals(str(paper, "classroom_id")));
            int questions = 0;
            for (JsonObject paper : papers) {
                questions += store.rows("questions", q -> str(paper, "id").equals(str(q, "exam_id"))).size();
            }
            JsonObject row = p.deepCopy();
            row.addProperty("id", id);
            row.addProperty("exam_num", String.valueOf(papers.size()));
            row.addProperty("question_num", String.valueOf(questions));
            row.addProperty("is_buy", user != null && store.bought(user, id));
            if (!row.has("tag")) {
                row.add("tag", new JsonArray());
            }
            rows.add(row);
        }
        return rows;
    }

    private static JsonObject groupDetail(Store store, String base, JsonObject user, String topicId) {
        JsonObject group = store.find("topic_groups", "id", topicId);
        if (group == null) {
            throw new StandInServer.ApiError(20104, "拼团不存在");
        }
        JsonObject team = teamOf(store, user, topicId);
        int target = group.get("target_num").getAsInt();
        JsonObject data = new JsonObject();
        data.add("name", group.get("name"));
        data.add("img", group.get("img"));
        data.addProperty("target_num", target);
        data.add("limit_time", group.get("limit_time"));
        data.addProperty("virtual_num", String.valueOf(joinedCount(store, group)));
        JsonArray users = new JsonArray();
        int success = -1;
        if (team != null) {
            JsonArray ids = team.getAsJsonArray("user_ids");
            for (int i = 0; i < ids.size(); i++) {
                JsonObject member = store.find("users", "id", ids.get(i).getAsString());
                JsonObject row = new JsonObject();
                row.add("avatar", member.get("avatar"));
                row.addProperty("is_leader", i == 0 ? "1" : "0");
                users.add(row);
            }
            success = ids.size() >= target ? 1 : 0;
            data.add("team_key", team.get("team_key"));
            data.addProperty("valid_time", team.get("valid_time").getAsString());
        }
        data.addProperty("is_success", success);
        data.add("user_list", users);
        // The files are named to everyone; only a complete team gets their addresses.
        JsonArray files = new JsonArray();
        for (JsonElement file : group.getAsJsonArray("files")) {
            JsonObject row = new JsonObject();
            row.add("name", file.getAsJsonObject().get("name"));
            row.addProperty("url", success == 1 ? base + file.getAsJsonObject().get("path").getAsString() : "");
            files.add(row);
        }
        data.add("file_list", files);
        return data;
    }

    /** The user's team of the topic, if any. */
    private static JsonObject teamOf(Store store, JsonObject user, String topicId) {
        for (JsonObject team : store.rows("topic_teams", t -> t.get("topic_id").getAsString().equals(topicId))) {
            if (member(team, user)) {
                return team;
            }
        }
        return null;
    }

    private static boolean member(JsonObject team, JsonObject user) {
        for (JsonElement id : team.getAsJsonArray("user_ids")) {
            if (id.getAsString().equals(user.get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The group's shown count of people: its seeded count and everyone in its teams. */
    private static int joinedCount(Store store, JsonObject group) {
        int count = group.get("virtual_num").getAsInt();
        for (JsonObject team : store.rows("topic_teams", t -> t.get("topic_id").getAsString().equals(group.get("id").getAsString()))) {
            count += team.getAsJsonArray("user_ids").size();
        }
        return count;
    }

    private static boolean expired(JsonObject team) {
        return team.get("valid_time").getAsLong() < System.currentTimeMillis() / 1000;
    }

    private static int planCount(Store store, String subjectId) {
        JsonObject plan = store.find("learning_plans", "subject_id", subjectId);
        return plan == null ? 0 : plan.get("count").getAsInt();
    }

    private static JsonObject find(Store store, String table, String id) {
        JsonObject row = store.find(table, "id", id);
        if (row == null) {
            throw new StandInServer.ApiError(20104, "内容不存在");
        }
        return row;
    }

    private static JsonArray withImages(JsonArray rows, String base) {
        JsonArray result = new JsonArray();
        for (JsonElement row : rows) {
            result.add(withImage(row.getAsJsonObject(), base));
        }
        return result;
    }

    /** The row with its served image path made a full address. */
    private static JsonObject withImage(JsonObject row, String base) {
        JsonObject copy = row.deepCopy();
        copy.addProperty("img", base + row.get("img").getAsString());
        return copy;
    }

    /** A one-page PDF that shows the title. */
    static byte[] pdf(String title) {
        String content = "BT /F1 14 Tf 20 50 Td (" + title + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 100] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format("%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** A grey-scale PNG of size x size pixels in a checked pattern. */
    static byte[] png(int size) {
        byte[] raw = new byte[size * (size + 1)];
        for (int y = 0; y < size; y++) {
            raw[y * (size + 1)] = 0;
            for (int x = 0; x < size; x++) {
                raw[y * (size + 1) + 1 + x] = (byte) ((x + y) % 2 == 0 ? 0 : 255);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (!deflater.finished()) {
            packed.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] header = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 0, 0, 0, 0};
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", packed.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(name, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }
}
