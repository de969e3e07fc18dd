/*
 * Loads a reward video and plays it over the stored activity once it is ready, passing load and
 * playback events to the game script through JSBridge. Two listeners split the work: the ad
 * listener starts playback or reports a load failure, and the media listener reports caching,
 * completion and playback errors. initAdParams must run first and reads the video position id from
 * settings once. Each loadAndShowAd destroys the previous ad, so only one is held.
 */
package activity;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.MediaListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

import demo.JSBridge;
import util.SettingSp;

/**
 * Not an activity: MainActivity builds it to play reward videos over itself.
 */
public class UnifiedRewardVideoActivity {
    private static final String TAG = "UnifiedRewardVideo";
    private Activity mActivity;
    private AdParams adParams;
    private UnifiedVivoRewardVideoAd rewardVideoAd;

    public void initAdParams(Activity activity) {
        mActivity = activity;
        adParams = new AdParams.Builder(SettingSp.getInstance().getStringValue("video_position_id", "VIDEO_POSITION_ID_PLACEHOLDER")).build();
    }

    public void loadAndShowAd() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
        rewardVideoAd = new UnifiedVivoRewardVideoAd(mActivity, adParams, rewardVideoAdListener);
        // Attached before loadAd, so the caching, completion and error events of this load all go
        // to the script.
        rewardVideoAd.setMediaListener(mediaListener);
        rewardVideoAd.loadAd();
    }

    private UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            rewardVideoAd.showAd(mActivity);
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.d(TAG, "onAdFailed: " + error.getMsg());
            // A load failure is reported as onVideoFail, apart from onVideoError, which is for a
            // failure during playback; an empty position id ends up here.
            JSBridge.onVideoFail();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose");
        }

        @Override
        public void onRewardVerify() {
            // Verification is only logged; the script learns that the video finished from
            // onVideoCompletion.
            Log.d(TAG, "onRewardVerify");
        }
    };

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoCached() {
            JSBridge.onVideoCached();
        }

        @Override
        public void onVideoCompletion() {
            JSBridge.onVideoCompletion();
        }

        @Override
        public void onVideoError(VivoAdError error) {
            Log.d(TAG, "onVideoError: " + error.getMsg());
            JSBridge.onVideoError();
        }
    };
}
