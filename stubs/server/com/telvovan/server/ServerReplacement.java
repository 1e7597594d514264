/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on loopback (JDK
 * com.sun.net.httpserver with Gson) that answers the paths HttpManager calls with
 * {"r": ..., "msg": ..., "data": ...}, computed from the request and the state it keeps in memory.
 */
package com.telvovan.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

/**
 * start() binds the loopback address on a free port and returns the base URL to point ApiClient at. Each area
 * of the app has a route class whose constructor adds its paths with route(), userRoute() or page();
 * the areas whose test hooks tests call are kept in public fields.
 */
public class ServerReplacement {
    /** Handles one path; null: nothing at this path (404). */
    public interface Route {
        Answer handle(Request request) throws Exception;
    }

    /** Handles a path that needs a logged-in user. */
    public interface UserRoute {
        Answer handle(Request request, State.User user) throws Exception;
    }

    /** The answer body, as BaseBean/DataResponse read it; or a redirect, or a file sent as it is. */
    public static final class Answer {
        final String r;
        final String msg;
        final Object data;
        /** Set on a redirect: sent as a 302 to this URL instead of a body. */
        transient String location;
        /** Set on a file: these bytes of this content type are sent instead of the JSON body. */
        transient String type;
        transient byte[] bytes;
        /** Set on a compressed file: its Content-Encoding. */
        transient String encoding;

        private Answer(String r, String msg, Object data) {
            this.r = r;
            this.msg = msg;
            this.data = data;
        }

        public static Answer ok(Object data) {
            return new Answer("1", "成功", data);
        }

        public static Answer fail(String r, String msg) {
            return new Answer(r, msg, null);
        }

        public static Answer redirect(String location) {
            Answer answer = new Answer("302", null, null);
            answer.location = location;
            return answer;
        }

        public static Answer file(String type, byte[] bytes) {
            Answer answer = new Answer("200", null, null);
            answer.type = type;
            answer.bytes = bytes;
            return answer;
        }
    }

    private static final Pattern DEVICE_MAC = Pattern.compile("tag=[^;]+;sign=.+");
    static final Gson GSON = new Gson();

    public final State state = new State();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> pages = new ConcurrentHashMap<>();
    private final AtomicLong answered = new AtomicLong();
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    public final ServiceRoutes services;
    public final AccountRoutes accounts;
    public final LoanRoutes loans;

    public ServerReplacement() {
        new StartRoutes(this);
        services = new ServiceRoutes(this);
        accounts = new AccountRoutes(this);
        loans = new LoanRoutes(this);
        new RepaymentRoutes(this, loans);
        new NewsRoutes(this);
        new CreditRoutes(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public void userRoute(String path, UserRoute route) {
        route(path, request -> {
            State.User user = state.sessionUser(request);
            return user == null ? Answer.fail("-200002", "登录已过期，请重新登录") : route.handle(request, user);
        });
    }

    /**
     * A page that a WebView loads or a file to download: it sends no Device-Mac, and the page answers every
     * path that starts with this one.
     */
    public void page(String path, Route page) {
        pages.put(path, page);
    }

    public String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    /** Test hook: the versions and download link doAppUpdate compares against. */
    public void setAppVersions(String lowest, String latest, String link) {
        state.lowestVersion = lowest;
        state.latestVersion = latest;
        state.apkLink = link;
    }

    /**
     * Test hook: serves these bytes at the path as a plain download (an APK link), asking no Device-Mac;
     * gzipped, as servers do, when the request accepts gzip.
     */
    public void serveFile(String path, byte[] bytes) {
        page(path, request -> {
            String accepted = request.header("Accept-Encoding");
            if (accepted == null || !accepted.contains("gzip")) {
                return Answer.file("application/vnd.android.package-archive", bytes);
            }
            ByteArrayOutputStream gzipped = new ByteArrayOutputStream();
            try (GZIPOutputStream out = new GZIPOutputStream(gzipped)) {
                out.write(bytes);
            }
            Answer answer = Answer.file("application/vnd.android.package-archive", gzipped.toByteArray());
            answer.encoding = "gzip";
            return answer;
        });
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        try {
            Request request = new Request(exchange);
            Route page = pages.entrySet().stream().filter(p -> request.path.startsWith(p.getKey())).map(Map.Entry::getValue).findFirst().orElse(null);
            String mac = request.header("Device-Mac");
            if (failing.remove(request.path)) {
                status = 503;
            } else if (page == null && (mac == null || !DEVICE_MAC.matcher(mac).matches())) {
                status = 403;
            } else {
                Route route = page != null ? page : routes.get(request.path);
                Answer answer = route == null ? null : route.handle(request);
                if (answer == null) {
                    status = 404;
                } else if (answer.location != null) {
                    exchange.getResponseHeaders().set("Location", answer.location);
                    status = 302;
                } else if (answer.bytes != null) {
                    type = answer.type;
                    body = answer.bytes;
                    if (answer.encoding != null) {
                        exchange.getResponseHeaders().set("Content-Encoding", answer.encoding);
                    }
                } else {
                    body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        answered.incrementAndGet();
    }

    /** Test hook: the next request to the path fails as a server that is down a moment (HTTP 503); later ones are answered. */
    public void failNext(String path) {
        failing.add(path);
    }

    /** Test hook: how many requests have been answered, to tell whether the app sent one. */
    public long requests() {
        return answered.get();
    }
}
