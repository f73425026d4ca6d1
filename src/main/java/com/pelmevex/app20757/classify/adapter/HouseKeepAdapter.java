/*
 * Binds one classified-listing card with a picture, a title that may carry a category tag, tags, a
 * phone button, a location, pinned and done markers, and a tap that opens the listing. It is a
 * single-row module that builds its card from item_classify_phone and shows it in a linear layout.
 * Each bind reads every value from the one ClassifyItemEntity passed in at construction. The
 * clicked flag lives on the adapter, so it outlasts rebinds. The call dialog is created on the
 * first phone tap that can call and is reused after that.
 */
package com.pelmevex.app20757.classify.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.LoginActivity;
import com.pelmevex.app20757.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app20757.base.module.QfModuleAdapter;
import com.pelmevex.app20757.classify.entity.ClassifyItemEntity;
import com.pelmevex.app20757.classify.entity.VarInListEntity;
import com.pelmevex.app20757.wedgit.UserLevelLayout;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import lib.base.app.event.classify.ClassifyItemClickEvent;
import lib.app.common.util.AppUtils;
import lib.base.app.widget.dialog.PhoneCallDialog;
import lib.base.app.widget.drawable.TagDrawable;
import lib.base.app.widget.span.CenterImageSpan;
import lib.common.account.manager.UserManager;
import lib.common.util.StringUtils;

public class HouseKeepAdapter extends QfModuleAdapter<ClassifyItemEntity, BaseViewHolder> {

    private Context context;
    /**
     * The one entity this adapter shows; each bind reads all of its fields from here.
     */
    private ClassifyItemEntity classifyItem;
    /**
     * Stays null until the first phone tap by a logged-in user on a card with a number, then is
     * reused for later taps.
     */
    private PhoneCallDialog phoneHelper;
    /**
     * Set to true by a tap on the card so that later binds keep the title grey, even if the
     * entity's own clicked flag is still false.
     */
    private boolean clicked = false;

    public HouseKeepAdapter(Context context, ClassifyItemEntity item) {
        this.context = context;
        this.classifyItem = item;
    }

    @Override
    public int getItemCount() {
        // This module holds exactly one card, the entity passed to the constructor.
        return 1;
    }

    @Override
    public int getItemViewType(int i) {
        // Every row reports the same fixed view type, 316; the other classify rows, of other
        // layouts, report types of their own, as they may share one pool.
        return 316;
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public ClassifyItemEntity getItem() {
        return classifyItem;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent to get its layout params but not attached, because the
        // RecyclerView attaches the holder's view itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_classify_phone, parent,
                false);
        return new BaseViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position, int itemCount) {
        // Any exception while reading the nested fields is caught and printed, and the card's
        // texts, markers and listeners are cleared.
        try {
            final VarInListEntity varInListEntity = classifyItem.getVarInList();
            // Only the first image's URL is shown; an item without images shows none.
            if (varInListEntity.getImages() != null && varInListEntity.getImages().getVal().size() > 0) {
                holder.setImageUrl(R.id.smv_image, varInListEntity.getImages().getVal().get(0).getUrl());
            } else {
                holder.setImageUrl(R.id.smv_image, null);
            }
            // The tag is added only when the category exists and has a non-empty name; otherwise
            // the plain title is shown.
            if (classifyItem.getCategory() != null && !TextUtils.isEmpty(classifyItem.getCategory().getName())) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // For a title "Cleaning" this builds "# Cleaning", so index 0 holds the
                // placeholder and the space after it keeps a gap before the text.
                String content = "# " + varInListEntity.getTitle().getVal();
                builder.append(content);
                // the leading "#" is replaced by a category tag drawn in the main color
                TagDrawable drawable = new TagDrawable(context,
                        classifyItem.getCategory().getName(), Color.WHITE, ConfigHelper.getColorMainInt(context), true);
                // Sets the drawable's bounds to its own intrinsic size so the span has a width and
                // height to lay out.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                CenterImageSpan imageSpan = new CenterImageSpan(drawable);
                // The span covers only index 0, so only the "#" is replaced and the title text
                // stays plain.
                builder.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.setText(R.id.tv_content, builder);
            } else {
                holder.setText(R.id.tv_content, varInListEntity.getTitle().getVal());
            }
            // Grey marks a card that was already opened, whether in this adapter or as stored on
            // the entity; other cards get the normal dark color.
            if (clicked || classifyItem.isClicked()) {
                holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_8e8e8e));
            } else {
                holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_333333));
            }
            UserLevelLayout userLayout = holder.getView(R.id.userLayout);
            // If there are no tags, null is passed instead; the second argument is true only when
            // the item has a redpackage.
            userLayout.setTagData(varInListEntity.getTags() != null ? varInListEntity.getTags().getVal() : null,
                    classifyItem.getRedpackage() != null, false);
            ImageView phoneIV = holder.getView(R.id.iv_phone);
            final String mobile = varInListEntity.getMobile().getVal();
            if (StringUtils.isEmpty(mobile)) {
                // INVISIBLE rather than GONE, so the icon's space stays and the card keeps the
                // same layout with or without a number.
                phoneIV.setVisibility(View.INVISIBLE);
            } else {
                phoneIV.setVisibility(View.VISIBLE);
            }
            // The listener is set even when the icon is hidden, so it checks the number again
            // before calling.
            phoneIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A user who is not logged in is sent to the login screen, and no dialog is
                    // shown.
                    if (!UserManager.getInstance().isLogin()) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        if (!StringUtils.isEmpty(mobile)) {
                            if (phoneHelper == null) {
                                phoneHelper = new PhoneCallDialog(context);
                            }
                            phoneHelper.showPhone(mobile);
                        }
                    }
                }
            });

            holder.setText(R.id.tv_location, varInListEntity.getAddress().getVal());
            TextView tvSetTop = holder.getView(R.id.tv_set_top);
            if (classifyItem.isTop_effective()) {
                tvSetTop.setVisibility(View.VISIBLE);
            } else {
                tvSetTop.setVisibility(View.INVISIBLE);
            }
            ImageView ivDone = holder.getView(R.id.iv_done);
            if (classifyItem.getDone() == 1) {
                ivDone.setVisibility(View.VISIBLE);
            } else {
                ivDone.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap does nothing when the item has no link; if it has one, the item's
                    // direct target is opened.
                    if (!StringUtils.isEmpty(classifyItem.getLink())) {
                        // A repeat tap that AppUtils.isFastClick flags is dropped before anything
                        // opens or changes.
                        if (AppUtils.isFastClick()) {
                            return;
                        }
                        AppUtils.openDirect(context, classifyItem.getDirect(), false);
                        clicked = true;
                        // Posts the item's info id on the app bus so that other screens can mark
                        // the same listing as clicked.
                        MyApplication.getBus().post(new ClassifyItemClickEvent(classifyItem.getInfo_id()));
                        // Greys the title at once; the rebind requested next keeps it grey because
                        // clicked is now true.
                        holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_8e8e8e));
                        notifyItemChanged(position);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // A recycled card must not keep the previous item's title, markers or listeners.
            holder.setText(R.id.tv_content, "");
            holder.setText(R.id.tv_location, "");
            holder.getView(R.id.tv_set_top).setVisibility(View.INVISIBLE);
            holder.getView(R.id.iv_done).setVisibility(View.GONE);
            holder.getView(R.id.iv_phone).setOnClickListener(null);
            holder.itemView.setOnClickListener(null);
        }
    }
}
