// Stand-in for the app's backend, which cannot be had: an in-memory server on this machine for the app's API and its OSS side.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which cannot be had: a small in-memory HTTP server on
 * 127.0.0.1 (JDK com.sun.net.httpserver) that answers com.sk.http.ApiService (StubApi) and plays
 * the OSS endpoint. Tests start it in-process; main() starts it by hand on port 8080 (or args[0]).
 *
 * API: paths under "api/", reads GET with query parameters, writes form-encoded POST. The
 * token LoginByCode gives travels in the header "Authorization: <token>". Every answer is HTTP
 * 200 with {"code":0,"message":"ok","data":...}; a logical failure has code != 0 and a short
 * message (401 "请先登录" without a valid token; 10000 for a deleted moment).
 *
 * OSS: POST api/oss answers the STS-style OssBean; any other path is an object, "/<bucket>/<key>"
 * or, as the OSS SDK sends it for a named (not IP) endpoint such as localhost, "/<key>": PUT
 * stores the bytes (the signature is not checked), GET serves them with everything after '!' in
 * the key (image styles) ignored.
 */
public final class StubBackend {

    private final StubStore store = new StubStore();
    private final Map<String, StubApi.Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer server;

    public static StubBackend start(int port) {
        StubBackend backend = new StubBackend();
        new StubApi(backend.store).routes(backend.routes);
        try {
            backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        backend.server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        backend.server.createContext("/", backend::handle);
        backend.server.start();
        backend.store.endPoint = "http://localhost:" + backend.server.getAddress().getPort();
        return backend;
    }

    public String baseUrl() {
        return store.endPoint + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void reset() {
        synchronized (store) {
            store.clear();
        }
    }

    /** The code the SMS would have carried to this phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (!path.startsWith("/api/")) {
                object(ex, path, body);
                return;
            }
            Map<String, String> params = params(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(params(new String(body, StandardCharsets.UTF_8)));
            }
            String route = ex.getRequestMethod() + " " + path.substring(1);
            String token = ex.getRequestHeaders().getFirst("Authorization");
            Map<String, Object> envelope = new LinkedHashMap<>();
            synchronized (store) {
                StubApi.Handler handler = routes.get(route);
                Long uid = token == null ? null : store.tokens.get(token.replaceFirst("^Bearer ", ""));
                StubStore.User me = uid == null ? null : store.users.get(uid);
                try {
                    if (handler == null) {
                        throw new StubApi.Fail(404, "无此接口 " + route);
                    }
                    if (me == null && !StubApi.PUBLIC.contains(route)) {
                        throw new StubApi.Fail(401, "请先登录");
                    }
                    Object data = handler.handle(new StubApi.Req(params, me));
                    envelope.put("code", 0);
                    envelope.put("message", "ok");
                    envelope.put("data", data);
                } catch (StubApi.Fail f) {
                    envelope.put("code", f.code);
                    envelope.put("message", f.getMessage());
                } catch (RuntimeException e) {
                    envelope.put("code", 1000);
                    envelope.put("message", "参数错误 " + e);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void object(HttpExchange ex, String path, byte[] body) throws IOException {
        String key = path.startsWith("/" + StubStore.BUCKET + "/") ? path.substring(StubStore.BUCKET.length() + 2) : path.substring(1);
        if (key.indexOf('!') >= 0) {
            key = key.substring(0, key.indexOf('!'));
        }
        synchronized (store) {
            if ("PUT".equals(ex.getRequestMethod())) {
                store.objects.put(key, body);
                store.objectTypes.put(key, ex.getRequestHeaders().getFirst("Content-Type"));
                // The ETag is the hex of the key's hashCode, not the MD5 of the stored bytes that
                // OSS returns for a simple upload, so it stays the same when the same key is
                // uploaded again with other content.
                ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(key.hashCode()) + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", "stub");
                send(ex, 200, null, null);
            } else if (store.objects.containsKey(key)) {
                String type = store.objectTypes.get(key);
                send(ex, 200, type != null ? type : "image/jpeg", store.objects.get(key));
            } else {
                // A missing key gives 404 with the plain text "NoSuchKey", unlike OSS, which
                // answers with an XML error document that carries that code.
                send(ex, 404, "text/plain", "NoSuchKey".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        boolean empty = body == null || body.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> params(String encoded) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return params;
    }

    public static void main(String[] args) throws InterruptedException {
        StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + backend.baseUrl());
        Thread.currentThread().join();
    }
}
