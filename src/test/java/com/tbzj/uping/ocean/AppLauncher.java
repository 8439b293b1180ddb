/*
 * Runs under Robolectric with native graphics so that the Screens helpers can render the decor
 * view into a real bitmap. ApiServer is started once per class, before the single test resolves,
 * launches and reports on the launcher activity.
 */
package com.tbzj.uping.ocean;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.View;

import java.io.File;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import server.ApiServer;

/**
 * "Start the program": starts the API stand-in, lets Robolectric create the Application from the manifest, starts
 * the manifest's MAIN/LAUNCHER activity, prints what is on screen and writes a screenshot. Not matched by surefire's
 * default includes, so plain `mvn test` skips it; run it with: mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @BeforeClass
    public static void startApiStandIn() throws Exception {
        ApiServer.start();
    }

    @Test
    public void launch() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("=== application " + app.getClass().getName());
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // setPackage limits the query to the app's own activities. An empty result ends the test
        // without failing it.
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            System.out.println("=== the manifest names no launcher activity yet");
            return;
        }
        // When several activities match, the first is the one launched.
        String activityName = found.get(0).activityInfo.name;
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(activityName).asSubclass(Activity.class);
        main.setClassName(app, activityName);
        // setup() drives the activity through create, start, resume and visible.
        // Try-with-resources closes the controller once the report is written.
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, main).setup()) {
            // Runs work that start-up posted to the main looper, so the texts, tree and screenshot
            // show its effects.
            ShadowLooper.idleMainLooper();
            View root = c.get().getWindow().getDecorView();
            System.out.println("=== launched " + activityName);
            System.out.println("=== on screen:");
            for (String t : Screens.texts(root)) {
                System.out.println("  " + t);
            }
            System.out.println("=== view tree:");
            System.out.print(Screens.tree(root));
            // Capturing relies on the NATIVE graphics mode set on the class.
            Bitmap bmp = Screens.capture(root);
            File png = Screens.writePng(bmp, "launch.png");
            System.out.println("=== screenshot: " + png.getAbsolutePath() + " (" + bmp.getWidth() + "x"
                    + bmp.getHeight() + ", " + Screens.distinctColors(bmp) + " colours)");
        }
    }
}
