/*
 * The home news feed and its channels against the server stand-in: the home
 * channel strip and its lists, the themed header, binding a street, picking a channel, sub-channels,
 * a channel or flash card full screen, the recommended feed, shielding an item, flying cards,
 * leaders, sub-stations, the video list, short videos as a grid and full screen, and the e-paper.
 */
package com.example.newsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric runs every test here on the JVM with shadows of the Android framework. Each test
 * opens real screens of the app against the HTTP server held in the inherited server field, then
 * judges them by the texts they show. The unqualified helpers used throughout (idle, start, texts,
 * tapText, findText, swipeToTheEnd, onScreenAfterScroll, pickEntry, restartTheStandIn…) are
 * inherited, since this class does not define them.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest extends StandInTest {

    /** A channel as the channel list of the stand-in gives it (its JSON with the server's base). */
    private ChannelBean channel(String json) {
        // Single quotes become double quotes so channel JSON can be written inside Java strings
        // without escapes, and {base} becomes server.url() so jsonPath names the running server.
        // For example "{'id':'11','jsonPath':'{base}json/list/11.json'}" turns into real JSON
        // whose jsonPath starts with the server's address. Every apostrophe is replaced, so a
        // value passed here must not itself contain a single quote.
        return new Gson().fromJson(json.replace('\'', '"').replace("{base}", server.url()), ChannelBean.class);
    }

    /**
     * Channel id 11 has its list at json/list/11.json on the server; the flash cards below that
     * carry channelId 11 read the same news.
     */
    private ChannelBean recommended() {
        return channel("{'id':'11','name':'推荐','alias':'ch11','code':'ch11','longCode':'ch11','channelType':0,'sourceType':'news','jsonPath':'{base}json/list/11.json'}");
    }

    /**
     * Channel id 13; the tests that open ShortVideoListFragment pass channelId "13" and the name
     * 视频 so the pager matches this channel.
     */
    private ChannelBean video() {
        return channel("{'id':'13','name':'视频','alias':'ch13','code':'ch13','longCode':'ch13','channelType':0,'sourceType':'news','jsonPath':'{base}json/list/13.json'}");
    }

    /** Shows the fragment in a plain activity, as a host screen would, and lets its requests land. */
    private static AppCompatActivity host(Object fragment) throws InterruptedException {
        // ARouter's navigation returns a plain Object. Any route that yields something else, null
        // included (instanceof is false for null), fails here with the value in the message
        // instead of a ClassCastException on the cast below.
        assertTrue("routed to a fragment: " + fragment, fragment instanceof Fragment);
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the fragment is added to a resumed activity.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment at once rather than on a later looper pass, so its view
        // exists before the idle below; android.R.id.content is the frame that holds the
        // activity's content.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, (Fragment) fragment).commitNow();
        // Lets the fragment's requests to the server complete and their results reach the main
        // looper before a test reads the screen; reading straight after the commit could find
        // lists still empty.
        idle(80);
        return activity;
    }

    /** The activity the app asked Android to start last (through ARouter or a plain Intent). */
    private static Intent nextStarted(Activity from) throws InterruptedException {
        // A start made without an activity, as a bare navigation() call is, lands on the
        // application's shadow rather than an activity's, so both queues are checked.
        Application app = RuntimeEnvironment.getApplication();
        // ARouter runs its interceptors on a pool thread and starts the screen back on the main looper.
        for (int round = 0; round < 40; round++) {
            // from is null when the test navigated without an activity. getNextStartedActivity
            // removes the intent it returns, so each call hands back a different start, and a test
            // takes one start per call.
            Intent next = from == null ? null : Shadows.shadowOf(from).getNextStartedActivity();
            if (next == null) {
                next = Shadows.shadowOf(app).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            idle(1);
        }
        return null;
    }

    /**
     * Reads only the activity's own window; a dialog has a window of its own, which is why the
     * dialog tests read getDialog().getWindow() instead.
     */
    private static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Starts the app the way its launcher icon does: the launch intent from the package manager
     * opens the splash screen. After an idle, MainActivity is started with the intent that the
     * splash screen itself started. A second call builds a fresh splash and home, which the
     * restart test uses.
     */
    private com.dravator.basic.main.activity.MainActivity launchHome() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(com.dravator.basic.main.guide.SplashActivity.class, launcher).setup().get();
        idle(40);
        return start(com.dravator.basic.main.activity.MainActivity.class, Shadows.shadowOf(splash).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ home feed by channel

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone's screen
    public void tappingAChannelOfTheHomeStripShowsThatChannelsNews() throws Exception {
        // The final checks expect exactly 25 distinct titles, so a page fetched twice or skipped
        // would fail them.
        restartTheStandInWithMoreNews("103", 23, "街巷新事之"); // 25 news of 本地: three pages
        com.dravator.basic.main.activity.MainActivity main = launchHome();
        // Position 0 of the main pager is the home tab, whose fragments list holds one page per
        // channel of the strip.
        com.dravator.basic.main.fragment.MainFragment home =
                (com.dravator.basic.main.fragment.MainFragment) main.mainPagerAdapter.getFragment(0);

        // The strip's second label is 本地, which is why page 1 is checked after the tap.
        tapText(home.magicIndicator, "本地");
        idle(80);

        assertEquals(1, home.viewPager.getCurrentItem());
        List<String> texts = texts(home.fragments.get(1).getView());
        assertTrue(texts.toString(), texts.contains("老城区改造项目进入第二阶段"));
        // one screen's scroll, as a user reads on, reaches the next row: a row is not screens high
        View list = home.fragments.get(1).getView().findViewById(R.id.recyclerView);
        list.scrollBy(0, list.getHeight());
        idle(10);
        texts = texts(home.fragments.get(1).getView());
        assertTrue("a row leaves room for the next: " + texts, texts.contains("社区食堂开进十个街道"));

        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) list;
        // Three pages need two loads after the first. The further swipes hit the end of the data
        // and must not add anything.
        for (int i = 0; i < 4; i++) { // swiped to the end page after page, past the last
            swipeToTheEnd(rows);
        }
        List<String> titles = new ArrayList<>();
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            titles.add(((com.dravator.basic.dao.model.response.news.NewsItemBean) item).getTitle());
        }
        // The set catches duplicates and the list size catches extras. Both are needed because a
        // repeated page plus a missing page could still give 25 rows, but then fewer than 25
        // distinct titles.
        assertEquals(titles.toString(), 25, new java.util.HashSet<>(titles).size());
        assertEquals(titles.toString(), 25, titles.size());
        // The last added headline must be on screen, so the swipes left the list scrolled to its
        // end.
        assertTrue(texts(home.fragments.get(1).getView()).toString(), texts(home.fragments.get(1).getView()).contains("街巷新事之23"));
    }

    // ------------------------------------------------------------------ themed header

    @Test
    public void tappingTheThemedHeadersSearchIconOpensSearch() throws Exception {
        // The route gives the fragment instance itself; the cast fails if the route names another
        // type.
        com.dravator.basic.main.fragment.MainNTHFragment home = (com.dravator.basic.main.fragment.MainNTHFragment)
                ARouter.getInstance().build("/main/MainNTHFragment").navigation();
        AppCompatActivity activity = host(home);

        // rlyNavTopLeft1 is the header's left icon; its click must start SearchActivity, which is
        // all the test checks.
        home.customTitleBar.rlyNavTopLeft1.performClick();

        // The host activity's queue is checked first, then the application's, as nextStarted does.
        Intent next = nextStarted(activity);
        assertNotNull(next);
        assertEquals(com.dravator.basic.main.activity.SearchActivity.class.getName(), next.getComponent().getClassName());
    }

    // ------------------------------------------------------------------ choosing a channel

    public static class Picked {
        ChannelBean channel;

        @org.greenrobot.eventbus.Subscribe
        public void on(com.dravator.basic.dao.model.events.ChannelSelectEvent event) {
            channel = event.getChannel();
        }
    }

    @Test
    public void pickingAChannelFromTheChannelListReportsItAndCloses() throws Exception {
        com.dravator.basic.main.activity.MainActivity main = launchHome();
        com.dravator.basic.main.fragment.MainFragment home =
                (com.dravator.basic.main.fragment.MainFragment) main.mainPagerAdapter.getFragment(0);
        // Opens the channel picker as the home title bar would; the string is passed as the code
        // uses it.
        home.onTitleBarClick("wemedia");
        Intent pick = nextStarted(main);
        assertNotNull(pick);
        com.dravator.basic.main.activity.SelectChannelActivity select =
                start(com.dravator.basic.main.activity.SelectChannelActivity.class, pick);
        Picked picked = new Picked();
        // Registered only around the tap and removed in finally. The default bus is process-wide:
        // a subscriber left registered would keep hearing events in later tests, and registering
        // the same object twice makes EventBus throw.
        org.greenrobot.eventbus.EventBus.getDefault().register(picked);
        try {
            tapText(select.getWindow().getDecorView(), "本地");
            idle(5);
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(picked);
        }

        assertNotNull(picked.channel);
        // The picker's on-screen texts go into the message so a miss shows what was there to tap.
        assertEquals(texts(select.getWindow().getDecorView()).toString(), "本地", picked.channel.getName());
        assertTrue(select.isFinishing());
        // Besides reporting the channel, picking it must move the home pager to 本地's page, index
        // 1.
        assertEquals("the home page shows the picked channel", 1, home.viewPager.getCurrentItem());
    }

    @Test
    public void theChannelEditorRemovesAddsAndMovesChannelsAndTheHomeStripKeepsThemAfterARestart() throws Exception {
        com.dravator.basic.main.activity.MainActivity main = launchHome();
        com.dravator.basic.main.fragment.MainFragment home =
                (com.dravator.basic.main.fragment.MainFragment) main.mainPagerAdapter.getFragment(0);
        // The add icon opens the channel editor; the intent is kept because the result is handed
        // back for it below.
        home.customTitleBar.ivAddChannel.performClick();
        Intent open = nextStarted(main);
        com.dravator.basic.news.activity.ChangeChannelActivity editor =
                start(com.dravator.basic.news.activity.ChangeChannelActivity.class, open);
        // The strip's channels in order, 推荐, 本地, 视频, 政务, must be the editor's mine list in the
        // same order.
        assertEquals("mine are the strip's channels", home.channelTitles, names(editor.mine));
        assertTrue(names(editor.others).toString(), names(editor.others).contains("快讯"));

        // Edit mode makes a tap on one of mine remove it to the head of others, and a tap on one
        // of others append it to mine.
        editor.editText.performClick();
        tapText(editor.getWindow().getDecorView(), "本地");
        idle(2);
        // The removed channel is expected first among others, not at their end.
        assertEquals(texts(editor.getWindow().getDecorView()).toString(), "本地", editor.others.get(0).getName());
        tapText(editor.getWindow().getDecorView(), "快讯");
        idle(2);
        // After removing 本地 and adding 快讯, mine is 推荐, 视频, 政务, 快讯; moving index 1 to index 2 gives
        // 推荐, 政务, 视频, 快讯, the list expected below.
        editor.move(1, 2); // a long press drags 视频 behind 政务
        editor.finish(); // what back does (a started screen here is its task's root, which back would only move back)
        // Hands the editor's result code to MainActivity as the result for the intent that opened
        // it. Without this the home never hears that the editor closed and keeps its old titles.
        Shadows.shadowOf(main).receiveResult(open, Shadows.shadowOf(editor).getResultCode(), null);
        idle(20);

        List<String> edited = java.util.Arrays.asList("推荐", "政务", "视频", "快讯");
        assertEquals(edited, home.channelTitles);
        // A second launch builds a new home that must read the edited order back from storage.
        try {
            com.dravator.basic.main.fragment.MainFragment restarted =
                    (com.dravator.basic.main.fragment.MainFragment) launchHome().mainPagerAdapter.getFragment(0);
            assertEquals("kept after a restart", edited, restarted.channelTitles);
        } finally { // the saved choice outlives this test in the JVM's preferences
            // commit writes synchronously, so the next test starts from the server's default
            // channels; mode 0 is MODE_PRIVATE.
            RuntimeEnvironment.getApplication().getSharedPreferences("channel_util", 0).edit().clear().commit();
        }
    }

    @Test
    public void aChannelDraggedPastTwoOthersIsShownWhereItIsKept() throws Exception {
        com.dravator.basic.main.activity.MainActivity main = launchHome();
        ((com.dravator.basic.main.fragment.MainFragment) main.mainPagerAdapter.getFragment(0)).customTitleBar.ivAddChannel.performClick();
        com.dravator.basic.news.activity.ChangeChannelActivity editor =
                start(com.dravator.basic.news.activity.ChangeChannelActivity.class, nextStarted(main));
        editor.editText.performClick();
        // Before the move, mine is 推荐, 本地, 视频, 政务; moving index 1 to index 3 gives 推荐, 视频, 政务, 本地.
        editor.move(1, 3); // a long press drags 本地 behind 政务, past 视频
        idle(2);

        // The grid of my channels, whose cells must follow the moved data.
        androidx.recyclerview.widget.RecyclerView grid = editor.findViewById(com.dravator.basic.news.R.id.rv_my_channel);
        List<String> kept = names(editor.mine);
        // Each adapter position's cell must show the name at that index of mine. This catches data
        // that moved while its cells were not redrawn. findViewHolderForAdapterPosition is null
        // for positions not laid out, and all four cells fit here.
        for (int i = 0; i < kept.size(); i++) {
            List<String> cell = texts(grid.findViewHolderForAdapterPosition(i).itemView);
            assertTrue(i + ": " + cell + " in " + kept, cell.contains(kept.get(i)));
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone's screen
    public void underALongListOfMyChannelsTheEditorStillAddsAnOtherChannel() throws Exception {
        com.dravator.basic.main.activity.MainActivity main = launchHome();
        ((com.dravator.basic.main.fragment.MainFragment) main.mainPagerAdapter.getFragment(0)).customTitleBar.ivAddChannel.performClick();
        Intent open = nextStarted(main);
        // The channels the home passed to the editor, taken from the intent before the editor
        // starts so more can be added.
        ArrayList<ChannelBean> channels = open.getParcelableArrayListExtra("channelList");
        for (int i = 1; i <= 60; i++) { // a site that subscribes its users to many channels
            // Sixty channels with ids 91 to 960 and names 区县1 to 区县60, each flagged isDefaultSub,
            // make mine long enough to push the other channels below a phone screen. They have no
            // jsonPath, so the {base} replacement changes nothing.
            channels.add(channel("{'id':'9" + i + "','name':'区县" + i + "','channelType':0,'sourceType':'news','isDefaultSub':1}"));
        }
        // The same intent with the longer list replacing the channelList extra.
        com.dravator.basic.news.activity.ChangeChannelActivity editor = start(com.dravator.basic.news.activity.ChangeChannelActivity.class,
                open.putParcelableArrayListExtra("channelList", channels));

        // 快讯 must be reachable by scrolling the editor, not hidden below mine.
        assertTrue("快讯 under my channels", onScreenAfterScroll(findText(editor.getWindow().getDecorView(), "快讯")));
        tapText(editor.getWindow().getDecorView(), "快讯");
        idle(2);
        // An added channel goes to the end of mine.
        assertEquals("快讯", editor.mine.get(editor.mine.size() - 1).getName());
    }

    /**
     * Keeps the list order, so comparing with channelTitles checks order as well as members.
     */
    private static List<String> names(List<ChannelBean> channels) {
        List<String> names = new ArrayList<>();
        for (ChannelBean c : channels) {
            names.add(c.getName());
        }
        return names;
    }

    // ------------------------------------------------------------------ sub-channels

    @Test
    public void openingAChannelWithSubChannelsShowsTheirTabsAndList() throws Exception {
        // isShowSub is 1, so the channel's screen is expected to show sub-channel tabs 区县 and 街道
        // above its list.
        ChannelBean local = channel("{'id':'12','name':'本地','alias':'ch12','code':'ch12','longCode':'ch12','channelType':0,'sourceType':'news','isShowSub':1,'jsonPath':'{base}json/list/12.json'}");
        AppCompatActivity activity = host(ARouter.getInstance().build("/main/fragment/ChildChannelFragment").withParcelable("channel", local).navigation());

        List<String> texts = shown(activity);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("区县", "街道", "老城区改造项目进入第二阶段")));
    }

    @Test
    public void aFailedSubChannelOrSubStationLoadShowsTheNetworkErrorAndATapLoadsAgain() throws Exception {
        ChannelBean local = channel("{'id':'12','name':'本地','alias':'ch12','code':'ch12','longCode':'ch12','channelType':0,'sourceType':'news','isShowSub':1,'jsonPath':'{base}json/list/12.json'}");
        // Stopped before either screen is hosted, so both first loads fail.
        server.stop(); // no network
        AppCompatActivity channel = host(ARouter.getInstance().build("/main/fragment/ChildChannelFragment").withParcelable("channel", local).navigation());
        AppCompatActivity stations = host(ARouter.getInstance().build("/main/SubstationFragment").withString("channelCode", "ch12").navigation());
        // Both screens must show their EmptyLayout in the network-error state. find returns the
        // first visible one, and a missing one fails with a NullPointerException.
        for (AppCompatActivity activity : java.util.Arrays.asList(channel, stations)) {
            com.dravator.basic.common.widget.EmptyLayout empty = find(activity.getWindow().getDecorView(), com.dravator.basic.common.widget.EmptyLayout.class);
            assertEquals(com.dravator.basic.common.widget.EmptyLayout.NETWORK_ERROR, empty.getErrorType());
        }

        // The server comes back with its default data, and only the sub-station screen is tapped
        // to retry; its tabs must then appear.
        restartTheStandInOn(theStandInsData());
        find(stations.getWindow().getDecorView(), com.dravator.basic.common.widget.EmptyLayout.class).performClick();
        idle(80);
        assertTrue(shown(stations).toString(), shown(stations).containsAll(java.util.Arrays.asList("区县", "街道")));
    }

    // ------------------------------------------------------------------ news-flash list

    @Test
    public void tappingMoreOnAFlashCardShowsItsChannelsList() throws Exception {
        // channelId 11 is the recommended channel, so the flash list is expected to show that
        // channel's headlines.
        com.dravator.basic.dao.model.response.news.StyleCardBean card = new Gson().fromJson(
                "{\"id\":\"31\",\"title\":\"快讯\",\"channelId\":\"11\"}", com.dravator.basic.dao.model.response.news.StyleCardBean.class);
        // Navigated without a context, so the start is read from the application's queue with
        // nextStarted(null).
        ARouter.getInstance().build("/news/NewsFlashActivity").withParcelable("styleCardBean", card).navigation();
        Activity flash = start(com.dravator.basic.news.detail.NewsFlashActivity.class, nextStarted(null));

        List<String> texts = shown(flash);
        // The message is the whole view tree, so a failure shows what the screen held.
        assertTrue(dump(flash.getWindow().getDecorView(), ""), texts.containsAll(java.util.Arrays.asList("城市轨道交通三号线今日开通运营", "全市秋粮收购进度过半")));
    }

    @Test
    public void aFlashListOpenedAgainWithAnotherCardShowsThatCardsNewsAndAnEmptyOneShowsNone() throws Exception {
        Gson gson = new Gson();
        com.dravator.basic.dao.model.response.news.StyleCardBean card = gson.fromJson(
                "{\"id\":\"32\",\"title\":\"政务快讯\",\"channelId\":\"14\"}", com.dravator.basic.dao.model.response.news.StyleCardBean.class);
        com.dravator.basic.dao.model.response.news.StyleCardBean other = gson.fromJson(
                "{\"id\":\"31\",\"title\":\"快讯\",\"channelId\":\"11\"}", com.dravator.basic.dao.model.response.news.StyleCardBean.class);
        // The same checks run for both flash screens: the more list and the flash list.
        for (String path : new String[]{"/news/NewsFlashMoreActivity", "/news/NewsFlashActivity"}) {
            ARouter.getInstance().build(path).withParcelable("styleCardBean", card).navigation();
            Intent first = nextStarted(null);
            org.robolectric.android.controller.ActivityController<? extends Activity> screen =
                    Robolectric.buildActivity(Class.forName(first.getComponent().getClassName()).asSubclass(Activity.class), first).setup();
            idle(80);
            ARouter.getInstance().build(path).withParcelable("styleCardBean", other).navigation();
            // Delivers the second intent to the activity already open, as a relaunch into an
            // existing instance would. The screen must then show channel 11's news instead of
            // channel 14's.
            screen.newIntent(nextStarted(null));
            idle(80);
            assertTrue(path + shown(screen.get()), shown(screen.get()).contains("全市秋粮收购进度过半"));
        }

        com.dravator.basic.dao.model.response.news.StyleCardBean empty = gson.fromJson(
                "{\"id\":\"33\",\"title\":\"空快讯\",\"channelId\":\"99\"}", com.dravator.basic.dao.model.response.news.StyleCardBean.class);
        // Channel 99 has no news; the flash screen must open and stay open with an empty list.
        ARouter.getInstance().build("/news/NewsFlashActivity").withParcelable("styleCardBean", empty).navigation();
        Activity flash = start(com.dravator.basic.news.detail.NewsFlashActivity.class, nextStarted(null));
        // An empty channel must not close the screen.
        assertFalse(flash.isFinishing());
    }

    @Test
    public void theFlashIconOfTheYiWuHeaderShowsTheFlashChannelsNews() throws Exception {
        com.dravator.basic.main.fragment.MainYiWuFragment home = (com.dravator.basic.main.fragment.MainYiWuFragment)
                ARouter.getInstance().build("/main/MainYiWuFragment").navigation();
        host(home);
        // The flash icon of this header opens contentDialog; its texts live in the dialog's own
        // window, not the host's.
        home.flashIcon.performClick();
        idle(40);
        List<String> texts = texts(home.contentDialog.getDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("快讯：三号线首日客流破十万"));
    }

    @Test
    public void theMoreListsOfFlashAndHotCardsShowTheirChannelsNews() throws Exception {
        com.dravator.basic.dao.model.response.news.StyleCardBean card = new Gson().fromJson(
                "{\"id\":\"32\",\"title\":\"政务快讯\",\"channelId\":\"14\"}", com.dravator.basic.dao.model.response.news.StyleCardBean.class);
        // Both routes get the same card for channel 14 and must list that channel's news.
        for (String path : new String[]{"/news/NewsFlashMoreActivity", "/news/JiaXiuGuiYangHotDetailActivity"}) {
            ARouter.getInstance().build(path).withParcelable("styleCardBean", card).navigation();
            Intent next = nextStarted(null);
            // The activity class comes from the started intent, as in the loop above.
            Activity more = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);

            List<String> texts = shown(more);
            assertTrue(path + texts, texts.contains("新版政务服务清单发布"));
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone's screen
    public void aFlashCardsMoreListPagesThroughItsChannelAndRetriesTheFailedPage() throws Exception {
        // With the default 2 news of the channel this makes 25, so pages of 10, 10 and 5.
        restartTheStandInWithMoreNews("108", 23, "政务快讯之"); // 25 news of channel 14: three pages
        com.dravator.basic.dao.model.response.news.StyleCardBean card = new Gson().fromJson(
                "{\"id\":\"32\",\"title\":\"政务快讯\",\"channelId\":\"14\"}", com.dravator.basic.dao.model.response.news.StyleCardBean.class);
        ARouter.getInstance().build("/news/NewsFlashMoreActivity").withParcelable("styleCardBean", card).navigation();
        com.dravator.basic.news.detail.NewsFlashMoreActivity more = start(com.dravator.basic.news.detail.NewsFlashMoreActivity.class, nextStarted(null));
        // The first page holds 10, which is why 20 and 25 follow.
        assertEquals(10, more.newsAdapter.getDataList().size());

        // Each round drops the network while page 2 is asked for and then brings it back. Round 0
        // retries through the footer's hint, round 1 through swipes alone. Each round ends with a
        // pull back to page 1, so the next round starts from page 2 again.
        for (int round = 0; round < 2; round++) {
            // Stopped just before the swipe so page 2's request fails, and started again with the
            // same extra news so the retry returns the same titles.
            server.stop(); // the network drops: page 2 fails
            swipeToTheEnd(more.recyclerView);
            restartTheStandInWithMoreNews("108", 23, "政务快讯之");
            if (round == 0) { // the footer's hint asks that page again; in the second round a swipe to the end does
                // Scrolls to the last position so the footer with its hint is laid out and its
                // text can be found and tapped.
                more.recyclerView.scrollToPosition(more.recyclerView.getAdapter().getItemCount() - 1);
                idle(4);
                tapText(more.recyclerView, "网络不给力，点击重试");
                idle(40);
                // 10 from page 1 plus the retried page 2's 10 gives 20.
                assertEquals(20, more.newsAdapter.getDataList().size());
            }
            // In round 0 two swipes would do; the third runs past the end. In round 1 the first
            // swipe asks for the failed page 2 again.
            for (int i = 0; i < 3; i++) {
                swipeToTheEnd(more.recyclerView);
            }
            // All 25 must be present, each exactly once, after a failed page was asked for again.
            assertEachNewsOnce(more, 25);

            more.recyclerView.scrollToPosition(0);
            // Runs the main looper 500 ms ahead so work posted by the scroll runs before the pull.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            CommunityTest.pull(more.recyclerView);
            // A pull starts the list again from page 1, so 10 rows remain rather than 25.
            assertEquals(10, more.newsAdapter.getDataList().size());
        }

        for (int i = 0; i < 3; i++) {
            swipeToTheEnd(more.recyclerView);
        }
        // The swipes above ran with the server up, so all 25 are shown when the pull fails.
        server.stop(); // a pull fails with all 25 shown; the hint then asks page 1 again
        more.recyclerView.scrollToPosition(0);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        CommunityTest.pull(more.recyclerView);
        restartTheStandInWithMoreNews("108", 23, "政务快讯之");
        // The server is up again before the hint is tapped, so the retry of page 1 succeeds.
        more.recyclerView.scrollToPosition(more.recyclerView.getAdapter().getItemCount() - 1);
        idle(4);
        tapText(more.recyclerView, "网络不给力，点击重试");
        idle(40);
        // The retried page 1 must replace the 25 rows, not add to them: 10 rows, each once.
        assertEachNewsOnce(more, 10);
        for (int i = 0; i < 3; i++) {
            swipeToTheEnd(more.recyclerView);
        }
        // Paging after the retried refresh must again reach all 25 without repeats.
        assertEachNewsOnce(more, 25);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone's screen
    public void aFlashListWhoseNextPageComesBackEmptySaysThereIsNoMore() throws Exception {
        com.dravator.basic.dao.model.response.news.StyleCardBean card = new Gson().fromJson(
                "{\"id\":\"32\",\"title\":\"政务快讯\",\"channelId\":\"14\"}", com.dravator.basic.dao.model.response.news.StyleCardBean.class);
        // Same data and card for both screens; each pass starts the server again with 25 news so
        // the first page is full.
        for (String path : new String[]{"/news/NewsFlashMoreActivity", "/news/NewsFlashActivity"}) {
            restartTheStandInWithMoreNews("108", 23, "政务快讯之"); // 25 news of channel 14: more than a page
            ARouter.getInstance().build(path).withParcelable("styleCardBean", card).navigation();
            Intent next = nextStarted(null);
            Activity flash = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            // The first page of 10 has already loaded from the larger data, so the next page's
            // request finds only the channel's 2 news.
            restartTheStandInOn(theStandInsData()); // the channel is down to its 2 news: page 2 comes back empty

            com.github.jdsjlzx.recyclerview.LRecyclerView list = find(flash.getWindow().getDecorView(), com.github.jdsjlzx.recyclerview.LRecyclerView.class);
            // Asks for page 2, which comes back empty.
            swipeToTheEnd(list);
            // Scrolls to the footer so its end-of-list text is laid out.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            idle(4);
            assertTrue(path + texts(list), texts(list).contains("没有更多了"));
        }
    }

    /**
     * The list size and the count of distinct titles must both equal count. A repeated row raises
     * the first without the second, and the message lists the titles found.
     */
    private static void assertEachNewsOnce(com.dravator.basic.news.detail.NewsFlashMoreActivity more, int count) {
        java.util.Set<String> titles = new java.util.HashSet<>();
        for (Object item : more.newsAdapter.getDataList()) {
            titles.add(((com.dravator.basic.dao.model.response.news.NewsItemBean) item).getTitle());
        }
        assertEquals(titles.toString(), count, more.newsAdapter.getDataList().size());
        assertEquals(titles.toString(), count, titles.size());
    }

    // ------------------------------------------------------------------ live items in a news card

    @Test
    public void aLiveItemOnAirShowsTheBroadcastIconBeforeItsTitleAndAFinishedOneTheFinishedIcon() throws Exception {
        // The adapter is driven without a RecyclerView. Its item views are added to a FrameLayout
        // in a live activity so they have a window and the app's resources.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        android.widget.FrameLayout parent = new android.widget.FrameLayout(activity);
        activity.setContentView(parent);
        news.reporter.NewsListAdapter adapter = new news.reporter.NewsListAdapter(activity);
        // the subscribe card's live title and the news card's title
        int[][] rows = {{news.reporter.NewsListAdapter.TYPE_SUBSCRIBE, com.dravator.basic.core.R.id.subscribe_live_title},
                {news.reporter.NewsListAdapter.TYPE_BIG_PIC, com.dravator.basic.core.R.id.tv_news_title}};
        for (int[] row : rows) {
            // For example, castState 3 expects ic_show_live_broadcast, and 5 expects
            // ic_show_live_finished.
            for (int castState : new int[]{0, 3, 5}) { // 0 and 3 are on air, 5 has finished
                // contentType 18 with a mediaBean carrying the cast state is the item the holder
                // is expected to treat as live.
                com.dravator.basic.dao.model.response.news.NewsItemBean live = new Gson().fromJson(
                        "{\"id\":\"151\",\"contentType\":18,\"title\":\"周末秀场\",\"mediaBean\":{\"id\":\"151\",\"castState\":" + castState + "}}",
                        com.dravator.basic.dao.model.response.news.NewsItemBean.class);
                // The view type is passed straight in, giving the holder for that card type.
                com.dravator.basic.core.holder.XYBaseViewHolder view = adapter.onCreateViewHolder(parent, row[0]);
                // Each created view stays in the parent; the six views of both loops pile up
                // there, which the checks ignore.
                parent.addView(view.itemView);
                ((itemholder.BaseItemHolder<?, com.dravator.basic.core.holder.XYBaseViewHolder, com.dravator.basic.dao.model.response.news.NewsItemBean>)
                        adapter.getItemHolder(row[0])).bindData(view, live, 0);
                idle(2);

                // row[1] picks the title view for this card type.
                CharSequence title = view.getTextView(row[1]).getText();
                // The title must be Spanned with at least one ImageSpan. A plain String fails the
                // cast and an empty span array fails on index 0, so both mean no icon.
                android.text.style.ImageSpan[] icon = ((android.text.Spanned) title).getSpans(0, title.length(), android.text.style.ImageSpan.class);
                // getCreatedFromResId gives the resource id the first span's drawable was loaded
                // from.
                assertEquals(row[0] + " " + castState, castState == 5 ? com.dravator.basic.core.R.drawable.ic_show_live_finished
                        : com.dravator.basic.core.R.drawable.ic_show_live_broadcast, Shadows.shadowOf(icon[0].getDrawable()).getCreatedFromResId());
            }
        }
    }

    // ------------------------------------------------------------------ recommended feed

    @Test
    public void openingTheRecommendedFeedShowsRecommendedItems() throws Exception {
        // The route takes the recommended channel as its channel argument and must show channel
        // 11's headline.
        AppCompatActivity activity = host(ARouter.getInstance().build("/new/PartyFragment").withParcelable("channel", recommended()).navigation());

        List<String> texts = shown(activity);
        assertTrue(texts.toString(), texts.contains("城市轨道交通三号线今日开通运营"));
    }

    // ------------------------------------------------------------------ flying cards

    @Test
    public void openingACardChannelShowsItsItemsAsCards() throws Exception {
        // Built directly with the constructor and a Bundle instead of a route; the argument key is
        // channel, as for the routed fragments.
        app.torvilix.TorviLixListFragment cards = new app.torvilix.TorviLixListFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("channel", recommended());
        cards.setArguments(arguments);
        AppCompatActivity activity = host(cards);

        List<String> texts = shown(activity);
        assertTrue(texts.toString(), texts.contains("城市轨道交通三号线今日开通运营"));
    }

    // ------------------------------------------------------------------ sub-stations

    @Test
    public void openingTheSubStationsShowsEachStationAsATab() throws Exception {
        // The sub-stations are chosen by channelCode, ch12 here, not by a channel object.
        AppCompatActivity activity = host(ARouter.getInstance().build("/main/SubstationFragment").withString("channelCode", "ch12").navigation());

        List<String> texts = shown(activity);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("区县", "街道")));
    }

    @Test
    public void tappingAStationOfASubStationTabOpensItsNews() throws Exception {
        AppCompatActivity activity = host(ARouter.getInstance().build("/main/SubstationFragment").withString("channelCode", "ch12").navigation());
        // The station's name must be shown before it can be tapped.
        assertTrue(shown(activity).toString(), shown(activity).contains("东城分站"));

        tapText(activity.getWindow().getDecorView(), "东城分站");
        // The tap starts NewsActivity from the host activity, whose list must show 本地's news.
        Activity station = start(com.dravator.basic.main.activity.NewsActivity.class, nextStarted(activity));

        assertTrue(shown(station).toString(), shown(station).contains("老城区改造项目进入第二阶段"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone's screen
    public void aSwipeUpAtTheEndOfASubStationGridAndAPullEndAtOnce() throws Exception {
        AppCompatActivity activity = host(ARouter.getInstance().build("/main/SubstationFragment").withString("channelCode", "ch12").navigation());
        // Starts from a cell's text and climbs to the RecyclerView that holds it. If none is above
        // it, getParent eventually gives a non-View parent and the cast fails.
        View cell = findText(activity.getWindow().getDecorView(), "东城分站");
        while (!(cell instanceof androidx.recyclerview.widget.RecyclerView)) {
            cell = (View) cell.getParent();
        }

        // At the end of the data a swipe up must finish loading more, leaving the enclosing
        // refresh layout in state None rather than stuck loading.
        swipeToTheEnd((androidx.recyclerview.widget.RecyclerView) cell);
        // The grid's parent is cast to SmartRefreshLayout, so the grid must sit directly inside
        // one.
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None,
                ((com.scwang.smart.refresh.layout.SmartRefreshLayout) cell.getParent()).getState());
        ((androidx.recyclerview.widget.RecyclerView) cell).scrollToPosition(0);
        CommunityTest.pull(cell);
        assertEquals("a pull ends too", com.scwang.smart.refresh.layout.constant.RefreshState.None,
                ((com.scwang.smart.refresh.layout.SmartRefreshLayout) cell.getParent()).getState());
    }

    // ------------------------------------------------------------------ video news list

    @Test
    public void openingTheVideoListShowsVideoNews() throws Exception {
        // The route gets no channel argument.
        AppCompatActivity activity = host(ARouter.getInstance().build("/news/videoFragment").navigation());

        // each video cell shows its title on the player; the list holds the videos only
        com.dravator.basic.core.widget.media.XYVideoPlayer first =
                find(activity.getWindow().getDecorView(), com.dravator.basic.core.widget.media.XYVideoPlayer.class);
        assertNotNull(first);
        assertTrue(texts(first).toString(), texts(first).contains("视频：滨江夜景灯光秀"));
        // The recommended headline must not appear anywhere on this screen.
        assertFalse(texts(activity.getWindow().getDecorView()).contains("城市轨道交通三号线今日开通运营"));
    }

    // ------------------------------------------------------------------ short videos as a grid

    @Test
    public void openingAShortVideoChannelShowsItsVideosAsAGrid() throws Exception {
        // Both videos of channel 13 must be on screen; the failure message is the view tree.
        AppCompatActivity activity = host(ARouter.getInstance().build("/main/VerticalShortVideoFragment").withParcelable("channel", video()).navigation());

        List<String> texts = shown(activity);
        assertTrue(dump(activity.getWindow().getDecorView(), ""), texts.containsAll(java.util.Arrays.asList("视频：滨江夜景灯光秀", "视频：马拉松赛事集锦")));
    }

    // ------------------------------------------------------------------ short videos full screen

    @Test
    public void praisingAFullScreenShortVideoCountsThePraise() throws Exception {
        // Logs in with call, straight against the server rather than through the app's screens;
        // the form values are passed as they stand.
        call("memberapi/api/member/login", "phone=13800000001&password=e14fcd72fc01736928c70c08a0328de5");
        // Marks content 106 as collected beforehand, so the share panel's first entry below
        // cancels a collect.
        call("contentapi/api/content/collect", "contentId=106");
        // the grid hands its loaded videos over as list screens do before opening the pager
        com.dravator.basic.main.fragment.VerticalShortVideoFragment grid = (com.dravator.basic.main.fragment.VerticalShortVideoFragment)
                ARouter.getInstance().build("/main/VerticalShortVideoFragment").withParcelable("channel", video()).navigation();
        // Hosting loads the grid's items before they are handed over.
        host(grid);
        // Set after the grid has loaded; set earlier it would hand over an empty list.
        support.CacheHolder.INSTANCE.setList(grid.adapter.getItems());
        AppCompatActivity activity = host(ARouter.getInstance().build("/main/ShortVideoListFragment")
                .withString("channelId", "13").withString("channelName", "视频").navigation());
        com.dravator.basic.core.widget.media.XYVerticalPlayer player =
                find(activity.getWindow().getDecorView(), com.dravator.basic.core.widget.media.XYVerticalPlayer.class);
        // Null here means no page was drawn; the message holds the view tree.
        assertNotNull("the first video's page" + dump(activity.getWindow().getDecorView(), ""), player);
        // The count is read from the server, so the check below is the praise the server recorded.
        int before = praiseCount(player.itemId);

        player.praiseView.performClick();
        idle(40);

        // One tap must add exactly one praise on the server.
        assertEquals(before + 1, praiseCount(player.itemId));
        android.graphics.drawable.Drawable cover = player.mCoverImage.getDrawable(); // the served grey picture, not the placeholder
        assertTrue("the video's cover picture: " + cover, cover instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) cover).getBitmap().getPixel(0, 0) == 0xFF808080);

        // the share panel reads the video's collect: the collected 106 is cancelled, then collected again
        assertEquals("106", player.itemId);
        // Registered for the two share-panel actions only, collecting the states in the order they
        // are posted.
        CollectTold told = new CollectTold();
        org.greenrobot.eventbus.EventBus.getDefault().register(told);
        // Each pass opens the share panel and picks the entry with that string. The first cancels
        // 106's collect and the second collects it again.
        for (int collect : new int[]{com.dravator.basic.core.R.string.share_panel_cancel_collect, com.dravator.basic.core.R.string.share_panel_collect}) {
            player.shareView.performClick();
            pickEntry(activity.getString(collect));
            idle(40);
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(told);
        // The first action posts 0 and the second 1.
        assertEquals("other screens are told uncollected, then collected", List.of(0, 1), told.states);
        // The server ends with 106 collected.
        assertEquals(1, com.google.gson.JsonParser.parseString(call("contentapi/api/content/getContentDetail", "contentId=106"))
                .getAsJsonObject().get("isCollect").getAsInt());
    }

    /** Hears the collect state a video page tells other screens. */
    public static class CollectTold {
        /**
         * States in the order the events arrive, so the list can be compared whole.
         */
        final List<Integer> states = new ArrayList<>();

        @org.greenrobot.eventbus.Subscribe
        public void onState(com.dravator.basic.dao.model.events.PaiPraiseStateEvent event) {
            // Records only the isCollect field of each event.
            states.add(event.getIsCollect());
        }
    }

    @Test
    public void tappingAGridVideoOpensTheFullScreenPlayerAtIt() throws Exception {
        com.dravator.basic.main.fragment.VerticalShortVideoFragment grid = (com.dravator.basic.main.fragment.VerticalShortVideoFragment)
                ARouter.getInstance().build("/main/VerticalShortVideoFragment").withParcelable("channel", video()).navigation();
        host(grid);
        // getItems() keeps the grid's order, so index 1 is the second tile.
        String second = grid.adapter.getItems().get(1).getId();

        // Child 1 is the second tile only while the grid is scrolled to the top, as it is just
        // after hosting.
        grid.recyclerView.getChildAt(1).performClick();
        Activity player = start(com.dravator.basic.main.activity.ShortVideoDetailActivity.class, nextStarted(null));

        // The detail activity holds the pager fragment in its content frame.
        com.dravator.basic.main.shortvideo.ShortVideoListFragment pager = (com.dravator.basic.main.shortvideo.ShortVideoListFragment)
                ((AppCompatActivity) player).getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The pager's current page must show the tapped video, not the first.
        assertEquals(second, pager.adapter.getDataList().get(pager.viewPager2.getCurrentItem()).getId());
    }

    @Test
    public void theLikedVideosAndAVideoChannelsHomeShowTheirVideos() throws Exception {
        // Login and a praise for 106 go straight to the server, so the liked list has one entry.
        call("memberapi/api/member/login", "phone=13800000001&password=e14fcd72fc01736928c70c08a0328de5");
        call("contentapi/api/content/addPraise", "contentId=106");
        // The route takes shortVideoType 1, and the test expects it to open
        // ShortVideoChannelHomeActivity.
        ARouter.getInstance().build("/main/AlreadyPraiseVideoActivity").withInt("shortVideoType", 1).navigation();
        Activity liked = start(com.dravator.basic.main.activity.ShortVideoChannelHomeActivity.class, nextStarted(null));
        assertTrue(shown(liked).toString(), shown(liked).contains("视频：马拉松赛事集锦"));
        // Only the praised video may be listed, so the channel's other video must be absent.
        assertTrue(shown(liked).toString(), !shown(liked).contains("视频：滨江夜景灯光秀"));

        // The same activity opened by channelId 13 must list both of the channel's videos.
        ARouter.getInstance().build("/main/ShortVideoChannelHomeActivity").withString("channelId", "13").navigation();
        Activity home = start(com.dravator.basic.main.activity.ShortVideoChannelHomeActivity.class, nextStarted(null));
        assertTrue(shown(home).toString(), shown(home).containsAll(java.util.Arrays.asList("视频：滨江夜景灯光秀", "视频：马拉松赛事集锦")));
    }

    @Test
    public void aClosedVideoScreenIsNotToldOfAShareMadeOnALaterScreen() throws Exception {
        // Hosted and handed over as in fullScreenVideos, but with a controller kept so the pager's
        // activity can be destroyed later.
        com.dravator.basic.main.fragment.VerticalShortVideoFragment grid = (com.dravator.basic.main.fragment.VerticalShortVideoFragment)
                ARouter.getInstance().build("/main/VerticalShortVideoFragment").withParcelable("channel", video()).navigation();
        host(grid);
        support.CacheHolder.INSTANCE.setList(grid.adapter.getItems());
        org.robolectric.android.controller.ActivityController<AppCompatActivity> videos = Robolectric.buildActivity(AppCompatActivity.class).setup();
        videos.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) ARouter.getInstance()
                .build("/main/ShortVideoListFragment").withString("channelId", "13").withString("channelName", "视频").navigation()).commitNow();
        idle(80);
        // Opens the share panel for the shown video, whose panel carries that video's listener.
        shownPage(videos.get()).shareView.performClick(); // the video's panel, with the video's share listener
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        // The video screen is paused, stopped and destroyed before any later share is made.
        videos.pause().stop().destroy();

        CollectTold told = new CollectTold();
        org.greenrobot.eventbus.EventBus.getDefault().register(told);
        // A new activity with no video on it makes its own share.
        AppCompatActivity later = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        com.dravator.basic.dao.model.others.ShareInfo info = new com.dravator.basic.dao.model.others.ShareInfo();
        info.shareTitle = "城市新闻";
        // A share with only a title, from the new activity.
        app.support.ShareManager.getInstance().share(later, info);
        pickEntry(later.getString(com.dravator.basic.core.R.string.share_panel_share));
        org.greenrobot.eventbus.EventBus.getDefault().unregister(told);
        // No PaiPraiseStateEvent may be posted; an empty list shows the destroyed page was not
        // told of this share.
        assertEquals("no count of the closed screen's video is told", List.of(), told.states);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone's screen
    public void aSecondLikeTakesTheLikeBackAndFollowReachesTheServer() throws Exception {
        // A second member logs in; the follow list below is read for userId 2.
        call("memberapi/api/member/login", "phone=13800000002&password=c3a5d5e3db1f84500ea96e43e1d80fe1");
        com.dravator.basic.main.fragment.VerticalShortVideoFragment grid = (com.dravator.basic.main.fragment.VerticalShortVideoFragment)
                ARouter.getInstance().build("/main/VerticalShortVideoFragment").withParcelable("channel", video()).navigation();
        host(grid);
        support.CacheHolder.INSTANCE.setList(grid.adapter.getItems());
        AppCompatActivity activity = host(ARouter.getInstance().build("/main/ShortVideoListFragment")
                .withString("channelId", "13").withString("channelName", "视频").navigation());
        com.dravator.basic.core.widget.media.XYVerticalPlayer player = shownPage(activity);
        int before = praiseCount(player.itemId);

        // The first tap likes the video.
        player.praiseView.performClick();
        idle(40);
        // The praise redraws the page, so the player is looked up again rather than reusing the
        // old reference.
        player = shownPage(activity); // the page is drawn again
        assertEquals(String.valueOf(before + 1), player.praiseView.getText().toString());
        assertTrue("liked", player.praiseView.isSelected());
        // A second tap takes the like back: the count returns to before and the view is no longer
        // selected.
        player.praiseView.performClick();
        idle(40);
        player = shownPage(activity);
        assertEquals(String.valueOf(before), player.praiseView.getText().toString());
        assertFalse("unliked", player.praiseView.isSelected());
        // Follow on the same page, after the like has been taken back.
        player.followView.performClick();
        idle(40);

        // Like then unlike leaves the server's count where it started.
        assertEquals(before, praiseCount(player.itemId));
        // The follow must reach the server: member 2's follow list must name the video's media.
        assertTrue(call("mpapi/api/mp/getFollowMediaList", "userId=2"), call("mpapi/api/mp/getFollowMediaList", "userId=2").contains("城市发布"));
        // The follow button then shows the followed label.
        assertEquals(activity.getString(com.dravator.basic.core.R.string.subscribe_followed), shownPage(activity).followView.getText().toString());

        // liked again, then opened again from its tile: the like the server keeps shows
        shownPage(activity).praiseView.performClick();
        idle(40);
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1)); // taps within 0.5 s are dropped
        // Reopens the first video from its grid tile; the new screen must load the like from the
        // server.
        grid.recyclerView.getChildAt(0).performClick();
        // shownPage reads the newly started detail activity, not the first pager.
        player = shownPage(start(com.dravator.basic.main.activity.ShortVideoDetailActivity.class, nextStarted(null)));
        assertEquals(String.valueOf(before + 1), player.praiseView.getText().toString());
        assertTrue("liked when opened again", player.praiseView.isSelected());
    }

    @Test
    public void swipingToTheNextVideoEndsTheViewOfTheVideoLeft() throws Exception {
        // Opens the full-screen pager on channel 13's videos.
        com.dravator.basic.main.shortvideo.ShortVideoListFragment pager = fullScreenVideos();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // the first page's view starts
        io.reactivex.disposables.Disposable left = io.reactivex.disposables.Disposables.empty();
        // Put after the first page has settled, so the test's disposable is the one held for
        // position 0 when the swipe happens; it reports not disposed until disposed.
        pager.playbackSubscriptions.put(0, left); // the first video's view, still running

        // Swiping to page 1 must dispose the entry held for the page left.
        pager.viewPager2.setCurrentItem(1);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertTrue("the view of the video left ends", left.isDisposed());
    }

    @Test
    public void aDetailThatComesAfterASwipeGoesToTheVideoItWasAskedFor() throws Exception {
        // Each news item loses playUrl, both on itself and on its articleBean, so the video
        // address can only come from each video's detail request.
        com.google.gson.JsonObject data = theStandInsData();
        for (com.google.gson.JsonElement news : data.getAsJsonObject("collections").getAsJsonArray("news")) {
            news.getAsJsonObject().remove("playUrl"); // the list gives no video's address: the detail brings it
            if (news.getAsJsonObject().has("articleBean")) {
                news.getAsJsonObject().getAsJsonObject("articleBean").remove("playUrl");
            }
        }
        restartTheStandInOn(data);
        com.dravator.basic.main.shortvideo.ShortVideoListFragment pager = fullScreenVideos();
        // Swiping first makes the second video current before the first video's details arrive.
        pager.viewPager2.setCurrentItem(1);
        idle(40);
        com.dravator.basic.dao.model.response.news.NewsItemBean first = pager.adapter.getDataList().get(0);
        com.dravator.basic.dao.model.response.news.NewsItemBean second = pager.adapter.getDataList().get(1);

        // the first video's details, asked for on its page, come back only now
        com.dravator.basic.dao.model.response.subscribe.MediaBean media = new com.dravator.basic.dao.model.response.subscribe.MediaBean();
        media.setId(first.getId());
        pager.handleMediaDetail(media);
        // It must be cached under the first id and set on the first item only, by identity.
        assertTrue(pager.detailCache.get(first.getId()) == media && first.getMediaBean() == media);
        // The current second video must not receive it.
        assertFalse(pager.detailCache.get(second.getId()) == media || second.getMediaBean() == media);
        com.dravator.basic.dao.model.response.news.NewsDetailResult news = new com.dravator.basic.dao.model.response.news.NewsDetailResult();
        // A news detail for the first id with praiseCount 99 must likewise go to the first item
        // only.
        news.setArticleDetailResult(new Gson().fromJson("{\"id\":\"" + first.getId() + "\",\"praiseCount\":99}",
                com.dravator.basic.dao.model.response.news.ArticleDetailResult.class));
        pager.handleNewsDetailResult(news);
        assertEquals(99, first.getPraiseCount());
        assertFalse(second.getPraiseCount() == 99);
    }

    @Test
    public void aPraisedVideoIsCountedOnceHoweverManyTheListHolds() throws Exception {
        com.dravator.basic.main.shortvideo.ShortVideoListFragment pager = fullScreenVideos();
        // Praise for the second video's media id.
        com.dravator.basic.dao.model.response.news.NewsPraiseBean praise = new com.dravator.basic.dao.model.response.news.NewsPraiseBean();
        praise.setId(pager.adapter.getDataList().get(1).getMediaBean().getId());
        int[] events = {0};
        // The provider is called once per recorded event, so the counter counts the statistics
        // events.
        statistics.StatisticsManager.getInstance().setUserIdProvider(() -> { // asked once for each event recorded
            events[0]++;
            return "";
        });
        try {
            pager.handleMediaAddPraise(praise);
        } finally {
            // Reset in finally so later tests do not count through this provider.
            statistics.StatisticsManager.getInstance().setUserIdProvider(null);
        }
        // One praise must record exactly one event, whatever the list holds.
        assertEquals(1, events[0]);
    }

    @Test
    public void aPraiseFromAnotherScreenReachesAVideoWhosePageIsNotDrawn() throws Exception {
        // Six extra videos make the list longer than the pages drawn around the first.
        restartTheStandInWithMoreNews("105", 6, "短视频之");
        com.dravator.basic.main.shortvideo.ShortVideoListFragment pager = fullScreenVideos();
        // the last video, past the three pages drawn beside the first
        com.dravator.basic.dao.model.response.news.NewsItemBean last = pager.adapter.getDataList().get(pager.adapter.getItemCount() - 1);
        // A praise state from another screen for the last video, with 3 comments and 12 praises.
        com.dravator.basic.dao.model.events.PaiPraiseStateEvent event = new com.dravator.basic.dao.model.events.PaiPraiseStateEvent();
        event.setId(last.getId());
        event.setCommentCount(3);
        event.setPraiseCount(12);
        event.setIsPraise(1);

        // Posted on the default bus from the test's thread, so subscribers in POSTING mode run
        // before post returns.
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        // The counts land on the item's articleBean, though its page was never drawn.
        assertEquals(3, last.getArticleBean().getCommentCount());
        assertEquals(12, last.getArticleBean().getPraiseCount());
    }

    /** The full-screen pager opened on the video channel's videos, as the grid hands them over. */
    private com.dravator.basic.main.shortvideo.ShortVideoListFragment fullScreenVideos() throws Exception {
        // The grid is hosted first so its adapter has loaded the channel's videos.
        com.dravator.basic.main.fragment.VerticalShortVideoFragment grid = (com.dravator.basic.main.fragment.VerticalShortVideoFragment)
                ARouter.getInstance().build("/main/VerticalShortVideoFragment").withParcelable("channel", video()).navigation();
        host(grid);
        // Handed over before the pager is hosted; hosting first would open the pager before its
        // videos are set.
        support.CacheHolder.INSTANCE.setList(grid.adapter.getItems());
        Fragment page = (Fragment) ARouter.getInstance().build("/main/ShortVideoListFragment")
                .withString("channelId", "13").withString("channelName", "视频").navigation();
        // Hosted, then returned as the fragment type so tests can reach its adapter, pager and
        // caches.
        host(page);
        return (com.dravator.basic.main.shortvideo.ShortVideoListFragment) page;
    }

    /** The player of the page the full-screen pager shows. */
    private static com.dravator.basic.core.widget.media.XYVerticalPlayer shownPage(Activity activity) {
        // The first visible ViewPager2 of the window.
        androidx.viewpager2.widget.ViewPager2 pager = find(activity.getWindow().getDecorView(), androidx.viewpager2.widget.ViewPager2.class);
        // ViewPager2 keeps its pages in an inner RecyclerView as child 0. The holder at the
        // current item gives the page, and its video_view is the player. A page not laid out gives
        // a null holder and a NullPointerException.
        return ((androidx.recyclerview.widget.RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(pager.getCurrentItem())
                .itemView.findViewById(com.dravator.basic.core.R.id.video_view);
    }

    /** The praise count the stand-in keeps for a news item. */
    private int praiseCount(String id) throws java.io.IOException {
        // Asks the server for the item's detail and reads its praiseCount field as an int.
        return com.google.gson.JsonParser.parseString(call("contentapi/api/content/getContentDetail", "contentId=" + id))
                .getAsJsonObject().get("praiseCount").getAsInt();
    }

    /**
     * One line per view: class name, visibility constant (0 visible, 4 invisible, 8 gone), width x
     * height and, for a TextView, its text. Children are indented one more space than their
     * parent.
     */
    private static String dump(View v, String indent) {
        StringBuilder b = new StringBuilder("\n").append(indent).append(v.getClass().getSimpleName())
                .append(" vis=").append(v.getVisibility()).append(" ").append(v.getWidth()).append("x").append(v.getHeight());
        if (v instanceof android.widget.TextView) {
            b.append(" '").append(((android.widget.TextView) v).getText()).append("'");
        }
        // Descends only while the indent is under 60 spaces, so views 60 or more levels deep are
        // left out.
        if (v instanceof android.view.ViewGroup && indent.length() < 60) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                b.append(dump(((android.view.ViewGroup) v).getChildAt(i), indent + " "));
            }
        }
        return b.toString();
    }

    /**
     * Depth-first in child order, returning the first view of the type whose own visibility is
     * VISIBLE. Ancestors' visibility is not checked, and a match that is not visible is searched
     * inside. Returns null when nothing matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ one channel full screen

    @Test
    public void openingAChannelFullScreenShowsItsFeed() throws Exception {
        // A channel object in the intent; the screen must show the channel's name as its title and
        // its feed.
        ARouter.getInstance().build("/main/NewsActivity").withParcelable("channel", recommended()).navigation();
        Intent intent = nextStarted(null);
        assertNotNull(intent);
        Activity news = start(com.dravator.basic.main.activity.NewsActivity.class, intent);

        List<String> texts = shown(news);
        assertTrue(texts.toString(), texts.contains("推荐"));
        assertTrue(texts.toString(), texts.contains("城市轨道交通三号线今日开通运营"));
    }

    @Test
    public void openingAChannelByItsIdOrCodeShowsItsFeed() throws Exception {
        // Runs the app's start through splash and home before opening channels by id or code.
        launchHome();
        // Channel 14 is opened once by id and once by code, ch14, and both must show the 政务 title
        // and its news.
        for (String[] by : new String[][]{{"channelId", "14"}, {"channelCode", "ch14"}}) {
            ARouter.getInstance().build("/main/NewsActivity").withString(by[0], by[1]).navigation();
            Activity news = start(com.dravator.basic.main.activity.NewsActivity.class, nextStarted(null));

            List<String> texts = shown(news);
            assertTrue(by[0] + texts, texts.contains("政务"));
            assertTrue(by[0] + texts, texts.contains("政府工作报告解读"));
        }
        // Channel 17 by id must show the 快讯 title and that channel's flash item.
        ARouter.getInstance().build("/main/NewsActivity").withString("channelId", "17").navigation();
        List<String> flash = shown(start(com.dravator.basic.main.activity.NewsActivity.class, nextStarted(null)));
        assertTrue(flash.toString(), flash.contains("快讯") && flash.contains("快讯：三号线首日客流破十万"));
    }

    @Test
    public void aLabelsPageListsTheNewsCarryingThatLabel() throws Exception {
        // The label is passed under KEY_NEWS_LABEL; only news carrying it may be listed, so an
        // unlabelled headline must be absent.
        ARouter.getInstance().build("/main/LabelNewsActivity").withString("KEY_NEWS_LABEL", "城市更新").navigation();
        Activity label = start(com.dravator.basic.main.activity.LabelNewsActivity.class, nextStarted(null));

        List<String> texts = shown(label);
        assertTrue(texts.toString(), texts.contains("老城区改造项目进入第二阶段"));
        assertTrue(texts.toString(), !texts.contains("城市轨道交通三号线今日开通运营"));
    }

    // ------------------------------------------------------------------ e-paper

    @Test
    public void openingTheEpaperShowsTheLatestIssue() throws Exception {
        // The route is expected to open ReadNewsActivity; SHOW_LEFT_BACK is passed as the route
        // takes it.
        ARouter.getInstance().build("/main/epaperActivity").withBoolean("SHOW_LEFT_BACK", true).navigation();
        Activity paper = start(com.dravator.basic.main.activity.ReadNewsActivity.class, nextStarted(null));

        List<String> texts = shown(paper);
        assertTrue(texts.toString(), texts.contains("城市日报 第1期"));
    }

    // ------------------------------------------------------------------ binding a street

    @Test
    public void pickingAStreetBindsItForTheLoggedInUser() throws Exception {
        // Logs in on the server so the binding below is checked on that member's record.
        call("memberapi/api/member/login", "phone=13800000001&password=e14fcd72fc01736928c70c08a0328de5");
        Bundle street = new Bundle();
        // The template code and the title are passed under the keys the picker reads.
        street.putString("KEY_TEMPLATE", "TCOM018");
        street.putString("KEY_TITLE", "选择街道");
        ARouter.getInstance().build("/me/activity/BindingStreetActivity").with(street).navigation();
        com.dravator.basic.me.activity.BindingStreetActivity picker =
                start(com.dravator.basic.me.activity.BindingStreetActivity.class, nextStarted(null));
        assertTrue(shown(picker).toString(), shown(picker).containsAll(java.util.Arrays.asList("城关镇", "新城街道")));

        // Clicks the first row, position 0 and id 0, with no row view, as the list would report a
        // tap.
        picker.binding.listView.performItemClick(null, 0, 0);
        idle(10);
        // The pick is confirmed in a dialog, taken as the latest one shown.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tapText(confirm.getWindow().getDecorView(), "确定");
        idle(60);

        // Confirming closes the picker with RESULT_OK and the picked name in the name extra.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        assertEquals("城关镇", Shadows.shadowOf(picker).getResultIntent().getStringExtra("name"));
        String me = call("memberapi/api/member/getUserInfo", "");
        // (?s) lets . match across lines. The quotes around the number are optional, and \b stops
        // 2101 from matching the start of a longer number, so "rankModilarid":21010 fails.
        assertTrue(me, me.matches("(?s).*\"rankModilarid\":\"?2101\\b.*"));
    }

    // ------------------------------------------------------------------ shielding an item

    @Test
    public void shieldingAnItemHandsItToTheFeedAndCloses() throws Exception {
        // An item with only id and title, passed under newsitembean.
        com.dravator.basic.dao.model.response.news.NewsItemBean item =
                new Gson().fromJson("{\"id\":\"101\",\"title\":\"城市轨道交通三号线今日开通运营\"}", com.dravator.basic.dao.model.response.news.NewsItemBean.class);
        com.dravator.basic.news.fragment.ShieldFragment shield = (com.dravator.basic.news.fragment.ShieldFragment)
                ARouter.getInstance().build("/news/ShieldFragment").withParcelable("newsitembean", item).navigation();
        List<com.dravator.basic.dao.model.response.news.NewsItemBean> shielded = new ArrayList<>();
        // The listener collects every item handed back, so the count shows how often it ran.
        shield.setListener(shielded::add);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        shield.show(host.getSupportFragmentManager(), "shield");
        idle(60);
        View dialog = shield.getDialog().getWindow().getDecorView();
        // The dialog must show the labels 生育 and 就业. The message gives the label count and the
        // dialog's view tree.
        assertTrue(shield.labelList.size() + " " + dump(dialog, ""), texts(dialog).containsAll(java.util.Arrays.asList("生育", "就业")));

        // Choosing to shield must enable the confirm button.
        shield.tvShield.performClick();
        idle(1);
        assertTrue(shield.tvConfirm.isEnabled());
        shield.tvConfirm.performClick();
        idle(5);

        // Confirming hands the item back exactly once, with its id.
        assertEquals(1, shielded.size());
        assertEquals("101", shielded.get(0).getId());
        // Any of three states counts as closed: removed, no dialog, or a dialog no longer showing.
        assertTrue(!shield.isAdded() || shield.getDialog() == null || !shield.getDialog().isShowing());
    }

    // ------------------------------------------------------------------ leaders

    @Test
    public void leadersOfACategoryShowATapOpensTheirPageAndCategoriesSwitch() throws Exception {
        // Two leader categories built from JSON; TypeToken keeps the element type for Gson.
        ArrayList<com.dravator.basic.dao.model.response.main.LeaderChannelBean> kinds = new Gson().fromJson(
                "[{\"id\":\"l1\",\"name\":\"市政府领导\"},{\"id\":\"l2\",\"name\":\"区县领导\"}]",
                new com.google.gson.reflect.TypeToken<ArrayList<com.dravator.basic.dao.model.response.main.LeaderChannelBean>>() { }.getType());
        ARouter.getInstance().build("/main/LeaderListActivity").withParcelableArrayList("extra_leader_bean", kinds).navigation();
        com.dravator.basic.main.activity.LeaderListActivity leaders =
                start(com.dravator.basic.main.activity.LeaderListActivity.class, nextStarted(null));
        assertTrue(shown(leaders).toString(), shown(leaders).containsAll(java.util.Arrays.asList("市政府领导", "区县领导")));
        assertTrue(shown(leaders).toString(), shown(leaders).contains("市长 王五"));

        // Tapping a leader row passes a WebBean under web_bean. Its URL must end with that
        // leader's page path.
        tapText(leaders.getWindow().getDecorView(), "市长 王五");
        com.dravator.basic.dao.model.others.WebBean page = nextStarted(leaders).getParcelableExtra("web_bean");
        assertTrue(page.getUrl(), page.getUrl().endsWith("h5/leader/1101"));
        // The URL points at the server, so the page is read with java.net.URL directly and must
        // name the leader and the post.
        try (java.io.InputStream in = new java.net.URL(page.getUrl()).openStream()) {
            String html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<title>王五</title>") && html.contains("市长"));
        }

        // Tapping the second category must move the category pager to index 1.
        tapText(leaders.getWindow().getDecorView(), "区县领导");
        idle(40);

        // The pager lives in the fragment held in fl_root.
        com.dravator.basic.main.fragment.LeaderParentFragment parent = (com.dravator.basic.main.fragment.LeaderParentFragment)
                leaders.getSupportFragmentManager().findFragmentById(com.dravator.basic.main.R.id.fl_root);
        assertEquals(1, parent.viewPager.getCurrentItem());
    }

    @Test
    public void aLeadersListWithAPinnedHeaderShowsEachRowOnceUnderIt() throws Exception {
        // The adapter is used in a bare RecyclerView in a live activity, with one header and three
        // rows.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(activity);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        leader.LeaderListAdapter adapter = new leader.LeaderListAdapter(activity);
        android.widget.TextView pinned = new android.widget.TextView(activity);
        pinned.setText("置顶新闻");
        adapter.addHeaderView(pinned);
        adapter.setData(new Gson().fromJson("[{\"id\":\"1\",\"title\":\"市长调研\"},{\"id\":\"2\",\"title\":\"副市长座谈\"},{\"id\":\"3\",\"title\":\"区长走访\"}]",
                new com.google.gson.reflect.TypeToken<ArrayList<com.dravator.basic.dao.model.response.news.NewsItemBean>>() { }.getType()));
        list.setAdapter(adapter);
        activity.setContentView(list);
        idle(5);

        List<String> shown = texts(list);
        // Rows may hold empty text views; only non-empty texts are compared.
        shown.removeIf(String::isEmpty);
        // The header first, then each row once in data order; a row drawn twice or under the wrong
        // position fails.
        assertEquals(java.util.Arrays.asList("置顶新闻", "市长调研", "副市长座谈", "区长走访"), shown);
    }

    @Test
    public void theHomeShowsTheLeadersCardAndATapOpensALeadersPage() throws Exception {
        com.dravator.basic.main.activity.MainActivity main = launchHome();
        // The leaders card on the home must show names and posts.
        assertTrue(shown(main).toString(), shown(main).containsAll(java.util.Arrays.asList("王五", "市长", "赵六", "副市长")));

        tapText(main.getWindow().getDecorView(), "赵六");
        // Tapping the second leader opens that leader's page, 1102.
        com.dravator.basic.dao.model.others.WebBean page = nextStarted(main).getParcelableExtra("web_bean");
        assertTrue(page.getUrl(), page.getUrl().endsWith("h5/leader/1102"));
    }

    @Test
    public void aLeaderCardPutAtTheEndOfTheHomeListGoesWhenItsDataEmpties() throws Exception {
        com.dravator.basic.main.activity.MainActivity main = launchHome();
        com.dravator.basic.main.fragment.MainFragment home =
                (com.dravator.basic.main.fragment.MainFragment) main.mainPagerAdapter.getFragment(0);
        // The home's first page, whose adapter list is read directly.
        app.news.fragment.FirstNewsFragment first = (app.news.fragment.FirstNewsFragment) home.fragments.get(0);
        // rows is the adapter's own list, so it shows the changes made below.
        List<?> rows = first.adapter.getData();
        // position 99 is past the end of the list, so the card is expected as its last row.
        first.handleLeaderCardData(new com.google.gson.Gson().fromJson("{\"list\":[{\"name\":\"王五\"}],\"position\":99}",
                com.dravator.basic.dao.model.response.news.LeaderHomeCardBean.class));
        Object card = rows.get(rows.size() - 1);
        int count = rows.size();
        // An empty card bean must remove the card and nothing else.
        first.handleLeaderCardData(new com.dravator.basic.dao.model.response.news.LeaderHomeCardBean());
        assertEquals("the card is gone, the news stay", count - 1, rows.size());
        assertFalse(rows.contains(card));
    }

    /** One request to the stand-in, as a form post; its reply's text. */
    private String call(String path, String form) throws java.io.IOException {
        // server.url() ends with a slash, as the {base} jsonPath values show, so a path such as
        // contentapi/api/content/collect is appended without one.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // The form is sent as UTF-8, unencoded, so its values must not need URL escaping.
        c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // HttpURLConnection throws from getInputStream on a 4xx or 5xx reply, so the error stream
        // is read instead and an error's body comes back as text.
        try (java.io.InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

}
