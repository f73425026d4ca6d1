/*
 * Shows forum theme categories as labels whose style follows each TypesBean's own selected flag,
 * and reports taps by position to the listener. The adapter never changes that flag. A caller that
 * changes the selection on a tap must update the beans and notify the adapter, so that
 * onBindViewHolder restyles the labels.
 */
package com.pelmevex.app20757.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.wedgit.labelLayout.SingleLabelTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;

import java.util.List;

public class ThemeClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private List<TypesBean> types;
    private Context context;
    private OnThemeClickListener listener;

    public ThemeClassifyAdapter(Context context, List<TypesBean> types) {
        this.context = context;
        this.types = types;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public void setListener(OnThemeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ThemeViewHolder viewHolder = (ThemeViewHolder) holder;
        final TypesBean bean = types.get(position);
        // Both branches set the color and the background because a recycled holder keeps the style
        // of its last row. Selected labels use the app's main theme color from ConfigHelper.
        if (bean.isSelect()) {
            viewHolder.getLabel().setTextColor(ConfigHelper.getColorMainInt(context));
            viewHolder.getLabel().setBackgroundResource(R.drawable.label_selected_themecolor);
        } else {
            viewHolder.getLabel().setTextColor(context.getResources().getColor(R.color.label_unselected));
            viewHolder.getLabel().setBackgroundResource(R.drawable.label_unselected);
        }

        viewHolder.getLabel().setText(bean.getTypename());
        // The size is set on every bind as 15 in scaled pixels, the unit
        // TextView.setTextSize(float) uses.
        viewHolder.getLabel().setTextSize(15);
        viewHolder.getLabel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before a tap, because it is called directly.
                listener.onItemClick(v, position);
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so the item's XML layout params apply.
        View view = inflater.inflate(R.layout.item_theme, parent, false);
        return new ThemeViewHolder(view);
    }


    public static class ThemeViewHolder extends RecyclerView.ViewHolder {
        private SingleLabelTextView label;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.ltv_theme);
        }

        public SingleLabelTextView getLabel() {
            return label;
        }
    }

    public interface OnThemeClickListener {
        public void onItemClick(View view, int position);
    }
}
