/*
 * Media-account certification (area K) against the server stand-in: applying from the entry screen
 * through the applicant's form (its document pictures) and the service permissions to the
 * submitted application (K1), and the certification record with its audit state and the
 * auditor's reason (K2).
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
import com.dravator.certification.activity.AuthInfoActivity;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.user.UserManager;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest extends StandInTest {

    @After
    public void signOut() {
        UserManager.getInstance().updateUserInfo(null);
    }

    /** Signs in the stand-in's user 1 (no media account yet), as a finished log-in leaves the app. */
    private static void signIn() {
        UserInfoBean user = new UserInfoBean();
        user.setId("1");
        user.setUs("1");
        user.setPhone("13800000001");
        user.setUsername("张三");
        UserManager.getInstance().updateUserInfo(user);
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** A picture file the system picker would hand back. */
    private static Uri picture(String name) {
        Uri uri = Uri.parse("content://com.example.newsapp.picker/images/" + name);
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri,
                () -> new java.io.ByteArrayInputStream(java.util.Base64.getDecoder().decode(
                        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")));
        return uri;
    }

    @Test
    public void applyingWithDocumentsAndServicesSubmitsTheApplication() throws Exception {
        signIn();
        RegisterCertificationActivity entry = start(RegisterCertificationActivity.class, intent(RegisterCertificationActivity.class));
        tapText(root(entry), "申请认证");
        Intent next = Shadows.shadowOf(entry).getNextStartedActivity();
        assertEquals(MCertificationActivity.class.getName(), next.getComponent().getClassName());

        MCertificationActivity forms = start(MCertificationActivity.class, next);
        Fragment form = forms.getSupportFragmentManager().getFragments().get(0);
        assertTrue(form instanceof McCompanyFragment);
        for (int i = 0; i < 3; i++) {
            form.onActivityResult(i, Activity.RESULT_OK, new Intent().setData(picture("doc" + i + ".jpg")));
        }
        tapText(root(forms), "下一步");
        idle(10);
        next = Shadows.shadowOf(forms).getNextStartedActivity();
        assertEquals(AuthPermissionListActivity.class.getName(), next.getComponent().getClassName());

        AuthPermissionListActivity services = start(AuthPermissionListActivity.class, next);
        View box = findText(root(services), "问答");
        assertTrue(String.valueOf(texts(root(services))), box instanceof CheckBox);
        box.performClick();
        services.tv_submit.performClick();
        idle(60);
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        Dialog done = ShadowDialog.getLatestDialog();
        assertNotNull("the submitted application is confirmed", done);
        assertTrue(done.isShowing());
        tapText(done.getWindow().getDecorView(), "下一步");
        next = Shadows.shadowOf(services).getNextStartedActivity();
        assertEquals(RegisterCertificationActivity.class.getName(), next.getComponent().getClassName());
        RegisterCertificationActivity submitted = start(RegisterCertificationActivity.class, next);
        assertTrue(texts(root(submitted)).contains("认证申请已提交，请等待审核"));
    }

    @Test
    public void certificationRecordShowsItsAuditStateAndReason() throws Exception {
        signIn();
        AuthInfoActivity record = start(AuthInfoActivity.class, intent(AuthInfoActivity.class));

        List<String> shown = texts(root(record));
        assertTrue(shown.toString(), shown.contains("城市生活号"));
        assertTrue(shown.toString(), shown.contains("审核中"));
        assertTrue(shown.toString(), shown.contains("营业执照不清晰，请重新上传"));
    }
}
