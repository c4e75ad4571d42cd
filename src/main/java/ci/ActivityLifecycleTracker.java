/*
 * Writes each activity's lifecycle steps to the log, so that the order in which screens open and
 * close can be followed.
 */
package ci;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import bh.Logger;

/**
 * These callbacks fire only after an instance is passed to
 * Application.registerActivityLifecycleCallbacks; from then on, each activity reports its steps
 * through track.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Only the simple class name is logged, so two activities that share a name in different
     * packages look the same in the log.
     */
    private static void track(Activity activity, String step) {
        Logger.debug(activity.getClass().getSimpleName() + " " + step);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        track(activity, "created");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        track(activity, "started");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        track(activity, "resumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        track(activity, "paused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        track(activity, "stopped");
    }

    /**
     * Saving instance state is the only callback here that writes nothing, so the log shows
     * lifecycle steps alone.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        track(activity, "destroyed");
    }
}
