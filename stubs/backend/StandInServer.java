// Stand-in for the app's HTTP backend (which can't be had): a small in-memory server on 127.0.0.1
// that answers the endpoints the app's Retrofit remotes call (module_service/dao/remote), with the
// {code, msg, data} / {code, msg, rows} envelopes the app reads. Accounts, tokens, uploads, binds,
// likes, logs and files live in memory; watchfaces, product configs, upgrades, push apps, weather
// and cities are served from records given to it through the seeding methods below. It also serves the
// short user agreement and privacy policy pages (h5/agreement.html, h5/privacy.html) the app's web view opens.
package backend;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

/**
 * Stand-in backend. {@link #start()} binds a free port on 127.0.0.1; {@link #url()} is the value
 * for both base_url and base_file_url. Success is code 200; errors use the codes the app maps in
 * RemoteResponseException (40000 account gone, 40001 no token, 40002 unknown token, 40003 token
 * expired, 2001xx/2002xx/2004xx account errors, 300000 bad parameters, 100110 unknown product).
 */
public final class StandInServer {

    public static final int OK = 200;

    /** Upload/download paths under api/v1/, the list key of the upload body, the time field. */
    private static final String[][] KINDS = {
            {"sports", "sports", "time"},
            {"sleeps", "sleeps", "endTime"},
            {"heartrates", "heartrates", "time"},
            {"heartrates/fatigues", "fatigues", "time"},
            {"bloodpressures", "bloodPressures", "time"},
            {"workouts", "workouts", "startTime"},
    };

    private static final class Account {
        long id;
        String email;
        String password;
        String thirdKey;
        final Map<String, Object> info = new ConcurrentHashMap<>();
    }

    private static final class Token {
        final long userId;
        volatile long expiresAt;

        Token(long userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    /** Ends a request with an error envelope. */
    private static final class Refused extends Exception {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final long TOKEN_LIFETIME_MILLIS = TimeUnit.DAYS.toMillis(30);

    private final ObjectMapper json = new ObjectMapper();
    private final Random random = new Random();
    private final HttpServer http;
    private long nextUserId = 1000;

    private final Map<Long, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Token> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> resetCodes = new ConcurrentHashMap<>();
    private final Map<Long, Map<String, Object>> binds = new ConcurrentHashMap<>();
    /** kind path -> userId -> (deviceId + time) -> record */
    private final Map<String, Map<Long, Map<String, Map<String, Object>>>> records = new ConcurrentHashMap<>();
    private final Map<Long, Set<String>> likes = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> watchfaces = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> watchfaceCategories = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> productConfigs = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> firmwareUpgrades = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> appUpgrades = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> pushApps = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> weathers = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> cities = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> appLogs = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> otaLogs = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> feedbacks = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private volatile Map<String, String> lastHeaders = Collections.emptyMap();

    private StandInServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on 127.0.0.1 with a port the system picks. */
    public static StandInServer start() throws IOException {
        return start(null);
    }

    /** Starts on 127.0.0.1, speaking HTTPS with the given context (its key is the server's) when not null. */
    public static StandInServer start(SSLContext tls) throws IOException {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), 0);
        HttpServer http = tls == null ? HttpServer.create(address, 0) : HttpsServer.create(address, 0);
        if (tls != null) {
            ((HttpsServer) http).setHttpsConfigurator(new HttpsConfigurator(tls));
        }
        StandInServer server = new StandInServer(http);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** "http(s)://127.0.0.1:PORT/": the base_url and the base_file_url of the app. */
    public String url() {
        return (http instanceof HttpsServer ? "https" : "http") + "://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    // ---- seeding and inspection (Java API for runs and tests) ----

    /** A watchface row (id, name, thumbnail, bin, byteSize, binMd5, ...) of a product (deviceType). */
    public void addWatchface(String deviceType, Map<String, Object> watchface) {
        watchfaces.computeIfAbsent(deviceType, k -> new CopyOnWriteArrayList<>()).add(watchface);
    }

    /** A watchface group (id, name, nameKey, productId, watchfaceVos[]) for api/v1/watchfaces/{deviceType}. */
    public void addWatchfaceCategory(String deviceType, Map<String, Object> category) {
        watchfaceCategories.computeIfAbsent(deviceType, k -> new CopyOnWriteArrayList<>()).add(category);
    }

    /** The product config (productCode, screen, width, height, ..., productFaceList[]) of a product id. */
    public void putProductConfig(String productId, Map<String, Object> config) {
        productConfigs.put(productId, config);
    }

    /**
     * Firmware offered to a product (build, version, forceUpdate, upgradeContent, firmwares[]). It is
     * answered when its build is above the watch's currentBuild, else the data is null.
     */
    public void putFirmwareUpgrade(String productCode, Map<String, Object> upgrade) {
        firmwareUpgrades.put(productCode, upgrade);
    }

    /** App upgrade info (name, customerCode, h5, androidVo{version, ...}) by the app's upgrade name. */
    public void putAppUpgrade(String name, Map<String, Object> upgrade) {
        appUpgrades.put(name, upgrade);
    }

    public void addPushApp(String productCode, Map<String, Object> pushApp) {
        pushApps.computeIfAbsent(productCode, k -> new CopyOnWriteArrayList<>()).add(pushApp);
    }

    /**
     * Weather of a city (city, cityId, currentTemperature, type, dailyForecasts[], ...). Records with
     * latitude and longitude also answer coordinate queries (the nearest one).
     */
    public void putWeather(String city, Map<String, Object> weather) {
        weathers.put(city.toLowerCase(), weather);
    }

    /** A city row found by api/v1/weathers/cities when its "name" contains the query. */
    public void addCity(Map<String, Object> city) {
        cities.add(city);
    }

    /** Stores a file and returns its relative url (served under url()). */
    public String putFile(String name, byte[] content) {
        String path = "files/" + UUID.randomUUID() + "/" + name;
        files.put(path, content);
        return path;
    }

    /** The code sent by api/v1/users/password/find for this email, or null. */
    public String resetCode(String email) {
        return resetCodes.get(email);
    }

    /** Every token issued so far expires now (the next call answers 40003). */
    public void expireTokens() {
        for (Token token : tokens.values()) {
            token.expiresAt = 0;
        }
    }

    /** The headers of the last API request (names as the server reads them: first letter upper case). */
    public Map<String, String> lastHeaders() {
        return new HashMap<>(lastHeaders);
    }

    /** Every token issued so far is forgotten (the next call answers 40002). */
    public void forgetTokens() {
        tokens.clear();
    }

    /** Uploaded records of one kind ("sports", "sleeps", "heartrates", "heartrates/fatigues", "bloodpressures", "workouts"). */
    public List<Map<String, Object>> records(String kind) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Map<String, Object>> byKey : records.getOrDefault(kind, Collections.emptyMap()).values()) {
            all.addAll(byKey.values());
        }
        return all;
    }

    /** An account (user id) likes a watchface, as its PUT on likes does. */
    public void like(long userId, String watchfaceId) {
        likes.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet()).add(watchfaceId);
    }

    /** Ids of the watchfaces an account (user id) has liked. */
    public Set<String> likes(long userId) {
        return new HashSet<>(likes.getOrDefault(userId, Collections.emptySet()));
    }

    /** The profile (users/info) an account (user id) holds, or null when the account is gone. */
    public Map<String, Object> accountInfo(long userId) {
        Account account = accounts.get(userId);
        return account == null ? null : new HashMap<>(account.info);
    }

    /** The bind record (devices/binds) of an account (user id), or null. */
    public Map<String, Object> bindOf(long userId) {
        Map<String, Object> bind = binds.get(userId);
        return bind == null ? null : new HashMap<>(bind);
    }

    public List<Map<String, Object>> appLogs() {
        return appLogs;
    }

    public List<Map<String, Object>> otaLogs() {
        return otaLogs;
    }

    public List<Map<String, Object>> feedbacks() {
        return feedbacks;
    }

    // ---- HTTP ----

    /** The web pages the app opens in its web view: the user agreement and the privacy policy. */
    private static final Map<String, String> PAGES = Map.of(
            "h5/agreement.html", page("User Agreement",
                    "By using the app and the watch you agree to use them for personal fitness tracking only. "
                            + "Your account is yours: keep your password safe. You can delete your account at any time "
                            + "from the profile page."),
            "h5/privacy.html", page("Privacy Policy",
                    "The app stores your profile, the watch's health and workout records and your settings on the "
                            + "server so that you can see them on any phone. They are not shared with others. "
                            + "Deleting your account deletes them."));

    private static String page(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width, initial-scale=1\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + text + "</p></body></html>";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (exchange.getRequestMethod().equals("GET") && files.containsKey(path)) {
                send(exchange, 200, "application/octet-stream", files.get(path));
                return;
            }
            if (exchange.getRequestMethod().equals("GET") && PAGES.containsKey(path)) {
                send(exchange, 200, "text/html;charset=UTF-8", PAGES.get(path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object reply;
            if (!path.startsWith("api/v1/")) {
                reply = envelope(404, "not found");
            } else {
                Map<String, String> headers = new HashMap<>();
                exchange.getRequestHeaders().forEach((name, values) -> headers.put(name, values.get(0)));
                lastHeaders = headers;
                try {
                    reply = route(exchange.getRequestMethod(), path.substring("api/v1/".length()),
                            query(exchange.getRequestURI().getRawQuery()), exchange.getRequestBody().readAllBytes(),
                            exchange.getRequestHeaders());
                } catch (Refused refused) {
                    reply = envelope(refused.code, refused.getMessage());
                }
            }
            send(exchange, 200, "application/json;charset=UTF-8", json.writeValueAsBytes(reply));
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object route(String method, String path, Map<String, String> query, byte[] rawBody, Headers headers)
            throws Exception {
        String[] seg = path.split("/");
        for (String[] kind : KINDS) {
            if (path.equals(kind[0]) && method.equals("POST")) {
                return download(kind[0], kind[2], user(headers), body(rawBody));
            }
            if (path.equals(kind[0] + "/upload") && method.equals("POST")) {
                return upload(kind[0], kind[1], kind[2], user(headers), body(rawBody));
            }
        }
        switch (method + " " + path) {
            case "POST users/login":
                return login(body(rawBody));
            case "POST users/registerWithEmail":
                return register(body(rawBody));
            case "POST users/3plogin":
                return thirdLogin(body(rawBody));
            case "POST users/password/find":
                return sendResetCode(body(rawBody));
            case "POST users/password/find/change":
                return resetPassword(body(rawBody));
            case "POST users/password/change":
                return changePassword(user(headers), body(rawBody));
            case "POST users/clean/data":
                return cleanData(user(headers), body(rawBody));
            case "DELETE users/clean/account":
                return deleteAccount(user(headers));
            case "PUT users/info":
                return changeInfo(user(headers), body(rawBody));
            case "POST devices/binds":
                return bind(user(headers), body(rawBody));
            case "GET devices/binds":
                return envelope(OK, "success", binds.get(user(headers).id));
            case "POST devices/upgrades":
                return firmwareUpgrade(body(rawBody));
            case "POST otalogs":
                otaLogs.add(body(rawBody));
                return envelope(OK, "success");
            case "POST apps/logs":
                appLogs.add(body(rawBody));
                return envelope(OK, "success");
            case "POST feedbacks":
                Map<String, Object> feedback = body(rawBody);
                feedback.put("userId", user(headers).id);
                feedbacks.add(feedback);
                return envelope(OK, "success");
            case "POST files/upload":
                return upload(rawBody, headers);
            case "GET sports/logs":
                return uploadDays(user(headers), query.get("deviceId"));
            case "GET apps/pushapps":
                return rows(pushApps.getOrDefault(String.valueOf(query.get("productCode")), Collections.emptyList()));
            case "POST weathers/hefeng":
                return weatherNear(body(rawBody));
            case "POST weathers/cities":
                return findCities(body(rawBody));
            default:
                break;
        }
        if (method.equals("DELETE") && seg.length == 3 && path.startsWith("devices/binds/")) {
            Account account = user(headers);
            Map<String, Object> bind = binds.get(account.id);
            if (bind != null && seg[2].equals(bind.get("deviceId"))) {
                binds.remove(account.id);
            }
            return envelope(OK, "success");
        }
        if (method.equals("GET") && seg.length == 3 && seg[0].equals("apps") && seg[2].equals("app")) {
            return envelope(OK, "success", appUpgrades.get(String.valueOf(query.get("name"))));
        }
        if (method.equals("GET") && seg.length == 3 && path.startsWith("weathers/hefeng/")) {
            Map<String, Object> weather = weathers.get(seg[2].toLowerCase());
            if (weather == null) {
                for (Map<String, Object> candidate : weathers.values()) {
                    if (seg[2].equals(String.valueOf(candidate.get("cityId")))) {
                        weather = candidate;
                    }
                }
            }
            if (weather == null) {
                throw new Refused(300000, "unknown city");
            }
            return envelope(OK, "success", weather);
        }
        if (method.equals("GET") && seg.length == 2 && seg[0].equals("watchfaces")) {
            return rows(watchfaceCategories.getOrDefault(seg[1], Collections.emptyList()));
        }
        if (method.equals("GET") && seg.length == 3 && path.startsWith("products/configs/")) {
            Map<String, Object> config = productConfigs.get(seg[2]);
            if (config == null) {
                throw new Refused(100110, "product not exist");
            }
            return envelope(OK, "success", config);
        }
        if (seg.length >= 3 && seg[0].equals("products") && seg[2].equals("watchfaces")) {
            return watchfaces(method, seg, headers);
        }
        throw new Refused(404, "not found: " + method + " " + path);
    }

    // ---- accounts and tokens ----

    private Account user(Headers headers) throws Refused {
        String accessToken = headers.getFirst("accessToken");
        if (accessToken == null || accessToken.isEmpty()) {
            throw new Refused(40001, "token empty");
        }
        Token token = tokens.get(accessToken);
        if (token == null) {
            throw new Refused(40002, "token invalid");
        }
        Account account = accounts.get(token.userId);
        if (account == null) {
            throw new Refused(40000, "login invalid");
        }
        if (token.expiresAt < System.currentTimeMillis()) {
            throw new Refused(40003, "token expired");
        }
        return account;
    }

    private Map<String, Object> signedIn(Account account) {
        String accessToken = UUID.randomUUID().toString().replace("-", "");
        tokens.put(accessToken, new Token(account.id, System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", account.id);
        data.put("account", account.email);
        data.put("email", account.email);
        data.put("phone", null);
        data.put("userInfoId", String.valueOf(account.id));
        data.put("info", new HashMap<>(account.info));
        data.put("accessToken", accessToken);
        return envelope(OK, "success", data);
    }

    private synchronized Account newAccount() {
        Account account = new Account();
        account.id = ++nextUserId;
        accounts.put(account.id, account);
        return account;
    }

    private Account byEmail(Object email) {
        for (Account account : accounts.values()) {
            if (account.email != null && account.email.equalsIgnoreCase(String.valueOf(email))) {
                return account;
            }
        }
        return null;
    }

    private Object login(Map<String, Object> body) throws Refused {
        Account account = byEmail(body.get("email"));
        if (account == null || !account.password.equals(body.get("password"))) {
            throw new Refused(200102, "email or password wrong");
        }
        return signedIn(account);
    }

    private Object register(Map<String, Object> body) throws Refused {
        String email = (String) body.get("email");
        String password = (String) body.get("password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Refused(200120, "email format wrong");
        }
        if (password == null || password.isEmpty()) {
            throw new Refused(300000, "params error");
        }
        synchronized (this) {
            if (byEmail(email) != null) {
                throw new Refused(200200, "user already exists");
            }
            Account account = newAccount();
            account.email = email;
            account.password = password;
            return signedIn(account);
        }
    }

    private synchronized Object thirdLogin(Map<String, Object> body) throws Refused {
        if (body.get("source") == null || body.get("uid") == null) {
            throw new Refused(300000, "params error");
        }
        String key = body.get("source") + ":" + body.get("uid");
        for (Account account : accounts.values()) {
            if (key.equals(account.thirdKey)) {
                return signedIn(account);
            }
        }
        Account account = newAccount();
        account.thirdKey = key;
        if (body.get("name") != null) {
            account.info.put("name", body.get("name"));
        }
        return signedIn(account);
    }

    private Object sendResetCode(Map<String, Object> body) throws Refused {
        Account account = byEmail(body.get("email"));
        if (account == null) {
            throw new Refused(200103, "user not exists");
        }
        resetCodes.put(account.email, String.format("%06d", random.nextInt(1000000)));
        return envelope(OK, "success");
    }

    private Object resetPassword(Map<String, Object> body) throws Refused {
        Account account = byEmail(body.get("email"));
        if (account == null) {
            throw new Refused(200103, "user not exists");
        }
        if (body.get("code") == null || !body.get("code").equals(resetCodes.get(account.email))) {
            throw new Refused(200141, "code invalid");
        }
        resetCodes.remove(account.email);
        account.password = (String) body.get("password");
        return envelope(OK, "success");
    }

    private Object changePassword(Account account, Map<String, Object> body) throws Refused {
        if (account.password == null || !account.password.equals(body.get("currentPassword"))) {
            throw new Refused(200401, "password wrong");
        }
        if (account.password.equals(body.get("password"))) {
            throw new Refused(200402, "password same");
        }
        account.password = (String) body.get("password");
        return envelope(OK, "success");
    }

    private Object changeInfo(Account account, Map<String, Object> body) {
        body.remove("customerCode");
        body.remove("locale");
        for (Map.Entry<String, Object> entry : body.entrySet()) {
            if (entry.getValue() == null) {
                account.info.remove(entry.getKey());
            } else {
                account.info.put(entry.getKey(), entry.getValue());
            }
        }
        return envelope(OK, "success");
    }

    private Object deleteAccount(Account account) {
        accounts.remove(account.id);
        binds.remove(account.id);
        likes.remove(account.id);
        for (Map<Long, Map<String, Map<String, Object>>> byUser : records.values()) {
            byUser.remove(account.id);
        }
        return envelope(OK, "success");
    }

    private Object cleanData(Account account, Map<String, Object> body) {
        for (Map<Long, Map<String, Map<String, Object>>> byUser : records.values()) {
            Map<String, Map<String, Object>> byKey = byUser.get(account.id);
            if (byKey != null) {
                byKey.values().removeIf(record -> String.valueOf(body.get("deviceId")).equals(record.get("deviceId")));
            }
        }
        return envelope(OK, "success");
    }

    // ---- devices ----

    private Object bind(Account account, Map<String, Object> body) throws Refused {
        if (body.get("deviceId") == null) {
            throw new Refused(300000, "params error");
        }
        body.put("userId", account.id);
        body.put("bindDate", System.currentTimeMillis());
        binds.put(account.id, body);
        return envelope(OK, "success");
    }

    private Object firmwareUpgrade(Map<String, Object> body) {
        Map<String, Object> upgrade = firmwareUpgrades.get(String.valueOf(body.get("productCode")));
        Long currentBuild = number(body.get("currentBuild"));
        Long build = upgrade == null ? null : number(upgrade.get("build"));
        if (upgrade == null || (currentBuild != null && build != null && build <= currentBuild)) {
            return envelope(OK, "success", null);
        }
        return envelope(OK, "success", upgrade);
    }

    // ---- health records ----

    private Object upload(String kind, String listKey, String timeField, Account account, Map<String, Object> body)
            throws Refused {
        Object list = body.get(listKey);
        if (!(list instanceof List)) {
            throw new Refused(300000, "params error");
        }
        Map<String, Map<String, Object>> byKey = records.computeIfAbsent(kind, k -> new ConcurrentHashMap<>())
                .computeIfAbsent(account.id, k -> new ConcurrentHashMap<>());
        for (Object item : (List<?>) list) {
            @SuppressWarnings("unchecked")
            Map<String, Object> record = (Map<String, Object>) item;
            byKey.put(record.get("deviceId") + "_" + record.get(timeField), record);
        }
        return envelope(OK, "success");
    }

    private Object download(String kind, String timeField, Account account, Map<String, Object> body) {
        long start = number(body.get("startTime"));
        long end = number(body.get("endTime"));
        List<Map<String, Object>> found = new ArrayList<>();
        Map<String, Map<String, Object>> byKey = records.getOrDefault(kind, Collections.emptyMap()).get(account.id);
        if (byKey != null) {
            for (Map<String, Object> record : byKey.values()) {
                Long time = number(record.get(timeField));
                if (String.valueOf(body.get("deviceId")).equals(record.get("deviceId"))
                        && time != null && time >= start && time < end) {
                    found.add(record);
                }
            }
        }
        found.sort((a, b) -> Long.compare(number(a.get(timeField)), number(b.get(timeField))));
        return rows(found);
    }

    private Object uploadDays(Account account, String deviceId) {
        Set<Long> days = new HashSet<>();
        Map<String, Map<String, Object>> byKey = records.getOrDefault("sports", Collections.emptyMap()).get(account.id);
        if (byKey != null) {
            for (Map<String, Object> record : byKey.values()) {
                Long time = number(record.get("time"));
                Long offset = number(record.get("timezoneOffset"));
                if (String.valueOf(deviceId).equals(record.get("deviceId")) && time != null) {
                    days.add((time + (offset == null ? 0 : offset)) / TimeUnit.DAYS.toMillis(1));
                }
            }
        }
        Map<String, Object> data = new HashMap<>();
        data.put("uploadDays", days.size());
        return envelope(OK, "success", data);
    }

    // ---- watchfaces ----

    private Object watchfaces(String method, String[] seg, Headers headers) throws Refused {
        String deviceType = seg[1];
        List<Map<String, Object>> all = watchfaces.getOrDefault(deviceType, Collections.emptyList());
        if (seg.length == 3 && method.equals("GET")) {
            Set<String> liked = headers.getFirst("accessToken") == null
                    ? Collections.emptySet() : likes.getOrDefault(user(headers).id, Collections.emptySet());
            return rows(withLike(all, liked, false));
        }
        if (seg.length < 4 || !seg[3].equals("likes")) {
            throw new Refused(404, "not found");
        }
        Account account = user(headers);
        Set<String> liked = likes.computeIfAbsent(account.id, k -> ConcurrentHashMap.newKeySet());
        if (seg.length == 5 && method.equals("PUT")) {
            liked.add(seg[4]);
        } else if (seg.length == 5 && method.equals("DELETE")) {
            liked.remove(seg[4]);
        } else if (seg.length != 4 || !method.equals("GET")) {
            throw new Refused(404, "not found");
        }
        return rows(withLike(all, liked, true));
    }

    private static List<Map<String, Object>> withLike(List<Map<String, Object>> all, Set<String> liked, boolean onlyLiked) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> watchface : all) {
            boolean like = liked.contains(String.valueOf(watchface.get("id")));
            if (like || !onlyLiked) {
                Map<String, Object> row = new LinkedHashMap<>(watchface);
                row.put("like", like);
                result.add(row);
            }
        }
        return result;
    }

    // ---- weather ----

    private Object weatherNear(Map<String, Object> body) throws Refused {
        Double latitude = decimal(body.get("latitude"));
        Double longitude = decimal(body.get("longitude"));
        Map<String, Object> nearest = null;
        double best = Double.MAX_VALUE;
        for (Map<String, Object> weather : weathers.values()) {
            Double lat = decimal(weather.get("latitude"));
            Double lon = decimal(weather.get("longitude"));
            if (latitude != null && longitude != null && lat != null && lon != null) {
                double distance = (lat - latitude) * (lat - latitude) + (lon - longitude) * (lon - longitude);
                if (distance < best) {
                    best = distance;
                    nearest = weather;
                }
            }
        }
        if (nearest == null) {
            throw new Refused(300000, "no weather for this place");
        }
        return envelope(OK, "success", nearest);
    }

    private Object findCities(Map<String, Object> body) {
        String name = String.valueOf(body.get("name")).toLowerCase();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> city : cities) {
            if (String.valueOf(city.get("name")).toLowerCase().contains(name)) {
                found.add(city);
            }
        }
        return rows(found);
    }

    // ---- files ----

    private Object upload(byte[] rawBody, Headers headers) throws Refused {
        String contentType = String.valueOf(headers.getFirst("Content-Type"));
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            throw new Refused(300000, "not multipart");
        }
        byte[] delimiter = ("--" + contentType.substring(at + "boundary=".length()).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        int partStart = indexOf(rawBody, delimiter, 0);
        while (partStart >= 0) {
            int headersStart = partStart + delimiter.length + 2;
            int headersEnd = indexOf(rawBody, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(rawBody, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String partHeaders = new String(rawBody, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            if (partHeaders.contains("name=\"file\"")) {
                int nameAt = partHeaders.indexOf("filename=\"");
                String fileName = nameAt < 0 ? "file"
                        : partHeaders.substring(nameAt + 10, partHeaders.indexOf('"', nameAt + 10));
                Map<String, Object> data = new HashMap<>();
                data.put("url", putFile(fileName, Arrays.copyOfRange(rawBody, headersEnd + 4, next - 2)));
                return envelope(OK, "success", data);
            }
            partStart = next;
        }
        throw new Refused(300000, "no file part");
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- helpers ----

    private static Map<String, Object> envelope(int code, String msg) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", code);
        envelope.put("msg", msg);
        return envelope;
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> envelope = envelope(code, msg);
        envelope.put("data", data);
        return envelope;
    }

    private static Map<String, Object> rows(List<Map<String, Object>> rows) {
        Map<String, Object> envelope = envelope(OK, "success");
        envelope.put("rows", rows);
        envelope.put("total", rows.size());
        return envelope;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> body(byte[] rawBody) throws Refused {
        try {
            return rawBody.length == 0 ? new HashMap<>() : json.readValue(rawBody, Map.class);
        } catch (IOException e) {
            throw new Refused(300000, "params error");
        }
    }

    private static Long number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? null : Long.parseLong(value.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Double decimal(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? null : Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
