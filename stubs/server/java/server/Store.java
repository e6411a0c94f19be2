/* Part of the stand-in server: its data, loaded from seed.json and kept in memory. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class Store {
    private final JsonObject data;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store() {
        data = JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Adds an area's seed file: its tables join those of the same name, its objects are added. */
    public void load(String resource) {
        JsonObject more = JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream(resource), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : more.entrySet()) {
            if (entry.getValue().isJsonArray() && data.has(entry.getKey())) {
                data.getAsJsonArray(entry.getKey()).addAll(entry.getValue().getAsJsonArray());
            } else {
                data.add(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Whether the user holds the classroom through a paid order: the "orders" table, rows
     * {id, user_id, status ("waitpay", "paid", "cancelled"), classroom_ids: [..]}.
     */
    public boolean bought(JsonObject user, String classroomId) {
        for (JsonObject order : rows("orders", o -> o.get("user_id").getAsString().equals(user.get("id").getAsString())
                && "paid".equals(o.get("status").getAsString()))) {
            for (JsonElement id : order.getAsJsonArray("classroom_ids")) {
                if (id.getAsString().equals(classroomId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A top-level object of the seed, such as "version". */
    public JsonObject object(String name) {
        return data.getAsJsonObject(name);
    }

    /** A table of rows; made empty on first use. */
    public JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement row : table(table)) {
            if (filter.test(row.getAsJsonObject())) {
                result.add(row.getAsJsonObject());
            }
        }
        return result;
    }

    public JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            JsonElement cell = row.getAsJsonObject().get(field);
            if (cell != null && !cell.isJsonNull() && cell.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /** Adds a row with the next free numeric "id" and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        int max = 0;
        for (JsonElement r : table(table)) {
            max = Math.max(max, r.getAsJsonObject().get("id").getAsInt());
        }
        row.addProperty("id", max + 1);
        table(table).add(row);
        return row;
    }

    public String newToken(JsonObject user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, user.get("id").getAsString());
        return token;
    }

    public JsonObject userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : find("users", "id", id);
    }

    public void dropToken(String token) {
        tokens.remove(token);
    }

    public String newCode() {
        return String.valueOf(100000 + random.nextInt(900000));
    }

    /** Keeps a file that is then served at the returned path. */
    public String putFile(String path, byte[] content) {
        files.put(path, content);
        return path;
    }

    byte[] file(String path) {
        return files.get(path);
    }

    /** A page of rows in the app's list form: {list, pagination{page, pageCount, totalCount}}. */
    public static JsonObject page(List<JsonObject> rows, int page, int limit) {
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        int from = Math.max(0, (page - 1) * limit);
        for (int i = from; i < Math.min(rows.size(), from + limit); i++) {
            list.add(rows.get(i));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("page", page);
        pagination.addProperty("pageCount", (rows.size() + limit - 1) / limit);
        pagination.addProperty("totalCount", rows.size());
        result.add("list", list);
        result.add("pagination", pagination);
        return result;
    }
}
