/*
 * The start: Android (here Robolectric) creates the Application that the manifest names, then the
 * activity that answers the launcher's intent, which hands on to MainActivity (/main/main) with
 * the extras it was started with, a push payload as PushMessage and a link as schemeUri.
 */
package com.example.newsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.guide.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends StandInTest {

    private static Intent handOn(Intent start) throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            next = Shadows.shadowOf(splash).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void applicationStartsAndLauncherActivityHandsOnToMainActivity() throws Exception {
        CoreApplication app = (CoreApplication) RuntimeEnvironment.getApplication();
        assertSame(app, CoreApplication.instance());
        assertSame(app, BaseApplication.instance());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertNotNull(info);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);

        MainActivity.isFirstEnterApp = false;
        Intent next = handOn(launcher.putExtra("from", "launcher"));
        assertNotNull("the splash hands on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("launcher", next.getStringExtra("from"));
        assertTrue(MainActivity.isFirstEnterApp);
    }

    @Test
    public void pushAndLinkStartsPassTheirPayloadOn() throws Exception {
        Intent push = new Intent(SplashActivity.ACTION_PUSH).putExtra("data", "{\"id\":\"101\"}");
        assertEquals("{\"id\":\"101\"}", handOn(push).getStringExtra("PushMessage"));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("examplemedia-app-id://h5?redirect_url=x"));
        assertEquals("examplemedia-app-id://h5?redirect_url=x", handOn(link).getStringExtra("schemeUri"));
    }
}
