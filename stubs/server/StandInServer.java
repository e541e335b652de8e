// Stand-in for the app's API server, event-tracking endpoint and OSS bucket, which can't be had here.
// It does their real work in memory, with no canned answers.
// This file: the HTTP front (JDK HttpServer on 127.0.0.1, Gson), the envelope and token check, the tracking
// endpoint, and the public API tests use (start, baseUrl, stop, sentCode, reports, events, publishVersion).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One server for the three parties the app talks to:
 * <ul>
 *   <li>the API server: every {@code /pix/app/...} path, envelope {@code {code, payload, errors}}, success 200,
 *       a missing or unknown {@code Authorization: bearer <token>} on a path without {@code /anon/} answers
 *       body code 401 (HTTP 200, as the app's token interceptor reads the body);</li>
 *   <li>the event-tracking endpoint {@code POST /api/cl/app/collect/v1/add};</li>
 *   <li>the OSS bucket {@value OssBucket#NAME} in path style ({@code PUT/GET /pix-ugc/<key>}), whose public
 *       URLs serve every stored file, seed media included.</li>
 * </ul>
 */
public final class StandInServer {
    static final String TRACK_PATH = "/api/cl/app/collect/v1/add";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A report the app saved through /pix/app/report/v1/save. */
    public record Report(String id, String userId, String type, String contentId, String reasonId,
                         String title, String remarks, String createDate) {}

    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    final OssBucket bucket;
    final AppApi api;
    private final List<Map<String, Object>> events = Collections.synchronizedList(new ArrayList<>());

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String origin = "http://127.0.0.1:" + http.getAddress().getPort();
        baseUrl = origin + "/";
        bucket = new OssBucket(origin);
        api = new AppApi(bucket);
        Seed.fill(api, bucket);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot bind port " + port, e);
        }
    }

    /** "http://127.0.0.1:PORT/": the app's API base URL, the tracking base URL and the OSS endpoint's origin. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last code the "SMS" carried to this mobile (null if none was sent or it was used). */
    public String sentCode(String mobile) {
        synchronized (api) {
            return api.sentCode(mobile);
        }
    }

    /** Reports saved so far, oldest first. */
    public List<Report> reports() {
        synchronized (api) {
            return List.copyOf(api.reports);
        }
    }

    /** Tracking events received so far (the JSON bodies as maps), oldest first. */
    public List<Map<String, Object>> events() {
        synchronized (events) {
            return List.copyOf(events);
        }
    }

    /** Publishes a new app release: apps reporting a lower versionCode are then offered the update. */
    public void publishVersion(String version, long versionCode, String title, String content, boolean forced) {
        synchronized (api) {
            api.publishVersion(version, versionCode, title, content, forced);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
            if (path.startsWith("/pix/")) {
                handleApi(ex, path);
            } else if (path.equals(TRACK_PATH)) {
                handleTrack(ex);
            } else if (path.startsWith("/" + OssBucket.NAME + "/")) {
                bucket.handle(ex, path.substring(OssBucket.NAME.length() + 2));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private void handleApi(HttpExchange ex, String path) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        JsonObject json = null;
        if (body.startsWith("{")) {
            json = JsonParser.parseString(body).getAsJsonObject();
        } else if (!body.isEmpty()) {
            parseForm(body, params);
        }
        AppApi.Req req = new AppApi.Req(path, params, json);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.regionMatches(true, 0, "bearer ", 0, 7) ? auth.substring(7).trim() : null;
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            Object payload;
            synchronized (api) {
                payload = api.call(req, token);
            }
            envelope.put("code", 200);
            envelope.put("payload", payload);
        } catch (AppApi.ApiError e) {
            envelope.put("code", e.code);
            envelope.put("errors", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.put("code", 500);
            envelope.put("errors", "服务器错误: " + e);
        }
        sendJson(ex, envelope);
    }

    private void handleTrack(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            Map<String, Object> event = GSON.fromJson(body, new TypeToken<Map<String, Object>>() {}.getType());
            if (event == null) throw new IllegalArgumentException("empty body");
            events.add(event);
            envelope.put("code", 200);
            envelope.put("payload", "ok");
        } catch (RuntimeException e) {
            envelope.put("code", 400);
            envelope.put("errors", "事件格式不正确");
        }
        sendJson(ex, envelope);
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void sendJson(HttpExchange ex, Object body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String contentType, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) ex.getResponseBody().write(body);
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + server.baseUrl());
        Thread.currentThread().join();
    }
}
