/*
 * Opens a mini program of the second mini-program platform (link type "2"): its id and the page
 * path in it. That platform's SDK is not part of this build, so the request is only written to
 * the log and nothing opens.
 */
package app.channel;

import android.content.Context;
import android.util.Log;

public final class ChannelOpener {

    private ChannelOpener() {
    }

    public static void open(Context context, String miniProgramId, String path) {
        Log.i("ChannelOpener", "no SDK for mini program " + miniProgramId + " (" + path + "); nothing opened");
    }
}
