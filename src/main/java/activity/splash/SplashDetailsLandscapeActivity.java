/*
 * Shows a landscape splash ad through the older splash API. initView builds the request parameters
 * from SettingSp and starts loading at once, and the listener finishes the activity when the ad is
 * dismissed or no ad arrives. Present and click events are only logged and passed to showTip. The
 * isForceMain flag is set on pause and checked on resume, so the screen closes once the user
 * returns to it.
 */
package activity.splash;

import activity.BaseActivity;

import android.util.Log;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

import util.SettingSp;

/**
 * 开屏 页面
 */
public class SplashDetailsLandscapeActivity extends BaseActivity {
    private static final String TAG = SplashDetailsLandscapeActivity.class.getSimpleName();
    /**
     * Starts false, so the first onResume after launch leaves the screen open; only onPause sets
     * it.
     */
    private boolean isForceMain = false;
    private SplashAdParams adParams;

    @Override
    protected void initAdParams() {
    }

    @Override
    protected int getLayoutRes() {
        return 0;
    }


    @Override
    protected void initView() {
        // Must run before the ad is constructed, because the constructor receives adParams and
        // would otherwise get null.
        initLandscapeParams();
        VivoSplashAd splashAd = new VivoSplashAd(this, splashAdListener, adParams);
        splashAd.loadAd();
    }

    private void initLandscapeParams() {
        // Each value is read from SettingSp with a fallback passed next to its key; the fetch
        // timeout falls back to 4.
        String positionId = SettingSp.getInstance().getStringValue("splash_position_id", "SPLASH_POSITION_ID_PLACEHOLDER");
        SplashAdParams.Builder builder = new SplashAdParams.Builder(positionId);
        builder.setFetchTimeout(SettingSp.getInstance().getInt("splash_ad_time", 4));
        builder.setAppTitle(SettingSp.getInstance().getStringValue("app_title", "\u5730\u7a7a\u4e89\u9738\u5927\u4f5c\u6218"));
        builder.setAppDesc(SettingSp.getInstance().getStringValue("app_desc", "\u5a31\u4e50\u4f11\u95f2\u9996\u9009\u6e38\u620f"));
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        // 横屏
        builder.setSplashOrientation(2);
        adParams = builder.build();
    }

    private SplashAdListener splashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            Log.d(TAG, "onADDismissed");
            showTip("onADDismissed");
            // Dismissal ends the splash screen; this class starts no other activity.
            finish();
        }

        @Override
        public void onNoAD(AdError error) {
            Log.d(TAG, "onNoAD: " + error.toString());
            showTip("onNoAD: " + error.toString());
            // A failed or empty fetch also finishes, so the screen closes whether an ad ran or
            // not.
            finish();
        }

        @Override
        public void onADPresent() {
            Log.d(TAG, "onADPresent");
            showTip("onADPresent");
        }

        @Override
        public void onADClicked() {
            Log.d(TAG, "onADClicked");
            showTip("onADClicked");
        }
    };

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Trace: launch, then onResume sees false and stays; onPause sets true (for example after
        // an ad click leaves the app); on return onResume sees true and finishes.
        if (isForceMain) {
            goToMainActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForceMain = true;
    }

    /**
     * Only calls finish(); no other screen is opened from here.
     */
    private void goToMainActivity() {
        finish();
    }
}
