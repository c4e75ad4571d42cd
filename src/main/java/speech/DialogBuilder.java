/*
 * Builds the speech input window (Dialog2): DialogBuilder.with(activity).setListener(config)
 * .setCancelable(..).setCanceledOnTouchOutside(..).setAutoDismiss(..).setDebug(..)
 * .setTimeout(ms).setInterval(ms).build(). The same steps also go by their short names
 * D(activity).y(config).e(..).f(..).d(..).g(..).v(ms).u(ms).b().
 */
package speech;

import android.app.Activity;

import vm.DialogConfig;

public final class DialogBuilder {

    private final Activity activity;
    private DialogConfig config;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private boolean autoDismiss = true;
    private boolean debug;
    private long timeoutMs = 3000L;
    private long intervalMs = 600L;

    private DialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public static DialogBuilder with(Activity activity) {
        return new DialogBuilder(activity);
    }

    public static DialogBuilder D(Activity activity) {
        return with(activity);
    }

    /** Where the window gets the speech service's configuration from. */
    public DialogBuilder setListener(DialogConfig config) {
        this.config = config;
        return this;
    }

    public DialogBuilder y(DialogConfig config) {
        return setListener(config);
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder e(boolean cancelable) {
        return setCancelable(cancelable);
    }

    public DialogBuilder setCanceledOnTouchOutside(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
        return this;
    }

    public DialogBuilder f(boolean cancel) {
        return setCanceledOnTouchOutside(cancel);
    }

    /** Close by itself after the timeout. */
    public DialogBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public DialogBuilder d(boolean autoDismiss) {
        return setAutoDismiss(autoDismiss);
    }

    public DialogBuilder setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public DialogBuilder g(boolean debug) {
        return setDebug(debug);
    }

    /** How long to listen, in milliseconds. */
    public DialogBuilder setTimeout(long timeoutMs) {
        this.timeoutMs = timeoutMs;
        return this;
    }

    public DialogBuilder v(long timeoutMs) {
        return setTimeout(timeoutMs);
    }

    /** Pause between results, in milliseconds. */
    public DialogBuilder setInterval(long intervalMs) {
        this.intervalMs = intervalMs;
        return this;
    }

    public DialogBuilder u(long intervalMs) {
        return setInterval(intervalMs);
    }

    public Dialog2 build() {
        return new Dialog2(activity, config, cancelable, canceledOnTouchOutside, autoDismiss, debug, timeoutMs, intervalMs);
    }

    public Dialog2 b() {
        return build();
    }
}
