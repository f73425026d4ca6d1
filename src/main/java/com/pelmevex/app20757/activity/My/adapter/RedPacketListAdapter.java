/*
 * Lists red packets followed by one footer row that reflects loading state. Items live in
 * redPacketList and are bound by RedPacketListViewHolder. The footer is always the last position
 * and is drawn by bindFooter from footerState. Callers feed data with setData or addData, change
 * the footer with setFooterState, and patch single rows by envelope id with updateStatus or
 * replaceEntry. The constructor's handler receives the footer's retry message.
 */
package com.pelmevex.app20757.activity.My.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.qianfanyun.base.entity.my.RedPacketListEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RedPacketListAdapter extends RecyclerView.Adapter{

    private static int TYPE_ITEM   = 0x01;
    private static int TYPE_FOOTER = 0x02;

    private Context     context;
    private Handler     handler;
    /**
     * Starts at 1104, the state that shows only the load-more text.
     */
    private int         footerState    = 1104;
    public List<RedPacketListEntity.RedPacketEntity> redPacketList = new ArrayList<>();

    public RedPacketListAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * 数据追加
     */
    public void addData(List<RedPacketListEntity.RedPacketEntity> list) {
        int temp = redPacketList.size();
        redPacketList.addAll(list);
        // Only the appended range is announced, starting at the old size; for example, with 10
        // items and 5 added, positions 10 to 14 are inserted and the footer moves from 10 to 15.
        // The list must be non-null.
        notifyItemRangeInserted(temp, list.size());
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still has one row.
        return redPacketList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; every earlier position maps one-to-one onto
        // redPacketList.
        if (position == getItemCount() - 1)
            return TYPE_FOOTER;
        else
            return TYPE_ITEM;
    }

    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Only the footer row is rebound, and it picks up the new state in onBindViewHolder.
        notifyItemChanged(getItemCount() - 1);
    }

    public void bindFooter(BaseViewHolder holder, int tag, final Handler handler) {
        ProgressBar pb = (ProgressBar) holder.getView(R.id.pro_footer);
        TextView noMoreTV = (TextView) holder.getView(R.id.tv_footer_nomore);
        TextView againTV = (TextView) holder.getView(R.id.tv_footer_again);
        TextView loadMoreTV = (TextView) holder.getView(R.id.tv_footer_loadmore);
        LinearLayout footerLayout = (LinearLayout) holder.getView(R.id.ll_footer);
        footerLayout.setBackgroundColor(Color.WHITE);
        // Each listed state sets all four footer views, so a recycled footer never keeps
        // visibilities from an earlier state. An unknown tag changes nothing but the background.
        switch (tag) {
            case 1103:// 加载更多
                pb.setVisibility(View.VISIBLE);
                loadMoreTV.setVisibility(View.GONE);
                noMoreTV.setVisibility(View.GONE);
                againTV.setVisibility(View.GONE);
                break;
            case 1104:
                // 1104 shows just the load-more text, with no spinner.
                pb.setVisibility(View.GONE);
                loadMoreTV.setVisibility(View.VISIBLE);
                noMoreTV.setVisibility(View.GONE);
                againTV.setVisibility(View.GONE);
                break;
            case 1105:// 加载无更多数据
                loadMoreTV.setVisibility(View.GONE);
                pb.setVisibility(View.GONE);
                noMoreTV.setVisibility(View.VISIBLE);
                againTV.setVisibility(View.GONE);
                break;
            case 1106:// 加载失败
                loadMoreTV.setVisibility(View.GONE);
                pb.setVisibility(View.GONE);
                noMoreTV.setVisibility(View.GONE);
                againTV.setVisibility(View.VISIBLE);
                // The retry text posts 1103 to the handler, the same value that puts the footer
                // into its spinner state. The listener is set again on each bind, so it captures
                // the current handler.
                againTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handler.sendEmptyMessage(1103);
                    }
                });
                break;
            case 1107:
                // 1107 hides every footer view, leaving only the white background.
                loadMoreTV.setVisibility(View.GONE);
                pb.setVisibility(View.GONE);
                noMoreTV.setVisibility(View.GONE);
                againTV.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 更新status
     */
    public void updateStatus(int id, int status) {
        for (int i = 0; i < redPacketList.size(); i++) {
            RedPacketListEntity.RedPacketEntity item = redPacketList.get(i);
            // Only the first row with this id is changed in place and rebound; an unknown id is
            // ignored.
            if (item.getUser_envelope_id() == id) {
                item.setStatus(status);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 更新item
     */
    public void replaceEntry(RedPacketListEntity.RedPacketEntity item) {
        for (int i = 0; i < redPacketList.size(); i++) {
            if (redPacketList.get(i).getUser_envelope_id() == item.getUser_envelope_id()) {
                // Unlike updateStatus, this swaps the whole entity object, so every field drawn by
                // bindEnvelope is refreshed; only the first match is replaced.
                redPacketList.set(i, item);
                notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Item positions index straight into redPacketList because the footer is the only extra
        // row and sits after them.
        if (getItemViewType(position) == TYPE_ITEM) {
            RedPacketListViewHolder itemHolder = (RedPacketListViewHolder) holder;
            itemHolder.bindEnvelope(context, redPacketList.get(position));
        } else {
            // Footer holders are plain BaseViewHolders from onCreateViewHolder, which matches this
            // cast.
            bindFooter((BaseViewHolder) holder, footerState, handler);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than TYPE_ITEM gets the footer layout.
        if (viewType == TYPE_ITEM) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_red_packet, parent, false);
            return new RedPacketListViewHolder(itemView, context);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            return new BaseViewHolder(itemView);
        }
    }

    /**
     * 列表数据
     */
    public void setData(List<RedPacketListEntity.RedPacketEntity> list) {
        redPacketList.clear();
        redPacketList.addAll(list);
        // A full refresh, so the footer is also rebound with the current footerState.
        notifyDataSetChanged();
    }
}
