/*
 * Stand-in for the app's backend, which can't be had: a small HTTP server on loopback (JDK
 * com.sun.net.httpserver with Gson) that answers the paths HttpManager calls with
 * {"r": ..., "msg": ..., "data": ...}, computed from the request and the state it keeps in memory.
 */
package com.telvovan.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

/**
 * start() binds 127.0.0.1 on a free port and returns the base URL to point ApiClient at. Each area
 * of the app has a route class whose static register(ServerReplacement) adds its paths with
 * route() or userRoute(); the constructor calls each register once.
 */
public class ServerReplacement {
    /** Handles one path. */
    public interface Route {
        Answer handle(Request request) throws Exception;
    }

    /** Handles a path that needs a logged-in user. */
    public interface UserRoute {
        Answer handle(Request request, State.User user) throws Exception;
    }

    /** The answer body, as BaseBean/DataResponse read it. */
    public static final class Answer {
        final String r;
        final String msg;
        final Object data;
        /** Set on a page's answer: sent as a redirect to this URL instead of a body. */
        transient String location;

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
    }

    private static final Pattern DEVICE_MAC = Pattern.compile("tag=[^;]+;sign=.+");
    private static final Gson GSON = new Gson();

    public final State state = new State();
    public final LoanRoutes loans;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, HttpHandler> pages = new ConcurrentHashMap<>();
    public final ServiceRoutes services;
    private final AtomicLong answered = new AtomicLong();
    private HttpServer server;
    public final AccountRoutes accounts;

    public ServerReplacement() {
        StartRoutes.register(this);
        services = new ServiceRoutes(this);
        accounts = new AccountRoutes(this);
        loans = new LoanRoutes(this);
        RepaymentRoutes.register(this, loans);
        NewsRoutes.register(this);
        CreditRoutes.register(this);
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
     * A page that a WebView loads or a file to download: it sends no Device-Mac, and the handler writes the
     * whole answer for every path that starts with this one.
     */
    public void page(String path, HttpHandler page) {
        pages.put("/" + path, page);
    }

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Test hook: the versions and download link doAppUpdate compares against. */
    public void setAppVersions(String lowest, String latest, String link) {
        state.lowestVersion = lowest;
        state.latestVersion = latest;
        state.apkLink = link;
    }

    /** Test hook: serves these bytes at the path as a plain download (an APK link), asking no Device-Mac. */
    public void serveFile(String path, byte[] bytes) {
        page(path, exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    private void serve(HttpExchange exchange) throws IOException {
        for (Map.Entry<String, HttpHandler> page : pages.entrySet()) {
            if (exchange.getRequestURI().getPath().startsWith(page.getKey())) {
                page.getValue().handle(exchange);
                answered.incrementAndGet();
                return;
            }
        }
        int status = 200;
        String body = "";
        try {
            Route route = routes.get(exchange.getRequestURI().getPath().substring(1));
            String mac = exchange.getRequestHeaders().getFirst("Device-Mac");
            if (mac == null || !DEVICE_MAC.matcher(mac).matches()) {
                status = 403;
            } else if (route == null) {
                status = 404;
            } else {
                Answer answer = route.handle(new Request(exchange));
                if (answer.location == null) {
                    body = GSON.toJson(answer);
                } else {
                    exchange.getResponseHeaders().set("Location", answer.location);
                    status = 302;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        answered.incrementAndGet();
    }

    /** Test hook: how many requests have been answered, to wait for the app's requests to settle. */
    public long requests() {
        return answered.get();
    }
}
