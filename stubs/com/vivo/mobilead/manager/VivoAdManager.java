// Stand-in for the phone maker's ad SDK, an ad service that can't be had here: it keeps what init was given
// and checks each ad request against it. No network and no real ads.
package com.vivo.mobilead.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final String TAG = "VivoAdManager";
    private static final VivoAdManager instance = new VivoAdManager();
    private Application application;
    private VAdConfig config;

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, VAdConfig config, final VInitCallback callback) {
        boolean ok = config.getMediaId() != null && !config.getMediaId().isEmpty();
        this.application = ok ? application : null;
        this.config = config;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                callback.suceess();
            } else {
                callback.failed(new VivoAdError(1, "no media id"));
            }
        });
    }

    public void repairNavigationBar(boolean repair) {
        Log.i(TAG, "repairNavigationBar " + repair);
    }

    /** Logs the request with what the custom controller allows; answers why it can't load, or null. */
    public String request(Activity activity, AdParams params) {
        if (application == null || application != activity.getApplication()) {
            return "ad SDK not initialised with a media id";
        }
        if (params.getPositionId() == null || params.getPositionId().isEmpty()) {
            return "no position id";
        }
        VCustomController controller = config.getCustomController();
        VLocation location = controller.isCanUseLocation() ? controller.getLocation() : null;
        String imei = controller.isCanUsePhoneState() ? controller.getImei() : null;
        Log.i(TAG, "request " + params + " location " + location + " imei " + imei);
        return null;
    }
}
