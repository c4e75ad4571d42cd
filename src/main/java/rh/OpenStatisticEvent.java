/*
 * Posted (EventBus) when the statistics may start, e.g. after the user accepted the privacy
 * terms; the main screen then asks its presenter to open the statistics.
 */
package rh;

public class OpenStatisticEvent {

    public OpenStatisticEvent() {
    }
}
