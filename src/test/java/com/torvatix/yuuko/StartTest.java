package com.torvatix.yuuko;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.ui.BeginActivity;
import com.torvatix.yuuko.ui.HandlerActivity;
import com.torvatix.yuuko.ui.bankcard.BankCardsActivity;
import com.torvatix.yuuko.ui.tel.MbTelFirstActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: the launcher leads through the splash to the main screen, whose home tab shows the stand-in's goods. */
public class StartTest extends AppTestBase {

    @Test
    public void launcherReachesHomeWithGoods() {
        grantPermissions();
        Activity splash = follow(open(BeginActivity.class));
        assertTrue(splash instanceof HandlerActivity);
        Activity main = follow(splash);
        assertTrue(main instanceof MainActivity);
        waitFor("the home goods", () -> screenText(main).contains("赣南脐橙 5斤装"));
        assertTrue(server.calls().contains("app/home/indexV3"));
    }

    /** The launcher lists the card pack and the 麦豆 calls beside the app; a goods link shared by the app opens it. */
    @Test
    public void launcherEntriesAndSharedLinksReachTheirScreens() {
        PackageManager pm = app().getPackageManager();
        List<String> entries = new ArrayList<>();
        for (ResolveInfo r : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
            entries.add(r.activityInfo.name + " " + r.loadLabel(pm));
        }
        assertTrue(entries.toString(), entries.contains(BankCardsActivity.class.getName() + " 我的卡包")
                && entries.contains(MbTelFirstActivity.class.getName() + " 麦豆打电话相关说明"));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://wap.shop.example/orderxqy/index.php?goodsid=1&columnid=11"
                + "&phone=13800000001&activityId=&level=")).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(MainActivity.class.getName(), pm.resolveActivity(link, 0).activityInfo.name);
    }
}
