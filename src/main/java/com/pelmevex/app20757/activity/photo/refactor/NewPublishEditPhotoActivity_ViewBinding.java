/*
 * Looks up four views of the photo-editing activity by id, stores them in its fields, and nulls
 * those fields again on unbind. The constructor searches the activity's window decor view, so the
 * content layout must already be set. unbind is good for one call only; a second call throws.
 */
package com.pelmevex.app20757.activity.photo.refactor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.pelmevex.app20757.R;

import butterknife.internal.Utils;

public class NewPublishEditPhotoActivity_ViewBinding implements Unbinder {
    private NewPublishEditPhotoActivity target;

    @UiThread
    public NewPublishEditPhotoActivity_ViewBinding(NewPublishEditPhotoActivity target) {
        // Searches the whole window, so views anywhere in the activity's layout hierarchy can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewPublishEditPhotoActivity_ViewBinding(NewPublishEditPhotoActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if no view has this id or it is not of the given
        // class; the quoted field name goes into that error message.
        target.simpleDraweeView = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView, "field 'simpleDraweeView'", ImageView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        target.imvBack = Utils.findRequiredViewAsType(source, R.id.imv_back, "field 'imvBack'", ImageView.class);
        target.imvNextStep = Utils.findRequiredViewAsType(source, R.id.imv_next_step, "field 'imvNextStep'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewPublishEditPhotoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first makes any later unbind hit the null check and throw, rather
        // than clearing fields twice.
        this.target = null;

        target.simpleDraweeView = null;
        target.rlBack = null;
        target.imvBack = null;
        target.imvNextStep = null;
    }
}
