// Stand-in for magicshow's countdown label: counts the given seconds down, then calls its listener.
package com.zero.magicshow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountdownView extends TextView {
    private c_2 listener;
    private int left;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (left <= 0) {
                setText("");
                if (listener != null) listener.a();
                return;
            }
            setText(String.valueOf(left--));
            postDelayed(this, 1000);
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The label shown while idle. */
    public void setSecond(String second) {
        setText(second);
    }

    public void setListener(c_2 listener) {
        this.listener = listener;
    }

    /** Starts counting down from seconds. */
    public void p(int seconds) {
        removeCallbacks(tick);
        left = seconds;
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    public interface c_2 {
        void a();
    }
}
