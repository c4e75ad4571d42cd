/*
 * Opens the app's uni-app mini programs (service pages such as jobs, wishes, community, livelihood
 * training) by their app id, at their home page or at a path/page with arguments, in the
 * mini-program runtime (DCloud uniMP); a program that does not open is written to the log. reset
 * drops the programs the runtime keeps on the device.
 */
package fi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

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
        UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
        configuration.redirectPath = TextUtils.isEmpty(path) ? null : path;
        try {
            DCUniMPSDK.getInstance().openUniMP(context, appId, configuration);
        } catch (Exception e) {
            Log.w(TAG, "mini program " + appId + " did not open", e);
        }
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
        FileUtils.delete(DCUniMPSDK.getInstance().getAppBasePath(Utils.getApp()));
    }
}
