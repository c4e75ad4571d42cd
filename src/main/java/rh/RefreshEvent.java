/*
 * Posted (EventBus) by the base activity when the app comes back to the foreground after a long
 * enough stay in the background, so that screens showing live content can reload it.
 */
package rh;

public class RefreshEvent {

    public RefreshEvent() {
    }
}
