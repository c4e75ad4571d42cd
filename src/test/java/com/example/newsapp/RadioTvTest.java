/*
 * Radio and TV (jobs E1-E9) against the server stand-in: the radio/TV tab lists the live channels
 * and on-demand programmes and opens the chosen channel (E1); a live channel shows its stream with
 * the programme guide, highlights and chat tabs (E2); the guide page, which shows its error state
 * since the app has no programme-guide call (E3); an on-demand programme
 * and its episode list (E4); a radio show (E5); a category's "more" grid (E6); the chat room of a
 * channel (E7); a channel without a live stream (E8); a channel's activities open the vote page
 * (E9).
 */
package com.example.newsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.dravator.basic.rft.activity.RftVodMoreActivity;
import com.dravator.basic.rft.activity.RftWithOutLiveActivity;
import com.dravator.basic.rft.activity.RtfRadioVodDetailActivity;
import com.dravator.basic.rft.fragment.EPGFragment;
import com.dravator.basic.rft.fragment.RFTFragment;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RadioTvTest extends StandInTest {

    /** Shows the fragment in a plain activity, as the tab or screen that holds it would. */
    private static AppCompatActivity host(Fragment fragment) throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(80);
        return activity;
    }

    private static Intent nextStarted() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent route(String path, Bundle extras) {
        Postcard postcard = ARouter.getInstance().build(path).with(extras);
        LogisticsCenter.completion(postcard);
        return new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination()).putExtras(postcard.getExtras());
    }

    @Test
    public void radioTvTabListsChannelsAndProgrammesAndOpensTheTappedChannel() throws Exception {
        Fragment tab = (Fragment) ARouter.getInstance().build("/rft/rftFragment").withInt("type", 1).navigation();
        host(tab);

        List<String> shown = texts(tab.getView());
        assertTrue(shown.toString(), shown.contains("电视频道"));
        assertTrue(shown.toString(), shown.contains("早间新闻"));
        tapText(tab.getView(), "早间新闻");
        idle(8);
        Intent next = nextStarted();
        assertNotNull("a channel opens", next);
        assertEquals(RftLiveDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    private Intent liveChannel() {
        Bundle extras = new Bundle();
        extras.putString("channelId", "401");
        extras.putInt("RTFType", 1);
        extras.putString("roomId", "room401");
        extras.putInt("chatType", 0);
        extras.putInt("chatRoomType", 0);
        return route("/rft/RftLiveDetailActivity", extras);
    }

    @Test
    public void openingALiveChannelShowsItsGuideHighlightsAndChatTabs() throws Exception {
        RftLiveDetailActivity live = start(RftLiveDetailActivity.class, liveChannel());
        List<String> shown = texts(live.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("综合频道", "节目单", "精彩节目", "聊天室")));
        assertEquals("{base}live/401.m3u8".replace("{base}", server.url()), live.liveBean.getUrl());
    }

    @Test
    public void theProgrammeGuideReportsThatNoGuideIsServed() throws Exception {
        RftLiveDetailActivity live = start(RftLiveDetailActivity.class, liveChannel());
        EPGFragment guide = null;
        for (Fragment f : live.fragments) {
            if (f instanceof EPGFragment) {
                guide = (EPGFragment) f;
            }
        }
        assertNotNull(guide);
        assertEquals("the guide shows its error state", 1, guide.emptyLayout.getErrorType());
    }

    @Test
    public void tappingAnActivityOfTheChannelOpensItsVotePage() throws Exception {
        RftLiveDetailActivity live = start(RftLiveDetailActivity.class, liveChannel());
        assertEquals(View.VISIBLE, live.tv_activity.getVisibility());
        live.tv_activity.performClick();
        idle(5);
        assertTrue(live.popupWindow.isShowing());
        live.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        live.recyclerView.layout(0, 0, 1080, 1920);
        View pop = live.popupWindow.getContentView();
        tapText(pop, "最喜爱的城市公园");
        idle(8);
        Intent next = nextStarted();
        assertNotNull("the vote page opens", next);
        assertEquals("com.dravator.basic.news.detail.VoteDetailActivity", next.getComponent().getClassName());
        assertEquals("1401", next.getStringExtra("contentId"));
    }

    @Test
    public void openingAnOnDemandProgrammeShowsItsEpisodes() throws Exception {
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
    public void theChatRoomShowsTheRoomsMessages() throws Exception {
        Bundle args = new Bundle();
        args.putString("channelId", "401");
        args.putString("programId", "401");
        args.putInt("RTFType", 1);
        Fragment chat = (Fragment) ARouter.getInstance().build("/rft/RftChatFragment").with(args).navigation();
        host(chat);
        List<String> shown = texts(chat.getView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("开通了真方便", "期待四号线")));
    }

    @Test
    public void aChannelWithoutLiveStreamPlaysItsProgrammes() throws Exception {
        RTFLiveBean channel = new com.google.gson.Gson().fromJson("{\"id\":\"fm1\",\"channelName\":\"交通广播\","
                + "\"liveProgramName\":\"交通之声\",\"url\":\"\",\"roomId\":\"room403\"}", RTFLiveBean.class);
        RFTFragment.skipChannelDetail(channel, 2);
        idle(8);
        Intent next = nextStarted();
        assertNotNull(next);
        assertEquals(RftWithOutLiveActivity.class.getName(), next.getComponent().getClassName());
        RftWithOutLiveActivity screen = start(RftWithOutLiveActivity.class, next);
        List<String> shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("音乐时光"));
    }
}
