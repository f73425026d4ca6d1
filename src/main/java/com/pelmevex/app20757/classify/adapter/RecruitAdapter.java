/*
 * Binds one job-listing card showing the position, the pay, the tags, the company, the pinned and
 * done markers and the operate time. It is a single-row module built from item_classify_recruit
 * and shown in a linear layout, reading every value from the one entity given at construction. A
 * tap opens the listing, sets the adapter's clicked flag, posts a click event with the item's info
 * id, and greys the position text. The clicked flag stays on the adapter, so the grey lasts across
 * rebinds.
 */
package com.pelmevex.app20757.classify.adapter;

import android.content.Context;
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
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import lib.base.app.event.classify.ClassifyItemClickEvent;
import lib.app.common.util.AppUtils;
import lib.common.util.StringUtils;

public class RecruitAdapter extends QfModuleAdapter<ClassifyItemEntity,BaseViewHolder> {

    private Context context;
    private ClassifyItemEntity classifyItem;
    /**
     * Set by a tap on the card; it keeps the position text grey on later binds even if the entity
     * is not marked clicked.
     */
    private boolean clicked = false;

    public RecruitAdapter(Context context, ClassifyItemEntity item) {
        this.context = context;
        this.classifyItem = item;
    }

    @Override
    public int getItemCount() {
        // Exactly one card: the entity given at construction.
        return 1;
    }

    @Override
    public int getItemViewType(int i) {
        // Its own type: rows of other layouts (HouseKeepAdapter's 316) may share the pool.
        return 317;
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
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_classify_recruit, parent,
                false);
        return new BaseViewHolder(rootView);
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position, int itemCount) {
        try {
            VarInListEntity varInListEntity = classifyItem.getVarInList();
            holder.setText(R.id.tv_position, varInListEntity.getPosition().getVal());
            // Grey marks a listing already opened here or stored as clicked on the entity.
            if (clicked || classifyItem.isClicked()) {
                holder.setTextColor(R.id.tv_position, ContextCompat.getColor(context, R.color.color_8e8e8e));
            } else {
                holder.setTextColor(R.id.tv_position, ContextCompat.getColor(context, R.color.color_333333));
            }
            // An empty pay value shows the negotiable-pay string instead of a blank.
            if (StringUtils.isEmpty(varInListEntity.getPayment().getVal())) {
                holder.setText(R.id.tv_price, context.getResources().getString(R.string.discuss_personally));
            } else {
                holder.setText(R.id.tv_price, varInListEntity.getPayment().getVal());
            }
            UserLevelLayout userLevelLayout = holder.getView(R.id.ull_tag);
            // Null tags are passed on as null; the second argument is true only when the item has
            // a redpackage.
            userLevelLayout.setTagData(varInListEntity.getTags() != null ? varInListEntity.getTags().getVal() : null, classifyItem.getRedpackage() != null, false);
            holder.setText(R.id.tv_company, varInListEntity.getCompany().getVal());
            TextView setTop = holder.getView(R.id.tv_set_top);
            if (classifyItem.isTop_effective()) {
                setTop.setVisibility(View.VISIBLE);
            } else {
                // Unlike the phone card, the pinned marker here is GONE, so its space collapses
                // when the item is not pinned.
                setTop.setVisibility(View.GONE);
            }
            holder.setText(R.id.tv_time, classifyItem.getOperate_time());
            ImageView ivDone = holder.getView(R.id.iv_done);
            // The done marker shows only when done is exactly 1.
            if (classifyItem.getDone() == 1) {
                ivDone.setVisibility(View.VISIBLE);
            } else {
                ivDone.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no link the tap does nothing; with a link, the item's direct target is
                    // opened.
                    if (!StringUtils.isEmpty(classifyItem.getLink())) {
                        // A repeat tap that AppUtils.isFastClick flags is ignored.
                        if (AppUtils.isFastClick()) {
                            return;
                        }
                        AppUtils.openDirect(context, classifyItem.getDirect(), false);
                        clicked = true;
                        MyApplication.getBus().post(new ClassifyItemClickEvent(classifyItem.getInfo_id()));
                        // Greys the position at once; the rebind from notifyItemChanged keeps it
                        // grey because clicked is now true.
                        holder.setTextColor(R.id.tv_position, ContextCompat.getColor(context, R.color.color_8e8e8e));
                        notifyItemChanged(position);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // The tap is set last: a failed binding must not leave the previous item's.
            holder.itemView.setOnClickListener(null);
        }
    }
}
