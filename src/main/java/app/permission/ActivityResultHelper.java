/*
 * Starts a screen for its result from a fragment or an activity at any point of its life and
 * hands the result (code and data) to the given callback once. The registration is dropped after
 * the result arrives.
 */
package app.permission;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityResultHelper {

    private static final AtomicInteger REQUESTS = new AtomicInteger();

    private ActivityResultHelper() {
    }

    /** Starts the intent's screen from the fragment's activity; the result goes to callback. */
    public static void launch(Fragment fragment, Intent intent, Function1<ActivityResult, Unit> callback) {
        start(fragment.requireActivity().getActivityResultRegistry(), intent, result -> {
            if (callback != null) {
                callback.invoke(result);
            }
        });
    }

    public static void startForResult(ComponentActivity activity, Intent intent, ActivityResultCallback<ActivityResult> callback) {
        start(activity.getActivityResultRegistry(), intent, callback);
    }

    @SuppressWarnings("unchecked")
    private static void start(ActivityResultRegistry registry, Intent intent, ActivityResultCallback<ActivityResult> callback) {
        String key = "activity_result_helper_" + REQUESTS.incrementAndGet();
        final ActivityResultLauncher<Intent>[] holder = new ActivityResultLauncher[1];
        holder[0] = registry.register(key, new ActivityResultContracts.StartActivityForResult(), result -> {
            if (holder[0] != null) {
                holder[0].unregister();
            }
            if (callback != null) {
                callback.onActivityResult(result);
            }
        });
        holder[0].launch(intent);
    }
}
