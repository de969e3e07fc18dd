// Stand-in for the union SDK's real-name fill-in callback (the SDK can't be had here).
package com.vivo.unionsdk.open;

public interface FillRealNameCallback {
    void onRealNameStatus(int status);
}
