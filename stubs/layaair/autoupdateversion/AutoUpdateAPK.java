// Stand-in for the game engine's APK updater: no update server exists here, so it always answers 1 (go on).
package layaair.autoupdateversion;

import android.content.Context;
import android.util.Log;
import android.webkit.ValueCallback;

public class AutoUpdateAPK {
    public AutoUpdateAPK(Context context, ValueCallback<Integer> callback) {
        Log.i("AutoUpdateAPK", "no update server: go on");
        callback.onReceiveValue(1);
    }
}
