/* Stand-in for the shop's backend (not reachable here): the per-user cart, buy-now and the order confirmation. */
package com.torvatix.yuuko.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class CartApi {
    private CartApi() {
    }

    static void register(ShopServer s) {
        State st = s.state;
        s.route("app/cart/add", r -> {
            State.User u = r.user();
            add(st, u, r, false);
            return new ShopServer.Ok("添加成功", view(st, u, r.i("isEdit")));
        });
        s.route("app/cart/quickBuy", r -> {
            State.User u = r.user();
            JsonObject item = add(st, u, r, true);
            return Json.i(item, "cartId");
        });
        s.route("app/cart/index", r -> view(st, r.user(), r.i("isEdit")));
        s.route("app/cart/goodsCount", r -> {
            State.User u = r.optUser();
            int n = 0;
            if (u != null) {
                for (JsonObject c : visible(u)) {
                    n += Json.i(c, "number");
                }
            }
            return n;
        });
        s.route("app/cart/checked", r -> {
            State.User u = r.user();
            boolean edit = r.i("isEdit") == 1;
            List<Integer> ids = r.ints("cartIds");
            for (JsonObject c : visible(u)) {
                if (ids.isEmpty() || ids.contains(Json.i(c, "cartId"))) {
                    // the app sends isChecked 0 for a ticked row and 1 for an unticked one
                    c.addProperty(edit ? "editChecked" : "checked", r.i("isChecked") == 0 || "true".equals(r.s("isChecked")));
                }
            }
            return view(st, u, r.i("isEdit"));
        });
        s.route("app/cart/update", r -> {
            State.User u = r.user();
            JsonObject c = item(u, r.i("cartId"));
            int n = r.i("number");
            if (n < 1) {
                throw ShopServer.fail("数量不能小于1");
            }
            if (n > stock(st, c)) {
                throw ShopServer.fail("库存不足");
            }
            c.addProperty("number", n);
            return view(st, u, r.i("isEdit"));
        });
        s.route("app/cart/delete", r -> {
            State.User u = r.user();
            List<Integer> ids = r.ints("cartIds");
            if (ids.isEmpty()) {
                throw ShopServer.fail("未选择任何商品！");
            }
            u.cart.removeIf(c -> ids.contains(Json.i(c, "cartId")));
            // the cart goes back to its normal mode after a delete, so its rows carry the normal ticks like its footer
            return new ShopServer.Ok("删除成功", view(st, u, 0));
        });
        s.route("app/cart/sureOrder", r -> {
            State.User u = r.user();
            List<JsonObject> items = chosen(u, r.ints("cartIds"));
            JsonObject address = r.i("addressId") > 0 ? UserApi.address(u, r.i("addressId")) : UserApi.defaultAddress(u);
            return confirm(st, items, address);
        });
    }

    /** Adds a product to the cart (merging the same product) or, for buy-now, a hidden one-off cart line. */
    static JsonObject add(State st, State.User u, ShopServer.Req r, boolean quick) {
        JsonObject g = GoodsApi.goods(st, r.i("goodsId"));
        JsonObject product = null;
        for (JsonElement e : g.getAsJsonArray("products")) {
            if (Json.i(e.getAsJsonObject(), "id") == r.i("productId") || product == null && r.i("productId") == 0) {
                product = e.getAsJsonObject();
            }
        }
        if (product == null) {
            throw ShopServer.fail("请选择商品规格");
        }
        int number = Math.max(1, r.i("number", 1));
        JsonObject line = null;
        if (!quick) {
            for (JsonObject c : visible(u)) {
                if (Json.i(c, "productId") == Json.i(product, "id")) {
                    line = c;
                }
            }
        }
        int total = number + (line == null ? 0 : Json.i(line, "number"));
        if (total > Json.i(product, "number")) {
            throw ShopServer.fail("库存不足");
        }
        if (line == null) {
            double retail = product.get("price").getAsDouble();
            // a group buy (拼团购买, or joining an open group) is priced at the group price
            double price = r.i("spellGroupType") == 1 || r.i("openSpellId") > 0 ? GoodsApi.groupPrice(g, retail) : retail;
            line = Json.obj("cartId", st.nextId(), "productId", Json.i(product, "id"), "goodsId", Json.i(g, "id"),
                    "goodsName", Json.str(g, "name"), "picUrl", Json.str(g, "picUrl"), "specifications", specText(product),
                    "retailPrice", price, "groupCashPrice", price, "groupMinMbPrice", 0, "mbPrice", g.get("mbPrice"),
                    "minMbPrice", g.get("minMbPrice"), "bigMbPrice", 0, "shoppingCash", price, "shoppingPoints", 0,
                    "spellGroupPrice", GoodsApi.groupPrice(g, retail), "columnId", r.i("columnId") == 0 ? Json.i(g, "columnId") : r.i("columnId"),
                    "goodsType", r.i("goodsType"), "type", 0, "activityId", r.i("activityId"), "activityid", r.i("activityId"), "shareMobile", r.s("shareMobile"),
                    "checked", true, "editChecked", false, "deleted", 0, "onSale", 1, "isFull", 1, "quick", quick,
                    "membersType", r.has("membersType") ? r.i("membersType") : -1, "marketId", r.i("marketId"),
                    "openSpellId", r.i("openSpellId"), "spellGroupType", r.i("spellGroupType"));
            line.addProperty("id", Json.i(line, "cartId"));
            u.cart.add(0, line);
        }
        line.addProperty("number", total);
        return line;
    }

    static int stock(State st, JsonObject line) {
        for (JsonElement e : st.goods(Json.i(line, "goodsId")).getAsJsonArray("products")) {
            if (Json.i(e.getAsJsonObject(), "id") == Json.i(line, "productId")) {
                return Json.i(e.getAsJsonObject(), "number");
            }
        }
        return 0;
    }

    /** The cart lines the cart screen shows (buy-now lines are hidden). */
    static List<JsonObject> visible(State.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : u.cart) {
            if (!c.get("quick").getAsBoolean()) {
                out.add(c);
            }
        }
        return out;
    }

    static JsonObject item(State.User u, int cartId) {
        for (JsonObject c : u.cart) {
            if (Json.i(c, "cartId") == cartId) {
                return c;
            }
        }
        throw ShopServer.fail("购物车商品不存在");
    }

    /** The given cart lines, or the checked ones when none are given. */
    static List<JsonObject> chosen(State.User u, List<Integer> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : ids.isEmpty() ? visible(u) : u.cart) {
            if (ids.isEmpty() ? c.get("checked").getAsBoolean() : ids.contains(Json.i(c, "cartId"))) {
                out.add(c);
            }
        }
        if (out.isEmpty()) {
            throw ShopServer.fail("未选择任何商品！");
        }
        return out;
    }

    /** The cart: lines under a full-reduction rule (fullReductionList) first, the others (goodsList), and the totals. */
    static JsonObject view(State st, State.User u, int isEdit) {
        List<JsonObject> lines = new ArrayList<>();
        List<JsonObject> full = new ArrayList<>();
        List<JsonObject> checked = new ArrayList<>();
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal minMb = BigDecimal.ZERO;
        int count = 0;
        JsonObject column = null;
        for (JsonObject c : visible(u)) {
            JsonObject v = c.deepCopy();
            boolean on = c.get(isEdit == 1 ? "editChecked" : "checked").getAsBoolean();
            v.addProperty("checked", on);
            JsonObject rule = rule(st, Json.i(c, "goodsId"));
            (rule == null ? lines : full).add(v);
            column = column == null ? rule : column;
            if (c.get("checked").getAsBoolean()) {
                amount = amount.add(Json.dec(c, "groupCashPrice").multiply(BigDecimal.valueOf(Json.i(c, "number"))));
                count += Json.i(c, "number");
                checked.add(c);
            }
        }
        return Json.obj("cartInfo", Json.obj("checkedGoodsCount", count, "checkedGoodsAmount", amount,
                "checkedRetailAmount", amount, "checkedMinMbAmount", minMb, "checkedBigMbAmount", 0),
                "goodsList", lines, "fullReductionList", full, "fullReductionTitle", column == null ? "" : Json.str(column, "des"),
                "groupCashFullReductionPrice", reduction(st, checked), "fullColumn", column == null ? Json.obj("id", 0, "name", "满减专区")
                        : Json.obj("id", Json.i(column, "id"), "name", Json.str(column, "name")));
    }

    /** The full-reduction column (home showType 14: spend fullAmount, get reduction off) whose goods include this one, or null. */
    static JsonObject rule(State st, int goodsId) {
        for (JsonElement e : st.conf("home").getAsJsonArray("recommendColumns")) {
            JsonObject c = e.getAsJsonObject();
            if (Json.i(c, "showType") == 14 && c.getAsJsonArray("goodsIds").contains(new com.google.gson.JsonPrimitive(goodsId))) {
                return c;
            }
        }
        return null;
    }

    /** What the rules take off these lines: each rule whose goods among them come to its fullAmount or more. */
    static BigDecimal reduction(State st, List<JsonObject> items) {
        java.util.Map<JsonObject, BigDecimal> byRule = new java.util.HashMap<>();
        for (JsonObject c : items) {
            JsonObject rule = rule(st, Json.i(c, "goodsId"));
            if (rule != null) {
                byRule.merge(rule, Json.dec(c, "groupCashPrice").multiply(BigDecimal.valueOf(Json.i(c, "number"))), BigDecimal::add);
            }
        }
        BigDecimal off = BigDecimal.ZERO;
        for (java.util.Map.Entry<JsonObject, BigDecimal> e : byRule.entrySet()) {
            off = e.getValue().compareTo(Json.dec(e.getKey(), "fullAmount")) >= 0 ? off.add(Json.dec(e.getKey(), "reduction")) : off;
        }
        return off;
    }

    static BigDecimal goodsAmount(List<JsonObject> items) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject c : items) {
            sum = sum.add(Json.dec(c, "groupCashPrice").multiply(BigDecimal.valueOf(Json.i(c, "number"))));
        }
        return sum;
    }

    static BigDecimal freight(BigDecimal amount) {
        return amount.signum() == 0 || amount.compareTo(new BigDecimal("49")) >= 0 ? BigDecimal.ZERO : new BigDecimal("6");
    }

    /** The order confirmation (UnPayBean): goods, totals, freight and the address. */
    static JsonObject confirm(State st, List<JsonObject> items, JsonObject address) {
        // goods of the 麦豆 zone (goodsType 10/11) are paid in 麦豆 at their mbPrice; 麦豆+积分 goods (15) in 麦豆 and 积分 at
        // their mbPrice and minMbPrice, with no cash
        BigDecimal mb = BigDecimal.ZERO;
        BigDecimal minMb = BigDecimal.ZERO;
        List<JsonObject> cash = new ArrayList<>();
        for (JsonObject c : items) {
            int type = Json.i(c, "goodsType");
            if (type == 10 || type == 11 || type == 15) {
                mb = mb.add(Json.dec(c, "mbPrice").multiply(BigDecimal.valueOf(Json.i(c, "number"))));
            }
            if (type == 15) {
                minMb = minMb.add(Json.dec(c, "minMbPrice").multiply(BigDecimal.valueOf(Json.i(c, "number"))));
            } else {
                cash.add(c);
            }
        }
        BigDecimal amount = goodsAmount(cash);
        BigDecimal off = reduction(st, items);
        BigDecimal freight = freight(amount);
        BigDecimal total = amount.add(freight);
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject c : items) {
            goods.add(Json.with(c, "actualShoppingCashPrice", 0, "actualShoppingPointsPrice", 0,
                    "specifications", Json.arr(java.util.Arrays.asList(Json.str(c, "specifications").split(" ")))));
        }
        JsonObject addr = address == null ? null : Json.with(address, "addressId", Json.i(address, "id"),
                "detail", UserApi.fullAddress(address), "address", UserApi.fullAddress(address),
                "addressPart", UserApi.region(address), "detailPart", Json.str(address, "addressDetail"));
        return Json.obj("type", 0, "goodsList", goods, "cartIds", cartIds(items), "retailTotalPrice", amount,
                "cashTotalPrice", amount, "actualRetailPrice", total, "actualCashPrice", total, "actualPrice", total,
                "freightPrice", freight, "actualMbPrice", mb, "actualMinMbPrice", minMb, "minMbTotalPrice", minMb, "bigMbTotalPrice", 0,
                "groupMinMbTotalPrice", 0, "actualGroupMinMbTotalPrice", 0, "shoppingPointsTotalPrice", 0,
                "shoppingCashTotalPrice", 0, "actualShoppingPointsPrice", 0, "actualShoppingCashPrice", 0,
                "groupCashFullReductionPrice", off, "retailFullReductionPrice", off, "headDiscountAmount", 0, "suspend", 0,
                "addressId", address == null ? 0 : Json.i(address, "id"), "defaultAddress", addr);
    }

    /** A product's spec values as one text ("5kg", "红色 L"), as the cart and order rows show it. */
    static String specText(JsonObject product) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : product.getAsJsonArray("specifications")) {
            b.append(b.length() == 0 ? "" : " ").append(e.getAsString());
        }
        return b.toString();
    }

    static List<Integer> cartIds(List<JsonObject> items) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject c : items) {
            ids.add(Json.i(c, "cartId"));
        }
        return ids;
    }
}
