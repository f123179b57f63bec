/*
 * Loads data.json once in the constructor, lets ContentRoutes and UserRoutes register handlers
 * keyed by method and path, then serves every request on a cached thread pool. An unknown
 * method-path pair answers status 404 and a handler exception status 500, both with a fail body
 * carrying that code.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine
 * that answers the paths of api.ApiService, ResourceClient and util.ImageUrlUtil from the data file
 * stubs/backend/data.json, keeping what users store in memory. Start it with
 * {@code Backend.main(new String[]{"8080"})} (port 0 picks a free one) and point the app at it
 * through the AppConfig setting "ENV_HOST".
 */
public final class Backend {

    /**
     * One path's handler. It returns a JsonElement (sent as JSON), a String (sent as text) or a
     * Req.FileReply (sent as a file).
     */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    final JsonObject data;
    final File dataDir;

    private Backend(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        try (Reader reader = Files.newBufferedReader(new File(dataDir, "data.json").toPath(), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        ContentRoutes.register(this);
        UserRoutes.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        server.start();
    }

    /**
     * Starts a server on the port (0 for a free one), reading its data from stubs/backend under
     * the working directory, or from the folder the system property backend.data names.
     */
    public static Backend start(int port) throws IOException {
        return new Backend(port, new File(System.getProperty("backend.data", "stubs/backend")));
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(Integer.parseInt(args[0]));
        System.out.println("Backend stand-in on " + backend.url());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * The host to store under "ENV_HOST", e.g. "http://127.0.0.1:8080/".
     */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Registers a handler for a method and a path written without leading or trailing "/".
     */
    void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    static JsonObject ok(Object resultObj) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.addProperty("msg", "success");
        reply.add("resultObj", resultObj instanceof JsonElement ? (JsonElement) resultObj : GSON.toJsonTree(resultObj));
        return reply;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Object reply;
        int status = 200;
        try {
            Req req = new Req(exchange, readAll(exchange.getRequestBody()));
            Route route = routes.get(req.method + " " + req.path);
            if (route == null) {
                status = 404;
                reply = fail(404, "no such path: " + req.method + " " + req.path);
            } else {
                reply = route.handle(req);
            }
        } catch (Exception e) {
            status = 500;
            reply = fail(500, String.valueOf(e));
        }
        byte[] body;
        String type;
        if (reply instanceof Req.FileReply) {
            body = Files.readAllBytes(((Req.FileReply) reply).file.toPath());
            type = ((Req.FileReply) reply).type;
        } else if (reply instanceof JsonElement) {
            body = GSON.toJson((JsonElement) reply).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        } else {
            body = String.valueOf(reply).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
