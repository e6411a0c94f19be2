/* Part of the stand-in server: the endpoints of the app's start and the signed-in user (logging in is in AccountApi). */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

final class StartApi {
    private StartApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        // The package the version names is served from download_url, which the server gives as its own address.
        store.putFile(store.object("version").get("download_url").getAsString(), "stand-in APK".getBytes(StandardCharsets.UTF_8));
        server.route("/mv1/default/topic-android", call -> {
            JsonObject version = store.object("version").deepCopy();
            version.addProperty("download_url", server.baseUrl() + version.get("download_url").getAsString());
            return version;
        });
        server.route("/mv1/default/system", call -> store.object("system"));
        server.route("/mv1/subject", call -> store.table("subjects"));
        server.route("GET /mv1/user/info", call -> userInfo(store, call.user()));
        server.route("POST /mv1/user/info", call -> {
            JsonObject user = call.user();
            for (String field : new String[]{"subject_id", "nickname", "realname", "sex", "avatar"}) {
                if (call.param(field) != null) {
                    user.addProperty(field, call.param(field));
                }
            }
            return userInfo(store, user);
        });
    }

    /** The user as /mv1/user/info gives it: the chosen subject with its third-level subjects, and whether WeChat is bound. */
    static JsonObject userInfo(Store store, JsonObject user) {
        JsonObject data = user.deepCopy();
        data.remove("password");
        data.add("user_id", user.get("id"));
        data.addProperty("is_bind_wechat", store.rows("bindings", b -> b.get("user_id").getAsString().equals(user.get("id").getAsString())
                && "wechat".equals(b.get("bind_type").getAsString())).isEmpty() ? "0" : "1");
        data.add("subject", null);
        data.add("third_subject", new JsonArray());
        String subjectId = user.has("subject_id") ? user.get("subject_id").getAsString() : "";
        for (JsonElement top : store.table("subjects")) {
            for (JsonElement second : top.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject subject = second.getAsJsonObject();
                if (subject.get("id").getAsString().equals(subjectId)) {
                    JsonObject chosen = new JsonObject();
                    chosen.addProperty("id", subjectId);
                    chosen.add("name", subject.get("name"));
                    data.add("subject", chosen);
                    data.add("third_subject", subject.getAsJsonArray("list"));
                }
            }
        }
        return data;
    }
}
