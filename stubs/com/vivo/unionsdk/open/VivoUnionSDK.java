// Stand-in for the phone maker's union SDK, a sign-in service that can't be had here: it logs what it is
// given, and nothing can be verified. The account is not verified and the real-name fill-in answers 5
// (not supported on this phone) unless a test's own call sets other answers.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    private static Context initialised;
    private static boolean realName = false;
    private static int age = 0;
    private static int fillStatus = 5;

    public static void initSdk(Context context, String appId, boolean debug, VivoConfigInfo configInfo) {
        initialised = context;
        Log.i(TAG, "initSdk " + appId + " debug " + debug + " passPrivacy " + configInfo.passPrivacy);
    }

    public static void onPrivacyAgreed(Activity activity) {
        Log.i(TAG, "onPrivacyAgreed");
    }

    public static void login(Activity activity) {
        // Sign-in only logs here and no account result ever comes back, unlike the phone maker's
        // union SDK, whose login opens its account sign-in flow.
        Log.i(TAG, "login");
    }

    public static void getRealNameInfo(Activity activity, VivoRealNameInfoCallback callback) {
        if (initialised != activity.getApplication()) {
            callback.onGetRealNameInfoFailed();
        } else {
            callback.onGetRealNameInfoSucc(realName, age);
        }
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        Log.i(TAG, "fillRealNameInfo");
        callback.onRealNameStatus(fillStatus);
    }

    /** For tests only: the account state the stand-in answers with. */
    public static void setAccount(boolean isRealName, int accountAge, int fillRealNameStatus) {
        realName = isRealName;
        age = accountAge;
        fillStatus = fillRealNameStatus;
    }
}
