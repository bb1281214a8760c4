package com.torvatix.yuuko;

import android.app.Activity;

import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.ui.BeginActivity;
import com.torvatix.yuuko.ui.HandlerActivity;

import org.junit.Test;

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
}
