/* Part of the stand-in server: sign-in, register, password, phone and profile. */
package server;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Users are rows of "users" {id, phone, password, nickname, realname, avatar, sex, ...}. SMS codes
 * sent are rows of "sms_codes" {phone, type, code}: each send replaces the code for that phone and
 * type, and a code is used up once accepted. Third-party logins are rows of "bindings" {user_id,
 * bind_type, openid}; an authorization not yet bound waits in "auth_pending" {id, bind_type,
 * openid}, its id being the bind_flag the app hands back with the phone to bind. Invite codes are
 * rows of "invite_codes" {source_id, type, invite_code, and user_id for a user's own code}; an account
 * made with a user's code is kept in "invitations" {inviter_id, invitee_id, created_at}, which the
 * Mine area's invitation list reads.
 */
final class AccountApi {
    private AccountApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        store.load("account.json");
        // Users who passed the code check of their current phone and may now change it.
        Set<String> phoneChecked = new HashSet<>();

        server.route("POST /mv1/sms/send", call -> {
            String phone = call.require("phone");
            String type = call.require("type");
            for (JsonObject row : store.rows("sms_codes", r -> r.get("phone").getAsString().equals(phone)
                    && r.get("type").getAsString().equals(type))) {
                store.table("sms_codes").remove(row);
            }
            JsonObject row = new JsonObject();
            row.addProperty("phone", phone);
            row.addProperty("type", type);
            row.addProperty("code", store.newCode());
            store.table("sms_codes").add(row);
            return null;
        });

        server.route("POST /mv1/user/login", call -> {
            String signName = call.require("signName");
            JsonObject user = store.find("users", "phone", signName);
            if ("1".equals(call.param("signType"))) {
                if (user == null || !user.has("password") || !user.get("password").getAsString().equals(call.require("signPwd"))) {
                    throw new StandInServer.ApiError(20102, "账号或密码错误");
                }
            } else if ("2".equals(call.param("signType"))) {
                useCode(store, signName, "login", call.require("signPwd"));
                if (user == null) {
                    user = newUser(store, signName, null, call.param("invite_code"));
                }
            } else {
                throw new StandInServer.ApiError(20102, "不支持的登录方式");
            }
            JsonObject data = new JsonObject();
            data.addProperty("tk", store.newToken(user));
            data.add("user_id", user.get("id"));
            data.add("nickname", user.get("nickname"));
            data.add("username", user.get("realname"));
            data.add("avatar", user.get("avatar"));
            return data;
        });

        server.route("POST /mv1/user/register", call -> {
            String phone = call.require("userPhone");
            if (store.find("users", "phone", phone) != null) {
                throw new StandInServer.ApiError(20104, "该手机号已注册");
            }
            useCode(store, phone, "register", call.require("code"));
            newUser(store, phone, call.require("userPwd"), call.param("invite_code"));
            return null;
        });

        server.route("POST /mv1/user/forget-password", call -> {
            String phone = call.require("phone");
            JsonObject user = store.find("users", "phone", phone);
            if (user == null) {
                throw new StandInServer.ApiError(20105, "该手机号未注册");
            }
            String password = call.require("password");
            if (!password.equals(call.param("verifypwd"))) {
                throw new StandInServer.ApiError(20106, "两次输入密码不一致");
            }
            useCode(store, phone, "forget", call.require("code"));
            user.addProperty("password", password);
            return null;
        });

        server.route("GET /mv1/user/logout", call -> {
            call.user();
            store.dropToken(call.token);
            return null;
        });

        server.route("POST /mv1/user/avatar", call -> {
            JsonObject user = call.user();
            byte[] file = call.files.get("file");
            if (file == null) {
                throw new StandInServer.ApiError(20101, "缺少参数 file");
            }
            String path = store.putFile("/files/avatar/" + user.get("id").getAsString() + "-" + System.currentTimeMillis() + ".jpg", file);
            JsonObject data = new JsonObject();
            data.addProperty("image", server.baseUrl() + path);
            return data;
        });

        server.route("POST /mv1/user/check-code-validate", call -> {
            JsonObject user = call.user();
            String phone = call.require("phone");
            if (!phone.equals(user.get("phone").getAsString())) {
                throw new StandInServer.ApiError(20107, "手机号与当前账号不符");
            }
            useCode(store, phone, "other", call.require("code"));
            phoneChecked.add(user.get("id").getAsString());
            return null;
        });

        server.route("POST /mv1/user/change-phone", call -> {
            JsonObject user = call.user();
            if (!phoneChecked.contains(user.get("id").getAsString())) {
                throw new StandInServer.ApiError(20108, "请先验证原手机号");
            }
            String phone = call.require("phone");
            if (store.find("users", "phone", phone) != null) {
                throw new StandInServer.ApiError(20104, "该手机号已注册");
            }
            useCode(store, phone, "other", call.require("code"));
            user.addProperty("phone", phone);
            phoneChecked.remove(user.get("id").getAsString());
            return null;
        });

        server.route("DELETE /mv1/user/deleteaccount", call -> {
            JsonObject user = call.user();
            String id = user.get("id").getAsString();
            store.table("users").remove(user);
            for (JsonObject binding : store.rows("bindings", b -> b.get("user_id").getAsString().equals(id))) {
                store.table("bindings").remove(binding);
            }
            store.dropToken(call.token);
            return null;
        });

        // The third party's code is exchanged for the identity it stands for; the stand-in has no
        // third party to ask, so the code is taken as that identity (openid).
        server.route("POST /mv1/authorize/auth-sign", call -> {
            String bindType = call.require("name");
            String openid = call.require("code");
            List<JsonObject> bound = store.rows("bindings", b -> b.get("bind_type").getAsString().equals(bindType)
                    && b.get("openid").getAsString().equals(openid));
            JsonObject user = bound.isEmpty() ? null : store.find("users", "id", bound.get(0).get("user_id").getAsString());
            if (user == null) {
                JsonObject pending = new JsonObject();
                pending.addProperty("bind_type", bindType);
                pending.addProperty("openid", openid);
                store.insert("auth_pending", pending);
                JsonObject data = new JsonObject();
                data.add("bind_flag", pending.get("id"));
                data.addProperty("bind_type", bindType);
                throw new StandInServer.ApiError(20113, "请绑定手机号", data);
            }
            JsonObject data = new JsonObject();
            data.addProperty("tk", store.newToken(user));
            return data;
        });

        server.route("POST /mv1/authorize/bind-user", call -> {
            String bindType = call.require("bind_type");
            JsonObject pending = store.find("auth_pending", "id", call.require("bind_flag"));
            if (pending == null || !pending.get("bind_type").getAsString().equals(bindType)) {
                throw new StandInServer.ApiError(20109, "授权已失效，请重新登录");
            }
            String phone = call.require("phone");
            JsonObject user = store.find("users", "phone", phone);
            if (user != null && !store.rows("bindings", b -> b.get("user_id").getAsString().equals(user.get("id").getAsString())
                    && b.get("bind_type").getAsString().equals(bindType)).isEmpty()) {
                throw new StandInServer.ApiError(20114, "此手机号已绑定第三方账号");
            }
            useCode(store, phone, "other", call.require("code"));
            JsonObject account = user != null ? user : newUser(store, phone, null, null);
            JsonObject binding = new JsonObject();
            binding.add("user_id", account.get("id"));
            binding.addProperty("bind_type", bindType);
            binding.add("openid", pending.get("openid"));
            store.table("bindings").add(binding);
            store.table("auth_pending").remove(pending);
            JsonObject data = new JsonObject();
            data.addProperty("tk", store.newToken(account));
            return data;
        });

        server.route("POST /mv1/authorize/bind-cancel", call -> {
            JsonObject user = call.user();
            String bindType = call.require("bind_type");
            for (JsonObject binding : store.rows("bindings", b -> b.get("user_id").getAsString().equals(user.get("id").getAsString())
                    && b.get("bind_type").getAsString().equals(bindType))) {
                store.table("bindings").remove(binding);
            }
            return null;
        });

        // The source an install came from (here the app's own), and the invite code that source
        // hands out for a type of invite; a new account keeps the code it came with (invited_by_code).
        server.route("GET /mv1/default/invite-source-id", call -> {
            JsonObject data = new JsonObject();
            data.add("source_id", store.object("invite").get("source_id"));
            return data;
        });
        server.route("GET /mv1/default/invite-code", call -> {
            String sourceId = call.require("source_id");
            String type = call.require("type");
            List<JsonObject> codes = store.rows("invite_codes", r -> r.get("source_id").getAsString().equals(sourceId)
                    && r.get("type").getAsString().equals(type));
            JsonObject data = new JsonObject();
            data.addProperty("invite_code", codes.isEmpty() ? "" : codes.get(0).get("invite_code").getAsString());
            return data;
        });
    }

    /** Accepts the code last sent to this phone for this purpose, and uses it up. */
    private static void useCode(Store store, String phone, String type, String code) {
        List<JsonObject> sent = store.rows("sms_codes", r -> r.get("phone").getAsString().equals(phone)
                && r.get("type").getAsString().equals(type) && r.get("code").getAsString().equals(code));
        if (sent.isEmpty()) {
            throw new StandInServer.ApiError(20103, "验证码错误");
        }
        store.table("sms_codes").remove(sent.get(0));
    }

    /** A new account for the phone, with a nickname made from it as the app shows phones. */
    private static JsonObject newUser(Store store, String phone, String password, String inviteCode) {
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        if (password != null) {
            user.addProperty("password", password);
        }
        user.addProperty("nickname", phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4));
        user.addProperty("realname", "");
        user.addProperty("avatar", "");
        user.addProperty("sex", "0");
        user.addProperty("subject_id", "");
        user.addProperty("virtual_coin", "0");
        user.addProperty("todayStudyDuration", "0");
        user.addProperty("totalDuration", "0");
        user.addProperty("percentage", "0");
        user.addProperty("invited_by_code", inviteCode == null ? "" : inviteCode);
        store.insert("users", user);
        JsonObject code = inviteCode == null ? null : store.find("invite_codes", "invite_code", inviteCode);
        if (code != null && code.has("user_id")) {
            JsonObject invitation = new JsonObject();
            invitation.add("inviter_id", code.get("user_id"));
            invitation.add("invitee_id", user.get("id"));
            invitation.addProperty("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            store.insert("invitations", invitation);
        }
        return user;
    }
}
