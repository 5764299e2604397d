// Stand-in for the app's server: a small working replacement of the audiobook service the app's
// Retrofit interfaces call (com.garveto.baitingsdk.model.ApiService under api/v2/ and
// com.garveto.hdbaiting.api.ApiService under api/), built on the JDK's HttpServer and Gson. It
// serves a seed catalogue from stubs/server/data with its short audio files and placeholder
// images, keeps accounts and what users do in memory, and grants nothing paid.
package backend;

import backend.Store.User;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend stand-in. {@link #start(int)} serves on 127.0.0.1 (port 0 picks a free one); the
 * app reaches it through the system property baiting.api.url = "http://127.0.0.1:PORT/".
 * Requests carry the session token as "Authorization: Token &lt;token&gt;" (also accepted: "Bearer
 * &lt;token&gt;" or the bare token). Errors answer with an HTTP status and the body
 * {"code": status, "msg": text}. Media: /media/img/*.png, /media/audio/*.wav, /media/lrc/*.lrc, uploads under
 * /media/upload/. Mail that a real server would send (sign-up and reset codes) is printed and
 * kept in the outbox: GET /outbox?email=ADDRESS.
 */
public final class BackendServer {

    interface Handler {
        Object handle(Req q) throws Exception;
    }

    /** An answer other than 200: the status and the message for {"code", "msg"}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    static Fail fail(int status, String msg) {
        return new Fail(status, msg);
    }

    /** A file part of a multipart request. */
    static final class Part {
        String name, filename, type;
        byte[] data;
    }

    /** One request: its parameters (query, form, multipart fields, top-level JSON fields and path variables). */
    static final class Req {
        final Map<String, List<String>> params = new HashMap<>();
        final List<Part> files = new ArrayList<>();
        JsonObject json;
        boolean v2;
        Store st;
        Shapes x;
        User me;
        String token;

        String p(String k) {
            List<String> v = params.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> all(String k) {
            return params.getOrDefault(k, List.of());
        }

        String need(String k) {
            String v = p(k);
            if (v == null || v.trim().isEmpty()) throw fail(400, "Missing " + k);
            return v.trim();
        }

        long id(String k) {
            String v = need(k);
            try {
                return Long.parseLong(v);
            } catch (NumberFormatException e) {
                throw fail(404, "Not found: " + k + "=" + v);
            }
        }

        /** An int parameter ("4" or "4.0"), or def when it is missing or not a number. */
        int i(String k, int def) {
            try {
                return (int) Math.round(Double.parseDouble(p(k).trim()));
            } catch (RuntimeException e) {
                return def;
            }
        }

        boolean has(String k) {
            return p(k) != null && !p(k).isEmpty();
        }

        /** The signed-in user, or 401. */
        User user() {
            if (me == null) throw fail(401, "Please sign in");
            return me;
        }
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler h;

        Route(String method, String path, Handler h) {
            this.method = method;
            this.parts = path.split("/");
            this.h = h;
        }

        Map<String, String> match(String[] path) {
            if (path.length != parts.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equals(path[i])) return null;
            }
            return vars;
        }

        boolean literal() {
            for (String p : parts) if (p.startsWith("{")) return false;
            return true;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private final HttpServer server;
    private final ExecutorService pool;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private BackendServer(int port) throws IOException {
        store = new Store(dataDir());
        new Routes(store).register(this);
        // Literal paths win over ones with {variables}, so "booklists/categories" is not taken as an id.
        routes.sort((a, b) -> Boolean.compare(b.literal(), a.literal()));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(8);
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Registers one handler under each of the given paths (each a String or a String[]; relative, without leading slash). */
    void on(String method, Handler h, Object... paths) {
        for (Object p : paths) {
            for (String one : p instanceof String[] ? (String[]) p : new String[]{(String) p}) routes.add(new Route(method, trim(one), h));
        }
    }

    int routeCount() {
        return routes.size();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start: " + e.getMessage(), e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(System.getProperty("baiting.backend.port", "8765"));
        BackendServer s = start(port);
        System.out.println("Backend stand-in serving http://127.0.0.1:" + s.port() + "/ (" + s.routeCount()
                + " routes, data " + s.store.dir + ")");
    }

    /** The seed folder: system property baiting.backend.data, else stubs/server/data above the working directory. */
    private static Path dataDir() throws IOException {
        String prop = System.getProperty("baiting.backend.data");
        if (prop != null) return Paths.get(prop);
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path d = p.resolve("stubs/server/data");
            if (Files.isDirectory(d)) return d;
        }
        throw new IOException("stubs/server/data not found; set -Dbaiting.backend.data");
    }

    private static String trim(String p) {
        p = p.replaceAll("/+", "/");
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = trim(ex.getRequestURI().getRawPath());
            if (path.startsWith("media/") && "GET".equals(ex.getRequestMethod())) {
                media(ex, path);
                return;
            }
            Req q = new Req();
            parseQuery(ex.getRequestURI().getRawQuery(), q);
            byte[] body = ex.getRequestBody().readAllBytes();
            parseBody(ex.getRequestHeaders().getFirst("Content-Type"), body, q);
            String[] segs = path.split("/");
            for (int i = 0; i < segs.length; i++) segs[i] = URLDecoder.decode(segs[i], StandardCharsets.UTF_8);
            Route found = null;
            Map<String, String> vars = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Map<String, String> v = r.match(segs);
                if (v == null) continue;
                pathKnown = true;
                if (r.method.equals(ex.getRequestMethod())) {
                    found = r;
                    vars = v;
                    break;
                }
            }
            if (found == null) {
                if ("outbox".equals(path)) {
                    synchronized (store) {
                        String email = q.p("email");
                        send(ex, 200, gson.toJson(Shapes.o("email", email, "code", email == null ? null : store.mailCodes.get(email.toLowerCase()))));
                    }
                    return;
                }
                send(ex, pathKnown ? 405 : 404, error(pathKnown ? 405 : 404, pathKnown ? "Method not allowed" : "Not found: /" + path));
                return;
            }
            vars.forEach((k, v) -> q.params.put(k, List.of(v)));
            q.v2 = path.startsWith("api/v2/");
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null) host = "127.0.0.1:" + port();
            Object out;
            synchronized (store) {
                q.st = store;
                q.token = token(ex.getRequestHeaders().getFirst("Authorization"));
                Long uid = q.token == null ? null : store.tokens.get(q.token);
                q.me = uid == null ? null : store.users.get(uid);
                q.x = new Shapes(store, "http://" + host + "/", q.me);
                out = found.h.handle(q);
            }
            send(ex, 200, out instanceof String ? gson.toJson(out) : gson.toJson(out == null ? new JsonObject() : out));
        } catch (Fail f) {
            send(ex, f.status, error(f.status, f.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, error(500, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private String error(int status, String msg) {
        return gson.toJson(Shapes.o("code", status, "msg", msg));
    }

    private static String token(String auth) {
        if (auth == null || auth.trim().isEmpty()) return null;
        String t = auth.trim();
        int sp = t.indexOf(' ');
        return sp > 0 ? t.substring(sp + 1).trim() : t;
    }

    private void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** Static media and uploads, with single-range support for resumed downloads. */
    private void media(HttpExchange ex, String path) throws IOException {
        byte[] data = null;
        String type = "application/octet-stream";
        String[] p = path.split("/");
        if (p.length == 3 && ("img".equals(p[1]) || "audio".equals(p[1]) || "lrc".equals(p[1])) && !p[2].contains("..")) {
            Path f = store.media(p[1], p[2]);
            if (Files.isRegularFile(f)) data = Files.readAllBytes(f);
            type = "img".equals(p[1]) ? "image/png" : "audio".equals(p[1]) ? "audio/wav" : "text/plain; charset=utf-8";
        } else if (p.length == 3 && "upload".equals(p[1])) {
            synchronized (store) {
                Store.Upload u = store.uploads.get(p[2]);
                if (u != null) {
                    data = u.data;
                    type = u.type;
                }
            }
        }
        if (data == null) {
            send(ex, 404, error(404, "Not found: /" + path));
            return;
        }
        int from = 0, status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            try {
                from = Integer.parseInt(range.substring(6, range.indexOf('-')));
                if (from > 0 && from < data.length) {
                    status = 206;
                    ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
                } else {
                    from = 0;
                }
            } catch (RuntimeException ignored) {
                from = 0;
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.sendResponseHeaders(status, data.length - from);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data, from, data.length - from);
        }
    }

    private static void add(Req q, String k, String v) {
        q.params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    private static void parseQuery(String raw, Req q) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
            add(q, k, v);
        }
    }

    private static void parseBody(String type, byte[] body, Req q) {
        if (body.length == 0 || type == null) return;
        String t = type.toLowerCase();
        if (t.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), q);
        } else if (t.startsWith("application/json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                q.json = e.getAsJsonObject();
                q.json.entrySet().forEach(en -> {
                    if (en.getValue().isJsonPrimitive()) add(q, en.getKey(), en.getValue().getAsString());
                });
            }
        } else if (t.startsWith("multipart/")) {
            int b = type.indexOf("boundary=");
            if (b >= 0) multipart(body, type.substring(b + 9).replace("\"", "").trim(), q);
        }
    }

    /** Splits a multipart body: named fields become parameters, parts with a file name become files. */
    private static void multipart(byte[] body, String boundary, Req q) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;   // CRLF after the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Part p = new Part();
            for (String line : head.split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-disposition")) {
                    p.name = attr(line, "name");
                    p.filename = attr(line, "filename");
                } else if (l.startsWith("content-type")) {
                    p.type = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            p.data = data;
            if (p.filename != null) {
                q.files.add(p);
            } else if (p.name != null) {
                String v = new String(data, StandardCharsets.UTF_8);
                // a @Part of a plain type goes through the JSON converter: "6201" arrives quoted
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = JsonParser.parseString(v).getAsString();
                add(q, p.name, v);
            }
            pos = next;
        }
    }

    private static String attr(String line, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Keeps an uploaded file in memory and returns its URL path under media/upload/. */
    static String keep(Store st, Part p) {
        Store.Upload u = new Store.Upload();
        u.type = p.type == null ? "application/octet-stream" : p.type;
        u.data = p.data;
        String name = st.newId() + (p.filename != null && p.filename.contains(".") ? p.filename.substring(p.filename.lastIndexOf('.')) : "");
        st.uploads.put(name, u);
        return "upload/" + name;
    }
}
