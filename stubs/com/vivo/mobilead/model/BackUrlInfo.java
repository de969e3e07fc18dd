// Stand-in for the phone maker's ad SDK, an ad service that can't be had here: there is no landing page to come back from, so it is not used.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
