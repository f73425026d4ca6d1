package base.util.timer;

/** Called on each tick of a TimerUtils timer, on the timer's thread. */
public interface TimerCallback {
    void onTick();
}
