/*
 * Gives typed access to the fragment_system_webview layout and its eight views: seven are found by
 * ID under a RelativeLayout root, and the root itself is exposed again as relRoot. Both inflate
 * overloads end in bind, which checks the IDs one at a time in declaration order. bind stops at
 * the first missing ID and throws with that resource name. Callers that already hold an inflated
 * tree can call bind directly.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.AllowSwipeRefreshLayout;
import com.pelmevex.app20757.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app20757.wedgit.custom.BottomReplayComponent;

public final class FragmentSystemWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomReplayComponent bottomReplayComponent;

  @NonNull
  public final FrameLayout frameFullVideo;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout relNovideo;

  /**
   * Same object as rootView; bind fills it from the root rather than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout relRoot;

  /**
   * Typed as the project's AllowSwipeRefreshLayout, so the view carrying this ID must be that
   * class or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AllowSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FrameLayout webLayout;

  private FragmentSystemWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomReplayComponent bottomReplayComponent, @NonNull FrameLayout frameFullVideo,
      @NonNull MainTabBar mainTabBar, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout relNovideo, @NonNull RelativeLayout relRoot,
      @NonNull AllowSwipeRefreshLayout swipeRefreshLayout, @NonNull FrameLayout webLayout) {
    this.rootView = rootView;
    this.bottomReplayComponent = bottomReplayComponent;
    this.frameFullVideo = frameFullVideo;
    this.mainTabBar = mainTabBar;
    this.progressbar = progressbar;
    this.relNovideo = relNovideo;
    this.relRoot = relRoot;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webLayout = webLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only shapes the layout params,
    // and addView below does the attach. That call needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_system_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the ID being searched, so when a lookup returns null and breaks out, the
      // message below names that view. For example, with every view present except web_layout, all
      // six earlier checks pass and the exception reports web_layout.
      id = R.id.bottom_replay_component;
      BottomReplayComponent bottomReplayComponent = rootView.findViewById(id);
      if (bottomReplayComponent == null) {
        break missingId;
      }

      id = R.id.frame_full_video;
      FrameLayout frameFullVideo = rootView.findViewById(id);
      if (frameFullVideo == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rel_novideo;
      RelativeLayout relNovideo = rootView.findViewById(id);
      if (relNovideo == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated; a failed cast throws ClassCastException
      // rather than the missing-view exception.
      RelativeLayout relRoot = (RelativeLayout) rootView;

      id = R.id.swipeRefreshLayout;
      AllowSwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.web_layout;
      FrameLayout webLayout = rootView.findViewById(id);
      if (webLayout == null) {
        break missingId;
      }

      return new FragmentSystemWebviewBinding((RelativeLayout) rootView, bottomReplayComponent,
          frameFullVideo, mainTabBar, progressbar, relNovideo, relRoot, swipeRefreshLayout,
          webLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
