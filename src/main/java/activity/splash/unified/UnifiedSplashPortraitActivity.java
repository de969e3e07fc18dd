/*
 * Shows a portrait splash ad through the unified splash API and puts the delivered view in the
 * activity's content frame. initView looks up android.R.id.content, and loadAd rebuilds the
 * parameters from SettingSp, creates the ad and starts loading; onAdReady stores the view and
 * calls showAd to attach it. Skip and time-over detach the view and finish, and failure finishes
 * at once. A pause sets isForceMain, so the next onResume closes the screen, and the ad object is
 * destroyed before each reload and in onDestroy.
 */
package activity.splash.unified;

import activity.BaseActivity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import util.SettingSp;

public class UnifiedSplashPortraitActivity extends BaseActivity {
    protected static final String TAG = "UnifiedSplashPortrait";
    private UnifiedVivoSplashAd splashAd;
    private boolean isForceMain = false;
    /**
     * The activity's root content frame; showAd leaves the ad view as its only child.
     */
    private ViewGroup mContainerView;
    /**
     * Holds the view from onAdReady until skip or time-over clears it; while null, showAd does
     * nothing.
     */
    private View adView;
    private AdParams adParams;

    @Override
    protected void initView() {
        super.initView();
        // The ad view is attached directly to this frame rather than to an inflated layout.
        mContainerView = findViewById(android.R.id.content);
    }

    @Override
    protected void loadAd() {
        // The old ad is released before a new one replaces it, so only one instance is kept.
        if (splashAd != null) {
            splashAd.destroy();
        }
        // Runs on every load, after the old ad is destroyed and before the new one is built, so
        // changed SettingSp values apply on reload.
        initPortraitParams();
        splashAd = new UnifiedVivoSplashAd(this, unifiedVivoSplashAdListener, adParams);
        splashAd.loadAd();
    }

    @Override
    protected void showAd() {

        if (adView != null) {
            // Restores visibility in case a previous skip or time-over left the frame GONE.
            mContainerView.setVisibility(View.VISIBLE);
            // Clearing first means a repeated onAdReady swaps the view instead of adding a second
            // one.
            mContainerView.removeAllViews();
            mContainerView.addView(adView);
        }

    }

    private UnifiedVivoSplashAdListener unifiedVivoSplashAdListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
            showTip("onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError error) {
            Log.d(TAG, "onAdFailed: " + error.getMsg());
            showTip("onAdFailed " + error.getMsg());
            // With no ad there is nothing to wait for, so the screen closes.
            goToMainActivity();
        }

        @Override
        public void onAdReady(View view) {
            Log.d(TAG, "onAdReady");
            showTip("onAdReady");
            // Stored, then attached by showAd.
            adView = view;
            showAd();
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick");
            showTip("onAdClick");
        }

        @Override
        public void onAdSkip() {
            Log.d(TAG, "onAdSkip");
            showTip("onAdSkip");
            if (adView != null) {
                // Hide, detach and forget the view before finishing, so a later showAd attaches
                // nothing.
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);

                adView = null;
            }
            goToMainActivity();
        }

        @Override
        public void onAdTimeOver() {
            Log.d(TAG, "onAdTimeOver");
            showTip("onAdTimeOver");
            // Same teardown as onAdSkip: the display time running out ends the splash just like a
            // skip.
            if (null != adView) {
                adView.setVisibility(View.GONE);
                mContainerView.removeView(adView);
                mContainerView.setVisibility(View.GONE);

                adView = null;
            }
            goToMainActivity();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // Trace: launch, then onResume with false keeps the screen; onPause sets true; returning
        // after leaving, for example through an ad click, finishes it.
        if (isForceMain) {
            goToMainActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForceMain = true;
    }

    private void goToMainActivity() {
        finish();
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }

    /**
     * Empty because loadAd builds the parameters itself before each load.
     */
    @Override
    protected void initAdParams() {
    }

    /**
     * Empty and without super, so pressing back does not close the splash.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the ad object along with the activity; it is null if no load ever happened.
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    private void initPortraitParams() {
        // Each value comes from SettingSp with a fallback given beside its key; the fetch timeout
        // falls back to 4.
        String positionId = SettingSp.getInstance().getStringValue("splash_position_id", "SPLASH_POSITION_ID_PLACEHOLDER");
        AdParams.Builder builder = new AdParams.Builder(positionId);
        builder.setFetchTimeout(SettingSp.getInstance().getInt("splash_ad_time", 4));
        builder.setAppTitle(SettingSp.getInstance().getStringValue("app_title", "\u5730\u7a7a\u4e89\u9738\u5927\u4f5c\u6218"));
        builder.setAppDesc(SettingSp.getInstance().getStringValue("app_desc", "\u5a31\u4e50\u4f11\u95f2\u9996\u9009\u6e38\u620f"));
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        // 竖屏
        builder.setSplashOrientation(1);
        adParams = builder.build();
    }
}
