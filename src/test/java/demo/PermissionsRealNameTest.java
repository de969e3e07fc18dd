/*
 * Robolectric tests for the permission request and the real-name check, both driven from script
 * calls through JSBridge. answerRequest replies to the last permission request, granting every
 * entry but the last, which gets the given result, so one helper covers both the all-granted and
 * the one-denied case. Real-name tests first set the account state on VivoUnionSDK. They then read
 * the outcome from what the script heard, from the log and from the ad fields.
 */
package demo;

import static demo.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PermissionsRealNameTest {

    private void answerRequest(MainActivity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // Only the last entry varies; e.g. three requested with DENIED gives {granted, granted,
        // denied}, which PermissionsTool turns into false.
        results[results.length - 1] = result;
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void allPermissionsGrantedTellsScriptSuccess() {
        MainActivity activity = launch();
        JSBridge.requestPermissions();
        // containsAll checks only phone state and location, whether or not storage is in the
        // request too.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION)));
        answerRequest(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals("onPermissionsSuccess()", heard().get(heard().size() - 1));
    }

    @Test
    public void oneDeniedPermissionTellsScriptFail() {
        MainActivity activity = launch();
        JSBridge.requestPermissions();
        answerRequest(activity, PackageManager.PERMISSION_DENIED);
        assertEquals("onPermissionsFail()", heard().get(heard().size() - 1));
    }

    @Test
    public void permissionsAlreadyGrantedAnswerWithoutRequest() {
        MainActivity activity = launch();
        // With all three granted beforehand, no request may be made and success must be heard at
        // once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JSBridge.requestPermissions();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals("onPermissionsSuccess()", heard().get(heard().size() - 1));
    }

    @Test
    public void verifiedPlayerGetsAdsAndEntersGame() {
        MainActivity activity = launch();
        // A verified account builds the ads, starts an activity and lets the script hear
        // RealNameAndEnterGame, with no fill-in step logged.
        VivoUnionSDK.setAccount(true, 20, 5);
        JSBridge.getRealNameInfo();
        assertNotNull(activity.bannerAd);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("RealNameAndEnterGame()", heard().get(heard().size() - 1));
        assertFalse(logs().contains("VivoUnionSDK: fillRealNameInfo"));
    }

    @Test
    public void unverifiedPlayerFillsInAndStatusOneLetsGameOn() {
        launch();
        // An unverified account goes through fillRealNameInfo, and fill-in status 1 then lets the
        // script enter the game.
        VivoUnionSDK.setAccount(false, 0, 1);
        JSBridge.getRealNameInfo();
        assertTrue(logs().contains("VivoUnionSDK: fillRealNameInfo"));
        assertEquals("RealNameAndEnterGame()", heard().get(heard().size() - 1));
    }

    @Test
    public void fillInStatusOutsideKnownOnesChangesNothing() {
        MainActivity activity = launch();
        // Status 7 matches no handled case, so nothing follows: no enter-game message, no banner,
        // and the activity stays open.
        VivoUnionSDK.setAccount(false, 0, 7);
        JSBridge.getRealNameInfo();
        assertFalse(heard().contains("RealNameAndEnterGame()"));
        assertNull(activity.bannerAd);
        assertFalse(activity.isFinishing());
    }
}
