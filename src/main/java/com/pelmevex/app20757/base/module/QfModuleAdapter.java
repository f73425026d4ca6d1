package com.pelmevex.app20757.base.module;

import android.animation.Animator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import shared.ui.list.animation.BaseAnimation;

/**
 * One module of an info-flow: a sub-adapter of the feed's DelegateAdapter holding one module's
 * data (T). Module adapters override one of several shapes of each hook, and this base calls
 * whichever they override: the layout helper (createLayoutHelper / getLayoutHelper), the data
 * (getData / getModuleData / getEntity / getItems / getItem) and the bind
 * (onBindViewHolder(holder, position, offset) / bindData(holder, position, offset)).
 */
public abstract class QfModuleAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {

    /** The module's divider line style, as the server sends it. */
    private int line;
    /** Set once reportExposure reports the module shown. */
    private boolean exposed;
    /** The module's place in its feed, as the statistics report it. */
    private int modulePosition;

    public int getModulePosition() {
        return modulePosition;
    }

    public void setModulePosition(int modulePosition) {
        this.modulePosition = modulePosition;
    }

    /** How the module's rows come in when shown; null: they just show. */
    public BaseAnimation getAnimation() {
        return null;
    }

    public QfModuleAdapter setLine(int line) {
        this.line = line;
        return this;
    }

    public int getLine() {
        return line;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return createLayoutHelper();
    }

    public LayoutHelper createLayoutHelper() {
        return getLayoutHelper();
    }

    public LayoutHelper getLayoutHelper() {
        return new LinearLayoutHelper();
    }

    public T getData() {
        return getModuleData();
    }

    public T getModuleData() {
        return getEntity();
    }

    public T getEntity() {
        return getItems();
    }

    public T getItems() {
        return getItem();
    }

    public T getItem() {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
    }

    @Override
    protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        onBindViewHolder(holder, position, offsetTotal);
    }

    /** offsetTotal is the row's position in the whole feed. */
    public void onBindViewHolder(@NonNull VH holder, int position, int offsetTotal) {
        bindData(holder, position, offsetTotal);
    }

    public void bindData(@NonNull VH holder, int position, int offsetTotal) {
    }

    /** Reports the module shown; true once reported, so it is reported once. */
    public boolean reportExposure(VH holder, T data) {
        return false;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        if (!exposed) {
            exposed = reportExposure(holder, getData());
        }
        if (getAnimation() != null) {
            for (Animator animator : getAnimation().getAnimators(holder.itemView)) {
                animator.start();
            }
        }
    }
}
