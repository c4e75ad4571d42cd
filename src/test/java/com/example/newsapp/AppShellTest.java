/*
 * The app shell's cross-cutting jobs against the server stand-in: the start-up pop-up, floating
 * entry and advert and the update offer the site info names, a push that reaches the
 * registered service and whose notification opens what it announces, links that open their
 * page or content, the web screen, points for an action of a signed-in user,
 * sharing through the system share sheet or to WeChat or copying the link, counted with points,
 * a playing audio kept in a floating bar over the next screen, a partner (mall) link
 * opened signed in, or the login first, a tab's image that opens its mini program in the
 * runtime stand-in, and a sign-in while the shell is open, which reloads the profile and
 * ties the customer-service chat to the user, and the sign-out that ends it.
 */
package com.example.newsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import com.dravator.basic.core.o2o.O2OClientActivity;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.events.VideoShareEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.guide.SplashActivity;
import com.dravator.basic.main.guide.UrlActivity;
import com.dravator.basic.main.service.GeTuiIntentService;
import com.dravator.basic.news.detail.AudioDetailActivity;
import com.dravator.basic.news.detail.NewsDetailActivity;
import com.dravator.basic.news.detail.TopicDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.link.DeepLinkRouter;
import app.support.NavigationHelper;
import app.user.UserManager;
import ui.VideoPlayerHelper;
import ui.VideoPlayerManager;

@RunWith(RobolectricTestRunner.class)
public class AppShellTest extends StandInTest {

    /** The main screens this test opened; closed after it, so that they take no later events. */
    private final List<ActivityController<MainActivity>> mains = new ArrayList<>();

    /**
     * Runs after every test, whether it passed or failed; each main screen is taken through pause,
     * stop and destroy in Android's order, then the user is signed out and the player cleared so a
     * sign-in or a playing audio does not reach the next test.
     */
    @After
    public void closeSignOutAndStopPlaying() {
        for (ActivityController<MainActivity> main : mains) {
            main.pause().stop().destroy();
        }
        UserManager.getInstance().updateUserInfo(null);
        VideoPlayerManager.clear();
    }

    /** Signs in as the stand-in's user 1 (phone bound), as a finished login leaves the app. */
    private static void signIn() {
        // Only these fields are set; id "1" is the user the sign-in test later expects in the chat
        // log line "chat for user 1".
        UserInfoBean user = new UserInfoBean();
        user.setId("1");
        user.setPhone("13800000001");
        user.setUs("token-1");
        user.setIntegral("120");
        // The same call with null, in the @After method, signs the user out again.
        UserManager.getInstance().updateUserInfo(user);
    }

    /** Starts the activity the splash hands on to for intent, and returns it. */
    private MainActivity throughSplash(Intent intent) throws Exception {
        // The splash is set up and idled 40 rounds so it has time to start its next screen; that
        // intent is then used to build the main screen, as Android would.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        idle(40);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash hands on", next);
        // Kept in mains so the @After method destroys it even when the test fails.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        mains.add(main);
        // 80 rounds let the main screen's start-up loading settle before the test looks at it.
        idle(80);
        return main.get();
    }

    private MainActivity launch() throws Exception {
        // The launcher intent from the manifest, so the test starts where a tap on the app icon
        // would.
        Context app = RuntimeEnvironment.getApplication();
        return throughSplash(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** The screen started last, from the activity or without one (ARouter's own context). */
    private static Intent nextStarted(Activity from) {
        // The application's record is checked first because screens opened through ARouter without
        // an activity start from the application context; each call takes one intent away, so
        // repeated calls go through everything that was started.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next != null ? next : Shadows.shadowOf(from).getNextStartedActivity();
    }

    private static Dialog shownDialogWith(Activity owner, String text) {
        // A dialog with no owner activity matches as well; the first showing dialog whose window
        // contains the text is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && (dialog.getOwnerActivity() == owner || dialog.getOwnerActivity() == null)
                    && findText(dialog.getWindow().getDecorView(), text) != null) {
                return dialog;
            }
        }
        // Failing here, instead of returning null, lets callers use the dialog without a null
        // check.
        throw new AssertionError("no dialog shows " + text);
    }

    private static WebBean webBeanOf(Intent intent) {
        assertNotNull("a screen was opened", intent);
        // Only the web screen is accepted; its page arrives in the "web_bean" extra, the key
        // LinkRouter also writes.
        assertEquals(UrlActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getParcelableExtra("web_bean");
    }

    @Test
    public void theSitesStartUpAdvertShowsOnTheNextStartAndATapOpensIt() throws Exception {
        // The first launch lets the app fetch and keep the site's start-up advert; only the second
        // splash, built by hand below, is expected to show it.
        launch();
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        View ad = splash.findViewById(com.dravator.basic.main.R.id.iv_splash_ad);
        assertEquals(View.VISIBLE, ad.getVisibility());

        ad.performClick();
        idle(20);
        Intent opened = Shadows.shadowOf(splash).getNextStartedActivity(); // the last started: over the main screen
        assertEquals(com.dravator.basic.news.live.AdDetailActivity.class.getName(), opened.getComponent().getClassName());
        com.dravator.basic.dao.model.response.live.ADDetailResponse shown = opened.getParcelableExtra("ADDetailResponse");
        // The advert screen must receive the advert's details, whose image is the server's
        // img/ad1.png.
        assertTrue(shown.getImgUrl(), shown.getImgUrl().endsWith("img/ad1.png"));
        // The next intent taken is the MainActivity the splash started before the advert, which
        // shows the advert opened on top of the main screen.
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchShowsTheSitesPopUpAndFloatingEntryWhichOpenTheirPages() throws Exception {
        MainActivity main = launch();
        // 300 ms of main-looper time lets posted and delayed work run, so the pop-up dialog and
        // the floating entry appear.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertTrue(texts(main.getWindow().getDecorView()).contains("问卷：您对公交线路的建议"));
        Dialog pop = shownDialogWith(main, "全市文明城市创建倡议书");
        tapText(pop.getWindow().getDecorView(), "查看详情");
        idle(40);
        // The pop-up's detail button opens the web screen on the server's h5/pop page, and the
        // pop-up closes.
        assertEquals(server.url() + "h5/pop", webBeanOf(nextStarted(main)).getUrl());
        assertTrue(!pop.isShowing());

        // The floating entry is found by its text on the main window and opens h5/float.
        tapText(main.getWindow().getDecorView(), "问卷：您对公交线路的建议");
        assertEquals(server.url() + "h5/float", webBeanOf(nextStarted(main)).getUrl());
    }

    @Test
    public void launchOffersTheNewerVersionAndUpdateDownloadsIt() throws Exception {
        MainActivity main = launch();

        // The update offer is found by the release notes the server sends; it is a framework
        // AlertDialog, unlike the androidx share panel, and its positive button starts the
        // download.
        Dialog offer = shownDialogWith(main, "新增夜间模式，修复已知问题");
        ((android.app.AlertDialog) offer).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(2);
        Intent download = nextStarted(main);
        // The download is a VIEW intent whose data is the APK address on the server,
        // files/app-5.2.0.apk.
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(Uri.parse(server.url() + "files/app-5.2.0.apk"), download.getData());
    }

    @Test
    public void aPushReachesTheRegisteredServiceAndOpensWhatItAnnounces() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = launch();
        // One second of looper time lets the app start its push service; the started service
        // intent is reused below so each push arrives as the app registered it.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent registered = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("the push service is registered", registered);
        assertNotNull("and declared", app.getPackageManager().resolveService(registered, 0));
        // The empty payload goes first; exactly one notification must follow, the one for the
        // topic with id 110 and contentType 6.
        for (String payload : new String[]{"", "{\"title\":\"街巷更新专题\",\"content\":\"专题上线\","
                + "\"custom\":{\"id\":\"110\",\"contentType\":6}}"}) {
            Robolectric.buildService(GeTuiIntentService.class, new Intent(registered)
                    .putExtra("payload", payload.getBytes(StandardCharsets.UTF_8))).create().startCommand(0, 1);
        }

        List<Notification> shown = Shadows.shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals("none for the empty message", 1, shown.size());
        // Destroying the main screen and draining what it started means the screens found later
        // come only from the notification's tap.
        mains.remove(0).pause().stop().destroy(); // the user has left the app
        while (nextStarted(main) != null) {
            // what the main screen started before
        }
        // The notification's content intent is a PendingIntent; the intent saved in it opens the
        // splash, as a tap would.
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent()).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the kept start-up advert
        idle(40);
        ActivityController<MainActivity> tapped = Robolectric.buildActivity(MainActivity.class, nextStarted(splash)).setup();
        mains.add(tapped);
        idle(80);

        // The main screen, opened with the push's extras, must go on to open the topic named by
        // the payload's custom id.
        Intent topic = nextStarted(tapped.get());
        assertNotNull("the topic opens", topic);
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("110", topic.getStringExtra("contentId"));
    }

    @Test
    public void aWebpageSchemeLinkStartsTheAppOnThatPage() throws Exception {
        String page = server.url() + "h5/agreement";
        // The page address is URL-encoded so its own ':' and '/' stay inside the single url query
        // value.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hogeapp://com.example.newsapp/webpage_hogeapp?url="
                + URLEncoder.encode(page, "UTF-8")));
        // Resolving the link through the manifest proves the splash is declared for this scheme
        // and host.
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);

        assertEquals(page, webBeanOf(nextStarted(throughSplash(link))).getUrl());
    }

    @Test
    public void anArticleLinkOpensTheArticleAndAnAudioGivenByIdPlays() throws Exception {
        MainActivity main = launch();

        // handleLink must report that it handled the link; with contentType 1 the next screen must
        // be NewsDetailActivity for item 104.
        assertTrue(DeepLinkRouter.Companion.handleLink(main, server.url() + "h5/news/104?_xhOutLink=xh&id=104&contentType=1"));
        idle(4);
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, nextStarted(main)).setup().get();
        idle(60);
        assertEquals("社区食堂开进十个街道", article.titleTv.getText().toString());

        NavigationHelper.openNewsDetail(main, "109", 5, 0, null); // a push or link names the audio by id only
        AudioDetailActivity audio = Robolectric.buildActivity(AudioDetailActivity.class, nextStarted(main)).setup().get();
        idle(60);
        // The player's texts go into the failure message, so a wrong title shows what was shown
        // instead.
        assertTrue(texts(audio.audioPlayer).toString(), texts(audio.audioPlayer).contains("早间新闻播报"));
        assertTrue("the audio plays", audio.audioPlayer.isInPlayingState());
    }

    @Test
    public void anH5LinkOpensItsPageInTheApp() throws Exception {
        String page = server.url() + "h5/agreement";
        // The same page as in the scheme-link test, here carried as the redirect_url of the second
        // link form.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("examplemedia-app-id://h5?redirect_url=" + URLEncoder.encode(page, "UTF-8")));
        MainActivity main = throughSplash(link);

        assertEquals(page, webBeanOf(nextStarted(main)).getUrl());
    }

    @Test
    public void aLinkToAnOutsidePageOpensNoWebScreen() throws Exception {
        MainActivity main = launch();
        // The empty loop drains what the launch started, so any intent found below comes from the
        // links.
        while (nextStarted(main) != null) {
        }
        String page = URLEncoder.encode("https://elsewhere.example/page", "UTF-8");
        // The same outside address is tried in each of the three link forms; none may open the web
        // screen, though another screen, or none, may start.
        for (String link : Arrays.asList("examplemedia-app-id://h5?redirect_url=" + page,
                "hogeapp://com.example.newsapp/webpage_hogeapp?url=" + page, "examplemedia-app-id:///open?url=" + page)) {
            main.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            // handleLaunchIntent is called directly on the running main screen after its intent is
            // replaced, as when the app is already open.
            main.handleLaunchIntent();
            idle(4);

            Intent next = nextStarted(main);
            assertTrue(link, next == null || !UrlActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void onlyTheAppsOwnPagesSendRequestsAndFilesThroughTheBridge() throws Exception {
        UrlActivity web = start(UrlActivity.class, new Intent(RuntimeEnvironment.getApplication(), UrlActivity.class)
                .putExtra("web_bean", new WebBean(4, "用户协议", server.url() + "h5/agreement")));
        jsbridge.SmartWebViewJavascriptBridge pageBridge = web.getUrlFragment().bridge;
        // uploadFile is reached by reflection, looked up by name and its declared parameter types,
        // and made accessible before it is invoked.
        java.lang.reflect.Method upload = pageBridge.getClass().getDeclaredMethod("uploadFile", String.class, bridge.JsCallback.class);
        upload.setAccessible(true);
        java.io.File file = java.io.File.createTempFile("pick", ".jpg");
        // Both calls target the server itself; params is a JSON string nested inside the JSON
        // request.
        String request = "{\"url\":\"" + server.url() + "h5/agreement\",\"method\":\"get\",\"params\":\"{}\"}";
        String send = "{\"url\":\"" + server.url() + "mpapi/api/mp/paipai/uploadFile\",\"data\":{\"file\":\"" + file + "\"}}";
        List<String> answers = new ArrayList<>();

        pageBridge.requestApi(request, answers::add);
        upload.invoke(pageBridge, send, (bridge.JsCallback) answers::add);
        idle(40);
        // Two answers: one for the request and one for the upload, both made while the app's own
        // page is loaded.
        assertEquals("the app's page is answered", 2, answers.size());

        // With an outside page loaded, the same two calls must get no answer, so the count stays
        // at 2.
        web.getUrlFragment().webView.loadUrl("https://elsewhere.example/page");
        pageBridge.requestApi(request, answers::add);
        upload.invoke(pageBridge, send, (bridge.JsCallback) answers::add);
        idle(40);
        assertEquals("an outside page is not", 2, answers.size());
    }

    @Test
    public void theWebScreenShowsThePageWithItsTitle() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UrlActivity.class)
                .putExtra("web_bean", new WebBean(4, "用户协议", server.url() + "h5/agreement"));
        UrlActivity web = start(UrlActivity.class, intent);

        assertTrue(texts(web.getWindow().getDecorView()).toString(),
                texts(web.getWindow().getDecorView()).contains("用户协议"));
        // Besides the title in the screen's texts, the web view must hold exactly the address
        // given in the WebBean.
        assertEquals(server.url() + "h5/agreement", web.getUrlFragment().webView.getUrl());
    }

    @Test
    public void aPlayingAudioFloatsOverTheNextScreenUntilClosed() throws Exception {
        MainActivity main = launch();
        NewsArticleBean article = new NewsArticleBean();
        article.setTitle("早间新闻广播");
        // The audio item is built by hand with type 5, the type used to open the audio page by id,
        // and an MP3 on the server; handing the player to VideoPlayerHelper is what lets later
        // screens show it.
        article.setMoVideoPath(server.url() + "files/radio.mp3");
        NewsItemBean item = new NewsItemBean("105", 5);
        item.setArticleBean(article);
        ListAudioPlayer player = new ListAudioPlayer(main);
        player.setUp(new ArrayList<>(Collections.singletonList(item)), true, 0);
        VideoPlayerHelper.getInstance().setAudioPlayer(player);

        UrlActivity next = start(UrlActivity.class, new Intent(main, UrlActivity.class)
                .putExtra("web_bean", new WebBean(4, "用户协议", server.url() + "h5/agreement")));
        // 100 ms of looper time lets the new screen add the floating bar.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View screen = next.getWindow().getDecorView();
        assertTrue(texts(screen).toString(), texts(screen).contains("早间新闻广播"));

        // The title must be gone straight after the click, with no idling in between.
        screen.findViewById(com.dravator.basic.core.R.id.iv_audio_close).performClick();
        assertTrue(texts(screen).toString(), !texts(screen).contains("早间新闻广播"));
    }

    @Test
    public void theMiniPlayerLeftByTheAudioPageClosesFromItsCloseButton() throws Exception {
        MainActivity main = launch();
        NavigationHelper.openNewsDetail(main, "109", 5, 0, null);
        // The audio page is set up but not destroyed, so its player is still there when the web
        // screen opens.
        Robolectric.buildActivity(AudioDetailActivity.class, nextStarted(main)).setup();
        idle(60);

        UrlActivity next = start(UrlActivity.class, new Intent(main, UrlActivity.class)
                .putExtra("web_bean", new WebBean(4, "用户协议", server.url() + "h5/agreement")));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View screen = next.getWindow().getDecorView();
        assertTrue(texts(screen).toString(), texts(screen).contains("早间新闻播报"));
        View close = screen.findViewById(com.dravator.basic.core.R.id.iv_audio_close);
        // A width above zero checks that the button was laid out and not only marked visible.
        assertTrue("the close button shows", close.isShown() && close.getWidth() > 0);

        close.performClick();
        assertTrue(texts(screen).toString(), !texts(screen).contains("早间新闻播报"));

        // A third screen checks that a closed bar is not shown again.
        UrlActivity after = start(UrlActivity.class, new Intent(main, UrlActivity.class)
                .putExtra("web_bean", new WebBean(4, "用户协议", server.url() + "h5/agreement")));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View nextScreen = after.getWindow().getDecorView();
        assertTrue("closed, it stays closed: " + texts(nextScreen), !texts(nextScreen).contains("早间新闻播报"));
    }

    @Test
    public void readingWhileSignedInEarnsPointsAndSaysSo() throws Exception {
        signIn();
        launch();

        // The event names content 101; the expected toast is the one the app shows for one point
        // added.
        EventBus.getDefault().post(new AddIntegralEvent("101", 1, 0));
        idle(40);

        assertEquals("积分 +1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingAVideoOffersTheSystemShareSheetWithTitleAndLink() throws Exception {
        MainActivity main = launch();
        NewsArticleBean article = new NewsArticleBean();
        article.setId("105");
        article.setTitle("视频：滨江夜景灯光秀");
        article.setUrl(server.url() + "h5/news/105");
        NewsItemBean item = new NewsItemBean("105", 1);
        item.setArticleBean(article);

        // Posting the event opens the share panel titled with the article's title; its first entry
        // must be the app's system-share label.
        EventBus.getDefault().post(new VideoShareEvent(101, item));
        AlertDialog panel = (AlertDialog) shownDialogWith(main, "视频：滨江夜景灯光秀");
        ListView platforms = panel.getListView();
        assertEquals(main.getString(com.dravator.basic.core.R.string.share_panel_share), platforms.getAdapter().getItem(0).toString());
        // Clicking the first entry performs the system share.
        platforms.performItemClick(platforms.getChildAt(0), 0, 0);

        Intent chooser = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the title, a newline, then the article's link.
        assertEquals("视频：滨江夜景灯光秀\n" + server.url() + "h5/news/105", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sharingAnArticleToWeChatCountsTheShareAndEarnsPoints() throws Exception {
        signIn();
        MainActivity main = launch();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package named com.tencent.mm makes WeChat count as installed; QQ stays
        // uninstalled, which the QQ step below relies on.
        Shadows.shadowOf(main.getPackageManager()).installPackage(weChat);
        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, new Intent(main, NewsDetailActivity.class)
                .putExtra("contentId", "101").putExtra("contentType", 1)).setup().get();
        idle(60);
        // The server's share count is read before and after each action, so every step is checked
        // by its own increase.
        int before = shareCount("101");
        article.detailFragment.jsBridgeCopyShareUrl(); // the page's own copy-link button
        idle(40);
        assertEquals("the copied link is counted", before + 1, shareCount("101"));

        article.shareBtn.performClick();
        pick(shownDialogWith(article, "城市轨道交通三号线今日开通运营"), "微信");
        idle(40);

        Intent sent = nextStarted(article);
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("城市轨道交通三号线今日开通运营", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text ends with the detail's address as loaded from the server's json/news/101.json;
        // then the share count and the points toast are checked.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT), sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.url() + "json/news/101.json"));
        assertTrue("the share is counted", shareCount("101") > before);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("积分 +"));

        article.shareBtn.performClick();
        pick(shownDialogWith(article, "城市轨道交通三号线今日开通运营"), "QQ");
        // With QQ not installed, the pick shows a toast instead of sending anything.
        assertEquals("没有安装应用", ShadowToast.getTextOfLatestToast());

        int shared = shareCount("101");
        article.shareBtn.performClick();
        pick(shownDialogWith(article, "城市轨道交通三号线今日开通运营"), "复制链接");
        idle(40);
        assertEquals("the panel's copied link is counted too", shared + 1, shareCount("101"));
    }

    /** Picks the entry of the share panel that says label. */
    private static void pick(Dialog panel, String label) {
        // The panel is an androidx AlertDialog list; entries are matched on their adapter item's
        // toString.
        ListView entries = ((AlertDialog) panel).getListView();
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            if (label.equals(entries.getAdapter().getItem(i).toString())) {
                entries.performItemClick(entries.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("the panel offers no " + label);
    }

    /** The share count the stand-in keeps for a news item. */
    private int shareCount(String id) throws Exception {
        // The count comes from the server's content-detail JSON; a reply without shareCount counts
        // as 0.
        try (java.io.InputStream in = new java.net.URL(server.url() + "contentapi/api/content/getContentDetail?contentId=" + id).openStream()) {
            com.google.gson.JsonElement count = com.google.gson.JsonParser.parseString(
                    new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("shareCount");
            return count == null ? 0 : count.getAsInt();
        }
    }

    /** What the stand-in of the outside SDK logged under tag, in order. */
    private static List<String> reports(String tag) {
        List<String> messages = new ArrayList<>();
        // ShadowLog keeps the log calls made under the tag in call order; only their messages are
        // returned.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void signingInWithTheShellOpenReloadsTheProfileAndTiesTheServiceChatToTheUser() throws Exception {
        launch();
        // Signing in after the launch and then posting LoginSuccessEvent reproduces a login
        // finished while the shell is open.
        signIn();

        EventBus.getDefault().post(new LoginSuccessEvent("1"));
        idle(40);

        // The reload replaces the local user with the server's profile, which carries the username
        // the assertion checks.
        assertEquals("张三", UserManager.getInstance().getOrCreateUserInfo().getUsername());
        List<String> chat = reports("Unicorn");
        // The last two chat log lines must be the previous chat ending, then a chat opened for
        // user 1, in that order.
        assertEquals(Arrays.asList("chat ended", "chat for user 1"), chat.subList(chat.size() - 2, chat.size()));

        // Signing out is a null user followed by the event with no id, after which the chat's last
        // log line must be its end.
        UserManager.getInstance().updateUserInfo(null);
        EventBus.getDefault().post(new LoginSuccessEvent(null));
        idle(4);
        assertEquals("chat ended", reports("Unicorn").get(reports("Unicorn").size() - 1));
    }

    @Test
    public void theJobTabsImageOpensTheJobsMiniProgram() throws Exception {
        ChannelBean channel = new ChannelBean();
        channel.setName("就业");
        // The fragment is made through its ARouter path with only a channel name set and hosted in
        // a plain AppCompatActivity, so no main screen is involved.
        Fragment page = (Fragment) ARouter.getInstance().build("/main/JobFragment").withParcelable("channel", channel).navigation();
        Robolectric.buildActivity(AppCompatActivity.class).setup().get()
                .getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        page.getView().findViewById(com.dravator.basic.main.R.id.image_view).performClick();

        // Exactly one line must be logged under the DCUniMPSDK tag: the open call with the id the
        // fragment names.
        assertEquals(Collections.singletonList("openUniMP YOUR_UNI_APP_ID"), reports("DCUniMPSDK"));
    }

    @Test
    public void theSmartCommunityPageHostedWithoutAChannelOpensItsProgramsHomePage() throws Exception {
        // No channel is passed at all, which is the case the test's name describes.
        Fragment page = (Fragment) ARouter.getInstance().build("/main/SmartCommunityFragment").navigation();
        Robolectric.buildActivity(AppCompatActivity.class).setup().get()
                .getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        page.getView().findViewById(com.dravator.basic.main.R.id.im_pic).performClick();

        assertEquals(Collections.singletonList("openUniMP YOUR_COMMUNITY_UNIAPP_ID"), reports("DCUniMPSDK"));
    }

    @Test
    public void aMallLinkOpensThePartnerPageSignedIn() throws Exception {
        // ARouter starts context-less routes from the Application it was started with, which is
        // that of the first test in this JVM; the app has but one, so it is this test's here.
        Field appOfRouter = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        // mContext is static, so set(null, ...) changes it for the whole JVM; setAccessible allows
        // the write through reflection.
        appOfRouter.setAccessible(true);
        appOfRouter.set(null, RuntimeEnvironment.getApplication());
        signIn();
        MainActivity main = launch();

        // Signed in, the mall address must open O2OClientActivity, whose extras carry the server's
        // h5/o2o address; the next test covers the guest case.
        assertTrue(DeepLinkRouter.Companion.handleLink(main, "https://mall.example/shop/index"));
        idle(60);

        Intent client = nextStarted(main);
        assertNotNull(client);
        assertEquals(O2OClientActivity.class.getName(), client.getComponent().getClassName());
        assertTrue(String.valueOf(client.getExtras()), String.valueOf(client.getExtras()).contains(server.url() + "h5/o2o"));

        // a phone link in the page goes to the phone app
        O2OClientActivity page = Robolectric.buildActivity(O2OClientActivity.class, client).setup().get();
        // The page's web view is taken from the ClientFragment the activity hosts.
        android.webkit.WebView web = page.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof di.ClientFragment).map(f -> ((di.ClientFragment) f).getWebView()).findFirst().get();
        // A hand-built request for a tel: link: main frame, with a user gesture, GET and no
        // headers.
        android.webkit.WebResourceRequest tel = new android.webkit.WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("tel:10086"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        // true means the client handled the link itself instead of loading it; the intent it
        // started must carry the same tel: URI.
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, tel));
        assertEquals(Uri.parse("tel:10086"), nextStarted(page).getData());
    }

    @Test
    public void aMallLinkAsksAGuestToLogInFirst() throws Exception {
        MainActivity main = launch();

        assertTrue(DeepLinkRouter.Companion.handleLink(main, "https://mall.example/shop/index"));
        idle(4);

        Intent next = nextStarted(main);
        assertNotNull(next);
        // The login screen is recognised by "Login" in its class name.
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().contains("Login"));
    }
}
