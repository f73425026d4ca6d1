/*
 * Gives typed access to R.layout.activity_pai_friend: a LinearLayout root that doubles as
 * contentLayout, a floating action button, a MainTabBar, a ViewPager and an included tips view.
 * bind resolves the children in order: it wraps the tips view through LayoutTipsBinding.bind and
 * stores that nested binding, not the raw view. The first missing id stops bind with a
 * NullPointerException naming it.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.MainTabBar.MainTabBar;
import com.getbase.floatingactionbutton.FloatingActionButton;

public final class ActivityPaiFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FloatingActionButton floatButton;

  @NonNull
  public final MainTabBar mainTabBar;

  /**
   * Holds a nested binding rather than a View. Callers reach the tips views through this object's
   * own fields.
   */
  @NonNull
  public final LayoutTipsBinding rlTips;

  @NonNull
  public final ViewPager viewpager;

  private ActivityPaiFriendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull FloatingActionButton floatButton,
      @NonNull MainTabBar mainTabBar, @NonNull LayoutTipsBinding rlTips,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.floatButton = floatButton;
    this.mainTabBar = mainTabBar;
    this.rlTips = rlTips;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaiFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaiFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pai_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaiFriendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root before any id is set, so this step can fail only with a
      // ClassCastException and is never named in the missing-id message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.floatButton;
      FloatingActionButton floatButton = rootView.findViewById(id);
      if (floatButton == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = rootView.findViewById(id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      View rlTips = rootView.findViewById(id);
      if (rlTips == null) {
        break missingId;
      }
      // Runs only after the null check above, so LayoutTipsBinding.bind always receives a non-null
      // view. Any exception it throws leaves this method uncaught.
      LayoutTipsBinding binding_rlTips = LayoutTipsBinding.bind(rlTips);

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView and contentLayout are the same LinearLayout. The tips field receives the nested
      // binding built above.
      return new ActivityPaiFriendBinding((LinearLayout) rootView, contentLayout, floatButton,
          mainTabBar, binding_rlTips, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
