/*
 * Builds the speech input window (Dialog2): DialogBuilder.with(activity).setListener(config)
 * .setCancelable(..).setCanceledOnTouchOutside(..).setAutoDismiss(..).setDebug(..)
 * .setTimeout(ms).setInterval(ms).build().
 */
package speech;

import android.app.Activity;

import vm.DialogConfig;

/**
 * The setters store options with defaults and return this for chaining. build hands every option
 * to Dialog2's package-private constructor, so code outside this package creates the window only
 * here. If setListener is never called, config stays null and the window skips the configuration
 * request when shown. Each build creates a new window from the current values, so one builder can
 * produce several windows with different settings.
 */
public final class DialogBuilder {

    private final Activity activity;
    private DialogConfig config;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private boolean autoDismiss = true;
    private boolean debug;
    /**
     * With auto-dismiss on, the window closes 3000 ms after show by default; a timeout of 0 or
     * less disables that close even when auto-dismiss is on.
     */
    private long timeoutMs = 3000L;
    /**
     * Dialog2 only uses the interval in its debug log line.
     */
    private long intervalMs = 600L;

    private DialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public static DialogBuilder with(Activity activity) {
        return new DialogBuilder(activity);
    }

    /** Where the window gets the speech service's configuration from. */
    public DialogBuilder setListener(DialogConfig config) {
        this.config = config;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        return this;
    }

    /** Close by itself after the timeout. */
    public DialogBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public DialogBuilder setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** How long to listen, in milliseconds. */
    public DialogBuilder setTimeout(long timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    /** Pause between results, in milliseconds. */
    public DialogBuilder setInterval(long intervalMs) {
        this.intervalMs = intervalMs;
        return this;
    }

    public Dialog2 build() {
        return new Dialog2(activity, config, cancelable, canceledOnTouchOutside, autoDismiss, debug, timeoutMs, intervalMs);
    }
}
