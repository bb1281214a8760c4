/*
 * Covers the wallet journeys: the Mine tab logged out and in, the wallet overview with sign-in, 麦豆
 * transfer and conversion, withdrawals to a bound debit card, binding and unbinding a card, and
 * the bonus wallet. loggedIn registers a user on the server, writes the token and preferences the
 * app's login leaves, and returns the server's State.User, so tests credit balances, add cards and
 * read results on it directly. payPassword, clickText and dialogRoot act on the newest dialog
 * Robolectric recorded, so each must follow the click that opened that dialog.
 */
package com.torvatix.yuuko;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.server.State;
import com.torvatix.yuuko.ui.LoginActivity;
import com.torvatix.yuuko.ui.bankcard.SaveCardActivity;
import com.torvatix.yuuko.ui.mine.MyBankActivity;
import com.torvatix.yuuko.ui.mine.WalletBigMbActivity;
import com.torvatix.yuuko.ui.mine.WalletMbActivity;
import com.torvatix.yuuko.ui.mine.WalletMineActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27–J30: the Mine tab, the wallet overview and sign-in, withdrawals and the transfers between wallets. */
public class WalletJobsTest extends AppTestBase {

    /** A user with a pay password and real name, logged in as LoginActivity leaves it. */
    static State.User loggedIn(String mobile) {
        // Pay password, real-name flag, name and ID number are set on the server's user object, so
        // screens asking the server see a verified user.
        State.User u = server.registerUser(mobile, "abc123");
        u.payPassword = "123456";
        u.realName = true;
        u.username = "张三";
        u.idCard = "110101199001011234";
        SPUtils.getInstance().put("token", server.loginToken(mobile));
        // commit() writes synchronously; the preferences mirror the server user's phone, pay
        // password, real-name flag and name.
        app().getSharedPreferences("UserPwd_mmh", 0).edit().putString("phone_mmh", mobile).putString("pwd_mmh", "123456")
                .putBoolean("realNameAuthentication", true).putString("username_mmh", u.username).commit();
        // The returned object is the server's own state: later requests see changes made to it, as
        // the nickname and level in j27 show.
        return u;
    }

    /** The main screen on its Mine tab, once the user info and the flags have arrived. */
    static MainActivity mineTab(String expect) {
        grantPermissions();
        MainActivity main = open(MainActivity.class);
        click(main, R.id.layout_mine);
        try {
            // On timeout the error is rethrown with the whole screen text as its message and the
            // original as its cause.
            waitFor("the Mine tab", () -> screenText(main).contains(expect));
        } catch (AssertionError e) {
            throw new AssertionError(screenText(main), e);
        }
        return main;
    }

    /** Clicks the row at the position of the list, as a tap on it would. */
    static void clickRow(Activity a, int listId, int position) {
        RecyclerView rv = a.findViewById(listId);
        // Waits until the list has bound the row instead of laying it out by hand, then clicks its
        // item view and settles for 100.
        waitFor("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle(100);
    }

    @Test
    public void j27MineTabAsksToLogInThenShowsUserLevelCountsAndFlagGrid() {
        // Clearing SPUtils drops any token, so the Mine tab shows 注册/登录 and the grid asks for a
        // login.
        SPUtils.getInstance().clear();
        MainActivity out = mineTab("注册/登录");
        clickRow(out, R.id.rv_mine, 0);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("您还未登录，是否先去登录？"));
        d.findViewById(R.id.btn_sure).performClick();
        // 确定 on the prompt starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        State.User u = loggedIn("13900000027");
        u.nickname = "小麦";
        // userLevel 301 shows as 银牌, and the one order with status 101 makes the badge tv_num1
        // read 1.
        u.userLevel = 301;
        u.orders.add(com.google.gson.JsonParser.parseString("{\"orderId\":1,\"orderStatus\":101}").getAsJsonObject());
        // pointsIsEnable false keeps 购物积分 off the grid; it is set back to true at the end for the
        // other tests.
        server.config().addProperty("pointsIsEnable", false);
        MainActivity main = mineTab("小麦");
        waitFor("level, count and grid", () -> screenText(main).contains("银牌") && screenText(main).contains("我的钱包")
                && main.findViewById(R.id.tv_num1).getVisibility() == View.VISIBLE && "1".equals(text(main, R.id.tv_num1)));
        String text = screenText(main);
        assertTrue(text, text.contains("今日爆款") && !text.contains("购物积分"));
        assertEquals("1", text(main, R.id.tv_num1));
        // Row 2 is not open yet and only shows a toast.
        clickRow(main, R.id.rv_mine, 2);
        assertEquals("即将开放~敬请期待", ShadowToast.getTextOfLatestToast());
        server.config().addProperty("pointsIsEnable", true);
    }

    /** Types the digits on the pay-password dialog's number pad. */
    static void payPassword(String digits) {
        // Each digit clicks the first pad item equal to it; a character with no matching key is
        // skipped.
        Dialog d = ShadowDialog.getLatestDialog();
        GridView pad = d.findViewById(R.id.gv_pay_keyboard);
        for (char c : digits.toCharArray()) {
            for (int i = 0; i < pad.getCount(); i++) {
                if (String.valueOf(c).equals(pad.getItemAtPosition(i))) {
                    pad.performItemClick(null, i, i);
                    break;
                }
            }
        }
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void j28WalletShowsBalancesAndSignsIn() {
        State.User u = loggedIn("13900000028");
        // Credits go through the server with a label; 系统发放 then appears in the wallet's records.
        server.credit(u.mobile, "mb", new BigDecimal(80), "系统发放");
        server.credit(u.mobile, "minmb", new BigDecimal(15), "系统发放");
        MainActivity main = mineTab(u.account());
        clickRow(main, R.id.rv_mine, 0);
        Activity wallet = follow(main);
        assertTrue(wallet instanceof WalletMineActivity);
        // Both the balance and the unsigned 签到 label must be there before signing in; balances
        // show with two decimals, 80 → 80.00.
        waitFor("the balances", () -> text(wallet, R.id.tv_walletmabei).equals("80.00") && text(wallet, R.id.tv_sign).equals("签到"));
        assertEquals("15.00", text(wallet, R.id.tv_walletmin));
        assertTrue(screenText(wallet), screenText(wallet).contains("系统发放 | +15 | 积分收入"));
        click(wallet, R.id.ll_sign);
        waitFor("the sign-in", () -> text(wallet, R.id.tv_sign).equals("已签到"));
        // The first sign-in gives a one-day streak on the server.
        assertEquals("已签到1天", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.user(u.mobile).signDays);
    }

    @Test
    public void j30TransferAndConvertMbBehindPayPassword() {
        State.User u = loggedIn("13900000030");
        // The friend is registered but never logged in; only their number is needed as the
        // recipient.
        State.User friend = server.registerUser("13900000031", "abc123");
        server.credit(u.mobile, "mb", new BigDecimal(100), "系统发放");
        Activity wallet = open(WalletMineActivity.class);
        waitFor("the balances", () -> text(wallet, R.id.tv_walletmabei).equals("100.00"));
        click(wallet, R.id.ll_mb);
        Activity mb = follow(wallet);
        waitFor("the mb balance", () -> text(mb, R.id.tv_mb).equals("100.00"));
        click(mb, R.id.ll_exchange);
        Activity transfer = follow(mb);
        type(transfer, R.id.tv_others_phone, friend.mobile);
        // 500 exceeds the 100 balance, so after the pay password the server refuses with 余额不足 and
        // nothing moves.
        type(transfer, R.id.tv_num, "500");
        click(transfer, R.id.btn_sure);
        payPassword("123456");
        waitFor("the refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // Only the amount is retyped; the recipient's number stays filled.
        type(transfer, R.id.tv_num, "30");
        click(transfer, R.id.btn_sure);
        payPassword("123456");
        waitFor("the transfer", transfer::isFinishing);
        assertEquals("转账成功", ShadowToast.getTextOfLatestToast());
        // 100 − 30 = 70 left, 30 received by the friend.
        assertEquals(70, u.balance("mb").intValue());
        assertEquals(30, friend.balance("mb").intValue());

        click(mb, R.id.ll_bigmb);
        Activity convert = follow(mb);
        // Converting 20 moves it from mb to maxmb one to one: 70 − 20 = 50 and 0 + 20 = 20.
        type(convert, R.id.tv_num, "20");
        click(convert, R.id.btn_sure);
        payPassword("123456");
        waitFor("the conversion", convert::isFinishing);
        assertEquals(50, u.balance("mb").intValue());
        assertEquals(20, u.balance("maxmb").intValue());

        // the 红利区 of the 大麦豆 wallet holds the user's 红利, which 红利互转 offers to pass on
        server.credit(u.mobile, "bonus", new BigDecimal(15), "门店分红");
        // The 红利区 shows the bonus balance, and its 红利互转 screen starts with the same 15.00.
        Activity big = open(WalletBigMbActivity.class);
        waitFor("the 红利区", () -> text(big, R.id.tv_fcmb).equals("15.00"));
        click(big, R.id.ll_exchange);
        assertEquals("15.00", text(follow(big), R.id.tv_mb));
    }

    /** A debit card bound earlier (as app/userbankcard/userBindCard keeps it). */
    static void debitCard(State.User u, String number) {
        // The card JSON is built by string concatenation, so number, name and ID must contain no
        // quote. The id is 900 plus the current card count, giving each added card a different id.
        u.cards.add(com.google.gson.JsonParser.parseString("{\"id\":" + (900 + u.cards.size()) + ",\"bankId\":1,"
                + "\"bankName\":\"中国工商银行\",\"bankCode\":\"ICBC\",\"bankNumber\":\"" + number + "\",\"bankType\":\"11\","
                + "\"cardType\":\"11\",\"reservedMobile\":\"" + u.mobile + "\",\"userName\":\"" + u.username + "\",\"idCard\":\""
                + u.idCard + "\",\"isChecked\":false}").getAsJsonObject());
    }

    @Test
    public void j29WithdrawMbToDebitCardAndSeeRecord() {
        State.User u = loggedIn("13900000029");
        server.credit(u.mobile, "mb", new BigDecimal(100), "系统发放");
        debitCard(u, "6222020000001234");
        // The card added above appears on the withdraw screen as bank name with its last four
        // digits, 中国工商银行(1234).
        Activity mb = open(WalletMbActivity.class);
        waitFor("the mb balance", () -> text(mb, R.id.tv_mb).equals("100.00"));
        click(mb, R.id.ll_into);
        Activity fly = follow(mb);
        waitFor("the card", () -> text(fly, R.id.tv_bankname).equals("中国工商银行(1234)"));
        type(fly, R.id.et_fly_num, "40");
        click(fly, R.id.btn_true);
        payPassword("123456");
        waitFor("the withdrawal", fly::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // 40 withdrawn after the pay password: 100 − 40 leaves 60 at once.
        assertEquals(60, u.balance("mb").intValue());
        // toolbar_right opens the withdrawal records.
        click(mb, R.id.toolbar_right);
        Activity records = follow(mb);
        waitFor("the record", () -> screenText(records).contains("¥ 40"));
        assertTrue(screenText(records), screenText(records).contains("提现到 中国工商银行:6222020000001234"));
        // the request is still held: neither 提现成功 nor 提现失败 yet
        assertTrue(screenText(records), screenText(records).contains("处理中") && !screenText(records).contains("提现成功"));
    }

    /** Clicks the shown view under the root whose text is the given one. */
    static boolean clickText(View root, String label) {
        // Depth first: a view that is not VISIBLE hides its whole subtree, and the first TextView
        // with exactly this text is clicked, ending the search.
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            // The pressed state is set around the click as during a real tap.
            root.setPressed(true);
            root.performClick();
            root.setPressed(false);
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (clickText(g.getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }

    static View dialogRoot() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void j32BindDebitCardThenRemoveIt() {
        State.User u = loggedIn("13900000032");
        MainActivity main = mineTab(u.account());
        clickRow(main, R.id.rv_mine, 1);
        Activity bank = follow(main);
        assertTrue(bank instanceof MyBankActivity);
        // A new user has no cards, so the empty-list view shows.
        waitFor("the empty list", () -> bank.findViewById(R.id.ll_null).getVisibility() == View.VISIBLE);
        click(bank, R.id.tv_add_credit);
        Activity save = follow(bank);
        // The holder's name comes from the real-name data set in loggedIn.
        waitFor("the holder", () -> text(save, R.id.tv_username).equals("张三"));
        // Waits for the bank list request and then settles, so the picker already has its banks.
        waitFor("the banks", () -> server.calls().contains("app/userbankcard/queryAllBankList"));
        settle(300);
        click(save, R.id.tv_choosebank);
        Dialog banks = ShadowDialog.getLatestDialog();
        // clickText runs on each poll until the bank's entry is shown in the picker and clicked;
        // tv_cannel then closes the picker with that bank chosen.
        waitFor("the bank list", () -> clickText(banks.getWindow().getDecorView(), "中国建设银行"));
        banks.findViewById(R.id.tv_cannel).performClick();
        assertEquals("中国建设银行", text(save, R.id.tv_choosebank));
        // The region picker may not open on the first click, so the click repeats until a new
        // dialog replaces the bank picker as the latest.
        waitFor("the region picker", () -> {
            click(save, R.id.tv_bankaddress);
            return ShadowDialog.getLatestDialog() != banks;
        });
        // Accepts whatever region the picker shows.
        clickText(dialogRoot(), "确定");
        type(save, R.id.et_bankname, "朝阳支行");
        type(save, R.id.et_cardnum, "6217000010002222");
        type(save, R.id.et_bankphone, u.mobile);
        // Cleared so the wait below cannot match an earlier identical toast.
        ShadowToast.reset();
        click(save, R.id.tv_getcode);
        // the app has the reply (its timer runs) once it says the code was sent
        waitFor("the SMS code", () -> "验证码已发送，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        type(save, R.id.et_code, server.lastSmsCode(u.mobile));
        click(save, R.id.btn_sure);
        waitFor("the binding", save::isFinishing);
        assertEquals("添加储蓄卡成功", ShadowToast.getTextOfLatestToast());
        assertEquals("中国建设银行", u.cards.get(0).get("bankName").getAsString());

        // Hands the bank list the result a finished SaveCardActivity gives, code 100, after which
        // it reloads its cards.
        shadowOf(bank).receiveResult(new android.content.Intent(bank, SaveCardActivity.class), 100, new android.content.Intent());
        waitFor("the card in the list", () -> screenText(bank).contains("6217000010002222"));
        // one tap on the card asks whether to unbind it
        clickRow(bank, R.id.recyclerView_bank, 0);
        assertTrue(texts(dialogRoot()).contains("是否解绑此储蓄卡?"));
        // Confirming unbinds the card on the server; the list empties and the empty view returns.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        waitFor("the removal", () -> u.cards.isEmpty() && bank.findViewById(R.id.ll_null).getVisibility() == View.VISIBLE);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j31BonusWalletRechargeWithdrawAndRecords() {
        State.User u = loggedIn("13900000033");
        // The bonus balance is the one shown as tv_walletka and opened through ll_fly.
        server.credit(u.mobile, "bonus", new BigDecimal(90), "门店分红");
        debitCard(u, "6222020000005678");
        Activity wallet = open(WalletMineActivity.class);
        waitFor("the balances", () -> text(wallet, R.id.tv_walletka).equals("90.00"));
        waitFor("the wallet's record", () -> screenText(wallet).contains("大麦豆红利收入"));
        click(wallet, R.id.ll_fly);
        Activity bonus = follow(wallet);
        // The single credit gives balance 90.00 and total income 收入：90.00.
        waitFor("the bonus wallet", () -> text(bonus, R.id.tv_mb).equals("90.00") && text(bonus, R.id.tv_pay).equals("收入：90.00"));
        assertTrue(screenText(bonus), screenText(bonus).contains("门店分红 | +90 | 收益入账"));

        click(bonus, R.id.ll_pay);
        Activity input = follow(bonus);
        // Confirming with no amount is refused with a toast and opens nothing.
        click(input, R.id.btn_sure);
        assertEquals("充值金额不能为空", ShadowToast.getTextOfLatestToast());
        type(input, R.id.tv_num, "50");
        click(input, R.id.btn_sure);
        Activity pay = follow(input);
        click(pay, R.id.tv_immediate);
        // The cash payment fails here, so the bonus stays 90.
        waitFor("the Alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(90, u.balance("bonus").intValue());

        click(bonus, R.id.ll_into);
        Activity fly = follow(bonus);
        waitFor("the card", () -> text(fly, R.id.tv_bankname).equals("中国工商银行(5678)"));
        type(fly, R.id.et_fly_num, "30");
        click(fly, R.id.btn_true);
        payPassword("123456");
        waitFor("the withdrawal", fly::isFinishing);
        // The withdrawal takes 30 at once: 90 − 30 = 60.
        assertEquals(60, u.balance("bonus").intValue());
        // Delivers the withdrawal screen's result, code 100, so the bonus wallet reloads its
        // figures.
        shadowOf(bonus).receiveResult(new android.content.Intent(bonus, fly.getClass()), 100, new android.content.Intent());
        // the 30 on their way to the card are held (冻结) until paid out
        waitFor("the new balance", () -> text(bonus, R.id.tv_mb).equals("60.00") && text(bonus, R.id.tv_cost).equals("提现：30.00")
                && text(bonus, R.id.tv_unmb).equals("30.00"));
        // The records list shows the request as ¥ 30.
        click(bonus, R.id.toolbar_right);
        Activity records = follow(bonus);
        waitFor("the record", () -> screenText(records).contains("¥ 30"));
    }
}
