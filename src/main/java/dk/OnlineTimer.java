/*
 * Earns the "stay online" points: while running, every ten minutes it posts the online integral
 * event (AddIntegralEvent with option 15), which the main screen turns into a points request.
 * restart starts counting anew (e.g. after a login); stop ends it (e.g. when today's online
 * points are used up).
 */
package dk;

import android.os.Handler;
import android.os.Looper;

import com.dravator.basic.dao.model.events.AddIntegralEvent;

import org.greenrobot.eventbus.EventBus;

public final class OnlineTimer {

    private static final long INTERVAL_MILLIS = 10 * 60 * 1000L;
    private static final int OPTION_ONLINE = 15;

    private static final OnlineTimer INSTANCE = new OnlineTimer();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new AddIntegralEvent("", 0, OPTION_ONLINE));
            handler.postDelayed(this, INTERVAL_MILLIS);
        }
    };

    private OnlineTimer() {
    }

    public static OnlineTimer getInstance() {
        return INSTANCE;
    }

    public void restart() {
        stop();
        handler.postDelayed(tick, INTERVAL_MILLIS);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
