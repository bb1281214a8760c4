/*
 * Stand-in for the shop's backend (not reachable here): orders (submit, pay, list, detail, cancel, confirm, delete),
 * shipping, refunds and reviews. Order states: 101 unpaid, 102 cancelled, 201 paid, 202 refund applied, 205 return
 * agreed (the buyer sends the goods back), 207 goods sent back, 204 refunded, 301 shipped, 401 received, 501 reviewed.
 */
package com.torvatix.yuuko.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class OrderApi {
    private OrderApi() {
    }

    /** Order states per list tab (OrdersFragment showType / GET_ORDERCOUNT). */
    static boolean inTab(JsonObject o, int showType) {
        int st = Json.i(o, "orderStatus");
        switch (showType) {
            case 1: return st == 101;
            case 2: return st == 201;
            case 3: return st == 301;
            case 4: return st == 401;
            case 6: return st == 202 || st == 203 || st == 205 || st == 207;
            default: return true;
        }
    }

    static int count(State.User u, int showType) {
        int n = 0;
        for (JsonObject o : u.orders) {
            n += inTab(o, showType) ? 1 : 0;
        }
        return n;
    }

    static void register(ShopServer s) {
        State st = s.state;
        s.route("app/order/submit", r -> {
            State.User u = r.user();
            if (r.i("orderId") > 0) {
                JsonObject o = order(u, r.i("orderId"));
                if (Json.i(o, "orderStatus") != 101) {
                    throw ShopServer.fail("订单状态不允许支付");
                }
                return submitted(o);
            }
            List<JsonObject> items = CartApi.chosen(u, r.ints("cartIds"));
            // a supermarket gift pack picked up in the store (membersType 0) needs no address
            boolean pickup = items.stream().allMatch(c -> Json.i(c, "membersType") == 0 && c.has("membersType"));
            if (r.i("addressId") == 0 && UserApi.defaultAddress(u) == null && !pickup) {
                throw ShopServer.fail("请选择收货地址");
            }
            JsonObject address = pickup ? null : r.i("addressId") > 0 ? UserApi.address(u, r.i("addressId")) : UserApi.defaultAddress(u);
            for (JsonObject c : items) {
                if (Json.i(c, "number") > CartApi.stock(st, c)) {
                    throw ShopServer.fail(Json.str(c, "goodsName") + " 库存不足");
                }
            }
            JsonObject confirm = CartApi.confirm(st, items, address);
            int id = st.nextId();
            JsonObject o = Json.obj("orderId", id, "subOrderId", id, "orderSn", "YP" + State.today().replace("-", "") + id,
                    "orderStatus", "101", "buyType", r.i("buyType"), "type", 0, "payType", -1, "remark", r.s("remark"),
                    "receiveAccount", r.s("receiveAccount"), "shareMobile", r.s("shareMobile"),
                    "consignee", Json.str(address, "name"), "mobile", Json.str(address, "tel"),
                    "address", UserApi.fullAddress(address), "addressId", Json.i(address, "id"),
                    "goodsList", orderGoods(items, r.i("buyType")), "freightPrice", confirm.get("freightPrice"),
                    "cashTotalPrice", confirm.get("cashTotalPrice"), "fullReductionPrice", confirm.get("groupCashFullReductionPrice"),
                    "actualPrice", Json.dec(confirm, "actualPrice").subtract(Json.dec(confirm, "groupCashFullReductionPrice")),
                    "actualMbPrice", confirm.get("actualMbPrice"), "actualMinMbPrice", confirm.get("actualMinMbPrice"),
                    "createTime", State.now(), "payMinutes", Json.i(st.seed, "orderPayMinutes"), "payTime", "", "refundStatus", -1, "refundType", 0, "refundReason", "",
                    "refusalReason", "", "refundPrice", 0, "shipName", "", "shipSn", "", "commented", false);
            for (JsonObject c : items) {
                changeStock(st, c, -Json.i(c, "number"));
            }
            u.cart.removeAll(items);
            u.orders.add(0, o);
            return submitted(o);
        });
        s.route("app/order/prepay", r -> {
            State.User u = r.user();
            JsonObject o = order(u, r.i("orderId"));
            if (Json.i(o, "orderStatus") != 101) {
                throw ShopServer.fail("订单已支付或已关闭");
            }
            int payType = r.i("payType");
            String sn = Json.str(o, "orderSn");
            if (payType == 0 || payType == 1) {
                return MarketApi.prepay(st, payType, sn, Json.dec(o, "actualPrice"));
            }
            String account = payType == 4 ? "mb" : payType == 5 ? "maxmb" : payType == 7 ? "shoppingPoints" : "minmb";
            BigDecimal amount = payType == 4 && Json.dec(o, "actualMbPrice").signum() > 0 ? Json.dec(o, "actualMbPrice")
                    : Json.dec(o, "actualPrice").setScale(0, java.math.RoundingMode.CEILING);
            if (payType == 8 && Json.dec(o, "actualMinMbPrice").signum() > 0) {
                // a 麦豆+积分 order: its 麦豆 and its 积分 are both taken
                BigDecimal mb = Json.dec(o, "actualMbPrice");
                amount = Json.dec(o, "actualMinMbPrice");
                if (u.balance("mb").compareTo(mb) < 0 || u.balance(account).compareTo(amount) < 0) {
                    throw ShopServer.fail("余额不足");
                }
                WalletApi.take(u, "mb", mb, "订单支付 " + sn);
                WalletApi.take(u, account, amount, "订单支付 " + sn);
                o.add("paidMb", Json.el(mb));
            } else {
                WalletApi.debit(u, account, amount, "订单支付 " + sn);
            }
            o.add("paidAmount", Json.el(amount));
            o.addProperty("orderStatus", "201");
            o.addProperty("payType", payType);
            o.addProperty("payTime", State.now());
            paid(st, u, o);
            // an (empty) object: OrdersPaypwdActivity takes a non-null data as the payment's success
            return new ShopServer.Ok("支付成功", new JsonObject());
        });
        s.route("app/order/list", r -> {
            State.User u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : u.orders) {
                if (inTab(o, r.i("showType"))) {
                    rows.add(row(o));
                }
            }
            return Json.page(rows, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        s.route("app/order/detail", r -> {
            State.User u = r.user();
            JsonObject o = order(u, r.has("orderId") ? r.i("orderId") : r.i("subOrderId"));
            // the order screens show 实付 as actualPrice less fullReductionTotalPrice: actualPrice before the reduction
            JsonObject info = Json.with(row(o), "actualPrice", Json.dec(o, "actualPrice").add(Json.dec(o, "fullReductionPrice")),
                    "consignee", Json.str(o, "consignee"), "mobile", Json.str(o, "mobile"), "address", Json.str(o, "address"),
                    "remark", Json.str(o, "remark"), "createTime", Json.str(o, "createTime"),
                    "payTime", Json.str(o, "payTime"), "payType", Json.i(o, "payType"), "freightPrice", o.get("freightPrice"),
                    "cashTotalPrice", o.get("cashTotalPrice"), "bigMbTotalPrice", 0, "shoppingPointsTotalPrice", 0,
                    "headDiscountAmount", 0, "fullReductionTotalPrice", Json.dec(o, "fullReductionPrice"), "refundPrice", o.get("refundPrice"),
                    "afterSale", Json.i(o, "refundStatus") >= 0, "countDown", countDown(o),
                    "orderRefund", Json.obj("refundStatus", Json.i(o, "refundStatus"), "refusalReason", Json.str(o, "refusalReason"),
                            "refundReason", Json.str(o, "refundReason"), "refundPrice", o.get("refundPrice")));
            return Json.obj("orderInfo", info, "goodsList", o.get("goodsList"), "expressInfo",
                    Json.obj("shipName", Json.str(o, "shipName"), "shipSn", Json.str(o, "shipSn"),
                            "context", Json.str(o, "shipSn").isEmpty() ? "" : "您的包裹已由" + Json.str(o, "shipName") + "揽收"));
        });
        s.route("app/order/cancel", r -> {
            State.User u = r.user();
            JsonObject o = order(u, r.i("orderId"));
            if (Json.i(o, "orderStatus") != 101) {
                throw ShopServer.fail("只有待付款订单可以取消");
            }
            o.addProperty("orderStatus", "102");
            for (JsonElement e : o.getAsJsonArray("goodsList")) {
                changeStock(st, e.getAsJsonObject(), Json.i(e.getAsJsonObject(), "number"));
            }
            return new ShopServer.Ok("取消订单成功", null);
        });
        s.route("app/order/delete", r -> {
            State.User u = r.user();
            JsonObject o = order(u, r.has("orderId") ? r.i("orderId") : r.i("subOrderId"));
            int status = Json.i(o, "orderStatus");
            if (status != 102 && status != 103 && status != 204 && status != 206 && status != 401 && status != 501) {
                throw ShopServer.fail("该订单不能删除");
            }
            u.orders.remove(o);
            return new ShopServer.Ok("订单删除成功", null);
        });
        s.route("app/order/confirm", r -> {
            State.User u = r.user();
            JsonObject o = order(u, r.has("subOrderId") ? r.i("subOrderId") : r.i("orderId"));
            if (Json.i(o, "orderStatus") != 301) {
                throw ShopServer.fail("订单还未发货");
            }
            o.addProperty("orderStatus", "401");
            return new ShopServer.Ok("确认收货成功", null);
        });
        s.route("app/order/orderCount", r -> {
            State.User u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (int t : new int[]{1, 2, 3, 4, 6}) {
                out.add(Json.obj("showType", t, "count", count(u, t)));
            }
            return out;
        });
        s.route("app/order/reasonList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : st.list("refundReasons")) {
                out.add(Json.with(x, "name", Json.str(x, "reason"), "content", Json.str(x, "reason"), "isChecked", false));
            }
            return out;
        });
        s.route("app/order/expressList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : st.list("expressCompanies")) {
                out.add(Json.with(x, "shipChannel", Json.str(x, "name"), "shipSn", Json.str(x, "code"), "isChecked", false));
            }
            return out;
        });
        s.route("app/order/uploadPics", r -> {
            r.user();
            List<String> urls = new ArrayList<>();
            for (byte[] f : r.files) {
                urls.add(s.upload(f));
            }
            return urls;
        });
        s.route("app/order/refund", r -> {
            State.User u = r.user();
            JsonObject o = order(u, r.i("subOrderId"));
            int status = Json.i(o, "orderStatus");
            if (status != 201 && status != 301 && status != 401) {
                throw ShopServer.fail("该订单不能申请售后");
            }
            if (r.i("reasonId") == 0) {
                throw ShopServer.fail("请选择退款原因");
            }
            String reason = "";
            for (JsonObject x : st.list("refundReasons")) {
                reason = Json.i(x, "id") == r.i("reasonId") ? Json.str(x, "reason") : reason;
            }
            o.addProperty("statusBeforeRefund", status);
            o.addProperty("orderStatus", "202");
            o.addProperty("refundStatus", 0);
            o.addProperty("refundType", r.i("type"));
            o.addProperty("refundReason", reason);
            o.addProperty("refundInstructions", r.s("instructions"));
            o.add("refundPics", r.p.has("picUrls") ? r.p.get("picUrls") : new JsonArray());
            // the app sends its label's text ("¥ 99.00+积分0.00", "麦豆30.00"): the refund is the cash figure it carries, at most
            // what was charged (the label shows actualPrice before a full reduction)
            java.util.regex.Matcher cash = java.util.regex.Pattern.compile("(?:^|¥)\\s*(\\d+(?:\\.\\d+)?)").matcher(r.s("amount"));
            o.add("refundPrice", Json.el(!r.has("amount") ? Json.dec(o, "actualPrice")
                    : cash.find() ? new BigDecimal(cash.group(1)).min(Json.dec(o, "actualPrice")) : BigDecimal.ZERO));
            return new ShopServer.Ok("申请售后成功，请等待商家审核", null);
        });
        s.route("app/order/goodsBackSend", r -> {
            State.User u = r.user();
            JsonObject o = order(u, r.i("subOrderId"));
            if (Json.i(o, "orderStatus") != 205) {
                throw ShopServer.fail("商家还未同意退货");
            }
            if (r.s("shipSn").isEmpty() || r.s("shipChannel").isEmpty()) {
                throw ShopServer.fail("请完善物流信息");
            }
            o.addProperty("orderStatus", "207");
            o.addProperty("refundStatus", 2);
            o.addProperty("backShipChannel", r.s("shipChannel"));
            o.addProperty("backShipSn", r.s("shipSn"));
            return new ShopServer.Ok("提交成功", null);
        });
        s.route("app/order/refundList", r -> {
            State.User u = r.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : u.orders) {
                if (Json.i(o, "refundStatus") >= 0) {
                    JsonArray goods = new JsonArray();
                    for (JsonElement e : o.getAsJsonArray("goodsList")) {
                        goods.add(Json.with(e.getAsJsonObject(), "specifications",
                                Json.arr(Arrays.asList(Json.str(e.getAsJsonObject(), "specifications").split(" ")))));
                    }
                    rows.add(Json.with(row(o), "goodsList", goods, "refundStatus", Json.i(o, "refundStatus"), "refundPrice", o.get("refundPrice"),
                            "refundReason", Json.str(o, "refundReason"), "refundType", Json.i(o, "refundType")));
                }
            }
            return Json.page(rows, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        s.route("app/order/comment", r -> {
            State.User u = r.user();
            JsonObject o = order(u, r.i("subOrderId"));
            if (Json.i(o, "orderStatus") != 401) {
                throw ShopServer.fail("该订单不能评价");
            }
            if (r.i("desStar") == 0) {
                throw ShopServer.fail("请选择评分星级");
            }
            JsonElement urls = r.p.get("picUrls");
            if (urls != null && urls.isJsonPrimitive()) {
                urls = Json.arr(r.s("picUrls").isEmpty() ? new ArrayList<String>() : java.util.Arrays.asList(r.s("picUrls").split(",")));
            }
            for (JsonElement e : o.getAsJsonArray("goodsList")) {
                st.comments.add(0, Json.obj("id", st.nextId(), "goodsId", Json.i(e.getAsJsonObject(), "goodsId"),
                        "content", r.s("content"), "picUrls", urls != null && urls.isJsonArray() ? urls : new JsonArray(),
                        "picList", urls != null && urls.isJsonArray() ? urls : new JsonArray(),
                        "userInfo", Json.obj("nickname", u.nickname, "userAccount", u.account(), "avatar", u.avatar),
                        "reply", Json.obj("content", "", "name", ""),
                        "desStar", r.i("desStar"), "logisticsStar", r.i("logisticsStar"), "serviceStar", r.i("serviceStar"),
                        "star", r.i("desStar"), "anonymous", r.i("anonymous"), "nickname", u.nickname, "userAccount", u.account(),
                        "avatar", u.avatar, "addTime", State.now(), "specifications",
                        Json.arr(java.util.Arrays.asList(Json.str(e.getAsJsonObject(), "specifications").split(" ")))));
            }
            o.addProperty("orderStatus", "501");
            return new ShopServer.Ok("评价成功~", null);
        });
        s.route("app/order/ship", r -> {
            State.User u = r.user();
            JsonObject o = order(u, r.i("subOrderId"));
            List<JsonObject> info = new ArrayList<>();
            if (!Json.str(o, "shipSn").isEmpty()) {
                info.add(Json.obj("context", "快件已由" + Json.str(o, "shipName") + "揽收", "ftime", Json.str(o, "shipTime"),
                        "time", Json.str(o, "shipTime"), "status", "揽收"));
            }
            return Json.obj("shipName", Json.str(o, "shipName"), "shipSn", Json.str(o, "shipSn"), "shipDesc", "",
                    "info", info);
        });
    }

    static JsonObject order(State.User u, int id) {
        for (JsonObject o : u.orders) {
            if (Json.i(o, "orderId") == id || Json.i(o, "subOrderId") == id) {
                return o;
            }
        }
        throw ShopServer.fail("订单不存在");
    }

    /** After payment: a supermarket gift pack makes the buyer a member for its days. */
    static void paid(State st, State.User u, JsonObject o) {
        for (JsonElement e : o.getAsJsonArray("goodsList")) {
            // a paid order of an open group buy makes the buyer one of its members; a group-buy order without one starts a group
            int spell = Json.i(e.getAsJsonObject(), "openSpellId");
            if (spell > 0 && !GoodsApi.members(GoodsApi.group(st, spell)).contains(u.mobile)) {
                GoodsApi.group(st, spell).getAsJsonArray("members").add(u.mobile);
            } else if (spell == 0 && Json.i(e.getAsJsonObject(), "spellGroupType") == 1 && Json.i(e.getAsJsonObject(), "goodsType") == 13) {
                GoodsApi.startGroup(st, u, e.getAsJsonObject());
            }
            JsonObject g = st.goods(Json.i(e.getAsJsonObject(), "goodsId"));
            if (g.has("memberDays")) {
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.add(java.util.Calendar.DAY_OF_YEAR, Json.i(g, "memberDays"));
                u.memberUntil = new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
            }
        }
    }

    /** Cart lines as order goods rows (the list's OGoodsListBean and the detail's GoodsListBean read them). */
    static JsonArray orderGoods(List<JsonObject> items, int buyType) {
        JsonArray out = new JsonArray();
        for (JsonObject c : items) {
            out.add(Json.with(c, "buyType", buyType, "activityID", Json.str(c, "activityId"), "level", "0"));
        }
        return out;
    }

    static void changeStock(State st, JsonObject line, int delta) {
        for (JsonElement e : st.goods(Json.i(line, "goodsId")).getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (Json.i(p, "id") == Json.i(line, "productId")) {
                p.addProperty("number", Json.i(p, "number") + delta);
            }
        }
    }

    /** The time left to pay an unpaid order: its payMinutes (seed orderPayMinutes) from its createTime; else 0. */
    static List<Long> countDown(JsonObject o) {
        long left;
        try {
            long close = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Json.str(o, "createTime")).getTime()
                    + Json.i(o, "payMinutes") * 60000L;
            left = Json.i(o, "orderStatus") == 101 ? Math.max(0, close - System.currentTimeMillis()) / 1000 : 0;
        } catch (java.text.ParseException e) {
            left = 0;
        }
        return Arrays.asList(left / 3600, left % 3600 / 60, left % 60);
    }

    /** An order as the list rows (OListBean) read it; allowRefund 0 lets the buyer apply for after-sale, 1 refuses. */
    static JsonObject row(JsonObject o) {
        int status = Json.i(o, "orderStatus");
        return Json.obj("orderId", Json.i(o, "orderId"), "subOrderId", Json.i(o, "subOrderId"), "orderSn", Json.str(o, "orderSn"),
                "orderStatus", Json.str(o, "orderStatus"), "buyType", Json.i(o, "buyType"), "type", 0,
                "allowRefund", status == 201 || status == 301 || status == 401 ? 0 : 1, "actualPrice", o.get("actualPrice"),
                "actualMbPrice", o.get("actualMbPrice") == null ? Json.el(0) : o.get("actualMbPrice"),
                "actualMinMbPrice", o.get("actualMinMbPrice") == null ? Json.el(0) : o.get("actualMinMbPrice"),
                "actualBigMbPrice", 0, "actualShoppingCashPrice", 0,
                "actualShoppingPointsPrice", 0, "bigMbPrice", 0, "goodsList", o.get("goodsList"),
                "refundStatus", Json.i(o, "refundStatus"));
    }

    static JsonObject submitted(JsonObject o) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray("goodsList")) {
            ids.add(Json.i(e.getAsJsonObject(), "cartId"));
        }
        return Json.obj("orderId", Json.i(o, "orderId"), "allOutSale", 0, "countDown", countDown(o), "cartIds", ids,
                "actualPrice", o.get("actualPrice"), "actualMinMbPrice", o.get("actualMinMbPrice"), "actualBigMbPrice", 0, "actualMbPrice", o.get("actualMbPrice"),
                "actualShoppingPointsPrice", 0, "actualShoppingCashPrice", 0, "buyType", Json.i(o, "buyType"),
                "jdGoodsList", new JsonArray());
    }

    // ---- the shop's back office, for tests ----

    /** Ships a paid order (201 → 301) with a tracking number. */
    static void ship(State st, State.User u, int orderId) {
        JsonObject o = order(u, orderId);
        if (Json.i(o, "orderStatus") != 201) {
            throw new IllegalStateException("order " + orderId + " is not paid");
        }
        JsonObject express = st.list("expressCompanies").get(0);
        o.addProperty("orderStatus", "301");
        o.addProperty("shipName", Json.str(express, "name"));
        o.addProperty("shipSn", Json.str(express, "code") + st.digits(10));
        o.addProperty("shipTime", State.now());
    }

    /** Decides a refund: approve moves 202 → 204 (refund only) or 205 (return agreed), 207 → 204; refuse restores the state. */
    static void decideRefund(State.User u, int orderId, boolean approve) {
        JsonObject o = order(u, orderId);
        int status = Json.i(o, "orderStatus");
        if (!approve) {
            o.addProperty("orderStatus", Json.str(o, "statusBeforeRefund"));
            o.addProperty("refundStatus", 4);
            o.addProperty("refusalReason", "商家拒绝了退款申请");
        } else if (status == 202 && Json.i(o, "refundType") == 1) {
            o.addProperty("orderStatus", "205");
            o.addProperty("refundStatus", 1);
        } else if (status == 202 || status == 207) {
            o.addProperty("orderStatus", "204");
            o.addProperty("refundStatus", 3);
            int pay = Json.i(o, "payType");
            String account = pay == 4 ? "mb" : pay == 5 ? "maxmb" : pay == 7 ? "shoppingPoints" : pay == 8 ? "minmb" : null;
            if (account != null) {
                BigDecimal back = Json.dec(o, "paidAmount");
                u.balances.put(account, u.balance(account).add(back));
                WalletApi.record(u, account, back, "订单退款 " + Json.str(o, "orderSn"));
                if (o.has("paidMb")) {
                    WalletApi.credit(u, "mb", Json.dec(o, "paidMb"), "订单退款 " + Json.str(o, "orderSn"), "");
                }
            }
        } else {
            throw new IllegalStateException("order " + orderId + " has no refund to decide");
        }
    }
}
