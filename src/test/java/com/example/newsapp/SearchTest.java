/*
 * Search against the server stand-in: searching the news section from the home's search box
 * with the keyword kept in the section's history, the media accounts section with a follow, the
 * radio/TV section, and the hot-word screen whose hot words search when tapped; the city-service search parts: keyword suggestions handed to their host,
 * departments whose tap opens the detail page, and the on-device search of a service list.
 */
package com.example.newsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.main.activity.HotSearchActivity;
import com.dravator.basic.main.activity.LocalSearchActivity;
import com.google.gson.Gson;
import com.dravator.basic.main.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import app.search.SearchDeptFragment;
import app.search.SearchKeywordFragment;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends StandInTest {

    /** The device is online: its active network reaches the internet. */
    @Before
    public void online() {
        // Gives the active network the internet capability, so that a screen checking connectivity
        // before it searches goes on to send the request.
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Lets a frame pass (layout of lists whose data just arrived), as before a user's tap. */
    private static void settle() {
        // idleFor moves the looper's clock a second ahead, running delayed tasks due in that time
        // (such as a layout pass or a keyboard opening), which a bare idle() would leave waiting.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Shows the fragment in a plain activity, as its host screen would, and lets it load. */
    private static AppCompatActivity host(Fragment fragment) throws InterruptedException {
        // setup() takes the activity through create, start and resume, so it has a window for the
        // fragment's view.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment at once, so its view exists before idle(60) (about 1.5 s of
        // looper runs) lets its first request come back.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(60);
        return activity;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone's screen: the results fill the room beside the box and its button
    public void searchingNewsShowsTheMatchingArticlesAndKeepsTheKeyword() throws Exception {
        // Adds 14 copies of news 101, titled 三号线沿线走访之1 to 三号线沿线走访之14 with ids 5001 to 5014; the
        // assertions below count 17 matches in all, so three were already in the data.
        restartTheStandInWithMoreNews("101", 14, "三号线沿线走访之"); // 17 news of 三号线: two pages
        app.support.NavigationHelper.openSearch(RuntimeEnvironment.getApplication()); // the home header's search box
        // openSearch starts the screen from the application context, so its Intent is taken from
        // the application's shadow and then started for real to keep its extras.
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SearchActivity search = start(SearchActivity.class, intent);
        settle(); // the keyboard opens
        search.etSearchkey.setText("三号线");
        // Sends the keyboard's search action to the box rather than calling performSearch, so the
        // editor-action path is what runs.
        search.etSearchkey.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH); // the keyboard's search key
        idle(80);

        View window = search.getWindow().getDecorView();
        List<String> shown = texts(window);
        assertTrue(shown.toString(), shown.contains("城市轨道交通三号线今日开通运营"));
        assertTrue(shown.toString(), !shown.contains("全市秋粮收购进度过半"));
        // The keyword just searched sits at index 0 of the history, so the newest keyword comes
        // first.
        assertEquals("三号线", search.historyList.get(0));

        settle();
        assertTrue("the box and 取消 show beside the results", onScreenAfterScroll(search.etSearchkey) && onScreenAfterScroll(search.tvSearch));
        // On the 640dp-high screen set above, the results must be taller than about 426dp.
        assertTrue("the results take the room the box leaves", search.flBodySearch.getHeight() > window.getHeight() * 2 / 3);
        androidx.recyclerview.widget.RecyclerView results = null;
        // Walks up the parents of the first result's title until it meets the RecyclerView that
        // lists the results.
        for (View v = findText(search.flBodySearch, "城市轨道交通三号线今日开通运营"); results == null; v = (View) v.getParent()) {
            if (v instanceof androidx.recyclerview.widget.RecyclerView) results = (androidx.recyclerview.widget.RecyclerView) v;
        }
        // Three swipes: one loads the second page, and the later ones run past the last page and
        // must add nothing.
        for (int i = 0; i < 3; i++) { // swiped to the end page after page, past the last
            swipeToTheEnd(results);
        }
        List<String> titles = new ArrayList<>();
        for (Object item : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) results.getAdapter()).getData()) {
            titles.add(((com.dravator.basic.dao.model.response.news.NewsItemBean) item).getTitle());
        }
        // Together with the next check, 17 distinct titles out of 17 rows means every match loaded
        // exactly once, with no page appended twice.
        assertEquals(titles.toString(), 17, new java.util.HashSet<>(titles).size());
        assertEquals(titles.toString(), 17, titles.size());
        assertTrue(texts(window).toString(), texts(window).contains("三号线沿线走访之14"));
        // Back to the top so that the first row is laid out again before it is tapped.
        results.scrollToPosition(0);
        settle();
        tapText(window, "城市轨道交通三号线今日开通运营");
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.dravator.basic.news.detail.NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail page gets the tapped article's id as contentId.
        assertEquals("101", next.getStringExtra("contentId"));

        // Once the box is cleared, the history list shows again with the keyword just searched.
        search.ivClear.performClick(); // clearing the box brings the history back
        settle();
        assertTrue(texts(window).toString(), search.recyclerview.isShown() && texts(search.recyclerview).contains("三号线"));
        // With the box empty, the button acts as 取消 and finishes the screen.
        search.tvSearch.performClick();
        assertTrue("取消 closes the search", search.isFinishing());
    }

    @Test
    public void theMediaSectionListsTheMatchingAccountsAndFollowsOne() throws Exception {
        // The media follow needs a signed-in user; the finally block below clears that user again,
        // because UserManager's instance outlives this test.
        MediaAccountsTest.signIn();
        try {
            // toolType selects which section the search screen searches; here it is the media
            // accounts.
            SearchActivity search = start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                    .putExtra("toolType", "wemedia"));
            search.etSearchkey.setText("交通");
            // performSearch is called directly and reads the keyword from the box.
            search.performSearch();
            idle(60);
            List<String> shown = texts(search.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.contains("交通服务") && !shown.contains("城市发布"));

            // Taps the first 关注 that is shown, which belongs to the only matching account.
            tapText(search.getWindow().getDecorView(), "关注");
            idle(40);
            // Asks the server for user 1's follows over HTTP, so the check covers what the server
            // kept and not only the button's look.
            try (java.io.InputStream in = new java.net.URL(server.url() + "mpapi/api/mp/getFollowMediaList?userId=1").openStream()) {
                assertTrue("the follow is kept", new String(in.readAllBytes(), "UTF-8").contains("交通服务"));
            }
        } finally {
            app.user.UserManager.getInstance().updateUserInfo(null);
        }
    }

    @Test
    public void theRadioTvSectionListsTheMatchingChannelsAndATapOpensOne() throws Exception {
        // toolType "rft" selects the radio and TV section, and type 1 is passed along with it.
        SearchActivity search = start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("toolType", "rft").putExtra("type", 1));
        search.etSearchkey.setText("早间");
        search.performSearch();
        idle(60);
        List<String> shown = texts(search.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("早间新闻") && !shown.contains("城市生活"));

        settle();
        tapText(search.getWindow().getDecorView(), "早间新闻");
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.dravator.basic.rft.activity.RftLiveDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theVideoSectionListsTheMatchingVideosOnly() throws Exception {
        SearchActivity search = start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("toolType", "video"));
        // Because the keyword is in every article and video, only the section's own filter can
        // keep the article out.
        search.etSearchkey.setText("有序推进"); // in the text of every article and video
        search.performSearch();
        idle(60);
        List<String> shown = texts(search.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("视频：滨江夜景灯光秀") && !shown.contains("城市轨道交通三号线今日开通运营"));
    }

    @Test
    public void deletingAKeptKeywordRemovesThatOne() throws Exception {
        // Two kept keywords saved under the news section's history key before the screen reads its
        // history at start.
        bh.SearchHistoryStore.saveList(RuntimeEnvironment.getApplication(), "HISTOTY_news",
                new java.util.ArrayList<>(java.util.Arrays.asList("轨道", "秋粮")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("toolType", "news");
        SearchActivity search = start(SearchActivity.class, intent);
        settle();

        // texts and findText go in layout order, so the first × found is the one on 轨道's row.
        tapText(search.getWindow().getDecorView(), "×"); // the first row's delete mark
        assertEquals(java.util.Collections.singletonList("秋粮"), search.historyList);
        // The stored list matches the one on screen, so the delete is saved as well as shown.
        assertEquals(search.historyList, bh.SearchHistoryStore.getList(search, "HISTOTY_news"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp") // a phone's screen: the box and its button beside the results
    public void tappingAHotWordSearchesIt() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HotSearchActivity.class)
                .putExtra("toolType", "news");
        // the user works the screen by touch (a search clears the box's focus without it coming back)
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        HotSearchActivity search = start(HotSearchActivity.class, intent);
        List<String> shown = texts(search.getWindow().getDecorView());
        // The hot words come from the server and show once the screen has started.
        assertTrue(shown.toString(), shown.contains("秋粮"));

        settle();
        // A tap on a hot word runs its search; the next check finds an article that has the word
        // in its title.
        tapText(search.getWindow().getDecorView(), "秋粮");
        idle(80);

        shown = texts(search.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("全市秋粮收购进度过半"));

        // another keyword is searched from the box beside the results
        settle();
        assertTrue("the box and its button show", onScreenAfterScroll(search.etSearchkey) && onScreenAfterScroll(search.tvSearch));
        assertTrue("the results take the room the box leaves", search.flBodySearch.getHeight() > search.getWindow().getDecorView().getHeight() * 2 / 3);
        search.etSearchkey.setText("轨道");
        // On this screen the button runs a search of the typed keyword, replacing the hot word's
        // results.
        search.tvSearch.performClick();
        idle(80);
        shown = texts(search.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("城市轨道交通三号线今日开通运营"));
    }

    @Test
    public void keywordSuggestionsAreShownAndATapHandsTheKeywordToTheHost() throws Exception {
        SearchKeywordFragment suggestions = SearchKeywordFragment.newInstance("秋粮");
        List<String> picked = new ArrayList<>();
        // Each keyword handed to the host is added to picked, so the last check sees exactly what
        // was passed and how many times.
        suggestions.setAuxiliaryClickListener(picked::add);
        host(suggestions);

        assertTrue(texts(suggestions.getView()).toString(), texts(suggestions.getView()).contains("全市秋粮收购进度过半"));
        settle();
        tapText(suggestions.getView(), "全市秋粮收购进度过半");
        assertEquals(List.of("全市秋粮收购进度过半"), picked);
    }

    @Test
    public void keywordSuggestionsThatCannotBeFetchedShowTheNetworkError() throws Exception {
        // The server stops before the fragment is hosted, so its first request fails while the
        // device still counts as online.
        server.stop(); // the network drops
        SearchKeywordFragment suggestions = SearchKeywordFragment.newInstance("秋粮");
        host(suggestions);
        assertEquals(com.dravator.basic.common.widget.EmptyLayout.NETWORK_ERROR, suggestions.emptyLayout.getErrorType());
    }

    @Test
    public void departmentSearchListsDepartmentsAndATapOpensTheDetailPage() throws Exception {
        SearchDeptFragment depts = SearchDeptFragment.newInstance("卫生");
        host(depts);

        List<String> shown = texts(depts.getView());
        assertTrue(shown.toString(), shown.contains("卫生健康委"));
        assertTrue(shown.toString(), !shown.contains("人力资源社会保障局"));
        settle();
        tapText(depts.getView(), "卫生健康委");
        // idle(10) lets about a quarter second pass for the tap to start the page.
        idle(10);
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the detail page opens", next);
        // The page is checked by class name as a string.
        assertEquals("com.dravator.basic.main.guide.UrlActivity", next.getComponent().getClassName());
    }

    @Test
    public void searchingTheServiceListShowsTheMatchingServicesAndASwipeOrPullThereEndsAtOnce() throws Exception {
        ArrayList<ServiceBean> services = new ArrayList<>();
        for (String name : List.of("公积金查询", "违章查询")) {
            // Each service is built from JSON with Gson, with a name, type 1 and a URL on the
            // local server.
            services.add(new Gson().fromJson("{\"servicename\":\"" + name + "\",\"type\":1,\"url\":\"" + server.url() + "h5/s\"}", ServiceBean.class));
        }
        Bundle extras = new Bundle();
        // The whole list is handed over in the extras under KEY_DATA, and the screen searches
        // within that list.
        extras.putParcelableArrayList("KEY_DATA", services);
        LocalSearchActivity search = start(LocalSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocalSearchActivity.class).putExtras(extras));
        View root = search.getWindow().getDecorView();
        ((EditText) root.findViewById(com.dravator.basic.main.R.id.et_search)).setText("公积金");
        root.findViewById(com.dravator.basic.main.R.id.tv_search).performClick();
        idle(10);

        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains("公积金查询"));
        assertTrue(shown.toString(), !shown.contains("违章查询"));

        // With all matches already shown, neither the swipe nor the pull may leave a load running,
        // so the state goes back to None.
        swipeToTheEnd(search.recyclerView); // the matches come whole: a swipe up and a pull end at once
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, search.refreshLayout.getState());
        CommunityTest.pull(search.recyclerView);
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, search.refreshLayout.getState());
    }

    @Test
    public void aKeywordSearchedOnTheHotWordScreenIsRecordedOnce() throws Exception {
        HotSearchActivity search = start(HotSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), HotSearchActivity.class)
                .putExtra("toolType", "news"));
        search.etSearchkey.setText("轨道");
        search.performSearch();
        idle(40);
        // Counts the UserAction log lines for this keyword; exactly one means the search is logged
        // once and not again by the screen's own steps.
        long recorded = org.robolectric.shadows.ShadowLog.getLogsForTag("UserAction").stream()
                .filter(item -> "search keyword=轨道".equals(item.msg)).count();
        assertEquals(1, recorded);
    }

    @Test
    public void withoutANetworkASearchLeavesTheButtonUsable() throws Exception {
        SearchActivity search = start(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("toolType", "news"));
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Empty capabilities take the internet away from the active network, undoing what online()
        // set.
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), org.robolectric.shadows.ShadowNetworkCapabilities.newInstance());
        search.etSearchkey.setText("交通");
        search.performSearch();
        idle(10);
        // Even though the search cannot reach the network, the button must stay enabled.
        assertTrue("the button can still be tapped", search.tvSearch.isEnabled());
    }
}
