/*
 * Gives typed access to the picture editor: the image surface, a colour group, the clip, doodle
 * and mosaic buttons and their panels, the two mosaic style options with their back icon, and an
 * undo button. Both inflate overloads end in bind, which finds the thirteen child views one after
 * another and throws on the first one absent, naming its id. Field names do not always match their
 * ids (clipButton is found under tv_club, doodleButton under tuya, mosaicButton under tv_mask), so
 * search by id when tracing a view from the layout.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.pelmevex.app20757.R;
import lib.app.core.activity.photo.editpic.view.IMGColorGroup;
import lib.app.core.activity.photo.editpic.view.IMGView;

/**
 * Typed references to the views of activity_edit_pic (the picture editor).
 */
public final class ActivityEditPicBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to RelativeLayout, so this binding only fits a
   * layout whose top element is one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clipButton;

  @NonNull
  public final LinearLayout clipLayout;

  @NonNull
  public final IMGColorGroup colorGroup;

  @NonNull
  public final TextView doodleButton;

  @NonNull
  public final LinearLayout doodleLayout;

  @NonNull
  public final IMGView imgView;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final TextView mosaicButton;

  @NonNull
  public final LinearLayout mosaicLayout;

  @NonNull
  public final ImageView mskBack;

  @NonNull
  public final TextView mskStyleOne;

  @NonNull
  public final TextView mskStyleTwo;

  @NonNull
  public final ImageView undoButton;

  /**
   * Only bind calls this, and only after every argument has passed its null check.
   */
  private ActivityEditPicBinding(@NonNull RelativeLayout rootView, @NonNull TextView clipButton, @NonNull LinearLayout clipLayout, @NonNull IMGColorGroup colorGroup, @NonNull TextView doodleButton, @NonNull LinearLayout doodleLayout, @NonNull IMGView imgView, @NonNull LinearLayout menuLayout, @NonNull TextView mosaicButton, @NonNull LinearLayout mosaicLayout, @NonNull ImageView mskBack, @NonNull TextView mskStyleOne, @NonNull TextView mskStyleTwo, @NonNull ImageView undoButton) {
    this.rootView = rootView;
    this.clipButton = clipButton;
    this.clipLayout = clipLayout;
    this.colorGroup = colorGroup;
    this.doodleButton = doodleButton;
    this.doodleLayout = doodleLayout;
    this.imgView = imgView;
    this.menuLayout = menuLayout;
    this.mosaicButton = mosaicButton;
    this.mosaicLayout = mosaicLayout;
    this.mskBack = mskBack;
    this.mskStyleOne = mskStyleOne;
    this.mskStyleTwo = mskStyleTwo;
    this.undoButton = undoButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent and nothing attached, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false lets the root take layout params from it while the
    // method still returns the layout's own root; a true attachToParent then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_edit_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPicBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed lookup breaks out to the throw after it, with the id that
    // failed left in id.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one, starting
      // here with tv_club, is reported.
      id = R.id.tv_club;
      TextView clipButton = rootView.findViewById(id);
      if (clipButton == null) {
        break missingId;
      }

      id = R.id.ll_clip;
      LinearLayout clipLayout = rootView.findViewById(id);
      if (clipLayout == null) {
        break missingId;
      }

      id = R.id.color_group;
      IMGColorGroup colorGroup = rootView.findViewById(id);
      if (colorGroup == null) {
        break missingId;
      }

      id = R.id.tuya;
      TextView doodleButton = rootView.findViewById(id);
      if (doodleButton == null) {
        break missingId;
      }

      id = R.id.ll_doodle;
      LinearLayout doodleLayout = rootView.findViewById(id);
      if (doodleLayout == null) {
        break missingId;
      }

      id = R.id.img_view;
      // IMGView and IMGColorGroup come from the lib.app.core photo edit package; the layout must
      // declare those exact classes, or these typed assignments throw ClassCastException.
      IMGView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout menuLayout = rootView.findViewById(id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      TextView mosaicButton = rootView.findViewById(id);
      if (mosaicButton == null) {
        break missingId;
      }

      id = R.id.ll_mosaic;
      LinearLayout mosaicLayout = rootView.findViewById(id);
      if (mosaicLayout == null) {
        break missingId;
      }

      id = R.id.tv_msk_back;
      ImageView mskBack = rootView.findViewById(id);
      if (mskBack == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_one;
      TextView mskStyleOne = rootView.findViewById(id);
      if (mskStyleOne == null) {
        break missingId;
      }

      id = R.id.tv_msk_style_two;
      TextView mskStyleTwo = rootView.findViewById(id);
      if (mskStyleTwo == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      ImageView undoButton = rootView.findViewById(id);
      if (undoButton == null) {
        break missingId;
      }

      return new ActivityEditPicBinding((RelativeLayout) rootView, clipButton, clipLayout, colorGroup, doodleButton, doodleLayout, imgView, menuLayout, mosaicButton, mosaicLayout, mskBack, mskStyleOne, mskStyleTwo, undoButton);
    }
    // Resolves the failed id to its name; a layout without btn_undo, for example, reports that
    // id's full resource name after all twelve earlier lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
