/*
 * Binds the item_index_recyclerview layout, whose root is a RelativeLayout, to a RecyclerView, a
 * SideBar and a TextView. The inflate overloads build the tree and forward its root to bind. bind
 * checks the three ids in order and throws on the first one not found, so a returned binding
 * always has all three views.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.SideBar;

public final class ItemIndexRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView indexRecyclerView;

  /**
   * Typed as the app's own SideBar widget, so the view with this id in the layout must be that
   * class or a subclass for the assignment in bind to work.
   */
  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final TextView tvIndexDialog;

  private ItemIndexRecyclerviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView indexRecyclerView, @NonNull SideBar sideBar,
      @NonNull TextView tvIndexDialog) {
    this.rootView = rootView;
    this.indexRecyclerView = indexRecyclerView;
    this.sideBar = sideBar;
    this.tvIndexDialog = tvIndexDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than the parent, and the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_index_recyclerview, parent, false);
    if (attachToParent) {
      // Attaching by hand requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexRecyclerviewBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in the order index_recyclerView, sideBar, tv_index_dialog. For example, if
    // sideBar is absent, the break leaves id equal to R.id.sideBar, and tv_index_dialog is never
    // looked up.
    missingId: {
      id = R.id.index_recyclerView;
      RecyclerView indexRecyclerView = rootView.findViewById(id);
      if (indexRecyclerView == null) {
        break missingId;
      }

      id = R.id.sideBar;
      SideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_index_dialog;
      TextView tvIndexDialog = rootView.findViewById(id);
      if (tvIndexDialog == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout's root has another type.
      return new ItemIndexRecyclerviewBinding((RelativeLayout) rootView, indexRecyclerView, sideBar,
          tvIndexDialog);
    }
    // Names the first missing view by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
