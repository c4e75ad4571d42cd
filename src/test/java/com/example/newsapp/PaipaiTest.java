/*
 * Paipai short videos (area G) against the server stand-in: the Paipai tab's two-column grid and
 * its keyword search, a tap opening the vertical player (G1); publishing a shot video, whose upload
 * goes to a cloud store that has no stand-in in this build, so the app reports the upload failed
 * and nothing is published (G2); and my Paipai posts with their review state (G3).
 */
package com.example.newsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity;
import com.dravator.basic.subscribe.activity.MyPaiListActivity;
import com.dravator.basic.subscribe.activity.ShortVideoCommitActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.user.UserManager;

@RunWith(RobolectricTestRunner.class)
public class PaipaiTest extends StandInTest {

    @After
    public void signOut() {
        UserManager.getInstance().updateUserInfo(null);
    }

    String read(String path) throws Exception {
        try (InputStream in = new URL(server.url() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void thePaipaiTabShowsAllVideosAndATapOpensThePlayer() throws Exception {
        Fragment pai = (Fragment) ARouter.getInstance().build("/subscribe/PaiFragment").navigation();
        AppCompatActivity host = MediaAccountsTest.show(pai);

        List<String> shown = texts(pai.getView());
        assertTrue(shown.toString(), shown.containsAll(List.of("江边日落", "老街小吃", "雪后校园")));

        tapText(pai.getView(), "老街小吃");
        Intent next = Shadows.shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MediaShortVideoListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("mPosition", -1));
    }

    @Test
    public void publishingAShotVideoReportsTheUploadFailedAndPublishesNothing() throws Exception {
        MediaAccountsTest.signIn();
        Bundle bundle = new Bundle();
        bundle.putString("FILE_PATH", "/sdcard/DCIM/shot.mp4");
        bundle.putInt("FILE_TYPE", 2);
        bundle.putInt("FILE_SOURCE", 1);
        ARouter.getInstance().build("/subscribe/shortVideoActivity").withBundle("bundle", bundle)
                .navigation(RuntimeEnvironment.getApplication());
        ShortVideoCommitActivity commit = MediaAccountsTest.startNext(null, ShortVideoCommitActivity.class);

        commit.edFileName.setText("晚霞");
        commit.findViewById(com.dravator.basic.subscribe.R.id.tv_save).performClick();
        idle(40);

        assertEquals("视频上传失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(read("mpapi/api/mp/obtainAllPai").contains("晚霞"));
    }

    @Test
    public void myPaipaiListShowsOnlyMyPostsWithTheirReviewState() throws Exception {
        MediaAccountsTest.signIn();
        ARouter.getInstance().build("/subscribe/MyPaiListActivity").navigation(RuntimeEnvironment.getApplication());
        MyPaiListActivity mine = MediaAccountsTest.startNext(null, MyPaiListActivity.class);

        List<String> shown = texts(mine.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("江边日落") && shown.contains("雪后校园"));
        assertFalse(shown.toString(), shown.contains("老街小吃"));
        assertTrue("review state: " + shown, shown.contains(mine.getString(com.dravator.basic.subscribe.R.string.string_state_reviewed)));
    }
}
