/*
 * Checks the location permission for an activity. If either fine or coarse location is already
 * granted, hasPermission runs at once. Otherwise both permissions are requested and noPermission
 * runs straight away, before the user answers.
 */
package lib.module.common.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Runtime permissions: answers at once when granted, else asks the user and reports none. */
public class PermissionUtil {

    public interface PermissionCallback {
        void hasPermission();

        void noPermission();
    }

    public static void requestLocation(Activity activity, PermissionCallback callback) {
        // Either grant is enough, so an app with only coarse location counts as permitted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            callback.hasPermission();
        } else {
            // Request code 0 is what the activity's onRequestPermissionsResult receives once the
            // user answers.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
            callback.noPermission();
        }
    }
}
