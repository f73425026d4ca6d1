/*
 * Feeds a RecyclerView with cash detail rows followed by one footer row. The adapter owns its
 * list: setData replaces it, addData appends a page, and setFooterState redraws only the footer
 * with one of CashDetailActivity's state constants. The footer always sits at the last position,
 * so the count and view types come from the list size plus one.
 */
package com.pelmevex.app20757.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.My.gift.CashDetailActivity;
import com.qianfanyun.base.entity.gift.GiftCashDetailEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/** The cash detail rows, then a footer showing CashDetailActivity's footer state. */
public class CashDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private final Context context;
    private final List<GiftCashDetailEntity.DataEntity.CashDetailData> list = new ArrayList<>();
    /**
     * Starts in the loading state, so the footer shows a progress bar until the screen reports
     * otherwise.
     */
    private int footerState = CashDetailActivity.Type_loading_Progress;

    public CashDetailAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GiftCashDetailEntity.DataEntity.CashDetailData> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<GiftCashDetailEntity.DataEntity.CashDetailData> data) {
        // The old size is where the new rows begin: 10 rows plus 5 new ones inserts 5 items at 10,
        // and the footer moves from 10 to 15.
        int start = list.size();
        list.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer is the last position, so only that row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // One more than the data for the footer, so an empty list still shows the footer at
        // position 0.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_ITEM ? R.layout.item_cash_detail : R.layout.item_footer;
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            // Only positions below list.size() reach this branch, so the lookup stays in range.
            GiftCashDetailEntity.DataEntity.CashDetailData data = list.get(position);
            holder.setText(R.id.tv_title, data.getTitle());
            holder.setText(R.id.tv_time, data.getTime());
            holder.setText(R.id.tv_num, data.getNum());
            return;
        }
        // The progress bar shows for both loading and load-more states, and the load-more text is
        // hidden in every state below, so this footer never offers a tap-to-load prompt.
        holder.setVisible(R.id.pro_footer, footerState == CashDetailActivity.Type_loading_Progress
                || footerState == CashDetailActivity.Type_Load_More);
        holder.setVisible(R.id.tv_footer_nomore, footerState == CashDetailActivity.Type_No_More);
        holder.setVisible(R.id.tv_footer_again, footerState == CashDetailActivity.Type_Request_Failed);
        holder.setVisible(R.id.tv_footer_loadmore, false);
    }
}
