/*
 * Loads one banner ad into a given FrameLayout and tells the game script through JSBridge when the
 * banner is ready, has failed or was closed. initAdParams must run first: it stores the activity
 * and container and reads the banner position id from settings once, so a later change to that
 * setting needs another initAdParams call. The listener puts the ready view into the container.
 */
package activity;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

import demo.JSBridge;
import util.SettingSp;

/**
 * Not an activity: MainActivity builds it to show one banner at a time in its banner container.
 */
public class UnifiedBannerActivity {
    private static final String TAG = "UnifiedBannerActivity";
    private Activity mActivity;
    private FrameLayout mContainer;
    private AdParams adParams;
    private UnifiedVivoBannerAd bannerAd;

    public void initAdParams(Activity activity, FrameLayout container) {
        mActivity = activity;
        mContainer = container;
        adParams = new AdParams.Builder(SettingSp.getInstance().getStringValue("banner_position_id", "BANNER_POSITION_ID_PLACEHOLDER")).build();
    }

    public void loadAndShowAd() {
        // Clearing first keeps a single live banner, and two quick calls still leave one child
        // because onAdReady also empties the container.
        closeAd();
        bannerAd = new UnifiedVivoBannerAd(mActivity, adParams, bannerAdListener);
        bannerAd.loadAd();
    }

    /**
     * Destroys the banner and takes it out of the container.
     */
    public void closeAd() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        // Runs even when no banner exists, so every close empties the container; mContainer must
        // already be set by initAdParams.
        mContainer.removeAllViews();
    }

    private UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {
        @Override
        public void onAdReady(View view) {
            Log.d(TAG, "onAdReady");
            mContainer.removeAllViews();
            mContainer.addView(view);
            JSBridge.onBannerReady();
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.d(TAG, "onAdFailed: " + error.getMsg());
            JSBridge.onBannerError();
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
            closeAd();
            JSBridge.onBannerClose();
        }
    };
}
