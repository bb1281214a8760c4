package com.torvatix.yuuko;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.ui.Orders.FillOrdersActivity;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.torvatix.yuuko.ui.cart.DetailsInviteShareActivity;
import com.torvatix.yuuko.ui.home.FullReductionActivity;
import com.torvatix.yuuko.ui.invite.InviteActivity;
import com.torvatix.yuuko.ui.invite.InviteInfoActivity;
import com.torvatix.yuuko.ui.invite.MineInviteListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.torvatix.yuuko.BrowseJobsTest.clickRow;
import static com.torvatix.yuuko.BrowseJobsTest.clickText;
import static com.torvatix.yuuko.BrowseJobsTest.list;
import static com.torvatix.yuuko.BrowseJobsTest.loginAs;
import static com.torvatix.yuuko.BrowseJobsTest.waitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group buy (J40) and opening shared content from a link or a copied share command (J49). */
public class GoodsJobsTest extends AppTestBase {

    /** The seed's open group: 散养土鸡蛋 30枚, started by 13800000000, one more member needed. */
    static Intent seedGroup() {
        return new Intent(app(), InviteInfoActivity.class).putExtra("openSpellId", "501").putExtra("ColumnId", "107")
                .putExtra("invite_log", 0);
    }

    @Test
    public void groupBuyBrowseJoinAndInvite() {
        grantPermissions();
        // browsing the group-buy column
        loginAs("13800000040");
        Activity column = open(InviteActivity.class,
                new Intent(app(), InviteActivity.class).putExtra("classifyId", "107").putExtra("classifyName", "拼团专区"));
        waitShown(column, "散养土鸡蛋 30枚");
        assertTrue(screenText(column), screenText(column).contains("2人团") && screenText(column).contains("已拼1件"));
        // the goods' details offer the group buy and the seed's open group to join
        DetailsActivity details = open(DetailsActivity.class, BrowseJobsTest.detailsOf(3, 107));
        waitShown(details, "拼团购买");
        assertTrue(screenText(details), screenText(details).contains("2人团") && screenText(details).contains("演示用户"));
        assertEquals("¥ 26.8\n拼团购买", ((TextView) details.findViewById(R.id.btnBuy)).getText().toString());
        assertEquals("¥ 32.8\n原价购买", ((TextView) details.findViewById(R.id.btnAdd)).getText().toString());

        // a user not in the group sees what is missing and joins: the chosen spec goes to the order form
        Activity group = open(InviteInfoActivity.class, seedGroup());
        waitShown(group, "参与拼团");
        assertTrue(screenText(group).contains("散养土鸡蛋 30枚"));
        assertEquals(2, list(group, R.id.rv_user).getAdapter().getItemCount());
        click(group, R.id.tv_invite);
        settle(200);
        Dialog picker = ShadowDialog.getLatestDialog();
        clickText(picker.getWindow().getDecorView(), "30枚");
        picker.findViewById(R.id.btn_ok).performClick();
        Activity order = follow(group);
        assertTrue(order instanceof FillOrdersActivity);

        // the group's head finds it in "my groups" and copies the share command to invite friends
        loginAs("");
        com.blankj.utilcode.util.SPUtils.getInstance().put("token", server.loginToken("13800000000"));
        ActivityController<MineInviteListActivity> mine = Robolectric.buildActivity(MineInviteListActivity.class).setup();
        waitShown(mine.get(), "散养土鸡蛋 30枚");
        // the row's countdown stops when the list closes
        TextView left = list(mine.get(), R.id.rv_invite).getChildAt(0).findViewById(R.id.tv_s);
        mine.pause().stop().destroy();
        String shown = left.getText().toString();
        settle(2500);
        assertEquals(shown, left.getText().toString());
        Activity own = open(InviteInfoActivity.class, seedGroup());
        waitShown(own, "邀请好友参团");
        click(own, R.id.tv_invite);
        Activity share = follow(own);
        assertTrue(share instanceof DetailsInviteShareActivity);
        click(share, R.id.iv_share);
        settle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_command).performClick();
        assertEquals("口令复制成功，快去分享吧！", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().contains("麦唛行"));
    }

    /** The confirm pop-up MainActivity shows for shared content: its question, then "sure". */
    static String confirmShared(MainActivity main) {
        waitFor("the confirm pop-up", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        String question = ((android.widget.TextView) d.findViewById(R.id.tv_info)).getText().toString();
        d.findViewById(R.id.btn_sure).performClick();
        return question;
    }

    @Test
    public void sharedLinkAndCopiedCommandOpenTheirContent() {
        grantPermissions();
        loginAs("");
        // a shared goods link opens the goods for a visitor, who stays there; the sharer is kept as referrer
        Intent link = new Intent(app(), MainActivity.class).setData(Uri.parse(
                "http://wap.shop.example/orderxqy/index.php?goodsid=5&columnid=21&phone=13900000001&activityId=&level="));
        MainActivity main = open(MainActivity.class, link);
        assertEquals("是否查看该商品？", confirmShared(main));
        Activity details = follow(main);
        assertTrue(details instanceof DetailsActivity);
        waitShown(details, "五常稻花香大米 5kg");
        settle(500);
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
        // the details ask for the visitor's addresses: none, and no 请先登录
        assertTrue(server.calls().contains("app/address/list") && !ShadowToast.showedToast("请先登录"));
        assertEquals("13900000001", app().getSharedPreferences("Referee", 0).getString("referee_number", ""));

        // a copied group-buy command found on the clipboard when the app opens leads to that group
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("Label", "【麦唛行】我正在拼 散养土鸡蛋 30枚，复制这条消息打开麦唛行即可参团 ￥SP501￥"));
        MainActivity again = open(MainActivity.class);
        assertEquals("是否查看该拼团？", confirmShared(again));
        Activity group = follow(again);
        assertTrue(group instanceof InviteInfoActivity);
        waitShown(group, "散养土鸡蛋 30枚");
        assertEquals("", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // a shared full-reduction link leads to that promotion
        MainActivity promo = open(MainActivity.class, new Intent(app(), MainActivity.class).setData(Uri.parse(
                "http://wap.shop.example/orderxqy/prefer_active.php?phone=13900000001&columnid=106&showtype=14&title=满减专区")));
        assertEquals("是否查看该活动？", confirmShared(promo));
        assertTrue(follow(promo) instanceof FullReductionActivity);
    }
}
