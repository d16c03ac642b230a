package com.jalnenor.blackviewdrive;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.CameraStandIn;

/**
 * The start command (see README), not part of the test suite: brings up the stand-in, starts the
 * app from the manifest's launcher under Robolectric, lets the splash delay pass and prints the
 * activity in front and the texts it shows. With -Dagree=true it also agrees on the consent screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        CameraStandIn standIn = Harness.startStandIn();
        try {
            // Not the camera's Wi-Fi: an ordinary network with validated internet.
            Harness.network(false);
            Intent launch = Harness.app().getPackageManager()
                    .getLaunchIntentForPackage(Harness.app().getPackageName());
            // The launcher activity's class comes from the manifest through the launch intent, so
            // a change of launcher needs no change here.
            Activity front = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                    .setup().get();
            show(front);
            // Three seconds of looper time, so the splash screen's delayed start runs.
            Harness.pass(Duration.ofSeconds(3));
            front = Harness.next(front);
            show(front);
            if (Boolean.getBoolean("agree")) {
                front.findViewById(R.id.tv_agree).performClick();
                front = Harness.next(front);
                Harness.waitFor(() -> true);
                show(front);
            }
        } finally {
            // Stopped even when a step throws.
            standIn.stop();
        }
    }

    /**
     * Prints the texts of visible views only, in view-tree order.
     */
    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : Harness.texts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }
}
