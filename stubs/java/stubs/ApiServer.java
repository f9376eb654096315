// Stand-in for the app's API and asset server: serves the data files in stubs/data over HTTP on 127.0.0.1.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ApiServer {
    private static final String API = "/api/v1/mobile/";
    private static final String ANIMAL_LIST = API + "animal-sound/animal-list";

    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Path dataDir;
    private final HttpServer server;

    private ApiServer(Path dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static ApiServer start(Path dataDir, int port) {
        try {
            ApiServer s = new ApiServer(dataDir, port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stub server", e);
        }
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            requests.add(query == null ? path : path + "?" + query);
            if (!"GET".equals(ex.getRequestMethod())) { send(ex, 405, "text/plain", new byte[0]); return; }
            if (path.contains("..")) { send(ex, 403, "text/plain", new byte[0]); return; }
            if (path.equals(ANIMAL_LIST)) {
                Path f = dataDir.resolve("api/animal-sound/animal-list.json");
                String slug = param(ex.getRequestURI().getQuery(), "slug");
                String arr = slug == null || !Files.isRegularFile(f) ? null : member(Files.readString(f), slug);
                sendJson(ex, arr == null ? "[]" : arr);
            } else if (path.startsWith(API)) {
                Path f = dataDir.resolve("api/" + path.substring(API.length()) + ".json");
                if (Files.isRegularFile(f)) sendJson(ex, Files.readString(f));
                else send(ex, 404, "text/plain", new byte[0]);
            } else {
                Path f = dataDir.resolve("files/" + path.replaceFirst("^/+", ""));
                if (Files.isRegularFile(f)) send(ex, 200, type(f.toString()), Files.readAllBytes(f));
                else send(ex, 404, "text/plain", new byte[0]);
            }
        }
    }

    private void sendJson(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json", json.replace("${base}", url()).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    private static String type(String name) {
        return name.endsWith(".json") ? "application/json" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".wav") ? "audio/wav" : "application/octet-stream";
    }

    private static String param(String query, String key) {
        if (query == null) return null;
        for (String kv : query.split("&")) if (kv.startsWith(key + "=")) return kv.substring(key.length() + 1);
        return null;
    }

    /** Raw JSON text of top-level member {@code key} of a JSON object (keys without escapes), or null. */
    private static String member(String json, String key) {
        int i = json.indexOf('{') + 1;
        while (i > 0 && i < json.length()) {
            int k0 = json.indexOf('"', i), k1 = json.indexOf('"', k0 + 1);
            if (k0 < 0 || k1 < 0) return null;
            int v0 = json.indexOf(':', k1) + 1, v = v0, depth = 0;
            boolean str = false;
            for (; v < json.length(); v++) {
                char c = json.charAt(v);
                if (str) { if (c == '\\') v++; else if (c == '"') str = false; }
                else if (c == '"') str = true;
                else if (c == '[' || c == '{') depth++;
                else if (c == ']' || c == '}') { if (depth-- == 0) break; }
                else if (c == ',' && depth == 0) break;
            }
            if (json.substring(k0 + 1, k1).equals(key)) return json.substring(v0, v).trim();
            i = v + 1;
        }
        return null;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer s = start(Path.of(System.getProperty("stubs.data", "stubs/data")), port);
        System.out.println(s.url());
        Thread.currentThread().join();
    }
}
