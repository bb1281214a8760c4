/*
 * Robolectric tests that drive the account screens against the server object of AppTestBase. Each
 * test checks what the screens show, such as toasts, texts and dialogs, and also what the server
 * records afterwards. Helpers at the top do the shared work: seeding a signed-in user, reaching
 * the Mine tab or the profile, reading the captcha answer, clicking dialog buttons or views by
 * text, and handing activity results back. Each test registers its own phone numbers, so no
 * account is shared between tests. Steps that depend on asynchronous work wait on a condition
 * through waitFor before continuing.
 */
package com.torvatix.yuuko;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.server.State;
import com.torvatix.yuuko.ui.LoginActivity;
import com.torvatix.yuuko.ui.NewuserActivity;
import com.torvatix.yuuko.ui.Register2Activity;
import com.torvatix.yuuko.ui.RegisterActivity;
import com.torvatix.yuuko.ui.home.UnsealActivity;
import com.torvatix.yuuko.ui.mine.MineInfoActivity;
import com.torvatix.yuuko.ui.mine.RealNameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: log in, register, reset and change passwords, profile, referrer, real name, unfreeze. */
public class AccountJobsTest extends AppTestBase {

    /** A user registered on the stand-in, with what the app's login stores (token, UserPwd_mmh, default prefs). */
    static State.User loggedIn(String mobile, String nickname) {
        // The nickname is set on the server's own record, so any screen that loads the profile
        // displays it. The password is always secret1.
        State.User u = server.registerUser(mobile, "secret1");
        u.nickname = nickname;
        SPUtils.getInstance().put("token", server.loginToken(mobile));
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("account", mobile).commit();
        // commit() writes synchronously, so an activity opened right after reads these values.
        app().getSharedPreferences("UserPwd_mmh", 0).edit().putString("phone_mmh", mobile)
                .putString("id_mmh", String.valueOf(u.id)).putString("mmnumber_mmh", u.account()).commit();
        return u;
    }

    /** The main screen on its Mine tab, once the user's name shows. */
    static MainActivity mineTab(String nickname) {
        // Permissions are granted before MainActivity opens.
        grantPermissions();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.layout_mine);
        // The name appears only once the profile has loaded, so reaching this point means the tab
        // is populated.
        waitFor("the Mine tab", () -> screenText(main).contains(nickname));
        return main;
    }

    /** Clicks a button of the dialog shown last. */
    static void clickInDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails with a message if no dialog exists or the latest one has been dismissed, instead
        // of throwing a null error.
        assertTrue("no dialog shown", d != null && d.isShowing());
        d.findViewById(id).performClick();
        // The main looper runs the work the click posted before the caller asserts anything.
        ShadowLooper.idleMainLooper();
    }

    /** The code on the captcha image the screen shows (the answer the stand-in keeps for the screen's key). */
    static String captchaOnScreen(Activity a) {
        try {
            // Reads the screen's private "key" field by reflection and waits until the screen has
            // set it.
            java.lang.reflect.Field f = a.getClass().getDeclaredField("key");
            f.setAccessible(true);
            waitFor("the captcha image", () -> {
                try {
                    return f.get(a) != null;
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
            // The server maps that key to the code it expects.
            return server.captchaAnswer((String) f.get(a));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view showing exactly this text under the root. */
    static void clickText(View root, String text) {
        // The search is depth-first and returns the first match in child order. The text must
        // match exactly, and Buttons qualify because Button extends TextView.
        View v = find(root, text);
        assertTrue("no view with text " + text, v != null);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** J1: the Mine tab asks a stranger to log in; an empty field and a wrong password are refused, then the login works. */
    @Test
    public void logInThroughTheLoginScreen() {
        grantPermissions();
        State.User u = server.registerUser("13800000001", "secret1");
        u.nickname = "小林";
        // The controller is kept so the test can cycle MainActivity's lifecycle at the end.
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        click(main, R.id.layout_mine);
        waitFor("the server's word to a visitor", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // Tapping the header opens a dialog, and its confirm button leads to the login screen.
        click(main, R.id.layout_info);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        Activity login = follow(main);
        assertTrue(login instanceof LoginActivity);

        // An empty phone field is refused right away, so the toast is checked without waiting.
        click(login, R.id.login_btn);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_et_tel, "13800000001");
        type(login, R.id.login_et_pwd, "wrong11");
        click(login, R.id.login_btn);
        // A wrong password gets the server's message and leaves the login screen open.
        waitFor("the server's message", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        type(login, R.id.login_et_pwd, "secret1");
        click(login, R.id.login_btn);
        waitFor("the login screen to close", login::isFinishing);
        // After login a token is stored, but the password value must not appear anywhere in the
        // default preferences.
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
        assertFalse("the login password is not kept on the phone",
                PreferenceManager.getDefaultSharedPreferences(app()).getAll().containsValue("secret1"));
        // Stopping and resuming MainActivity makes it pick up the new login, after which the
        // nickname must appear.
        mc.pause().stop().restart().start().resume();
        waitFor("the user's name on the Mine tab", () -> screenText(main).contains("小林"));
    }

    /** J3: from the login screen, register with image captcha, SMS code, region and the referrer a link left 1 day ago. */
    @Test
    public void registerANewAccount() {
        // The referrer must already exist on the server. Its number is stored in the Referee prefs
        // with a timestamp one day old, and the registration screen is expected to prefill it.
        server.registerUser("13800000021", "secret1");
        app().getSharedPreferences("Referee", 0).edit().putString("referee_number", "13800000021")
                .putString("referee_time", TimeUtils.millis2String(System.currentTimeMillis() - 24 * 3600 * 1000L)).commit();
        Activity login = open(LoginActivity.class);
        click(login, R.id.tv_register);
        Activity reg = follow(login);
        assertTrue(reg instanceof NewuserActivity);
        assertEquals("13800000021", ((TextView) reg.findViewById(R.id.newuser_et_code)).getText().toString());
        type(reg, R.id.newuser_et_phone, "13800000022");
        type(reg, R.id.newuser_et_imgyzm, captchaOnScreen(reg));
        waitFor("the get-code button", () -> reg.findViewById(R.id.newuser_getyzm).isEnabled());
        click(reg, R.id.newuser_getyzm);
        waitFor("the SMS", () -> "验证码已发送，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        // The SMS code is read back from the server for the new phone number.
        type(reg, R.id.newuser_et_yzm, server.lastSmsCode("13800000022"));
        type(reg, R.id.newuser_et_pwd, "mypass1");
        // the field the user typed in last keeps the focus (Robolectric tracks it only when told)
        shadowOf(reg).setCurrentFocus(reg.findViewById(R.id.newuser_et_pwd));
        // The tap is repeated inside waitFor until a dialog shows, in case the picker is not ready
        // on the first tap.
        waitFor("the region picker", () -> {
            reg.findViewById(R.id.newuser_address).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // Confirming the default choice is expected to fill in the region text shown below.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("北京市北京市朝阳区", ((TextView) reg.findViewById(R.id.tv_address)).getText().toString());
        ((CheckBox) reg.findViewById(R.id.newuser_check)).setChecked(true);
        // The agreement box was ticked directly above. Registering then returns to the login
        // screen, and the server must hold the password, the referrer and the district.
        click(reg, R.id.newuser_btn);
        waitFor("the registration", () -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(follow(reg) instanceof LoginActivity);
        State.User u = server.user("13800000022");
        assertEquals("mypass1", u.password);
        assertEquals("13800000021", u.referrerMobile);
        assertEquals("朝阳区", u.area);
    }

    /** J4: "forgot password" on the login screen: phone, captcha and SMS code, then the new password twice. */
    @Test
    public void resetAForgottenPassword() {
        server.registerUser("13800000031", "oldpass1");
        Activity login = open(LoginActivity.class);
        click(login, R.id.tv_forget);
        Activity step1 = follow(login);
        assertTrue(step1 instanceof RegisterActivity);
        type(step1, R.id.register_et_tel, "13800000031");
        // The forgot-password screen also uses the newuser_et_imgyzm id for its captcha field.
        type(step1, R.id.newuser_et_imgyzm, captchaOnScreen(step1));
        waitFor("the get-code button", () -> step1.findViewById(R.id.register_getyzm).isEnabled());
        click(step1, R.id.register_getyzm);
        waitFor("the SMS", () -> "验证码已发送，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        type(step1, R.id.register_et_yzm, server.lastSmsCode("13800000031"));
        click(step1, R.id.register_btn);
        Activity step2 = follow(step1);
        assertTrue(step2 instanceof Register2Activity);
        type(step2, R.id.register_et_npwd, "newpass1");
        type(step2, R.id.register_et_cpwd, "newpass1");
        click(step2, R.id.register_btn2);
        // The new password replaces the old one on the server.
        assertTrue(follow(step2) instanceof LoginActivity);
        assertEquals("newpass1", server.user("13800000031").password);
    }

    /** Hands the finished child's result back to the screen that started it. */
    static void returnTo(Activity parent, Activity child) {
        // Passes the child's own starting intent, result code and result intent, so the parent's
        // result handling runs as if the child had returned.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The profile screen, opened from the Mine tab's header. */
    private static Activity profile(String mobile, String nickname) {
        // Seeds the user, opens the Mine tab, taps the header and waits until the profile shows
        // the phone number.
        loggedIn(mobile, nickname);
        MainActivity main = mineTab(nickname);
        click(main, R.id.layout_info);
        Activity info = follow(main);
        assertTrue(info instanceof MineInfoActivity);
        waitFor("the profile", () -> screenText(info).contains(mobile));
        return info;
    }

    /** J9: profile: a new avatar picked in the gallery is uploaded, the nickname and the registered region are set. */
    @Test
    public void editTheProfile() throws Exception {
        String mobile = "13800000041";
        Activity info = profile(mobile, "小张");
        click(info, R.id.info_tv_click);
        // Picking an avatar must start an ACTION_GET_CONTENT request.
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // An 8x8 PNG in the cache directory plays the picked image, delivered as RESULT_OK with
        // the file's URI.
        File picture = new File(app().getCacheDir(), "me.png");
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload is done once the server's avatar path contains "upload/".
        waitFor("the avatar upload", () -> server.user(mobile).avatar.contains("upload/"));

        click(info, R.id.ll_nickname);
        Activity nick = follow(info);
        type(nick, R.id.et_nickname, "张小明");
        click(nick, R.id.btn_nickname);
        waitFor("the nickname saved", nick::isFinishing);
        // The finished nickname screen's result is passed back so the profile refreshes.
        returnTo(info, nick);
        waitFor("the new nickname", () -> screenText(info).contains("张小明"));

        click(info, R.id.info_ll_register);
        Activity region = follow(info);
        waitFor("the region picker", () -> {
            region.findViewById(R.id.ll_address).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // After the region is picked, a second dialog asks for confirmation before anything is
        // saved.
        clickInDialog(R.id.btn_confirm);
        waitFor("the region saved", region::isFinishing);
        returnTo(info, region);
        waitFor("the region", () -> screenText(info).contains("北京市北京市朝阳区"));
        // The province is checked on the server record, apart from the combined text shown on
        // screen.
        assertEquals("北京市", server.user(mobile).province);
    }

    /** J10: profile → add a referrer by phone: the confirm dialog names them (masked), the server binds them. */
    @Test
    public void bindAReferrer() {
        // The referrer's username is set so the confirm dialog can show it. The test expects the
        // name masked except for its last character.
        server.registerUser("13800000052", "secret1").username = "王小五";
        Activity info = profile("13800000051", "小李");
        click(info, R.id.info_ll_referee);
        Activity referee = follow(info);
        type(referee, R.id.et_nickname, "13800000052");
        click(referee, R.id.btn_nickname);
        // Every text under the dialog's decor view is searched for the masked name.
        waitFor("the confirm dialog", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("**五"));
        clickInDialog(R.id.btn_sure);
        waitFor("the referrer bound", referee::isFinishing);
        assertEquals("13800000052", server.user("13800000051").referrerMobile);
        returnTo(info, referee);
        waitFor("the referrer on the profile", () -> screenText(info).contains("13800000052"));
    }

    /** J6: profile "未认证" → real-name form: the face/ID scan is checked by the server, then name, ID number and SMS code. */
    @Test
    public void realNameAuthentication() {
        String mobile = "13800000061";
        Activity info = profile(mobile, "小陈");
        assertTrue(screenText(info).contains("未认证"));
        click(info, R.id.info_tv_smrz);
        Activity form = follow(info);
        assertTrue(form instanceof RealNameActivity);
        // The scan button starts the face check, and the server must record it before the form is
        // filled in.
        click(form, R.id.iv_sweep);
        waitFor("the face check", () -> "人脸识别认证通过".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.user(mobile).faceChecked);
        type(form, R.id.et_username, "陈小红");
        type(form, R.id.et_idcardnum, "110105199001011234");
        click(form, R.id.btn_getyzm);
        waitFor("the SMS", () -> "验证码已发送，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        type(form, R.id.et_code, server.lastSmsCode(mobile));
        ((CheckBox) form.findViewById(R.id.cb_select_all)).setChecked(true);
        // The consent box was ticked directly above. Submitting must close the form, show the
        // success toast and mark the user real-named on the server.
        click(form, R.id.btn_success);
        waitFor("the authentication", form::isFinishing);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(server.user(mobile).realName);
        returnTo(info, form);
        // Once the form's result is passed back, the profile must switch from unverified to
        // verified.
        waitFor("the profile marked", () -> screenText(info).contains("已认证"));
    }

    /** J2: a frozen account's login leads to the freeze notice; "unfreeze" frees it and returns to the login screen. */
    @Test
    public void unfreezeAFrozenAccount() {
        // The user is frozen before login, so the login leads to the freeze notice instead of the
        // main screen.
        server.registerUser("13800000071", "secret1").frozen = true;
        Activity login = open(LoginActivity.class);
        type(login, R.id.login_et_tel, "13800000071");
        type(login, R.id.login_et_pwd, "secret1");
        click(login, R.id.login_btn);
        Activity notice = follow(login);
        assertTrue(notice instanceof UnsealActivity);
        assertTrue(screenText(notice).contains("账号冻结说明"));
        // Unfreezing returns to the login screen with a toast and clears the server's frozen flag.
        click(notice, R.id.btm_unseal);
        assertTrue(follow(notice) instanceof LoginActivity);
        assertEquals("账号已解冻，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(server.user("13800000071").frozen);
    }
}
