/*
 * News live rooms and show-live against the server stand-in: the live tab's grid and its
 * tap into the live room, and its lists of all lives on air and coming up, the live room
 * playing its stream with its title, report timeline and chat, where a comment sent joins the chat
 * and a praise counts and a gift sent shows, the booking list and a booking tap, the
 * live search of both live sections, a media account's show-live list, a show-live on air
 * with its chat, follow and praise, a gift sent there and a recharge when short (unpaid), an ended
 * one's playback with its products, and the owner's go-live confirmation, the tip-off
 * form, a reporter's live cast with its danmaku and a reporter-connection
 * push.
 */
package com.example.newsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.gift.AlLiveBaseActivity;
import com.dravator.basic.core.gift.AlLiveDetailActivity;
import com.dravator.basic.core.gift.AlLivePlayBackActivity;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.main.activity.LiveReportActivity;
import com.dravator.basic.main.activity.SearchActivity;
import com.dravator.basic.me.activity.LiveNewAppointmentActivity;
import com.dravator.basic.me.activity.ReporterLiveDetailActivity;
import com.dravator.basic.main.service.GeTuiIntentService;
import com.dravator.basic.news.live.LiveActivity;
import com.dravator.basic.subscribe.fragment.MediaLiveListFragment;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;

import java.util.List;

import app.user.UserManager;
import me.live.LiveNewAppointmentFragment;

/**
 * Tests sign in only when they need a user; online() runs before and signOut() after every test,
 * so each starts signed out on a network with internet capability.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomsTest extends StandInTest {

    @After
    public void signOut() {
        // Passing null clears whatever user the test signed in, and this runs even after a failed
        // test, so no sign-in reaches the next one.
        UserManager.getInstance().updateUserInfo(null);
    }

    /** Signs in the stand-in's user 1 (phone bound), as a finished log-in leaves the app. */
    private static void signIn() {
        UserInfoBean user = new UserInfoBean();
        user.setId("1");
        user.setUs("1");
        user.setPhone("13800000001");
        user.setUsername("张三");
        UserManager.getInstance().updateUserInfo(user);
    }

    /** The device is online: its active network reaches the internet. */
    @Before
    public void online() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // newInstance gives capabilities with nothing set, so the internet capability is added
        // before they are attached, and getNetworkCapabilities for the active network then reports
        // internet access.
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Lets a frame pass (layout of lists whose data just arrived), as before a user's tap. */
    private static void settle() {
        // idleFor advances the paused main looper's clock by one second and runs every task due by
        // then, including tasks posted with a delay.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Shows the routed fragment in a plain activity, as a parent screen would, and lets it load. */
    private static AppCompatActivity host(Fragment fragment) throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view exists when host returns and
        // callers can read getView right away.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(80);
        return activity;
    }

    /** What the stand-in answers to a GET of path (its next read). */
    private String read(String path) throws Exception {
        try (java.io.InputStream in = new java.net.URL(server.url() + path).openStream()) {
            // Decoded as UTF-8 so the Chinese titles in the body compare with the test's literals;
            // try-with-resources closes the stream even when reading throws.
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    private static Intent intent(Class<?> type) {
        // An explicit intent with no extras; tests chain putExtra onto it for the ids each screen
        // needs.
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    @Test
    public void liveTabShowsTheLivesAndATapOpensTheLiveRoom() throws Exception {
        Fragment tab = (Fragment) ARouter.getInstance().build("/news/fragment/liveNewFragment").navigation();
        AppCompatActivity activity = host(tab);

        List<String> shown = texts(tab.getView());
        assertTrue(shown.toString(), shown.contains("新闻发布会直播"));

        // The settle comes after the list is checked and before the tap, so the tapped row has
        // been laid out with its data.
        settle();
        tapText(tab.getView(), "新闻发布会直播");
        idle(10);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("a tap opens the live room", next);
        assertEquals(LiveActivity.class.getName(), next.getComponent().getClassName());
        // The tap passes the live's id as a string extra; 301 is also the id the room tests below
        // start LiveActivity with.
        assertEquals("301", next.getStringExtra("contentId"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's screen: the player, the timeline and the chat
    public void liveRoomPlaysTheLiveAndShowsItsReportsAndChat() throws Exception {
        LiveActivity room = start(LiveActivity.class, intent(LiveActivity.class).putExtra("contentId", "301"));

        List<String> shown = texts(room.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("新闻发布会直播"));
        assertTrue("chat: " + shown, shown.contains("直播很清楚"));
        // The report row is matched whole, its time and text joined by a newline, so a row showing
        // only one of the two fails.
        assertTrue("reports: " + shown, shown.contains("2026-12-15 10:01:00\n发布会开始，介绍全市重点项目进展。"));
        // Searched in the string of the whole list, so this phrase anywhere, even inside a longer
        // text, fails the test.
        assertFalse("another live's report: " + shown, shown.toString().contains("比赛鸣枪开跑"));
        // mOriginUrl is private to GSYVideoView, so it is read by reflection; getDeclaredField
        // looks only at that class, and setAccessible lifts the private check.
        java.lang.reflect.Field url = com.shuyu.gsyvideoplayer.video.base.GSYVideoView.class.getDeclaredField("mOriginUrl");
        url.setAccessible(true);
        // The expected stream path carries the content id: id 301 gives live/301.m3u8 under the
        // server's base URL.
        assertEquals(server.url() + "live/301.m3u8", url.get(room.player));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone's screen: the player, the timeline and the chat
    public void aCommentSentInTheLiveRoomJoinsItsChatAndAPraiseCounts() throws Exception {
        signIn();
        LiveActivity room = start(LiveActivity.class, intent(LiveActivity.class).putExtra("contentId", "301"));
        room.findViewById(com.dravator.basic.news.R.id.tv_live_comment).performClick();
        com.dravator.basic.core.widget.CommentDialog input =
                (com.dravator.basic.core.widget.CommentDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        input.editText.setText("现场画面很清晰");
        // The send button is found by its string resource, so the test follows whatever label the
        // app defines.
        tapText(input.getWindow().getDecorView(), room.getString(com.dravator.basic.news.R.string.comment_send));
        idle(60);
        assertTrue(texts(room.getWindow().getDecorView()).toString(),
                texts(room.getWindow().getDecorView()).contains("现场画面很清晰"));

        android.widget.TextView praise = room.findViewById(com.dravator.basic.news.R.id.tv_live_praise);
        // One praise click must raise the count by exactly one: 赞 10 before, 赞 11 after.
        assertEquals("赞 10", praise.getText().toString());
        praise.performClick();
        idle(20);
        assertEquals("赞 11", praise.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen: the chat gets the room the player leaves
    public void theLiveRoomsChatShowsAMessageAndItsCommentBarOnAPhone() throws Exception {
        LiveActivity room = start(LiveActivity.class, intent(LiveActivity.class).putExtra("contentId", "301"));
        // shownWhole demands the full height on screen, so at 640dp a chat line or comment bar cut
        // off by the bottom edge fails.
        assertTrue("a chat message shows", shownWhole(findText(room.getWindow().getDecorView(), "直播很清楚")));
        assertTrue("the comment bar is on screen", shownWhole(room.findViewById(com.dravator.basic.news.R.id.tv_live_comment)));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aGiftSentInTheLiveRoomShowsUnderItsGifts() throws Exception {
        signIn();
        LiveActivity room = start(LiveActivity.class, intent(LiveActivity.class).putExtra("contentId", "301"));
        // The gift is tapped by its label, name and price together; after one tap the chat line
        // below must read x1.
        tapText(room.getWindow().getDecorView(), "鲜花 1金币");
        idle(40);
        assertTrue(texts(room.getWindow().getDecorView()).toString(),
                texts(room.getWindow().getDecorView()).contains("张三:  送出鲜花 \u2605 x1"));
    }

    @Test
    public void theLiveTabsMoreOpensAllLivesOnAirAndAllComingUp() throws Exception {
        app.news.fragment.LiveNewFragment tab = (app.news.fragment.LiveNewFragment)
                ARouter.getInstance().build("/news/fragment/liveNewFragment").navigation();
        host(tab);
        assertTrue(texts(tab.getView()).toString(), texts(tab.getView()).contains("城市马拉松直播回看"));

        // The two header counts are clicked as views rather than found by text; each must open its
        // own list screen.
        tab.headerView.onLiveCountText.performClick();
        android.app.Activity onAir = MediaAccountsTest.startNext(null, com.dravator.basic.news.activity.LiveNewOnListActivity.class);
        List<String> shown = texts(onAir.getWindow().getDecorView());
        // The on-air list must hold the live on air and neither the coming one nor the replay.
        assertTrue(shown.toString(), shown.contains("新闻发布会直播") && !shown.contains("跨年晚会直播预告") && !shown.contains("城市马拉松直播回看"));

        tab.headerView.previewCountText.performClick();
        android.app.Activity comingUp = MediaAccountsTest.startNext(null, com.dravator.basic.news.activity.LiveNewPreviewActivity.class);
        assertTrue(texts(comingUp.getWindow().getDecorView()).toString(), texts(comingUp.getWindow().getDecorView()).contains("跨年晚会直播预告"));
    }

    @Test
    public void bookingListShowsUpcomingLivesAndATapCancelsTheBooking() throws Exception {
        signIn();
        LiveNewAppointmentActivity bookings = start(LiveNewAppointmentActivity.class, intent(LiveNewAppointmentActivity.class));
        View root = bookings.getWindow().getDecorView();
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.containsAll(List.of("未开始", "已开始", "跨年晚会直播预告")));

        View row = findText(root, "跨年晚会直播预告");
        // Climbs from the title's text view to the first ancestor holding an iv_operate button,
        // since findViewById searches a view and its descendants; that ancestor is taken as the
        // title's row.
        while (row.findViewById(com.dravator.basic.me.R.id.iv_operate) == null) {
            row = (View) row.getParent();
        }
        settle();
        row.findViewById(com.dravator.basic.me.R.id.iv_operate).performClick();
        idle(40);

        // The activity's first fragment is taken as the list of lives not yet started.
        LiveNewAppointmentFragment upcoming = (LiveNewAppointmentFragment) bookings.getSupportFragmentManager().getFragments().get(0);
        // Checked on both sides, in the screen's own store and on the server, so a cancel kept on
        // only one side fails.
        assertTrue("the booking is taken back", !upcoming.appointmentStore.containsId("302"));
        assertFalse("and the server took it back", read("liveapi/live/getUserBookingLive?userId=1").contains("跨年晚会直播预告"));
    }

    /** The bookings page's list of lives not started yet. */
    private static me.live.LiveAppointmentFragment notStartedBookingsOf(com.dravator.basic.me.activity.LiveAppointmentActivity bookings) {
        // Keeps the last LiveAppointmentFragment whose liveType is 0 and returns null if none is
        // attached; callers then fail on getView.
        me.live.LiveAppointmentFragment notStarted = null;
        for (Fragment f : bookings.getSupportFragmentManager().getFragments()) {
            if (f instanceof me.live.LiveAppointmentFragment && ((me.live.LiveAppointmentFragment) f).liveType == 0) {
                notStarted = (me.live.LiveAppointmentFragment) f;
            }
        }
        return notStarted;
    }

    @Test
    public void sceneBookingsListTheBookedLivesByStateAndATapCancelsOne() throws Exception {
        signIn();
        com.dravator.basic.me.activity.LiveAppointmentActivity bookings = start(com.dravator.basic.me.activity.LiveAppointmentActivity.class,
                intent(com.dravator.basic.me.activity.LiveAppointmentActivity.class));
        me.live.LiveAppointmentFragment notStarted = notStartedBookingsOf(bookings);
        List<String> shown = texts(notStarted.getView());
        assertTrue(shown.toString(), shown.contains("跨年晚会直播预告") && !shown.contains("新闻发布会直播"));

        settle();
        // findViewById returns the first iv_operate in the list, so this cancels the first row's
        // booking.
        notStarted.getView().findViewById(com.dravator.basic.me.R.id.iv_operate).performClick();
        idle(40);
        assertFalse("the booking is taken back", read("sceneapi/api/scene/live/getMyAdvanceList?userId=1").contains("跨年晚会直播预告"));
        bookings.finish();
    }

    @Test
    public void aSceneBookingWhoseCancelFailsStaysBooked() throws Exception {
        signIn();
        com.dravator.basic.me.activity.LiveAppointmentActivity bookings = start(com.dravator.basic.me.activity.LiveAppointmentActivity.class,
                intent(com.dravator.basic.me.activity.LiveAppointmentActivity.class));
        me.live.LiveAppointmentFragment notStarted = notStartedBookingsOf(bookings);
        com.dravator.basic.dao.model.response.live.NewsLiveBean live =
                ((com.dravator.basic.dao.model.response.news.NewsItemBean) notStarted.adapter.getItem(0)).getLiveBean();
        // Read before the tap so the row's booking flag can be compared after the failed cancel.
        int booked = live.getIsAppointment();

        settle();
        server.stop(); // the network goes down before the tap
        notStarted.getView().findViewById(com.dravator.basic.me.R.id.iv_operate).performClick();
        idle(40);
        assertEquals("the failed cancel leaves the row as it was", booked, live.getIsAppointment());
        bookings.finish();
    }

    @Test
    public void theOnAirListShowsTheLivesOnAirOnly() throws Exception {
        Fragment onAir = (Fragment) ARouter.getInstance().build("/news/fragment/LiveOnListFragment").navigation();
        host(onAir);
        List<String> shown = texts(onAir.getView());
        assertTrue(shown.toString(), shown.contains("新闻发布会直播") && !shown.contains("跨年晚会直播预告"));
    }

    @Test
    public void liveSearchShowsTheMatchingLives() throws Exception {
        // The toolType extra picks the section searched: this test uses newScene and the next one
        // scene, both with the same keyword and the same expected result.
        SearchActivity search = start(SearchActivity.class, intent(SearchActivity.class).putExtra("toolType", "newScene"));
        search.etSearchkey.setText("马拉松");
        // performSearch is called directly after setting the text, so no keyboard action is needed
        // to start the search.
        search.performSearch();
        idle(80);

        List<String> shown = texts(search.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("城市马拉松直播回看"));
        assertTrue(shown.toString(), !shown.contains("新闻发布会直播"));
    }

    @Test
    public void theSearchOfALiveSectionShowsTheMatchingLives() throws Exception {
        SearchActivity search = start(SearchActivity.class, intent(SearchActivity.class).putExtra("toolType", "scene"));
        search.etSearchkey.setText("马拉松");
        search.performSearch();
        idle(80);

        List<String> shown = texts(search.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("城市马拉松直播回看") && !shown.contains("新闻发布会直播"));
    }

    @Test
    public void tipOffWithAReasonAndDescriptionIsSubmittedAndTheFormCloses() throws Exception {
        signIn();
        // contentType 7 is passed as an int extra together with the live's id and title.
        LiveReportActivity report = start(LiveReportActivity.class, intent(LiveReportActivity.class)
                .putExtra("contentId", "301").putExtra("title", "新闻发布会直播").putExtra("contentType", 7));
        View root = report.getWindow().getDecorView();
        settle();
        // The form is filled in order, reason then description, before 确认 is tapped; isFinishing
        // turns true once the activity calls finish.
        tapText(root, "广告");
        report.etReason.setText("直播里插播广告");
        settle();
        tapText(root, "确认");
        idle(40);

        assertTrue("the form closes", report.isFinishing());
    }

    @Test
    public void reporterLiveCastShowsTheCastAndSendsADanmaku() throws Exception {
        signIn();
        ReporterLiveDetailActivity cast = start(ReporterLiveDetailActivity.class,
                intent(ReporterLiveDetailActivity.class).putExtra("live_media_bean_id", "101"));
        // A null mediaBean fails here, before any danmaku is sent.
        assertNotNull("details loaded", cast.mediaBean);
        cast.sendComment("加油");
        idle(40);

        // The danmaku is checked in the server's comment list for cast 101, not on screen.
        assertTrue("the danmaku is kept", read("mpapi/api/mp/getReporterLiveComments?castId=101").contains("加油"));
    }

    @Test
    public void reporterLiveCastPollsCommentsPostedIntoAPartPage() throws Exception {
        signIn();
        ReporterLiveDetailActivity cast = start(ReporterLiveDetailActivity.class,
                intent(ReporterLiveDetailActivity.class).putExtra("live_media_bean_id", "101"));
        for (String comment : new String[] {"加油", "再来一个"}) {
            cast.sendComment(comment);
            idle(40);
            // Each round sends one comment, runs its queued work, moves the clock ten seconds so
            // the cast's poll can fire, and runs the poll's work.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
            idle(40);
        }

        // Two comments sent must give exactly two danmaku: a comment fetched again by a later poll
        // would make it three.
        assertEquals("each comment of the part page is fetched once", 2, cast.getDanmakuCount());
    }

    @Test
    public void mediaShowLiveListShowsTheAccountsLivesAndATapOpensTheLive() throws Exception {
        // openShowLive uses the same arguments; the owner test changes only the first, 0 to 1, and
        // its tap then shows a confirmation instead of opening a screen.
        Fragment list = MediaLiveListFragment.newInstance(0, "203", "LIVE", 111);
        AppCompatActivity activity = host(list);

        assertTrue(texts(list.getView()).toString(), texts(list.getView()).contains("周末秀场"));
        settle();
        tapText(list.getView(), "周末秀场");
        idle(10);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("a tap opens the live", next);
        assertEquals(AlLiveDetailActivity.class.getName(), next.getComponent().getClassName());
        // 151 is the show-live whose stream the tests below expect at live/151.m3u8.
        assertEquals("151", next.getStringExtra("contentId"));
    }

    /** The screen a tap on the title in the account's show-live list opens, started as Android would. */
    private <T extends android.app.Activity> T openShowLive(Class<T> type, String title) throws Exception {
        // A new list is hosted on each call, so one test can open two screens, as the replay tests
        // do.
        Fragment list = MediaLiveListFragment.newInstance(0, "203", "LIVE", 111);
        AppCompatActivity activity = host(list);
        settle();
        tapText(list.getView(), title);
        idle(10);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // The class check gives a clear failure before anything starts; start then receives that
        // very intent, extras included.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    private static String playing(AlLiveBaseActivity<?> screen) throws Exception {
        // Same reflective read of mOriginUrl as in the live room test; typed AlLiveBaseActivity<?>
        // so both the live and the playback screens can be passed.
        java.lang.reflect.Field url = com.shuyu.gsyvideoplayer.video.base.GSYVideoView.class.getDeclaredField("mOriginUrl");
        url.setAccessible(true);
        return (String) url.get(screen.player);
    }

    /** Whether the view stands whole on the screen, with a size, as a user sees it. */
    private static boolean shownWhole(View view) {
        android.graphics.Rect seen = new android.graphics.Rect();
        // Null and zero height are rejected first; getGlobalVisibleRect is false when nothing
        // shows, and an equal visible height means no part is cut: a 48px view with 10px past the
        // screen edge gives 38 and fails.
        return view != null && view.getHeight() > 0 && view.getGlobalVisibleRect(seen) && seen.height() == view.getHeight();
    }

    @Test
    public void aShowLiveOnAirPlaysWithItsChatWhereACommentUnfollowAndPraiseShow() throws Exception {
        signIn();
        AlLiveDetailActivity live = openShowLive(AlLiveDetailActivity.class, "周末秀场");
        // The show-live stream, like the news live's, is named after its content id.
        assertEquals(server.url() + "live/151.m3u8", playing(live));
        assertTrue(texts(live.getWindow().getDecorView()).toString(), texts(live.getWindow().getDecorView()).contains("李四：主播好"));

        live.findViewById(com.dravator.basic.core.R.id.tv_live_comment).performClick();
        com.dravator.basic.core.widget.CommentDialog input =
                (com.dravator.basic.core.widget.CommentDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        input.editText.setText("秀场真热闹");
        // The comment, the follow tap and the praise are all done before one shared idle, and
        // their three results are read together after it.
        tapText(input.getWindow().getDecorView(), live.getString(com.dravator.basic.core.R.string.comment_send));
        tapText(live.getWindow().getDecorView(), "已关注"); // user 1 follows the account: a tap unfollows
        live.findViewById(com.dravator.basic.core.R.id.tv_live_praise).performClick();
        idle(60);
        List<String> shown = texts(live.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("张三：秀场真热闹") && shown.contains("关注") && shown.contains("赞 6"));
    }

    @Test
    public void aViewerLinksToAShowLiveSeesWhoIsLinkedAndHangsUp() throws Exception {
        // read serves here for its side effect: the GET links user 2 on the server before the
        // screen opens, and its body is ignored.
        read("mpapi/api/mp/showlive/lm/fansJoinAvRoom?contentId=151&userId=2"); // 李四 is linked
        signIn();
        AlLiveDetailActivity live = openShowLive(AlLiveDetailActivity.class, "周末秀场");
        View screen = live.getWindow().getDecorView();
        assertTrue(texts(screen).toString(), texts(screen).contains("连麦中：李四"));

        tapText(screen, "申请连麦");
        idle(40);
        assertTrue(texts(screen).toString(), texts(screen).contains("连麦中：李四、张三") && texts(screen).contains("挂断"));
        assertEquals("live151", live.linkedChannel); // the RTC engine joined the room's channel

        tapText(screen, "挂断");
        idle(40);
        assertTrue(texts(screen).toString(), texts(screen).contains("连麦中：李四") && texts(screen).contains("申请连麦"));
        // Hanging up clears linkedChannel and brings the apply button back.
        assertEquals(null, live.linkedChannel);

        tapText(screen, "申请连麦"); // linked again, then the room is closed: it hangs up too
        idle(40);
        live.finish();
        // finish alone does not destroy the activity under Robolectric; callActivityOnDestroy runs
        // its onDestroy, so the hang-up on close is exercised.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(live);
        idle(40);
        assertEquals(-1, com.alivc.rtc.AliRtcEngine.getInstance(live).leaveChannel()); // in no channel
        // Reopening reads the room afresh: only user 2 is linked and the apply button is back, so
        // the close reached the server too.
        View again = openShowLive(AlLiveDetailActivity.class, "周末秀场").getWindow().getDecorView();
        assertTrue(texts(again).toString(), texts(again).contains("连麦中：李四") && texts(again).contains("申请连麦"));
    }

    @Test
    public void aGiftSentInAShowLiveShowsAndOneBeyondTheCoinsOffersARechargeThatStaysUnpaid() throws Exception {
        signIn();
        AlLiveDetailActivity live = openShowLive(AlLiveDetailActivity.class, "周末秀场");
        View screen = live.getWindow().getDecorView();
        // Before any gift the fans rank lists the other viewer but not user 1; after one flower
        // user 1 must appear too.
        assertTrue("fans rank: " + texts(screen), texts(screen).contains("李四") && !texts(screen).contains("张三"));
        tapText(screen, "鲜花 1金币");
        idle(40);
        assertTrue(texts(screen).toString(), texts(screen).contains("张三:  送出鲜花 \u2605 x1") && texts(screen).contains("张三"));

        // At 500 coins the rocket costs more than user 1's 87, which is what brings up the
        // recharge fragment.
        tapText(screen, "火箭 500金币"); // user 1 has 87 coins left
        idle(40);
        // findFragmentByTag returns null when no recharge sheet was added, and the getView below
        // then throws.
        androidx.fragment.app.Fragment recharge = live.getSupportFragmentManager().findFragmentByTag("recharge");
        tapText(recharge.getView(), "60金币  ¥6");
        idle(5);
        androidx.fragment.app.Fragment pay = live.getSupportFragmentManager().findFragmentByTag("pay");
        // The pay option is tapped by its string resource; the toast text shows the payment does
        // not go through.
        tapText(pay.getView(), live.getString(com.dravator.basic.core.R.string.pay_wechat));
        idle(5);
        assertEquals("微信支付暂不可用", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEndedShowLivePlaysBackWithItsCommentsAndTheProductsShownInIt() throws Exception {
        AlLivePlayBackActivity playback = openShowLive(AlLivePlayBackActivity.class, "上周秀场回看");
        // The playback plays the ended show's mp4 file, not a live stream: id 152 gives
        // video/152.mp4.
        assertEquals(server.url() + "video/152.mp4", playing(playback));
        List<String> shown = texts(playback.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("李四：回看也精彩") && shown.contains("本地特产礼盒") && shown.contains("¥99"));
        // The replay must not show the on-air show's chat line.
        assertFalse(shown.toString(), shown.contains("李四：主播好"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen: the lists leave the comments room
    public void aShowLiveAfterAGiftAndItsReplayWithProductsShowTheCommentsAndTheCommentBar() throws Exception {
        signIn();
        AlLiveDetailActivity live = openShowLive(AlLiveDetailActivity.class, "周末秀场");
        // The gift is sent first, so the comments and the bar must still show whole after it.
        tapText(live.getWindow().getDecorView(), "鲜花 1金币");
        idle(40);
        assertTrue("a comment shows", shownWhole(findText(live.getWindow().getDecorView(), "李四：主播好")));
        assertTrue("the comment bar is on screen", shownWhole(live.findViewById(com.dravator.basic.core.R.id.tv_live_comment)));

        AlLivePlayBackActivity playback = openShowLive(AlLivePlayBackActivity.class, "上周秀场回看");
        assertTrue("a comment shows", shownWhole(findText(playback.getWindow().getDecorView(), "李四：回看也精彩")));
        assertTrue("the comment bar is on screen", shownWhole(playback.findViewById(com.dravator.basic.core.R.id.tv_live_comment)));
    }

    @Test
    public void ownerTappingTheirLiveIsAskedToConfirmGoingLive() throws Exception {
        Fragment list = MediaLiveListFragment.newInstance(1, "203", "LIVE", 111);
        host(list);

        settle();
        tapText(list.getView(), "周末秀场");
        idle(10);
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                list.getChildFragmentManager().getFragments().get(0);
        assertNotNull("the go-live confirmation shows", findText(dialog.getDialog().getWindow().getDecorView(),
                list.getString(com.dravator.basic.subscribe.R.string.live_dialog_suspend_title)));
        dialog.getDialog().findViewById(com.dravator.basic.subscribe.R.id.tv_confirm).performClick();
        idle(20);
        // Robolectric resets toasts between tests, so null means no toast at all followed the
        // confirm.
        assertNull("the live's push address is given", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reporterConnectionPushAsksToJoinAndTheUserJoinsTheCall() throws Exception {
        signIn();
        // An activity is set up and left running before the push is delivered; its handle is not
        // kept.
        Robolectric.buildActivity(AppCompatActivity.class).setup();
        GeTuiIntentService service = Robolectric.buildService(GeTuiIntentService.class).create().get();
        String payload = "{\"title\":\"记者连线\",\"content\":\"记者邀请您视频连线\","
                + "\"custom\":{\"type\":\"reporterConnection\",\"id\":\"301\",\"connectionId\":\"c1\"}}";
        // onReceiveMessageData is called directly on the created service; the payload bytes are
        // UTF-8, so the Chinese title survives to the dialog.
        service.onReceiveMessageData(service, new GTTransmitMessage("a", "t", "m", "p", "c", payload.getBytes("UTF-8")));
        idle(4);

        // Read after the idle, so getLatestAlertDialog returns the dialog the push raised.
        android.app.AlertDialog ask = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("记者连线", Shadows.shadowOf(ask).getTitle().toString());
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        // Accepting replaces the ask with a second alert whose message shows the call is on; its
        // positive button ends the call with a toast.
        android.app.AlertDialog call = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("the call is joined", "连线中", Shadows.shadowOf(call).getMessage().toString());

        call.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals("连线已结束", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
