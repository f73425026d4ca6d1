/*
 * Shows ad items as one auto-scrolling pager row in a vlayout DelegateAdapter list, using a height
 * supplied by the caller and no title text. Each bind sizes the pager and calls setupPager.
 * setupPager wraps the shared items list in a new PaiPagerAdapter, replaces the page listener that
 * records currentIndex and reports each item's first showing, and saves restart positions for the
 * next setup. PaiCloseClickListener reads currentIndex and items, then either rebuilds the pager
 * through setupPager or removes this adapter from its DelegateAdapter.
 */
package com.pelmevex.app20757.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelmevex.app20757.R;
import com.pelmevex.app20757.activity.Forum.ForumPlateActivity;
import com.pelmevex.app20757.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app20757.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app20757.base.module.QfModuleAdapter;
import com.pelmevex.app20757.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app20757.wedgit.autoviewpager.AutoCircleIndicator;
import com.pelmevex.app20757.wedgit.autoviewpager.AutoViewPager;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import lib.app.common.util.AdStatUtils;
import lib.base.util.ActivityStack;

import java.util.List;

public class InfoFlowViewpagerAdPaiAdapter extends QfModuleAdapter<List<InfoFlowViewPagerAdEntity.Item>, BaseViewHolder> {
    private Context context;
    /**
     * Shared with every PaiPagerAdapter built here and with the close listener, which removes
     * entries from it directly.
     */
    private List<InfoFlowViewPagerAdEntity.Item> items;
    private int itemHeight;
    /**
     * Last position from the restart listener; each rebuild starts from it, so a rebind resumes
     * where scrolling stopped.
     */
    private int restartPosition = 0;
    /**
     * Selected item index, written by onPageSelected and read by the close listener to choose
     * which item to remove.
     */
    private int currentIndex;
    //关闭按钮会用到这里的数据
    private DelegateAdapter delegateAdapter;

    private List<DelegateAdapter.Adapter> delegateAdapters;
    private List<QfModuleAdapter> moduleAdapters;

    /**
     * Lets a repeat setupPager detach the previous listener, so that listeners do not pile up
     * across rebinds.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * itemHeight is applied unchanged as the pager height in pixels.
     */
    public InfoFlowViewpagerAdPaiAdapter(Context context, InfoFlowViewPagerAdEntity viewPagerAdEntity, int itemHeight) {
        this.context = context;
        this.items = viewPagerAdEntity.getItems();
        this.itemHeight = itemHeight;
        restartPosition = 0;
    }

    /**
     * Needed for closing the last ad, because the close listener removes this adapter through the
     * DelegateAdapter passed here.
     */
    public InfoFlowViewpagerAdPaiAdapter(final Context context, InfoFlowViewPagerAdEntity viewPagerAdEntity, int itemHeight, BaseQfDelegateAdapter temponeAdapter, List<QfModuleAdapter> moduleAdapters) {
        this(context, viewPagerAdEntity, itemHeight);
        this.delegateAdapter = temponeAdapter;
        this.moduleAdapters = moduleAdapters;
    }

    Context getContext() {
        return context;
    }

    int getCurrentIndex() {
        return currentIndex;
    }

    List<DelegateAdapter.Adapter> getDelegateAdapters() {
        return delegateAdapters;
    }

    List<QfModuleAdapter> getModuleAdapters() {
        return moduleAdapters;
    }

    DelegateAdapter getDelegateAdapter() {
        return delegateAdapter;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_info_flow_viewpager_ad_pai, parent, false);
        return new BaseViewHolder(v);
    }

    @Override
    public LayoutHelper createLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public List<InfoFlowViewPagerAdEntity.Item> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, int offsetTotal) {
        AutoViewPager viewPager = holder.getView(R.id.viewpager);
        AutoCircleIndicator circleIndicator = holder.getView(R.id.circleIndicator);
        // Only the pager itself is resized, with new RelativeLayout params on every bind: full
        // width and the given height.
        viewPager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, itemHeight));
        setupPager(viewPager, circleIndicator, position);
    }

    @Override
    public int getItemCount() {
        // Always one row; every ad is a page inside the single pager.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Constant view type for this row; the Main variant uses 1009.
        return 1010;
    }

    /**
     * Rebuilds the pager over the current items. It runs on each bind and again from the close
     * listener after a removal. position is kept in the pager adapter so that the close path can
     * call back here.
     */
    void setupPager(final AutoViewPager viewPager, final AutoCircleIndicator circleIndicator, int position) {
        PaiPagerAdapter adapter = new PaiPagerAdapter(this, context, items, viewPager, circleIndicator, position);
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Reduces the pager position into the items range, e.g. position 5 with 2 items
                // gives index 1. items must be non-empty, or the modulo throws.
                int new_position = position % items.size();
                currentIndex = new_position;
                // Defaults to "5_1" and becomes "8_1" only when the activity on top of the stack
                // is a ForumPlateActivity. It is checked at each selection, so the same banner can
                // report under either name.
                String page_name = "5_1";
                if (ActivityStack.getTopActivity() != null) {
                    if (ActivityStack.getTopActivity() instanceof ForumPlateActivity) {
                        page_name = "8_1";
                    }
                }
                // hasPv sits on the item, so each item is reported as shown at most once, even
                // across loops and pager rebuilds.
                if (!items.get(new_position).hasPv) {
                    AdStatUtils.reportAdShow(items.get(new_position).getId(), page_name, items.get(new_position).getTitle());
                    items.get(new_position).hasPv = true;
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        adapter.bindViewPager(viewPager, adapter);
        // Starts from the last saved position, or 0 on first setup.
        adapter.setStartPosition(restartPosition);
        circleIndicator.setViewPager(viewPager);
        // Hides the dots when there is at most one real item.
        if (adapter.getRealCount() <= 1) {
            circleIndicator.setVisibility(View.GONE);
        } else {
            circleIndicator.setVisibility(View.VISIBLE);
        }

        // The saved position becomes the start position of the next setupPager.
        viewPager.setOnRestartListener(new AutoViewPager.OnRestartListener() {
            @Override
            public void onRestart(int position) {
                restartPosition = position;
            }
        });

    }


}
