/*
 * Tracking constants of the radio/TV pages: the parent id their page records carry.
 */
package constant;

import tracking.TopicTrackingState;

public final class TrackConstants {

    public static final String PARENT_ID = TopicTrackingState.RFT_PARENT_ID;

    private TrackConstants() {
    }
}
