// Stand-in for the phone maker's ad SDK, an ad service that can't be had here: the old API's splash request values.
package com.vivo.mobilead.splash;

import com.vivo.mobilead.unified.base.AdParams;

public class SplashAdParams extends AdParams {
    private SplashAdParams(Builder builder) {
        super(builder);
    }

    public static class Builder extends AdParams.Builder {
        public Builder(String positionId) {
            super(positionId);
        }

        @Override
        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
