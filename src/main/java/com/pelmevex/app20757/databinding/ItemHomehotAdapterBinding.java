/*
 * Binds the views of the item_homehot_adapter layout to typed fields, so callers skip repeated
 * findViewById lookups. Both inflate overloads build the view tree from the layout and hand its
 * root to bind. bind resolves four child views by id and wraps them, with the root, in an instance
 * whose fields never change. bind can also be called on a tree inflated elsewhere, but it needs
 * every listed id present and a LinearLayout root, or it throws.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;
import com.qianfanyun.qfui.rlayout.RImageView;

/**
 * Only bind calls the private constructor, so a binding exists only after every lookup succeeded,
 * and each public field is non-null.
 */
public final class ItemHomehotAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hotRecyclerview;

  @NonNull
  public final RImageView hotSimpleDraweeView;

  @NonNull
  public final TextView tvHotTime;

  @NonNull
  public final TextView tvHotTitle;

  private ItemHomehotAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView hotRecyclerview, @NonNull RImageView hotSimpleDraweeView,
      @NonNull TextView tvHotTime, @NonNull TextView tvHotTitle) {
    this.rootView = rootView;
    this.hotRecyclerview = hotRecyclerview;
    this.hotSimpleDraweeView = hotSimpleDraweeView;
    this.tvHotTime = tvHotTime;
    this.tvHotTitle = tvHotTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomehotAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout params from the XML are not
    // applied; use the three-argument overload when the view goes into a RecyclerView or another
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomehotAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent lets the inflater build the root's layout params from it, while passing
    // false makes inflate return the layout root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.item_homehot_adapter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomehotAdapterBinding bind(@NonNull View rootView) {
    // Records the id of each lookup so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block with id still set to that lookup's id. Only
    // the first missing view is reported, and later lookups are skipped.
    missingId: {
      id = R.id.hot_recyclerview;
      RecyclerView hotRecyclerview = rootView.findViewById(id);
      if (hotRecyclerview == null) {
        break missingId;
      }

      id = R.id.hot_simpleDraweeView;
      RImageView hotSimpleDraweeView = rootView.findViewById(id);
      if (hotSimpleDraweeView == null) {
        break missingId;
      }

      id = R.id.tv_hot_time;
      TextView tvHotTime = rootView.findViewById(id);
      if (tvHotTime == null) {
        break missingId;
      }

      id = R.id.tv_hot_title;
      TextView tvHotTitle = rootView.findViewById(id);
      if (tvHotTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ItemHomehotAdapterBinding((LinearLayout) rootView, hotRecyclerview,
          hotSimpleDraweeView, tvHotTime, tvHotTitle);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
