/*
 * Starts a screen of the login flow (login, phone binding) for a result from any moment of an
 * activity's life and hands the result to the callback, e.g. to check a link again once the user
 * is logged in. Java callers use INSTANCE, as with a Kotlin object.
 */
package launcher;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import app.support.NavigationHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoginLauncher {

    public static final LoginLauncher INSTANCE = new LoginLauncher();

    private LoginLauncher() {
    }

    public void startForResult(FragmentActivity activity, Intent intent, Function1<ActivityResult, Unit> callback) {
        NavigationHelper.startForResult(activity, intent, result -> {
            if (callback != null) {
                callback.invoke(result);
            }
        });
    }
}
