/*
 * Hands a playing list player over to a detail screen and back (shared-element switch): the detail
 * screen takes over the playback; when it returns, restorePlayState puts the list player back in
 * its place and release forgets the handed-over state. The player stand-in of this build keeps
 * its own position, so restoring only brings the player view back to the front.
 */
package ui;

import android.view.View;

public final class PlayerSwitchHelper {

    private static View switchedPlayer;

    private PlayerSwitchHelper() {
    }

    public static void restorePlayState(View player) {
        if (player == null) {
            return;
        }
        switchedPlayer = player;
        player.setVisibility(View.VISIBLE);
        player.bringToFront();
    }

    public static void release() {
        switchedPlayer = null;
    }
}
