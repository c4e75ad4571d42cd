/*
 * Opens the app's uni-app mini programs (service pages such as jobs, wishes, community, livelihood
 * training) by their app id, at their home page or at a path/page with arguments. The build has
 * no mini program runtime (neither the library nor a stand-in), so these calls only write what
 * was asked to the log and open nothing; reset, which drops the runtime's cached mini programs,
 * likewise only logs.
 */
package fi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public final class MiniProgramLauncher {

    private static final String TAG = "MiniProgramLauncher";
    private static final MiniProgramLauncher INSTANCE = new MiniProgramLauncher();

    private MiniProgramLauncher() {
    }

    public static MiniProgramLauncher getInstance() {
        return INSTANCE;
    }

    public static MiniProgramLauncher instance() {
        return INSTANCE;
    }

    /** Opens the mini program appId at path (its home page when path is empty). */
    public void openMiniProgram(Context context, String appId, String path) {
        Log.i(TAG, "no mini program runtime in this build; not opening " + appId
                + (TextUtils.isEmpty(path) ? "" : " at " + path));
    }

    public void openMiniProgram(Context context, String appId) {
        openMiniProgram(context, appId, null);
    }

    public void open(Context context, String appId) {
        openMiniProgram(context, appId, null);
    }

    public void launch(Context context, String appId) {
        openMiniProgram(context, appId, null);
    }

    public void openHome(Context context, String appId) {
        openMiniProgram(context, appId, null);
    }

    public void launchMiniProgram(Context context, String appId, String path) {
        openMiniProgram(context, appId, path);
    }

    /** Opens page of the mini program appId with the query arguments. */
    public void openMiniProgramPage(Context context, String appId, String page, String arguments) {
        String path = TextUtils.isEmpty(page) ? "" : page;
        if (!TextUtils.isEmpty(arguments)) {
            path = path + (path.contains("?") ? "&" : "?") + arguments;
        }
        openMiniProgram(context, appId, path);
    }

    /** Drops the mini programs the runtime keeps (the settings page's cache clearing). */
    public void reset() {
        Log.i(TAG, "no mini program runtime in this build; nothing to reset");
    }
}
