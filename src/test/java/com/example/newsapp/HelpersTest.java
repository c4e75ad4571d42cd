/*
 * The public helpers other code calls against the server stand-in: the link
 * router sends an in-app link to its screen, or to the login screen when the screen needs a user,
 * and tells the caller when it cannot handle a link; the signed-in user outlives a restart of
 * the app through the cache and is gone after a log-out; an upload through the request layer
 * reports its progress to the end and reaches the server (RequestLayerTest covers the typed
 * calls of a presenter).
 */
package com.example.newsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.FeedBackParams;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.me.activity.MyCollectActivity;
import com.dravator.basic.me.activity.jxlogin.JxLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.api.UserApiClient;
import app.comment2.ScreenUtil;
import app.link.DeepLinkRouter;
import app.permission.WebCacheClient;
import app.user.UserManager;

/**
 * Every test shares the UserManager singleton and inherits server and idle from StandInTest, so
 * each one starts and ends signed out to keep a user from leaking into the next test.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest extends StandInTest {

    /**
     * Links are dispatched against this application, so any activity they start is recorded on its
     * Robolectric shadow and read back with getNextStartedActivity.
     */
    private Application app;

    @Before
    public void signedOut() {
        app = RuntimeEnvironment.getApplication();
        // Passing null clears the singleton's user, which is the same call the log-out check below
        // uses.
        UserManager.getInstance().updateUserInfo(null);
    }

    @After
    public void signOutAgain() {
        // Tests that sign in also store the user in the cache, and clearing it here keeps the next
        // test from finding it through a fresh UserManager.
        UserManager.getInstance().updateUserInfo(null);
    }

    /**
     * The phone number is set so that isPhoneBound holds after the restart, and the username is
     * the value read back from the new instance.
     */
    private static UserInfoBean user1() {
        UserInfoBean user = new UserInfoBean();
        user.setId("1");
        user.setUs("tk1");
        user.setPhone("13800000001");
        user.setUsername("张三");
        return user;
    }

    // ------------------------------------------------------------------ links

    @Test
    public void anInAppLinkOpensItsScreenForASignedInUser() throws Exception {
        // Code 13 is dispatched only after sign-in, so the router opens the target screen rather
        // than the login.
        UserManager.getInstance().updateUserInfo(user1());

        assertTrue(DeepLinkRouter.Companion.dispatchUrl(app, "innerModule:13", null));
        idle(20);

        // getNextStartedActivity returns the oldest recorded intent not yet read, or null when no
        // activity was started.
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MyCollectActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anInAppLinkThatNeedsAUserOpensTheLoginWhenSignedOut() {
        // The user was cleared in signedOut, so code 14 is still handled (true) but the started
        // intent is the login screen, not the target.
        assertTrue(DeepLinkRouter.Companion.dispatchUrl(app, "innerModule:14", null));

        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(JxLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aLinkNoScreenHandlesIsLeftToTheCaller() {
        // A false return with no started activity means the router neither opened a screen nor
        // fell back to the login.
        assertFalse(DeepLinkRouter.Companion.dispatchUrl(app, "nosuchscheme:abc", null));
        assertEquals(null, Shadows.shadowOf(app).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ the signed-in user

    @Test
    public void theSignedInUserOutlivesARestartAndNotALogOut() {
        UserManager.getInstance().updateUserInfo(user1());

        // A new instance, rather than getInstance, stands for a restarted app: it can only report
        // the id, phone and name if it reads them from the cache.
        UserManager restarted = new UserManager();
        assertTrue(restarted.hasUserId());
        assertTrue(restarted.isPhoneBound());
        assertEquals("张三", restarted.getOrCreateUserInfo().getUsername());

        UserManager.getInstance().updateUserInfo(null);
        assertFalse(new UserManager().hasUserId());
        UserManager signedOut = new UserManager();
        // Reading the id of a signed-out manager must leave loginStatus at 0.
        signedOut.getUserId();
        assertEquals("asking for the id signs no one in", 0, signedOut.loginStatus());
    }

    // ------------------------------------------------------------------ uploads

    @Test
    public void anUploadReportsItsProgressToTheEndAndReachesTheServer() throws Exception {
        UserManager.getInstance().updateUserInfo(user1());
        File shot = File.createTempFile("screenshot", ".png");
        // The file holds 20000 zero bytes, so the last progress value must be at least that size
        // for the whole file to count as sent.
        Files.write(shot.toPath(), new byte[20000]);
        FeedBackParams params = new FeedBackParams();
        params.setFiles(new ArrayList<>(Collections.singletonList(shot.getPath())));
        List<Long> uploaded = Collections.synchronizedList(new ArrayList<>());
        // The lambda cannot assign a captured local, so done is a one-element array, and |= keeps
        // it true once any callback reports finished.
        boolean[] done = {false};

        CommonResponse reply = new UserApiClient(app).submitFeedBack(params, (sent, total, finished) -> {
            uploaded.add(sent);
            done[0] |= finished;
        });

        assertEquals(200, reply.status);
        assertTrue("progress reported", !uploaded.isEmpty());
        assertTrue("progress reaches the end", done[0]);
        assertTrue(uploaded.get(uploaded.size() - 1) >= 20000);
    }

    // ------------------------------------------------------------------ screen and web cache

    @Test
    public void immersiveModeHidesTheNavigationWhenAskedOnAndShowsItWhenOff() {
        // setup runs the activity through create, start and resume, so its window has a decor view
        // whose flags can be read.
        android.app.Activity screen = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        android.view.View decor = screen.getWindow().getDecorView();

        ScreenUtil.setImmersive(screen, true);
        // Only the hide-navigation bit is tested, because other system UI flags may be set as
        // well.
        assertTrue((decor.getSystemUiVisibility() & android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        ScreenUtil.setImmersive(screen, false);
        assertEquals(0, decor.getSystemUiVisibility() & android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Test
    public void aCachedScriptIsFetchedOnceAndANewerVersionReplacesIt() {
        WebCacheClient client = new WebCacheClient();

        // The same script is requested twice under vcache1, then once under vcache2, and the view
        // argument is null.
        client.shouldInterceptRequest(null, server.url() + "static/app.js?vcache1");
        client.shouldInterceptRequest(null, server.url() + "static/app.js?vcache1");
        client.shouldInterceptRequest(null, server.url() + "static/app.js?vcache2");

        List<String> entries = new ArrayList<>();
        for (String path : client.cachedPaths) {
            if (path.contains("app.js")) {
                entries.add(path);
            }
        }
        // Exactly one app.js entry, ending in @vcache2, means the repeat request added no copy and
        // the newer version replaced the older one.
        assertEquals(1, entries.size());
        assertTrue(entries.get(0), entries.get(0).endsWith("app.js@vcache2"));
    }
}
