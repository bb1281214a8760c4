/*
 * Stand-in for the shop's backend (not reachable here): supermarkets and their membership, the bonus wallet, the
 * shopping-points zone and group buys.
 */
package com.torvatix.yuuko.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class MarketApi {
    private MarketApi() {
    }

    static void register(ShopServer s) {
        State st = s.state;
        // supermarkets (禾丰优选)
        s.route("app/market/marketList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : st.list("supermarkets")) {
                String k = r.s("keywords");
                if (k.isEmpty() || Json.str(m, "name").contains(k) || Json.str(m, "address").contains(k)) {
                    double dx = m.get("latitude").getAsDouble() - r.dec("latitude").doubleValue();
                    double dy = m.get("longitude").getAsDouble() - r.dec("longitude").doubleValue();
                    boolean located = r.has("latitude") && r.dec("latitude").signum() != 0;
                    out.add(Json.with(shop(m), "marketId", Json.i(m, "id"), "marketName", Json.str(m, "name"),
                            "distance", located ? String.format("%.1fkm", Math.sqrt(dx * dx + dy * dy) * 111) : ""));
                }
            }
            return Json.page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        s.route("app/market/marketDetail", r -> {
            JsonObject m = market(st, r.i("marketId"));
            return Json.with(shop(m), "marketId", Json.i(m, "id"), "marketName", Json.str(m, "name"), "picList",
                    Json.arr(java.util.Arrays.asList(Json.str(m, "picUrl"))));
        });
        s.route("app/market/marketMemberGoods", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : st.list("goods")) {
                if (g.has("memberDays")) {
                    out.add(Json.with(GoodsApi.card(g, Json.i(g, "columnId")), "productId",
                            Json.i(g.getAsJsonArray("products").get(0).getAsJsonObject(), "id"), "validDays", Json.i(g, "memberDays"),
                            "gallery", g.get("gallery"), "integral", "0"));
                }
            }
            return Json.page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        s.route("app/market/marketMemberInfo", r -> {
            State.User u = r.user();
            String until = u.memberUntil;
            // a member has the offer of the store whose gift pack made them one; anyone else is shown every store's
            int store = until.isEmpty() ? 0 : memberStore(st, u);
            List<String> offers = new ArrayList<>();
            for (JsonObject m : st.list("supermarkets")) {
                if (store == 0 || Json.i(m, "id") == store) {
                    offers.add(Json.str(m, "name") + "全场商品享" + Json.str(m, "discount") + "折");
                }
            }
            return Json.obj("members", !until.isEmpty(), "userAccount", u.account(), "headPortrait", u.avatar,
                    "timeLimit", until, "interests", String.join("，", offers));
        });
        // the gift packs the user has paid for: 0 picked up in a store, 1 delivered
        s.route("app/market/marketMemberLog", r -> {
            State.User u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : u.orders) {
                if (Json.i(o, "orderStatus") >= 201 && Json.i(o, "orderStatus") != 102) {
                    for (com.google.gson.JsonElement e : o.getAsJsonArray("goodsList")) {
                        JsonObject line = e.getAsJsonObject();
                        JsonObject g = st.goods(Json.i(line, "goodsId"));
                        if (g != null && g.has("memberDays")) {
                            out.add(Json.obj("name", Json.str(line, "goodsName"), "addTime", Json.str(o, "payTime"),
                                    "subOrderId", Json.str(o, "subOrderId"), "type", Math.max(0, Json.i(line, "membersType"))));
                        }
                    }
                }
            }
            return Json.page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        // what the member bought in the stores (kept by the stores' tills: seed "marketOrders"), within the dates
        s.route("app/marketBonus/queryMarketOrderList", r -> {
            State.User u = r.user();
            List<JsonObject> out = new ArrayList<>();
            BigDecimal paid = BigDecimal.ZERO;
            BigDecimal saved = BigDecimal.ZERO;
            for (JsonObject o : storeOrders(st, u)) {
                String time = Json.str(o, "subDateTime");
                if ((!r.has("beginDate") || time.compareTo(r.s("beginDate")) >= 0)
                        && (!r.has("endDate") || time.compareTo(r.s("endDate")) <= 0)) {
                    out.add(o);
                    paid = paid.add(Json.dec(o, "actualPayPrice"));
                    saved = saved.add(Json.dec(o, "totalOriginalPrice").subtract(Json.dec(o, "actualPayPrice")));
                }
            }
            JsonObject page = Json.page(out, r.i("pageNum", 1), r.i("pageSize", 10));
            return Json.obj("list", page.get("list"), "pageNum", page.get("pageNum"), "pageSize", page.get("pageSize"),
                    "totalPageNum", page.get("pages"), "totalSaveAmount", saved, "totalOrderOutAmount", paid);
        });
        s.route("app/marketBonus/queryMarketGoodsList", r -> {
            State.User u = r.user();
            for (JsonObject o : storeOrders(st, u)) {
                if (Json.str(o, "orderSn").equals(r.s("orderSn"))) {
                    return o.get("goods");
                }
            }
            throw ShopServer.fail("订单不存在");
        });
        // the bonus wallet (app/marketBonus/queryBonusHome, marketRecharge, bonusWithdraw …): WalletApi
        // shopping points zone
        s.route("app/shoppingPoints/index", r -> {
            State.User u = r.user();
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject g : st.list("goods")) {
                cards.add(GoodsApi.card(g, 0));
            }
            return Json.obj("shoppingPoints", u.balance("shoppingPoints").toPlainString(), "userLevel", u.userLevel,
                    "level", levelName(u.userLevel), "progress", progress(st, u), "shoppingPointsUrl", s.baseUrl() + "page/points", "userAccount", u.account(),
                    "goodsList", Json.page(cards, r.i("pageNum", 1), r.i("pageSize", 10)));
        });
        s.route("app/shoppingPoints/shoppingPointsList", r -> {
            State.User u = r.user();
            java.util.Map<String, List<JsonObject>> byMonth = new java.util.LinkedHashMap<>();
            java.util.Map<String, BigDecimal> totals = new java.util.HashMap<>();
            for (JsonObject x : u.records) {
                if ("shoppingPoints".equals(Json.str(x, "account"))) {
                    String month = Json.str(x, "addTime").substring(0, 7);
                    BigDecimal amount = Json.dec(x, "amount");
                    byMonth.computeIfAbsent(month, k -> new ArrayList<>()).add(Json.obj("action", amount.signum() >= 0 ? 0 : 1,
                            "addTime", Json.str(x, "addTime"), "goodsName", "", "points", amount.abs().toPlainString(),
                            "remark", Json.str(x, "remark")));
                    totals.merge(month, amount, BigDecimal::add);
                }
            }
            List<JsonObject> out = new ArrayList<>();
            for (java.util.Map.Entry<String, List<JsonObject>> e : byMonth.entrySet()) {
                out.add(Json.obj("monthName", e.getKey(), "totalPoints", totals.get(e.getKey()).toPlainString(),
                        "shoppingPointsList", e.getValue()));
            }
            return out;
        });
        // group buys (GoodsApi: the seed's open groups and those users join)
        s.route("app/spellGroup/spellGroupOrderList", r -> GoodsApi.myGroups(st, r));
        s.route("app/spellGroup/inviteSpell", r -> GoodsApi.inviteSpell(st, r));
        s.route("app/spellGroup/getGoodsInfoByShareMsg", r -> GoodsApi.groupByShareMsg(st, r));
        // the old 飞付 wallet: its income is the user's cardMb balance (credit-card services:
        // WalletApi, VoIP: VoipApi)
        s.route("app/ffwallet/queryFeiFuIncomeList", r -> {
            State.User u = r.user();
            return Json.obj("realAmount", u.balance("cardMb").toPlainString(), "status", "1", "updateTime", State.now());
        });
        s.route("app/course/list", r -> Json.page(st.list("courses"), r.i("pageNum", 1), r.i("pageSize", 10)));
    }

    /** The store of the user's newest paid gift pack (its marketId), or 0. */
    static int memberStore(State st, State.User u) {
        for (JsonObject o : u.orders) {
            for (com.google.gson.JsonElement e : o.getAsJsonArray("goodsList")) {
                JsonObject g = st.goods(Json.i(e.getAsJsonObject(), "goodsId"));
                if (Json.i(o, "orderStatus") >= 201 && g != null && g.has("memberDays")) {
                    return Json.i(e.getAsJsonObject(), "marketId");
                }
            }
        }
        return 0;
    }

    /** How far the user's shopping points go toward the next level's (seed pointsLevels); 1 at the top. */
    static double progress(State st, State.User u) {
        for (JsonObject l : st.list("pointsLevels")) {
            if (Json.i(l, "userLevel") > u.userLevel) {
                return Math.min(1, u.balance("shoppingPoints").doubleValue() / Json.i(l, "points"));
            }
        }
        return 1;
    }

    /** The member level's name (userLevel 101 普通 … 501 钻牌). */
    static String levelName(int level) {
        switch (level) {
            case 201: return "铜牌会员";
            case 301: return "银牌会员";
            case 401: return "麦金会员";
            case 409: return "金牌会员";
            case 501: return "钻牌会员";
            default: return "普通会员";
        }
    }

    /** The user's store receipts, newest first, dated daysAgo days before today. */
    static List<JsonObject> storeOrders(State st, State.User u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.list("marketOrders")) {
            if (!Json.str(o, "mobile").equals(u.mobile)) {
                continue;
            }
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.add(java.util.Calendar.DAY_OF_YEAR, -Json.i(o, "daysAgo"));
            String time = new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " " + Json.str(o, "time");
            JsonObject m = market(st, Json.i(o, "marketId"));
            BigDecimal original = BigDecimal.ZERO;
            BigDecimal cash = BigDecimal.ZERO;
            int number = 0;
            JsonArray goods = new JsonArray();
            for (com.google.gson.JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                BigDecimal n = new BigDecimal(Json.i(g, "count"));
                original = original.add(Json.dec(g, "originalPrice").multiply(n));
                cash = cash.add(Json.dec(g, "cashPrice").multiply(n));
                number += Json.i(g, "count");
                goods.add(Json.with(g, "subTotal", Json.dec(g, "cashPrice").multiply(n).toPlainString()));
            }
            out.add(Json.obj("id", Json.i(o, "id"), "orderSn", Json.str(o, "orderSn"), "marketSn", "M" + Json.i(m, "id"),
                    "marketName", Json.str(m, "name"), "marketPicUrl", Json.str(m, "picUrl"), "memberId", u.id,
                    "memberAccount", u.account(), "memberMobile", u.mobile, "addTime", time, "subDateTime", time,
                    "goodsCount", goods.size(), "goodsNumber", number, "totalOriginalPrice", original,
                    "totalCashPrice", cash, "totalIntegral", 0, "actualPayPrice", cash, "deductionCashAmount", 0,
                    "deleted", false, "goods", goods));
        }
        out.sort((a, b) -> Json.str(b, "subDateTime").compareTo(Json.str(a, "subDateTime")));
        return out;
    }

    /** Alipay's or WeChat's notice to the shop that an order was paid: the order moves on as after any payment. */
    static void paidByNotice(State st, State.User u, int orderId) {
        JsonObject o = OrderApi.order(u, orderId);
        if (Json.i(o, "orderStatus") != 101) {
            throw ShopServer.fail("订单已支付或已关闭");
        }
        o.addProperty("orderStatus", "201");
        o.addProperty("payType", 1);
        o.addProperty("payTime", State.now());
        OrderApi.paid(st, u, o);
    }

    /** A seed supermarket with the keys the store screens read. */
    static JsonObject shop(JsonObject m) {
        return Json.with(m, "mainPicUrl", Json.str(m, "picUrl"), "businessTime", Json.str(m, "businessHours"),
                "tel", Json.str(m, "mobile"), "gallery", Json.arr(java.util.Arrays.asList(Json.str(m, "picUrl"))));
    }

    static JsonObject market(State st, int id) {
        for (JsonObject m : st.list("supermarkets")) {
            if (Json.i(m, "id") == id) {
                return m;
            }
        }
        throw ShopServer.fail("超市不存在");
    }

    /** What a third-party payment start returns: WeChat's PayReq fields (payType 0) or Alipay's signed param (1). */
    static JsonObject prepay(State st, int payType, String sn, BigDecimal amount) {
        if (payType == 0) {
            // The sign and noncestr are random digits, not a signature made with the merchant key,
            // so the WeChat app, which checks the sign of a PayReq before paying, would refuse
            // these fields.
            return Json.obj("appid", "YOUR_WECHAT_APP_ID", "partnerId", "1900000109", "mchid", "1900000109",
                    "prepayid", "wx" + sn, "packages", "Sign=WXPay", "noncestr", st.digits(16),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", st.digits(32),
                    "outTradeNo", sn, "tradetype", "APP", "notifyurl", "");
        }
        // The sign is random digits, not a signature over the param string made with the
        // merchant's private key, so Alipay's SDK, which verifies that signature, would reject
        // this order string.
        return Json.obj("appId", "2021000000000000", "param", "app_id=2021000000000000&biz_content="
                + "{\"out_trade_no\":\"" + sn + "\",\"total_amount\":\"" + amount.toPlainString() + "\"}"
                + "&method=alipay.trade.app.pay&sign=" + st.digits(32));
    }
}
