/* Stand-in for update_app (com.vector.update_app), which no registry serves: the steps of one
 * update check. Each has a working default, and the app overrides the ones it needs. */
package com.vector.update_app;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateCallback {
    /** Before the request is sent. */
    protected void onBefore() {
    }

    /** After the check has finished, whatever its outcome. */
    protected void onAfter() {
    }

    /**
     * Reads the server's answer: {"update":"Yes"|"No", "new_version", "apk_file_url",
     * "update_log", "target_size", "constraint": true|false}.
     */
    protected UpdateAppBean parseJson(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new UpdateAppBean()
                    .setUpdate("Yes".equalsIgnoreCase(o.optString("update")))
                    .setNewVersion(o.optString("new_version"))
                    .setApkFileUrl(o.optString("apk_file_url"))
                    .setUpdateLog(o.optString("update_log"))
                    .setTargetSize(o.optString("target_size"))
                    .setConstraint(o.optBoolean("constraint", false));
        } catch (JSONException e) {
            return null;
        }
    }

    /** A newer version exists: by default the manager offers it in a dialog. */
    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    /** No newer version, or the check failed (error says why). */
    protected void noNewApp(String error) {
    }
}
