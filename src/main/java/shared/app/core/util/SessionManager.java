/*
 * A single shared registry of open login and registration screens. Each screen adds itself and
 * removes itself when done, and finishAllActivities finishes every screen still listed, then
 * empties the list.
 */
package shared.app.core.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The open login and registration screens, closed together once a login completes. */
public class SessionManager {

    private static final SessionManager instance = new SessionManager();
    /**
     * Holds strong references until a screen is removed or cleared; duplicates are kept, and
     * remove drops one occurrence.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static SessionManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivities() {
        // Iterates over a copy so the loop survives any removeActivity call made while the screens
        // finish.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
