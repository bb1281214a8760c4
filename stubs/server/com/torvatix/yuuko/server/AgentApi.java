/*
 * Stand-in for the shop's backend (not reachable here): the operation centres (金牌 and 麦金): their quota of cards,
 * grants of cards and gold shares to members, share-package purchases, grant records, and the member's personal rights.
 */
package com.torvatix.yuuko.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class AgentApi {
    /** goodsLevel of the gold cards and gold shares; the 麦金 cards have levels 2400 and 10000. */
    static final int GOLD = 303;

    private AgentApi() {
    }

    static void register(ShopServer s) {
        State st = s.state;
        s.route("app/agent/goldAgentInfo", r -> {
            State.User u = goldCentre(r.user());
            return Json.obj("address", address(u), "agentTotalNumber", u.quota.getOrDefault(GOLD, 0),
                    "sendTotalNumber", sent(u, GOLD, null), "goldCardSendNumber", sent(u, GOLD, "1"),
                    "lotSendNumber", sent(u, GOLD, "2"));
        });
        s.route("app/agent/goldGoodsInfo", r -> {
            goldCentre(r.user());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : goods(st, GOLD)) {
                int hqSent = hqSent(st, Json.i(g, "goodsId"));
                out.add(Json.obj("goodsId", Json.i(g, "goodsId"), "goodsName", Json.str(g, "goodsName"),
                        "goodsLevel", GOLD, "totalNumber", Json.i(g, "stock"), "residueNumber", Json.i(g, "stock") - hqSent,
                        "sendNumber", hqSent, "isChecked", false));
            }
            return Json.obj("goodsList", out);
        });
        s.route("app/agent/info", r -> {
            State.User u = maiCentre(r.user());
            List<JsonObject> levels = new ArrayList<>();
            int total = 0;
            for (int level : new int[]{2400, 10000}) {
                int quota = u.quota.getOrDefault(level, 0);
                total += quota;
                levels.add(Json.obj("goodsLevel", level, "name", "麦金卡 " + level + "元", "sendNumber", sent(u, level, null),
                        "totalNumber", quota));
            }
            JsonObject giving = st.list("goods").get(0);
            return Json.obj("address", address(u), "agentGoods", levels, "agentSendNumber", sent(u, 0, null),
                    "agentTotalNumber", total, "givingGoods", Json.obj("id", Json.i(giving, "id"), "columnId", Json.i(giving, "columnId")),
                    "totalAmount", maiAmount(u.sends));
        });
        s.route("app/agent/goodsInfo", r -> {
            State.User u = maiCentre(r.user());
            JsonObject out = new JsonObject();
            for (int level : new int[]{2400, 10000}) {
                List<JsonObject> list = new ArrayList<>();
                int quota = u.quota.getOrDefault(level, 0);
                int left = quota - sent(u, level, null);
                for (JsonObject g : goods(st, level)) {
                    int hqLeft = Json.i(g, "stock") - hqSent(st, Json.i(g, "goodsId"));
                    list.add(Json.obj("goodsId", Json.i(g, "goodsId"), "goodsName", Json.str(g, "goodsName"), "goodsLevel", level,
                            "headquartersTotalStock", Json.i(g, "stock"), "headquartersSendStock", hqLeft,
                            "residueNumber", hqLeft + left, "totalNumber", Json.i(g, "stock") + quota,
                            "sendNumber", sent(u, level, null), "isChecked", false));
                }
                out.add("goods_" + level, Json.arr(list));
            }
            return out;
        });
        s.route("app/agent/sendCard", r -> {
            State.User u = r.user();
            boolean gold = "1".equals(r.s("type"));
            if (gold) {
                goldCentre(u);
            } else {
                maiCentre(u);
            }
            JsonObject g = null;
            for (JsonObject x : st.list("agentGoods")) {
                if (Json.i(x, "goodsId") == r.i("goodsId")) {
                    g = x;
                }
            }
            if (g == null || (gold != (Json.i(g, "goodsLevel") == GOLD))) {
                throw ShopServer.fail("请先选择商品");
            }
            boolean hq = Boolean.parseBoolean(r.s("headquartersSendOut"));
            if (hq && (r.s("userName").isEmpty() || r.s("mobile").isEmpty() || r.s("address").isEmpty())) {
                throw ShopServer.fail("请完善收件人信息");
            }
            int n = number(r);
            if (hq && Json.i(g, "stock") - hqSent(st, Json.i(g, "goodsId")) < n) {
                throw ShopServer.fail("总部库存不足");
            }
            State.User to = member(st, r.s("userAccount"));
            JsonObject row = grant(st, u, to, Json.i(g, "goodsLevel"), gold ? "1" : "0", Json.str(g, "goodsName"), n, r);
            row.addProperty("goodsId", Json.i(g, "goodsId"));
            row.addProperty("headquartersSendOut", hq);
            if (gold) {
                to.userLevel = Math.max(to.userLevel, 409);
            } else {
                to.maiGoldCard = true;
            }
            return new ShopServer.Ok("发放成功", null);
        });
        s.route("app/agent/lotSend", r -> {
            State.User u = goldCentre(r.user());
            if (u.agent != 4 && u.agent != 94) {
                throw ShopServer.fail("你当前不能发放金牌份额");
            }
            int n = number(r);
            State.User to = member(st, r.s("userAccount"));
            grant(st, u, to, GOLD, "2", "金牌份额", n, r);
            return new ShopServer.Ok("发放成功", null);
        });
        s.route("app/agent/sendRecord", r -> {
            State.User u = r.user();
            int level = r.i("goodsLevel", 0);
            String type = r.s("type");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : u.sends) {
                if ((level == 0 || Json.i(x, "goodsLevel") == level) && type.equals(Json.str(x, "type"))) {
                    rows.add(x);
                }
            }
            return records(rows, true);
        });
        s.route("app/agent/userRecord", r -> {
            State.User u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : u.received) {
                if (r.s("type").equals(Json.str(x, "type"))) {
                    rows.add(x);
                }
            }
            return records(rows, false);
        });
        s.route("app/agent/detail", r -> {
            State.User u = r.user();
            for (List<JsonObject> list : java.util.Arrays.asList(u.sends, u.received)) {
                for (JsonObject x : list) {
                    if (Json.i(x, "id") == r.i("sendLogId")) {
                        return x;
                    }
                }
            }
            throw ShopServer.fail("记录不存在");
        });
        s.route("app/agent/getPackageList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : st.list("packages")) {
                if (!r.has("type") || r.i("type") == Json.i(p, "type")) {
                    out.add(Json.with(p, "packageId", packageId(p), "unitPrice", p.get("price"), "isChecked", false));
                }
            }
            return out;
        });
        s.route("app/agent/recharge", r -> {
            State.User u = r.user();
            int type = r.i("type");
            if (type == 1) {
                goldCentre(u);
            } else {
                maiCentre(u);
            }
            JsonObject p = null;
            for (JsonObject x : st.list("packages")) {
                if (Json.i(x, "type") == type && packageId(x) == r.i("packageId")) {
                    p = x;
                }
            }
            if (p == null) {
                throw ShopServer.fail("请选择套餐");
            }
            int n = number(r);
            BigDecimal total = Json.dec(p, "price").multiply(BigDecimal.valueOf(n));
            JsonObject order = Json.obj("orderId", st.nextId(), "packageId", packageId(p), "number", n,
                    "unitPrice", Json.dec(p, "price"), "actualPrice", total, "type", type, "paid", false, "addTime", State.now());
            u.recharges.add(0, order);
            return Json.obj("orderId", Json.i(order, "orderId"), "actualPrice", total, "type", type);
        });
        s.route("app/agent/prepay", r -> {
            State.User u = r.user();
            for (JsonObject o : u.recharges) {
                if (Json.i(o, "orderId") == r.i("orderId")) {
                    if (o.get("paid").getAsBoolean()) {
                        throw ShopServer.fail("订单已支付");
                    }
                    if (r.i("payType") != 0 && r.i("payType") != 1) {
                        throw ShopServer.fail("不支持的支付方式");
                    }
                    return MarketApi.prepay(st, r.i("payType"), "AG" + Json.i(o, "orderId"), Json.dec(o, "actualPrice"));
                }
            }
            throw ShopServer.fail("订单不存在");
        });
        s.route("app/agent/rechargeRecord", r -> {
            State.User u = r.user();
            List<JsonObject> paid = new ArrayList<>();
            for (JsonObject o : u.recharges) {
                if (Json.i(o, "type") == r.i("type") && o.get("paid").getAsBoolean()) {
                    paid.add(o);
                }
            }
            return Json.page(paid, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        s.route("app/agent/personalEquity", r -> {
            State.User u = r.user();
            return Json.obj("userLevel", u.userLevel, "showMaiGoldCard", u.maiGoldCard, "url", s.baseUrl() + "page/rights",
                    "tenVeryShares", received(u, "1"), "halfMillion", received(u, "2"), "beidouMobileShares", u.beidouShares,
                    "micreo", received(u, "0"));
        });
    }

    /** The caller if it leads a gold centre (agent codes other than 0 and 201). */
    static State.User goldCentre(State.User u) {
        if (u.agent == 0 || u.agent == 201) {
            throw ShopServer.fail("你当前还不是金牌运营中心负责人");
        }
        return u;
    }

    /** The caller if it leads a 麦金 centre (agent codes 91–94 and 201). */
    static State.User maiCentre(State.User u) {
        if (!(u.agent >= 91 && u.agent <= 94) && u.agent != 201) {
            throw ShopServer.fail("你当前还不是麦金运营中心负责人");
        }
        return u;
    }

    /** A member by account (MM…) or mobile. */
    static State.User member(State st, String key) {
        for (State.User x : st.users.values()) {
            if (x.mobile.equals(key) || x.account().equalsIgnoreCase(key)) {
                return x;
            }
        }
        throw ShopServer.fail("会员不存在，请核对麦唛号ID或手机号");
    }

    static int number(ShopServer.Req r) {
        if (!r.s("number").matches("\\d{1,6}") || r.i("number") <= 0) {
            throw ShopServer.fail("请输入正确的数量");
        }
        return r.i("number");
    }

    /** Takes n from the centre's quota of the level and records the grant at both ends. */
    static JsonObject grant(State st, State.User from, State.User to, int level, String type, String goodsName, int n,
                            ShopServer.Req r) {
        if (from == to) {
            throw ShopServer.fail("不能发放给自己");
        }
        if (from.quota.getOrDefault(level, 0) - sent(from, level, null) < n) {
            throw ShopServer.fail("剩余可发放数量不足，请先购买份额");
        }
        BigDecimal unit = BigDecimal.ZERO;
        for (JsonObject p : st.list("packages")) {
            if (level(p) == level && unit.signum() == 0) {
                unit = Json.dec(p, "price").divide(BigDecimal.valueOf(Math.max(1, Json.i(p, "number"))), 2,
                        java.math.RoundingMode.HALF_UP);
            }
        }
        JsonObject row = Json.obj("id", st.nextId(), "type", type, "goodsLevel", level, "goodsName", goodsName,
                "sendNumber", n, "number", n, "actualPrice", unit.multiply(BigDecimal.valueOf(n)),
                "addTime", State.now(), "userAccount", to.account(),
                "userName", r.s("userName"), "mobile", r.has("mobile") ? r.s("mobile") : to.mobile,
                "address", r.s("address"), "remark", r.s("remark"), "expressName", "", "expressSn", "",
                "senderMobile", from.mobile, "senderUserName", from.username.isEmpty() ? from.account() : from.username,
                "headquartersSendOut", false);
        from.sends.add(0, row);
        to.received.add(0, row);
        return row;
    }

    /** Cards/shares the centre granted of a level (0 = every 麦金 level) and type (null = any). */
    static int sent(State.User u, int level, String type) {
        int n = 0;
        for (JsonObject x : u.sends) {
            boolean lv = level == 0 ? Json.i(x, "goodsLevel") != GOLD : Json.i(x, "goodsLevel") == level;
            if (lv && (type == null || type.equals(Json.str(x, "type")))) {
                n += Json.i(x, "sendNumber");
            }
        }
        return n;
    }

    static int received(State.User u, String type) {
        int n = 0;
        for (JsonObject x : u.received) {
            n += type.equals(Json.str(x, "type")) ? Json.i(x, "sendNumber") : 0;
        }
        return n;
    }

    /** Cards of the goods the headquarters shipped, over every centre. */
    static int hqSent(State st, int goodsId) {
        int n = 0;
        for (State.User u : st.users.values()) {
            for (JsonObject x : u.sends) {
                if (Json.i(x, "goodsId") == goodsId && x.get("headquartersSendOut").getAsBoolean()) {
                    n += Json.i(x, "sendNumber");
                }
            }
        }
        return n;
    }

    /** What the 麦金 grants among the rows came to. */
    static BigDecimal maiAmount(List<JsonObject> rows) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject x : rows) {
            if (Json.i(x, "goodsLevel") != GOLD) {
                sum = sum.add(Json.dec(x, "actualPrice"));
            }
        }
        return sum;
    }

    /** A SendBean: the rows, how many members they reached, how many cards and their amount. */
    static JsonObject records(List<JsonObject> rows, boolean byReceiver) {
        Set<String> people = new HashSet<>();
        int n = 0;
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject x : rows) {
            people.add(Json.str(x, byReceiver ? "userAccount" : "senderMobile"));
            n += Json.i(x, "sendNumber");
            sum = sum.add(Json.dec(x, "actualPrice"));
        }
        return Json.obj("sendCount", people.size(), "agentSendNumber", n, "totalAmount", sum, "sendRecord", rows);
    }

    static List<JsonObject> goods(State st, int level) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.list("agentGoods")) {
            if (Json.i(g, "goodsLevel") == level) {
                out.add(g);
            }
        }
        return out;
    }

    static int packageId(JsonObject p) {
        return p.has("packageId") ? Json.i(p, "packageId") : Json.i(p, "id");
    }

    /** The card level a package buys quota of: gold shares (type 1) are level 303. */
    static int level(JsonObject p) {
        return p.has("goodsLevel") ? Json.i(p, "goodsLevel") : Json.i(p, "type") == 1 ? GOLD : -1;
    }

    static String address(State.User u) {
        String a = u.province + u.city + u.area;
        return a.isEmpty() ? "未设置所在地区" : a;
    }
}
