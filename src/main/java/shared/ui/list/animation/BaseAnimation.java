package shared.ui.list.animation;

import android.animation.Animator;
import android.view.View;

/** How a list row comes in when it is shown. */
public interface BaseAnimation {

    Animator[] getAnimators(View view);
}
