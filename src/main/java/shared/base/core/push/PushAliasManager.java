package shared.base.core.push;

import android.util.Log;

/**
 * Push registration (push is a plain stand-in, not rebuilt): logs the alias the app sets for the
 * signed-in user and the actions it would report; nothing is sent.
 */
public class PushAliasManager {

    private static final PushAliasManager instance = new PushAliasManager();

    public static PushAliasManager getInstance() {
        return instance;
    }

    public void setAlias(String alias) {
        Log.d("PushAliasManager", "alias " + alias);
    }

    public void reportAction(String uid, String targetId, String content, int action) {
        Log.d("PushAliasManager", "action " + action + " by " + uid + " on " + targetId);
    }

    public void onForumPublished(String uid, String targetId, String title) {
        Log.d("PushAliasManager", "published " + targetId + " by " + uid);
    }
}
