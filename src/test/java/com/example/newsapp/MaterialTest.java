/*
 * The material library against the server stand-in: the library lists the
 * materials and offers the upload; the upload form takes a picture, the activity chosen from the
 * server's activities and a description, and sends them; the library then lists the upload too.
 */
package com.example.newsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.material.activity.ActivityChooseActivity;
import com.dravator.material.activity.MaterialActivity;
import com.dravator.material.activity.MaterialUploadActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import app.user.UserManager;

/**
 * Runs under Robolectric against the HTTP server held in the inherited server field. The start,
 * texts, tapText and idle helpers come from StandInTest, since this class declares none of them.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialTest extends StandInTest {

    /**
     * UserManager.getInstance() hands every test the same object. Clearing the user after each
     * test keeps the upload test's signed-in user from reaching the failure test.
     */
    @After
    public void signOut() {
        UserManager.getInstance().updateUserInfo(null);
    }

    /**
     * The decor view is the window's root, so the text and tap helpers search everything the
     * screen shows, not only the activity's content view.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void uploadingAPictureToAnActivityFromTheLibrary() throws Exception {
        // The user goes straight into UserManager, with no login request, so this test needs no
        // login route on the server.
        UserInfoBean user = new UserInfoBean();
        user.setId("1");
        user.setUs("1");
        user.setUsername("张三");
        UserManager.getInstance().updateUserInfo(user);

        MaterialActivity library = start(MaterialActivity.class, new Intent(RuntimeEnvironment.getApplication(), MaterialActivity.class));
        List<String> shown = texts(root(library));
        assertTrue(shown.toString(), shown.contains("江边日出.jpg"));
        tapItem(root(library), "上传素材");
        // The for-result record is kept because its intent is the key that later delivers the
        // upload screen's result back to the library.
        ShadowActivity.IntentForResult toUpload = Shadows.shadowOf(library).getNextStartedActivityForResult();
        assertEquals(MaterialUploadActivity.class.getName(), toUpload.intent.getComponent().getClassName());

        MaterialUploadActivity upload = start(MaterialUploadActivity.class, toUpload.intent);
        tapText(root(upload), "选择图片");
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(upload).getNextStartedActivityForResult();
        // The system picker never runs. The test answers the picker's request itself with
        // RESULT_OK and the content URI that picture() registered.
        Shadows.shadowOf(upload).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picture()));

        tapText(root(upload), "关联活动");
        ShadowActivity.IntentForResult toChoose = Shadows.shadowOf(upload).getNextStartedActivityForResult();
        // The chooser is started from the exact intent the upload screen asked for. Tapping a row
        // must finish it and leave a result intent, which then goes back to the upload screen as
        // the answer to that request.
        ActivityChooseActivity choose = start(ActivityChooseActivity.class, toChoose.intent);
        tapItem(root(choose), "城市随手拍摄影征集");
        assertTrue(choose.isFinishing());
        Shadows.shadowOf(upload).receiveResult(toChoose.intent, Activity.RESULT_OK, Shadows.shadowOf(choose).getResultIntent());
        assertTrue(texts(root(upload)).contains("城市随手拍摄影征集"));

        tapText(root(upload), "提交");
        // Idling lets the submit request reach the server and its answer reach the main thread
        // before the screen is checked.
        idle(60);
        assertTrue("the upload is accepted", upload.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(upload).getResultCode());
        // the library, told of the upload, lists what was uploaded beside what it had
        Shadows.shadowOf(library).receiveResult(toUpload.intent, Activity.RESULT_OK, null);
        idle(40);
        shown = texts(root(library));
        // The uploaded name is matched by pattern, such as "material_17.jpg", so the assertion
        // holds whatever digits the server puts in it.
        assertTrue(shown.toString(), shown.contains("江边日出.jpg") && shown.stream().anyMatch(t -> t.matches("material_\\d+\\.jpg")));
    }

    @Test
    public void aLibraryThatCannotBeLoadedSaysSoAndStillOffersTheUpload() throws Exception {
        // Stopping the server before the library starts makes its very first load fail.
        server.stop(); // the network drops
        MaterialActivity library = start(MaterialActivity.class, new Intent(RuntimeEnvironment.getApplication(), MaterialActivity.class));
        assertEquals("素材加载失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Only the upload row is left in the list, so the entry stays usable without any loaded
        // material.
        assertEquals(List.of("上传素材"), texts(findList(root(library))));
    }

    /** A picture file the system picker would hand back. */
    private static Uri picture() {
        // The shadow content resolver answers reads of this URI from the supplier. Because the
        // lambda builds a new stream on each call, every read gets the bytes from the start.
        Uri uri = Uri.parse("content://com.example.newsapp.picker/images/1");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri,
                () -> new java.io.ByteArrayInputStream(java.util.Base64.getDecoder().decode(
                        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")));
        return uri;
    }

    /** Taps the row of the list under root that shows text, as a finger on it would. */
    private static void tapItem(View root, String text) {
        // String.valueOf is compared with the wanted text, so a row is found only when its adapter
        // item's toString is exactly that text.
        ListView list = findList(root);
        for (int position = 0; position < list.getCount(); position++) {
            if (text.equals(String.valueOf(list.getItemAtPosition(position)))) {
                list.setSelection(position);
                // Idling for a second lets the list lay out the rows that setSelection scrolled
                // into view before a child is picked.
                Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
                // A ListView holds child views only for visible rows, so the index is relative:
                // with position 12 and first visible 10, the row is child 2.
                View row = list.getChildAt(position - list.getFirstVisiblePosition());
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        // When no row matches, the error lists every text on screen so the failure shows what was
        // there instead.
        throw new AssertionError("no row shows " + text + " in " + texts(root));
    }

    /**
     * The search is depth-first in child order, so it returns the first ListView met, and null
     * when the tree has none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
