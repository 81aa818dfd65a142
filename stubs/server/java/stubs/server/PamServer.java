// Stand-in for the app's server (https://api.service.example/v1/): a small working server over a data set of our own.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers every endpoint of the app's Retrofit interfaces under {@code /v1/} on 127.0.0.1:
 * configuration, homeFeed, blog, blog/{id}, recipes, recipes/{id}, likes/{id}/increase|decrease,
 * workouts, workouts/{id}, plans, plans/{id}, auth (always refused) and the account calls
 * users/register|verifyEmail|login|forgotPassword|resetPassword ({@link PamAccounts}). Lists take the query
 * parameters searchText, sortOption and tagFilters (comma-separated filter ids). Errors answer with
 * the app's error form {@code {"message": ..., "ValidationFailedReason": ...}}. It also serves
 * placeholder images ({@code /images/<name>.png}) and the newsletter page ({@code /pages/newsletter}).
 * The data folder is the system property {@code pam.server.data}, else {@code stubs/server/data};
 * each start reads it afresh, and like counts live in that instance only.
 */
public final class PamServer {

    /** System property naming the data folder. */
    public static final String DATA_PROPERTY = "pam.server.data";

    private static final Map<String, String> LIST_TYPES = new HashMap<>();

    static {
        LIST_TYPES.put("blog", "blog");
        LIST_TYPES.put("recipes", "recipe");
        LIST_TYPES.put("workouts", "workout");
        LIST_TYPES.put("plans", "plan");
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final PamData data;
    private final PamAccounts accounts = new PamAccounts();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private PamServer(HttpServer server, ExecutorService executor, PamData data) {
        this.server = server;
        this.executor = executor;
        this.data = data;
    }

    /** Starts a server on 127.0.0.1 at this port (0 = any free port) over the data folder. */
    public static PamServer start(int port) {
        Path folder = Paths.get(System.getProperty(DATA_PROPERTY, "stubs/server/data"));
        try {
            PamData data = PamData.load(folder);
            HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService executor = Executors.newFixedThreadPool(4, runnable -> {
                Thread thread = new Thread(runnable, "pam-server");
                thread.setDaemon(true);
                return thread;
            });
            PamServer pamServer = new PamServer(httpServer, executor, data);
            httpServer.createContext("/", pamServer::handle);
            httpServer.setExecutor(executor);
            httpServer.start();
            return pamServer;
        } catch (IOException e) {
            throw new UncheckedIOException("Could not start the stand-in server over " + folder.toAbsolutePath(), e);
        }
    }

    /** The API base URL, for example {@code http://127.0.0.1:PORT/v1/}. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/v1/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The last token mailed to this address (verification or password reset), or null. */
    public String lastMailTo(String email) {
        synchronized (accounts) {
            return accounts.mails.get(email);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        PamServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    // --- requests ---

    private void handle(HttpExchange exchange) throws IOException {
        try (InputStream body = exchange.getRequestBody()) {
            route(exchange, body.readAllBytes());
        } catch (PamData.BadRequest e) {
            sendError(exchange, 400, e.getMessage(), null);
        } catch (RuntimeException e) {
            sendError(exchange, 500, "Internal error: " + e, null);
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, byte[] requestBody) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String method = exchange.getRequestMethod();
        if (path.startsWith("/images/") && path.endsWith(".png") && method.equals("GET")) {
            send(exchange, 200, "image/png", PlaceholderPng.forName(path.substring(8, path.length() - 4)));
            return;
        }
        if (path.equals("/pages/newsletter") && method.equals("GET")) {
            String page = "<!DOCTYPE html><html><body><h1>Pam's newsletter</h1>"
                    + "<p>Placeholder page of the stand-in server.</p></body></html>";
            send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (!path.startsWith("/v1/")) {
            sendError(exchange, 404, "Not found: " + path, null);
            return;
        }
        List<String> segments = new ArrayList<>();
        for (String segment : path.substring(4).split("/")) {
            if (!segment.isEmpty()) {
                segments.add(URLDecoder.decode(segment, StandardCharsets.UTF_8));
            }
        }
        String first = segments.isEmpty() ? "" : segments.get(0);
        String type = LIST_TYPES.get(first);
        String expected = first.equals("likes") || first.equals("auth") || first.equals("users") ? "POST" : "GET";
        if (!method.equals(expected)) {
            sendError(exchange, 405, method + " is not allowed on " + path, null);
            return;
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonElement answer = null;
        if (segments.size() == 1 && first.equals("configuration")) {
            answer = data.configuration();
        } else if (segments.size() == 1 && first.equals("homeFeed")) {
            answer = data.homeFeed();
        } else if (segments.size() == 1 && type != null) {
            answer = data.list(type, query.get("searchText"), query.get("sortOption"), query.get("tagFilters"));
        } else if (segments.size() == 2 && type != null) {
            answer = data.detail(type, segments.get(1));
            if (answer == null) {
                sendError(exchange, 404, "No " + PamData.SLUGS.get(type) + " with id " + segments.get(1), null);
                return;
            }
        } else if (segments.size() == 3 && first.equals("likes")
                && (segments.get(2).equals("increase") || segments.get(2).equals("decrease"))) {
            Integer count = data.like(segments.get(1), segments.get(2).equals("increase") ? 1 : -1);
            if (count == null) {
                sendError(exchange, 404, "No likeable content with id " + segments.get(1), null);
                return;
            }
            JsonObject like = new JsonObject();
            like.addProperty("uuid", segments.get(1));
            like.addProperty("likeCount", count);
            answer = like;
        } else if (segments.size() == 1 && first.equals("auth")) {
            // No receipt can be verified here, so every purchase stays unpaid.
            sendError(exchange, 403, "The purchase could not be verified.", "receipt-not-verifiable");
            return;
        } else if (segments.size() == 2 && first.equals("users")) {
            JsonElement request = gson.fromJson(new String(requestBody, StandardCharsets.UTF_8), JsonElement.class);
            PamAccounts.Answer account = accounts.answer(segments.get(1),
                    request != null && request.isJsonObject() ? request.getAsJsonObject() : null);
            if (account.body == null) {
                sendError(exchange, account.status, account.message, null);
                return;
            }
            answer = account.body;
        }
        if (answer == null) {
            sendError(exchange, 404, "Not found: " + path, null);
            return;
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        String origin = "http://" + (host != null ? host : "127.0.0.1:" + port());
        sendJson(exchange, 200, PamData.publish(answer, origin));
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> parameters = new HashMap<>();
        if (rawQuery == null) {
            return parameters;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            parameters.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return parameters;
    }

    // --- answers ---

    private void sendError(HttpExchange exchange, int status, String message, String reason) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        if (reason != null) {
            error.addProperty("ValidationFailedReason", reason);
        }
        sendJson(exchange, status, error);
    }

    private void sendJson(HttpExchange exchange, int status, JsonElement body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
