package com.torvito.app.common.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A "send code" text that, once started, is disabled and counts down "Ns后重发" every second,
 * then shows its original text and is enabled again.
 */
public class CountDownTextView extends AppCompatTextView {
    private CharSequence mOriginalText;
    private int mRemaining;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mRemaining--;
            if (mRemaining > 0) {
                setText(mRemaining + "s后重发");
                postDelayed(this, 1000);
            } else {
                setText(mOriginalText);
                setEnabled(true);
            }
        }
    };

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown(int seconds) {
        removeCallbacks(mTick);
        // A restart while counting keeps the text from before the first start.
        if (mRemaining <= 0) {
            mOriginalText = getText();
        }
        mRemaining = seconds;
        setEnabled(false);
        setText(seconds + "s后重发");
        postDelayed(mTick, 1000);
    }
}
