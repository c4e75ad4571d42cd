/*
 * Media accounts against the server stand-in: the media-account home with its recommended
 * strip and news tabs, finding and following accounts, the accounts I follow, an
 * account's profile page, a media article, the questions and private letters
 * of an account, and swiping an account's short videos.
 */
package com.example.newsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.dao.model.params.subscribe.CreateMessageParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.subscribe.activity.MediaDetailActivity;
import com.dravator.basic.subscribe.activity.MediaFollowActivity;
import com.dravator.basic.subscribe.activity.MediaNewsDetailActivity;
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity;
import com.dravator.basic.subscribe.activity.MediaVideoDetailActivity;
import com.dravator.basic.subscribe.activity.InputQuestionActivity;
import com.dravator.basic.subscribe.activity.QuestionDetailActivity;
import com.dravator.basic.subscribe.activity.SendAndReplyMsgActivity;
import com.dravator.basic.subscribe.activity.PrivateLettersDetailActivity;
import com.dravator.basic.main.fragment.UrlFragment;
import com.dravator.basic.subscribe.activity.SubscribeMoreActivity;
import com.dravator.basic.subscribe.fragment.QueryQuestionByMediaFragment;
import com.dravator.basic.subscribe.fragment.ServicePrivateLettersFragment;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaListBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.api.SubscribeApi;
import app.support.NavigationHelper;
import app.user.UserManager;
import util.ClickUtils;

/**
 * Robolectric tests that open the subscription and media-account screens through ARouter routes,
 * NavigationHelper or direct builds, act on them with taps and clicks, and then check both what
 * the screens show and what the server answers afterwards. signIn makes user 1 the current
 * UserManager user, and signOut clears it after every test, so a test that needs an account calls
 * signIn first. startNext polls the started-activity queues and builds the requested screen, which
 * lets a test chain one screen into the next. read fetches a server path so a test can see a
 * change the app posted. idle, texts, findText, tapText, start and server are inherited from
 * StandInTest.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaAccountsTest extends StandInTest {

    /** Signs in user 1 of the stand-in (张三), who follows accounts 201 and 203. */
    static void signIn() {
        // The id "1" is the userId that the tests later pass in server paths such as
        // getFollowMediaList?userId=1, so state the app posts for this user can be read back.
        UserInfoBean user = new UserInfoBean();
        user.setId("1");
        user.setPhone("13800000001");
        user.setUs("stand-in");
        // updateUserInfo makes this bean the signed-in user that the app code under test reads
        // through UserManager.
        UserManager.getInstance().updateUserInfo(user);
    }

    @After
    public void signOut() {
        // Passing null signs the user out; UserManager is reached through getInstance, so without
        // this the user set by signIn would still be signed in for the next test.
        UserManager.getInstance().updateUserInfo(null);
    }

    /** Shows the fragment in a plain activity, as a tab page shows it, and lets its requests land. */
    static AppCompatActivity show(Fragment fragment) throws InterruptedException {
        ClickUtils.clear(); // the clock starts again with each test, the last tap's time does not
        // setup() takes the activity through create, start and resume, so the fragment is
        // committed into a live, visible window.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow adds the fragment at once into the content frame, so its view exists before
        // idle lets its network replies arrive.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // idle(80) gives the fragment's first requests time to land before the caller inspects its
        // views.
        idle(80);
        return host;
    }

    /** What the stand-in answers on path now (to read what the app changed there). */
    String read(String path) throws Exception {
        // The URL is opened outside the app, so the assertion checks what the server now holds
        // rather than what a screen shows; try-with-resources closes the stream.
        try (InputStream in = new URL(server.url() + path).openStream()) {
            // The whole body is decoded as UTF-8 so the Chinese texts the tests look for match in
            // contains checks.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Waits for the screen a route or tap asked for and builds it. Each round idles one step and
     * then reads the application's queue of started intents and, when from is given, that
     * activity's own queue. It fails if no intent turns up or the started component is not of
     * type; otherwise the caught intent goes to the inherited start, which returns the activity
     * the test then drives.
     */
    static <T extends Activity> T startNext(Activity from, Class<T> type) throws InterruptedException {
        Intent next = null;
        // Stops at the first intent found, or after 40 rounds of idle(1) each.
        for (int i = 0; i < 40 && next == null; i++) {
            idle(1);
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Callers pass null when they routed with the application context; then only the
            // application's queue is read.
            if (next == null && from != null) {
                next = Shadows.shadowOf(from).getNextStartedActivity();
            }
        }
        assertNotNull("a screen is started", next);
        // Class names are compared because the intent carries only a component name, not the class
        // object.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** Opens an account's page the way NavigationHelper.openMediaDetail routes it. */
    static MediaDetailActivity openAccount(String mediaId) throws InterruptedException {
        // Under Robolectric, navigation with the application context only records the started
        // intent, with mediaId as a string extra; startNext then builds MediaDetailActivity from
        // it.
        ARouter.getInstance().build(NavigationHelper.ROUTE_MEDIA_DETAIL).withString("mediaId", mediaId)
                .navigation(RuntimeEnvironment.getApplication());
        return startNext(null, MediaDetailActivity.class);
    }

    /** The tab page of the given type the account page shows. */
    static <F extends Fragment> F page(MediaDetailActivity detail, Class<F> type) {
        // Only the activity's top-level fragments are searched and the first match is returned, so
        // a page nested in another fragment's child manager is not found.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void openingTheMediaTabShowsTheRecommendedAccounts() throws Exception {
        // Without a context, ARouter's navigation on a fragment route returns the fragment
        // instance instead of starting a screen, which the cast relies on.
        Fragment media = (Fragment) ARouter.getInstance().build("/subscribe/mediaFragment").navigation();
        AppCompatActivity host = show(media);

        // The collected texts only serve as the failure message.
        List<String> shown = texts(host.getWindow().getDecorView());
        // Under the 360x640 dp screen from @Config, getGlobalVisibleRect is true only if the
        // card's view has a non-empty area inside the window.
        View card = findText(host.getWindow().getDecorView(), "城市发布");
        assertTrue(shown.toString(), card != null && card.getGlobalVisibleRect(new Rect())); // on screen, not 0 high
    }

    @Test
    public void aMediaGroupListsItsAccountsWithMyFollowState() throws Exception {
        // Signing in makes the follow labels those of user 1.
        signIn();
        ARouter.getInstance().build("/subscribe/subscribeMoreActivity").navigation(RuntimeEnvironment.getApplication());
        SubscribeMoreActivity more = startNext(null, SubscribeMoreActivity.class);
        List<String> shown = texts(more.getWindow().getDecorView());
        // a group is listed under its name
        assertTrue(shown.toString(), shown.contains("政务") && shown.contains("文旅") && !shown.contains("g1"));
        // The text right after an account name in the texts list is taken to be that row's button:
        // 城市发布 must read 已关注 and 交通服务 must read 关注.
        assertTrue(shown.toString(), shown.indexOf("已关注") == shown.indexOf("城市发布") + 1);
        assertTrue(shown.toString(), shown.indexOf("关注") == shown.indexOf("交通服务") + 1);

        tapText(more.getWindow().getDecorView(), "关注");
        // idle(40) lets the follow request reach the server before its follow list is read.
        idle(40);
        assertTrue("the follow is kept", read("mpapi/api/mp/getFollowMediaList?userId=1").contains("交通服务"));
    }

    @Test
    public void aFollowOnTheGroupPageReadsFollowedAndASecondTapUnfollows() throws Exception {
        signIn();
        ARouter.getInstance().build("/subscribe/subscribeMoreActivity").navigation(RuntimeEnvironment.getApplication());
        SubscribeMoreActivity more = startNext(null, SubscribeMoreActivity.class);
        // Climbs from the name's text view through its parents until one contains a btn_subs view;
        // findViewById searches a view and its descendants, so the first such ancestor is the row
        // that holds this account's own button.
        View row = findText(more.getWindow().getDecorView(), "交通服务");
        while (row.findViewById(com.dravator.basic.subscribe.R.id.btn_subs) == null) {
            row = (View) row.getParent();
        }
        android.widget.TextView button = row.findViewById(com.dravator.basic.subscribe.R.id.btn_subs);

        // Two clicks in a row: the first follows and turns the text to 已关注, the second unfollows
        // and turns it back to 关注.
        button.performClick();
        idle(40);
        assertEquals("已关注", button.getText().toString());
        button.performClick();
        idle(40);
        assertEquals("关注", button.getText().toString());
        // The follow list is read after the second click, so only a completed unfollow leaves 交通服务
        // out.
        assertFalse("the unfollow is kept", read("mpapi/api/mp/getFollowMediaList?userId=1").contains("交通服务"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void followingAnAccountFoundByKeyword() throws Exception {
        signIn();
        ARouter.getInstance().build("/subscribe/subscribeMoreActivity").navigation(RuntimeEnvironment.getApplication());
        SubscribeMoreActivity more = startNext(null, SubscribeMoreActivity.class);
        View searchBt = more.findViewById(com.dravator.basic.subscribe.R.id.search_bt);
        // At the phone size from @Config the search button must have a visible area before it is
        // clicked.
        assertTrue("the search button is on screen", searchBt.getGlobalVisibleRect(new Rect()));
        searchBt.performClick();
        com.dravator.basic.subscribe.activity.SubsSearchActivity search =
                startNext(more, com.dravator.basic.subscribe.activity.SubsSearchActivity.class);
        // The keyword is set on searchkey and searchMedia is called directly, so the query is sent
        // without typing or a keyboard action.
        search.searchkey.setText("交通");
        search.searchMedia();
        idle(40);
        List<String> shown = texts(search.getWindow().getDecorView());
        // 交通 must match 交通服务 but not 城市发布, which shows the list holds search results and not every
        // account.
        assertTrue(shown.toString(), shown.contains("交通服务") && !shown.contains("城市发布"));

        tapText(search.getWindow().getDecorView(), "关注");
        idle(40);
        // A follow made from the search results must reach the same server follow list as one made
        // on the group page.
        assertTrue("the follow is kept", read("mpapi/api/mp/getFollowMediaList?userId=1").contains("交通服务"));
    }

    @Test
    public void myFollowedAccountsAreListed() throws Exception {
        signIn();
        ARouter.getInstance().build("/subscribe/mediaFollowActivity").navigation(RuntimeEnvironment.getApplication());
        MediaFollowActivity follow = startNext(null, MediaFollowActivity.class);

        List<String> shown = texts(follow.getWindow().getDecorView());
        // Each followed account's name must be followed by 已关注 in the texts list.
        assertEquals(shown.toString(), "已关注", shown.get(shown.indexOf("城市发布") + 1));
        assertEquals(shown.toString(), "已关注", shown.get(shown.indexOf("文旅频道") + 1));
        // List.contains compares whole strings, so 已关注 rows do not trip this check; a single row
        // that reads 关注 would.
        assertFalse(shown.toString(), shown.contains("关注"));
    }

    @Test
    public void openingAnAccountShowsItsProfileAndServiceTabs() throws Exception {
        // No signIn here, so the page is viewed by a visitor, which the 私信 check below depends on.
        MediaDetailActivity detail = openAccount("201");

        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("城市发布") && shown.contains("城市官方发布账号"));
        assertTrue("service tabs: " + shown, shown.contains("文章") && shown.contains("问答"));
        assertFalse("letters are for the owner: " + shown, shown.contains("私信"));
        // isShown with a non-zero width and height checks the badge is laid out visibly, not
        // merely set visible.
        assertTrue("the verified badge shows", detail.vipImg.isShown() && detail.vipImg.getWidth() > 0 && detail.vipImg.getHeight() > 0);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anAccountPageAtAPhoneSizeListsItsArticlesAndShowsItsLetterButton() throws Exception {
        MediaDetailActivity detail = openAccount("201");
        View root = detail.getWindow().getDecorView();
        // findText returns the view holding the article title, or null, which the next checks
        // handle.
        View article = findText(root, "城市轨道交通三号线今日开通运营");
        View letters = findText(root, "写私信");
        Rect seen = new Rect();
        assertTrue("the 文章 tab lists its articles: " + texts(root), article != null && article.getGlobalVisibleRect(seen));
        // seen.bottom no lower than the root's height checks the 写私信 button is not pushed below
        // the window.
        assertTrue("写私信 stands on screen", letters.getGlobalVisibleRect(seen) && seen.bottom <= root.getHeight());
        // The praise count is looked up in the title's parent, which is the article's row.
        assertTrue("the article's praise count shows", ((View) article.getParent()).findViewById(com.dravator.basic.core.R.id.tv_praise_count).isShown());

        // every row, the account's topic (专题) among them, shows its title from its first drawing
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) article.getParent().getParent();
        // The listener records every attached row's title on each pre-draw pass, so a row that is
        // first drawn with an empty title leaves an empty string in drawn.
        List<String> drawn = new ArrayList<>();
        list.getViewTreeObserver().addOnPreDrawListener(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                drawn.add(((android.widget.TextView) list.getChildAt(i).findViewById(com.dravator.basic.core.R.id.tv_news_title)).getText().toString().trim());
            }
            // Returning true lets the pass go on to draw.
            return true;
        });
        // Scrolling to the last item makes the list bind and draw its lower rows, the topic row
        // among them.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(40);
        // Fails if the topic's title never drew, or if any pass drew a row with an empty title.
        assertTrue(drawn.toString(), drawn.contains("街巷更新专题") && !drawn.contains(""));
    }

    @Test
    public void openingAMediaArticleLoadsItsPageAndItsBarPraisesCollectsAndComments() throws Exception {
        signIn();
        NewsItemBean item = new NewsItemBean();
        item.setId("101"); // its reply carries no related news
        item.setContentType(11);
        // openNews chooses the screen from the item's content type; for this item it must be
        // MediaNewsDetailActivity.
        NavigationHelper.openNews(RuntimeEnvironment.getApplication(), item);
        MediaNewsDetailActivity detail = startNext(null, MediaNewsDetailActivity.class);

        com.tencent.smtt.sdk.WebView web = detail.findViewById(com.dravator.basic.subscribe.R.id.webView);
        // The page's web view is pointed at the server's json/news/101.json, and reading that path
        // shows it serves an HTML page with the article's title.
        assertEquals(server.url() + "json/news/101.json", web.getUrl());
        String page = read("json/news/101.json");
        assertTrue(page, page.startsWith("<!DOCTYPE html>") && page.contains("<h1>城市轨道交通三号线今日开通运营</h1>"));

        com.dravator.basic.core.widget.BottomBar bar = detail.mBottomBar;
        // The bar starts from the server's counts: 3 praises and a collect by user 1. One click on
        // each then praises (3 becomes 4) and takes the collect back.
        assertEquals("3", bar.praiseButton.getText().toString());
        assertTrue("张三 collected it", bar.collectButton.isSelected());
        bar.praiseButton.performClick();
        bar.collectButton.performClick();
        idle(40);
        assertTrue(bar.praiseButton.isSelected() && !bar.collectButton.isSelected());
        assertEquals("4", bar.praiseButton.getText().toString());
        // The comment box opens a CommentDialog; ShadowDialog.getLatestDialog returns the last
        // dialog shown.
        bar.commentBox.performClick();
        com.dravator.basic.core.widget.CommentDialog input =
                (com.dravator.basic.core.widget.CommentDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        input.editText.setText("三号线终于通了");
        // The send label is read from the comment_send string resource, so the tap matches
        // whatever text that resource holds.
        tapText(input.getWindow().getDecorView(), detail.getString(com.dravator.basic.core.R.string.comment_send));
        idle(40);
        // After the send the bar's comment count reads 3, and the server's comment list for
        // content 101 holds the new text.
        assertEquals("3", bar.commentButton.getText().toString());
        assertTrue(read("mpapi/api/mp/getCommentList?contentId=101").contains("三号线终于通了"));
        // The comment count opens MCommentsActivity from the detail screen, so that screen's queue
        // is also searched.
        bar.commentButton.performClick();
        com.dravator.basic.subscribe.activity.MCommentsActivity comments =
                startNext(detail, com.dravator.basic.subscribe.activity.MCommentsActivity.class);
        assertTrue(texts(comments.getWindow().getDecorView()).toString(),
                texts(comments.getWindow().getDecorView()).contains("三号线终于通了"));
        // The detail user 1 gets back must keep isPraise 1 and isCollect 0, the states set by the
        // two clicks.
        String kept = read("mpapi/api/mp/getMediaContentDetail?contentId=101&userId=1");
        assertTrue(kept, kept.contains("\"isPraise\":1") && kept.contains("\"isCollect\":0"));
    }

    @Test
    public void anArticleOfAnAccountIFollowShowsItFollowed() throws Exception {
        signIn();
        openAccount("201").finish();
        NewsItemBean item = new NewsItemBean();
        item.setId("104"); // an article of account 201
        item.setContentType(1);
        // For content type 1, openNews starts NewsDetailActivity, not one of the media screens.
        NavigationHelper.openNews(RuntimeEnvironment.getApplication(), item);
        com.dravator.basic.news.detail.NewsDetailActivity article =
                startNext(null, com.dravator.basic.news.detail.NewsDetailActivity.class);

        // User 1 follows account 201, so the follow label on its article must read 已关注.
        assertEquals("已关注", article.followTv.getText().toString());
        article.finish();
    }

    @Test
    public void openingAMediaVideoPlaysItWithItsTitleAndCollectingItKeepsIt() throws Exception {
        signIn();
        NewsItemBean item = new NewsItemBean();
        item.setId("105");
        item.setContentType(14);
        // For content type 14, openNews starts MediaVideoDetailActivity.
        NavigationHelper.openNews(RuntimeEnvironment.getApplication(), item);
        MediaVideoDetailActivity video = startNext(null, MediaVideoDetailActivity.class);

        assertTrue(texts(video.getWindow().getDecorView()).contains("视频：滨江夜景灯光秀"));
        // The video starts uncollected for user 1, so the one click below collects it.
        assertFalse(video.mBottomBar.collectButton.isSelected());
        video.mBottomBar.collectButton.performClick();
        idle(40);
        // The screen is closed and the same item opened again, so the selected collect button must
        // come from the server's reply, not the first screen's views.
        video.finish();
        NavigationHelper.openNews(RuntimeEnvironment.getApplication(), item);
        video = startNext(null, MediaVideoDetailActivity.class);
        assertTrue("the collect is kept on the video", video.mBottomBar.collectButton.isSelected());
        video.finish();

        // MyCollectActivity is built directly; page 1 of its pager must hold a
        // CollectionMediaFragment once idle lets it load.
        com.dravator.basic.me.activity.MyCollectActivity mine = Robolectric.buildActivity(
                com.dravator.basic.me.activity.MyCollectActivity.class).setup().get();
        mine.mViewPager.setCurrentItem(1);
        idle(80);
        List<String> shown = null;
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.dravator.basic.me.fragment.CollectionMediaFragment) {
                shown = texts(f.getView());
            }
        }
        // The media collections must list the collected video by its title and not the account
        // name 城市发布.
        assertTrue(shown.toString(), shown.contains("视频：滨江夜景灯光秀") && !shown.contains("城市发布"));
    }

    @Test
    public void anAccountIFollowShowsFollowedWithItsWebTabAndAnUnfollowLasts() throws Exception {
        signIn();
        // Account 203 is one that user 1 follows, so its page opens reading 已关注.
        MediaDetailActivity detail = openAccount("203");
        View root = detail.getWindow().getDecorView();
        assertTrue(texts(root).toString(), texts(root).contains("官网") && texts(root).contains("已关注"));
        // The second tab page must be a UrlFragment, and its address is news 104's path on the
        // server.
        UrlFragment web = (UrlFragment) detail.getFragments().get(1);
        assertEquals(server.url() + "json/news/104.json", web.webBean.getUrl());

        // Tapping 已关注 unfollows; the label turns to + 关注 and the server's follow list drops 文旅频道.
        tapText(root, "已关注");
        idle(40);
        assertTrue(texts(root).toString(), texts(root).contains("+ 关注"));
        assertFalse(read("mpapi/api/mp/getFollowMediaList?userId=1").contains("文旅频道"));
        detail.finish();
        // A new page for 203 must read + 关注 too, so the unfollow is kept by the server and not
        // only on the old screen.
        root = openAccount("203").getWindow().getDecorView();
        assertTrue(texts(root).toString(), texts(root).contains("+ 关注"));
    }

    @Test
    public void theQuestionsTabOfAnAccountListsItsQuestions() throws Exception {
        MediaDetailActivity detail = openAccount("201");

        // Tapping 问答 switches to the questions page; idle(60) lets its list load.
        tapText(detail.getWindow().getDecorView(), "问答");
        idle(60);

        QueryQuestionByMediaFragment questions = page(detail, QueryQuestionByMediaFragment.class);
        List<String> listed = new ArrayList<>();
        // The adapter's data is read rather than the views, so questions not on screen count too;
        // every item is cast to SubscribeQABean.
        for (Object q : questions.adapter.getData()) {
            listed.add(((SubscribeQABean) q).getContent());
        }
        assertTrue(listed.toString(), listed.contains("地铁三号线末班车几点？"));
    }

    @Test
    public void theOwnerOfAnAccountReadsItsPrivateLetters() throws Exception {
        signIn();
        // Setting mediaId 201 on the signed-in user makes user 1 the account's owner, and only the
        // owner's page shows the 私信 tab that a visitor does not see.
        UserManager.getInstance().userInfo.setMediaId("201");
        MediaDetailActivity detail = openAccount("201");

        tapText(detail.getWindow().getDecorView(), "私信");
        idle(60);

        ServicePrivateLettersFragment letters = page(detail, ServicePrivateLettersFragment.class);
        List<String> listed = new ArrayList<>();
        // As for questions, the adapter's data is read and each item is cast to
        // QueryMessageByMediaListBean.
        for (Object letter : letters.adapter.getData()) {
            listed.add(((QueryMessageByMediaListBean) letter).getContent());
        }
        assertTrue(listed.toString(), listed.contains("想咨询一下办事流程"));
    }

    @Test
    public void likingAShortVideoInThePlayerCountsTheLike() throws Exception {
        signIn();
        // The route returns the PaiFragment instance, which show hosts like a tab page.
        Fragment pai = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").navigation();
        AppCompatActivity host = show(pai);
        tapText(pai.getView(), "江边日落");
        // The tap on the tile starts the player from host, so host's own queue is searched too.
        MediaShortVideoListActivity player = startNext(host, MediaShortVideoListActivity.class);

        // The adapter's praise listener is called directly for item 0, without going through the
        // player's button.
        player.adapter.getClickListener().onPraiseClick(0);
        idle(40);

        // Item 0's bean must now have isPraise 1 and praiseCount 7, and the server must hold 7 for
        // paipaiId 2401 as well.
        assertEquals(1, player.adapter.getData().get(0).getMediaBean().getIsPraise());
        assertEquals(7, player.adapter.getData().get(0).getMediaBean().getPraiseCount());
        assertTrue(read("mpapi/api/mp/paipai/getFileInfo?paipaiId=2401").contains("\"praiseCount\":7"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aShortVideoIsLikedAndUnlikedFromItsLikeButton() throws Exception {
        signIn();
        Fragment pai = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").navigation();
        AppCompatActivity host = show(pai);
        tapText(pai.getView(), "江边日落");
        MediaShortVideoListActivity player = startNext(host, MediaShortVideoListActivity.class);
        com.dravator.basic.core.widget.media.XYVerticalPlayer video = player.findViewById(com.dravator.basic.core.R.id.video_view);
        // At the phone size the like and share buttons must be shown with a non-zero height before
        // the like is clicked.
        assertTrue("the like and share buttons show", video.praiseView.isShown() && video.praiseView.getHeight() > 0
                && video.shareView.getHeight() > 0);

        // The count goes 6 to 7 on the first click and back to 6 on the second, with the button
        // selected only while liked.
        video.praiseView.performClick();
        idle(40);
        assertEquals("7", video.praiseView.getText().toString());
        assertTrue("liked", video.praiseView.isSelected());

        video.praiseView.performClick();
        idle(40);
        assertEquals("6", video.praiseView.getText().toString());
        assertFalse("unliked", video.praiseView.isSelected());

        // liked, left and opened again from the same tile: the like the server keeps shows, and a tap takes it back
        video.praiseView.performClick();
        idle(40);
        // The video is liked a third time before the player is left, so the reopened player must
        // show 7 and selected from the server.
        player.onBackPressed();
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1)); // taps within 0.5 s are dropped
        tapText(pai.getView(), "江边日落");
        // The player is built again from the same tile of the same PaiFragment.
        player = startNext(host, MediaShortVideoListActivity.class);
        video = player.findViewById(com.dravator.basic.core.R.id.video_view);
        assertEquals("7", video.praiseView.getText().toString());
        assertTrue("liked again", video.praiseView.isSelected());
        player.onBackPressed(); // and from a 拍拍 list fetched again
        // A fresh PaiFragment in a new host fetches the list again, so the liked state must come
        // from the new reply.
        pai = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").navigation();
        host = show(pai);
        // The clock is moved on once more so the tap on the tile is not dropped as too soon after
        // the last one.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        tapText(pai.getView(), "江边日落");
        player = startNext(host, MediaShortVideoListActivity.class);
        video = player.findViewById(com.dravator.basic.core.R.id.video_view);
        assertEquals("7", video.praiseView.getText().toString());
        assertTrue("liked in a new list", video.praiseView.isSelected());
        // The unlike from the new list must bring both the label and the server's count back to 6.
        video.praiseView.performClick();
        idle(40);
        assertEquals("6", video.praiseView.getText().toString());
        assertFalse("unliked again", video.praiseView.isSelected());
        assertTrue(read("mpapi/api/mp/paipai/getFileInfo?paipaiId=2401").contains("\"praiseCount\":6"));
    }
    /** A picture file picked in the gallery, as the picture selector hands it back. */
    static Intent picked() throws Exception {
        // A real 512-byte temporary .jpg gives the upload a file path that exists.
        java.io.File picture = java.io.File.createTempFile("pick", ".jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[512]);
        ArrayList<com.dravator.luck.picture.lib.entity.LocalMedia> picked = new ArrayList<>();
        picked.add(new com.dravator.luck.picture.lib.entity.LocalMedia(picture.getPath(), 1, "image/jpeg"));
        // The selection is put under the key the picture selector uses for its result, where the
        // receiving screen reads it.
        return new Intent().putParcelableArrayListExtra(com.dravator.luck.picture.lib.PictureSelector.EXTRA_RESULT_SELECTION, picked);
    }

    @Test
    public void aQuestionWithAPictureAskedOnAnAccountIsListedThere() throws Exception {
        signIn();
        MediaDetailActivity detail = openAccount("201");
        // 提问 opens InputQuestionActivity from the account page, so the page's queue is searched
        // too.
        tapText(detail.getWindow().getDecorView(), "提问");
        InputQuestionActivity ask = startNext(detail, InputQuestionActivity.class);
        ask.etContent.setText("周末图书馆开放吗？");
        // onActivityResult is called directly with request code 188 and the picked picture, as if
        // the selector had returned.
        ask.onActivityResult(188, Activity.RESULT_OK, picked());
        tapText(ask.getWindow().getDecorView(), "提交");
        idle(60);

        // The screen must be finishing after submit, which happens once the question is sent.
        assertTrue("the screen closes once asked", ask.isFinishing());
        String listed = read("mpapi/api/mp/getQuestionByMedia?mediaId=201");
        // The server's question list for account 201 must hold the text and a files/ path for the
        // uploaded picture.
        assertTrue(listed, listed.contains("周末图书馆开放吗？") && listed.contains("files/"));
        // The same question must also show in the signed-in user's own questions screen.
        ARouter.getInstance().build("/me/AnswerActivity").navigation(RuntimeEnvironment.getApplication());
        Activity mine = startNext(null, com.dravator.basic.me.activity.AnswerActivity.class);
        assertTrue("my questions list it", texts(mine.getWindow().getDecorView()).contains("周末图书馆开放吗？"));
    }

    @Test
    public void aPricedQuestionIsNotAskedWhileItsFeeIsUnpaid() throws Exception {
        signIn();
        // The screen is built straight from an intent with a questionPrice extra of "5", which
        // shows the fee banner.
        InputQuestionActivity ask = start(InputQuestionActivity.class, new Intent()
                .putExtra("mediaId", "201").putExtra("questionPrice", "5"));
        assertTrue(texts(ask.getWindow().getDecorView()).contains("提问需支付 5 元"));
        ask.etContent.setText("付费问题");
        tapText(ask.getWindow().getDecorView(), "提交");
        idle(40);

        // Without a finished payment the screen only toasts, and the server's list for account 201
        // stays without the question.
        assertEquals("支付未完成，问题未提交", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(read("mpapi/api/mp/getQuestionByMedia?mediaId=201").contains("付费问题"));
        ask.finish();
    }

    @Test
    public void aQuestionOpensWithItsAnswersAndCanBePraised() throws Exception {
        signIn();
        MediaDetailActivity detail = openAccount("201");
        tapText(detail.getWindow().getDecorView(), "问答");
        idle(60);
        QueryQuestionByMediaFragment questions = page(detail, QueryQuestionByMediaFragment.class);
        // itemClick is called on the first question with a null view, which opens
        // QuestionDetailActivity.
        questions.itemClick(0, questions.adapter.getData().get(0), null);
        QuestionDetailActivity question = startNext(detail, QuestionDetailActivity.class);
        View root = question.getWindow().getDecorView();
        assertTrue(texts(root).toString(), texts(root).contains("地铁三号线末班车几点？")
                && texts(root).contains("末班车22:30从起点站发出。") && texts(root).contains("赞 2"));

        // Tapping 赞 2 praises the answer: the label turns to 已赞 3, and question 5101's detail on
        // the server holds praiseCount 3.
        tapText(root, "赞 2");
        idle(40);
        assertTrue(texts(root).toString(), texts(root).contains("已赞 3"));
        assertTrue(read("mpapi/api/mp/getQuestionDetail?id=5101").contains("\"praiseCount\":3"));
        question.finish();
    }

    @Test
    public void aLetterWrittenToAnAccountIsAnsweredByItsOwner() throws Exception {
        signIn();
        MediaDetailActivity detail = openAccount("201");
        tapText(detail.getWindow().getDecorView(), "写私信");
        // 写私信 opens SendAndReplyMsgActivity from the account page, so the page's queue is searched
        // too.
        SendAndReplyMsgActivity write = startNext(detail, SendAndReplyMsgActivity.class);
        write.etContent.setText("公交卡怎么办理？");
        // As for questions, the picture is handed in through onActivityResult before the letter is
        // sent.
        write.onActivityResult(188, Activity.RESULT_OK, picked());
        tapText(write.getWindow().getDecorView(), "发送");
        idle(60);
        assertTrue(write.isFinishing());
        // The server's letter list for user 1 must hold a files/ path for the uploaded picture.
        assertTrue(read("mpapi/api/mp/leaveMessage?userId=1").contains("files/"));
        ARouter.getInstance().build("/me/LeaveMessageActivity").navigation(RuntimeEnvironment.getApplication());
        Activity mine = startNext(null, com.dravator.basic.me.activity.LeaveMessageActivity.class);
        assertTrue("my letters list it", texts(mine.getWindow().getDecorView()).contains("公交卡怎么办理？"));

        // the owner of the account reads it from the account's letters and replies
        UserManager.getInstance().userInfo.setMediaId("201");
        // With mediaId 201 set, the account page is opened again by its owner, who sees the 私信
        // tab.
        MediaDetailActivity owned = openAccount("201");
        tapText(owned.getWindow().getDecorView(), "私信");
        idle(60);
        ServicePrivateLettersFragment letters = page(owned, ServicePrivateLettersFragment.class);
        // Item 0 of the owner's letters must be the letter just written, as the text check on the
        // detail screen requires.
        letters.itemClick(0, letters.adapter.getData().get(0), null);
        PrivateLettersDetailActivity letter = startNext(null, PrivateLettersDetailActivity.class);
        assertTrue(texts(letter.getWindow().getDecorView()).contains("公交卡怎么办理？"));
        tapText(letter.getWindow().getDecorView(), "回复");
        SendAndReplyMsgActivity reply = startNext(letter, SendAndReplyMsgActivity.class);
        reply.etContent.setText("带身份证到服务大厅即可。");
        tapText(reply.getWindow().getDecorView(), "发送");
        idle(40);

        // A new detail screen built from the first one's intent loads the letter again, so the
        // reply must be shown from the server's data.
        View again = start(PrivateLettersDetailActivity.class, letter.getIntent()).getWindow().getDecorView();
        assertTrue(texts(again).toString(), texts(again).contains("带身份证到服务大厅即可。"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen: the back button stands under my letters
    public void myLettersPastTheScreenKeepTheBackButton() throws Exception {
        signIn();
        for (int i = 1; i <= 8; i++) { // more letters than the screen holds
            CreateMessageParams letter = new CreateMessageParams();
            letter.mediaId = "201";
            letter.content = "第" + i + "封信";
            // Each call posts a letter to account 201 through SubscribeApi, without opening the
            // write screen.
            new SubscribeApi(RuntimeEnvironment.getApplication()).createMessage(letter);
        }
        ARouter.getInstance().build("/me/LeaveMessageActivity").navigation(RuntimeEnvironment.getApplication());
        com.dravator.basic.me.activity.LeaveMessageActivity mine = startNext(null, com.dravator.basic.me.activity.LeaveMessageActivity.class);
        // With more letters than fit, the back button must still have a visible area on the
        // 360x640 dp screen.
        assertTrue("the back button shows", mine.left_btn.getGlobalVisibleRect(new Rect()));
        mine.left_btn.performClick();
        // The back click must finish the screen.
        assertTrue(mine.isFinishing());
    }

    /** The news page of the given type (1 最新, 2 订阅) under the Guiyang media home's page code. */
    static com.dravator.basic.subscribe.fragment.JiaXiuMediaNewsFragment newsPage(Fragment home, String code, int type) {
        // Searches two levels, the home's child fragments and then each one's child fragments;
        // every fragment on the second level must be a JiaXiuMediaNewsFragment, as the cast
        // requires.
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                com.dravator.basic.subscribe.fragment.JiaXiuMediaNewsFragment news = (com.dravator.basic.subscribe.fragment.JiaXiuMediaNewsFragment) f;
                // A page matches only on both its code and its type, so the same code can have two
                // pages, one of type 1 and one of type 2.
                if (code.equals(news.code) && news.type == type) {
                    return news;
                }
            }
        }
        throw new AssertionError("no page " + code + " " + type);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theGuiyangMediaHomeListsItsNewsPageByPageOnBothPages() throws Exception {
        Fragment home = (Fragment) ARouter.getInstance().build("/subscribe/fragment/GuiYangPlusFragment").navigation();
        show(home);
        com.dravator.basic.subscribe.fragment.JiaXiuMediaNewsFragment shiji = newsPage(home, "shiji", 1);
        assertTrue(texts(shiji.getView()).toString(), texts(shiji.getView()).contains("城市轨道交通三号线今日开通运营"));
        assertEquals(10, shiji.adapter.getItemCount()); // 16 news, 10 a page

        // Swiping to the end loads the second page, which brings 16 items: the first 10 plus the
        // last 6.
        swipeToTheEnd(shiji.recyclerView);
        assertEquals(16, shiji.adapter.getItemCount());
        swipeToTheEnd(shiji.recyclerView); // past the last page: the list ends
        assertEquals(16, shiji.adapter.getItemCount());
        // The refresh layout must be back at None after the last page, so the list is not left
        // loading.
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, shiji.refreshLayout.getState());
        shiji.recyclerView.scrollToPosition(0);
        // The list is scrolled back to the top and the main looper run for 500 ms before the pull.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        // Pulling to refresh loads the first page again, so the count drops back to 10.
        CommunityTest.pull(shiji.recyclerView);
        assertEquals(10, shiji.adapter.getItemCount());

        // Tapping 区县 switches the home to its quxian pages, whose type 1 page must list the same
        // article.
        tapText(home.getView(), "区县");
        idle(40);
        com.dravator.basic.subscribe.fragment.JiaXiuMediaNewsFragment quxian = newsPage(home, "quxian", 1);
        assertTrue(texts(quxian.getView()).toString(), texts(quxian.getView()).contains("城市轨道交通三号线今日开通运营"));
        // 订阅 on quxian's parent page opens its type 2 page, which must load a first page of 10.
        tapText(quxian.getParentFragment().getView(), "订阅"); // the followed accounts' news
        idle(40);
        assertEquals(10, newsPage(home, "quxian", 2).adapter.getItemCount());

        // onScreenAfterScroll must find the 更多 button inside the screen after scrolling to it.
        assertTrue(onScreenAfterScroll(findText(home.getView(), "更多")));
        // Draining the application's queue first makes the intent read after the tap the one 更多
        // started.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        tapText(home.getView(), "更多");
        // Under Robolectric the tap only records the intent, so its component name is checked
        // instead of building the screen.
        assertEquals(SubscribeMoreActivity.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
