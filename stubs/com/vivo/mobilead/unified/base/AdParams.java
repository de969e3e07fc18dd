// Stand-in for the phone maker's ad SDK, an ad service that can't be had here: the values of one ad request.
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

public class AdParams {
    private final String positionId;
    private final String values;

    protected AdParams(Builder builder) {
        positionId = builder.positionId;
        values = positionId + " timeout " + builder.fetchTimeout + " title " + builder.appTitle
                + " desc " + builder.appDesc + " orientation " + builder.splashOrientation;
    }

    public String getPositionId() {
        return positionId;
    }

    @Override
    public String toString() {
        return values;
    }

    public static class Builder {
        private final String positionId;
        private int fetchTimeout;
        private String appTitle;
        private String appDesc;
        private int splashOrientation;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setFetchTimeout(int fetchTimeout) {
            this.fetchTimeout = fetchTimeout;
            return this;
        }

        public Builder setAppTitle(String appTitle) {
            this.appTitle = appTitle;
            return this;
        }

        public Builder setAppDesc(String appDesc) {
            this.appDesc = appDesc;
            return this;
        }

        /** No landing page exists here to come back from: the stand-in does not use it. */
        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            return this;
        }

        public Builder setSplashOrientation(int splashOrientation) {
            this.splashOrientation = splashOrientation;
            return this;
        }

        public AdParams build() {
            return new AdParams(this);
        }
    }
}
