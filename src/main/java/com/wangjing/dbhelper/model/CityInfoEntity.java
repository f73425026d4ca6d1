/*
 * Holds one saved city's id, name and area code as plain properties.
 */
package com.wangjing.dbhelper.model;

/** A city the user added on the weather pages, kept in the user's database (CityInfoEntityDao). */
public class CityInfoEntity {
    /**
     * A boxed Long, so unlike a primitive it can hold null.
     */
    private Long id;
    private String city_id;
    private String city_name;
    private String area_code;

    public CityInfoEntity() {
    }

    /**
     * Takes all four values in field order; the no-argument constructor instead leaves every field
     * null.
     */
    public CityInfoEntity(Long id, String city_id, String city_name, String area_code) {
        this.id = id;
        this.city_id = city_id;
        this.city_name = city_name;
        this.area_code = area_code;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }
}
