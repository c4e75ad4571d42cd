/*
 * Configuration source of the speech dialog: the dialog asks it for the speech service's
 * configuration through requestConfig(dialogContext), and the screen's listener loads it
 * (SpeechConfigLoader) and hands it back to that DialogContext. Also carries the activity the
 * dialog belongs to.
 */
package vm;

import android.app.Activity;

public class DialogConfig {

    /** Loads the configuration for the dialog and gives it to context when it arrives. */
    public interface Listener {
        void onConfigRequested(DialogContext context);
    }

    private final Activity activity;
    private final Listener listener;

    public DialogConfig(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public Activity getActivity() {
        return activity;
    }

    public void requestConfig(DialogContext context) {
        if (listener != null && context != null) {
            listener.onConfigRequested(context);
        }
    }
}
