/*
 * Shows the gifts of one page in a RecyclerView. Each bind resets the recycled cell and fills in
 * its cover, name and price. A click makes the cell's gift the pick in GiftSelectionManager. The
 * listener registered for the gift's gid then lifts and highlights the chosen cell, shows its
 * popularity, pulses its cover, and resets any other cell. The AnimatorSet stored in the item
 * view's tag marks the current bind, so listeners left over from earlier binds of a reused holder
 * do nothing.
 */
package com.pelmevex.app20757.wedgit.dialog.gift;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app20757.entity.gift.GiftDialogEntity;

import com.wangjing.utilslibrary.DensityUtil;

import lib.base.core.util.config.AppConfig;
import common.lib.app.widget.dialog.gift.GiftSelectionManager;

import java.util.ArrayList;
import java.util.List;

public class GiftItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public Context context;
    /**
     * The constructor replaces this list; a null list passed in makes getItemCount throw.
     */
    public List<GiftDialogEntity> gifts = new ArrayList<>();

    public GiftItemAdapter(Context context, List<GiftDialogEntity> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        final GiftDialogEntity gift = gifts.get(position);
        // A reused holder still carries the pulse from its previous gift, so that animator is
        // cancelled before the cell is reset.
        Object previousAnimator = holder.itemView.getTag(R.id.ll_gift);
        if (previousAnimator instanceof AnimatorSet) {
            ((AnimatorSet) previousAnimator).cancel();
        }
        // Scale, lift, highlight and popularity label are all reset, because the previous
        // selection state of a recycled cell would otherwise show on a new gift.
        holder.getView(R.id.sdv_gift).setScaleX(1.0f);
        holder.getView(R.id.sdv_gift).setScaleY(1.0f);
        holder.getView(R.id.ll_gift).setTranslationY(0);
        holder.setVisible(R.id.bg_selected, false);
        holder.setVisible(R.id.tv_popularity, false);
        holder.setImageUrl(R.id.sdv_gift, gift.getCover());
        holder.setText(R.id.tv_gift_name, gift.getName());
        // Price text depends on type. Type 0 gets a fixed label. Type 1 gets gold plus the
        // configured gold name, so 10 gold shows as "10" followed by that name. Type 2 gets cash
        // plus a currency suffix. Any other type leaves the text from the holder's previous bind.
        if (gift.getType() == 0) {
            holder.setText(R.id.tv_gift_price, "免费");
        } else if (gift.getType() == 1) {
            holder.setText(R.id.tv_gift_price, (gift.getGold() + AppConfig.getInstance().getGoldName()));
        } else if (gift.getType() == 2) {
            holder.setText(R.id.tv_gift_price, (gift.getCash() + "元"));
        }
        // Pulsing scale animation while the gift is selected
        final ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(holder.getView(R.id.sdv_gift), "scaleX", 1.0f, 1.1f, 1.0f);
        // -1 repeats endlessly, so the pulse runs until cancelled by a deselection, a clear or the
        // next bind.
        scaleXAnimator.setRepeatCount(-1);
        final ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(holder.getView(R.id.sdv_gift), "scaleY", 1.0f, 1.1f, 1.0f);
        scaleYAnimator.setRepeatCount(-1);
        final AnimatorSet animatorSet = new AnimatorSet();
        // The set's duration applies to both children: each grows 1.0→1.1→1.0 over 2000 ms.
        animatorSet.setDuration(2000);
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        // This tag is both what the next bind cancels and the token the listeners check to know
        // they are still current.
        holder.itemView.setTag(R.id.ll_gift, animatorSet);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftSelectionManager.getInstance().select(gift);
            }
        });
        GiftSelectionManager.getInstance().addListener(gift.getGid(), new GiftSelectionManager.GiftSelectionListener() {
            @Override
            public void onSelected(GiftDialogEntity entity) {
                // After the holder is rebound the tag holds a newer animator, so this older
                // listener returns without touching the cell.
                if (holder.itemView.getTag(R.id.ll_gift) != animatorSet) {
                    return;
                }
                // A null entity, or one with another gid, counts as deselection for this cell.
                if (entity != null && entity.getGid() == gift.getGid()) {
                    holder.setVisible(R.id.bg_selected, true);
                    if (gift.getHot() != 0) {
                        holder.setVisible(R.id.tv_popularity, true);
                        // A positive value gets an explicit plus sign, so hot 5 shows "+5" after
                        // the popularity text. A negative value carries its own minus, so -3 shows
                        // "-3".
                        if (gift.getHot() > 0) {
                            holder.setText(R.id.tv_popularity, (context.getString(R.string.popularity) + "+" + gift.getHot()));
                        } else {
                            holder.setText(R.id.tv_popularity, (context.getString(R.string.popularity) + gift.getHot()));
                        }
                        // With the label shown the cell lifts 12dp, and without it 7dp, presumably
                        // leaving room for the label.
                        holder.getView(R.id.ll_gift).setTranslationY(-DensityUtil.dp2px(context, 12));
                    } else {
                        holder.setVisible(R.id.tv_popularity, false);
                        holder.getView(R.id.ll_gift).setTranslationY(-DensityUtil.dp2px(context, 7));
                    }
                    animatorSet.start();
                } else {
                    holder.getView(R.id.ll_gift).setTranslationY(0);
                    holder.setVisible(R.id.bg_selected, false);
                    holder.setVisible(R.id.tv_popularity, false);
                    animatorSet.cancel();
                }
            }

            @Override
            public void onCleared() {
                // The same stale-bind check applies, so clearing only resets cells whose bind is
                // still current.
                if (holder.itemView.getTag(R.id.ll_gift) != animatorSet) {
                    return;
                }
                holder.getView(R.id.ll_gift).setTranslationY(0);
                holder.setVisible(R.id.bg_selected, false);
                holder.setVisible(R.id.tv_popularity, false);
                animatorSet.cancel();
            }
        });
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The cell is inflated with the parent for layout params but not attached, since
        // RecyclerView attaches it itself.
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_send_gift, viewGroup, false);
        BaseViewHolder holder = new BaseViewHolder(contentView);
        return holder;
    }
}
