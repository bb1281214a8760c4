/*
 * Runs the supermarket screens end to end under Robolectric. Each test logs a user in directly on
 * the shared server, opens a screen, follows the activities each click starts, and checks both the
 * screen and the server's order and user records. One test covers the store list, search, store
 * details and photos. Another orders a gift pack offline, then online, which needs an address. The
 * last pays a pack for the seeded demo user, then walks through the member centre, store orders
 * filtered by date, a receipt and sharing. The private helpers log in without the UI, click inside
 * list rows that have not been laid out, and hand results back between activities.
 */
package com.torvatix.yuuko;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.supermarket.activity.SuperFillOrdersActivity;
import com.torvatix.yuuko.supermarket.activity.SuperInfoActivity;
import com.torvatix.yuuko.supermarket.activity.SuperMainActivity;
import com.torvatix.yuuko.supermarket.activity.SuperOrderActivity;
import com.torvatix.yuuko.supermarket.activity.SuperOrderInfoActivity;
import com.torvatix.yuuko.supermarket.activity.SuperPayActivity;
import com.torvatix.yuuko.supermarket.activity.SuperPhotosActivity;
import com.torvatix.yuuko.supermarket.activity.SuperShareActivity;
import com.torvatix.yuuko.supermarket.activity.SuperUserCardActivity;
import com.torvatix.yuuko.supermarket.activity.SuperUserInfoActivity;
import com.torvatix.yuuko.supermarket.activity.SuperVIPActivity;
import com.torvatix.yuuko.ui.address.AddressListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The supermarket module (J41–J43): stores, membership gift packs, the member centre. */
public class MarketJobsTest extends AppTestBase {

    /** Registers the user on the stand-in and stores what the app's login keeps. */
    private static void login(String mobile) {
        // Registers first so that loginAs can read the user's id through server.user(mobile).
        server.registerUser(mobile, "abc12345");
        loginAs(mobile);
    }

    private static void loginAs(String mobile) {
        // Writes the token and the phone/id preferences the app reads, instead of going through
        // the login screen. j43 calls this alone because the demo user already exists on the
        // server.
        SPUtils.getInstance().put("token", server.loginToken(mobile));
        app().getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE).edit().putString("phone_mmh", mobile)
                .putString("id_mmh", String.valueOf(server.user(mobile).id)).apply();
    }

    private static void clickRow(Activity a, int listId, int position) {
        clickInRow(a, listId, position, 0);
    }

    /** Clicks a row of the list (viewId 0) or the view with viewId inside it. */
    private static void clickInRow(Activity a, int listId, int position, int viewId) {
        RecyclerView rv = a.findViewById(listId);
        // Measuring the list and laying it out at 1080×1920 makes it create view holders, so
        // findViewHolderForAdapterPosition returns a row even if no layout pass has run. Positions
        // beyond that area still give null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        android.view.View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
    }

    /** Hands the result of a finished screen back to the one that started it for a result. */
    private static void returnResult(Activity caller, Activity finished) {
        // Checks the screen really finished before forwarding its result. receiveResult needs the
        // finished screen's original intent plus its result code and data.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    @Test
    public void j41_nearbyStoresSearchDetailAndPhotos() {
        grantPermissions();
        login("13800000041");
        MainActivity main = open(MainActivity.class);
        waitFor("the home tiles", () -> main.findViewById(R.id.layout_supermaket) != null);
        click(main, R.id.layout_supermaket);
        Activity list = follow(main);
        assertTrue(list instanceof SuperMainActivity);
        RecyclerView rows = list.findViewById(R.id.rv_super);
        waitFor("the stores", () -> screenText(list).contains("禾丰优选·人民路店"));
        // The unfiltered list holds exactly two stores, and the search then narrows it.
        assertEquals(2, rows.getAdapter().getItemCount());
        // no location fix here: the list was asked for without coordinates, so no distance shows
        assertEquals("", ((android.widget.TextView) list.findViewById(R.id.tv_km)).getText().toString());
        type(list, R.id.et_search, "解放");
        click(list, R.id.tv_search);
        // Waiting for the other store to disappear, not for the found one to appear, keeps the
        // wait from passing on the unfiltered list, which already shows both.
        waitFor("the search result", () -> !screenText(list).contains("人民路店"));
        assertTrue(screenText(list).contains("禾丰优选·解放路店"));
        clickRow(list, R.id.rv_super, 0);
        Activity info = follow(list);
        assertTrue(info instanceof SuperInfoActivity);
        waitFor("the store details", () -> screenText(info).contains("解放路168号"));
        assertTrue(screenText(info), screenText(info).contains("共1张") && screenText(info).contains("主营：水果、 烘焙、 母婴"));
        click(info, R.id.img_supermain);
        Activity photos = follow(info);
        assertTrue(photos instanceof SuperPhotosActivity);
        assertEquals(1, ((RecyclerView) photos.findViewById(R.id.rv_photos)).getAdapter().getItemCount());
    }

    @Test
    public void j42_membershipGiftPackOfflineAndOnline() {
        login("13800000042");
        // The address is built as the JSON the server keeps and added before any screen loads. It
        // is marked non-default, and the fill form starts without an address, as the first
        // submission's prompt shows.
        JsonObject home = new JsonObject();
        for (String[] kv : new String[][]{{"id", "7"}, {"name", "王丽"}, {"tel", "13800000042"}, {"proviceName", "浙江省"},
                {"cityName", "杭州市"}, {"countyName", "上城区"}, {"addressDetail", "人民路1号"}}) {
            home.addProperty(kv[0], kv[1]);
        }
        home.addProperty("isDefault", false);
        server.user("13800000042").addresses.add(home);
        Intent toStore = new Intent(app(), SuperInfoActivity.class).putExtra("marketId", "1");
        Activity info = open(SuperInfoActivity.class, toStore);
        waitFor("the store", () -> screenText(info).contains("禾丰优选·人民路店"));
        click(info, R.id.img_vip);
        Activity vip = follow(info);
        assertTrue(vip instanceof SuperVIPActivity);
        waitFor("the gift packs", () -> screenText(vip).contains("禾丰优选年卡礼包"));

        // offline: picked up in the store, the order goes straight to payment; Alipay can't pay here
        clickInRow(vip, R.id.rv_supervip, 0, R.id.btn_offline);
        Activity pay = follow(vip);
        assertTrue(pay instanceof SuperPayActivity);
        assertTrue(screenText(pay).contains("199"));
        click(pay, R.id.tv_immediate);
        // The offline order already exists on the server before payment fails, which is why two
        // orders are counted below.
        waitFor("the payment answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // online: delivered, so an address is needed first
        clickInRow(vip, R.id.rv_supervip, 0, R.id.btn_online);
        Activity fill = follow(vip);
        assertTrue(fill instanceof SuperFillOrdersActivity);
        waitFor("the order sum", () -> screenText(fill).contains("禾丰优选年卡礼包"));
        click(fill, R.id.btn_submission);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        click(fill, R.id.ll_address);
        Activity addresses = follow(fill);
        assertTrue(addresses instanceof AddressListActivity);
        waitFor("the addresses", () -> screenText(addresses).contains("人民路1号"));
        clickRow(addresses, R.id.rv_address, 0);
        // The address list finishes after the row click, and its result is handed to the fill
        // form, which then shows the chosen name.
        returnResult(fill, addresses);
        assertTrue(screenText(fill).contains("王丽"));
        click(fill, R.id.btn_submission);
        assertTrue(follow(fill) instanceof SuperPayActivity);

        List<JsonObject> orders = server.orders("13800000042");
        assertEquals(2, orders.size());
        // The test expects the online order at index 0 and the offline one at 1. They differ in
        // membersType (1 vs 0), and only the offline one carries the store's marketId and an empty
        // address.
        JsonObject online = orders.get(0), offline = orders.get(1);
        assertEquals("101", online.get("orderStatus").getAsString());
        assertEquals(1, online.getAsJsonArray("goodsList").get(0).getAsJsonObject().get("membersType").getAsInt());
        assertTrue(online.get("address").getAsString().contains("人民路1号"));
        assertEquals(0, offline.getAsJsonArray("goodsList").get(0).getAsJsonObject().get("membersType").getAsInt());
        assertEquals(1, offline.getAsJsonArray("goodsList").get(0).getAsJsonObject().get("marketId").getAsInt());
        assertEquals("", offline.get("address").getAsString());
    }

    @Test
    public void j43_memberCentreCardStoreReceiptsAndShare() {
        String demo = "13800000000";
        loginAs(demo);
        Activity vip = open(SuperVIPActivity.class, new Intent(app(), SuperVIPActivity.class).putExtra("marketId", 2));
        waitFor("the gift packs", () -> screenText(vip).contains("禾丰优选年卡礼包"));
        clickInRow(vip, R.id.rv_supervip, 0, R.id.btn_offline);
        assertTrue(follow(vip) instanceof SuperPayActivity);
        // The order just made, at index 0, is marked paid directly on the server, because the pay
        // screen does not complete payment here. That paid order makes the demo user a member of
        // the pack's store.
        server.notifyPaid(demo, server.orders(demo).get(0).get("orderId").getAsInt());

        // the member has the offer of the store the gift pack came from
        Activity centre = open(SuperUserInfoActivity.class);
        waitFor("the membership", () -> screenText(centre).contains("禾丰优选合作会员"));
        assertTrue(screenText(centre), screenText(centre).contains("禾丰优选·解放路店全场商品享9折"));
        // The validity date is compared with the server's memberUntil rather than a fixed date.
        assertTrue(screenText(centre).contains("有  效  期：" + server.user(demo).memberUntil));
        click(centre, R.id.rl_card);
        Activity card = follow(centre);
        assertTrue(card instanceof SuperUserCardActivity);
        waitFor("the purchase log", () -> screenText(card).contains("禾丰优选年卡礼包"));
        assertTrue(screenText(card).contains("线下购买"));

        // The centre is still alive beneath the card screen, so its list row can be clicked
        // directly.
        clickRow(centre, R.id.rv_userinfo, 0);
        Activity orders = follow(centre);
        assertTrue(orders instanceof SuperOrderActivity);
        RecyclerView rows = orders.findViewById(R.id.rv_userinfo);
        // The two store orders total 98.71. Filtering by date leaves one order of 65.46.
        waitFor("the store orders", () -> rows.getAdapter().getItemCount() == 2);
        assertTrue(screenText(orders).contains("支出:¥ 98.71"));
        click(orders, R.id.ll_date);
        android.view.View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The picker's 确定 button is found among its touchable views. It is confirmed without
        // changing the date, and the list then keeps only today's order.
        for (android.view.View v : picker.getTouchables()) {
            if (v instanceof android.widget.TextView && "确定".contentEquals(((android.widget.TextView) v).getText())) {
                v.performClick();
            }
        }
        waitFor("today's order only", () -> rows.getAdapter().getItemCount() == 1);
        assertTrue(screenText(orders).contains("禾丰优选·人民路店"));
        assertTrue(screenText(orders).contains("支出:¥ 65.46"));
        clickRow(orders, R.id.rv_userinfo, 0);
        Activity receipt = follow(orders);
        assertTrue(receipt instanceof SuperOrderInfoActivity);
        waitFor("the receipt goods", () -> screenText(receipt).contains("纯牛奶 250ml"));
        assertTrue(screenText(receipt).contains("五常大米 5kg"));

        // The share screen's share action ends in a toast containing 分享失败.
        click(centre, R.id.iv_share);
        Activity share = follow(centre);
        assertTrue(share instanceof SuperShareActivity);
        click(share, R.id.iv_share);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("分享失败"));
    }
}
