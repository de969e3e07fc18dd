/*
 * Robolectric tests for four splash ad screens, run with and without the ad SDK set up. start
 * optionally calls App.initAd, builds and sets up the screen, then runs due main-looper work so
 * the queued ad callbacks arrive. The shared helper checks the logged request's position id,
 * timeout and orientation and that a skip view exists. It also checks that the screen finishes
 * only after timed idling.
 */
package activity.splash;

import static demo.TestSupport.*;
import static org.junit.Assert.*;

import activity.splash.unified.UnifiedSplashDetailsLandscapeActivity;
import activity.splash.unified.UnifiedSplashPortraitActivity;

import android.app.Activity;
import android.view.View;

import mainApplication.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashScreensTest {
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(
            SplashDetailsPortraitActivity.class, SplashDetailsLandscapeActivity.class,
            UnifiedSplashPortraitActivity.class, UnifiedSplashDetailsLandscapeActivity.class);

    private static ActivityController<? extends Activity> start(Class<? extends Activity> screen, boolean adSdk) {
        // Without initAd the screens get no ad SDK, and withoutAdSdkEachScreenFinishesAtOnce
        // expects them to finish immediately.
        if (adSdk) {
            ((App) RuntimeEnvironment.getApplication()).initAd();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        // Zero seconds runs only tasks already due, so load and show callbacks run but no timed ad
        // end does.
        idle(0);
        return controller;
    }

    /** The screen's ad shows, and the screen finishes once the ad has run its time. */
    private static Activity showsAdUntilItEnds(Class<? extends Activity> screen, String orientation) {
        Activity activity = start(screen, true).get();
        String request = requests().get(0);
        // The default position id and timeout 4 lead the request, and orientation is matched as a
        // separate word: "1" for the portrait screens, "2" for the landscape ones.
        assertTrue(request, request.startsWith("SPLASH_POSITION_ID_PLACEHOLDER timeout 4 title "));
        assertTrue(request, request.contains(" orientation " + orientation + " "));
        assertNotNull(withText(activity.getWindow().getDecorView(), "skip"));
        assertFalse(activity.isFinishing());
        // Six seconds of idle lets the timed ad run out, after which the screen must be finishing.
        idle(6);
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void portraitSplashShowsAdUntilDismissed() {
        showsAdUntilItEnds(SplashDetailsPortraitActivity.class, "1");
        assertTrue(logs().contains("SplashDetailsPortraitActivity: onADPresent"));
    }

    @Test
    public void landscapeSplashShowsAdAndTipsEachEvent() {
        showsAdUntilItEnds(SplashDetailsLandscapeActivity.class, "2");
        // Exactly two toasts are expected, the latest naming onADDismissed.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("onADDismissed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unifiedPortraitShowsReadyAdUntilTimeOver() {
        showsAdUntilItEnds(UnifiedSplashPortraitActivity.class, "1");
        assertTrue(logs().containsAll(Arrays.asList("UnifiedSplashPortrait: onAdShow", "UnifiedSplashPortrait: onAdTimeOver")));
    }

    @Test
    public void unifiedLandscapeShowsReadyAdAndSkipEndsIt() {
        Activity activity = start(UnifiedSplashDetailsLandscapeActivity.class, true).get();
        View skip = withText(activity.getWindow().getDecorView(), "skip");
        assertTrue(skip.isShown());
        // Clicking skip ends the ad at once, so no idle time is needed before the screen is
        // finishing.
        skip.performClick();
        assertTrue(activity.isFinishing());
        assertTrue(logs().containsAll(Arrays.asList("SplashLandscapeActivity: onAdShow", "SplashLandscapeActivity: onAdSkip")));
    }

    @Test
    public void withoutAdSdkEachScreenFinishesAtOnce() {
        for (Class<? extends Activity> screen : SCREENS) {
            assertTrue(screen.getName(), start(screen, false).get().isFinishing());
        }
    }

    @Test
    public void resumeAfterPauseFinishesEachScreenButBackDoesNot() {
        for (Class<? extends Activity> screen : SCREENS) {
            ActivityController<? extends Activity> controller = start(screen, true);
            // Back alone must not end the screen; only coming back from a pause does, checked for
            // every screen in SCREENS.
            controller.get().onBackPressed();
            assertFalse(screen.getName(), controller.get().isFinishing());
            controller.pause().resume();
            assertTrue(screen.getName(), controller.get().isFinishing());
        }
    }

    @Test
    public void splashPositionIdFromSettingsIsRequested() {
        // Written before start, so the screen must take its id from settings rather than the
        // default.
        setting("splash_position_id", "position-from-settings");
        start(SplashDetailsPortraitActivity.class, true);
        assertTrue(requests().get(0).startsWith("position-from-settings "));
    }
}
