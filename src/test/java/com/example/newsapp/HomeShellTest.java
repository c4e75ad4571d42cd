/*
 * The home shell against the server stand-in: the launch goes from the splash to
 * MainActivity with the foot tabs of the site's app template and the first tab's channel list, and
 * tapping a foot tab shows that tab's page. The home's header shows the
 * template's search box, which opens search, and its 爆料 entry, which opens the user's reports.
 */
package com.example.newsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.activity.SearchActivity;
import com.dravator.basic.main.fragment.MainFragment;
import com.dravator.basic.main.guide.SplashActivity;
import com.dravator.basic.me.activity.BurstListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every test starts from a cold launch through launch(), so no tab or page state passes between
 * tests.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest extends StandInTest {

    /**
     * Runs SplashActivity with the package's launcher intent, then builds MainActivity from the
     * very intent the splash started, so any extras the splash set reach it.
     */
    private MainActivity launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The next started activity is read only after this idle; read earlier, a start the splash
        // posts as queued work would not be recorded yet and assertNotNull would fail.
        idle(40);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash hands on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Callers read footList, the pager and the window as soon as launch returns, so the wait
        // is made here once rather than in each test.
        idle(80);
        return main;
    }

    @Test
    public void launchShowsTheSitesFootTabsAndTheFirstChannelList() throws Exception {
        MainActivity main = launch();

        List<String> tabs = new ArrayList<>();
        // Names are gathered in footList order, so the equality below also checks tab order: two
        // swapped tabs fail it.
        for (FootListBean foot : main.footList) {
            tabs.add(foot.getName());
        }
        assertEquals(Arrays.asList("首页", "广电", "媒体号", "问政", "服务", "圈子", "我的"), tabs);
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(tabs));
        assertTrue("channel strip: " + shown, shown.containsAll(Arrays.asList("推荐", "本地")));
        assertTrue("first channel's list: " + shown, shown.contains("城市轨道交通三号线今日开通运营"));
    }

    @Test
    public void tappingEachFootTabShowsThatTabsPage() throws Exception {
        MainActivity main = launch();

        // Going from the last tab to the first makes every tap move the pager off its current
        // page; starting at index 0 would tap the tab already shown and could pass without the tap
        // doing anything.
        for (int i = main.footList.size() - 1; i >= 0; i--) {
            FootListBean foot = main.footList.get(i);
            tapText(main.magicIndicatorMain, foot.getName());
            idle(80);

            assertEquals(foot.getName(), i, main.viewPagerMain.getCurrentItem());
            Fragment page = main.mainPagerAdapter.getFragment(i);
            assertTrue(page instanceof MainFragment);
            assertEquals(foot.getToolType(), ((MainFragment) page).footBean.getToolType());
            assertTrue(foot.getName(), page.isVisible());
            List<String> shown = new ArrayList<>(texts(page.getView()));
            // removeAll drops every blank text and every copy of the tab's name, so a page showing
            // only its title still fails the check below.
            shown.removeAll(Arrays.asList("", foot.getName()));
            assertTrue(foot.getName() + " shows its page", !shown.isEmpty());
        }
    }

    @Test
    public void theHomesSearchBoxShowsOnAPlainStartAndOpensSearch() throws Exception {
        MainActivity main = launch();
        View home = main.mainPagerAdapter.getFragment(0).getView();
        View box = findText(home, "搜索新闻");
        // Null is checked first so a missing box fails the assertion instead of throwing; a width
        // above zero requires the box to be laid out, not merely attached.
        assertTrue("the search box: " + texts(home), box != null && box.isShown() && box.getWidth() > 0);

        tapText(home, "搜索新闻");
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theHomesBurstEntryOpensTheReports() throws Exception {
        MediaAccountsTest.signIn();
        try {
            MainActivity main = launch();
            ArrayList<View> found = new ArrayList<>();
            // The entry is matched by content description, not displayed text; with no match,
            // found.get(0) throws and fails the test.
            main.mainPagerAdapter.getFragment(0).getView().findViewsWithText(found, "爆料", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            View entry = found.get(0);
            assertTrue(entry.isShown() && entry.getWidth() > 0);

            ((View) entry.getParent()).performClick();
            Intent next = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(BurstListActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            // Clearing the user in finally keeps this sign-in out of later tests even when an
            // assertion above fails.
            app.user.UserManager.getInstance().updateUserInfo(null);
        }
    }
}
