/*
 * Notes that a radio/TV on-demand program started playing, as a play event of the app's usage
 * statistics (StatisticsManager, which hands it to the analytics library). The server's play
 * counter is a separate request the detail screens make themselves.
 */
package lj;

import android.content.Context;

import statistics.StatisticsManager;

public final class PlayRecorder {

    private PlayRecorder() {
    }

    public static void recordPlay(Context context, String programId) {
        if (programId == null || programId.isEmpty()) {
            return;
        }
        StatisticsManager.getInstance().recordPlay(programId, null, null, null);
    }

    public static void record(Context context, String programId) {
        recordPlay(context, programId);
    }
}
