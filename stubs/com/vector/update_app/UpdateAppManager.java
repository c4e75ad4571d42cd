/* Stand-in for update_app (com.vector.update_app), which no registry serves: asks the update URL
 * (through the app's HttpManager) whether a newer version exists and, if so, offers it in a plain
 * dialog whose confirm button opens the APK's URL for download. */
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.util.HashMap;

public class UpdateAppManager {
    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final int themeColor;
    private final boolean hideDialogOnDownloading;
    private final IUpdateDialogFragmentListener dialogListener;

    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        themeColor = builder.themeColor;
        hideDialogOnDownloading = builder.hideDialogOnDownloading;
        dialogListener = builder.dialogListener;
    }

    /**
     * Runs one check: onBefore, the request, then hasNewApp or noNewApp, then onAfter. The
     * answer is handled on the activity's main thread.
     */
    public void checkNewApp(final UpdateCallback callback) {
        final UpdateCallback cb = callback == null ? new UpdateCallback() : callback;
        cb.onBefore();
        if (activity == null || httpManager == null || TextUtils.isEmpty(updateUrl)) {
            cb.noNewApp("activity, http manager and update URL are required");
            cb.onAfter();
            return;
        }
        httpManager.asyncGet(updateUrl, new HashMap<>(), new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                activity.runOnUiThread(() -> {
                    UpdateAppBean bean = cb.parseJson(result);
                    if (bean != null && bean.isUpdate()) {
                        updateApp = bean;
                        cb.hasNewApp(bean, UpdateAppManager.this);
                    } else {
                        cb.noNewApp(bean == null ? "unreadable update answer" : "no new version");
                    }
                    cb.onAfter();
                });
            }

            @Override
            public void onError(String error) {
                activity.runOnUiThread(() -> {
                    cb.noNewApp(error);
                    cb.onAfter();
                });
            }
        });
    }

    /**
     * Offers the version found by the last check. Declining (only possible when the update is not
     * forced) tells the dialog listener.
     */
    public void showDialogFragment() {
        final UpdateAppBean bean = updateApp;
        if (bean == null || activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle(TextUtils.isEmpty(bean.getNewVersion()) ? "New version" : "New version " + bean.getNewVersion())
                .setMessage(bean.getUpdateLog())
                .setCancelable(!bean.isConstraint())
                .setPositiveButton("Update", (d, which) -> openApk(bean));
        if (!bean.isConstraint()) {
            dialog.setNegativeButton("Later", (d, which) -> notifyCancel(bean));
            dialog.setOnCancelListener(d -> notifyCancel(bean));
        }
        AlertDialog shown = dialog.show();
        if (themeColor != 0) {
            shown.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(themeColor);
        }
    }

    private void notifyCancel(UpdateAppBean bean) {
        if (dialogListener != null) {
            dialogListener.onUpdateNotifyDialogCancel(bean);
        }
    }

    private void openApk(UpdateAppBean bean) {
        if (TextUtils.isEmpty(bean.getApkFileUrl())) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getApkFileUrl())));
        } catch (ActivityNotFoundException e) {
            // Nothing can open the link: the offer simply closes.
        }
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private int themeColor;
        private boolean hideDialogOnDownloading;
        private IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /** Colour of the dialog's confirm button. */
        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        /** Close the offer once the download starts (the download leaves the app here anyway). */
        public Builder hideDialogOnDownloading() {
            this.hideDialogOnDownloading = true;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener listener) {
            this.dialogListener = listener;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
