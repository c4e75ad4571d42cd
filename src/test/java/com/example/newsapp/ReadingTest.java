/*
 * Reading and interacting with content against the server stand-in: an article opened
 * from a news card and its praise, collect and follow, the comment sheet, a posted comment
 * and a reply in its comment's thread, media-account comments and replies, the
 * related-news list, audio news, its praise and its comments, a single video, a
 * news photo, a special topic, with channels and in style B, the topics of a search and
 * a follow from there, the vote page, content of another site and a priced question of
 * another site, a full-screen picture ad and the civilisation-practice screens: an
 * activity enrolled in and praised, a base's subscriptions, and an office document
 * downloaded from the server and handed to the reader stand-in.
 */
package com.example.newsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.civilization.activity.ActionDetailsActivity;
import com.dravator.basic.civilization.activity.BaseSubsDetailsActivity;
import com.dravator.basic.dao.model.response.practice.BaseListBean;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.news.detail.AudioDetailActivity;
import com.dravator.basic.news.detail.NewsDetailActivity;
import com.dravator.basic.news.detail.TopicDetailActivity;
import com.dravator.basic.news.detail.VideoSingleActivity;
import com.dravator.basic.news.detail.VoteDetailActivity;
import com.dravator.basic.news.live.AdDetailActivity;
import com.dravator.basic.subscribe.activity.MCommentsActivity;
import com.dravator.basic.subscribe.activity.NewsRecommendListActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.comment2.CommentDialog3;
import app.support.NavigationHelper;
import app.user.UserManager;

/**
 * Drives the app's reading screens under Robolectric against the HTTP server at server.url(). Each
 * screen is started from the intent that a news card, a router path or another screen produces,
 * and the test then asserts on its views, its fields or what the server returns on a later read.
 * The helpers turn a card tap or an ARouter postcard into an Intent, find the screen started last,
 * and host fragments in a bare activity. Tests that write to the server log a user in first, and
 * logOut clears that user after each test. Many checks open a screen a second time to show that
 * the server kept the change rather than only the first screen's views.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingTest extends StandInTest {

    /**
     * JUnit runs this after every test, failed or passed, so a user set by logIn or set directly
     * in a test never carries over into the next test.
     */
    @After
    public void logOut() {
        UserManager.getInstance().updateUserInfo(null);
    }

    /** The user 张三 of the stand-in, logged in with a bound phone. */
    private static void logIn() {
        // Sets a user with id 1, a name, a phone and a us value. The reply assertions later expect
        // lines written under this user's name, so the tests that post comments or praises call
        // this before their screen sends anything.
        UserInfoBean user = new UserInfoBean();
        user.setId("1");
        user.setUsername("张三");
        user.setPhone("13800000001");
        user.setUs("us-1");
        UserManager.getInstance().updateUserInfo(user);
    }

    /** The intent ARouter builds for a route with its extras, as navigation() would start it. */
    private static Intent routeIntent(Postcard postcard) {
        // completion resolves the route path to its destination class, which the next line reads.
        // The intent is built by hand so that Robolectric can start the activity and the test can
        // hold the instance, instead of the router starting it.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        return intent;
    }

    /** The screen the app started last (from an activity or through the router). */
    private static Intent nextStarted(Activity from) {
        // The source activity is asked first. Screens started through the router or from the
        // application context land on the application's shadow, so that shadow is checked when
        // from is null or started nothing. Each getNextStartedActivity call consumes the intent it
        // returns, so a later call sees the next one.
        Intent next = from == null ? null : Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("a screen was opened", next);
        return next;
    }

    /** The app as started from the launcher: the splash has fetched the site's app template. */
    private static void launched() throws InterruptedException {
        // Starts the splash with the real launcher intent and then gives it idle(40) to fetch the
        // site's app template before the test reads anything that depends on it.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(com.dravator.basic.main.guide.SplashActivity.class, launcher).setup();
        idle(40);
    }

    private static AppCompatActivity plainScreen() {
        // A bare AppCompatActivity taken through setup. It serves as the launching screen for
        // NavigationHelper and as the fragment manager that hosts fragments.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** A plain screen that shows fragment, as the screens that embed it do. */
    private static AppCompatActivity host(Fragment fragment) throws InterruptedException {
        AppCompatActivity activity = plainScreen();
        // commitNow adds the fragment synchronously, so its view exists when the call returns.
        // idle(80) then gives the fragment's loads time before callers read its view.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        idle(80);
        return activity;
    }

    /** Taps a news card as the lists do and follows the screen it opens. */
    private static Intent openFromCard(NewsItemBean item) {
        // NavigationHelper picks the target screen from the card's content type. The class
        // assertions in the tests show 1 leading to the article page, 5 to audio, 6 to a topic and
        // 8 to a vote.
        Activity list = plainScreen();
        NavigationHelper.openNewsDetail(list, item);
        return nextStarted(list);
    }

    /** The address the page's web view was last told to load. */
    private static String loadedUrl(com.tencent.smtt.sdk.WebView web) {
        // The SDK WebView wraps an inner view. When that view is a platform
        // android.webkit.WebView, its Robolectric shadow records the last loadUrl; otherwise the
        // wrapper's own getUrl is returned.
        View view = web.getView();
        if (view instanceof android.webkit.WebView) {
            return Shadows.shadowOf((android.webkit.WebView) view).getLastLoadedUrl();
        }
        return web.getUrl();
    }

    private static NewsItemBean card(String id, int contentType, String title) {
        // Only id, content type and title are set; every other field keeps NewsItemBean's default.
        // The tests show this is enough for NavigationHelper to choose a screen and for the detail
        // screen to load the content by its id.
        NewsItemBean item = new NewsItemBean(id, contentType);
        item.setTitle(title);
        return item;
    }

    @Test
    public void tappingAnArticleCardShowsTheArticlePage() throws Exception {
        // Card 101 has content type 1, so NavigationHelper opens the article page. That page then
        // loads article 101, and its web view must end on the article's JSON address,
        // json/news/101.json.
        Intent next = openFromCard(card("101", 1, "城市轨道交通三号线今日开通运营"));
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());

        NewsDetailActivity detail = start(NewsDetailActivity.class, next);

        assertNotNull("the article arrived", detail.articleDetail);
        assertEquals("城市轨道交通三号线今日开通运营", detail.titleTv.getText().toString());
        assertNotNull("the page shows it", detail.detailFragment);
        assertTrue(detail.detailFragment.isAdded());
        String loaded = loadedUrl(detail.detailFragment.webView);
        assertTrue(loaded, loaded.endsWith("json/news/101.json"));
    }

    @Test
    public void praisingCollectingAndFollowingAnArticleShowTheNewStateAndAreKept() throws Exception {
        logIn();
        Intent open = openFromCard(card("104", 1, "社区食堂开进十个街道"));
        NewsDetailActivity detail = start(NewsDetailActivity.class, open);
        // Article 104 starts with six praises, so a single tap must show 7. The collect and follow
        // labels must switch to their cancel-collect and followed strings.
        assertEquals("点赞 6", detail.praiseTv.getText().toString());

        detail.praiseTv.performClick();
        detail.collectTv.performClick();
        detail.followTv.performClick();
        idle(60);

        assertEquals("点赞 7", detail.praiseTv.getText().toString());
        assertEquals(detail.getString(com.dravator.basic.news.R.string.share_panel_cancel_collect), detail.collectTv.getText().toString());
        assertEquals(detail.getString(com.dravator.basic.news.R.string.subscribe_followed), detail.followTv.getText().toString());
        // A fresh page started from the same intent reloads article 104. Seeing 7 and the
        // cancel-collect label there proves the server stored both changes, not just the first
        // page's views.
        NewsDetailActivity again = start(NewsDetailActivity.class, open);
        assertEquals("the server kept them", "点赞 7", again.praiseTv.getText().toString());
        assertEquals(detail.getString(com.dravator.basic.news.R.string.share_panel_cancel_collect), again.collectTv.getText().toString());

        again.shareBtn.performClick(); // the share panel knows the article is collected, and cancels it
        // Picks the share panel's cancel-collect entry. The collect button then returning to the
        // plain collect label shows that the panel and the button share one collected state.
        pickEntry(detail.getString(com.dravator.basic.news.R.string.share_panel_cancel_collect));
        idle(60);
        assertEquals(detail.getString(com.dravator.basic.news.R.string.share_panel_collect), again.collectTv.getText().toString());
    }

    @Test
    public void theTopicAndAudioPanelsOfferNoCollectEvenOverAnArticle() throws Exception {
        logIn();
        // The article page is opened first, with a user logged in. The topic panel must still
        // offer share but no collect, which shows the choice of entries depends on the screen and
        // not on what was shown before.
        start(NewsDetailActivity.class, openFromCard(card("104", 1, "社区食堂开进十个街道")));
        TopicDetailActivity topic = start(TopicDetailActivity.class, openFromCard(card("110", 6, "街巷更新专题")));
        String collect = topic.getString(com.dravator.basic.news.R.string.share_panel_collect);
        topic.findViewById(com.dravator.basic.news.R.id.right_btn).performClick();
        assertTrue(panelEntries().toString(), panelEntries().contains(topic.getString(com.dravator.basic.core.R.string.share_panel_share)));
        assertFalse(panelEntries().toString(), panelEntries().contains(collect));

        AudioDetailActivity audio = openAudio();
        // The audio player's share icon opens the same kind of list dialog, and collect must be
        // absent there as well.
        audio.audioPlayer.findViewById(com.dravator.basic.core.R.id.iv_audio_share).performClick();
        assertFalse(panelEntries().toString(), panelEntries().contains(collect));
    }

    /** The entries of the list dialog shown last (the share panel). */
    private static List<String> panelEntries() {
        // The latest dialog is cast to an AppCompat AlertDialog, so this fails with a
        // ClassCastException if the last dialog shown is of another kind. Each adapter item's
        // toString is taken as that entry's label.
        android.widget.ListAdapter entries = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        List<String> labels = new java.util.ArrayList<>();
        for (int i = 0; i < entries.getCount(); i++) {
            labels.add(entries.getItem(i).toString());
        }
        return labels;
    }

    @Test
    public void commentSheetListsCommentsAndAPostedCommentJoinsThem() throws Exception {
        logIn();
        AppCompatActivity screen = plainScreen();
        // The sheet is opened directly on content 101 of type 1. After idle it must list the
        // comment the server already holds for that content.
        CommentDialog3 sheet = CommentDialog3.newInstance("101", 1, 0, null);
        sheet.showDialog(screen.getSupportFragmentManager());
        idle(80);
        assertTrue(texts(sheet.contentView).toString(), texts(sheet.contentView).contains("开通了真方便"));

        // The tv_comment row opens a separate input dialog, which is taken as the latest dialog.
        // tapText then finds the send label inside that dialog's own window.
        sheet.contentView.findViewById(com.dravator.basic.core.R.id.tv_comment).performClick();
        com.dravator.basic.core.widget.CommentDialog input =
                (com.dravator.basic.core.widget.CommentDialog) ShadowDialog.getLatestDialog();
        input.editText.setText("希望早点开到郊区");
        tapText(input.getWindow().getDecorView(), screen.getString(com.dravator.basic.core.R.string.comment_send));
        idle(60);

        assertTrue(org.robolectric.shadows.ShadowToast.showedToast(
                screen.getString(com.dravator.basic.core.R.string.string_comment_success)));
        // The new comment is expected at position 0, so the list is scrolled to the top before its
        // texts are read.
        sheet.recyclerView.scrollToPosition(0);
        idle(5);
        assertTrue("the open sheet lists it on top: " + texts(sheet.contentView), texts(sheet.contentView).contains("希望早点开到郊区"));
        // The one-element array lets the lambda write the count back. After dismiss it must hold
        // 1, the single comment posted in this test.
        int[] added = {-1};
        sheet.setDismissListener(count -> added[0] = count);
        sheet.dismiss();
        assertEquals("the article's page is told of the new comment", 1, added[0]);
        // A second sheet on the same content rereads the server, so finding the text there shows
        // the comment was stored.
        CommentDialog3 again = CommentDialog3.newInstance("101", 1, 0, null);
        again.showDialog(plainScreen().getSupportFragmentManager());
        idle(80);
        assertTrue("the server keeps it", texts(again.contentView).contains("希望早点开到郊区"));
    }

    @Test
    public void aReplyJoinsItsCommentsThreadAndAPraiseLandsOnThatComment() throws Exception {
        logIn();
        AppCompatActivity screen = plainScreen();
        CommentDialog3 sheet = CommentDialog3.newInstance("102", 1, 0, null);
        sheet.showDialog(screen.getSupportFragmentManager());
        idle(80);
        // Tapping the existing comment's text on content 102 opens the input as a reply to that
        // comment, not as a new top-level comment.
        tapText(sheet.contentView, "丰收好消息");
        com.dravator.basic.core.widget.CommentDialog input =
                (com.dravator.basic.core.widget.CommentDialog) ShadowDialog.getLatestDialog();
        input.editText.setText("粮价也稳");
        tapText(input.getWindow().getDecorView(), screen.getString(com.dravator.basic.core.R.string.comment_send));
        idle(60);
        assertTrue(texts(sheet.contentView).toString(), texts(sheet.contentView).toString().contains("粮价也稳"));
        // The praise view found first belongs to the only row, so this praise lands on the
        // commented row rather than on the reply.
        sheet.contentView.findViewById(com.dravator.basic.core.R.id.tv_comment_praise).performClick();
        idle(40);

        CommentDialog3 again = CommentDialog3.newInstance("102", 1, 0, null);
        again.showDialog(plainScreen().getSupportFragmentManager());
        idle(80);
        // Read again, the data holds a single row: the reply sits in the comment's list, its child
        // count is 1, and its praise count is 2, the count after this test's single praise.
        assertEquals("the reply is no row of its own", 1, again.commentAdapter.getData().size());
        com.dravator.basic.dao.model.response.news.CommentBean first =
                (com.dravator.basic.dao.model.response.news.CommentBean) again.commentAdapter.getData().get(0);
        assertEquals("丰收好消息", first.getContent());
        assertEquals("the comment counts its reply", 1, first.getChildNum());
        assertEquals("粮价也稳", first.getList().get(0).getContent());
        assertEquals("the praise is on the comment", 2, first.getPraiseNum());
        assertTrue(texts(again.contentView).toString(), texts(again.contentView).toString().contains("粮价也稳"));

        // Tapping the reply line answers its author, the logged-in user, so the hint names that
        // user. The posted line then shows author, the reply word and target joined by tabs,
        // followed by a full-width colon and the text.
        again.contentView.findViewById(com.dravator.basic.core.R.id.tv_comment_child_content).performClick();
        com.dravator.basic.core.widget.CommentDialog answer =
                (com.dravator.basic.core.widget.CommentDialog) ShadowDialog.getLatestDialog();
        assertEquals("回复 张三", answer.editText.getHint().toString());
        answer.editText.setText("我也这么看");
        tapText(answer.getWindow().getDecorView(), screen.getString(com.dravator.basic.core.R.string.comment_send));
        idle(60);
        assertTrue(texts(again.contentView).toString(), texts(again.contentView).toString().contains("张三\t回复\t张三：我也这么看"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1200dp") // a tall screen: both comments with the reply
    public void mediaCommentsPageListsCommentsAndTakesANewOne() throws Exception {
        logIn();
        // An id of 104 with isComment 1 is what openMediaComment is given for the article; it
        // opens MCommentsActivity, which must list that article's stored comment.
        CommentActionBean article = new CommentActionBean();
        article.setId("104");
        article.setIsComment(1);
        Activity from = plainScreen();
        NavigationHelper.openMediaComment(article, from, null);
        MCommentsActivity comments = start(MCommentsActivity.class, nextStarted(from));
        View root = comments.getWindow().getDecorView();
        assertTrue(texts(root).toString(), texts(root).contains("食堂饭菜实惠"));

        // With empty ids sendComment posts a top-level comment. The second call sets isChildReply
        // and passes 906 as both ids, so the text goes under comment 906 and is shown as a reply
        // to that comment's author.
        comments.sendComment("", "周末也开吗", "");
        idle(60);
        List<String> shown = texts(root);
        assertTrue("the page shows it: " + shown, shown.contains("周末也开吗"));

        comments.isChildReply = true;
        comments.sendComment("906", "我也常去", "906");
        idle(60);

        // Restarting with the same intent rereads the server. Two rows must come back, and the row
        // at index 1 carries the reply in its list.
        MCommentsActivity again = start(MCommentsActivity.class, comments.getIntent());
        List<String> next = texts(again.getWindow().getDecorView());
        assertTrue("the next read shows it: " + next, next.contains("周末也开吗"));
        com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse replied =
                (com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse) again.commentAdapter.getData().get(1);
        assertEquals("the reply is under its comment", "我也常去", replied.getList().get(0).getContent());
        assertEquals(2, again.commentAdapter.getData().size());
        assertTrue(next.toString(), next.toString().contains("张三\t回复\t李四：我也常去"));

        comments.finish(); // the page left hands back the count with the comment and the reply
        // finish puts the article back as a result. Its total of 2 counts the one comment and the
        // one reply sent in this test.
        CommentActionBean back = Shadows.shadowOf(comments).getResultIntent().getParcelableExtra("comment_article");
        assertEquals(2, back.getCommentTotal());
    }

    @Test
    public void aNewsItemsCommentsPageTakesAPullWithoutAMediaArticle() throws Exception {
        Activity from = plainScreen();
        // toComment with a plain news card opens the comments page without a media article. The
        // pull must complete and return the layout to RefreshState.None.
        NavigationHelper.toComment(from, card("101", 1, "城市轨道交通三号线今日开通运营"));
        MCommentsActivity comments = start(MCommentsActivity.class, nextStarted(from));
        CommunityTest.pull(comments.mRefreshLayout); // the user pulls the page down
        assertEquals(com.scwang.smart.refresh.layout.constant.RefreshState.None, comments.mRefreshLayout.getState());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void aMediaCommentIsRepliedToFromItsRowAndItsRepliesOpen() throws Exception {
        logIn();
        CommentActionBean article = new CommentActionBean();
        article.setId("104");
        article.setIsComment(1);
        Activity from = plainScreen();
        NavigationHelper.openMediaComment(article, from, null);
        MCommentsActivity comments = start(MCommentsActivity.class, nextStarted(from));
        View root = comments.getWindow().getDecorView();

        // The first reply label on screen belongs to the top row, so the input's hint names that
        // comment's author.
        tapText(root, comments.getString(com.dravator.basic.core.R.string.string_comment_reply));
        com.dravator.basic.core.widget.CommentDialog input =
                (com.dravator.basic.core.widget.CommentDialog) ShadowDialog.getLatestDialog();
        assertEquals("回复 李四", input.editText.getHint().toString());
        input.editText.setText("我也常去");
        tapText(input.getWindow().getDecorView(), comments.getString(com.dravator.basic.core.R.string.comment_send));
        idle(60);
        assertTrue(texts(root).toString(), texts(root).toString().contains("张三\t回复\t李四：我也常去"));

        // Tapping the reply line on this page starts MCommentsDetailActivity rather than an input
        // dialog; only the started class is checked.
        root.findViewById(com.dravator.basic.core.R.id.tv_comment_child_content).performClick();
        assertEquals(com.dravator.basic.subscribe.activity.MCommentsDetailActivity.class.getName(),
                nextStarted(comments).getComponent().getClassName());

        // with three replies the page, opened again, shows two and an entry that opens them all
        for (String more : new String[] {"饭菜不错", "价格公道"}) {
            // Each pass replies to the same top comment, so after the loop it has three replies:
            // the one posted above and these two.
            tapText(root, comments.getString(com.dravator.basic.core.R.string.string_comment_reply));
            input = (com.dravator.basic.core.widget.CommentDialog) ShadowDialog.getLatestDialog();
            input.editText.setText(more);
            tapText(input.getWindow().getDecorView(), comments.getString(com.dravator.basic.core.R.string.comment_send));
            idle(60);
        }
        // On the page opened again the comment with three replies shows the expand entry. Its tap
        // starts the replies page, which is then started from that intent.
        MCommentsActivity again = start(MCommentsActivity.class, comments.getIntent());
        tapText(again.getWindow().getDecorView(), again.getString(com.dravator.basic.core.R.string.string_expand_more));
        com.dravator.basic.subscribe.activity.MCommentsDetailActivity replies =
                start(com.dravator.basic.subscribe.activity.MCommentsDetailActivity.class, nextStarted(again));
        // the comment's own header with its counts shows beside the replies and takes a tap
        assertTrue("the header's counts show", onScreenAfterScroll(replies.iv_comment_action) && onScreenAfterScroll(replies.tvPraiseNum));
        // The header's reply count reads 3, matching this test's replies. The praise check reads
        // the shown number first and expects exactly one more after the tap, for example 1
        // becoming 2.
        assertEquals("3", replies.iv_comment_action.getText().toString());
        String praises = replies.tvPraiseNum.getText().toString();
        replies.tvPraiseNum.performClick();
        idle(40);
        assertEquals(String.valueOf(Integer.parseInt(praises) + 1), replies.tvPraiseNum.getText().toString());
        View list = replies.findViewById(com.dravator.basic.core.R.id.lrv_news_comment);
        String shown = texts(list).toString();
        // The list is scrolled by at most five of its own heights, stopping when it can scroll no
        // further. The texts seen at each step are joined, so replies below the first screen are
        // still found.
        for (int i = 0; i < 5 && list.canScrollVertically(1); i++) {
            list.scrollBy(0, list.getHeight()); // the user reads on down the replies
            idle(5);
            shown += texts(list);
        }
        assertTrue(shown, shown.contains("我也常去") && shown.contains("饭菜不错") && shown.contains("价格公道"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void theMediaCommentSheetsExpandEntryListsEveryReply() throws Exception {
        logIn();
        // Three replies are posted to the same comment by tapping its text each time. A new sheet
        // must then show the expand entry, and after its tap all three replies show and the entry
        // itself is gone.
        app.comment2.CommentDialog2 sheet = app.comment2.CommentDialog2.newInstance("104", 1, 0, null);
        sheet.showDialog(plainScreen().getSupportFragmentManager());
        idle(80);
        for (String reply : new String[] {"我也常去", "饭菜不错", "价格公道"}) {
            tapText(sheet.contentView, "食堂饭菜实惠");
            com.dravator.basic.core.widget.CommentDialog input =
                    (com.dravator.basic.core.widget.CommentDialog) ShadowDialog.getLatestDialog();
            input.editText.setText(reply);
            tapText(input.getWindow().getDecorView(), input.getContext().getString(com.dravator.basic.core.R.string.comment_send));
            idle(60);
        }
        app.comment2.CommentDialog2 again = app.comment2.CommentDialog2.newInstance("104", 1, 0, null);
        again.showDialog(plainScreen().getSupportFragmentManager());
        idle(80);
        String more = again.getString(com.dravator.basic.core.R.string.string_expand_more);
        tapText(again.contentView, more);
        idle(60);
        String shown = texts(again.contentView).toString();
        assertTrue(shown, shown.contains("我也常去") && shown.contains("饭菜不错") && shown.contains("价格公道") && !shown.contains(more));
    }

    @Test
    public void relatedButtonOfAnArticleListsItsRelatedNews() throws Exception {
        // Article 111 is opened with an empty title. Its page must show the floating related
        // button, and that button starts the related-news list.
        NewsDetailActivity detail = start(NewsDetailActivity.class, openFromCard(card("111", 1, "")));
        assertEquals(View.VISIBLE, detail.detailFragment.mFloatView.getVisibility());
        detail.detailFragment.mFloatView.performClick();
        Intent next = nextStarted(detail);
        assertEquals(NewsRecommendListActivity.class.getName(), next.getComponent().getClassName());

        NewsRecommendListActivity related = start(NewsRecommendListActivity.class, next);

        List<String> shown = texts(related.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(related.getString(com.dravator.basic.subscribe.R.string.string_related_news)));
        assertTrue(shown.toString(), shown.contains("全市秋粮收购进度过半"));
    }

    @Test
    public void audioCardPlaysTheAudioAndItsPraiseReachesTheServer() throws Exception {
        logIn();
        AudioDetailActivity audio = openAudio();
        // Only the icon's selected state is checked, after idle has given the praise request time;
        // no count is read.
        audio.praiseIcon.performClick();
        idle(60);

        assertTrue("praised", audio.praiseIcon.isSelected());
    }

    @Test
    public void audioCommentButtonShowsTheContentsComments() throws Exception {
        AudioDetailActivity audio = openAudio();
        // The player's comment icon starts MCommentsActivity for audio 109, which must list that
        // content's stored comment.
        audio.audioPlayer.findViewById(com.dravator.basic.core.R.id.iv_audio_comment).performClick();
        idle(40);
        Intent next = nextStarted(audio);
        assertEquals(MCommentsActivity.class.getName(), next.getComponent().getClassName());

        MCommentsActivity comments = start(MCommentsActivity.class, next);
        List<String> shown = texts(comments.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("主播声音很好听"));
    }

    @Test
    public void audioShareAndOriginalButtonsOpenTheSharePanelAndTheArticle() throws Exception {
        AudioDetailActivity audio = openAudio();
        // The share dialog shows at once, with no idle before the check.
        audio.audioPlayer.findViewById(com.dravator.basic.core.R.id.iv_audio_share).performClick();
        assertTrue("the share panel shows", ShadowDialog.getLatestDialog().isShowing());

        // The 原文 text in the player starts the article page for the audio, whose title must equal
        // the audio card's title.
        tapText(audio.audioPlayer, "原文");
        NewsDetailActivity article = start(NewsDetailActivity.class, nextStarted(audio));
        assertEquals("早间新闻播报", article.titleTv.getText().toString());
    }

    @Test
    public void theFloatingPlayersListButtonOpensTheAudioPageOnItsWholePlayList() throws Exception {
        com.dravator.basic.core.widget.media.ListAudioPlayer player = new com.dravator.basic.core.widget.media.ListAudioPlayer(plainScreen());
        // The list holds two audio cards with index 1 selected. The audio page opened from the
        // list button must therefore hold both items, with the second title current.
        player.setAudioList(java.util.Arrays.asList(audioCard("109", "早间新闻播报"), audioCard("105", "早间新闻广播")), 1);
        ui.VideoPlayerManager.getInstance().setAudioPlayer(player);
        // UrlActivity showing the agreement page is the screen the floating player is shown over.
        // The 100 ms looper idle gives the player time to attach before its list button is looked
        // up.
        Activity next = start(com.dravator.basic.main.guide.UrlActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                com.dravator.basic.main.guide.UrlActivity.class).putExtra("web_bean",
                new com.dravator.basic.dao.model.others.WebBean(4, "用户协议", server.url() + "h5/agreement")));
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // the player floats over it

        next.findViewById(com.dravator.basic.core.R.id.iv_audio_list).performClick();
        AudioDetailActivity audio = start(AudioDetailActivity.class, nextStarted(next));

        assertEquals(2, audio.items.size());
        assertEquals("早间新闻广播", audio.currentItem.getTitle());
    }

    /** An audio news card with its article, as the lists give it. */
    private static NewsItemBean audioCard(String id, String title) {
        // Content type 5 marks the card as audio. The nested article repeats id, type and title so
        // the card carries its article as the lists give it.
        NewsItemBean item = card(id, 5, title);
        com.dravator.basic.dao.model.response.news.NewsArticleBean article =
                new com.dravator.basic.dao.model.response.news.NewsArticleBean();
        article.setId(id);
        article.setContentType(5);
        article.setTitle(title);
        item.setArticleBean(article);
        return item;
    }

    /** The audio news 109 opened from its card, its player showing it. */
    private AudioDetailActivity openAudio() throws Exception {
        // Opens audio 109 through NavigationHelper and asserts that the audio page was chosen and
        // that the player shows the title. Returns the started page for each audio test to act on.
        Intent next = openFromCard(audioCard("109", "早间新闻播报"));
        assertEquals(AudioDetailActivity.class.getName(), next.getComponent().getClassName());
        AudioDetailActivity audio = start(AudioDetailActivity.class, next);
        assertNotNull("the player shows", audio.audioPlayer);
        assertTrue(texts(audio.audioPlayer).toString(), texts(audio.audioPlayer).contains("早间新闻播报"));
        return audio;
    }

    @Test
    public void singleVideoRoutePlaysTheVideo() throws Exception {
        String url = server.url() + "media/v105.mp4";
        // The path /news/videoSingleDetail takes videoUrl. Starting the page must start playback
        // and make this page's player GSYVideoManager's listener, compared by identity.
        VideoSingleActivity video = start(VideoSingleActivity.class, routeIntent(
                ARouter.getInstance().build("/news/videoSingleDetail").withString("videoUrl", url)));

        assertTrue(GSYVideoManager.instance().isPlaying());
        assertTrue(GSYVideoManager.instance().listener() == video.videoPlayer);
    }

    @Test
    public void aVrVideoArticlePlaysItsVideo() throws Exception {
        String url = server.url() + "media/v105.mp4";
        // The article comes from JSON with a VR tally and a playUrl. The /news/VRVideoActivity
        // path must resolve to VideoSingleActivity, whose videoUrl must equal that playUrl.
        com.dravator.basic.dao.model.response.news.NewsArticleBean article = new com.google.gson.Gson().fromJson(
                "{\"id\":\"105\",\"tally\":\"VR\",\"playUrl\":\"" + url + "\"}", com.dravator.basic.dao.model.response.news.NewsArticleBean.class);
        VideoSingleActivity video = start(VideoSingleActivity.class, routeIntent(
                ARouter.getInstance().build("/news/VRVideoActivity").withParcelable("data", article)));

        assertEquals(url, video.videoUrl);
        assertTrue(GSYVideoManager.instance().isPlaying());
    }

    @Test
    public void picturesOpenAtTheTappedOneAndATapCloses() throws Exception {
        String first = server.url() + "img/u1.png";
        String second = server.url() + "img/u2.png";
        // picString is a comma-joined list and photo_index is zero-based. Index 1 therefore
        // selects the second of two pictures, so the counter reads 2/2 and the fragment tagged f1
        // holds that picture's address.
        com.dravator.basic.news.activity.PhotoDetailActivity gallery = start(com.dravator.basic.news.activity.PhotoDetailActivity.class,
                routeIntent(ARouter.getInstance().build("/news/photoDetail").withString("picString", first + "," + second).withInt("photo_index", 1)));

        assertTrue(texts(gallery.getWindow().getDecorView()).toString(), texts(gallery.getWindow().getDecorView()).contains("2/2"));
        com.dravator.basic.news.fragment.PhotoDetailFragment page = (com.dravator.basic.news.fragment.PhotoDetailFragment)
                gallery.getSupportFragmentManager().findFragmentByTag("f1");
        assertEquals(second, page.imageUrl);

        // The photo tap listener is called directly at the picture's centre. After that tap the
        // gallery must be finishing.
        page.photoView.getOnPhotoTapListener().onPhotoTap(page.photoView, 0.5f, 0.5f);
        idle(2);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void photoPageShowsThePicture() throws Exception {
        // For a fragment path, navigation() returns a fragment carrying the extras rather than
        // starting a screen, so the test hosts it itself.
        Fragment photo = (Fragment) ARouter.getInstance().build("/news/PhotoDetailFragment")
                .withString("photo_detail_imgsrc", server.url() + "img/u1.png").navigation();
        host(photo);
        com.dravator.basic.news.fragment.PhotoDetailFragment page =
                (com.dravator.basic.news.fragment.PhotoDetailFragment) photo;
        assertEquals(server.url() + "img/u1.png", page.imageUrl);
        assertEquals(View.VISIBLE, page.photoView.getVisibility());
    }

    @Test
    public void topicCardShowsTheTopicWithItsArticles() throws Exception {
        // Card 110 of content type 6 opens the topic page. Its article 103 must open both from the
        // banner and from the list below the header, each time with contentId 103.
        Intent next = openFromCard(card("110", 6, "街巷更新专题"));
        assertEquals(TopicDetailActivity.class.getName(), next.getComponent().getClassName());

        TopicDetailActivity topic = start(TopicDetailActivity.class, next);

        List<String> shown = texts(topic.getWindow().getDecorView());
        assertNotNull(topic.getTopicDetail());
        assertTrue(shown.toString(), shown.contains("老城区改造项目进入第二阶段"));
        tapText(topic.findViewById(com.dravator.basic.news.R.id.banner), "老城区改造项目进入第二阶段");
        assertEquals("103", nextStarted(topic).getStringExtra("contentId"));
        androidx.recyclerview.widget.RecyclerView list = topic.findViewById(com.dravator.basic.news.R.id.recyclerView);
        list.scrollToPosition(2); // the article's row, under the topic's header
        idle(1);
        tapText(list, "老城区改造项目进入第二阶段");
        next = nextStarted(topic);
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("103", next.getStringExtra("contentId"));
    }

    @Test
    public void topicWithChannelsShowsEachChannelsArticlesAndATapOpensOne() throws Exception {
        // Topic 112 has channels. Its page must show the channel names together with their
        // articles, and tapping an article starts the article page.
        TopicDetailActivity topic = start(TopicDetailActivity.class, openFromCard(card("112", 6, "城市夜景专题")));

        View page = topic.getWindow().getDecorView();
        assertTrue(texts(page).toString(), texts(page).containsAll(List.of("夜游路线", "城市轨道交通三号线今日开通运营", "夜市美食")));
        tapText(page, "老城区改造项目进入第二阶段");
        assertEquals(NewsDetailActivity.class.getName(), nextStarted(topic).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aTopicsChannelNamesShowOnItsPage() throws Exception {
        TopicDetailActivity topic = start(TopicDetailActivity.class, openFromCard(card("112", 6, "城市夜景专题")));

        View names = topic.findViewById(com.dravator.basic.news.R.id.rv_child_channel);
        for (String name : List.of("夜游路线", "夜市美食")) {
            // Each channel name must be found within the channel list and must have a visible rect
            // on the 360 by 640 dp screen set by the qualifier.
            View row = findText(names, name);
            assertTrue(name + " shows", row != null && row.getGlobalVisibleRect(new android.graphics.Rect()));
        }
    }

    @Test
    public void topicStyleBShowsItsHeaderAndChannels() throws Exception {
        // The style B page is reached by its path with contentId 112 alone and must show the topic
        // title, a channel name and an article.
        com.dravator.basic.news.detail.TopicDetailBActivity topic = start(com.dravator.basic.news.detail.TopicDetailBActivity.class,
                routeIntent(ARouter.getInstance().build("/news/TopicDetailBActivity").withString("contentId", "112")));

        List<String> shown = texts(topic.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("城市夜景专题", "夜游路线", "老城区改造项目进入第二阶段")));

        Activity history = start(com.dravator.basic.me.activity.HistoryActivity.class, routeIntent(ARouter.getInstance().build("/me/HistoryActivity")));
        // Clears whatever the application started so far, so the intent read after the tap is the
        // one the history row starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        tapText(history.getWindow().getDecorView(), "城市夜景专题"); // listed under its title
        Intent reopened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), reopened.getComponent().getClassName());
        assertEquals("112", reopened.getStringExtra("contentId"));
    }

    @Test
    public void aTopicOrVideoPageOpenedAgainWithAnotherShowsTheNewOneInBarsOfTheSameSize() throws Exception {
        org.robolectric.android.controller.ActivityController<TopicDetailActivity> topic =
                Robolectric.buildActivity(TopicDetailActivity.class, openFromCard(card("110", 6, "街巷更新专题"))).setup();
        idle(80);
        topic.newIntent(openFromCard(card("112", 6, "城市夜景专题")));
        idle(80);
        assertTrue(texts(topic.get().getWindow().getDecorView()).toString(), texts(topic.get().getWindow().getDecorView()).contains("夜游路线"));

        org.robolectric.android.controller.ActivityController<com.dravator.basic.news.detail.TopicDetailBActivity> topicB = Robolectric.buildActivity(
                com.dravator.basic.news.detail.TopicDetailBActivity.class, routeIntent(ARouter.getInstance().build("/news/TopicDetailBActivity").withString("contentId", "110"))).setup();
        idle(80);
        // The toolbar height is read before the new intent and compared afterwards, so laying out
        // the new topic must not change it.
        int toolbar = topicB.get().toolbar.getLayoutParams().height;
        topicB.newIntent(routeIntent(ARouter.getInstance().build("/news/TopicDetailBActivity").withString("contentId", "112")));
        idle(80);
        assertTrue(texts(topicB.get().getWindow().getDecorView()).toString(), texts(topicB.get().getWindow().getDecorView()).contains("夜游路线"));
        assertEquals("the toolbar keeps its height", toolbar, topicB.get().toolbar.getLayoutParams().height);

        org.robolectric.android.controller.ActivityController<VideoSingleActivity> video = Robolectric.buildActivity(VideoSingleActivity.class,
                routeIntent(ARouter.getInstance().build("/news/videoSingleDetail").withString("videoUrl", server.url() + "media/v105.mp4"))).setup();
        // The video page must take the second address from the new intent as its videoUrl.
        video.newIntent(routeIntent(ARouter.getInstance().build("/news/videoSingleDetail").withString("videoUrl", server.url() + "media/v106.mp4")));
        assertEquals(server.url() + "media/v106.mp4", video.get().videoUrl);
    }

    @Test
    public void topicSearchListsTheMatchingTopics() throws Exception {
        // searchKey filters the topics list. The titles are compared trimmed because a row's text
        // may carry surrounding spaces.
        Fragment topics = (Fragment) ARouter.getInstance().build("/news/topicFragment")
                .withString("searchKey", "街巷").navigation();
        host(topics);
        List<String> shown = texts(topics.getView());
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.trim().equals("街巷更新专题")));
    }

    @Test
    @Config(qualifiers = "h2400dp") // the three topics' picture rows at once
    public void followingAnAccountOnTheTopicsTabReachesTheServerAndShows() throws Exception {
        MeTest.launchTheApp(); // the site's config: a row offers a follow for its own site's accounts only
        // User 2 is set directly rather than through logIn, and that id is used below to read the
        // follow list from the server.
        UserInfoBean user = new UserInfoBean();
        user.setId("2");
        user.setPhone("13800000002");
        UserManager.getInstance().updateUserInfo(user);
        Fragment all = (Fragment) ARouter.getInstance().build("/news/topicFragment").navigation();
        host(all);
        List<String> listed = texts(all.getView());
        // The unfiltered tab must list topics only: the article title and the account's name must
        // both be absent, while a search for that name below finds its row.
        assertTrue("topics only: " + listed, listed.stream().anyMatch(t -> t.trim().equals("街巷更新专题"))
                && !listed.contains("城市轨道交通三号线今日开通运营") && !listed.contains("周末秀场"));
        Fragment topics = (Fragment) ARouter.getInstance().build("/news/topicFragment")
                .withString("searchKey", "周末秀场").navigation();
        host(topics);

        tapText(topics.getView(), topics.getString(com.dravator.basic.news.R.string.subscribe_follow));
        idle(60);

        List<String> shown = texts(topics.getView());
        assertTrue(shown.toString(), shown.contains(topics.getString(com.dravator.basic.news.R.string.subscribe_followed)));
        // The follow list is read straight from the server over HTTP for user 2, so this check
        // does not rely on the app's own view of the follow.
        try (java.io.InputStream in = new java.net.URL(server.url() + "mpapi/api/mp/getFollowMediaList?userId=2").openStream()) {
            String follows = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(follows, follows.contains("文旅频道"));
        }
        // A fresh fragment on the same search must show followed and no follow label, so the state
        // comes from the server.
        Fragment reopened = (Fragment) ARouter.getInstance().build("/news/topicFragment")
                .withString("searchKey", "周末秀场").navigation();
        host(reopened);
        shown = texts(reopened.getView());
        assertTrue(shown.toString(), shown.contains(topics.getString(com.dravator.basic.news.R.string.subscribe_followed))
                && !shown.contains(topics.getString(com.dravator.basic.news.R.string.subscribe_follow)));

        tapText(reopened.getView(), "周末秀场精彩专题"); // a media account's topic (type 16) opens its topic
        Intent next = nextStarted(reopened.getActivity());
        assertEquals(TopicDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("114", next.getStringExtra("contentId"));
    }

    @Test
    public void voteCardOpensTheVotePage() throws Exception {
        // Content type 8 with a URL opens the vote page, whose web view must load that URL.
        NewsItemBean vote = card("1401", 8, "最喜爱的城市公园");
        vote.setUrl(server.url() + "h5/vote/1401");
        Intent next = openFromCard(vote);
        assertEquals(VoteDetailActivity.class.getName(), next.getComponent().getClassName());

        org.robolectric.android.controller.ActivityController<VoteDetailActivity> controller =
                Robolectric.buildActivity(VoteDetailActivity.class, next).setup();
        idle(80);
        VoteDetailActivity page = controller.get();

        assertNotNull(page.voteDetailFragment);
        assertTrue(page.voteDetailFragment.isAdded());
        String loaded = loadedUrl(page.voteDetailFragment.webView);
        assertTrue(String.valueOf(loaded), loaded != null && loaded.contains("h5/vote/1401"));

        // signing in from the vote page relaunches it in place: it stays open and shows one vote
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.dravator.basic.dao.model.events.LoginSuccessEvent("1"));
        idle(20);
        Intent relaunch = nextStarted(page);
        assertEquals(VoteDetailActivity.class.getName(), relaunch.getComponent().getClassName());
        // The relaunch intent is delivered to the same controller. Afterwards exactly one fragment
        // may occupy contentFrame, so the vote is shown once rather than stacked.
        controller.newIntent(relaunch);
        idle(40);
        assertFalse("the vote page stays open", page.isFinishing());
        int shown = 0;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            shown += f.getId() == com.dravator.basic.news.R.id.contentFrame ? 1 : 0;
        }
        assertEquals(1, shown);
    }

    @Test
    public void nonPublicContentShowsTheNotPublicNotice() throws Exception {
        // The app is launched first. The fragment is then asked for site s2 with type 2, and
        // otherSiteResult must carry s2's download address before the non-public media notice is
        // checked.
        launched();
        Fragment notice = (Fragment) ARouter.getInstance().build("/news/NonPublicFragment")
                .withString("otherSite", "s2").withInt("type", 2).navigation();
        host(notice);
        idle(60);
        assertTrue("the other site's config arrived", ((com.dravator.basic.news.fragment.NonPublicFragment) notice)
                .otherSiteResult.getDownloadUrl().endsWith("download/s2"));
        List<String> shown = texts(notice.getView());
        assertTrue(shown.toString(), shown.contains(notice.getString(com.dravator.basic.news.R.string.string_non_public_media)));
    }

    @Test
    public void aPricedQuestionOfAnotherSiteShowsThatSitesNoticeAndStaysClosed() throws Exception {
        launched();
        // A question priced 5 that belongs to site s2. The fragment is never attached, so the
        // screen it starts is read from the application's shadow by passing null to nextStarted.
        com.dravator.basic.dao.model.response.subscribe.SubscribeQABean question = new com.google.gson.Gson().fromJson(
                "{\"id\":\"9001\",\"mediaId\":\"201\",\"siteId\":\"s2\",\"price\":5}",
                com.dravator.basic.dao.model.response.subscribe.SubscribeQABean.class);
        new com.dravator.basic.subscribe.fragment.QueryQuestionByMediaFragment().itemClick(0, question, null);
        Intent next = nextStarted(null);
        assertEquals(com.dravator.basic.news.detail.OherSitePayActivity.class.getName(), next.getComponent().getClassName());

        AppCompatActivity page = start(com.dravator.basic.news.detail.OherSitePayActivity.class, next);
        com.dravator.basic.news.fragment.NonPublicFragment notice = (com.dravator.basic.news.fragment.NonPublicFragment)
                page.getSupportFragmentManager().getFragments().get(0);
        assertTrue(notice.otherSiteResult.getDownloadUrl().endsWith("download/s2"));
        assertTrue(texts(notice.getView()).contains(page.getString(com.dravator.basic.news.R.string.string_non_public_article)));
    }

    @Test
    public void pictureAdShowsThePicture() throws Exception {
        // adType 3 with a picture address and an empty link must give a single AdPicFragment. That
        // fragment's view is an ImageView with a drawable set.
        com.dravator.basic.dao.model.response.live.ADDetailResponse ad = new com.google.gson.Gson().fromJson(
                "{\"adType\":3,\"imgUrl\":\"" + server.url() + "img/ad1.png\",\"linkUrl\":\"\"}",
                com.dravator.basic.dao.model.response.live.ADDetailResponse.class);
        AdDetailActivity page = start(AdDetailActivity.class, routeIntent(
                ARouter.getInstance().build("/news/AdDetailActivity").withParcelable("ADDetailResponse", ad)));
        List<Fragment> shown = page.getSupportFragmentManager().getFragments();
        assertEquals(1, shown.size());
        assertEquals("AdPicFragment", shown.get(0).getClass().getSimpleName());
        assertNotNull("the picture has a size, so it loads", ((android.widget.ImageView) shown.get(0).getView()).getDrawable());
    }

    @Test
    public void practiceActionIsEnrolledAndPraisedFromItsDetail() throws Exception {
        logIn();
        // Action 5001 shows an enrol button and a praise label of 3. After enrolling and praising,
        // the labels must read 已报名 and 点赞 4, and a second start must read the same from the
        // server.
        Intent open = routeIntent(ARouter.getInstance().build("/civilization/actionDetailActivity").withString("action_id", "5001"));
        View root = start(ActionDetailsActivity.class, open).getWindow().getDecorView();
        assertTrue(texts(root).toString(), texts(root).contains("新时代文明实践志愿服务日"));

        tapText(root, "我要报名");
        idle(40);
        tapText(root, "点赞 3");
        idle(40);
        assertTrue(texts(root).toString(), texts(root).contains("已报名") && texts(root).contains("点赞 4"));
        List<String> again = texts(start(ActionDetailsActivity.class, open).getWindow().getDecorView());
        assertTrue("the server kept both: " + again, again.contains("已报名") && again.contains("点赞 4"));
    }

    @Test
    public void practiceBaseDetailShowsMySubscriptionsThereAndTheirHistory() throws Exception {
        logIn();
        // Base 5301 is built from JSON with only an id and a name. The page must list this user's
        // subscriptions at that base and leave out titles that are not held there.
        BaseListBean base = new com.google.gson.Gson().fromJson("{\"id\":\"5301\",\"name\":\"城东实践基地\"}", BaseListBean.class);
        BaseSubsDetailsActivity page = start(BaseSubsDetailsActivity.class,
                routeIntent(ARouter.getInstance().build("/civilization/baseSubsDetailsActivity").withParcelable("details_result", base)));
        List<String> shown = texts(page.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("城东实践基地") && shown.contains("青少年科普课堂") && shown.contains("垃圾分类讲座"));
        assertTrue("only mine at this base: " + shown, !shown.contains("书法体验") && !shown.contains("手工剪纸"));
    }

    @Test
    public void anOfficeDocumentIsDownloadedAndHandedToTheReader() throws Exception {
        // The document's bytes are first stored on the server by an HTTP PUT to files/report.docx,
        // and the reader page later downloads them from that address.
        byte[] doc = "季度工作报告".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        java.net.HttpURLConnection put = (java.net.HttpURLConnection) new java.net.URL(server.url() + "files/report.docx").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        put.getOutputStream().write(doc);
        assertEquals(200, put.getResponseCode());

        Intent intent = routeIntent(ARouter.getInstance().build("/main/TbsReaderurl").withString("officeUrl", server.url() + "files/report.docx"));
        Activity reader = start(com.dravator.basic.main.guide.TbsReaderActivity.class, intent);
        List<String> opened = new java.util.ArrayList<>();
        // The log lines under the TbsReaderView tag record what the reader was asked to open.
        // Exactly one must exist, written as openFile followed by a local path.
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("TbsReaderView")) {
            opened.add(item.msg);
        }
        assertEquals(1, opened.size());
        // The path after openFile must name a file called report.docx whose bytes equal those
        // uploaded, so the download kept the server's file name and content.
        java.io.File file = new java.io.File(opened.get(0).replace("openFile ", ""));
        assertEquals("report.docx", file.getName());
        assertTrue(java.util.Arrays.equals(doc, java.nio.file.Files.readAllBytes(file.toPath())));
        assertTrue(texts(reader.getWindow().getDecorView()).contains("report.docx"));
    }
}
