/*
 * Drives the agent screens reached from the Mine tab end to end under Robolectric, against the
 * shared ShopServer started by AppTestBase. Each test first seeds State.User records on the
 * server. It then stores a login the way the login screen would, opens MainActivity, and taps a
 * grid position to start the screen under test. Every UI step idles the main looper or waits,
 * because replies, dialogs and started activities only appear once posted work runs. Assertions
 * read both the visible text and the server records the flow changed.
 */
package com.torvatix.yuuko;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torvatix.yuuko.fragment.OperateFragment;
import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.server.State;
import com.torvatix.yuuko.ui.gold.GoldCenterActivity;
import com.torvatix.yuuko.ui.gold.GoldGrantActivity;
import com.torvatix.yuuko.ui.mine.MineFansActivity;
import com.torvatix.yuuko.ui.mine.ShareActivity;
import com.torvatix.yuuko.ui.operate.CenterActivity;
import com.torvatix.yuuko.ui.operate.GrantActivity;
import com.torvatix.yuuko.ui.operate.PortionPayActivity;
import com.torvatix.yuuko.ui.operate.RightsActivity;
import com.torvatix.yuuko.ui.shopping.AreaCenterActivity;
import com.torvatix.yuuko.ui.shopping.AreaRecordActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J34–J39: share poster, fans, the shopping-points zone, the gold and 麦金 operation centres and personal rights. */
@Config(qualifiers = "w360dp-h1600dp")
public class AgentJobsTest extends AppTestBase {

    /** A user with a pay password, logged in as LoginActivity leaves it. */
    static State.User loggedIn(String mobile, String nickname) {
        // The pay password set here is the same six digits that payPassword later types in the
        // gold-centre grant.
        State.User u = server.registerUser(mobile, "abc123");
        u.nickname = nickname;
        u.payPassword = "123456";
        // resetUtilcode clears SPUtils before every test, so the test stays logged out until this
        // token is stored.
        SPUtils.getInstance().put("token", server.loginToken(mobile));
        // commit writes synchronously, so the stored phone, password and account are readable as
        // soon as the next activity is built.
        app().getSharedPreferences("UserPwd_mmh", 0).edit().putString("phone_mmh", mobile).putString("pwd_mmh", "123456")
                .putString("mmnumber_mmh", u.account()).commit();
        return u;
    }

    /** The main screen's Mine tab once the user and the grid have loaded. */
    static MainActivity mineTab(String nickname) {
        // Permissions are granted before MainActivity is built, so its startup checks already see
        // them.
        grantPermissions();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.layout_mine);
        // Both texts must appear before returning, so callers can safely look up grid rows by
        // position.
        waitFor("the Mine tab", () -> screenText(main).contains(nickname) && screenText(main).contains("分享好友"));
        return main;
    }

    /** Taps the row at the position of a list (of an activity's or a dialog's window). */
    static void tapRow(View root, int listId, int position) {
        RecyclerView rv = root.findViewById(listId);
        // findViewHolderForAdapterPosition stays null until the RecyclerView has laid out that
        // row, so the looper is idled until the row exists.
        waitFor("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling here runs the click's posted work, so a dialog it shows or an activity it starts
        // is recorded before the caller looks for it.
        ShadowLooper.idleMainLooper();
    }

    /** Opens the Mine tab and taps the grid entry; returns the screen it starts. */
    static Activity mineGrid(String nickname, int position) {
        MainActivity main = mineTab(nickname);
        tapRow(main.getWindow().getDecorView(), R.id.rv_mine, position);
        // follow builds whichever activity MainActivity recorded as started by the grid tap.
        return follow(main);
    }

    /** Ticks the row of a choice dialog (a finger press, which its check box requires) and confirms. */
    static void choose(Dialog d, int position) {
        // The list is looked up in the dialog's own window, because the activity's findViewById
        // would not reach it.
        RecyclerView rv = d.findViewById(R.id.rv_reasons);
        waitFor("choice " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        CheckBox box = rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_checkBox);
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);
        // tv_cannel is the dialog's confirm button, so the ticked choice is applied when it is
        // tapped.
        d.findViewById(R.id.tv_cannel).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Types the digits on the pay-password dialog's number pad. */
    static void payPassword(String digits) {
        // Reads the most recent dialog, so call it only after the password pad is showing.
        GridView pad = ShadowDialog.getLatestDialog().findViewById(R.id.gv_pay_keyboard);
        for (char c : digits.toCharArray()) {
            for (int i = 0; i < pad.getCount(); i++) {
                // Each digit is matched against the string form of the pad's items, and break
                // presses only the first match. For "123456" that makes six presses; a digit with
                // no key is skipped without error.
                if (String.valueOf(c).equals(pad.getItemAtPosition(i))) {
                    pad.performItemClick(null, i, i);
                    break;
                }
            }
        }
    }

    /**
     * Uses the same " | " joining as screenText, so the same substring checks work on dialogs.
     */
    static String dialogText() {
        return String.join(" | ", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }

    /**
     * The referrer link decides whose fans list shows this user; the level and join time are what
     * the list displays.
     */
    static State.User fan(String mobile, String referrer, String nickname, int level, String joined) {
        State.User f = server.registerUser(mobile, "abc123");
        f.referrerMobile = referrer;
        f.nickname = nickname;
        f.userLevel = level;
        f.joined = joined;
        return f;
    }

    @Test
    public void j35FansListedAndSortedByFanCount() {
        // Two direct fans of the owner, plus one fan of the earlier-joined fan. That third user
        // must stay off the owner's list but raises its referrer's fan count to 1.
        loggedIn("13900000035", "粉丝主");
        fan("13900000352", "13900000035", "小绿", 409, "2026-03-01 09:00:00");
        fan("13900000351", "13900000035", "小红", 301, "2026-01-02 10:00:00");
        fan("13900000353", "13900000351", "小红的粉丝", 101, "2026-04-01 09:00:00");
        // Grid position 3 opens the fans screen.
        Activity fans = mineGrid("粉丝主", 3);
        assertTrue(fans instanceof MineFansActivity);
        waitFor("the fans", () -> screenText(fans).contains("小红") && screenText(fans).contains("小绿"));
        String byTime = screenText(fans);
        // By default the later-joined fan is listed first, and the excluded second-level fan's
        // name must not appear.
        assertTrue(byTime, byTime.indexOf("小绿") < byTime.indexOf("小红") && !byTime.contains("小红的粉丝")
                && byTime.contains("注册时间:2026-01-02 10:00:00") && byTime.contains("银牌") && byTime.contains("金牌"));
        click(fans, R.id.ll_fansnum);
        // After sorting by fan count, the earlier-joined fan (one fan) moves ahead of the later
        // one (none).
        waitFor("sorted by fan count", () -> screenText(fans).indexOf("小红") < screenText(fans).indexOf("小绿"));
        assertTrue(screenText(fans).contains("粉丝数量:1"));
    }

    @Test
    public void j36PointsZoneShowsBalanceLevelGoodsAndMonthlyRecords() {
        State.User u = loggedIn("13900000036", "积分主");
        // With level 201, the zone is expected to show the bronze-member label.
        u.userLevel = 201;
        // Credits of +120 and then -20 give the expected balance of 100. Each also shows as its
        // own signed record in the month view.
        server.credit(u.mobile, "shoppingPoints", new BigDecimal(120), "购物返积分");
        server.credit(u.mobile, "shoppingPoints", new BigDecimal(-20), "积分兑换");
        Activity zone = mineGrid("积分主", 2);
        assertTrue(zone instanceof AreaCenterActivity);
        waitFor("the zone", () -> screenText(zone).contains("购物积分：100") && screenText(zone).contains("铜牌会员")
                && screenText(zone).contains(u.account()) && screenText(zone).contains("赣南脐橙 5斤装"));
        // 等级说明 opens a page with the points each level needs
        click(zone, R.id.tv_level);
        // The level-rules page is fetched from the URL its web view loaded.
        assertTrue(page(follow(zone), R.id.wb_annouce).contains("铜牌会员：购物积分满500"));
        click(zone, R.id.tv_shopping_integral);
        Activity records = follow(zone);
        assertTrue(records instanceof AreaRecordActivity);
        // The test expects the records under the year-month prefix of u.joined, whose format is
        // the one fan() uses.
        String month = u.joined.substring(0, 7);
        // a month's row opens to show its records
        OrderJobsTest.press(OrderJobsTest.row(records, month));
        waitFor("the month's records", () -> screenText(records).contains(month) && screenText(records).contains("+120")
                && screenText(records).contains("-20"));
        assertTrue(screenText(records).contains("积分兑换"));
    }

    @Test
    public void j34PosterCarriesReferralQrAndSharingSaysItCannotHere() throws Exception {
        loggedIn("13900000034", "分享主");
        // Grid position 8 opens the share poster.
        Activity share = mineGrid("分享主", 8);
        assertTrue(share instanceof ShareActivity);
        // The poster image must be a BitmapDrawable for its pixels to be read.
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.img)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The ARGB pixels become luminance, then HybridBinarizer thresholds them. PURE_BARCODE
        // tells ZXing the image holds only the code, so it skips locating finder patterns.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The referral code carried in the link is the user's own mobile.
        assertEquals("http://admin.shop.example/register/index.html?referrerCode=13900000034", text);
        click(share, R.id.iv_share);
        // String.valueOf turns a missing toast into "null", so polling does not throw before any
        // toast is shown.
        waitFor("the share result", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("分享失败"));
    }

    @Test
    public void j39RightsShowBadgeAndTheSharesOfTheCardsReceived() {
        State.User u = loggedIn("13900000039", "权益主");
        // Level, gold-card flag, extra share and two received cards of types 1 and 0 together
        // produce the combined share sentence asserted below.
        u.userLevel = 409;
        u.maiGoldCard = true;
        u.beidouShares = 1;
        u.received.add(JsonParser.parseString("{\"type\":\"1\",\"sendNumber\":1}").getAsJsonObject());
        u.received.add(JsonParser.parseString("{\"type\":\"0\",\"sendNumber\":1}").getAsJsonObject());
        Activity rights = mineGrid("权益主", 7);
        assertTrue(rights instanceof RightsActivity);
        waitFor("the rights", () -> screenText(rights).contains(
                "您当前是麦唛行金牌合伙人&麦金合伙人，享受麦唛行上市后分红份额：1/10万，1/100万，北斗公司赠送1/50万，赶快分享给您的小伙伴们吧~"));
        String text = screenText(rights);
        assertTrue(text, text.contains("金牌") && text.contains(u.account()));
        // The rights page's web view is checked through the page it loaded, not its rendered text.
        assertTrue(page(rights, R.id.webView).contains("金牌会员：上市后分红十万分之一份"));
    }

    /** The page the screen's web view loaded, as the web view reads it. */
    static String page(Activity a, int webView) {
        // Fetches the web view's loaded URL directly. The \A delimiter makes Scanner return the
        // whole stream as one token.
        String url = ((com.tencent.smtt.sdk.WebView) a.findViewById(webView)).getUrl();
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        } catch (java.io.IOException e) {
            // Read failures become assertion errors carrying the URL.
            throw new AssertionError(url, e);
        }
    }

    @Test
    public void j37GoldCentreGrantsACardBehindThePayPassword() {
        State.User u = loggedIn("13900000037", "金牌主");
        MainActivity main = mineTab("金牌主");
        tapRow(main.getWindow().getDecorView(), R.id.rv_mine, 5);
        // Before u.agent is set, grid position 5 only shows a dialog saying the user is not a
        // gold-centre head.
        assertTrue(dialogText(), dialogText().contains("你当前还不是金牌运营中心负"));
        // Finishing this MainActivity lets mineGrid build a fresh one that reads the updated agent
        // value.
        main.finish();

        // With agent 4 and quota entry 303 holding 5, the centre shows 0/5.
        u.agent = 4;
        u.quota.put(303, 5);
        State.User to = server.registerUser("13900000371", "abc123");
        Activity centre = mineGrid("金牌主", 5);
        assertTrue(centre instanceof GoldCenterActivity);
        waitFor("the centre", () -> screenText(centre).contains("0/5件") && screenText(centre).contains("金牌发放记录"));
        click(centre, R.id.btn_gift);
        Activity grant = follow(centre);
        assertTrue(grant instanceof GoldGrantActivity);
        click(grant, R.id.btn_sure);
        // Confirming with no recipient stops at the prompt toast before anything else is checked.
        assertEquals("请输入会员麦唛号ID或手机号", ShadowToast.getTextOfLatestToast());
        // Typing the recipient triggers the goods lookup. Waiting for that call and then settling
        // lets its reply fill the type choices before the dialog opens.
        type(grant, R.id.tv_user, to.account());
        waitFor("the gold goods", () -> server.calls().contains("app/agent/goldGoodsInfo"));
        settle(200);
        click(grant, R.id.ll_type);
        choose(ShadowDialog.getLatestDialog(), 0);
        // Choosing the first type shows the headquarters stock for it.
        assertTrue(screenText(grant), screenText(grant).contains("总部剩余库存100"));
        type(grant, R.id.tv_buynum, "2");
        type(grant, R.id.tv_username, "李四");
        type(grant, R.id.tv_userphone, "13900000371");
        type(grant, R.id.tv_address, "北京市朝阳区建国路1号");
        click(grant, R.id.btn_sure);
        // The confirm dialog repeats the chosen goods and quantity 2. Its sure button then opens
        // the pay-password pad.
        assertTrue(dialogText(), dialogText().contains("金牌礼包·茶具套装  数量:2"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        payPassword("123456");
        waitFor("the grant", () -> "发放成功".equals(ShadowToast.getTextOfLatestToast()));
        // The grant raises the recipient to level 409 and records the goods it received.
        assertEquals(409, to.userLevel);
        assertEquals("金牌礼包·茶具套装", to.received.get(0).get("goodsName").getAsString());
        Activity back = follow(grant);
        // The count rises by the granted quantity, from 0/5 to 2/5.
        waitFor("the centre's count", () -> screenText(back).contains("2/5件"));

        click(back, R.id.btn_buy);
        Activity buy = follow(back);
        // The buy screen must receive the package list before a quantity is typed.
        waitFor("the share packages", () -> server.calls().contains("app/agent/getPackageList"));
        settle(200);
        type(buy, R.id.tv_buynum, "2");
        click(buy, R.id.btn_sure);
        Activity pay = follow(buy);
        assertTrue(pay instanceof PortionPayActivity);
        // Two packages are expected to cost 2000.0 in total.
        waitFor("the amount", () -> screenText(pay).contains("2000.0"));
        click(pay, R.id.tv_immediate);
        // Payment cannot complete in the test, so it ends with the failure toast.
        waitFor("the Alipay result", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The recharge record with the full amount is still written, but the quota keyed 303 stays
        // at 5.
        assertEquals(2000, u.recharges.get(0).get("actualPrice").getAsInt());
        assertEquals(5, (int) u.quota.get(303));
    }

    @Test
    public void j38MaiJinCentreGrantsACardShippedByHeadquarters() {
        State.User u = loggedIn("13900000038", "麦金主");
        // Agent 4 does not open this centre; grid position 6 then shows the not-a-head dialog.
        u.agent = 4;
        MainActivity main = mineTab("麦金主");
        tapRow(main.getWindow().getDecorView(), R.id.rv_mine, 6);
        assertTrue(dialogText(), dialogText().contains("你当前还不是麦金运营中心负责人"));
        main.finish();

        // Agent 94 with quota entry 2400 holding 3 opens the centre at 0/3.
        u.agent = 94;
        u.quota.put(2400, 3);
        State.User to = server.registerUser("13900000381", "abc123");
        Activity centre = mineGrid("麦金主", 6);
        assertTrue(centre instanceof CenterActivity);
        waitFor("the centre", () -> screenText(centre).contains("|  0/3件") && screenText(centre).contains("麦金卡 2400元"));
        click(centre, R.id.btn_ok);
        Activity grant = follow(centre);
        assertTrue(grant instanceof GrantActivity);
        // Both goods and packages must arrive and settle before the form's choice dialogs have
        // rows to pick.
        waitFor("the goods", () -> server.calls().contains("app/agent/goodsInfo") && server.calls().contains("app/agent/getPackageList"));
        settle(300);
        View form = null;
        // The form lives in an OperateFragment, and the first one found is used. Its fields are
        // then set through that fragment's view.
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) grant).getSupportFragmentManager().getFragments()) {
            if (f instanceof OperateFragment && form == null) {
                form = f.getView();
            }
        }
        // The price and the type are each picked as the first choice of their own dialog.
        form.findViewById(R.id.ll_price).performClick();
        choose(ShadowDialog.getLatestDialog(), 0);
        form.findViewById(R.id.ll_type).performClick();
        choose(ShadowDialog.getLatestDialog(), 0);
        ((EditText) form.findViewById(R.id.tv_user)).setText(to.mobile);
        ((EditText) form.findViewById(R.id.tv_buynum)).setText("1");
        ((EditText) form.findViewById(R.id.tv_username)).setText("王五");
        ((EditText) form.findViewById(R.id.tv_userphone)).setText(to.mobile);
        ((EditText) form.findViewById(R.id.tv_address)).setText("上海市浦东新区世纪大道1号");
        form.findViewById(R.id.btn_sure).performClick();
        // The button is clicked directly rather than through click, so the looper is idled here
        // for the confirm dialog to appear.
        ShadowLooper.idleMainLooper();
        assertTrue(dialogText(), dialogText().contains("麦金2400礼包·米面粮油  数量:1"));
        // This grant needs no pay password; confirming the dialog sends it straight away.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        waitFor("the grant", () -> "发放成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(to.maiGoldCard);
        assertEquals(2400, to.received.get(0).get("goodsLevel").getAsInt());
        // The received record is expected to be marked as shipped by headquarters, at goods level
        // 2400.
        assertTrue(to.received.get(0).get("headquartersSendOut").getAsBoolean());
        Activity back = follow(grant);
        waitFor("the centre's count", () -> screenText(back).contains("|  1/3件"));

        // Row 0 of the centre list opens the grant records.
        tapRow(back.getWindow().getDecorView(), R.id.rv_center, 0);
        Activity records = follow(back);
        waitFor("the grant records", () -> screenText(records).contains("发放人数:1")
                && screenText(records).contains("麦金2400礼包·米面粮油") && screenText(records).contains("¥ 2400"));
        RecyclerView rows = records.findViewById(R.id.rv_deteiled);
        // The records wait above ensures row 0 is laid out, so its view holder is present here.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_more).performClick();
        Activity detail = follow(records);
        // The detail shows the typed delivery address and, with nothing shipped yet, a
        // no-logistics notice.
        waitFor("the grant's detail", () -> screenText(detail).contains("上海市浦东新区世纪大道1号")
                && screenText(detail).contains("暂无物流信息"));
    }
}
