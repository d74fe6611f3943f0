/*
 * Passes a duration and tick interval to CountDownTimer; its tick and finish callbacks are empty,
 * so running it does nothing visible.
 */
package app.util;

import android.os.CountDownTimer;

public class SimpleCountDownTimer extends CountDownTimer {

    public SimpleCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {

    }


}
