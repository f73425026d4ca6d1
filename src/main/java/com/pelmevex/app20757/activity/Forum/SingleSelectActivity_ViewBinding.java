/*
 * Binds the views of `SingleSelectActivity` for ButterKnife. The constructor looks up each
 * required view by id in the source view and assigns it to the activity's public field. `unbind`
 * releases that link and nulls the fields. The lookups succeed only once the layout has been set.
 */
package com.pelmevex.app20757.activity.Forum;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.pelmevex.app20757.R;

import butterknife.internal.Utils;

public class SingleSelectActivity_ViewBinding implements Unbinder {
    private SingleSelectActivity target;

    @UiThread
    public SingleSelectActivity_ViewBinding(SingleSelectActivity target) {
        // Defaults the source to the window's decor view, so the activity's content view must
        // already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SingleSelectActivity_ViewBinding(SingleSelectActivity target, View source) {
        this.target = target;

        // `findRequiredViewAsType` fails with an exception if the id is absent or the view has
        // another type; the quoted field name appears in that message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.publish_forum_toolbar, "field 'toolbar'", Toolbar.class);
        target.rv_select_content = Utils.findRequiredViewAsType(source, R.id.rv_select_content, "field 'rv_select_content'", RecyclerView.class);
        target.ll_finish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'll_finish'", LinearLayout.class);
        target.publish_forum_title = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publish_forum_title'", TextView.class);
        target.tv_forum_commit = Utils.findRequiredViewAsType(source, R.id.tv_forum_commit, "field 'tv_forum_commit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SingleSelectActivity target = this.target;
        // A second `unbind` throws, because the first one has already cleared `target`.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // `target` is cleared before the fields are nulled, so the check above catches any later
        // call.
        this.target = null;

        target.toolbar = null;
        target.rv_select_content = null;
        target.ll_finish = null;
        target.publish_forum_title = null;
        target.tv_forum_commit = null;
    }
}
