/*
 * Drives whole user journeys through the app against the server: the customer-service entry
 * points, the 麦豆 calling screens from first-run notice to top-up, dialing, contacts and records,
 * and a batch of screens opened directly with hand-built extras. Each test first calls login,
 * which registers the user and writes the token and user fields into the preferences the app
 * reads, so screens open signed in. The helpers read the newest dialog or toast Robolectric
 * recorded, so each must run right after the click that produced it. Balances, pay password, calls
 * and orders are set and checked directly on server.user(...).
 */
package com.torvatix.yuuko;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.m7.imkfsdk.KfStartHelper;
import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.main.MbTelActivity;
import com.torvatix.yuuko.supermarket.activity.SuperPayActivity;
import com.torvatix.yuuko.supermarket.activity.SuperVIPActivity;
import com.torvatix.yuuko.ui.Orders.OrdersPaypwdActivity;
import com.torvatix.yuuko.ui.Pay.ReceiptChannelActivity;
import com.torvatix.yuuko.ui.bankcard.PlanePreviewkActivity;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.torvatix.yuuko.ui.home.ApplyActivity;
import com.torvatix.yuuko.ui.home.ClassListActivity;
import com.torvatix.yuuko.ui.home.ClassUrlActivity;
import com.torvatix.yuuko.ui.home.CreditTestActivity;
import com.torvatix.yuuko.ui.home.MineBankUrlActivity;
import com.torvatix.yuuko.ui.mine.CutActivity;
import com.torvatix.yuuko.ui.mine.MineFansExplainActivity;
import com.torvatix.yuuko.ui.mine.PhpActivity;
import com.torvatix.yuuko.ui.mine.WalletExchangeMbActivity;
import com.torvatix.yuuko.ui.mine.WalletFfincomeActivity;
import com.torvatix.yuuko.ui.mine.WalletFlyMbActivity;
import com.torvatix.yuuko.ui.mine.WalletIntoCardMbActivity;
import com.torvatix.yuuko.ui.mine.WalletPayActivity;
import com.torvatix.yuuko.ui.tel.ChoosePayActivity;
import com.torvatix.yuuko.ui.tel.MbTelFirstActivity;
import com.torvatix.yuuko.ui.tel.TelHistoryActivity;
import com.torvatix.yuuko.ui.tel.TelPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer service (J48), the VoIP phone (J44) and the screens nothing in the app starts (J51). */
public class OtherScreensTest extends AppTestBase {

    /** Registers the user on the stand-in and stores what the app's login keeps. */
    private static void login(String mobile) {
        // The login password is fixed here; a pay password and balances are set on
        // server.user(mobile) by each test that needs them.
        server.registerUser(mobile, "abc12345");
        SPUtils.getInstance().put("token", server.loginToken(mobile));
        // apply() updates the in-memory preferences at once, so an activity opened right after
        // reads the phone and the server-side id even if the disk write is still pending.
        app().getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE).edit().putString("phone_mmh", mobile)
                .putString("id_mmh", String.valueOf(server.user(mobile).id)).apply();
        // The account is written to the default preferences as well, so code reading either store
        // finds the same number.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putString("account", mobile).apply();
    }

    /** The phone's contacts, as the contacts provider would give them. */
    public static class Contacts extends ContentProvider {
        /**
         * Returning true reports the provider as loaded, so Robolectric.setupContentProvider can
         * register it under the contacts authority.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Selection, arguments and sort order are ignored: every query returns the same two rows
         * in this order, filled by position with a long id, a name and a number.
         * MatrixCursor.addRow throws when a row's length differs from the column count, so the
         * caller's projection must name exactly three columns. The numbers carry spaces and dashes
         * so the test can see the app reduce them to plain digits.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{1L, "李四", "137 0000 0002"});
            c.addRow(new Object[]{2L, "张三", "136-0000-0003"});
            return c;
        }

        /**
         * No MIME type is reported, and the write methods below change nothing, so the rows query
         * returns stay fixed for the whole test.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Types the digits on the pay-password dialog's number pad. */
    private static void payPassword(String digits) {
        // The pad is looked up in the newest dialog, so this must be called only after the click
        // that opened the pay-password dialog.
        GridView pad = ShadowDialog.getLatestDialog().findViewById(R.id.gv_pay_keyboard);
        // For each digit, the pad's adapter is scanned for an item equal to its one-character
        // string and the first match is clicked. A character with no matching item is skipped
        // without error, so a wrong character types fewer digits instead of failing here.
        for (char c : digits.toCharArray()) {
            for (int i = 0; i < pad.getCount(); i++) {
                if (String.valueOf(c).equals(pad.getItemAtPosition(i))) {
                    // Runs the grid's item listener with position and id both set to the index, as
                    // a tap on that key would; no view is passed.
                    pad.performItemClick(null, i, i);
                    break;
                }
            }
        }
    }

    /** Clicks the "确定" of the latest dialog, after checking its message. */
    private static void confirm(String message) {
        // The message is compared exactly before clicking, so a different dialog on top fails here
        // instead of being confirmed.
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) d.findViewById(R.id.tv_msg)).getText().toString());
        d.findViewById(R.id.btn_sure).performClick();
    }

    /** The text of the latest Toast, also when it shows its own view. */
    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // For a toast with its own view, the texts under that view are joined with single spaces;
        // otherwise the text Robolectric recorded for the latest toast is returned.
        return t.getView() == null ? ShadowToast.getTextOfLatestToast() : String.join(" ", texts(t.getView()));
    }

    /**
     * measure(0, 0) and a 1080×1920 layout make the RecyclerView bind holders for the rows that
     * fit, since no window lays it out here. A position that does not fit in that area has no
     * holder, and reading itemView then throws a NullPointerException.
     */
    private static void clickRow(Activity a, int listId, int position) {
        RecyclerView rv = a.findViewById(listId);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * J48: both customer-service entry points, the Mine grid and the goods page, must show
     * KfStartHelper.NOT_AVAILABLE as a toast.
     */
    @Test
    public void j48_customerServiceSaysItCannotOpenHere() {
        login("13800000048");
        MainActivity main = open(MainActivity.class);
        click(main, R.id.layout_mine);
        // Waits for both the grid label and the user/index request, so the grid holds its final
        // entries before a row is clicked; settle then lets the list redraw.
        waitFor("the Mine grid", () -> screenText(main).contains("在线客服") && server.calls().contains("app/user/index"));
        settle(300);
        // Position 9 of the grid is taken to be the customer-service entry; if the grid's order
        // changes, this index must follow it.
        clickRow(main, R.id.rv_mine, 9);
        assertEquals(KfStartHelper.NOT_AVAILABLE, ShadowToast.getTextOfLatestToast());

        // Clears the recorded toasts so the assertion below cannot pass on the toast the Mine grid
        // just showed.
        ShadowToast.reset();
        // DetailsActivity is opened directly with the four extras it reads; level and activity id
        // are empty strings rather than missing.
        Activity goods = open(DetailsActivity.class, new Intent(app(), DetailsActivity.class).putExtra("Details_goodsid", "1")
                .putExtra("Details_columnId", "11").putExtra("Area_level", "").putExtra("Details_activityId", ""));
        click(goods, R.id.ll_Servers);
        assertEquals(KfStartHelper.NOT_AVAILABLE, ShadowToast.getTextOfLatestToast());
    }

    /**
     * J44: the 麦豆 phone from the first-run notice through a top-up, two calls and the history. All
     * steps share one server user, so their order matters: the top-up must finish before the
     * history and the final balance check.
     */
    @Test
    public void j44_voipTopUpDialContactsRecordsAndHistory() {
        String me = "13800000044";
        login(me);
        // Pay password and 100 麦豆 are set before any screen opens, so the top-up below can be paid
        // and its charge checked as 100 − 10 = 90.
        server.user(me).payPassword = "123456";
        server.user(me).balances.put("mb", new BigDecimal(100));
        grantPermissions();
        // Registers the Contacts provider above under the platform contacts authority, so the
        // app's contact queries receive its two rows.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);

        Activity intro = open(MbTelFirstActivity.class);
        assertTrue(screenText(intro).contains("麦豆打电话相关说明"));
        // The box is ticked before 确定; the assertion then checks that the notice stored "true"
        // under true_or_false in MbTel_first.
        click(intro, R.id.item_checkBox);
        click(intro, R.id.btn_sure);
        assertEquals("true", app().getSharedPreferences("MbTel_first", 0).getString("true_or_false", ""));
        Activity tel = follow(intro);
        assertTrue(tel instanceof MbTelActivity);
        // Waits until the calling screen has stored a non-empty accessToken in SPUtils before any
        // of its tabs is used.
        waitFor("the call access", () -> !SPUtils.getInstance().getString("accessToken").isEmpty());

        // balance, then a top-up: cash goes on to Alipay (not payable here), 麦豆 is paid with the pay password
        click(tel, R.id.layout_four);
        // No minutes have been bought yet, so the balance tab reads 0 minutes.
        waitFor("the balance", () -> screenText(tel).contains("剩余: 0 分钟"));
        click(tel, R.id.btn_pay);
        Activity topUp = follow(tel);
        assertTrue(topUp instanceof TelPayActivity);
        waitFor("the packages", () -> screenText(topUp).contains("30分钟"));
        // The user's number is shown split into groups of 3, 4 and 4 digits.
        assertTrue(screenText(topUp).contains("138 0000 0044"));
        RecyclerView packages = topUp.findViewById(R.id.rv_online);
        // The manual measure and layout give the first package row a view holder; without them
        // findViewHolderForAdapterPosition returns null.
        packages.measure(0, 0);
        packages.layout(0, 0, 1080, 1920);
        // a finger's tap: the row's check box refreshes the list while the tap is still under way
        OrderJobsTest.press(packages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_times));
        // The cash option leads to the payment list showing ¥ 10. That payment fails here and
        // leaves the 麦豆 balance untouched, so the same package is then paid with 麦豆.
        click(topUp, R.id.rb_money);
        click(topUp, R.id.btn_pay);
        Activity cash = follow(topUp);
        assertTrue(cash instanceof ChoosePayActivity);
        assertTrue(screenText(cash).contains("¥ 10"));
        click(cash, R.id.tv_immediate);
        waitFor("the Alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // rb_minmb pays from the 麦豆 balance: btn_pay then opens the pay-password dialog instead of
        // another screen, and the right six digits finish the top-up screen.
        click(topUp, R.id.rb_minmb);
        click(topUp, R.id.btn_pay);
        payPassword("123456");
        waitFor("the top-up", () -> topUp.isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // 100 − 90 shows the 30-minute package cost 10 麦豆, the same figure the cash list showed in
        // yuan.
        assertEquals(new BigDecimal(90), server.user(me).balance("mb"));
        // The history opens from the calling screen, which stayed beneath the finished top-up
        // screen.
        click(tel, R.id.tv_history);
        Activity history = follow(tel);
        assertTrue(history instanceof TelHistoryActivity);
        waitFor("the top-up history", () -> screenText(history).contains("30分钟"));
        assertTrue(screenText(history).contains("支付麦豆"));

        // the dial pad: the server calls back, and the call shows in the records
        click(tel, R.id.layout_one);
        // The keys spell 1, 3, 9, seven 0s and 1, the eleven digits 13900000001 that the server
        // must record as the called number.
        for (int key : new int[]{R.id.button1, R.id.button3, R.id.button9, R.id.button0, R.id.button0, R.id.button0,
                R.id.button0, R.id.button0, R.id.button0, R.id.button0, R.id.button1}) {
            click(tel, key);
        }
        click(tel, R.id.iv_call);
        // The call is recorded on the user's voipCalls; the screen's answer is read through
        // toast() because it may carry its own view.
        waitFor("the call", () -> !server.user(me).voipCalls.isEmpty());
        assertEquals("13900000001", server.user(me).voipCalls.get(0).get("calle164").getAsString());
        waitFor("the call answer", () -> toast().contains("操作成功"));
        click(tel, R.id.layout_three);
        waitFor("the call records", () -> screenText(tel).contains("13900000001"));

        // contacts, grouped under their letters; a number is called after confirming
        click(tel, R.id.layout_two);

        waitFor("the contacts", () -> screenText(tel).contains("张三"));
        // Contacts are listed as group letter, name and number, with the separators of the
        // provider's number removed.
        assertTrue(screenText(tel).contains("L | 李四 | 13700000002"));
        RecyclerView contacts = tel.findViewById(R.id.list_view);
        // Each contact row holds a nested list of its numbers; the first row's first number is
        // tapped directly.
        RecyclerView numbers = contacts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_list);
        numbers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_telnumber).performClick();
        // A call asks first; confirm checks that the prompt names the digits-only number before
        // accepting.
        confirm("呼叫 13700000002");
        waitFor("the second call", () -> server.user(me).voipCalls.size() == 2);
        // Index 0 now holds this second call, so the server keeps the newest call first.
        assertEquals("13700000002", server.user(me).voipCalls.get(0).get("calle164").getAsString());

        click(tel, R.id.layout_four);
        // The 30 bought minutes now show; the failed cash payment added none.
        waitFor("the new balance", () -> screenText(tel).contains("剩余: 30 分钟"));
    }

    /** Where the screen started by the last click goes, and with what. */
    private static Intent started(Activity from, Class<?> type) {
        // getNextStartedActivity removes and returns the oldest intent not yet taken, so each call
        // matches one earlier startActivity. With none queued it returns null, and getComponent
        // then throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * J51: screens that no menu reaches are opened directly or through the buttons of other such
     * screens, each checked by its title, its WebView or the extras of the screen it starts.
     */
    @Test
    public void j51_screensNothingStartsOpenWithTheirExtras() {
        String me = "13800000051";
        login(me);
        // mmnumber_mmh holds the user's account, which the bank-cards page puts into its URL as
        // uid.
        app().getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE).edit()
                .putString("mmnumber_mmh", server.user(me).account()).apply();
        server.user(me).balances.put("mb", new BigDecimal(500));
        grantPermissions();

        Activity courses = open(ClassListActivity.class);
        waitFor("the courses", () -> screenText(courses).contains("信用卡基础知识"));
        clickRow(courses, R.id.rv_class, 1);
        // Row 1 is the second course, whose URL must end in /pic/course-2.
        assertTrue(started(courses, ClassUrlActivity.class).getStringExtra("Class_url").endsWith("/pic/course-2"));

        assertTrue(screenText(open(CreditTestActivity.class, new Intent(app(), CreditTestActivity.class)
                .putExtra("mobile", me))).contains("信用卡测评"));
        assertTrue(open(ApplyActivity.class).findViewById(R.id.wb_apply) != null);
        assertTrue(screenText(open(MineFansExplainActivity.class)).contains("粉丝说明"));
        assertTrue(screenText(open(ReceiptChannelActivity.class)).contains("收银通道"));
        assertTrue(screenText(open(PlanePreviewkActivity.class)).contains("计划预览"));

        // my bank cards: no location fix here, so the page of the user's account alone
        Activity bank = open(MineBankUrlActivity.class);
        // This page uses the WebView of com.tencent.smtt.sdk rather than the platform's, so its
        // address is read through that type's getUrl.
        com.tencent.smtt.sdk.WebView page = bank.findViewById(R.id.wb_class);
        // String.valueOf turns a null URL into "null", so the wait keeps polling until the page
        // has its address instead of throwing.
        waitFor("the bank page", () -> String.valueOf(page.getUrl()).endsWith("bank_show.php?uid=" + server.user(me).account()));
        assertTrue(page.getUrl(), page.getUrl().startsWith("https://"));

        Activity cut = open(CutActivity.class);
        click(cut, R.id.btn_andriod);
        // Main_POSITION 0 asks MainActivity for its first tab; the default -1 only marks a missing
        // extra.
        assertEquals(0, started(cut, MainActivity.class).getIntExtra("Main_POSITION", -1));
        click(cut, R.id.btn_php);
        started(cut, PhpActivity.class);

        // the old 飞付 wallet: its records, top-up (to the payment list) and exchange, and its income
        server.user(me).balances.put("cardMb", new BigDecimal(88));
        Activity fly = open(WalletFlyMbActivity.class);
        waitFor("the wallet's balance", () -> screenText(fly).contains("88.00"));
        click(fly, R.id.ll_invest);
        Activity into = follow(fly);
        assertTrue(into instanceof WalletIntoCardMbActivity);
        // Typing 50 and confirming hands the amount on to WalletPayActivity, which must show it.
        type(into, R.id.et_num, "50");
        click(into, R.id.btn_sure);
        Activity walletPay = follow(into);
        assertTrue(walletPay instanceof WalletPayActivity);
        assertTrue(screenText(walletPay).contains("50"));
        // The wallet screen is still open beneath the later screens, so its exchange entry can be
        // clicked without going back.
        click(fly, R.id.ll_draw);
        Activity exchange = follow(fly);
        assertTrue(exchange instanceof WalletExchangeMbActivity);
        assertTrue(screenText(exchange).contains("兑换麦豆"));
        Activity income = open(WalletFfincomeActivity.class,
                new Intent(app(), WalletFfincomeActivity.class).putExtra("FfIncome", "12.5"));
        assertTrue(screenText(income).contains("12.50"));

        // an unpaid order (a gift pack picked up in the store) paid with 麦豆 on the pay-password screen
        Activity vip = open(SuperVIPActivity.class, new Intent(app(), SuperVIPActivity.class).putExtra("marketId", 1));
        // The gift packs of market 1 load from the server; the first pack's offline button leaves
        // an unpaid order with the server and opens SuperPayActivity.
        waitFor("the gift packs", () -> screenText(vip).contains("禾丰优选年卡礼包"));
        RecyclerView packs = vip.findViewById(R.id.rv_supervip);
        packs.measure(0, 0);
        packs.layout(0, 0, 1080, 1920);
        packs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_offline).performClick();
        assertTrue(follow(vip) instanceof SuperPayActivity);
        // The user's first order is the one just created; its id goes to OrdersPaypwdActivity with
        // 199 as price and 0 as the 麦豆 minimum.
        JsonObject order = server.orders(me).get(0);
        Activity pwd = open(OrdersPaypwdActivity.class, new Intent(app(), OrdersPaypwdActivity.class)
                .putExtra("Submit_orderId", order.get("orderId").getAsString()).putExtra("Submit_actualPrice", "199")
                .putExtra("Submit_actualMinMbPrice", "0"));
        // The pay password is set only after the screen opened; the server checks it when the
        // digits are submitted.
        server.user(me).payPassword = "123456";
        // Typing all six digits submits on its own, without a button.
        type(pwd, R.id.et_paypwd, "111111");
        waitFor("the refusal", () -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password leaves the order at status 101; the right one moves it to 201.
        assertEquals("101", server.orders(me).get(0).get("orderStatus").getAsString());
        type(pwd, R.id.et_paypwd, "123456");
        waitFor("the payment", pwd::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("201", server.orders(me).get(0).get("orderStatus").getAsString());
        // 500 − 199 = 301: the whole price was taken from the 麦豆 balance.
        assertEquals(new BigDecimal(301), server.user(me).balance("mb"));
    }
}
