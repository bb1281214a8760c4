package com.torvatix.yuuko;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.torvatix.yuuko.main.MainActivity;
import com.torvatix.yuuko.ui.BeginActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (not a test; `mvn -q test -Dtest=Launch`): the stand-in backend, then the app's launcher under
 * Robolectric, following the activities it starts (BeginActivity → HandlerActivity → MainActivity); prints the
 * texts on the screen once the home data has arrived and saves a screenshot to target/launch.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends AppTestBase {

    @Test
    public void start() throws Exception {
        grantPermissions();
        Activity screen = open(BeginActivity.class);
        System.out.println("[launch] " + screen.getClass().getSimpleName());
        while (!(screen instanceof MainActivity)) {
            screen = follow(screen);
            System.out.println("[launch] " + screen.getClass().getSimpleName());
        }
        settle(3000);
        System.out.println("[launch] backend calls: " + server.calls());
        System.out.println("[launch] on screen: " + screenText(screen));
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[launch] screenshot: " + png.getAbsolutePath());
    }
}
