package com.alibaba.android.vlayout;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for vlayout's DelegateAdapter (vlayout is not served): one RecyclerView adapter that
 * shows the rows of its sub-adapters one after another. Creating, binding and the attach, detach
 * and recycle events go to the sub-adapter that owns the row; a change a sub-adapter notifies is
 * passed on at its place in the whole list.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final VirtualLayoutManager layoutManager;
    /** With consistent item types the sub-adapters' own view types are used, so equal types share holders. */
    private final boolean hasConsistItemType;
    private final List<Adapter> subAdapters = new ArrayList<>();
    private final Map<Adapter, RecyclerView.AdapterDataObserver> observers = new HashMap<>();
    /** Global view type -> the sub-adapter that reported it and the sub-adapter's own type. */
    private final SparseArray<Adapter> typeOwners = new SparseArray<>();
    private final SparseArray<Integer> typeLocal = new SparseArray<>();
    private final Map<String, Integer> uniqueTypes = new HashMap<>();

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        this(layoutManager, false);
    }

    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.layoutManager = layoutManager;
        this.hasConsistItemType = hasConsistItemType;
    }

    /** Replaces the sub-adapters; their layout helpers go to the layout manager. */
    public void setAdapters(List<Adapter> adapters) {
        clear();
        List<LayoutHelper> helpers = new ArrayList<>();
        if (adapters != null) {
            for (final Adapter adapter : adapters) {
                subAdapters.add(adapter);
                helpers.add(adapter.onCreateLayoutHelper());
                RecyclerView.AdapterDataObserver observer = new SubObserver(adapter);
                observers.put(adapter, observer);
                adapter.registerAdapterDataObserver(observer);
            }
        }
        if (layoutManager != null) {
            layoutManager.setLayoutHelpers(helpers);
        }
    }

    /** Takes one sub-adapter out and redraws. */
    public void removeAdapter(Adapter adapter) {
        List<Adapter> rest = new ArrayList<>(subAdapters);
        rest.remove(adapter);
        setAdapters(rest);
        notifyDataSetChanged();
    }

    /** Drops every sub-adapter. */
    public void clear() {
        for (Map.Entry<Adapter, RecyclerView.AdapterDataObserver> e : observers.entrySet()) {
            e.getKey().unregisterAdapterDataObserver(e.getValue());
        }
        observers.clear();
        subAdapters.clear();
    }

    public int getAdaptersCount() {
        return subAdapters.size();
    }

    /** The sub-adapter showing the row at position, or null. */
    public Adapter findAdapterByPosition(int position) {
        int start = 0;
        for (Adapter adapter : subAdapters) {
            int count = adapter.getItemCount();
            if (position < start + count) {
                return adapter;
            }
            start += count;
        }
        return null;
    }

    /** The first row of the sub-adapter in the whole list, or -1 when it is not shown. */
    public int findOffsetPosition(Adapter target) {
        int start = 0;
        for (Adapter adapter : subAdapters) {
            if (adapter == target) {
                return start;
            }
            start += adapter.getItemCount();
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : subAdapters) {
            count += adapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Adapter adapter = findAdapterByPosition(position);
        if (adapter == null) {
            return RecyclerView.INVALID_TYPE;
        }
        int local = adapter.getItemViewType(position - findOffsetPosition(adapter));
        int type = local;
        if (!hasConsistItemType) {
            String key = System.identityHashCode(adapter) + ":" + local;
            Integer unique = uniqueTypes.get(key);
            if (unique == null) {
                unique = uniqueTypes.size() + 1;
                uniqueTypes.put(key, unique);
            }
            type = unique;
        }
        typeOwners.put(type, adapter);
        typeLocal.put(type, local);
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Adapter adapter = typeOwners.get(viewType);
        if (adapter == null) {
            throw new IllegalStateException("No sub-adapter reports view type " + viewType);
        }
        return adapter.onCreateViewHolder(parent, typeLocal.get(viewType));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Adapter adapter = findAdapterByPosition(position);
        if (adapter == null) {
            return;
        }
        int local = position - findOffsetPosition(adapter);
        adapter.onBindViewHolder(holder, local);
        adapter.onBindViewHolderWithOffset(holder, local, position);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        Adapter adapter = typeOwners.get(holder.getItemViewType());
        if (adapter != null) {
            adapter.onViewAttachedToWindow(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        Adapter adapter = typeOwners.get(holder.getItemViewType());
        if (adapter != null) {
            adapter.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        Adapter adapter = typeOwners.get(holder.getItemViewType());
        if (adapter != null) {
            adapter.onViewRecycled(holder);
        }
    }

    /** Passes a sub-adapter's change on at its place in the whole list. */
    private class SubObserver extends RecyclerView.AdapterDataObserver {
        private final Adapter adapter;

        SubObserver(Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            int offset = findOffsetPosition(adapter);
            if (offset < 0) {
                return;
            }
            notifyItemRangeChanged(offset + positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    }

    /**
     * A sub-adapter: a RecyclerView adapter with its own layout helper. Besides the plain bind it
     * is told each row's position in the whole list.
     */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

        public abstract LayoutHelper onCreateLayoutHelper();

        /** offsetTotal is the row's position in the whole list. */
        protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        }
    }
}
