// Stand-in for the phone maker's ad SDK, an ad service that can't be had here: the reward video ad.
// showAd puts its placeholder over the activity for a few seconds of "video", then completes, rewards and
// closes; an activity that is finishing can't play it.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandInAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoRewardVideoAd extends StandInAd {
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;
    private View video;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void showAd(Activity activity) {
        if (activity.isFinishing()) {
            post(() -> mediaListener.onVideoError(new VivoAdError(2, "activity is finishing")), 0);
            return;
        }
        video = placeholder(Color.rgb(160, 20, 40), null, null);
        activity.addContentView(video, new ViewGroup.LayoutParams(-1, -1));
    }

    @Override
    protected void ready() {
        listener.onAdReady();
        mediaListener.onVideoCached();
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
            ((ViewGroup) video.getParent()).removeView(video);
            mediaListener.onVideoCompletion();
            listener.onRewardVerify();
            listener.onAdClose();
        }, SHOW_MS);
    }
}
