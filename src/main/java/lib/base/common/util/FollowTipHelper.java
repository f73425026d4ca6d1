package lib.base.common.util;

import android.content.Context;
import android.widget.Toast;

/** Tells the user that a follow went through (type 2: from a profile page). */
public class FollowTipHelper {
    public static final FollowTipHelper instance = new FollowTipHelper();

    public void showTip(Context context, int type) {
        Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
    }
}
