package shared.tools.util;

import android.util.TypedValue;

import com.pelmevex.app20757.MyApplication;

/** The app's build-time switches, texts and sizes (resources). */
public class FeatureConfig {

    /** A switch resource (bool or string) reads "true" when the feature is on. */
    public static boolean isEnabled(int resId) {
        TypedValue value = new TypedValue();
        MyApplication.mContext.getResources().getValue(resId, value, true);
        return "true".equals(String.valueOf(value.coerceToString()));
    }

    public static String getString(int resId) {
        return MyApplication.mContext.getString(resId);
    }

    /** A dimension resource in dp. */
    public static float getDimension(int resId) {
        return MyApplication.mContext.getResources().getDimension(resId)
                / MyApplication.mContext.getResources().getDisplayMetrics().density;
    }
}
