/* Stand-in for the shop's backend (not reachable here): user profile, passwords, sign-in, fans, feedback, addresses. */
package com.torvatix.yuuko.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class UserApi {
    private UserApi() {
    }

    /** The user as UserInfoBean.userInfo / UsersBean.userInfo read it. */
    static JsonObject info(State.User u) {
        return Json.obj("id", u.id, "mobile", u.mobile, "nickname", u.nickname, "avatar", u.avatar,
                "userAccount", u.account(), "username", u.username, "idCard", u.idCard,
                "realNameAuthentication", u.realName, "userLevel", u.userLevel, "showMaiGoldCard", u.maiGoldCard, "agent", u.agent,
                "referrerMobile", u.referrerMobile, "registered", u.registered, "cmbProvinceName", u.province,
                "cmbCityName", u.city, "cmbAreaName", u.area, "hasPaymentPassword", !u.payPassword.isEmpty());
    }

    static void register(ShopServer s) {
        State st = s.state;
        s.route("app/user/getUserInfo", r -> Json.obj("userInfo", info(r.user())));
        s.route("app/user/index", r -> {
            // a visitor gets the public part (guess-you-like) with no orders or footprints
            State.User u = r.token.isEmpty() ? new State.User() : r.user();
            List<JsonObject> foots = new ArrayList<>();
            for (JsonObject f : u.foots.subList(0, Math.min(u.foots.size(), 10))) {
                JsonObject c = GoodsApi.card(st.goods(Json.i(f, "goodsId")), Json.i(f, "columnId"));
                c.addProperty("deleted", false);
                c.addProperty("addTime", Json.str(f, "time"));
                c.addProperty("updateTime", Json.str(f, "time"));
                c.addProperty("userId", u.id);
                foots.add(c);
            }
            List<JsonObject> like = new ArrayList<>();
            List<JsonObject> all = st.list("goods");
            all.sort(Comparator.comparingInt((JsonObject g) -> Json.i(g, "sales")).reversed());
            for (JsonObject g : all) {
                if (!g.has("memberDays")) {
                    like.add(GoodsApi.card(g, 0));
                }
            }
            JsonObject page = Json.page(like, r.i("pageNum", 1), r.i("pageSize", 20));
            return Json.obj("order", Json.obj("unpaid", OrderApi.count(u, 1), "unship", OrderApi.count(u, 2),
                    "unrecv", OrderApi.count(u, 3), "uncomment", OrderApi.count(u, 4)),
                    "footRecord", foots, "guessLike", page.get("list"));
        });
        s.route("app/user/perfectNickname", r -> {
            State.User u = r.user();
            if (r.s("nickname").isEmpty()) {
                throw ShopServer.fail("昵称不能为空");
            }
            u.nickname = r.s("nickname");
            return new ShopServer.Ok("修改成功", null);
        });
        s.route("app/user/upload", r -> {
            State.User u = r.user();
            if (r.files.isEmpty()) {
                throw ShopServer.fail("请选择图片");
            }
            u.avatar = s.upload(r.files.get(0));
            return new ShopServer.Ok("头像上传成功", u.avatar);
        });
        s.route("app/user/perfectRegistered", r -> {
            State.User u = r.user();
            if (u.registered == 1 && !u.province.isEmpty()) {
                throw ShopServer.fail("注册地只能修改一次");
            }
            u.province = region(st, r.s("cmbProvince"));
            u.city = region(st, r.s("cmbCity"));
            u.area = region(st, r.s("cmbArea"));
            u.registered = 1;
            return new ShopServer.Ok("修改成功", null);
        });
        s.route("app/user/getUserInfoByMobile", r -> {
            r.user();
            State.User other = st.users.get(r.s("mobile"));
            if (other == null) {
                throw ShopServer.fail("该用户不存在");
            }
            return Json.obj("userInfo", Json.obj("mobile", other.mobile, "username",
                    other.username.isEmpty() ? other.nickname : other.username, "nickname", other.nickname));
        });
        s.route("app/user/addAccountReferrer", r -> {
            State.User u = r.user();
            State.User other = st.users.get(r.s("mobile"));
            if (other == null) {
                throw ShopServer.fail("该用户不存在");
            }
            if (other == u) {
                throw ShopServer.fail("不能添加自己为推荐人");
            }
            if (!u.referrerMobile.isEmpty()) {
                throw ShopServer.fail("已绑定推荐人");
            }
            u.referrerMobile = other.mobile;
            return new ShopServer.Ok("添加推荐人成功", null);
        });
        s.route("app/user/updatePassword", r -> {
            State.User u = r.user();
            if (!u.password.equals(r.s("oldPassword"))) {
                throw ShopServer.fail("旧密码错误");
            }
            if (r.s("newPassword").length() < 6) {
                throw ShopServer.fail("新密码需要大于6位");
            }
            u.password = r.s("newPassword");
            st.tokens.values().removeIf(x -> x == u);
            return new ShopServer.Ok("修改成功，请重新登录", null);
        });
        s.route("app/user/savePaymentPassword", r -> {
            State.User u = r.user();
            String p = r.s("paymentPassword");
            if (!p.matches("\\d{6}")) {
                throw ShopServer.fail("支付密码为6位数字");
            }
            u.payPassword = p;
            return new ShopServer.Ok("支付密码设置成功", null);
        });
        s.route("app/user/checkPaymentPwd", r -> {
            checkPay(r.user(), r.has("oldPaymentPwd") ? r.s("oldPaymentPwd") : r.s("paymentPwd"));
            return new ShopServer.Ok("验证成功", null);
        });
        s.route("app/user/userFansList", r -> {
            State.User u = r.user();
            List<JsonObject> fans = new ArrayList<>();
            for (State.User f : st.users.values()) {
                if (u.mobile.equals(f.referrerMobile)) {
                    int count = 0;
                    for (State.User x : st.users.values()) {
                        count += f.mobile.equals(x.referrerMobile) ? 1 : 0;
                    }
                    fans.add(Json.obj("id", f.id, "name", f.nickname.isEmpty() ? f.account() : f.nickname, "mobile", f.mobile,
                            "picUrl", f.avatar, "level", f.userLevel, "fansCount", count, "addTime", f.joined));
                }
            }
            // sortType 0 join time, 1 level, 2 fan count; order asc/desc (ties by join order)
            String key = r.s("sortType").equals("1") ? "level" : r.s("sortType").equals("2") ? "fansCount" : "addTime";
            Comparator<JsonObject> by = key.equals("addTime") ? Comparator.comparing((JsonObject x) -> Json.str(x, key))
                    : Comparator.comparingInt((JsonObject x) -> Json.i(x, key));
            by = by.thenComparingInt(x -> Json.i(x, "id"));
            fans.sort("asc".equals(r.s("order")) ? by : by.reversed());
            return Json.page(fans, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        s.route("app/user/signIn", r -> {
            State.User u = r.user();
            if (State.today().equals(u.lastSign)) {
                throw ShopServer.fail("今天已签到");
            }
            u.signDays++;
            u.lastSign = State.today();
            return new ShopServer.Ok("签到成功", Json.obj("sign", true, "continuousCount", u.signDays));
        });
        s.route("app/user/signInfo", r -> {
            State.User u = r.user();
            return Json.obj("sign", State.today().equals(u.lastSign), "continuousCount", u.signDays);
        });
        s.route("app/feedback/submit", r -> {
            if (r.s("title").isEmpty() || r.s("content").isEmpty()) {
                throw ShopServer.fail("请输入反馈标题和内容");
            }
            State.User u = r.optUser();
            st.feedback.add(Json.obj("title", r.s("title"), "content", r.s("content"), "mobile", r.s("mobile"),
                    "userId", u == null ? 0 : u.id, "time", State.now()));
            return new ShopServer.Ok("感谢您的反馈", null);
        });
        // addresses
        s.route("app/address/list", r -> {
            List<JsonObject> out = new ArrayList<>();
            // a visitor (no token) has no addresses: the goods details ask for them on every open
            if (!r.token.isEmpty()) {
                out.addAll(r.user().addresses);
            }
            return Json.page(out, r.i("pageNum", 1), r.i("pageSize", 50));
        });
        s.route("app/address/save", r -> {
            State.User u = r.user();
            if (r.s("name").isEmpty() || r.s("tel").isEmpty() || r.s("addressDetail").isEmpty()) {
                throw ShopServer.fail("请完善收货人、手机号和详细地址");
            }
            if (!r.s("tel").matches("1\\d{10}")) {
                throw ShopServer.fail("手机号不正确");
            }
            boolean isDefault = "true".equalsIgnoreCase(r.s("isDefault")) || "1".equals(r.s("isDefault"))
                    || u.addresses.isEmpty();
            JsonObject a = null;
            if (r.i("id") > 0) {
                a = address(u, r.i("id"));
            }
            boolean added = a == null;
            if (added) {
                a = Json.obj("id", st.nextId());
                u.addresses.add(a);
            }
            for (String k : new String[]{"name", "tel", "addressDetail", "proviceCode", "cityCode", "countyCode", "townCode",
                    "proviceName", "cityName", "countyName", "townName"}) {
                a.addProperty(k, r.s(k));
            }
            for (String k : new String[]{"province", "city", "county", "town"}) {
                a.addProperty(k, r.i(k));
            }
            a.addProperty("isChecked", false);
            if (isDefault) {
                for (JsonObject x : u.addresses) {
                    x.addProperty("isDefault", false);
                    x.addProperty("default", false);
                }
            }
            a.addProperty("isDefault", isDefault);
            a.addProperty("default", isDefault);
            return new ShopServer.Ok(added ? "新增地址成功" : "修改地址成功", Json.i(a, "id"));
        });
        s.route("app/address/delete", r -> {
            State.User u = r.user();
            JsonObject a = address(u, r.i("id"));
            u.addresses.remove(a);
            if (!u.addresses.isEmpty() && u.addresses.stream().noneMatch(x -> x.get("isDefault").getAsBoolean())) {
                u.addresses.get(0).addProperty("isDefault", true);
                u.addresses.get(0).addProperty("default", true);
            }
            return new ShopServer.Ok("删除成功", null);
        });
    }

    /** The name of a region code of the app's region table (seed "regions"); the text itself if unknown. */
    static String region(State st, String code) {
        JsonObject names = st.conf("regions");
        return names.has(code) ? names.get(code).getAsString() : code;
    }

    static void checkPay(State.User u, String pwd) {
        if (u.payPassword.isEmpty()) {
            throw ShopServer.fail("您还未设置支付密码，请先设置！");
        }
        if (!u.payPassword.equals(pwd)) {
            throw ShopServer.fail("支付密码错误");
        }
    }

    static JsonObject address(State.User u, int id) {
        for (JsonObject a : u.addresses) {
            if (Json.i(a, "id") == id) {
                return a;
            }
        }
        throw ShopServer.fail("地址不存在");
    }

    /** The default address, else the first one, else null. */
    static JsonObject defaultAddress(State.User u) {
        for (JsonObject a : u.addresses) {
            if (a.get("isDefault").getAsBoolean()) {
                return a;
            }
        }
        return u.addresses.isEmpty() ? null : u.addresses.get(0);
    }

    static String fullAddress(JsonObject a) {
        return region(a) + Json.str(a, "addressDetail");
    }

    static String region(JsonObject a) {
        return Json.str(a, "proviceName") + Json.str(a, "cityName") + Json.str(a, "countyName") + Json.str(a, "townName");
    }
}
