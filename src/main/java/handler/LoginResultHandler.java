/*
 * Takes the login presenter's side results that reach the login screen, which acts on none of
 * them (department draft library, enterable lists, punch-the-clock state, sign-in activity,
 * unaudited counts, group login, and the O2O admin check, token and user info): each is written
 * to the log and dropped.
 */
package handler;

import android.util.Log;

public final class LoginResultHandler {

    private static final String TAG = "LoginResultHandler";

    private LoginResultHandler() {
    }

    public static void handleDraftLib(Object screen, Object result) {
        drop(screen, "draft library", result);
    }

    public static void handleEedsEnterList(Object screen, Object result) {
        drop(screen, "enter list", result);
    }

    public static void handleIsO2OAdmin(Object screen, Object result) {
        drop(screen, "O2O admin check", result);
    }

    public static void handlePunchTheClock(Object screen, Object result) {
        drop(screen, "punch the clock", result);
    }

    public static void handleO2oToken(Object screen, Object result) {
        drop(screen, "O2O token", result);
    }

    public static void handleO2oUserInfo(Object screen, Object result) {
        drop(screen, "O2O user info", result);
    }

    public static void handleSignInActivity(Object screen, Object result) {
        drop(screen, "sign-in activity", result);
    }

    public static void handleUnAuditNum(Object screen, Object result) {
        drop(screen, "unaudited count", result);
    }

    public static void handleGroupLogin(Object screen, Object result) {
        drop(screen, "group login", result);
    }

    private static void drop(Object screen, String what, Object result) {
        Log.d(TAG, what + " result not used by " + (screen == null ? "null" : screen.getClass().getSimpleName())
                + (result == null ? " (empty)" : ""));
    }
}
