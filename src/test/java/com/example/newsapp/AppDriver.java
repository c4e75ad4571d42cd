/*
 * Starts the program under Robolectric, its Android host here, the way Android starts it: the
 * Application from the manifest, then the launcher activity, then each activity that one opens.
 * Prints which activity is showing and the texts it shows. The app talks to the server stand-in
 * (stubs/server), started here on a free local port unless -Dapp.baseUrl names a server. Not a
 * test: run it with `mvn -B -q test-compile exec:exec@start` (README).
 */
package com.example.newsapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppDriver {

    public static void main(String[] args) throws Exception {
        if (System.getProperty("app.baseUrl") == null) {
            System.setProperty("app.baseUrl", server.NewsServer.start(0).url());
        }
        Result result = new JUnitCore().run(Request.method(AppDriver.class, "start"));
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = null;
        for (int i = 0; intent != null && i < 10; i++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            for (int wait = 0; wait < 120; wait++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            System.out.println("Opened: " + type.getName());
            shown = activity;
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Showing: " + shown.getClass().getName() + (shown.isFinishing() ? " (finishing)" : ""));
        printTexts(shown.getWindow().getDecorView(), "  ");
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
