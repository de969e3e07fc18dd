/*
 * Robolectric tests for MainActivity's game screen: SDK setup at app start, the full-screen window
 * with its loading splash, and splash control from script calls. They also cover the engine
 * lifecycle and the update and network check. Engine, bridge and SDK calls are observed only as
 * tagged log lines read through TestSupport. Network state is switched through the
 * ConnectivityManager shadow, and offline returns the previous network so a test can restore it.
 */
package demo;

import static demo.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import layaair.game.config.config;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    @Test
    public void appStartInitialisesUnionSdkWithPrivacyOff() {
        // No activity is launched here, so the union SDK must already be set up at application
        // start, using the default app id with debug off and privacy not yet passed.
        assertTrue(logs().contains("VivoUnionSDK: initSdk YOUR_VIVO_APP_ID debug false passPrivacy false"));
    }

    @Test
    public void launchShowsSplashOverFullscreenGame() {
        MainActivity activity = launch();
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertEquals(1, activity.container_game.getChildCount());
        assertNotNull(activity.container_banner);
        String init = messages("GameEngine", "init ").get(0);
        // The first engine init line must start with 3 and the proxy object's default toString,
        // and carry localize and the stand-alone game url.
        assertTrue(init, init.startsWith("3 proxy demo.RuntimeProxy@") && init.contains("localize=true")
                && init.contains("gameUrl=http://stand.alone.version/index.js"));
    }

    @Test
    public void scriptDrivesLoadingSplash() throws Exception {
        launch();
        View splash = MainActivity.mSplashDialog.getWindow().getDecorView();
        JSBridge.setTips(new JSONArray(Arrays.asList("first tip", "second tip")));
        // 42.9 must show as "42%", so the fraction is dropped on the way to setPercent.
        JSBridge.loading(42.9);
        JSBridge.setFontColor("#ff0000");
        JSBridge.bgColor("#00ff00");
        // Runs posted work so the script calls reach the dialog views before they are read.
        idle(0);
        TextView percent = (TextView) withText(splash, "42%");
        assertEquals(Color.RED, percent.getCurrentTextColor());
        // The background color sits on the layout that is the percent view's parent, so it is read
        // from there.
        assertEquals(Color.GREEN, ((ColorDrawable) ((View) percent.getParent()).getBackground()).getColor());
        assertNotNull(withText(splash, "first tip"));
        // Four seconds passes the three-second tip delay once, moving the display to the second
        // tip.
        idle(4);
        assertNotNull(withText(splash, "second tip"));

        JSBridge.showTextInfo(false);
        idle(0);
        assertEquals(View.INVISIBLE, percent.getVisibility());
        JSBridge.hideSplash();
        idle(0);
        assertFalse(MainActivity.mSplashDialog.isShowing());
    }

    @Test
    public void scriptHearsPauseAndResumeBeforeEngine() {
        // A full lifecycle in which the script must hear each resume and pause before the engine
        // does, while destroy reaches only the engine.
        Robolectric.buildActivity(MainActivity.class).setup().pause().resume().pause().stop().destroy();
        assertEquals(Arrays.asList("ConchJNI: ApkBridge.onResume()", "GameEngine: resume",
                "ConchJNI: ApkBridge.onPause()", "GameEngine: pause",
                "ConchJNI: ApkBridge.onResume()", "GameEngine: resume",
                "ConchJNI: ApkBridge.onPause()", "GameEngine: pause", "GameEngine: destroy"),
                logs().stream().filter(l -> l.startsWith("ConchJNI") || l.matches("GameEngine: [a-z]+")).toList());
    }

    @Test
    public void updateCheckOnlineReadsConfigAndStartsEngine() {
        MainActivity activity = launch();
        // Under the default config the check reads IsHandleUpdateAPK as 0 and starts the engine
        // again, giving a second init line and no updater message.
        activity.checkApkUpdate(activity);
        assertEquals("0", config.GetInstance().getProperty("IsHandleUpdateAPK", "missing"));
        assertEquals(2, messages("GameEngine", "init 3").size());
        assertTrue(messages("AutoUpdateAPK", "").isEmpty());
    }

    @Test
    public void updateHandlingOtherThanZeroGoesThroughUpdater() {
        MainActivity activity = launch();
        // Config loaded from text sets IsHandleUpdateAPK to 1 and CheckNetwork to 0; even offline,
        // the check then goes once to the updater and hands 1 to the callback.
        config.GetInstance().init(new ByteArrayInputStream("IsHandleUpdateAPK=1\nCheckNetwork=0".getBytes()));
        offline(activity);
        Integer[] answer = new Integer[1];
        activity.checkApkUpdate(activity, value -> answer[0] = value);
        assertEquals(Integer.valueOf(1), answer[0]);
        assertEquals(1, messages("AutoUpdateAPK", "").size());
    }

    @Test
    public void offlineDialogNoClosesActivity() {
        MainActivity activity = launch();
        offline(activity);
        activity.checkApkUpdate(activity);
        // The negative button of the offline dialog must finish the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineDialogYesOpensSettingsAndComingBackRerunsCheck() {
        MainActivity activity = launch();
        NetworkInfo online = offline(activity);
        activity.checkApkUpdate(activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        // The positive button opens wireless settings for a result, and AR_CHECK_UPDATE is the
        // request code that later brings the check back.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        // The network is restored before the result arrives, so the rerun finds a connection,
        // inits the engine a second time and keeps the activity open.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online);
        activity.onActivityResult(MainActivity.AR_CHECK_UPDATE, 0, null);
        assertEquals(2, messages("GameEngine", "init 3").size());
        assertFalse(activity.isFinishing());
    }

    private static NetworkInfo offline(MainActivity activity) {
        // Returns the network that was active before going offline so the caller can restore it.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        return online;
    }
}
