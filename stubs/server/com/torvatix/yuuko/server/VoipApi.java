/*
 * Stand-in for the shop's backend (not reachable here): the VoIP phone ("app/voip/..."). The server places a call-back
 * call between the caller and the number dialled (here it only records it), keeps each number's minutes, sells
 * minute packages paid with 麦豆 or through Alipay/WeChat, and lists calls and top-ups.
 */
package com.torvatix.yuuko.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class VoipApi {
    private VoipApi() {
    }

    static void register(ShopServer s) {
        State st = s.state;
        Map<String, State.User> access = new HashMap<>();
        Map<String, Integer> minutes = new HashMap<>();
        List<JsonObject> topUps = new ArrayList<>();
        s.route("app/voip/getToken", r -> {
            State.User u = r.user();
            if (!r.s("mobile").equals(u.mobile)) {
                throw ShopServer.fail("只能使用本人手机号开通通话");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            access.put(token, u);
            return Json.obj("accessToken", token);
        });
        s.route("app/voip/callBack", r -> {
            State.User u = caller(access, r);
            String callee = r.s("calle164").replace(" ", "");
            if (callee.isEmpty()) {
                throw ShopServer.fail("手机号不能为空");
            }
            if (!callee.matches("\\+?\\d{3,20}")) {
                throw ShopServer.fail("号码格式不正确");
            }
            if (minutes.getOrDefault(u.mobile, 0) <= 0) {
                throw ShopServer.fail("通话时长不足，请先充值");
            }
            u.voipCalls.add(0, Json.obj("caller", u.mobile, "calle164", callee, "calltime", State.now(), "timecount", 0));
            return new ShopServer.Ok("呼叫成功，请留意来电", null);
        });
        s.route("app/voip/getHD", r -> {
            State.User u = caller(access, r);
            return Json.obj("bill", Json.page(u.voipCalls, r.i("curPage", 1), 20).get("list"));
        });
        s.route("app/voip/getBalance", r -> {
            State.User u = caller(access, r);
            return Json.obj("minutes", minutes.getOrDefault(u.mobile, 0), "mobile", u.mobile);
        });
        s.route("app/voip/getPackageList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : st.list("voipPackages")) {
                out.add(Json.obj("packageId", Json.i(p, "id"), "cash", p.get("cash"), "mbPrice", p.get("mbPrice"),
                        "multiple", p.get("multiple"), "minutes", p.get("minutes")));
            }
            return out;
        });
        s.route("app/voip/recharge", r -> {
            State.User u = r.user();
            JsonObject p = null;
            for (JsonObject x : st.list("voipPackages")) {
                if (Json.i(x, "id") == r.i("packageId")) {
                    p = x;
                }
            }
            if (p == null) {
                throw ShopServer.fail("请选择通话套餐");
            }
            if (!r.s("mobile").matches("1\\d{10}")) {
                throw ShopServer.fail("请输入正确的手机号码");
            }
            int buyType = r.i("buyType") == 2 ? 2 : 1;
            JsonObject o = Json.obj("orderId", st.nextId(), "userId", u.id, "mobile", r.s("mobile"), "buyType", buyType,
                    "minutes", Json.i(p, "minutes"), "cash", p.get("cash"), "mbPrice", p.get("mbPrice"), "paid", false,
                    "addTime", "");
            topUps.add(0, o);
            return Json.obj("orderId", Json.i(o, "orderId"), "buyType", buyType,
                    "actualPrice", Json.str(p, buyType == 1 ? "cash" : "mbPrice"));
        });
        s.route("app/voip/prepay", r -> {
            State.User u = r.user();
            JsonObject o = null;
            for (JsonObject x : topUps) {
                if (Json.i(x, "orderId") == r.i("orderId") && Json.i(x, "userId") == u.id) {
                    o = x;
                }
            }
            if (o == null) {
                throw ShopServer.fail("订单不存在");
            }
            if (o.get("paid").getAsBoolean()) {
                throw ShopServer.fail("订单已支付");
            }
            int payType = r.i("payType");
            if (payType == 0 || payType == 1) {
                return MarketApi.prepay(st, payType, "TEL" + Json.i(o, "orderId"), Json.dec(o, "cash"));
            }
            if (payType != 4) {
                throw ShopServer.fail("不支持的支付方式");
            }
            BigDecimal price = Json.dec(o, "mbPrice");
            WalletApi.debit(u, "mb", price, "通话充值 " + Json.str(o, "mobile"));
            o.addProperty("paid", true);
            o.addProperty("buyType", 2);
            o.addProperty("addTime", State.now());
            minutes.merge(Json.str(o, "mobile"), Json.i(o, "minutes"), Integer::sum);
            return new ShopServer.Ok("支付成功", null);
        });
        s.route("app/voip/rechargeRecord", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : topUps) {
                if (o.get("paid").getAsBoolean() && Json.str(o, "mobile").equals(r.s("mobile"))) {
                    out.add(Json.obj("addTime", Json.str(o, "addTime"), "buyType", Json.i(o, "buyType"), "cash", o.get("cash"),
                            "mbPrice", o.get("mbPrice"), "minutes", Json.str(o, "minutes"), "mobile", Json.str(o, "mobile")));
                }
            }
            return Json.page(out, r.i("pageNum", 1), r.i("pageSize", 50));
        });
    }

    /** The user the accessToken of getToken belongs to. */
    private static State.User caller(Map<String, State.User> access, ShopServer.Req r) {
        State.User u = access.get(r.s("accessToken"));
        if (u == null) {
            throw ShopServer.fail("通话授权已失效，请重新进入");
        }
        return u;
    }
}
