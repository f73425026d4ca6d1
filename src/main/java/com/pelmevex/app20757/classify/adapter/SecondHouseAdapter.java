/*
 * Binds one classified listing as a single-row list module. The entity given at construction is
 * shown in the item_classify_price layout with its title, address, price, tags, first image,
 * category badge, pin or time label and done mark. Tapping the row, when the entity has a link,
 * opens the entity's direct target, greys the title, posts an ItemSelectedEvent on the app bus and
 * records the click. The clicked flag is shared between the click listener and later bindings, so
 * the grey title survives a rebind.
 */
package com.pelmevex.app20757.classify.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelmevex.app20757.MyApplication;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app20757.base.module.QfModuleAdapter;
import com.pelmevex.app20757.classify.entity.ClassifyItemEntity;
import com.pelmevex.app20757.classify.entity.VarInListEntity;
import com.pelmevex.app20757.wedgit.UserLevelLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import shared.ui.list.animation.BaseAnimation;
import shared.ui.list.animation.effects.AlphaInAnimation;
import lib.common.util.StringUtils;
import shared.app.core.event.classify.ItemSelectedEvent;
import shared.app.core.util.JumpUtils;
import shared.app.core.util.StatisticsUtil;
import lib.base.app.widget.drawable.TagDrawable;

public class SecondHouseAdapter extends QfModuleAdapter<ClassifyItemEntity, BaseViewHolder> {
    private Context        context;
    private ClassifyItemEntity entity;
    /**
     * Set by this adapter's click listener and never cleared. Together with entity.isClicked() it
     * decides whether the title is drawn grey.
     */
    private boolean            clicked = false;

    public SecondHouseAdapter(Context context, ClassifyItemEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same fixed view type, its own: rows of other layouts (HouseKeepAdapter's
        // 316) may share the pool. onCreateViewHolder ignores viewType and always inflates
        // item_classify_price.
        return 318;
    }

    @Override
    public int getItemCount() {
        // The module renders exactly one row, built from the single entity, so there is no list to
        // index into.
        return 1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // passed only so the layout params from the XML are applied.
        view = LayoutInflater.from(context).inflate(R.layout.item_classify_price, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public BaseAnimation getAnimation() {
        return new AlphaInAnimation();
    }

    @Override
    public ClassifyItemEntity getModuleData() {
        return entity;
    }

    @Override
    public void bindData(@NonNull final BaseViewHolder holder, final int position, final int index) {
        try {
            // When there is no var-in-list data, the title, location, price, tags and image are
            // not bound at all. Only the category badge, label, done mark and click handler below
            // are set.
            VarInListEntity varInList = entity.getVarInList();
            if (varInList != null) {
                holder.setText(R.id.tv_content, varInList.getTitle().getVal());
                // Either flag greys the title: clicked covers taps made through this adapter
                // instance, and entity.isClicked() covers state carried by the entity.
                if (clicked || entity.isClicked()) {
                    holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_8e8e8e));
                } else {
                    holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_333333));
                }
                holder.setText(R.id.tv_location, varInList.getAddress().getVal());
                holder.setText(R.id.tv_price, varInList.getPrice().getVal());
                UserLevelLayout userLayout = holder.getView(R.id.userLayout);
                // The tag strip shows only for a non-null, non-empty tag list. INVISIBLE rather
                // than GONE keeps its space in the layout. The second setTags argument is true
                // only when the entity's red-package value is non-null.
                if (varInList.getTags() != null && varInList.getTags().getVal().size() > 0) {
                    userLayout.setVisibility(View.VISIBLE);
                    userLayout.setTags(varInList.getTags().getVal(), entity.getRedpackage() != null, false);
                } else {
                    userLayout.setVisibility(View.INVISIBLE);
                }

                SimpleDraweeView image = holder.getView(R.id.smv_image);
                // Only the first image is used. The image is cleared when there is no image
                // list, the list is empty, or the first URL is empty.
                if (varInList.getImages() != null && varInList.getImages().getVal().size() > 0 && !StringUtils.isEmpty(varInList.getImages().getVal().get(0).getUrl())) {
                    image.setImageURI(varInList.getImages().getVal().get(0).getUrl());
                } else {
                    // A null URI is set so a recycled row does not keep the previous listing's
                    // picture.
                    image.setImageURI((String) null);
                }
            }
            // A non-empty category name becomes a badge: white text on the theme's main color,
            // bounded to its intrinsic size and set as the background of iv_tag. Otherwise iv_tag
            // is GONE.
            if (!StringUtils.isEmpty(entity.getCategory().getName())) {
                holder.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
                TagDrawable tagDrawable = new TagDrawable(context, entity.getCategory().getName(), Color.WHITE, ConfigHelper.getColorMainInt(context), true);
                tagDrawable.setBounds(0, 0, tagDrawable.getIntrinsicWidth(), tagDrawable.getIntrinsicHeight());
                holder.getView(R.id.iv_tag).setBackgroundDrawable(tagDrawable);
            } else {
                holder.getView(R.id.iv_tag).setVisibility(View.GONE);
            }
            TextView tv_set_top = holder.getView(R.id.tv_set_top);
            // Pinned wins over time. A pinned entity shows the fixed pin label in orange;
            // otherwise a non-empty operate time is shown in grey. In the last case the text is
            // cleared so a recycled row shows nothing.
            if (entity.isTop_effective()) {
                tv_set_top.setText("置顶");
                tv_set_top.setTextColor(context.getResources().getColor(R.color.color_ffa103));
            } else if (!StringUtils.isEmpty(entity.getOperate_time())) {
                tv_set_top.setText(entity.getOperate_time());
                tv_set_top.setTextColor(context.getResources().getColor(R.color.color_999999));
            } else {
                tv_set_top.setText("");
            }
            ImageView iv_img = holder.getView(R.id.iv_done);
            // Only done == 1 shows the mark; 0 or any other value hides it.
            if (entity.getDone() == 1) {
                iv_img.setVisibility(View.VISIBLE);
            } else {
                iv_img.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing unless the link is non-empty, and JumpUtils.isFastClick()
                    // drops repeat taps. The target actually opened is entity.getDirect().
                    if (!StringUtils.isEmpty(entity.getLink())) {
                        if (JumpUtils.isFastClick()) {
                            return;
                        }
                        JumpUtils.openLink(context, entity.getDirect(), false);
                        // clicked is set before notifyItemChanged so the rebind that follows keeps
                        // the title grey. The direct setTextColor call greys it at once, without
                        // waiting for that rebind.
                        clicked = true;
                        MyApplication.getBus().post(new ItemSelectedEvent(entity.getInfo_id()));
                        holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.color_8e8e8e));
                        notifyItemChanged(position);
                        // The click is recorded with this module's position, the entity's info id
                        // twice, and the index passed into bindData.
                        StatisticsUtil.recordClick(getModulePosition(), entity.getInfo_id(), index, entity.getInfo_id());
                    }
                }
            });
        } catch (Exception e) {
            // Any exception thrown while binding is printed here and does not propagate out of
            // bindData.
            e.printStackTrace();
            // The tap is set last: a failed binding must not leave the previous item's.
            holder.itemView.setOnClickListener(null);
        }
    }
}
