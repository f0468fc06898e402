/*
 * Counts down and writes the remaining time as HH:MM:SS into a TextView, switching the text to red
 * in the last seconds. When it finishes, it passes its position to a TimeUpCheckListener and shows
 * "Time Up".
 */
package com.raldebex.rsapptivelearn.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

public class CounterClass extends CountDownTimer {
    private final TextView mTextViewTimeUp;
    private final int position;
    private final TimeUpCheckListener mTimeUpCheckListener;

    public CounterClass(int position, TimeUpCheckListener mTimeUpCheckListener, long millisInFuture, long countDownInterval, TextView mTextViewTimeUp) {
        super(millisInFuture, countDownInterval);
        this.mTextViewTimeUp = mTextViewTimeUp;
        this.position = position;
        this.mTimeUpCheckListener = mTimeUpCheckListener;
    }

    @Override
    public void onFinish() {
        // The listener runs before the text changes to Time Up.
        mTimeUpCheckListener.onCheckListener(position);
        mTextViewTimeUp.setText("Time Up");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Each field subtracts the larger units already shown: 3725000 ms gives 1 h, 62-60 = 2 min
        // and 3725-3720 = 5 s, so the text is 01:02:05.
        String time = String.format("%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
        );
        System.out.println(time);
        // Below 6000 ms the text turns red, and this class never sets the colour back.
        if (millisUntilFinished< 6000) {
            mTextViewTimeUp.setTextColor(Color.RED);
        }
        mTextViewTimeUp.setText(time);

    }

    public interface TimeUpCheckListener {
        void onCheckListener(int position);
        void onCheckListener();

    }

}
