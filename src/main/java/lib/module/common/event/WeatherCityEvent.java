package lib.module.common.event;

/** Posted when the weather city changes: the action (e.g. "refresh_data") and the city's name. */
public class WeatherCityEvent {
    private final String type;
    private final String cityName;

    public WeatherCityEvent(String type, String cityName) {
        this.type = type;
        this.cityName = cityName;
    }

    public String getType() {
        return type;
    }

    public String getCityName() {
        return cityName;
    }
}
