/*
 * Shows one native ad slot in the info flow. The first bind always starts a load. Later binds
 * refill an empty container from the ad view cached on the entity, or load again when there is no
 * cached view or it fails GdtAdUtil's check. The load callbacks keep that cache current, put the
 * ready view into the holder's container, clear it on close and tell the OnAdRemoveListener, and
 * report clicks. Exposures are reported through reportExposure.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app20757.R;
import com.pelmevex.app20757.base.module.QfModuleAdapter;
import com.pelmevex.app20757.entity.GdtAdEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import shared.ad.gdt.callback.AdLoadCallback;
import shared.app.core.util.GdtAdUtil;
import shared.app.core.util.StatisticsUtil;

public class InfoFlowGdtAdapter extends QfModuleAdapter<GdtAdEntity, InfoFlowGdtAdapter.GdtAdViewHolder> {
    public LayoutInflater inflater;
    public Context context;
    /**
     * Created once in the constructor, so every onCreateLayoutHelper call returns this same
     * helper.
     */
    public LayoutHelper state;
    public GdtAdEntity entity;
    public String source;
    public boolean firstBind;
    /**
     * May be null; onClose checks it before calling it.
     */
    public OnAdRemoveListener removeListener;
    /**
     * Passed back unchanged to onRemove, next to the holder position.
     */
    public int index;

    public InfoFlowGdtAdapter(Context context, GdtAdEntity entity, String source, int index, OnAdRemoveListener removeListener) {
        this.context = context;
        this.state = new LinearLayoutHelper();
        this.entity = entity;
        this.source = source;
        this.firstBind = true;
        this.removeListener = removeListener;
        this.index = index;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type for this module; the adapter has only ever one row.
        return 501;
    }

    @Override
    public GdtAdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GdtAdViewHolder(inflater.inflate(R.layout.item_gdt, parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return state;
    }

    @Override
    public GdtAdEntity getEntity() {
        return this.entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void bindData(@NonNull GdtAdViewHolder holder, int position, int index) {

        // firstBind belongs to the adapter, not to the holder, so only the very first bind of this
        // adapter skips the cache path.
        if (firstBind) {
            firstBind = false;
            loadAd(holder);
        } else {
            // A container that still holds views is left as it is, so rebinding a holder that
            // still shows its ad starts no new load.
            if (holder.container.getChildCount() <= 0) {
                // 容器为空：没有缓存的广告视图时重新加载，否则复用缓存的视图
                if (entity.getViewGroup() == null) {
                    loadAd(holder);
                } else {
                    // If the cached view fails this check, a new load is started.
                    if (GdtAdUtil.isAdViewValid(entity.getViewGroup())) {
                        ViewGroup viewGroup = entity.getViewGroup();
                        // A view can have only one parent, and addView throws if the cached view
                        // is still attached to another holder's container, so it is detached from
                        // there first.
                        if (viewGroup.getParent() != null) {
                            ViewGroup parent = (ViewGroup) viewGroup.getParent();
                            if (parent != null) {
                                // removeAllViews empties that old container completely, not just
                                // the ad view.
                                parent.removeAllViews();
                            }
                        }
                        holder.container.addView(viewGroup);
                    } else {
                        loadAd(holder);
                    }
                }
            }
        }
    }

    @Override
    public boolean reportExposure(GdtAdViewHolder holder, GdtAdEntity entity) {
        // Reports by ad id and source with an empty third value, then returns true.
        StatisticsUtil.reportGdtAdExposure(entity.getAndroid_ad_id(), source, "");
        return true;
    }

    public final void loadAd(@NonNull GdtAdViewHolder holder) {
        GdtAdUtil.loadNativeAd(context, entity.getAndroid_ad_id(), new AdLoadCallback() {
            @Override
            public void onAdLoaded(ViewGroup viewGroup) {

                // Caching the group on the entity is what lets later binds reuse it without a new
                // load.
                entity.setViewGroup(viewGroup);
                if (holder.container.getChildCount() > 0) {
                    holder.container.removeAllViews();
                }
            }

            @Override
            public void onAdViewReady(View nativeExpressAD) {
                // The view passed here is what actually appears in the slot.
                holder.container.addView(nativeExpressAD);
            }

            @Override
            public void onClose() {
                // Clearing the cache makes the next bind of this slot start a fresh load.
                entity.setViewGroup(null);
                holder.container.removeAllViews();
                if (removeListener != null) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the holder's
                    // position is not known at that moment.
                    removeListener.onRemove(holder.getAdapterPosition(), index);
                }

            }

            @Override
            public void onAdClicked() {
                // A click is reported twice: once as a general ad click with the ad type, then
                // through the GDT-specific call.
                StatisticsUtil.reportAdClick(context, entity.getAd_type(), source, String.valueOf(entity.getAndroid_ad_id()));
                StatisticsUtil.reportGdtAdClick(entity.getAndroid_ad_id(), source, "");
            }
        });
    }

    public static class GdtAdViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout container;

        public GdtAdViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.fl_container);
        }

        @Override
        public void finalize() throws Throwable {
            super.finalize();
        }

    }

    /**
     * Told when the user closes the ad, with the holder position and the index given to the
     * constructor.
     */
    public interface OnAdRemoveListener {
        void onRemove(int position, int index);
    }
}
