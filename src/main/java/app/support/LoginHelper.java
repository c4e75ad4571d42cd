/*
 * The scan-to-log-in entry of the home toolbars, the service page and the "login" inner link:
 * a user who is not logged in is sent to the login screen first; a logged-in user gets the QR
 * scanner, and a scanned link is opened like any other link of the app. The build has no QR
 * scanner library, so startScan reports an empty result (nothing scanned) and says so in the
 * log. Java callers reach the methods through INSTANCE or Companion as well as statically.
 */
package app.support;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.link.DeepLinkRouter;
import app.user.UserManager;

public final class LoginHelper {

    private static final String TAG = "LoginHelper";

    public static final LoginHelper INSTANCE = new LoginHelper();
    public static final LoginHelper Companion = INSTANCE;

    /** Result of a scan: the scanned text, empty when nothing was scanned. */
    public interface ScanCallback {
        void onResult(String result);
    }

    private LoginHelper() {
    }

    public static void login(Fragment fragment) {
        if (fragment != null && fragment.getContext() != null) {
            login(fragment.getContext(), fragment);
        }
    }

    public static void login(Context context) {
        login(context, null);
    }

    private static void login(Context context, Fragment fragment) {
        if (!UserManager.getInstance().hasUserId()) {
            NavigationHelper.startLogin(context);
            return;
        }
        startScan(fragment, result -> {
            if (!TextUtils.isEmpty(result)) {
                DeepLinkRouter.Companion.handleLink(context, result);
            }
        });
    }

    /** Opens the QR scanner and hands its result to callback. */
    public static void startScan(Fragment fragment, ScanCallback callback) {
        Log.w(TAG, "no QR scanner in this build: nothing scanned");
        if (callback != null) {
            callback.onResult("");
        }
    }
}
