/*
 * Starts an activity for its result from a fragment at any moment (with transition options, e.g.
 * a shared-element animation) and hands the result to the callback: a headless child fragment
 * starts the activity, delivers the result and removes itself.
 */
package base;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityResults {

    private ActivityResults() {
    }

    public static void launchForResult(Fragment host, Intent intent, ActivityOptionsCompat options,
                                       Function1<ActivityResult, Unit> callback) {
        ResultFragment fragment = new ResultFragment();
        fragment.intent = intent;
        fragment.options = options == null ? null : options.toBundle();
        fragment.callback = callback;
        host.getChildFragmentManager().beginTransaction().add(fragment, ResultFragment.TAG).commitAllowingStateLoss();
    }

    /** The headless fragment of launchForResult. */
    public static class ResultFragment extends Fragment {
        static final String TAG = "ActivityResults";
        private static final int REQUEST = 0x4152;
        Intent intent;
        Bundle options;
        Function1<ActivityResult, Unit> callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            startActivityForResult(intent, REQUEST, options);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST) {
                return;
            }
            if (callback != null) {
                callback.invoke(new ActivityResult(resultCode, data));
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
