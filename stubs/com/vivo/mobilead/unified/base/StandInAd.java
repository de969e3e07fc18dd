// Stand-in for the phone maker's ad SDK, an ad service that can't be had here: what every stand-in ad shares.
// An ad loads only for a request that VivoAdManager accepts; its callbacks are posted to the main thread,
// and it is one plain placeholder view with the word "ad": a tap is a click, and it counts as shown once
// the view is in a window. destroy() stops whatever is still to come.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;

public abstract class StandInAd {
    protected static final long SHOW_MS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    protected final Activity activity;
    private final AdParams params;

    protected StandInAd(Activity activity, AdParams params) {
        this.activity = activity;
        this.params = params;
    }

    public void loadAd() {
        final String why = VivoAdManager.getInstance().request(activity, params);
        post(() -> {
            if (why == null) {
                ready();
            } else {
                failed(why);
            }
        }, 0);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    protected void post(Runnable runnable, long delayMs) {
        handler.postDelayed(runnable, delayMs);
    }

    /** The placeholder, in its own colour, with a button (skip, close) when one is named. */
    protected View placeholder(int color, String button, Runnable onButton) {
        FrameLayout frame = new FrameLayout(activity);
        frame.setBackgroundColor(color);
        TextView word = new TextView(activity);
        word.setText("ad");
        word.setTextColor(Color.WHITE);
        word.setTextSize(32);
        word.setGravity(Gravity.CENTER);
        frame.addView(word, new FrameLayout.LayoutParams(-1, -1));
        frame.setOnClickListener(v -> clicked());
        if (button != null) {
            Button b = new Button(activity);
            b.setText(button);
            b.setOnClickListener(v -> onButton.run());
            frame.addView(b, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                shown();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return frame;
    }

    protected abstract void ready();

    protected abstract void failed(String why);

    protected abstract void clicked();

    protected abstract void shown();
}
