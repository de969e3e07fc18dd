// Stand-in for the phone maker's ad SDK, an ad service that can't be had here: the unified splash ad.
// It hands its placeholder, with a skip button, to onAdReady, and ends by itself a few seconds after it shows.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoSplashAd extends StandInAd {
    private final UnifiedVivoSplashAdListener listener;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        super(activity, params);
        this.listener = listener;
    }

    @Override
    protected void ready() {
        listener.onAdReady(placeholder(Color.rgb(200, 90, 0), "skip", () -> {
            destroy();
            listener.onAdSkip();
        }));
    }

    @Override
    protected void failed(String why) {
        listener.onAdFailed(new VivoAdError(1, why));
    }

    @Override
    protected void clicked() {
        listener.onAdClick();
    }

    @Override
    protected void shown() {
        listener.onAdShow();
        post(() -> {
            destroy();
            listener.onAdTimeOver();
        }, SHOW_MS);
    }
}
