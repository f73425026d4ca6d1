package lib.app.base.util;

import android.content.Context;

import com.pelmevex.app20757.MyApplication;

/** The screen's width and the app's boolean settings (R.bool). */
public class AppUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean getBoolean(int boolRes) {
        return MyApplication.mContext.getResources().getBoolean(boolRes);
    }
}
