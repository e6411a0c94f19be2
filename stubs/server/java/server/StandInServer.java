/*
 * Stand-in for the app's server, which can't be had: a small HTTP server on 127.0.0.1 that answers
 * the /mv1/... paths the app calls, in the envelope the app reads ({code, msg, data}; 20200 is
 * success, 401 a missing or unknown Authorization token), from the seed data in seed.json.
 * It does the real work on its own data: it checks tokens and passwords, stores what is posted,
 * pages and filters lists. Tests start it in-process; `main` runs it alone.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {
    /** One endpoint: returns the reply's data, or throws ApiError. */
    public interface Route {
        Object handle(Call call);
    }

    /** A reply with a code other than success, and data where the app reads some with it. */
    public static class ApiError extends RuntimeException {
        public final int code;
        public final Object data;

        public ApiError(int code, String msg) {
            this(code, msg, null);
        }

        public ApiError(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    /** A successful reply whose msg the app shows, such as "保存成功". */
    public static class Done {
        final String msg;
        final Object data;

        public Done(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** One request: method, path, the query, form or JSON parameters, uploaded files and the caller. */
    public class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final String token;

        Call(String method, String path, String token) {
            this.method = method;
            this.path = path;
            this.token = token;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String require(String name) {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new ApiError(20101, "缺少参数 " + name);
            }
            return value;
        }

        public int intParam(String name, int defaultValue) {
            String value = params.get(name);
            try {
                return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        /** The signed-in user, or a 401 reply. */
        public JsonObject user() {
            JsonObject user = store.userByToken(token);
            if (user == null) {
                throw new ApiError(401, "请先登录");
            }
            return user;
        }
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Map<String, Route> rawRoutes = new LinkedHashMap<>();
    public final Store store;
    private final Gson gson = new Gson();

    public StandInServer(int port) throws IOException {
        store = new Store();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        Apis.register(this);
        http.start();
    }

    /**
     * Adds an endpoint; key is "METHOD /path", or "/path" for any method. A key ending in "/*" is
     * one route for every last path segment under it (the route reads it from call.path).
     */
    public void route(String key, Route route) {
        routes.put(key, route);
    }

    /**
     * Adds an endpoint of another service than the app's server, whose reply is the data itself,
     * without the envelope: Qiniu's upload host. An ApiError is answered with its code as the HTTP
     * status and {"error": msg}, as Qiniu does.
     */
    public void rawRoute(String key, Route route) {
        rawRoutes.put(key, route);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Call call = new Call(method, path, exchange.getRequestHeaders().getFirst("Authorization"));
        parseQuery(exchange.getRequestURI().getRawQuery(), call.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json") && body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    call.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        } else if (type != null && type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, call.params, call.files);
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8), call.params);
        }
        byte[] file = store.file(path);
        if (file != null) {
            reply(exchange, 200, "application/octet-stream", file);
            return;
        }
        Route raw = rawRoutes.get(method + " " + path);
        if (raw != null) {
            int status = 200;
            Object data;
            try {
                synchronized (store) {
                    data = raw.handle(call);
                }
            } catch (ApiError e) {
                status = e.code;
                JsonObject error = new JsonObject();
                error.addProperty("error", e.getMessage());
                data = error;
            }
            reply(exchange, status, "application/json; charset=utf-8", gson.toJson(data).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Route route = routes.get(method + " " + path);
        if (route == null) {
            route = routes.get(path);
        }
        if (route == null) {
            route = routes.get(method + " " + path.substring(0, path.lastIndexOf('/') + 1) + "*");
        }
        JsonObject envelope = new JsonObject();
        if (route == null) {
            System.err.println("stand-in server: no route " + method + " " + path);
            reply(exchange, 404, "text/plain", ("no route " + method + " " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        try {
            Object data;
            synchronized (store) {
                data = route.handle(call);
            }
            envelope.addProperty("code", 20200);
            envelope.addProperty("msg", data instanceof Done ? ((Done) data).msg : "success");
            envelope.add("data", gson.toJsonTree(data instanceof Done ? ((Done) data).data : data));
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("msg", e.getMessage());
            if (e.data != null) {
                envelope.add("data", gson.toJsonTree(e.data));
            }
        }
        reply(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = new StandInServer(port);
        System.out.println("Stand-in server at " + server.baseUrl());
    }
}
