package shared.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app20757.MainTabActivity;
import com.pelmevex.app20757.MyApplication;

import java.util.ArrayList;
import java.util.List;

/** The app's open screens (tracked from MyApplication) and the account steps that depend on them. */
public class AccountUtils {

    private static final List<Activity> activities = new ArrayList<>();

    /** Called by MyApplication: from then on the open screens are kept, the top one last. */
    public static void track(Application application) {
        activities.clear();
        application.registerActivityLifecycleCallbacks(TRACKER);
    }

    private static final Application.ActivityLifecycleCallbacks TRACKER = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            activities.remove(activity);
            activities.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    };

    public static Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    public static int getActivityCount() {
        return activities.size();
    }

    /** Finishes every open screen of that class. */
    public static void finishActivity(Class<? extends Activity> type) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (type.isInstance(activity)) {
                activity.finish();
            }
        }
    }

    /** Opens a screen from the top one (or the application). */
    public static void openPage(Class<? extends Activity> type) {
        Context from = getTopActivity() != null ? getTopActivity() : MyApplication.mContext;
        Intent intent = new Intent(from, type);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    /** After a login: the main screen is to be opened when it isn't open behind the login screens. */
    public static boolean shouldStartMainTab() {
        for (Activity activity : activities) {
            if (activity instanceof MainTabActivity && !activity.isFinishing()) {
                return false;
            }
        }
        return true;
    }

    public static boolean needStartMainTab() {
        return shouldStartMainTab();
    }
}
