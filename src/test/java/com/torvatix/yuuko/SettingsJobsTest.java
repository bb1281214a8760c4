/*
 * Runs the settings journeys end to end against the server: logging out, changing the login
 * password, setting, changing and resetting the pay password, the about page with its update check
 * and download, feedback, and the bundled agreement page. Most tests reach Settings through
 * settings(), which signs a user in with AccountJobsTest.loggedIn, opens the Mine tab and follows
 * its gear. Steps read the newest dialog or toast Robolectric recorded, so each check must follow
 * the action that produced it. Passwords, feedback and the update offer are read or changed
 * directly on server.
 */
package com.torvatix.yuuko;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.ui.LoginActivity;
import com.torvatix.yuuko.ui.UseragreementActivity;
import com.torvatix.yuuko.ui.mine.AboutActivity;
import com.torvatix.yuuko.ui.mine.FeeBackActivity;
import com.torvatix.yuuko.ui.mine.PaypwdActivity;
import com.torvatix.yuuko.ui.mine.PaypwdCodeActivity;
import com.torvatix.yuuko.ui.mine.PaypwdUpdateActivity;
import com.torvatix.yuuko.ui.mine.SettingActivity;
import com.torvatix.yuuko.ui.mine.UpdataPwdActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static com.torvatix.yuuko.AccountJobsTest.clickInDialog;
import static com.torvatix.yuuko.AccountJobsTest.loggedIn;
import static com.torvatix.yuuko.AccountJobsTest.mineTab;
import static com.torvatix.yuuko.AccountJobsTest.returnTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings jobs: log out, login and pay passwords, about/update, feedback, the agreement page. */
public class SettingsJobsTest extends AppTestBase {

    /** J8: settings → log out clears the stored user, opens the login screen, and the Mine tab shows "not logged in". */
    @Test
    public void logOutFromSettings() {
        loggedIn("13800000011", "阿明");
        MainActivity main = mineTab("阿明");
        click(main, R.id.title_set);
        Activity setting = follow(main);
        assertTrue(setting instanceof SettingActivity);
        // The intent that opened Settings is kept so its result can later be delivered back to the
        // main screen by hand.
        Intent toSetting = setting.getIntent();
        click(setting, R.id.btn_exit_login);
        // The dialog's body is the parent of its message view; its background alpha must be 255,
        // fully opaque.
        View body = (View) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg).getParent();
        assertEquals("the prompt's white body stays opaque after the home tab", 255, body.getBackground().getAlpha());
        clickInDialog(R.id.btn_sure);
        assertTrue(follow(setting) instanceof LoginActivity);
        assertTrue(setting.isFinishing());
        // Logging out empties the SPUtils token and every key in UserPwd_mmh.
        assertEquals("", SPUtils.getInstance().getString("token"));
        assertTrue(app().getSharedPreferences("UserPwd_mmh", 0).getAll().isEmpty());
        // Robolectric does not return activity results by itself; receiveResult passes Settings'
        // result code and intent to the main screen as its return, and the Mine tab then shows the
        // logged-out 注册/登录.
        shadowOf(main).receiveResult(toSetting, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        assertTrue(screenText(main), screenText(main).contains("注册/登录"));
        // the orders entry now asks for a login instead of opening the orders
        click(main, R.id.layout_pay);
        // Without a login the orders entry shows only the login prompt, and no activity is
        // started, so the queue of started activities is empty.
        assertEquals("您还未登录，是否先去登录？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg)).getText().toString());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** Settings, opened from the Mine tab's gear. */
    private static Activity settings(String mobile, String nickname) {
        // Each test passes its own mobile, so its server user and passwords are not shared with
        // other tests.
        loggedIn(mobile, nickname);
        MainActivity main = mineTab(nickname);
        click(main, R.id.title_set);
        return follow(main);
    }

    /** J5: settings → login password: a wrong old password shows the server's message; the right one changes it. */
    @Test
    public void changeTheLoginPassword() {
        Activity setting = settings("13800000012", "阿华");
        click(setting, R.id.layout_login);
        Activity change = follow(setting);
        assertTrue(change instanceof UpdataPwdActivity);
        // The old password is wrong, so the server's 旧密码错误 must show and the stored password must
        // stay secret1, the one this user was registered with.
        type(change, R.id.et_oldpwd, "notmine1");
        type(change, R.id.et_newpwd, "newpass2");
        type(change, R.id.et_newpwd_sure, "newpass2");
        click(change, R.id.btn_success);
        waitFor("the server's message", () -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("secret1", server.user("13800000012").password);
        type(change, R.id.et_oldpwd, "secret1");
        // Only the old-password field is retyped; both new-password fields keep newpass2 from the
        // first try.
        click(change, R.id.btn_success);
        // A successful change sends the user to the login screen and clears the token.
        assertTrue(follow(change) instanceof LoginActivity);
        assertEquals("修改登录密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass2", server.user("13800000012").password);
        assertEquals("", SPUtils.getInstance().getString("token"));
    }

    /** J7: settings → pay password: set it, change it (old one checked first), reset it by SMS. */
    @Test
    public void setChangeAndResetThePayPassword() {
        String mobile = "13800000013";
        Activity setting = settings(mobile, "阿芳");
        // With no pay password yet, the entry opens PaypwdActivity to set one; six typed digits
        // are submitted without a button.
        click(setting, R.id.layout_pay);
        Activity set = follow(setting);
        assertTrue(set instanceof PaypwdActivity);
        type(set, R.id.et_paypwd, "123456");
        waitFor("the pay password stored", () -> set.isFinishing());
        assertEquals("123456", server.user(mobile).payPassword);
        // The app keeps a local value under pwd_mmh; it must be non-empty and must not contain the
        // six digits.
        String kept = app().getSharedPreferences("UserPwd_mmh", 0).getString("pwd_mmh", "");
        assertTrue("kept only as set, not in plain text: " + kept, !kept.isEmpty() && !kept.contains("123456"));
        returnTo(setting, set);

        // Now that a pay password exists, the same entry opens PaypwdUpdateActivity, which checks
        // the old one before allowing a new one.
        click(setting, R.id.layout_pay);
        Activity check = follow(setting);
        assertTrue(check instanceof PaypwdUpdateActivity);
        type(check, R.id.et_paypwd, "111111");
        click(check, R.id.btn_next);
        waitFor("the refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(check, R.id.et_paypwd, "123456");
        click(check, R.id.btn_next);
        Activity change = follow(check);
        assertTrue(change instanceof PaypwdActivity);
        type(change, R.id.et_paypwd, "654321");
        waitFor("the new pay password", () -> "654321".equals(server.user(mobile).payPassword));

        // Reopened directly to reach the forgotten-password path; the SMS code is read from the
        // server and typed back.
        Activity again = open(PaypwdUpdateActivity.class);
        click(again, R.id.tv_forget);
        Activity code = follow(again);
        assertTrue(code instanceof PaypwdCodeActivity);
        waitFor("the SMS", () -> "验证码已发送，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        type(code, R.id.et_code, server.lastSmsCode(mobile));
        click(code, R.id.btn_next);
        Activity reset = follow(code);
        assertEquals("验证码校验成功", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_paypwd, "246810");
        waitFor("the reset pay password", () -> "246810".equals(server.user(mobile).payPassword));
    }

    /** Taps the view until the dialog it opens shows (the tap does nothing before the reply arrives); its texts. */
    private static String tapForDialog(Activity a, int id) {
        // The dialog shown before tapping is remembered, so a dialog still on record from earlier
        // is not taken for the answer.
        Dialog before = ShadowDialog.getLatestDialog();
        waitFor("a dialog", () -> {
            // Clicks again on every poll, since a click before the reply arrives does nothing; the
            // wait ends once a new dialog is showing.
            a.findViewById(id).performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != before && d.isShowing();
        });
        // Returns the texts under the dialog's decor view as one string, for contains checks.
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
    }

    /** J46: settings → about: hotline and version, "already the latest", the version notes; a newer version offers the update. */
    @Test
    public void aboutVersionAndUpdateCheck() {
        Activity setting = settings("13800000014", "阿杰");
        click(setting, R.id.layout_version);
        Activity about = follow(setting);
        assertTrue(about instanceof AboutActivity);
        waitFor("the hotline", () -> screenText(about).contains("400-800-1234"));
        assertTrue(screenText(about).contains("v2.3.1"));
        // While the server offers the installed version, the check answers 已是最新版本.
        assertTrue(tapForDialog(about, R.id.ll_new).contains("已是最新版本"));
        clickInDialog(R.id.btn_sure);
        click(about, R.id.ll_cut);
        Activity notes = follow(about);
        waitFor("the version notes", () -> screenText(notes).contains("版本号:2.3.1"));

        // appUpdate() is changed in place here, and the server's answers follow it; the deep copy
        // keeps the original values to put back in finally, so later tests see the unchanged
        // offer.
        JsonObject latest = server.appUpdate();
        JsonObject was = latest.deepCopy();
        try {
            // versionCode 232 is above the installed version, so the about page marks a newer
            // version with tv_new.
            latest.addProperty("versionCode", "232");
            latest.addProperty("versionName", "2.3.2");
            latest.addProperty("versionInfo", "修复支付问题");
            Activity again = open(AboutActivity.class);
            waitFor("the new-version mark", () -> again.findViewById(R.id.tv_new).getVisibility() == View.VISIBLE);
            String dialog = tapForDialog(again, R.id.ll_new);
            assertTrue(dialog, dialog.contains("最新版本：v2.3.2") && dialog.contains("修复支付问题") && dialog.contains("立即更新"));
            // 立即更新 downloads the file and hands it to the installer; the version notes stay those of 2.3.1
            clickInDialog(R.id.tv_update);
            // A one-element array lets the lambda below store the intent it found, since a lambda
            // may capture only effectively final locals.
            Intent[] install = new Intent[1];
            waitFor("the installer", () -> (install[0] = shadowOf(again).getNextStartedActivity()) != null);
            // The installer intent carries the APK MIME type.
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            click(again, R.id.ll_cut);
            Activity notes2 = follow(again);
            // The notes still describe 2.3.1: the download does not change the installed version.
            waitFor("the installed version's notes", () -> screenText(notes2).contains("版本号:2.3.1"));
            // the start-up offer too: its download is read as this app's package, so 立即更新 opens the installer
            MainActivity main = open(MainActivity.class);
            // The start-up offer is recognised as the newest showing dialog that has the update
            // button; any other dialog keeps the wait going.
            waitFor("the start-up offer", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tv_update) != null);
            clickInDialog(R.id.tv_update);
            // Each poll takes one started intent; only one with the APK type ends the wait, so
            // other activities MainActivity starts are passed over.
            waitFor("the installer from the start", () -> (install[0] = shadowOf(main).getNextStartedActivity()) != null
                    && "application/vnd.android.package-archive".equals(install[0].getType()));
            // saved in the app's own external folder, under the offered version's name
            assertTrue(install[0].getData().toString(), install[0].getData().getPath().endsWith("/mmhang2.3.2.apk"));
            // The file name is mmhang plus the offered versionName plus .apk, so 2.3.2 gives
            // mmhang2.3.2.apk under getExternalFilesDir(null).
            assertTrue(new java.io.File(app().getExternalFilesDir(null), "mmhang2.3.2.apk").exists());
        } finally {
            // Each key of the copy is written back onto the live object, restoring the values
            // changed above.
            for (String k : was.keySet()) {
                latest.add(k, was.get(k));
            }
        }
    }

    /** J47: about → feedback: title and content go to the server with the user's phone. */
    @Test
    public void sendFeedback() {
        // Feedback is reached from the about page opened directly; the phone sent with it comes
        // from the signed-in user.
        loggedIn("13800000015", "阿宁");
        Activity about = open(AboutActivity.class);
        click(about, R.id.ll_feedback);
        Activity form = follow(about);
        assertTrue(form instanceof FeeBackActivity);
        type(form, R.id.et_title, "物流太慢");
        type(form, R.id.et_info, "上周的订单五天才到");
        click(form, R.id.btn_true);
        waitFor("the feedback sent", form::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The newest feedback is the last entry of the server's list.
        JsonObject sent = server.state().feedback.get(server.state().feedback.size() - 1);
        assertEquals("物流太慢", sent.get("title").getAsString());
        assertEquals("上周的订单五天才到", sent.get("content").getAsString());
        assertEquals("13800000015", sent.get("mobile").getAsString());
    }

    /** J50: settings → privacy: the agreement page shows the bundled service.html. */
    @Test
    public void serviceAgreementPage() throws Exception {
        Activity setting = settings("13800000016", "阿宝");
        click(setting, R.id.layout_privacy);
        Activity page = follow(setting);
        assertTrue(page instanceof UseragreementActivity);
        assertTrue(screenText(page).contains("服务协议与隐私政策"));
        WebView web = page.findViewById(R.id.tv_code);
        // shadowOf(web) reports the URL last loaded, which must be the service.html asset.
        assertEquals("file:///android_asset/service.html", shadowOf(web).getLastLoadedUrl());
        // The asset is read directly to check the page's content.
        try (InputStream in = page.getAssets().open("service.html")) {
            assertTrue(new String(readAll(in), StandardCharsets.UTF_8).contains("通过人脸识别核验是本人操作"));
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // read returns -1 at the end of the stream and, with a 4096-byte buffer, never 0, so the
        // loop stops only at the end.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
