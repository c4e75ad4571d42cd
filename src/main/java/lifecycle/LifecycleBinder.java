/*
 * Ties an Rx chain to the life of a screen, like util.LifecycleTransformer: composed into the
 * chain, it ends it when the activity or fragment behind the given object is destroyed.
 */
package lifecycle;

import util.LifecycleTransformer;

public final class LifecycleBinder {

    private LifecycleBinder() {
    }

    public static <T> LifecycleTransformer<T> bind(Object target) {
        return LifecycleTransformer.bind(target);
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(Object target) {
        return LifecycleTransformer.bind(target);
    }
}
