/*
 * Gives one shared instance that reads and writes the private SharedPreferences file "app_prefs"
 * through the current application context. The instance is rebuilt when MyApplication.mContext
 * becomes a different object, and every call fetches the preferences object again from that
 * context.
 */
package lib.tools.util.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelmevex.app20757.MyApplication;

/** The app's general settings store (SharedPreferences "app_prefs"). */
public class SharedPrefs {

    private static SharedPrefs instance;
    private final Context context;

    private SharedPrefs(Context context) {
        this.context = context;
    }

    public static synchronized SharedPrefs getInstance() {
        // Compared by identity, so a new application context replaces the instance instead of
        // keeping the old context.
        if (instance == null || instance.context != MyApplication.mContext) {
            instance = new SharedPrefs(MyApplication.mContext);
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after it sees the new value.
        prefs().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * Returns defValue when the key has never been written.
     */
    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }
}
