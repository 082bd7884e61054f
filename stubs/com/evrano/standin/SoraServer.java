// Stand-in for the SDK's servers (the login host of SdkEngine, the pay host of PayEngine and the
// reporting host of the qitian core's NetworkClient), which cannot be had here: one small HTTP
// server on 127.0.0.1 keeping accounts, codes, tokens, real-name state, orders and logs in memory.
// Every request of the login and pay hosts must carry a valid signature of a known app.
// The system property sora.server.url points the three clients at it; start it with
// SoraServer.start(port) or on its own: main [port].
package com.evrano.standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SoraServer {
    public static final String URL_PROPERTY = "sora.server.url";
    static final int OK = 200;
    static final int BAD_SIGNATURE = 4001;
    static final int BAD_REQUEST = 4002;
    static final int NOT_FOUND = 4004;
    static final int NOT_LOGGED_IN = 4010;
    static final int REFUSED = 4030;
    static final int CONFLICT = 4090;
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;

    /** A game registered at the servers. */
    public static class App {
        final String secret;
        /** Whether players other than visitors must pass the real-name check. */
        public volatile boolean realNameRequired = true;
        /** Ad channels (iaa types) and the parameters of each, by iaa_type_id. */
        public final Map<Integer, String[]> adChannels = new ConcurrentHashMap<>();

        App(String appId, String secret) {
            this.secret = secret;
            adChannels.put(1, new String[]{"Game9", "9Game NGA",
                    "{\"app_id\":\"nga-" + appId + "\",\"reward_ad_id\":\"reward-" + appId + "\"}"});
        }
    }

    static class Account {
        final String userId;
        final String name;
        final boolean visitor;
        volatile String password;
        volatile String realName = "";
        volatile String idCard = "";

        Account(String userId, String name, String password, boolean visitor) {
            this.userId = userId;
            this.name = name;
            this.password = password;
            this.visitor = visitor;
        }
    }

    /** An answer other than success: its code and message. */
    static class Refusal extends Exception {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(10000);
    private final HttpServer http;
    private final Map<String, App> apps = new ConcurrentHashMap<>();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    /** The orders' apps by order id, and the apps' developer order ids. */
    private final Map<String, String> orders = new ConcurrentHashMap<>();
    private final Set<String> developerOrders = ConcurrentHashMap.newKeySet();
    private final List<String> logs = new CopyOnWriteArrayList<>();

    private SoraServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "sora-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/", this::handle);
    }

    /** Starts a server on the port (0: any free port) that knows the app 1001 of the manifest. */
    public static SoraServer start(int port) throws IOException {
        SoraServer server = new SoraServer(port);
        server.addApp("1001", "sora-demo-secret");
        server.http.start();
        System.out.println("SoraServer listening on " + server.url());
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public App addApp(String appId, String secret) {
        App app = new App(appId, secret);
        apps.put(appId, app);
        return app;
    }

    public App app(String appId) {
        return apps.get(appId);
    }

    /** The last code sent (by SMS or mail, here printed) to a phone number or an email address. */
    public String lastCode(String target) {
        return lastCodes.get(target);
    }

    /** What the server logged, in order: reports, pay callbacks; each "path body". */
    public List<String> logs() {
        return logs;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object data;
        int code = OK;
        String msg = "ok";
        try {
            if (path.startsWith("/game/")) {
                data = report(path, body);
            } else {
                String appId = checkSignature(exchange, body);
                JsonObject params = "POST".equals(exchange.getRequestMethod()) && !body.isEmpty()
                        ? JsonParser.parseString(body).getAsJsonObject() : query(exchange);
                data = route(exchange.getRequestMethod(), path, params, appId, session(exchange));
            }
        } catch (Refusal refusal) {
            data = null;
            code = refusal.code;
            msg = refusal.getMessage();
        } catch (RuntimeException e) {
            data = null;
            code = BAD_REQUEST;
            msg = "bad request: " + e.getMessage();
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object route(String method, String path, JsonObject p, String appId, Account user) throws Refusal {
        switch (method + " " + path) {
            case "POST /sdk/account-login": return accountLogin(appId, p);
            case "POST /sdk/account-register": return register(p);
            case "POST /sdk/login-or-register": return registerAndLogin(appId, p);
            case "POST /sdk/phone-code": return sendCode(text(p, "phone"), "phone");
            case "POST /sdk/email-code": return emailCode(p);
            case "POST /sdk/phone-login": return phoneLogin(appId, p);
            case "POST /sdk/visitor": return visitorLogin(appId, p);
            case "POST /sdk/oauth-login": return oauthLogin(appId, p);
            case "GET /sdk/login-type-list": return loginTypes();
            case "POST /sdk/update-passwd": return modifyPassword(p);
            case "POST /sdk/email-change-passwd": return emailModifyPassword(p);
            case "GET /sdk/auth/user-info": return userInfo(loggedIn(user));
            case "POST /sdk/auth/realname-auth": return realNameAuth(loggedIn(user), p);
            case "GET /v1/pay-type-list": return payTypes();
            case "GET /v1/iaa-type-list": return adChannels(appId);
            case "GET /v1/iaa-type-config": return adParams(appId, p);
            case "POST /v1/create-prepare-order": return prepareOrder(appId, loggedIn(user), p);
            default:
                if (method.equals("POST") && path.startsWith("/api/client-callback/")) {
                    return clientCallback(appId, path, p);
                }
                throw new Refusal(NOT_FOUND, "no such path: " + method + " " + path);
        }
    }

    private JsonObject query(HttpExchange exchange) {
        JsonObject params = new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) return params;
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return params;
    }

    // ---- signature and session ----

    /** The signing app's id; the signature covers algorithm, timestamp, app id and the body. */
    private String checkSignature(HttpExchange exchange, String body) throws Refusal {
        String algorithm = header(exchange, "sign-algorithm");
        String appId = header(exchange, "sign-appid");
        String stamp = header(exchange, "sign-timestamp");
        String signature = header(exchange, "sign-signature");
        App app = apps.get(appId);
        if (app == null) throw new Refusal(BAD_SIGNATURE, "unknown app: " + appId);
        if (!"HMAC-SHA256".equals(algorithm)) throw new Refusal(BAD_SIGNATURE, "unsupported sign algorithm: " + algorithm);
        long seconds;
        try {
            seconds = Long.parseLong(stamp);
        } catch (NumberFormatException e) {
            throw new Refusal(BAD_SIGNATURE, "bad sign timestamp");
        }
        if (Math.abs(System.currentTimeMillis() / 1000 - seconds) > 300) throw new Refusal(BAD_SIGNATURE, "sign timestamp expired");
        String signed = "POST".equals(exchange.getRequestMethod()) ? body : "";
        if (!hmac(app.secret, algorithm + "\n" + stamp + "\n" + appId + "\n" + signed).equals(signature)) {
            throw new Refusal(BAD_SIGNATURE, "signature mismatch");
        }
        return appId;
    }

    private static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    private Account session(HttpExchange exchange) {
        String userId = sessions.get(header(exchange, "Authorization"));
        return userId == null ? null : accounts.get(userId);
    }

    private static Account loggedIn(Account user) throws Refusal {
        if (user == null) throw new Refusal(NOT_LOGGED_IN, "not logged in");
        return user;
    }

    // ---- login ----

    private Map<String, Object> loginData(String appId, Account account, String platformParams) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, account.userId);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("real_name", !account.realName.isEmpty());
        data.put("user_id", account.userId);
        data.put("need_realname", apps.get(appId).realNameRequired && !account.visitor);
        data.put("platform_params", platformParams);
        return data;
    }

    private Account create(String name, String password, boolean visitor) {
        Account account = new Account(String.valueOf(ids.incrementAndGet()), name, password, visitor);
        accounts.put(account.userId, account);
        return account;
    }

    private Account byName(String name) {
        for (Account account : accounts.values()) {
            if (account.name.equals(name)) return account;
        }
        return null;
    }

    private static String text(JsonObject p, String name) throws Refusal {
        JsonElement value = p.get(name);
        if (value == null || value.isJsonNull() || value.getAsString().isBlank()) {
            throw new Refusal(BAD_REQUEST, name + " is empty");
        }
        return value.getAsString().trim();
    }

    private static void checkPassword(String password, String confirm) throws Refusal {
        if (password.length() < 3 || password.length() > 30) throw new Refusal(BAD_REQUEST, "password must be 3 to 30 characters");
        if (!password.equals(confirm)) throw new Refusal(BAD_REQUEST, "the passwords differ");
    }

    private Object accountLogin(String appId, JsonObject p) throws Refusal {
        Account account = byName(text(p, "account"));
        if (account == null || account.password == null || !account.password.equals(text(p, "password"))) {
            throw new Refusal(REFUSED, "wrong account or password");
        }
        return loginData(appId, account, "");
    }

    private Object register(JsonObject p) throws Refusal {
        String name = text(p, "account");
        String password = text(p, "password");
        if (name.length() < 3 || name.length() > 30) throw new Refusal(BAD_REQUEST, "account must be 3 to 30 characters");
        checkPassword(password, text(p, "password_confirm"));
        synchronized (this) {
            if (byName(name) != null) throw new Refusal(CONFLICT, "account already exists");
            return Map.of("user_id", create(name, password, false).userId);
        }
    }

    private Object registerAndLogin(String appId, JsonObject p) throws Refusal {
        Account account = byName(text(p, "account"));
        if (account == null) {
            register(p);
            account = byName(text(p, "account"));
        } else if (account.password == null || !account.password.equals(text(p, "password"))) {
            throw new Refusal(REFUSED, "wrong account or password");
        }
        return loginData(appId, account, "");
    }

    private Object sendCode(String target, String kind) throws Refusal {
        if (kind.equals("phone") && !target.matches("1[3-9]\\d{9}")) throw new Refusal(BAD_REQUEST, "not a phone number");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(target, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFETIME_MS)});
        lastCodes.put(target, code);
        System.out.println("SoraServer: " + kind + " code for " + target + ": " + code);
        return Map.of(kind, target, "expires_in", CODE_LIFETIME_MS / 1000);
    }

    private Object emailCode(JsonObject p) throws Refusal {
        String email = text(p, "email");
        if (byName(email) == null) throw new Refusal(NOT_FOUND, "no account with this email");
        return sendCode(email, "email");
    }

    /** A code is good once, for five minutes. */
    private void useCode(String target, String code) throws Refusal {
        String[] sent = codes.get(target);
        if (sent == null || !sent[0].equals(code) || System.currentTimeMillis() > Long.parseLong(sent[1])) {
            throw new Refusal(REFUSED, "wrong or expired code");
        }
        codes.remove(target);
    }

    private Object phoneLogin(String appId, JsonObject p) throws Refusal {
        String phone = text(p, "phone");
        useCode(phone, text(p, "code"));
        Account account;
        synchronized (this) {
            account = byName(phone);
            if (account == null) account = create(phone, null, false);
        }
        return loginData(appId, account, "");
    }

    private Object visitorLogin(String appId, JsonObject p) throws Refusal {
        String name = "visitor:" + text(p, "device_id");
        Account account;
        synchronized (this) {
            account = byName(name);
            if (account == null) account = create(name, null, true);
        }
        return loginData(appId, account, "");
    }

    private Object oauthLogin(String appId, JsonObject p) throws Refusal {
        int typeId = p.get("login_type_id").getAsInt();
        String name = "oauth" + typeId + ":" + text(p, "access_token");
        Account account;
        synchronized (this) {
            account = byName(name);
            if (account == null) account = create(name, null, false);
        }
        JsonObject platform = new JsonObject();
        platform.addProperty("account_id", "p" + account.userId);
        return loginData(appId, account, platform.toString());
    }

    private Object loginTypes() {
        List<Map<String, Object>> types = new ArrayList<>();
        String[] names = {"visitor", "account", "google", "facebook", "taptap"};
        for (int i = 0; i < names.length; i++) {
            types.add(Map.of("id", i + 1, "name", names[i], "icon", "", "otype", names[i]));
        }
        return types;
    }

    private Object modifyPassword(JsonObject p) throws Refusal {
        Account account = byName(text(p, "account"));
        if (account == null || account.password == null || !account.password.equals(text(p, "old_password"))) {
            throw new Refusal(REFUSED, "wrong account or password");
        }
        String password = text(p, "new_password");
        checkPassword(password, text(p, "new_password_confirm"));
        account.password = password;
        return Map.of("user_id", account.userId);
    }

    private Object emailModifyPassword(JsonObject p) throws Refusal {
        String email = text(p, "email");
        Account account = byName(email);
        if (account == null) throw new Refusal(NOT_FOUND, "no account with this email");
        String password = text(p, "password");
        checkPassword(password, text(p, "password_confirm"));
        useCode(email, text(p, "code"));
        account.password = password;
        return Map.of("user_id", account.userId);
    }

    private Object userInfo(Account user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", "");
        data.put("is_visitor", user.visitor ? 1 : 0);
        data.put("user_id", user.userId);
        data.put("real_name", user.realName);
        return data;
    }

    /** Needs a name and an 18-character resident ID number with a right check character. */
    private Object realNameAuth(Account user, JsonObject p) throws Refusal {
        String name = text(p, "name");
        String idCard = text(p, "idcard").toUpperCase();
        if (!idCard.matches("\\d{17}[\\dX]")) throw new Refusal(BAD_REQUEST, "not an ID card number");
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (idCard.charAt(i) - '0') * weights[i];
        if ("10X98765432".charAt(sum % 11) != idCard.charAt(17)) throw new Refusal(REFUSED, "ID card number check failed");
        user.realName = name;
        user.idCard = idCard;
        return Map.of("user_id", user.userId);
    }

    // ---- pay and ads ----

    private static final String[][] PAY_TYPES = {{"alipay", "Alipay"}, {"wechat", "WeChat Pay"}, {"google", "Google Play"}};

    private Object payTypes() {
        List<Map<String, Object>> types = new ArrayList<>();
        for (int i = 0; i < PAY_TYPES.length; i++) {
            types.add(Map.of("pay_type_icon", "", "pay_type_id", i + 1, "pay_type_name", PAY_TYPES[i][1], "pay_type", PAY_TYPES[i][0]));
        }
        return types;
    }

    private Object adChannels(String appId) {
        List<Map<String, Object>> channels = new ArrayList<>();
        apps.get(appId).adChannels.forEach((id, channel) ->
                channels.add(Map.of("iaa_type", channel[0], "iaa_type_id", id, "iaa_type_name", channel[1])));
        return channels;
    }

    private Object adParams(String appId, JsonObject p) throws Refusal {
        String[] channel = apps.get(appId).adChannels.get(Integer.parseInt(text(p, "iaa_type_id")));
        if (channel == null) throw new Refusal(NOT_FOUND, "no such ad channel");
        return Map.of("iaa_type", channel[0], "iaa_params", channel[2]);
    }

    /**
     * A platform order (with platform_extra_params) gets prepare data for the platform's own
     * payment, signed with the app's secret.
     */
    private Object prepareOrder(String appId, Account user, JsonObject p) throws Refusal {
        int payTypeId = p.get("pay_type_id").getAsInt();
        if (payTypeId < 1 || payTypeId > PAY_TYPES.length) throw new Refusal(NOT_FOUND, "no such pay type");
        if (!user.userId.equals(p.get("login_user_id").getAsString())) throw new Refusal(REFUSED, "the order is not the logged-in user's");
        int price = p.get("price").getAsInt();
        if (price <= 0) throw new Refusal(BAD_REQUEST, "price must be positive");
        String developerOrderId = text(p, "developer_order_id");
        String product = text(p, "product");
        if (!developerOrders.add(appId + "/" + developerOrderId)) throw new Refusal(CONFLICT, "the order already exists");
        String orderId = "SO" + ids.incrementAndGet();
        orders.put(orderId, appId);
        String prepareId;
        JsonElement extra = p.get("platform_extra_params");
        if (extra != null && !extra.getAsString().isBlank()) {
            JsonObject prepare = new JsonObject();
            prepare.addProperty("callback_info", orderId);
            prepare.addProperty("notify_url", url() + "/api/platform-notify/" + appId);
            prepare.addProperty("sign_type", "MD5");
            prepare.addProperty("sign", md5(orderId + price + extra.getAsString() + apps.get(appId).secret));
            prepareId = prepare.toString();
        } else {
            prepareId = "prepare-" + hmac(apps.get(appId).secret, orderId).substring(0, 16);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_id", orderId);
        data.put("product_id", product);
        data.put("prepare_id", prepareId);
        data.put("price", price);
        return data;
    }

    private Object clientCallback(String appId, String path, JsonObject p) throws Refusal {
        String[] parts = path.split("/");
        if (parts.length != 5 || !parts[3].equals(appId)) throw new Refusal(REFUSED, "the callback is not the signing app's");
        String orderId = text(p, "pay_order_id");
        text(p, "in_app_purchase_data");
        text(p, "in_app_data_signature");
        if (!appId.equals(orders.get(orderId))) throw new Refusal(NOT_FOUND, "no such order");
        logs.add(path + " " + p);
        return Map.of("order_id", orderId);
    }

    private Object report(String path, String body) throws Refusal {
        if (!path.equals("/game/game_init") && !path.equals("/game/game_log")) throw new Refusal(NOT_FOUND, "no such path: " + path);
        JsonParser.parseString(body).getAsJsonObject();
        logs.add(path + " " + body);
        return null;
    }

    // ---- digests ----

    static String hmac(String secret, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String text) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
