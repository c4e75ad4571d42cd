/*
 * Media-account certification against the server stand-in: applying from the entry screen
 * through the applicant's form (name, icon, area, groups picked from the server's groups and the
 * document pictures) and the service permissions to the submitted application, which the stand-in
 * keeps as the applicant's own, and the certification record with its audit state and the
 * auditor's reason, whose tap opens its detail.
 */
package com.example.newsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.certification.activity.AuthGroupActivity;
import com.dravator.certification.activity.AuthInfoActivity;
import com.dravator.certification.activity.AuthInfoDetailActivity;
import com.dravator.certification.activity.AuthPermissionListActivity;
import com.dravator.certification.activity.MCertificationActivity;
import com.dravator.certification.activity.RegisterCertificationActivity;
import com.dravator.certification.fragment.McCompanyFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.user.UserManager;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest extends StandInTest {

    /**
     * Clears the signed-in user after each test. The user set on UserManager.getInstance() would
     * otherwise carry into the next test, and certificationRecordShowsItsAuditStateAndReason
     * depends on its own user being the one shown.
     */
    @After
    public void signOut() {
        UserManager.getInstance().updateUserInfo(null);
    }

    /** Signs in the stand-in's user 1 (no media account yet), as a finished log-in leaves the app. */
    private static void signIn() {
        signIn("1", "张三");
    }

    private static void signIn(String id, String name) {
        UserInfoBean user = new UserInfoBean();
        user.setId(id);
        user.setUs(id);
        user.setPhone("1380000000" + id);
        user.setUsername(name);
        UserManager.getInstance().updateUserInfo(user);
    }

    /**
     * Builds an explicit intent on the Robolectric application context, so a screen can be started
     * without a calling activity.
     */
    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * The decor view, so text searches and taps cover the whole window, title bar included.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** A picture file the system picker would hand back. */
    private static Uri picture(String name) {
        // A content uri under a made-up authority, so the form reads it through the
        // ContentResolver as it would a picker's result.
        Uri uri = Uri.parse("content://com.example.newsapp.picker/images/" + name);
        // Registers a supplier on the shadow ContentResolver, so opening this uri yields the fixed
        // bytes. The supplier builds a new stream on each call, so the picture can be read more
        // than once.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri,
                () -> new java.io.ByteArrayInputStream(java.util.Base64.getDecoder().decode(
                        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")));
        return uri;
    }

    @Test
    public void applyingWithDocumentsAndServicesSubmitsTheApplication() throws Exception {
        signIn("2", "李四");
        RegisterCertificationActivity entry = start(RegisterCertificationActivity.class, intent(RegisterCertificationActivity.class));
        tapText(root(entry), "申请认证");
        Intent next = Shadows.shadowOf(entry).getNextStartedActivity();
        assertEquals(MCertificationActivity.class.getName(), next.getComponent().getClassName());

        MCertificationActivity forms = start(MCertificationActivity.class, next);
        // The default kind of form is the company one, and it is the only fragment present when
        // the screen opens.
        Fragment form = forms.getSupportFragmentManager().getFragments().get(0);
        assertTrue(form instanceof McCompanyFragment);
        // Delivers the pictures straight to the fragment's onActivityResult with request codes 0
        // to 3, skipping the picker. Each code gets its own uri, doc0.jpg to doc3.jpg.
        for (int i = 0; i < 4; i++) { // three documents and the icon
            form.onActivityResult(i, Activity.RESULT_OK, new Intent().setData(picture("doc" + i + ".jpg")));
        }
        // The media name goes into the first EditText found in a depth-first walk of the window,
        // so it depends on the layout order of the fields.
        first(root(forms), android.widget.EditText.class).setText("滨江文旅号");
        tapText(root(forms), "选择分组");
        // The group picker is started for a result. Its intent is replayed into a real
        // AuthGroupActivity, and that screen's result intent is fed back through receiveResult,
        // which completes the round trip the system would make.
        ShadowActivity.IntentForResult toGroups = Shadows.shadowOf(forms).getNextStartedActivityForResult();
        AuthGroupActivity groups = start(AuthGroupActivity.class, toGroups.intent);
        assertTrue(texts(root(groups)).toString(), texts(root(groups)).containsAll(java.util.Arrays.asList("政务", "文旅")));
        findText(root(groups), "文旅").performClick();
        tapText(root(groups), "保存");
        Shadows.shadowOf(forms).receiveResult(toGroups.intent, Activity.RESULT_OK, Shadows.shadowOf(groups).getResultIntent());
        // After the result returns, the form shows the picked group and the area "城关镇".
        assertTrue(texts(root(forms)).toString(), texts(root(forms)).containsAll(java.util.Arrays.asList("文旅", "城关镇")));
        tapText(root(forms), "下一步");
        // Gives the 下一步 handling time to run before the started activity is read. Without it,
        // getNextStartedActivity could still be empty.
        idle(10);
        next = Shadows.shadowOf(forms).getNextStartedActivity();
        assertEquals(AuthPermissionListActivity.class.getName(), next.getComponent().getClassName());

        AuthPermissionListActivity services = start(AuthPermissionListActivity.class, next);
        View box = findText(root(services), "问答");
        assertTrue(String.valueOf(texts(root(services))), box instanceof CheckBox);
        box.performClick();
        // The submit view is reached through the activity's field rather than by its text.
        services.tv_submit.performClick();
        // The submit request is allowed to finish, then the main looper's clock is moved one
        // second, so that posted or delayed work (such as showing the confirmation dialog) runs.
        idle(60);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        Dialog done = ShadowDialog.getLatestDialog();
        assertNotNull("the submitted application is confirmed", done);
        assertTrue(done.isShowing());
        // The dialog's 下一步 leads back to the entry screen, which now reports the pending
        // application instead of offering 申请认证.
        tapText(done.getWindow().getDecorView(), "下一步");
        next = Shadows.shadowOf(services).getNextStartedActivity();
        assertEquals(RegisterCertificationActivity.class.getName(), next.getComponent().getClassName());
        RegisterCertificationActivity submitted = start(RegisterCertificationActivity.class, next);
        assertTrue(texts(root(submitted)).contains("认证申请已提交，请等待审核"));

        // the stand-in keeps the application as this user's own, with every field of the form
        java.net.HttpURLConnection ask = (java.net.HttpURLConnection) new java.net.URL(server.url() + "mpapi/api/mp/getAuthInfo?userId=2").openConnection();
        com.google.gson.JsonObject kept = com.google.gson.JsonParser.parseString(new String(ask.getInputStream().readAllBytes(),
                java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("滨江文旅号", kept.get("mediaName").getAsString());
        assertEquals("城关镇", kept.get("area").getAsString());
        // The picked "文旅" is kept by its id "g2". serviceAuthority and mediaType are compared with
        // the values that this path (the company form with 问答 checked) yields.
        assertEquals("g2", kept.get("groups").getAsString());
        assertEquals("2502", kept.get("serviceAuthority").getAsString());
        assertEquals(1, kept.get("mediaType").getAsInt());
        assertTrue(kept.get("mediaIconUrl").getAsString().startsWith(server.url() + "files/"));
        AuthInfoActivity record = start(AuthInfoActivity.class, intent(AuthInfoActivity.class));
        List<String> shown = texts(root(record));
        assertTrue(shown.toString(), shown.contains("滨江文旅号") && shown.contains("审核中") && !shown.contains("城市生活号"));
    }

    @Test
    public void theChosenKindOfFormStaysWhenTheScreenTurns() throws Exception {
        // Tapping "党政机关" switches the form. recreate() then rebuilds the activity as a rotation
        // would.
        signIn("2", "李四");
        org.robolectric.android.controller.ActivityController<MCertificationActivity> screen =
                org.robolectric.Robolectric.buildActivity(MCertificationActivity.class, intent(MCertificationActivity.class)).setup();
        tapText(root(screen.get()), "党政机关");
        idle(10);

        screen.recreate();
        idle(10);
        List<Fragment> forms = screen.get().getSupportFragmentManager().getFragments();
        // Exactly one fragment must remain. A restored government form alongside a freshly added
        // default form would make the count 2.
        assertEquals(forms.toString(), 1, forms.size());
        assertTrue(forms.toString(), forms.get(0) instanceof com.dravator.certification.fragment.McGovernmentFragment);
    }

    /**
     * Depth-first pre-order search that returns the view itself when it matches, else the first
     * match among its descendants, else null. Putting the instanceof test in the loop condition
     * keeps leaf views out of the loop.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            T found = first(((android.view.ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void certificationRecordShowsItsAuditStateAndReason() throws Exception {
        signIn();
        AuthInfoActivity record = start(AuthInfoActivity.class, intent(AuthInfoActivity.class));

        List<String> shown = texts(root(record));
        assertTrue(shown.toString(), shown.contains("城市生活号"));
        assertTrue(shown.toString(), shown.contains("审核未通过"));
        assertTrue(shown.toString(), shown.contains("营业执照不清晰，请重新上传"));

        // Tapping the record's name starts the detail screen. The detail shows the same name, the
        // kind "企业认证" and the reason.
        tapText(root(record), "城市生活号");
        Intent next = Shadows.shadowOf(record).getNextStartedActivity();
        assertEquals(AuthInfoDetailActivity.class.getName(), next.getComponent().getClassName());
        AuthInfoDetailActivity detail = start(AuthInfoDetailActivity.class, next);
        shown = texts(root(detail));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("城市生活号", "企业认证", "营业执照不清晰，请重新上传")));
    }
}
