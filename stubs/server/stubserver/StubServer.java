// Stand-in for the app's servers, which can't be had here: one small HTTP server on this machine.
// The app reaches it when the system property fxmedia.server names it (e.g. http://127.0.0.1:8099): every request
// to https://HOST/path then goes to ${fxmedia.server}/HOST/path. Routes are registered per area (AccountRoutes, SocialRoutes,
// ShopRoutes, ServiceRoutes, ChatRelay) under "HOST/path"; each answers in the envelope its caller's parser reads,
// from what it was sent (Store) and from the seed files in stubs/server/seed.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {

    /** Answers one request; returns the whole JSON body (a JsonElement, Map, List or bean), or a byte[] for files. */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    public static final int DEFAULT_PORT = 8099;
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static final Map<String, Route> ROUTES = new ConcurrentHashMap<>();
    private static StubServer running;

    private final HttpServer http;
    private final int port;

    /** Registers a route under "HOST/path", e.g. "m.media-app.example/v2.0/login/index". */
    public static void route(String hostAndPath, Route route) {
        ROUTES.put(hostAndPath, route);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }

    /** Starts the server once per JVM (later calls return the running one); sets fxmedia.server for this JVM. */
    public static synchronized StubServer start(int port) throws IOException {
        if (running == null) {
            Store.load();
            AccountRoutes.register();
            SocialRoutes.register();
            ShopRoutes.register();
            ServiceRoutes.register();
            ChatRelay.register();
            running = new StubServer(port);
            System.setProperty("fxmedia.server", "http://127.0.0.1:" + running.port);
            Log.log("stand-in server listening on http://127.0.0.1:" + running.port + " (" + ROUTES.size() + " routes)");
        }
        return running;
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = http.getAddress().getPort();
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(8));
        http.start();
    }

    public int port() {
        return port;
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            Request request = Request.read(exchange);
            Route route = ROUTES.get(request.key());
            if (route == null) {
                status = 404;
                out = GSON.toJson(Reply.fail(404, "no such path: " + request.key())).getBytes(StandardCharsets.UTF_8);
                Log.log("404 " + request.key());
            } else {
                Object body = route.handle(request);
                if (body instanceof byte[]) {
                    out = (byte[]) body;
                    type = "application/octet-stream";
                } else {
                    out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
                }
                Log.log(request.method + " " + request.key() + " " + request.params + " -> " + new String(out, 0, Math.min(out.length, 300), StandardCharsets.UTF_8));
            }
            String token = Store.refreshedToken.get();
            if (token != null) {
                exchange.getResponseHeaders().add("token", token);
                Store.refreshedToken.remove();
            }
        } catch (Exception e) {
            Log.log("500 " + exchange.getRequestURI() + ": " + e);
            out = GSON.toJson(Reply.fail(500, String.valueOf(e.getMessage()))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
