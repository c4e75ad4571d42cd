/*
 * Short toast of a message, from any thread; the app-wide toasts of util.ToastHelper under the
 * name the list rows call. An empty message shows nothing.
 */
package lj;

import util.ToastHelper;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(CharSequence msg) {
        ToastHelper.show(msg);
    }
}
