/*
 * Subscription state shared by the media screens: CountEvent (EventBus) carries the new number of
 * followed media accounts, so the tab titles can show it.
 */
package config;

public final class SubscribeStateStore {

    private SubscribeStateStore() {
    }

    public static class CountEvent {
        private final int count;

        public CountEvent(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }
}
