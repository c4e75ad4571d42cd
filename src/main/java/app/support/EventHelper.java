/*
 * Lets code without its own EventBus subscriber methods receive the carousel colour events:
 * subscribe registers the callback (replacing the one registered before, so only the current
 * header listens) and it is called on the main thread for every CarouselColorStateEvent;
 * unsubscribe stops it.
 */
package app.support;

import com.dravator.basic.dao.model.events.CarouselColorStateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventHelper {

    private static CarouselColorSubscriber current;

    private EventHelper() {
    }

    public static synchronized void subscribe(Function1<CarouselColorStateEvent, Unit> callback) {
        unsubscribe();
        current = new CarouselColorSubscriber(callback);
        EventBus.getDefault().register(current);
    }

    public static synchronized void unsubscribe() {
        if (current != null && EventBus.getDefault().isRegistered(current)) {
            EventBus.getDefault().unregister(current);
        }
        current = null;
    }

    /** The EventBus subscriber that hands the events to the callback. */
    public static final class CarouselColorSubscriber {
        private final Function1<CarouselColorStateEvent, Unit> callback;

        CarouselColorSubscriber(Function1<CarouselColorStateEvent, Unit> callback) {
            this.callback = callback;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(CarouselColorStateEvent event) {
            callback.invoke(event);
        }
    }
}
