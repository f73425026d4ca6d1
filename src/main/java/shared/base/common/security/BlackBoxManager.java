package shared.base.common.security;

import android.content.Context;
import android.provider.Settings;

/** The device fingerprint ("black box") that login and registration send along: the Android ID. */
public class BlackBoxManager {

    public static String getBlackBox(Context context) {
        return "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
