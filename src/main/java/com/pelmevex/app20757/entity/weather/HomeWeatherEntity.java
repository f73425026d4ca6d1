package com.pelmevex.app20757.entity.weather;

/** The home page's current weather: city, weather text and type, and its picture. */
public class HomeWeatherEntity {

    public String city_name;
    public String weather;
    public String weather_type;
    public String weather_pic;

    public String getCity_name() {
        return city_name;
    }

    public String getWeather() {
        return weather;
    }

    public String getWeather_type() {
        return weather_type;
    }

    public String getWeather_pic() {
        return weather_pic;
    }
}
