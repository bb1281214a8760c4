/* Stand-in for the shop's backend (not reachable here): registration, login, captchas, SMS codes and password reset. */
package com.torvatix.yuuko.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.UUID;

import javax.imageio.ImageIO;

final class AuthApi {
    private AuthApi() {
    }

    static void register(ShopServer s) {
        State st = s.state;
        // image captcha: a 4-digit PNG (as a data URI of base64) and its key
        s.route("app/auth/captcha", r -> {
            String key = UUID.randomUUID().toString().replace("-", "");
            String answer = st.digits(4);
            st.captchas.put(key, answer);
            return Json.obj("key", key, "image", "data:image/png;base64," + png(answer), "captcha", "");
        });
        s.route("app/auth/checkCaptcha", r -> {
            checkImage(st, r, true);
            return null;
        });
        // SMS code: generated and kept here (tests read it with ShopServer.lastSmsCode)
        s.route("app/auth/regCaptcha", r -> {
            String mobile = r.s("mobile");
            if (mobile.length() != 11) {
                throw ShopServer.fail("请输入正确的手机号");
            }
            checkImage(st, r, false);
            int type = r.i("type", -1);
            boolean known = st.users.containsKey(mobile);
            if (type == 0 && known) {
                throw ShopServer.fail("该手机号已注册");
            }
            if ((type == 2 || type == 1) && !known) {
                throw ShopServer.fail("该手机号未注册");
            }
            String code = st.digits(6);
            st.sms.put(mobile, code);
            return new ShopServer.Ok("验证码已发送", null);
        });
        s.route("app/auth/verifyCode", r -> {
            checkSms(st, r.s("mobile"), r.has("code") ? r.s("code") : r.s("smsCode"));
            st.verified.add(r.s("mobile"));
            return new ShopServer.Ok("验证码校验成功", null);
        });
        s.route("app/auth/register", r -> {
            String mobile = r.s("mobile");
            if (mobile.length() != 11) {
                throw ShopServer.fail("手机号不正确");
            }
            if (st.users.containsKey(mobile)) {
                throw ShopServer.fail("该手机号已注册");
            }
            if (r.s("password").length() < 6) {
                throw ShopServer.fail("密码需要大于6位");
            }
            checkSms(st, mobile, r.s("code"));
            State.User u = st.addUser(mobile, r.s("password"));
            u.province = UserApi.region(st, r.s("cmbProvince"));
            u.city = UserApi.region(st, r.s("cmbCity"));
            u.area = UserApi.region(st, r.s("cmbArea"));
            u.registered = u.province.isEmpty() ? 0 : 1;
            State.User ref = st.users.get(r.s("referrerCode"));
            if (ref != null) {
                u.referrerMobile = ref.mobile;
            }
            st.sms.remove(mobile);
            return new ShopServer.Ok("注册成功", null);
        });
        s.route("app/auth/login", r -> {
            String mobile = r.s("mobile");
            State.User u = st.users.get(mobile);
            if (u == null) {
                throw ShopServer.fail("该手机号未注册");
            }
            String type = r.s("loginType");
            boolean bySms = r.has("smsCode") && (!r.has("password") || type.equals("1") || type.equals("2")
                    || type.equalsIgnoreCase("sms") || type.equalsIgnoreCase("code"));
            if (bySms) {
                checkSms(st, mobile, r.s("smsCode"));
                st.sms.remove(mobile);
            } else if (!u.password.equals(r.s("password"))) {
                throw ShopServer.fail("密码错误");
            }
            if (u.frozen) {
                throw new ShopServer.ApiError(2, "账号已冻结");
            }
            return new ShopServer.Ok("登录成功", Json.obj("token", st.newToken(u), "userInfo", UserApi.info(u)));
        });
        s.route("app/auth/reset", r -> {
            String mobile = r.s("mobile");
            State.User u = st.users.get(mobile);
            if (u == null) {
                throw ShopServer.fail("该手机号未注册");
            }
            if (!st.verified.remove(mobile)) {
                throw ShopServer.fail("请先验证手机验证码");
            }
            if (r.s("password").length() < 6) {
                throw ShopServer.fail("密码需要大于6位");
            }
            u.password = r.s("password");
            st.tokens.values().removeIf(x -> x == u);
            return new ShopServer.Ok("密码已重置", null);
        });
        s.route("app/auth/userSelfUnfreeze", r -> {
            State.User u = st.users.get(r.s("mobile"));
            if (u == null) {
                throw ShopServer.fail("该手机号未注册");
            }
            u.frozen = false;
            return new ShopServer.Ok("账号已解冻，请重新登录", null);
        });
        s.route("app/auth/realNameAuthentication", r -> {
            State.User u = r.user();
            if (r.s("name").isEmpty() || r.s("idCard").length() < 15) {
                throw ShopServer.fail("请填写正确的姓名和身份证号");
            }
            checkSms(st, r.has("mobile") ? r.s("mobile") : u.mobile, r.s("code"));
            u.username = r.s("name");
            u.idCard = r.s("idCard");
            u.realName = true;
            return new ShopServer.Ok("实名认证成功", true);
        });
        // face/OCR check: a business token for the scan, then the check of that scan (a plain step here: it passes)
        s.route("app/orc/bizToken", r -> {
            State.User u = r.user();
            u.bizToken = UUID.randomUUID().toString().replace("-", "");
            return Json.obj("bizToken", u.bizToken);
        });
        s.route("app/auth/ocrAuthentication", r -> {
            State.User u = r.user();
            if (u.bizToken.isEmpty()) {
                throw ShopServer.fail("请先进行人脸识别");
            }
            u.bizToken = "";
            u.faceChecked = true;
            return new ShopServer.Ok("人脸识别认证通过", null);
        });
    }

    /** Checks captcha+key when sent (or always, when required). */
    private static void checkImage(State st, ShopServer.Req r, boolean required) {
        if (!required && !r.has("key") && !r.has("captcha")) {
            return;
        }
        String answer = st.captchas.get(r.s("key"));
        if (answer == null || !answer.equalsIgnoreCase(r.s("captcha"))) {
            throw ShopServer.fail("图形验证码错误");
        }
    }

    static void checkSms(State st, String mobile, String code) {
        String want = st.sms.get(mobile);
        if (code.isEmpty()) {
            throw ShopServer.fail("请输入验证码");
        }
        if (want == null || !want.equals(code)) {
            throw ShopServer.fail("验证码错误");
        }
    }

    private static final String[] SEGMENTS = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc",
            "abcdefg", "abcdfg"};

    /** A small PNG of the digits, drawn as seven-segment figures (no fonts needed). */
    static String png(String digits) {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x3355AA));
        for (int k = 0; k < digits.length(); k++) {
            int x = 10 + k * 22;
            String seg = SEGMENTS[digits.charAt(k) - '0'];
            int y = 6;
            int w = 14;
            int h = 13;
            for (char c : seg.toCharArray()) {
                switch (c) {
                    case 'a': g.fillRect(x, y, w, 3); break;
                    case 'b': g.fillRect(x + w - 3, y, 3, h); break;
                    case 'c': g.fillRect(x + w - 3, y + h, 3, h); break;
                    case 'd': g.fillRect(x, y + 2 * h - 3, w, 3); break;
                    case 'e': g.fillRect(x, y + h, 3, h); break;
                    case 'f': g.fillRect(x, y, 3, h); break;
                    default: g.fillRect(x, y + h - 1, w, 3); break;
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
