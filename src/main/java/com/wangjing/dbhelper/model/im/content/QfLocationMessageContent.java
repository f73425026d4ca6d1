/*
 * Holds a location message's fields as get/set pairs; until set, lat and lng are 0.0 and address
 * is null.
 */
package com.wangjing.dbhelper.model.im.content;

/** A location message: the place's coordinates and address. */
public class QfLocationMessageContent {
    /**
     * Latitude and longitude are stored as given, with no range check.
     */
    private double lat;
    private double lng;
    private String address;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
