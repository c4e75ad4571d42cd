/*
 * The community circle (area I) against the server stand-in: a topic's posts and the tap into a
 * post (I1), publishing a text post (I2), a post with its threaded comments and a new comment that
 * appears on the next read (I3), and following the author of a post, which signed out opens the
 * log-in (I4).
 */
package com.example.newsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.user.UserInfoBean;

import com.dravator.basic.me.activity.jxlogin.JxLoginActivity;

import net.dravator.topics.activity.CreateDynamicsActivity;
import net.dravator.topics.activity.PostCommentActivity;
import net.dravator.topics.activity.ScPostDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.user.UserManager;
import topic.fragment.TopicListFragment;

@RunWith(RobolectricTestRunner.class)
public class CommunityTest extends StandInTest {

    @After
    public void signOut() {
        UserManager.getInstance().updateUserInfo(null);
    }

    /** Signs in the stand-in's user (1 or 2), as a finished log-in leaves the app. */
    private static void signIn(String id, String name) {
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
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private static ScPostDetailActivity openPost(String id) throws InterruptedException {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ScPostDetailActivity.class);
        open.putExtra(ScPostDetailActivity.KEY_POST_ID, id);
        return start(ScPostDetailActivity.class, open);
    }

    @Test
    public void topicShowsItsPostsAndATapOpensThePost() throws Exception {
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

        form.viewBinding.etContent.setText("江边新开了一条绿道，傍晚散步很舒服");
        tapText(root(form), "发布");
        idle(60);

        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());
    }

    @Test
    public void postShowsItsCommentsAndANewCommentIsKept() throws Exception {
        signIn("2", "李四");
        ScPostDetailActivity post = openPost("701");
        settle();
        List<String> shown = texts(root(post));
        assertTrue(shown.toString(), shown.contains("周末去江边骑行有人一起吗"));
        assertTrue(shown.toString(), shown.contains("算我一个"));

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
    public void followingAPostsAuthor() throws Exception {
        signIn("1", "张三");
        ScPostDetailActivity post = openPost("702");
        settle();

        tapText(root(post), "关注");
        idle(40);
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followingSignedOutOpensTheLogIn() throws Exception {
        ScPostDetailActivity post = openPost("702");
        settle();

        tapText(root(post), "关注");
        idle(10);
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(JxLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
