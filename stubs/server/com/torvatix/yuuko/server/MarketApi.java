/*
 * Stand-in for the shop's backend (not reachable here): supermarkets and their membership, the bonus wallet, the
 * shopping-points zone, group buys, agent centres and personal rights.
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
                            "distance", located ? Math.round(Math.sqrt(dx * dx + dy * dy) * 111000) : 0));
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
            return Json.obj("members", !until.isEmpty(), "userAccount", u.account(), "headPortrait", u.avatar,
                    "timeLimit", until, "interests", until.isEmpty() ? "" : "全场商品享9.5折");
        });
        s.route("app/market/marketMemberLog", r -> Json.page(new ArrayList<>(), r.i("pageNum", 1), r.i("pageSize", 10)));
        s.route("app/marketBonus/queryMarketOrderList", r -> {
            r.user();
            return Json.obj("list", new JsonArray(), "pageNum", r.i("pageNum", 1), "pageSize", r.i("pageSize", 10),
                    "totalPageNum", 0, "totalSaveAmount", 0, "totalOrderOutAmount", 0);
        });
        s.route("app/marketBonus/queryMarketGoodsList", r -> {
            r.user();
            return new JsonArray();
        });
        s.route("app/marketBonus/queryBonusHome", r -> {
            State.User u = r.user();
            List<JsonObject> flow = new ArrayList<>();
            for (JsonObject x : u.records) {
                if ("bonus".equals(Json.str(x, "account"))) {
                    flow.add(x);
                }
            }
            JsonObject page = Json.page(flow, r.i("pageNum", 1), r.i("pageSize", 10));
            return Json.with(page, "bonusBalance", u.balance("bonus"), "frozenBonusBalance", 0, "totalBonusInAmount", 0,
                    "totalBonusWithdrawAmount", 0, "flowRecordList", page.get("list"), "userRoles", new JsonArray());
        });
        s.route("app/marketBonus/marketRecharge", r -> {
            r.user();
            if (r.dec("amount").signum() <= 0) {
                throw ShopServer.fail("充值金额不能为0");
            }
            return prepay(st, r.i("payType"), "CZ" + st.nextId(), r.dec("amount"));
        });
        // shopping points zone
        s.route("app/shoppingPoints/index", r -> {
            State.User u = r.user();
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject g : st.list("goods")) {
                cards.add(GoodsApi.card(g, 0));
            }
            return Json.obj("shoppingPoints", u.balance("shoppingPoints").toPlainString(), "userLevel", u.userLevel,
                    "level", String.valueOf(u.userLevel), "progress", 0, "shoppingPointsUrl", "", "userAccount", u.account(),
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
                    byMonth.computeIfAbsent(month, k -> new ArrayList<>()).add(Json.obj("action", amount.signum() >= 0 ? 1 : 2,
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
        // group buys: none are open in the seed
        s.route("app/spellGroup/spellGroupOrderList", r -> {
            r.user();
            return Json.page(new ArrayList<>(), r.i("pageNum", 1), r.i("pageSize", 10));
        });
        s.route("app/spellGroup/inviteSpell", r -> {
            throw ShopServer.fail("该拼团不存在或已结束");
        });
        s.route("app/spellGroup/getGoodsInfoByShareMsg", r -> {
            for (JsonObject g : st.list("goods")) {
                if (r.s("shareMsg").contains(Json.str(g, "name"))) {
                    return Json.with(GoodsApi.card(g, 0), "openSpellGroupId", 0);
                }
            }
            throw ShopServer.fail("口令无效");
        });
        // agent centres and rights: the seed's users are not agents
        for (String p : new String[]{"app/agent/info", "app/agent/goldAgentInfo", "app/agent/goodsInfo", "app/agent/goldGoodsInfo",
                "app/agent/sendCard", "app/agent/lotSend", "app/agent/sendRecord", "app/agent/userRecord", "app/agent/detail",
                "app/agent/recharge", "app/agent/prepay", "app/agent/rechargeRecord"}) {
            s.route(p, r -> {
                r.user();
                throw ShopServer.fail("你当前还不是运营中心负责人");
            });
        }
        s.route("app/agent/getPackageList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : st.list("packages")) {
                if (!r.has("type") || r.i("type") == Json.i(p, "type")) {
                    out.add(Json.with(p, "packageId", Json.i(p, "id"), "unitPrice", p.get("price"), "isChecked", false));
                }
            }
            return out;
        });
        s.route("app/agent/personalEquity", r -> {
            State.User u = r.user();
            return Json.obj("userLevel", u.userLevel, "showMaiGoldCard", false, "url", "", "tenVeryShares", 0,
                    "halfMillion", 0, "beidouMobileShares", 0, "micreo", 0);
        });
        // credit-card channels, repayment plans, the card cashier, the old 飞付 wallet and VoIP: not offered by this shop
        for (String p : new String[]{"app/escrowBindCard/getBindCardSmsCode", "app/escrowBindCard/noNeedBindCardChannel",
                "app/escrowBindCard/unbindBankcard", "app/escrowBindCard/userBindcardCredit", "app/escrowBindCard/userBindcardDebit",
                "app/userbankcard/queryChannelByCard", "app/userbankcard/queryUserBankcard", "app/usercashier/queryCashierHistoryList",
                "app/usercashier/submitCashier", "app/userpayment/checkPaymentPlanRule", "app/userpayment/paymentRecordApplyStop",
                "app/userpayment/quertHistoryPayment", "app/userpayment/queryConsumeCityList",
                "app/userpayment/queryLastOneRecordDetail", "app/userpayment/queryPaymentPalnDetail", "app/userpayment/submitPayment",
                "app/ffwallet/queryFeiFuIncomeList", "app/mbAccount/queryUserBankcardList", "app/mbAccount/transferFeiFuWalletMb",
                "app/voip/callBack", "app/voip/getBalance", "app/voip/getHD", "app/voip/getPackageList", "app/voip/getToken",
                "app/voip/prepay", "app/voip/recharge", "app/voip/rechargeRecord"}) {
            s.route(p, r -> {
                r.user();
                throw ShopServer.fail("该功能暂未开放");
            });
        }
        s.route("app/course/list", r -> Json.page(new ArrayList<>(), r.i("pageNum", 1), r.i("pageSize", 10)));
        for (String p : new String[]{"app/user/checkUserBindServiceNo", "app/user/queryServiceNoInfo", "app/user/bindBonusServiceNo"}) {
            s.route(p, r -> {
                r.user();
                throw ShopServer.fail("暂无服务站");
            });
        }
    }

    /** A seed supermarket with the keys the store screens read. */
    static JsonObject shop(JsonObject m) {
        return Json.with(m, "mainPicUrl", Json.str(m, "picUrl"), "businessTime", Json.str(m, "businessHours"),
                "tel", Json.str(m, "mobile"), "gallery", Json.arr(java.util.Arrays.asList(Json.str(m, "picUrl"))),
                "mainBusiness", Json.arr(java.util.Arrays.asList("生鲜", "粮油", "日用")));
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
            return Json.obj("appid", "YOUR_WECHAT_APP_ID", "partnerId", "1900000109", "mchid", "1900000109",
                    "prepayid", "wx" + sn, "packages", "Sign=WXPay", "noncestr", st.digits(16),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", st.digits(32),
                    "outTradeNo", sn, "tradetype", "APP", "notifyurl", "");
        }
        return Json.obj("appId", "2021000000000000", "param", "app_id=2021000000000000&biz_content="
                + "{\"out_trade_no\":\"" + sn + "\",\"total_amount\":\"" + amount.toPlainString() + "\"}"
                + "&method=alipay.trade.app.pay&sign=" + st.digits(32));
    }
}
