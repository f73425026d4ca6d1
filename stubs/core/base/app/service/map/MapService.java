/*
 * Stand-in for the map service (a map vendor's SDK, not rebuilt): opening a place hands it to the
 * device's map app as a geo: link, and the place is handed back as the one shown.
 */
package core.base.app.service.map;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.qianfanyun.base.entity.MapAddressResultData;

import lib.base.core.callback.data.DataCallback;

public final class MapService {

    private static final MapService INSTANCE = new MapService();

    public static MapService getInstance() {
        return INSTANCE;
    }

    /** Shows the place (lat, lng, named name) on a map. */
    public void openLocation(Context context, String lat, String lng, String name, boolean showName,
                             DataCallback<MapAddressResultData> callback) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q="
                + Uri.encode(lat + "," + lng + (showName ? "(" + name + ")" : ""))));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return;
        }
        MapAddressResultData place = new MapAddressResultData();
        place.poi_name = name;
        place.latitude = lat;
        place.lontitude = lng;
        callback.getData(place);
    }
}
