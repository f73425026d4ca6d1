/*
 * Gives typed access to the fragment_video_list layout, a RelativeLayout root holding one
 * QfPullRefreshRecycleView. Both inflate overloads build the tree and pass it to bind, which finds
 * that single view by ID or throws.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.QfPullRefreshRecycleView;

public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name differs from the layout ID: bind fills it from R.id.rv_list.
   */
  @NonNull
  public final QfPullRefreshRecycleView videoList;

  private FragmentVideoListBinding(@NonNull RelativeLayout rootView,
      @NonNull QfPullRefreshRecycleView videoList) {
    this.rootView = rootView;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gets parent-matched layout params while leaving
    // the attach to the step below. That step runs only when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_list;
      QfPullRefreshRecycleView videoList = rootView.findViewById(id);
      if (videoList == null) {
        break missingId;
      }

      return new FragmentVideoListBinding((RelativeLayout) rootView, videoList);
    }
    // Only reached when rv_list is absent from the tree, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
