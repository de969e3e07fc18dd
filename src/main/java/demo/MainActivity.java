/*
 * Hosts the game: onCreate shows the splash dialog, then initEngine places the engine view in a
 * layout that also holds a banner container. Script calls arrive through JSBridge and reach
 * onEnterGame, which records privacy consent, logs in and builds the three ad helpers; the
 * real-name flow can build them again through createAd. Lifecycle events go to the script and,
 * once isLoad is set, to the engine plugin. A separate path checks connectivity, may open wireless
 * settings, and on return rechecks, then starts the engine or finishes.
 */
package demo;

import Tools.PermissionsTool;

import activity.UnifiedBannerActivity;
import activity.UnifiedInterstitialActivity;
import activity.UnifiedRewardVideoActivity;
import activity.splash.SplashDetailsPortraitActivity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.cysd.dkzbdzz.vivo.R;
import com.vivo.unionsdk.open.VivoUnionSDK;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.config.config;

import mainApplication.App;

public class MainActivity  extends PermissionsTool {
    /**
     * Request code for the wireless settings screen opened by settingNetwork; onActivityResult
     * matches it to rerun the update check.
     */
    public static final int AR_CHECK_UPDATE = 1;
    /**
     * Static so JSBridge can reach the splash dialog without an activity reference; each onCreate
     * replaces it.
     */
    public static SplashDialog mSplashDialog = null;
    public static MainActivity mainActivity = null;
    public FrameLayout container_game;
    public FrameLayout container_banner;

    public UnifiedBannerActivity bannerAd;
    public UnifiedInterstitialActivity insAd;
    public UnifiedRewardVideoActivity videoAd;

    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    /**
     * Becomes true at the end of initEngine; guards the plugin pause, resume and destroy calls so
     * they are skipped if the engine was never built.
     */
    boolean isLoad = false;
    boolean isExit = false;
    /**
     * Set only after onEnterGame has logged in and built the ads.
     */
    public boolean isPrivacyAgreed = false ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
                // mainActivity and JSBridge.mMainActivity are set before the engine starts, so
                // script calls and SDK callbacks that use them find this instance.
                mainActivity = this;
                super.onCreate(savedInstanceState);
                // Window features must be requested before any content view is added, which
                // happens later in initEngine's setContentView; in the other order requestFeature
                // throws.
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                JSBridge.mMainActivity = this;
                mSplashDialog = new SplashDialog(this);
                // Shown before initEngine so the splash covers the screen while the engine loads;
                // the script hides it later through JSBridge.hideSplash.
                mSplashDialog.showSplash();
                initEngine();

    }

    void openSplashAd(){
        //打开闪屏广告
        startActivity(new Intent(this, SplashDetailsPortraitActivity.class));
    }


    public void onEnterGame(){
        Log.d("MainActivity", ">>>>>>>>>>>>>>>>>> onEnterGame");
        // The ad sequence is started and privacy consent is reported to the vivo SDK before login
        // and ad creation.
        App.getInstance().initAd();//启动广告的广告序列
        VivoUnionSDK.onPrivacyAgreed(mainActivity);//用户同意vivo隐私协议后调用
        login();
        createAd();
        isPrivacyAgreed = true;
    }

    private void login() {
        //登录
        VivoUnionSDK.login(this);
    }
    /**
     * Each call starts the splash ad activity and builds new banner, interstitial and reward video
     * helpers, replacing any earlier ones; both onEnterGame and the real-name path call it.
     */
    public void createAd() {
        openSplashAd();
        Log.d("MainActivity", ">>>>>>>>>>>>>>>>>> createAd"+" "+"111111");

        bannerAd  = new  UnifiedBannerActivity();
        Log.d("MainActivity", ">>>>>>>>>>>>>>>>>> createAd"+" "+"222222");
        insAd  = new  UnifiedInterstitialActivity();
        Log.d("MainActivity", ">>>>>>>>>>>>>>>>>> createAd"+" "+"333333");
        videoAd  = new  UnifiedRewardVideoActivity();
         Log.d("MainActivity", ">>>>>>>>>>>>>>>>>> createAd"+" "+"444444");

        // container_banner comes from initEngine's layout, so initEngine must have run first.
        bannerAd.initAdParams(this,container_banner);
         Log.d("MainActivity", ">>>>>>>>>>>>>>>>>> createAd"+" "+"555555");

        insAd.initAdParams(this);
         Log.d("MainActivity", ">>>>>>>>>>>>>>>>>> createAd"+" "+"666666");
        videoAd.initAdParams(this);
        Log.d("MainActivity", ">>>>>>>>>>>>>>>>>> createAd"+"--------end-----");

    }

    @Override
    protected void onPermissionsResult(boolean state) {
        if(state) {
            JSBridge.onPermissionsSuccess();
        }
        else {
            JSBridge.onPermissionsFail();
        }
    }

    public void ExitGame(){
        // finish closes the activity, then System.exit(0) ends the whole process.
        finish();
        System.exit(0);
    }

    public void initEngine(){
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        // The runtime proxy and options are set before game_plugin_init, and the view is fetched
        // only after init.
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize","true");
        mPlugin.game_plugin_set_option("gameUrl","http://stand.alone.version/index.js");
        mPlugin.game_plugin_init(3);
        View gameView = mPlugin.game_plugin_get_view();
        // The engine view goes into gameFrameLayout; bannerFrameLayout is kept in a field for the
        // banner ad.
        setContentView(R.layout.activity_main);
        container_game = this.findViewById(R.id.gameFrameLayout);
        container_banner = this.findViewById(R.id.bannerFrameLayout);
        container_game.addView(gameView);

        isLoad = true;
    }

    public boolean isOpenNetwork(Context context){
        // When the config turns network checking off, this reports a connection without asking the
        // system.
        if(config.GetInstance().m_bCheckNetwork == false)
            return true;
        ConnectivityManager connManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // All three must hold: an active network exists, is available and is connected.
        if(connManager.getActiveNetworkInfo()!=null && connManager.getActiveNetworkInfo().isAvailable() && connManager.getActiveNetworkInfo().isConnected()){
            return true;
        }
        return false;
    }

    public void settingNetwork(final Context context,final int nType){
        AlertDialog.Builder builder= new AlertDialog.Builder(context);
        builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是", new AlertDialog.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try
                {
                    Intent intent;
                    // Above API 10 the public wireless settings action is used; older releases
                    // open the settings component directly. A failed launch is only logged.
                    if(Build.VERSION.SDK_INT>Build.VERSION_CODES.GINGERBREAD_MR1){
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    }else{
                        intent = new Intent();
                        ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                        intent.setComponent(comp);
                        intent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity)context).startActivityForResult(intent,nType);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        // Choosing no cancels the dialog and finishes the calling activity.
        builder.setNegativeButton("否", new AlertDialog.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((Activity)context).finish();
            }
        });
        AlertDialog a = builder.create();
        // Touching outside does not dismiss the dialog, so the user must pick a button.
        a.setCanceledOnTouchOutside(false);
        a.show();
    }

    public void checkApkUpdate(final Context context, final ValueCallback<Integer> callback){
        if(isOpenNetwork(context)){
            // IsHandleUpdateAPK defaults to "0"; with "0" the callback gets 1 at once, while any
            // other value runs AutoUpdateAPK and forwards its result.
            if(!"0".equals(config.GetInstance().getProperty("IsHandleUpdateAPK", "0"))){
                Log.e("0", "==============Java流程 checkApkUpdate");
                new AutoUpdateAPK(context, new ValueCallback<Integer>() {
                    @Override
                    public void onReceiveValue(Integer integer) {
                        Log.e("",">>>>>>>>>>>>>>>>>>");
                        callback.onReceiveValue(integer);
                    }
                });
            }else{
                Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update");
                callback.onReceiveValue(1);
            }
        }else{
            settingNetwork(context, AR_CHECK_UPDATE);
        }
    }

    public void checkApkUpdate(final Context context){

        // The config is reloaded from assets before each check, so the network flag and
        // IsHandleUpdateAPK come from the file.
        config.GetInstance().init(getClass().getResourceAsStream("/assets/config.ini"));
        checkApkUpdate(context, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer integer) {
                // Only a result of 1 starts the engine; any other value finishes the activity.
                if(integer == 1){
                    initEngine();
                }else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case AR_CHECK_UPDATE:
                // After the settings screen closes, the whole check runs again and can reopen the
                // network dialog if still offline.
                checkApkUpdate(this);
            break;
        }
    }

    @Override
    protected void onPause() {
        // The script is told first, then the engine is paused.
        JSBridge.onPause();
        super.onPause();
        if(isLoad)
            mPlugin.game_plugin_onPause();
    }

    @Override
    protected void onResume() {
        JSBridge.onResume();
        super.onResume();
        if(isLoad)
            mPlugin.game_plugin_onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(isLoad)
            mPlugin.game_plugin_onDestory();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyevent) {
        return super.onKeyDown(keyCode, keyevent);
    }
}
