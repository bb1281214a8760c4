/*
 * Drives the credit-card screens end to end under Robolectric against the shared `server`. Each
 * test logs a user in with user(), opens the card pack, and moves between screens by clicking
 * views and following the activity each click starts. The first test adds a card through the form,
 * then opens and unties a payment channel on it. The other two seed an already bound card with
 * creditCard() and cover the cashier and a repayment plan. Each test checks toasts and on-screen
 * texts, and also the State.User record on the server (cards, cashiers, plans) that the app's
 * requests changed.
 */
package com.torvatix.yuuko;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvatix.yuuko.Bean.UsersBean;
import com.torvatix.yuuko.app.MyApplication;
import com.torvatix.yuuko.server.State;
import com.torvatix.yuuko.ui.bankcard.BankCardsActivity;
import com.torvatix.yuuko.ui.bankcard.CreditCardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.torvatix.yuuko.WalletJobsTest.clickText;
import static com.torvatix.yuuko.WalletJobsTest.dialogRoot;
import static com.torvatix.yuuko.WalletJobsTest.loggedIn;
import static com.torvatix.yuuko.WalletJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J33: the credit-card group, entered through the card pack (BankCardsActivity hosting BankFragment's tabs). */
public class CreditCardJobsTest extends AppTestBase {

    /** A logged-in user as the login leaves it, including the user MyApplication caches. */
    static State.User user(String mobile) {
        grantPermissions();
        State.User u = loggedIn(mobile);
        // The cached user is built as JSON under a userInfo key with the server record's username
        // and idCard. Screens that read MyApplication's user then show the holder the server
        // knows; the add-card test waits for that name in tv_username.
        MyApplication.getInstance().setUser(new Gson().fromJson("{\"userInfo\":{\"username\":\"" + u.username
                + "\",\"idCard\":\"" + u.idCard + "\",\"mobile\":\"" + mobile + "\"}}", UsersBean.class));
        return u;
    }

    /** The view of the card pack's tab (0 credit, 1 debit). */
    static View tab(Activity pack, int position) {
        // This relies on the fragment manager listing the tab fragments in tab order with nothing
        // before them, so position 0 is the credit tab. getView() is null until the fragment has
        // created its view, so callers use it only after the pack has opened.
        return ((FragmentActivity) pack).getSupportFragmentManager().getFragments().get(position).getView();
    }

    /** Picks the first choice of the latest picker dialog. */
    static void pickFirst(Dialog before) {
        // Waiting for a showing dialog other than `before` makes the click land on the newly
        // opened picker and not on the one just dismissed. The 确定 button is then looked up under
        // dialogRoot().
        waitFor("a picker", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(clickText(dialogRoot(), "确定"));
    }

    @Test
    public void j33AddCreditCardAndOpenItsPaymentChannel() {
        State.User u = user("13900000034");
        Activity pack = open(BankCardsActivity.class);
        // A new user has no cards, so the credit tab shows its empty view. Waiting for it also
        // means the card list has been answered before the add button is pressed.
        waitFor("the empty credit tab", () -> tab(pack, 0).findViewById(R.id.ll_null).getVisibility() == View.VISIBLE);
        tab(pack, 0).findViewById(R.id.tv_add_credit).performClick();
        Activity add = follow(pack);
        assertTrue(add instanceof CreditCardActivity);
        // The form counts as ready once the holder name from the cached user shows and the bank
        // list request has reached the server. The extra 300 ms lets that reply bind before the
        // bank dialog opens.
        waitFor("the holder and banks", () -> text(add, R.id.tv_username).equals("张三")
                && server.calls().contains("app/userbankcard/queryAllBankList"));
        settle(300);
        click(add, R.id.tv_choosebank);
        // The dialog is captured right after the click so that later pickers can be told apart
        // from it. The row click is retried inside the wait because the bank rows appear only once
        // the list is bound.
        Dialog banks = ShadowDialog.getLatestDialog();
        waitFor("the bank list", () -> clickText(banks.getWindow().getDecorView(), "招商银行"));
        banks.findViewById(R.id.tv_cannel).performClick();
        type(add, R.id.et_cardnum, "6225880011112222");
        type(add, R.id.et_CVN2, "123");
        type(add, R.id.et_valid, "12/29");
        click(add, R.id.et_bill);
        // Each picker is found relative to the dialog before it: the bill-day picker against the
        // bank dialog, then the due-day picker against the bill-day one.
        pickFirst(banks);
        Dialog bill = ShadowDialog.getLatestDialog();
        click(add, R.id.et_repayment);
        pickFirst(bill);
        Dialog due = ShadowDialog.getLatestDialog();
        // The region click is repeated inside the wait until a dialog newer than the due-day
        // picker appears.
        waitFor("the region picker", () -> {
            click(add, R.id.tv_bankaddress);
            return ShadowDialog.getLatestDialog() != due;
        });
        clickText(dialogRoot(), "确定");
        type(add, R.id.et_bankname, "深圳分行");
        type(add, R.id.et_bankphone, u.mobile);
        // Toasts are reset so the wait below can only match the toast from this SMS request, not
        // an earlier one.
        ShadowToast.reset();
        click(add, R.id.tv_getcode);
        // the app has the reply (its timer runs) once it says the code was sent
        waitFor("the SMS code", () -> "验证码已发送，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        // The code typed is whatever the server last issued for this mobile, so no fixed code is
        // needed.
        type(add, R.id.et_code, server.lastSmsCode(u.mobile));
        click(add, R.id.btn_add);
        // The add screen finishing is taken as success. The card is then read back from the server
        // record that the app's request filled.
        waitFor("the card", add::isFinishing);
        assertEquals("添加信用卡成功", ShadowToast.getTextOfLatestToast());
        // A new user has no other cards, so index 0 is the card just added. safeCode must equal
        // the CVN2 typed into the form.
        JsonObject card = u.cards.get(0);
        assertEquals("12", card.get("bankType").getAsString());
        assertEquals("123", card.get("safeCode").getAsString());

        // Reopening the pack makes it load the new card from the server.
        Activity again = open(BankCardsActivity.class);
        waitFor("the credit card", () -> texts(tab(again, 0)).contains("6225880011112222"));
        RecyclerView list = tab(again, 0).findViewById(R.id.recyclerView_bank);
        // Rows start collapsed: the expand label shows and the channel-management action does not
        // until the row is clicked.
        assertTrue(texts(list).contains("展开") && !texts(list).contains("通道管理"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(clickText(list, "通道管理"));
        Activity channels = follow(again);
        RecyclerView rows = channels.findViewById(R.id.rv_untie);
        waitFor("the channels", () -> rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_untie).performClick();
        Activity bind = follow(channels);
        waitFor("the reserved phone", () -> text(bind, R.id.tv_bankphone).length() > 0);
        assertEquals("北京市 北京市 朝阳区", text(bind, R.id.tv_bankaddress));
        ShadowToast.reset();
        click(bind, R.id.tv_getcode);
        // the app has the reply (its timer runs) once it says the code was sent
        waitFor("the channel SMS", () -> "验证码已发送，请注意查收！".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.et_code, server.lastSmsCode(u.mobile));
        click(bind, R.id.btn_sure);
        waitFor("the channel", bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // After the bind, the card's openChannels on the server holds exactly one channel id, 1.
        assertEquals(JsonParser.parseString("[1]"), card.get("openChannels"));
        // Robolectric does not deliver activity results by itself, so the bind screen's result is
        // handed back to the channel list by hand. After that the list row shows the untie label.
        shadowOf(channels).receiveResult(bind.getIntent(), shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        waitFor("the bound channel", () -> texts(rows).contains("解绑"));
        // The same row button now unties. The server's openChannels for the card ends up empty.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_untie).performClick();
        waitFor("the untie", () -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, card.getAsJsonArray("openChannels").size());
    }

    /** A credit card bound earlier, with channel A opened. */
    static void creditCard(State.User u) {
        // Seeds the card straight into the server record and skips the form. openChannels [1]
        // marks a channel as already open, which the cashier test's 已开通 wait depends on. The
        // number ending 4444 is why pickers show the card as "(4444)".
        u.cards.add(JsonParser.parseString("{\"id\":950,\"bankId\":4,\"bankName\":\"招商银行\",\"bankCode\":\"CMB\","
                + "\"bankNumber\":\"6225880033334444\",\"bankType\":\"12\",\"cardType\":\"12\",\"reservedMobile\":\"" + u.mobile
                + "\",\"userName\":\"张三\",\"idCard\":\"" + u.idCard + "\",\"bankBillsDate\":\"05\",\"bankDueDate\":\"25\","
                + "\"bankData\":\"12/29\",\"safeCode\":\"123\",\"openChannels\":[1],\"isChecked\":false}").getAsJsonObject());
    }

    @Test
    public void j33CardCashierAndItsRecords() {
        State.User u = user("13900000036");
        creditCard(u);
        WalletJobsTest.debitCard(u, "6222020000007777");
        Activity pack = open(BankCardsActivity.class);
        RecyclerView list = tab(pack, 0).findViewById(R.id.recyclerView_bank);
        waitFor("the credit card", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(clickText(list, "收银"));
        Activity channels = follow(pack);
        RecyclerView rows = channels.findViewById(R.id.rv_collect);
        waitFor("the channels", () -> texts(channels.getWindow().getDecorView()).contains("已开通"));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity cashier = follow(channels);
        // userCreditList calls are counted over everything the server has seen, including the
        // pack's own calls. At least three calls plus a 300 ms settle lets the cashier's card
        // replies land before the first click.
        waitFor("the cards", () -> server.calls().stream().filter("app/userbankcard/userCreditList"::equals).count() >= 3);
        settle(300);
        // Submitting before any card or amount is chosen must be refused with the 请完善信息 prompt.
        click(cashier, R.id.btn_sure);
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
        click(cashier, R.id.tv_creditcard);
        Dialog credit = ShadowDialog.getLatestDialog();
        waitFor("the credit cards", () -> clickText(credit.getWindow().getDecorView(), "招商银行(4444)"));
        credit.findViewById(R.id.tv_cannel).performClick();
        click(cashier, R.id.tv_idcard);
        Dialog debit = ShadowDialog.getLatestDialog();
        waitFor("the debit cards", () -> clickText(debit.getWindow().getDecorView(), "中国工商银行(7777)"));
        debit.findViewById(R.id.tv_cannel).performClick();
        type(cashier, R.id.plane_et, "1000");
        click(cashier, R.id.btn_sure);
        Activity confirm = follow(cashier);
        assertEquals("招商银行(4444)", text(confirm, R.id.tv_pay_card));
        type(confirm, R.id.et_password, "123456");
        click(confirm, R.id.btn_sure);
        waitFor("the cashier", () -> "收银申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        // For an amount of 1000, the cashier record on the server carries a fee of 8.00, i.e.
        // 0.8%.
        assertEquals("8.00", u.cashiers.get(0).get("fee").getAsString());
        click(cashier, R.id.toolbar_right);
        Activity records = follow(cashier);
        // The records screen, opened from the toolbar, lists the submitted cashier with its amount
        // and fee.
        waitFor("the record", () -> screenText(records).contains("金额:¥ 1000 | 手续费: 8.00麦豆"));
        assertTrue(screenText(records), screenText(records).contains("执行中"));
    }

    @Test
    public void j33RepaymentPlanMadeViewedStoppedAndInHistory() {
        State.User u = user("13900000035");
        creditCard(u);
        Activity pack = open(BankCardsActivity.class);
        RecyclerView list = tab(pack, 0).findViewById(R.id.recyclerView_bank);
        waitFor("the credit card", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(clickText(list, "还款"));
        Activity channels = follow(pack);
        RecyclerView rows = channels.findViewById(R.id.rv_repayment);
        waitFor("the channels", () -> texts(channels.getWindow().getDecorView()).contains("制定计划"));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_search_go).performClick();
        Activity plan = follow(channels);
        waitFor("the card", () -> text(plan, R.id.tv_bankstyle).equals("招商银行(4444)"));
        type(plan, R.id.plane_et, "3000");
        // The plan is 3000 spread over 4 repayments. The per-day picker that opens next is
        // dismissed without a choice.
        click(plan, R.id.tv_all_times);
        Dialog counts = ShadowDialog.getLatestDialog();
        waitFor("the counts", () -> clickText(counts.getWindow().getDecorView(), "4次"));
        counts.findViewById(R.id.tv_cannel).performClick();
        click(plan, R.id.tv_day_cashtimes);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cannel).performClick();
        click(plan, R.id.tv_start);
        // Confirms the start picker. The plan's cost then has to come back from the server before
        // submission.
        assertTrue(clickText(dialogRoot(), "确定"));
        // The ¥ prefix in tv_money shows the calculated plan has been bound. tv_day_paytimes then
        // reads 2次.
        waitFor("the plan's cost", () -> text(plan, R.id.tv_money).startsWith("¥"));
        assertEquals("2次", text(plan, R.id.tv_day_paytimes));
        click(plan, R.id.btn_true);
        waitFor("the plan", plan::isFinishing);
        assertEquals("还款计划提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject made = u.plans.get(0);
        assertEquals("3000", made.get("planAmount").getAsString());
        // Four repayments of 3000 produce six detail rows on the server. 3000 / 4 = 750.00 is the
        // amount the first detail shows below.
        assertEquals(6, made.getAsJsonArray("detailList").size());

        // The same row button now opens the running plan instead of the plan form.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_search_go).performClick();
        Activity info = follow(channels);
        waitFor("the running plan", () -> text(info, R.id.tv_plane_money).equals("3000"));
        // the plan starts with a purchase, waiting
        assertTrue(screenText(info), screenText(info).contains("750.00 | 消费 | 待执行"));
        click(info, R.id.btn_sure);
        waitFor("the stop", info::isFinishing);
        assertEquals("计划已终止", ShadowToast.getTextOfLatestToast());
        // The stop is stored on the server as recordStatus 3.
        assertEquals("3", made.get("recordStatus").getAsString());

        // The history entry is clicked on the card pack, which is still open beneath the channel
        // list.
        assertTrue(clickText(pack.getWindow().getDecorView(), "往期历史"));
        Activity history = follow(pack);
        RecyclerView cards = ((FragmentActivity) history).getSupportFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.recyclerView_bank);
        waitFor("the history cards", () -> cards.findViewHolderForAdapterPosition(0) != null);
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity plans = follow(history);
        // The history lists the stopped plan with its 3000 total and a 取消 status.
        waitFor("the stopped plan", () -> screenText(plans).contains("还款总金额:3000") && screenText(plans).contains("取消"));
    }
}
