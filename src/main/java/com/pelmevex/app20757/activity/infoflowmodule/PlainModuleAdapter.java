/*
 * Base for modules drawn as a single RecyclerView row. A subclass supplies module(), and bindData
 * turns the result into a configured ClassicModuleTopView plus one inflated line per item, each
 * opening its link on tap. Every subclass shares the item_info_flow_plain layout, and the view
 * type given to the constructor is what the row reports. The static module factory builds results
 * for subclasses, and bindRow is public so other code can fill a line the same way.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app20757.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app20757.base.module.QfModuleAdapter;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowModuleEntity;

import lib.app.common.util.AppUtils;
import lib.image.loader.ImageLoader;
import shared.app.core.module.infoflow.topview.config.ModuleTopConfig;

/**
 * A module shown plainly in one row: its title row, then one line per item (image, title, text);
 * tapping an item opens its link, with need_login in force.
 */
public abstract class PlainModuleAdapter<T> extends QfModuleAdapter<T, BaseView> {

    protected final Context context;
    protected final T entity;
    /**
     * Returned for every position; with one row per adapter it is that row's only type.
     */
    private final int viewType;

    protected PlainModuleAdapter(Context context, T entity, int viewType) {
        this.context = context;
        this.entity = entity;
        this.viewType = viewType;
    }

    /** The title row and the items that the module shows. */
    protected abstract InfoFlowModuleEntity module();

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        // Always one row: all items are drawn inside it as child views of ll_items, not as
        // separate RecyclerView rows.
        return 1;
    }

    @Override
    public T getEntity() {
        return entity;
    }

    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_plain, parent, false));
    }

    @Override
    public void bindData(@NonNull BaseView holder, int position, int offsetTotal) {
        // module() runs on every bind, so subclasses that build lists create fresh ones each time.
        InfoFlowModuleEntity module = module();
        ClassicModuleTopView topView = holder.getView(R.id.top);
        topView.setConfig(new ModuleTopConfig.Builder().setTitle(module.title).setShowTitle(module.show_title)
                .setDescStatus(module.desc_status).setDescContent(module.desc_content).setDirect(module.direct).build());
        LinearLayout rows = holder.getView(R.id.ll_items);
        // The holder may come from an earlier bind, so old lines are removed first; without this,
        // lines would pile up on each rebind.
        rows.removeAllViews();
        if (module.items != null) {
            for (InfoFlowModuleEntity.ItemEntity item : module.items) {
                View row = LayoutInflater.from(context).inflate(R.layout.item_info_flow_plain_row, rows, false);
                bindRow(row, item);
                rows.addView(row);
            }
        }
    }

    /** Fills one item's line and opens its link on a tap. */
    public static void bindRow(View row, final InfoFlowModuleEntity.ItemEntity item) {
        ((TextView) row.findViewById(R.id.tv_row_title)).setText(item.title);
        TextView desc = row.findViewById(R.id.tv_row_desc);
        desc.setText(item.desc);
        // Null or empty text hides the line, so items built with a null text leave no empty gap.
        desc.setVisibility(item.desc == null || item.desc.isEmpty() ? View.GONE : View.VISIBLE);
        ImageView image = row.findViewById(R.id.iv_row_image);
        // The image is hidden when the icon is null or empty.
        image.setVisibility(item.icon == null || item.icon.isEmpty() ? View.GONE : View.VISIBLE);
        ImageLoader.load(image, item.icon);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's context is used, so the static helper needs no adapter
                // context.
                AppUtils.jumpByDirect(v.getContext(), item.direct, item.need_login);
            }
        });
    }

    /** A module made of the given title row and items. */
    protected static InfoFlowModuleEntity module(String title, int showTitle, int descStatus, String descContent, String direct,
                                                 java.util.List<InfoFlowModuleEntity.ItemEntity> items) {
        // The items list is stored by reference, not copied, so the caller's list is the one
        // bindData iterates.
        InfoFlowModuleEntity module = new InfoFlowModuleEntity();
        module.title = title;
        module.show_title = showTitle;
        module.desc_status = descStatus;
        module.desc_content = descContent;
        module.direct = direct;
        module.items = items;
        return module;
    }
}
