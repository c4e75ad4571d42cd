/*
 * The start: Android (here Robolectric) creates the Application that the manifest names, then the
 * activity that answers the launcher's intent.
 */
package com.example.newsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.RuntimeEnvironment;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.main.guide.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationStartsAndLauncherActivityComesUp() throws Exception {
        CoreApplication app = (CoreApplication) RuntimeEnvironment.getApplication();
        assertSame(app, CoreApplication.instance());
        assertSame(app, BaseApplication.instance());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertNotNull(info);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);

        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        assertSame(splash, app.getActivityLifecycleManager().getCurrentActivity());
    }
}
