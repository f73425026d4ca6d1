package com.qianfanyun.base.entity;

/** Where the device was located: the city. */
public class LocationResultEntity {
    private String city;

    public LocationResultEntity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
