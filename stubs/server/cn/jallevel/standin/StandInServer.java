// Stand-in for the app's backend (AppConfig.baseUrl: /Api/..., /Home/Appdata/...), which can't be had here.
// An HTTP server on a free loopback port; GET and POST form alike. Each endpoint the app calls computes its
// JSON from the request and from the data file beside this class (data.json), held in memory per server.
package cn.jallevel.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class StandInServer {
    /** One endpoint: the reply body for a request (bytes are sent as a JPEG image). */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    /** A request's path and its parameters, from the query string and the form body. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new HashMap<>();

        Request(String path) {
            this.path = path;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Object[]> faults = new HashMap<>();
    private final Map<String, JSONObject> sessions = new HashMap<>();
    private final Map<String, Integer> hits = new HashMap<>();
    /** The data file, loaded afresh for each server. */
    public final JSONObject data;
    /** When the server started: the data's relative times count from here. */
    public final long now = System.currentTimeMillis();

    public StandInServer() throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        new CoreApi(this);
        new BfApi(this);
        new UserApi(this);
        new ZsApi(this);
        new JcwApi(this);
        new ZlkApi(this);
        new CenterApi(this);
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** For a test of an error path: the next request to path gets this status and body instead of its reply. */
    public void fault(String path, int status, String body) {
        faults.put(path, new Object[]{status, body});
    }

    /** How many requests came for path. */
    public synchronized int hits(String path) {
        return hits.getOrDefault(path, 0);
    }

    /** Opens a session for the user and returns its token, as a login does. */
    public String openSession(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        return token;
    }

    /** The user of a token, or null when the token is unknown. */
    public JSONObject sessionUser(String token) {
        return sessions.get(token);
    }

    /** A user of the data file by a field's value, or null. */
    public JSONObject user(String field, String value) throws JSONException {
        return find(data.getJSONArray("users"), field, value);
    }

    public static JSONObject find(JSONArray list, String field, String value) throws JSONException {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).optString(field).equals(value)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** The usual reply of the /Api endpoints. */
    public static JSONObject reply(int code, String msg, Object data) throws JSONException {
        return new JSONObject().put("code", code).put("msg", msg).put("data", data == null ? JSONObject.NULL : data);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(path);
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            parseForm(body.toString("UTF-8"), request.params);
        }
        synchronized (this) {
            hits.merge(path, 1, Integer::sum);
        }
        int status = 200;
        Object reply;
        Object[] fault = faults.remove(path);
        Route route = routes.get(path);
        if (fault != null) {
            status = (Integer) fault[0];
            reply = (String) fault[1];
        } else if (route == null) {
            status = 404;
            reply = "not found";
        } else {
            try {
                reply = route.handle(request);
            } catch (Exception e) {
                status = 500;
                reply = String.valueOf(e);
            }
        }
        byte[] bytes = reply instanceof byte[] ? (byte[]) reply : String.valueOf(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply instanceof byte[] ? "image/jpeg"
                : (String.valueOf(reply).startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
        // no keep-alive: the app's one HTTP client outlives each test's server, and a pooled connection to a stopped
        // server (whose port a later one may get again) fails the next request
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }
}
