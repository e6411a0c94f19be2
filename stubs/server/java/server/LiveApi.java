/* Part of the stand-in server: live classes, play URLs, public classes and the live chat. */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Tables (live.json): live_classrooms {id, name, img, subject_id, is_free, price, now_price, desc,
 * online_num, tag}, live_courses (one row a session) {id, classroom_id, live_name, teacher_id,
 * teach_num, day, start, end, is_playback, play_flv_url, play_back_url}, where day is the offset
 * from today that start_time and end_time are made from when the server starts; teachers 4-5 with
 * their chat channel frequency_no; live_placards {id, channel, content}; audition_classrooms (public
 * and trial classes) {id, name, img, subject_id, is_public, teacher_ids, price, now_price, intro,
 * valid_day}, whose courses, chapters and free lessons join CourseApi's tables, so that the course
 * player shows and plays them as it does a course classroom. Chat messages are kept in live_chat.
 */
public final class LiveApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<StandInServer, ChatServer> CHATS = new HashMap<>();

    private LiveApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        store.load("live.json");
        // The audition classes' lessons came after VideoApi served the others' videos.
        for (JsonObject lesson : store.rows("lessons", l -> store.file("/video/" + l.get("vid").getAsString() + ".mp4") == null)) {
            store.putFile("/video/" + lesson.get("vid").getAsString() + ".mp4",
                    ("video " + lesson.get("vid").getAsString() + " " + lesson.get("name").getAsString()).getBytes(StandardCharsets.UTF_8));
        }
        for (JsonObject session : store.rows("live_courses", s -> s.has("day"))) {
            String date = LocalDate.now().plusDays(session.get("day").getAsInt()).toString();
            session.addProperty("start_time", date + " " + session.get("start").getAsString());
            session.addProperty("end_time", date + " " + session.get("end").getAsString());
        }

        server.route("GET /mv1/class-room/live", call -> {
            Set<String> subjects = subjectTree(store, call.param("subject_id"));
            String teacherId = call.param("teacher_id");
            String isFree = call.param("is_free");
            List<JsonObject> rows = new ArrayList<>();
            boolean onAir = false;
            for (JsonObject room : store.rows("live_classrooms", r -> true)) {
                List<JsonObject> sessions = sessions(store, room);
                if ((subjects == null || subjects.contains(room.get("subject_id").getAsString()))
                        && (isFree == null || isFree.equals(room.get("is_free").getAsString()))
                        && (teacherId == null || sessions.stream().anyMatch(s -> s.get("teacher_id").getAsString().equals(teacherId)))) {
                    rows.add(listItem(store, room, sessions));
                    onAir |= sessions.stream().anyMatch(LiveApi::onAir);
                }
            }
            if ("1".equals(call.param("live_order_by_type"))) {
                rows.sort(Comparator.comparing(r -> r.get("min_time").getAsString().isEmpty() ? "~" : r.get("min_time").getAsString()));
            }
            JsonObject page = Store.page(rows, call.intParam("page", 1), call.intParam("limit", 10));
            page.addProperty("live_status", onAir);
            return page;
        });

        server.route("GET /mv1/class-room/live-detail", call -> {
            JsonObject room = liveRoom(store, call.require("id"));
            List<JsonObject> sessions = sessions(store, room);
            JsonObject data = listItem(store, room, sessions);
            for (String field : new String[]{"desc", "is_free", "price", "now_price"}) {
                data.add(field, room.get(field));
            }
            JsonArray live = new JsonArray();
            JsonArray teacherLive = new JsonArray();
            Set<String> teacherIds = new LinkedHashSet<>();
            for (JsonObject session : sessions) {
                JsonObject teacher = store.find("teachers", "id", session.get("teacher_id").getAsString());
                JsonObject item = new JsonObject();
                item.add("live_id", session.get("id"));
                item.add("live_name", session.get("live_name"));
                item.add("teacher_id", session.get("teacher_id"));
                item.add("teacher_name", teacher.get("name"));
                item.add("teach_num", session.get("teach_num"));
                item.add("start_time", session.get("start_time"));
                item.add("end_time", session.get("end_time"));
                item.addProperty("current_time", LocalDateTime.now().format(TIME));
                item.add("is_playback", session.get("is_playback"));
                live.add(item);
                if (teacherIds.add(teacher.get("id").getAsString())) {
                    JsonObject t = new JsonObject();
                    for (String field : new String[]{"id", "name", "img", "desc", "frequency_no"}) {
                        t.add(field, teacher.get(field));
                    }
                    teacherLive.add(t);
                }
            }
            data.add("live", live);
            data.add("teacherLive", teacherLive);
            return data;
        });

        // The stream is given only to a buyer of the classroom (a paid order) or for a free one.
        server.route("GET /mv1/live-course/play-url", call -> {
            JsonObject user = call.user();
            JsonObject session = store.find("live_courses", "id", call.require("live_id"));
            if (session == null || !session.get("classroom_id").getAsString().equals(call.require("classroom_id"))) {
                throw new StandInServer.ApiError(20104, "直播不存在");
            }
            JsonObject room = liveRoom(store, call.param("classroom_id"));
            boolean bought = store.bought(user, call.param("classroom_id"));
            boolean open = bought || "1".equals(room.get("is_free").getAsString());
            JsonObject data = new JsonObject();
            data.add("live_id", session.get("id"));
            data.addProperty("live_status", onAir(session) ? 1 : 0);
            data.addProperty("is_buy", bought ? 1 : 0);
            data.add("online_num", room.get("online_num"));
            data.addProperty("play_flv_url", open ? session.get("play_flv_url").getAsString() : "");
            data.addProperty("play_back_url", open && "1".equals(session.get("is_playback").getAsString())
                    ? session.get("play_back_url").getAsString() : "");
            data.add("frequency_no", store.find("teachers", "id", session.get("teacher_id").getAsString()).get("frequency_no"));
            return data;
        });

        // The combos (the course centre's "combos" table) that hold the session's classroom.
        server.route("GET /mv1/live-course/view", call -> {
            JsonObject session = store.find("live_courses", "id", call.require("id"));
            if (session == null) {
                throw new StandInServer.ApiError(20104, "直播不存在");
            }
            JsonArray comboList = new JsonArray();
            for (JsonObject combo : store.rows("combos", c -> c.has("classroom_ids")
                    && c.getAsJsonArray("classroom_ids").contains(session.get("classroom_id")))) {
                JsonObject item = new JsonObject();
                item.add("combo_id", combo.get("id"));
                item.add("name", combo.get("name"));
                comboList.add(item);
            }
            JsonObject data = new JsonObject();
            data.add("comboList", comboList);
            return data;
        });

        // Sessions by date ("today" is the only date_type the app sends), soonest first.
        server.route("GET /mv1/live-course", call -> {
            Set<String> subjects = subjectTree(store, call.param("subject_id"));
            String today = LocalDate.now().toString();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject session : store.rows("live_courses",
                    s -> !"today".equals(call.param("date_type")) || s.get("start_time").getAsString().startsWith(today))) {
                JsonObject room = liveRoom(store, session.get("classroom_id").getAsString());
                if (subjects != null && !subjects.contains(room.get("subject_id").getAsString())) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.add("live_id", session.get("id"));
                item.add("live_name", session.get("live_name"));
                item.add("classroom_id", room.get("id"));
                item.add("teacher_name", store.find("teachers", "id", session.get("teacher_id").getAsString()).get("name"));
                item.add("is_free", room.get("is_free"));
                item.add("min_time", session.get("start_time"));
                item.add("max_time", session.get("end_time"));
                item.addProperty("current_time", LocalDateTime.now().format(TIME));
                item.addProperty("number", buyers(store, room));
                rows.add(item);
            }
            rows.sort(Comparator.comparing(r -> r.get("min_time").getAsString()));
            return Store.page(rows, call.intParam("page", 1), call.intParam("limit", 10));
        });

        // The signed-in user's live classrooms: those a paid order grants.
        server.route("GET /mv1/user/class-room-live", call -> {
            JsonObject user = call.user();
            Set<String> subjects = subjectTree(store, call.param("subject_id"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject room : store.rows("live_classrooms", r -> store.bought(user, r.get("id").getAsString())
                    && (subjects == null || subjects.contains(r.get("subject_id").getAsString())))) {
                JsonObject item = new JsonObject();
                item.add("classroom_id", room.get("id"));
                item.add("classroom_name", room.get("name"));
                item.add("img", room.get("img"));
                item.add("min_time", listItem(store, room, sessions(store, room)).get("min_time"));
                item.addProperty("virtual_buy_count", buyers(store, room));
                rows.add(item);
            }
            return Store.page(rows, call.intParam("page", 1), call.intParam("limit", 10));
        });

        // Public classes (is_public=1) and a teacher's trial classes, each with its teacher and chapters.
        server.route("GET /mv1/class-room/audition", call -> {
            Set<String> subjects = subjectTree(store, call.param("subject_id"));
            String isPublic = call.param("is_public");
            String teacherId = call.param("teacher_id");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject room : store.rows("audition_classrooms",
                    r -> (subjects == null || subjects.contains(r.get("subject_id").getAsString()))
                            && (isPublic == null || isPublic.equals(r.get("is_public").getAsString()))
                            && (teacherId == null || teaches(r, teacherId)))) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"id", "name", "img", "subject_id", "is_public"}) {
                    item.add(field, room.get(field));
                }
                JsonArray teachers = new JsonArray();
                for (JsonElement id : room.getAsJsonArray("teacher_ids")) {
                    JsonObject teacher = store.find("teachers", "id", id.getAsString());
                    JsonObject t = new JsonObject();
                    t.add("name", teacher.get("name"));
                    t.add("img", teacher.get("img"));
                    teachers.add(t);
                }
                item.add("teacher", teachers);
                JsonArray courses = new JsonArray();
                for (JsonObject course : CourseApi.courses(store, room)) {
                    courses.add(VideoApi.courseTree(store, server, store.userByToken(call.token), room, course));
                }
                item.add("course", courses);
                rows.add(item);
            }
            return Store.page(rows, call.intParam("page", 1), call.intParam("limit", 10));
        });

        ChatServer chat = new ChatServer(store);
        chat.setDaemon(true);
        chat.setReuseAddr(true);
        chat.start();
        try {
            if (!chat.started.await(10, TimeUnit.SECONDS)) {
                throw new IllegalStateException("chat server did not start");
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        synchronized (CHATS) {
            CHATS.put(server, chat);
        }
    }

    /** The address of this server's chat WebSocket, e.g. ws://127.0.0.1:40123, for the chat.base setting. */
    public static String chatBase(StandInServer server) {
        synchronized (CHATS) {
            return "ws://127.0.0.1:" + CHATS.get(server).getPort();
        }
    }

    /** Stops this server's chat WebSocket. */
    public static void stopChat(StandInServer server) throws InterruptedException {
        ChatServer chat;
        synchronized (CHATS) {
            chat = CHATS.remove(server);
        }
        if (chat != null) {
            chat.stop(1000);
        }
    }

    private static boolean teaches(JsonObject room, String teacherId) {
        for (JsonElement id : room.getAsJsonArray("teacher_ids")) {
            if (id.getAsString().equals(teacherId)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject liveRoom(Store store, String id) {
        JsonObject room = store.find("live_classrooms", "id", id);
        if (room == null) {
            throw new StandInServer.ApiError(20104, "直播课程不存在");
        }
        return room;
    }

    private static List<JsonObject> sessions(Store store, JsonObject room) {
        List<JsonObject> sessions = store.rows("live_courses", s -> s.get("classroom_id").getAsString().equals(room.get("id").getAsString()));
        sessions.sort(Comparator.comparing(s -> s.get("start_time").getAsString()));
        return sessions;
    }

    /** A classroom as the live lists show it: its time span from its sessions, its buyers as "number". */
    private static JsonObject listItem(Store store, JsonObject room, List<JsonObject> sessions) {
        JsonObject item = new JsonObject();
        item.add("id", room.get("id"));
        item.add("name", room.get("name"));
        item.add("img", room.get("img"));
        item.add("tag", room.get("tag"));
        item.addProperty("number", buyers(store, room));
        String min = "";
        String max = "";
        for (JsonObject session : sessions) {
            String start = session.get("start_time").getAsString();
            String end = session.get("end_time").getAsString();
            min = min.isEmpty() || start.compareTo(min) < 0 ? start : min;
            max = end.compareTo(max) > 0 ? end : max;
        }
        item.addProperty("min_time", min);
        item.addProperty("max_time", max);
        return item;
    }

    private static int buyers(Store store, JsonObject room) {
        Set<String> users = new HashSet<>();
        for (JsonObject user : store.rows("users", u -> store.bought(u, room.get("id").getAsString()))) {
            users.add(user.get("id").getAsString());
        }
        return users.size();
    }

    private static boolean onAir(JsonObject session) {
        String now = LocalDateTime.now().format(TIME);
        return now.compareTo(session.get("start_time").getAsString()) >= 0 && now.compareTo(session.get("end_time").getAsString()) <= 0;
    }

    /** The subject and all subjects under it, or null (no filter) when none is given. */
    private static Set<String> subjectTree(Store store, String subjectId) {
        if (subjectId == null || subjectId.isEmpty()) {
            return null;
        }
        Set<String> ids = new HashSet<>();
        ids.add(subjectId);
        collect(store.table("subjects"), subjectId, false, ids);
        return ids;
    }

    private static void collect(JsonArray subjects, String subjectId, boolean under, Set<String> ids) {
        for (JsonElement e : subjects) {
            JsonObject subject = e.getAsJsonObject();
            boolean here = under || subject.get("id").getAsString().equals(subjectId);
            if (here) {
                ids.add(subject.get("id").getAsString());
            }
            if (subject.has("list")) {
                collect(subject.getAsJsonArray("list"), subjectId, here, ids);
            }
        }
    }

    /** One chat connection: its session id and, after "login", its room and user. */
    private static final class Member {
        final String sid;
        String channel;
        String uid;
        String nick;
        String avatar;
        String userType;

        Member(String sid) {
            this.sid = sid;
        }
    }

    /**
     * The live chat: on connect it sends "init" {sid, pingInterval}; "login" {channelId, type,
     * values{userId, nick, avatar}} joins the room (the teacher's frequency_no) and is answered with
     * the user, the room switch, the kept announcements and the online count; "speak" {values} is
     * kept in live_chat and relayed to the room; "heartbeat" is answered with the uid. The room's
     * teacher (type "manager" with his id) may "updatePlacard" {values[content], id?},
     * "destroyPlacard" {id} and "closeRoom" {switch: 0 closes, 1 opens}; each is relayed to the room.
     */
    private static final class ChatServer extends WebSocketServer {
        private static final long PING_INTERVAL = 10000;
        final CountDownLatch started = new CountDownLatch(1);
        private final Store store;
        private final Map<String, Set<WebSocket>> rooms = new HashMap<>();
        private final Set<String> closedRooms = new HashSet<>();
        private int nextSid;

        ChatServer(Store store) {
            super(new InetSocketAddress("127.0.0.1", 0));
            this.store = store;
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public synchronized void onOpen(WebSocket conn, ClientHandshake handshake) {
            Member member = new Member(String.valueOf(++nextSid));
            conn.setAttachment(member);
            JsonObject init = event("init");
            init.addProperty("sid", member.sid);
            init.addProperty("pingInterval", PING_INTERVAL);
            conn.send(init.toString());
        }

        @Override
        public synchronized void onMessage(WebSocket conn, String message) {
            Member member = conn.getAttachment();
            JsonObject in = JsonParser.parseString(message).getAsJsonObject();
            String name = in.has("event") ? in.get("event").getAsString() : "";
            if (name.equals("heartbeat")) {
                JsonObject reply = event("heartbeat");
                reply.addProperty("uid", member.uid == null ? "" : member.uid);
                conn.send(reply.toString());
            } else if (name.equals("login")) {
                login(conn, member, in);
            } else if (member.channel == null) {
                error(conn, "请先进入直播间");
            } else if (name.equals("speak")) {
                if (closedRooms.contains(member.channel) && !"manager".equals(member.userType)) {
                    error(conn, "当前聊天室被禁言");
                    return;
                }
                JsonObject row = new JsonObject();
                row.addProperty("channel", member.channel);
                row.addProperty("uid", member.uid);
                row.add("values", in.getAsJsonArray("values"));
                row.addProperty("time", LocalDateTime.now().format(TIME));
                synchronized (store) {
                    store.insert("live_chat", row);
                }
                JsonObject speak = event("speak");
                speak.add("chat_history_id", row.get("id"));
                speak.add("user", user(member));
                speak.add("values", row.get("values"));
                toRoom(member.channel, speak);
            } else if (!"manager".equals(member.userType)) {
                error(conn, "没有权限");
            } else if (name.equals("updatePlacard")) {
                JsonObject placard;
                synchronized (store) {
                    placard = in.has("id") ? store.find("live_placards", "id", in.get("id").getAsString()) : null;
                    if (placard == null) {
                        placard = new JsonObject();
                        placard.addProperty("channel", member.channel);
                        store.insert("live_placards", placard);
                    }
                    placard.add("content", in.getAsJsonArray("values").get(0));
                }
                JsonObject content = new JsonObject();
                content.add("id", placard.get("id"));
                content.add("content", placard.get("content"));
                JsonObject update = event("updatePlacard");
                update.add("content", content);
                toRoom(member.channel, update);
            } else if (name.equals("destroyPlacard")) {
                synchronized (store) {
                    store.table("live_placards").remove(store.find("live_placards", "id", in.get("id").getAsString()));
                }
                JsonObject destroy = event("destroyPlacard");
                destroy.add("id", in.get("id"));
                toRoom(member.channel, destroy);
            } else if (name.equals("closeRoom")) {
                int open = in.get("switch").getAsInt();
                if (open == 0) {
                    closedRooms.add(member.channel);
                } else {
                    closedRooms.remove(member.channel);
                }
                JsonObject close = event("closeRoom");
                close.addProperty("switch", open);
                toRoom(member.channel, close);
            }
        }

        private void login(WebSocket conn, Member member, JsonObject in) {
            String channel = in.has("channelId") ? in.get("channelId").getAsString() : null;
            JsonObject teacher;
            synchronized (store) {
                teacher = channel == null ? null : store.find("teachers", "frequency_no", channel);
            }
            if (teacher == null) {
                error(conn, "直播间不存在");
                return;
            }
            JsonObject values = in.getAsJsonObject("values");
            String userId = values.has("userId") ? values.get("userId").getAsString() : "";
            if ("manager".equals(in.get("type").getAsString()) && !teacher.get("id").getAsString().equals(userId)) {
                error(conn, "没有权限");
                return;
            }
            if (member.channel != null) {
                rooms.get(member.channel).remove(conn);
            }
            member.channel = channel;
            member.uid = userId.isEmpty() ? "guest-" + member.sid : userId;
            member.nick = values.has("nick") ? values.get("nick").getAsString() : "游客" + member.sid;
            member.avatar = values.has("avatar") ? values.get("avatar").getAsString() : "";
            member.userType = in.get("type").getAsString();
            rooms.computeIfAbsent(channel, c -> new LinkedHashSet<>()).add(conn);

            JsonObject reply = event("login");
            JsonObject user = user(member);
            user.addProperty("is_forbidden_chat", 0);
            reply.add("user", user);
            reply.addProperty("switch", closedRooms.contains(channel) ? 0 : 1);
            JsonArray placards = new JsonArray();
            synchronized (store) {
                for (JsonObject placard : store.rows("live_placards", p -> p.get("channel").getAsString().equals(channel))) {
                    JsonObject item = new JsonObject();
                    item.add("id", placard.get("id"));
                    item.add("content", placard.get("content"));
                    placards.add(item);
                }
            }
            reply.add("placardList", placards);
            reply.addProperty("onlineUserNumber", rooms.get(channel).size());
            conn.send(reply.toString());
        }

        @Override
        public synchronized void onClose(WebSocket conn, int code, String reason, boolean remote) {
            Member member = conn.getAttachment();
            if (member != null && member.channel != null) {
                Set<WebSocket> room = rooms.get(member.channel);
                room.remove(conn);
                JsonObject logout = event("logout");
                logout.addProperty("onlineUserNumber", room.size());
                toRoom(member.channel, logout);
            }
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                started.countDown();
            }
            ex.printStackTrace();
        }

        private void toRoom(String channel, JsonObject message) {
            broadcast(message.toString(), new ArrayList<>(rooms.get(channel)));
        }

        private static JsonObject user(Member member) {
            JsonObject user = new JsonObject();
            user.addProperty("uid", member.uid);
            user.addProperty("nick", member.nick);
            user.addProperty("avatar", member.avatar);
            user.addProperty("userType", member.userType);
            return user;
        }

        private static JsonObject event(String name) {
            JsonObject event = new JsonObject();
            event.addProperty("event", name);
            return event;
        }

        private static void error(WebSocket conn, String msg) {
            JsonObject error = event("error");
            error.addProperty("msg", msg);
            conn.send(error.toString());
        }
    }
}
