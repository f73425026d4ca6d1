package com.qianfanyun.base.entity;

/**
 * A place picked on the map: its name ("显示位置" when none) and coordinates.
 */
public class MapAddressResultData {
    public String poi_name;
    public String latitude;
    public String lontitude;
}
