/*
 * Gives typed access to the views of R.layout.activity_novel. Both inflate overloads build the
 * view tree and pass it to bind, which can also be called on a tree inflated elsewhere. bind finds
 * each required child by id, treats the root as a LinearLayout, and builds the instance through
 * the private constructor. A missing child ends bind with a NullPointerException naming the absent
 * id, so every constructed instance has all fields set.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;

public final class ActivityNovelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout finishNovel;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * bind does not look this up by id; it is the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout novelGroup;

  @NonNull
  public final TextView titleNovel;

  @NonNull
  public final Toolbar toolBarNovel;

  private ActivityNovelBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout finishNovel, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout novelGroup, @NonNull TextView titleNovel,
      @NonNull Toolbar toolBarNovel) {
    this.rootView = rootView;
    this.finishNovel = finishNovel;
    this.fragmentContainer = fragmentContainer;
    this.novelGroup = novelGroup;
    this.titleNovel = titleNovel;
    this.toolBarNovel = toolBarNovel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNovelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so the parent only supplies layout parameters, and the view is
    // added by hand below. Passing attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_novel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNovelBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so leaving this block leaves id naming the first
    // missing view in lookup order.
    missingId: {
      id = R.id.finish_novel;
      RelativeLayout finishNovel = rootView.findViewById(id);
      if (finishNovel == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      LinearLayout novelGroup = (LinearLayout) rootView;

      id = R.id.title_novel;
      TextView titleNovel = rootView.findViewById(id);
      if (titleNovel == null) {
        break missingId;
      }

      id = R.id.tool_bar_novel;
      Toolbar toolBarNovel = rootView.findViewById(id);
      if (toolBarNovel == null) {
        break missingId;
      }

      return new ActivityNovelBinding((LinearLayout) rootView, finishNovel, fragmentContainer,
          novelGroup, titleNovel, toolBarNovel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
