package com.torvatix.yuuko;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.torvatix.yuuko.server.ShopServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the stand-in backend is started per test class and the app's API base points at it
 * (system property api.domain, read once when the app's API class loads, so every class reuses the first port);
 * the main looper is idled while waiting for replies, since OkGo posts its callbacks to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        String domain = System.getProperty("api.domain");
        int port = domain == null ? 0 : Integer.parseInt(domain.replaceAll(".*:(\\d+)/?$", "$1"));
        server = ShopServer.start(port);
        System.setProperty("api.domain", server.baseUrl());
    }

    /**
     * utilcode keeps the first test's app, its activity list and its preferences object in statics across
     * Robolectric's per-test apps: point it at this test's app and start each test logged out.
     */
    @Before
    public void resetUtilcode() {
        Utils.init(app());
        ActivityUtils.finishAllActivities();
        SPUtils.getInstance().clear();
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) server.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Grants what a user would grant when asked. */
    protected static void grantPermissions() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS);
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, or fails after the timeout. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending replies and delayed tasks run for a while. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app(), type));
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get();
    }

    /** Opens the activity the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static Activity follow(Activity from) {
        Intent[] started = new Intent[1];
        waitFor("an activity started from " + from.getClass().getSimpleName(), () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return (started[0] = shadowOf(from).getNextStartedActivity()) != null;
        });
        Intent next = started[0];
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts of the shown TextViews (buttons and edits included) under the view. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = v instanceof EditText && ((EditText) v).getText().length() == 0 ? "" : ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    protected static String screenText(Activity a) {
        return String.join(" | ", texts(a.getWindow().getDecorView()));
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("no view " + a.getResources().getResourceEntryName(id), v != null);
        v.performClick();
        ShadowLooper.idleMainLooper();
    }
}
