// Stand-in backend for the app's server (com.landavex): a small local HTTP server with real state.
// This file: start/stop, the router, request parsing and the answer envelope.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Backend {
    /** Prefix of every API path; the app's path strings (res/values/urls.xml) carry it. */
    public static final String API = "api/";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService pool;
    private final State state;
    private final List<Route> routes = new ArrayList<>();
    /** While set, the device is on a Wi-Fi that sends every request to its sign-in page (a captive portal), so the server is not reached. */
    public volatile boolean captivePortal;

    public interface Handler { Object handle(Req r); }

    private record Route(String method, String[] parts, Handler h) {}

    private Backend(int port) throws IOException {
        state = new State();
        AuthApi.register(this);
        AccountApi.register(this);
        ProfileApi.register(this);
        GiveawayApi.register(this);
        SystemPages.register(this);
        ContestApi.register(this);
        HistoryApi.register(this);
        OffersApi.register(this);
        ShopApi.register(this);
        SdkApi.register(this);
        ChestApi.register(this);
        WithdrawApi.register(this);
        SdkAddressApi.register(this);
        SdkDocumentApi.register(this);
        SdkSelfieApi.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
    }

    public static Backend start(int port) {
        try { return new Backend(port); } catch (IOException e) { throw new IllegalStateException("backend: cannot bind port " + port, e); }
    }

    public int port() { return server.getAddress().getPort(); }

    public State state() { return state; }

    public void stop() { server.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws InterruptedException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        System.out.println("backend listening on http://127.0.0.1:" + b.port() + "/");
        Thread.currentThread().join();
    }

    /** Registers a handler; path segments written {name} match any one segment (Req.var(name)). */
    void route(String method, String path, Handler h) { routes.add(new Route(method, path.split("/"), h)); }

    // ---- router ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            if (captivePortal) {
                ex.getResponseHeaders().set("Location", "http://portal.invalid/login");
                ex.sendResponseHeaders(302, -1);
                return;
            }
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            String[] parts = path.split("/");
            boolean pathKnown = false;
            for (Route rt : routes) {
                Map<String, String> vars = match(rt.parts, parts);
                if (vars == null) continue;
                pathKnown = true;
                if (!rt.method.equals(ex.getRequestMethod())) continue;
                Req r = new Req(ex, path, vars);
                Object answer;
                synchronized (state) {
                    try {
                        state.checkAppVersion(r.header("appVersion"));
                        Object data = rt.h.handle(r);
                        answer = data instanceof Page || data instanceof Reply || data instanceof Bytes ? data : envelope("ok", "", data, Map.of());
                    } catch (Fail f) {
                        Map<String, Object> failed = envelope(f.status, f.getMessage(), Map.of(), f.bag);
                        if (f.code != 0) failed.put("code", f.code);
                        answer = failed;
                    }
                }
                if (Boolean.getBoolean("backend.log")) System.err.println("[backend] " + ex.getRequestMethod() + " /" + path);
                if (answer instanceof Page page) send(ex, 200, "text/html; charset=utf-8", page.html());
                else if (answer instanceof Reply reply) send(ex, reply.code(), reply.type(), reply.body());
                else if (answer instanceof Bytes bytes) send(ex, 200, bytes.type(), bytes.body());
                else send(ex, 200, GSON.toJson(answer));
                return;
            }
            send(ex, pathKnown ? 405 : 404, GSON.toJson(envelope(pathKnown ? "MethodNotAllowed" : "NotFound",
                    "No such endpoint: " + ex.getRequestMethod() + " /" + path, Map.of(), Map.of())));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, GSON.toJson(envelope("error", String.valueOf(e), Map.of(), Map.of())));
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> match(String[] pattern, String[] parts) {
        if (pattern.length != parts.length) return null;
        Map<String, String> vars = new LinkedHashMap<>();
        for (int i = 0; i < parts.length; i++) {
            if (pattern[i].startsWith("{")) vars.put(pattern[i].substring(1, pattern[i].length() - 1), parts[i]);
            else if (!pattern[i].equals(parts[i])) return null;
        }
        return vars;
    }

    /** Also ok and messageBagArray (every message of the bag, or details.message when it is empty), which the shop pages read. */
    static Map<String, Object> envelope(String status, String message, Object data, Map<String, List<String>> bag) {
        List<String> all = new ArrayList<>();
        bag.values().forEach(all::addAll);
        if (all.isEmpty() && !status.equals("ok")) all.add(message);
        return J.obj("details", J.obj("status", status, "message", message), "data", data, "messageBag", bag,
                "ok", status.equals("ok"), "messageBagArray", all);
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", body);
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    // ---- request ----

    /** One request: query parameters and form (or JSON object) body fields in one map. */
    public static final class Req {
        final HttpExchange ex;
        final String path;
        final Map<String, String> vars, params = new LinkedHashMap<>();
        /** The body as sent (a multipart upload's bytes). */
        final byte[] body;

        Req(HttpExchange ex, String path, Map<String, String> vars) throws IOException {
            this.ex = ex; this.path = path; this.vars = vars;
            parseForm(ex.getRequestURI().getRawQuery());
            this.body = ex.getRequestBody().readAllBytes();
            String body = new String(this.body, StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json") && !body.isBlank()) {
                JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> params.put(e.getKey(),
                        e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            } else if (!type.startsWith("multipart/")) parseForm(body);
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        /** A parameter, trimmed; "" when absent. */
        public String p(String name) { String v = params.get(name); return v == null ? "" : v.trim(); }

        public String header(String name) { String v = ex.getRequestHeaders().getFirst(name); return v == null ? "" : v.trim(); }

        public String var(String name) { return vars.get(name); }

        public String ip() { return ex.getRemoteAddress().getAddress().getHostAddress(); }

        public String bearer() { String a = header("Authorization"); return a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : ""; }
    }

    // ---- answers ----

    /** A web page (e.g. the privacy policy the app shows in a WebView), sent as it is, without the envelope. */
    public record Page(String html) {}

    /** An answer sent as it is, with its own HTTP status (the SDK's API: plain JSON, HTTP errors). */
    public record Reply(int code, String type, String body) {
        public static Reply json(int code, Object body) { return new Reply(code, "application/json; charset=utf-8", GSON.toJson(body)); }
    }

    /** A file sent as it is (an image), with its content type. */
    public record Bytes(String type, byte[] body) {}

    /** A business error: HTTP 200 with details.status != "ok" and the messages in messageBag. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String status;
        final Map<String, List<String>> bag = new LinkedHashMap<>();
        /** The answer's top-level "code" when set (e.g. 424: the phone must be confirmed first). */
        int code;

        public Fail(String status, String message) { super(message); this.status = status; }

        /** status "error" with one field message (also used as details.message). */
        public static Fail field(String field, String message) { return new Fail("error", message).add(field, message); }

        public Fail add(String field, String message) { bag.computeIfAbsent(field, k -> new ArrayList<>()).add(message); return this; }
    }

    /** Collects field errors; throw() raises them as one Fail whose details.message is the first. */
    public static final class Errors {
        private Fail f;

        public Errors add(String field, String message) { (f == null ? f = new Fail("error", message) : f).add(field, message); return this; }

        public Errors check(boolean ok, String field, String message) { return ok ? this : add(field, message); }

        public void raise() { if (f != null) throw f; }
    }

    /** Tiny JSON-building helper: ordered maps that Gson writes as objects. */
    public static final class J {
        public static Map<String, Object> obj(Object... kv) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
            return m;
        }

        public static JsonElement tree(Object o) { return GSON.toJsonTree(o); }
    }
}
