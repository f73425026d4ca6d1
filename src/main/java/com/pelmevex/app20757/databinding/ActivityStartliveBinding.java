/*
 * Gives typed access to a music icon and its row, plus three included sub-layouts: one bound with
 * the living layout binding and two with the prepare layout binding. bind finds each included root
 * by id, checks it for null, and hands it to that sub-binding's bind before moving on, so a
 * missing include id is reported here by name.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app20757.R;

/**
 * Typed references to the views of activity_startlive (the host's start-live page).
 */
public final class ActivityStartliveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView musicIcon;

  @NonNull
  public final LinearLayout musicLayout;

  /**
   * Binding built from the view under living_layout, not a plain view; its children are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutStartliveLivingBinding livingLayout;

  /**
   * optionLayout and prepareLayout are separate instances of the same binding type, each bound to
   * its own root view found under a different id.
   */
  @NonNull
  public final LayoutStartlivePrepareBinding optionLayout;

  @NonNull
  public final LayoutStartlivePrepareBinding prepareLayout;

  private ActivityStartliveBinding(@NonNull LinearLayout rootView, @NonNull TextView musicIcon, @NonNull LinearLayout musicLayout, @NonNull LayoutStartliveLivingBinding livingLayout, @NonNull LayoutStartlivePrepareBinding optionLayout, @NonNull LayoutStartlivePrepareBinding prepareLayout) {
    this.rootView = rootView;
    this.musicIcon = musicIcon;
    this.musicLayout = musicLayout;
    this.livingLayout = livingLayout;
    this.optionLayout = optionLayout;
    this.prepareLayout = prepareLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_startlive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartliveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.music_icon;
      TextView musicIcon = rootView.findViewById(id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.music_layout;
      LinearLayout musicLayout = rootView.findViewById(id);
      if (musicLayout == null) {
        break missingId;
      }

      id = R.id.living_layout;
      // Found as a plain View first so the null check can report this id before the nested binding
      // is built.
      View livingLayoutView = rootView.findViewById(id);
      if (livingLayoutView == null) {
        break missingId;
      }
      // Runs the included layout's own bind on the view found above; anything it throws passes
      // straight out of this method.
      LayoutStartliveLivingBinding livingLayout = LayoutStartliveLivingBinding.bind(livingLayoutView);

      id = R.id.option_layout;
      View optionLayoutView = rootView.findViewById(id);
      if (optionLayoutView == null) {
        break missingId;
      }
      LayoutStartlivePrepareBinding optionLayout = LayoutStartlivePrepareBinding.bind(optionLayoutView);

      id = R.id.prepare_layout;
      View prepareLayoutView = rootView.findViewById(id);
      if (prepareLayoutView == null) {
        break missingId;
      }
      LayoutStartlivePrepareBinding prepareLayout = LayoutStartlivePrepareBinding.bind(prepareLayoutView);

      return new ActivityStartliveBinding((LinearLayout) rootView, musicIcon, musicLayout, livingLayout, optionLayout, prepareLayout);
    }
    // Only the two music views and the three include ids reach this message; without
    // prepare_layout, for example, the first four lookups pass and the fifth names prepare_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
