/*
 * Binds the three view fields of PersonWorksModuleAdapter.HeaderViewHolder by looking up required
 * views of the expected types in the inflated item, and clears them again on unbind. The target
 * reference acts as the guard, so each binding can be unbound once.
 */
package com.pelmevex.app20757.activity.My.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;

public class PersonWorksModuleAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PersonWorksModuleAdapter.HeaderViewHolder target;

  @UiThread
  public PersonWorksModuleAdapter$HeaderViewHolder_ViewBinding(PersonWorksModuleAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView_item_above_picture, "field 'topView'", ClassicModuleTopView.class);
    target.otherRv = Utils.findRequiredViewAsType(source, R.id.rv_item_above_picture, "field 'otherRv'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonWorksModuleAdapter.HeaderViewHolder target = this.target;
    // A second unbind finds the target already nulled and fails rather than silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.otherRv = null;
    target.rv = null;
  }
}
