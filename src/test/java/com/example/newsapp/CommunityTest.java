/*
 * The community circle against the server stand-in: a topic's posts and the tap into a
 * post, the circle's foot tab (a plate's posts, the topics, people to follow and their posts) and
 * the circle page of the lighthouse screen, publishing a post, text alone or with pictures or
 * a video that its plate's list and the post show, a post with its
 * threaded comments and a new comment that appears on the next read, following the author of
 * a post, which signed out opens the log-in, and a person's page with their posts and follow
 * button, and my own page; my own post opens as mine from a list: approved with its comments,
 * rejected with its reason, edited in place and deleted.
 */
package com.example.newsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.user.UserInfoBean;

import com.dravator.basic.me.activity.jxlogin.JxLoginActivity;

import com.dravator.basic.community.activity.CommunityPublicActivity;
import com.dravator.basic.community.activity.NeighborDetailedActivity;

import net.dravator.topics.activity.CreateDynamicsActivity;
import priralor.activity.PriraLorAddActivity;
import priralor.activity.PriraLorDetailActivity;
import net.dravator.topics.activity.PostCommentActivity;
import net.dravator.topics.activity.ScPostDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.user.UserManager;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.fragment.MainFragment;
import com.dravator.basic.me.activity.LightHouseActivity;
import com.dravator.basic.main.guide.SplashActivity;
import net.dravator.topics.activity.PlateDetailActivity;
import net.dravator.topics.activity.UserPageActivity;
import topic.fragment.TopicListFragment;

/**
 * The tall h1200dp screen lets lists lay out several rows at once. Tests that need phone
 * proportions override it with their own qualifiers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // lists show several posts at once
public class CommunityTest extends StandInTest {

    /**
     * Runs after each test. It clears the device-side user and then every row of attention_table;
     * a null where clause deletes all rows.
     */
    @After
    public void signOut() {
        UserManager.getInstance().updateUserInfo(null);
        // the follows this device recorded (the database outlives a test)
        AppDataBase.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().delete("attention_table", null, null);
    }

    /** Signs in the stand-in's user (1 or 2), as a finished log-in leaves the app and the stand-in. */
    private void signIn(String id, String name) throws Exception {
        // The phone is the fixed prefix plus the id, so user "1" logs in as "13800000001".
        try (java.io.InputStream in = new java.net.URL(server.url() + "memberapi/api/member/loginByCode?phone=1380000000" + id + "&code=123456").openStream()) {
            in.readAllBytes();
        }
        UserInfoBean user = new UserInfoBean();
        user.setId(id);
        user.setUs(id);
        user.setUsername(name);
        UserManager.getInstance().updateUserInfo(user);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Lets a frame pass (layout of lists whose data just arrived), as before a user's tap. */
    private static void settle() {
        // Moves the main looper's clock one second. This runs posted and delayed tasks, such as
        // layout passes and animations, without the test waiting in real time.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /**
     * Opens a post's detail from its id extra alone, as a link or notification would, with no list
     * behind it.
     */
    private static ScPostDetailActivity openPost(String id) throws InterruptedException {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ScPostDetailActivity.class);
        open.putExtra(ScPostDetailActivity.KEY_POST_ID, id);
        return start(ScPostDetailActivity.class, open);
    }

    @Test
    public void topicShowsItsPostsAndATapOpensThePost() throws Exception {
        // newInstance is called on a fresh instance, and its result is hosted in a bare
        // AppCompatActivity's content view. commitNow makes the fragment's view exist before the
        // posts are loaded.
        TopicListFragment topic = new TopicListFragment().newInstance("801", 1);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) topic).commitNow();
        idle(80);
        settle();

        List<String> shown = texts(topic.getView());
        assertTrue(shown.toString(), shown.contains("周末去江边骑行有人一起吗"));
        assertTrue(shown.toString(), shown.contains("推荐一家老字号面馆"));

        // the row of the post (its text itself unfolds on a tap)
        tapText(topic.getView(), "12-11");
        // The tap on the post's row must start the detail for post "702".
        idle(10);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ScPostDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("702", next.getStringExtra(ScPostDetailActivity.KEY_POST_ID));
    }

    @Test
    public void publishingATextPostSendsItAndClosesTheForm() throws Exception {
        signIn("1", "张三");
        Intent create = new Intent(RuntimeEnvironment.getApplication(), CreateDynamicsActivity.class);
        create.putExtra(CreateDynamicsActivity.PLATE_CODE, "shenbian");
        CreateDynamicsActivity form = start(CreateDynamicsActivity.class, create);

        // Writes straight into the bound content field; the plate comes from the PLATE_CODE extra
        // "shenbian".
        form.viewBinding.etContent.setText("江边新开了一条绿道，傍晚散步很舒服");
        tapText(root(form), "发布");
        idle(60);

        // A successful publish closes the form with RESULT_OK, the signal its caller uses to
        // reload.
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aNewPostsPlusTileAddsPicturesOrAVideoThatTheListAndThePostShow() throws Exception {
        signIn("1", "张三");
        Intent create = new Intent(RuntimeEnvironment.getApplication(), CreateDynamicsActivity.class);
        create.putExtra(CreateDynamicsActivity.PLATE_CODE, "shenbian");
        CreateDynamicsActivity form = start(CreateDynamicsActivity.class, create);
        settle();
        View plus = form.viewBinding.recyclerView.findViewById(net.dravator.topics.R.id.iv_image);
        // A non-null view with zero height would be present but not laid out, so height is checked
        // too.
        assertTrue("the + tile shows", plus != null && plus.getHeight() > 0);

        java.util.ArrayList<com.dravator.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        for (String name : new String[] {"river", "bridge"}) {
            // Two temp files of 512 zero bytes each stand for the picked pictures. Each is wrapped
            // as LocalMedia with an image mime type.
            java.io.File picture = java.io.File.createTempFile(name, ".jpg");
            java.nio.file.Files.write(picture.toPath(), new byte[512]);
            picked.add(new com.dravator.luck.picture.lib.entity.LocalMedia(picture.getPath(), 1, "image/jpeg"));
        }
        publish(form, "选择图片", picked, "江边的两座桥");
        // The grid now holds both pictures and still ends with the + tile, so its child count is
        // 3.
        assertEquals(3, form.viewBinding.recyclerView.getChildCount()); // the two pictures and the + tile
        // Both the list row's sc_images grid and the post's media must show exactly 2 pictures.
        for (View grid : theNewPostsMedia("江边的两座桥", net.dravator.topics.R.id.sc_images)) {
            assertEquals(2, pictures(grid));
        }

        java.io.File video = java.io.File.createTempFile("ferry", ".mp4");
        java.nio.file.Files.write(video.toPath(), new byte[512]);
        // The first form has finished, so a new one is started from the same intent for the video
        // post.
        form = start(CreateDynamicsActivity.class, create);
        settle();
        publish(form, "选择视频", new java.util.ArrayList<>(java.util.Arrays.asList(
                new com.dravator.luck.picture.lib.entity.LocalMedia(video.getPath(), 2, "video/mp4"))), "江上的轮渡");
        View[] player = theNewPostsMedia("江上的轮渡", net.dravator.topics.R.id.sc_video);
        // In the list row the sc_video view is the player itself. On the post, the container's
        // single child holds the player as its first child.
        assertTrue(player[0] instanceof com.dravator.basic.core.widget.media.XYVideoPlayer);
        assertTrue(((android.view.ViewGroup) player[1]).getChildAt(0) instanceof com.dravator.basic.core.widget.media.XYVideoPlayer);
    }

    /** Picks the media with the + tile's entry, writes text and publishes, which closes the form. */
    private void publish(CreateDynamicsActivity form, String entry, java.util.ArrayList<com.dravator.luck.picture.lib.entity.LocalMedia> picked, String text) throws Exception {
        form.viewBinding.recyclerView.findViewById(net.dravator.topics.R.id.iv_image).performClick();
        idle(5);
        tapText(form.selectMediaDialog.getDialog().getWindow().getDecorView(), entry);
        // The intent started for result by the dialog entry is the one the result is delivered
        // against.
        Shadows.shadowOf(form).receiveResult(Shadows.shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(com.dravator.luck.picture.lib.PictureSelector.EXTRA_RESULT_SELECTION, picked));
        settle();
        List<String> paths = new java.util.ArrayList<>();
        picked.forEach(media -> paths.add(media.getPath()));
        assertEquals(paths, form.getMediaAdapter().getPathList());
        form.viewBinding.etContent.setText(text);
        tapText(root(form), "发布");
        idle(60);
        assertTrue(form.isFinishing());
    }

    /** The pictures that show under view. */
    private static int pictures(View view) {
        // Counts this view when it is an ImageView that is shown and has a height, then adds the
        // count of its subtree. For example, a grid with two visible pictures and one hidden
        // ImageView gives 2.
        int shown = view instanceof android.widget.ImageView && view.isShown() && view.getHeight() > 0 ? 1 : 0;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            shown += pictures(((android.view.ViewGroup) view).getChildAt(i));
        }
        return shown;
    }

    /**
     * The media of the new post with text: in its row of the plate's list (view id listMedia) and,
     * after a tap on the row, on the post (the only view of its media container); both shown.
     */
    private View[] theNewPostsMedia(String text, int listMedia) throws Exception {
        // The new post is looked for in the "shenbian" plate's list, the plate the form published
        // to.
        Intent plate = new Intent(RuntimeEnvironment.getApplication(), PlateDetailActivity.class).putExtra("PLATE_CODE", "shenbian");
        PlateDetailActivity list = start(PlateDetailActivity.class, plate);
        settle();
        View row = findText(root(list), text);
        assertTrue(texts(root(list)).toString(), row != null);
        // Climbs from the matching text view to the list item: the ancestor whose parent is the
        // RecyclerView. Media lookups and the tap then act on the whole row.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        View media = row.findViewById(listMedia);
        assertTrue(text, media.isShown() && media.getHeight() > 0);
        row.performClick();
        idle(10);
        ScPostDetailActivity post = start(ScPostDetailActivity.class, Shadows.shadowOf(list).getNextStartedActivity());
        settle();
        android.view.ViewGroup container = post.findViewById(net.dravator.topics.R.id.sc_fl_container);
        assertTrue(text, container.isShown() && container.getHeight() > 0);
        // The post's media container must hold exactly one view, so a stale or duplicate media
        // view fails the test.
        assertEquals(1, container.getChildCount());
        return new View[] {media, container.getChildAt(0)};
    }

    @Test
    public void postShowsItsCommentsAndANewCommentIsKept() throws Exception {
        signIn("2", "李四");
        ScPostDetailActivity post = openPost("701");
        settle();
        List<String> shown = texts(root(post));
        assertTrue(shown.toString(), shown.contains("周末去江边骑行有人一起吗"));
        assertTrue(shown.toString(), shown.contains("算我一个"));

        // Sends the comment through the activity's own listener, skipping the input dialog. Only
        // the toast's "评论" prefix is checked, not its full text.
        post.addCommentListener("我也想去，几点出发？");
        idle(60);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("评论"));

        post.commentIconListener();
        idle(10);
        Intent commentsPage = Shadows.shadowOf(post).getNextStartedActivity();
        assertEquals(PostCommentActivity.class.getName(), commentsPage.getComponent().getClassName());
        PostCommentActivity comments = start(PostCommentActivity.class, commentsPage);
        settle();
        shown = texts(root(comments));
        assertTrue(shown.toString(), shown.contains("我也想去，几点出发？"));
    }

    @Test
    public void theRepliesOfACommentCountItsPraise() throws Exception {
        signIn("2", "李四");
        ScPostDetailActivity post = openPost("701");
        settle();
        // Tapping an existing comment opens its reply dialog. The dialog is a DialogFragment
        // inside the PostCommentFragment's child fragment manager, so it is looked up in two
        // steps.
        tapText(root(post), "算我一个");
        idle(20);
        Fragment comments = post.getSupportFragmentManager().findFragmentByTag("PostCommentFragment");
        androidx.fragment.app.DialogFragment replies = (androidx.fragment.app.DialogFragment)
                comments.getChildFragmentManager().findFragmentByTag("PostCommentReplyDialog");
        android.widget.TextView praise = replies.getDialog().findViewById(net.dravator.topics.R.id.sc_tv_praise);
        // The comment starts with 1 praise. One tap must raise the shown count to 2.
        assertEquals("1", praise.getText().toString());
        praise.performClick();
        idle(40);
        assertEquals("2", praise.getText().toString());
    }

    @Test
    public void followingAPostsAuthor() throws Exception {
        signIn("1", "张三");
        // User 1 follows the author of post 702. Success shows in both the toast and the button
        // text.
        ScPostDetailActivity post = openPost("702");
        settle();

        tapText(root(post), "关注");
        idle(40);
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(root(post)).toString(), texts(root(post)).contains("已关注"));
    }

    @Test
    public void theCircleTabShowsAPlatesPostsTopicsAndThePostsOfPeopleFollowed() throws Exception {
        signIn("2", "李四");
        // Starts from the launcher intent through SplashActivity, as the user would. The main
        // screen is then started from the intent the splash fired.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        idle(40);
        MainActivity main = start(MainActivity.class, Shadows.shadowOf(splash).getNextStartedActivity());
        // The circle tab is chosen by its text in the main indicator. The tab's fragment is then
        // fetched from the pager adapter at the current page.
        tapText(main.magicIndicatorMain, "圈子");
        idle(80);
        // circle.fragments holds the tab's pages in order: 0 for the plate's posts, 1 for the
        // topics, 2 for people to follow.
        MainFragment circle = (MainFragment) main.mainPagerAdapter.getFragment(main.viewPagerMain.getCurrentItem());

        // the first page: the posts of the plate the tab publishes to
        List<String> shown = texts(circle.fragments.get(0).getView());
        assertTrue(shown.toString(), shown.contains("楼下早餐店今天开张了"));
        assertFalse(shown.toString(), shown.contains("周末去江边骑行有人一起吗"));

        // its publish button shows and opens the post form for the plate
        assertTrue(circle.ivPublish.isShown() && circle.ivPublish.getDrawable() != null);
        circle.ivPublish.performClick();
        assertEquals(CreateDynamicsActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the topics, from the page titles in the tab's header: a tap opens the topic's posts
        View ask = findText(circle.customTitleBar, "问答");
        assertTrue(ask.isShown() && ask.getWidth() > 0);
        tapText(circle.customTitleBar, "问答");
        idle(80);
        assertEquals(1, circle.viewPager.getCurrentItem());
        int selected = ((android.widget.TextView) ask).getCurrentTextColor(); // and reads on the light bar
        // The selected title must contrast with white by a ratio above 3. For scale, black on
        // white is 21 and white on white is 1.
        assertTrue(Integer.toHexString(selected), androidx.core.graphics.ColorUtils.calculateContrast(selected, android.graphics.Color.WHITE) > 3);
        tapText(circle.fragments.get(1).getView(), "城市骑行");
        idle(10);
        Intent topic = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PlateDetailActivity.class.getName(), topic.getComponent().getClassName());
        PlateDetailActivity topicPage = start(PlateDetailActivity.class, topic);
        settle();
        shown = texts(root(topicPage));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("城市骑行", "周末去江边骑行有人一起吗")));
        assertFalse(shown.toString(), shown.contains("楼下早餐店今天开张了"));

        // people to follow: following 张三 shows at once and brings his posts
        tapText(circle.magicIndicator, "关注");
        idle(80);
        // Before following, the follow page must not list the other user's posts.
        View follow = circle.fragments.get(2).getView();
        assertFalse(texts(follow).toString(), texts(follow).contains("周末去江边骑行有人一起吗"));
        tapText(follow, "关注");
        idle(80);
        settle();
        List<String> people = texts(follow.findViewById(net.dravator.topics.R.id.sc_friends));
        // Relies on the order of texts in the people list, where each name is followed by its
        // button text. The text right after "张三" must read "已关注".
        assertEquals(people.toString(), "已关注", people.get(people.indexOf("张三") + 1));
        shown = texts(follow);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("周末去江边骑行有人一起吗", "小区新装了充电桩")));
    }

    @Test
    public void theLighthouseCirclePageShowsTopicsAndRecommendedPosts() throws Exception {
        // The lighthouse screen picks its page from the dateType extra. This one shows topics and
        // posts with no user signed in.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LightHouseActivity.class)
                .putExtra("dateType", "platform_intern_bbs");
        LightHouseActivity page = start(LightHouseActivity.class, open);
        settle();
        List<String> shown = texts(root(page));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("#城市骑行#", "#寻味美食#", "周末去江边骑行有人一起吗", "推荐一家老字号面馆")));
    }

    @Test
    public void theWritersPageShowsTheirPostsAndFollowingThemShowsAndIsKept() throws Exception {
        signIn("2", "李四");
        ScPostDetailActivity post = openPost("701");
        settle();
        // Tapping the author's avatar on post 701 opens the author's page.
        post.findViewById(net.dravator.topics.R.id.sc_iv_avatar).performClick();
        idle(10);
        Intent next = Shadows.shadowOf(post).getNextStartedActivity();
        assertEquals(UserPageActivity.class.getName(), next.getComponent().getClassName());
        UserPageActivity writer = start(UserPageActivity.class, next);
        settle();
        List<String> shown = texts(root(writer));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("张三", "关注", "周末去江边骑行有人一起吗", "小区新装了充电桩")));
        assertFalse(shown.toString(), shown.contains("推荐一家老字号面馆"));

        tapText(root(writer), "关注");
        idle(40);
        assertTrue(texts(root(writer)).toString(), texts(root(writer)).contains("已关注"));
        try (java.io.InputStream in = new java.net.URL(server.url() + "bbsapi/api/post/getFollowUserList?userId=2").openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("张三"));
        }
    }

    /** Taps the row of the list on screen that shows text and opens the post it opens. */
    private static ScPostDetailActivity openRow(Activity list, String text) throws Exception {
        // Same walk as theNewPostsMedia: up from the text to the RecyclerView's item, then a tap
        // on the whole row. The detail is started from the intent the list fired.
        View row = findText(root(list), text);
        assertTrue(texts(root(list)).toString(), row != null);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle(10);
        ScPostDetailActivity post = start(ScPostDetailActivity.class, Shadows.shadowOf(list).getNextStartedActivity());
        settle();
        return post;
    }

    /** Pulls down with a finger the list that shows the view, and lets its new first page land. */
    static void pull(View shown) throws InterruptedException {
        // Climbs from the shown view to the nearest SmartRefreshLayout or LRecyclerView, or the
        // view itself, since that layout receives the drag.
        View list = shown; // its pull layout (an LRecyclerView is its own)
        while (!(list instanceof com.scwang.smart.refresh.layout.SmartRefreshLayout || list instanceof com.github.jdsjlzx.recyclerview.LRecyclerView)) {
            list = (View) list.getParent();
        }
        long at = android.os.SystemClock.uptimeMillis();
        // A synthetic drag: down at y 100, sixteen moves from y 150 to 900 in steps of 50, and up
        // at 900 after 950 ms. That is an 800 px pull, each event timed y ms after the down.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 150; y <= 900; y += 50) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at + y, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(at, at + 950, android.view.MotionEvent.ACTION_UP, 100, 900, 0));
        settle(); // the pull's animation, then its reload
        idle(40);
        settle(); // the header closes
    }

    @Test
    public void myApprovedPostsOpenAsMineWithTheirCommentsAndAnothersWithItsFollowButton() throws Exception {
        MeTest.launchTheApp(); // the post rows compare their site with the site's config
        signIn("1", "张三");
        PlateDetailActivity nearby = start(PlateDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlateDetailActivity.class).putExtra("PLATE_CODE", "shenbian"));
        settle();
        // "小区新装了充电桩" is user 1's own post: it opens as the owner's, with "评论 0" and no 关注. The
        // next post belongs to someone else and offers 关注.
        List<String> shown = texts(root(openRow(nearby, "小区新装了充电桩")));
        assertTrue(shown.toString(), shown.contains("评论 0") && !shown.contains("关注"));
        shown = texts(root(openRow(nearby, "楼下早餐店今天开张了")));
        assertTrue(shown.toString(), shown.contains("关注"));

        // User 1's own page, chosen by the KEY_USER_ID extra.
        UserPageActivity mine = start(UserPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserPageActivity.class).putExtra("KEY_USER_ID", "1"));
        settle();
        shown = texts(root(mine)); // my page lists my posts only, with no 关注
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("周末去江边骑行有人一起吗", "小区新装了充电桩")));
        assertFalse(shown.toString(), shown.contains("推荐一家老字号面馆") || shown.contains("关注"));
        shown = texts(root(openRow(mine, "周末去江边骑行有人一起吗")));
        assertTrue(shown.toString(), shown.contains("算我一个") && !shown.contains("关注"));
    }

    @Test
    public void myRejectedPostShowsWhyAndIsEditedInPlaceAndDeleted() throws Exception {
        MeTest.launchTheApp();
        signIn("1", "张三");
        Intent myPage = new Intent(RuntimeEnvironment.getApplication(), UserPageActivity.class).putExtra("KEY_USER_ID", "1");
        UserPageActivity mine = start(UserPageActivity.class, myPage);
        settle();
        // Post 705 is opened twice: by id, and from the row on my page. Both ways must show the
        // rejection, its reason, and the owner's 编辑 and 删除.
        List<String> shown = texts(root(openPost("705"))); // opened by its id alone, as from a comment list
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("审核未通过", "未通过原因：含有广告信息", "编辑", "删除")));
        ScPostDetailActivity post = openRow(mine, "出售九成新山地车一辆，价格私聊");
        shown = texts(root(post));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("审核未通过", "未通过原因：含有广告信息", "编辑", "删除")));
        assertFalse(shown.toString(), shown.contains("关注"));

        tapText(root(post), "编辑");
        // 编辑 starts the form for a result, prefilled with the post's text and its topic. After
        // publishing, the form's own result code is handed back to the post through receiveResult.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = Shadows.shadowOf(post).getNextStartedActivityForResult();
        CreateDynamicsActivity form = start(CreateDynamicsActivity.class, asked.intent);
        assertEquals("出售九成新山地车一辆，价格私聊", form.viewBinding.etContent.getText().toString());
        assertTrue(texts(root(form)).toString(), texts(root(form)).contains("#城市骑行#"));
        form.viewBinding.etContent.setText("山地车已经送给邻居了");
        tapText(root(form), "发布");
        idle(60);
        Shadows.shadowOf(post).receiveResult(asked.intent, Shadows.shadowOf(form).getResultCode(), null);
        idle(40);
        assertTrue(texts(root(post)).toString(), texts(root(post)).contains("山地车已经送给邻居了"));
        pull(findText(root(mine), "周末去江边骑行有人一起吗"));
        shown = texts(root(mine)); // the post edited, no copy
        // The edited text must appear exactly once and the old text not at all, so the edit
        // replaced the post rather than adding a copy.
        assertEquals(shown.toString(), 1, java.util.Collections.frequency(shown, "山地车已经送给邻居了"));
        assertFalse(shown.toString(), shown.contains("出售九成新山地车一辆，价格私聊"));

        tapText(root(post), "删除");
        // Deleting asks for confirmation in a dialog. After 确定, a toast confirms and the post
        // screen closes.
        tapText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        idle(40);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(post.isFinishing());
        // A second pull must reload as well. The list then keeps the other post and has no text
        // containing "山地车".
        pull(findText(root(mine), "周末去江边骑行有人一起吗")); // a second pull reloads again
        shown = texts(root(mine));
        assertTrue(shown.toString(), shown.contains("周末去江边骑行有人一起吗") && !String.join(" ", shown).contains("山地车"));
    }

    @Test
    public void aTopicsPageFollowsAndUnfollowsTheTopicShowingTheStateKept() throws Exception {
        signIn("2", "李四");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PlateDetailActivity.class)
                .putExtra("TOPIC_TITLE", "城市骑行").putExtra("TOPIC_ID", "801");
        PlateDetailActivity topic = start(PlateDetailActivity.class, open);
        View bar = topic.findViewById(net.dravator.topics.R.id.title_bar);
        tapText(bar, "关注");
        idle(40);
        assertTrue(texts(bar).toString(), texts(bar).contains("已关注"));

        PlateDetailActivity reopened = start(PlateDetailActivity.class, open);
        bar = reopened.findViewById(net.dravator.topics.R.id.title_bar);
        assertTrue(texts(bar).toString(), texts(bar).contains("已关注"));
        tapText(bar, "已关注");
        idle(40);
        assertTrue(texts(bar).toString(), texts(bar).contains("关注"));
        bar = start(PlateDetailActivity.class, open).findViewById(net.dravator.topics.R.id.title_bar);
        assertFalse(texts(bar).toString(), texts(bar).contains("已关注"));
    }

    @Test
    public void myPostsAreHiddenFromAnotherUserAndShownAgain() throws Exception {
        MeTest.launchTheApp(); // the post rows compare their site with the site's config
        Intent myPage = new Intent(RuntimeEnvironment.getApplication(), UserPageActivity.class).putExtra("KEY_USER_ID", "1");
        signIn("1", "张三");
        UserPageActivity mine = start(UserPageActivity.class, myPage);
        // The button text toggles between "隐藏我的帖子" and "公开我的帖子". The change shows on user 2's view
        // of user 1's page, which is opened after switching users.
        tapText(root(mine), "隐藏我的帖子");
        idle(40);
        assertTrue(texts(root(mine)).toString(), texts(root(mine)).contains("公开我的帖子"));
        signIn("2", "李四");
        UserPageActivity seen = start(UserPageActivity.class, myPage);
        settle();
        assertFalse(texts(root(seen)).toString(), texts(root(seen)).contains("周末去江边骑行有人一起吗"));

        signIn("1", "张三");
        mine = start(UserPageActivity.class, myPage);
        tapText(root(mine), "公开我的帖子");
        idle(40);
        signIn("2", "李四");
        seen = start(UserPageActivity.class, myPage);
        settle();
        assertTrue(texts(root(seen)).toString(), texts(root(seen)).contains("周末去江边骑行有人一起吗"));
    }

    @Test
    public void followingSignedOutOpensTheLogIn() throws Exception {
        // No user is signed in here; signOut has cleared the previous test's user.
        ScPostDetailActivity post = openPost("702");
        settle();

        tapText(root(post), "关注");
        idle(10);
        // The log-in is started through the application context, so it is read from the
        // application's shadow rather than the post's.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JxLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The lighthouse screen's community page (/community/fragment/community) of the signed-in user. */
    private LightHouseActivity communityPage() throws Exception {
        // The "community" dateType selects the community page. It is left to load and settle
        // before use.
        LightHouseActivity page = start(LightHouseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LightHouseActivity.class).putExtra("dateType", "community"));
        idle(40);
        settle();
        return page;
    }

    @Test
    public void theCommunityPageShowsMyCommunitysPlatesAndPostsAndSubscribes() throws Exception {
        signIn("1", "张三");
        LightHouseActivity page = communityPage();
        List<String> shown = texts(root(page));
        // My community, its plates, the first plate's posts and other communities with their
        // subscription state all show on the first load. A notice from the 社区公告 plate does not
        // show yet.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("阳光社区", "邻里互助", "社区公告",
                "谁家的橘猫走丢了", "城东街道", "滨江社区", "已订阅", "订阅")));
        assertFalse(shown.toString(), shown.contains("本周三电梯停运检修"));

        // Tapping the plate swaps the listed posts to that plate's posts only.
        tapText(root(page), "社区公告");
        idle(40);
        settle();
        shown = texts(root(page));
        assertTrue(shown.toString(), shown.contains("本周三电梯停运检修"));
        assertFalse(shown.toString(), shown.contains("谁家的橘猫走丢了"));

        // The tap lands on the first text equal to "订阅"; "已订阅" is a different text. That button
        // belongs to 滨江社区, which then joins rv_my_communities.
        tapText(root(page), "订阅"); // 滨江社区
        idle(60);
        settle();
        assertEquals("已订阅", ShadowToast.getTextOfLatestToast());
        List<String> mine = texts(page.findViewById(com.dravator.basic.core.R.id.rv_my_communities));
        assertTrue(mine.toString(), mine.containsAll(java.util.Arrays.asList("阳光社区", "滨江社区")));
        // The page is finished explicitly at the end of the test.
        page.finish();
    }

    @Test
    public void aNeighbourPostShowsItsTextAndCommentsAndACommentIsPraised() throws Exception {
        signIn("1", "张三");
        LightHouseActivity page = communityPage();
        tapText(root(page), "谁家的橘猫走丢了");
        idle(10);
        Intent next = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(NeighborDetailedActivity.class.getName(), next.getComponent().getClassName());
        NeighborDetailedActivity post = start(NeighborDetailedActivity.class, next);
        settle();
        List<String> shown = texts(root(post));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("谁家的橘猫走丢了，在三号楼下等着",
                "李四: 早上在五号楼见过它", "赞 0")));

        tapText(root(post), "赞 0");
        idle(40);
        assertTrue(texts(root(post)).toString(), texts(root(post)).contains("已赞 1"));
        try (java.io.InputStream in = new java.net.URL(server.url() + "bbsapi/api/contentComment/getContentCommentList?contentId=751&userId=1").openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("\"isPraise\":1"));
        }
    }

    @Test
    public void aPostWithAPictureIsPublishedToThePlateAndListed() throws Exception {
        signIn("1", "张三");
        LightHouseActivity page = communityPage();
        tapText(root(page), "发帖");
        idle(10);
        Intent form = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(CommunityPublicActivity.class.getName(), form.getComponent().getClassName());
        CommunityPublicActivity publish = start(CommunityPublicActivity.class, form);
        // The post's text goes into the form's content field, and one 512-byte temp picture comes
        // back from the picker through EXTRA_RESULT_SELECTION.
        publish.etContent.setText("三号楼下的快递柜坏了");
        java.io.File picture = java.io.File.createTempFile("locker", ".jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[512]);
        java.util.ArrayList<com.dravator.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(new com.dravator.luck.picture.lib.entity.LocalMedia(picture.getPath(), 1, "image/jpeg"));
        tapText(root(publish), "添加图片");
        Shadows.shadowOf(publish).receiveResult(Shadows.shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(com.dravator.luck.picture.lib.PictureSelector.EXTRA_RESULT_SELECTION, picked));
        tapText(root(publish), "发布");
        idle(60);
        assertTrue(publish.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(publish).getResultCode());

        // The form's result is handed back to the community page, which then reloads and shows the
        // new post.
        Shadows.shadowOf(page).receiveResult(form, Activity.RESULT_OK, null);
        idle(40);
        settle();
        assertTrue(texts(root(page)).toString(), texts(root(page)).contains("三号楼下的快递柜坏了"));
        try (java.io.InputStream in = new java.net.URL(server.url() + "bbsapi/api/content/getBbsContentList?plateCode=c1p1").openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains(picture.getName()));
        }
    }

    @Test
    public void theSearchPagesCommunitySectionListsTheNeighbourPostsWithTheKeyword() throws Exception {
        // Gives the active network the internet capability on the shadow ConnectivityManager,
        // since the search checks for one before it runs.
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online); // the search asks for a network
        com.dravator.basic.main.activity.SearchActivity search = start(com.dravator.basic.main.activity.SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.dravator.basic.main.activity.SearchActivity.class)
                        .putExtra("toolType", "community"));
        settle(); // the keyboard the page opens shortly after it starts (it refocuses the field)
        search.etSearchkey.setText("电梯");
        // Runs the search directly after setting the keyword, rather than through the keyboard's
        // action.
        search.performSearch();
        idle(60);
        settle();
        List<String> shown = texts(root(search));
        assertTrue(shown.toString(), shown.contains("本周三电梯停运检修"));
        // Only community posts containing the keyword are listed, with no "全部社区" section.
        assertFalse(shown.toString(), shown.contains("谁家的橘猫走丢了") || shown.contains("全部社区"));

        tapText(root(search), "本周三电梯停运检修");
        Intent next = Shadows.shadowOf(search).getNextStartedActivity();
        // The result row opens the neighbour post by its content id, "752".
        assertEquals("752", next.getStringExtra(NeighborDetailedActivity.KEY_CONTENT_ID));
    }

    /** The civic-case page that innerModule 19 opens (the channel of alias xinhua_priralor). */
    private com.dravator.basic.main.activity.NewsActivity casePage() throws Exception {
        MeTest.launchTheApp(); // the site's config that the case requests carry
        // The deep link must be handled. The case page is then started from the intent that the
        // router fired on the application.
        assertTrue(app.link.DeepLinkRouter.Companion.dispatchUrl(RuntimeEnvironment.getApplication(), "innerModule:19?channelId=19", null));
        com.dravator.basic.main.activity.NewsActivity page = start(com.dravator.basic.main.activity.NewsActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        settle();
        return page;
    }

    @Test
    public void theCivicCaseLinkListsCasesByStatusAndACaseIsFollowedAndCommented() throws Exception {
        signIn("1", "张三");
        com.dravator.basic.main.activity.NewsActivity page = casePage();
        List<String> shown = texts(root(page));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("共 3 件，已办结 1 件",
                "小区垃圾清运不及时", "路口红绿灯时间太短", "建议公园增加夜间照明", "办理中")));
        // The "已办结" tab keeps only finished cases, so the case still "办理中" disappears.
        tapText(root(page), "已办结");
        idle(40);
        shown = texts(root(page));
        assertTrue(shown.toString(), shown.contains("小区垃圾清运不及时") && !shown.contains("路口红绿灯时间太短"));

        tapText(root(page), "小区垃圾清运不及时");
        PriraLorDetailActivity detail = start(PriraLorDetailActivity.class, Shadows.shadowOf(page).getNextStartedActivity());
        settle();
        assertTrue(texts(root(detail)).toString(), texts(root(detail)).containsAll(java.util.Arrays.asList(
                "小区垃圾清运不及时，已经堆了两天。", "李四: 第二天就清运了，点赞", "关注")));
        tapText(root(detail), "关注");
        idle(40);
        assertTrue(texts(root(detail)).toString(), texts(root(detail)).contains("已关注"));
        ((android.widget.EditText) detail.findViewById(com.dravator.politics.gy.R.id.et_comment)).setText("感谢城管");
        tapText(root(detail), "发送");
        idle(60);
        settle();
        assertTrue(texts(root(detail)).toString(), texts(root(detail)).contains("张三: 感谢城管"));

        // Back on the case page, "我的关注" lists only the case just followed.
        tapText(root(page), "我的关注");
        idle(40);
        shown = texts(root(page));
        assertTrue(shown.toString(), shown.contains("小区垃圾清运不及时") && !shown.contains("建议公园增加夜间照明"));
    }

    /** Signs in, opens the case form from the case page and fills it: department, type, text and the picked picture. */
    private PriraLorAddActivity aCaseFormWithDepartmentTypeTextAndPicked(java.io.File picture) throws Exception {
        // Shared by the two filing tests. It signs in, opens the form from "我要反映", picks the
        // department and the type, writes the text and replays the picker's result with one
        // picture.
        signIn("1", "张三");
        com.dravator.basic.main.activity.NewsActivity page = casePage();
        tapText(root(page), "我要反映");
        PriraLorAddActivity form = start(PriraLorAddActivity.class, Shadows.shadowOf(page).getNextStartedActivity());
        settle();
        tapText(root(form), "交通运输局");
        tapText(root(form), "建议");
        ((android.widget.EditText) form.findViewById(com.dravator.politics.gy.R.id.et_content)).setText("地铁口共享单车乱停");
        tapText(root(form), "添加图片");
        java.util.ArrayList<com.dravator.luck.picture.lib.entity.LocalMedia> picked = new java.util.ArrayList<>();
        picked.add(new com.dravator.luck.picture.lib.entity.LocalMedia(picture.getPath(), 1, "image/jpeg"));
        Shadows.shadowOf(form).receiveResult(Shadows.shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(com.dravator.luck.picture.lib.PictureSelector.EXTRA_RESULT_SELECTION, picked));
        return form;
    }

    @Test
    public void aCaseIsFiledWithDepartmentTypeTextAndAPicture() throws Exception {
        java.io.File picture = java.io.File.createTempFile("bikes", ".jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[256]);
        PriraLorAddActivity form = aCaseFormWithDepartmentTypeTextAndPicked(picture);
        idle(40);
        // Waits for the upload first; the form then reports one uploaded picture before 提交 is
        // tapped.
        assertTrue(texts(root(form)).toString(), texts(root(form)).contains("已上传 1 张图片"));
        tapText(root(form), "提交");
        idle(40);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());

        try (java.io.InputStream in = new java.net.URL(server.url() + "caseapi/api/case/getEventList?pageSize=20").openStream()) {
            String cases = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(cases, cases.contains("地铁口共享单车乱停") && cases.contains("交通运输局") && cases.contains(picture.getName()));
        }
    }

    @Test
    public void aCaseSubmittedWhileItsPictureUploadsIsFiledWithThePicture() throws Exception {
        java.io.File picture = java.io.File.createTempFile("bikes", ".jpg");
        java.nio.file.Files.write(picture.toPath(), new byte[256]);
        PriraLorAddActivity form = aCaseFormWithDepartmentTypeTextAndPicked(picture);
        // Submits before any idle, while the picture upload is still pending. The case must
        // nonetheless be filed with the picture.
        tapText(root(form), "提交"); // at once, before the upload is back
        idle(60);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());

        try (java.io.InputStream in = new java.net.URL(server.url() + "caseapi/api/case/getEventList?pageSize=20").openStream()) {
            String cases = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(cases, cases.contains("地铁口共享单车乱停") && cases.contains(picture.getName()));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen
    public void underLongListsACaseTakesACommentAndTheFormFilesACase() throws Exception {
        // a city of 42 offices: the stand-in starts again on a copy of its data with 40 more
        com.google.gson.JsonObject data = theStandInsData();
        for (int i = 3; i <= 42; i++) {
            // Each added office gets id and unitId 6600 + i, so i = 42 gives "6642", named with
            // its number.
            data.getAsJsonObject("collections").getAsJsonArray("units").add(com.google.gson.JsonParser.parseString(
                    "{\"id\":\"" + (6600 + i) + "\",\"unitId\":\"" + (6600 + i) + "\",\"name\":\"街道办事处" + i + "\"}"));
        }
        restartTheStandInOn(data);
        signIn("1", "张三");
        for (int i = 1; i <= 12; i++) { // more comments on the case than the screen holds
            try (java.io.InputStream in = new java.net.URL(server.url() + "caseapi/api/case/addComment?eventId=2302&content=%E5%90%8C%E6%84%9F" + i).openStream()) {
                in.readAllBytes();
            }
        }
        com.dravator.basic.main.activity.NewsActivity page = casePage();
        tapText(root(page), "路口红绿灯时间太短");
        PriraLorDetailActivity detail = start(PriraLorDetailActivity.class, Shadows.shadowOf(page).getNextStartedActivity());
        settle();
        // All 12 comments must reach the detail's adapter.
        assertEquals(12, detail.getCommentAdapter().getData().size());
        View send = detail.findViewById(com.dravator.politics.gy.R.id.tv_send);
        // The comment field and 发送 must still be reachable below the 12 comments.
        assertTrue("发送 under the comments", onScreenAfterScroll(send) && onScreenAfterScroll(detail.findViewById(com.dravator.politics.gy.R.id.et_comment)));
        ((android.widget.EditText) detail.findViewById(com.dravator.politics.gy.R.id.et_comment)).setText("早晚高峰更明显");
        send.performClick();
        idle(60);
        settle();
        assertTrue(texts(root(detail)).toString(), texts(root(detail)).contains("张三: 早晚高峰更明显"));

        tapText(root(page), "我要反映");
        PriraLorAddActivity form = start(PriraLorAddActivity.class, Shadows.shadowOf(page).getNextStartedActivity());
        settle();
        // The last added office must be reachable and selectable in the form's list.
        tapText(root(form), "街道办事处42"); // the last of the city's offices
        tapText(root(form), "投诉");
        View content = form.findViewById(com.dravator.politics.gy.R.id.et_content);
        View submit = form.findViewById(com.dravator.politics.gy.R.id.tv_submit);
        // The text field and 提交 must still be reachable below the 42 offices.
        assertTrue("the text field and 提交 under the offices", onScreenAfterScroll(content) && onScreenAfterScroll(submit));
        ((android.widget.EditText) content).setText("人行道的井盖松了");
        submit.performClick();
        idle(40);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());
        try (java.io.InputStream in = new java.net.URL(server.url() + "caseapi/api/case/getEventList?pageSize=20").openStream()) {
            String cases = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(cases, cases.contains("人行道的井盖松了") && cases.contains("街道办事处42"));
        }
    }
}
