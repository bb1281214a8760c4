/*
 * Runs the shop's browsing screens under Robolectric. Each test first sets the login state in
 * shared preferences, opens an activity, and waits for text that the shared `server` object
 * supplies. It then clicks through the views and checks both what the screen shows and what
 * `server` recorded (users, carts, collects, footprints, calls). The public static helpers
 * `loginAs`, `clickRow`, `waitShown`, `list` and `clickText` build on AppTestBase's `waitFor`,
 * `settle`, `texts`, `screenText`, `open` and `follow`. Login state lives in preferences and
 * `server` is shared, so every test sets its own login before opening a screen.
 */
package com.torvatix.yuuko;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.test.platform.app.InstrumentationRegistry;

import com.blankj.utilcode.util.SPUtils;
import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.server.State;
import com.torvatix.yuuko.ui.cart.DetailsActivity;
import com.torvatix.yuuko.ui.cart.DetailsShareActivity;
import com.torvatix.yuuko.ui.cart.Picture2Activity;
import com.torvatix.yuuko.ui.home.AnnounceActivity;
import com.torvatix.yuuko.ui.home.AmuseActivity;
import com.torvatix.yuuko.ui.home.AmuseUrlActivity;
import com.torvatix.yuuko.ui.home.AreaActivity;
import com.torvatix.yuuko.ui.home.AreaClassifyActivity;
import com.torvatix.yuuko.ui.home.ClassifyActivity;
import com.torvatix.yuuko.ui.home.ClassifyInfoActivity;
import com.torvatix.yuuko.ui.home.CultivateDisCountActivity;
import com.torvatix.yuuko.ui.home.FullReductionActivity;
import com.torvatix.yuuko.ui.home.LimitActivity;
import com.torvatix.yuuko.ui.home.MemberDisCountActivity;
import com.torvatix.yuuko.ui.home.NewProductActivity;
import com.torvatix.yuuko.ui.home.ParityActivity;
import com.torvatix.yuuko.ui.home.ClassifySearchActivity;
import com.torvatix.yuuko.ui.search.SearchResultsActivity;
import com.torvatix.yuuko.utils.dialog.TestDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing the shop: home page (J11), search (J13), categories (J12), and what the home tiles open. */
public class BrowseJobsTest extends AppTestBase {

    /** Registers a user on the stand-in and stores what a login stores; "" logs out. */
    public static void loginAs(String mobile) {
        // An empty mobile stores an empty token and returns before registering anyone, so no user
        // is created and the UserPwd_mmh entries are left as they were.
        if (mobile.isEmpty()) {
            SPUtils.getInstance().put("token", "");
            return;
        }
        // Every user is registered with the same password; the returned record supplies the id and
        // account written to the preferences below.
        State.User u = server.registerUser(mobile, "abc12345");
        // The token goes into SPUtils' default preferences under "token", the same key the
        // empty-mobile branch clears.
        SPUtils.getInstance().put("token", server.loginToken(mobile));
        // The second preferences file gets the phone, id and account. `apply` writes to disk
        // asynchronously, but the values are visible to readers in the same process straight away.
        app().getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE).edit().putString("phone_mmh", mobile)
                .putString("id_mmh", String.valueOf(u.id)).putString("mmnumber_mmh", u.account()).apply();
    }

    /** Clicks the row of a list whose texts contain the given text, scrolling the list to it if needed. */
    public static void clickRow(RecyclerView list, String text) {
        // With no adapter the count is 0, so the outer loop runs once, checks only the rows
        // already laid out, and then throws.
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        // The loop runs up to and including `count` so the rows laid out after the last scroll
        // still get checked. For count 3 there are four passes, scrolling to 0, 1 and 2 and
        // checking after each.
        for (int p = 0; p <= count; p++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // A row matches when the text occurs anywhere in its texts joined by "|", so a
                // partial match such as "5斤" inside a longer name counts.
                if (String.join("|", texts(row)).contains(text)) {
                    row.performClick();
                    settle(100);
                    return;
                }
            }
            // No scroll follows the final pass, because it only checks.
            if (p < count) {
                list.scrollToPosition(p);
                // Measuring at the list's current exact size and laying it out at its current
                // bounds binds the rows for the new scroll position now, instead of on a later
                // layout pass.
                list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            }
        }
        // The message lists every text in the list so a failed lookup shows what was there.
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    /** Waits until the screen shows the text; on a timeout, says what it shows instead. */
    public static void waitShown(Activity a, String text) {
        try {
            // `waitFor` polls the predicate; its failure is caught only to add the activity's
            // class, its current screen text and the calls `server` received.
            waitFor(text, () -> screenText(a).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + a.getClass().getSimpleName() + ": " + screenText(a)
                    + "\ncalls: " + server.calls());
        }
    }

    public static RecyclerView list(Activity a, int id) {
        // The cast fails if the id belongs to another view type, and a missing id returns null.
        return (RecyclerView) a.findViewById(id);
    }

    @Test
    public void homeShowsColumnsGoodsNoticeAndRedPacket() {
        grantPermissions();
        loginAs("13800000011");
        // The campaign makes the red-packet dialog appear on the home page; it is switched off
        // again once the dialog part is done.
        server.redPacketCampaign(true);
        // The controller is kept because the end of the test drives pause, stop and destroy on it.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        waitFor("the home page", () -> screenText(main).contains("赣南脐橙 5斤装"));
        RecyclerView goods = list(main, R.id.recyclerView);
        // `getChildCount` counts rows actually laid out, not adapter items, so all 12 goods must
        // fit on the screen.
        assertEquals("the home lays out all its goods", 12, goods.getChildCount());
        String home = screenText(main);
        assertTrue(home, home.contains("优品行新版上线，满49元包邮！"));
        assertTrue(home, home.contains("新鲜水果") && home.contains("产地直采") && home.contains("内蒙古羔羊肉卷"));

        // the red packet pops up for the logged-in user; opening it shows the bonus, credited to the wallet
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof TestDialog && d.isShowing());
        d.findViewById(R.id.iv_icon).performClick();
        // Polls the dialog's price area until the opened bonus appears as "5.0".
        waitFor("the bonus", () -> String.join("|", texts(d.findViewById(R.id.ll_price))).contains("5.0"));
        // `compareTo` ignores scale, so a stored 5.00 still equals 5.
        assertEquals(0, new BigDecimal("5").compareTo(server.user("13800000011").balance("mb")));
        d.findViewById(R.id.iv_close).performClick();

        // the notice opens the announcement, a column tile its goods list, a hot goods item its details
        click(main, R.id.tv_announce);
        // `follow` gives the activity that `main` started, so each click must be followed before
        // the next screen is opened.
        Activity notice = follow(main);
        assertTrue(notice instanceof AnnounceActivity);
        waitShown(notice, "即日起全场商品满49元包邮");
        // Clicks go back to `main`'s views, which stay usable while the started activities sit
        // above it.
        clickRow(list(main, R.id.rv_classify), "新鲜水果");
        Activity column = follow(main);
        assertTrue(column instanceof ClassifyActivity);
        waitFor("the column's goods", () -> screenText(column).contains("烟台红富士苹果"));
        // Needs position 0 to be bound already, otherwise the view holder is null.
        list(main, R.id.rv_recommended4).findViewHolderForAdapterPosition(0).itemView.performClick(); // 新人专享's picture
        Activity newcomers = follow(main);
        assertTrue(newcomers instanceof NewProductActivity);
        waitShown(newcomers, "赣南脐橙 5斤装");
        clickRow(list(main, R.id.recyclerView), "散养土鸡蛋 30枚");
        Activity details = follow(main);
        assertTrue(details instanceof DetailsActivity);
        waitFor("the goods details", () -> screenText(details).contains("散养土鸡蛋 30枚"));
        server.redPacketCampaign(false);

        // the 限时秒杀 column's countdown stops when the home screen closes
        TextView seconds = null;
        // Keeps the last column row whose limit block is visible. The steps below need at least
        // one such row, because `seconds` stays null otherwise.
        RecyclerView columns = list(main, R.id.rv_recommended);
        for (int i = 0; i < columns.getChildCount(); i++) {
            if (columns.getChildAt(i).findViewById(R.id.rl_limit).getVisibility() == View.VISIBLE) {
                seconds = columns.getChildAt(i).findViewById(R.id.tv_s);
            }
        }
        // The text is sampled after destroy and compared after 2500 ms, longer than two one-second
        // ticks, so a countdown still running would change it.
        screen.pause().stop().destroy();
        String shown = seconds.getText().toString();
        settle(2500);
        assertEquals(shown, seconds.getText().toString());
    }

    @Test
    public void searchFiltersGoodsAndKeepsHistory() {
        grantPermissions();
        // Logged out, so the search history and results come from a guest session.
        loginAs("");
        MainActivity main = open(MainActivity.class);
        waitFor("the home page", () -> screenText(main).contains("赣南脐橙 5斤装"));
        click(main, R.id.header_et_search);
        Activity search = follow(main);
        assertTrue(search instanceof SearchResultsActivity);
        waitFor("guess-you-like", () -> String.join("|", texts(search.findViewById(R.id.flowlayout_maybe))).contains("五常稻花香大米 5kg"));

        // an empty keyword is refused
        click(search, R.id.tv_search);
        // Clicking search with an empty field must produce only this toast.
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());

        // typing suggests matching names; searching lists only the goods that match
        type(search, R.id.et_search, "水果");
        waitFor("suggestions", () -> String.join("|", texts(search.findViewById(R.id.rv_search_suggestion))).contains("烟台红富士苹果"));
        click(search, R.id.tv_search);
        waitFor("the results", () -> String.join("|", texts(search.findViewById(R.id.rv_results))).contains("赣南脐橙 5斤装"));
        String found = String.join("|", texts(search.findViewById(R.id.rv_results)));
        // Checks that filtering excluded goods of other kinds, not just that matching goods
        // appear.
        assertTrue(found, found.contains("烟台红富士苹果") && !found.contains("大米") && !found.contains("牛肉干"));

        // the keyword is kept in the search history shown next time (on a touch screen, which focuses no view by itself)
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // A fresh search screen reads the stored history.
        Activity again = open(SearchResultsActivity.class);
        assertTrue(texts(again.findViewById(R.id.flowlayout)).contains("水果"));

        // a history chip searches again, and a sort tab then orders its results (Robolectric reports no focus of its
        // own: it is handed the view that the window focused)
        shadowOf(again).setCurrentFocus(again.getWindow().getDecorView().findFocus());
        ((View) again.findViewById(R.id.flowlayout).findViewById(R.id.tv_record).getParent()).performClick(); // 水果
        waitFor("the chip's results", () -> String.join("|", texts(again.findViewById(R.id.rv_results))).contains("赣南脐橙 5斤装"));
        // Taps the price sort tab. The wait below checks only that the goods reappear after the
        // reload, not their order.
        click(again, R.id.ll_price);
        waitFor("the sorted results", () -> String.join("|", texts(again.findViewById(R.id.rv_results))).contains("赣南脐橙 5斤装"));
    }

    @Test
    public void categoriesTabLeadsToSubCategoryGoods() {
        grantPermissions();
        loginAs("");
        MainActivity main = open(MainActivity.class);
        // Gives the home page time to finish loading before the categories tab is tapped.
        settle(300);
        click(main, R.id.layout_payments);
        waitFor("the first category's children", () -> {
            String s = screenText(main);
            return s.contains("粮油副食") && s.contains("肉禽蛋品");
        });

        // choosing another category on the left shows its children on the right
        RecyclerView menu = list(main, R.id.rv_menu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View cb = menu.getChildAt(i).findViewById(R.id.item_name_cb);
            if (texts(cb).contains("粮油副食")) {
                // The pressed state is held across `performClick` the way a real touch would hold
                // it.
                cb.setPressed(true);
                cb.performClick();
                cb.setPressed(false);
            }
        }
        waitFor("the chosen category's children", () -> String.join("|", texts(main.findViewById(R.id.rv_home))).contains("休闲零食"));
        // The right side's title follows the chosen category.
        assertEquals("粮油副食", ((TextView) main.findViewById(R.id.tv_titile)).getText().toString());

        // a child opens the list of its goods
        clickRow(list(main, R.id.rv_home), "休闲零食");
        Activity goods = follow(main);
        assertTrue(goods instanceof ClassifySearchActivity);
        waitShown(goods, "每日坚果 30袋");
        // The sub-category's list must hold exactly two goods.
        assertEquals(2, list(goods, R.id.rv_classify).getAdapter().getItemCount());
    }

    static Intent detailsOf(int goodsId, int columnId) {
        // Both ids are passed as strings, with the activity id and area level left empty.
        return new Intent(app(), DetailsActivity.class).putExtra("Details_goodsid", "" + goodsId)
                .putExtra("Details_columnId", "" + columnId).putExtra("Details_activityId", "").putExtra("Area_level", "");
    }

    @Test
    public void goodsDetailsShowStockForRegionAndCollect() {
        grantPermissions();
        loginAs("13800000016");
        DetailsActivity details = open(DetailsActivity.class, detailsOf(1, 11));
        waitShown(details, "赣南脐橙 5斤装");
        String s = screenText(details);
        assertTrue(s, s.contains("39.9") && s.contains("现货，预计48小时内发货"));
        // the goods ship by region (type 1): the delivery-region row shows, with where they come from
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_towhere).getVisibility());
        assertEquals("江西赣州", ((TextView) details.findViewById(R.id.tv_location)).getText().toString());
        // the visit is kept as a footprint
        waitFor("the footprint", () -> !server.user("13800000016").foots.isEmpty());
        // the banner's second picture opens the gallery at that picture
        ViewPager banner = details.findViewById(R.id.viewPager);
        ((View) banner.getAdapter().instantiateItem(banner, 1)).findViewById(R.id.iv_center).performClick();
        // "2/2" means the gallery opened on picture 2 of 2.
        assertEquals("2/2", OrderJobsTest.text(OrderJobsTest.followTo(details, Picture2Activity.class), R.id.image_scale_text));

        // the security notes
        click(details, R.id.ll_server);
        settle(200);
        // The notes are read from every text in the latest dialog's window.
        String notes = String.join("|", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertTrue(notes, notes.contains("七天无理由") && notes.contains("签收后七天内可退换"));
        // Dismissed so it is not left showing when the region picker opens.
        ShadowDialog.getLatestDialog().dismiss();

        // choosing a delivery region (province, city, district, street) asks the stock there
        click(details, R.id.ll_towhere);
        settle(300);
        // "上海市" appears twice because the province and the city share the name. Each pick advances
        // the pager, so every pass reads the page that is current at that moment.
        for (String place : new String[]{"上海市", "上海市", "黄浦区", "南京东路街道"}) {
            // The pager's current index is the level (province, city, district, street) whose list
            // is shown.
            int level = details.vp_area.getCurrentItem();
            Fragment page = ((FragmentPagerAdapter) details.vp_area.getAdapter()).getItem(level);
            clickRow((RecyclerView) page.getView().findViewById(R.id.rv_area), place);
            settle(200);
        }
        waitShown(details, "现货，预计次日送达");
        // The picked names are joined without separators.
        assertEquals("上海市上海市黄浦区南京东路街道", ((TextView) details.findViewById(R.id.tv_towhere)).getText().toString());
        // another pick, down to a district without streets, names that district
        click(details, R.id.ll_towhere);
        settle(300);
        // Stops at the district because it has no streets, which ends the pick one level early.
        for (String place : new String[]{"上海市", "上海市", "浦东新区"}) {
            Fragment page = ((FragmentPagerAdapter) details.vp_area.getAdapter()).getItem(details.vp_area.getCurrentItem());
            clickRow((RecyclerView) page.getView().findViewById(R.id.rv_area), place);
            settle(200);
        }
        assertEquals("上海市上海市浦东新区", ((TextView) details.findViewById(R.id.tv_towhere)).getText().toString());

        // collecting the goods
        click(details, R.id.ll_Collect);
        waitFor("the collect reply", () -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));
        // The collect is recorded under goods id 1, the id passed through `detailsOf`.
        assertTrue(server.user("13800000016").collects.contains(1));
    }

    @Test
    public void promotionAndTopicColumnsListTheirGoods() {
        grantPermissions();
        loginAs("");
        // each column screen as the home tiles open it (extras of IndexFragment's showType routing)
        Object[][] screens = {
                {ClassifyActivity.class, "classifyId", "103", "五常稻花香大米 5kg"},
                {NewProductActivity.class, "columnId", "101", "赣南脐橙 5斤装"},
                {LimitActivity.class, "LimitColumnId", "102", "每日坚果 30袋"},
                {ParityActivity.class, "LimitColumnId", "105", "内蒙古羔羊肉卷"},
                {AreaActivity.class, "areacolumnId", "104", "不粘炒锅 32cm"},
                {AreaClassifyActivity.class, "classifyId", "31", "植物洗衣液 3kg"},
                {ClassifyInfoActivity.class, "classifyId", "41", "玻尿酸补水面膜 10片"},
                {MemberDisCountActivity.class, "classifyId", "42", "电动牙刷 声波款"},
                {CultivateDisCountActivity.class, "classifyId", "32", "不粘炒锅 32cm"},
        };
        // Each row holds the activity class, the extra's key, the id as a string, and a goods name
        // that must appear.
        for (Object[] s : screens) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) s[0];
            // Every screen also gets the same `classifyName` extra.
            Activity a = open(type, new Intent(app(), type).putExtra((String) s[1], (String) s[2]).putExtra("classifyName", "专题"));
            waitShown(a, (String) s[3]);
        }
    }

    /** Clicks the shown view under root whose text is the given one. */
    public static void clickText(View root, String text) {
        // Only a visible TextView whose whole text equals the target is clicked; a partial match
        // only guides the search.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.getVisibility() == View.VISIBLE) {
            root.performClick();
            settle(100);
            return;
        }
        // Descends into the first child whose joined texts contain the target and returns after
        // it. If that subtree has only a partial match, the recursive call throws instead of
        // trying later siblings.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = ((ViewGroup) root).getChildAt(i);
                if (String.join("|", texts(v)).contains(text)) {
                    clickText(v, text);
                    return;
                }
            }
        }
        // Reached when the target text is in no child, or when the view is not a group.
        throw new AssertionError("no " + text + " in " + texts(root));
    }

    @Test
    public void fullReductionAddsChosenSpecToCart() {
        grantPermissions();
        loginAs("13800000015");
        // The cart is filled through the API before the screen opens, so the zone's total covers
        // both lines.
        OrderJobsTest.api("app/cart/add", "{\"goodsId\":7,\"productId\":701,\"number\":1}");
        Activity promo = open(FullReductionActivity.class,
                new Intent(app(), FullReductionActivity.class).putExtra("classifyId", "106").putExtra("classifyName", "满减专区"));
        waitShown(promo, "烟台红富士苹果");
        assertTrue(screenText(promo).contains("满99减10"));

        // the row's add button opens the spec picker; the chosen spec goes into the cart
        RecyclerView rows = list(promo, R.id.rv_discount);
        // Clicks the add button of every row showing the apples.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains("烟台红富士苹果")) {
                rows.getChildAt(i).findViewById(R.id.iv_add).performClick();
            }
        }
        settle(200);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The spec is chosen by exact text among the dialog's views.
        clickText(picker.getWindow().getDecorView(), "5斤");
        picker.findViewById(R.id.btn_ok).performClick();
        waitFor("the add reply", () -> "添加成功，在购物车等亲~".equals(ShadowToast.getTextOfLatestToast()));
        // with the nuts already in the cart the goods of the rule come to 152.8: 满99减10 takes 10 off
        waitShown(promo, "¥ 152.8");
        assertTrue(screenText(promo).contains("可立减¥ 10.0"));
        // Both the pre-added goods and the new spec must be stored as separate lines.
        assertEquals(2, server.user("13800000015").cart.size());
        // The first stored line's productId is read by parsing its string form as JSON.
        assertEquals(202, com.google.gson.JsonParser.parseString(server.user("13800000015").cart.get(0).toString())
                .getAsJsonObject().get("productId").getAsInt());
    }

    @Test
    public void shareGoodsShowsPosterWithQrCode() {
        grantPermissions();
        loginAs("13800000017");
        // a user who has set a pay password (PaypwdActivity keeps it) may share
        server.user("13800000017").payPassword = "135790";
        app().getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE).edit().putString("pwd_mmh", "135790").apply();
        DetailsActivity details = open(DetailsActivity.class, detailsOf(1, 11));
        waitShown(details, "赣南脐橙 5斤装");
        click(details, R.id.iv_share);
        Activity poster = follow(details);
        assertTrue(poster instanceof DetailsShareActivity);
        String s = screenText(poster);
        // The poster must show the name and price and must not show the group-buy label.
        assertTrue(s, s.contains("赣南脐橙 5斤装") && s.contains("39.9") && !s.contains("拼团价"));
        // The poster's image view must hold a drawable, which the test takes as the QR code being
        // drawn.
        assertTrue(((android.widget.ImageView) poster.findViewById(R.id.img)).getDrawable() != null);

        // sharing the link goes to the Umeng stand-in, which can't share here and says so
        click(poster, R.id.iv_share);
        settle(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_link).performClick();
        // `String.valueOf` turns a missing toast into "null", so the poll stays false until a
        // toast exists.
        waitFor("the share result", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("分享失败"));
    }

    @Test
    public void collectionAndFootprintListsShowVisitedGoods() {
        grantPermissions();
        loginAs("13800000026");
        DetailsActivity details = open(DetailsActivity.class, detailsOf(2, 11));
        waitShown(details, "烟台红富士苹果");
        click(details, R.id.ll_Collect);
        waitFor("the collect reply", () -> "已收藏".equals(ShadowToast.getTextOfLatestToast()));

        MainActivity main = open(MainActivity.class);
        settle(300);
        // The Mine tab lists the collect and footprint entries.
        click(main, R.id.layout_mine);
        waitShown(main, "我的收藏");
        clickRow(list(main, R.id.rv_mine), "我的收藏");
        Activity collect = follow(main);
        waitShown(collect, "烟台红富士苹果");
        assertEquals(1, list(collect, R.id.rv_collect).getAdapter().getItemCount());

        // The footprint header appears only after the Mine tab has loaded the footprints.
        waitFor("the footprints on the Mine tab", () -> main.findViewById(R.id.ll_footer_title).getVisibility() == View.VISIBLE);
        click(main, R.id.ll_footer_title);
        Activity foots = follow(main);
        waitShown(foots, "烟台红富士苹果");
        // The footprint is dated today, in the default locale and time zone.
        assertTrue(screenText(foots).contains(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
    }

    @Test
    public void entertainmentOpensNameTestPage() {
        grantPermissions();
        loginAs("13800000045");
        // The stored pay password is set in preferences only, with no user record changed.
        app().getSharedPreferences("UserPwd_mmh", Context.MODE_PRIVATE).edit().putString("pwd_mmh", "135790").apply();
        MainActivity main = open(MainActivity.class);
        settle(300);
        click(main, R.id.layout_installment);
        Activity amuse = follow(main);
        assertTrue(amuse instanceof AmuseActivity);
        waitShown(amuse, "麦豆测名");
        clickRow(list(amuse, R.id.rv_amuse), "麦豆转盘");
        // The not-yet-open entry answers with a toast and starts no activity.
        assertEquals("即将开放", ShadowToast.getTextOfLatestToast());
        clickRow(list(amuse, R.id.rv_amuse), "麦豆测名");
        Activity page = follow(amuse);
        assertTrue(page instanceof AmuseUrlActivity);
        assertTrue(screenText(page).contains("麦豆测名"));
        // The web page must be loaded with the user's phone as its query parameter.
        String url = ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.wb_class)).getUrl();
        assertEquals("https://wap.mall.example/wap/mb_test_name_new.php?phone=13800000045", url);
        // Every message logged under that tag is checked, so the phone must appear in none of
        // them.
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("urllllll")) {
            assertTrue("the phone stays out of the log: " + item.msg, !item.msg.contains("13800000045"));
        }
    }
}
