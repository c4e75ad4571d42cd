/*
 * Paipai short videos against the server stand-in: the Paipai tab's two-column grid and
 * its keyword search, a tap opening the vertical player; publishing a shot video, which is
 * uploaded to the address the OSS config gives and then listed among my posts, under review, and
 * its cover picked from its frames; and my Paipai posts with their review state and a search
 * in them.
 */
package com.example.newsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity;
import com.dravator.basic.al.CoverEditActivity;
import com.dravator.basic.core.base.BaseSmartRefreshFragment;
import com.dravator.basic.subscribe.activity.MyPaiListActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.dravator.basic.subscribe.activity.PaiSearchSearchActivity;
import com.dravator.basic.subscribe.activity.ShortVideoCommitActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.user.UserManager;

/**
 * Each test drives the app under Robolectric and reads from the server field inherited from
 * StandInTest; signOut runs after every test so a sign-in made by one test does not carry into the
 * next.
 */
@RunWith(RobolectricTestRunner.class)
public class PaipaiTest extends StandInTest {

    @After
    public void signOut() {
        // UserManager is reached through getInstance, so the user it holds is shared across tests
        // until it is set back to null here.
        UserManager.getInstance().updateUserInfo(null);
    }

    String read(String path) throws Exception {
        // The try-with-resources block closes the stream even when reading throws.
        try (InputStream in = new URL(server.url() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void thePaipaiTabShowsAllVideosAndATapOpensThePlayer() throws Exception {
        // The fragment is obtained through its ARouter route, the way the app reaches it, and is
        // not constructed directly.
        Fragment pai = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").navigation();
        AppCompatActivity host = MediaAccountsTest.show(pai);

        List<String> shown = texts(pai.getView());
        // Passing the shown texts as the message makes a failure print everything that did show.
        assertTrue(shown.toString(), shown.containsAll(List.of("江边日落", "老街小吃", "雪后校园")));

        tapText(pai.getView(), "老街小吃");
        // Under Robolectric the tap only records the intent it started; the player is not launched
        // here.
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MediaShortVideoListActivity.class.getName(), next.getComponent().getClassName());
        // "老街小吃" is expected at mPosition 1, so the grid passes the tapped item's index; the
        // default of -1 makes a missing extra fail the check.
        assertEquals(1, next.getIntExtra("mPosition", -1));
    }

    @Test
    public void aPostWithoutATitleIsListedWithTheOthers() throws Exception {
        com.google.gson.JsonObject data = theStandInsData();
        com.google.gson.JsonObject post = data.getAsJsonObject("collections").getAsJsonArray("paipai").get(1).getAsJsonObject();
        post.remove("title");
        post.getAsJsonObject("mediaBean").remove("title");
        restartTheStandInOn(data);
        Fragment pai = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").navigation();
        MediaAccountsTest.show(pai);

        List<String> shown = texts(pai.getView());
        // Only the titled posts are checked, because the rule under test is that one untitled post
        // does not keep the others out of the list.
        assertTrue(shown.toString(), shown.containsAll(List.of("江边日落", "雪后校园")));
    }

    @Test
    public void thePaipaiGridAndMyPaipaiLoadTheirNextPagesAtTheEnd() throws Exception {
        com.google.gson.JsonObject data = theStandInsData();
        com.google.gson.JsonArray posts = data.getAsJsonObject("collections").getAsJsonArray("paipai");
        // Each copy is a deep copy of post 0, so every other field, its owner included, is the
        // same as post 0's; ids 2501 to 2514 and titles 江边1 to 江边14 keep the copies apart.
        for (int i = 1; i <= 14; i++) { // 17 posts, 16 of them mine
            com.google.gson.JsonObject post = posts.get(0).getAsJsonObject().deepCopy();
            // The id and title are written on both the post and its mediaBean so that the two
            // agree.
            for (com.google.gson.JsonObject o : new com.google.gson.JsonObject[] {post, post.getAsJsonObject("mediaBean")}) {
                o.addProperty("id", String.valueOf(2500 + i));
                o.addProperty("title", "江边" + i);
            }
            posts.add(post);
        }
        restartTheStandInOn(data);
        MediaAccountsTest.signIn();
        Fragment pai = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").navigation();
        MediaAccountsTest.show(pai);
        // A count of 17 means the grid loaded past its first page; swipedThrough checks that the
        // first page holds 10.
        assertEquals(17, swipedThrough((BaseSmartRefreshFragment<?>) pai));

        ARouter.getInstance().build("/subscribe/MyPaiListActivity").navigation(RuntimeEnvironment.getApplication());
        MyPaiListActivity mine = MediaAccountsTest.startNext(null, MyPaiListActivity.class);
        // My posts live in the first fragment of MyPaiListActivity, and all 16 must arrive through
        // paging as well.
        assertEquals(16, swipedThrough((BaseSmartRefreshFragment<?>) mine.getSupportFragmentManager().getFragments().get(0)));
    }

    /**
     * Swipes the list to its end, past its last page, and gives its rows then; the list has
     * stopped loading, and a pull after that reloads its first page.
     */
    static int swipedThrough(BaseSmartRefreshFragment<?> list) throws InterruptedException {
        // Three swipes are enough here: with 17 rows and 10 to a page, two pages hold them all,
        // and the last swipe reaches past the last page.
        for (int i = 0; i < 3; i++) {
            swipeToTheEnd(list.recyclerView);
        }
        // A state other than Loading shows the load-more request has finished and is not left
        // pending.
        assertNotEquals(RefreshState.Loading, list.refreshLayout.getState());
        // The row count is taken before the pull, because the pull shrinks the list back to its
        // first page.
        int rows = list.recyclerView.getAdapter().getItemCount();
        list.recyclerView.scrollToPosition(0);
        // Scrolling back to the first row and running the main looper for 500 ms lets the scroll
        // settle, so the pull starts from the top of the list.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        CommunityTest.pull(list.recyclerView);
        // After the refresh only 10 rows remain. The pull therefore replaced the pages that were
        // loaded and did not append to them.
        assertEquals(10, list.recyclerView.getAdapter().getItemCount());
        return rows;
    }

    /** Signs in and opens the commit screen for a picked 4 KB video, named. */
    private static ShortVideoCommitActivity shotVideoCommitNamed(String name) throws Exception {
        MediaAccountsTest.signIn();
        java.io.File video = java.io.File.createTempFile("shot", ".mp4");
        // The video is 4096 zero bytes; the publishing test checks that the upload keeps exactly
        // this length.
        java.nio.file.Files.write(video.toPath(), new byte[4096]);
        Bundle bundle = new Bundle();
        bundle.putString("FILE_PATH", video.getPath());
        bundle.putInt("FILE_TYPE", 2);
        bundle.putInt("FILE_SOURCE", 1);
        // The file's path and type travel inside a Bundle under the key "bundle" that goes with
        // the route.
        ARouter.getInstance().build("/subscribe/shortVideoActivity").withBundle("bundle", bundle)
                .navigation(RuntimeEnvironment.getApplication());
        ShortVideoCommitActivity commit = MediaAccountsTest.startNext(null, ShortVideoCommitActivity.class);

        // The name is written straight into the screen's title field, so the tests do not type it.
        commit.edFileName.setText(name);
        return commit;
    }

    @Test
    public void publishingAShotVideoUploadsItAndListsItUnderReview() throws Exception {
        ShortVideoCommitActivity commit = shotVideoCommitNamed("晚霞");
        commit.findViewById(com.dravator.basic.subscribe.R.id.tv_save).performClick();
        // idle(40) runs before the server is read, giving the save's upload and post requests time
        // to complete.
        idle(40);

        // The new post is taken as the first entry of obtainAllPai's list, so the test expects the
        // newest post to come first.
        com.google.gson.JsonObject made = com.google.gson.JsonParser.parseString(read("mpapi/api/mp/obtainAllPai"))
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("晚霞", made.get("title").getAsString());
        // Fetching playUrl back shows that the file was stored at the address the post records.
        try (InputStream in = new URL(made.get("playUrl").getAsString()).openStream()) {
            assertEquals("the stand-in keeps the uploaded file", 4096, in.readAllBytes().length);
        }
        ARouter.getInstance().build("/subscribe/MyPaiListActivity").navigation(RuntimeEnvironment.getApplication());
        MyPaiListActivity mine = MediaAccountsTest.startNext(null, MyPaiListActivity.class);
        List<String> shown = texts(mine.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("晚霞"));
        assertTrue(shown.toString(), shown.contains(mine.getString(com.dravator.basic.subscribe.R.string.string_state_un_reviewed)));
    }

    @Test
    public void submittingAShotVideoPublishesItAndTakesDownTheWaitDialog() throws Exception {
        ShortVideoCommitActivity commit = shotVideoCommitNamed("晚霞");
        // This test uses tv_submit, where the one above uses tv_save.
        commit.findViewById(com.dravator.basic.subscribe.R.id.tv_submit).performClick();
        idle(40);

        assertTrue("the screen closes", commit.isFinishing());
        // getLatestDialog is the dialog shown last, taken here to be the wait dialog that
        // submitting opened.
        assertFalse("the wait dialog is taken down", org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void myPaipaiListShowsOnlyMyPostsWithTheirReviewState() throws Exception {
        MediaAccountsTest.signIn();
        ARouter.getInstance().build("/subscribe/MyPaiListActivity").navigation(RuntimeEnvironment.getApplication());
        MyPaiListActivity mine = MediaAccountsTest.startNext(null, MyPaiListActivity.class);

        List<String> shown = texts(mine.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("江边日落") && shown.contains("雪后校园"));
        // "老街小吃" must be absent; the grid test shows it among all posts, so it is a post by
        // someone other than the signed-in user.
        assertFalse(shown.toString(), shown.contains("老街小吃"));
        assertTrue("review state: " + shown, shown.contains(mine.getString(com.dravator.basic.subscribe.R.string.string_state_reviewed)));
    }
    @Test
    public void searchingMyPaipaiPostsListsTheMatchingOnes() throws Exception {
        MediaAccountsTest.signIn();
        ARouter.getInstance().build("/subscribe/MyPaiListActivity").navigation(RuntimeEnvironment.getApplication());
        MyPaiListActivity mine = MediaAccountsTest.startNext(null, MyPaiListActivity.class);
        mine.findViewById(com.dravator.basic.subscribe.R.id.right_btn).performClick();
        // The search screen is expected as the next activity started from mine.
        PaiSearchSearchActivity search = MediaAccountsTest.startNext(mine, PaiSearchSearchActivity.class);

        search.searchKey.setText("雪后");
        // The search is fired through the editor action, the way the keyboard's search key fires
        // it.
        search.searchKey.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(40);
        List<String> shown = texts(search.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("雪后校园") && !shown.contains("江边日落"));
    }

    @Test
    public void changingTheCoverOfAVideoToPublishPicksAFrameOfIt() throws Exception {
        MediaAccountsTest.signIn();
        java.io.File video = java.io.File.createTempFile("shot", ".mp4");
        // The shadow retriever is given a 3000 ms duration and one 32 x 18 frame at 1,000,000 µs
        // for this path, while the temporary file itself stays empty.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1_000_000, Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888));
        Bundle bundle = new Bundle();
        bundle.putString("FILE_PATH", video.getPath());
        bundle.putInt("FILE_TYPE", 2);
        ARouter.getInstance().build("/subscribe/shortVideoActivity").withBundle("bundle", bundle)
                .navigation(RuntimeEnvironment.getApplication());
        ShortVideoCommitActivity commit = MediaAccountsTest.startNext(null, ShortVideoCommitActivity.class);

        commit.findViewById(com.dravator.basic.subscribe.R.id.tv_change_cover).performClick();
        // The cover screen is started for a result, so its request intent is kept and used below
        // to route the result back.
        Intent request = Shadows.shadowOf(commit).getNextStartedActivityForResult().intent;
        assertEquals(CoverEditActivity.class.getName(), request.getComponent().getClassName());
        CoverEditActivity cover = start(CoverEditActivity.class, request);
        // The seek bar is moved to 1000, the position the test relies on to reach the one frame
        // that was registered.
        cover.frames.setProgress(1000);
        cover.findViewById(com.dravator.basic.subscribe.R.id.tv_done).performClick();

        Intent picked = Shadows.shadowOf(cover).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(cover).getResultCode());
        // Robolectric does not deliver the result by itself, so it is handed to the commit screen
        // here.
        Shadows.shadowOf(commit).receiveResult(request, Activity.RESULT_OK, picked);
        assertEquals(picked.getStringExtra("COVER_IMAGE_PATH"), commit.getCoverImagePath());
        // A file longer than zero bytes shows that the chosen frame was written to disk, not only
        // that a path was named.
        assertTrue("the frame is written", new java.io.File(commit.getCoverImagePath()).length() > 0);
    }
}
