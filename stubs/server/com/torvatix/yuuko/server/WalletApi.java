/*
 * Stand-in for the shop's backend (not reachable here): wallet balances, transfers, withdrawals, the bonus wallet,
 * bank cards and the credit-card services (payment channels, repayment plans, card cashier).
 */
package com.torvatix.yuuko.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

final class WalletApi {
    private WalletApi() {
    }

    /** Records a balance change in the user's flow list (income when positive). */
    static void record(State.User u, String account, BigDecimal amount, String remark) {
        record(u, account, amount, remark, "");
    }

    static void record(State.User u, String account, BigDecimal amount, String remark, String other) {
        record(u, account, amount, remark, other, 0);
    }

    /** The flow types the wallet screens label (MyWalletAdapter): expense/income per account (the bonus wallet's: bonusCode). */
    static int code(String account, boolean income) {
        switch (account) {
            case "mb": return income ? 1003 : 1002;
            case "maxmb": return income ? 1005 : 1004;
            case "minmb": return income ? 1007 : 1006;
            case "bonus": return income ? 1014 : 1015;
            case "shoppingPoints": return income ? 4003 : 4002;
            default: return 1011;
        }
    }

    /** A flow record; code 0 = the account's own expense/income type. */
    static void record(State.User u, String account, BigDecimal amount, String remark, String other, int code) {
        u.records.add(0, Json.obj("account", account, "income", amount.signum() > 0 ? amount : BigDecimal.ZERO,
                "expend", amount.signum() < 0 ? amount.negate() : BigDecimal.ZERO, "balance", u.balance(account),
                "remark", remark, "addTime", State.now(), "tradingCode", code != 0 ? code : code(account, amount.signum() > 0),
                "userAccount", u.account(), "faceUserAccount", other.isEmpty() ? null : other, "amount", amount));
    }

    /** Takes a whole amount from a balance (transfers, withdrawals); refuses overdrafts. */
    static void debit(State.User u, String account, BigDecimal amount, String remark) {
        if (amount.signum() <= 0) {
            throw ShopServer.fail("金额必须大于0");
        }
        if (amount.stripTrailingZeros().scale() > 0) {
            throw ShopServer.fail("请输入整数");
        }
        take(u, account, amount, remark);
    }

    /** Takes an amount (an order's price may have cents) from a balance; refuses overdrafts. */
    static void take(State.User u, String account, BigDecimal amount, String remark) {
        if (u.balance(account).compareTo(amount) < 0) {
            throw ShopServer.fail("余额不足");
        }
        u.balances.put(account, u.balance(account).subtract(amount));
        record(u, account, amount.negate(), remark);
    }

    static void credit(State.User u, String account, BigDecimal amount, String remark, String other) {
        u.balances.put(account, u.balance(account).add(amount));
        record(u, account, amount, remark, other);
    }

    /** The bonus flow types the 飞付 wallet names (SuperWalletAdapter / its type filter). */
    static final java.util.Map<Integer, String> BONUS_TYPES = new java.util.HashMap<>();

    static {
        BONUS_TYPES.put(3004, "收益提现");
        BONUS_TYPES.put(3006, "收益账户充值");
        BONUS_TYPES.put(3011, "收益入账");
    }

    /** A bonus record's type in the bonus wallet's codes (SuperWalletAdapter): 3011 income, 3004 what went out. */
    static int bonusCode(JsonObject x) {
        return Json.dec(x, "income").signum() > 0 ? 3011 : 3004;
    }

    /** The bonus held by the user's withdrawals still pending (status 2, which MyRecordAdapter shows as 处理中). */
    static BigDecimal frozenBonus(State.User u) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject x : u.records) {
            if ("bonus".equals(Json.str(x, "account")) && x.has("withdraw") && Json.i(x, "status") == 2) {
                sum = sum.add(Json.dec(x, "expend"));
            }
        }
        return sum;
    }

    static void register(ShopServer s) {
        State st = s.state;
        s.route("app/myWallet/queryAccountDetailList", r -> {
            State.User u = r.user();
            String type = r.s("accountType");
            String account = type.equalsIgnoreCase("maimb") ? "mb" : type.equalsIgnoreCase("maxmb") ? "maxmb"
                    : type.equalsIgnoreCase("minmb") ? "minmb" : type.equalsIgnoreCase("bonus") ? "bonus" : null;
            List<JsonObject> flow = new ArrayList<>();
            for (JsonObject x : u.records) {
                if (account == null || account.equals(Json.str(x, "account"))) {
                    flow.add(x);
                }
            }
            return Json.obj("maiMbBalance", u.balance("mb"), "maxMbBalance", u.balance("maxmb"), "minMbBalance", u.balance("minmb"),
                    "bonusBalance", u.balance("bonus"), "shoppingPointsBalance", u.balance("shoppingPoints"),
                    "sealMaxMbBalance", u.balance("bonus"), "frozenBonusBalance", frozenBonus(u), "cardMbBalance", u.balance("cardMb"),
                    "sign", State.today().equals(u.lastSign),
                    "flowRecordList", flow);
        });
        transfer(s, "app/mbAccount/mutualTransferMb", "mb", "mb", true);
        transfer(s, "app/minmbAccount/mutualTransferMinMb", "minmb", "minmb", true);
        transfer(s, "app/maxmbAccount/bonusMutualTransfer", "bonus", "bonus", true);
        transfer(s, "app/mbAccount/mbConvertMaxmb", "mb", "maxmb", false);
        transfer(s, "app/maxmbAccount/maxmbConvertMinmb", "maxmb", "minmb", false);
        transfer(s, "app/maxmbAccount/maxMbTransferBonus", "maxmb", "bonus", false);
        s.route("app/mbAccount/mbWithdraw", r -> withdraw(r, "mb"));
        s.route("app/marketBonus/bonusWithdraw", r -> withdraw(r, "bonus"));
        s.route("app/mbAccount/queryMbWithdrawList", r -> withdrawals(r, "mb"));
        // the bonus wallet (飞付钱包): its flow within the dates and of the chosen type, with totals
        s.route("app/marketBonus/queryBonusHome", r -> {
            State.User u = r.user();
            String from = r.s("beginDate");
            String to = r.s("endDate");
            List<JsonObject> flow = new ArrayList<>();
            java.util.Map<Integer, String> types = new java.util.LinkedHashMap<>();
            BigDecimal in = BigDecimal.ZERO;
            BigDecimal out = BigDecimal.ZERO;
            for (JsonObject x : u.records) {
                String t = Json.str(x, "addTime");
                if (!"bonus".equals(Json.str(x, "account")) || !from.isEmpty() && t.compareTo(from) < 0
                        || !to.isEmpty() && t.compareTo(to) > 0) {
                    continue;
                }
                int code = bonusCode(x);
                types.put(code, BONUS_TYPES.getOrDefault(code, "其他"));
                if (r.i("flowType") != 0 && r.i("flowType") != code) {
                    continue;
                }
                flow.add(Json.with(x, "tradingCode", code));
                in = in.add(Json.dec(x, "income"));
                out = out.add(x.has("withdraw") ? Json.dec(x, "expend") : BigDecimal.ZERO);
            }
            List<JsonObject> roles = new ArrayList<>();
            for (java.util.Map.Entry<Integer, String> e : types.entrySet()) {
                roles.add(Json.obj("id", e.getKey(), "shortName", e.getValue()));
            }
            JsonObject page = Json.page(flow, r.i("pageNum", 1), r.i("pageSize", 10));
            return Json.with(page, "bonusBalance", u.balance("bonus"), "frozenBonusBalance", frozenBonus(u), "totalBonusInAmount", in,
                    "totalBonusWithdrawAmount", out, "userRoles", roles);
        });
        s.route("app/marketBonus/marketRecharge", r -> {
            r.user();
            if (r.dec("amount").signum() <= 0) {
                throw ShopServer.fail("充值金额不能为0");
            }
            return MarketApi.prepay(st, r.i("payType"), "CZ" + st.nextId(), r.dec("amount"));
        });
        s.route("app/marketBonus/queryBonusWithdrawList", r -> withdrawals(r, "bonus"));
        registerCredit(s);
        // bank cards
        s.route("app/userbankcard/queryAllBankList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : st.list("banks")) {
                out.add(Json.with(b, "isChecked", false));
            }
            return out;
        });
        s.route("app/userbankcard/userCreditList", r -> {
            State.User u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : u.cards) {
                if (!r.has("cardType") || r.s("cardType").equals(Json.str(c, "bankType"))) {
                    out.add(c);
                }
            }
            return out;
        });
        s.route("app/userbankcard/userBindCard", r -> {
            State.User u = r.user();
            String number = r.s("bankNumber").replace(" ", "");
            if (!number.matches("\\d{12,19}") || r.s("reservedMobile").isEmpty()) {
                throw ShopServer.fail("请完善信息");
            }
            AuthApi.checkSms(st, r.s("reservedMobile"), r.s("validateCode"));
            for (JsonObject c : u.cards) {
                if (number.equals(Json.str(c, "bankNumber"))) {
                    throw ShopServer.fail("该银行卡已绑定");
                }
            }
            JsonObject bank = null;
            for (JsonObject b : st.list("banks")) {
                if (Json.i(b, "id") == r.i("bankId")) {
                    bank = b;
                }
            }
            if (bank == null) {
                throw ShopServer.fail("请选择银行");
            }
            u.cards.add(Json.obj("id", st.nextId(), "bankId", Json.i(bank, "id"), "bankName", Json.str(bank, "bankName"),
                    "bankCode", Json.str(bank, "bankCode"), "bankNumber", number, "bankType", r.has("bankType") ? r.s("bankType") : "11",
                    "cardType", r.has("bankType") ? r.s("bankType") : "11", "reservedMobile", r.s("reservedMobile"),
                    "userName", r.has("name") ? r.s("name") : u.username, "idCard", r.has("idCard") ? r.s("idCard") : u.idCard,
                    "province", r.s("province"), "city", r.s("city"), "county", r.s("county"), "branch", r.s("branch"),
                    "addTime", State.now(), "isChecked", false, "bankBillsDate", r.s("bankBillsDate"),
                    "bankData", r.s("bankData"), "bankDueDate", r.s("bankDueDate"), "safeCode", r.s("safeCode")));
            st.sms.remove(r.s("reservedMobile"));
            return new ShopServer.Ok("12".equals(r.s("bankType")) ? "添加信用卡成功" : "添加储蓄卡成功", null);
        });
        s.route("app/userbankcard/deleteBankcard", r -> {
            State.User u = r.user();
            if (!u.cards.removeIf(c -> Json.i(c, "id") == r.i("id"))) {
                throw ShopServer.fail("银行卡不存在");
            }
            return new ShopServer.Ok("解绑成功", null);
        });
    }

    // ---- credit-card services: payment channels per card, repayment plans, the card cashier ----

    /** The payment channels a card can open: A and B by SMS, C without binding. */
    static final List<JsonObject> CHANNELS = java.util.Arrays.asList(
            Json.obj("id", 1, "channelName", "快捷通道A", "channelShort", "A", "channelCode", "A", "largeOfSmall", "max",
                    "supportCashier", true, "supportPayment", true, "cashierRate", 0.006, "paymentRate", 0.0085,
                    "cashierRateDesc", "费率0.60%+2元/笔", "paymentRateDesc", "费率0.85%+1元/笔"),
            Json.obj("id", 2, "channelName", "快捷通道B", "channelShort", "B", "channelCode", "B", "largeOfSmall", "min",
                    "supportCashier", true, "supportPayment", true, "cashierRate", 0.0055, "paymentRate", 0.008,
                    "cashierRateDesc", "费率0.55%+2元/笔", "paymentRateDesc", "费率0.80%+1元/笔"),
            Json.obj("id", 3, "channelName", "免绑卡通道C", "channelShort", "C", "channelCode", "C", "largeOfSmall", "min",
                    "supportCashier", false, "supportPayment", true, "cashierRate", 0.006, "paymentRate", 0.0075,
                    "cashierRateDesc", "", "paymentRateDesc", "费率0.75%+1元/笔（无需绑卡）"));

    static JsonObject card(State.User u, int id) {
        for (JsonObject c : u.cards) {
            if (Json.i(c, "id") == id) {
                return c;
            }
        }
        throw ShopServer.fail("银行卡不存在");
    }

    static JsonObject channel(int id) {
        for (JsonObject c : CHANNELS) {
            if (Json.i(c, "id") == id) {
                return c;
            }
        }
        throw ShopServer.fail("通道不存在");
    }

    static com.google.gson.JsonArray opened(JsonObject card) {
        if (!card.has("openChannels")) {
            card.add("openChannels", new com.google.gson.JsonArray());
        }
        return card.getAsJsonArray("openChannels");
    }

    static boolean isOpen(JsonObject card, int channelId) {
        return opened(card).contains(new com.google.gson.JsonPrimitive(channelId));
    }

    /** The running plan of a card on a channel (recordStatus "2"), else null. */
    static JsonObject runningPlan(State.User u, int cardId, int channelId) {
        for (JsonObject p : u.plans) {
            if (Json.i(p, "cardId") == cardId && Json.i(p, "channelId") == channelId && "2".equals(Json.str(p, "recordStatus"))) {
                return p;
            }
        }
        return null;
    }

    /** A plan with its card's details, as LastOneBean / HistoryBean read it. */
    static JsonObject planView(JsonObject plan, JsonObject card) {
        return Json.with(plan, "bankName", Json.str(card, "bankName"), "bankNumber", Json.str(card, "bankNumber"),
                "bankType", Json.str(card, "bankType"), "bankData", Json.str(card, "bankData"),
                "bankDueDate", Json.str(card, "bankDueDate"), "safeCode", Json.str(card, "safeCode"),
                "userName", Json.str(card, "userName"), "cardStatus", isOpen(card, Json.i(plan, "channelId")) ? "1" : "2");
    }

    static String addDays(String date, int days) {
        try {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
            return f.format(new java.util.Date(f.parse(date).getTime() + days * 86400000L));
        } catch (java.text.ParseException e) {
            throw ShopServer.fail("请选择计划开始时间");
        }
    }

    static void registerCredit(ShopServer s) {
        State st = s.state;
        s.route("app/userbankcard/queryChannelByCard", r -> {
            State.User u = r.user();
            JsonObject card = card(u, r.i("id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : CHANNELS) {
                boolean fits = "payment".equals(r.s("businessType")) ? Json.str(c, "supportPayment").equals("true")
                        : Json.str(c, "supportCashier").equals("true");
                if (fits) {
                    JsonObject plan = runningPlan(u, Json.i(card, "id"), Json.i(c, "id"));
                    out.add(Json.with(c, "openTo", isOpen(card, Json.i(c, "id")) ? "1" : "0", "recordStatus", plan == null ? 0 : 2,
                            "recordId", plan == null ? 0 : Json.i(plan, "id"), "status", true, "deleted", false, "updateTime", State.now()));
                }
            }
            return out;
        });
        s.route("app/userbankcard/queryUserBankcard", r -> {
            JsonObject c = card(r.user(), r.i("id"));
            return Json.with(c, "provinceCn", UserApi.region(st, Json.str(c, "province")), "cityCn", UserApi.region(st, Json.str(c, "city")),
                    "countyCn", UserApi.region(st, Json.str(c, "county")));
        });
        s.route("app/escrowBindCard/getBindCardSmsCode", r -> {
            JsonObject c = card(r.user(), r.i("id"));
            channel(r.i("channelId"));
            String code = st.digits(6);
            st.sms.put(Json.str(c, "reservedMobile"), code);
            return new ShopServer.Ok("验证码已发送", null);
        });
        s.route("app/escrowBindCard/userBindcardCredit", r -> {
            JsonObject c = card(r.user(), r.i("id"));
            channel(r.i("channelId"));
            AuthApi.checkSms(st, Json.str(c, "reservedMobile"), r.s("validateCode"));
            st.sms.remove(Json.str(c, "reservedMobile"));
            if (!isOpen(c, r.i("channelId"))) {
                opened(c).add(r.i("channelId"));
            }
            return new ShopServer.Ok("绑定成功", null);
        });
        s.route("app/escrowBindCard/userBindcardDebit", r -> {
            JsonObject c = card(r.user(), r.i("id"));
            channel(r.i("channelId"));
            if (!isOpen(c, r.i("channelId"))) {
                opened(c).add(r.i("channelId"));
            }
            return new ShopServer.Ok("绑定成功", null);
        });
        s.route("app/escrowBindCard/noNeedBindCardChannel", r -> {
            JsonObject c = card(r.user(), r.i("id"));
            if (!"C".equals(Json.str(channel(r.i("channelId")), "channelCode"))) {
                throw ShopServer.fail("该通道需要短信验证开通");
            }
            if (!isOpen(c, r.i("channelId"))) {
                opened(c).add(r.i("channelId"));
            }
            return new ShopServer.Ok("开通成功", null);
        });
        s.route("app/escrowBindCard/unbindBankcard", r -> {
            State.User u = r.user();
            JsonObject c = card(u, r.i("id"));
            if (!isOpen(c, r.i("channelId"))) {
                throw ShopServer.fail("该通道未开通");
            }
            if (runningPlan(u, r.i("id"), r.i("channelId")) != null) {
                throw ShopServer.fail("该通道有执行中的还款计划，请先终止计划");
            }
            opened(c).remove(new com.google.gson.JsonPrimitive(r.i("channelId")));
            return new ShopServer.Ok("解绑成功", null);
        });
        // repayment plans
        s.route("app/userpayment/queryConsumeCityList", r -> {
            List<JsonObject> out = new ArrayList<>();
            String[][] all = r.i("pid") == 0 ? new String[][]{{"44", "广东省"}, {"11", "北京市"}}
                    : r.i("pid") == 44 ? new String[][]{{"4401", "广州市"}, {"4403", "深圳市"}}
                    : r.i("pid") == 11 ? new String[][]{{"1101", "北京市"}} : new String[0][];
            for (String[] c : all) {
                out.add(Json.obj("id", Integer.parseInt(c[0]), "name", c[1], "channelId", r.i("channelId"), "checked", false));
            }
            return out;
        });
        s.route("app/userpayment/checkPaymentPlanRule", r -> {
            r.user();
            return rule(r.dec("totalAmount"), r.i("totalCount"), r.i("dayConsumeCount"), r.s("startDate"), channel(r.i("channelId")));
        });
        s.route("app/userpayment/submitPayment", r -> {
            State.User u = r.user();
            JsonObject c = card(u, r.i("creditId"));
            JsonObject ch = channel(r.i("channelId"));
            if (!isOpen(c, r.i("channelId"))) {
                throw ShopServer.fail("请先开通该通道");
            }
            if (runningPlan(u, r.i("creditId"), r.i("channelId")) != null) {
                throw ShopServer.fail("该卡已有执行中的还款计划");
            }
            BigDecimal amount = r.dec("amount");
            JsonObject rule = rule(amount, r.i("totalCount"), r.i("dayCount"), r.s("planStartTime"), ch);
            int payments = Json.i(rule, "paymentCount");
            int days = Json.i(rule, "days");
            BigDecimal each = amount.divide(new BigDecimal(payments), 2, java.math.RoundingMode.HALF_UP);
            List<JsonObject> details = new ArrayList<>();
            for (int k = 0; k < payments; k++) {
                String day = addDays(r.s("planStartTime"), k * days / payments);
                BigDecimal half = each.divide(new BigDecimal(2), 2, java.math.RoundingMode.HALF_UP);
                // tradingType 9001 a purchase, 9002 a repayment; status DZX waiting (ZXZ running, YZX done, QX cancelled)
                details.add(Json.obj("executeTime", day + " 10:00:00", "amount", half.toPlainString(), "tradingType", "9001",
                        "status", "DZX"));
                details.add(Json.obj("executeTime", day + " 14:00:00", "amount", each.subtract(half).toPlainString(),
                        "tradingType", "9001", "status", "DZX"));
                details.add(Json.obj("executeTime", day + " 18:00:00", "amount", each.toPlainString(), "tradingType", "9002",
                        "status", "DZX"));
            }
            u.plans.add(0, Json.obj("id", st.nextId(), "cardId", r.i("creditId"), "channelId", r.i("channelId"),
                    "planAmount", amount.toPlainString(), "startTime", r.s("planStartTime"), "overTime", Json.str(rule, "planOverDate"),
                    "reservedAmount", new BigDecimal(r.s("reservedAmount").replaceAll("[^0-9.]", "").isEmpty() ? "0"
                            : r.s("reservedAmount").replaceAll("[^0-9.]", "")), "syPlanAmount", amount,
                    "operationNumber", details.size(), "recordStatus", "2", "consumeCity", r.s("consumeCity"), "detailList", details));
            return new ShopServer.Ok("还款计划提交成功", null);
        });
        s.route("app/userpayment/queryLastOneRecordDetail", r -> {
            State.User u = r.user();
            JsonObject c = card(u, r.i("bankId"));
            for (JsonObject p : u.plans) {
                if (Json.i(p, "cardId") == r.i("bankId") && Json.i(p, "channelId") == r.i("channelId")) {
                    return planView(p, c);
                }
            }
            return null;
        });
        s.route("app/userpayment/paymentRecordApplyStop", r -> {
            State.User u = r.user();
            for (JsonObject p : u.plans) {
                if (Json.i(p, "id") == r.i("recordId")) {
                    if (!"2".equals(Json.str(p, "recordStatus"))) {
                        throw ShopServer.fail("该计划已结束");
                    }
                    p.addProperty("recordStatus", "3");
                    for (com.google.gson.JsonElement d : p.getAsJsonArray("detailList")) {
                        if ("DZX".equals(Json.str(d.getAsJsonObject(), "status"))) {
                            d.getAsJsonObject().addProperty("status", "QX");
                        }
                    }
                    return new ShopServer.Ok("计划已终止", null);
                }
            }
            throw ShopServer.fail("计划不存在");
        });
        s.route("app/userpayment/quertHistoryPayment", r -> {
            State.User u = r.user();
            JsonObject c = card(u, r.i("bankId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : u.plans) {
                if (Json.i(p, "cardId") == r.i("bankId") && !"2".equals(Json.str(p, "recordStatus"))) {
                    out.add(planView(p, c));
                }
            }
            return out;
        });
        // the card cashier: money from a credit card to a debit card through an opened channel
        s.route("app/usercashier/submitCashier", r -> {
            State.User u = r.user();
            UserApi.checkPay(u, r.s("paymentPwd"));
            if (!r.has("creditId") || !r.has("debitId")) {
                throw ShopServer.fail("请选择信用卡和储蓄卡");
            }
            JsonObject credit = card(u, r.i("creditId"));
            card(u, r.i("debitId"));
            JsonObject ch = channel(r.i("channelId"));
            if (!isOpen(credit, r.i("channelId"))) {
                throw ShopServer.fail("请先开通该通道");
            }
            BigDecimal amount = r.dec("amount");
            if (amount.signum() <= 0) {
                throw ShopServer.fail("请输入收银金额");
            }
            BigDecimal fee = amount.multiply(Json.dec(ch, "cashierRate")).add(new BigDecimal(2)).setScale(2, java.math.RoundingMode.HALF_UP);
            // status 2: under way (RecordsAdapter: 0 succeeded, 1 failed)
            u.cashiers.add(0, Json.obj("creditId", r.i("creditId"), "debitId", r.i("debitId"), "channelId", r.i("channelId"),
                    "amount", amount.toPlainString(), "fee", fee.toPlainString(), "status", 2, "addTime", State.now()));
            return new ShopServer.Ok("收银申请已提交", null);
        });
        s.route("app/usercashier/queryCashierHistoryList", r -> {
            State.User u = r.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : u.cashiers) {
                String t = Json.str(x, "addTime");
                if ((Json.i(x, "creditId") == r.i("bankId") || Json.i(x, "debitId") == r.i("bankId")) && (!r.has("startDate") || t.compareTo(r.s("startDate")) >= 0)
                        && (!r.has("endDate") || t.compareTo(r.s("endDate") + " 23:59:59") <= 0)) {
                    out.add(x);
                }
            }
            return Json.page(out, r.i("page", 1), r.i("limit", 20));
        });
    }

    /** A plan's end date, payments, fee and the reserve it needs, from its amount and counts. */
    static JsonObject rule(BigDecimal amount, int totalCount, int dayCount, String start, JsonObject channel) {
        if (amount.signum() <= 0) {
            throw ShopServer.fail("请输入还款金额");
        }
        if (totalCount <= 0 || dayCount <= 0) {
            throw ShopServer.fail("请选择消费次数");
        }
        if (start.isEmpty() || start.compareTo(State.today()) < 0) {
            throw ShopServer.fail("计划开始时间不能早于今天");
        }
        int days = (totalCount + dayCount - 1) / dayCount;
        int payments = Math.max(1, totalCount / 2);
        BigDecimal fee = amount.multiply(Json.dec(channel, "paymentRate")).add(new BigDecimal(payments))
                .setScale(2, java.math.RoundingMode.HALF_UP);
        BigDecimal reserve = amount.divide(new BigDecimal(payments), 2, java.math.RoundingMode.UP);
        return Json.obj("planOverDate", addDays(start, days - 1), "ylAmount", reserve.toPlainString(), "fee", fee.toPlainString(),
                "paymentCount", String.valueOf(payments), "days", days);
    }

    /** A move of an amount: to another user's same account (byMobile) or between two of the caller's accounts. */
    private static void transfer(ShopServer s, String path, String from, String to, boolean byMobile) {
        s.route(path, r -> {
            State.User u = r.user();
            if (r.has("paymentPwd")) {
                UserApi.checkPay(u, r.s("paymentPwd"));
            }
            BigDecimal amount = r.dec("amount");
            if (amount.signum() <= 0) {
                throw ShopServer.fail("转入个数不能为空");
            }
            State.User target = u;
            if (byMobile) {
                target = s.state.users.get(r.s("mobile"));
                if (r.s("mobile").isEmpty()) {
                    throw ShopServer.fail("手机号不能为空");
                }
                if (target == null) {
                    throw ShopServer.fail("对方账号不存在");
                }
                if (target == u) {
                    throw ShopServer.fail("不能转给自己");
                }
            }
            debit(u, from, amount, byMobile ? "转出给 " + target.mobile : "兑换");
            u.records.get(0).addProperty("faceUserAccount", target.account());
            credit(target, to, amount, byMobile ? "来自 " + u.mobile : "兑换", byMobile ? u.account() : "");
            return new ShopServer.Ok(byMobile ? "转账成功" : "兑换成功", null);
        });
    }

    private static Object withdraw(ShopServer.Req r, String account) {
        State.User u = r.user();
        UserApi.checkPay(u, r.s("paymentPwd"));
        JsonObject card = null;
        for (JsonObject c : u.cards) {
            if (Json.i(c, "id") == r.i("cardId")) {
                card = c;
            }
        }
        if (card == null) {
            throw ShopServer.fail("请选择银行卡");
        }
        BigDecimal amount = r.dec("amount");
        debit(u, account, amount, "提现到 " + Json.str(card, "bankName"));
        u.records.get(0).addProperty("withdraw", true);
        u.records.get(0).addProperty("tradingCode", "mb".equals(account) ? 1012 : 1015);
        u.records.get(0).addProperty("bankName", Json.str(card, "bankName"));
        u.records.get(0).addProperty("bankNumber", Json.str(card, "bankNumber"));
        u.records.get(0).addProperty("bankCode", Json.str(card, "bankCode"));
        // held until paid out: status 2 (MyRecordAdapter: 0 succeeded, 1 failed, others 处理中)
        u.records.get(0).addProperty("status", 2);
        return new ShopServer.Ok("提现申请已提交", null);
    }

    private static Object withdrawals(ShopServer.Req r, String account) {
        State.User u = r.user();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : u.records) {
            if (x.has("withdraw") && account.equals(Json.str(x, "account"))) {
                out.add(Json.with(x, "amount", Json.dec(x, "expend"), "realAmount", Json.dec(x, "expend")));
            }
        }
        return Json.page(out, r.i("pageNum", 1), r.i("pageSize", 10));
    }
}
