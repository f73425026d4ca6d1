/*
 * Builds a RecyclerView adapter on top of the vlayout DelegateAdapter that turns a server-supplied
 * list of module items into module adapters, mostly one per item, and adds one footer row that
 * shows the paging state. Items arrive through setItems, addItems, setDataEntity or addDataEntity,
 * which pass items one by one through addItem into createAdapter. There the item's numeric type
 * picks an entity class to parse its JSON data into and a module adapter to build. After the loop,
 * refreshAdapters copies the public adapters list into the delegate and notifyDataSetChanged
 * redraws. The adapters list is the shared state: some module adapters receive this object and the
 * list itself, and the ad-removal and countdown listeners delete entries from it and call update.
 * The footer's look depends on footerState, set by setFooterState or updateLoadState and read when
 * the footer row is bound, and taps on the footer report a state code to the
 * OnFooterClickListener.
 */
package com.pelmevex.app20757.base.module;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.infoflowmodule.AbovePictureAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.ContentGridAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.ContentListAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.EventCalendarAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.HeadlineAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowBaiduInfoAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowBannerAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowBigPicBannerAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowCardAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowCountDownAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowFriendRecommendAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowFriendRecommendEmptyAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowGoodsAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowHotVideoAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowIconEntranceAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowMakeFriendAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowMasterAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowNoImageAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowOneImageAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowPaiHotAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowPicNavigationAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowPictureMixAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowPictureMixGridAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowPictureSlipAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowPraiseAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowRollNoticeAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowSectionRecommendAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowSmallPicCardAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowSpecialFootAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowSpecialTopAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowTasksAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowTextGridAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowThreeImageAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowTopicRecommendAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowTxtEntranceAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowViewpagerAdMainAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowViewpagerAdPaiAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.InfoFlowWeatherAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.LeftPictureAdapter;
import com.pelmevex.app20757.activity.infoflowmodule.TextTopicAdapter;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app20757.entity.BaiduInfolEntity;
import com.pelmevex.app20757.entity.GdtAdEntity;
import com.pelmevex.app20757.entity.infoflowmodule.AbovePictureEntiy;
import com.pelmevex.app20757.entity.infoflowmodule.ContentListEntiy;
import com.pelmevex.app20757.entity.infoflowmodule.EventCalendarEntiy;
import com.pelmevex.app20757.entity.infoflowmodule.HeadlineBannerEntiy;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowBigPicBannerEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowCardEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowCountDownEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowFriendRecommendEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowGoodsEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowHotVideoEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowMakeFriendEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowMasterEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowPaiHotEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowPicNavigationEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowPictureSlipEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowPraiseEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowRollNoticeEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowSectionRecommendEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowSmallPicCardEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowSpecialEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowTasksEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowTextGridEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowTopicRecommendEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowTxtEntranceEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowWeatherEntity;
import com.pelmevex.app20757.entity.infoflowmodule.TextTopicEntiy;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleItemBaseData;
import com.pelmevex.app20757.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app20757.entity.weather.HomeWeatherEntity;

import lib.common.text.TextUtil;
import lib.app.base.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract, so each page uses a subclass. A subclass can return false from needCommonAdapter to
 * skip the built-in modules and override addExtraSingleData to build its own. The footer row is
 * present whatever the modules hold.
 */
public abstract class BaseQfDelegateAdapter extends DelegateAdapter {
    /**
     * Color resource id for the footer background, not a color value. -1 means unset, and the
     * footer binding then leaves the inflated background alone.
     */
    public int backgroundColorRes = -1;
    /**
     * Receives footer taps as state codes: 1106, 1109, 1108 or 1105. While null, taps on the
     * footer do nothing.
     */
    public OnFooterClickListener clickListener;
    /**
     * When set, each module row bound afterwards gets a long-click handler that forwards to it.
     * While null, rows get no handler from this class.
     */
    public OnItemLongClickListener longClickListener;

    /**
     * Handed to each ad module built for type 501 so that the module can ask for its own removal.
     * It is created once in the constructor and reused by every such module.
     */
    public InfoFlowGdtAdapter.OnAdRemoveListener gdtRemoveListener;
    /**
     * Shared pool passed to the modules that hold nested lists. createAdapter raises the
     * per-view-type limits on it before building those modules.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Custom text for the no-more footer state. Null or empty keeps the text the layout or an
     * earlier bind put there.
     */
    public String noMoreText;

    public BaseQfDelegateAdapter(Context context, RecyclerView.RecycledViewPool viewPool, VirtualLayoutManager layoutManager) {
        // The second argument is vlayout's hasConsistItemType flag. View types from module
        // adapters are used as they are, so the footer type 9999 must differ from every module's
        // view type.
        super(layoutManager, true);

        // Both context fields hold the same object. getContext and the footer inflation read
        // context.
        this.context = context;
        this.mContext = context;
        this.recycledViewPool = viewPool;
        // Removal listener: it removes the ad adapter at position and, when extraCount is
        // positive, the one adapter right after it. It then pushes the edited list to the
        // delegate.
        gdtRemoveListener = new InfoFlowGdtAdapter.OnAdRemoveListener() {
            @Override
            public void onRemove(int position, int extraCount) {
                // also drop the adapter that follows the ad
                if (extraCount > 0) {
                    // The later index goes first, so removing it does not shift the ad's own
                    // index. For example, position 3 with extraCount 1 removes index 4, then index
                    // 3. Any extraCount above zero removes just one extra adapter.
                    adapters.remove(position + 1);
                }
                adapters.remove(position);
                // Editing adapters alone does not change what the delegate shows. update re-copies
                // the list and redraws.
                update();
            }
        };
    }

    /**
     * Empties the list only. The delegate keeps showing the old modules until refreshAdapters,
     * update or a later add runs.
     */
    public void clearAdapters() {
        adapters.clear();
    }

    /**
     * Appends modules for the given items and then shows them. Null data adds nothing but still
     * refreshes and redraws.
     */
    public void addItems(List<ModuleItemEntity> data) {
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                addItem(data.get(i));
            }
        }
        // All adapters are built first and pushed to the delegate once, so a batch of items costs
        // one refresh and one full redraw rather than one per item.
        refreshAdapters(adapters);
        notifyDataSetChanged();
    }

    /**
     * Replaces the modules. Clearing before addItems means the single refresh inside it sees only
     * the new items.
     */
    public void setItems(List<ModuleItemEntity> data) {
        adapters.clear();
        addItems(data);
    }

    /**
     * Rebuilds the delegate's adapter set from the given list. The list is copied, so later edits
     * to it need another call here before they show.
     */
    public void refreshAdapters(List<QfModuleAdapter> adapters) {
        // Drops the delegate's current sub-adapters so that setAdapters starts from nothing and
        // nothing is shown twice.
        clear();
        // A List<QfModuleAdapter> cannot be passed where a List<Adapter> is wanted, since Java
        // generics are invariant. The items are therefore copied into a new list of the base type.
        List<Adapter> newAdapters = new ArrayList<>();
        newAdapters.addAll(adapters);
        setAdapters(newAdapters);
    }

    @Override
    public int getItemCount() {
        // One row more than the modules provide, for the footer. For example, modules totalling 10
        // rows give 11, with the footer at position 10.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer in every state, including the hidden 1107 state, where
        // all its views are gone but the row still exists.
        if (position == getItemCount() - 1) {
            // footer view type
            return 9999;
        }
        // Every other row keeps the view type its module adapter reports through the delegate.
        return super.getItemViewType(position);
    }

    /**
     * Gate read by createAdapter before the built-in switch; it just forwards to
     * needCommonAdapter.
     */
    public boolean isEnabled() {
        return needCommonAdapter();
    }

    /** Whether the built-in modules are built; the pages with modules of their own only say no. */
    public boolean needCommonAdapter() {
        return true;
    }

    /**
     * Takes a resource id; the color is resolved from it each time the footer is bound.
     */
    public void setBackgroundColorRes(int resId) {
        backgroundColorRes = resId;
    }

    /**
     * Stores the state that the next footer bind will read. The footer row itself is not notified
     * here.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Only the last module adapter is told to redraw. With no modules nothing is notified, and
        // the new state shows the next time the footer is bound.
        if (adapters.size() > 0) {
            adapters.get(adapters.size() - 1).notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List<Object> payloads) {
        // Footer rows are bound here from footerState; every other row is handed to the delegate.
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;

            // Each known state makes at most one footer view visible and hides the rest. An
            // unknown code matches no case and changes nothing, so the views keep whatever the
            // last bind set.
            switch (getFooterState()) {
                case 1103: // loading
                    viewHolder.progressBar.setVisibility(View.VISIBLE);

                    viewHolder.tvAgain.setVisibility(View.GONE);
                    viewHolder.tvNoMore.setVisibility(View.GONE);
                    viewHolder.tvLoadMore.setVisibility(View.GONE);
                    viewHolder.emptyLayout.setVisibility(View.GONE);
                    viewHolder.tvLoadAll.setVisibility(View.GONE);
                    break;
                case 1106: // error, tap to retry
                    viewHolder.tvAgain.setVisibility(View.VISIBLE);

                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.tvNoMore.setVisibility(View.GONE);
                    viewHolder.tvLoadMore.setVisibility(View.GONE);
                    viewHolder.emptyLayout.setVisibility(View.GONE);
                    viewHolder.tvLoadAll.setVisibility(View.GONE);
                    break;
                case 1109: // load all
                    viewHolder.tvLoadAll.setVisibility(View.VISIBLE);

                    viewHolder.emptyLayout.setVisibility(View.GONE);
                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.tvAgain.setVisibility(View.GONE);
                    viewHolder.tvNoMore.setVisibility(View.GONE);
                    viewHolder.tvLoadMore.setVisibility(View.GONE);
                    break;
                case 1104: // load more
                    viewHolder.tvLoadMore.setVisibility(View.VISIBLE);

                    viewHolder.emptyLayout.setVisibility(View.GONE);
                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.tvAgain.setVisibility(View.GONE);
                    viewHolder.tvNoMore.setVisibility(View.GONE);
                    viewHolder.tvLoadAll.setVisibility(View.GONE);
                    break;
                case 1105: // no more data
                    viewHolder.tvNoMore.setVisibility(View.VISIBLE);
                    // The text is replaced only when noMoreText is non-empty. Otherwise the
                    // layout's text stays, or any text an earlier bind set.
                    if (!TextUtils.isEmpty(noMoreText))
                        viewHolder.tvNoMore.setText(noMoreText);

                    viewHolder.emptyLayout.setVisibility(View.GONE);
                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.tvAgain.setVisibility(View.GONE);
                    viewHolder.tvLoadMore.setVisibility(View.GONE);
                    viewHolder.tvLoadAll.setVisibility(View.GONE);
                    break;
                case 1107: // hidden
                    viewHolder.emptyLayout.setVisibility(View.GONE);
                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.tvAgain.setVisibility(View.GONE);
                    viewHolder.tvNoMore.setVisibility(View.GONE);
                    viewHolder.tvLoadMore.setVisibility(View.GONE);
                    viewHolder.tvLoadAll.setVisibility(View.GONE);
                    break;
                case 1108: // empty view
                    viewHolder.emptyLayout.setVisibility(View.VISIBLE);
                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.tvAgain.setVisibility(View.GONE);
                    viewHolder.tvNoMore.setVisibility(View.GONE);
                    viewHolder.tvLoadMore.setVisibility(View.GONE);
                    viewHolder.tvLoadAll.setVisibility(View.GONE);
                    break;

            }
            // Click listeners are set again on every bind and read clickListener at tap time, so a
            // listener set after binding still gets the taps. Each view reports the state it
            // stands for. The progress bar and load-more views get no listener here.
            viewHolder.tvAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null)
                        clickListener.onFooterClick(1106);
                }
            });
            viewHolder.tvLoadAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null)
                        clickListener.onFooterClick(1109);
                }
            });
            viewHolder.emptyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null)
                        clickListener.onFooterClick(1108);
                }
            });
            viewHolder.tvNoMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null)
                        clickListener.onFooterClick(1105);
                }
            });
            // Set only when a resource was given. With -1 the inflated background stays.
            if (backgroundColorRes != -1)
                viewHolder.rootLayout.setBackgroundColor(context.getResources().getColor(backgroundColorRes));
        } else {
            // The delegate finds the module adapter that owns this position and binds through it.
            // The payloads list is not passed on.
            super.onBindViewHolder(holder, position);
            // The handler is set on each bind and returns true, so the long click is consumed and
            // goes no further.
            if (longClickListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        longClickListener.onItemLongClick(adapters.get(position), position);
                        return true;
                    }
                });
            }
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the footer is inflated here. Any other view type goes to the delegate, which asks
        // the module adapter that registered it.
        if (viewType == 9999) {
            View itemView = LayoutInflater.from(context)
                    .inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(itemView);
        }
        return super.onCreateViewHolder(parent, viewType);

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The footer holder was created here and belongs to no module adapter, so the delegate's
        // dispatch is skipped for it.
        if (holder instanceof FooterViewHolder) {
            return;
        }
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterViewHolder) {
            return;
        }
        // Errors thrown while dispatching a detach to a module adapter are printed and dropped, so
        // a detach cannot crash the list.
        try {
            super.onViewDetachedFromWindow(holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Footer holders skip the delegate for the same reason as in onViewAttachedToWindow.
        if (holder instanceof FooterViewHolder) {
            return;
        }
        super.onViewRecycled(holder);
    }

    /**
     * 刷新界面
     */
    public void update() {
        // Re-copies adapters into the delegate and redraws everything. Call it after any direct
        // edit of the list.
        refreshAdapters(adapters);
        notifyDataSetChanged();
    }

    /**
     * Appends one page of modules: head items first, then feed items, each in list order, then one
     * refresh and one redraw.
     */
    public void addDataEntity(ModuleDataEntity.DataEntity dataEntity) {

        List<ModuleItemEntity> top = dataEntity.getTop();
        List<ModuleItemEntity> head = dataEntity.getHead();
        List<ModuleItemEntity> feed = dataEntity.getFeed();

        if (top != null && top.size() > 0) {
            ModuleItemEntity moduleItemEntity = top.get(0);
        }

        // A null head or feed list is skipped; an empty one adds nothing.
        if (head != null) {
            for (int i = 0; i < head.size(); i++) {
                addItem(head.get(i));
            }
        }

        if (feed != null) {
            for (int i = 0; i < feed.size(); i++) {
                addItem(feed.get(i));
            }
        }
        // Pushed once after both loops, so head and feed modules appear together.
        refreshAdapters(adapters);
        notifyDataSetChanged();

    }

    /**
     * Replaces the modules with one page. Clearing first makes the refresh inside addDataEntity
     * show only this page.
     */
    public void setDataEntity(ModuleDataEntity.DataEntity dataEntity) {
        adapters.clear();
        addDataEntity(dataEntity);
    }

    /**
     * Whether the footer is in the load-more state.
     */
    public boolean isLoadMoreState() {
        // 1104 is the state updateLoadState sets when a page returned feed items.
        return footerState == 1104;
    }

    public int getFooterState() {
        return footerState;
    }

    /**
     * Returns the live list, not a copy. Edits to it need update or refreshAdapters before they
     * show.
     */
    public List<QfModuleAdapter> getAdapters() {
        return adapters;
    }


    /**
     * Ordered list of module adapters and the source that refreshAdapters copies into the
     * delegate. It is public and is also handed to the modules built for types 101, 112 and 114,
     * so it can change outside this class.
     */
    public List<QfModuleAdapter> adapters = new ArrayList<>();
    /**
     * Starts at 1107, the hidden state, so the footer shows nothing until a state is set.
     */
    public int footerState = 1107;
    public Context context;
    public Context mContext;

    /**
     * Builds the module adapter for one item and adds it to the given list.
     */
    public void createAdapter(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {
        // A null item builds nothing and also skips the subclass hook.
        if (moduleItemEntity != null) {
            // When needCommonAdapter returns false, the switch is skipped, but appendAdapters
            // below still runs. This lets a subclass build every module itself.
            if (isEnabled()) {
            // The item type picks the entity class and the module adapter, and an unknown type
            // falls to default and builds nothing. In most cases a null parse result, from missing
            // data or data that is not a JSON object, also skips the module.
            switch (moduleItemEntity.getType()) {
                case 201:
                    // parseEntity returns null for null data or for data that is not a JSONObject.
                    InfoFlowIconEntranceEntity iconEntranceEntity = parseEntity(moduleItemEntity.getData(), InfoFlowIconEntranceEntity.class);
                    if (iconEntranceEntity != null) {
                        // Modules with nested lists share recycledViewPool. Each raises the
                        // recycle limit for its inner view type before it is built, so later rows
                        // can reuse more inner views. For example, type 1000 may keep 30 here.
                        recycledViewPool.setMaxRecycledViews(1000, 30);
                        QfModuleAdapter adapter = new InfoFlowIconEntranceAdapter(context, iconEntranceEntity, recycledViewPool);
                        // Copies the item's line value onto the module. Almost every case does
                        // this; only the special module below sets fixed values.
                        adapter.setLine(moduleItemEntity.getLine());
                        adapters.add(adapter);
                    }
                    break;
                case 205:
                    InfoFlowTxtEntranceEntity txtEntranceEntity = parseEntity(moduleItemEntity.getData(), InfoFlowTxtEntranceEntity.class);
                    // The module needs at least three items. With fewer items, or a null list,
                    // nothing is built.
                    if (txtEntranceEntity != null && txtEntranceEntity.getItems() != null && txtEntranceEntity.getItems().size() >= 3) {
                        InfoFlowTxtEntranceAdapter adapter = new InfoFlowTxtEntranceAdapter(context, txtEntranceEntity);
                        adapter.setLine(moduleItemEntity.getLine());
                        adapters.add(adapter);
                    }
                    break;
                case 206:
                    InfoFlowRollNoticeEntity rollNoticeEntity = parseEntity(moduleItemEntity.getData(), InfoFlowRollNoticeEntity.class);
                    if (rollNoticeEntity != null) {
                        InfoFlowRollNoticeAdapter adapter = new InfoFlowRollNoticeAdapter(context, rollNoticeEntity);
                        adapter.setLine(moduleItemEntity.getLine());
                        adapters.add(adapter);
                    }
                    break;
                case 202:
                    InfoFlowPictureSlipEntity flowPictureSlipEntity = parseEntity(moduleItemEntity.getData(), InfoFlowPictureSlipEntity.class);
                    if (flowPictureSlipEntity != null) {
                        // Limits on the shared pool are per view type, so setting one here leaves
                        // the others' limits as they were.
                        recycledViewPool.setMaxRecycledViews(1001, 100);
                        InfoFlowPictureSlipAdapter adapter = new InfoFlowPictureSlipAdapter(context, flowPictureSlipEntity, recycledViewPool);
                        adapter.setLine(moduleItemEntity.getLine());
                        adapters.add(adapter);
                    }
                    break;
                case 203:
                    InfoFlowPictureMixEntity flowPictureMixEntity = parseEntity(moduleItemEntity.getData(), InfoFlowPictureMixEntity.class);
                    // At least three items are required here as well, or the module is not built.
                    if (flowPictureMixEntity != null && flowPictureMixEntity.getItems() != null && flowPictureMixEntity.getItems().size() >= 3) {
                        InfoFlowPictureMixAdapter adapter = new InfoFlowPictureMixAdapter(context, flowPictureMixEntity);
                        adapter.setLine(moduleItemEntity.getLine());
                        adapters.add(adapter);
                    }
                    break;
                case 204:
                    InfoFlowCardEntity flowCardEntity = parseEntity(moduleItemEntity.getData(), InfoFlowCardEntity.class);
                    if (flowCardEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1002, 5);
                        InfoFlowCardAdapter adapter = new InfoFlowCardAdapter(context, flowCardEntity, recycledViewPool);
                        adapter.setLine(moduleItemEntity.getLine());
                        adapters.add(adapter);
                    }
                    break;
                case 207:
                    InfoFlowWeatherEntity weatherEntity = parseEntity(moduleItemEntity.getData(), InfoFlowWeatherEntity.class);
                    if (weatherEntity != null) {
                        QfModuleAdapter adapter = new InfoFlowWeatherAdapter(context, weatherEntity);
                        adapter.setLine(moduleItemEntity.getLine());
                        adapters.add(adapter);
                    }
                    break;
                case 210:
                    // Parsed through a TypeReference so that the generic item type survives
                    // erasure. The data is serialized and re-read rather than cast, so it does not
                    // go through parseEntity's JSONObject check.
                    ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean> pictureMixGridData = JSON.parseObject(JSON.toJSONString(moduleItemEntity.getData()),
                            new TypeReference<ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean>>() {});
                    if (pictureMixGridData != null) {
                        QfModuleAdapter pictureMixGridAdapter = new InfoFlowPictureMixGridAdapter(context, pictureMixGridData);
                        pictureMixGridAdapter.setLine(moduleItemEntity.getLine());
                        adapters.add(pictureMixGridAdapter);
                    }
                    break;
                case 101:
                    InfoFlowViewPagerAdEntity infoFlowViewPagerAdEntity = parseEntity(moduleItemEntity.getData(), InfoFlowViewPagerAdEntity.class);
                    // Built only when the pager has at least one item.
                    if (infoFlowViewPagerAdEntity != null && infoFlowViewPagerAdEntity.getItems().size() > 0) {
                        // The entity's own type picks the layout: 1, 4 or 5 build the main pager,
                        // and 2 or 3 build the other one. Any other value builds nothing for this
                        // item.
                        if (infoFlowViewPagerAdEntity.getType() == 1 || infoFlowViewPagerAdEntity.getType() == 4 || infoFlowViewPagerAdEntity.getType() == 5) {
                            // Receives this adapter and the adapters list, so it can reach and
                            // edit the module list.
                            InfoFlowViewpagerAdMainAdapter infoFlowViewpagerAdMainAdapter = new InfoFlowViewpagerAdMainAdapter(context, infoFlowViewPagerAdEntity, this, this.adapters);
                            infoFlowViewpagerAdMainAdapter.setLine(moduleItemEntity.getLine());
                            adapters.add(infoFlowViewpagerAdMainAdapter);
                        } else if (infoFlowViewPagerAdEntity.getType() == 2 || infoFlowViewPagerAdEntity.getType() == 3) {

                            // The item width is the screen width divided by 3.3023, truncated to
                            // an int. For example, 1080 px gives 327.
                            InfoFlowViewpagerAdPaiAdapter infoFlowViewpagerAdPaiAdapter = new InfoFlowViewpagerAdPaiAdapter(context, infoFlowViewPagerAdEntity, (int) (AppUtil.getScreenWidth(context) / 3.3023), this, this.adapters);
                            infoFlowViewpagerAdPaiAdapter.setLine(moduleItemEntity.getLine());
                            adapters.add(infoFlowViewpagerAdPaiAdapter);
                        }
                    }
                    break;
                case 109:
                    InfoFlowListEntity  leftPictureEntity = parseEntity(moduleItemEntity.getData(), InfoFlowListEntity.class);
                    if (leftPictureEntity != null) {
                        QfModuleAdapter infoFlowAdapter = new LeftPictureAdapter(context, leftPictureEntity);
                        infoFlowAdapter.setLine(moduleItemEntity.getLine());
                        adapters.add(infoFlowAdapter);
                    }
                    break;
                case 114:
                    InfoFlowListEntity bannerEntity = parseEntity(moduleItemEntity.getData(), InfoFlowListEntity.class);
                    if (bannerEntity != null) {
                        QfModuleAdapter infoFlowAdapter = new InfoFlowBannerAdapter(context, bannerEntity, this, this.adapters, null);
                        infoFlowAdapter.setLine(moduleItemEntity.getLine());
                        this.adapters.add(infoFlowAdapter);
                    }
                    break;
                case 112:
                    InfoFlowListEntity  onePictureEntity = parseEntity(moduleItemEntity.getData(), InfoFlowListEntity.class);
                    if (onePictureEntity != null) {
                        // Like the banner and pager modules, this one receives this adapter and
                        // the list.
                        QfModuleAdapter infoFlowAdapter = new InfoFlowOneImageAdapter(context, onePictureEntity, this, adapters);
                        infoFlowAdapter.setLine(moduleItemEntity.getLine());
                        adapters.add(infoFlowAdapter);
                    }
                    break;
                case 111:
                    InfoFlowListEntity  noPictureEntity = parseEntity(moduleItemEntity.getData(), InfoFlowListEntity.class);
                    if (noPictureEntity != null) {
                        QfModuleAdapter infoFlowAdapter = new InfoFlowNoImageAdapter(context, noPictureEntity);
                        infoFlowAdapter.setLine(moduleItemEntity.getLine());
                        adapters.add(infoFlowAdapter);
                    }
                    break;
                case 113:
                    InfoFlowListEntity  threePictureEntity = parseEntity(moduleItemEntity.getData(), InfoFlowListEntity.class);
                    if (threePictureEntity != null) {
                        QfModuleAdapter infoFlowAdapter = new InfoFlowThreeImageAdapter(context, threePictureEntity);
                        infoFlowAdapter.setLine(moduleItemEntity.getLine());
                        adapters.add(infoFlowAdapter);
                    }
                    break;
                case 211:
                    InfoFlowMasterEntity masterEntity = parseEntity(moduleItemEntity.getData(), InfoFlowMasterEntity.class);
                    if (masterEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1003, 5);
                        InfoFlowMasterAdapter adapter = new InfoFlowMasterAdapter(context, masterEntity, recycledViewPool);
                        adapter.setLine(moduleItemEntity.getLine());
                        adapters.add(adapter);
                    }
                    break;
                case 212:
                    InfoFlowTopicRecommendEntity topicRecommendEntity = parseEntity(moduleItemEntity.getData(), InfoFlowTopicRecommendEntity.class);
                    if (topicRecommendEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1004, 5);
                        InfoFlowTopicRecommendAdapter adapter = new InfoFlowTopicRecommendAdapter(context, topicRecommendEntity, recycledViewPool);
                        adapter.setLine(moduleItemEntity.getLine());
                        adapters.add(adapter);
                    }
                    break;
                case 213:
                    InfoFlowPaiHotEntity paiHotEntity = parseEntity(moduleItemEntity.getData(), InfoFlowPaiHotEntity.class);
                    if (paiHotEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1011, 10);
                        InfoFlowPaiHotAdapter infoFlowPaiHotAdapter = new InfoFlowPaiHotAdapter(context, paiHotEntity, recycledViewPool);
                        infoFlowPaiHotAdapter.setLine(moduleItemEntity.getLine());
                        adapters.add(infoFlowPaiHotAdapter);
                    }
                    break;
                case 214:
                    InfoFlowSectionRecommendEntity sectionRecommendEntity = parseEntity(moduleItemEntity.getData(), InfoFlowSectionRecommendEntity.class);
                    // Needs at least three items before the pool limit is raised and the module is
                    // built.
                    if (sectionRecommendEntity != null && sectionRecommendEntity.getItems() != null && sectionRecommendEntity.getItems().size() >= 3) {
                        recycledViewPool.setMaxRecycledViews(1005, 7);
                        InfoFlowSectionRecommendAdapter adapter = new InfoFlowSectionRecommendAdapter(context, sectionRecommendEntity, recycledViewPool);
                        adapter.setLine(moduleItemEntity.getLine());
                        adapters.add(adapter);
                    }
                    break;
                case 215:
                    InfoFlowGoodsEntity tagProductEntity = parseEntity(moduleItemEntity.getData(), InfoFlowGoodsEntity.class);
                    if (tagProductEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1006, 7);
                        InfoFlowGoodsAdapter infoFlowProductAdapter = new InfoFlowGoodsAdapter(context, tagProductEntity, recycledViewPool);
                        infoFlowProductAdapter.setLine(moduleItemEntity.getLine());
                        adapters.add(infoFlowProductAdapter);
                    }
                    break;
                case 216:
                    InfoFlowTasksEntity infoFlowTasksEntity = parseEntity(moduleItemEntity.getData(), InfoFlowTasksEntity.class);
                    if (infoFlowTasksEntity != null) {
                        InfoFlowTasksAdapter infoFlowTasksAdapter = new InfoFlowTasksAdapter(context, infoFlowTasksEntity);
                        infoFlowTasksAdapter.setLine(moduleItemEntity.getLine());
                        adapters.add(infoFlowTasksAdapter);
                    }
                    break;
                case 115:
                    InfoFlowSpecialEntity infoFlowSpecialEntity = parseEntity(moduleItemEntity.getData(), InfoFlowSpecialEntity.class);
                    if (infoFlowSpecialEntity != null) {
                        InfoFlowSpecialTopAdapter infoFlowSpecialTopAdapter = new InfoFlowSpecialTopAdapter(context, infoFlowSpecialEntity);
                        infoFlowSpecialTopAdapter.setLine(1);
                        adapters.add(infoFlowSpecialTopAdapter);
                        // add each item of the special module between its top and foot
                        for (int i = 0; i < infoFlowSpecialEntity.getItems().size(); i++) {
                            // Each inner item goes through addItem, so it is parsed and built by
                            // this same switch and lands between the top and the foot. An inner
                            // item of type 115 would nest again the same way.
                            addItem(infoFlowSpecialEntity.getItems().get(i));
                        }
                        InfoFlowSpecialFootAdapter infoFlowSpecialFootAdapter = new InfoFlowSpecialFootAdapter(context, infoFlowSpecialEntity);
                        infoFlowSpecialFootAdapter.setLine(3);
                        adapters.add(infoFlowSpecialFootAdapter);
                    }
                    break;
                case 217:
                    TextTopicEntiy textTopicEntiy = parseEntity(moduleItemEntity.getData(), TextTopicEntiy.class);
                    if (textTopicEntiy != null) {
                        recycledViewPool.setMaxRecycledViews(1026, 5);
                        TextTopicAdapter textTopicAdapter = new TextTopicAdapter(context, textTopicEntiy, recycledViewPool);
                        textTopicAdapter.setLine(moduleItemEntity.getLine());
                        adapters.add(textTopicAdapter);
                    }
                    break;
                case 218:
                    InfoFlowMakeFriendEntity infoFlowMakeFriendEntity = parseEntity(moduleItemEntity.getData(), InfoFlowMakeFriendEntity.class);
                    if (infoFlowMakeFriendEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1033, 100);
                        InfoFlowMakeFriendAdapter infoFlowMakeFriendAdapter = new InfoFlowMakeFriendAdapter(context, infoFlowMakeFriendEntity, recycledViewPool);
                        infoFlowMakeFriendAdapter.setLine(moduleItemEntity.getLine());
                        adapters.add(infoFlowMakeFriendAdapter);
                    }
                    break;
                case 122:
                    InfoFlowFriendRecommendEntity infoFlowFriendRecommendEntity = parseEntity(moduleItemEntity.getData(), InfoFlowFriendRecommendEntity.class);
                    if (infoFlowFriendRecommendEntity != null) {
                        // The empty-state module is added only when the list holds none yet,
                        // matched by exact class. Several friend items therefore share one, placed
                        // before the first of them.
                        if (filterAdapters(adapters, InfoFlowFriendRecommendEmptyAdapter.class).isEmpty()) {
                            QfModuleAdapter infoFlowFriendRecommendEmptyAdapter = new InfoFlowFriendRecommendEmptyAdapter(context);
                            infoFlowFriendRecommendEmptyAdapter.setLine(moduleItemEntity.getLine());
                            adapters.add(infoFlowFriendRecommendEmptyAdapter);
                        }
                        // The friend module itself is added for every item that parses.
                        QfModuleAdapter infoFlowFriendRecommendAdapter = new InfoFlowFriendRecommendAdapter(context, infoFlowFriendRecommendEntity);
                        infoFlowFriendRecommendAdapter.setLine(moduleItemEntity.getLine());
                        adapters.add(infoFlowFriendRecommendAdapter);
                    }
                    break;
                case 219:
                    InfoFlowHotVideoEntity infoFlowHotVideoEntity = parseEntity(moduleItemEntity.getData(), InfoFlowHotVideoEntity.class);
                    if (infoFlowHotVideoEntity != null) {
                        QfModuleAdapter infoFlowAdapter = new InfoFlowHotVideoAdapter(context, infoFlowHotVideoEntity);
                        infoFlowAdapter.setLine(moduleItemEntity.getLine());
                        adapters.add(infoFlowAdapter);
                    }
                    break;
                case 2201:
                    ContentListEntiy contentListEntiy = parseEntity(moduleItemEntity.getData(), ContentListEntiy.class);
                    if (contentListEntiy != null) {
                        // Style 2 builds a list and style 1 a grid, each with its own pool view
                        // type. Any other style builds nothing.
                        if (contentListEntiy.getStyle() == 2) {
                            recycledViewPool.setMaxRecycledViews(1027, 5);
                            ContentListAdapter contentListAdapter = new ContentListAdapter(context, contentListEntiy, recycledViewPool);
                            contentListAdapter.setLine(moduleItemEntity.getLine());
                            adapters.add(contentListAdapter);
                        } else if (contentListEntiy.getStyle() == 1) {
                            recycledViewPool.setMaxRecycledViews(1028, 5);
                            ContentGridAdapter contentGridAdapter = new ContentGridAdapter(context, contentListEntiy, recycledViewPool);
                            contentGridAdapter.setLine(moduleItemEntity.getLine());
                            adapters.add(contentGridAdapter);
                        }
                    }
                    break;
                case 501:
                    GdtAdEntity gdtAdEntity = parseEntity(moduleItemEntity.getData(), GdtAdEntity.class);
                    // The module also needs the open_gdt boolean resource to be true; when it is
                    // false, the item is dropped.
                    if (gdtAdEntity != null && AppUtil.getBoolean(R.bool.open_gdt)) {
                        // The module gets the item's line and gdtRemoveListener, through which it
                        // can later remove itself and one following adapter.
                        InfoFlowGdtAdapter gdtAdapter = new InfoFlowGdtAdapter(context, gdtAdEntity, "5_5", moduleItemEntity.getLine(), gdtRemoveListener);
                        gdtAdapter.setLine(moduleItemEntity.getLine());
                        adapters.add(gdtAdapter);
                    }
                    break;
                case 2101:
                    InfoFlowPicNavigationEntity bannerNavigationEntity = parseEntity(moduleItemEntity.getData(), InfoFlowPicNavigationEntity.class);
                    if (bannerNavigationEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1031, 100);
                        InfoFlowPicNavigationAdapter bannerNavigationAdapter = new InfoFlowPicNavigationAdapter(context, bannerNavigationEntity, recycledViewPool);
                        bannerNavigationAdapter.setLine(moduleItemEntity.getLine());
                        adapters.add(bannerNavigationAdapter);
                    }
                    break;
                case 2102:
                    HeadlineBannerEntiy headlineBannerEntiy = parseEntity(moduleItemEntity.getData(), HeadlineBannerEntiy.class);
                    if (headlineBannerEntiy != null) {
                        HeadlineAdapter headlineAdapter = new HeadlineAdapter(context, headlineBannerEntiy);
                        headlineAdapter.setLine(moduleItemEntity.getLine());
                        adapters.add(headlineAdapter);
                    }
                    break;
                case 2106:
                    InfoFlowTextGridEntity infoFlowTextGridEntity = parseEntity(moduleItemEntity.getData(), InfoFlowTextGridEntity.class);
                    if (infoFlowTextGridEntity != null) {
                        InfoFlowTextGridAdapter infoFlowTextGridAdapter = new InfoFlowTextGridAdapter(context, infoFlowTextGridEntity);
                        infoFlowTextGridAdapter.setLine(moduleItemEntity.getLine());
                        adapters.add(infoFlowTextGridAdapter);
                    }
                    break;
                case 2041:
                    AbovePictureEntiy abovePictureEntiy = parseEntity(moduleItemEntity.getData(), AbovePictureEntiy.class);
                    if (abovePictureEntiy != null) {
                        recycledViewPool.setMaxRecycledViews(1025, 5);
                        AbovePictureAdapter abovePictureAdapter = new AbovePictureAdapter(context, abovePictureEntiy, recycledViewPool);
                        abovePictureAdapter.setLine(moduleItemEntity.getLine());
                        adapters.add(abovePictureAdapter);
                    }
                    break;
                case 2105:
                    EventCalendarEntiy eventCalendarEntiy = parseEntity(moduleItemEntity.getData(), EventCalendarEntiy.class);
                    if (eventCalendarEntiy != null) {
                        recycledViewPool.setMaxRecycledViews(1029, 5);
                        EventCalendarAdapter eventCalendarAdapter = new EventCalendarAdapter(context, eventCalendarEntiy, recycledViewPool);
                        eventCalendarAdapter.setLine(moduleItemEntity.getLine());
                        adapters.add(eventCalendarAdapter);
                    }
                    break;
                case 2104:
                    InfoFlowCountDownEntity infoFlowCountDownEntity = parseEntity(moduleItemEntity.getData(), InfoFlowCountDownEntity.class);
                    if (infoFlowCountDownEntity != null) {
                        // When the countdown ends, the module removes itself from the live list by
                        // object and the whole list is refreshed. An adapter that is no longer in
                        // the list is simply not found.
                        InfoFlowCountDownAdapter infoFlowCountDownAdapter = new InfoFlowCountDownAdapter(context, infoFlowCountDownEntity, new InfoFlowCountDownAdapter.OnCountDownFinishedListener() {
                            @Override
                            public void onCountDownFinished(Adapter adapter) {
                                BaseQfDelegateAdapter.this.adapters.remove(adapter);
                                update();
                            }
                        });
                        infoFlowCountDownAdapter.setLine(moduleItemEntity.getLine());
                        adapters.add(infoFlowCountDownAdapter);
                    }
                    break;
                case 2103:
                    InfoFlowBigPicBannerEntity infoFlowBigPicBannerEntity = parseEntity(moduleItemEntity.getData(), InfoFlowBigPicBannerEntity.class);
                    if (infoFlowBigPicBannerEntity != null) {
                        QfModuleAdapter bigPicturePagerAdapter = new InfoFlowBigPicBannerAdapter(context, infoFlowBigPicBannerEntity);
                        bigPicturePagerAdapter.setLine(moduleItemEntity.getLine());
                        adapters.add(bigPicturePagerAdapter);
                    }
                    break;
                case 141:
                    InfoFlowPraiseEntity praiseEntity = parseEntity(moduleItemEntity.getData(), InfoFlowPraiseEntity.class);
                    if (praiseEntity != null) {
                        QfModuleAdapter infoFlowPraiseAdapter = new InfoFlowPraiseAdapter(context, praiseEntity);
                        infoFlowPraiseAdapter.setLine(moduleItemEntity.getLine());
                        adapters.add(infoFlowPraiseAdapter);
                    }
                    break;
                case 2202:
                    BaiduInfolEntity baiduInfolEntity = parseEntity(moduleItemEntity.getData(), BaiduInfolEntity.class);
                    if (baiduInfolEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1036, 10);
                        // This module also receives this adapter, in addition to the shared pool.
                        InfoFlowBaiduInfoAdapter infoFlowBaiduInfoAdapter = new InfoFlowBaiduInfoAdapter(context, baiduInfolEntity, recycledViewPool, this);
                        infoFlowBaiduInfoAdapter.setLine(moduleItemEntity.getLine());
                        adapters.add(infoFlowBaiduInfoAdapter);
                    }
                    break;
                case 2042:
                    InfoFlowSmallPicCardEntity smallPicCardEntity = parseEntity(moduleItemEntity.getData(), InfoFlowSmallPicCardEntity.class);
                    if (smallPicCardEntity != null) {
                        recycledViewPool.setMaxRecycledViews(1032, 100);
                        InfoFlowSmallPicCardAdapter infoFlowSmallPicCardAdapter = new InfoFlowSmallPicCardAdapter(context, smallPicCardEntity, recycledViewPool);
                        infoFlowSmallPicCardAdapter.setLine(moduleItemEntity.getLine());
                        adapters.add(infoFlowSmallPicCardAdapter);
                    }
                    break;
                default:
                    break;
            }
            }
            // Called for every non-null item with the same list, after any built-in module. A
            // subclass's extra modules therefore follow the built-in ones for that item.
            appendAdapters(adapters, moduleItemEntity);
        }


    }

    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return recycledViewPool;
    }

    /**
     * Removes all adapters and refreshes the list.
     */
    public void clearAndRefresh() {
        // Clears the list, pushes the empty list to the delegate and redraws. The footer row
        // remains, because getItemCount always adds one.
        adapters.clear();
        refreshAdapters(adapters);
        notifyDataSetChanged();
    }

    /**
     * position indexes the module list, not the row in the RecyclerView. An index outside the list
     * throws IndexOutOfBoundsException.
     */
    public void removeAdapter(int position) {
        getAdapters().remove(position);
        refreshAdapters(getAdapters());
        notifyDataSetChanged();
    }

    /**
     * Hook point called by createAdapter; it forwards the list and item unchanged to
     * addExtraSingleData.
     */
    public void appendAdapters(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {
        addExtraSingleData(adapters, moduleItemEntity);
    }

    /** The hook of the subclasses that build their own modules from an item (see appendAdapters). */
    public void addExtraSingleData(List<QfModuleAdapter> adapters, ModuleItemEntity moduleItemEntity) {
    }

    /**
     * The state passed is the code of the footer view that was tapped: 1106 retry, 1109 load all,
     * 1108 empty view, 1105 no more.
     */
    public interface OnFooterClickListener {
        void onFooterClick(int state);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Holds the footer views of R.layout.item_footer, looked up by id once when the holder is
     * created.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;
        public TextView tvAgain;
        public TextView tvNoMore;
        public TextView tvLoadMore;
        public TextView tvLoadAll;
        public RelativeLayout emptyLayout;
        public FrameLayout rootLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            tvNoMore = itemView.findViewById(R.id.tv_footer_nomore);
            tvAgain = itemView.findViewById(R.id.tv_footer_again);
            tvLoadMore = itemView.findViewById(R.id.tv_footer_loadmore);
            tvLoadAll = itemView.findViewById(R.id.tv_footer_load_all);
            progressBar = itemView.findViewById(R.id.pro_footer);
            LinearLayout linearLayout = itemView.findViewById(R.id.ll_footer);
            emptyLayout = itemView.findViewById(R.id.rl_pai_reply_empty);
            rootLayout = itemView.findViewById(R.id.fl_root);
        }
    }

    /**
     * Builds the item's modules into the live list without refreshing. Callers refresh once after
     * adding.
     */
    public void addItem(ModuleItemEntity moduleItemEntity) {
        createAdapter(getAdapters(), moduleItemEntity);
    }

    public void addSingleData(ModuleItemEntity moduleItemEntity) {
        addItem(moduleItemEntity);
    }

    /**
     * Shows the given list without storing it in adapters. A later update or refresh brings back
     * whatever adapters holds.
     */
    public void setQfAdapters(List<QfModuleAdapter> adapters) {
        refreshAdapters(adapters);
    }

    /**
     * Copies new weather data into the first weather module and refreshes it.
     *
     * @param newWeatherEntity
     */
    public void updateWeather(HomeWeatherEntity newWeatherEntity) {
        // Only the first weather module, matched by exact class, is updated.
        List<InfoFlowWeatherAdapter> infoFlowWeatherAdapters = findAdapters(InfoFlowWeatherAdapter.class);
        if (infoFlowWeatherAdapters != null && !infoFlowWeatherAdapters.isEmpty()) {
            InfoFlowWeatherAdapter infoFlowWeatherAdapter = infoFlowWeatherAdapters.get(0);
            InfoFlowWeatherEntity infoFlowWeatherEntity = infoFlowWeatherAdapter.getEntity();
            if (newWeatherEntity != null && infoFlowWeatherEntity != null) {
                // tips change only when the new weather text is non-empty. City, weather type and
                // icon are copied as given, even when null.
                if (!TextUtil.isEmpty(newWeatherEntity.getWeather()))
                    infoFlowWeatherEntity.setTips(newWeatherEntity.getWeather());
                infoFlowWeatherEntity.setCity(newWeatherEntity.getCity_name());
                infoFlowWeatherEntity.setWeather_type(newWeatherEntity.getWeather_type());
                infoFlowWeatherEntity.setIcon(newWeatherEntity.getWeather_pic());
            }
            // Redraw is requested whether or not new data was copied in.
            notifyItemChanged(adapters.indexOf(infoFlowWeatherAdapter));
        }
    }

    public void updateLoadState(BaseEntity<ModuleDataEntity.DataEntity> entity) {
        // A null entity means there is nothing more to load, so the state is 1105.
        if (entity == null) {
            setFooterState(1105);
        } else {
            List<ModuleItemEntity> newsList = entity.getData().getFeed();
            // Only feed counts, not head. A non-empty feed means another page may exist (1104),
            // while a null or empty feed gives 1105.
            if (newsList != null && newsList.size() != 0) {
                setFooterState(1104);
            } else {
                setFooterState(1105);
            }
        }
    }

    public void setNoMoreText(String noMoreText) {
        this.noMoreText = noMoreText;
    }

    public void setClickListener(OnFooterClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setOnFooterClickListener(OnFooterClickListener clickListener) {
        setClickListener(clickListener);
    }

    /** Removes every module and redraws. */
    public void cleanDataWithNotify() {
        clearAndRefresh();
    }

    /** Appends the modules of one page. */
    public void addData(ModuleDataEntity.DataEntity dataEntity) {
        addDataEntity(dataEntity);
    }

    /** Replaces the modules with those of one page. */
    public void setData(ModuleDataEntity.DataEntity dataEntity) {
        setDataEntity(dataEntity);
    }

    /** Whether the footer offers the next page. */
    public boolean canLoadMore() {
        return isLoadMoreState();
    }

    /** Removes one module and redraws. */
    public void removeQfAdapter(QfModuleAdapter adapter) {
        // Removes by equals; a module that is not in the list leaves it unchanged, but update
        // still redraws.
        getAdapters().remove(adapter);
        update();
    }

    /**
     * Applies to module rows bound after the call; rows already on screen keep their old handler
     * until rebound.
     */
    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public static Object getInfoFlowEntity(Object adapterData, Class clazz) {
        // Same as parseEntity but with an Object result.
        return parseEntity(adapterData, clazz);
    }

    /**
     * Turns a fastjson JSONObject into clazz by writing it to JSON text and parsing that text into
     * the class. It returns null when the data is null or is any other type, such as a JSONArray.
     * The result type is chosen by the caller's assignment.
     */
    public static <T> T parseEntity(Object adapterData, Class clazz) {

        T t = null;

        JSONObject jsonObject;
        String jsonString = "";
        try {
            if (adapterData == null) {
                return null;
            }
            // A failed cast means the data is not a JSONObject; null is returned instead of
            // throwing.
            jsonObject = (JSONObject) adapterData;
            jsonString = jsonObject.toJSONString();
        } catch (ClassCastException e) {
            return null;
        }

        try {
            t = (T) JSON.parseObject(jsonString, clazz);
        } catch (ClassCastException e) {
            return null;
        }

        return t;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(QfModuleAdapter adapter, int position);
    }

    /**
     * Exact-class match, so subclasses of clazz are not returned. The result is a new list in list
     * order, empty when nothing matches.
     */
    public <E extends QfModuleAdapter> List<E> filterAdapters(List<QfModuleAdapter> adapters, Class<E> clazz) {
        List<E> result = new ArrayList<>();
        for (QfModuleAdapter adapter : adapters) {
            if (adapter.getClass().equals(clazz)) {
                // The cast holds because the object's class equals clazz.
                result.add((E) adapter);
            }
        }
        return result;
    }

    public <E extends QfModuleAdapter> List<E> findAdapters(Class<E> clazz) {
        // Searches the live adapters list.
        return filterAdapters(getAdapters(), clazz);

    }

    public <E extends QfModuleAdapter> List<E> findAdaptersByType(Class<E> clazz) {
        return findAdapters(clazz);
    }

    /**
     * Returns the index of the first module whose class equals clazz exactly, or 0 when none
     * matches, the same value as a match at index 0.
     */
    public int indexOfAdapter(Class clazz) {
        for (int i = 0; i < getAdapters().size(); i++) {
            if (getAdapters().get(i).getClass().equals(clazz)) {
                return i;
            }
        }
        return 0;
    }
}
