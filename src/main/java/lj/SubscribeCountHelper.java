/*
 * The number of followed media accounts for the main screen's foot tab: UpdateCountEvent
 * (EventBus) carries the new count.
 */
package lj;

public final class SubscribeCountHelper {

    private SubscribeCountHelper() {
    }

    public static class UpdateCountEvent {
        private final int count;

        public UpdateCountEvent(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }
}
