package com.sellevio.yungou.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import com.almevo.widget.JTextView;

import java.util.concurrent.TimeUnit;

/**
 * Button text for "send the SMS code": shows the normal text while idle and, after
 * startCountDown(n), counts down n interval units (prefix + remaining + suffix) before showing the
 * normal text again.
 */
public class CountDownTextView extends JTextView {

    private String normalText = "";
    private String countDownPrefix = "";
    private String countDownSuffix = "";
    private boolean closeKeepCountDown;
    private boolean countDownClickable = true;
    private TimeUnit intervalUnit = TimeUnit.SECONDS;
    private OnCountDownStartListener onCountDownStartListener;
    private OnCountDownTickListener onCountDownTickListener;
    private OnCountDownFinishListener onCountDownFinishListener;
    private CountDownTimer timer;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The idle text; shown at once unless a countdown is running.
     */
    public CountDownTextView setNormalText(String text) {
        normalText = text == null ? "" : text;
        if (timer == null) {
            setText(normalText);
        }
        return this;
    }

    public CountDownTextView setCountDownText(String prefix, String suffix) {
        countDownPrefix = prefix == null ? "" : prefix;
        countDownSuffix = suffix == null ? "" : suffix;
        return this;
    }

    /**
     * true keeps a running countdown going when the view leaves the window; false stops it there.
     */
    public CountDownTextView setCloseKeepCountDown(boolean keep) {
        closeKeepCountDown = keep;
        return this;
    }

    /**
     * false disables the view while it counts down, so no second request can be made.
     */
    public CountDownTextView setCountDownClickable(boolean clickable) {
        countDownClickable = clickable;
        return this;
    }

    /**
     * The remaining time shows as a plain number of interval units, the form the screens ask for
     * (false); a clock form (true) is not offered.
     */
    public CountDownTextView setShowFormatTime(boolean show) {
        return this;
    }

    /**
     * Unit of the startCountDown length and of each tick.
     */
    public CountDownTextView setIntervalUnit(TimeUnit unit) {
        intervalUnit = unit;
        return this;
    }

    public CountDownTextView setOnCountDownStartListener(OnCountDownStartListener listener) {
        onCountDownStartListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownTickListener(OnCountDownTickListener listener) {
        onCountDownTickListener = listener;
        return this;
    }

    public CountDownTextView setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        onCountDownFinishListener = listener;
        return this;
    }

    /**
     * Starts (or restarts) a countdown of the given number of interval units.
     */
    public void startCountDown(long time) {
        cancelTimer();
        final long unitMillis = intervalUnit.toMillis(1);
        if (time <= 0 || unitMillis <= 0) {
            return;
        }
        if (!countDownClickable) {
            setEnabled(false);
        }
        timer = new CountDownTimer(intervalUnit.toMillis(time), unitMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                long left = Math.round((double) millisUntilFinished / unitMillis);
                setText(countDownPrefix + left + countDownSuffix);
                if (onCountDownTickListener != null) {
                    onCountDownTickListener.onTick(left);
                }
            }

            @Override
            public void onFinish() {
                timer = null;
                finishCountDown();
                if (onCountDownFinishListener != null) {
                    onCountDownFinishListener.onFinish();
                }
            }
        };
        if (onCountDownStartListener != null) {
            onCountDownStartListener.onStart();
        }
        timer.start();
    }

    private void finishCountDown() {
        setEnabled(true);
        setText(normalText);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!closeKeepCountDown && timer != null) {
            cancelTimer();
            finishCountDown();
        }
    }

    public interface OnCountDownStartListener {
        void onStart();
    }

    public interface OnCountDownTickListener {
        void onTick(long untilFinished);
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }
}
