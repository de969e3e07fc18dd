/*
 * Static bridge between the game's script side and Android. The engine calls these methods to
 * drive the splash dialog and ads, and Java code calls the on... methods to push events back as
 * script strings run through ConchJNI. Splash changes are posted to a main-thread Handler, while
 * ad and exit calls go straight to mMainActivity. The real-name check asks the vivo SDK for the
 * user's status and opens the SDK's fill-in form when needed. It then either builds the ads and
 * tells the script to enter the game, or exits the app.
 */
package demo;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import layaair.game.browser.ConchJNI;

import org.json.JSONArray;
import org.json.JSONException;

public class JSBridge {
    /**
     * Bound to the main looper, so each posted Runnable runs on the UI thread, where the splash
     * dialog's views are changed; the splash methods can therefore be called from any thread.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Set by MainActivity.onCreate and null before that, so the ad, exit and real-name methods
     * need the activity created first.
     */
    public static MainActivity mMainActivity = null;
    /**
     * The Runnable reads the static MainActivity.mSplashDialog when it runs, not when it is
     * posted, so it acts on whichever dialog exists then.
     */
    public static void hideSplash(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }

    public static void setFontColor(final String color){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException otherwise; that throw happens on the main thread, not
                // in the caller.
                MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
            }
        });
    };

    public static void setTips(final JSONArray tips){

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try{
                    // Copies the JSON array into a String array of the same length, so ["Loading",
                    // "Tip"] becomes two elements; a JSONException skips the setTips call after
                    // logging.
                    String[] _tips = new String[tips.length()];
                    for(int ii=0;ii<tips.length();ii++){
                        _tips[ii] = tips.getString(ii);
                    }
                    MainActivity.mSplashDialog.setTips(_tips);
                }catch(JSONException e){
                    e.printStackTrace();
                }
            }
        });
    };

    //设置背景的颜色
    public static void bgColor(final String color){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
            }
        });
    };

    //当前加载条的位置
    public static void loading(final double percent){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The cast truncates toward zero, so 57.9 becomes 57; no clamping to a range is
                // done here.
                MainActivity.mSplashDialog.setPercent((int)percent);
            }
        });
    };
    public static void hideBannerAd(){
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // bannerAd stays null until createAd has run.
                mMainActivity.bannerAd.closeAd();
            }
        });
    };

    //是否显示文字信息
    public static void showTextInfo(final boolean isShow){
         m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(isShow);
            }
        });
    }

    public static void onVideoFail(){
        // RunJS hands the string to the engine's script runtime, which calls the named ApkBridge
        // handler; these callbacks run on the calling thread, not through m_Handler.
        ConchJNI.RunJS("ApkBridge.onVideoFail()");
    };
    public static void onVideoCompletion(){
        ConchJNI.RunJS("ApkBridge.onVideoCompletion()");
    };
    public static void onVideoCached(){
        ConchJNI.RunJS("ApkBridge.onVideoCached()");
    }
    public static void onVideoError(){
        ConchJNI.RunJS("ApkBridge.onVideoError()");
    }

    public static void onBannerError(){
        ConchJNI.RunJS("ApkBridge.onBannerError()");
    };
    public static void onBannerReady(){
        ConchJNI.RunJS("ApkBridge.onBannerReady()");
    };

    public static void onBannerClose(){
        // The script-side handler is named onCloseBanner, unlike the Java method.
        ConchJNI.RunJS("ApkBridge.onCloseBanner()");
    };
    /**
     * The ad methods below need mMainActivity set in MainActivity.onCreate and the ad objects
     * built by createAd().
     */
    public static void showBannerAd(){
        mMainActivity.bannerAd.loadAndShowAd();
    };
    public static void showRewardVideoAd(){
        Log.d("jsbrige", ">>>>>>>>>>>>>>>>>> showRewardVideoAd");
        mMainActivity.videoAd.loadAndShowAd();
    };
    public static void showInterstitialAd(){
        mMainActivity.insAd.loadAndShowImgAd();
    };
    public static void onEnterGame(){
        mMainActivity.onEnterGame();
    }
    public static void showTips(String tips){
        Log.d("jsbrige", ">>>>>>>>>>>>>>>>>> "+tips);
    }
    public static void onPause(){
        ConchJNI.RunJS("ApkBridge.onPause()");
    }
    public static void onResume(){
        ConchJNI.RunJS("ApkBridge.onResume()");
    }
    public static void ExitGame(){
        mMainActivity.ExitGame();
    };

    public static void requestPermissions(){
        //弹出权限申请对话框
        Log.d("jsbrige", ">>>>>>>>>>>>>>>>>> "+"requestPermissions---- ");
        // The result comes back through MainActivity.onPermissionsResult, which calls
        // onPermissionsSuccess or onPermissionsFail below.
        mMainActivity.pt_requestPermissions();
    }

    public static void onPermissionsSuccess(){
        ConchJNI.RunJS("ApkBridge.onPermissionsSuccess()");
    }
    public static void onPermissionsFail(){
        ConchJNI.RunJS("ApkBridge.onPermissionsFail()");
    }

    /**
     * Single end of the real-name flow: true builds the ad objects before the script enters the
     * game, so later ad calls find them; false ends the process.
     */
    private static void onRealName(final boolean bReal){
        if(bReal){
            mMainActivity.createAd();
            ConchJNI.RunJS("ApkBridge.RealNameAndEnterGame()");
        }else{
            mMainActivity.ExitGame();
        }
    };
    public static void getRealNameInfo(){
        // A not-verified result or a failed lookup opens the fill-in form; only a verified result
        // skips it. The age is logged and not otherwise used.
        VivoUnionSDK.getRealNameInfo(mMainActivity,new VivoRealNameInfoCallback(){

            @Override
            public void onGetRealNameInfoSucc(boolean isRealName, int age) {
                Log.d("mainActivity", ">>>>>>>>>>>>>>>>>> isRealName<<  "+isRealName+"");
                Log.d("mainActivity", ">>>>>>>>>>>>>>>>>>  oo <<<"+age);
                if(!isRealName){
                    Log.d("mainActivity", ">>>>>>>>>>>>>>>>>> 拉起实名制弹窗----");
                    FillRealName();
                }else{
                    onRealName(true);               //判断为已经实名制过  直接调用实名制回调
                }
            }

            @Override
            public void onGetRealNameInfoFailed() {
                Log.d("mainActivity", ">>>>>>>>>>>>>>>>>> 获取实名信息失败 拉起实名制弹窗----");
                FillRealName();
            }
        });
    };

   public static void FillRealName(){
        VivoUnionSDK.fillRealNameInfo(mMainActivity, fillRealNameCallback);
    };

   /**
    * Created once when the class loads and reused by every FillRealName call; it reads
    * mMainActivity only when a status arrives, as the Toast context.
    */
   private static FillRealNameCallback fillRealNameCallback = new FillRealNameCallback(){

       // 状态码由vivo SDK回传
       @Override
       public void onRealNameStatus(int status) {
           // Statuses 0 and 1 continue into the game; 2, 3, 4 and 5 show a short failure toast and
           // exit; any other value matches no case and nothing is done.
           switch(status){
               case 1:
                   Log.d("mainActivity", ">>>>>>>>>>>>>>>>>> 实名制成功");
                   onRealName(true);
                   break;
               case 2:
                   Toast.makeText(mMainActivity,"实名制失败",Toast.LENGTH_SHORT).show();
                   Log.d("mainActivity", ">>>>>>>>>>>>>>>>>> 实名制失败");
                   onRealName(false);
                   break;
               case 0:
                   Log.d("mainActivity", ">>>>>>>>>>>>>>>>>> 用户已经实名制");
                   onRealName(true);
                   break;
               case 3:
                   Toast.makeText(mMainActivity,"实名制失败",Toast.LENGTH_SHORT).show();
                   Log.d("mainActivity", ">>>>>>>>>>>>>>>>>> 实名状态未知");
                   onRealName(false);
                   break;
               case 5:
                   Toast.makeText(mMainActivity,"实名制失败",Toast.LENGTH_SHORT).show();
                   Log.d("mainActivity", ">>>>>>>>>>>>>>>>>> 非vivo手机不支持");
                   onRealName(false);
                   break;
               case 4:
                   Toast.makeText(mMainActivity,"实名制失败",Toast.LENGTH_SHORT).show();
                   Log.d("mainActivity", ">>>>>>>>>>>>>>>>>> apk版本不支持，请去应用商店更新vivo服务安全插件");
                   onRealName(false);
                   break;
           }
       }

   };
}
