package com.pelmevex.app20757.activity.redpacket;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The reward red packet's page: a body that slides down to open the story above it and back up
 * to close it. attachBody's mode: 0 the body stays (moved by offset), 1 it starts closed, 2 it
 * starts open. The listener hears each rest state and the progress between (1 closed, 0 open).
 */
public class MoveGroupView extends RelativeLayout {

    public interface ViewStateListener {
        void open();

        void close();

        void onMoveStart();

        void onMoveProgress(float per);
    }

    private View body;
    private int mode;
    private int offset;
    private boolean open;
    private ViewStateListener listener;

    public MoveGroupView(Context context) {
        super(context);
    }

    public MoveGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachBody(View body, int mode, int offset) {
        this.body = body;
        this.mode = mode;
        this.offset = offset;
        open = mode == 2;
        body.setTranslationY(open ? openDistance() : offset);
    }

    public void setViewStateListener(ViewStateListener listener) {
        this.listener = listener;
    }

    public boolean isOpen() {
        return open;
    }

    public void open() {
        moveTo(true);
    }

    public void close() {
        moveTo(false);
    }

    /** How far the body slides down when open: most of the screen. */
    private float openDistance() {
        return getResources().getDisplayMetrics().heightPixels * 0.6f;
    }

    private void moveTo(final boolean toOpen) {
        if (body == null || mode == 0 || open == toOpen) {
            return;
        }
        open = toOpen;
        if (listener != null) {
            listener.onMoveStart();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(toOpen ? 1f : 0f, toOpen ? 0f : 1f);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            float per = (float) animation.getAnimatedValue();
            body.setTranslationY(offset + (1 - per) * (openDistance() - offset));
            if (listener != null) {
                listener.onMoveProgress(per);
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (listener != null) {
                    if (toOpen) {
                        listener.open();
                    } else {
                        listener.close();
                    }
                }
            }
        });
        animator.start();
    }
}
