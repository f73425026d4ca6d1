package com.hyphenate.util;

/** Stand-in for Hyphenate IM (not served): a map point. */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
