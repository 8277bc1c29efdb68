package server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the servers the app talks to (its news API and the other hosts it calls: sign-in,
 * news brief sign-up, subscriptions, LiveRamp, ChimeIn, Facebook Graph and the user-location
 * gateway). A small HTTP server on localhost that computes every answer from its stored data
 * (stubs/server/data.json) and the request. Plain JVM code: the JDK's HTTP server and Moshi.
 * GET /remoteconfig answers the remote config values the remote config stand-in fetches.
 * The app reaches it when the system property news.api.url names it (see app.di.AppModule).
 */
public final class NewsServer {

    /** Where the stored data lies, relative to the project's root. */
    public static final String DATA_FILE = "stubs/server/data.json";

    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    private static HttpServer server;
    private static Map<String, Object> data;
    /** Access token issued at sign-in -> account e-mail. */
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Account e-mail -> entitled. Nobody is entitled until a test's own call says so. */
    private static final Map<String, Boolean> entitlements = new ConcurrentHashMap<>();

    private NewsServer() {
    }

    /** Starts the server once (later calls return the same port) on the stored data; returns its port. */
    public static synchronized int start() throws IOException {
        return start(new File(DATA_FILE));
    }

    @SuppressWarnings("unchecked")
    public static synchronized int start(File dataFile) throws IOException {
        if (server == null) {
            data = (Map<String, Object>) JSON.fromJson(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", NewsServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "news-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
        return server.getAddress().getPort();
    }

    /** Remote config values changed by a test's own call, over the stored ones. */
    private static final Map<String, Object> remoteConfigChanges = new ConcurrentHashMap<>();

    /** Changes one remote config value (a JSON value: boolean, number, string, object); null restores the stored one. */
    public static void setRemoteConfig(String key, Object value) {
        if (value == null) {
            remoteConfigChanges.remove(key);
        } else {
            remoteConfigChanges.put(key, value);
        }
    }

    /** The subscriptions entitlement of a stored account (answers "not entitled" until set here). */
    public static void setEntitled(String email, boolean entitled) {
        entitlements.put(email, entitled);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            Answer answer = route(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(),
                    query(exchange.getRequestURI().getRawQuery()), exchange);
            byte[] body = answer.body == null ? new byte[0] : JSON.toJson(integral(answer.body)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(answer.code, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    private static Answer route(String method, String path, Map<String, String> q, HttpExchange exchange) throws IOException {
        if (method.equals("POST")) {
            Object body;
            try (InputStream in = exchange.getRequestBody()) {
                body = JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException e) {
                return new Answer(400, error("malformed JSON"));
            }
            switch (path) {
                case "/auth/signin":
                    return signIn(body);
                case "/newsbrief/signup":
                    return newsBriefSignUp(body, exchange.getRequestHeaders().getFirst("X-Api-Key"));
                case "/liveramp":
                    return liveRamp(body, exchange.getRequestHeaders().getFirst("x-api-key"));
                default:
                    return new Answer(404, error("no such endpoint"));
            }
        }
        if (path.startsWith("/property/")) {
            Object document = property(decode(path.substring("/property/".length())));
            return document == null ? new Answer(404, error("unknown property")) : new Answer(200, document);
        } else if (path.startsWith("/teaserdata/")) {
            return landingPage(path.substring("/teaserdata/".length()), intOr(q.get("size"), Integer.MAX_VALUE));
        } else if (path.startsWith("/moreteaserdata/")) {
            String section = q.getOrDefault("section", "");
            int slash = section.indexOf('/');
            List<Map<String, Object>> teasers = teasersOf(slash < 0 ? "/" : section.substring(slash));
            return new Answer(200, dataOf(slice(teasers, intOr(q.get("offset"), 0), intOr(q.get("limit"), 18))));
        } else if (path.startsWith("/search/")) {
            String find = q.getOrDefault("find", "").toLowerCase(Locale.US);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> teaser : teasersOf("/")) {
                if (!find.isEmpty() && (String.valueOf(teaser.get("title")).toLowerCase(Locale.US).contains(find)
                        || String.valueOf(teaser.get("summary")).toLowerCase(Locale.US).contains(find))) {
                    found.add(teaser);
                }
            }
            return new Answer(200, dataOf(slice(found, intOr(q.get("offset"), 0), intOr(q.get("limit"), 50))));
        } else if (path.startsWith("/story/")) {
            String id = decode(path.substring("/story/".length()));
            List<Object> found = new ArrayList<>();
            for (Object story : list(data.get("stories"))) {
                if (id.equals(map(story).get("uuid"))) {
                    found.add(story);
                }
            }
            return new Answer(200, dataOf(found));
        } else if (path.startsWith("/weather/zipcode/")) {
            Object weather = map(data.get("weather")).get(decode(path.substring("/weather/zipcode/".length())));
            return new Answer(200, dataOf(weather == null ? Collections.emptyList() : Collections.singletonList(weather)));
        } else if (path.startsWith("/weathervideo/")) {
            Object video = map(data.get("weatherVideos")).get(decode(path.substring("/weathervideo/".length())));
            return video == null ? new Answer(404, error("unknown property")) : new Answer(200, Collections.singletonMap("video", video));
        } else if (path.startsWith("/videostatus/")) {
            return videoStatus(decode(path.substring("/videostatus/".length())));
        } else if (path.startsWith("/alert/")) {
            long now = System.currentTimeMillis();
            List<Object> current = new ArrayList<>();
            for (Object alert : list(map(data.get("alerts")).get(decode(path.substring("/alert/".length()))))) {
                if (number(map(alert).get("scheduledDateTime")) <= now && now < number(map(alert).get("expiresDateTime"))) {
                    current.add(alert);
                }
            }
            return new Answer(200, dataOf(current));
        } else if (path.startsWith("/v2/watch/")) {
            return watch(path.substring("/v2/watch/".length()), intOr(q.get("size"), 10), intOr(q.get("offset"), 0),
                    intOr(q.get("featuredType"), 0));
        } else if (path.startsWith("/watch/")) {
            return oldWatch(path.substring("/watch/".length()), intOr(q.get("teaserCount"), 18), intOr(q.get("offset"), 0));
        } else if (path.equals("/remoteconfig")) {
            Map<String, Object> values = new LinkedHashMap<>(map(data.get("remoteConfig")));
            values.putAll(remoteConfigChanges);
            return new Answer(200, values);
        } else if (path.equals("/custparams")) {
            Map<String, Object> locations = map(data.get("userLocations"));
            Object location = locations.get(exchange.getRemoteAddress().getAddress().getHostAddress());
            return new Answer(200, Collections.singletonMap("cust_params", location != null ? location : locations.get("default")));
        } else if (path.equals("/v3.2")) {
            Map<String, Object> found = new LinkedHashMap<>();
            for (String id : q.getOrDefault("ids", "").split(",")) {
                Object entry = map(data.get("facebook")).get(id);
                if (entry != null) {
                    found.put(id, entry);
                }
            }
            // Unknown ids are skipped, and 404 comes only when none of the ids is known. The error
            // here is a plain string, while Graph API errors are objects with a message, a type
            // and a code.
            return found.isEmpty() ? new Answer(404, error("unknown ids")) : new Answer(200, found);
        } else if (path.startsWith("/chimein/")) {
            return chimeIn(decode(path.substring("/chimein/".length())), intOr(q.get("count"), Integer.MAX_VALUE));
        } else if (path.equals("/subscriptions/entitlement")) {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String token = authorization == null ? "" : authorization.substring(authorization.indexOf(' ') + 1);
            String email = tokens.get(token);
            if (email == null) {
                return new Answer(401, error("unknown token"));
            }
            return new Answer(200, Collections.singletonMap("entitled", entitlements.getOrDefault(email, false)));
        }
        return new Answer(404, error("no such endpoint"));
    }

    private static Object property(String name) {
        for (Object entry : list(data.get("properties"))) {
            if (list(map(entry).get("names")).contains(name)) {
                return map(entry).get("document");
            }
        }
        return null;
    }

    /** /teaserdata/{slug}{path}: the page's teaser lists, each with at most size teasers. */
    private static Answer landingPage(String slugAndPath, int size) {
        String[] parts = splitSlug(slugAndPath);
        List<Object> lists = list(map(map(data.get("landingPages")).get(parts[0])).get(parts[1]));
        if (lists.isEmpty()) {
            return new Answer(404, error("unknown page"));
        }
        List<Object> answer = new ArrayList<>();
        for (Object stored : lists) {
            Map<String, Object> teaserList = new LinkedHashMap<>();
            teaserList.put("uuid", map(stored).get("uuid"));
            teaserList.put("title", map(stored).get("title"));
            teaserList.put("teasers", slice(teasersOf((String) map(stored).get("section")), 0, size));
            answer.add(teaserList);
        }
        return new Answer(200, answer);
    }

    private static Answer videoStatus(String id) {
        Map<String, Object> schedule = map(map(data.get("liveSchedules")).get(id));
        if (schedule.isEmpty()) {
            return new Answer(404, error("unknown live feed"));
        }
        LocalTime now = LocalTime.now();
        boolean live = false;
        for (Object window : list(schedule.get("windows"))) {
            List<Object> fromTo = list(window);
            live |= !now.isBefore(LocalTime.parse((String) fromTo.get(0))) && now.isBefore(LocalTime.parse((String) fromTo.get(1)));
        }
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("isLive", live);
        status.put("thumbURL", schedule.get("thumbURL"));
        return new Answer(200, status);
    }

    /** /v2/watch/{slug}{section}: featured teasers (on the first page, when featuredType asks for them) and one page of teasers. */
    private static Answer watch(String slugAndSection, int size, int offset, int featuredType) {
        String[] parts = splitSlug(slugAndSection);
        Map<String, Object> section = map(map(map(data.get("watch")).get(parts[0])).get(parts[1]));
        if (section.isEmpty()) {
            return new Answer(404, error("unknown watch section"));
        }
        List<Map<String, Object>> featured = offset == 0 && featuredType != 0 ? maps(section.get("featured")) : Collections.emptyList();
        List<Map<String, Object>> all = maps(section.get("teasers"));
        List<Map<String, Object>> page = slice(all, offset, size);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("featured", featured);
        answer.put("teasers", page);
        answer.put("featuredCount", featured.size());
        answer.put("teaserCount", page.size());
        answer.put("nextPageUrl", offset + size < all.size()
                ? String.format(Locale.US, "/v2/watch/%s%s?size=%d&offset=%d&featuredType=%d", parts[0], parts[1], size, offset + size, featuredType)
                : "");
        return new Answer(200, answer);
    }

    /** /watch/{slug}{path}: the same stored watch teasers in the old API's shape. */
    private static Answer oldWatch(String slugAndPath, int count, int offset) {
        String[] parts = splitSlug(slugAndPath);
        Map<String, Object> section = map(map(map(data.get("watch")).get(parts[0])).get(parts[1]));
        if (section.isEmpty()) {
            return new Answer(404, error("unknown watch section"));
        }
        List<Object> teasers = new ArrayList<>();
        for (Map<String, Object> stored : slice(maps(section.get("teasers")), offset, count)) {
            Map<String, Object> teaser = new LinkedHashMap<>();
            for (String key : new String[] {"uuid", "title", "videoUrl", "thumbUrl", "videoType"}) {
                teaser.put(key, stored.get(key));
            }
            teaser.put("analyticsLabel", map(stored.get("analytics")).get("label"));
            teasers.add(teaser);
        }
        return new Answer(200, Collections.singletonMap("teasers", teasers));
    }

    private static Answer chimeIn(String feedId, int count) {
        Map<String, Object> feed = map(map(data.get("chimeIn")).get(feedId));
        if (feed.isEmpty()) {
            return new Answer(404, error("unknown feed"));
        }
        Map<String, Object> answer = new LinkedHashMap<>(feed);
        answer.put("posts", slice(maps(feed.get("posts")), 0, count));
        return new Answer(200, Collections.singletonList(answer));
    }

    /** Sign-in against the stored accounts: a wrong e-mail or password gets 403. */
    private static Answer signIn(Object body) {
        Map<String, Object> request = map(body);
        if (!(request.get("email") instanceof String) || !(request.get("password") instanceof String)) {
            return new Answer(400, error("email and password required"));
        }
        for (Object account : list(data.get("accounts"))) {
            if (request.get("email").equals(map(account).get("email")) && request.get("password").equals(map(account).get("password"))) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, (String) request.get("email"));
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("access_token", token);
                // In OpenID Connect an id_token is a signed JWT. Here it is a name-based UUID of
                // the e-mail, so the same account gets the same id_token on every sign-in.
                answer.put("id_token", UUID.nameUUIDFromBytes(((String) request.get("email")).getBytes(StandardCharsets.UTF_8)).toString());
                // Under OAuth 2.0, expires_in is the token's lifetime in seconds. Nothing here
                // ever removes a token from tokens, so a token stays valid for as long as the
                // server runs.
                answer.put("expires_in", 3600);
                answer.put("token_type", "Bearer");
                return new Answer(200, answer);
            }
        }
        return new Answer(403, error("wrong e-mail or password"));
    }

    /** A sign-up needs an API key and form page submissions whose every field has an id and a value. */
    private static Answer newsBriefSignUp(Object body, String apiKey) {
        List<Object> submissions = list(map(body).get("form_page_submissions"));
        boolean wellFormed = apiKey != null && !submissions.isEmpty();
        for (Object submission : submissions) {
            Map<String, Object> page = map(submission);
            wellFormed &= page.get("form_id") instanceof String && page.get("form_page_id") instanceof Number
                    && !list(page.get("fields")).isEmpty();
            for (Object field : list(page.get("fields"))) {
                wellFormed &= map(field).get("field_id") instanceof Number && map(field).get("field_value") instanceof String
                        && !((String) map(field).get("field_value")).isEmpty();
            }
        }
        return wellFormed ? new Answer(200, Collections.singletonMap("status", "registered")) : new Answer(400, error("malformed sign-up"));
    }

    /** A LiveRamp event needs an API key and every field of the request as a non-empty string. */
    private static Answer liveRamp(Object body, String apiKey) {
        Map<String, Object> event = map(body);
        boolean wellFormed = apiKey != null && !apiKey.isEmpty();
        for (String key : new String[] {"deviceType", "deviceId", "ipAddress", "timestamp", "useragent"}) {
            wellFormed &= event.get(key) instanceof String && !((String) event.get(key)).isEmpty();
        }
        return wellFormed ? new Answer(204, null) : new Answer(400, error("malformed event"));
    }

    /** The stored teasers of a section and its sub-sections ("/" is every teaser), without the server's own keys. */
    private static List<Map<String, Object>> teasersOf(String section) {
        List<Map<String, Object>> teasers = new ArrayList<>();
        for (Map<String, Object> stored : maps(data.get("teasers"))) {
            String own = (String) stored.get("section");
            if (section.equals("/") || own.equals(section) || own.startsWith(section + "/")) {
                Map<String, Object> teaser = new LinkedHashMap<>(stored);
                teaser.remove("section");
                teasers.add(teaser);
            }
        }
        return teasers;
    }

    /** "ktvl/news/local" -> {"ktvl", "/news/local"}; "ktvl" or "ktvl/" -> {"ktvl", "/"}. */
    private static String[] splitSlug(String slugAndPath) {
        int slash = slugAndPath.indexOf('/');
        if (slash < 0) {
            return new String[] {decode(slugAndPath), "/"};
        }
        return new String[] {decode(slugAndPath.substring(0, slash)), decode(slugAndPath.substring(slash))};
    }

    private static <T> List<T> slice(List<T> items, int offset, int limit) {
        int from = Math.min(Math.max(offset, 0), items.size());
        return new ArrayList<>(items.subList(from, (int) Math.min((long) from + Math.max(limit, 0), items.size())));
    }

    private static Map<String, Object> dataOf(List<?> items) {
        return Collections.singletonMap("data", items);
    }

    private static Map<String, Object> error(String message) {
        return Collections.singletonMap("error", message);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                q.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        return q;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static int intOr(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The stored numbers come back from the JSON reader as doubles: whole ones are written as integers. */
    private static Object integral(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value) && Math.abs((Double) value) < 1e18) {
            return ((Double) value).longValue();
        } else if (value instanceof Map) {
            Map<Object, Object> copy = new LinkedHashMap<>();
            ((Map<?, ?>) value).forEach((k, v) -> copy.put(k, integral(v)));
            return copy;
        } else if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            ((List<?>) value).forEach(v -> copy.add(integral(v)));
            return copy;
        }
        return value;
    }

    private static long number(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : Collections.emptyMap();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        return value instanceof List ? (List<Object>) value : Collections.emptyList();
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> maps(Object value) {
        return (List<Map<String, Object>>) (List<?>) list(value);
    }

    private static final class Answer {
        final int code;
        final Object body;

        Answer(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }
}
