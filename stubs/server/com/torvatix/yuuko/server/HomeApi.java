/* Stand-in for the shop's backend (not reachable here): start-up config, home page, categories, columns, app version. */
package com.torvatix.yuuko.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class HomeApi {
    private HomeApi() {
    }

    static void register(ShopServer s) {
        State st = s.state;
        s.route("app/config/init", r -> {
            JsonObject c = st.conf("config").deepCopy();
            State.User u = r.optUser();
            c.addProperty("userStatus", u == null ? null : u.cards.isEmpty() ? "1" : "2");
            return c;
        });
        s.route("app/home/indexV3", r -> home(st, r));
        s.route("app/platform/appUpdateInfo", r -> update(s, r, st.conf("appUpdate")));
        s.route("app/platform/appVersionInfo", r -> update(s, r, installed(st, r)));
        s.route("app/home/categoryColumnList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : st.list("categories")) {
                out.add(Json.obj("id", Json.i(c, "id"), "name", Json.str(c, "name"), "icon", Json.str(c, "icon"),
                        "picUrl", Json.str(c, "icon"), "choose", false));
            }
            return out;
        });
        s.route("app/home/categoryChildrenColumnList", r -> {
            JsonObject c = category(st, r.i("columnId"));
            List<JsonObject> kids = new ArrayList<>();
            if (c != null) {
                for (JsonElement e : c.getAsJsonArray("children")) {
                    JsonObject k = e.getAsJsonObject();
                    kids.add(Json.obj("id", Json.i(k, "id"), "name", Json.str(k, "name"), "icon", Json.str(k, "icon"),
                            "picUrl", Json.str(k, "icon"), "columnLevel", 2));
                }
            }
            List<JsonObject> banner = new ArrayList<>();
            if (c != null) {
                banner.add(Json.obj("id", Json.i(c, "id"), "url", Json.str(c, "icon"), "link", "", "name", Json.str(c, "name"),
                        "title", Json.str(c, "name")));
            }
            return Json.obj("banner", banner, "columnDataList", Json.page(kids, r.i("pageNum", 1), r.i("pageSize", 30)));
        });
        s.route("app/home/getGoodsDataByColumnIdListV2", r -> {
            int col = r.i("columnId");
            JsonObject column = column(st, col);
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject g : goodsOfColumn(st, col)) {
                JsonObject c = GoodsApi.card(g, col);
                List<String> values = new ArrayList<>();
                List<JsonObject> products = new ArrayList<>();
                for (JsonElement e : g.getAsJsonArray("products")) {
                    JsonObject p = e.getAsJsonObject();
                    values.add(CartApi.specText(p));
                    products.add(Json.obj("id", Json.str(p, "id"), "number", Json.str(p, "number"), "groupCashPrice",
                            Json.str(p, "price"), "groupMinMbPrice", 0, "specifications", p.get("specifications"),
                            "picUrl", Json.str(g, "picUrl")));
                }
                c.add("specificationList", Json.arr(Arrays.asList(Json.obj("name", Json.str(g, "specName"), "valueList", values))));
                c.add("goodsProductList", Json.arr(products));
                if (showType(column) == 14) {
                    c.addProperty("fullReductionTitle", Json.str(column, "des"));
                }
                if (showType(column) == 13) {
                    GoodsApi.groupCounts(st, c, column);
                }
                cards.add(c);
            }
            int showType = column == null ? 0 : Json.i(column, "showType");
            String name = column == null ? "" : Json.str(column, "name");
            boolean sessions = showType == 2 || showType == 15;
            if (sessions && r.i("activityId") > 0) {
                for (JsonObject c : cards) {
                    c.addProperty("activityId", r.i("activityId"));
                }
            }
            return Json.obj("showType", showType, "name", name, "countDown", countDown(column),
                    "activityList", sessions ? sessions(col) : new JsonArray(), "subColumnList", subColumns(st, column), "banner", new JsonArray(),
                    "fullReductionBanner", new JsonArray(), "fullReductionTitle", showType == 14 ? Json.str(column, "des") : "", "superVipBanner", new JsonArray(),
                    "superVipDiscount", 0, "superVipTitle", "", "shareInfo", Json.obj("title", name, "subtitle", "", "picUrl", ""),
                    "columnDataList", Json.page(cards, r.i("pageNum", 1), r.i("pageSize", 10)));
        });
        s.route("app/home/openRedEnvelope", r -> {
            State.User u = r.user();
            if (!redPacketFor(st, u)) {
                // nothing left to open today: the pop-up offers sharing with friends instead
                return Json.obj("redPacket", false, "bonus", 0);
            }
            java.math.BigDecimal amount = new java.math.BigDecimal("5");
            u.balances.put("mb", u.balance("mb").add(amount));
            WalletApi.record(u, "mb", amount, RED_PACKET);
            return Json.obj("redPacket", false, "bonus", amount);
        });
        s.route("app/live/statisClickNumber", r -> {
            // counts the opens of the live-stream page
            JsonObject h = st.conf("home");
            int n = Json.i(h, "liveClicks") + 1;
            h.addProperty("liveClicks", n);
            return Json.obj("clickNumber", n);
        });
    }

    static JsonObject home(State st, ShopServer.Req r) {
        JsonObject h = st.conf("home");
        List<JsonObject> recommend = new ArrayList<>();
        int sort = 0;
        for (JsonElement e : h.getAsJsonArray("recommendColumns")) {
            JsonObject c = e.getAsJsonObject();
            List<JsonObject> data = new ArrayList<>();
            for (JsonElement id : c.getAsJsonArray("goodsIds")) {
                data.add(GoodsApi.card(st.goods(id.getAsInt()), Json.i(c, "id")));
            }
            recommend.add(Json.obj("id", Json.i(c, "id"), "name", Json.str(c, "name"), "des", Json.str(c, "des"),
                    "showType", Json.i(c, "showType"), "icon", Json.str(c, "icon"), "picUrl", Json.str(c, "icon"),
                    "sort", ++sort, "startHour", -1, "countDown", countDown(c), "dataList", data));
        }
        List<JsonObject> hot = new ArrayList<>();
        for (JsonElement id : h.getAsJsonArray("hotGoodsIds")) {
            JsonObject g = st.goods(id.getAsInt());
            hot.add(GoodsApi.card(g, Json.i(g, "columnId")));
        }
        List<JsonObject> ads = new ArrayList<>();
        for (JsonElement e : h.getAsJsonArray("banners")) {
            ads.add(e.getAsJsonObject());
        }
        JsonObject popup = h.getAsJsonObject("popupWindow");
        JsonObject pop = null;
        if (popup != null && popup.has("isShow") && popup.get("isShow").getAsBoolean()) {
            pop = Json.obj("picUrl", Json.str(popup, "url"), "url", Json.str(popup, "link"), "title", Json.str(popup, "title"),
                    "type", Json.str(popup, "type"), "columnName", Json.str(popup, "name"),
                    "specifiedJumpColumnId", Json.str(popup, "columnId"), "goodsId", Json.str(popup, "goodsId"),
                    "goodsColumnId", Json.str(popup, "columnId"), "columnLevel", Json.str(popup, "level"),
                    "showType", Json.str(popup, "showType"));
        }
        return Json.obj("navigationList", h.get("navigation"), "adList", ads, "notice", h.get("notice"),
                "recommendColumnList", recommend, "moreGoodsColumnList", h.get("moreGoodsColumns"),
                "hotGoodsList", Json.page(hot, r.i("pageNum", 1), r.i("pageSize", 20)), "popupWindow", pop,
                "redPacket", r.optUser() != null && redPacketFor(st, r.optUser()));
    }

    static int showType(JsonObject column) {
        return column == null ? 0 : Json.i(column, "showType");
    }

    /** An area column (showType 3) is split into tabs: the sub-categories its goods come from. */
    static List<JsonObject> subColumns(State st, JsonObject column) {
        List<JsonObject> out = new ArrayList<>();
        if (column == null || Json.i(column, "showType") != 3 || !column.has("goodsIds")) {
            return out;
        }
        List<Integer> seen = new ArrayList<>();
        for (JsonElement id : column.getAsJsonArray("goodsIds")) {
            int cat = Json.i(st.goods(id.getAsInt()), "columnId");
            JsonObject c = column(st, cat);
            if (c != null && !seen.contains(cat)) {
                seen.add(cat);
                out.add(Json.obj("id", cat, "name", Json.str(c, "name")));
            }
        }
        return out;
    }

    /** Flash-sale columns run in two-hour sessions: the one before now (ended, -1), the current (0) and the next (1). */
    static List<JsonObject> sessions(int columnId) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, c.get(java.util.Calendar.HOUR_OF_DAY) / 2 * 2);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.add(java.util.Calendar.HOUR_OF_DAY, -2);
        List<JsonObject> out = new ArrayList<>();
        for (int type = -1; type <= 1; type++) {
            String start = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
            int id = columnId * 1000000 + Integer.parseInt(new java.text.SimpleDateFormat("MMddHH").format(c.getTime()));
            out.add(Json.obj("id", id, "activityType", type, "startTime", start,
                    "desc", type == 0 ? "正在疯抢" : type == 1 ? "即将开抢" : "已结束"));
            c.add(java.util.Calendar.HOUR_OF_DAY, 2);
        }
        return out;
    }

    /** Hours, minutes and seconds left in the current session. */
    static List<Long> sessionCountDown() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        long left = ((2 - c.get(java.util.Calendar.HOUR_OF_DAY) % 2) * 3600L) - c.get(java.util.Calendar.MINUTE) * 60L
                - c.get(java.util.Calendar.SECOND);
        return Arrays.asList(left / 3600, left % 3600 / 60, left % 60);
    }

    /**
     * Hours, minutes and seconds until the column's activity ends: the current session of a flash sale, else the next
     * time of day of its seed endTime (a daily activity), else 0 (no activity running).
     */
    static List<Long> countDown(JsonObject column) {
        if (showType(column) == 2 || showType(column) == 15) {
            return sessionCountDown();
        }
        if (column == null || !column.has("endTime")) {
            return Arrays.asList(0L, 0L, 0L);
        }
        java.time.LocalTime end = java.time.LocalTime.parse(Json.str(column, "endTime"));
        long left = java.time.Duration.between(java.time.LocalTime.now(), end).getSeconds();
        left = left <= 0 ? left + 86400 : left;
        return Arrays.asList(left / 3600, left % 3600 / 60, left % 60);
    }

    static final String RED_PACKET = "拆红包";

    /** A logged-in user has one red packet a day while the shop runs its red-packet campaign. */
    static boolean redPacketFor(State st, State.User u) {
        JsonObject h = st.conf("home");
        if (!h.has("redPacket") || !h.get("redPacket").getAsBoolean()) {
            return false;
        }
        for (JsonObject rec : u.records) {
            if (RED_PACKET.equals(Json.str(rec, "remark")) && Json.str(rec, "addTime").startsWith(State.today())) {
                return false;
            }
        }
        return true;
    }

    /** A version (seed appUpdate: the newest on offer, or one of appVersions) as AppUpdateBean reads it. */
    static JsonObject update(ShopServer s, ShopServer.Req r, JsonObject v) {
        // isUpdate: the newest on offer is above the installed version (the versionCode the app sends, else the current one)
        int mine = r.has("appVersion") ? r.i("appVersion") : Json.i(installed(s.state, r), "versionCode");
        return Json.obj("isUpdate", Json.i(s.state.conf("appUpdate"), "versionCode") > mine, "updateInfo",
                Json.obj("versionCode", Json.str(v, "versionCode"), "versionName", Json.str(v, "versionName"),
                        "versionInfo", Json.str(v, "versionInfo"), "downloadUrl", s.baseUrl() + "download/" + apkName(v),
                        "forced", Json.i(v, "forced")));
    }

    /** The installed version with its notes: the published one whose versionCode the app sends, else the current (last) one. */
    static JsonObject installed(State st, ShopServer.Req r) {
        List<JsonObject> all = st.list("appVersions");
        JsonObject v = all.get(all.size() - 1);
        for (JsonObject x : all) {
            if (r.has("appVersion") && Json.i(x, "versionCode") == r.i("appVersion")) {
                v = x;
            }
        }
        return v;
    }

    static String apkName(JsonObject v) {
        return "mmhang" + Json.str(v, "versionName") + ".apk";
    }

    /** The version whose installer file has this name (the one on offer or a published one), or null. */
    static JsonObject release(State st, String name) {
        List<JsonObject> all = st.list("appVersions");
        all.add(st.conf("appUpdate"));
        for (JsonObject v : all) {
            if (apkName(v).equals(name)) {
                return v;
            }
        }
        return null;
    }

    static JsonObject category(State st, int id) {
        for (JsonObject c : st.list("categories")) {
            if (Json.i(c, "id") == id) {
                return c;
            }
        }
        return null;
    }

    /** A category, sub-category or home column by id (with name and showType), or null. */
    static JsonObject column(State st, int id) {
        for (JsonObject c : st.list("categories")) {
            if (Json.i(c, "id") == id) {
                return c;
            }
            for (JsonElement k : c.getAsJsonArray("children")) {
                if (Json.i(k.getAsJsonObject(), "id") == id) {
                    return k.getAsJsonObject();
                }
            }
        }
        for (JsonElement e : st.conf("home").getAsJsonArray("recommendColumns")) {
            if (Json.i(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The goods of a column: a sub-category's goods, a category's (all its children), or a home column's list. */
    static List<JsonObject> goodsOfColumn(State st, int id) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject c = column(st, id);
        if (c != null && c.has("goodsIds")) {
            for (JsonElement g : c.getAsJsonArray("goodsIds")) {
                out.add(st.goods(g.getAsInt()));
            }
            return out;
        }
        for (JsonObject g : st.list("goods")) {
            int col = Json.i(g, "columnId");
            if (!g.has("memberDays") && (id == 0 || col == id || col / 10 == id)) {
                out.add(g);
            }
        }
        return out;
    }
}
