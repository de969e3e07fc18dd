// Stand-in for the phone maker's ad SDK, an ad service that can't be had here: the old API's splash ad.
// Its placeholder goes over the activity itself, with a skip button, and ends by itself after a few seconds.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.unified.base.StandInAd;

public class VivoSplashAd extends StandInAd {
    private final SplashAdListener listener;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        super(activity, params);
        this.listener = listener;
    }

    private void dismiss() {
        destroy();
        listener.onADDismissed();
    }

    @Override
    protected void ready() {
        activity.addContentView(placeholder(Color.rgb(200, 90, 0), "skip", this::dismiss),
                new ViewGroup.LayoutParams(-1, -1));
    }

    @Override
    protected void failed(String why) {
        listener.onNoAD(new AdError(1, why));
    }

    @Override
    protected void clicked() {
        listener.onADClicked();
    }

    @Override
    protected void shown() {
        listener.onADPresent();
        post(this::dismiss, SHOW_MS);
    }
}
