// Stand-in for the app's REST backend, which is not available here: request routing.
package stub.backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dispatches (method, path) to endpoints. Patterns are relative paths as the app's Retrofit
 * interface writes them ("train/station/{crs}/departure"); {name} matches one path segment. When
 * several patterns match, the one with the most literal segments wins. An endpoint returns the
 * object to send as JSON with status 200, or a Reply, or throws HttpError.
 */
public final class Router {

    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** A request as endpoints see it: decoded path parameters, query parameters and body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> query;
        public final Headers headers;
        public final String body;

        Request(String method, String path, Map<String, String> params, Map<String, String> query,
                Headers headers, String body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** The query parameter, or null when it is absent or empty. */
        public String query(String name) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        public <T> T body(Class<T> type) {
            return Json.GSON.fromJson(body, type);
        }
    }

    /** A response with a status other than 200. */
    public static final class Reply {
        final int status;
        final Object body;

        public Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    /** An HTML page, sent as text/html with status 200 (e.g. the payment provider's hosted page). */
    public static final class Page {
        final String html;

        public Page(String html) {
            this.html = html;
        }
    }

    /** A PNG picture, sent as image/png with status 200 (e.g. an offer's picture). */
    public static final class Image {
        final byte[] png;

        public Image(byte[] png) {
            this.png = png;
        }
    }

    /** Thrown by endpoints to answer with an error status and the app's error body. */
    public static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;

        public HttpError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }

        public static HttpError notFound(String message) {
            return new HttpError(404, "NOT_FOUND", message);
        }

        public static HttpError badRequest(String message) {
            return new HttpError(400, "BAD_REQUEST", message);
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Endpoint endpoint;
        final int literals;

        Route(String method, String pattern, Endpoint endpoint) {
            this.method = method;
            this.segments = split(pattern);
            this.endpoint = endpoint;
            int n = 0;
            for (String s : segments) {
                if (!s.startsWith("{")) n++;
            }
            this.literals = n;
        }

        /** The path parameters when the path matches, else null. */
        Map<String, String> match(String[] path) {
            if (path.length != segments.length) return null;
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    volatile boolean verbose;

    public void get(String pattern, Endpoint endpoint) {
        add("GET", pattern, endpoint);
    }

    public void post(String pattern, Endpoint endpoint) {
        add("POST", pattern, endpoint);
    }

    public void put(String pattern, Endpoint endpoint) {
        add("PUT", pattern, endpoint);
    }

    public void delete(String pattern, Endpoint endpoint) {
        add("DELETE", pattern, endpoint);
    }

    public synchronized void add(String method, String pattern, Endpoint endpoint) {
        routes.add(new Route(method, pattern, endpoint));
    }

    void handle(HttpExchange exchange) throws IOException {
        int status;
        Object body;
        try {
            String rawPath = exchange.getRequestURI().getRawPath();
            String[] raw = split(rawPath);
            String[] path = new String[raw.length];
            for (int i = 0; i < raw.length; i++) {
                path[i] = URLDecoder.decode(raw[i].replace("+", "%2B"), StandardCharsets.UTF_8);
            }
            String method = exchange.getRequestMethod();
            Route best = null;
            Map<String, String> bestParams = null;
            boolean pathKnown = false;
            synchronized (this) {
                for (Route route : routes) {
                    Map<String, String> params = route.match(path);
                    if (params == null) continue;
                    pathKnown = true;
                    if (route.method.equals(method) && (best == null || route.literals > best.literals)) {
                        best = route;
                        bestParams = params;
                    }
                }
            }
            if (best == null) {
                throw pathKnown
                        ? new HttpError(405, "METHOD_NOT_ALLOWED", method + " not allowed on " + rawPath)
                        : HttpError.notFound("No endpoint for " + method + " " + rawPath);
            }
            String requestBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Request request = new Request(method, String.join("/", path), bestParams,
                    parseQuery(exchange.getRequestURI().getRawQuery()), exchange.getRequestHeaders(), requestBody);
            Object result = best.endpoint.handle(request);
            if (result instanceof Reply) {
                status = ((Reply) result).status;
                body = ((Reply) result).body;
            } else {
                status = 200;
                body = result;
            }
        } catch (HttpError e) {
            status = e.status;
            body = Json.error(e.code, e.getMessage());
        } catch (Exception e) {
            status = 500;
            body = Json.error("INTERNAL_ERROR", String.valueOf(e));
        }
        boolean page = body instanceof Page;
        byte[] bytes = body instanceof Image ? ((Image) body).png
                : (body == null ? "" : page ? ((Page) body).html : Json.GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
        if (verbose) {
            System.err.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        }
        exchange.getResponseHeaders().set("Content-Type", body instanceof Image ? "image/png"
                : page ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String[] split(String path) {
        String p = path == null ? "" : path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/", -1);
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return query;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }
}
