package lib.base.core.feature.weather;

/** The weather pages' shared state: whether the user picked another city than the located one. */
public class WeatherState {
    private static final WeatherState instance = new WeatherState();

    public boolean cityChanged;

    public static WeatherState getInstance() {
        return instance;
    }
}
