/*
 * Takes the login presenter's side results (department draft library, punch-the-clock state,
 * enterable lists, unaudited counts, sign-in activity, group login) that reach the personal
 * pages, which show none of them: each is written to the log and dropped.
 */
package login;

import android.util.Log;

public final class LoginCallbackHelper {

    private static final String TAG = "LoginCallbackHelper";

    private LoginCallbackHelper() {
    }

    public static void handleDraftLib(Object screen, Object result) {
        drop(screen, "draft library", result);
    }

    public static void handlePunchTheClock(Object screen, Object result) {
        drop(screen, "punch the clock", result);
    }

    public static void handleEedsEnterList(Object screen, Object result) {
        drop(screen, "enter list", result);
    }

    public static void handleUnAuditNum(Object screen, Object result) {
        drop(screen, "unaudited count", result);
    }

    public static void handleSignInActivity(Object screen, Object result) {
        drop(screen, "sign-in activity", result);
    }

    public static void handleGroupLogin(Object screen, Object result) {
        drop(screen, "group login", result);
    }

    private static void drop(Object screen, String what, Object result) {
        Log.d(TAG, what + " result not shown by " + (screen == null ? "null" : screen.getClass().getSimpleName())
                + (result == null ? " (empty)" : ""));
    }
}
