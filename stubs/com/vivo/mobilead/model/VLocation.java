// Stand-in for the phone maker's ad SDK, an ad service that can't be had here.
package com.vivo.mobilead.model;

public class VLocation {
    private final double longitude;
    private final double latitude;

    public VLocation(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public String toString() {
        return longitude + "," + latitude;
    }
}
