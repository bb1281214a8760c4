/*
 * Stand-in for the shop's backend (https://admin.shop-backend.example/, the server behind baselib/http/API.java, which
 * can't be had here): a small in-memory HTTP server on 127.0.0.1 that answers the app's "app/..." paths in the envelope
 * {"errno":0,"errmsg":"成功","data":...}, computing each answer from the request, the seed (seed.json) and its state.
 */
package com.torvatix.yuuko.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class ShopServer {

    /** One path's handler: returns the "data" of the reply (or an {@link Ok} to set errmsg too). */
    interface Handler {
        Object handle(Req r);
    }

    /** A reply whose errno is not 0. */
    static class ApiError extends RuntimeException {
        final int errno;

        ApiError(int errno, String msg) {
            super(msg);
            this.errno = errno;
        }
    }

    /** A successful reply with its own errmsg. */
    static class Ok {
        final String msg;
        final Object data;

        Ok(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    static ApiError fail(String msg) {
        return new ApiError(1, msg);
    }

    /** One request: its params (query, form, JSON or multipart, merged), files and caller. */
    static class Req {
        final String path;
        final JsonObject p = new JsonObject();
        final List<byte[]> files = new ArrayList<>();
        final List<String> fileNames = new ArrayList<>();
        String token = "";
        State state;

        Req(String path) {
            this.path = path;
        }

        String s(String k) {
            return Json.str(p, k).trim();
        }

        int i(String k) {
            return Json.i(p, k);
        }

        int i(String k, int def) {
            return s(k).isEmpty() ? def : i(k);
        }

        BigDecimal dec(String k) {
            return Json.dec(p, k);
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }

        /** A list of ids sent as a JSON array, "[1,2]", "1,2" or repeated params. */
        List<Integer> ints(String k) {
            List<Integer> out = new ArrayList<>();
            JsonElement e = p.get(k);
            if (e == null || e.isJsonNull()) {
                return out;
            }
            if (e.isJsonPrimitive()) {
                String s = e.getAsString().trim();
                if (s.startsWith("[")) {
                    e = JsonParser.parseString(s);
                } else {
                    for (String part : s.split("[,\\s]+")) {
                        if (!part.isEmpty()) {
                            out.add(new BigDecimal(part).intValue());
                        }
                    }
                    return out;
                }
            }
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) {
                    out.add(new BigDecimal(x.getAsString().trim()).intValue());
                }
            }
            return out;
        }

        /**
         * The logged-in caller. A visitor (no token) gets errno 1 with 请先登录; a token the stand-in doesn't know (or no
         * longer knows) gets errno 501, which the app turns into the login screen.
         */
        State.User user() {
            if (token.isEmpty()) {
                throw fail("请先登录");
            }
            State.User u = optUser();
            if (u == null) {
                throw new ApiError(501, "登录已失效，请重新登录");
            }
            return u;
        }

        State.User optUser() {
            return token.isEmpty() ? null : state.tokens.get(token);
        }
    }

    final State state;
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;
    private int port;

    public ShopServer() {
        this(0);
    }

    public ShopServer(int port) {
        this.port = port;
        this.state = State.load();
        AuthApi.register(this);
        HomeApi.register(this);
        GoodsApi.register(this);
        CartApi.register(this);
        OrderApi.register(this);
        UserApi.register(this);
        WalletApi.register(this);
        MarketApi.register(this);
        VoipApi.register(this);
        AgentApi.register(this);
    }

    /** Keeps an uploaded file and returns the URL it is served at. */
    String upload(byte[] bytes) {
        state.uploads.add(bytes);
        return PICS + "upload/" + (state.uploads.size() - 1);
    }

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = any free port). */
    public static ShopServer start(int port) {
        return new ShopServer(port).start();
    }

    public synchronized ShopServer start() {
        try {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        port = http.getAddress().getPort();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public int port() {
        return port;
    }

    /** The base the app prefixes to its paths ("app/..."); ends with "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    // ---- test accessors ----

    /** The last SMS code sent to this mobile (null if none). */
    public String lastSmsCode(String mobile) {
        return state.sms.get(mobile);
    }

    /** The answer of the image captcha with this key (null if none). */
    public String captchaAnswer(String key) {
        return state.captchas.get(key);
    }

    /** Registers a user directly (as the register screen would); returns the user. */
    public State.User registerUser(String mobile, String password) {
        return state.addUser(mobile, password);
    }

    /** Logs a user in directly; returns the token to put in SPUtils "token". */
    public String loginToken(String mobile) {
        return state.newToken(state.users.get(mobile));
    }

    public State.User user(String mobile) {
        return state.users.get(mobile);
    }

    /** The shop turns its home red-packet campaign on or off, as its back office would. */
    public void redPacketCampaign(boolean on) {
        synchronized (state) {
            state.conf("home").addProperty("redPacket", on);
        }
    }

    /** The shop ships a paid order (201 → 301), as its back office would. */
    public void shipOrder(String mobile, int orderId) {
        synchronized (state) {
            OrderApi.ship(state, state.users.get(mobile), orderId);
        }
    }

    /** The shop approves or refuses a refund request (see OrderApi.decideRefund). */
    public void decideRefund(String mobile, int orderId, boolean approve) {
        synchronized (state) {
            OrderApi.decideRefund(state.users.get(mobile), orderId, approve);
        }
    }

    /** The shop credits (or, negative, debits) a balance with a flow record, as its back office would. */
    public void credit(String mobile, String account, BigDecimal amount, String remark) {
        synchronized (state) {
            WalletApi.credit(state.users.get(mobile), account, amount, remark, "");
        }
    }

    /** Alipay's or WeChat's notice that the user paid this order (the app's own payment can't succeed here). */
    public void notifyPaid(String mobile, int orderId) {
        synchronized (state) {
            MarketApi.paidByNotice(state, state.users.get(mobile), orderId);
        }
    }

    /** The user's orders, newest first (orderId, orderStatus, goodsList …). */
    public List<JsonObject> orders(String mobile) {
        synchronized (state) {
            return new ArrayList<>(state.users.get(mobile).orders);
        }
    }

    /** The start-up config app/config/init answers (feature flags …); a test may change it. */
    public JsonObject config() {
        return state.conf("config");
    }

    /** The newest app version app/platform/appUpdateInfo offers (versionCode, versionName …); a test may change it. */
    public JsonObject appUpdate() {
        return state.conf("appUpdate");
    }

    public State state() {
        return state;
    }

    /** The paths called so far, in order (e.g. "app/home/indexV3"). */
    public List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    // ---- HTTP ----

    /** Pictures in the seed and uploads use this prefix; replies carry it rewritten to this server's base. */
    static final String PICS = "http://127.0.0.1/pic/";

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        if (path.startsWith("pic/")) {
            picture(ex, path.substring(4));
            return;
        }
        if (path.startsWith("download/")) {
            download(ex, path.substring(9));
            return;
        }
        if (path.startsWith("page/")) {
            page(ex, path.substring(5));
            return;
        }
        JsonObject reply;
        try {
            Req r = parse(ex, path);
            calls.add(path);
            Handler h = routes.get(path);
            if (h == null) {
                reply = envelope(404, "接口不存在: " + path, null);
            } else {
                synchronized (state) {
                    Object out = h.handle(r);
                    if (out instanceof Ok) {
                        reply = envelope(0, ((Ok) out).msg, ((Ok) out).data);
                    } else {
                        reply = envelope(0, "成功", out);
                    }
                }
            }
        } catch (ApiError e) {
            reply = envelope(e.errno, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = envelope(500, "服务器错误: " + e, null);
        }
        byte[] body = Json.GSON.toJson(reply).replace(PICS, baseUrl() + "pic/").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** An uploaded file, or a small generated picture (a colour picked from the name) for the seed's pictures. */
    private void picture(HttpExchange ex, String name) throws IOException {
        byte[] body;
        synchronized (state) {
            if (name.startsWith("upload/") && name.substring(7).matches("\\d+")
                    && Integer.parseInt(name.substring(7)) < state.uploads.size()) {
                body = state.uploads.get(Integer.parseInt(name.substring(7)));
            } else {
                java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
                java.awt.Graphics2D g = img.createGraphics();
                g.setColor(java.awt.Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.95f));
                g.fillRect(0, 0, 64, 64);
                g.dispose();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                javax.imageio.ImageIO.write(img, "png", out);
                body = out.toByteArray();
            }
        }
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /**
     * The installer file of a version (HomeApi.update gives its URL): a small package that Android reads as this app's, made
     * here by Debian's aapt from the app's manifest (its resources from the build's target/resources.ap_) under that version.
     */
    private void download(HttpExchange ex, String name) throws IOException {
        JsonObject v;
        synchronized (state) {
            v = HomeApi.release(state, name);
        }
        if (v == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        java.io.File apk = java.io.File.createTempFile("update", ".apk");
        byte[] body;
        try {
            Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml",
                    "-I", "/usr/share/android-framework-res/framework-res.apk", "-I", "target/resources.ap_",
                    "--version-code", Json.str(v, "versionCode"), "--version-name", Json.str(v, "versionName"), "--replace-version",
                    "-F", apk.getPath()).redirectErrorStream(true).start();
            String log = new String(readAll(aapt.getInputStream()), StandardCharsets.UTF_8);
            if (aapt.waitFor() != 0) {
                throw new IOException("aapt: " + log);
            }
            body = java.nio.file.Files.readAllBytes(apk.toPath());
        } catch (InterruptedException e) {
            throw new IOException(e);
        } finally {
            apk.delete();
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A page of the stand-in's own, built from the seed: "points" the points each level needs, "rights" each level's rights. */
    private void page(HttpExchange ex, String name) throws IOException {
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        synchronized (state) {
            if (name.equals("points")) {
                b.append("<h3>等级说明</h3>");
                for (JsonObject l : state.list("pointsLevels")) {
                    b.append("<p>").append(MarketApi.levelName(Json.i(l, "userLevel"))).append("：购物积分满").append(Json.str(l, "points"))
                            .append("</p>");
                }
            } else if (name.equals("rights")) {
                b.append("<h3>个人权益</h3>");
                for (JsonObject l : state.list("levelRights")) {
                    b.append("<p>").append(MarketApi.levelName(Json.i(l, "userLevel"))).append("：").append(Json.str(l, "rights"))
                            .append("</p>");
                }
            } else {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
        }
        byte[] body = b.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static JsonObject envelope(int errno, String msg, Object data) {
        return Json.obj("errno", errno, "errmsg", msg, "data", data);
    }

    private Req parse(HttpExchange ex, String path) throws IOException {
        Req r = new Req(path);
        r.state = state;
        String tok = ex.getRequestHeaders().getFirst("Jssd-Mall-Token");
        r.token = tok == null ? "" : tok.trim();
        form(r.p, ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            multipart(r, body, type);
        } else if (type.contains("json") || text.startsWith("{")) {
            if (!text.isEmpty()) {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                        r.p.add(en.getKey(), en.getValue());
                    }
                }
            }
        } else if (!text.isEmpty()) {
            form(r.p, text);
        }
        if (r.token.isEmpty() && r.has("token")) {
            r.token = r.s("token");
        }
        return r;
    }

    private static void put(JsonObject p, String k, String v) {
        JsonElement old = p.get(k);
        if (old == null) {
            p.addProperty(k, v);
        } else {
            JsonArray a;
            if (old.isJsonArray()) {
                a = old.getAsJsonArray();
            } else {
                a = new JsonArray();
                a.add(old);
            }
            a.add(new JsonPrimitive(v));
            p.add(k, a);
        }
    }

    private static void form(JsonObject p, String raw) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            put(p, k, v);
        }
    }

    private static void multipart(Req r, byte[] body, String type) {
        int bi = type.indexOf("boundary=");
        if (bi < 0) {
            return;
        }
        String boundary = type.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int he = part.indexOf("\r\n\r\n");
            if (he < 0) {
                continue;
            }
            String head = part.substring(0, he);
            String content = part.substring(he + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                r.files.add(bytes);
                r.fileNames.add(file.group(1));
            } else {
                put(r.p, name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Starts the stand-in on the given port (default 8080) and prints its base URL. */
    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop stand-in listening at " + s.baseUrl());
    }
}
