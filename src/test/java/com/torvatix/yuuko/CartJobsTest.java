package com.torvatix.yuuko;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonObject;
import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.ui.Orders.FillOrdersActivity;
import com.torvatix.yuuko.ui.Pay.ChosePaymentActivity;
import com.torvatix.yuuko.ui.address.AddressListActivity;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.torvatix.yuuko.ui.mine.MineOrdersActivity;
import com.torvatix.yuuko.utils.password.PayPassDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static com.torvatix.yuuko.OrderJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop's cart, order and payment jobs (J18–J20), through the app's own screens against the stand-in. */
public class CartJobsTest extends AppTestBase {

    /** J18: add from the details (spec and quantity), then in the cart tab: totals, quantity, untick/tick, delete one of two. */
    @Test
    public void j18_cartAddEditDelete() {
        String mobile = login("13800000018");
        DetailsActivity details = open(DetailsActivity.class, details(1, 11));
        waitFor("the details", () -> screenText(details).contains("赣南脐橙 5斤装"));
        click(details, R.id.btnAdd);
        Dialog add = ShadowDialog.getLatestDialog();
        clickText(add.getWindow().getDecorView(), "5kg");
        clickText(add.getWindow().getDecorView(), "+");
        add.findViewById(R.id.btn_ok).performClick();
        waitFor("the add toast", () -> "添加成功，在购物车等亲~".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject line = server.user(mobile).cart.get(0);
        assertEquals(102, line.get("productId").getAsInt());
        assertEquals(2, line.get("number").getAsInt());

        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("Main_POSITION", 2));
        waitFor("the cart row", () -> screenText(main).contains("结算(2)") && screenText(main).contains("¥ 143.6"));
        assertTrue(screenText(main).contains("5kg"));
        // the normal mode's footer: 结算 without 删除, and no 去逛逛 above a cart that has goods
        assertFalse(main.findViewById(R.id.btn_del).isShown() || screenText(main).contains("去逛逛"));
        clickText(main.findViewById(R.id.rv_cart), "+");
        waitFor("three in the cart", () -> screenText(main).contains("结算(3)") && screenText(main).contains("¥ 215.4"));
        press(main.findViewById(R.id.rv_cart).findViewById(R.id.cart_goods));
        waitFor("nothing ticked", () -> screenText(main).contains("结算(0)"));
        click(main, R.id.btn_check);
        assertEquals("未选择任何商品！", ShadowToast.getTextOfLatestToast());
        press(main.findViewById(R.id.rv_cart).findViewById(R.id.cart_goods));
        waitFor("ticked again", () -> screenText(main).contains("结算(3)"));

        // a second goods, ticked too; in the edit mode one of the two is ticked for deleting, the other is ordered after
        api("app/cart/add", "{\"goodsId\":1,\"productId\":101,\"number\":1}");
        click(main, R.id.cart_manager);
        waitFor("the edit mode", () -> screenText(main).contains("完成") && screenText(main).contains("2.5kg"));
        assertTrue(main.findViewById(R.id.btn_del).isShown() && !main.findViewById(R.id.btn_check).isShown());
        waitFor("the edit mode's ticks", () -> !((CheckBox) row(main, "5kg").findViewById(R.id.cart_goods)).isChecked()
                && !((CheckBox) row(main, "2.5kg").findViewById(R.id.cart_goods)).isChecked());
        press(row(main, "5kg").findViewById(R.id.cart_goods));
        waitFor("ticked for deleting", () -> ((CheckBox) row(main, "5kg").findViewById(R.id.cart_goods)).isChecked());
        click(main, R.id.btn_del);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("删除后不可恢复，是否删除该商品？"));
        ask.findViewById(R.id.btn_sure).performClick();
        waitFor("the other goods left", () -> server.user(mobile).cart.size() == 1 && screenText(main).contains("编辑")
                && screenText(main).contains("结算(1)") && !texts(main.findViewById(R.id.rv_cart)).contains("5kg"));
        click(main, R.id.btn_check);
        FillOrdersActivity fill = followTo(main, FillOrdersActivity.class);
        waitFor("the other goods to order", () -> "¥ 39.9".equals(text(fill, R.id.fill_jine)));
    }

    /** 立即购买 on the details, the spec picked in its dialog, and the order form that opens. */
    static FillOrdersActivity buyNow(DetailsActivity details, String spec) {
        click(details, R.id.btnBuy);
        Dialog d = ShadowDialog.getLatestDialog();
        clickText(d.getWindow().getDecorView(), spec);
        d.findViewById(R.id.btn_ok).performClick();
        return followTo(details, FillOrdersActivity.class);
    }

    /** A 品质专区 goods (showType 3) bought in the 301 zone is submitted as type 9 and, with no freight, paid by password. */
    @Test
    public void j19_zone301GoodsGoToThePayPassword() {
        String mobile = login("13800000023");
        payPassword(mobile, "135790");
        api("app/address/save", "{\"name\":\"赵六\",\"tel\":\"13900000004\",\"addressDetail\":\"人民路1号\",\"proviceName\":\"江苏省\","
                + "\"cityName\":\"南京市\",\"countyName\":\"玄武区\",\"isDefault\":true}");
        DetailsActivity details = open(DetailsActivity.class, details(10, 104).putExtra("Area_level", "301"));
        waitFor("the details", () -> screenText(details).contains("不粘炒锅 32cm"));
        FillOrdersActivity fill = buyNow(details, "32cm");
        waitFor("the quote", () -> "赵六".equals(text(fill, R.id.fill_name)) && !text(fill, R.id.fill_payway).isEmpty());
        click(fill, R.id.btn_submission);
        waitFor("the pay password pad", () -> ShadowDialog.getLatestDialog() instanceof PayPassDialog
                && ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * J19: "buy now" of a 麦豆-zone goods with no address yet: the order page asks for one (the mistake), the user adds and
     * picks it, submits, and pays with the pay password; the order is paid and the 麦豆 are spent.
     */
    @Test
    public void j19_buyNowPickAddressPayWithPassword() {
        String mobile = login("13800000019");
        payPassword(mobile, "135790");
        server.user(mobile).balances.put("mb", new java.math.BigDecimal("100"));
        DetailsActivity details = open(DetailsActivity.class, details(15, 95));
        waitFor("the details", () -> screenText(details).contains("麦豆兑换 保温杯"));
        FillOrdersActivity fill = buyNow(details, "500ml");
        waitFor("the quote", () -> "麦豆".equals(text(fill, R.id.fill_payway)) && "麦豆30.0".equals(text(fill, R.id.fill_tv_totalamount)));

        click(fill, R.id.btn_submission);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        AddressListActivity picker = (AddressListActivity) follow(fill);
        addAddress(picker, R.id.tv_add_address, "王五", "13900000003", "南京东路3号", "上海市", "上海市", "黄浦区", "南京东路街道");
        row(picker, "王五").performClick();
        assertTrue(picker.isFinishing());
        back(fill, picker);
        waitFor("the picked address", () -> "王五".equals(text(fill, R.id.fill_name)) && "麦豆".equals(text(fill, R.id.fill_payway)));

        click(fill, R.id.btn_submission);
        waitFor("the pay password pad", () -> ShadowDialog.getLatestDialog() instanceof PayPassDialog
                && ShadowDialog.getLatestDialog().isShowing());
        enterPassword(ShadowDialog.getLatestDialog(), "135790");
        waitFor("the paid toast", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        Activity orders = follow(fill);
        assertTrue(orders instanceof MineOrdersActivity);
        JsonObject order = server.orders(mobile).get(0);
        assertEquals("201", order.get("orderStatus").getAsString());
        assertEquals("上海市上海市黄浦区南京东路街道南京东路3号", order.get("address").getAsString());
        assertEquals(70, server.user(mobile).balance("mb").intValue());

        // a 麦豆+积分 goods (平价秒杀) is quoted, ordered and paid in its 麦豆 and its 积分, with no cash
        server.user(mobile).balances.put("minmb", new java.math.BigDecimal("50"));
        DetailsActivity parity = open(DetailsActivity.class, details(4, 105));
        waitFor("the parity details", () -> screenText(parity).contains("麦豆11.20+积分5.60"));
        FillOrdersActivity quote = buyNow(parity, "500g");
        waitFor("the 麦豆+积分 quote", () -> "麦豆11.2+积分5.6".equals(text(quote, R.id.fill_tv_totalamount)));
        ShadowToast.reset();
        click(quote, R.id.btn_submission);
        waitFor("the pay password pad", () -> ShadowDialog.getLatestDialog() instanceof PayPassDialog
                && ShadowDialog.getLatestDialog().isShowing());
        enterPassword(ShadowDialog.getLatestDialog(), "135790");
        waitFor("the paid toast", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        row(follow(quote), "共1件商品  合计: 麦豆11.2+积分5.6");
        assertEquals("58.8", server.user(mobile).balance("mb").stripTrailingZeros().toPlainString());
        assertEquals("44.4", server.user(mobile).balance("minmb").stripTrailingZeros().toPlainString());
    }

    /**
     * J20: an order of three goods from the cart (to the default address), on a 360×640 dp phone, where the order form
     * scrolls down to 提交订单, goes to the payment screen; Alipay answers unpaid through its stand-in and WeChat can't pay
     * without the WeChat app, so the order stays unpaid.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void j20_cartOrderAlipayUnpaidWechatMissing() {
        String mobile = login("13800000020");
        address("孙七", "13900000005", "科技园5号");
        api("app/cart/add", "{\"goodsId\":5,\"productId\":501,\"number\":1}");
        api("app/cart/add", "{\"goodsId\":9,\"productId\":901,\"number\":2}");
        api("app/cart/add", "{\"goodsId\":11,\"productId\":1101,\"number\":1}");
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("Main_POSITION", 2));
        waitFor("the cart", () -> screenText(main).contains("结算(4)"));
        click(main, R.id.btn_check);
        FillOrdersActivity fill = followTo(main, FillOrdersActivity.class);
        waitFor("the default address", () -> "孙七".equals(text(fill, R.id.fill_name))
                && fill.findViewById(R.id.tv_default).getVisibility() == View.VISIBLE && "现金+积分".equals(text(fill, R.id.fill_payway)));
        reach(fill, R.id.btn_submission);
        click(fill, R.id.btn_submission);
        Activity pay = follow(fill);
        assertTrue(pay instanceof ChosePaymentActivity);
        waitFor("the amount", () -> text(pay, R.id.tv_pay_money).startsWith("¥ 199.8"));
        assertTrue(server.user(mobile).cart.isEmpty());
        waitFor("the countdown 00:mm:ss", () -> (text(pay, R.id.tv_hour_one) + text(pay, R.id.tv_hour_two) + ":" + text(pay, R.id.tv_min_one)
                + text(pay, R.id.tv_min_two) + ":" + text(pay, R.id.tv_s_one) + text(pay, R.id.tv_s_two)).matches("00:[0-5]\\d:[0-5]\\d"));

        click(pay, R.id.tv_immediate);
        waitFor("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("101", server.orders(mobile).get(0).get("orderStatus").getAsString());

        row(pay, "微信支付").performClick();
        click(pay, R.id.tv_immediate);
        waitFor("the WeChat hand-over", () -> "正在调起微信支付".equals(ShadowToast.getTextOfLatestToast()));
        settle(300);
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
        assertEquals("101", server.orders(mobile).get(0).get("orderStatus").getAsString());
    }

    /**
     * J20, the paid branch: a 麦豆 order's "去付款" in the list pays it with the pay password; with Alipay made to answer
     * paid (a shadow among the tests), the cash order's "去付款" ends in the order list.
     */
    @Test
    @Config(shadows = PaidPayTask.class)
    public void j20_alipayPaidLeadsToOrders() {
        String mobile = login("13800000120");
        address("周八", "13900000006", "高新路6号");
        order(9, 901);
        // a 麦豆 order too, paid from the list with the pay password
        int cartId = api("app/cart/quickBuy", "{\"goodsId\":15,\"productId\":1501,\"number\":1,\"goodsType\":10}").getAsInt();
        api("app/order/submit", "{\"cartIds\":[" + cartId + "],\"buyType\":7}");
        payPassword(mobile, "135790");
        server.user(mobile).balances.put("mb", new java.math.BigDecimal("100"));
        MineOrdersActivity orders = open(MineOrdersActivity.class, new Intent(app(), MineOrdersActivity.class).putExtra("POSITION", 1));
        View beans = row(orders, "麦豆兑换 保温杯");
        row(orders, "植物洗衣液 3kg"); // the user looks at the other order too, then pays the 麦豆 one
        long lists = server.calls().stream().filter("app/order/list"::equals).count();
        beans.findViewById(R.id.tv_gopay_unpaid).performClick();
        waitFor("the pay password pad", () -> ShadowDialog.getLatestDialog() instanceof PayPassDialog && ShadowDialog.getLatestDialog().isShowing());
        enterPassword(ShadowDialog.getLatestDialog(), "135790");
        waitFor("the 麦豆 payment", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("201", server.orders(mobile).get(0).get("orderStatus").getAsString());
        assertEquals(70, server.user(mobile).balance("mb").intValue());
        ShadowToast.reset();
        waitFor("the reloaded list", () -> server.calls().stream().filter("app/order/list"::equals).count() > lists);
        settle(500);
        row(orders, "待付款").findViewById(R.id.tv_gopay_unpaid).performClick();
        Activity pay = follow(orders);
        assertTrue(pay instanceof ChosePaymentActivity);
        waitFor("the amount", () -> text(pay, R.id.tv_pay_money).startsWith("¥ 41.9"));
        click(pay, R.id.tv_immediate);
        waitFor("Alipay's answer", () -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(follow(pay) instanceof MineOrdersActivity);
    }

    /** Alipay as it answers when the user has paid: status 9000. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            result.put("result", "{}");
            result.put("memo", "");
            return result;
        }
    }
}
