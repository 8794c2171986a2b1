package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the app's REST backend (the host behind the base URL of app/di/RetrofitBuilderFactory) and for its
 * picture hosts (/v2/resources/). A small in-memory HTTP server on the JDK's com.sun.net.httpserver with Moshi:
 * its state starts from seed.json beside it and changes with the calls. Sign-in (token issue and refresh) is a plain
 * stand-in: opaque random tokens mapped to the ldap. The endpoints themselves are in {@link Api}.
 * <p>
 * Settings (system properties, read at start): {@code backend.tokenTtlSeconds} (access token lifetime, default 3600),
 * {@code backend.android.enabled} (default true), {@code backend.android.minimumVersion} (default 3.6.8),
 * {@code backend.port} (port of {@link #main}, default 8080, or the first argument).
 */
public final class BackendServer {

    static final Moshi MOSHI = new Moshi.Builder().build();
    static final JsonAdapter<Object> JSON = MOSHI.adapter(Object.class);
    private static final int MAX_FAILED_LOGINS = 5;

    private final HttpServer http;
    private final String url;
    final Api api;
    final long tokenTtlMillis;
    final boolean androidEnabled;
    final String androidMinimumVersion;

    /** access token -> [ldap, expiry millis]; refresh token -> ldap */
    private final Map<String, Object[]> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();

    private BackendServer(int port) throws IOException {
        tokenTtlMillis = Long.getLong("backend.tokenTtlSeconds", 3600L) * 1000L;
        androidEnabled = Boolean.parseBoolean(System.getProperty("backend.android.enabled", "true"));
        androidMinimumVersion = System.getProperty("backend.android.minimumVersion", "3.6.8");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/v2/";
        api = new Api(this, loadSeed(url));
        http.createContext("/v2/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts a fresh server (state from the seed) on 127.0.0.1; port 0 picks a free one. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    /** The API base, http://127.0.0.1:port/v2/ (pictures are under resources/). */
    public String url() {
        return url;
    }

    /** A user's record as the calls left it (the Device of its last users/login under "device"). */
    public Map<String, Object> user(String ldap) {
        return api.users.get(ldap);
    }

    public void stop() {
        http.stop(0);
    }

    /** The events the app logged, as "ldap event time", oldest first. */
    public List<String> events() {
        return new ArrayList<>(api.events);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080);
        BackendServer server = start(port);
        System.out.println("Backend stand-in listening at " + server.url());
        Thread.currentThread().join();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> loadSeed(String base) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json is not on the class path");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${BASE}", base);
            return (Map<String, Object>) parse(text);
        }
    }

    // ---- JSON ----

    /** Parses JSON; whole numbers become Long so that they are written back without a fraction. */
    static Object parse(String text) {
        try {
            return normalize(JSON.fromJson(text));
        } catch (IOException | RuntimeException e) {
            throw new HttpError(400, error("Malformed JSON: " + e.getMessage()));
        }
    }

    @SuppressWarnings("unchecked")
    private static Object normalize(Object value) {
        if (value instanceof Double) {
            double d = (Double) value;
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : value;
        }
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            ((Map<String, Object>) value).forEach((k, v) -> copy.put(k, normalize(v)));
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object v : (List<Object>) value) copy.add(normalize(v));
            return copy;
        }
        return value;
    }

    static Map<String, Object> error(String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("message", message);
        return body;
    }

    // ---- auth ----

    Map<String, Object> issueTokens(String ldap) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, new Object[]{ldap, System.currentTimeMillis() + tokenTtlMillis});
        refreshTokens.put(refresh, ldap);
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("access_token", access);
        token.put("refresh_token", refresh);
        return token;
    }

    /** POST users/authent: 401 wrong credentials, 423 locked (also after repeated failures), 422 forbidden BU. */
    Map<String, Object> authenticate(Map<String, Object> login) {
        Map<String, Object> user = api.users.get(Api.str(login.get("ldap")));
        if (user == null) throw new HttpError(401, error("Wrong credentials"));
        if (Boolean.TRUE.equals(user.get("locked"))) throw new HttpError(423, error("Account locked"));
        if (!user.get("password").equals(login.get("password"))) {
            long failures = Api.num(user.get("failedLogins")) + 1;
            user.put("failedLogins", failures);
            if (failures >= MAX_FAILED_LOGINS) user.put("locked", true);
            throw new HttpError(401, error("Wrong credentials"));
        }
        user.put("failedLogins", 0L);
        Map<String, Object> forbidden = api.forbiddenDescription(user);
        if (forbidden != null) throw new HttpError(422, Api.obj("data", forbidden));
        return issueTokens((String) user.get("ldap"));
    }

    /** POST users/refresh: rotates the pair; an unknown or already used refresh token answers 401. */
    Map<String, Object> refresh(Map<String, Object> body) {
        String ldap = refreshTokens.remove(Api.str(body.get("refresh_token")));
        if (ldap == null) throw new HttpError(401, error("Unknown refresh token"));
        return issueTokens(ldap);
    }

    private String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) throw new HttpError(401, error("Missing token"));
        Object[] token = accessTokens.get(header.substring(7).trim());
        if (token == null) throw new HttpError(401, error("Unknown token"));
        if ((Long) token[1] < System.currentTimeMillis()) {
            accessTokens.remove(header.substring(7).trim());
            throw new HttpError(401, error("Token expired"));
        }
        return (String) token[0];
    }

    // ---- transport ----

    /** One request as the handlers see it. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query;
        final byte[] body;
        final String contentType;
        String ldap;
        List<String> params = new ArrayList<>();

        Request(String method, String path, Map<String, String> query, byte[] body, String contentType) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.contentType = contentType;
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        Object json() {
            if (body.length == 0) throw new HttpError(400, error("Missing body"));
            return parse(text());
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> jsonObject() {
            Object value = json();
            if (!(value instanceof Map)) throw new HttpError(400, error("A JSON object is expected"));
            return (Map<String, Object>) value;
        }

        String param(int i) {
            return params.get(i);
        }
    }

    /** An answer other than JSON: raw bytes with their type. */
    static final class Raw {
        final String contentType;
        final byte[] bytes;

        Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Any failure with its status and body. */
    static final class HttpError extends RuntimeException {
        final int status;
        final Object body;

        HttpError(int status, Object body) {
            super("HTTP " + status);
            this.status = status;
            this.body = body;
        }
    }

    interface Handler {
        Object handle(Request request);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replaceAll("\\{[a-zA-Z]+\\}", "([^/]+)"));
            this.open = open;
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** A route that needs a valid bearer token; {x} in the path is a parameter. */
    void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** A route without token (sign-in, pictures, pages). */
    void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        Object body;
        try {
            Request request = read(exchange);
            Route route = null;
            Matcher matcher = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(request.path);
                if (m.matches()) {
                    pathKnown = true;
                    if (r.method.equals(request.method)) {
                        route = r;
                        matcher = m;
                        break;
                    }
                }
            }
            if (route == null) throw new HttpError(pathKnown ? 405 : 404, error("No such endpoint"));
            for (int i = 1; i <= matcher.groupCount(); i++) {
                request.params.add(URLDecoder.decode(matcher.group(i), StandardCharsets.UTF_8));
            }
            synchronized (api) {
                if (!route.open) request.ldap = bearer(exchange);
                body = route.handler.handle(request);
            }
            status = 200;
        } catch (HttpError e) {
            status = e.status;
            body = e.body;
        } catch (RuntimeException e) {
            status = 500;
            body = error(String.valueOf(e));
        }
        byte[] bytes;
        String contentType;
        if (body instanceof Raw) {
            bytes = ((Raw) body).bytes;
            contentType = ((Raw) body).contentType;
        } else {
            bytes = JSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            contentType = "application/json; charset=UTF-8";
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().substring("/v2/".length());
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                query.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        return new Request(exchange.getRequestMethod(), path, query, body.toByteArray(),
                exchange.getRequestHeaders().getFirst("Content-Type"));
    }

    // ---- pictures ----

    /** A small solid PNG (24x24), its colour taken from the name so that pictures tell apart. */
    static byte[] png(String name) {
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        int size = 24;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[4096];
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        while (!deflater.finished()) idat.write(buffer, 0, deflater.deflate(buffer));
        deflater.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.writeBytes(typeBytes);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24);
        out.write(value >>> 16 & 0xff);
        out.write(value >>> 8 & 0xff);
        out.write(value & 0xff);
    }

    /** The type of uploaded bytes, sniffed: the app sends its file parts as multipart/form-data. */
    static String imageType(byte[] bytes) {
        if (bytes.length > 3 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8) return "image/jpeg";
        if (bytes.length > 3 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F') return "image/gif";
        if (bytes.length > 11 && bytes[8] == 'W' && bytes[9] == 'E' && bytes[10] == 'B' && bytes[11] == 'P') return "image/webp";
        return "image/png";
    }
}
