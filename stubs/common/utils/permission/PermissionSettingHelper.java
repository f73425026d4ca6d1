// Stand-in for the common library's PermissionSettingHelper (not served): opens this app's
// system settings page, where its permissions are changed.
package common.utils.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionSettingHelper {
    private final Activity activity;

    public PermissionSettingHelper(Activity activity) {
        this.activity = activity;
    }

    public void openSetting() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
