/*
 * Looks up five required views in source, routes each one's clicks to target.onClick, and undoes
 * both in unbind, which may run only once.
 */
package com.pelmevex.app20757.activity.live;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app20757.R;

/** Routes LiveLookFinishActivity's @OnClick views to onClick (written by hand in ButterKnife's form). */
public class LiveLookFinishActivity_ViewBinding implements Unbinder {
    private LiveLookFinishActivity target;
    /**
     * The size must match the ids array; adding an id without growing the array throws
     * ArrayIndexOutOfBoundsException.
     */
    private final View[] views = new View[5];

    public LiveLookFinishActivity_ViewBinding(final LiveLookFinishActivity target, View source) {
        this.target = target;
        int[] ids = {R.id.btn_back_livelookfinish, R.id.iv_back_livelookfinish, R.id.btn_follow_livelookfinish,
                R.id.btn_go_reservetlist, R.id.btn_user_livelookfinish};
        for (int i = 0; i < ids.length; i++) {
            // findRequiredView throws when an id is missing from source, so every listed id must
            // be present in the layout.
            views[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
            views[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        for (int i = 0; i < views.length; i++) {
            views[i].setOnClickListener(null);
            views[i] = null;
        }
    }
}
