package lib.base.common.data.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app20757.MyApplication;

import java.util.List;

/** The app's data kept on the device (SharedPreferences "data_store"), cleared when the user logs out. */
public class DataStore {

    private static final DataStore instance = new DataStore();

    public static DataStore getInstance() {
        return instance;
    }

    private SharedPreferences prefs() {
        return MyApplication.mContext.getSharedPreferences("data_store", Context.MODE_PRIVATE);
    }

    /** The image URLs of the site's credentials (licences) that the server's base setting lists. */
    public List<String> getCredentialsList() {
        String json = prefs().getString("credentials_list", null);
        return json == null ? null : JSON.parseArray(json, String.class);
    }

    public void setCredentialsList(List<String> credentials) {
        prefs().edit().putString("credentials_list", credentials == null ? null : JSON.toJSONString(credentials)).apply();
    }

    public void clear() {
        prefs().edit().clear().apply();
    }
}
