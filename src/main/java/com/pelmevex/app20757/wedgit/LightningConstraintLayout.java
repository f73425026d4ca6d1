/*
 * The pulse is an endless alpha animation kept in the animator field. startLightning stops any
 * running one first, so only one runs at a time, and stopLightning restores full opacity.
 * Attaching starts the pulse when autoRun is set, and detaching always stops it.
 */
package com.pelmevex.app20757.wedgit;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The splash ad's "watch" button area, which pulses (a light passing over it) while it runs. */
public class LightningConstraintLayout extends ConstraintLayout {

    private boolean autoRun;
    private ObjectAnimator animator;

    public LightningConstraintLayout(Context context) {
        super(context);
    }

    public LightningConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the light starts by itself when the view is shown. */
    public void setAutoRun(boolean autoRun) {
        // The flag is read only on the next attach; changing it while the view is on screen
        // neither starts nor stops the pulse.
        this.autoRun = autoRun;
    }

    public void startLightning() {
        stopLightning();
        // Alpha goes 1 → 0.7 → 1 in each 1200 ms cycle, so every repeat starts where the last one
        // ended.
        animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.7f, 1f);
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public void stopLightning() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setAlpha(1f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check keeps a pulse that was started by hand before attach from being
        // restarted.
        if (autoRun && animator == null) {
            startLightning();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLightning();
        super.onDetachedFromWindow();
    }
}
