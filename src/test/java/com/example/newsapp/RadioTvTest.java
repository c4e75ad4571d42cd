/*
 * Radio and TV against the server stand-in: the radio/TV tab lists the live channels
 * and on-demand programmes and opens the chosen channel, the radio tab its programmes by category,
 * a radio/TV foot tab of the three kinds; a live channel shows its stream with the programme guide, highlights and chat tabs, and loads its read count;
 * the guide lists a channel's day, marks the airing programme and replays a past one; an
 * on-demand programme and its episode list; a radio show; a category's "more" grid;
 * the chat room lists its own messages and keeps one sent in it, and an open room shows another user's message,
 * polled (chat type 0) or pushed over the chat socket (chat type 3); a channel without a live
 * stream; a channel's activities open the vote page.
 */
package com.example.newsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.rft.activity.RftLiveDetailActivity;
import com.dravator.basic.rft.activity.RftVodDetailActivity;
import com.dravator.basic.rft.activity.RftVodDetailTwoActivity;
import com.dravator.basic.rft.activity.RftVodMoreActivity;
import com.dravator.basic.rft.activity.RftWithOutLiveActivity;
import com.dravator.basic.rft.activity.RtfRadioVodDetailActivity;
import com.dravator.basic.rft.fragment.EPGFragment;
import com.dravator.basic.rft.fragment.RFTFragment;
import com.dravator.basic.core.widget.CommentDialog;
import com.dravator.basic.dao.model.events.ChangeProgramEvent;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Runs every test under Robolectric. server, start, idle, texts, tapText, swipeToTheEnd,
 * theStandInsData and restartTheStandInOn are inherited from StandInTest.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioTvTest extends StandInTest {

    @After
    public void signOut() {
        // Clears any user a test set, including through MediaAccountsTest.signIn, so later tests
        // start with no user.
        app.user.UserManager.getInstance().updateUserInfo(null);
    }

    /** Shows the fragment in a plain activity, as the tab or screen that holds it would. */
    private static AppCompatActivity host(Fragment fragment) throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists before the idle that
        // lets its requests answer.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(80);
        return activity;
    }

    /** The first view under view, shown, that shows exactly text, or null. */
    private static View shownText(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, so the subtree is skipped. Parents
        // are not checked, so the caller has to start from a shown view.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters, so a styled Spanned text with the same characters
        // still matches.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        // The loop condition also tests for ViewGroup, so for a plain view the loop runs zero
        // times and null is returned.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = shownText(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Intent nextStarted() {
        // Each call takes the oldest start the application recorded and removes it, or returns
        // null if there is none. Tests call it once to discard starts a screen made by itself.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent route(String path, Bundle extras) {
        // Resolves the route as ARouter would for navigation, without starting anything.
        // completion sets the postcard's destination class, and the extras are copied onto an
        // explicit intent so the test starts that class itself.
        Postcard postcard = ARouter.getInstance().build(path).with(extras);
        LogisticsCenter.completion(postcard);
        return new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination()).putExtras(postcard.getExtras());
    }

    @Test
    public void radioTvTabListsChannelsAndProgrammesAndOpensTheTappedChannel() throws Exception {
        // type 1 selects the TV side of the tab. The radio tests below pass 2.
        Fragment tab = (Fragment) ARouter.getInstance().build("/rft/rftFragment").withInt("type", 1).navigation();
        host(tab);

        List<String> shown = texts(tab.getView());
        assertTrue(shown.toString(), shown.contains("电视频道"));
        assertTrue(shown.toString(), shown.contains("早间新闻"));
        tapText(tab.getView(), "早间新闻");
        // idle(8) lets the tap's start go through before the intent is taken.
        idle(8);
        Intent next = nextStarted();
        assertNotNull("a channel opens", next);
        assertEquals(RftLiveDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aRadioTvFootTabOfThreeKindsShowsTheTvChannelsFirst() throws Exception {
        // SplashActivity loads the app's theme config, and its foot list is read next. idle(40)
        // waits for that load.
        Robolectric.buildActivity(com.dravator.basic.main.guide.SplashActivity.class).setup();
        idle(40);
        List<com.dravator.basic.dao.model.response.config.FootListBean> feet =
                com.dravator.basic.dao.appConifg.AppThemeInstance.getInstance().getAppTheme().getFootList();
        // The second foot entry is saved and replaced with a radio/TV entry of wemediaType 5. The
        // finally block puts it back, because the theme instance is shared with later tests.
        com.dravator.basic.dao.model.response.config.FootListBean radioTv = feet.get(1);
        feet.set(1, new com.google.gson.Gson().fromJson("{\"name\":\"广电\",\"toolType\":\"rft\",\"wemediaType\":5}",
                com.dravator.basic.dao.model.response.config.FootListBean.class));
        try {
            Fragment tab = new com.dravator.basic.main.fragment.MainFragment();
            Bundle args = new Bundle();
            // FOOT_INDEX 1 makes MainFragment build from the replaced entry.
            args.putInt(com.dravator.basic.main.fragment.MainFragment.FOOT_INDEX, 1);
            tab.setArguments(args);
            host(tab);

            List<String> shown = texts(tab.getView());
            assertTrue(shown.toString(), shown.containsAll(List.of("电视频道", "早间新闻")));
        } finally {
            feet.set(1, radioTv);
        }
    }

    /**
     * Live-page extras for TV channel tv1 and its chat room room401, with chat type 0. The route
     * resolves them to an explicit intent.
     */
    private Intent liveChannel() {
        Bundle extras = new Bundle();
        extras.putString("channelId", "tv1");
        extras.putInt("RTFType", 1);
        extras.putString("roomId", "room401");
        extras.putInt("chatType", 0);
        extras.putInt("chatRoomType", 0);
        return route("/rft/RftLiveDetailActivity", extras);
    }

    /** Hears the read count the room loads for its channel. */
    public static class ReadCounted {
        /**
         * Keeps only the latest event. It is read after unregistering.
         */
        com.dravator.basic.dao.model.events.ReadCountEvent last;

        @Subscribe
        public void onCount(com.dravator.basic.dao.model.events.ReadCountEvent event) {
            last = event;
        }
    }

    @Test
    public void openingALiveChannelShowsItsGuideHighlightsAndChatTabs() throws Exception {
        ReadCounted counted = new ReadCounted();
        // Registered only while the screen starts, so only events posted during its creation and
        // first load are caught.
        EventBus.getDefault().register(counted);
        RftLiveDetailActivity live = start(RftLiveDetailActivity.class, liveChannel());
        EventBus.getDefault().unregister(counted);
        List<String> shown = texts(live.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("综合频道", "节目单", "精彩节目", "聊天室")));
        // The stream URL starts with the server's own address, so it comes from the channel data
        // the server served.
        assertEquals(server.url() + "live/tv1.m3u8", live.liveBean.getUrl());
        assertEquals("the guide and highlights are the channel's", "tv1", live.liveBean.getId());
        // 1280 is the visit count the server's data holds for tv1. If no event was heard, last is
        // null and this line throws.
        assertEquals("the channel's read count", 1280, counted.last.getNewsItemBean().getMediaNewsVisitCount());
    }

    @Test
    public void theRadioTabListsItsOnDemandProgrammesByCategory() throws Exception {
        // type 2 selects radio. The two names are categories of its on-demand programmes.
        Fragment tab = (Fragment) ARouter.getInstance().build("/rft/rftFragment").withInt("type", 2).navigation();
        host(tab);
        List<String> shown = texts(tab.getView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("资讯专栏", "音乐专栏")));
    }

    /** Hears the programme the guide hands on to the player, as the live screen does. */
    public static class ProgramPicked {
        /**
         * Keeps the latest programme the guide posted, which the test compares after each step.
         */
        ChangeProgramEvent last;

        @Subscribe
        public void onChange(ChangeProgramEvent event) {
            last = event;
        }
    }

    @Test
    public void theProgrammeGuideListsTheDayMarksTheAiringProgrammeAndReplaysAPastOne() throws Exception {
        ProgramPicked picked = new ProgramPicked();
        EventBus.getDefault().register(picked);
        try {
            // Built through newInstance for channel tv1, as the live screen hands it over.
            EPGFragment guide = EPGFragment.newInstance(true, "tv1", 0);
            host(guide);
            List<String> titles = new java.util.ArrayList<>();
            // programs is read right after the guide opens on today. The titles checked are in
            // start order.
            for (com.dravator.basic.dao.model.response.rtf.EPGBean program : guide.programs) {
                titles.add(program.getTitle());
            }
            assertEquals(java.util.Arrays.asList("夜间剧场", "朝闻天下", "生活广角", "午后剧场", "晚间新闻"), titles);
            // Works out the expected airing slot from the hour, with the boundaries 6, 9, 12 and
            // 18. At 10:30 the hour is 10, which is not below 9 but is below 12, so 生活广角 is
            // expected.
            int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
            String airing = hour < 6 ? "夜间剧场" : hour < 9 ? "朝闻天下" : hour < 12 ? "生活广角" : hour < 18 ? "午后剧场" : "晚间新闻";
            // The last programme the guide posted must be marked live and be the airing one.
            assertTrue("the airing programme plays", picked.last.isLive());
            assertEquals(airing, picked.last.getEpgBean().getTitle());
            // Today's list scrolls to the airing programme 300 ms after it is marked: as a user
            // would, let that scroll settle before picking another day.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            idle(10);

            // 昨天 switches to yesterday's list. Its 夜间剧场 is past, so the tap must post a replay,
            // not live, carrying a URL on the server's address.
            tapText(guide.getView(), "昨天");
            idle(40);
            tapText(guide.getView(), "夜间剧场");
            assertFalse(picked.last.isLive());
            assertEquals(server.url() + "replay/tv1-0000.m3u8", picked.last.getEpgBean().getPlayBackUrl());
        } finally {
            EventBus.getDefault().unregister(picked);
        }
    }

    private static String slot(String id, String title, long start, long end) {
        // One guide entry as JSON for channel tv1, with start and end in epoch milliseconds as the
        // next test passes them.
        return "{\"id\":\"" + id + "\",\"channelId\":\"tv1\",\"title\":\"" + title + "\",\"startTime\":" + start
                + ",\"endTime\":" + end + ",\"isShield\":0}";
    }

    @Test
    public void theGuideMarksTheAiringProgrammeWhenTheNextOneStartsBeforeItEnds() throws Exception {
        ProgramPicked picked = new ProgramPicked();
        EventBus.getDefault().register(picked);
        try {
            EPGFragment guide = EPGFragment.newInstance(true, "tv1", 0);
            host(guide);
            long now = System.currentTimeMillis();
            // One hour in milliseconds: 3600 * 1000 = 3,600,000. The L makes the product and every
            // sum built on it long.
            long hour = 3600 * 1000L;
            // Today's guide with 新闻直播间 starting while 特别节目 still airs and 体育世界 later on,
            // given to the guide twice, as a pull to refresh does.
            String today = "{\"status\":200,\"dateTime\":\"" + guide.dates.get(1).getFullDate() + "\",\"list\":["
                    + slot("e1", "特别节目", now - hour, now + hour) + "," + slot("e2", "新闻直播间", now - hour / 2, now + 2 * hour)
                    + "," + slot("e3", "体育世界", now + hour, now + 3 * hour) + "]}";
            // With now at 10:00, 特别节目 runs 9:00 to 11:00 and 新闻直播间 9:30 to 12:00. Both contain
            // now, and the earlier-starting 特别节目 must be marked both the first time and when the
            // same result comes again.
            for (int i = 0; i < 2; i++) {
                // Called directly, so the guide gets exactly these three slots and not the
                // server's.
                guide.handleEPGResult(new com.google.gson.Gson().fromJson(today,
                        com.dravator.basic.dao.model.response.rtf.EPGResult.class));
                idle(5);
                assertEquals("特别节目", picked.last.getEpgBean().getTitle());
            }
        } finally {
            EventBus.getDefault().unregister(picked);
        }
    }

    @Test
    public void aPictureSentInTheRoomIsUploadedAndKeptAsItsMessage() throws Exception {
        MeTest.launchTheApp(); // the site's config that every request carries
        // A user is set before sending, since the message is kept for a sender.
        MediaAccountsTest.signIn();
        Fragment chat = chatRoom("tv1", "401");
        host(chat);
        java.io.File picture = java.io.File.createTempFile("street", ".jpg");
        // 2048 zero bytes give the upload real content and a size that can be checked on the way
        // back.
        java.nio.file.Files.write(picture.toPath(), new byte[2048]);
        java.util.ArrayList<com.dravator.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(new com.dravator.luck.picture.lib.entity.LocalMedia(picture.getPath(), 1, "image/jpeg"));
        // Request code 188 with the picked file, delivered straight to the fragment as the picker
        // would return it.
        chat.onActivityResult(188, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(com.dravator.luck.picture.lib.PictureSelector.EXTRA_RESULT_SELECTION, picked));
        idle(60);

        // Reads the room's message list from the server itself, not from the screen, and takes its
        // first entry.
        com.google.gson.JsonObject message = com.google.gson.JsonParser.parseString(
                read("rftapi/api/rft/getMessageList?channelId=tv1&programId=401")).getAsJsonObject()
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(1, message.get("resourceType").getAsInt());
        // Downloads the kept picture from its resourcePath. Getting 2048 bytes back shows the
        // whole file went up.
        try (java.io.InputStream in = new java.net.URL(message.get("resourcePath").getAsString()).openStream()) {
            assertEquals("the stand-in keeps the picture", 2048, in.readAllBytes().length);
        }
    }

    private String read(String path) throws Exception {
        // A plain GET on the server, outside the app's network code. Tests use it both to read
        // data and to act as another user. The body is decoded as UTF-8 so Chinese text comes back
        // intact.
        try (java.io.InputStream in = new java.net.URL(server.url() + path).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Whether the view stands whole on the activity's screen, with a size. */
    private static boolean onScreen(android.app.Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // The view counts as on screen if it has a height and its top and bottom lie within the
        // window's height. For example, a 100-pixel view at y = 1250 in a 1280-pixel window ends
        // at 1350 and fails. Horizontal position is not checked.
        return view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= activity.getWindow().getDecorView().getHeight();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen: 活动 stands under the player
    public void tappingAnActivityOfTheChannelOpensItsVotePage() throws Exception {
        RftLiveDetailActivity live = start(RftLiveDetailActivity.class, liveChannel());
        // tv_activity must be visible and whole on the phone-size screen before it is clicked.
        assertEquals(View.VISIBLE, live.tv_activity.getVisibility());
        assertTrue(onScreen(live, live.tv_activity));
        live.tv_activity.performClick();
        idle(5);
        assertTrue(live.popupWindow.isShowing());
        // The popup's list is measured and laid out by hand at 1080 by at most 1920, so its rows
        // are bound before tapText searches the popup.
        live.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        live.recyclerView.layout(0, 0, 1080, 1920);
        View pop = live.popupWindow.getContentView();
        tapText(pop, "最喜爱的城市公园");
        idle(8);
        Intent next = nextStarted();
        assertNotNull("the vote page opens", next);
        assertEquals("com.dravator.basic.news.detail.VoteDetailActivity", next.getComponent().getClassName());
        // 1401 is the content id of that activity in the server's data.
        assertEquals("1401", next.getStringExtra("contentId"));
    }

    @Test
    public void openingAnOnDemandProgrammeShowsItsEpisodes() throws Exception {
        // Extras for the on-demand page of 早间新闻 on tv1, resolved through the route.
        Bundle extras = new Bundle();
        extras.putString("channelId", "tv1");
        extras.putString("programId", "401");
        extras.putString("programName", "早间新闻");
        extras.putInt("RTFType", 1);
        RftVodDetailActivity vod = start(RftVodDetailActivity.class, route("/rft/RftVodDetailActivity", extras));
        List<String> shown = texts(vod.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("精彩节目", "聊天室", "早间新闻")));
    }

    @Test
    public void openingARadioShowShowsItsPlayer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RtfRadioVodDetailActivity.class);
        com.dravator.basic.dao.model.response.rtf.ProgramBean p = new com.google.gson.Gson().fromJson(
                "{\"id\":\"403\",\"channelId\":\"fm1\",\"programName\":\"交通之声\",\"title\":\"交通之声\"}",
                com.dravator.basic.dao.model.response.rtf.ProgramBean.class);
        // The radio page gets the programme bean, parsed from JSON with Gson, under KEY_DATA, and
        // is started by its class.
        intent.putExtra("KEY_DATA", p);
        Activity radio = start(RtfRadioVodDetailActivity.class, intent);
        List<String> shown = texts(radio.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("节目", "简介", "交通之声")));
    }

    @Test
    public void moreProgrammesOfACategoryShowInAGrid() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("channelId", "tv1");
        extras.putString("title", "综合频道");
        extras.putInt("RTFType", 1);
        Activity more = start(RftVodMoreActivity.class, route("/rft/RftVodMoreActivity", extras));
        List<String> shown = texts(more.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("综合频道", "早间新闻", "城市生活")));

        nextStarted(); // what the screen itself started
        tapText(more.getWindow().getDecorView(), "早间新闻");
        idle(5);
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals("room401", next.getStringExtra("roomId")); // 早间新闻 is on air
    }

    @Test
    public void aPageOfTheGridThatFailsIsAskedForAgainOnceTheNetworkIsBack() throws Exception {
        com.google.gson.JsonObject data = theStandInsData();
        com.google.gson.JsonArray programs = data.getAsJsonObject("collections").getAsJsonArray("programs");
        com.google.gson.JsonObject like = null;
        for (com.google.gson.JsonElement e : programs) {
            like = "405".equals(e.getAsJsonObject().get("id").getAsString()) ? e.getAsJsonObject() : like;
        }
        // The deep copies keep programme 405's other fields, so each one lands in the same
        // category as 405.
        for (int i = 1; i <= 25; i++) { // 音乐专栏 gets 8 + 25 programmes: two pages of 20
            com.google.gson.JsonObject program = like.deepCopy();
            // Ids 6001 to 6025. id and programId are set alike.
            program.addProperty("id", String.valueOf(6000 + i));
            program.addProperty("programId", String.valueOf(6000 + i));
            program.addProperty("programName", "加播节目" + i);
            program.addProperty("title", "加播节目" + i);
            programs.add(program);
        }
        restartTheStandInOn(data);
        Bundle extras = new Bundle();
        // categoryId c2 with the 音乐专栏 title opens the grid of the category the copies joined.
        extras.putString("categoryId", "c2");
        extras.putString("title", "音乐专栏");
        extras.putInt("RTFType", 2);
        RftVodMoreActivity more = start(RftVodMoreActivity.class, route("/rft/RftVodMoreActivity", extras));
        // The first page holds 20 of the 33.
        assertEquals(20, more.programAdapter.getItemCount());

        server.stop(); // the network drops: page 2 fails, and is asked again once it is back
        // The first swipe asks for page 2 while the server is down. After the restart on the same
        // data, the second swipe asks for it again. 20 + 13 = 33 shows page 2 came in exactly
        // once, not skipped or added twice.
        swipeToTheEnd(more.recyclerView);
        restartTheStandInOn(data);
        swipeToTheEnd(more.recyclerView);
        assertEquals(33, more.programAdapter.getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aCategoryWithMoreProgrammesThanItsCardOpensItsGridFromItsMoreEntry() throws Exception {
        Fragment tab = (Fragment) ARouter.getInstance().build("/rft/rftFragment").withInt("type", 2).navigation();
        host(tab);
        View more = shownText(tab.getView(), "更多"); // 音乐专栏 holds 8 programmes, its card one
        assertNotNull(texts(tab.getView()).toString(), more);
        // A zero height would mean 更多 is laid out without room, and a tap on it could not land.
        assertTrue("更多 has room", more.getHeight() > 0);

        nextStarted(); // what the tab itself started
        more.performClick();
        idle(5);
        Intent next = nextStarted();
        assertEquals(RftVodMoreActivity.class.getName(), next.getComponent().getClassName());
        // The intent the tab built is then started, to check that the grid lists the category's
        // programmes.
        List<String> grid = texts(start(RftVodMoreActivity.class, next).getWindow().getDecorView());
        assertTrue(grid.toString(), grid.containsAll(java.util.Arrays.asList("音乐专栏", "音乐时光", "午夜电台")));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theOnDemandPageShowsNoChatBarItHasNoChatFor() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("channelId", "tv1");
        extras.putString("programId", "401");
        extras.putString("programName", "早间新闻");
        extras.putInt("RTFType", 1);
        Activity vod = start(RftVodDetailTwoActivity.class, route("/rft/RftVodDetailTwoActivity", extras));
        assertTrue(texts(vod.getWindow().getDecorView()).toString(), texts(vod.getWindow().getDecorView()).contains("早间新闻"));
        // A tap on the bar went to a chat page the screen never builds and ended the app.
        for (int id : new int[]{com.dravator.basic.rft.R.id.tv_comment, com.dravator.basic.rft.R.id.iv_send_pic,
                com.dravator.basic.rft.R.id.iv_send_voice}) {
            // isShown is false if the view or any ancestor is not visible, so each of the three
            // chat controls must be hidden somewhere up its tree. The resource entry name labels a
            // failure.
            assertFalse(vod.getResources().getResourceEntryName(id), vod.findViewById(id).isShown());
        }
    }

    private static Fragment chatRoom(String channelId, String programId) {
        Bundle args = new Bundle();
        args.putString("channelId", channelId);
        args.putString("programId", programId);
        args.putInt("RTFType", 1);
        // The chat fragment routed with its channel, programme and RTFType 1, as a room page
        // passes them.
        return (Fragment) ARouter.getInstance().build("/rft/RftChatFragment").with(args).navigation();
    }

    @Test
    public void theChatRoomShowsTheRoomsMessagesOnly() throws Exception {
        Fragment chat = chatRoom("tv1", "401");
        host(chat);
        List<String> shown = texts(chat.getView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("每天都看早间新闻", "主持人早上好")));
        // 东环路有点堵 belongs to another room in the server's data, so its absence shows the list is
        // filtered by room.
        assertFalse("another room's message: " + shown, shown.contains("东环路有点堵"));
    }

    @Test
    public void aMessageSentInTheRoomIsKeptAndShownThere() throws Exception {
        MediaAccountsTest.signIn();
        Fragment chat = chatRoom("tv1", "401");
        AppCompatActivity screen = host(chat);
        chat.getView().findViewById(com.dravator.basic.rft.R.id.tv_comment).performClick();
        // The tv_comment click opens the input dialog, which is read back as the latest dialog
        // shown.
        CommentDialog input = (CommentDialog) ShadowDialog.getLatestDialog();
        input.editText.setText("早间新闻很精彩");
        // The send button is found by the text of its string resource, as the dialog shows it.
        tapText(input.getWindow().getDecorView(), screen.getString(com.dravator.basic.core.R.string.comment_send));
        idle(40);
        assertEquals("评论成功，等待审核", ShadowToast.getTextOfLatestToast());

        Fragment again = chatRoom("tv1", "401");
        host(again);
        // A new fragment for the same room reloads from the server, so the message showing there
        // proves it was kept.
        assertTrue(texts(again.getView()).toString(), texts(again.getView()).contains("早间新闻很精彩"));
    }

    /** Opens the room's chat page, lets another user (李四) send txt to the channel, and gives the room what it shows within seconds. */
    private List<String> roomAfterAnotherUsersMessage(RftLiveDetailActivity live, String channelId, String txt, int seconds) throws Exception {
        // Opens the chat tab first so the room's message list is on screen.
        tapText(live.getWindow().getDecorView(), "聊天室");
        idle(40);
        // Sent as user 2 straight to the server, not through the app, so only the room's own
        // polling or socket can bring it in.
        read("rftapi/api/rft/addComment?userId=2&commentType=0&type=1&channelId=" + channelId
                + "&txt=" + java.net.URLEncoder.encode(txt, "UTF-8"));
        // seconds becomes seconds * 4 rounds of idle(10): 20 gives up to 80 rounds. The loop stops
        // early once the text shows.
        for (int i = 0; i < seconds * 4 && !texts(live.getWindow().getDecorView()).contains(txt); i++) {
            idle(10);
        }
        return texts(live.getWindow().getDecorView());
    }

    @Test
    public void aMessageAnotherUserSendsShowsInTheOpenRoomByPolling() throws Exception {
        org.robolectric.android.controller.ActivityController<RftLiveDetailActivity> room =
                Robolectric.buildActivity(RftLiveDetailActivity.class, liveChannel()).setup();
        idle(80);
        List<String> shown = roomAfterAnotherUsersMessage(room.get(), "tv1", "主持人辛苦了", 20);
        // The room is torn down before the assertion, so its polling stops even when the check
        // fails.
        room.pause().stop().destroy();
        assertTrue(shown.toString(), shown.contains("主持人辛苦了"));
    }

    @Test
    public void aMessageAnotherUserSendsShowsByPollingAfterTheRoomStopsAndRestartsItsPolling() throws Exception {
        org.robolectric.android.controller.ActivityController<RftLiveDetailActivity> room =
                Robolectric.buildActivity(RftLiveDetailActivity.class, liveChannel()).setup();
        idle(80);
        tapText(room.get().getWindow().getDecorView(), "聊天室");
        idle(40);
        // A stop and then a start of the room's timer are posted on the default bus, so the
        // message has to arrive through the restarted polling.
        EventBus.getDefault().post(new com.dravator.basic.dao.model.events.RftStartTimeEvent(false));
        EventBus.getDefault().post(new com.dravator.basic.dao.model.events.RftStartTimeEvent(true));
        List<String> shown = roomAfterAnotherUsersMessage(room.get(), "tv1", "节目越来越好看", 20);
        room.pause().stop().destroy();
        assertTrue(shown.toString(), shown.contains("节目越来越好看"));
    }

    @Test
    public void closingAnOnDemandPageOpenedFromTheRoomShowsTheRoomsMessagesOnce() throws Exception {
        org.robolectric.android.controller.ActivityController<RftLiveDetailActivity> room =
                Robolectric.buildActivity(RftLiveDetailActivity.class, liveChannel()).setup();
        idle(80);
        tapText(room.get().getWindow().getDecorView(), "聊天室");
        idle(40);
        androidx.recyclerview.widget.RecyclerView rows = null;
        // Keeps the list of the chat fragment among the room's fragments. It must hold the room's
        // two messages before the on-demand page opens.
        for (Fragment page : room.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof com.dravator.basic.rft.fragment.RftChatFragment) {
                rows = ((com.dravator.basic.rft.fragment.RftChatFragment) page).recyclerView;
            }
        }
        assertEquals("每天都看早间新闻, 主持人早上好", 2, rows.getAdapter().getItemCount());
        Bundle extras = new Bundle();
        extras.putString("channelId", "tv1");
        extras.putString("programId", "401");
        extras.putString("programName", "早间新闻");
        extras.putInt("RTFType", 1);
        // The on-demand page of the same programme is opened and closed at once. idle(80) then
        // lets whatever its closing posts reach the room, and the count must still be 2.
        Robolectric.buildActivity(RftVodDetailActivity.class, route("/rft/RftVodDetailActivity", extras)).setup().pause().stop().destroy();
        idle(80);
        int after = rows.getAdapter().getItemCount();
        room.pause().stop().destroy();
        assertEquals("each message shown once", 2, after);
    }

    @Test
    public void aMessageAnotherUserSendsIsPushedToTheOpenRoomOverTheChatSocket() throws Exception {
        // Channel tv2 in room405 with chat type 3 and chat room type 1: the chat pushed over the
        // socket.
        Bundle extras = new Bundle();
        extras.putString("channelId", "tv2");
        extras.putInt("RTFType", 1);
        extras.putString("roomId", "room405");
        extras.putInt("chatType", 3);
        extras.putInt("chatRoomType", 1);
        org.robolectric.android.controller.ActivityController<RftLiveDetailActivity> room =
                Robolectric.buildActivity(RftLiveDetailActivity.class, route("/rft/RftLiveDetailActivity", extras)).setup();
        idle(80);
        // The room must be on the socket before the message is sent, or the message could only
        // arrive by polling.
        assertTrue("the room joined its chat socket", room.get().chatConnected);
        // pushed at once: well before the 15-second poll
        List<String> shown = roomAfterAnotherUsersMessage(room.get(), "tv2", "都市报道真及时", 3);
        room.pause().stop().destroy();
        assertTrue(shown.toString(), shown.contains("都市报道真及时"));
    }

    /** Hears the chat refresh a room asks for. */
    public static class ChatRefreshed {
        /**
         * Keeps the latest refresh request, read after unregistering.
         */
        com.dravator.basic.dao.model.events.RftChatRefreshEvent last;

        @Subscribe
        public void onRefresh(com.dravator.basic.dao.model.events.RftChatRefreshEvent event) {
            last = event;
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen: 更多节目 stands under the player
    public void aChannelWithoutLiveStreamPlaysItsProgrammes() throws Exception {
        // Radio channel fm1 with an empty url and room room403.
        RTFLiveBean channel = new com.google.gson.Gson().fromJson("{\"id\":\"fm1\",\"channelName\":\"交通广播\","
                + "\"liveProgramName\":\"交通之声\",\"url\":\"\",\"roomId\":\"room403\"}", RTFLiveBean.class);
        // With no stream URL, skipChannelDetail has to start the page without live, which the next
        // assertions check.
        RFTFragment.skipChannelDetail(channel, 2);
        idle(8);
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(RftWithOutLiveActivity.class.getName(), next.getComponent().getClassName());
        // the programmes come before the screen's first layout, as they may
        org.robolectric.android.controller.ActivityController<RftWithOutLiveActivity> opening =
                Robolectric.buildActivity(RftWithOutLiveActivity.class, next).create().start().postCreate(null).resume();
        idle(80);
        RftWithOutLiveActivity screen = opening.visible().get();
        idle(20);
        List<String> shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("音乐时光"));
        // the programme's page is set up whole: no fault is told, and its list is not a network error
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertFalse(shown.toString(), shown.contains("网络不给力，点击屏幕重新加载"));
        assertTrue(onScreen(screen, screen.mTvMoreProgram));

        // an on-demand room closed over it (RtfFinishVodNettyEvent) has the chat refreshed for the programme playing
        ChatRefreshed refreshed = new ChatRefreshed();
        EventBus.getDefault().register(refreshed);
        // The refresh has to be posted before post returns, because the listener is unregistered
        // on the next line.
        EventBus.getDefault().post(new com.dravator.basic.dao.model.events.RtfFinishVodNettyEvent());
        EventBus.getDefault().unregister(refreshed);
        assertNotNull("the chat is refreshed", refreshed.last);
        assertEquals("fm1", refreshed.last.getChannelId());

        // with the cards held still for the user, the code still moves them
        screen.setCardScrollable(false);
        assertNull(screen.allProgramCardRecycleView.findViewHolderForAdapterPosition(4));
        screen.allProgramCardRecycleView.smoothScrollToPosition(4);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertNotNull("the card scrolled to is shown", screen.allProgramCardRecycleView.findViewHolderForAdapterPosition(4));

        // The share dialog's first platform is picked. The chooser wraps the send intent under
        // EXTRA_INTENT, and its text must be the channel name, a line break and the share URL for
        // fm1.
        screen.ivShare.performClick(); // the channel's share data, fetched for its id
        android.widget.ListView platforms = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        platforms.performItemClick(platforms.getChildAt(0), 0, 0);
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("交通广播\n" + server.url() + "share/fm1", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
