/*
 * Gives the fragments shown in an activity the first chance at the back key: each visible
 * fragment (looked for depth-first, children before their parent) that handles back
 * (BaseFragmentView or BackPressHandler) is asked, and the first one that consumes it ends the
 * search. Returns true when a fragment consumed the key.
 */
package ig;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import po.BackPressHandler;

public final class BackInterceptHelper {

    private BackInterceptHelper() {
    }

    public static boolean handleBackPressed(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return false;
        }
        return dispatch(((FragmentActivity) activity).getSupportFragmentManager());
    }

    private static boolean dispatch(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment == null || !fragment.isAdded() || fragment.isHidden() || !fragment.isResumed()) {
                continue;
            }
            if (dispatch(fragment.getChildFragmentManager())) {
                return true;
            }
            if (fragment instanceof BaseFragmentView && ((BaseFragmentView) fragment).onBackPressed()) {
                return true;
            }
            if (fragment instanceof BackPressHandler && ((BackPressHandler) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
