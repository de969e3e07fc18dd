// Stand-in for the phone maker's ad SDK, an ad service that can't be had here: the interstitial ad.
// showAd shows its placeholder in a dialog; closing the dialog closes the ad.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoInterstitialAd extends StandInAd {
    private final UnifiedVivoInterstitialAdListener listener;
    private Dialog dialog;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void showAd() {
        dialog = new Dialog(activity);
        dialog.setContentView(placeholder(Color.rgb(110, 40, 150), null, null));
        dialog.setOnDismissListener(d -> listener.onAdClose());
        dialog.show();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void ready() {
        listener.onAdReady();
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
