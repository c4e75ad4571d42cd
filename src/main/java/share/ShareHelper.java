/*
 * Shares a community post from one of its panels (e.g. the comment replies): the post named by
 * the panel's "KEY_POST_ID" argument goes to the app's share panel under the app's name.
 */
package share;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.dao.model.others.ShareInfo;

import app.support.ShareManager;

public final class ShareHelper {

    private ShareHelper() {
    }

    public static void share(Fragment panel) {
        FragmentActivity activity = panel == null ? null : panel.getActivity();
        if (activity == null) {
            return;
        }
        Bundle arguments = panel.getArguments();
        ShareInfo info = new ShareInfo();
        info.id = arguments == null ? null : arguments.getString("KEY_POST_ID");
        info.shareTitle = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
        ShareManager.getInstance().share(activity, info, false);
    }
}
