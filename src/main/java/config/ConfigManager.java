/*
 * A single shared instance that reads and writes booleans in the private "config" preferences file
 * of the application context.
 */
package config;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelmevex.app20757.MyApplication;

/**
 * The app's local switches, kept in SharedPreferences.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Looks the preferences up on every call instead of keeping them; MyApplication.mContext must
     * be set before the first call.
     */
    private SharedPreferences prefs() {
        return MyApplication.mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, so a read right after it sees the new value in
        // memory before the file holds it.
        prefs().edit().putBoolean(key, value).apply();
    }
}
