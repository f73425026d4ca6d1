// Stand-in for the app's location service (a map vendor's location SDK on a device; neither is
// rebuilt here). It "locates" the device in the city given by the system property
// app.location.city (or setLocatedCity); with none it answers with a location error.
package lib.base.core.location;

import android.content.Context;

import com.qianfanyun.base.entity.LocationResultEntity;

public class LocationHelper {
    private static final LocationHelper instance = new LocationHelper();

    private String locatedCity;
    private String lastCity;

    public static LocationHelper getInstance() {
        return instance;
    }

    public void setLocatedCity(String city) {
        locatedCity = city;
    }

    /** The city of the last successful location, or null. */
    public String getLastCity() {
        return lastCity;
    }

    public void startLocation(Context context, LocationListener listener) {
        String city = locatedCity != null ? locatedCity : System.getProperty("app.location.city");
        if (city == null || city.isEmpty()) {
            listener.locationError("定位失败");
        } else {
            lastCity = city;
            listener.locationSuccess(new LocationResultEntity(city));
        }
    }
}
