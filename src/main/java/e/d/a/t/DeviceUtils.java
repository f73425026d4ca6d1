package e.d.a.t;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

/** Device identifiers that the feed requests send. */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /** The device's IMEI, or "" where the system withholds it (no permission, or Android 10 on). */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }
}
