/*
 * Static helpers the Robolectric tests import. launch builds and sets up MainActivity, idle
 * advances the main looper by whole seconds, and setting writes a string into the same "setting"
 * preferences that SettingSp reads. The log helpers turn ShadowLog entries into plain strings for
 * comparison.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the tests share: the launch, the main looper, the settings, and what the log shows. */
public class TestSupport {
    public static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static void idle(int seconds) {
        // idleFor runs every task due within the span: 0 runs only what is already due, and 6 also
        // runs anything posted up to six seconds ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    public static void setting(String key, String value) {
        // commit writes at once, so a value set before launch is what the code under test reads.
        RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0).edit().putString(key, value).commit();
    }

    /** Each log line as "tag: message", in order. */
    public static List<String> logs() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            lines.add(item.tag + ": " + item.msg);
        }
        return lines;
    }

    /** The messages logged under the tag that start with the prefix, without it. */
    public static List<String> messages(String tag, String prefix) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                // Entries are matched by prefix and the prefix is cut off; e.g. under tag
                // VivoAdManager, "request X timeout 4" becomes "X timeout 4".
                messages.add(item.msg.substring(prefix.length()));
            }
        }
        return messages;
    }

    /** What the game script heard. */
    public static List<String> heard() {
        return messages("ConchJNI", "ApkBridge.");
    }

    /** The ad requests the ad SDK stand-in logged, each from its position id on. */
    public static List<String> requests() {
        return messages("VivoAdManager", "request ");
    }

    public static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Returns the first match or null, so callers assert non-null when the view must exist.
        return found.isEmpty() ? null : found.get(0);
    }
}
