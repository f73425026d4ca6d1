/*
 * Shows the caller's list of liked users with a footer row that doubles as the load-more trigger.
 * The caller fills the shared list and reports footer states through setFooterState. The adapter
 * talks back only by messaging the handler, which has to answer message 1103 by fetching the next
 * page and then setting the footer to the outcome.
 */
package com.pelmevex.app20757.activity.My.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.entity.my.MyLikeEntity;
import com.qianfanyun.qfui.recycleview.adapter.BaseViewHolder;

import java.util.List;

/**
 * The users of a like list, then a footer (view type 1203) in the screen's footer state: 1103
 * loading, 1104 more to load, 1105 no more, 1106 failed. Tapping the footer when more can be
 * loaded, or after a failure, sends 1103 to the handler to load the next page.
 */
public class MyLikeStrangerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Item and footer view types; onCreateViewHolder picks the layout by them.
     */
    private static final int TYPE_ITEM = 1202;
    private static final int TYPE_FOOTER = 1203;

    private final Context context;
    private final List<MyLikeEntity.MyLikeData> list;
    private final Handler handler;
    /**
     * Starts at 1103, so a fresh list shows the progress bar.
     */
    private int footerState = 1103;

    public MyLikeStrangerAdapter(Context context, List<MyLikeEntity.MyLikeData> list, Handler handler) {
        this.context = context;
        // The list is kept by reference, so items the caller adds appear once it calls a notify
        // method.
        this.list = list;
        this.handler = handler;
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        // The count includes the footer, which always sits at list.size().
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_ITEM ? R.layout.item_my_like : R.layout.item_footer;
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            MyLikeEntity.MyLikeData data = list.get(position);
            holder.setText(R.id.tv_name, data.getUsername());
            holder.setText(R.id.tv_time, data.getTime());
            return;
        }
        holder.setVisible(R.id.pro_footer, footerState == 1103);
        holder.setVisible(R.id.tv_footer_loadmore, footerState == 1104);
        holder.setVisible(R.id.tv_footer_nomore, footerState == 1105);
        holder.setVisible(R.id.tv_footer_again, footerState == 1106);
        // The listener is set on every bind and reads footerState when tapped, so it acts on the
        // current state rather than the one at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (footerState == 1104 || footerState == 1106) {
                // Switching to 1103 first stops repeat taps from sending a second request, since
                // 1103 fails the check above.
                setFooterState(1103);
                handler.sendEmptyMessage(1103);
            }
        });
    }
}
