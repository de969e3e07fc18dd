/*
 * Robolectric tests for the ads reached after the script enters the game. They cover the banner in
 * its frame, the interstitial dialog, reward video events, empty position ids, and location values
 * taken from settings. enterGame launches MainActivity, sends onEnterGame through the bridge and
 * runs due main-looper work, so each test starts with the three ad objects built and privacy
 * agreed. What the script was told is read in call order through heard().
 */
package demo;

import static demo.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import activity.splash.SplashDetailsPortraitActivity;

import android.app.Dialog;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InGameAdsTest {

    private MainActivity enterGame() {
        MainActivity activity = launch();
        JSBridge.onEnterGame();
        idle(0);
        return activity;
    }

    @Test
    public void enterGameInitialisesAdsLogsInAndOpensSplashAd() {
        MainActivity activity = enterGame();
        List<String> lines = logs();
        assertTrue(lines.contains("SDKInit: suceess"));
        // Agreement must be logged before login, fixing the order of those two SDK calls.
        assertTrue(lines.indexOf("VivoUnionSDK: onPrivacyAgreed") < lines.indexOf("VivoUnionSDK: login"));
        assertEquals(SplashDetailsPortraitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(activity.bannerAd);
        assertNotNull(activity.insAd);
        assertNotNull(activity.videoAd);
        assertTrue(activity.isPrivacyAgreed);
    }

    @Test
    public void bannerShowsInItsFrameAndHideTakesItAway() {
        MainActivity activity = enterGame();
        JSBridge.showBannerAd();
        idle(0);
        assertEquals(1, activity.container_banner.getChildCount());
        // The first line heard is onResume from launch, then the ready banner.
        assertEquals(Arrays.asList("onResume()", "onBannerReady()"), heard());

        JSBridge.hideBannerAd();
        idle(0);
        assertEquals(0, activity.container_banner.getChildCount());
        // Two shows in a row still leave one banner, because each load clears the container first
        // and onAdReady empties it again.
        JSBridge.showBannerAd();
        JSBridge.showBannerAd();
        idle(0);
        assertEquals(1, activity.container_banner.getChildCount());
    }

    @Test
    public void playerClosingBannerTellsScript() {
        MainActivity activity = enterGame();
        JSBridge.showBannerAd();
        idle(0);
        // The close control inside the banner ends it: the container empties at once and the
        // script hears onCloseBanner.
        withText(activity.container_banner, "close").performClick();
        assertEquals(0, activity.container_banner.getChildCount());
        assertTrue(heard().contains("onCloseBanner()"));
    }

    @Test
    public void interstitialShowsOnceReady() {
        enterGame();
        JSBridge.showInterstitialAd();
        // Before idling, the latest dialog is still the splash, so the interstitial appears only
        // after its ready callback runs from the looper.
        assertSame(MainActivity.mSplashDialog, ShadowDialog.getLatestDialog());
        idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(withText(dialog.getWindow().getDecorView(), "ad"));
    }

    @Test
    public void rewardVideoIsCachedShownAndCompleted() {
        enterGame();
        JSBridge.showRewardVideoAd();
        idle(0);
        assertEquals(Arrays.asList("onResume()", "onVideoCached()"), heard());
        // Six more seconds let the video play through to completion.
        idle(6);
        assertEquals(Arrays.asList("onResume()", "onVideoCached()", "onVideoCompletion()"), heard());
    }

    @Test
    public void rewardVideoOnFinishingActivityIsPlaybackError() {
        MainActivity activity = enterGame();
        JSBridge.showRewardVideoAd();
        // Finishing the activity before the looper runs makes the show fail, which reaches the
        // script as a playback error.
        activity.finish();
        idle(0);
        assertTrue(heard().contains("onVideoError()"));
    }

    @Test
    public void emptyPositionIdsFailTheLoads() {
        // Empty ids make both loads fail, heard in call order as banner error then video fail.
        setting("banner_position_id", "");
        setting("video_position_id", "");
        enterGame();
        JSBridge.showBannerAd();
        JSBridge.showRewardVideoAd();
        idle(0);
        assertEquals(Arrays.asList("onResume()", "onBannerError()", "onVideoFail()"), heard());
    }

    @Test
    public void customControllerAnswersFromSettingsAtEachAsk() {
        setting("get_location_lng", "116.4");
        setting("get_location_lat", "39.9");
        enterGame();
        JSBridge.showBannerAd();
        SharedPreferences settings = RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0);
        // Settings change between asks and each request reflects them at that moment: location use
        // off gives null, and then a longitude that is not a number also gives null.
        settings.edit().putBoolean("is_can_use_location", false).commit();
        JSBridge.showBannerAd();
        settings.edit().putBoolean("is_can_use_location", true).putString("get_location_lng", "east").commit();
        JSBridge.showBannerAd();
        // Each request is cut to the part from "location" on, leaving only the location and imei
        // to compare.
        assertEquals(Arrays.asList(" location 116.4,39.9 imei 129948456089", " location null imei 129948456089",
                " location null imei 129948456089"), requests().stream().map(r -> r.replaceAll(".* location", " location")).toList());
    }
}
