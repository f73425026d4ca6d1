/*
 * Binds the item_homehot_list layout, whose root is a ConstraintLayout, to typed fields for an
 * image, a title text view and the root itself. inflate builds the tree and passes its root to
 * bind. bind looks up the two children by id and throws, naming the first absent one, if either is
 * missing.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;

public final class ItemHomehotListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHotlist;

  /**
   * Refers to the same ConstraintLayout object as rootView, so this field and getRoot give the
   * same view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvHotlistTitle;

  private ItemHomehotListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgHotlist, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView tvHotlistTitle) {
    this.rootView = rootView;
    this.imgHotlist = imgHotlist;
    this.contentLayout = contentLayout;
    this.tvHotlistTitle = tvHotlistTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomehotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomehotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of the parent; any attaching
    // happens by hand just below.
    View root = inflater.inflate(R.layout.item_homehot_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called on parent
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomehotListBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named in the exception.
    int id;
    // Each failed lookup leaves the block through break, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.img_hotlist;
      ImageView imgHotlist = rootView.findViewById(id);
      if (imgHotlist == null) {
        break missingId;
      }

      // contentLayout is the root itself, not a child found by id, so it cannot be missing and has
      // no null check. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_hotlist_title;
      TextView tvHotlistTitle = rootView.findViewById(id);
      if (tvHotlistTitle == null) {
        break missingId;
      }

      return new ItemHomehotListBinding((ConstraintLayout) rootView, imgHotlist, contentLayout,
          tvHotlistTitle);
    }
    // Resolves the id of the first missing view to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
