/*
 * Posts app events to the EventBus subscribers.
 */
package bus;

import org.greenrobot.eventbus.EventBus;

public final class EventPublisher {

    private static final EventPublisher INSTANCE = new EventPublisher();

    private EventPublisher() {
    }

    public static EventPublisher getInstance() {
        return INSTANCE;
    }

    /**
     * EventBus.getDefault() is one bus for the whole process, so only subscribers registered on
     * that default instance receive these events.
     */
    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
