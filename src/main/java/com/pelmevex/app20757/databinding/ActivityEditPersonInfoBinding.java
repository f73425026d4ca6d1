/*
 * Binds the views of the activity_edit_person_info layout to typed, final fields, so callers reach
 * each view without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which resolves
 * every required ID and passes the results to the private constructor. Each view is resolved once,
 * at bind time, and the fields never change afterwards, so a binding stays tied to the view tree
 * it was built from. If a required view is absent, bind throws a NullPointerException naming the
 * first missing ID and returns no partly filled binding.
 */
package com.pelmevex.app20757.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.labelLayout.LabelLayout;

/**
 * Implements ViewBinding by returning the FrameLayout root from getRoot. Instances can only come
 * from bind, because the constructor is private and bind is the only caller.
 */
public final class ActivityEditPersonInfoBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind passes the same object for this field and for
   * flRoot, so both always refer to one view.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved first in bind by the activity_edit_person_info ID. Because bind assigns it to a
   * LinearLayout while the root must be a FrameLayout, a successful bind means this is a view
   * inside the root, not the root itself.
   */
  @NonNull
  public final LinearLayout activityEditPersonInfo;

  // The root view itself, exposed as its own field.
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final FrameLayout flSyncAvatar;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView ivDecStatus;

  /**
   * ivForward and ivForward2 through ivForward11 are eleven separate ImageViews, each bound to its
   * own iv_forward ID. The numeric suffixes follow the resource names only.
   */
  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final ImageView ivForward10;

  @NonNull
  public final ImageView ivForward11;

  @NonNull
  public final ImageView ivForward2;

  @NonNull
  public final ImageView ivForward3;

  @NonNull
  public final ImageView ivForward4;

  @NonNull
  public final ImageView ivForward5;

  @NonNull
  public final ImageView ivForward6;

  @NonNull
  public final ImageView ivForward7;

  @NonNull
  public final ImageView ivForward8;

  @NonNull
  public final ImageView ivForward9;

  @NonNull
  public final ImageView ivForwardGender;

  @NonNull
  public final ImageView ivForwardHope;

  @NonNull
  public final ImageView ivHeart;

  /**
   * ivSyncSelect and ivSyncUnselect are two independent ImageViews; nothing in this class relates
   * them or changes their visibility.
   */
  @NonNull
  public final ImageView ivSyncSelect;

  @NonNull
  public final ImageView ivSyncUnselect;

  @NonNull
  public final ImageView ivVideoStatus;

  /**
   * Typed as the app's own LabelLayout. bind's assignment from findViewById casts to this type, so
   * a view of an unrelated class under lab_tags fails with ClassCastException rather than a
   * missing-ID error.
   */
  @NonNull
  public final LabelLayout labTags;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llSetHeader;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final RelativeLayout rlAddr;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlCar;

  @NonNull
  public final RelativeLayout rlDeclaration;

  @NonNull
  public final RelativeLayout rlEducation;

  @NonNull
  public final RelativeLayout rlFeeling;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlGender;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlHope;

  @NonNull
  public final RelativeLayout rlIncome;

  @NonNull
  public final RelativeLayout rlPhotoTips;

  @NonNull
  public final RelativeLayout rlProfession;

  @NonNull
  public final RelativeLayout rlStature;

  @NonNull
  public final RelativeLayout rlWeight;

  /**
   * Only the reference is kept; bind sets no adapter or layout manager on it, so the list shows
   * nothing until a caller configures it.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvAddrTag;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayTag;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvCarTag;

  @NonNull
  public final TextView tvCheckText;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCommit1;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvDeclaration;

  @NonNull
  public final TextView tvDescriptionContent;

  @NonNull
  public final TextView tvEducation;

  @NonNull
  public final TextView tvEducationTag;

  @NonNull
  public final TextView tvFeeling;

  @NonNull
  public final TextView tvFeelingTag;

  @NonNull
  public final TextView tvFengmian;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderTag;

  @NonNull
  public final TextView tvHope;

  @NonNull
  public final TextView tvHopeTag;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeTag;

  @NonNull
  public final TextView tvJieshao;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoRenzheng;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvProfessionTag;

  @NonNull
  public final TextView tvRenzheng;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvStature;

  @NonNull
  public final TextView tvStatureTag;

  @NonNull
  public final TextView tvStrProfilePercent;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValueProfilePercent;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightTag;

  /**
   * Declared as a plain View, so a view of any class under view_percent satisfies the lookup.
   */
  @NonNull
  public final View viewPercent;

  /**
   * Called only from bind, with arguments in field order and rootView and flRoot receiving the
   * same object. It assigns and checks nothing, because bind has already broken out on any null
   * lookup.
   */
  private ActivityEditPersonInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout activityEditPersonInfo, @NonNull FrameLayout flRoot,
      @NonNull FrameLayout flSyncAvatar, @NonNull ImageView imgHead,
      @NonNull ImageView ivDecStatus,
      @NonNull ImageView ivForward, @NonNull ImageView ivForward10, @NonNull ImageView ivForward11,
      @NonNull ImageView ivForward2,
      @NonNull ImageView ivForward3, @NonNull ImageView ivForward4, @NonNull ImageView ivForward5,
      @NonNull ImageView ivForward6, @NonNull ImageView ivForward7, @NonNull ImageView ivForward8,
      @NonNull ImageView ivForward9, @NonNull ImageView ivForwardGender,
      @NonNull ImageView ivForwardHope, @NonNull ImageView ivHeart,
      @NonNull ImageView ivSyncSelect,
      @NonNull ImageView ivSyncUnselect,
      @NonNull ImageView ivVideoStatus, @NonNull LabelLayout labTags, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llSetHeader, @NonNull LinearLayout llTags, @NonNull RelativeLayout rlAddr,
      @NonNull RelativeLayout rlBirthday, @NonNull RelativeLayout rlCar,
      @NonNull RelativeLayout rlDeclaration,
      @NonNull RelativeLayout rlEducation, @NonNull RelativeLayout rlFeeling,
      @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlGender,
      @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlHope,
      @NonNull RelativeLayout rlIncome, @NonNull RelativeLayout rlPhotoTips,
      @NonNull RelativeLayout rlProfession, @NonNull RelativeLayout rlStature,
      @NonNull RelativeLayout rlWeight,
      @NonNull RecyclerView rvContent, @NonNull TextView tvAddr, @NonNull TextView tvAddrTag,
      @NonNull TextView tvAudio, @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayTag,
      @NonNull TextView tvCar, @NonNull TextView tvCarTag, @NonNull TextView tvCheckText,
      @NonNull TextView tvCommit, @NonNull TextView tvCommit1, @NonNull TextView tvConstellation,
      @NonNull TextView tvDeclaration,
      @NonNull TextView tvDescriptionContent, @NonNull TextView tvEducation,
      @NonNull TextView tvEducationTag, @NonNull TextView tvFeeling, @NonNull TextView tvFeelingTag,
      @NonNull TextView tvFengmian, @NonNull TextView tvGender, @NonNull TextView tvGenderTag,
      @NonNull TextView tvHope, @NonNull TextView tvHopeTag, @NonNull TextView tvIncome,
      @NonNull TextView tvIncomeTag, @NonNull TextView tvJieshao, @NonNull TextView tvLabel,
      @NonNull TextView tvName, @NonNull TextView tvNoRenzheng, @NonNull TextView tvProfession,
      @NonNull TextView tvProfessionTag,
      @NonNull TextView tvRenzheng, @NonNull TextView tvSignature,
      @NonNull TextView tvStature, @NonNull TextView tvStatureTag,
      @NonNull TextView tvStrProfilePercent,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvValueProfilePercent,
      @NonNull TextView tvWeight, @NonNull TextView tvWeightTag, @NonNull View viewPercent) {
    this.rootView = rootView;
    this.activityEditPersonInfo = activityEditPersonInfo;
    this.flRoot = flRoot;
    this.flSyncAvatar = flSyncAvatar;
    this.imgHead = imgHead;
    this.ivDecStatus = ivDecStatus;
    this.ivForward = ivForward;
    this.ivForward10 = ivForward10;
    this.ivForward11 = ivForward11;
    this.ivForward2 = ivForward2;
    this.ivForward3 = ivForward3;
    this.ivForward4 = ivForward4;
    this.ivForward5 = ivForward5;
    this.ivForward6 = ivForward6;
    this.ivForward7 = ivForward7;
    this.ivForward8 = ivForward8;
    this.ivForward9 = ivForward9;
    this.ivForwardGender = ivForwardGender;
    this.ivForwardHope = ivForwardHope;
    this.ivHeart = ivHeart;
    this.ivSyncSelect = ivSyncSelect;
    this.ivSyncUnselect = ivSyncUnselect;
    this.ivVideoStatus = ivVideoStatus;
    this.labTags = labTags;
    this.llSave = llSave;
    this.llSetHeader = llSetHeader;
    this.llTags = llTags;
    this.rlAddr = rlAddr;
    this.rlBirthday = rlBirthday;
    this.rlCar = rlCar;
    this.rlDeclaration = rlDeclaration;
    this.rlEducation = rlEducation;
    this.rlFeeling = rlFeeling;
    this.rlFinish = rlFinish;
    this.rlGender = rlGender;
    this.rlHead = rlHead;
    this.rlHope = rlHope;
    this.rlIncome = rlIncome;
    this.rlPhotoTips = rlPhotoTips;
    this.rlProfession = rlProfession;
    this.rlStature = rlStature;
    this.rlWeight = rlWeight;
    this.rvContent = rvContent;
    this.tvAddr = tvAddr;
    this.tvAddrTag = tvAddrTag;
    this.tvAudio = tvAudio;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayTag = tvBirthdayTag;
    this.tvCar = tvCar;
    this.tvCarTag = tvCarTag;
    this.tvCheckText = tvCheckText;
    this.tvCommit = tvCommit;
    this.tvCommit1 = tvCommit1;
    this.tvConstellation = tvConstellation;
    this.tvDeclaration = tvDeclaration;
    this.tvDescriptionContent = tvDescriptionContent;
    this.tvEducation = tvEducation;
    this.tvEducationTag = tvEducationTag;
    this.tvFeeling = tvFeeling;
    this.tvFeelingTag = tvFeelingTag;
    this.tvFengmian = tvFengmian;
    this.tvGender = tvGender;
    this.tvGenderTag = tvGenderTag;
    this.tvHope = tvHope;
    this.tvHopeTag = tvHopeTag;
    this.tvIncome = tvIncome;
    this.tvIncomeTag = tvIncomeTag;
    this.tvJieshao = tvJieshao;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvNoRenzheng = tvNoRenzheng;
    this.tvProfession = tvProfession;
    this.tvProfessionTag = tvProfessionTag;
    this.tvRenzheng = tvRenzheng;
    this.tvSignature = tvSignature;
    this.tvStature = tvStature;
    this.tvStatureTag = tvStatureTag;
    this.tvStrProfilePercent = tvStrProfilePercent;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvValueProfilePercent = tvValueProfilePercent;
    this.tvWeight = tvWeight;
    this.tvWeightTag = tvWeightTag;
    // The parameter list, this assignment list and the call in bind must stay in step. Many
    // parameters share a type, so a swapped pair would still compile yet bind the wrong view to a
    // field.
    this.viewPercent = viewPercent;
  }

  /**
   * Narrows the return type from View to FrameLayout, which Java allows for an overriding method,
   * so callers get the root's concrete type without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the object bind passed as rootView, which is the same instance stored in flRoot.
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller must attach getRoot() itself, for
   * example through setContentView.
   */
  @NonNull
  public static ActivityEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the given parent but always with attachToRoot false, then adds the root
   * itself when attachToParent is true. This keeps the inflated root, not the parent, as the view
   * handed to bind. When attachToParent is true, parent must be non-null, since addView is called
   * on it.
   */
  @NonNull
  public static ActivityEditPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a non-null parent lets LayoutInflater build layout params for the root from the
    // parent's type, even though the root is not attached at this point.
    View root = inflater.inflate(R.layout.activity_edit_person_info, parent, false);
    if (attachToParent) {
      // addView without an index appends the root after any children the parent already has.
      parent.addView(root);
    }
    // bind runs after the attach step, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout whose subtree holds every listed ID. Each ID is resolved in a
   * fixed order, and the binding is built only if every lookup succeeds, so a root inflated from
   * some other layout fails the cast or one of the lookups.
   */
  @NonNull
  public static ActivityEditPersonInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and can name the
    // missing view in the exception.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw. A run that finds every view returns from inside the block and never reaches the code
    // after it. Example: if every view up to tv_label is found but tv_name is absent, id holds
    // R.id.tv_name at the break, and the message names that resource.
    missingId: {
      // Checked before the root cast, so a root lacking this view fails with the
      // NullPointerException even when the root is not a FrameLayout.
      id = R.id.activity_edit_person_info;
      LinearLayout activityEditPersonInfo = rootView.findViewById(id);
      if (activityEditPersonInfo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since it is the bound view itself. A root of
      // another class throws ClassCastException here instead of the missing-ID error.
      FrameLayout flRoot = (FrameLayout) rootView;

      // Every lookup from here on follows the same steps: store the ID in id, look it up, and
      // break on null. Only the first missing view is reported; IDs after it are never checked.
      id = R.id.fl_sync_avatar;
      FrameLayout flSyncAvatar = rootView.findViewById(id);
      if (flSyncAvatar == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_dec_status;
      ImageView ivDecStatus = rootView.findViewById(id);
      if (ivDecStatus == null) {
        break missingId;
      }

      // findViewById returns whatever type the variable declares, so an ID that names a view of an
      // unrelated class throws ClassCastException at this assignment rather than taking the null
      // break.
      id = R.id.iv_forward;
      ImageView ivForward = rootView.findViewById(id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_forward10;
      ImageView ivForward10 = rootView.findViewById(id);
      if (ivForward10 == null) {
        break missingId;
      }

      id = R.id.iv_forward11;
      ImageView ivForward11 = rootView.findViewById(id);
      if (ivForward11 == null) {
        break missingId;
      }

      id = R.id.iv_forward2;
      ImageView ivForward2 = rootView.findViewById(id);
      if (ivForward2 == null) {
        break missingId;
      }

      id = R.id.iv_forward3;
      ImageView ivForward3 = rootView.findViewById(id);
      if (ivForward3 == null) {
        break missingId;
      }

      id = R.id.iv_forward4;
      ImageView ivForward4 = rootView.findViewById(id);
      if (ivForward4 == null) {
        break missingId;
      }

      id = R.id.iv_forward5;
      ImageView ivForward5 = rootView.findViewById(id);
      if (ivForward5 == null) {
        break missingId;
      }

      id = R.id.iv_forward6;
      ImageView ivForward6 = rootView.findViewById(id);
      if (ivForward6 == null) {
        break missingId;
      }

      id = R.id.iv_forward7;
      ImageView ivForward7 = rootView.findViewById(id);
      if (ivForward7 == null) {
        break missingId;
      }

      id = R.id.iv_forward8;
      ImageView ivForward8 = rootView.findViewById(id);
      if (ivForward8 == null) {
        break missingId;
      }

      id = R.id.iv_forward9;
      ImageView ivForward9 = rootView.findViewById(id);
      if (ivForward9 == null) {
        break missingId;
      }

      id = R.id.iv_forward_gender;
      ImageView ivForwardGender = rootView.findViewById(id);
      if (ivForwardGender == null) {
        break missingId;
      }

      id = R.id.iv_forward_hope;
      ImageView ivForwardHope = rootView.findViewById(id);
      if (ivForwardHope == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = rootView.findViewById(id);
      if (ivHeart == null) {
        break missingId;
      }

      // Two separate required lookups. If either ID is absent, bind fails even when the other one
      // is present.
      id = R.id.iv_sync_select;
      ImageView ivSyncSelect = rootView.findViewById(id);
      if (ivSyncSelect == null) {
        break missingId;
      }

      id = R.id.iv_sync_unselect;
      ImageView ivSyncUnselect = rootView.findViewById(id);
      if (ivSyncUnselect == null) {
        break missingId;
      }

      id = R.id.iv_video_status;
      ImageView ivVideoStatus = rootView.findViewById(id);
      if (ivVideoStatus == null) {
        break missingId;
      }

      id = R.id.lab_tags;
      LabelLayout labTags = rootView.findViewById(id);
      if (labTags == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = rootView.findViewById(id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_set_header;
      LinearLayout llSetHeader = rootView.findViewById(id);
      if (llSetHeader == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = rootView.findViewById(id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.rl_addr;
      RelativeLayout rlAddr = rootView.findViewById(id);
      if (rlAddr == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      RelativeLayout rlBirthday = rootView.findViewById(id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.rl_car;
      RelativeLayout rlCar = rootView.findViewById(id);
      if (rlCar == null) {
        break missingId;
      }

      id = R.id.rl_declaration;
      RelativeLayout rlDeclaration = rootView.findViewById(id);
      if (rlDeclaration == null) {
        break missingId;
      }

      id = R.id.rl_education;
      RelativeLayout rlEducation = rootView.findViewById(id);
      if (rlEducation == null) {
        break missingId;
      }

      id = R.id.rl_feeling;
      RelativeLayout rlFeeling = rootView.findViewById(id);
      if (rlFeeling == null) {
        break missingId;
      }

      // Required like every other row: a layout without rl_finish fails bind even if all other
      // views are present.
      id = R.id.rl_finish;
      RelativeLayout rlFinish = rootView.findViewById(id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_gender;
      RelativeLayout rlGender = rootView.findViewById(id);
      if (rlGender == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rl_hope;
      RelativeLayout rlHope = rootView.findViewById(id);
      if (rlHope == null) {
        break missingId;
      }

      id = R.id.rl_income;
      RelativeLayout rlIncome = rootView.findViewById(id);
      if (rlIncome == null) {
        break missingId;
      }

      id = R.id.rl_photo_tips;
      RelativeLayout rlPhotoTips = rootView.findViewById(id);
      if (rlPhotoTips == null) {
        break missingId;
      }

      id = R.id.rl_profession;
      RelativeLayout rlProfession = rootView.findViewById(id);
      if (rlProfession == null) {
        break missingId;
      }

      id = R.id.rl_stature;
      RelativeLayout rlStature = rootView.findViewById(id);
      if (rlStature == null) {
        break missingId;
      }

      id = R.id.rl_weight;
      RelativeLayout rlWeight = rootView.findViewById(id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView tvAddr = rootView.findViewById(id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_addr_tag;
      TextView tvAddrTag = rootView.findViewById(id);
      if (tvAddrTag == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_tag;
      TextView tvBirthdayTag = rootView.findViewById(id);
      if (tvBirthdayTag == null) {
        break missingId;
      }

      id = R.id.tv_car;
      TextView tvCar = rootView.findViewById(id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tv_car_tag;
      TextView tvCarTag = rootView.findViewById(id);
      if (tvCarTag == null) {
        break missingId;
      }

      id = R.id.tv_check_text;
      TextView tvCheckText = rootView.findViewById(id);
      if (tvCheckText == null) {
        break missingId;
      }

      // tv_commit and tv_commit1 are distinct IDs bound to distinct fields; both must exist in the
      // layout.
      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_commit1;
      TextView tvCommit1 = rootView.findViewById(id);
      if (tvCommit1 == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = rootView.findViewById(id);
      if (tvConstellation == null) {
        break missingId;
      }

      id = R.id.tv_declaration;
      TextView tvDeclaration = rootView.findViewById(id);
      if (tvDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_description_content;
      TextView tvDescriptionContent = rootView.findViewById(id);
      if (tvDescriptionContent == null) {
        break missingId;
      }

      id = R.id.tv_education;
      TextView tvEducation = rootView.findViewById(id);
      if (tvEducation == null) {
        break missingId;
      }

      id = R.id.tv_education_tag;
      TextView tvEducationTag = rootView.findViewById(id);
      if (tvEducationTag == null) {
        break missingId;
      }

      id = R.id.tv_feeling;
      TextView tvFeeling = rootView.findViewById(id);
      if (tvFeeling == null) {
        break missingId;
      }

      id = R.id.tv_feeling_tag;
      TextView tvFeelingTag = rootView.findViewById(id);
      if (tvFeelingTag == null) {
        break missingId;
      }

      id = R.id.tv_fengmian;
      TextView tvFengmian = rootView.findViewById(id);
      if (tvFengmian == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_gender_tag;
      TextView tvGenderTag = rootView.findViewById(id);
      if (tvGenderTag == null) {
        break missingId;
      }

      id = R.id.tv_hope;
      TextView tvHope = rootView.findViewById(id);
      if (tvHope == null) {
        break missingId;
      }

      id = R.id.tv_hope_tag;
      TextView tvHopeTag = rootView.findViewById(id);
      if (tvHopeTag == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_income_tag;
      TextView tvIncomeTag = rootView.findViewById(id);
      if (tvIncomeTag == null) {
        break missingId;
      }

      id = R.id.tv_jieshao;
      TextView tvJieshao = rootView.findViewById(id);
      if (tvJieshao == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_renzheng;
      TextView tvNoRenzheng = rootView.findViewById(id);
      if (tvNoRenzheng == null) {
        break missingId;
      }

      id = R.id.tv_profession;
      TextView tvProfession = rootView.findViewById(id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tv_profession_tag;
      TextView tvProfessionTag = rootView.findViewById(id);
      if (tvProfessionTag == null) {
        break missingId;
      }

      id = R.id.tv_renzheng;
      TextView tvRenzheng = rootView.findViewById(id);
      if (tvRenzheng == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_stature;
      TextView tvStature = rootView.findViewById(id);
      if (tvStature == null) {
        break missingId;
      }

      id = R.id.tv_stature_tag;
      TextView tvStatureTag = rootView.findViewById(id);
      if (tvStatureTag == null) {
        break missingId;
      }

      // tv_str_profile_percent and tv_value_profile_percent are looked up separately, and bind
      // sets no text on either. Their content is whatever the layout defines until a caller
      // changes it.
      id = R.id.tv_str_profile_percent;
      TextView tvStrProfilePercent = rootView.findViewById(id);
      if (tvStrProfilePercent == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value_profile_percent;
      TextView tvValueProfilePercent = rootView.findViewById(id);
      if (tvValueProfilePercent == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tv_weight_tag;
      TextView tvWeightTag = rootView.findViewById(id);
      if (tvWeightTag == null) {
        break missingId;
      }

      // Last required lookup, reached only after every earlier ID has been found.
      id = R.id.view_percent;
      View viewPercent = rootView.findViewById(id);
      if (viewPercent == null) {
        break missingId;
      }

      // flRoot is passed twice, once as rootView and once for the flRoot field, so getRoot and
      // flRoot return the same view. The argument order must match the constructor's parameter
      // order exactly.
      return new ActivityEditPersonInfoBinding(flRoot, activityEditPersonInfo,
          flRoot, flSyncAvatar, imgHead,
          ivDecStatus, ivForward, ivForward10, ivForward11, ivForward2,
          ivForward3, ivForward4, ivForward5, ivForward6, ivForward7, ivForward8, ivForward9,
          ivForwardGender, ivForwardHope, ivHeart, ivSyncSelect, ivSyncUnselect,
          ivVideoStatus, labTags, llSave, llSetHeader, llTags, rlAddr, rlBirthday,
          rlCar, rlDeclaration, rlEducation, rlFeeling, rlFinish, rlGender,
          rlHead, rlHope, rlIncome, rlPhotoTips, rlProfession,
          rlStature, rlWeight, rvContent, tvAddr, tvAddrTag, tvAudio, tvBirthday,
          tvBirthdayTag, tvCar, tvCarTag, tvCheckText, tvCommit, tvCommit1, tvConstellation,
          tvDeclaration, tvDescriptionContent, tvEducation, tvEducationTag,
          tvFeeling, tvFeelingTag, tvFengmian, tvGender, tvGenderTag, tvHope, tvHopeTag, tvIncome,
          tvIncomeTag, tvJieshao, tvLabel, tvName, tvNoRenzheng, tvProfession, tvProfessionTag,
          tvRenzheng, tvSignature, tvStature, tvStatureTag,
          tvStrProfilePercent, tvTips, tvTitle, tvValueProfilePercent,
          tvWeight, tvWeightTag, viewPercent);
    }
    // Reached only through a break, with id holding the ID that failed. getResourceName turns it
    // into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time as a NullPointerException, so no binding with a null field
    // is ever created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
