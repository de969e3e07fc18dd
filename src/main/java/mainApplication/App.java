/*
 * Sets up the vivo SDKs for the app process. onCreate stores the instance for the static
 * getInstance accessor, then initializes the union SDK. initAd is a separate public step that
 * builds an ad config from values stored in SettingSp, hands it a controller that answers
 * permission and device queries from the same settings, and logs how long the init call took.
 */
package mainApplication;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

import util.SettingSp;

public class App extends Application {

    // 单例模式.
    private static App app = null;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any SDK setup, so getInstance returns this instance from here on and
        // null before onCreate runs.
        app = this;
        initVivoUnionSdk();
    }

    public void initVivoUnionSdk() {
        VivoConfigInfo configInfo = new VivoConfigInfo();
        configInfo.setPassPrivacy(false);
        VivoUnionSDK.initSdk(this, "YOUR_VIVO_APP_ID", false, configInfo);
    }

    /**
     * onCreate does not call this, so ad setup happens only when some caller invokes it, and each
     * call runs init again.
     */
    public void initAd(){
        long start = System.currentTimeMillis();

        Log.d("SDKInit", "start:" + start);
        Log.d("SDKInit", ">>>>>>>>>>>>>>>>>> onCreate===");

        // The media id comes from the "media_id" setting, falling back to the built-in value when
        // none is stored.
        VAdConfig adConfig = new VAdConfig.Builder()
                .setMediaId(SettingSp.getInstance().getStringValue("media_id", "YOUR_VIVO_MEDIA_ID"))
                .setCustomController(new MyCustomController())
                .build();

        VivoAdManager.getInstance().init(this, adConfig, new VInitCallback() {
            @Override
            public void suceess() {
                Log.d("SDKInit", "suceess");
            }

            @Override
            public void failed(VivoAdError vivoAdError) {
                Log.e("SDKInit", "failed: " + vivoAdError.toString());
            }
        });
        // total spans from start until init returns; the callbacks only log and do not affect this
        // timing.
        long end = System.currentTimeMillis();
        Log.d("SDKInit", "end:" + end + ", total="+ (end - start));
        // Runs right after init returns, whichever callback fires.
        VivoAdManager.getInstance().repairNavigationBar(false);
    }

    /**
     * Every answer is read from SettingSp at call time, so stored changes apply on the next query;
     * each permission flag defaults to true when unset.
     */
    private class MyCustomController extends VCustomController {
        @Override
        public boolean isCanUseLocation() {
            return SettingSp.getInstance().getBooleanValue("is_can_use_location", true);
        }

        @Override
        public VLocation getLocation() {
            try{
                // Arguments go longitude first, then latitude. If either value is unset or not a
                // number, parseDouble throws and this returns null instead of a location.
                return new VLocation(Double.parseDouble(SettingSp.getInstance().getStringValue("get_location_lng", "")), Double.parseDouble(SettingSp.getInstance().getStringValue("get_location_lat", "")));
            }catch(Exception e){
                return null;
            }
        }

        @Override
        public boolean isCanUsePhoneState() {
            return SettingSp.getInstance().getBooleanValue("is_can_use_phone_state", true);
        }

        @Override
        public String getImei() {
            // Returns the stored "get_imei" value, or the fixed default when it is absent.
            return SettingSp.getInstance().getStringValue("get_imei", "129948456089");
        }

        @Override
        public boolean isCanUseWifiState() {
            return SettingSp.getInstance().getBooleanValue("is_can_use_wifi_state", true);
        }

        @Override
        public boolean isCanUseWriteExternal() {
            return SettingSp.getInstance().getBooleanValue("is_can_use_write_external", true);
        }
    }

    /**
     * 用于其他Activity调用获取.
     * @return 当前Application实例
     */
    public static App getInstance() {
        return app;
    }
}
