/*
 * Maps the active network and the SIM's operator code to the small int codes declared below. Both
 * methods read system services from the given context and fall back to the UNKNOWN code, 0, when a
 * service, a network or an operator code is missing.
 */
package e.d.a.t;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/** The connection and carrier of the device, as codes that the feed requests send. */
public final class NetworkUtils {

    public static final int CONNECTION_UNKNOWN = 0;
    public static final int CONNECTION_WIFI = 1;
    public static final int CONNECTION_MOBILE = 2;

    public static final int OPERATOR_UNKNOWN = 0;
    public static final int OPERATOR_CHINA_MOBILE = 1;
    public static final int OPERATOR_CHINA_UNICOM = 2;
    public static final int OPERATOR_CHINA_TELECOM = 3;

    private NetworkUtils() {
    }

    @SuppressWarnings("deprecation")
    public static int getNetworkConnectionType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that is present but not connected counts as unknown, not as its type.
        if (info == null || !info.isConnected()) {
            return CONNECTION_UNKNOWN;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return CONNECTION_WIFI;
        }
        // Any other type, such as ethernet, also gives unknown.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? CONNECTION_MOBILE : CONNECTION_UNKNOWN;
    }

    /** The carrier, from the SIM's mobile country and network code (MCC+MNC). */
    public static int getNetworkOperatorType(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = manager == null ? null : manager.getSimOperator();
        // An empty string, as returned when no SIM is ready, does not return here but falls to the
        // default case below, which also gives unknown.
        if (operator == null) {
            return OPERATOR_UNKNOWN;
        }
        // Only whole strings equal to one of the listed codes match: "46001" hits the second group
        // and returns OPERATOR_CHINA_UNICOM (2), while any other code, including one of a
        // different length, gives OPERATOR_UNKNOWN.
        switch (operator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return OPERATOR_CHINA_MOBILE;
            case "46001": case "46006": case "46009":
                return OPERATOR_CHINA_UNICOM;
            case "46003": case "46005": case "46011":
                return OPERATOR_CHINA_TELECOM;
            default:
                return OPERATOR_UNKNOWN;
        }
    }
}
