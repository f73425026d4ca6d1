/*
 * Stand-in for the app's backend server, which can't be had: a small HTTP server on 127.0.0.1
 * (a free port) that serves the endpoints the app's Api interfaces declare, from in-memory state
 * seeded from small JSON files. Every answer is computed from the request and that state.
 *
 * Each area adds its endpoints in a class of its own (an Area, e.g. LoginEndpoints) with one line
 * in AREAS below; the area seeds its tables from its own JSON file next to it (Store.seed).
 */
package standin.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** The areas that serve endpoints: one line each. */
    private static Area[] areas() {
        return new Area[]{
                new SettingEndpoints(),
                new LoginEndpoints(),
                new CouponEndpoints(),
                new GiftEndpoints(),
                new RedPacketEndpoints(),
                new DatingHiEndpoints(),
                new WeatherEndpoints(),
                new PhotoEndpoints(),
                new LiveEndpoints(),
                new TopicEndpoints(),
                new ModuleEndpoints(),
                new AccountEndpoints(),
                new DatingEndpoints(),
                new ForumPublishEndpoints(),
                new PostEndpoints(),
                new WalletEndpoints(),
                new FaceAuthEndpoints(),
                new CircleEndpoints(),
                new MakeFriendsEndpoints(),
                new FollowEndpoints(),
                new ContentPayEndpoints(),
                new PaiVideoEndpoints(),
                new RedPacketRecordEndpoints(),
                new CashDetailEndpoints(),
                new MyForumEndpoints(),
                new MyLikeEndpoints(),
        };
    }

    /** A part of the server: registers its endpoints and seeds its tables. */
    public interface Area {
        void register(BackendServer server);
    }

    /** Answers one endpoint: returns the JSON body (see ok / fail), a page's HTML as a String, or a file's bytes; null: no such page (404). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** One call: its path, its parameters (query, form or JSON body, merged) and headers. */
    public static final class Request {
        public final String method;
        public final String path;
        public final JSONObject params = new JSONObject();
        final Map<String, String> headers = new ConcurrentHashMap<>();
        /** The body as sent (e.g. a multipart file upload). */
        public byte[] body = new byte[0];

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        public String string(String name) {
            String value = params.getString(name);
            return value == null ? "" : value.trim();
        }

        public int integer(String name, int fallback) {
            try {
                return params.containsKey(name) ? params.getIntValue(name) : fallback;
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        /** The token the app sends (HttpClient adds "authorization: Bearer TOKEN" once signed in). */
        public String token() {
            String value = header("authorization");
            return value != null && value.startsWith("Bearer ") ? value.substring(7) : null;
        }
    }

    private static BackendServer current;

    private final HttpServer http;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    private final Store store = new Store();

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        for (Area area : areas()) {
            area.register(this);
        }
        http.start();
    }

    /** Starts a fresh server (fresh state from the seeds) on 127.0.0.1, a free port. */
    public static synchronized BackendServer start() throws IOException {
        if (current != null) {
            current.stop();
        }
        current = new BackendServer();
        return current;
    }

    /** The running server, or null. */
    public static synchronized BackendServer current() {
        return current;
    }

    public synchronized void stop() {
        http.stop(0);
        if (current == this) {
            current = null;
        }
    }

    /** The URL to point the app at (HttpClient.setBaseUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    /** Registers an endpoint, by its path as the Api interface declares it (e.g. "user/login"); "dir/*" answers each name under dir/. */
    public void on(String path, Handler handler) {
        handlers.put(path.replaceAll("^/+", ""), handler);
    }

    public static JSONObject ok(Object data) {
        JSONObject body = new JSONObject(true);
        body.put("ret", 0);
        body.put("text", "");
        body.put("data", data);
        return body;
    }

    public static JSONObject fail(int ret, String text) {
        JSONObject body = new JSONObject(true);
        body.put("ret", ret);
        body.put("text", text);
        body.put("data", null);
        return body;
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            Request request = read(exchange);
            Handler handler = handlers.getOrDefault(request.path, handlers.get(request.path.replaceAll("/[^/]*$", "/*")));
            if (handler == null) {
                status = 404;
                answer = fail(404, "no such endpoint: " + request.path);
            } else {
                synchronized (store) {
                    answer = handler.handle(request);
                }
                if (answer == null) {
                    status = 404;
                    answer = fail(404, "no such page: " + request.path);
                }
            }
        } catch (Exception e) {
            status = 500;
            answer = fail(500, String.valueOf(e));
        }
        boolean page = answer instanceof String;
        boolean file = answer instanceof byte[];
        byte[] bytes = file ? (byte[]) answer : (page ? (String) answer : JSON.toJSONString(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file ? "application/octet-stream" : (page ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath().replaceAll("^/+", ""));
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        request.body = exchange.getRequestBody().readAllBytes();
        String body = new String(request.body, StandardCharsets.UTF_8);
        String type = String.valueOf(request.header("content-type"));
        if (type.contains("json") && !body.isEmpty()) {
            request.params.putAll(JSON.parseObject(body));
        } else if (type.contains("form-urlencoded")) {
            parseForm(body, request.params);
        }
        return request;
    }

    /** Text as HTML shows it. */
    public static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void parseForm(String form, JSONObject into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** The server's in-memory state: named tables of JSON rows. */
    public static final class Store {
        private final Map<String, JSONArray> tables = new ConcurrentHashMap<>();

        public JSONArray table(String name) {
            return tables.computeIfAbsent(name, k -> new JSONArray());
        }

        /** Adds the rows of a seed file (a JSON object of arrays), read beside this class. */
        public void seed(String file) {
            try (InputStream in = BackendServer.class.getResourceAsStream(file)) {
                JSONObject seed = JSON.parseObject(readAll(in));
                for (String name : seed.keySet()) {
                    table(name).addAll(seed.getJSONArray(name));
                }
            } catch (IOException | NullPointerException e) {
                throw new IllegalStateException("seed " + file + " unreadable", e);
            }
        }

        /** The first row whose field equals the value, or null. */
        public JSONObject find(String table, String field, Object value) {
            for (Object row : table(table)) {
                JSONObject r = (JSONObject) row;
                if (value != null && String.valueOf(value).equals(r.getString(field))) return r;
            }
            return null;
        }

        /** One more than the largest value of an int field. */
        public int nextId(String table, String field) {
            int max = 0;
            for (Object row : table(table)) max = Math.max(max, ((JSONObject) row).getIntValue(field));
            return max + 1;
        }
    }
}
