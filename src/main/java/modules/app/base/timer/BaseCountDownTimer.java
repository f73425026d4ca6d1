package modules.app.base.timer;

import android.os.CountDownTimer;

/** A countdown that ticks every interval until its time is up (onTick, then onFinish). */
public abstract class BaseCountDownTimer extends CountDownTimer {

    public BaseCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
