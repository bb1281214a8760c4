/* Stand-in for the shop's backend (not reachable here): goods cards, search, details, reviews, collections, footprints. */
package com.torvatix.yuuko.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GoodsApi {
    private GoodsApi() {
    }

    /** A goods item as the lists show it (home, columns, search, guess-like): the same keys the list beans read. */
    static JsonObject card(JsonObject g, int columnId) {
        double price = g.get("retailPrice").getAsDouble();
        return Json.obj("id", Json.i(g, "id"), "goodsId", Json.i(g, "id"), "name", Json.str(g, "name"),
                "goodsName", Json.str(g, "name"), "picUrl", Json.str(g, "picUrl"), "imgUrl", Json.str(g, "picUrl"),
                "retailPrice", price, "groupCashPrice", price, "groupMinMbPrice", 0, "contrastPrice", g.get("counterPrice"),
                "counterPrice", g.get("counterPrice"), "mbPrice", g.get("mbPrice"), "bigMbPrice", 0, "minMbPrice", g.get("minMbPrice"),
                "shoppingCash", price, "shoppingPoints", 0, "sales", Json.i(g, "sales"), "stock", Json.i(g, "stock"),
                "totalStock", Json.i(g, "stock"), "level", 0, "activityId", 0, "columnId", columnId == 0 ? Json.i(g, "columnId") : columnId,
                "categoryId", Json.i(g, "columnId"), "showType", Json.i(g, "showType"), "benefitCost", 0, "fullReduction", "", "fullReductionTitle", "",
                "keywords", Json.str(g, "keywords"), "des", Json.str(g, "brief"), "brief", Json.str(g, "brief"),
                "spellGroupPrice", groupPrice(g, price), "spellGroupNumber", "0", "totalSpellGroupNumber", "0");
    }

    /** The group-buy price of a goods item's product of this price: the seed's spellGroupPrice in proportion, else the price. */
    static double groupPrice(JsonObject g, double price) {
        return !g.has("spellGroupPrice") ? price : Json.dec(g, "spellGroupPrice").multiply(BigDecimal.valueOf(price))
                .divide(Json.dec(g, "retailPrice"), 2, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    static void register(ShopServer s) {
        State st = s.state;
        s.route("app/search/search", r -> {
            List<JsonObject> found = search(st, r.s("keyword"), r.s("lowestPrice"), r.s("highestPrice"), r.i("columnId"));
            Comparator<JsonObject> cmp = null;
            if (r.i("sortType") == 1) {
                cmp = Comparator.comparingInt(g -> Json.i(g, "sales"));
            } else if (r.i("sortType") == 2) {
                cmp = Comparator.comparingDouble(g -> g.get("retailPrice").getAsDouble());
            }
            if (cmp != null) {
                found.sort("desc".equalsIgnoreCase(r.s("order")) ? cmp.reversed() : cmp);
            }
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject g : found) {
                cards.add(card(g, 0));
            }
            return Json.page(cards, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        s.route("app/search/suggestion", r -> {
            List<String> out = new ArrayList<>();
            for (JsonObject g : search(st, r.s("text"), "", "", 0)) {
                out.add(Json.str(g, "name"));
            }
            return r.s("text").isEmpty() ? new ArrayList<>() : out;
        });
        s.route("app/search/guessLike", r -> {
            List<JsonObject> all = st.list("goods");
            all.sort(Comparator.comparingInt((JsonObject g) -> Json.i(g, "sales")).reversed());
            List<String> out = new ArrayList<>();
            for (JsonObject g : all.subList(0, Math.min(6, all.size()))) {
                out.add(Json.str(g, "name"));
            }
            return out;
        });
        s.route("app/goods/detail", r -> detail(st, r));
        s.route("app/browse", r -> {
            State.User u = r.user();
            JsonObject g = goods(st, r.i("goodsId"));
            u.foots.removeIf(f -> Json.i(f, "goodsId") == Json.i(g, "id"));
            u.foots.add(0, Json.obj("goodsId", Json.i(g, "id"), "columnId", r.i("columnId"), "time", State.now()));
            return null;
        });
        s.route("app/order/basisSecurity", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : st.list("basisSecurity")) {
                out.add(Json.with(b, "title", Json.str(b, "name")));
            }
            return out;
        });
        s.route("app/comment/list", r -> {
            List<JsonObject> list = comments(st, r.i("goodsId"));
            return Json.with(Json.page(list, r.i("pageNum", 1), r.i("pageSize", 10)), "count", list.size(),
                    "data", Json.arr(list));
        });
        s.route("app/jdAddress/queryJdStock", r -> jdStock(goods(st, r.i("goodsId")), r.i("num", 1), r.s("provincesCode")));
        s.route("app/collect/addOrDelete", r -> {
            State.User u = r.user();
            int id = Json.i(goods(st, r.i("goodsId")), "id");
            boolean has = u.collects.remove(Integer.valueOf(id));
            if (!has) {
                u.collects.add(0, id);
            }
            return new ShopServer.Ok(has ? "已取消收藏" : "已收藏", Json.obj("userHasCollect", !has));
        });
        s.route("app/collect/list", r -> {
            State.User u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (int id : u.collects) {
                JsonObject c = card(st.goods(id), 0);
                c.addProperty("deleted", 0);
                c.addProperty("onSale", 1);
                out.add(c);
            }
            return Json.page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        s.route("app/user/myfoots", r -> {
            State.User u = r.user();
            Map<String, List<JsonObject>> byDay = new LinkedHashMap<>();
            for (JsonObject f : u.foots) {
                JsonObject c = card(st.goods(Json.i(f, "goodsId")), Json.i(f, "columnId"));
                c.addProperty("deleted", false);
                c.addProperty("addTime", Json.str(f, "time"));
                byDay.computeIfAbsent(Json.str(f, "time").substring(0, 10), k -> new ArrayList<>()).add(c);
            }
            List<JsonObject> days = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : byDay.entrySet()) {
                days.add(Json.obj("time", e.getKey(), "content", e.getValue()));
            }
            return Json.page(days, r.i("pageNum", 1), r.i("pageSize", 10));
        });
    }

    static JsonObject goods(State st, int id) {
        JsonObject g = st.goods(id);
        if (g == null) {
            throw ShopServer.fail("商品不存在");
        }
        return g;
    }

    static List<JsonObject> search(State st, String keyword, String low, String high, int columnId) {
        List<JsonObject> out = new ArrayList<>();
        String k = keyword.trim().toLowerCase();
        BigDecimal lo = low.isEmpty() ? null : new BigDecimal(low);
        BigDecimal hi = high.isEmpty() ? null : new BigDecimal(high);
        for (JsonObject g : columnId > 0 ? HomeApi.goodsOfColumn(st, columnId) : st.list("goods")) {
            String text = (Json.str(g, "name") + " " + Json.str(g, "keywords") + " " + Json.str(g, "brief")).toLowerCase();
            BigDecimal p = Json.dec(g, "retailPrice");
            boolean match = k.isEmpty() || text.contains(k);
            if (!match) {
                match = true;
                for (String word : k.split("\\s+")) {
                    match &= text.contains(word);
                }
            }
            if (match && !g.has("memberDays") && (lo == null || p.compareTo(lo) >= 0) && (hi == null || p.compareTo(hi) <= 0)) {
                out.add(g);
            }
        }
        return out;
    }

    static List<JsonObject> comments(State st, int goodsId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.comments) {
            if (Json.i(c, "goodsId") == goodsId) {
                out.add(c);
            }
        }
        return out;
    }

    /** Stock for a region: the shop ships from Zhejiang, so Jiangsu, Zhejiang and Shanghai get next-day delivery. */
    static JsonObject jdStock(JsonObject g, int num, String province) {
        boolean ok = Json.i(g, "stock") >= num;
        boolean near = province.startsWith("31") || province.startsWith("32") || province.startsWith("33");
        return Json.obj("state", ok ? 1 : 0, "desc", ok ? "现货" : "无货",
                "estimate", !ok ? "暂时无法配送" : near ? "预计次日送达" : "预计48小时内发货");
    }

    /** A goods item's products (its specs with stock and prices), as the details and group-buy screens read them. */
    static List<JsonObject> productList(JsonObject g) {
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            double price = p.get("price").getAsDouble();
            products.add(Json.obj("id", Json.i(p, "id"), "specifications", p.get("specifications"), "number", Json.i(p, "number"),
                    "retailPrice", price, "groupCashPrice", price, "groupMinMbPrice", 0, "mbPrice", g.get("mbPrice"),
                    "bigMbPrice", 0, "minMbPrice", g.get("minMbPrice"), "shoppingCash", price, "shoppingPoints", 0,
                    "spellGroupPrice", groupPrice(g, price), "url", Json.str(g, "picUrl"), "picUrl", Json.str(g, "picUrl"),
                    "oneselfBenefit", 0, "shareBenefit", 0, "seckillActivityId", 0, "seckillCash", 0, "seckillMbPrice", 0,
                    "seckillMinMbPrice", 0, "seckillPoints", 0, "seckillPrice", 0, "seckillTimeTip", ""));
        }
        return products;
    }

    /** A goods item's one specification row and its values. */
    static List<JsonObject> specList(JsonObject g) {
        List<String> values = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("products")) {
            values.add(e.getAsJsonObject().getAsJsonArray("specifications").get(0).getAsString());
        }
        return Arrays.asList(Json.obj("name", Json.str(g, "specName"), "valueList", values));
    }

    // ---- group buys: seed "spellGroups" {id, goodsId, columnId, size, hours, members (mobiles, the head first)} ----

    /** The group size (the goods' groups', else its column's groupSize) and how many joined them (已拼), on a goods card. */
    static JsonObject groupCounts(State st, JsonObject card, JsonObject column) {
        int size = Json.i(column, "groupSize");
        int joined = 0;
        for (JsonObject x : st.list("spellGroups")) {
            if (Json.i(x, "goodsId") == Json.i(card, "id")) {
                size = Json.i(x, "size");
                joined += members(x).size();
            }
        }
        card.addProperty("spellGroupNumber", String.valueOf(size));
        card.addProperty("totalSpellGroupNumber", String.valueOf(joined));
        return card;
    }

    /** A paid group-buy order with no group to join starts one: the buyer heads it, with the column's size and hours. */
    static void startGroup(State st, State.User u, JsonObject line) {
        JsonObject column = HomeApi.column(st, Json.i(line, "columnId"));
        st.arr("spellGroups").add(Json.obj("id", st.nextId(), "goodsId", Json.i(line, "goodsId"), "columnId", Json.i(line, "columnId"),
                "size", Json.i(column, "groupSize"), "hours", Json.i(column, "groupHours"), "members", Json.arr(Arrays.asList(u.mobile))));
    }

    /** The goods' groups still open, as the details' roll of groups to join reads them. */
    static List<JsonObject> openGroups(State st, int goodsId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : st.list("spellGroups")) {
            JsonObject group = group(st, Json.i(x, "id"));
            if (Json.i(group, "goodsId") == goodsId && groupStatus(group) == 0) {
                State.User head = st.user(members(group).get(0));
                out.add(Json.obj("nickname", head == null ? "" : head.nickname.isEmpty() ? head.account() : head.nickname,
                        "portrait", head == null ? "" : head.avatar, "lackNumber", String.valueOf(Json.i(group, "size") - members(group).size()),
                        "openSpellGroupId", Json.str(group, "id"), "spellGroupId", Json.str(group, "columnId")));
            }
        }
        return out;
    }

    static JsonObject group(State st, int id) {
        for (JsonObject g : st.list("spellGroups")) {
            if (Json.i(g, "id") == id) {
                if (!g.has("end")) {
                    g.addProperty("end", System.currentTimeMillis() + Json.i(g, "hours") * 3600000L);
                }
                return g;
            }
        }
        throw ShopServer.fail("该拼团不存在或已结束");
    }

    static List<String> members(JsonObject group) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : group.getAsJsonArray("members")) {
            out.add(e.getAsString());
        }
        return out;
    }

    /** 1 = complete, 0 = still open, 2 = time ran out first. */
    static int groupStatus(JsonObject group) {
        if (members(group).size() >= Json.i(group, "size")) {
            return 1;
        }
        return System.currentTimeMillis() < group.get("end").getAsLong() ? 0 : 2;
    }

    static List<Long> groupCountDown(JsonObject group) {
        long left = Math.max(0, group.get("end").getAsLong() - System.currentTimeMillis()) / 1000;
        return groupStatus(group) != 0 ? Arrays.asList(0L, 0L, 0L) : Arrays.asList(left / 3600, left % 3600 / 60, left % 60);
    }

    /** The command a member copies to invite friends; groupByShareMsg finds the group by its code. */
    static String shareMsg(State st, JsonObject group) {
        JsonObject g = st.goods(Json.i(group, "goodsId"));
        return "【麦唛行】我正在拼 " + Json.str(g, "name") + "，拼团价¥" + groupPrice(g, g.get("retailPrice").getAsDouble())
                + "，复制这条消息打开麦唛行即可参团 ￥SP" + Json.i(group, "id") + "￥";
    }

    static Object inviteSpell(State st, ShopServer.Req r) {
        JsonObject group = group(st, r.i("openSpellId"));
        JsonObject g = st.goods(Json.i(group, "goodsId"));
        State.User u = r.optUser();
        List<String> members = members(group);
        List<JsonObject> users = new ArrayList<>();
        for (int k = 0; k < members.size(); k++) {
            State.User m = st.user(members.get(k));
            users.add(Json.obj("portrait", m == null ? "" : m.avatar, "spellGroupHead", k == 0 ? 1 : 0));
        }
        double price = g.get("retailPrice").getAsDouble();
        JsonObject info = Json.obj("columnId", Json.i(group, "columnId"), "goodsId", Json.i(g, "id"), "name", Json.str(g, "name"),
                "picUrl", Json.str(g, "picUrl"), "contrastPrice", g.get("counterPrice"), "retailPrice", price,
                "groupCashPrice", price, "groupMinMbPrice", 0, "spellGroupPrice", groupPrice(g, price), "shareRetailPrice", price,
                "shareSpellGroupPrice", groupPrice(g, price), "level", 0, "showType", 13,
                "productId", Json.i(g.getAsJsonArray("products").get(0).getAsJsonObject(), "id"));
        return Json.obj("columnId", Json.i(group, "columnId"), "goodsInfo", info, "shareMsg", shareMsg(st, group),
                "lackNumber", Math.max(0, Json.i(group, "size") - members.size()),
                "isJoin", u != null && members.contains(u.mobile), "countDown", groupCountDown(group),
                "spellGroupUserList", users, "productList", productList(g), "specificationList", specList(g),
                "spellStatus", groupStatus(group));
    }

    static Object myGroups(State st, ShopServer.Req r) {
        State.User u = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : st.list("spellGroups")) {
            JsonObject group = group(st, Json.i(x, "id"));
            if (members(group).contains(u.mobile)) {
                JsonObject g = st.goods(Json.i(group, "goodsId"));
                out.add(Json.obj("columnId", Json.str(group, "columnId"), "countDown", groupCountDown(group),
                        "goodsName", Json.str(g, "name"), "lackNumber", "" + Math.max(0, Json.i(group, "size") - members(group).size()),
                        "openSpellId", Json.str(group, "id"), "orderSn", "SP" + Json.i(group, "id"), "picUrl", Json.str(g, "picUrl"),
                        "retailPrice", g.get("retailPrice"), "spellGroupNumber", Json.i(group, "size"),
                        "spellGroupPrice", groupPrice(g, g.get("retailPrice").getAsDouble()), "spellStatus", groupStatus(group)));
            }
        }
        return Json.page(out, r.i("pageNum", 1), r.i("pageSize", 10));
    }

    static Object groupByShareMsg(State st, ShopServer.Req r) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("￥SP(\\d+)￥").matcher(r.s("shareMsg"));
        if (!m.find()) {
            throw ShopServer.fail("口令无效");
        }
        JsonObject group = group(st, Integer.parseInt(m.group(1)));
        if (groupStatus(group) != 0) {
            throw ShopServer.fail("该拼团已结束");
        }
        JsonObject g = st.goods(Json.i(group, "goodsId"));
        return Json.with(card(g, Json.i(group, "columnId")), "openSpellGroupId", Json.i(group, "id"), "showType", 13);
    }

    static JsonObject detail(State st, ShopServer.Req r) {
        JsonObject g = goods(st, r.i("goodsId"));
        int col = r.i("columnId") == 0 ? Json.i(g, "columnId") : r.i("columnId");
        State.User u = r.optUser();
        JsonObject info = card(g, col);
        // the column the goods are sold in decides how (group buy, full reduction …); plain categories leave the goods' own
        JsonObject column = HomeApi.column(st, col);
        if (column != null && column.has("showType")) {
            info.addProperty("showType", Json.i(column, "showType"));
        }
        if (HomeApi.showType(column) == 13) {
            groupCounts(st, info, column);
        }
        info.add("gallery", g.get("gallery"));
        info.addProperty("detail", Json.str(g, "detail"));
        info.addProperty("type", Json.i(g, "type"));
        info.addProperty("location", Json.str(g, "location"));
        info.addProperty("videoUrl", "");
        info.addProperty("packageMail", Json.i(g, "freight") == 0);
        info.addProperty("freightPrice", Json.i(g, "freight"));
        info.addProperty("oneselfBenefit", 0);
        info.addProperty("shareBenefit", 0);
        info.addProperty("secondsSkill", false);
        info.add("countDown", Json.el(HomeApi.countDown(column)));
        info.addProperty("titles", Json.str(g, "brief"));
        info.addProperty("goodsFullReductionTile", Json.str(CartApi.rule(st, Json.i(g, "id")), "des"));
        info.addProperty("seckillTimeTip", "");
        info.addProperty("seckillActivityId", 0);
        info.addProperty("seckillColumnId", 0);
        info.addProperty("brand", "优品行");
        info.addProperty("sku", Json.str(g, "id"));
        info.addProperty("userLevel", u == null ? 101 : u.userLevel);
        List<JsonObject> products = productList(g);
        JsonObject spec = specList(g).get(0);
        List<JsonObject> comments = comments(st, Json.i(g, "id"));
        JsonObject address = null;
        if (u != null && !u.addresses.isEmpty()) {
            JsonObject a = UserApi.defaultAddress(u);
            address = Json.with(a, "addressId", Json.i(a, "id"), "detail", UserApi.fullAddress(a));
        }
        JsonObject stock = jdStock(g, 1, address == null ? "" : Json.str(address, "proviceCode"));
        return Json.obj("goodsInfo", info, "specificationList", Json.arr(Arrays.asList(spec)), "productList", products,
                "attributeList", Json.arr(Arrays.asList(Json.obj("attribute", "产地", "value", "中国"),
                        Json.obj("attribute", "单位", "value", Json.str(g, "unit")))),
                "userHasCollect", u != null && u.collects.contains(Json.i(g, "id")) ? 1 : 0,
                "shareInfo", Json.obj("title", Json.str(g, "name"), "subtitle", Json.str(g, "brief"), "picUrl", Json.str(g, "picUrl")),
                "openSpellGroupList", openGroups(st, Json.i(g, "id")), "commentList", Json.obj("count", comments.size(), "data", comments),
                "addressInfo", address, "JDStockBean", stock, "jdStockBean", stock, "jDStockBean", stock, "jdStock", stock);
    }
}
