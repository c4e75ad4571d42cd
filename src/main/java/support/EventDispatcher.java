/*
 * Sends app events to whoever listens, through the app's event bus (EventBus' default bus).
 */
package support;

import org.greenrobot.eventbus.EventBus;

public final class EventDispatcher {

    private EventDispatcher() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
