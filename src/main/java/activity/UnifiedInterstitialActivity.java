/*
 * Loads an interstitial ad for the stored activity and shows it as soon as the SDK reports it
 * ready; none of its events are passed to the game script, they are only logged. initAdParams must
 * run first and reads the interstitial position id from settings once. Each loadAndShowImgAd
 * destroys the previous ad object before replacing it.
 */
package activity;

import android.app.Activity;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

import util.SettingSp;

/**
 * Not an activity: MainActivity builds it to show interstitial ads over itself.
 */
public class UnifiedInterstitialActivity {
    private static final String TAG = "UnifiedInterstitial";
    private Activity mActivity;
    private AdParams adParams;
    private UnifiedVivoInterstitialAd interstitialAd;

    public void initAdParams(Activity activity) {
        mActivity = activity;
        adParams = new AdParams.Builder(SettingSp.getInstance().getStringValue("interstitial_position_id", "INTERSTITIAL_POSITION_ID_PLACEHOLDER")).build();
    }

    public void loadAndShowImgAd() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = new UnifiedVivoInterstitialAd(mActivity, adParams, interstitialAdListener);
        interstitialAd.loadAd();
    }

    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            // Shows whichever ad the field holds when this fires; a failed load never reaches
            // here, so it ends with only a log line.
            interstitialAd.showAd();
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.d(TAG, "onAdFailed: " + error.getMsg());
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
    };
}
