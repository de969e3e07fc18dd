// Stand-in for the phone maker's ad SDK, an ad service that can't be had here: there is no landing page to come back from, so it is only kept.
package com.vivo.mobilead.model;

public class BackUrlInfo {
    private final String backUrl;
    private final String btnName;

    public BackUrlInfo(String backUrl, String btnName) {
        this.backUrl = backUrl;
        this.btnName = btnName;
    }
}
