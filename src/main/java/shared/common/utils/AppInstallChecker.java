/*
 * Asks the PackageManager for the package's info: any answer means installed, and
 * NameNotFoundException means not installed.
 */
package shared.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether another app (e.g. WeChat) is installed. */
public class AppInstallChecker {

    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
