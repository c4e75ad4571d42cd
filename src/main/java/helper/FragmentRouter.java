/*
 * The fragment registered under a route, with its arguments (null when the route has none).
 */
package helper;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.support.NavigationHelper;

public final class FragmentRouter {

    private FragmentRouter() {
    }

    public static Fragment getFragment(String path, Bundle arguments) {
        return NavigationHelper.getFragment(path, arguments);
    }
}
