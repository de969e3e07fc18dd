// Stand-in for the phone maker's ad SDK, an ad service that can't be had here: the banner ad.
// It hands its placeholder, with a close button, to onAdReady.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoBannerAd extends StandInAd {
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    @Override
    protected void ready() {
        listener.onAdReady(placeholder(Color.rgb(0, 120, 110), "close", listener::onAdClose));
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
    }
}
