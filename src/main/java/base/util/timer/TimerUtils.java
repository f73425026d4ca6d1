package base.util.timer;

import java.util.Timer;
import java.util.TimerTask;

/** Repeating timers. */
public class TimerUtils {

    /** Ticks every periodMillis, the first tick one period from now, until the timer is cancelled. */
    public static Timer schedule(long periodMillis, TimerCallback callback) {
        Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                callback.onTick();
            }
        }, periodMillis, periodMillis);
        return timer;
    }
}
