/*
 * Gives typed access to the views of R.layout.activity_novel_readrecord: a clickable
 * RelativeLayout, a RecyclerView, a title TextView and a Toolbar under a LinearLayout root. Either
 * inflate overload inflates the layout and then calls bind, which checks every required child
 * before building the instance. If any child is missing, bind throws a NullPointerException naming
 * that id instead of returning a partly filled binding.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;

public final class ActivityNovelReadrecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout finishNovelRecord;

  @NonNull
  public final RecyclerView rvNovelRecord;

  @NonNull
  public final TextView titleNovelRecord;

  @NonNull
  public final Toolbar toolBarNovelRecord;

  private ActivityNovelReadrecordBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout finishNovelRecord, @NonNull RecyclerView rvNovelRecord,
      @NonNull TextView titleNovelRecord, @NonNull Toolbar toolBarNovelRecord) {
    this.rootView = rootView;
    this.finishNovelRecord = finishNovelRecord;
    this.rvNovelRecord = rvNovelRecord;
    this.titleNovelRecord = titleNovelRecord;
    this.toolBarNovelRecord = toolBarNovelRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNovelReadrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovelReadrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Through the one-argument overload, parent is null, so the root gets no layout parameters
    // from a parent.
    View root = inflater.inflate(R.layout.activity_novel_readrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNovelReadrecordBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each findViewById, so a break here records which lookup failed. Later
    // lookups are skipped.
    missingId: {
      id = R.id.finish_novel_record;
      RelativeLayout finishNovelRecord = rootView.findViewById(id);
      if (finishNovelRecord == null) {
        break missingId;
      }

      id = R.id.rv_novel_record;
      RecyclerView rvNovelRecord = rootView.findViewById(id);
      if (rvNovelRecord == null) {
        break missingId;
      }

      id = R.id.title_novel_record;
      TextView titleNovelRecord = rootView.findViewById(id);
      if (titleNovelRecord == null) {
        break missingId;
      }

      id = R.id.tool_bar_novel_record;
      Toolbar toolBarNovelRecord = rootView.findViewById(id);
      if (toolBarNovelRecord == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed. A root of another type
      // throws ClassCastException rather than the missing-id error.
      return new ActivityNovelReadrecordBinding((LinearLayout) rootView, finishNovelRecord,
          rvNovelRecord, titleNovelRecord, toolBarNovelRecord);
    }
    // getResourceName turns the recorded numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
