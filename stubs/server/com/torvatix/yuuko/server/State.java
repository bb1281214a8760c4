/* Stand-in for the shop's backend (not reachable here): its in-memory state, loaded from seed.json. */
package com.torvatix.yuuko.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class State {

    /** A registered user and everything the shop keeps for them. */
    public static class User {
        public int id;
        public String mobile;
        public String password;
        public String nickname = "";
        public String avatar = "";
        public String payPassword = "";
        public String username = "";
        public String idCard = "";
        public boolean realName;
        /** Business token of the face/OCR check handed out by app/orc/bizToken ("" = none pending). */
        public String bizToken = "";
        /** The face/OCR check passed (app/auth/ocrAuthentication). */
        public boolean faceChecked;
        public String province = "";
        public String city = "";
        public String area = "";
        public int registered;
        public String referrerMobile = "";
        public int userLevel = 101;
        public boolean frozen;
        public int signDays;
        /** Supermarket membership valid until this date ("" = not a member). */
        public String memberUntil = "";
        public String lastSign = "";
        public final Map<String, BigDecimal> balances = new LinkedHashMap<>();
        public final List<JsonObject> cart = new ArrayList<>();
        public final List<JsonObject> orders = new ArrayList<>();
        public final List<JsonObject> addresses = new ArrayList<>();
        public final List<Integer> collects = new ArrayList<>();
        public final List<JsonObject> foots = new ArrayList<>();
        public final List<JsonObject> cards = new ArrayList<>();
        public final List<JsonObject> records = new ArrayList<>();
        /** VoIP calls the server placed for this user (caller, calle164, calltime, timecount). */
        public final List<JsonObject> voipCalls = new ArrayList<>();
        /** Credit-card repayment plans (app/userpayment/*) and card-cashier records (app/usercashier/*). */
        public final List<JsonObject> plans = new ArrayList<>();
        public final List<JsonObject> cashiers = new ArrayList<>();
        /** When the user registered (the fans list shows it). */
        public String joined = now();
        /** Agent code of the operation centres (0 = none; 4/94 gold with share grants, 91–94/201 麦金). */
        public int agent;
        /** Holds a 麦金 card (showMaiGoldCard). */
        public boolean maiGoldCard;
        /** Operation-centre quota per card level (303 gold, 2400/10000 麦金): how many cards/shares it may grant. */
        public final Map<Integer, Integer> quota = new HashMap<>();
        /** Grants this user made as a centre, newest first (AgentApi.grant rows). */
        public final List<JsonObject> sends = new ArrayList<>();
        /** Grants this user received, newest first (the same rows). */
        public final List<JsonObject> received = new ArrayList<>();
        /** Shares the Beidou company gave the user (seed users' beidouShares). */
        public int beidouShares;
        /** Share-package purchases (orderId, packageId, number, unitPrice, actualPrice, type, paid, addTime). */
        public final List<JsonObject> recharges = new ArrayList<>();

        public BigDecimal balance(String type) {
            return balances.getOrDefault(type, BigDecimal.ZERO);
        }

        public String account() {
            return "MM" + (100000 + id);
        }
    }

    final JsonObject seed;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> sms = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    /** Feedback as submitted: title, mobile, content. */
    public final List<JsonObject> feedback = new ArrayList<>();
    /** Reviews written through app/order/comment, newest first. */
    public final List<JsonObject> comments = new ArrayList<>();
    /** Uploaded files (avatars, order pictures), served at /pic/upload/&lt;index&gt;. */
    final List<byte[]> uploads = new ArrayList<>();
    /** Mobiles whose SMS code was verified (step 1 of the reset), allowed to set a new password once. */
    final java.util.Set<String> verified = new java.util.HashSet<>();
    private int nextId = 1000;
    private final SecureRandom random = new SecureRandom();

    State(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : arr("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = addUser(Json.str(u, "mobile"), Json.str(u, "password"));
            user.nickname = Json.str(u, "nickname");
            user.frozen = u.has("frozen") && u.get("frozen").getAsBoolean();
            user.beidouShares = Json.i(u, "beidouShares");
            if (u.has("balances")) {
                for (Map.Entry<String, JsonElement> b : u.getAsJsonObject("balances").entrySet()) {
                    user.balances.put(b.getKey(), b.getValue().getAsBigDecimal());
                }
            }
        }
    }

    static State load() {
        return new State(readSeed());
    }

    /** seed.json from -Dshop.seed, stubs/server/seed.json under the working directory, or the classpath. */
    static JsonObject readSeed() {
        try {
            String prop = System.getProperty("shop.seed");
            for (String path : new String[]{prop, "stubs/server/seed.json", "seed.json"}) {
                if (path != null && new File(path).isFile()) {
                    return JsonParser.parseString(new String(Files.readAllBytes(new File(path).toPath()),
                            StandardCharsets.UTF_8)).getAsJsonObject();
                }
            }
            InputStream in = State.class.getResourceAsStream("/seed.json");
            if (in == null) {
                throw new IllegalStateException("seed.json not found (stubs/server/seed.json or classpath /seed.json)");
            }
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    JsonArray arr(String key) {
        return seed.has(key) ? seed.getAsJsonArray(key) : new JsonArray();
    }

    JsonObject conf(String key) {
        return seed.has(key) ? seed.getAsJsonObject(key) : new JsonObject();
    }

    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(key)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    JsonObject goods(int id) {
        for (JsonObject g : list("goods")) {
            if (Json.i(g, "id") == id) {
                return g;
            }
        }
        return null;
    }

    int nextId() {
        return ++nextId;
    }

    public User addUser(String mobile, String password) {
        User u = new User();
        u.id = users.size() + 1;
        u.mobile = mobile;
        u.password = password;
        for (String t : new String[]{"mb", "maxmb", "minmb", "bonus", "shoppingPoints"}) {
            u.balances.put(t, BigDecimal.ZERO);
        }
        users.put(mobile, u);
        return u;
    }

    public User user(String mobile) {
        return users.get(mobile);
    }

    String newToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u);
        return t;
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < n; k++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
