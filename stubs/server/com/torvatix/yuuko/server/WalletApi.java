/* Stand-in for the shop's backend (not reachable here): wallet balances, transfers, withdrawals and bank cards. */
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
        u.records.add(0, Json.obj("account", account, "income", amount.signum() > 0 ? amount : BigDecimal.ZERO,
                "expend", amount.signum() < 0 ? amount.negate() : BigDecimal.ZERO, "balance", u.balance(account),
                "remark", remark, "addTime", State.now(), "tradingCode", 100000 + u.records.size(),
                "userAccount", u.account(), "faceUserAccount", other, "amount", amount));
    }

    /** Takes an amount from a balance; refuses overdrafts. */
    static void debit(State.User u, String account, BigDecimal amount, String remark) {
        if (amount.signum() <= 0) {
            throw ShopServer.fail("金额必须大于0");
        }
        if (amount.stripTrailingZeros().scale() > 0) {
            throw ShopServer.fail("请输入整数");
        }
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
                    "sealMaxMbBalance", 0, "frozenBonusBalance", 0, "cardMbBalance", 0, "sign", State.today().equals(u.lastSign),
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
        s.route("app/marketBonus/queryBonusWithdrawList", r -> withdrawals(r, "bonus"));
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
                    "addTime", State.now(), "isChecked", false));
            st.sms.remove(r.s("reservedMobile"));
            return new ShopServer.Ok("添加储蓄卡成功", null);
        });
        s.route("app/userbankcard/deleteBankcard", r -> {
            State.User u = r.user();
            if (!u.cards.removeIf(c -> Json.i(c, "id") == r.i("id"))) {
                throw ShopServer.fail("银行卡不存在");
            }
            return new ShopServer.Ok("解绑成功", null);
        });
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
        u.records.get(0).addProperty("bankName", Json.str(card, "bankName"));
        u.records.get(0).addProperty("bankNumber", Json.str(card, "bankNumber"));
        u.records.get(0).addProperty("bankCode", Json.str(card, "bankCode"));
        u.records.get(0).addProperty("status", 0);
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
