/*
 * Returns a single animator that takes the view's alpha from 0 to 1, leaving duration and start to
 * the caller.
 */
package shared.ui.list.animation.effects;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import shared.ui.list.animation.BaseAnimation;

/** The row fades in. */
public class AlphaInAnimation implements BaseAnimation {

    @Override
    public Animator[] getAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
    }
}
