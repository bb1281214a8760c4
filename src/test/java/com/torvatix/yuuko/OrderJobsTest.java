/*
 * Drives the shop's address, order, shipment, refund and review flows end to end through the app's
 * own activities under Robolectric, checking both the screens and the records held by the shared
 * server object. Each test logs in a fresh mobile number, seeds addresses and orders by posting
 * JSON through api, then opens a screen and moves between activities with follow, followTo and
 * back, which hand intents and results over by way of Robolectric's shadows. The lookups row,
 * scrollTo, rowIn and find search the view tree, scrolling RecyclerViews one position at a time,
 * and waitFor wraps them with a description so asynchronous loads can land. Toasts and dialogs are
 * read through ShadowToast and ShadowDialog.
 */
package com.torvatix.yuuko;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.ui.Orders.InfoOrdersSuccessActivity;
import com.torvatix.yuuko.ui.Orders.InfoOrdersUnpayActivity;
import com.torvatix.yuuko.ui.Orders.LogisticsActivity;
import com.torvatix.yuuko.ui.address.AddressInfoActivity;
import com.torvatix.yuuko.ui.address.AddressListActivity;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.torvatix.yuuko.ui.mine.MineInfoActivity;
import com.torvatix.yuuko.ui.mine.MineOrdersActivity;
import com.torvatix.yuuko.ui.refund.ApplyRefundListActivity;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop's order jobs (J21–J25, and J23 addresses), each driven through the app's own screens against the stand-in;
 * its helpers serve CartJobsTest (J18–J20) too.
 */
public class OrderJobsTest extends AppTestBase {

    /** J23: from my profile to the address list: add two (region picker), make the second the default, edit, delete. */
    @Test
    public void j23_addresses() {
        // Each test uses its own mobile number, so the server's per-user addresses and orders
        // never mix between tests.
        String mobile = login("13800000023");
        Activity mine = open(MineInfoActivity.class);
        click(mine, R.id.ll_chose_address);
        AddressListActivity list = (AddressListActivity) follow(mine);
        // The empty-list view must show before the first add, so the list's initial load has
        // finished and the add button's result reaches a settled screen.
        waitFor("the empty list", () -> list.findViewById(R.id.layout_cartnull).getVisibility() == View.VISIBLE);
        // Four region levels are given here, so the picker walks province, city, county and town;
        // the row then shows the four names run together followed by the street detail.
        addAddress(list, R.id.tv_add_address, "张三", "13900000001", "天河路1号", "广东省", "广州市", "天河区", "石牌街道");
        assertTrue(texts(row(list, "张三")).contains("广东省广州市天河区石牌街道天河路1号"));
        // Only three levels follow, so addAddress's loop stops after the county and the row text
        // has no town in it.
        addAddress(list, R.id.tv_addnew, "李四", "13900000002", "世纪大道2号", "上海市", "上海市", "浦东新区"); // no towns
        assertTrue(texts(row(list, "李四")).toString(), texts(row(list, "李四")).contains("上海市上海市浦东新区世纪大道2号"));
        // stored is the server's own list, not a copy taken here, so the waits below see later
        // changes to it.
        List<JsonObject> stored = server.user(mobile).addresses;
        assertEquals("440106001", stored.get(0).get("townCode").getAsString());
        // The first address saved becomes the default on its own, since the form never sets it.
        assertTrue(stored.get(0).get("isDefault").getAsBoolean());

        row(list, "李四").findViewById(R.id.tv_none).performClick();
        // All three conditions must hold together: the server moved the flag from the first
        // address to the second, and the list redrew the second row's default marker.
        waitFor("the new default", () -> stored.get(1).get("isDefault").getAsBoolean() && !stored.get(0).get("isDefault").getAsBoolean()
                && row(list, "李四").findViewById(R.id.tv_true).getVisibility() == View.VISIBLE);

        row(list, "张三").findViewById(R.id.tv_edit).performClick();
        Activity edit = follow(list);
        // The editor's region label shows three names separated by spaces, leaving out the town
        // that was picked when the address was added.
        assertEquals("广东省 广州市 天河区", ((TextView) edit.findViewById(R.id.tv_chose_address1)).getText().toString());
        type(edit, R.id.et_address, "天河路9号");
        click(edit, R.id.btn_addressinfo);
        waitFor("the edit toast", () -> "修改地址成功".equals(ShadowToast.getTextOfLatestToast()) && edit.isFinishing());
        // The editor has finished, but the list only reloads once its result is delivered, which
        // back does here.
        back(list, edit);
        waitFor("the edited address", () -> texts(row(list, "张三")).contains("广东省广州市天河区石牌街道天河路9号"));

        // The delete button is reached with tap rather than performClick, so the touch goes down
        // and up through the RecyclerView's touch listeners.
        tap(row(list, "张三").findViewById(R.id.tv_delect));
        // rowIn checks the rows already laid out without scrolling or waiting, so it gives null at
        // once when the deleted row is gone.
        waitFor("one address left", () -> stored.size() == 1 && rowIn(list.getWindow().getDecorView(), "张三") == null);
        // Of the two addresses, the one left is the second one added.
        assertEquals("李四", stored.get(0).get("name").getAsString());
    }

    /**
     * J21: the Mine tab's badges lead to my orders by state; an unpaid order is cancelled on its detail screen, a shipped one
     * is confirmed received in the list, and the closed one is deleted; the received order's detail screen shows it.
     */
    @Test
    public void j21_myOrdersCancelConfirmDelete() {
        // The login stores the token that api sends, so it must come before any of the setup calls
        // below.
        String mobile = login("13800000021");
        address("赵六", "13900000004", "人民路4号");
        // The order below is paid, so this one stays unpaid.
        int unpaid = order(7, 701); // 每日坚果 99.00 of the 满减 column: 满99减10
        // The server lists the later order first, so this one is at index 0 from here on and the
        // unpaid one is at index 1.
        int shipped = order(5, 501);
        server.user(mobile).balances.put("mb", new java.math.BigDecimal("100"));
        // prepay is posted directly after the balance was raised to 100, so the order is paid
        // without any payment screen.
        api("app/order/prepay", "{\"orderId\":" + shipped + ",\"payType\":4}");
        // shipOrder needs the paid order, so it must follow prepay.
        server.shipOrder(mobile, shipped);
        String unpaidSn = server.orders(mobile).get(1).get("orderSn").getAsString();
        // the unpaid order was placed 10 minutes ago: 20 of its 30 minutes to pay are left
        server.orders(mobile).get(1).addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new java.util.Date(System.currentTimeMillis() - 600000)));

        // The extra picks the fourth page (index 3) of the main screen, where the order badges
        // are.
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("Main_POSITION", 3));
        // One unpaid and one shipped order give a count of 1 on two badges, while the middle badge
        // is hidden because no order is in its state.
        waitFor("the order badges", () -> "1".equals(text(main, R.id.tv_num1)) && "1".equals(text(main, R.id.tv_num3))
                && main.findViewById(R.id.tv_num2).getVisibility() != View.VISIBLE);
        click(main, R.id.layout_pay);
        MineOrdersActivity orders = (MineOrdersActivity) follow(main);
        // The row is matched on its order-number label, so it stays unique however many rows the
        // list holds.
        View row = row(orders, "订单号:" + unpaidSn);
        assertTrue(texts(row).contains("待付款"));
        ((ViewGroup) row.findViewById(R.id.rv_item)).getChildAt(0).performClick();
        Activity unpay = follow(orders);
        assertTrue(unpay instanceof InfoOrdersUnpayActivity);
        // The address line joins the fixed region from address with the detail given in this test.
        waitFor("the unpaid order's detail", () -> screenText(unpay).contains(unpaidSn) && screenText(unpay).contains("广东省深圳市南山区人民路4号"));
        // Slightly more than ten minutes have passed by the time the screen is drawn, so fewer
        // than twenty whole minutes remain and the count reads 19.
        assertTrue(screenText(unpay), screenText(unpay).contains("剩余19分钟自动关闭"));
        // the goods come to 99.00, 10.00 is taken off: 89.00 to pay, as the list's 合计 said
        assertTrue(screenText(unpay), screenText(unpay).contains("-¥ 10.00") && screenText(unpay).contains("¥ 89.00+积分0.00"));
        // texts are joined with | so that a label and its amount held in one text view can be
        // matched as a single string.
        assertTrue(texts(row).toString(), String.join("|", texts(row)).contains("合计: ¥ 89"));
        click(unpay, R.id.tv_channel);
        // The cancel button opens a confirmation dialog, and the latest dialog is taken as that
        // one.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("是否取消该订单?"));
        ask.findViewById(R.id.btn_sure).performClick();
        waitFor("the cancel", () -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()) && unpay.isFinishing());
        // Index 1 is still the unpaid order, because cancelling changes its status and does not
        // remove it.
        assertEquals("102", server.orders(mobile).get(1).get("orderStatus").getAsString());

        // The tab is chosen by its label, and clickText idles the main looper so the tab's list
        // can load.
        clickText(orders.findViewById(R.id.smart_tablayout), "待收货");
        View shippedRow = row(orders, "确认收货");
        shippedRow.findViewById(R.id.tv_sure_unreceipt).performClick();
        waitFor("the receipt", () -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        // The confirmation went to the shipped order at index 0.
        assertEquals("401", server.orders(mobile).get(0).get("orderStatus").getAsString());

        clickText(orders.findViewById(R.id.smart_tablayout), "全部");
        // Under the all-orders tab the cancelled order is found by its closed-state label.
        View closed = row(orders, "交易关闭");
        closed.findViewById(R.id.tv_delete_close).performClick();
        Dialog delete = ShadowDialog.getLatestDialog();
        assertTrue(texts(delete.getWindow().getDecorView()).contains("删除后不可恢复，是否删除?"));
        delete.findViewById(R.id.btn_sure).performClick();
        // Deleting removes the record from the server, so one order is left.
        waitFor("the delete", () -> "订单删除成功".equals(ShadowToast.getTextOfLatestToast()) && server.orders(mobile).size() == 1);

        // After confirmation the received order shows the awaiting-review label.
        View received = row(orders, "待评价");
        ((ViewGroup) received.findViewById(R.id.rv_item)).getChildAt(0).performClick();
        Activity success = follow(orders);
        assertTrue(success instanceof InfoOrdersSuccessActivity);
        // With the closed order deleted, index 0 is the received order.
        String receivedSn = server.orders(mobile).get(0).get("orderSn").getAsString();
        waitFor("the received order's detail", () -> screenText(success).contains(receivedSn));
    }

    /** J22: a shipped order's "查看物流" shows the shop's record of the shipment: company, tracking number and the trace. */
    @Test
    public void j22_trackShipment() {
        // This login supplies the token for the seeding calls that follow.
        String mobile = login("13800000022");
        address("吴九", "13900000007", "滨江路7号");
        // One product makes a single-item order, so index 0 below is this order.
        int id = order(4, 401);
        server.user(mobile).balances.put("mb", new java.math.BigDecimal("100"));
        api("app/order/prepay", "{\"orderId\":" + id + ",\"payType\":4}");
        server.shipOrder(mobile, id);
        // shipSn is read back from the server because shipOrder assigns it there, and the screen
        // must show the same value.
        String shipSn = server.orders(mobile).get(0).get("shipSn").getAsString();
        // The extra opens the orders screen on its tab at index 3, where shipped orders are
        // listed.
        MineOrdersActivity orders = open(MineOrdersActivity.class, new Intent(app(), MineOrdersActivity.class).putExtra("POSITION", 3));
        row(orders, "待收货").findViewById(R.id.tv_look_unreceipt).performClick();
        Activity track = follow(orders);
        assertTrue(track instanceof LogisticsActivity);
        // The company label and the tracking number are shown in one text view separated by a
        // colon, so both are checked at once.
        waitFor("the shipment", () -> text(track, R.id.log_company).equals("顺丰速运:" + shipSn));
        assertTrue(screenText(track).contains("快件已由顺丰速运揽收"));
    }

    /**
     * J24: a received-but-unwanted parcel of four goods, on a 360×640 dp phone where the forms scroll to their choices and
     * 提交: apply for return and refund with a reason, a note and a picture; once the shop agrees, the refund list leads to
     * sending the goods back with an express company; the list then shows it on its way.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void j24_returnAndRefund() throws Exception {
        // The qualifiers give a small screen, so the form's lower controls start below the fold
        // and reach has to scroll them into view.
        String mobile = login("13800000024");
        address("郑十", "13900000008", "解放路8号");
        // Four goods and product pairs make one order of four items; the balance is raised to 1000
        // so prepay can cover them all.
        int id = order(2, 201, 1, 101, 5, 501, 11, 1101);
        server.user(mobile).balances.put("mb", new java.math.BigDecimal("1000"));
        api("app/order/prepay", "{\"orderId\":" + id + ",\"payType\":4}");
        server.shipOrder(mobile, id);
        MineOrdersActivity orders = open(MineOrdersActivity.class, new Intent(app(), MineOrdersActivity.class).putExtra("POSITION", 3));
        row(orders, "待收货").findViewById(R.id.tv_refund_unreceipt).performClick();
        Activity kind = follow(orders);
        // ll_all_refund picks the return-and-refund kind, which leads to the application form.
        click(kind, R.id.ll_all_refund);
        Activity apply = follow(kind);
        // The server's call log proves the reason list was requested, and settle then gives the
        // reply time to fill the form.
        waitFor("the refund reasons", () -> server.calls().contains("app/order/reasonList"));
        settle(200);
        click(apply, R.id.ll_chose_reasons);
        Dialog reasons = ShadowDialog.getLatestDialog();
        // press is used because the checkbox acts only while isPressed() is true.
        press(row(reasons.getWindow().getDecorView(), "商品质量问题").findViewById(R.id.item_checkBox));
        reasons.findViewById(R.id.tv_cannel).performClick();
        // Closing the dialog copies the chosen reason into the form.
        assertEquals("商品质量问题", text(apply, R.id.tv_refund_cause));
        type(apply, R.id.et_refund_explain, "杯子有裂纹");
        click(apply, R.id.iv_upload);
        // The file holds only the first bytes of a PNG signature, enough for a non-empty .png file
        // for the form to attach.
        File photo = File.createTempFile("crack", ".png");
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The upload click starts a picker for a result; the picker's intent is consumed here and
        // answered with the file's URI, as a gallery would answer.
        Intent picker = shadowOf(apply).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // reach fails the test if the submit button cannot be scrolled fully onto this small
        // screen, so it is checked before the click.
        reach(apply, R.id.btn_subit);
        click(apply, R.id.btn_subit);
        waitFor("the application", () -> "申请售后成功，请等待商家审核".equals(ShadowToast.getTextOfLatestToast()));
        // The application is stored on the order record itself, with the reason, the note and one
        // picture.
        JsonObject stored = server.orders(mobile).get(0);
        assertEquals("202", stored.get("orderStatus").getAsString());
        assertEquals("商品质量问题", stored.get("refundReason").getAsString());
        assertEquals("杯子有裂纹", stored.get("refundInstructions").getAsString());
        assertEquals(1, stored.get("refundPics").getAsJsonArray().size());

        // The server approves the refund directly, so the refund list shows the agreed state
        // without any other screen.
        server.decideRefund(mobile, id, true);
        ApplyRefundListActivity refunds = open(ApplyRefundListActivity.class);
        // The row is found by its agreed-send-back label, and the next line checks that it lists
        // one of the order's goods.
        View refund = row(refunds, "同意回寄");
        assertTrue(texts(refund).contains("烟台红富士苹果"));
        refund.findViewById(R.id.tv_returnlist_view).performClick();
        Activity detail = follow(refunds);
        // Both the send-back bar and the refund amount come from the detail load, so one wait
        // covers both.
        waitFor("the send-back bar and the refund", () -> detail.findViewById(R.id.ll_dismiss).getVisibility() == View.VISIBLE
                && "¥ 197.8".equals(text(detail, R.id.tv_order_refund)));
        click(detail, R.id.tv_dismiss);
        Activity send = follow(detail);
        // As with the reasons, the express list must have been requested and then settled before
        // its dialog opens.
        waitFor("the express companies", () -> server.calls().contains("app/order/expressList"));
        settle(200);
        click(send, R.id.ll_wulu);
        Dialog companies = ShadowDialog.getLatestDialog();
        press(row(companies.getWindow().getDecorView(), "中通快递").findViewById(R.id.item_checkBox));
        companies.findViewById(R.id.tv_cannel).performClick();
        assertEquals("中通快递", text(send, R.id.tv_refund_company));
        // The tracking number typed here is checked below against the server's backShipSn field.
        type(send, R.id.et_refund_Single, "ZT20261217001");
        click(send, R.id.btn_submit);
        waitFor("the send-back", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("207", server.orders(mobile).get(0).get("orderStatus").getAsString());
        assertEquals("ZT20261217001", server.orders(mobile).get(0).get("backShipSn").getAsString());
        // After submitting, the refund list may be started by the send screen or through
        // utilcode's ActivityUtils, which followTo searches both.
        ApplyRefundListActivity after = followTo(send, ApplyRefundListActivity.class);
        // row waits until the updated list shows the order as on its way back.
        row(after, "回寄中");
    }

    /** J25: a received order is reviewed (stars are required, then three ratings and a text); the goods' reviews show it. */
    @Test
    public void j25_reviewAndReadReviews() {
        // This login supplies the token for the seeding calls below.
        String mobile = login("13800000025");
        address("钱一", "13900000009", "中山路9号");
        int id = order(11, 1101);
        server.user(mobile).balances.put("mb", new java.math.BigDecimal("100"));
        api("app/order/prepay", "{\"orderId\":" + id + ",\"payType\":4}");
        server.shipOrder(mobile, id);
        // Confirming receipt through the API puts the order in the awaiting-review state without
        // using the list's button.
        api("app/order/confirm", "{\"subOrderId\":" + id + "}");
        // The extra opens the orders screen on its tab at index 4, where orders awaiting review
        // are listed.
        MineOrdersActivity orders = open(MineOrdersActivity.class, new Intent(app(), MineOrdersActivity.class).putExtra("POSITION", 4));
        row(orders, "待评价").findViewById(R.id.tv_evaluate_unevaluated).performClick();
        Activity judge = follow(orders);
        // The text is typed before any stars are set, so the first submit fails only because of
        // the missing rating.
        type(judge, R.id.et_judge, "补水效果很好，会回购");
        click(judge, R.id.toolbar_right);
        // The toast proves the submit was refused, and no review is sent until a star is chosen.
        assertEquals("请选择评分星级", ShadowToast.getTextOfLatestToast());
        ((ViewGroup) judge.findViewById(R.id.Star)).getChildAt(4).performClick();
        ((ViewGroup) judge.findViewById(R.id.Star_wuliu)).getChildAt(3).performClick();
        ((ViewGroup) judge.findViewById(R.id.Star_ser)).getChildAt(4).performClick();
        // Child 4 of the first star bar is the fifth star, and its label is shown next to the
        // stars.
        assertEquals("很棒", text(judge, R.id.tv_start));
        click(judge, R.id.toolbar_right);
        waitFor("the review", () -> "评价成功~".equals(ShadowToast.getTextOfLatestToast()));
        // The order's status changes once the review is accepted.
        assertEquals("501", server.orders(mobile).get(0).get("orderStatus").getAsString());
        JsonObject review = server.state().comments.get(0);
        // The stored ratings follow the clicked child indexes plus one: index 4 gives 5
        // description stars, and index 3 gives 4 logistics stars.
        assertEquals(5, review.get("desStar").getAsInt());
        assertEquals(4, review.get("logisticsStar").getAsInt());

        // Goods id 11 is the product ordered above, so its review list holds the new review.
        DetailsActivity details = open(DetailsActivity.class, details(11, 41));
        waitFor("the details", () -> screenText(details).contains("玻尿酸补水面膜 10片"));
        // iv_two opens the goods' review list.
        click(details, R.id.iv_two);
        Activity reviews = follow(details);
        assertEquals("补水效果很好，会回购", text(row(reviews, "补水效果很好，会回购"), R.id.tv_judge_info));
        // the shop has not replied: the review shows no reply row
        assertFalse(String.join("|", texts(row(reviews, "补水效果很好，会回购"))).contains("回复"));
    }

    // ---- helpers ----

    /** Calls the stand-in as the logged-in user's other device would (to set up orders); returns the reply's data. */
    static JsonElement api(String path, String json) {
        // The token comes from the same SPUtils key the login helper filled, so api only works
        // after login.
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // The server identifies the user from this header.
            c.setRequestProperty("Jssd-Mall-Token", SPUtils.getInstance().getString("token"));
            c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            // HttpURLConnection throws an IOException from getInputStream on an error status, and
            // the catch below turns that into a test failure.
            JsonObject reply = JsonParser.parseReader(new java.io.InputStreamReader(c.getInputStream(),
                    java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            // A nonzero errno fails the test, with the whole reply as the message so the server's
            // error text shows.
            assertEquals(reply.toString(), 0, reply.get("errno").getAsInt());
            // Only the data part is returned; callers read it as a number or an object depending
            // on the path.
            return reply.get("data");
        } catch (java.io.IOException e) {
            // Wrapping the IOException in AssertionError lets the helpers and tests call api
            // without declaring IOException.
            throw new AssertionError(e);
        }
    }

    /**
     * Saves a default address with a fixed province, city and county and the given name, phone and
     * street, so order has an address to ship to.
     */
    static void address(String name, String tel, String detail) {
        // The JSON is built by concatenation, so the values must not contain quotes or
        // backslashes.
        api("app/address/save", "{\"name\":\"" + name + "\",\"tel\":\"" + tel + "\",\"addressDetail\":\"" + detail
                + "\",\"proviceName\":\"广东省\",\"cityName\":\"深圳市\",\"countyName\":\"南山区\",\"isDefault\":true}");
    }

    /** An unpaid order of one of each given product (goods id, product id, …), bought at once (to the default address). */
    static int order(int... goodsAndProducts) {
        // One quick-buy cart id is collected for each product, and all of them are submitted
        // together as a single order.
        StringBuilder cartIds = new StringBuilder();
        // The arguments are taken in goods and product pairs, e.g. order(2, 201, 1, 101) makes two
        // quick-buy calls; an odd count makes goodsAndProducts[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < goodsAndProducts.length; i += 2) {
            // The first id is written without a leading comma, so two carts with ids 7 and 8 give
            // [7,8].
            cartIds.append(i == 0 ? "" : ",").append(api("app/cart/quickBuy", "{\"goodsId\":" + goodsAndProducts[i]
                    + ",\"productId\":" + goodsAndProducts[i + 1] + ",\"number\":1}").getAsInt());
        }
        // The submit reply is an object, and only its orderId is returned, for use with prepay and
        // the server's helpers.
        return api("app/order/submit", "{\"cartIds\":[" + cartIds + "],\"buyType\":0}").getAsJsonObject().get("orderId").getAsInt();
    }

    /** The user has set this pay password (on the server and in the prefs the app reads). */
    static void payPassword(String mobile, String pwd) {
        // The password is set in both places the app checks, so the app's local check and the
        // server's check agree.
        server.user(mobile).payPassword = pwd;
        // commit writes the preference synchronously, so it is stored before the next screen reads
        // it.
        app().getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE).edit().putString("pwd_mmh", pwd).commit();
    }

    /** Types the digits on the pay password pad. */
    static void enterPassword(Dialog pad, String digits) {
        // The keys are grid children in pad order: digits 1 to 9 at positions 0 to 8, and 0 at
        // position 10.
        GridView keys = pad.findViewById(R.id.gv_pay_keyboard);
        for (char c : digits.toCharArray()) {
            // Examples: '1' gives 0, '9' gives 8 and '0' gives 10, so position 9 is never pressed.
            int position = c == '0' ? 10 : c - '1';
            // performItemClick goes through the grid's item click listener, as a real tap on a key
            // would.
            keys.performItemClick(keys.getChildAt(position), position, position);
        }
        // Idling the looper lets the pad finish acting on the last digit before the caller checks
        // the result.
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity a, int id) {
        // Searches the whole window, so the view may sit in any part of the activity's layout.
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        // The text is trimmed, so the assertions ignore padding spaces in the layout's text.
        return ((TextView) root.findViewById(id)).getText().toString().trim();
    }

    /**
     * The next started activity of the given type, started from the given one or, as utilcode's ActivityUtils does, from
     * whatever activity it holds for the top one (or the application).
     */
    static <T extends Activity> T followTo(Activity from, Class<T> type) {
        // The one-element array lets the lambda pass the matching intent out, since it cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        waitFor("a " + type.getSimpleName() + " started", () -> {
            // The copy lists the framework's activities with the given one placed first, so the
            // starter the caller named is checked before the others.
            List<Activity> starters = new java.util.ArrayList<>(ActivityUtils.getActivityList());
            starters.add(0, from);
            for (Activity a : starters) {
                // getNextStartedActivity removes each intent from the shadow's queue, so intents
                // for other types are discarded and will not be found by a later follow.
                for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
                    if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                        started[0] = i;
                        return true;
                    }
                }
            }
            // An activity started from the application context lands in the application's queue,
            // which is checked last.
            for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    started[0] = i;
                    return true;
                }
            }
            return false;
        });
        // The matched intent builds a fresh activity taken through setup, which creates, starts,
        // resumes and shows it.
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Opens the address editor from the list, fills it in with the region picked level by level, saves, and returns. */
    static void addAddress(AddressListActivity list, int button, String name, String tel, String detail, String... region) {
        // The same helper works with either add button, so the first and later addresses can go
        // through different entry points.
        click(list, button);
        AddressInfoActivity info = (AddressInfoActivity) follow(list);
        type(info, R.id.et_addressinfoname, name);
        type(info, R.id.et_addressinfophone, tel);
        type(info, R.id.et_address, detail);
        // The picker reads the static region data, so it cannot open until that data has loaded.
        waitFor("the region data", () -> AddressInfoActivity.area != null);
        click(info, R.id.ll_chose_address);
        settle(200);
        for (int level = 0; level < region.length; level++) {
            // Each level is a separate page fragment in vp_area; its adapter item at that level is
            // the page searched for the place name.
            View page = ((FragmentPagerAdapter) info.vp_area.getAdapter()).getItem(level).getView();
            String place = region[level];
            View[] found = new View[1];
            // The page fills in once the previous level is chosen, so the wait repeats the scroll
            // search until the name shows.
            waitFor(place + " in the picker", () -> (found[0] = scrollTo(page, place)) != null);
            found[0].performClick();
            settle(100);
        }
        // The region label joins the chosen names with no separator, e.g. three levels give three
        // names run together.
        assertEquals(String.join("", region), ((TextView) info.findViewById(R.id.tv_chose_address1)).getText().toString());
        click(info, R.id.btn_addressinfo);
        waitFor("the add toast", () -> "新增地址成功".equals(ShadowToast.getTextOfLatestToast()) && info.isFinishing());
        // The editor's result goes back to the list so it reloads with the new address.
        back(list, info);
    }

    /** Scrolls the screen to the view as a finger would; the view then shows whole on the screen, at its own height. */
    static void reach(Activity a, int id) {
        View v = a.findViewById(id);
        // settle before the scroll lets layout finish so the view has its real size and position.
        settle(200);
        // The rectangle covers the whole view, and true asks for an immediate scroll, like a
        // finger would, instead of a smooth scroll.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        settle(200);
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        // The laid-out height is saved before measure, because measure only changes the measured
        // height, which is then compared with it.
        int shown = v.getHeight();
        // Measuring with an unbounded height gives the view's natural height, so a view squeezed
        // by its parent fails the check below.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The view must show at its full natural height with its top at or below the screen's top
        // and its bottom inside the window.
        assertTrue(a.getResources().getResourceEntryName(id) + " can't be reached", shown > 0 && shown == v.getMeasuredHeight()
                && at[1] >= 0 && at[1] + shown <= a.getWindow().getDecorView().getHeight());
    }

    /** Delivers the finished child's result to the activity that started it. */
    static void back(Activity parent, Activity child) {
        // The child's own intent identifies the request, so the parent receives the result it
        // asked for through onActivityResult.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Idling the looper runs any reload the parent posts from onActivityResult.
        ShadowLooper.idleMainLooper();
    }

    /** The list row (a RecyclerView child) whose texts include the given one, scrolled into view as a user would. */
    /** A finger's tap on a view inside a list: down and up at its centre, through the RecyclerView's touch listeners. */
    static void tap(View v) {
        View rv = v;
        while (!(rv instanceof RecyclerView)) rv = (View) rv.getParent();
        int[] at = new int[2];
        int[] rvAt = new int[2];
        v.getLocationOnScreen(at);
        rv.getLocationOnScreen(rvAt);
        // The centre is given in the RecyclerView's coordinates, e.g. a 60 by 40 view at (100,
        // 500) in a list at (0, 200) gives x 130 and y 320.
        float x = at[0] - rvAt[0] + v.getWidth() / 2f, y = at[1] - rvAt[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        // The events go to the RecyclerView, not to the view, so its item touch listeners see them
        // first.
        rv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, which is short enough to count as a tap rather
        // than a long press.
        rv.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // settle lets any work posted by the touch handlers run before the caller checks.
        settle(100);
    }

    static View row(Activity a, String text) {
        // Searches the whole window, so rows in dialogs need the dialog's decor view instead.
        return row(a.getWindow().getDecorView(), text);
    }

    static View row(View root, String text) {
        View[] found = new View[1];
        // The search repeats under waitFor, so rows from a load still in progress are found once
        // they arrive, and a missing row ends in waitFor's failure.
        waitFor("a row with " + text, () -> (found[0] = scrollTo(root, text)) != null);
        return found[0];
    }

    static View scrollTo(View v, String text) {
        // Hidden subtrees are skipped, so rows on a tab that is not shown are not matched.
        if (v.getVisibility() != View.VISIBLE || !(v instanceof ViewGroup)) return null;
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            // The item count is read again on each pass, so the loop stops at the adapter's
            // current size and skips a RecyclerView with no adapter.
            for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
                rv.scrollToPosition(i);
                // Measuring and laying out at the current size binds the rows for the new position
                // now, without waiting for a frame.
                rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
                rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
                View f = rowIn(rv, text);
                if (f != null) return f;
            }
        }
        // After its own positions, a RecyclerView's children are searched too, so nested lists are
        // also scrolled.
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View f = scrollTo(g.getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    static View rowIn(View v, String text) {
        if (v.getVisibility() != View.VISIBLE || !(v instanceof ViewGroup)) return null;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            // Only direct children of a RecyclerView count as rows; each row is checked before its
            // own subtree, so the outer row is returned before any nested one.
            if (g instanceof RecyclerView && texts(c).contains(text)) return c;
            View f = rowIn(c, text);
            if (f != null) return f;
        }
        return null;
    }

    /** A registered user, logged in as the login screen leaves it (token and UserPwd_mmh prefs). */
    static String login(String mobile) {
        // The password is fixed for every test user, since no test here signs in through the login
        // screen.
        server.registerUser(mobile, "abc12345");
        // The token goes under the same SPUtils key that api and the app read.
        SPUtils.getInstance().put("token", server.loginToken(mobile));
        // These prefs mirror what the login screen stores, and commit writes them synchronously
        // before any screen opens.
        app().getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE).edit()
                .putString("phone_mmh", mobile)
                .putString("id_mmh", String.valueOf(server.user(mobile).id))
                .putString("mmnumber_mmh", server.user(mobile).account())
                .commit();
        return mobile;
    }

    static Intent details(int goodsId, int columnId) {
        // The ids are sent as strings, with activity id 0 and an empty area level, so the details
        // screen shows the goods through the given column.
        return new Intent(app(), DetailsActivity.class).putExtra("Details_goodsid", "" + goodsId)
                .putExtra("Details_columnId", "" + columnId).putExtra("Details_activityId", "0").putExtra("Area_level", "");
    }

    /** Clicks the first shown view under root whose text is the given one. */
    static void clickText(View root, String text) {
        View v = find(root, text);
        // On failure the message lists every text under root, to show what the screen held
        // instead.
        assertTrue("no view with text " + text + " in " + texts(root), v != null);
        v.performClick();
        // Idling the looper runs the work the click posts, such as a tab switch loading its list.
        ShadowLooper.idleMainLooper();
    }

    static View find(View v, String text) {
        // Invisible subtrees are skipped, so a hidden view with the same text is never clicked.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The match is exact after trimming, so a label that only contains the text does not
        // count.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A tap as a finger gives it (views that act only when isPressed()). */
    static void press(View v) {
        // Setting the pressed state before the click satisfies views that check isPressed(), and
        // clearing it afterwards leaves the view as a released finger would.
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
        // Idling the looper runs whatever the click posted before the caller continues.
        ShadowLooper.idleMainLooper();
    }
}
