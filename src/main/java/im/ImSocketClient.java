/*
 * The chat room's live connection of the radio/TV screens. The chat service is not part of this
 * build, so no connection is ever open: close only writes to the log.
 */
package im;

import android.util.Log;

public final class ImSocketClient {

    private static final ImSocketClient INSTANCE = new ImSocketClient();

    private ImSocketClient() {
    }

    public static ImSocketClient getInstance() {
        return INSTANCE;
    }

    public void close() {
        Log.i("ImSocketClient", "no chat connection to close");
    }
}
