package shared.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app20757.MainTabActivity;
import com.pelmevex.app20757.MyApplication;

import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;

import java.util.ArrayList;
import java.util.List;

import lib.common.http.HttpClient;
import lib.common.user.session.UserSession;
import retrofit2.Call;
import shared.app.core.api.LoginApi;
import shared.app.core.util.AccountManager;
import shared.base.core.callback.RequestCallback;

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

    /** Told how a logout went. */
    public interface LogoutCallback {
        void onStart();

        void onSuccess();

        void onFailure(String message);
    }

    /** The saved accounts (the login history, latest first). */
    public static List<UserLoginEntity> getAllUsers() {
        return AccountManager.getLoginHistory();
    }

    /** The saved account of that user, or null. */
    public static UserLoginEntity getUser(int uid) {
        for (UserLoginEntity user : getAllUsers()) {
            if (user.getUid() == uid) {
                return user;
            }
        }
        return null;
    }

    public static void saveUser(UserDataEntity user) {
        AccountManager.saveLoginHistory(user, null);
    }

    /** Ends the session on the server; once it has, the user is signed out here too. */
    public static void logout(final LogoutCallback callback) {
        callback.onStart();
        HttpClient.getInstance().create(LoginApi.class).logout().enqueue(new RequestCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                UserSession.getInstance().clearLoginState();
                callback.onSuccess();
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {
                callback.onFailure(response.getText());
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                callback.onFailure(String.valueOf(t.getMessage()));
            }

            @Override
            public void onAfter() {
            }
        });
    }
}
