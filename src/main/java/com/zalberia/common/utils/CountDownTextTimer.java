/*
 * Runs a countdown that blocks clicks on a TextView and shows the remaining seconds on each tick.
 * On finish it restores the given idle text and makes the view clickable again.
 */
package com.zalberia.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDownTextTimer extends CountDownTimer {
    private TextView textView;
    private String idleText;

    public CountDownTextTimer(long millisInFuture, long countDownInterval, TextView textView, String idleText) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.idleText = idleText;
        // Clicks are disabled as soon as the timer is built, even before start is called.
        textView.setClickable(false);
    }

    public void onFinish() {
        textView.setText(idleText);
        textView.setClickable(true);
        cancel();
    }

    public void onTick(long millisUntilFinished) {
        // Remaining time is rounded to whole seconds; 59,600 ms shows as "(60秒)".
        textView.setText("" + "(" + Math.round((float) millisUntilFinished / 1000.0f) + "秒)");

    }
}
