/*
 * A stand-in for the app's server (the real one cannot be had): a plain HTTP server on loopback that
 * answers the app's endpoints (http/ApiService, api/ApiSubService, the update check and the files the
 * notices point to) at the same paths, form fields and envelope ({"header":{"returnCode","msg"},"data"}).
 * It keeps its state in memory, seeded from seed.json beside this class; every answer is computed
 * from the request and that state. The SMS gateway is stood in for by printing each code on the console.
 */
package com.galbeno.cdtec.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public class ServerStandIn {

    /** 返回码：成功 */
    public static final String OK = "0";
    /** 返回码：登录失效（app 弹出重新登录） */
    public static final String TOKEN_INVALID = "5000";
    /** 返回码：业务错误 */
    public static final String FAIL = "1";

    /** One answer to a request; data goes to the envelope's data. */
    public interface Endpoint {
        Object answer(Call call);
    }

    /** A refused request: the envelope carries this code and message. */
    public static class Failure extends RuntimeException {
        final String code;

        public Failure(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A registered user. */
    public static class User {
        public final String userId;
        public final String telephoneNum;
        public String accessToken;
        public String subscribeStatus = "00";

        User(String userId, String telephoneNum) {
            this.userId = userId;
            this.telephoneNum = telephoneNum;
        }
    }

    /** One request: its form fields and the user its token names. */
    public class Call {
        private final Map<String, String> fields;
        private final String token;

        Call(Map<String, String> fields, String token) {
            this.fields = fields;
            this.token = token;
        }

        /** A form field, "" when absent. */
        public String field(String name) {
            String v = fields.get(name);
            return v == null ? "" : v;
        }

        public int intField(String name, int defValue) {
            try {
                return Integer.parseInt(field(name));
            } catch (NumberFormatException e) {
                return defValue;
            }
        }

        /** The user of the X-AUTH-TOKEN header; an unknown or dropped token is answered with 5000. */
        public User user() {
            User user = token == null ? null : usersByToken.get(token);
            if (user == null) throw new Failure(TOKEN_INVALID, "登录已失效，请重新登录");
            return user;
        }
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Consumer<String>> userRemovedListeners = new ArrayList<>();
    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, String> codesByPhone = new HashMap<>();
    private final List<JsonObject> notices = new ArrayList<>();
    private JsonObject seed;
    private HttpServer http;
    private int userCount;
    /** The update check (app/selectVersion): tests publish releases through it. */
    public final UpdateEndpoints updates;

    public ServerStandIn() {
        seed = loadSeed();
        byte[] pdf = readResource("notice.pdf");
        LocalDateTime today = LocalDate.now().atTime(9, 0);
        for (JsonElement element : seed.getAsJsonArray("notices")) {
            JsonObject notice = element.getAsJsonObject().deepCopy();
            LocalDateTime time = today.minusDays(notice.remove("daysAgo").getAsInt());
            notice.addProperty("bulletinCreateTime", time.format(TIME));
            String file = notice.get("downloadUrl").getAsString();
            serveFile(file, file.endsWith(".pdf") ? pdf : webPage(notice));
            notices.add(notice);
        }
        registerUserEndpoints();
        updates = new UpdateEndpoints(this);
        new SubscriptionEndpoints(this);
        new NoticeEndpoints(this);
    }

    /** The notice catalogue: the seed's notices, each published daysAgo days before today. */
    public List<JsonObject> notices() {
        return notices;
    }

    /** A path of this server as the app sees it. */
    public String absolute(String path) {
        return baseUrl() + path;
    }

    private static byte[] webPage(JsonObject notice) {
        String title = notice.get("title").getAsString();
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + notice.get("content").getAsString() + "</p></body></html>")
                .getBytes(StandardCharsets.UTF_8);
    }

    /** Starts on loopback; port 0 takes a free port. */
    public ServerStandIn start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        System.out.println("[server] stand-in listening on " + baseUrl());
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** The address the app uses as ApiConfig.BASE_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The seed data (platforms, notices, regions, version ...). */
    public JsonObject seed() {
        return seed;
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** PagingBean: page current (from 1) of size rows, the counts as strings. */
    public Map<String, Object> page(Call call, List<? extends JsonElement> all) {
        int size = Math.max(1, call.intField("size", 10));
        int current = Math.max(1, call.intField("current", 1));
        int from = Math.min(all.size(), (current - 1) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("current", String.valueOf(current));
        page.put("size", String.valueOf(size));
        page.put("total", String.valueOf(all.size()));
        page.put("pages", String.valueOf((all.size() + size - 1) / size));
        page.put("records", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        return page;
    }

    /** Serves bytes by GET at this path (relative to the base address). */
    public void serveFile(String path, byte[] content) {
        files.put(path, content);
    }

    /** Called with the user id when a user cancels the account, so each part drops that user's data. */
    public void onUserRemoved(Consumer<String> listener) {
        userRemovedListeners.add(listener);
    }

    /** The last code sent to this phone: what the user reads in the SMS. */
    public String lastCode(String phone) {
        return codesByPhone.get(phone);
    }

    private void registerUserEndpoints() {
        on("common/sendPhoneCheckCode", call -> {
            String phone = call.field("telephoneNum");
            if (!phone.matches("1\\d{10}")) throw new Failure(FAIL, "手机号格式不正确");
            String code = String.format("%06d", random.nextInt(1000000));
            codesByPhone.put(phone, code);
            System.out.println("[server] SMS to " + phone + ": 验证码 " + code);
            return null;
        });
        on("user/personalRegister", call -> {
            String phone = call.field("telephoneNum");
            checkCode(phone, call.field("checkCode"));
            User user = usersByPhone.get(phone);
            if (user == null) {
                user = new User(String.valueOf(++userCount), phone);
                usersByPhone.put(phone, user);
            }
            usersByToken.remove(user.accessToken);
            user.accessToken = UUID.randomUUID().toString();
            usersByToken.put(user.accessToken, user);
            Map<String, String> info = new LinkedHashMap<>();
            info.put("userId", user.userId);
            info.put("telephoneNum", user.telephoneNum);
            info.put("accessToken", user.accessToken);
            info.put("subscribeStatus", user.subscribeStatus);
            info.put("deviceName", call.field("deviceName"));
            info.put("headPortraitUrl", "");
            return info;
        });
        on("user/logout", call -> {
            usersByToken.remove(call.user().accessToken);
            return null;
        });
        on("user/cancelUser", call -> {
            User user = call.user();
            checkCode(user.telephoneNum, call.field("checkCode"));
            usersByToken.remove(user.accessToken);
            usersByPhone.remove(user.telephoneNum);
            for (Consumer<String> listener : userRemovedListeners) listener.accept(user.userId);
            return null;
        });
    }

    /** A code is good once: for the phone it was sent to. */
    private void checkCode(String phone, String code) {
        String sent = codesByPhone.get(phone);
        if (sent == null || !sent.equals(code)) throw new Failure(FAIL, "验证码错误");
        codesByPhone.remove(phone);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            byte[] file = files.get(path);
            if (file != null) {
                send(exchange, 200, contentType(path), file);
                return;
            }
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null || !"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call(parseForm(readAll(exchange.getRequestBody())),
                    exchange.getRequestHeaders().getFirst("X-AUTH-TOKEN"));
            String code = OK;
            String msg = "成功";
            Object data;
            try {
                data = endpoint.answer(call);
            } catch (Failure f) {
                code = f.code;
                msg = f.getMessage();
                data = null;
            }
            Map<String, Object> header = new LinkedHashMap<>();
            header.put("returnCode", code);
            header.put("msg", msg);
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("header", header);
            envelope.put("data", data);
            send(exchange, 200, "application/json; charset=utf-8",
                    gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static String contentType(String path) {
        if (path.endsWith(".html")) return "text/html; charset=utf-8";
        if (path.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(byte[] body) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String text = new String(body, StandardCharsets.UTF_8);
        if (text.isEmpty()) return fields;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            fields.put(name, value);
        }
        return fields;
    }

    private static JsonObject loadSeed() {
        return JsonParser.parseString(new String(readResource("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] readResource(String name) {
        try (InputStream in = ServerStandIn.class.getResourceAsStream(name)) {
            return readAll(in);
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }

    /** Runs the stand-in alone: {@code ServerStandIn [port]}. */
    public static void main(String[] args) throws IOException {
        new ServerStandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    }
}
