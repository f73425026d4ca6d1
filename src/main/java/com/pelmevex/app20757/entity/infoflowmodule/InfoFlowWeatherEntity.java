/*
 * Holds the weather module's values as public fields with accessors; nothing is parsed or
 * converted, and each String stays null until set.
 */
package com.pelmevex.app20757.entity.infoflowmodule;

/** The weather module's data: city, weather type, its icon, a tip and the link to the forecast. */
public class InfoFlowWeatherEntity {

    public String city;
    public String weather_type;
    public String icon;
    public String tips;
    /**
     * direct has a getter but no setter; being public, it can still be assigned directly.
     */
    public String direct;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getWeather_type() {
        return weather_type;
    }

    public void setWeather_type(String weather_type) {
        this.weather_type = weather_type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getDirect() {
        return direct;
    }
}
